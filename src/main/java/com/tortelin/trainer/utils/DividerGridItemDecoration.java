/*
 * Draws grid divider lines for a RecyclerView using the theme's listDivider drawable, or a
 * translucent black fallback. getItemOffsets reserves space to the right of and below each item,
 * and onDraw paints the lines into that space, so both methods must agree on which items are in
 * the last column and the last row. They do this by computing the same span count from the layout
 * manager and the same last-row start index from the adapter's item count.
 */
package com.tortelin.trainer.utils;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 网格分割线：使用主题的 android:listDivider，每个条目的右边和下边画一条线（最后一列不画右边，最后一行不画下边）。
 */
public class DividerGridItemDecoration extends RecyclerView.ItemDecoration {

    private static final int[] ATTRS = new int[]{android.R.attr.listDivider};
    private final Drawable mDivider;

    public DividerGridItemDecoration(Context context) {
        TypedArray a = context.obtainStyledAttributes(ATTRS);
        Drawable divider = a.getDrawable(0);
        a.recycle();
        // This fallback is used when the theme provides no listDivider drawable.
        if (divider == null) {
            divider = new ColorDrawable(0x1F000000);
        }
        mDivider = divider;
    }

    private int dividerWidth() {
        // A drawable without an intrinsic size, such as a ColorDrawable, reports a value below 1,
        // so it is treated as 1 px to keep the line visible and the offsets non-zero.
        return Math.max(mDivider.getIntrinsicWidth(), 1);
    }

    private int dividerHeight() {
        return Math.max(mDivider.getIntrinsicHeight(), 1);
    }

    private int getSpanCount(RecyclerView parent) {
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            return ((GridLayoutManager) layoutManager).getSpanCount();
        }
        return 1;
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int childCount = parent.getChildCount();
        int spanCount = getSpanCount(parent);
        int itemCount = parent.getAdapter() == null ? 0 : parent.getAdapter().getItemCount();
        // This is the index of the first item in the last row. For example, 10 items in 3 spans
        // leave a remainder of 1, so the start is 9, while 9 items leave no remainder, so the
        // start is 9 - 3 = 6.
        int lastRowStart = itemCount - (itemCount % spanCount == 0 ? spanCount : itemCount % spanCount);
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            int position = parent.getChildAdapterPosition(child);
            // Columns are worked out from the position, which counts one cell per item.
            boolean lastColumn = (position + 1) % spanCount == 0;
            boolean lastRow = position >= lastRowStart;
            // 下边线
            if (!lastRow) {
                int left = child.getLeft() - params.leftMargin;
                // The bottom line extends one divider width past the right edge so that it covers
                // the corner where it meets the right line.
                int right = child.getRight() + params.rightMargin + dividerWidth();
                int top = child.getBottom() + params.bottomMargin;
                mDivider.setBounds(left, top, right, top + dividerHeight());
                mDivider.draw(c);
            }
            // 右边线
            if (!lastColumn) {
                int vTop = child.getTop() - params.topMargin;
                int vBottom = child.getBottom() + params.bottomMargin;
                int vLeft = child.getRight() + params.rightMargin;
                mDivider.setBounds(vLeft, vTop, vLeft + dividerWidth(), vBottom);
                mDivider.draw(c);
            }
        }
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // Views without an adapter position, for example ones being removed, get no offset.
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        int spanCount = getSpanCount(parent);
        int itemCount = parent.getAdapter() == null ? 0 : parent.getAdapter().getItemCount();
        boolean lastColumn = (position + 1) % spanCount == 0;
        int lastRowStart = itemCount - (itemCount % spanCount == 0 ? spanCount : itemCount % spanCount);
        boolean lastRow = position >= lastRowStart;
        // For example, with 3 spans, position 2 is in the last column, so its right offset is 0.
        outRect.set(0, 0, lastColumn ? 0 : dividerWidth(), lastRow ? 0 : dividerHeight());
    }
}
