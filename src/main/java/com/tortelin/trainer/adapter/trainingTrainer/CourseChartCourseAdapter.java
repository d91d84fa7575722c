/*
 * Binds each course's consumption, meaning its lesson count and amount, to a chart legend row with
 * a rounded color swatch. The swatch color is picked by row position from a palette the caller
 * supplies.
 */
package com.tortelin.trainer.adapter.trainingTrainer;

import android.widget.TextView;

import com.tortelin.trainer.R;
import com.tortelin.trainer.domain.studio.StudioCourseConsume;
import com.tortelin.trainer.frame.utils.DensityUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.noober.background.drawable.DrawableCreator;

import java.util.List;

public class CourseChartCourseAdapter extends BaseQuickAdapter<StudioCourseConsume, BaseViewHolder> {

    /**
     * Resource ids of the palette colors, resolved with getResources().getColor at bind time. The
     * array needs at least five entries because of the modulo used below.
     */
    int[] colors;

    public CourseChartCourseAdapter(List<StudioCourseConsume> studioCourseConsumes,int[] colors) {
        super(R.layout.studio_course_data_chart_course_item, studioCourseConsumes);
        this.colors = colors;
    }

    @Override
    protected void convert(BaseViewHolder helper, StudioCourseConsume item) {
        helper.setText(R.id.tv_name,item.getCourseName());
        helper.setText(R.id.tv_num,item.getCount()+"节");
        helper.setText(R.id.tv_amount,item.getAmount()+"元");
        TextView tvColor = helper.getView(R.id.tv_color);
        // The palette cycles every five rows: position 7 uses colors[2]. The swatch has 6dp
        // rounded corners.
        tvColor.setBackground(new DrawableCreator.Builder().setCornersRadius(DensityUtils.dip2px(mContext,6)).setSolidColor(mContext.getResources().getColor(colors[helper.getAdapterPosition()%5])).build());

    }
}
