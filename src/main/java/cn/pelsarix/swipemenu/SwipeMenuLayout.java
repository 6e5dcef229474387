/*
 * Reveals the menu by scrolling this view group's own content horizontally, with scrollX held
 * between 0 (shut) and menuWidth (fully open); the children themselves never move. onMeasure
 * computes menuWidth, and onLayout, the touch handlers and the open and close helpers all read it
 * as the scroll limit. Touches flow from onInterceptTouchEvent, which decides whether to take the
 * gesture from the children, into onTouchEvent, which tracks the drag and on release calls
 * smoothOpen or smoothClose. Both of those go through animateScrollTo. A static field shared by
 * every instance records the row currently open, so a touch on another row shuts it.
 */
package cn.pelsarix.swipemenu;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewParent;

/**
 * Swipe-to-reveal row. The first child is the content and fills the width; the other children
 * (the menu, e.g. a delete button) are laid out in a row to the right of it. Dragging left
 * slides the menu in, dragging right slides it out; on release the row settles open when more
 * than half the menu (or a fling to the left) is showing, shut otherwise. Only one row is open at
 * a time. While open, a tap on the content only shuts the menu.
 */
public class SwipeMenuLayout extends ViewGroup {

    /**
     * Shared by all instances: the row last opened through smoothOpen. It is cleared when that row
     * closes or detaches, and a down event on any other row closes it.
     */
    private static SwipeMenuLayout sOpenLayout;

    private boolean isEnableSwipe = true;
    /**
     * Set to the target state as soon as an open or close starts, not when the glide finishes;
     * onLayout scrolls to match it.
     */
    private boolean isMenuOpen;
    /**
     * Sum of the measured widths of the visible children after the first, recomputed on every
     * measure; also the largest allowed scrollX.
     */
    private int menuWidth;

    /**
     * Pixels a finger must travel horizontally before the gesture counts as a drag. This and the
     * two fling limits below come from ViewConfiguration, scaled for the display.
     */
    private final int touchSlop;
    private final int minFlingVelocity;
    private final int maxFlingVelocity;
    /**
     * Where the current gesture went down, used to measure total travel against touchSlop.
     */
    private float downX;
    private float downY;
    /**
     * Finger x at the previous drag step; each move scrolls by the change since then.
     */
    private float lastX;
    private boolean isDragging;
    /**
     * Set when a down lands on the content of an open row, so that the release shuts the menu
     * instead of passing the tap through.
     */
    private boolean isTapToClose;
    /**
     * Created on the first event this view handles itself and recycled in endTouch, so one tracker
     * spans at most one gesture.
     */
    private VelocityTracker velocityTracker;
    /**
     * The running glide, if any. It is cancelled before any new glide or drag, so two sources
     * never write scrollX at once.
     */
    private ValueAnimator scrollAnimator;

    public SwipeMenuLayout(Context context) {
        this(context, null);
    }

