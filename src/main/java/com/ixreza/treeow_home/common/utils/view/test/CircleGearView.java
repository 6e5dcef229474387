/*
 * Draws a circular dial of 150 short radial ticks and a filled thumb dot, both driven by a
 * progress value from 0 to max (200). setProgress turns a percentage into steps, stores them in
 * progress and mOuterRoundProgress, and posts a redraw. onSizeChanged computes the centre and
 * radii that onDraw needs, so drawing depends on a size pass having run first. Ticks below
 * mOuterRoundProgress get one color and the rest get the other, and mOuterSences swaps which is
 * which. Colors and widths are read from the CGViewStyleable attributes in initView.
 */
package com.ixreza.treeow_home.common.utils.view.test;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.View;

import com.ixreza.treeow_home.R;

public class CircleGearView extends View {

    private int max;
    private float progress;
    private double mOuterRoundProgress;
    private int centerX;
    private int centerY;
    private Paint mPaint;
    private Context mContext;
    /**
     * Replaced in initView by the round_width attribute, which falls back to 7 dp.
     */
    private float mRoundWidth = DensityUtils.dp2px(4);
    private int radius;
    private int roundRadius;
    private int mInnerRoundColor;
    private float mInnerRoundWidth;
    /**
     * When true, ticks already passed are green and the rest white; when false the two colors
     * swap.
     */
    private boolean mOuterSences;
    private int paddingOuterThumb;
    private int minValidateTouchArcRadius;
    private int maxValidateTouchArcRadius;
    private int mMainColor;
    /**
     * Holds the last percentage passed to setProgress, rounded to an int.
     */
    private int mTxtProgress = 1;
    private PointF mProgressPoint;

    public CircleGearView(Context context) {
        this(context, null);
    }

