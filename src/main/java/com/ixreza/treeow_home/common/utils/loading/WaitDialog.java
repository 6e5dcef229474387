/*
 * Shows a spinner image with an optional message in a small dialog. The static setDialog factory
 * inflates progress_custom under the Custom_Progress theme, picks the spinner, background and text
 * colour, centers and dims the window, then shows it. The focus callback afterwards starts the
 * spinner's frame animation, and setMessage can change the text later.
 */
package com.ixreza.treeow_home.common.utils.loading;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.AnimationDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.ixreza.treeow_home.R;
import com.ixreza.treeow_home.common.utils.LogUtils;

public class WaitDialog extends Dialog {
    public WaitDialog(Context context) {
        super(context);
    }

    public WaitDialog(Context context, int theme) {
        super(context, theme);
    }

    /**
     * Runs on gaining and on losing focus alike. It needs the content view that setDialog sets,
     * whose spinnerImageView background must be an AnimationDrawable.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {

        ImageView imageView = (ImageView) findViewById(R.id.spinnerImageView);
        AnimationDrawable spinner = (AnimationDrawable) imageView.getBackground();
        spinner.start();

    }

    public void setMessage(CharSequence message) {
        // Null or empty input changes nothing; any other message also makes visible again a
        // message view that setDialog hid.
        if (message != null && message.length() > 0) {
            findViewById(R.id.message).setVisibility(View.VISIBLE);
            TextView txt = (TextView) findViewById(R.id.message);
            txt.setText(message);
            txt.invalidate();
        }
    }

    /**
     * 创建并显示加载弹窗
     *
     * @param message   文本消息
     * @param colour    背景资源，0表示使用默认背景
     * @param textColor 文字颜色，0表示使用默认颜色
     * @param type      动画样式，2为新样式，其他为默认样式
     */
    public static WaitDialog setDialog(Context context, CharSequence message, int colour, int textColor, int type, DialogInterface.OnCancelListener cancelListener) {

        WaitDialog dialog = new WaitDialog(context, R.style.Custom_Progress);
        dialog.setTitle("");
        dialog.setContentView(R.layout.progress_custom);

        //使用自定义动画样式
        if (type == 2) {
            dialog.findViewById(R.id.spinnerImageView).setBackgroundResource(R.drawable.spinner_new);
        } else {
            dialog.findViewById(R.id.spinnerImageView).setBackgroundResource(R.drawable.spinner);
        }

        if (colour != 0) {
            dialog.findViewById(R.id.layout).setBackground(ContextCompat.getDrawable(context, colour));
        }


        TextView txt = (TextView) dialog.findViewById(R.id.message);
        // textColor is passed to setTextColor as a colour value, not a resource id, and is applied
        // only when there is a message to show.
        if (message == null || message.length() == 0) {
            txt.setVisibility(View.GONE);
        } else {
            if (textColor != 0) {
                txt.setTextColor(textColor);
            }
            txt.setText(message);
        }

        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setOnCancelListener(cancelListener);
        dialog.getWindow().getAttributes().gravity = Gravity.CENTER;
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        // 0.2 dims the content behind the dialog only lightly.
        lp.dimAmount = 0.2f;
        dialog.getWindow().setAttributes(lp);
        // A failed show is only logged and the dialog is still returned, so callers must not
        // assume it is on screen.
        try {
            dialog.show();
        } catch (Exception e) {
            LogUtils.log(LogUtils.Type.D, "Test->", "Error-" + e.getLocalizedMessage());
        }

        return dialog;
    }

}
