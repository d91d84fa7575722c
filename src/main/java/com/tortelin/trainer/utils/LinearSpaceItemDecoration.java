/*
 * Adds a fixed gap before every item except the first in a RecyclerView, choosing the side from
 * the layout manager's orientation.
 */
package com.tortelin.trainer.utils;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 线性列表条目之间的间距（第一个条目前不留），横向列表加在左侧，纵向列表加在上方。
 */
public class LinearSpaceItemDecoration extends RecyclerView.ItemDecoration {

    private final int space;

    public LinearSpaceItemDecoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // NO_POSITION comes up for views being removed or not yet bound; returning early gives
        // such a view no extra offset.
        if (position == RecyclerView.NO_POSITION || position == 0) {
            return;
        }
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        // Any other layout manager, or none at all, gets the vertical treatment.
        if (layoutManager instanceof LinearLayoutManager
                && ((LinearLayoutManager) layoutManager).getOrientation() == RecyclerView.HORIZONTAL) {
            outRect.left = space;
        } else {
            outRect.top = space;
        }
    }
}
