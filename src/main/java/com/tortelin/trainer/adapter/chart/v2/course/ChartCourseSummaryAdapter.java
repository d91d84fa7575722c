/*
 * Shows one summary row per consumption report: the course name, the count with the lesson unit
 * appended, and a price only for times-card reports whose price is nonzero.
 */
package com.tortelin.trainer.adapter.chart.v2.course;

import com.tortelin.trainer.R;
import com.tortelin.trainer.domain.chart.TrainerConsumeReport;
import com.tortelin.trainer.enums.CardType;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class ChartCourseSummaryAdapter extends BaseQuickAdapter<TrainerConsumeReport, BaseViewHolder> {
    public ChartCourseSummaryAdapter(List<TrainerConsumeReport> data) {
        super(R.layout.activity_data_chart_item_summary, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TrainerConsumeReport item) {
        helper.setText(R.id.tv_card_name, item.getCourseName());
        helper.setText(R.id.tv_num, item.getCount()+"节");
        // Every other card type, and a zero price, clears the price text so a recycled row shows
        // no stale value; a price of 0.0 gives an empty string, while 120 gives ¥120.
        if (item.getCardTypeInt().intValue()==CardType.TimesCard.value()) {
            if (item.getPrice().doubleValue()==0) {
                helper.setText(R.id.tv_price,"");
            } else
                helper.setText(R.id.tv_price, "¥" + item.getPrice());
        } else {
            helper.setText(R.id.tv_price,"");
        }
    }


}
