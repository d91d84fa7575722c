/*
 * Sectioned list of private-course log entries. Header rows show the section's header text, and
 * item rows show the shared course name plus trainer, trainee name and phone, and center from the
 * wrapped entry.
 */
package com.tortelin.trainer.adapter.scheduleAdapter;

import com.tortelin.trainer.R;
import com.tortelin.trainer.domain.course.CourseLogSection;
import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class PrivateCourseHistoryAdapter extends BaseSectionQuickAdapter<CourseLogSection, BaseViewHolder> {

    /**
     * The same course name is shown on every item row.
     */
    String courseName;
    public PrivateCourseHistoryAdapter(List<CourseLogSection> data, String courseName) {
        super(R.layout.private_course_item, R.layout.private_course_list_header, data);
        this.courseName=courseName;
    }

    @Override
    protected void convert(BaseViewHolder helper, CourseLogSection item) {



        helper.setText(R.id.tv_course_name,courseName);
        // item.t is the log entry wrapped by the section; the newline puts trainer and trainee on
        // separate lines.
        helper.setText(R.id.tv_trainer,"上课教练："+item.t.getTrainerName()+"\n上课会员："+item.t.getTraineename()+"-"+item.t.getTraineePhone());
        helper.setText(R.id.tv_center_name,"上课门店："+item.t.getCenterName());



    }

    @Override
    protected void convertHead(BaseViewHolder helper, CourseLogSection item) {
        helper.setText(R.id.tv, item.header);
    }
}
