/*
 * Lists a trainee's private courses, one row each, with course name, remaining lessons and total
 * lessons.
 */
package com.tortelin.trainer.adapter;

import com.tortelin.trainer.R;
import com.tortelin.trainer.domain.course.CourseTraineeMember;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class TraineePrivateClassAdapter extends BaseQuickAdapter<CourseTraineeMember, BaseViewHolder> {

    public TraineePrivateClassAdapter(List<CourseTraineeMember> data) {
        super(R.layout.activity_trainee_private_class_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CourseTraineeMember item) {
        // The total is derived as used plus available; for used 3 and available 7 the row reads
        // "total 10 lessons" ("总共10课时").
        helper.setText(R.id.tv_total, "总共" + (item.getUsed() + item.getAvailable()) + "课时");
        helper.setText(R.id.tv_name, item.getCourseName());
        helper.setText(R.id.tv_remainder, "剩余" + item.getAvailable() + "课时");
    }
}
