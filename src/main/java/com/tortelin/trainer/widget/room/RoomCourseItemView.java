/*
 * Renders one course block in a room's day column: init inflates the room_course_item layout into
 * this frame, and initUI fills in the label and sizes the block so its height follows the course
 * duration at 45 dp per hour. Because init casts the Context to Activity, the view must be created
 * with an Activity context.
 */
package com.tortelin.trainer.widget.room;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tortelin.trainer.R;
import com.tortelin.trainer.domain.teamSchedule.CourseInstanceLight;
import com.tortelin.trainer.frame.utils.DensityUtils;

/**
 * Room Course Item UI
 */
public class RoomCourseItemView extends FrameLayout {

    View rootView;
    TextView tvName;
    RelativeLayout rlCourseRoot;
    CourseInstanceLight instanceLight;

    public RoomCourseItemView(@NonNull Context context) {
        super(context);
        init();
    }

    public RoomCourseItemView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoomCourseItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        //加载layout
        LayoutInflater inflater = ((Activity) getContext()).getLayoutInflater();
        // Inflated without attaching so the layout keeps its own root params, then added once with
        // addView.
        rootView = inflater.inflate(R.layout.room_course_item, this, false);
        tvName = (TextView) rootView.findViewById(R.id.tv_name);
        rlCourseRoot = (RelativeLayout) rootView.findViewById(R.id.rl_course_root);
        addView(rootView);
    }

    public void initUI(CourseInstanceLight instanceLight) {
        if (instanceLight == null) {
            return;
        }
        this.instanceLight = instanceLight;
        // The label is the course name alone when the trainer name is null or empty, otherwise the
        // course name, a space and the trainer name.
        if (TextUtils.isEmpty(instanceLight.getTrainerName())) {
            tvName.setText(instanceLight.getCourseName());
        } else {
            tvName.setText(instanceLight.getCourseName() + " " + instanceLight.getTrainerName());
        }
        // The duration is treated as minutes at 45 dp per hour, and multiplication comes before
        // integer division: if 45 dp is 135 px, a 30-minute course gives 30 * 135 / 60 = 67 px.
        int height = instanceLight.getDuration() * DensityUtils.dip2px(getContext(), 45) / 60;
        // This cast requires rl_course_root to sit directly inside a FrameLayout in the inflated
        // layout; otherwise it throws ClassCastException.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) rlCourseRoot.getLayoutParams();
        layoutParams.height = height;
        rlCourseRoot.setLayoutParams(layoutParams);
        // Courses of 15 minutes or less get 10 sp text to fit their short block, and longer ones
        // get 12 sp.
        if (instanceLight.getDuration() <= 15) {
            tvName.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
        } else {
            tvName.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        }
    }
}
