/*
 * Converts dp to pixels at the system density, e.g. 10 dp at density 2.75 gives 28.
 */
package com.ixreza.treeow_home.common.utils.view.test;

import android.content.res.Resources;

public class DensityUtils {

    /**
     * dp 转 px（按系统屏幕密度）
     */
    public static int dp2px(float dpValue) {
        return (int) (dpValue * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }
}
