/*
 * Stand-in for AndroidAutoSize's me.jessyan.autosize.AutoSizeCompat, which no registry serves.
 * Written from the app's callers: scales the density of the given Resources
 * so that the design width (AutoSizeConfig, in dp) fills the screen width.
 */
package me.jessyan.autosize;

import android.content.res.Resources;
import android.util.DisplayMetrics;

public final class AutoSizeCompat {

    private AutoSizeCompat() {
    }

    /**
     * density = widthPixels / design width in dp; scaledDensity follows it (times the user's font
     * scale) and densityDpi = density * 160. Nothing changes until a design width is set.
     */
    @SuppressWarnings("deprecation")
    public static void autoConvertDensityOfGlobal(Resources resources) {
        int designWidthInDp = AutoSizeConfig.getInstance().getDesignWidthInDp();
        if (resources == null || designWidthInDp <= 0) {
            return;
        }
        DisplayMetrics metrics = resources.getDisplayMetrics();
        float density = metrics.widthPixels / (float) designWidthInDp;
        metrics.density = density;
        metrics.scaledDensity = density * resources.getConfiguration().fontScale;
        metrics.densityDpi = (int) (density * 160);
    }
}
