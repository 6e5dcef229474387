/*
 * Draws a progress gauge as the upper half of a ring: a background arc spanning 180 degrees, a
 * gradient arc over it whose sweep follows the drawn progress, and an optional icon at the arc's
 * head. initView reads the attributes once and fixes the colors, stroke width, icon and whether
 * changes animate. setCurrentProgressValue stores the raw value and moves mDrawProgress, the only
 * progress onDraw reads, either at once or through a 300 ms ValueAnimator. onMeasure derives the
 * height from the width so the half ring fits, and onDraw recomputes radius and center from the
 * laid-out size on every frame.
 */
package com.ixreza.treeow_home.common.utils.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.ixreza.treeow_home.R;

/**
 * 半圆进度条
 * <p>
 * An upper half ring that fills from the left end (9 o'clock) clockwise by value/100, with a
 * left-to-right gradient and an optional icon at the head. Values outside 0..100 are drawn
 * clamped. Attributes: R.styleable.MySemicircleProgressBar.
 */
public class SemicircleNumberProgressView2 extends View {

    private boolean mAnimationEnable;
    private int mGradientStartColor;
    private int mGradientCenterColor;
    private int mGradientEndColor;
    private Drawable mIconDrawable;
    private float mIconSize;
    private float mProgressWidth;
    private int mBgColor;

    private int mCurrentProgressValue = 0;
    /**
     * The progress onDraw paints, always within 0..100; during an animation it holds the
     * in-between value, while mCurrentProgressValue keeps the raw number.
     */
    private float mDrawProgress = 0;
    private ValueAnimator mAnimator;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();

    public SemicircleNumberProgressView2(Context context) {
        this(context, null);
    }

