/*
 * Shows styled toasts through one shared instance. Each call builds a fresh Toast on the
 * application context, swaps in a rounded custom TextView and shows it centred on screen. The
 * instance keeps the current toast so the next call can cancel it first. Duration and gravity set
 * here apply to every later toast. Public entry points wrap the work in try/catch, so a failing
 * toast is dropped rather than thrown to the caller.
 */
package com.ixreza.treeow_home.common.utils;

import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;
import android.widget.Toast;

import com.ixreza.treeow_home.AppContext;

/**
 * Toast 工具类
 */
public class ToastUtil {
    public final static int AIRPLAY_TOAST_DISPLAY_TIME = 1 * 1000;

    /**
     * Holds the latest toast from showContent or showContentOverlap, so that the next showContent
     * call can cancel it.
     */
    private Toast toast;
    private static ToastUtil toastUtil;
    /**
     * Passed to Toast.makeText as it is, so it must hold Toast.LENGTH_SHORT or LENGTH_LONG rather
     * than a time in milliseconds.
     */
    public int duration = Toast.LENGTH_SHORT;
    /**
     * Sets the text alignment inside the custom view, not where the toast sits; the placement is
     * always Gravity.CENTER.
     */
    private int gravity = Gravity.CENTER;

    /**
     * 获取实例
     * 单利获取实例
     *
     * @return 实例
     */
    public static ToastUtil getInstance() {
        // The class lock is taken only while no instance exists. The inner check stops a thread
        // that waited on the lock from creating a second instance.
        if (toastUtil == null) {
            synchronized (ToastUtil.class) {
                if (toastUtil == null) {
                    toastUtil = new ToastUtil();
                }
            }
        }
        return toastUtil;
    }

    /**
     * 设置显示位置
     *
     * @param mGravity Gravity
     */
    public void setGravity(int mGravity) {
        this.gravity = mGravity;
    }

    /**
     * 设置显示时长
     *
     * @param duration 显示时长
     */
    public void setDuration(int duration) {
        this.duration = duration;
    }

    /**
     * Toast弹框
     *
     * @param mContentId 字符串资源Id
     */
    public void toastContent(int mContentId) {
        // If the string resource is missing or anything else fails, the exception is swallowed, so
        // nothing is shown and the caller is not told.
        try {
            String content = AppContext.getInstance().getApplicationContext().getString(mContentId);
            // Type 0 picks the green style, as does any value other than 1.
            showContent(content, 0);
        } catch (Exception ignored) {
        }
    }

    /**
     * Toast弹框
     *
     * @param mContent 字符串
     */
    public void toastContent(String mContent) {
        try {
            showContent(mContent, 0);
        } catch (Exception ignored) {
        }
    }

    /**
     * Toast弹框
     *
     * @param mContentId 字符串资源Id
     */
    public void toastContent(int mContentId, int loadingColorType) {
        try {
            String content = AppContext.getInstance().getApplicationContext().getString(mContentId);
            showContent(content, loadingColorType);
        } catch (Exception ignored) {
        }
    }

    /**
     * Toast弹框
     *
     * @param mContent 字符串
     */
    public void toastContent(String mContent, int loadingColorType) {
        try {
            showContent(mContent, loadingColorType);
        } catch (Exception ignored) {
        }
    }

    /**
     * Toast弹框
     *
     * @param content  字符串
     * @param iconDraw 图标样式
     */
    public void toastContentIcon(String content, Drawable iconDraw) {
        try {
            // Unlike the other entry points, failures here, such as a null drawable, are logged
            // with their message rather than silently ignored.
            showContent(content, iconDraw);
        } catch (Exception ex) {
            LogUtils.log(LogUtils.Type.D, "Text->", ex.getMessage());
        }
    }

    /**
     * Toast弹框
     *
     * @param mContent 字符串
     */
    public void toastContentOverlap(String mContent) {
        try{
            showContentOverlap(mContent);
        } catch (Exception ignored) {
        }
    }

    /**
     * Toast弹框
     *
     * @param mContent 字符串
     */
    private void showContent(String mContent, int loadingColorType) {
        // Cancelling the previous toast first makes rapid calls replace each other instead of
        // queuing; three calls in a row leave only the last text visible.
        if (toast != null) {
            toast.cancel();
            toast = null;
        }

        toast = Toast.makeText(AppContext.getInstance().getApplicationContext(), mContent, duration);
        toast.setGravity(Gravity.CENTER, 0, 0);
        // Only 1 selects the blue view; 0 and every other value fall back to green.
        TextView tv = loadingColorType == 1 ? getBlueContentTextView() : getGreenContentTextView();
        tv.setText(mContent);
        toast.setView(tv);
        toast.show();
    }

