/*
 * Hides the soft keyboard when a touch lands outside the focused text field. isShouldHideInput
 * tests the touch point against the field's rectangle in window coordinates, and hideKeyboard
 * closes the keyboard through the activity's focused view.
 */
package com.ixreza.treeow_home.common.utils;

import android.app.Activity;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/**
 * 软键盘工具类
 */
public class KeyboardUtil {

    /**
     * 当前焦点是输入框且按下的位置在输入框之外时，返回 true（应收起键盘）
     */
    public static boolean isShouldHideInput(View v, MotionEvent event) {
        if (v instanceof EditText) {
            int[] location = {0, 0};
            // The field's top-left corner is taken in window coordinates, so the event's getX/getY
            // are expected in the same window frame.
            v.getLocationInWindow(location);
            int left = location[0];
            int top = location[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            // Strict comparisons mean a touch exactly on an edge counts as outside and returns
            // true.
            return !(event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom);
        }
        // A focus that is not an EditText, including null, never asks for the keyboard to be
        // hidden.
        return false;
    }

    /**
     * 收起软键盘
     */
    public static void hideKeyboard(Activity activity) {
        View view = activity.getCurrentFocus();
        // With nothing focused there is no window token to hide the keyboard from.
        if (view == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }
}
