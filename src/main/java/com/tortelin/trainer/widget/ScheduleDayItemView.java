/*
 * Draws one booking block for the day timetable by inflating a layout with a name label and a
 * sized container. `initUI` with a booking stores it, shows course and trainer names, and sets the
 * block height from its duration. `initUI(null)` shows a green "新建预约" placeholder instead and
 * stores nothing. `updateUI` recomputes from the stored booking, so it needs an earlier non-null
 * `initUI`. The view must be built with an Activity context, since `init` casts to Activity.
 */
package com.tortelin.trainer.widget;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tortelin.trainer.R;
import com.tortelin.trainer.domain.teamSchedule.CourseInstanceLight;
import com.tortelin.trainer.frame.utils.DateUtils;
import com.tortelin.trainer.frame.utils.DensityUtils;

/**
 * 预约时间表单项组件
 */
public class ScheduleDayItemView extends FrameLayout {

    /**
     * Set only by `initUI` with a non-null booking; a fresh view given null keeps this null, and a
     * reused one keeps its previous booking.
     */
    CourseInstanceLight schedule;
    View rootView;

    TextView tvName;
    RelativeLayout rlRoot;
    RelativeLayout rlItem;


    public ScheduleDayItemView(@NonNull Context context) {
        super(context);
        init();
    }

    public ScheduleDayItemView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ScheduleDayItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }


    private void init() {
        // Inflated with attachToRoot false and attached by the `addView` call at the end, so the
        // view tree holds the inflated root exactly once.
        rootView = ((Activity) getContext()).getLayoutInflater().inflate(R.layout.schedule_day_item, this, false);

        tvName = rootView.findViewById(R.id.tv_name);
        rlRoot = rootView.findViewById(R.id.rl_root);
        rlItem = rootView.findViewById(R.id.rl_item);

        addView(rootView);
    }

    private void initAttributes(TypedArray a) {
        a.recycle();
    }

    /**
     * 获取预约
     */
    public CourseInstanceLight getSchedule() {
        return schedule;
    }

    /**
     * 初始化UI，传入null时显示为新建预约
     */
    public void initUI(CourseInstanceLight schedule) {
        // The placeholder path returns before touching `schedule` or the height, so the block
        // keeps its layout height.
        if (schedule == null) {
            rlItem.setBackgroundColor(getContext().getResources().getColor(R.color.colorGreen));
            tvName.setText("新建预约");
            tvName.setTextColor(getContext().getResources().getColor(R.color.colorWhite));
            return;
        }
        this.schedule = schedule;
        initUI();
    }

    /**
     * 更新UI
     */
    public void updateUI() {
        initUI();
    }

    /**
     * 初始化UI
     */
    private void initUI() {
        // Text is course name, a space, then trainer name.
        tvName.setText(schedule.getCourseName() + " " + schedule.getTrainerName());
        // Height scales the duration by 56dp per 60 units and adds 4dp; with 56dp = 168px and 4dp
        // = 12px, a duration of 90 gives 90*168/60 + 12 = 252 + 12 = 264px, and integer division
        // after the multiply rounds down.
        int height = DateUtils.getDuration(schedule.getStartTime(), schedule.getEndTime(), "HH:mm") * DensityUtils.dip2px(getContext(), 56.0f) / 60 + DensityUtils.dip2px(getContext(), 4.0f);
        LayoutParams lp = (LayoutParams) rlRoot.getLayoutParams();
        lp.height = height;
        rlRoot.setLayoutParams(lp);
    }
}
