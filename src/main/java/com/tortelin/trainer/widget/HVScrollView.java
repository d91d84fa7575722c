/*
 * Scrolls a single child on both axes at once. The measure overrides free the child from the
 * view's size. Each scroll range is the child's size plus its margins minus the padded viewport.
 * Every movement, whether from a drag, a fling or a relayout, goes through the clamping scrollTo.
 * onInterceptTouchEvent decides when a move becomes a drag and takes it from the children.
 * onTouchEvent scrolls by the finger delta and records velocity. On release, fling hands the speed
 * to an OverScroller, which computeScroll steps once per frame.
 */
package com.tortelin.trainer.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.OverScroller;

/**
 * 可以同时横向和纵向滚动的 ScrollView。与 ScrollView 一样只放一个子 View，子 View 的宽高都不受
 * 本 View 大小的限制；拖动时两个方向同时滚动，松手后按速度惯性滑动。滚动位置始终限制在内容范围内。
 */
public class HVScrollView extends FrameLayout {

    /**
     * Runs the flings; computeScroll reads its current position each frame.
     */
    private final OverScroller mScroller;
    /**
     * Obtained lazily on the first touch event and recycled in endDrag, so it is null between
     * gestures.
     */
    private VelocityTracker mVelocityTracker;
    /**
     * System thresholds scaled for screen density: the slop is the distance a finger must move
     * before a drag starts, and the two velocities bound flings in pixels per second.
     */
    private final int mTouchSlop;
    private final int mMinimumVelocity;
    private final int mMaximumVelocity;

    /**
     * Set once movement passes the slop. Intercept and touch handling share it, so a drag started
     * in either one continues in the other.
     */
    private boolean mIsBeingDragged = false;
    private float mLastMotionX;
    private float mLastMotionY;
    /**
     * Pointer id, not index, of the finger being followed, or -1 when there is none. The index is
     * looked up on each event because indexes shift as fingers go down and up.
     */
    private int mActivePointerId = -1;

    public HVScrollView(Context context) {
        this(context, null);
    }

