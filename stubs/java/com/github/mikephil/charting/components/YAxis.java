/*
 * Stand-in for MPAndroidChart (com.github.mikephil.charting), which no registry serves; the app
 * used a customised 3.x-style build. Written from the app's callers: only
 * the members the app calls. A y axis; space top/bottom widen the range taken from
 * the data by a percentage.
 */
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {

    public enum YAxisLabelPosition {
        OUTSIDE_CHART
    }

    private YAxisLabelPosition position = YAxisLabelPosition.OUTSIDE_CHART;
    private float spaceTop = 10f;
    private float spaceBottom = 10f;
    private float labelXOffset;

    public void setPosition(YAxisLabelPosition position) {
        this.position = position;
    }

    /**
     * Percent of the data range added above the largest value.
     */
    public void setSpaceTop(float percent) {
        this.spaceTop = percent;
    }

    public void setLabelXOffset(float offset) {
        this.labelXOffset = offset;
    }

    public float getLabelXOffset() {
        return labelXOffset;
    }

    @Override
    protected float spaceTopPercent() {
        return spaceTop;
    }

    @Override
    protected float spaceBottomPercent() {
        return spaceBottom;
    }
}
