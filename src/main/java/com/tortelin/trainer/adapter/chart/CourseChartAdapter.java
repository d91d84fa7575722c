/*
 * Binds trainer consume reports to list rows through KJAdapter, showing each course name with its
 * count and the price.
 */
package com.tortelin.trainer.adapter.chart;

import android.widget.AbsListView;

import com.tortelin.trainer.R;
import com.tortelin.trainer.domain.chart.TrainerConsumeReport;
import com.tortelin.trainer.frame.widget.AdapterHolder;
import com.tortelin.trainer.frame.widget.KJAdapter;

import java.util.List;

@Deprecated
public class CourseChartAdapter extends KJAdapter<TrainerConsumeReport> {

    public CourseChartAdapter(AbsListView view, List<TrainerConsumeReport> mDatas) {
        super(view, mDatas, R.layout.activity_data_chart_sale_item);
    }

    @Override
    public void convertView(AdapterHolder holder, TrainerConsumeReport item, boolean isScrolling, int position) {
        // The count appears in brackets after the course name, followed by "课时".
        holder.setText(R.id.tv_card_name,   item.getCourseName() + " (" + item.getCount() + "课时)");
        holder.setText(R.id.tv_price, "¥" + item.getPrice());
    }
}
