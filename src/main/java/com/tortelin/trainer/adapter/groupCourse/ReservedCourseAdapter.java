/*
 * Shows reserved group-class instances as cards, each with a time range, name, duration, a
 * reserved/fixed headcount hint and a picture. Each card is styled as active or greyed from the
 * class status and from how the class end time compares with now. Every card also carries the
 * center name of the current trainer held by UserInfoManager.
 */
package com.tortelin.trainer.adapter.groupCourse;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tortelin.trainer.R;
import com.tortelin.trainer.domain.teamSchedule.CourseInstanceLight;
import com.tortelin.trainer.enums.CourseInstanceStatus;
import com.tortelin.trainer.frame.utils.DateUtils;
import com.tortelin.trainer.manager.UserInfoManager;
import com.tortelin.trainer.utils.SpanUtils;
import com.tortelin.trainer.utils.Utils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

public class ReservedCourseAdapter extends BaseQuickAdapter<CourseInstanceLight, BaseViewHolder> {

    public ReservedCourseAdapter(List<CourseInstanceLight> data) {
        super(R.layout.activity_reserved_course_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CourseInstanceLight item) {
        TextView tv_hint = helper.getView(R.id.tv_hint);
        TextView tv_duration = helper.getView(R.id.tv_duration);
        ImageView iv_status = helper.getView(R.id.iv_status);
        ImageView iv_time = helper.getView(R.id.iv_time);
        RelativeLayout rl_parent = helper.getView(R.id.rl_parent);
        RelativeLayout rl_trainee = helper.getView(R.id.rl_trainee);

        helper.setText(R.id.tv_time, item.getStartTime() + "-" + item.getEndTime());
        helper.setText(R.id.tv_name, item.getCourseName());
        tv_duration.setText(item.getDuration() + "分钟");
        // When a class is over-booked, for example 12 reserved for 10 places, the reserved count
        // is styled with colorFont8 inside the hint; otherwise the hint is plain text such as
        // 8/10.
        if (item.getReservedNum() > item.getFixedNum()) {
            tv_hint.setText(new SpanUtils()
                    .append("会员预约: ")
                    .append(item.getReservedNum() + "")
                    .setForegroundColor(mContext.getResources().getColor(R.color.colorFont8))
                    .append("/" + item.getFixedNum() + "人").create());
        } else {
            tv_hint.setText("会员预约:" + item.getReservedNum() + "/" + item.getFixedNum() + "人");
        }
        rl_trainee.setVisibility(View.VISIBLE);
        RoundedImageView iv_image = helper.getView(R.id.iv_image);
        Utils.showCircleImage(item.getPictures(), iv_image, R.mipmap.schedule_default_image);

        // The date and end time are joined and parsed as yyyy-MM-dd HH:mm, so the comparison uses
        // the moment the class ends, not when it starts.
        int day = DateUtils.compareDateWithNow(DateUtils.parse(item.getDate() + " " + item.getEndTime(), "yyyy-MM-dd HH:mm"));
        boolean before = false;
        if (day > 0) {
            before = true;
        }
        // Only a positive comparison result together with a status other than Completed gets the
        // white, primary-colored active look; a completed class, or a result of zero or less, is
        // greyed.
        if (item.getStatus() == CourseInstanceStatus.Completed.value() || before == false) {
            iv_status.setImageResource(R.mipmap.ic_schedule_2);
            rl_parent.setBackgroundResource(R.color.colorGreyLight);
            Utils.showImage(mContext, iv_time, R.mipmap.ic_schedule_time_grey);
            helper.getView(R.id.v_border).setBackgroundResource(R.color.schedule_grey_color);
        } else {
            iv_status.setImageResource(R.mipmap.ic_schedule_1);
            rl_parent.setBackgroundResource(R.color.white);
            Utils.showImage(mContext, iv_time, R.mipmap.ic_schedule_time);
            helper.getView(R.id.v_border).setBackgroundResource(R.color.colorPrimary);
        }
        // Every card shows the same center name, read again from UserInfoManager on each bind.
        helper.setText(R.id.tv_center_name, UserInfoManager.getInstance().getTrainer().getOtherInfoInCenter().getCenterName());
    }
}
