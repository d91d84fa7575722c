/*
 * Binds the members booked into a group course, shown in a bottom sheet: display name, phone and
 * an avatar view.
 */
package com.tortelin.trainer.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tortelin.trainer.R;
import com.tortelin.trainer.domain.LightTrainee;
import com.tortelin.trainer.frame.utils.StringUtils;
import com.tortelin.trainer.widget.ImageTextView;

import java.util.List;

/**
 * 团课详情中已预约会员列表（底部弹窗）
 */
public class CourseTraineeAdapter2 extends BaseQuickAdapter<LightTrainee, BaseViewHolder> {

    public CourseTraineeAdapter2(List<LightTrainee> data) {
        super(R.layout.new_item_course_trainee_2, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, LightTrainee item) {
        // An empty name falls back to the trainee name; the chosen name is also passed to the
        // avatar view together with the photo and id.
        String name = StringUtils.isEmpty(item.getName()) ? item.getTraineeName() : item.getName();
        helper.setText(R.id.tv_name, name);
        // A null phone shows blank.
        helper.setText(R.id.tv_phone, item.getPhone() == null ? "" : item.getPhone());
        ((ImageTextView) helper.getView(R.id.riv_head)).setImage(item.getPhoto(), name, item.getId());
    }
}
