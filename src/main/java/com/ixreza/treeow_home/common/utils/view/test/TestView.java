/*
 * Draws two stroked pie wedges. A blue one fills the whole view's oval from 0° (the right side)
 * clockwise through 120°. A red one sits in a 200 px square around the centre from 240° to 360°.
 * The paint uses a stroke width of SundryTool.dp2px(20).
 */
package com.ixreza.treeow_home.common.utils.view.test;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.ixreza.treeow_home.common.utils.SundryTool;

public class TestView extends View {
    private Paint mFullPaint;

    public TestView(Context context) {
        super(context);
        init();
    }

    public TestView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        mFullPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mFullPaint.setStyle(Paint.Style.STROKE);
        mFullPaint.setStrokeWidth(SundryTool.dp2px(20));

    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        int x = getWidth() / 2;
        int y = getHeight() / 2;
        mFullPaint.setStyle(Paint.Style.STROKE);
        mFullPaint.setColor(Color.BLUE);
        // useCenter true adds the two radial edges to the centre. This four-coordinate drawArc
        // overload needs API level 21 or higher.
        canvas.drawArc(0, 0, getWidth(), getHeight(), 0, 120, true, mFullPaint);

        mFullPaint.setColor(Color.RED);
        // 240° to 360° covers the upper-right sixth of the small circle, since y grows downward.
        canvas.drawArc(x-100, y-100, x +100, y +100, 240, 120, true, mFullPaint);

        mFullPaint.setStyle(Paint.Style.FILL);
        mFullPaint.setColor(Color.GREEN);

    }
}
