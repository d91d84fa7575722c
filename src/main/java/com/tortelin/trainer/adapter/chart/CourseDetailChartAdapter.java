/*
 * Fills sale-detail rows for consumed courses, showing course, price, trainee and completion time,
 * and hides the divider under the last row.
 */
package com.tortelin.trainer.adapter.chart;

import android.view.View;

import com.tortelin.trainer.R;
import com.tortelin.trainer.domain.TraineeMemberConsumeDetail;
import com.tortelin.trainer.utils.Utils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

@Deprecated
public class CourseDetailChartAdapter extends BaseQuickAdapter<TraineeMemberConsumeDetail, BaseViewHolder> {

    public CourseDetailChartAdapter(List<TraineeMemberConsumeDetail> data) {
        super(R.layout.activity_data_chart_sale_item_2, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TraineeMemberConsumeDetail item) {
        helper.setText(R.id.tv_card_name, item.getCourseName());
        helper.setText(R.id.tv_price, "¥" + item.getPrice());
        helper.setText(R.id.tv_trainee_name, item.getTraineeName());
        // The completion timestamp is formatted as date plus hours and minutes.
        helper.setText(R.id.tv_time, Utils.timestamp2Str(item.getCompletedTime(), "yyyy-MM-dd HH:mm"));
        helper.setText(R.id.tv_depositType, "");
        // Only the last position hides its divider. For example, with 5 items, position 4 gives 4
        // + 1 == 5.
        if (helper.getAdapterPosition() + 1 == getItemCount()) {
            helper.getView(R.id.line).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.line).setVisibility(View.VISIBLE);
        }
    }
}