    public CircleGearView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleGearView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.mContext = context;
        progress = 1;
        max = 200; // total progress
        mOuterRoundProgress = 0;
        mOuterSences = true;
        initView(attrs);
    }

    private void initView(AttributeSet attrs) {
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        // A View subclass must clear the will-not-draw flag for onDraw to run.
        setWillNotDraw(false);
        mPaint = new Paint();
        TypedArray typeArray = mContext.obtainStyledAttributes(
                attrs, R.styleable.CGViewStyleable);
        mRoundWidth = typeArray.getDimension(
                R.styleable.CGViewStyleable_round_width, DensityUtils.dp2px(7));
        mMainColor = typeArray.getColor(R.styleable.CGViewStyleable_round_color,
                getResources().getColor(R.color.color29DB51));
        mInnerRoundWidth = typeArray.getDimension(R.styleable.CGViewStyleable_inner_round_width,
                DensityUtils.dp2px(2));
        mInnerRoundColor = typeArray.getColor(R.styleable.CGViewStyleable_inner_round_color,
                getResources().getColor(R.color.colorFFFFFF));
        // The TypedArray is recycled only after every attribute has been read.
        typeArray.recycle();
        paddingOuterThumb = DensityUtils.dp2px(20);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        centerX = w / 2;
        centerY = h / 2;
        // The ring sits inside the view's half-size, less half the ring width and the thumb
        // padding. For a 400x400 view with a 14 px ring and 40 px padding, this gives 200 - 7 - 40
        // = 153, and roundRadius is 153 - 42 = 111.
        radius = (int) (Math.min(centerX, centerY) - mRoundWidth / 2 - paddingOuterThumb);
        roundRadius = radius - (int) (mRoundWidth * 3f);

        // Keeps a band of 1.5 times the padding on each side of the ring; with the numbers above
        // that is radii 93 to 213.
        minValidateTouchArcRadius = (int) (radius - paddingOuterThumb * 1.5f);
        maxValidateTouchArcRadius = (int) (radius + paddingOuterThumb * 1.5f);
        super.onSizeChanged(w, h, oldw, oldh);
    }

    @Override
    public void onDraw(Canvas canvas) {
        initOnDraw(canvas);
    }

    private void initOnDraw(Canvas canvas) {
        mPaint.setStrokeWidth(DensityUtils.dp2px(1));

        // Each tick is i·1.8°, because the max terms cancel to i/200·360. The 150 ticks span 0° to
        // 268.2°, and the 90° origin starts them at the bottom and turns them clockwise on screen.
        // Tick i thus sits where progress i puts the thumb.
        for (int i = 0; i < 150; i++) {
            // mOuterRoundProgress is the progress in steps plus one, so progress 0 still colors
            // tick 0, and progress 149 or more colors every tick.
            if (i < mOuterRoundProgress) {
                if (mOuterSences) {
                    mPaint.setColor(getResources().getColor(R.color.color29DB51));
                } else {
                    mPaint.setColor(getResources().getColor(R.color.colorFFFFFF));
                }
            } else {
                if (mOuterSences) {
                    mPaint.setColor(getResources().getColor(R.color.colorFFFFFF));
                } else {
                    mPaint.setColor(getResources().getColor(R.color.color29DB51));
                }
            }
            float currAngle = i * 1.0f / 200f * max * 360f / max;
            PointF pointF = calcArcEndPointXY(centerX, centerY, radius, currAngle, 90f);
            // The weights place (x, y) on the radius at a fraction (R - w)/R of the way from the
            // centre, so the inner end lies mRoundWidth inside the ring. For R = 153 and w = 14
            // that is a radius of 139.
            float n1 = radius * 1f / mRoundWidth;
            float n2 = radius * 1f / (radius - mRoundWidth / 1f);
            float x = (pointF.x * n1 + centerX * n2) / (n1 + n2);
            float y = (pointF.y * n1 + centerY * n2) / (n1 + n2);
            // These reduce to pointF itself, so each tick runs from the circle inward by
            // mRoundWidth.
            float a = (x * 1 + (pointF.x * 2 - x)) / 2;
            float b = (y * 1 + (pointF.y * 2 - y)) / 2;
            canvas.drawLine(a, b, x, y, mPaint);
        }


        // The thumb sits 55 px inside the ring at the same angle as the matching tick; 200 steps
        // make a full turn.
        mProgressPoint = calcArcEndPointXY(centerX, centerY, radius - 55, progress * 360f / max, 90f);

        mPaint.setColor(getResources().getColor(R.color.color29DB51));

        canvas.drawCircle(mProgressPoint.x, mProgressPoint.y, 30, mPaint);

        canvas.restore();
        canvas.save();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    /**
     * 移动位置
     *
     * @param progress float
     */
    public synchronized void setProgress(float progress) {

        if (progress < 0) {
            mTxtProgress = 1;
            progress = 0;
        }
        
        // Rounds the percentage, so 37.6 is stored as 38.
        mTxtProgress = Math.round(progress);
        
        // Turns the percentage into steps and truncates them: 37.6 × 200 / 100 = 75.2, giving 75.
        // At 75 percent the value reaches 150, which colors every tick.
        float progressTemp = (int) (progress * max / 100);
        if (progressTemp < 0) {
            throw new IllegalArgumentException(
                    "progress not less than 0");
        }
        // Values above 100 percent are capped at max and the thumb stops at a full turn.
        if (progressTemp > max) {
            progressTemp = max;
            this.mOuterRoundProgress = progressTemp + 1;
        }
        if (progressTemp <= max) {
            this.progress = progressTemp;
            this.mOuterRoundProgress = progressTemp + 1;
            // postInvalidate can be called from any thread, which lets setProgress schedule the
            // redraw off the UI thread.
            this.postInvalidate();
        }
    }

    /**
     * Same angle-to-point math as ArcView's helpers, with the origin added before the quadrant
     * lookup.
     */
    public static PointF calcArcEndPointXY(float x, float y, float radius, float currAngle, float orign) {
        currAngle = (currAngle + orign) % 360;
        return calcArcEndPointXY(x, y, radius, currAngle);
    }

    public static PointF calcArcEndPointXY(float x, float y, float radius, float currAngle) {
        float currX = x;
        float currY = y;

        if (currAngle < 90) {
            currAngle = (float) (Math.PI * currAngle / 180);
            currX = x + (float) Math.cos(currAngle) * radius;
            currY = y + (float) Math.sin(currAngle) * radius;
        } else if (currAngle == 90) {
            currX = x;
            currY = y + radius;
        } else if (currAngle > 90 && currAngle < 180) {
            currAngle = (float) (Math.PI * (180 - currAngle) / 180);
            currX = x - (float) Math.cos(currAngle) * radius;
            currY = y + (float) Math.sin(currAngle) * radius;
        } else if (currAngle == 180) {
            currX = x - radius;
            currY = y;
        } else if (currAngle > 180 && currAngle < 270) {
            currAngle = (float) (Math.PI * (currAngle - 180) / 180);
            currX = x - (float) Math.cos(currAngle) * radius;
            currY = y - (float) Math.sin(currAngle) * radius;
        } else if (currAngle == 270) {
            currX = x;
            currY = y - radius;
        } else {
            currAngle = (float) (Math.PI * (360 - currAngle) / 180);
            currX = x + (float) Math.cos(currAngle) * radius;
            currY = y - (float) Math.sin(currAngle) * radius;
        }

        return new PointF(currX, currY);
    }
}
