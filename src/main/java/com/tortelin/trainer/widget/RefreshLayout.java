/*
 * Adds load-more to a swipe-to-refresh layout. Touch events and every scroll change in the window
 * both call canLoad. canLoad needs a listener, no load or refresh in progress, an upward swipe in
 * the current gesture, and the inner list at its end. loadData then marks loading, clears the
 * swipe flag and calls the listener. setLoading(false) removes the ListView footer and resets the
 * gesture state. The inner list is found by searching the child tree and is cached until it leaves
 * its parent.
 */
package com.tortelin.trainer.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.tortelin.trainer.frame.utils.DensityUtils;

/**
 * 下拉刷新、上拉加载更多的布局。下拉刷新沿用 SwipeRefreshLayout；内部的列表（ListView 或
 * RecyclerView）滚动到底部且手指是向上滑动时，回调 OnLoadListener.onLoad 加载下一页，
 * 加载期间 ListView 底部显示“正在加载...”。加载完成后调用方需调用 setLoading(false)。
 * 一次上滑手势最多触发一次加载。
 */
public class RefreshLayout extends SwipeRefreshLayout {

    /**
     * 加载更多的监听
     */
    public interface OnLoadListener {
        void onLoad();
    }

    /**
     * Minimum upward finger travel, in pixels, for a gesture to count as a swipe up.
     */
    private final int mTouchSlop;
    /**
     * 内部可滚动的列表
     */
    private View mListTarget;
    private OnLoadListener mOnLoadListener;
    /**
     * Built once and reused for every load.
     */
    private View mFooterView;
    /**
     * The ListView that currently holds the footer, or null; checking it prevents adding the
     * footer to the same list twice.
     */
    private ListView mFooterOwner;
    private boolean isLoading = false;
    /**
     * Y of the latest down event; upward travel is mDownY minus the current Y.
     */
    private float mDownY;
    /**
     * 本次手势是否向上滑动过
     */
    private boolean isPullUp = false;

    /**
     * Registered on the window's observer while this layout is attached, so it fires for scrolls
     * anywhere in the window; canLoad filters those calls.
     */
    private final ViewTreeObserver.OnScrollChangedListener scrollChangedListener = new ViewTreeObserver.OnScrollChangedListener() {
        @Override
        public void onScrollChanged() {
            // 手指抬起后列表继续惯性滚动到底部时也能触发加载
            if (canLoad()) {
                loadData();
            }
        }
    };

    public RefreshLayout(Context context) {
        this(context, null);
    }

    public RefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setOnLoadListener(OnLoadListener loadListener) {
        mOnLoadListener = loadListener;
    }

    /**
     * 设置加载状态。true 时在 ListView 底部显示加载中，false 时移除并清除本次上滑的记录。
     */
    public void setLoading(boolean loading) {
        isLoading = loading;
        View target = getListTarget();
        // Only a ListView gets the loading footer; a RecyclerView target gets no loading row from
        // this class.
        if (loading) {
            if (target instanceof ListView) {
                ListView listView = (ListView) target;
                if (mFooterView == null) {
                    mFooterView = createFooterView();
                }
                if (mFooterOwner != listView) {
                    // Added as a non-selectable row with no data object.
                    listView.addFooterView(mFooterView, null, false);
                    mFooterOwner = listView;
                }
            }
        } else {
            if (mFooterOwner != null) {
                // Removed from whichever list holds the footer, even if the current target is now
                // a different list.
                mFooterOwner.removeFooterView(mFooterView);
                mFooterOwner = null;
            }
            // Example: after a load ends in the middle of a gesture, mDownY 0 minus y 300 is
            // negative, so that gesture cannot set isPullUp again until a new down.
            mDownY = 0;
            isPullUp = false;
        }
    }

