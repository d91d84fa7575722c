/*
 * Binds one deposit summary per row: card name, quantity with a unit chosen by card type, and
 * price.
 */
package com.tortelin.trainer.adapter.chart.v2;

import com.tortelin.trainer.R;
import com.tortelin.trainer.domain.chart.TrainerCourseDepositSummary;
import com.tortelin.trainer.enums.CardType;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class ChartSaleSummaryAdapter extends BaseQuickAdapter<TrainerCourseDepositSummary, BaseViewHolder> {
    public ChartSaleSummaryAdapter(List<TrainerCourseDepositSummary> data) {
        super(R.layout.activity_data_chart_item_summary, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TrainerCourseDepositSummary item) {
        helper.setText(R.id.tv_card_name, item.getCourseName());
        // Times cards count lessons (节), and every other card type counts days (天).
        if (item.getCardType().intValue() == CardType.TimesCard.value()){
            helper.setText(R.id.tv_num, item.getBuyCount() + "节");
        }else{
            helper.setText(R.id.tv_num, item.getBuyCount() + "天");
        }

        // A zero price leaves the label empty rather than showing ¥0. The else branch also clears
        // text left by a recycled row.
        if (item.getPrice().doubleValue()!=0){
            helper.setText(R.id.tv_price,"¥" + item.getPrice());
        }else{
            helper.setText(R.id.tv_price,"");
        }
    }
}
