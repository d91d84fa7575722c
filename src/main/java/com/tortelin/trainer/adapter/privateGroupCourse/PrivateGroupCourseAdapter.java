/*
 * Lists private group courses, one row each, showing the name, a price with a per-period or
 * per-lesson suffix, and a colour and status label that mark courses that are off-shelf.
 */
package com.tortelin.trainer.adapter.privateGroupCourse;

import com.tortelin.trainer.R;
import com.tortelin.trainer.domain.privateGroupCourse.PrivateGroupCourse;
import com.tortelin.trainer.enums.CourseStatus;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class PrivateGroupCourseAdapter extends BaseQuickAdapter<PrivateGroupCourse, BaseViewHolder> {
    public PrivateGroupCourseAdapter(List<PrivateGroupCourse> data) {
        super(R.layout.item_private_group_course, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PrivateGroupCourse item) {
        helper.setText(R.id.tv_course_name,item.getName());

        // A missing or zero card-validity period means the price is per lesson. For example, price
        // 300 with 30 days shows "￥300/30天", while price 300 with 0 or null days shows "￥300/课时".
        if(item.getCardEffectiveDays()!=null && item.getCardEffectiveDays()!=0){
            helper.setText(R.id.tv_price,"￥"+item.getPrice()+"/"+item.getCardEffectiveDays()+"天");
        }else{
            helper.setText(R.id.tv_price,"￥"+item.getPrice()+"/课时");
        }

        // Off-shelf courses get the colorFont18 price colour and a visible status label, and every
        // other status gets colorGreen2 with the label hidden.
        if(item.getStatus() == CourseStatus.Undercarriage.value()){
            helper.setTextColor(R.id.tv_price,mContext.getResources().getColor(R.color.colorFont18));
        }else{
            helper.setTextColor(R.id.tv_price,mContext.getResources().getColor(R.color.colorGreen2));
        }

        helper.setVisible(R.id.tv_undercarriage_status,item.getStatus() == CourseStatus.Undercarriage.value());

    }
}
