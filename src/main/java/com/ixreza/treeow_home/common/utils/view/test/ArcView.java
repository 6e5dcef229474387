/*
 * Draws a gauge-like ring: a blue arc filling the largest centred square and a red arc inset by 10
 * px in the same angles. Both use FILL without the centre, so each paints the region between its
 * arc and its chord, and the red one covers all of the blue but an outer band. When includeSpike
 * is set, a short red chord marks where the arc ends. The static calcArcEndPointXY helpers turn a
 * centre, radius and angle into a point on the circle in screen coordinates, where y grows
 * downward.
 */
package com.ixreza.treeow_home.common.utils.view.test;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class ArcView extends View {

    private Paint paint;    // Paint
    private RectF rect,rect2;    // 弧线所在的矩形区域
    private float startAngle;   // 开始角度
    private float sweepAngle;  // 弧线划过的角度
    private boolean includeSpike;
    private Paint mFullPaint;

    public ArcView(Context context) {
        super(context);
        init();
    }

    public ArcView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    // 初始化
    private void init() {
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);    // 初始化Paint
        rect = new RectF();
        rect2 = new RectF();
        // Starts at 157.5° and sweeps 225°, so the arc ends at 382.5° (22.5°). Since y grows
        // downward, the 135° gap is centred on 90°, the bottom of the circle.
        startAngle = 135f + 22.5f;    // 设置开始角度(x轴正方向为0度)
        sweepAngle = 270f - 45f;    // 设置划过的角度
        includeSpike = true;
        mFullPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mFullPaint.setColor(Color.RED);

    }

    // 在此进行绘制
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        int measureWidth = getWidth();
        int measureHeight = getHeight();
        // The smaller side sets the radius, so a 300x200 view gets radius 100 and rect (50, 0,
        // 250, 200).
        float radius = Math.min(measureWidth, measureHeight) / 2f;
        rect.set(
                measureWidth / 2f - radius,
                measureHeight / 2f - radius,
                measureWidth / 2f + radius,
                measureHeight / 2f + radius
        );
        // Moves every edge 10 px inward; the bottom adds -10 so it moves up, which cuts the radius
        // by 10.
        rect2.set(rect.left + 10f,
                rect.top + 10f,
                rect.right - 10f,
                rect.bottom + -10f);

        paint.setStyle(Paint.Style.FILL);
        // The color must be set on each draw because the spike step below leaves this paint red.
        paint.setColor(Color.BLUE);    // 设置颜色
        canvas.drawArc(rect, startAngle, sweepAngle, false, paint);    // 画一段圆弧
        canvas.drawArc(rect2, startAngle, sweepAngle, false, mFullPaint);    // 画一段圆弧

        if (includeSpike) {

            // Both ends lie on the outer circle, at the arc's end angle (382.5°) and 5° past it.
            // Math.cos and Math.sin accept angles over 360, so the line is a short chord just
            // beyond the arc's end.
            float startX = (float) (measureWidth / 2f + radius * Math.cos(Math.toRadians(startAngle + sweepAngle)));
            float startY = (float) (measureHeight / 2f + radius * Math.sin(Math.toRadians(startAngle + sweepAngle)));
            float stopX = (float) (measureWidth / 2f + radius * Math.cos(Math.toRadians(startAngle + sweepAngle + 5)));
            float stopY = (float) (measureHeight / 2f + radius * Math.sin(Math.toRadians(startAngle + sweepAngle + 5)));

            paint.setStyle(Paint.Style.FILL);
            paint.setColor(Color.RED);
            canvas.drawLine(startX,startY,stopX,stopY,paint);
        }
    }

    /**
     * 已知圆的圆心坐标、半径、圆上指定点的角度,求圆上点的坐标（默认：y轴向下为增加方向,x轴向右为增加方向）
     * @param  x
     *         圆心点的x坐标
     * @param  y
     *         圆心点的y坐标
     * @param  r
     *         圆半径
     * @param  currAngle
     *         当前指定点的角度(角度无大小:角度均为圆上点与x轴正方向的夹角)
     * @param  orign
     *         变化圆上0度角位置,即 angle + orign 为当前指定点与x轴正方向的夹角
     * @return 当前指定点的(x,y)坐标
     */
    public static PointF calcArcEndPointXY(float x,float y,float r,float currAngle,float orign){
        // The origin offset is added first and the sum is reduced modulo 360 before the quadrant
        // lookup.
        currAngle = (currAngle+orign)%360;
        return calcArcEndPointXY(x,y,r,currAngle);
    }

    /**
     * 已知圆的圆心坐标、半径、圆上指定点的角度,求圆上点的坐标（默认：y轴向下为增加方向,x轴向右为增加方向）
     * @param  x
     *         圆心点的x坐标
     * @param  y
     *         圆心点的y坐标
     * @param  r
     *         圆半径
     * @param  currAngle
     *         当前指定点的角度
     * @return 当前指定点的(x,y)坐标
     */
    public static PointF calcArcEndPointXY(float x,float y,float r,float currAngle){
        // Each quadrant takes cos and sin of the angle's reference angle and applies the signs for
        // that quadrant, which equals x + r·cosθ, y + r·sinθ with y pointing down. For 135° the
        // reference angle is 45°, giving (x - 0.707r, y + 0.707r). The exact multiples of 90° are
        // set directly without trigonometry.
        float currX = x;
        float currY = y;

        if(currAngle < 90){
            currAngle = (float) (Math.PI * currAngle / 180);
            currX = x + (float) Math.cos(currAngle) * r;
            currY = y + (float) Math.sin(currAngle) * r;
        }else if (currAngle == 90) {
            currX = x;
            currY = y + r;
        }else if (currAngle > 90 && currAngle < 180) {
            currAngle = (float) (Math.PI * (180 - currAngle) / 180);
            currX = x - (float) Math.cos(currAngle) * r;
            currY = y + (float) Math.sin(currAngle) * r;
        } else if (currAngle == 180) {
            currX = x - r;
            currY = y;
        } else if (currAngle > 180 && currAngle < 270) {
            currAngle = (float) (Math.PI * (currAngle - 180) / 180);
            currX = x - (float) Math.cos(currAngle) * r;
            currY = y - (float) Math.sin(currAngle) * r;
        } else if (currAngle == 270) {
            currX = x;
            currY = y - r;
        } else {
            currAngle = (float) (Math.PI * (360 - currAngle) / 180);

            currX = x + (float) Math.cos(currAngle) * r;
            currY = y - (float) Math.sin(currAngle) * r;
        }

        return new PointF(currX, currY);
    }


}
