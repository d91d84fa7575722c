/*
 * Lays out one row of a team schedule: each schedule becomes a TeamScheduleItemView, offset by a
 * left margin that matches its start time on an hour grid beginning at startHour. The inflated
 * layout is added once at construction. initUI clears the previous items first, so it can be
 * called again to rebuild the row.
 */
package com.tortelin.trainer.widget.teamSchedule;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.tortelin.trainer.R;
import com.tortelin.trainer.domain.schedule.ScheduleLight2;
import com.tortelin.trainer.frame.utils.DensityUtils;
import com.tortelin.trainer.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class TeamScheduleDayView extends FrameLayout {
    View rootView;
    RelativeLayout rlContent,  rlDayRoot;
    /**
     * Pixel width of one hour column, from 80dp.
     */
    float itemWidth;
    /**
     * Hour drawn at the row's left edge; anything that starts earlier is clamped to that edge.
     */
    int startHour = 5;

    public TeamScheduleDayView(@NonNull Context context) {
        super(context);
        init();
    }

    public TeamScheduleDayView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TeamScheduleDayView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        init();
    }

    private void init() {
        // The context must be an Activity or this cast throws; the layout is inflated detached and
        // then added once below.
        rootView = ((Activity) getContext()).getLayoutInflater().inflate(R.layout.schedule_team_day_item, this, false);

        rlDayRoot = rootView.findViewById(R.id.rl_day_root);
        rlContent = rootView.findViewById(R.id.rl_content);
        itemWidth = DensityUtils.dip2px(getContext(), 80f);

        addView(rootView);
    }

    private void initAttributes(TypedArray typedArray) {
        typedArray.recycle();
    }

    public void initUI(List<ScheduleLight2> schedules, int day, boolean select2Course, boolean showCompleteLesson, boolean showDeletedLesson) {
        if (schedules == null) {
            schedules = new ArrayList<>();
        }
        rlContent.removeAllViews();

        // Pixels per minute.
        float hourItem = itemWidth / 60;
        for (ScheduleLight2 schedule : schedules) {

            int minute;
            float left;
            int paddingHour;
            int hour;
            // Both sources are turned into an HHmm number, so the last two digits are the minutes
            // and the rest is the hour.
            if (!TextUtils.isEmpty(schedule.getStartTime())) {
                minute = Integer.parseInt(schedule.getStartTime().replace(":", "")) % 100;
                hour = Integer.parseInt(schedule.getStartTime().replace(":", ""))/100;
            } else {
                // With no startTime string, the start timestamp is formatted as HHmm instead.
                minute = Integer.parseInt(Utils.timestamp2Str(schedule.getStartTimeTs(), "HHmm")) % 100;
                hour = Integer.parseInt(Utils.timestamp2Str(schedule.getStartTimeTs(), "HHmm")) / 100;
            }
            paddingHour = (startHour);
            // Each hour past startHour adds one column plus a 1dp divider; for example, "07:30"
            // gives 30 * 80dp/60 = 40dp, plus 2 * 80dp and 2 * 1dp, for 202dp in total.
            left = minute * hourItem + (hour - paddingHour) * itemWidth + (hour - paddingHour) * DensityUtils.dip2px(getContext(), 1f);

            // A start before startHour gives a negative offset and is pinned to the left edge.
            left = left < 0 ? 0 :left;

            TeamScheduleItemView itemView = new TeamScheduleItemView(getContext());
            itemView.initUI(schedule);
            ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.WRAP_CONTENT, ConstraintLayout.LayoutParams.MATCH_PARENT);
            layoutParams.leftMargin = (int) left;
            itemView.setLayoutParams(layoutParams);

            rlContent.addView(itemView);
        }

        rlDayRoot.setBackgroundColor(getContext().getResources().getColor(R.color.white));
    }


}
