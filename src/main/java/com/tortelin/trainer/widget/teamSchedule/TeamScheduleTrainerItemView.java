/*
 * Shows one trainer's name and a completed/reserved course count beside a team schedule row.
 * TeamScheduleView creates one per row and calls initUI once with that row's data.
 */
package com.tortelin.trainer.widget.teamSchedule;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tortelin.trainer.R;
import com.tortelin.trainer.domain.schedule.TrainerScheduleDayView;

public class TeamScheduleTrainerItemView extends FrameLayout {
    View rootView;
    TextView tvName, tvCourseCount;

    public TeamScheduleTrainerItemView(@NonNull Context context) {
        super(context);
        init();
    }

    public TeamScheduleTrainerItemView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TeamScheduleTrainerItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        init();
    }

    private void init() {
        // The context must be an Activity for this cast; the layout is inflated detached and added
        // once.
        rootView = ((Activity) getContext()).getLayoutInflater().inflate(R.layout.schedule_team_trainer_item, this, false);

        tvName = rootView.findViewById(R.id.tv_trainer_name);
        tvCourseCount = rootView.findViewById(R.id.tv_course_count);

        addView(rootView);
    }

    public void initUI(TrainerScheduleDayView trainerScheduleDayView) {
        // A null or empty trainer name returns before either text is set, so both views keep the
        // layout's own text.
        if (TextUtils.isEmpty(trainerScheduleDayView.getTrainerName()))
            return;
        tvName.setText(trainerScheduleDayView.getTrainerName());

        // Shown as completed over reserved, so 3 and 5 give "3/5".
        tvCourseCount.setText(trainerScheduleDayView.getCompletedCount() + "/" + trainerScheduleDayView.getReservedCount());
    }
}
