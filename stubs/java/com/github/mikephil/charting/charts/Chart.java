/*
 * Stand-in for MPAndroidChart (com.github.mikephil.charting), which no registry serves; the app
 * used a customised 3.x-style build. Written from the app's callers: only
 * the members the app calls. The base chart view: it holds the data, the
 * description, legend and marker, the offsets and the touch switches. Charts are built in code
 * only, so there is no XML constructor. Drawing is done by BarLineChartBase.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.view.ViewGroup;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.IMarker;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

public abstract class Chart<T extends LineData> extends ViewGroup {

    protected T mData;
    private final Description description = new Description();
    private final Legend legend = new Legend();
    protected IMarker mMarker;
    protected OnChartValueSelectedListener mSelectionListener;
    protected Highlight mHighlight;
    protected boolean mTouchEnabled = true;
    protected boolean mHighlightPerTapEnabled = true;
    protected float mExtraLeftOffset;
    protected float mExtraTopOffset;
    protected float mExtraRightOffset;
    protected float mExtraBottomOffset;
    protected float mMinOffset = 15f;

    public Chart(Context context) {
        super(context);
        setWillNotDraw(false);
    }

    public Description getDescription() {
        return description;
    }

    public Legend getLegend() {
        return legend;
    }

    public void setTouchEnabled(boolean enabled) {
        mTouchEnabled = enabled;
    }

    /**
     * Extra space in dp on the left of the plot.
     */
    public void setExtraLeftOffset(float offset) {
        mExtraLeftOffset = offset;
    }

    /**
     * Extra space in dp around the plot.
     */
    public void setExtraOffsets(float left, float top, float right, float bottom) {
        mExtraLeftOffset = left;
        mExtraTopOffset = top;
        mExtraRightOffset = right;
        mExtraBottomOffset = bottom;
    }

    /**
     * Smallest space in dp kept around the plot.
     */
    public void setMinOffset(float minOffset) {
        mMinOffset = minOffset;
    }

    public void setMarker(IMarker marker) {
        mMarker = marker;
    }

    public void setData(T data) {
        mData = data;
        mHighlight = null;
        notifyDataSetChanged();
    }

    public T getData() {
        return mData;
    }

    /**
     * Takes the new data range into the axes and redraws.
     */
    public void notifyDataSetChanged() {
        calcMinMax();
        invalidate();
    }

    protected abstract void calcMinMax();

    public void clear() {
        mData = null;
        mHighlight = null;
        invalidate();
    }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener listener) {
        mSelectionListener = listener;
    }

    public void setHighlightPerTapEnabled(boolean enabled) {
        mHighlightPerTapEnabled = enabled;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
    }
}
