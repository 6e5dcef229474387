/*
 * Stand-in for MPAndroidChart (com.github.mikephil.charting), which no registry serves; the app
 * used a customised 3.x-style build. Written from the app's callers: only
 * the members the app calls. Turns an axis value into its label; axis may be null.
 */
package com.github.mikephil.charting.formatter;

import com.github.mikephil.charting.components.AxisBase;

public interface IAxisValueFormatter {

    String getFormattedValue(float value, AxisBase axis);
}
