/*
 * Spaces RecyclerView items evenly by setting offsets only, without drawing anything. Each item
 * takes a share of columnSpacing that depends on its column, and every row after the first gets a
 * top offset of rowSpacing.
 */
package com.tortelin.trainer.utils;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 网格/列表条目间距：rowSpacing 为行与行之间的距离（第一行上方没有），
 * columnSpacing 为同一行相邻两列之间的距离（两侧没有）。LinearLayoutManager 按一列处理。
 */
public class GridSpaceItemDecoration extends RecyclerView.ItemDecoration {

    private final int rowSpacing;
    private final int columnSpacing;

    public GridSpaceItemDecoration(int rowSpacing, int columnSpacing) {
        this.rowSpacing = rowSpacing;
        this.columnSpacing = columnSpacing;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        int spanCount = spanCount(parent);
        int column = position % spanCount;
        // 每个条目分摊 columnSpacing，使各列宽度相同
        outRect.left = column * columnSpacing / spanCount;
        outRect.right = columnSpacing - (column + 1) * columnSpacing / spanCount;
        // The first-row test counts one cell per item, so items that span several columns would be
        // placed in the wrong row.
        outRect.top = position >= spanCount ? rowSpacing : 0;
        outRect.bottom = 0;
    }

    /**
     * 列数：GridLayoutManager 的列数，其他按一列。
     */
    protected int spanCount(RecyclerView parent) {
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        return layoutManager instanceof GridLayoutManager ? ((GridLayoutManager) layoutManager).getSpanCount() : 1;
    }
}
