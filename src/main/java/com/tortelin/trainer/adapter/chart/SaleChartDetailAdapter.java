/*
 * Binds each deposit summary into a sale-detail row showing course name with bought hours, price,
 * member name and date, with a divider under every row except the last. Rows are recycled, so each
 * bind sets every field it owns.
 */
package com.tortelin.trainer.adapter.chart;

import android.view.View;

import com.tortelin.trainer.R;
import com.tortelin.trainer.domain.chart.TrainerCourseDepositSummary;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class SaleChartDetailAdapter extends BaseQuickAdapter<TrainerCourseDepositSummary, BaseViewHolder> {
    public SaleChartDetailAdapter(List<TrainerCourseDepositSummary> data) {
        super(R.layout.activity_data_chart_sale_item_2, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TrainerCourseDepositSummary item) {
        helper.setText(R.id.tv_card_name, item.getCourseName() + "(" + item.getBuyCount() + "课时)");
        helper.setText(R.id.tv_price, "¥" + item.getPrice());
        helper.setText(R.id.tv_trainee_name, "会员: " + item.getTraineeName());
        helper.setText(R.id.tv_time, item.getDate());
        // The deposit-type label is always cleared, so a reused row never keeps earlier text.
        helper.setText(R.id.tv_depositType, "");
        // hide the divider on the last item
        if ((helper.getAdapterPosition() + 1) == getItemCount()) {
            helper.getView(R.id.line).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.line).setVisibility(View.VISIBLE);
        }
    }
}
