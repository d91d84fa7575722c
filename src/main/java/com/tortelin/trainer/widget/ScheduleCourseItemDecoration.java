/*
 * Gives every item in a RecyclerView a 10 pixel bottom offset and nothing on the other sides,
 * spacing consecutive course rows.
 */
package com.tortelin.trainer.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 课程条目的下间距
 */
public class ScheduleCourseItemDecoration extends RecyclerView.ItemDecoration {

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // Raw pixels, not dp, and applied to the last item as well.
        outRect.set(0, 0, 0, 10);
    }
}
