// Replacement for expandablerecyclerview (the served 3.0.0-RC1 is built on the old support library):
// an androidx RecyclerView adapter over a flattened list of parents and, for expanded parents, their
// children. Parent rows toggle on click; toggling inserts/removes the child rows.
package com.bignerdranch.expandablerecyclerview;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bignerdranch.expandablerecyclerview.model.Parent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public abstract class ExpandableRecyclerAdapter<P extends Parent<C>, C, PVH extends ParentViewHolder, CVH extends ChildViewHolder>
        extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public static final int TYPE_PARENT = 0;
    public static final int TYPE_CHILD = 1;

    /** Marks a flattened row that is a parent (its child index). */
    private static final int NO_CHILD = -1;

    @NonNull
    protected List<P> mParentList;

    /** Expansion state of each parent, aligned with mParentList. */
    private final List<Boolean> mExpansion = new ArrayList<>();

    /** Flattened rows: {parent index, child index or NO_CHILD}. */
    private final List<int[]> mRows = new ArrayList<>();

    public ExpandableRecyclerAdapter(@NonNull List<P> parentList) {
        mParentList = parentList;
        for (P parent : parentList) {
            mExpansion.add(parent.isInitiallyExpanded());
        }
        buildRows();
    }

    @NonNull
    public abstract PVH onCreateParentViewHolder(@NonNull ViewGroup parentViewGroup, int viewType);

    @NonNull
    public abstract CVH onCreateChildViewHolder(@NonNull ViewGroup childViewGroup, int viewType);

    public abstract void onBindParentViewHolder(@NonNull PVH parentViewHolder, int parentPosition, @NonNull P parent);

    public abstract void onBindChildViewHolder(@NonNull CVH childViewHolder, int parentPosition, int childPosition, @NonNull C child);

    @NonNull
    public List<P> getParentList() {
        return mParentList;
    }

    /**
     * Replaces the parents and redraws the list. With preserveExpansionState, a parent that was
     * already in the list (equal to an old one) keeps its state; the others start as
     * isInitiallyExpanded() says.
     */
    public void setParentList(@NonNull List<P> parentList, boolean preserveExpansionState) {
        List<P> oldParents = mParentList;
        List<Boolean> oldExpansion = new ArrayList<>(mExpansion);
        mParentList = parentList;
        mExpansion.clear();
        for (P parent : parentList) {
            boolean expanded = parent.isInitiallyExpanded();
            if (preserveExpansionState) {
                int old = oldParents.indexOf(parent);
                if (old >= 0 && old < oldExpansion.size()) {
                    expanded = oldExpansion.get(old);
                }
            }
            mExpansion.add(expanded);
        }
        buildRows();
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mRows.size();
    }

    @Override
    public int getItemViewType(int position) {
        return mRows.get(position)[1] == NO_CHILD ? TYPE_PARENT : TYPE_CHILD;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // The holders learn their adapter when they are bound.
        if (viewType == TYPE_PARENT) {
            return onCreateParentViewHolder(viewGroup, viewType);
        }
        return onCreateChildViewHolder(viewGroup, viewType);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        int[] row = mRows.get(position);
        P parent = mParentList.get(row[0]);
        if (row[1] == NO_CHILD) {
            PVH parentHolder = (PVH) holder;
            parentHolder.mAdapter = this;
            parentHolder.setExpanded(mExpansion.get(row[0]));
            onBindParentViewHolder(parentHolder, row[0], parent);
        } else {
            CVH childHolder = (CVH) holder;
            childHolder.mAdapter = this;
            childHolder.mChildPosition = row[1];
            onBindChildViewHolder(childHolder, row[0], row[1], childrenOf(parent).get(row[1]));
        }
    }

    /** Called by a parent row the user toggled: shows or hides that parent's children. */
    void onParentToggled(int flatPosition, boolean expanded) {
        if (flatPosition < 0 || flatPosition >= mRows.size()) {
            return;
        }
        int[] row = mRows.get(flatPosition);
        if (row[1] != NO_CHILD || mExpansion.get(row[0]) == expanded) {
            return;
        }
        mExpansion.set(row[0], expanded);
        int childCount = childrenOf(mParentList.get(row[0])).size();
        buildRows();
        if (childCount > 0) {
            if (expanded) {
                notifyItemRangeInserted(flatPosition + 1, childCount);
            } else {
                notifyItemRangeRemoved(flatPosition + 1, childCount);
            }
        }
    }

    /** Child index within its parent of the row at flatPosition, or NO_POSITION for a parent row. */
    int childPositionAt(int flatPosition) {
        if (flatPosition < 0 || flatPosition >= mRows.size()) {
            return RecyclerView.NO_POSITION;
        }
        int child = mRows.get(flatPosition)[1];
        return child == NO_CHILD ? RecyclerView.NO_POSITION : child;
    }

    private void buildRows() {
        mRows.clear();
        for (int i = 0; i < mParentList.size(); i++) {
            if (i >= mExpansion.size()) {
                mExpansion.add(mParentList.get(i).isInitiallyExpanded());
            }
            mRows.add(new int[]{i, NO_CHILD});
            if (mExpansion.get(i)) {
                int count = childrenOf(mParentList.get(i)).size();
                for (int c = 0; c < count; c++) {
                    mRows.add(new int[]{i, c});
                }
            }
        }
    }

    private List<C> childrenOf(P parent) {
        List<C> children = parent.getChildList();
        return children == null ? Collections.<C>emptyList() : children;
    }
}