    public HVScrollView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HVScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mScroller = new OverScroller(context);
        setFocusable(true);
        // Descendants get focus first; this view takes focus only when none of them wants it.
        setDescendantFocusability(FOCUS_AFTER_DESCENDANTS);
        setWillNotDraw(false);
        ViewConfiguration configuration = ViewConfiguration.get(context);
        mTouchSlop = configuration.getScaledTouchSlop();
        mMinimumVelocity = configuration.getScaledMinimumFlingVelocity();
        mMaximumVelocity = configuration.getScaledMaximumFlingVelocity();
    }

    @Override
    public void addView(View child) {
        // Every addView overload checks first, so a second child throws before it is attached.
        checkSingleChild();
        super.addView(child);
    }

    @Override
    public void addView(View child, int index) {
        checkSingleChild();
        super.addView(child, index);
    }

    @Override
    public void addView(View child, ViewGroup.LayoutParams params) {
        checkSingleChild();
        super.addView(child, params);
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        checkSingleChild();
        super.addView(child, index, params);
    }

    private void checkSingleChild() {
        if (getChildCount() > 0) {
            throw new IllegalStateException("HVScrollView can host only one direct child");
        }
    }

    /**
     * 子 View 两个方向都不限制大小：布局中写了具体宽高时按该宽高，否则按内容大小
     */
    @Override
    protected void measureChild(View child, int parentWidthMeasureSpec, int parentHeightMeasureSpec) {
        // Both parent specs are ignored; only the child's own layout params decide its measure
        // specs.
        ViewGroup.LayoutParams lp = child.getLayoutParams();
        child.measure(getUnboundedSpec(lp.width), getUnboundedSpec(lp.height));
    }

    @Override
    protected void measureChildWithMargins(View child, int parentWidthMeasureSpec, int widthUsed,
                                           int parentHeightMeasureSpec, int heightUsed) {
        ViewGroup.LayoutParams lp = child.getLayoutParams();
        // Margins and the used width and height are also ignored here; margins only count in the
        // scroll-range math.
        child.measure(getUnboundedSpec(lp.width), getUnboundedSpec(lp.height));
    }

    private static int getUnboundedSpec(int size) {
        // A fixed size from the layout becomes EXACTLY. MATCH_PARENT (-1) and WRAP_CONTENT (-2)
        // both become UNSPECIFIED with size 0, so in either case the child measures to its
        // content.
        if (size >= 0) {
            return MeasureSpec.makeMeasureSpec(size, MeasureSpec.EXACTLY);
        }
        return MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // 内容变小后把滚动位置收回到范围内
        scrollTo(getScrollX(), getScrollY());
    }

    private int getScrollRangeX() {
        if (getChildCount() == 0) {
            return 0;
        }
        View child = getChildAt(0);
        MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
        int childWidth = child.getWidth() + lp.leftMargin + lp.rightMargin;
        // Example: a 1000px child with 10px margins on each side, in a 600px view with 20px
        // padding on each side, gives 1020-560=460. A child narrower than the viewport gives 0.
        return Math.max(0, childWidth - (getWidth() - getPaddingLeft() - getPaddingRight()));
    }

    private int getScrollRangeY() {
        if (getChildCount() == 0) {
            return 0;
        }
        View child = getChildAt(0);
        MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
        int childHeight = child.getHeight() + lp.topMargin + lp.bottomMargin;
        return Math.max(0, childHeight - (getHeight() - getPaddingTop() - getPaddingBottom()));
    }

    /**
     * 滚动位置限制在内容范围内；位置没有变化时不会回调 onScrollChanged
     */
    @Override
    public void scrollTo(int x, int y) {
        // Example: x=-30 becomes 0, and x=900 with a range of 460 becomes 460.
        int clampedX = Math.max(0, Math.min(x, getScrollRangeX()));
        int clampedY = Math.max(0, Math.min(y, getScrollRangeY()));
        if (clampedX != getScrollX() || clampedY != getScrollY()) {
            super.scrollTo(clampedX, clampedY);
        }
    }

    @Override
    public boolean canScrollHorizontally(int direction) {
        // A negative direction means toward the start (left or up); parents and nested views use
        // this to decide who scrolls.
        return direction < 0 ? getScrollX() > 0 : getScrollX() < getScrollRangeX();
    }

    @Override
    public boolean canScrollVertically(int direction) {
        return direction < 0 ? getScrollY() > 0 : getScrollY() < getScrollRangeY();
    }

    @Override
    protected int computeHorizontalScrollRange() {
        // Scroll-bar range is the child's right edge, which already includes the left padding and
        // left margin; with no child it is the padded inner width.
        return getChildCount() == 0 ? getWidth() - getPaddingLeft() - getPaddingRight() : getChildAt(0).getRight();
    }

    @Override
    protected int computeVerticalScrollRange() {
        // Same rule vertically: the child's bottom edge, or the padded inner height when there is
        // no child.
        return getChildCount() == 0 ? getHeight() - getPaddingTop() - getPaddingBottom() : getChildAt(0).getBottom();
    }

    @Override
    protected int computeHorizontalScrollOffset() {
        return Math.max(0, getScrollX());
    }

    @Override
    protected int computeVerticalScrollOffset() {
        return Math.max(0, getScrollY());
    }

    @Override
    public void computeScroll() {
        // True while a fling is running. Each frame moves to the scroller's position and schedules
        // the next frame until the scroller finishes.
        if (mScroller.computeScrollOffset()) {
            // The fling was bounded by the ranges, and scrollTo clamps again in case the content
            // changed size during the fling.
            scrollTo(mScroller.getCurrX(), mScroller.getCurrY());
            postInvalidateOnAnimation();
        }
    }

    /**
     * 按速度惯性滑动
     */
    public void fling(int velocityX, int velocityY) {
        if (getChildCount() == 0) {
            return;
        }
        // The fling's bounds are 0 and the current ranges, so the scroller stops at the edges with
        // no overscroll.
        mScroller.fling(getScrollX(), getScrollY(), velocityX, velocityY,
                0, getScrollRangeX(), 0, getScrollRangeY());
        postInvalidateOnAnimation();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        final int action = ev.getActionMasked();
        // Once a drag has started, every later move is claimed at once without checking the slop
        // again.
        if (action == MotionEvent.ACTION_MOVE && mIsBeingDragged) {
            return true;
        }
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                mLastMotionX = ev.getX();
                mLastMotionY = ev.getY();
                mActivePointerId = ev.getPointerId(0);
                // 惯性滑动中按下则直接接管
                mIsBeingDragged = !mScroller.isFinished();
                if (mIsBeingDragged) {
                    // Stopping the fling leaves the content where the finger caught it.
                    mScroller.abortAnimation();
                }
                break;
            case MotionEvent.ACTION_MOVE: {
                // The followed pointer can be missing from this event; the move is then ignored.
                int index = ev.findPointerIndex(mActivePointerId);
                if (index < 0) {
                    break;
                }
                float x = ev.getX(index);
                float y = ev.getY(index);
                float dx = Math.abs(x - mLastMotionX);
                float dy = Math.abs(y - mLastMotionY);
                // A move counts only on an axis that can actually scroll. For example, a 20px
                // sideways move in a view with no horizontal range does not start a drag, so a
                // parent can handle it.
                if ((dx > mTouchSlop && getScrollRangeX() > 0) || (dy > mTouchSlop && getScrollRangeY() > 0)) {
                    mIsBeingDragged = true;
                    // Resetting the last point makes the first delta in onTouchEvent start from
                    // here, so the slop distance does not show up as a jump.
                    mLastMotionX = x;
                    mLastMotionY = y;
                    if (getParent() != null) {
                        // Keeps ancestors such as a list from taking over the rest of this
                        // gesture.
                        getParent().requestDisallowInterceptTouchEvent(true);
                    }
                }
                break;
            }
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                mIsBeingDragged = false;
                mActivePointerId = -1;
                break;
            case MotionEvent.ACTION_POINTER_UP:
                onSecondaryPointerUp(ev);
                break;
            default:
                break;
        }
        // Returning true takes the event stream from the child, which then gets ACTION_CANCEL;
        // later events arrive in onTouchEvent.
        return mIsBeingDragged;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Every event is added, including those that arrive after interception, so the velocity
        // reflects the latest motion.
        if (mVelocityTracker == null) {
            mVelocityTracker = VelocityTracker.obtain();
        }
        mVelocityTracker.addMovement(ev);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (getChildCount() == 0) {
                    // With no child there is nothing to scroll, so the gesture is refused and left
                    // to the parent.
                    return false;
                }
                if (!mScroller.isFinished()) {
                    mScroller.abortAnimation();
                }
                mLastMotionX = ev.getX();
                mLastMotionY = ev.getY();
                mActivePointerId = ev.getPointerId(0);
                break;
            case MotionEvent.ACTION_MOVE: {
                int index = ev.findPointerIndex(mActivePointerId);
                if (index < 0) {
                    break;
                }
                float x = ev.getX(index);
                float y = ev.getY(index);
                // The delta is the previous position minus the current one. Example: a finger
                // moving from x=200 to x=180 gives deltaX 20 and raises scrollX by 20, so the
                // content follows the finger.
                int deltaX = (int) (mLastMotionX - x);
                int deltaY = (int) (mLastMotionY - y);
                // Unlike the intercept check, this test looks at the slop on either axis
                // regardless of scroll range; it covers touches that reached this view directly.
                if (!mIsBeingDragged && (Math.abs(deltaX) > mTouchSlop || Math.abs(deltaY) > mTouchSlop)) {
                    mIsBeingDragged = true;
                    if (getParent() != null) {
                        getParent().requestDisallowInterceptTouchEvent(true);
                    }
                }
                if (mIsBeingDragged) {
                    mLastMotionX = x;
                    mLastMotionY = y;
                    scrollBy(deltaX, deltaY);
                }
                break;
            }
            case MotionEvent.ACTION_UP:
                if (mIsBeingDragged) {
                    // 1000 gives pixels per second, capped at the system maximum.
                    mVelocityTracker.computeCurrentVelocity(1000, mMaximumVelocity);
                    int vx = (int) mVelocityTracker.getXVelocity(mActivePointerId);
                    int vy = (int) mVelocityTracker.getYVelocity(mActivePointerId);
                    if (Math.abs(vx) > mMinimumVelocity || Math.abs(vy) > mMinimumVelocity) {
                        // Velocities are negated because scrolling moves opposite to the finger; a
                        // fling starts if either axis exceeds the minimum.
                        fling(-vx, -vy);
                    }
                }
                endDrag();
                break;
            case MotionEvent.ACTION_CANCEL:
                endDrag();
                break;
            case MotionEvent.ACTION_POINTER_DOWN: {
                // A newly pressed finger becomes the one followed, and its position resets the
                // last point so the content does not jump.
                int index = ev.getActionIndex();
                mLastMotionX = ev.getX(index);
                mLastMotionY = ev.getY(index);
                mActivePointerId = ev.getPointerId(index);
                break;
            }
            case MotionEvent.ACTION_POINTER_UP:
                onSecondaryPointerUp(ev);
                break;
            default:
                break;
        }
        // Always consumes the event, so the rest of the gesture keeps arriving here.
        return true;
    }

    private void onSecondaryPointerUp(MotionEvent ev) {
        int pointerIndex = ev.getActionIndex();
        int pointerId = ev.getPointerId(pointerIndex);
        if (pointerId == mActivePointerId) {
            // 抬起的是当前手指，换另一根手指继续
            int newPointerIndex = pointerIndex == 0 ? 1 : 0;
            mLastMotionX = ev.getX(newPointerIndex);
            mLastMotionY = ev.getY(newPointerIndex);
            mActivePointerId = ev.getPointerId(newPointerIndex);
            if (mVelocityTracker != null) {
                // Clears samples from the previous finger so they do not mix into the new one's
                // velocity.
                mVelocityTracker.clear();
            }
        }
    }

    /**
     * Resets the drag state and recycles the tracker; the next touch obtains a new one.
     */
    private void endDrag() {
        mIsBeingDragged = false;
        mActivePointerId = -1;
        if (mVelocityTracker != null) {
            mVelocityTracker.recycle();
            mVelocityTracker = null;
        }
    }
}
