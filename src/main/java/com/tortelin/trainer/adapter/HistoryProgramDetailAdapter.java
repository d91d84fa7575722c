/*
 * Shows a program's workouts as numbered rows. Completed workouts get grey text, a grey circle and
 * a completed label; all other rows use the primary color and an empty label.
 */
package com.tortelin.trainer.adapter;

import android.widget.TextView;

import com.tortelin.trainer.R;
import com.tortelin.trainer.domain.Workout;
import com.tortelin.trainer.enums.WorkoutStatus;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daimajia.swipe.SwipeLayout;

import java.util.List;

public class HistoryProgramDetailAdapter extends BaseQuickAdapter<Workout, BaseViewHolder> {

    public HistoryProgramDetailAdapter(List<Workout> data) {
        super(R.layout.activity_program_new_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final Workout item) {

        helper.setText(R.id.tv_workout_name, item.getName());

        // The row layout is swipeable, but swiping is switched off here, so no swipe actions can
        // be revealed in this history view.
        SwipeLayout swipeLayout = helper.getView(R.id.swipeLayout);
        swipeLayout.setSwipeEnabled(false);
        TextView tv = helper.getView(R.id.tv_num);
        // Numbers are 1-based from the adapter position, so the third row shows "3".
        tv.setText(String.valueOf(helper.getAdapterPosition() + 1));
        if (item.getStatus() == WorkoutStatus.Completed.value()) {

            tv.setTextColor(mContext.getResources().getColor(R.color.colorGreyLight));
            tv.setBackgroundResource(R.drawable.circle_grey_border);

            helper.setText(R.id.tv_comment, "已完成");
            helper.setTextColor(R.id.tv_comment, mContext.getResources().getColor(R.color.colorGreyLight));
        } else {
            tv.setTextColor(mContext.getResources().getColor(R.color.colorPrimary));
            tv.setBackgroundResource(R.drawable.circle_primiry_color_border);
            // Clearing the label here keeps a recycled row that was completed from still showing
            // its label.
            helper.setText(R.id.tv_comment, "");
        }
    }
}
