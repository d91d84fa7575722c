// Replacement for expandablerecyclerview (the served 3.0.0-RC1 is built on the old support library):
// view holder of a parent row on androidx RecyclerView; a click on the row toggles its expansion.
package com.bignerdranch.expandablerecyclerview;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class ParentViewHolder extends RecyclerView.ViewHolder {

    private boolean mExpanded;

    /** Adapter that last bound this holder; it is told when the user toggles the row. */
    ExpandableRecyclerAdapter<?, ?, ?, ?> mAdapter;

    public ParentViewHolder(@NonNull View itemView) {
        super(itemView);
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleExpansion();
            }
        });
    }

    public boolean isExpanded() {
        return mExpanded;
    }

    /**
     * Sets the shown state of this row only (the adapter calls it on bind and on a toggle);
     * subclasses override it to update their expansion indicator.
     */
    public void setExpanded(boolean expanded) {
        mExpanded = expanded;
    }

    /** Called after the user toggled this row, with the new state. */
    public void onExpansionToggled(boolean expanded) {
    }

    private void toggleExpansion() {
        int flatPosition = getBindingAdapterPosition();
        if (flatPosition == RecyclerView.NO_POSITION || mAdapter == null) {
            return;
        }
        boolean expanded = !mExpanded;
        setExpanded(expanded);
        onExpansionToggled(expanded);
        mAdapter.onParentToggled(flatPosition, expanded);
    }
}
