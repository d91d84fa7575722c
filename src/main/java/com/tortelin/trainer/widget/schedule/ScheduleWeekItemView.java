/*
 * Draws one block of the week grid from a WeekViewEvent: its label, its background colour and a
 * height proportional to its duration at 56 dp per hour, the same scale as ScheduleWeekView's
 * itemHeight. initUI stores the event and calls updateUI. With a null event it shows a blue "新建预约"
 * placeholder instead. updateUI reads the stored schedule field, so it may run only after a
 * non-null event has been set through initUI or setSchedule.
 */
package com.tortelin.trainer.widget.schedule;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alamkanak.weekview.WeekViewEvent;
import com.tortelin.trainer.R;
import com.tortelin.trainer.frame.utils.DateUtils;
import com.tortelin.trainer.frame.utils.DensityUtils;

/**
 * 课程
 */
public class ScheduleWeekItemView extends FrameLayout {

    View rootView;
    TextView tvName;
    RelativeLayout rlItem;
    RelativeLayout rlRoot;

    int bgColor;

    WeekViewEvent schedule;


    public ScheduleWeekItemView(@NonNull Context context) {
        super(context);
        init();
    }

    public ScheduleWeekItemView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ScheduleWeekItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        //加载layout
        LayoutInflater inflater = ((Activity) getContext()).getLayoutInflater();
        rootView = inflater.inflate(R.layout.schedule_week_view_item, this, false);
        tvName = (TextView) rootView.findViewById(R.id.tv_name);
        rlItem = (RelativeLayout) rootView.findViewById(R.id.rl_item);
        rlRoot = (RelativeLayout) rootView.findViewById(R.id.rl_root);
        addView(rootView);
    }

    private void initAttributes(TypedArray attributes) {
        attributes.recycle();
    }

    public WeekViewEvent getSchedule() {
        return schedule;
    }

    /**
     * isBooking chooses the label, either the start and end times or the event name.
     * ScheduleWeekView passes its isLeader flag here.
     */
    public void initUI(WeekViewEvent schedule, boolean isBooking) {
        if (schedule != null) {
            this.schedule = schedule;
            updateUI(isBooking);
        } else {
            tvName.setText("新建预约");
            rlItem.setBackgroundColor(getContext().getResources().getColor(R.color.colorBlue));
            tvName.setTextColor(getContext().getResources().getColor(R.color.colorWhite));
            // The single-argument setTextSize uses sp units.
            tvName.setTextSize(14);
        }
    }

    public void setSchedule(WeekViewEvent schedule) {
        this.schedule = schedule;
    }

    public void updateUI(boolean isBooking) {
        if (isBooking) {
            // The booking label takes two lines, for example "09:00\n10:30".
            tvName.setText(DateUtils.calendar2Str(schedule.getStartTime(), "HH:mm") + "\n"
                    + DateUtils.calendar2Str(schedule.getEndTime(), "HH:mm"));
        } else {
            tvName.setText(schedule.getName());
        }
        bgColor = schedule.getColor();
        rlItem.setBackgroundColor(bgColor);
        // The height formula treats the duration as minutes: if 56 dp is 168 px, 90 minutes gives
        // 90 * 168 / 60 = 252 px.
        int duration = DateUtils.getDuration(schedule.getStartTime(), schedule.getEndTime());
        int height = duration * DensityUtils.dip2px(getContext(), 56) / 60;
        // This cast requires rl_root to sit directly inside a FrameLayout in the inflated layout.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) rlRoot.getLayoutParams();
        layoutParams.height = height;
        rlRoot.setLayoutParams(layoutParams);
    }
}
