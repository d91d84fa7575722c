/*
 * Binds course deposit summaries to list rows through KJAdapter, showing the course name with its
 * bought count and the price.
 */
package com.tortelin.trainer.adapter.chart;

import android.widget.AbsListView;

import com.tortelin.trainer.R;
import com.tortelin.trainer.domain.chart.TrainerCourseDepositSummary;
import com.tortelin.trainer.frame.widget.AdapterHolder;
import com.tortelin.trainer.frame.widget.KJAdapter;

import java.util.List;

@Deprecated
public class SaleChartAdapter extends KJAdapter<TrainerCourseDepositSummary> {

    public SaleChartAdapter(AbsListView view, List<TrainerCourseDepositSummary> mDatas) {
        super(view, mDatas, R.layout.activity_data_chart_sale_item);
    }

    @Override
    public void convertView(AdapterHolder holder, TrainerCourseDepositSummary item, boolean isScrolling, int position) {
        // The bought count appears in brackets after the course name, followed by "节".
        holder.setText(R.id.tv_card_name,   item.getCourseName() + " (" + item.getBuyCount() + "节)");
        holder.setText(R.id.tv_price, "¥" + item.getPrice());
    }
}
