/*
 * Shows the team sale-detail list grouped by date, with headers holding a date label and content
 * rows built from the detail wrapped in t. Unlike the personal list, the amount is the full pay
 * amount, with no split-share variant.
 */
package com.tortelin.trainer.adapter.chart.v2;

import com.tortelin.trainer.R;
import com.tortelin.trainer.domain.chart.TrainerSaleCoursePerformanceDetailSection;
import com.tortelin.trainer.enums.CardType;
import com.tortelin.trainer.widget.ImageTextView;
import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 小组详单适配器
 */
public class ChartTeamSaleDetailAdapter extends BaseSectionQuickAdapter<TrainerSaleCoursePerformanceDetailSection, BaseViewHolder> {
    public ChartTeamSaleDetailAdapter(List<TrainerSaleCoursePerformanceDetailSection> data) {
        super(R.layout.item_data_chart_trainee, R.layout.item_date_header, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TrainerSaleCoursePerformanceDetailSection item) {
        // Same unit rule as the personal list: lessons for times cards, days otherwise.
        if (item.t.getCardType().intValue() == CardType.TimesCard.value()){
            helper.setText(R.id.tv_1, item.t.getCourseName() + " " + item.t.getCourseCount() + "节");
        }else{
            helper.setText(R.id.tv_1, item.t.getCourseName() + " " + item.t.getDays() + "天");
        }
        helper.setText(R.id.tv_2, item.t.getTraineeName());

        // A zero amount leaves the label blank. Setting it in both branches keeps a recycled row
        // from showing a previous amount.
        if (item.t.getPayAmount().doubleValue()!=0){
            helper.setText(R.id.tv_amount,"￥" + item.t.getPayAmount());
        }else{
            helper.setText(R.id.tv_amount,"");
        }

        ImageTextView imageTextView = helper.getView(R.id.riv_head);
        imageTextView.setImage(item.t.getTraineePhoto(), item.t.getTraineeName(), item.t.getTraineeId());


        // Seller info is always cleared, so this layout's seller line stays empty in team rows.
        helper.setText(R.id.tv_seller_info,"");

        if (item.isShowLine()){
            helper.setVisible(R.id.line, true);
        }else{
            helper.setVisible(R.id.line, false);
        }
    }

    @Override
    protected void convertHead(BaseViewHolder helper, TrainerSaleCoursePerformanceDetailSection item) {
        helper.setText(R.id.tv_date, item.header);
    }
}
