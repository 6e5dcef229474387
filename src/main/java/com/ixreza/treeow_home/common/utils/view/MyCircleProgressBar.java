/*
 * Draws a circular progress ring from styled attributes read once at construction.
 * setCurrentProgress keeps the raw value for the text, and moves a separate clamped draw value.
 * That value changes either at once or through a 300 ms animation, when animation is enabled and
 * the view is attached. onDraw then paints, in order, the centre drawable, the background ring,
 * the progress arc (solid or sweep gradient), the head icon at the arc's end and the centred text.
 * All of these are sized from the padded content box.
 */
package com.ixreza.treeow_home.common.utils.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.SweepGradient;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.ixreza.treeow_home.R;

import java.util.Locale;

/**
 * 圆环进度条
 * <p>
 * A ring that fills clockwise from 12 o'clock by progress/100. Optional: a gradient, an icon at the
 * head of the arc, an icon in the centre and the progress text. Attributes:
 * R.styleable.MyCircleProgressBar.
 */
public class MyCircleProgressBar extends View {

    /**
     * circleProgressBarShowType: 0 shows the text as an integer percent ("55%"), 1 with one decimal
     * ("55.0%").
     */
    private static final int SHOW_TYPE_DECIMAL = 1;

    private boolean mAnimationEnable;
    private int mBackgroundColor;
    private Drawable mCentreBackgroundIconDrawable;
    private int mProgressColor;
    private boolean mHasGradient;
    private int mGradientStartColor;
    private int mGradientCenterColor;
    private int mGradientEndColor;
    private Drawable mIconDrawable;
    private float mIconSize;
    private int mShowType;
    private int mTextColor;
    private float mTextSize;
    private float mProgressWidth;
    /**
     * Protected so that subclasses can read or change it. It starts true when the layout gives a
     * text size or isShowTextDefault returns true.
     */
    protected boolean mShowText;

    private String mType = "";
    /**
     * Last value passed in, not clamped. The text is built from it, so 130 shows as "130%".
     */
    private float mCurrentProgress = 0;
    /**
     * Clamped 0..100 value that is actually drawn. During an animation it trails mCurrentProgress.
     */
    private float mDrawProgress = 0;
    /**
     * The running animator, or null. setCurrentProgress cancels the old one first, so at most one
     * runs at a time.
     */
    private ValueAnimator mAnimator;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();
    private final Matrix mMatrix = new Matrix();

    public MyCircleProgressBar(Context context) {
        this(context, null);
    }

