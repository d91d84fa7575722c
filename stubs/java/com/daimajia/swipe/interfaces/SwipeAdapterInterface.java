// Replacement for AndroidSwipeLayout (com.daimajia.swipe): what an adapter of swipe rows tells the item manager.
package com.daimajia.swipe.interfaces;

public interface SwipeAdapterInterface {
    /**
     * Id of the SwipeLayout inside the row at position.
     */
    int getSwipeLayoutResourceId(int position);

    /**
     * Redraws every row.
     */
    void notifyDatasetChanged();
}