    public SemicircleNumberProgressView2(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SemicircleNumberProgressView2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    private void initView(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.MySemicircleProgressBar);
        mAnimationEnable = typedArray.getBoolean(R.styleable.MySemicircleProgressBar_semicircleProgressBarAnimationEnable, false);
        mGradientStartColor = typedArray.getColor(R.styleable.MySemicircleProgressBar_semicircleProgressBarGradientStartColor,
                ContextCompat.getColor(context, R.color.color00DDE6));
        mGradientEndColor = typedArray.getColor(R.styleable.MySemicircleProgressBar_semicircleProgressBarGradientEndColor,
                mGradientStartColor);
        mGradientCenterColor = typedArray.getColor(R.styleable.MySemicircleProgressBar_semicircleProgressBarGradientCenterColor,
                mGradientStartColor);
        mIconDrawable = typedArray.getDrawable(R.styleable.MySemicircleProgressBar_semicircleProgressBarIconDrawable);
        mIconSize = typedArray.getDimension(R.styleable.MySemicircleProgressBar_semicircleProgressBarIconSize, 0);
        mProgressWidth = typedArray.getDimension(R.styleable.MySemicircleProgressBar_semicircleProgressBarWidth,
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6, getResources().getDisplayMetrics()));
        mBgColor = typedArray.getColor(R.styleable.MySemicircleProgressBar_semicircleProgressBgColor,
                ContextCompat.getColor(context, R.color.colorF5F5F5));
        typedArray.recycle();
    }

    /**
     * 设置进度值 (0..100)
     */
    public void setCurrentProgressValue(int value) {
        // Read before the running animator is cancelled, so a new animation starts where the old
        // one stopped instead of jumping.
        float from = mDrawProgress;
        mCurrentProgressValue = value;
        if (mAnimator != null) {
            mAnimator.cancel();
            mAnimator = null;
        }
        // Clamps only the drawn target, e.g. 130 becomes 100 and -5 becomes 0;
        // getCurrentProgressValue still returns the raw value.
        float target = Math.max(0, Math.min(value, 100));
        // Animates only while attached; a value set before attach, or with animation disabled, is
        // applied directly.
        if (mAnimationEnable && isAttachedToWindow()) {
            mAnimator = ValueAnimator.ofFloat(from, target);
            mAnimator.setDuration(300);
            mAnimator.addUpdateListener(animation -> {
                mDrawProgress = (float) animation.getAnimatedValue();
                invalidate();
            });
            mAnimator.start();
        } else {
            mDrawProgress = target;
            invalidate();
        }
    }

    public int getCurrentProgressValue() {
        return mCurrentProgressValue;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (mAnimator != null) {
            mAnimator.cancel();
            mAnimator = null;
            // Detach cuts an animation off at a partial sweep, so the drawn value jumps to the
            // clamped final value.
            mDrawProgress = Math.max(0, Math.min(mCurrentProgressValue, 100));
        }
    }

    private float getOuterWidth() {
        // Thickness the layout must leave room for: the stroke width, or the icon size when an
        // icon is set (twice the stroke width if no size is given). With a 6 px stroke and an icon
        // of no size this is 12.
        return Math.max(mProgressWidth, mIconDrawable != null ? (mIconSize > 0 ? mIconSize : mProgressWidth * 2) : 0);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        // The height is derived only when it is not EXACTLY and the width is not UNSPECIFIED;
        // otherwise the default measuring is kept.
        if (heightMode != MeasureSpec.EXACTLY && MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.UNSPECIFIED) {
            // Half a circle as wide as the view, plus room for the stroke.
            float contentWidth = widthSize - getPaddingLeft() - getPaddingRight();
            // For a 200 px content width and outer width 12 this is ceil(100 + 6) = 106 plus
            // vertical padding, capped at an AT_MOST limit.
            int height = (int) Math.ceil(contentWidth / 2f + getOuterWidth() / 2f) + getPaddingTop() + getPaddingBottom();
            if (heightMode == MeasureSpec.AT_MOST) {
                height = Math.min(height, MeasureSpec.getSize(heightMeasureSpec));
            }
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float contentWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        float contentHeight = getHeight() - getPaddingTop() - getPaddingBottom();
        if (contentWidth <= 0 || contentHeight <= 0) {
            return;
        }
        float outer = getOuterWidth();
        // The radius fits both half the width and the height minus half the outer width, then
        // leaves half the outer width for the stroke; content 200 x 106 with outer 12 gives
        // min(100, 100) - 6 = 94.
        float radius = Math.min(contentWidth / 2f, contentHeight - outer / 2f) - outer / 2f;
        if (radius <= 0) {
            return;
        }
        float cx = getPaddingLeft() + contentWidth / 2f;
        // The center lies on the ring's bottom line: with outer 12 and radius 94 it is 100 px
        // below the top padding, so the arc top sits 6 px down.
        float cy = getPaddingTop() + outer / 2f + radius;
        mRect.set(cx - radius, cy - radius, cx + radius, cy + radius);

        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(mProgressWidth);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
        mPaint.setShader(null);
        mPaint.setColor(mBgColor);
        // Angle 180 is 9 o'clock and a positive sweep runs clockwise on screen, so 180 degrees
        // traces the upper half to 3 o'clock.
        canvas.drawArc(mRect, 180, 180, false, mPaint);

        // Maps 0..100 onto 0..180 degrees, e.g. 50 gives 90 degrees, ending at 12 o'clock.
        float sweep = 180f * mDrawProgress / 100f;
        if (sweep > 0) {
            // With a shader set only the paint's alpha comes from its color, so an opaque color
            // keeps the background color's alpha from fading the gradient.
            mPaint.setColor(Color.BLACK);
            // The gradient spans the full ring width, not the sweep, so each point of the arc
            // keeps the same color at any progress.
            mPaint.setShader(new LinearGradient(cx - radius, cy, cx + radius, cy,
                    new int[]{mGradientStartColor, mGradientCenterColor, mGradientEndColor}, null, Shader.TileMode.CLAMP));
            canvas.drawArc(mRect, 180, sweep, false, mPaint);
            mPaint.setShader(null);
        }

        if (mIconDrawable != null) {
            float iconSize = mIconSize > 0 ? mIconSize : mProgressWidth * 2;
            // At progress 50 the head angle is 270 degrees, where cos is 0 and sin is -1, so the
            // icon centers on (cx, cy - radius), the top of the arc.
            double angle = Math.toRadians(180 + sweep);
            float ix = cx + (float) Math.cos(angle) * radius;
            float iy = cy + (float) Math.sin(angle) * radius;
            mIconDrawable.setBounds((int) (ix - iconSize / 2f), (int) (iy - iconSize / 2f),
                    (int) (ix + iconSize / 2f), (int) (iy + iconSize / 2f));
            mIconDrawable.draw(canvas);
        }
    }
}
