/*
 * A FrameLayout that inflates the schedule_current_time_line layout and adds it as its single
 * child. Every constructor ends in init, and nothing else is configured.
 */
package com.tortelin.trainer.widget;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tortelin.trainer.R;

public class ScheduleCurrentTimeLineView extends FrameLayout {

    View rootView;

    public ScheduleCurrentTimeLineView(@NonNull Context context) {
        super(context);
        init();
    }

    public ScheduleCurrentTimeLineView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ScheduleCurrentTimeLineView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }


    private void init() {
        // Needs an Activity context because of the cast. Inflating with attachToRoot false and
        // then calling addView applies the layout root's params inside this view.
        rootView = ((Activity) getContext()).getLayoutInflater().inflate(R.layout.schedule_current_time_line, this, false);
        addView(rootView);
    }

    /**
     * Only recycles the array it is given; no attribute is read from it.
     */
    private void initAttributes(TypedArray typedArray) {
        typedArray.recycle();
    }
}
