/*
 * Binds a sectioned list where header rows show a month label and item rows show team course
 * consumption. Each section entry wraps its record in t.
 */
package com.tortelin.trainer.adapter.chart;

import com.tortelin.trainer.R;
import com.tortelin.trainer.domain.chart.TeamConsumeReportSection;
import com.tortelin.trainer.enums.CardType;
import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class CourseDetailTeamChartAdapter extends BaseSectionQuickAdapter<TeamConsumeReportSection, BaseViewHolder> {

    public CourseDetailTeamChartAdapter(List<TeamConsumeReportSection> data) {
        super(R.layout.activity_data_chart_sale_item_2, R.layout.activity_data_chart_item_header, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, TeamConsumeReportSection item) {
        // The course name is followed by the session count in brackets, for example a name with
        // count 3 ends with "(3节)".
        helper.setText(R.id.tv_card_name, item.t.getCourseName() + "(" + item.t.getCount() + "节)");
        // The price is shown only for TimesCard records; other card types leave the price blank.
        if (item.t.getCardTypeInt() == CardType.TimesCard.value()) {
            helper.setText(R.id.tv_price, "￥" + item.t.getPrice());
        } else {
            helper.setText(R.id.tv_price, "");
        }

        helper.setText(R.id.tv_trainee_name, item.t.getTraineeName());
        // Time and deposit type stay blank on this row layout.
        helper.setText(R.id.tv_time, "");
        helper.setText(R.id.tv_depositType, "");
    }

    @Override
    protected void convertHead(BaseViewHolder helper, TeamConsumeReportSection item) {
        // Header rows show only the header text of the section entry.
        helper.setText(R.id.tv_month, item.header);
    }
}
