// Replacement for expandablerecyclerview (the served 3.0.0-RC1 is built on the old support library):
// view holder of a child row on androidx RecyclerView, knowing its place inside its parent.
package com.bignerdranch.expandablerecyclerview;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class ChildViewHolder extends RecyclerView.ViewHolder {

    /** Adapter that last bound this holder. */
    ExpandableRecyclerAdapter<?, ?, ?, ?> mAdapter;
    /** Child index within its parent as of the last bind. */
    int mChildPosition = RecyclerView.NO_POSITION;

    public ChildViewHolder(@NonNull View itemView) {
        super(itemView);
    }

    /**
     * Index of this child within its parent's child list, or NO_POSITION. Uses the current
     * layout position when the RecyclerView knows it, else the position given at the last bind.
     */
    public int getChildAdapterPosition() {
        int flatPosition = getBindingAdapterPosition();
        if (flatPosition == RecyclerView.NO_POSITION || mAdapter == null) {
            return mChildPosition;
        }
        return mAdapter.childPositionAt(flatPosition);
    }
}
