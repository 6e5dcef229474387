/*
 * Stand-in for MPAndroidChart (com.github.mikephil.charting), which no registry serves; the app
 * used a customised 3.x-style build. Written from the app's callers: only
 * the members the app calls. A chart with an x axis and two y axes. It draws
 * itself in onDraw, without renderers: axis labels from the axis formatters, each data set as a
 * line in its colour (bezier modes as smooth curves, filled down to the fill formatter's position
 * when filling is on), and the marker over a highlighted point. A tap highlights the nearest
 * point; a drag pans the view when it is zoomed in along x.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

public abstract class BarLineChartBase<T extends LineData> extends Chart<T> {

    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    /**
     * The right axis gets its range in calcMinMax but onDraw never draws it, whereas
     * MPAndroidChart draws its labels, grid and line when it is enabled.
     */
    private final YAxis axisRight = new YAxis();
    private boolean dragEnabled = true;
    private boolean scaleXEnabled = true;
    private boolean scaleYEnabled = true;
    /**
     * Pinch zoom, double-tap zoom, y scaling and auto-scaling of the y range are only stored by
     * this stub and no gesture or redraw reads them, whereas the library zooms on these gestures
     * and rescales y to the visible entries when auto-scale is on.
     */
    private boolean pinchZoom;
    private boolean doubleTapToZoomEnabled = true;
    private boolean drawGridBackground;
    private boolean autoScaleMinMaxEnabled;
    private boolean highlightPerDragEnabled = true;

    /** Zoom factor along x (1 shows the whole range) and the x value at the left edge. */
    private float scaleX = 1f;
    private float viewLeftX;

    private final RectF content = new RectF();
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint labelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint gridPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float downX;
    private float lastX;
    private boolean dragging;

    public BarLineChartBase(Context context) {
        super(context);
        gridPaint.setColor(Color.rgb(220, 220, 220));
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public void setDragEnabled(boolean enabled) {
        dragEnabled = enabled;
    }

    public void setScaleEnabled(boolean enabled) {
        scaleXEnabled = enabled;
        scaleYEnabled = enabled;
    }

    public void setScaleXEnabled(boolean enabled) {
        scaleXEnabled = enabled;
    }

    public void setPinchZoom(boolean enabled) {
        pinchZoom = enabled;
    }

    public void setDoubleTapToZoomEnabled(boolean enabled) {
        doubleTapToZoomEnabled = enabled;
    }

    public void setDrawGridBackground(boolean enabled) {
        drawGridBackground = enabled;
    }

    public void setAutoScaleMinMaxEnabled(boolean enabled) {
        autoScaleMinMaxEnabled = enabled;
    }

    public void setHighlightPerDragEnabled(boolean enabled) {
        highlightPerDragEnabled = enabled;
    }

    /**
     * Multiplies the x zoom by scaleX (never below 1, the whole range); y is not zoomed.
     */
    public void zoom(float scaleX, float scaleY, float x, float y) {
        // The x and y pivot arguments are ignored, so the view keeps its left edge, whereas the
        // library zooms around that pixel point.
        this.scaleX = Math.max(1f, this.scaleX * scaleX);
        clampView();
        invalidate();
    }

    /**
     * Puts the left edge of the view at xValue, as far as the range allows.
     */
    public void moveViewToX(float xValue) {
        viewLeftX = xValue;
        clampView();
        invalidate();
    }

    public void fitScreen() {
        scaleX = 1f;
        viewLeftX = xAxis.getAxisMinimum();
        invalidate();
    }

    @Override
    protected void calcMinMax() {
        if (mData == null || mData.isEmpty()) {
            return;
        }
        xAxis.calculate(mData.getXMin(), mData.getXMax());
        axisLeft.calculate(mData.getYMin(), mData.getYMax());
        axisRight.calculate(mData.getYMin(), mData.getYMax());
        clampView();
    }

    private float visibleXRange() {
        return (xAxis.getAxisMaximum() - xAxis.getAxisMinimum()) / scaleX;
    }

    private void clampView() {
        float min = xAxis.getAxisMinimum();
        float max = xAxis.getAxisMaximum() - visibleXRange();
        viewLeftX = Math.max(min, Math.min(viewLeftX, max));
    }

    private float toPixelX(float x) {
        float range = visibleXRange();
        if (range == 0) {
            return content.left;
        }
        return content.left + (x - viewLeftX) / range * content.width();
    }

    /**
     * Every set is placed against the left axis's range here, whatever axis it depends on, whereas
     * the library maps each set through the transformer of its own axis.
     */
    private float toPixelY(float y) {
        float min = axisLeft.getAxisMinimum();
        float range = axisLeft.getAxisMaximum() - min;
        if (range == 0) {
            return content.bottom;
        }
        return content.bottom - (y - min) / range * content.height();
    }

    private String[] yLabels(AxisBase axis, float[] values) {
        String[] labels = new String[values.length];
        for (int i = 0; i < values.length; i++) {
            labels[i] = axis.getValueFormatter().getFormattedValue(values[i], axis);
        }
        return labels;
    }

    /**
     * Labels sit at evenly split values from min to max, as if the label count were forced,
     * whereas the library rounds to nice intervals unless forcing is set.
     */
    private static float[] steps(float min, float max, int count) {
        float[] values = new float[count];
        for (int i = 0; i < count; i++) {
            values[i] = min + (max - min) * i / (count - 1);
        }
        return values;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mData == null || mData.isEmpty()) {
            return;
        }
        float d = getResources().getDisplayMetrics().density;
        content.set((mMinOffset + mExtraLeftOffset) * d, (mMinOffset + mExtraTopOffset) * d,
                getWidth() - (mMinOffset + mExtraRightOffset) * d, getHeight() - (mMinOffset + mExtraBottomOffset) * d);

        float[] leftValues = steps(axisLeft.getAxisMinimum(), axisLeft.getAxisMaximum(), axisLeft.getLabelCount());
        String[] leftLabels = yLabels(axisLeft, leftValues);
        float leftLabelWidth = 0;
        if (axisLeft.isEnabled()) {
            labelPaint.setTextSize(axisLeft.getTextSize() * d);
            for (String label : leftLabels) {
                leftLabelWidth = Math.max(leftLabelWidth, labelPaint.measureText(label));
            }
            content.left += leftLabelWidth + 4 * d;
        }
        if (xAxis.isEnabled()) {
            labelPaint.setTextSize(xAxis.getTextSize() * d);
            content.bottom -= labelPaint.getFontSpacing() + 4 * d;
        }
        if (content.width() <= 0 || content.height() <= 0) {
            return;
        }
        if (drawGridBackground) {
            gridPaint.setStyle(Paint.Style.FILL);
            canvas.drawRect(content, gridPaint);
        }

        // y labels and grid lines
        if (axisLeft.isEnabled()) {
            labelPaint.setTextSize(axisLeft.getTextSize() * d);
            labelPaint.setColor(axisLeft.getTextColor());
            labelPaint.setTextAlign(Paint.Align.RIGHT);
            float textX = Math.max(leftLabelWidth, content.left - 4 * d + axisLeft.getLabelXOffset() * d);
            for (int i = 0; i < leftValues.length; i++) {
                float py = toPixelY(leftValues[i]);
                canvas.drawText(leftLabels[i], textX, py + labelPaint.getTextSize() / 3, labelPaint);
                if (axisLeft.isDrawGridLinesEnabled()) {
                    canvas.drawLine(content.left, py, content.right, py, gridPaint);
                }
            }
            if (axisLeft.isDrawAxisLineEnabled()) {
                canvas.drawLine(content.left, content.top, content.left, content.bottom, gridPaint);
            }
        }

        // x labels and grid lines
        if (xAxis.isEnabled()) {
            labelPaint.setTextSize(xAxis.getTextSize() * d);
            labelPaint.setColor(xAxis.getTextColor());
            labelPaint.setTextAlign(Paint.Align.LEFT);
            float[] xValues = steps(viewLeftX, viewLeftX + visibleXRange(), xAxis.getLabelCount());
            for (float value : xValues) {
                String label = xAxis.getValueFormatter().getFormattedValue(value, xAxis);
                float px = toPixelX(value);
                float w = labelPaint.measureText(label);
                float textX = Math.max(0, Math.min(px - w / 2, getWidth() - w));
                canvas.drawText(label, textX, content.bottom + 4 * d + labelPaint.getTextSize(), labelPaint);
                if (xAxis.isDrawGridLinesEnabled()) {
                    canvas.drawLine(px, content.top, px, content.bottom, gridPaint);
                }
            }
            if (xAxis.isDrawAxisLineEnabled()) {
                canvas.drawLine(content.left, content.bottom, content.right, content.bottom, gridPaint);
            }
        }

        // data sets
        int save = canvas.save();
        canvas.clipRect(content);
        for (int s = 0; s < mData.getDataSetCount(); s++) {
            drawDataSet(canvas, mData.getDataSetByIndex(s), d);
        }
        canvas.restoreToCount(save);

        // marker over the highlighted point
        if (mHighlight != null && mMarker != null) {
            ILineDataSet set = mData.getDataSetByIndex(mHighlight.getDataSetIndex());
            if (set != null) {
                float px = toPixelX(mHighlight.getX());
                float py = toPixelY(mHighlight.getY());
                if (px >= content.left && px <= content.right) {
                    mMarker.refreshContent(entryAt(set, mHighlight.getX()), mHighlight);
                    mMarker.draw(canvas, px, py);
                }
            }
        }
    }

    /**
     * No circles and no value texts are drawn at the entries, although the library draws both by
     * default for line sets, and the curve uses midpoint control points rather than the set's
     * cubic intensity.
     */
    private void drawDataSet(Canvas canvas, ILineDataSet set, float d) {
        int count = set.getEntryCount();
        if (count == 0) {
            return;
        }
        boolean curved = set.getMode() == LineDataSet.Mode.CUBIC_BEZIER || set.getMode() == LineDataSet.Mode.HORIZONTAL_BEZIER;
        Path line = new Path();
        float prevX = 0;
        float prevY = 0;
        for (int i = 0; i < count; i++) {
            Entry e = set.getEntryForIndex(i);
            float px = toPixelX(e.getX());
            float py = toPixelY(e.getY());
            if (i == 0) {
                line.moveTo(px, py);
            } else if (curved) {
                float midX = (prevX + px) / 2;
                line.cubicTo(midX, prevY, midX, py, px, py);
            } else {
                line.lineTo(px, py);
            }
            prevX = px;
            prevY = py;
        }
        if (set.isDrawFilledEnabled()) {
            float fillY = set.getFillFormatter() != null
                    ? set.getFillFormatter().getFillLinePosition(set, this instanceof LineDataProvider ? (LineDataProvider) this : null)
                    : axisLeft.getAxisMinimum();
            float fillPx = toPixelY(fillY);
            Path fill = new Path(line);
            fill.lineTo(toPixelX(set.getEntryForIndex(count - 1).getX()), fillPx);
            fill.lineTo(toPixelX(set.getEntryForIndex(0).getX()), fillPx);
            fill.close();
            Drawable drawable = set.getFillDrawable();
            if (drawable != null) {
                int save = canvas.save();
                canvas.clipPath(fill);
                drawable.setBounds((int) content.left, (int) content.top, (int) content.right, (int) content.bottom);
                drawable.draw(canvas);
                canvas.restoreToCount(save);
            } else {
                linePaint.setStyle(Paint.Style.FILL);
                // The fill uses the line colour here, whereas the library fills with the set's own
                // fill colour.
                linePaint.setColor(set.getColor());
                linePaint.setAlpha(set.getFillAlpha());
                canvas.drawPath(fill, linePaint);
            }
        }
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setColor(set.getColor());
        linePaint.setStrokeWidth(set.getLineWidth() * d);
        canvas.drawPath(line, linePaint);
    }

    private static Entry entryAt(ILineDataSet set, float x) {
        for (int i = 0; i < set.getEntryCount(); i++) {
            if (set.getEntryForIndex(i).getX() == x) {
                return set.getEntryForIndex(i);
            }
        }
        return null;
    }

    /**
     * Highlights the point nearest to the pixel x; the same point again clears the highlight.
     */
    private void highlightAt(float px, boolean toggle) {
        Highlight best = null;
        Entry bestEntry = null;
        float bestDistance = Float.MAX_VALUE;
        for (int s = 0; s < mData.getDataSetCount(); s++) {
            ILineDataSet set = mData.getDataSetByIndex(s);
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                float distance = Math.abs(toPixelX(e.getX()) - px);
                if (distance < bestDistance) {
                    bestDistance = distance;
                    best = new Highlight(e.getX(), e.getY(), s);
                    bestEntry = e;
                }
            }
        }
        if (best == null) {
            return;
        }
        if (toggle && mHighlight != null && mHighlight.getX() == best.getX()
                && mHighlight.getDataSetIndex() == best.getDataSetIndex()) {
            mHighlight = null;
            if (mSelectionListener != null) {
                mSelectionListener.onNothingSelected();
            }
        } else {
            mHighlight = best;
            if (mSelectionListener != null) {
                mSelectionListener.onValueSelected(bestEntry, best);
            }
        }
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!mTouchEnabled || mData == null || mData.isEmpty()) {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                lastX = downX;
                dragging = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!dragging && Math.abs(event.getX() - downX) > ViewConfiguration.get(getContext()).getScaledTouchSlop()) {
                    dragging = true;
                }
                if (dragging) {
                    if (dragEnabled && scaleX > 1f && content.width() > 0) {
                        viewLeftX -= (event.getX() - lastX) / content.width() * visibleXRange();
                        clampView();
                        invalidate();
                    }
                    // A drag still moves the highlight while it pans a zoomed chart, whereas the
                    // library highlights on drag only when fully zoomed out and otherwise just
                    // pans.
                    if (highlightPerDragEnabled) {
                        highlightAt(event.getX(), false);
                    }
                }
                lastX = event.getX();
                return true;
            case MotionEvent.ACTION_UP:
                if (!dragging && mHighlightPerTapEnabled) {
                    highlightAt(event.getX(), true);
                    performClick();
                }
                return true;
            default:
                return true;
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }
}
