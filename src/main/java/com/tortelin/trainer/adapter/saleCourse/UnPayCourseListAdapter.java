/*
 * Shows each unpaid pre-sale private course as a row with the trainee's avatar, the trainee's
 * name, and a detail line built from the course name and creation date.
 */
package com.tortelin.trainer.adapter.saleCourse;

import com.tortelin.trainer.R;
import com.tortelin.trainer.domain.saleCourse.PrePrivateCourse;
import com.tortelin.trainer.utils.Utils;
import com.tortelin.trainer.widget.ImageTextView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 待支付课程
 */
public class UnPayCourseListAdapter extends BaseQuickAdapter<PrePrivateCourse, BaseViewHolder> {


    public UnPayCourseListAdapter(List<PrePrivateCourse> list) {
        super(R.layout.sale_course_list_item, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, PrePrivateCourse item) {


        ImageTextView imageTextView = helper.getView(R.id.riv_head);
        imageTextView.setImage(item.getPhoto(), item.getTraineeName(),
                item.getTraineeId());

        helper.setText(R.id.tv_name, item.getTraineeName());
        // The creation timestamp is formatted as yyyy-MM-dd through Utils.timestamp2Str and joined
        // to the course name with a slash, giving "course/date".
        helper.setText(R.id.tv_detail, item.getCourseName() + "/" + Utils.timestamp2Str(item.getCreatedTs(), "yyyy-MM-dd"));
    }
}
