/*
 * Stand-in for MPAndroidChart (com.github.mikephil.charting), which no registry serves; the app
 * used a customised 3.x-style build. Written from the app's callers: only
 * the members the app calls. The marker shown over a highlighted point: a
 * RelativeLayout holding the inflated layout, drawn on a bubble. The app's build had the public
 * colour fields below (bubble gradient start/end, outline, pointer triangle, text), which the
 * activities set and subclasses read.
 */
package com.github.mikephil.charting.components;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import com.github.mikephil.charting.charts.Chart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;

import java.lang.ref.WeakReference;

public class MarkerView extends RelativeLayout implements IMarker {

    public int startColor = Color.WHITE;
    public int endColor = Color.WHITE;
    public int strokeColor = Color.LTGRAY;
    public int triangleColor = Color.LTGRAY;
    public int textColor = Color.BLACK;

    private WeakReference<Chart<?>> chartRef;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public MarkerView(Context context, int layoutResource) {
        super(context);
        LayoutInflater.from(getContext()).inflate(layoutResource, this);
        setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        measureAndLayout();
    }

    private void measureAndLayout() {
        measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        layout(0, 0, getMeasuredWidth(), getMeasuredHeight());
    }

    public void setChartView(Chart<?> chart) {
        chartRef = new WeakReference<>(chart);
    }

    @Override
    public MPPointF getOffset() {
        return new MPPointF(0, 0);
    }

    /**
     * Subclasses fill their views, then call super, which lays the marker out again.
     */
    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        measureAndLayout();
    }

    @Override
    public void draw(Canvas canvas, float posX, float posY) {
        MPPointF offset = getOffset();
        float x = posX + offset.x;
        float y = posY + offset.y;
        Chart<?> chart = chartRef == null ? null : chartRef.get();
        if (chart != null) {
            // Keeps the bubble inside the chart.
            x = Math.max(0, Math.min(x, chart.getWidth() - getWidth()));
            y = Math.max(0, y);
        }
        float w = getWidth();
        float h = getHeight();
        float density = getResources().getDisplayMetrics().density;
        float tri = 5 * density;
        int save = canvas.save();
        canvas.translate(x, y);
        RectF bubble = new RectF(0, 0, w, Math.max(0, h - tri));
        float radius = 4 * density;
        paint.setStyle(Paint.Style.FILL);
        paint.setShader(new LinearGradient(0, 0, 0, bubble.bottom, startColor, endColor, Shader.TileMode.CLAMP));
        canvas.drawRoundRect(bubble, radius, radius, paint);
        paint.setShader(null);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(density);
        paint.setColor(strokeColor);
        canvas.drawRoundRect(bubble, radius, radius, paint);
        // Pointer under the bubble, aimed at the point.
        float tipX = Math.max(tri, Math.min(w - tri, posX - x));
        Path path = new Path();
        path.moveTo(tipX - tri, bubble.bottom);
        path.lineTo(tipX + tri, bubble.bottom);
        path.lineTo(tipX, h);
        path.close();
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(triangleColor);
        canvas.drawPath(path, paint);
        draw(canvas);
        canvas.restoreToCount(save);
    }
}
