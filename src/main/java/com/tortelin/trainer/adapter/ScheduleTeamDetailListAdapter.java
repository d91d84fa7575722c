/*
 * Binds each reservation of a class into a list row showing the trainee, a start-to-end time range
 * and the duration in minutes. Completed reservations switch the row to a grey look with a visible
 * status label and grey icons. All other reservations get a white background with primary-colour
 * accents.
 */
package com.tortelin.trainer.adapter;

import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tortelin.trainer.R;
import com.tortelin.trainer.domain.course.CourseReservationLight;
import com.tortelin.trainer.enums.CourseReservationStatus;
import com.tortelin.trainer.frame.utils.DateUtils;
import com.tortelin.trainer.frame.widget.AdapterHolder;
import com.tortelin.trainer.frame.widget.KJAdapter;
import com.tortelin.trainer.utils.Utils;
import com.tortelin.trainer.widget.ImageTextView;

import java.util.List;

public class ScheduleTeamDetailListAdapter extends KJAdapter<CourseReservationLight> {

    public ScheduleTeamDetailListAdapter(AbsListView view,
                                         List<CourseReservationLight> mDatas) {
        super(view, mDatas, R.layout.activity_schedule_team_detail_list_item);

    }

    @Override
    public void convertView(AdapterHolder helper, CourseReservationLight item,
                            boolean isScrolling, int position) {
        TextView tv_status = helper.getView(R.id.tv_status);
        TextView tv_hint = helper.getView(R.id.tv_hint);
        TextView tv_duration = helper.getView(R.id.tv_duration);
        ImageView iv_status = helper.getView(R.id.iv_status);
        ImageView iv_time = helper.getView(R.id.iv_time);
        RelativeLayout rl_parent = helper.getView(R.id.rl_parent);
        RelativeLayout rl_trainee = helper.getView(R.id.rl_trainee);

        helper.setText(R.id.tv_trainee_name, item.getTraineeName());
        // The end time is the start time plus the duration through DateUtils.addTime, so a 09:00
        // start with 60 minutes would read "09:00-10:00".
        helper.setText(R.id.tv_time, item.getStartTime()
                + "-" + DateUtils.addTime(item.getStartTime(), item.getDuration()));
        tv_duration.setText(item.getDuration() + "分钟");

        // The hint label and trainee block are set on every bind because the row may be recycled
        // from another state.
        tv_hint.setText("会员:");
        rl_trainee.setVisibility(View.VISIBLE);
        ((ImageTextView) helper.getView(R.id.iv_head)).setImage(
                item.getTraineePhoto(), item.getTraineeName(), item.getTraineeId());
        // Each styling property is set in both branches, so a recycled row never keeps the other
        // state's colours or icons.
        if (item.getStatus() == CourseReservationStatus.Completed.value()) {
            tv_status.setVisibility(View.VISIBLE);
            iv_status.setImageResource(R.mipmap.ic_schedule_2);
            rl_parent.setBackgroundResource(R.color.colorGreyLight);
            Utils.showImage(mCxt, iv_time, R.mipmap.ic_schedule_time_grey);
            helper.getView(R.id.v_border).setBackgroundResource(R.color.schedule_grey_color);
        } else {
            tv_status.setVisibility(View.GONE);
            iv_status.setImageResource(R.mipmap.ic_schedule_1);
            rl_parent.setBackgroundResource(R.color.white);
            Utils.showImage(mCxt, iv_time, R.mipmap.ic_schedule_time);
            helper.getView(R.id.v_border).setBackgroundResource(R.color.colorPrimary);
        }
    }

}
