/*
 * Fixed-column grid spacing: passes spacing to the base decoration twice and answers spanCount
 * from the constructor value instead of asking the parent.
 */
package com.tortelin.trainer.utils;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 固定列数的网格间距：相邻列之间和相邻行之间都是 spacing，四周不留边。
 */
public class GridSpacingItemDecoration extends GridSpaceItemDecoration {

    private final int spanCount;

    public GridSpacingItemDecoration(int spanCount, int spacing) {
        super(spacing, spacing);
        this.spanCount = spanCount;
    }

    @Override
    protected int spanCount(RecyclerView parent) {
        return spanCount;
    }
}
