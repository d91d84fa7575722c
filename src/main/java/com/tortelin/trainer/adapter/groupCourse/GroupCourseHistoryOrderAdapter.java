/*
 * Renders group-course reservation history as a sectioned list: header sections show a date string
 * through convertHead, and item sections fill in course, coach, time, seat or headcount, remark
 * and a status label. The label's text and color depend on the reservation status and the class
 * date. The cancel button appears only for reservations that are not past and are still in the
 * Ordered state, and its taps go through the adapter's child-click listener.
 */
package com.tortelin.trainer.adapter.groupCourse;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.tortelin.trainer.R;
import com.tortelin.trainer.domain.CommonSection;
import com.tortelin.trainer.domain.groupCourse.CourseReservationInfo;
import com.tortelin.trainer.enums.CourseReservationStatus;
import com.tortelin.trainer.frame.utils.DateUtils;
import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class GroupCourseHistoryOrderAdapter extends BaseSectionQuickAdapter<CommonSection<CourseReservationInfo>, BaseViewHolder> {


    public GroupCourseHistoryOrderAdapter(List<CommonSection<CourseReservationInfo>> list) {
        super(R.layout.group_course_trainee_order_item, R.layout.item_date_header, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, CommonSection<CourseReservationInfo> item) {
        helper.setText(R.id.tv_course_name, item.t.getCourseName());
        helper.setText(R.id.tv_name, "上课教练：" + item.t.getTrainerName());
        helper.setText(R.id.tv_time, "上课时间：" + item.t.getStartTime() + "-" + item.t.getEndTime());
        // With no seat numbers the row falls back to the reserved headcount; otherwise a list such
        // as "3,7" is shown as "3、7".
        if (TextUtils.isEmpty(item.t.getSeatNums())) {
            helper.setText(R.id.tv_seat, "人数：" + item.t.getReservedNum() + "人");
        } else {
            helper.setText(R.id.tv_seat, "座位号：" + item.t.getSeatNums().replace(",", "、") + "号");
        }
        TextView tv_comment = helper.getView(R.id.tv_comment);
        TextView tv_cancel = helper.getView(R.id.tv_cancel);
        tv_comment.setText("备注：" + item.t.getRemark());
        if (TextUtils.isEmpty(item.t.getRemark())) {
            tv_comment.setVisibility(View.GONE);
        } else {
            tv_comment.setVisibility(View.VISIBLE);
        }
        // This is reset to hidden on every bind because rows are recycled; only the Ordered branch
        // below shows it again.
        tv_cancel.setVisibility(View.GONE);
        helper.setText(R.id.tv_status, item.t.getStatusStr());

        // Branches are checked in order: completed or checked-in first, then any status at or
        // below Deleted's value, then a past date, which replaces the server's label with the
        // missed text.
        if (item.t.getStatus() == CourseReservationStatus.Completed.value() || item.t.getStatus() == CourseReservationStatus.CheckIn.value()) {
            helper.setTextColor(R.id.tv_status, mContext.getResources().getColor(R.color.colorGreen2));
        } else if (item.t.getStatus() <= CourseReservationStatus.Deleted.value()) {
            helper.setTextColor(R.id.tv_status, mContext.getResources().getColor(R.color.colorFont8));
        } else if (DateUtils.compareDateWithNow(item.t.getDate() + "", "yyyyMMdd") == -1) {
            helper.setText(R.id.tv_status, "已失约");
            helper.setTextColor(R.id.tv_status, mContext.getResources().getColor(R.color.colorFont8));
        } else {
            if (item.t.getStatus() == CourseReservationStatus.Ordered.value()) {
                helper.setText(R.id.tv_status, "未签到");
                helper.setTextColor(R.id.tv_status, mContext.getResources().getColor(R.color.colorBlue4));
                tv_cancel.setVisibility(View.VISIBLE);
            } else {
                helper.setTextColor(R.id.tv_status, mContext.getResources().getColor(R.color.footer_text_color));
            }
        }

        helper.addOnClickListener(R.id.tv_cancel);
    }

    @Override
    protected void convertHead(BaseViewHolder helper, CommonSection<CourseReservationInfo> item) {
        helper.setText(R.id.tv_date, item.header);
    }


}
