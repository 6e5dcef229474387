/*
 * Renders a vertical list of strings as a wheel whose middle row marks the selection, and turns
 * touch drags, flings and taps into a selection. scrollOffset is the one shared position: touch
 * moves change it directly, selectIndex animates it to a row multiple, and onDraw lays out every
 * visible row from it. Row height is the content height divided by the row count, so size changes,
 * setSeletion and detach re-derive scrollOffset from selectedIndex. The selection is fixed on
 * finger release, before the snap glide runs, and the listener hears only changes made by touch.
 */
package com.ixreza.treeow_home.common.utils.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewParent;
import android.view.animation.DecelerateInterpolator;

import androidx.core.content.ContextCompat;

import com.ixreza.treeow_home.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 滚轮选择器
 * <p>
 * Shows textDisplayItemCount rows (odd, 5 by default) with the selected item in the middle row.
 * Dragging scrolls the list; on release (with fling) it snaps to the nearest row, that row
 * becomes the selection at once and, if it changed, OnWheelViewListener.onSelected is called.
 * setItems resets the selection to index 0; setSeletion selects from code without calling the
 * listener. The item equal to setDefaultData's first argument is shown with the second argument
 * appended, while getSelectedItem and the listener always give the plain item.
 * Attributes: R.styleable.WheelViewLayout.
 */
public class WheelView extends View {

    /**
     * The view's own copy of the data: setItems copies into it and getItems hands out a new list,
     * so outside lists never change what is drawn.
     */
    private final List<String> items = new ArrayList<>();
    /**
     * 0, or a valid index while items is non-empty; every write is 0 or clamped to items.size() -
     * 1.
     */
    private int selectedIndex = 0;
    private String defaultItem;
    private String defaultSuffix;
    private OnWheelViewListener onWheelViewListener;

    /**
     * Made odd and at least 1 in the constructor, so one row sits exactly in the middle.
     */
    private int displayItemCount;
    private int selectColor;
    private float selectSize;
    private int unSelectColor;
    private float unSelectSize;

