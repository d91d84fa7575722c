// Replacement for AndroidSwipeLayout (com.daimajia.swipe): a FrameLayout whose last child (the surface) slides
// sideways to uncover the first child (the bottom view, e.g. delete buttons). Horizontal drags open or close it;
// close() does it in code; listeners hear each step.
package com.daimajia.swipe;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public class SwipeLayout extends FrameLayout {

    public enum Status {
        Middle, Open, Close
    }

    public interface SwipeListener {
        void onStartOpen(SwipeLayout layout);

        void onOpen(SwipeLayout layout);

        void onStartClose(SwipeLayout layout);

        void onClose(SwipeLayout layout);

        void onUpdate(SwipeLayout layout, int leftOffset, int topOffset);

        void onHandRelease(SwipeLayout layout, float xvel, float yvel);
    }

    private final List<SwipeListener> mSwipeListeners = new ArrayList<>();
    private boolean mSwipeEnabled = true;
    /** Horizontal shift of the surface: 0 closed, +-bottom width open. */
    private int mOffset = 0;

    private final int mTouchSlop;
    private float mDownX;
    private float mDownY;
    private int mDownOffset;
    private boolean mDragging = false;
    private VelocityTracker mVelocityTracker;

    public SwipeLayout(Context context) {
        this(context, null);
    }

    public SwipeLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwipeLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void addSwipeListener(SwipeListener l) {
        mSwipeListeners.add(l);
    }

    public void removeAllSwipeListener() {
        mSwipeListeners.clear();
    }

    public void setSwipeEnabled(boolean enabled) {
        mSwipeEnabled = enabled;
    }

    public View getSurfaceView() {
        return getChildCount() == 0 ? null : getChildAt(getChildCount() - 1);
    }

    public View getBottomView() {
        return getChildCount() < 2 ? null : getChildAt(0);
    }

    public Status getOpenStatus() {
        if (mOffset == 0) {
            return Status.Close;
        }
        return Math.abs(mOffset) >= openDistance() && openDistance() > 0 ? Status.Open : Status.Middle;
    }

    /**
     * Puts the surface back over the bottom view.
     */
    public void close() {
        moveTo(0, true);
    }

    /** The bottom view sits on the left when its layout_gravity says so, else on the right. */
    private boolean bottomOnLeft() {
        View bottom = getBottomView();
        if (bottom == null || !(bottom.getLayoutParams() instanceof LayoutParams)) {
            return false;
        }
        int gravity = Gravity.getAbsoluteGravity(((LayoutParams) bottom.getLayoutParams()).gravity, getLayoutDirection());
        return (gravity & Gravity.HORIZONTAL_GRAVITY_MASK) == Gravity.LEFT;
    }

    private int openDistance() {
        View bottom = getBottomView();
        return bottom == null ? 0 : bottom.getMeasuredWidth();
    }

    private int openTarget() {
        return bottomOnLeft() ? openDistance() : -openDistance();
    }

    /**
     * Moves the surface to offset and tells the listeners; with settle, the move ends in the
     * open or closed state and onOpen/onClose are sent.
     */
    private void moveTo(int offset, boolean settle) {
        Status before = getOpenStatus();
        if (offset != mOffset) {
            if (before == Status.Close && offset != 0) {
                for (SwipeListener l : new ArrayList<>(mSwipeListeners)) {
                    l.onStartOpen(this);
                }
            } else if (before == Status.Open && offset != openTarget()) {
                for (SwipeListener l : new ArrayList<>(mSwipeListeners)) {
                    l.onStartClose(this);
                }
            }
            mOffset = offset;
            applyOffset();
            View surface = getSurfaceView();
            for (SwipeListener l : new ArrayList<>(mSwipeListeners)) {
                l.onUpdate(this, surface == null ? 0 : surface.getLeft(), surface == null ? 0 : surface.getTop());
            }
        }
        if (settle) {
            Status after = getOpenStatus();
            if (after != before) {
                if (after == Status.Open) {
                    for (SwipeListener l : new ArrayList<>(mSwipeListeners)) {
                        l.onOpen(this);
                    }
                } else if (after == Status.Close && before != Status.Close) {
                    for (SwipeListener l : new ArrayList<>(mSwipeListeners)) {
                        l.onClose(this);
                    }
                }
            }
        }
    }

    private void applyOffset() {
        View surface = getSurfaceView();
        View bottom = getBottomView();
        if (surface == null) {
            return;
        }
        surface.offsetLeftAndRight(getPaddingLeft() + mOffset - surface.getLeft());
        if (bottom != null) {
            // Hidden while covered, so taps on a closed row never reach the buttons under it.
            bottom.setVisibility(mOffset == 0 ? INVISIBLE : VISIBLE);
        }
        invalidate();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        View bottomView = getBottomView();
        if (bottomView != null) {
            int w = bottomView.getMeasuredWidth();
            int h = bottomView.getMeasuredHeight();
            int t = bottomView.getTop();
            if (bottomOnLeft()) {
                bottomView.layout(getPaddingLeft(), t, getPaddingLeft() + w, t + h);
            } else {
                int r = right - left - getPaddingRight();
                bottomView.layout(r - w, t, r, t + h);
            }
        }
        if (mOffset != 0) {
            // Keep an open row open at its (possibly new) width.
            mOffset = openTarget() != 0 && Math.abs(mOffset) > openDistance() ? openTarget() : mOffset;
        }
        applyOffset();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!mSwipeEnabled || getBottomView() == null) {
            return super.onInterceptTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                startGesture(ev);
                break;
            case MotionEvent.ACTION_MOVE:
                if (!mDragging && isHorizontalDrag(ev)) {
                    beginDrag();
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (!mDragging && getOpenStatus() == Status.Open && isOnSurface(ev)) {
                    // A tap on the surface of an open row closes it.
                    close();
                    return true;
                }
                mDragging = false;
                break;
            default:
                break;
        }
        trackVelocity(ev);
        return mDragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!mSwipeEnabled || getBottomView() == null) {
            return super.onTouchEvent(ev);
        }
        trackVelocity(ev);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                startGesture(ev);
                super.onTouchEvent(ev);
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!mDragging && isHorizontalDrag(ev)) {
                    beginDrag();
                    MotionEvent cancel = MotionEvent.obtain(ev);
                    cancel.setAction(MotionEvent.ACTION_CANCEL);
                    super.onTouchEvent(cancel);
                    cancel.recycle();
                }
                if (mDragging) {
                    int target = mDownOffset + (int) (ev.getX() - mDownX);
                    int limit = openTarget();
                    target = limit < 0 ? Math.max(limit, Math.min(0, target)) : Math.min(limit, Math.max(0, target));
                    moveTo(target, false);
                    return true;
                }
                return super.onTouchEvent(ev);
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mDragging) {
                    mDragging = false;
                    float xvel = 0;
                    float yvel = 0;
                    if (mVelocityTracker != null) {
                        mVelocityTracker.computeCurrentVelocity(1000);
                        xvel = mVelocityTracker.getXVelocity();
                        yvel = mVelocityTracker.getYVelocity();
                    }
                    for (SwipeListener l : new ArrayList<>(mSwipeListeners)) {
                        l.onHandRelease(this, xvel, yvel);
                    }
                    boolean open = Math.abs(mOffset) > openDistance() / 2;
                    moveTo(open ? openTarget() : 0, true);
                    releaseVelocity();
                    return true;
                }
                releaseVelocity();
                return super.onTouchEvent(ev);
            default:
                return super.onTouchEvent(ev);
        }
    }

    private void startGesture(MotionEvent ev) {
        mDownX = ev.getX();
        mDownY = ev.getY();
        mDownOffset = mOffset;
        mDragging = false;
    }

    private boolean isHorizontalDrag(MotionEvent ev) {
        float dx = Math.abs(ev.getX() - mDownX);
        float dy = Math.abs(ev.getY() - mDownY);
        return dx > mTouchSlop && dx > dy;
    }

    private void beginDrag() {
        mDragging = true;
        if (getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
    }

    private boolean isOnSurface(MotionEvent ev) {
        View surface = getSurfaceView();
        return surface != null && ev.getX() >= surface.getLeft() && ev.getX() < surface.getRight()
                && Math.abs(ev.getX() - mDownX) <= mTouchSlop;
    }

    private void trackVelocity(MotionEvent ev) {
        if (mVelocityTracker == null) {
            mVelocityTracker = VelocityTracker.obtain();
        }
        mVelocityTracker.addMovement(ev);
    }

    private void releaseVelocity() {
        if (mVelocityTracker != null) {
            mVelocityTracker.recycle();
            mVelocityTracker = null;
        }
    }
}
