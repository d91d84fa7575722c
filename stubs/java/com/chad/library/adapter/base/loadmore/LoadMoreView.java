// Replacement for BaseRecyclerViewAdapterHelper (com.chad.library): the row shown at the end of a paged list.
package com.chad.library.adapter.base.loadmore;

import android.view.View;
import android.view.ViewGroup;

/**
 * Builds the load-more row and shows the state it is given. The adapter owns the state.
 */
public abstract class LoadMoreView {
    /** Waiting at the end of the list; binding the row starts the next load. */
    public static final int STATUS_DEFAULT = 1;
    /** The listener was called and the page is on its way. */
    public static final int STATUS_LOADING = 2;
    /** The page did not come; a tap on the row asks again. */
    public static final int STATUS_FAIL = 3;
    /** There are no more pages. */
    public static final int STATUS_END = 4;

    private int mLoadMoreStatus = STATUS_DEFAULT;

    public void setLoadMoreStatus(int loadMoreStatus) {
        this.mLoadMoreStatus = loadMoreStatus;
    }

    public int getLoadMoreStatus() {
        return mLoadMoreStatus;
    }

    /**
     * Creates the row's view; it is not attached to parent.
     */
    public abstract View createView(ViewGroup parent);

    /**
     * Shows status on a view made by createView.
     */
    public abstract void convert(View view, int status);
}