    public SwipeMenuLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwipeMenuLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        ViewConfiguration configuration = ViewConfiguration.get(context);
        touchSlop = configuration.getScaledTouchSlop();
        minFlingVelocity = configuration.getScaledMinimumFlingVelocity();
        maxFlingVelocity = configuration.getScaledMaximumFlingVelocity();
    }

    /**
     * 是否可以侧滑; any call also shuts the menu at once (rows are rebound shut).
     */
    public void setEnableSwipe(boolean enableSwipe) {
        // When false, onInterceptTouchEvent never takes a gesture and onTouchEvent hands every
        // event to the base View handling.
        isEnableSwipe = enableSwipe;
        quickClose();
    }

    public boolean isEnableSwipe() {
        return isEnableSwipe;
    }

    /**
     * true when the menu is open, or settling open.
     */
    public boolean isMenuOpen() {
        return isMenuOpen;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Two passes. The first learns the content width, the menu width and the tallest child;
        // the second re-measures every child at exact sizes so all share the row height.
        int count = getChildCount();
        int maxHeight = 0;
        int contentWidth = 0;
        menuWidth = 0;
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            // Position, not visibility, picks the content: if child 0 is GONE, every later visible
            // child is still treated as menu.
            if (i == 0) {
                // The content takes the full width of this layout.
                measureChild(child, widthMeasureSpec, heightMeasureSpec);
                contentWidth = child.getMeasuredWidth();
            } else {
                // Menu items get an unspecified width so each takes its natural width; for
                // example, buttons measuring 80 and 60 give menuWidth 140.
                measureChild(child, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), heightMeasureSpec);
                menuWidth += child.getMeasuredWidth();
            }
            maxHeight = Math.max(maxHeight, child.getMeasuredHeight());
        }
        // Only the content width counts toward this view's own width; the menu lies beyond the
        // right edge until it is scrolled in.
        int width = resolveSize(contentWidth + getPaddingLeft() + getPaddingRight(), widthMeasureSpec);
        int height = resolveSize(maxHeight + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(width, height);

        // Content fills the width; the menu children fill the height of the row.
        int innerHeight = height - getPaddingTop() - getPaddingBottom();
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            // Example: with width 400 and padding 10 on each side, the content is measured at
            // exactly 380, while a menu child keeps the width found in the first pass.
            int childWidth = i == 0 ? width - getPaddingLeft() - getPaddingRight() : child.getMeasuredWidth();
            child.measure(MeasureSpec.makeMeasureSpec(childWidth, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(innerHeight, MeasureSpec.EXACTLY));
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Children are placed side by side from the left padding. With content 380 wide at left
        // 10, menu items of 80 and 60 span 390 to 470 and 470 to 530, outside the view until
        // scrollX reaches 140.
        int left = getPaddingLeft();
        int top = getPaddingTop();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
            left += child.getMeasuredWidth();
        }
        // Keep the open or shut position across layouts, unless a drag or a glide is moving it.
        if (!isDragging && (scrollAnimator == null || !scrollAnimator.isRunning())) {
            scrollTo(isMenuOpen ? menuWidth : 0, 0);
        }
    }

    /**
     * Returns true only to take the gesture from the children: on a down over the content of an
     * open row, or on a move that passes touchSlop and is more horizontal than vertical. After
     * that, the rest of the gesture goes to onTouchEvent.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!isEnableSwipe) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                lastX = downX;
                isDragging = false;
                isTapToClose = false;
                // Starts closing the other open row before this row does its own handling, which
                // keeps at most one row open at a time.
                if (sOpenLayout != null && sOpenLayout != this) {
                    sOpenLayout.smoothClose();
                }
                // ev.getX() is relative to this view's left edge, not to the scrolled content.
                // With width 400 and menuWidth 140, any x below 260 falls on the visible part of
                // the content.
                if (isMenuOpen && ev.getX() < getWidth() - menuWidth) {
                    // A touch on the content of an open row only shuts the menu.
                    isTapToClose = true;
                    return true;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = ev.getX() - downX;
                float dy = ev.getY() - downY;
                // Example with touchSlop 8: a move of dx -12, dy 5 starts a drag, but dx -12, dy
                // 15 does not, which leaves mostly vertical gestures to the children and the
                // parent.
                if (Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(dy)) {
                    startDrag(ev);
                    return true;
                }
                break;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!isEnableSwipe) {
            return super.onTouchEvent(ev);
        }
        // Created lazily, so the tracker starts with whichever event of the gesture first reaches
        // this method.
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(ev);
        switch (ev.getActionMasked()) {
            // Returning true on down keeps later events of the gesture coming here when no child
            // took the down. isTapToClose is left as onInterceptTouchEvent set it.
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                lastX = downX;
                return true;
            case MotionEvent.ACTION_MOVE:
                // When the down reached this view without a child taking it, ViewGroup does not
                // consult onInterceptTouchEvent for later moves, so the slop test is repeated
                // here.
                if (!isDragging) {
                    float dx = ev.getX() - downX;
                    if (Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(ev.getY() - downY)) {
                        startDrag(ev);
                    }
                }
                if (isDragging) {
                    // Moving the finger left lowers x and raises scrollX. For example, scrollX 30
                    // with lastX 200 and x 180 gives 50, which is then clamped to 0..menuWidth.
                    int scrollX = (int) (getScrollX() + lastX - ev.getX());
                    scrollTo(Math.max(0, Math.min(scrollX, menuWidth)), 0);
                    lastX = ev.getX();
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (isDragging) {
                    // Velocity in pixels per second, capped at maxFlingVelocity; a negative value
                    // means the finger moved left.
                    velocityTracker.computeCurrentVelocity(1000, maxFlingVelocity);
                    float vx = velocityTracker.getXVelocity();
                    // A fling decides the result only above four times the minimum fling speed,
                    // e.g. 200 px/s when that minimum is 50. Slower releases settle by position:
                    // with menuWidth 140, scrollX 80 opens (80 > 70) and scrollX 70 closes.
                    if (vx < -minFlingVelocity * 4) {
                        smoothOpen();
                    } else if (vx > minFlingVelocity * 4) {
                        smoothClose();
                    } else if (getScrollX() > menuWidth / 2) {
                        smoothOpen();
                    } else {
                        smoothClose();
                    }
                } else if (isTapToClose) {
                    smoothClose();
                }
                endTouch();
                return true;
            case MotionEvent.ACTION_CANCEL:
                // A cancelled drag or close-tap settles by position alone; no release velocity is
                // used.
                if (isDragging || isTapToClose) {
                    if (getScrollX() > menuWidth / 2) {
                        smoothOpen();
                    } else {
                        smoothClose();
                    }
                }
                endTouch();
                return true;
        }
        return super.onTouchEvent(ev);
    }

    /**
     * Marks the drag and resets lastX so the slop distance already travelled is not applied as a
     * jump. It also stops any glide and asks ancestors, such as a scrolling list, not to intercept
     * while the drag lasts.
     */
    private void startDrag(MotionEvent ev) {
        isDragging = true;
        isTapToClose = false;
        lastX = ev.getX();
        cancelAnimator();
        ViewParent parent = getParent();
        if (parent != null) {
            parent.requestDisallowInterceptTouchEvent(true);
        }
    }

    /**
     * Shared end of every gesture on up and cancel: clears the flags, recycles the tracker and
     * lets ancestors intercept again. It leaves the scroll and open state to the helpers called
     * just before it.
     */
    private void endTouch() {
        isDragging = false;
        isTapToClose = false;
        if (velocityTracker != null) {
            velocityTracker.recycle();
            velocityTracker = null;
        }
        ViewParent parent = getParent();
        if (parent != null) {
            parent.requestDisallowInterceptTouchEvent(false);
        }
    }

    /**
     * Records this row as the open one before animating, so isMenuOpen and sOpenLayout already
     * hold the target state during the glide.
     */
    private void smoothOpen() {
        isMenuOpen = true;
        sOpenLayout = this;
        animateScrollTo(menuWidth);
    }

    /**
     * Clears sOpenLayout only when it points at this row, so closing a row that is already shut
     * never drops a different open row.
     */
    private void smoothClose() {
        isMenuOpen = false;
        if (sOpenLayout == this) {
            sOpenLayout = null;
        }
        animateScrollTo(0);
    }

    /**
     * Reaches the same end state as smoothClose but stops any glide and jumps straight to scrollX
     * 0, with no animation.
     */
    private void quickClose() {
        cancelAnimator();
        isMenuOpen = false;
        if (sOpenLayout == this) {
            sOpenLayout = null;
        }
        scrollTo(0, 0);
    }

    /**
     * Jumps instead of animating when the scroll is already at x or the view is not attached to a
     * window. Otherwise it glides from the current scrollX to x over 200 ms, calling scrollTo on
     * each frame.
     */
    private void animateScrollTo(int x) {
        cancelAnimator();
        if (getScrollX() == x || !isAttachedToWindow()) {
            scrollTo(x, 0);
            return;
        }
        scrollAnimator = ValueAnimator.ofInt(getScrollX(), x);
        scrollAnimator.setDuration(200);
        scrollAnimator.addUpdateListener(animation -> scrollTo((int) animation.getAnimatedValue(), 0));
        scrollAnimator.start();
    }

    /**
     * Dropping the reference after cancelling lets onLayout see that no glide is running.
     */
    private void cancelAnimator() {
        if (scrollAnimator != null) {
            scrollAnimator.cancel();
            scrollAnimator = null;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (sOpenLayout == this) {
            sOpenLayout = null;
        }
        quickClose();
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return new MarginLayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams;
    }
}
