/*
 * Shows a trainee's course reservations as a sectioned list. Header rows show a date string, and
 * item rows show course, coach, time range and a colored status. Completed reservations use
 * colorFont4, and statuses numbered at or below Deleted use colorFont8. Any other status depends
 * on the planned date: a past date is relabelled as missed, and the rest are green. A group-course
 * tag appears for one-to-many teaching.
 */
package com.tortelin.trainer.adapter;

import com.tortelin.trainer.R;
import com.tortelin.trainer.domain.TraineeHistoryOrderSection;
import com.tortelin.trainer.enums.CourseReservationStatus;
import com.tortelin.trainer.enums.PrivateCourseTeachType;
import com.tortelin.trainer.frame.utils.DateUtils;
import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class TraineeHistoryOrderAdapter extends BaseSectionQuickAdapter<TraineeHistoryOrderSection, BaseViewHolder> {

    public TraineeHistoryOrderAdapter(List<TraineeHistoryOrderSection> data) {
        // Item and header rows use separate layouts; BaseSectionQuickAdapter chooses between them
        // per entry and calls convert or convertHead accordingly.
        super(R.layout.activity_trainee_order_item, R.layout.item_date_header , data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TraineeHistoryOrderSection item) {
        helper.setText(R.id.tv_course_name, item.t.getCourseName());
        helper.setText(R.id.tv_name, "上课教练 " + item.t.getTrainerName());
        helper.setText(R.id.tv_time, item.t.getStartTime()+"-"+item.t.getEndTime());
        // The default label comes from the status enum's toString. The branches below may replace
        // it with "missed" text.
        helper.setText(R.id.tv_status, CourseReservationStatus.valueOf(item.t.getStatus()).toString());

        if(item.t.getStatus() == CourseReservationStatus.Completed.value()) {
            helper.setTextColor(R.id.tv_status, mContext.getResources().getColor(R.color.colorFont4));
        } else if (item.t.getStatus() <= CourseReservationStatus.Deleted.value()){
            helper.setTextColor(R.id.tv_status, mContext.getResources().getColor(R.color.colorFont8));
        } else {
            // Only a comparison result of exactly -1 relabels an open reservation as missed
            // ("已失约") in colorFont8; every other result keeps the enum label in green.
            int dateDiff = DateUtils.compareDateWithNow(item.t.getPlannedDateStr(),"yyyy-MM-dd");
            if(dateDiff == -1) {
                helper.setText(R.id.tv_status, "已失约");
                helper.setTextColor(R.id.tv_status, mContext.getResources().getColor(R.color.colorFont8));
            } else {
                helper.setTextColor(R.id.tv_status, mContext.getResources().getColor(R.color.colorGreen2));
            }

        }

        // The group-course tag is set visible or hidden on every bind, so a reused row never keeps
        // another item's tag.
        if (item.t.getPrivateCourseTeachType() == PrivateCourseTeachType.ONETOMANY.value()) {
            helper.setVisible(R.id.tv_group_course, true);
        } else {
            helper.setVisible(R.id.tv_group_course, false);
        }


    }

    @Override
    protected void convertHead(BaseViewHolder helper, TraineeHistoryOrderSection item) {
        // Header entries carry their display text in header, which is shown as-is.
        helper.setText(R.id.tv_date, item.header);
    }

}
