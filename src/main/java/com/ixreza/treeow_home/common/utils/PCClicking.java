/*
 * Debounces taps with one static timestamp shared by all callers.
 */
package com.ixreza.treeow_home.common.utils;

/**
 * 防止快速重复点击
 */
public class PCClicking {

    private static final int MIN_CLICK_DELAY_TIME = 500;
    private static long lastClickTime;

    /**
     * 距上一次（未被拦截的）点击不到 500ms 时返回 true
     */
    public static boolean isFastDoubleClick() {
        long time = System.currentTimeMillis();
        long timeD = time - lastClickTime;
        // Rejected taps leave lastClickTime unchanged. For example, taps at 0, 300 and 600 ms
        // return false, true, false.
        if (0 < timeD && timeD < MIN_CLICK_DELAY_TIME) {
            return true;
        }
        lastClickTime = time;
        return false;
    }
}
