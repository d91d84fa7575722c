/*
 * Shows the personal sale-detail list grouped by date. Header items carry a date label, and
 * content items wrap a sale-performance detail in field t. convertHead fills the date header,
 * convert fills the trainee row, and each section item decides whether its divider is drawn.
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
 * 个人详单适配器
 */
public class ChartSaleDetailAdapter extends BaseSectionQuickAdapter<TrainerSaleCoursePerformanceDetailSection, BaseViewHolder> {
    public ChartSaleDetailAdapter(List<TrainerSaleCoursePerformanceDetailSection> data) {
        super(R.layout.item_data_chart_trainee, R.layout.item_date_header, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TrainerSaleCoursePerformanceDetailSection item) {
        // Times cards are counted in lessons (节), and other card types in days (天).
        if (item.t.getCardType().intValue() == CardType.TimesCard.value()){
            helper.setText(R.id.tv_1, item.t.getCourseName() + " " + item.t.getCourseCount() + "节");
        }else{
            helper.setText(R.id.tv_1, item.t.getCourseName() + " " + item.t.getDays() + "天");
        }
        helper.setText(R.id.tv_2, item.t.getTraineeName());
        helper.setText(R.id.tv_seller_info, "");
        // The null test must come first, because comparing a null id with 0 would unbox it and
        // throw. With no assistant the full pay amount is shown, otherwise only this trainer's own
        // split share, marked 分单.
        if (item.t.getAssistSellerId() == null ||
                item.t.getAssistSellerId() == 0) {
            helper.setText(R.id.tv_amount, "￥" + item.t.getPayAmount());
        } else {
            helper.setText(R.id.tv_amount, "分单￥" + item.t.getOwnAmount());
        }

        ImageTextView imageTextView = helper.getView(R.id.riv_head);
        imageTextView.setImage(item.t.getTraineePhoto(), item.t.getTraineeName(), item.t.getTraineeId());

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
