/*
 * Binds each course to a chart description row with its name, lesson count and a color bar picked
 * by position. The color comes from the caller's palette.
 */
package com.tortelin.trainer.adapter.trainingTrainer;

import com.tortelin.trainer.R;
import com.tortelin.trainer.domain.studio.StudioCourseConsume;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class CourseChartDescAdapter extends BaseQuickAdapter<StudioCourseConsume, BaseViewHolder> {

    int[] colors;


    public CourseChartDescAdapter(List<StudioCourseConsume> studioCourses,int[] colors) {
        super(R.layout.course_chart_desc_item, studioCourses);
        this.colors = colors;
    }

    @Override
    protected void convert(BaseViewHolder helper, StudioCourseConsume item) {
        helper.setText(R.id.tv_name,item.getCourseName());
        helper.setText(R.id.tv_num,item.getCount()+"节");
        // The palette cycles every four rows, so the array needs at least four entries. For
        // example, position 5 uses colors[1].
        helper.setBackgroundColor(R.id.v_color,mContext.getResources().getColor(colors[helper.getAdapterPosition()%4]));
    }
}
