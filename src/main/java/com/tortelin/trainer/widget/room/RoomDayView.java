/*
 * Lays out one room's courses for a day as a vertical timeline. Each CourseInstanceLight becomes a
 * RoomCourseItemView inside rlContent, with a top margin derived from its start time. The timeline
 * begins at startHour with itemHeight (45 dp) per hour plus a 1 dp line between hours, the same
 * per-hour scale RoomCourseItemView uses for heights. Each initUI call replaces all earlier items.
 */
package com.tortelin.trainer.widget.room;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.tortelin.trainer.R;
import com.tortelin.trainer.domain.teamSchedule.CourseInstanceLight;
import com.tortelin.trainer.frame.utils.DensityUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Room Day UI
 */
public class RoomDayView extends FrameLayout {

    View rootView;
    RelativeLayout rlContent;
    /**
     * Hour at the top of the timeline; courses starting earlier are clamped to a top of 0.
     */
    int startHour = 5;
    float itemHeight;

    public RoomDayView(@NonNull Context context) {
        super(context);
        init();
    }

    public RoomDayView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoomDayView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        //加载layout
        LayoutInflater inflater = ((Activity) getContext()).getLayoutInflater();
        rootView = inflater.inflate(R.layout.room_day_item, this, false);
        rlContent = (RelativeLayout) rootView.findViewById(R.id.rl_content);
        itemHeight = DensityUtils.dip2px(getContext(), 45);
        addView(rootView);
    }

    private void initAttributes(TypedArray attributes) {
        attributes.recycle();
    }


    public void initUI(List<CourseInstanceLight> list) {
        if (list == null) {
            // A null list is treated as empty, so the old items are still cleared.
            list = new ArrayList<>();
        }
        rlContent.removeAllViews();
        float perHeight = itemHeight / 60;
        for (CourseInstanceLight view : list) {
            // The start time is read as "HH:mm": removing the colon turns "09:30" into 930, so
            // minute = 930 % 100 = 30 and hour = 930 / 100 = 9. A non-numeric value throws
            // NumberFormatException.
            int minute = Integer.parseInt(view.getStartTime().replace(":", "")) % 100;
            int hour = Integer.parseInt(view.getStartTime().replace(":", "")) / 100;
            // With itemHeight 135 px and 1 dp = 3 px, 09:30 gives 2.25 * 30 + 4 * 135 + 3 * 4 =
            // 619.5, stored as a margin of 619.
            float top = perHeight * (minute)
                    + (hour - startHour) * itemHeight
                    + DensityUtils.dip2px(getContext(), 1) * (hour - startHour);
            if (top < 0) {
                top = 0;
            }
            RoomCourseItemView itemView = new RoomCourseItemView(getContext());
            itemView.initUI(view);
            ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.WRAP_CONTENT, ConstraintLayout.LayoutParams.MATCH_PARENT);
            layoutParams.topMargin = (int) top;
            itemView.setLayoutParams(layoutParams);
            rlContent.addView(itemView);
        }
    }
}