    public MyCircleProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MyCircleProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    private void initView(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.MyCircleProgressBar);
        mAnimationEnable = typedArray.getBoolean(R.styleable.MyCircleProgressBar_circleProgressBarAnimationEnable, false);
        mBackgroundColor = typedArray.getColor(R.styleable.MyCircleProgressBar_circleProgressBarBackgroundColor,
                ContextCompat.getColor(context, R.color.colorF5F5F5));
        mCentreBackgroundIconDrawable = typedArray.getDrawable(R.styleable.MyCircleProgressBar_circleProgressBarCentreBackgroundIconDrawable);
        mProgressColor = typedArray.getColor(R.styleable.MyCircleProgressBar_circleProgressBarColor,
                ContextCompat.getColor(context, R.color.color19D686));
        // The gradient is used only if a start or end color is given. A centre color alone does
        // not enable it.
        mHasGradient = typedArray.hasValue(R.styleable.MyCircleProgressBar_circleProgressBarGradientStartColor)
                || typedArray.hasValue(R.styleable.MyCircleProgressBar_circleProgressBarGradientEndColor);
        // Missing gradient colors fall back in a chain. Start falls back to the progress color,
        // end to start, and centre to the midpoint of start and end.
        mGradientStartColor = typedArray.getColor(R.styleable.MyCircleProgressBar_circleProgressBarGradientStartColor, mProgressColor);
        mGradientEndColor = typedArray.getColor(R.styleable.MyCircleProgressBar_circleProgressBarGradientEndColor, mGradientStartColor);
        mGradientCenterColor = typedArray.getColor(R.styleable.MyCircleProgressBar_circleProgressBarGradientCenterColor,
                blendColor(mGradientStartColor, mGradientEndColor));
        mIconDrawable = typedArray.getDrawable(R.styleable.MyCircleProgressBar_circleProgressBarIconDrawable);
        mIconSize = typedArray.getDimension(R.styleable.MyCircleProgressBar_circleProgressBarIconSize, 0);
        mShowType = typedArray.getInt(R.styleable.MyCircleProgressBar_circleProgressBarShowType, 0);
        mTextColor = typedArray.getColor(R.styleable.MyCircleProgressBar_circleProgressBarTextColor,
                ContextCompat.getColor(context, R.color.color333333));
        // isShowTextDefault runs during construction, before a subclass's own field initializers,
        // so an override sees those fields unset.
        mShowText = typedArray.hasValue(R.styleable.MyCircleProgressBar_circleProgressBarTextSize) || isShowTextDefault();
        mTextSize = typedArray.getDimension(R.styleable.MyCircleProgressBar_circleProgressBarTextSize,
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 20, getResources().getDisplayMetrics()));
        mProgressWidth = typedArray.getDimension(R.styleable.MyCircleProgressBar_circleProgressBarWidth,
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6, getResources().getDisplayMetrics()));
        // The TypedArray must be recycled once all attributes have been read.
        typedArray.recycle();
        // Centre alignment lets drawText use cx directly as the horizontal centre of the text.
        mTextPaint.setTextAlign(Paint.Align.CENTER);
    }

    /**
     * Whether the progress text is drawn when the layout sets no circleProgressBarTextSize.
     */
    protected boolean isShowTextDefault() {
        return false;
    }

    private static int blendColor(int from, int to) {
        // Each ARGB channel is averaged separately, and >>> keeps alpha unsigned. For example,
        // 0xFF000000 and 0xFFFFFFFF blend to 0xFF7F7F7F.
        int a = ((from >>> 24) + (to >>> 24)) / 2;
        int r = (((from >> 16) & 0xff) + ((to >> 16) & 0xff)) / 2;
        int g = (((from >> 8) & 0xff) + ((to >> 8) & 0xff)) / 2;
        int b = ((from & 0xff) + (to & 0xff)) / 2;
        return (a << 24) | (r << 16) | (g << 8) | b;
    }

    /**
     * 样式类型: "1" draws the head icon at the end of the arc, any other type draws the plain ring.
     */
    public void setType(String type) {
        // Null is stored as empty, which onDraw treats like "1" for showing the head icon.
        mType = type == null ? "" : type;
        invalidate();
    }

    /**
     * 设置进度 0..100 (values outside are drawn clamped)
     */
    public void setCurrentProgress(float progress) {
        // The animation starts from the value currently drawn, so an interrupted animation
        // continues from where the ring is instead of jumping.
        float from = mDrawProgress;
        mCurrentProgress = progress;
        if (mAnimator != null) {
            // Cancelling the previous animator stops its update listener from overwriting
            // mDrawProgress.
            mAnimator.cancel();
            mAnimator = null;
        }
        // For example, 130 is drawn as 100 and -5 as 0, while the text still uses the raw value.
        float target = Math.max(0, Math.min(progress, 100));
        // When the view is not attached, or animation is off, the drawn value is set at once.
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

    public float getCurrentProgress() {
        return mCurrentProgress;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // If the view is detached during an animation, the drawn value jumps to the clamped
        // target, so the view shows the final state when reattached.
        if (mAnimator != null) {
            mAnimator.cancel();
            mAnimator = null;
            mDrawProgress = Math.max(0, Math.min(mCurrentProgress, 100));
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float contentWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        float contentHeight = getHeight() - getPaddingTop() - getPaddingBottom();
        // With zero or negative content size, nothing is drawn.
        if (contentWidth <= 0 || contentHeight <= 0) {
            return;
        }
        float cx = getPaddingLeft() + contentWidth / 2f;
        float cy = getPaddingTop() + contentHeight / 2f;
        // The head icon needs a drawable and a type that is empty or "1". Any other type hides it.
        boolean drawHeadIcon = mIconDrawable != null && (TextUtils.isEmpty(mType) || TextUtils.equals(mType, "1"));
        // Without an explicit icon size, the icon is twice the stroke width.
        float iconSize = mIconSize > 0 ? mIconSize : mProgressWidth * 2;
        float outer = Math.max(mProgressWidth, drawHeadIcon ? iconSize : 0);
        // The ring is inset by half of the thicker of stroke and icon, so neither is clipped. For
        // example, a 200 px box with a 6 px stroke and a 12 px icon gives a radius of 100 - 6 =
        // 94.
        float radius = Math.min(contentWidth, contentHeight) / 2f - outer / 2f;
        if (radius <= 0) {
            return;
        }

        //中间背景图标
        if (mCentreBackgroundIconDrawable != null) {
            // The centre drawable fills the square inside the ring's inner edge.
            float inner = radius - mProgressWidth / 2f;
            mCentreBackgroundIconDrawable.setBounds((int) (cx - inner), (int) (cy - inner), (int) (cx + inner), (int) (cy + inner));
            mCentreBackgroundIconDrawable.draw(canvas);
        }

        //背景圆环
        mPaint.setShader(null);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(mProgressWidth);
        // Round caps also apply to the arc drawn next with the same paint, so both ends of the
        // progress are rounded.
        mPaint.setStrokeCap(Paint.Cap.ROUND);
        mPaint.setColor(mBackgroundColor);
        canvas.drawCircle(cx, cy, radius, mPaint);

        //进度圆弧
        float sweep = 360f * mDrawProgress / 100f;
        // The sweep is 3.6 degrees per percent, so 25 gives 90 degrees. At 0 no arc is drawn.
        if (sweep > 0) {
            mRect.set(cx - radius, cy - radius, cx + radius, cy + radius);
            if (mHasGradient) {
                SweepGradient gradient = new SweepGradient(cx, cy,
                        new int[]{mGradientStartColor, mGradientCenterColor, mGradientEndColor}, null);
                // SweepGradient begins at 3 o'clock. Rotating it by -90 degrees about the centre
                // lines its start up with the arc's start at 12 o'clock.
                mMatrix.setRotate(-90, cx, cy);
                gradient.setLocalMatrix(mMatrix);
                // An opaque paint color keeps the paint's alpha from fading the shader colors.
                mPaint.setColor(Color.BLACK);
                mPaint.setShader(gradient);
            } else {
                mPaint.setColor(mProgressColor);
            }
            canvas.drawArc(mRect, -90, sweep, false, mPaint);
            // The shader is cleared so that later drawing with this paint is not tinted by the
            // gradient.
            mPaint.setShader(null);
        }

        //进度头部图标
        if (drawHeadIcon) {
            // This is the angle of the arc's end, measured from 3 o'clock. For example, 25% gives
            // 0 rad, which puts the icon at (cx + radius, cy).
            double angle = Math.toRadians(sweep - 90);
            float ix = cx + (float) Math.cos(angle) * radius;
            float iy = cy + (float) Math.sin(angle) * radius;
            mIconDrawable.setBounds((int) (ix - iconSize / 2f), (int) (iy - iconSize / 2f),
                    (int) (ix + iconSize / 2f), (int) (iy + iconSize / 2f));
            mIconDrawable.draw(canvas);
        }

        //进度文字
        if (mShowText) {
            mTextPaint.setColor(mTextColor);
            mTextPaint.setTextSize(mTextSize);
            Paint.FontMetrics fm = mTextPaint.getFontMetrics();
            // ascent is negative and descent positive, so subtracting their average from cy
            // centres the glyphs vertically.
            float baseline = cy - (fm.ascent + fm.descent) / 2f;
            canvas.drawText(getProgressText(), cx, baseline, mTextPaint);
        }
    }

    /**
     * The text drawn in the centre, e.g. "55%".
     */
    public String getProgressText() {
        if (mShowType == SHOW_TYPE_DECIMAL) {
            // For example, 55 gives "55.0%", with "." as the separator on any locale.
            return String.format(Locale.US, "%.1f%%", mCurrentProgress);
        }
        // Math.round rounds halves up, so 54.5 gives "55%".
        return Math.round(mCurrentProgress) + "%";
    }
}
