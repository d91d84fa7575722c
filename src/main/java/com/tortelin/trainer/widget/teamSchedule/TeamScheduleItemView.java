/*
 * Renders one schedule entry as a coloured block whose look follows its status and whether it has
 * a course instance type, and whose width follows its duration. TeamScheduleDayView creates one
 * per schedule and calls initUI. The child views are looked up once in init, and initUI sets their
 * colours, text and visibility again on each call.
 */
package com.tortelin.trainer.widget.teamSchedule;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.tortelin.trainer.R;
import com.tortelin.trainer.base.AppContext;
import com.tortelin.trainer.domain.schedule.ScheduleLight2;
import com.tortelin.trainer.enums.CourseInstanceStatus;
import com.tortelin.trainer.frame.utils.DensityUtils;
import com.tortelin.trainer.utils.SpanUtils;
import com.noober.background.drawable.DrawableCreator;

public class TeamScheduleItemView extends FrameLayout {
    View rootView;
    /**
     * The schedule last given to initUI; it stays null until a non-null one is passed.
     */
    ScheduleLight2 schedule;
    TextView tvName, tvScheduleName;
    TextView tvSubstitute;

    View vLine;
    ConstraintLayout clCourseRoot;
    TextView tvStatus;

    public TeamScheduleItemView(@NonNull Context context) {
        super(context);
        init();
    }

    public TeamScheduleItemView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TeamScheduleItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        init();
    }

    private void init() {
        // The context must be an Activity for this cast to succeed.
        rootView = ((Activity) getContext()).getLayoutInflater().inflate(R.layout.schedule_team_course_item, this, false);

        tvName = rootView.findViewById(R.id.tv_trainee_name);
        vLine = rootView.findViewById(R.id.v_course_line);
        clCourseRoot = rootView.findViewById(R.id.cl_course_root);
        tvStatus = rootView.findViewById(R.id.tv_status);
        tvScheduleName = rootView.findViewById(R.id.tv_schedule_name);
        tvSubstitute = rootView.findViewById(R.id.tv_substitute);

        addView(rootView);
    }

    public ScheduleLight2 getSchedule() {
        return schedule;
    }

    public void initUI(ScheduleLight2 schedule) {
        // A null schedule leaves both the view and the stored schedule unchanged.
        if (schedule == null) return;
        this.schedule = schedule;

        tvName.setText(schedule.getTraineeNames());
        vLine.setBackgroundColor(getContext().getResources().getColor(R.color.colorBlue));

        // textColor is assigned on every branch of the status chain below before it is read.
        int textColor = 0;
        int courseNameColor = 0;
        Drawable drawable;
        FrameLayout.LayoutParams rootParams;


        // The status badge is always shown; only its background drawable changes with status.
        tvStatus.setVisibility(VISIBLE);

        // Completed and deleted courses share grey text and background and differ only in the
        // status badge colour. courseNameColor is set on every path where courseInstanceType is
        // non-null, the only case that reads it.
        if (schedule.getStatus() == CourseInstanceStatus.Completed.value()) {
            textColor = getContext().getResources().getColor(R.color.colorFont22);
            courseNameColor = getContext().getResources().getColor(R.color.seat_disable_color);

            // The badge is green for completed, orange for deleted and blue for any other status,
            // each with a 3dp corner radius.
            drawable = new DrawableCreator.Builder()
                    .setCornersRadius(DensityUtils.dip2px(AppContext.mCtx, 3f))
                    .setSolidColor(getContext().getResources().getColor(R.color.colorGreen3))
                    .build();

            // Completed and deleted blocks replace the blue line set above with grey.
            vLine.setBackgroundColor(getContext().getResources().getColor(R.color.colorFont25));
            clCourseRoot.setBackgroundColor(getContext().getResources().getColor(R.color.colorFont26));
        } else if (schedule.getStatus() == CourseInstanceStatus.Deleted.value()) {
            textColor = getContext().getResources().getColor(R.color.colorFont22);
            courseNameColor = getContext().getResources().getColor(R.color.seat_disable_color);
            drawable = new DrawableCreator.Builder()
                    .setCornersRadius(DensityUtils.dip2px(AppContext.mCtx, 3f))
                    .setSolidColor(getContext().getResources().getColor(R.color.colorOrange3))
                    .build();

            vLine.setBackgroundColor(getContext().getResources().getColor(R.color.colorFont25));
            clCourseRoot.setBackgroundColor(getContext().getResources().getColor(R.color.colorFont26));
        } else {
            drawable = new DrawableCreator.Builder()
                    .setCornersRadius(DensityUtils.dip2px(AppContext.mCtx, 3f))
                    .setSolidColor(getContext().getResources().getColor(R.color.colorBlue2))
                    .build();
            // An entry without a course instance type is drawn green and shows only the course
            // name; one with a type is drawn blue and lists trainees above the course name.
            if (schedule.getCourseInstanceType() == null) {
                textColor = getContext().getResources().getColor(R.color.colorGreen4);

                vLine.setBackgroundColor(getContext().getResources().getColor(R.color.colorGreen3));
                clCourseRoot.setBackgroundColor(getContext().getResources().getColor(R.color.colorGreen3_20));
            } else {
                courseNameColor = getContext().getResources().getColor(R.color.colorBlue3);
                textColor = getContext().getResources().getColor(R.color.colorBlue3);

                vLine.setBackgroundColor(getContext().getResources().getColor(R.color.colorBlue4));
                clCourseRoot.setBackgroundColor(getContext().getResources().getColor(R.color.colorBlueAlpha2));
            }
        }

        // The whole block is drawn at 60% opacity whatever its status.
        clCourseRoot.setAlpha(0.6f);

        tvStatus.setBackground(drawable);

        // Exactly one of tvScheduleName and tvName ends up visible, chosen by the same null check
        // that picked the colours above.
        if (schedule.getCourseInstanceType() == null) {
            tvScheduleName.setVisibility(VISIBLE);
            tvName.setVisibility(GONE);
            tvScheduleName.setText(new SpanUtils().append(schedule.getCourseName())
                    .setForegroundColor(textColor)
                    .create());
        } else {
            SpanUtils name = new SpanUtils().append(schedule.getTraineeNames())
                    .setForegroundColor(textColor);

            tvScheduleName.setVisibility(GONE);
            tvName.setVisibility(VISIBLE);
            // Trainee names keep textColor, and the course name on the second line gets
            // courseNameColor.
            tvName.setText(name
                    .append("\n" + schedule.getCourseName())
                    .setForegroundColor(courseNameColor).create());
        }

        if(schedule.getSubstitute()) {
            tvSubstitute.setVisibility(VISIBLE);
        } else {
            tvSubstitute.setVisibility(GONE);
        }

        // Width scales at 80dp per 60 minutes, matching TeamScheduleDayView's hour column.
        // Multiplying before the integer division keeps precision: with 80dp = 210px, 90 minutes
        // gives 90 * 210 / 60 = 315px, whereas dividing first would give 270px.
        int durationWidth = schedule.getDuration() * DensityUtils.dip2px(getContext(), 80f) / 60;
        // The cast requires clCourseRoot's layout params to be FrameLayout params; reassigning
        // them applies the new width.
        rootParams = (FrameLayout.LayoutParams) clCourseRoot.getLayoutParams();
        rootParams.width = durationWidth;
        clCourseRoot.setLayoutParams(rootParams);
    }
}
