/*
 * Draws the scan overlay over a camera preview: a dimmed mask outside a scan rectangle, the
 * rectangle's border, L-shaped corner marks, an optional label and a moving laser. initView reads
 * the XML attributes once. onSizeChanged computes the shared frame rectangle. onDraw paints every
 * layer from frame and scannerStart, then advances scannerStart and schedules the next redraw of
 * the frame area. That self-scheduling keeps the animation going while laserStyle is not
 * LASER_NONE.
 */
package com.ixreza.treeow_home.common.utils.zxing;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Shader;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.ixreza.treeow_home.R;

/**
 * 扫码框
 * <p>
 * Draws over the camera preview: a mask outside the scan frame, the frame border, the four corner
 * marks, a moving laser (a line or a grid) and an optional label above or below the frame.
 * Attributes: R.styleable.ViewfinderView. Enum values as read here: frameGravity center 0,
 * left 1, top 2, right 3, bottom 4; laserStyle none 0, line 1, grid 2; labelTextLocation top 0,
 * bottom 1.
 */
public class ViewfinderView extends View {

    /**
     * Values match the frameGravity attribute; each one moves the frame along a single axis, and
     * the other axis stays centered.
     */
    private static final int GRAVITY_CENTER = 0;
    private static final int GRAVITY_LEFT = 1;
    private static final int GRAVITY_TOP = 2;
    private static final int GRAVITY_RIGHT = 3;
    private static final int GRAVITY_BOTTOM = 4;

    private static final int LASER_NONE = 0;
    private static final int LASER_LINE = 1;
    private static final int LASER_GRID = 2;

    /**
     * Any labelTextLocation other than this (default 1) puts the label below the frame.
     */
    private static final int LABEL_TOP = 0;

    private int maskColor;
    private int frameColor;
    private int cornerColor;
    private int laserColor;
    /**
     * A value of 0, or one larger than the view, makes computeFrame use the ratio-based size
     * instead.
     */
    private float frameWidth;
    private float frameHeight;
    /**
     * Fraction of the view's shorter side used for the frame size; initView keeps it within (0,
     * 1].
     */
    private float frameRatio;
    private float frameLineWidth;
    /**
     * The paddings shift the frame rather than shrink it: left minus right moves it horizontally,
     * top minus bottom vertically.
     */
    private float framePaddingLeft;
    private float framePaddingTop;
    private float framePaddingRight;
    private float framePaddingBottom;
    private int frameGravity;
    /**
     * cornerRectWidth is the thickness of each corner arm and cornerRectHeight its length.
     */
    private float cornerRectWidth;
    private float cornerRectHeight;
    private int laserStyle;
    /**
     * Kept at 1 or more by initView because drawLaserGrid divides the frame width by it.
     */
    private int gridColumn;
    /**
     * Height of the fading grid trail drawn above scannerStart.
     */
    private float gridHeight;
    private String labelText;
    private int labelTextColor;
    private float labelTextSize;
    private float labelTextPadding;
    /**
     * 0 means the label wraps at the full view width.
     */
    private float labelTextWidth;
    private int labelTextLocation;
    private int scannerAnimationDelay;
    private float scannerLineHeight;
    private float scannerLineMoveDistance;

    /**
     * One paint serves the mask, border, corners and laser, so each step sets the shader, style
     * and color it needs.
     */
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final TextPaint textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    private final Rect frame = new Rect();
    /**
     * Y of the laser's leading edge, from frame.top toward frame.bottom and then back to
     * frame.top.
     */
    private float scannerStart;

    public ViewfinderView(Context context) {
        this(context, null);
    }

    public ViewfinderView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ViewfinderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    private float dp2px(float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }

    /**
     * TypedArray values are copied into fields and the array is recycled before the range checks
     * run.
     */
    private void initView(Context context, AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ViewfinderView);
        maskColor = a.getColor(R.styleable.ViewfinderView_maskColor, ContextCompat.getColor(context, R.color.viewfinder_mask));
        frameColor = a.getColor(R.styleable.ViewfinderView_frameColor, ContextCompat.getColor(context, R.color.viewfinder_frame));
        cornerColor = a.getColor(R.styleable.ViewfinderView_cornerColor, ContextCompat.getColor(context, R.color.viewfinder_corner));
        laserColor = a.getColor(R.styleable.ViewfinderView_laserColor, ContextCompat.getColor(context, R.color.viewfinder_laser));
        frameWidth = a.getDimension(R.styleable.ViewfinderView_frameWidth, 0);
        frameHeight = a.getDimension(R.styleable.ViewfinderView_frameHeight, 0);
        frameRatio = a.getFloat(R.styleable.ViewfinderView_frameRatio, 0.625f);
        frameLineWidth = a.getDimension(R.styleable.ViewfinderView_frameLineWidth, dp2px(1));
        framePaddingLeft = a.getDimension(R.styleable.ViewfinderView_framePaddingLeft, 0);
        framePaddingTop = a.getDimension(R.styleable.ViewfinderView_framePaddingTop, 0);
        framePaddingRight = a.getDimension(R.styleable.ViewfinderView_framePaddingRight, 0);
        framePaddingBottom = a.getDimension(R.styleable.ViewfinderView_framePaddingBottom, 0);
        frameGravity = a.getInt(R.styleable.ViewfinderView_frameGravity, GRAVITY_CENTER);
        cornerRectWidth = a.getDimension(R.styleable.ViewfinderView_cornerRectWidth, dp2px(4));
        cornerRectHeight = a.getDimension(R.styleable.ViewfinderView_cornerRectHeight, dp2px(16));
        laserStyle = a.getInt(R.styleable.ViewfinderView_laserStyle, LASER_LINE);
        gridColumn = a.getInt(R.styleable.ViewfinderView_gridColumn, 20);
        gridHeight = a.getDimension(R.styleable.ViewfinderView_gridHeight, dp2px(40));
        labelText = a.getString(R.styleable.ViewfinderView_labelText);
        labelTextColor = a.getColor(R.styleable.ViewfinderView_labelTextColorV,
                ContextCompat.getColor(context, R.color.viewfinder_text_color));
        labelTextSize = a.getDimension(R.styleable.ViewfinderView_labelTextSizeV,
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, getResources().getDisplayMetrics()));
        labelTextPadding = a.getDimension(R.styleable.ViewfinderView_labelTextPaddingV, dp2px(24));
        labelTextWidth = a.getDimension(R.styleable.ViewfinderView_labelTextWidthV, 0);
        labelTextLocation = a.getInt(R.styleable.ViewfinderView_labelTextLocation, 1);
        scannerAnimationDelay = a.getInt(R.styleable.ViewfinderView_scannerAnimationDelay, 20);
        scannerLineHeight = a.getDimension(R.styleable.ViewfinderView_scannerLineHeight, dp2px(5));
        scannerLineMoveDistance = a.getDimension(R.styleable.ViewfinderView_scannerLineMoveDistance, dp2px(2));
        a.recycle();
        // Out-of-range ratios fall back to the default, e.g. 1.5 or 0 become 0.625.
        if (frameRatio <= 0 || frameRatio > 1) {
            frameRatio = 0.625f;
        }
        if (gridColumn < 1) {
            gridColumn = 1;
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Recomputing the frame also restarts the laser at the new frame top.
        computeFrame(w, h);
    }

    private void computeFrame(int width, int height) {
        // Example: a 1080x1920 view with ratio 0.625 gives size 675, so left = (1080-675)/2 = 202
        // and top = (1920-675)/2 = 622.
        int size = (int) (Math.min(width, height) * frameRatio);
        // An explicit width or height is used only if it is positive and fits inside the view.
        int fw = frameWidth > 0 && frameWidth <= width ? (int) frameWidth : size;
        int fh = frameHeight > 0 && frameHeight <= height ? (int) frameHeight : size;
        int left = (width - fw) / 2;
        int top = (height - fh) / 2;
        switch (frameGravity) {
            case GRAVITY_LEFT:
                left = 0;
                break;
            case GRAVITY_TOP:
                top = 0;
                break;
            case GRAVITY_RIGHT:
                left = width - fw;
                break;
            case GRAVITY_BOTTOM:
                top = height - fh;
                break;
            default:
                break;
        }
        // Example: framePaddingTop 100 px and framePaddingBottom 0 move the frame down 100 px.
        // Nothing clamps the result to the view.
        left += (int) (framePaddingLeft - framePaddingRight);
        top += (int) (framePaddingTop - framePaddingBottom);
        frame.set(left, top, left + fw, top + fh);
        // A new frame always restarts the sweep at its top edge.
        scannerStart = frame.top;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth();
        int height = getHeight();
        // Before layout there is nothing to draw and no frame to compute.
        if (width <= 0 || height <= 0) {
            return;
        }
        // Covers a draw that arrives before onSizeChanged has set a non-empty frame.
        if (frame.isEmpty()) {
            computeFrame(width, height);
        }

        // 遮罩
        paint.setShader(null);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(maskColor);
        // The bands above and below span the full width, and the side strips cover only frame.top
        // to frame.bottom, so no area is painted twice.
        canvas.drawRect(0, 0, width, frame.top, paint);
        canvas.drawRect(0, frame.top, frame.left, frame.bottom, paint);
        canvas.drawRect(frame.right, frame.top, width, frame.bottom, paint);
        canvas.drawRect(0, frame.bottom, width, height, paint);

        // 边框
        paint.setColor(frameColor);
        // Border lines are drawn inward from the frame edges, frameLineWidth thick.
        canvas.drawRect(frame.left, frame.top, frame.right, frame.top + frameLineWidth, paint);
        canvas.drawRect(frame.left, frame.top, frame.left + frameLineWidth, frame.bottom, paint);
        canvas.drawRect(frame.right - frameLineWidth, frame.top, frame.right, frame.bottom, paint);
        canvas.drawRect(frame.left, frame.bottom - frameLineWidth, frame.right, frame.bottom, paint);

        // 四角
        paint.setColor(cornerColor);
        float cw = cornerRectWidth;
        float ch = cornerRectHeight;
        // Each corner is two overlapping rectangles forming an L, one vertical (cw by ch) and one
        // horizontal (ch by cw); with defaults that is 4dp by 16dp.
        canvas.drawRect(frame.left, frame.top, frame.left + cw, frame.top + ch, paint);
        canvas.drawRect(frame.left, frame.top, frame.left + ch, frame.top + cw, paint);
        canvas.drawRect(frame.right - cw, frame.top, frame.right, frame.top + ch, paint);
        canvas.drawRect(frame.right - ch, frame.top, frame.right, frame.top + cw, paint);
        canvas.drawRect(frame.left, frame.bottom - ch, frame.left + cw, frame.bottom, paint);
        canvas.drawRect(frame.left, frame.bottom - cw, frame.left + ch, frame.bottom, paint);
        canvas.drawRect(frame.right - cw, frame.bottom - ch, frame.right, frame.bottom, paint);
        canvas.drawRect(frame.right - ch, frame.bottom - cw, frame.right, frame.bottom, paint);

        // 提示文字
        drawLabel(canvas, width);

        // 激光线
        if (laserStyle == LASER_LINE) {
            drawLaserLine(canvas);
        } else if (laserStyle == LASER_GRID) {
            drawLaserGrid(canvas);
        }
        // The position advances after drawing and wraps. With 2dp at density 3 (6 px) and a 675 px
        // frame, a sweep takes 113 steps, about 2.3 s at 20 ms each.
        if (laserStyle != LASER_NONE) {
            scannerStart += scannerLineMoveDistance;
            if (scannerStart >= frame.bottom) {
                scannerStart = frame.top;
            }
            // Each frame schedules the next, so the loop runs as long as the view keeps being
            // drawn with a laser style set.
            postInvalidateDelayed(scannerAnimationDelay, frame.left, frame.top, frame.right, frame.bottom);
        }
    }

    private void drawLaserLine(Canvas canvas) {
        // The trail is clamped to frame.top, so it never paints above the frame near the start of
        // a sweep.
        float top = Math.max(scannerStart - scannerLineHeight, frame.top);
        // The gradient runs from laserColor with its alpha cleared to full laserColor, giving a
        // tail that fades upward. The +1 keeps the gradient span non-zero when top equals
        // scannerStart.
        paint.setShader(new LinearGradient(0, top, 0, scannerStart + 1,
                laserColor & 0x00FFFFFF, laserColor, Shader.TileMode.CLAMP));
        // Inset by frameLineWidth so the laser stays inside the border; at the sweep start the
        // rect has zero height.
        canvas.drawRect(frame.left + frameLineWidth, top, frame.right - frameLineWidth, scannerStart, paint);
        paint.setShader(null);
    }

    private void drawLaserGrid(Canvas canvas) {
        float top = Math.max(scannerStart - gridHeight, frame.top);
        // Stroke style is needed for drawLine and is switched back to FILL at the end, because
        // onDraw's mask and border fills rely on it.
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(dp2px(1));
        paint.setShader(new LinearGradient(0, top, 0, scannerStart + 1,
                laserColor & 0x00FFFFFF, laserColor, Shader.TileMode.CLAMP));
        // Example: a 675 px frame with 20 columns gives 33.75 px cells. That draws 21 vertical
        // lines including both edges, and horizontal lines at the same spacing so the cells are
        // square.
        float cellWidth = frame.width() / (float) gridColumn;
        for (int i = 0; i <= gridColumn; i++) {
            float x = frame.left + i * cellWidth;
            canvas.drawLine(x, top, x, scannerStart, paint);
        }
        // Horizontal lines step upward from the leading edge until they pass the trail top.
        for (float y = scannerStart; y >= top; y -= cellWidth) {
            canvas.drawLine(frame.left, y, frame.right, y, paint);
        }
        paint.setShader(null);
        paint.setStyle(Paint.Style.FILL);
    }

    private void drawLabel(Canvas canvas, int width) {
        // A null or empty label draws nothing.
        if (TextUtils.isEmpty(labelText)) {
            return;
        }
        textPaint.setColor(labelTextColor);
        textPaint.setTextSize(labelTextSize);
        int textWidth = labelTextWidth > 0 ? (int) labelTextWidth : width;
        // Lines are centered within textWidth, and x then centers that block in the view.
        StaticLayout layout = new StaticLayout(labelText, textPaint, textWidth,
                Layout.Alignment.ALIGN_CENTER, 1.0f, 0.0f, true);
        float x = (width - textWidth) / 2f;
        // Above the frame, the text block's bottom sits labelTextPadding over frame.top. Below it,
        // the block's top sits labelTextPadding under frame.bottom.
        float y = labelTextLocation == LABEL_TOP
                ? frame.top - labelTextPadding - layout.getHeight()
                : frame.bottom + labelTextPadding;
        // StaticLayout draws at the origin, so the canvas is translated and restored around it.
        canvas.save();
        canvas.translate(x, y);
        layout.draw(canvas);
        canvas.restore();
    }
}
