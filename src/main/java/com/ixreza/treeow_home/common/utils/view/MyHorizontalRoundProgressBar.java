package com.ixreza.treeow_home.common.utils.view;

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
 * 横向圆角进度条
 * <p>
 * A rounded track with a gradient fill from the left edge to the progress (0..max, max 100 by
 * default). An optional icon sits at the end of the fill, and optional divider lines split the
 * track into progressBarNumberGears equal parts. Attributes: R.styleable.HorizontalRoundProgressBar.
 */
public class MyHorizontalRoundProgressBar extends View {

    protected float mMax = 100;
    protected float mProgress = 0;

    private Drawable mBackgroundDrawable;
    private int mBackgroundColor;
    private float mGradientAngle;
    private int mGradientStartColor;
    private int mGradientCenterColor;
    private int mGradientEndColor;
    private boolean mHasCenterColor;
    private float mBarHeight;
    private float mProgressHeight;
    private float mRadius;
    private float mTopBottomOffset;
    private Drawable mIconDrawable;
    private float mIconSize;
    protected boolean mIsSlide;
    protected int mNumberGears;
    private boolean mNumberGearsLine;
    private int mNumberGearsLineColor;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();

    public MyHorizontalRoundProgressBar(Context context) {
        this(context, null);
    }

    public MyHorizontalRoundProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MyHorizontalRoundProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    private void initView(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.HorizontalRoundProgressBar);
        mBackgroundDrawable = typedArray.getDrawable(R.styleable.HorizontalRoundProgressBar_progressBarBackground);
        mBackgroundColor = typedArray.getColor(R.styleable.HorizontalRoundProgressBar_progressBarBackgroundColor,
                ContextCompat.getColor(context, R.color.colorF5F5F5));
        mGradientAngle = typedArray.getFloat(R.styleable.HorizontalRoundProgressBar_progressBarGradientAngle, 0);
        mGradientStartColor = typedArray.getColor(R.styleable.HorizontalRoundProgressBar_progressBarGradientStartColor,
                ContextCompat.getColor(context, R.color.color00DDE6));
        mGradientEndColor = typedArray.getColor(R.styleable.HorizontalRoundProgressBar_progressBarGradientEndColor,
                mGradientStartColor);
        mHasCenterColor = typedArray.hasValue(R.styleable.HorizontalRoundProgressBar_progressBarGradientCenterColor);
        mGradientCenterColor = typedArray.getColor(R.styleable.HorizontalRoundProgressBar_progressBarGradientCenterColor,
                mGradientStartColor);
        mBarHeight = typedArray.getDimension(R.styleable.HorizontalRoundProgressBar_progressBarHeight, 0);
        mProgressHeight = typedArray.getDimension(R.styleable.HorizontalRoundProgressBar_progressHeightSize, 0);
        mRadius = typedArray.getDimension(R.styleable.HorizontalRoundProgressBar_progressBarRadius, -1);
        mTopBottomOffset = typedArray.getDimension(R.styleable.HorizontalRoundProgressBar_progressBarTopBottomOffset, 0);
        mIconDrawable = typedArray.getDrawable(R.styleable.HorizontalRoundProgressBar_progressBarIconDrawable);
        mIconSize = typedArray.getDimension(R.styleable.HorizontalRoundProgressBar_progressBarIconSize, 0);
        mIsSlide = typedArray.getBoolean(R.styleable.HorizontalRoundProgressBar_progressBarIsSlide, isSlideDefault());
        mNumberGears = typedArray.getInt(R.styleable.HorizontalRoundProgressBar_progressBarNumberGears, 5);
        mNumberGearsLine = typedArray.getBoolean(R.styleable.HorizontalRoundProgressBar_progressBarNumberGearsLine, false);
        mNumberGearsLineColor = typedArray.getColor(R.styleable.HorizontalRoundProgressBar_progressBarNumberGearsLineColor,
                ContextCompat.getColor(context, R.color.colorFFFFFF));
        typedArray.recycle();
        if (mNumberGears < 1) {
            mNumberGears = 1;
        }
    }

    /**
     * Whether touch sliding is on when the layout leaves progressBarIsSlide unset.
     */
    protected boolean isSlideDefault() {
        return false;
    }

    protected float dp2px(float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }

    /**
     * 设置进度 (0..100)
     */
    public void setProgress(float progress) {
        if (progress < 0) {
            progress = 0;
        } else if (progress > mMax) {
            progress = mMax;
        }
        mProgress = progress;
        invalidate();
    }

    public float getProgress() {
        return mProgress;
    }

    public void setProgressBarGradientStartColor(int color) {
        mGradientStartColor = color;
        if (!mHasCenterColor) {
            mGradientCenterColor = color;
        }
        invalidate();
    }

    public void setProgressBarGradientEndColor(int color) {
        mGradientEndColor = color;
        invalidate();
    }

    public void setProgressBarIconDrawable(Drawable drawable) {
        mIconDrawable = drawable;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        if (heightMode != MeasureSpec.EXACTLY) {
            float bar = mBarHeight > 0 ? mBarHeight : dp2px(8);
            float wanted = Math.max(bar + mTopBottomOffset * 2, mIconSize) + getPaddingTop() + getPaddingBottom();
            int height = (int) Math.ceil(wanted);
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
        float left = getPaddingLeft();
        float right = getWidth() - getPaddingRight();
        float top = getPaddingTop();
        float bottom = getHeight() - getPaddingBottom();
        if (right <= left || bottom <= top) {
            return;
        }
        float centerY = (top + bottom) / 2f;
        float barHeight = mBarHeight > 0 ? mBarHeight : (bottom - top) - mTopBottomOffset * 2;
        if (barHeight <= 0) {
            barHeight = bottom - top;
        }
        float radius = mRadius >= 0 ? mRadius : barHeight / 2f;
        float trackWidth = right - left;

        //背景
        mRect.set(left, centerY - barHeight / 2f, right, centerY + barHeight / 2f);
        if (mBackgroundDrawable != null) {
            mBackgroundDrawable.setBounds((int) mRect.left, (int) mRect.top, (int) mRect.right, (int) mRect.bottom);
            mBackgroundDrawable.draw(canvas);
        } else {
            mPaint.setShader(null);
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setColor(mBackgroundColor);
            canvas.drawRoundRect(mRect, radius, radius, mPaint);
        }

        //进度
        float fraction = mMax > 0 ? mProgress / mMax : 0;
        float fillWidth = trackWidth * fraction;
        if (fillWidth > 0) {
            float progressHeight = mProgressHeight > 0 ? mProgressHeight : barHeight;
            float progressRadius = Math.min(radius, progressHeight / 2f);
            mRect.set(left, centerY - progressHeight / 2f, left + Math.max(fillWidth, progressRadius * 2), centerY + progressHeight / 2f);
            mPaint.setColor(Color.BLACK);
            mPaint.setShader(createGradient(left, centerY - progressHeight / 2f, right, centerY + progressHeight / 2f));
            canvas.drawRoundRect(mRect, progressRadius, progressRadius, mPaint);
            mPaint.setShader(null);
        }

        //档位分割线
        if (mNumberGearsLine && mNumberGears > 1) {
            mPaint.setColor(mNumberGearsLineColor);
            mPaint.setStrokeWidth(dp2px(1));
            for (int i = 1; i < mNumberGears; i++) {
                float x = left + trackWidth * i / mNumberGears;
                canvas.drawLine(x, centerY - barHeight / 2f, x, centerY + barHeight / 2f, mPaint);
            }
        }

        //图标
        if (mIconDrawable != null) {
            float iconSize = mIconSize > 0 ? mIconSize : (bottom - top);
            float iconCenterX = left + fillWidth - iconSize / 2f;
            if (iconCenterX < left + iconSize / 2f) {
                iconCenterX = left + iconSize / 2f;
            }
            if (iconCenterX > right - iconSize / 2f) {
                iconCenterX = right - iconSize / 2f;
            }
            mIconDrawable.setBounds((int) (iconCenterX - iconSize / 2f), (int) (centerY - iconSize / 2f),
                    (int) (iconCenterX + iconSize / 2f), (int) (centerY + iconSize / 2f));
            mIconDrawable.draw(canvas);
        }
    }

    private Shader createGradient(float left, float top, float right, float bottom) {
        // The angle turns the gradient line counter-clockwise from left→right, as in a shape's
        // <gradient android:angle>.
        double rad = Math.toRadians(mGradientAngle);
        float cx = (left + right) / 2f;
        float cy = (top + bottom) / 2f;
        float halfW = (right - left) / 2f;
        float halfH = (bottom - top) / 2f;
        float dx = (float) Math.cos(rad) * halfW;
        float dy = (float) -Math.sin(rad) * halfH;
        int[] colors = mHasCenterColor
                ? new int[]{mGradientStartColor, mGradientCenterColor, mGradientEndColor}
                : new int[]{mGradientStartColor, mGradientEndColor};
        return new LinearGradient(cx - dx, cy - dy, cx + dx, cy + dy, colors, null, Shader.TileMode.CLAMP);
    }
}