    /**
     * Scroll position in px: item i is in the middle row when scrollOffset == i * itemHeight.
     */
    private float scrollOffset = 0;
    /**
     * lastY is the previous move's y for incremental scrolling, downY the press y for the slop
     * test; isDragging turns true once movement exceeds touchSlop.
     */
    private float lastY;
    private float downY;
    private boolean isDragging;
    private VelocityTracker velocityTracker;
    private ValueAnimator snapAnimator;
    private final int touchSlop;
    private final int maxFlingVelocity;

    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WheelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.WheelViewLayout);
        displayItemCount = typedArray.getInt(R.styleable.WheelViewLayout_textDisplayItemCount, 5);
        selectColor = typedArray.getColor(R.styleable.WheelViewLayout_textSelectColor,
                ContextCompat.getColor(context, R.color.color333333));
        selectSize = typedArray.getDimension(R.styleable.WheelViewLayout_textSelectSize, sp2px(18));
        unSelectColor = typedArray.getColor(R.styleable.WheelViewLayout_textUnSelectColor,
                ContextCompat.getColor(context, R.color.color999999));
        unSelectSize = typedArray.getDimension(R.styleable.WheelViewLayout_textUnSelectSize, sp2px(15));
        typedArray.recycle();
        // Counts below 1 become 1 and even counts go up by one, e.g. 4 becomes 5, so a middle row
        // exists.
        if (displayItemCount < 1) {
            displayItemCount = 1;
        }
        if (displayItemCount % 2 == 0) {
            displayItemCount++;
        }
        ViewConfiguration configuration = ViewConfiguration.get(context);
        touchSlop = configuration.getScaledTouchSlop();
        maxFlingVelocity = configuration.getScaledMaximumFlingVelocity();
        textPaint.setTextAlign(Paint.Align.CENTER);
        linePaint.setStrokeWidth(Math.max(1, sp2px(0.5f)));
        linePaint.setColor(ContextCompat.getColor(context, R.color.colorDDDDDD));
    }

    private float sp2px(float sp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, getResources().getDisplayMetrics());
    }

    /**
     * 设置数据 (the selection goes back to index 0)
     */
    public void setItems(List<String> list) {
        // A running snap would keep writing scrollOffset for the old list, so it is stopped before
        // the reset.
        stopSnap();
        items.clear();
        if (list != null) {
            items.addAll(list);
        }
        selectedIndex = 0;
        scrollOffset = 0;
        invalidate();
    }

    /**
     * 默认项: the item equal to defaultItem is shown as defaultItem + suffix.
     */
    public void setDefaultData(String defaultItem, String suffix) {
        this.defaultItem = defaultItem;
        this.defaultSuffix = suffix;
        invalidate();
    }

    /**
     * 选中某项 (no listener call)
     */
    public void setSeletion(int index) {
        stopSnap();
        if (items.isEmpty()) {
            selectedIndex = 0;
        } else {
            selectedIndex = Math.max(0, Math.min(index, items.size() - 1));
        }
        // Before layout the row height is only an estimate; onSizeChanged recomputes this offset
        // with the real row height.
        scrollOffset = selectedIndex * getItemHeight();
        invalidate();
    }

    public int getSeletedIndex() {
        return selectedIndex;
    }

    /**
     * 选中项 (the plain item, without the default suffix); "" while there are no items.
     */
    public String getSelectedItem() {
        if (items.isEmpty()) {
            return "";
        }
        return items.get(selectedIndex);
    }

    public List<String> getItems() {
        return new ArrayList<>(items);
    }

    public void setOnWheelViewListener(OnWheelViewListener onWheelViewListener) {
        this.onWheelViewListener = onWheelViewListener;
    }

    /**
     * A 250 px content height with 5 rows gives 50 px rows. Before layout (height 0) a row is
     * estimated as 2.2 times the larger text size.
     */
    private float getItemHeight() {
        int contentHeight = getHeight() - getPaddingTop() - getPaddingBottom();
        if (contentHeight > 0) {
            return contentHeight / (float) displayItemCount;
        }
        return Math.max(selectSize, unSelectSize) * 2.2f;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        if (heightMode != MeasureSpec.EXACTLY) {
            // Uses the same row estimate, so 18 sp text at density 2 with 5 rows asks for ceil(36
            // * 2.2 * 5) = 396 px plus padding.
            int height = (int) Math.ceil(Math.max(selectSize, unSelectSize) * 2.2f * displayItemCount)
                    + getPaddingTop() + getPaddingBottom();
            if (heightMode == MeasureSpec.AT_MOST) {
                height = Math.min(height, MeasureSpec.getSize(heightMeasureSpec));
            }
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Keep the selected row in the middle when the row height changes.
        stopSnap();
        scrollOffset = selectedIndex * getItemHeight();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false leaves the gesture unconsumed, so the wheel never scrolls while disabled
        // or empty.
        if (!isEnabled() || items.isEmpty()) {
            return false;
        }
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);
        ViewParent parent = getParent();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                stopSnap();
                downY = event.getY();
                lastY = downY;
                isDragging = false;
                if (parent != null) {
                    // Keeps a scrolling parent from taking over the gesture while the wheel is
                    // dragged; released again on ACTION_UP.
                    parent.requestDisallowInterceptTouchEvent(true);
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                float y = event.getY();
                if (!isDragging && Math.abs(y - downY) > touchSlop) {
                    isDragging = true;
                }
                if (isDragging) {
                    float itemHeight = getItemHeight();
                    // With 10 items of 50 px this is 450, so drags are held within -25..475.
                    float max = (items.size() - 1) * itemHeight;
                    // Moving the finger down (y growing) lowers the offset, bringing earlier items
                    // toward the middle.
                    scrollOffset -= y - lastY;
                    // A little overscroll past either end, never more than half a row.
                    scrollOffset = Math.max(-itemHeight / 2f, Math.min(scrollOffset, max + itemHeight / 2f));
                    invalidate();
                }
                lastY = y;
                return true;
            case MotionEvent.ACTION_UP:
                float itemHeight = getItemHeight();
                int target;
                if (isDragging) {
                    // Velocity in px per second, capped at the system maximum fling speed.
                    velocityTracker.computeCurrentVelocity(1000, maxFlingVelocity);
                    float velocityY = velocityTracker.getYVelocity();
                    // A fling travels about a fifth of a second further at its release speed.
                    float projected = scrollOffset - velocityY * 0.2f;
                    // With 50 px rows, offset 100 and an upward fling at -1000 px/s project to 100
                    // + 200 = 300, which is row 6 before clamping.
                    target = Math.round(projected / itemHeight);
                } else {
                    // A tap on a row above or below the middle selects that row.
                    float centerY = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
                    // With 50 px rows, offset 100 (row 2 selected) and centerY 125, a tap at y 25
                    // gives (100 + 25 - 125) / 50 = 0, the row two above the middle.
                    target = Math.round((scrollOffset + event.getY() - centerY) / itemHeight);
                }
                // Projections past either end settle on the first or last item.
                target = Math.max(0, Math.min(target, items.size() - 1));
                isDragging = false;
                releaseVelocityTracker();
                if (parent != null) {
                    parent.requestDisallowInterceptTouchEvent(false);
                }
                selectIndex(target);
                return true;
            case MotionEvent.ACTION_CANCEL:
                isDragging = false;
                releaseVelocityTracker();
                // A cancelled gesture settles on the row nearest the current offset, with no
                // fling.
                int nearest = Math.max(0, Math.min(Math.round(scrollOffset / getItemHeight()), items.size() - 1));
                selectIndex(nearest);
                return true;
        }
        return super.onTouchEvent(event);
    }

    private void releaseVelocityTracker() {
        if (velocityTracker != null) {
            velocityTracker.recycle();
            velocityTracker = null;
        }
    }

    /**
     * Selects index at once and lets the rows glide there.
     */
    private void selectIndex(int index) {
        // Compared before the assignment so the listener fires only when a different row is
        // chosen.
        boolean changed = index != selectedIndex;
        // The selection changes now, not when the glide ends, so getSelectedItem returns the new
        // item during the animation.
        selectedIndex = index;
        float target = index * getItemHeight();
        stopSnap();
        // An offset already on the row, or a detached view, skips the animation and sets the
        // offset at once.
        if (scrollOffset != target && isAttachedToWindow()) {
            snapAnimator = ValueAnimator.ofFloat(scrollOffset, target);
            snapAnimator.setDuration(200);
            snapAnimator.setInterpolator(new DecelerateInterpolator());
            snapAnimator.addUpdateListener(animation -> {
                scrollOffset = (float) animation.getAnimatedValue();
                invalidate();
            });
            snapAnimator.start();
        } else {
            scrollOffset = target;
            invalidate();
        }
        // Called once the glide has only started, with the plain item rather than the suffixed
        // display text.
        if (changed && onWheelViewListener != null) {
            onWheelViewListener.onSelected(selectedIndex, items.get(selectedIndex));
        }
    }

    private void stopSnap() {
        if (snapAnimator != null) {
            snapAnimator.cancel();
            snapAnimator = null;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stopSnap();
        // Stopping the snap can leave the offset mid-way, so it is reset to the selected row for
        // when the wheel is shown again.
        scrollOffset = selectedIndex * getItemHeight();
    }

    private String getShowText(String item) {
        // Only a non-empty defaultItem with a non-null suffix is decorated; otherwise the item is
        // shown plain.
        if (!TextUtils.isEmpty(defaultItem) && TextUtils.equals(item, defaultItem) && defaultSuffix != null) {
            return item + defaultSuffix;
        }
        return item;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (getWidth() <= 0 || getHeight() <= 0) {
            return;
        }
        float itemHeight = getItemHeight();
        float centerX = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f;
        float centerY = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;

        //选中框分割线
        canvas.drawLine(getPaddingLeft(), centerY - itemHeight / 2f, getWidth() - getPaddingRight(), centerY - itemHeight / 2f, linePaint);
        canvas.drawLine(getPaddingLeft(), centerY + itemHeight / 2f, getWidth() - getPaddingRight(), centerY + itemHeight / 2f, linePaint);

        if (items.isEmpty()) {
            return;
        }
        // For 5 rows half is 3: up to 3 rows above and below the middle are drawn, one more than
        // fit, so rows entering during a scroll are already painted.
        int half = displayItemCount / 2 + 1;
        int middle = Math.round(scrollOffset / itemHeight);
        for (int i = middle - half; i <= middle + half; i++) {
            if (i < 0 || i >= items.size()) {
                continue;
            }
            float distance = i * itemHeight - scrollOffset;
            float rowCenterY = centerY + distance;
            // ratio is 0 in the middle and reaches 1 one row away; a row 25 px off with 50 px rows
            // gets 0.5 and a text size halfway between the two sizes.
            float ratio = Math.min(Math.abs(distance) / itemHeight, 1f);
            textPaint.setTextSize(selectSize + (unSelectSize - selectSize) * ratio);
            // At exactly half a row away the ratio is 0.5, so the row already takes the unselected
            // color.
            textPaint.setColor(ratio < 0.5f ? selectColor : unSelectColor);
            Paint.FontMetrics fm = textPaint.getFontMetrics();
            // Subtracts the mean of ascent (negative) and descent so the text's vertical center
            // lands on rowCenterY.
            float baseline = rowCenterY - (fm.ascent + fm.descent) / 2f;
            canvas.drawText(getShowText(items.get(i)), centerX, baseline, textPaint);
        }
    }

    /**
     * Receives the new index and plain item after a touch-driven selection change.
     */
    public interface OnWheelViewListener {
        void onSelected(int selectedIndex, String item);
    }
}
