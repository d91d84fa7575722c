/*
 * Shows a trainee's consumed private lessons as a sectioned list, grouped under date header rows.
 * It uses the same item layout as the reservation list, but the status slot holds the lesson price
 * instead of a status.
 */
package com.tortelin.trainer.adapter;

import android.text.TextUtils;

import com.tortelin.trainer.R;
import com.tortelin.trainer.domain.TraineeMemberConsumeDetailSection;
import com.tortelin.trainer.enums.PrivateCourseTeachType;
import com.tortelin.trainer.utils.Utils;
import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class TraineePrivateClassHistoryAdapter extends BaseSectionQuickAdapter<TraineeMemberConsumeDetailSection, BaseViewHolder> {

    public TraineePrivateClassHistoryAdapter(List<TraineeMemberConsumeDetailSection> data) {
        super(R.layout.activity_trainee_order_item, R.layout.item_date_header , data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TraineeMemberConsumeDetailSection item) {
        helper.setText(R.id.tv_course_name, item.t.getCourseName());
        helper.setText(R.id.tv_name, "上课教练 " + (TextUtils.isEmpty(item.t.getTrainerName())? "--" : item.t.getTrainerName()));
        // With a course start time, the row shows a "HH:mm-HH:mm" range, for example
        // "09:00-10:00", ending at the completion time. Without one, only the completion time
        // appears.
        helper.setText(R.id.tv_time, ((item.t.getCourseStartTs() != null) ?Utils.timestamp2Str(item.t.getCourseStartTs(),"HH:mm") + "-":"") + Utils.timestamp2Str(item.t.getCompletedTime(),"HH:mm"));

        if (item.t.getPrivateCourseTeachType() == PrivateCourseTeachType.ONETOMANY.value()) {
            helper.setVisible(R.id.tv_group_course, true);
        } else {
            helper.setVisible(R.id.tv_group_course, false);
        }

        // An empty price leaves the slot blank; otherwise it reads "amount:" ("金额：") followed by
        // the price, always in colorFont4.
        helper.setText(R.id.tv_status, (TextUtils.isEmpty(item.t.getPrice()) ? "" : "金额：" + item.t.getPrice()));
        helper.setTextColor(R.id.tv_status, mContext.getResources().getColor(R.color.colorFont4));
    }

    @Override
    protected void convertHead(BaseViewHolder helper, TraineeMemberConsumeDetailSection item) {
        helper.setText(R.id.tv_date, item.header);
    }

}
