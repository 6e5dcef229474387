/*
 * Wraps PopupWindow with stored gravity, x/y offsets, focusability and dimming flags, which the
 * show methods read when called, so setters must run before showing. showPop places the window by
 * gravity and dims the host Activity window to 40% alpha. showBottomPop anchors it below a view
 * without dimming. Both pass PopupWindow's dismiss callback on to the optional
 * OnMyDismissListener.
 */
package com.ixreza.treeow_home.common.utils.pop;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.ixreza.treeow_home.R;
import com.ixreza.treeow_home.base.BaseActivity;
import com.ixreza.treeow_home.common.utils.LogUtils;

public class PopUtils extends PopupWindow {
    private Context context;

    private int gravity = Gravity.CENTER;
    private int x = 0;
    private int y = 0;

    public PopUtils(View contentView, int width, int height) {
        super(contentView, width, height);
        // This context is later cast to Activity for dimming, so the content view must come from
        // an Activity.
        this.context = contentView.getContext();
        setOutsideTouchable(false);
        // Measures the content up front from the requested size, so its measured size is known
        // before it is shown.
        contentView.measure(makeDropDownMeasureSpec(getWidth()),
                makeDropDownMeasureSpec(getHeight()));
    }

    @Override
    public void setAnimationStyle(int animationStyle) {
        // Zero is replaced by the default PopupWindow_anim style.
        if (animationStyle == 0) {
            super.setAnimationStyle(R.style.PopupWindow_anim);
        } else {
            super.setAnimationStyle(animationStyle);
        }
    }

    /**
     * can click feature
     */
    private boolean isClick = true;
    /*
     * Set the gravity
     */
    public void setGravity(int gravity) {
        this.gravity = gravity;
    }

    /*
     * Set up the coordinate
     */
    public void setYX(int x, int y) {
        // Offsets from the gravity position in showPop, or from the anchor view in showBottomPop.
        this.x = x;
        this.y = y;
    }

    /**
     * This kind of method is needed for some pop-up windows with input boxes
     */
    public void setClick(boolean click) {
        isClick = click;
    }

    /**
     * 背景变暗特性
     * Background dark characteristics
     */
    private boolean isBackgroundAlpha = true;
    public boolean isBackgroundAlpha() {
        return isBackgroundAlpha;
    }

    public void setBackgroundAlpha(boolean backgroundAlpha) {
        isBackgroundAlpha = backgroundAlpha;
    }

    /**
     * pop popupwindow
     */
    public void showPop(View view , final Activity activity) {
        ((BaseActivity)activity).setInitStatusBar(true, null, R.color.color000000_50);
        // Replaces any listener set earlier, so the status bar colour set above is restored when
        // the window closes.
        setOnMyDismissListener(new OnMyDismissListener() {
            @Override
            public void onDismiss() {
                ((BaseActivity)activity).setInitStatusBar(true, null, R.color.colorTransparent);
            }
        });
        showPop(view);
    }

    /**
     * pop popupwindow
     */
    public void showPop(View view) {
        try {
            // isClick must be true for input boxes in the popup to take keyboard input.
            setFocusable(isClick);
            if(isBackgroundAlpha) backgroundAlpha(0.4f);
            showAtLocation(view, gravity, x, y);
            // Resets alpha to 1 on dismiss even if dimming was off, which is just full opacity.
            setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    if (onMyDismissListener != null) onMyDismissListener.onDismiss();
                    backgroundAlpha(1f);
                }
            });
        } catch (Exception e) {
            LogUtils.log(LogUtils.Type.D,"Test->","Error-"+e.getLocalizedMessage());
            // Undoes the dimming only when the window failed to open.
            if (isBackgroundAlpha && !isShowing()) backgroundAlpha(1f);
        }
    }

    /**
     * pop bottom popupwindow
     */
    public void showBottomPop(View view) {
        setFocusable(isClick);
        showAsDropDown(view, x, y, gravity);
        setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (onMyDismissListener != null) onMyDismissListener.onDismiss();
            }
        });
    }

    public void dismissPopupWindow() {
        try {
            if (isShowing())
                dismiss();
        } catch (Exception e) {
            LogUtils.log(LogUtils.Type.D,"Test->","Error-"+e.getLocalizedMessage());
        }
    }

    public void backgroundAlpha(float alpha) {
        // Sets the alpha of the whole Activity window, for example 0.4 to dim it and 1 to restore
        // it.
        Window window = ((Activity) context).getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.alpha = alpha;
        window.setAttributes(lp);
    }

   private OnMyDismissListener onMyDismissListener;
    public interface OnMyDismissListener {
        void onDismiss();
    }
    public void setOnMyDismissListener(OnMyDismissListener onMyDismissListener) {
        this.onMyDismissListener = onMyDismissListener;
    }

    private static int makeDropDownMeasureSpec(int measureSpec) {
        int mode;
        // WRAP_CONTENT uses UNSPECIFIED so the content picks its size. Any other value is an exact
        // size, for example 300 gives EXACTLY 300.
        if (measureSpec == ViewGroup.LayoutParams.WRAP_CONTENT) {
            mode = View.MeasureSpec.UNSPECIFIED;
        } else {
            mode = View.MeasureSpec.EXACTLY;
        }
        return View.MeasureSpec.makeMeasureSpec(View.MeasureSpec.getSize(measureSpec), mode);
    }
}
