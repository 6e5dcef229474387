/*
 * Stand-in for MPAndroidChart (com.github.mikephil.charting), which no registry serves; the app
 * used a customised 3.x-style build. Written from the app's callers: only
 * the members the app calls. A line chart.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;

import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider;

public class LineChart extends BarLineChartBase<LineData> implements LineDataProvider {

    public LineChart(Context context) {
        super(context);
    }

    @Override
    public LineData getLineData() {
        return mData;
    }
}