    public boolean isLoading() {
        return isLoading;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Recorded in dispatchTouchEvent, ahead of any handling by the layout or its
                // children, so the swipe is seen even when a child consumes the events.
                mDownY = event.getY();
                isPullUp = false;
                break;
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
                // Example: down at y=800 and a move to y=770 with a slop of 24 gives 30 ≥ 24, so
                // the gesture counts as upward. The flag stays set for the rest of the gesture
                // even if the finger moves back down.
                if (mDownY - event.getY() >= mTouchSlop) {
                    isPullUp = true;
                }
                if (canLoad()) {
                    loadData();
                }
                break;
            default:
                break;
        }
        // Always passed on to super, so refresh and child scrolling behave as usual.
        return super.dispatchTouchEvent(event);
    }

    /**
     * 内部列表能向上滚动时不触发下拉刷新
     */
    @Override
    public boolean canChildScrollUp() {
        View target = getListTarget();
        if (target != null && target.getVisibility() == View.VISIBLE) {
            return target.canScrollVertically(-1);
        }
        // When there is no visible list, the superclass's own check is used.
        return super.canChildScrollUp();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Added on attach and removed on detach, so the listener does not stay on the window's
        // observer after this layout leaves the window.
        getViewTreeObserver().addOnScrollChangedListener(scrollChangedListener);
    }

    @Override
    protected void onDetachedFromWindow() {
        getViewTreeObserver().removeOnScrollChangedListener(scrollChangedListener);
        super.onDetachedFromWindow();
    }

    /**
     * 是否可以加载更多：设置了监听、不在加载和刷新中、本次手势上滑过、列表已到底部
     */
    private boolean canLoad() {
        return mOnLoadListener != null && !isLoading && !isRefreshing() && isPullUp && isBottom();
    }

    private boolean isBottom() {
        View target = getListTarget();
        if (target == null || target.getVisibility() != View.VISIBLE) {
            return false;
        }
        if (target instanceof AbsListView) {
            AbsListView listView = (AbsListView) target;
            // A list with no adapter or no items has no bottom to reach, so no load starts.
            if (listView.getAdapter() == null || listView.getCount() == 0) {
                return false;
            }
            // Requires both that the last item is visible and that nothing is left below, so a
            // partly shown last row does not count.
            return listView.getLastVisiblePosition() == listView.getCount() - 1
                    && !listView.canScrollVertically(1);
        }
        if (target instanceof RecyclerView) {
            RecyclerView recyclerView = (RecyclerView) target;
            if (recyclerView.getAdapter() == null || recyclerView.getAdapter().getItemCount() == 0) {
                return false;
            }
            // A RecyclerView counts as at the bottom as soon as it cannot scroll further down.
            return !recyclerView.canScrollVertically(1);
        }
        return false;
    }

    private void loadData() {
        // setLoading(true) runs before the listener, so isLoading already blocks any new load
        // triggered by scroll events that the listener causes.
        setLoading(true);
        // 一次上滑只加载一次
        isPullUp = false;
        mOnLoadListener.onLoad();
    }

    /**
     * 找到内部第一个 ListView/GridView 或 RecyclerView
     */
    private View getListTarget() {
        // Searches again when nothing is cached or the cached view has been removed from its
        // parent.
        if (mListTarget == null || mListTarget.getParent() == null) {
            mListTarget = findListView(this);
        }
        return mListTarget;
    }

    private static View findListView(ViewGroup group) {
        // Direct children are checked before any subtree. After that, subtrees are searched in
        // child order, so an earlier child's deep list wins over a later child's shallower one.
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof AbsListView || child instanceof RecyclerView) {
                return child;
            }
        }
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof ViewGroup) {
                View found = findListView((ViewGroup) child);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private View createFooterView() {
        Context context = getContext();
        int padding = DensityUtils.dip2px(context, 12);
        int size = DensityUtils.dip2px(context, 20);
        LinearLayout footer = new LinearLayout(context);
        footer.setOrientation(LinearLayout.HORIZONTAL);
        footer.setGravity(Gravity.CENTER);
        footer.setPadding(padding, padding, padding, padding);
        // AbsListView layout params are needed because the footer is added to a ListView.
        footer.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT,
                AbsListView.LayoutParams.WRAP_CONTENT));

        ProgressBar progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleSmall);
        footer.addView(progressBar, new LinearLayout.LayoutParams(size, size));

        TextView textView = new TextView(context);
        textView.setText("正在加载...");
        textView.setTextColor(0xFF999999);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        LinearLayout.LayoutParams textParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // The gap between the spinner and the text is half the padding, that is 6dp.
        textParams.leftMargin = padding / 2;
        footer.addView(textView, textParams);
        return footer;
    }
}
