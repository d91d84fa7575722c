// Replacement for BaseRecyclerViewAdapterHelper (com.chad.library): an adapter whose rows can be reordered by
// dragging, through an ItemTouchHelper driven by ItemDragAndSwipeCallback.
package com.chad.library.adapter.base;

import android.view.View;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Collections;
import java.util.List;

public abstract class BaseItemDraggableAdapter<T, K extends BaseViewHolder> extends BaseQuickAdapter<T, K> {

    private ItemTouchHelper mItemTouchHelper;
    private boolean itemDragEnabled = false;
    private int mToggleViewId = 0;
    private boolean mDragOnLongPress = true;

    public BaseItemDraggableAdapter(List<T> data) {
        super(data);
    }

    public BaseItemDraggableAdapter(int layoutResId, List<T> data) {
        super(layoutResId, data);
    }

    /**
     * Lets rows be dragged through itemTouchHelper (already attached to the RecyclerView).
     */
    public void enableDragItem(ItemTouchHelper itemTouchHelper) {
        this.itemDragEnabled = true;
        this.mItemTouchHelper = itemTouchHelper;
        notifyDataSetChanged();
    }

    /**
     * Drag starts only from the view with this id in each row.
     */
    public void setToggleViewId(int toggleViewId) {
        this.mToggleViewId = toggleViewId;
    }

    /**
     * True: a long press on the toggle view starts the drag; false: touching it does.
     */
    public void setToggleDragOnLongPress(boolean longPress) {
        this.mDragOnLongPress = longPress;
    }

    public boolean isItemDraggable() {
        return itemDragEnabled;
    }

    public boolean hasToggleView() {
        return mToggleViewId != 0;
    }

    @Override
    public void onBindViewHolder(K holder, int position) {
        super.onBindViewHolder(holder, position);
        if (mItemTouchHelper == null || !itemDragEnabled || mToggleViewId == 0 || isFixedViewType(holder.getItemViewType())) {
            return;
        }
        View toggleView = holder.getView(mToggleViewId);
        if (toggleView == null) {
            return;
        }
        final RecyclerView.ViewHolder dragHolder = holder;
        if (mDragOnLongPress) {
            toggleView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (itemDragEnabled && mItemTouchHelper != null) {
                        mItemTouchHelper.startDrag(dragHolder);
                        return true;
                    }
                    return false;
                }
            });
        } else {
            toggleView.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, android.view.MotionEvent event) {
                    if (event.getActionMasked() == android.view.MotionEvent.ACTION_DOWN && itemDragEnabled && mItemTouchHelper != null) {
                        mItemTouchHelper.startDrag(dragHolder);
                        return true;
                    }
                    return false;
                }
            });
        }
    }

    /**
     * Data position of a row (headers not counted), or -1 when it is not bound.
     */
    public int getViewHolderPosition(RecyclerView.ViewHolder viewHolder) {
        int position = viewHolder.getAdapterPosition();
        if (position == RecyclerView.NO_POSITION) {
            return -1;
        }
        return position - getHeaderLayoutCount();
    }

    public void onItemDragStart(RecyclerView.ViewHolder viewHolder) {
    }

    /**
     * Moves the dragged item in mData to the target's place and moves the row.
     */
    public void onItemDragMoving(RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {
        int from = getViewHolderPosition(source);
        int to = getViewHolderPosition(target);
        if (from < 0 || to < 0 || from >= mData.size() || to >= mData.size()) {
            return;
        }
        if (from < to) {
            for (int i = from; i < to; i++) {
                Collections.swap(mData, i, i + 1);
            }
        } else {
            for (int i = from; i > to; i--) {
                Collections.swap(mData, i, i - 1);
            }
        }
        notifyItemMoved(source.getAdapterPosition(), target.getAdapterPosition());
    }

    public void onItemDragEnd(RecyclerView.ViewHolder viewHolder) {
    }
}