    private void showContent(String content, Drawable iconDraw) {
        if (toast != null) {
            toast.cancel();
            toast = null;
        }

        toast = Toast.makeText(AppContext.getInstance().getApplicationContext(), content, duration);
        toast.setGravity(Gravity.CENTER, 0, 0);
        TextView mTextView = getGreenContentTextView();
        mTextView.setText(content);
        // setCompoundDrawables draws nothing unless the drawable already has bounds, so a square
        // of dp2px(35) on each side is set first. The padding then spaces the icon from the text
        // to its right.
        iconDraw.setBounds(0, 0, SundryTool.dp2px(35), SundryTool.dp2px(35));
        mTextView.setCompoundDrawablePadding(SundryTool.dp2px(8));
        mTextView.setCompoundDrawables(iconDraw, null, null, null);
        toast.setView(mTextView);
        toast.show();
    }

    /**
     * Toast弹框
     *
     * @param mContent 字符串
     */
    private void showContentOverlap(String mContent) {
        // There is no cancel here, so an earlier toast can stay visible or queued alongside this
        // one. The field is still overwritten, so a later showContent cancels only this newest
        // toast.
        toast = Toast.makeText(AppContext.getInstance().getApplicationContext(), mContent, duration);
        toast.setGravity(Gravity.CENTER, 0, 0);
        TextView view = new TextView(AppContext.getInstance().getApplicationContext());
        int paddingTop = SundryTool.dp2px(15);
        int paddingLeft = SundryTool.dp2px(20);
        view.setPadding(paddingLeft, paddingTop, paddingLeft, paddingTop);
        view.setText(mContent);
        view.setGravity(gravity);
        view.setTextColor(Color.parseColor("#FFFFFF"));
        view.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);

        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setStroke(SundryTool.dp2px(1), Color.parseColor("#57595A"));
        gradientDrawable.setCornerRadius(SundryTool.dp2px(14));
        gradientDrawable.setColor(Color.parseColor("#444A4B"));
        view.setBackground(gradientDrawable);

        toast.setView(view);
        toast.show();
    }

    /**
     * Builds a new view for each toast, since a view can have only one parent. Padding, text size,
     * typeface and the rounded, stroked background match the blue variant; only the colours
     * differ.
     */
    private TextView getGreenContentTextView() {
        TextView view = new TextView(AppContext.getInstance().getApplicationContext());
        int paddingTop = SundryTool.dp2px(14);
        int paddingLeft = SundryTool.dp2px(18);
        view.setPadding(paddingLeft, paddingTop, paddingLeft, paddingTop);
        view.setGravity(gravity);
        view.setTextColor(Color.parseColor("#FF00C672"));
        view.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
        Typeface zt = Typeface.create("sans-serif-medium", Typeface.NORMAL);
        view.setTypeface(zt);

        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setStroke(SundryTool.dp2px(0.5f), Color.parseColor("#FF00C672"));
        gradientDrawable.setCornerRadius(SundryTool.dp2px(15));
        gradientDrawable.setColor(Color.parseColor("#FFE6F9F1"));
        view.setBackground(gradientDrawable);
        return view;
    }

    private TextView getBlueContentTextView() {
        TextView view = new TextView(AppContext.getInstance().getApplicationContext());
        int paddingTop = SundryTool.dp2px(14);
        int paddingLeft = SundryTool.dp2px(18);
        view.setPadding(paddingLeft, paddingTop, paddingLeft, paddingTop);
        view.setGravity(gravity);
        view.setTextColor(Color.parseColor("#FF00DDE6"));
        view.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
        Typeface zt = Typeface.create("sans-serif-medium", Typeface.NORMAL);
        view.setTypeface(zt);

        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setStroke(SundryTool.dp2px(0.5f), Color.parseColor("#FF00DDE6"));
        gradientDrawable.setCornerRadius(SundryTool.dp2px(15));
        gradientDrawable.setColor(Color.parseColor("#FFDCF5F9"));
        view.setBackground(gradientDrawable);
        return view;
    }
}
