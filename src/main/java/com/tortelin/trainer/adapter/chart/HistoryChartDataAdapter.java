/*
 * Drives a multi-type performance history list from one data list, mapping each item type to a
 * layout. Summary rows show totals and a tappable date-range label. Month rows show per-month
 * amounts with tappable parts. The constructor's range type picks the wording used inside sale
 * labels. The caller sets the date-range text, which summary rows read when bound.
 */
package com.tortelin.trainer.adapter.chart;

import com.tortelin.trainer.R;
import com.tortelin.trainer.domain.achievement.MultipleChartItem;
import com.tortelin.trainer.enums.ChartItemType;
import com.tortelin.trainer.enums.MonthRangeType;
import com.tortelin.trainer.utils.SpanUtils;
import com.tortelin.trainer.utils.Utils;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class HistoryChartDataAdapter extends BaseMultiItemQuickAdapter<MultipleChartItem, BaseViewHolder> {

    /**
     * Read only when a summary row is bound; the setter does not refresh, so a new value shows on
     * the next bind.
     */
    private String dateRangeDesc;
    /**
     * Word inserted into sale labels, chosen once in the constructor.
     */
    String typeStr;

    public HistoryChartDataAdapter(List<MultipleChartItem> data, int rangeType) {
        super(data);
        addItemType(ChartItemType.Line.value(), R.layout.item_line);
        addItemType(ChartItemType.MonthRangeSummary.value(), R.layout.item_card_sale_summary);
        addItemType(ChartItemType.MonthRangeItem.value(), R.layout.item_history);
        addItemType(ChartItemType.BenefitsMonthRangeSummary.value(), R.layout.item_benefits_sale_summary);
        addItemType(ChartItemType.BenefitsMonthRangeItem.value(), R.layout.item_benefits_history);

        // The benefits-card type is tested first; other range types above TrainingCard read as
        // courses, and the rest read as cards.
        if (rangeType == MonthRangeType.BenefitsCard.value()) {
            typeStr = "权益卡";
        } else if (rangeType > MonthRangeType.TrainingCard.value()) {
            typeStr = "课";
        } else {
            typeStr = "卡";
        }
    }

    public String getDateRangeDesc() {
        return dateRangeDesc;
    }

    public void setDateRangeDesc(String dateRangeDesc) {
        this.dateRangeDesc = dateRangeDesc;
    }

    @Override
    protected void convert(BaseViewHolder helper, MultipleChartItem item) {
        if (helper.getItemViewType()== ChartItemType.MonthRangeSummary.value()){
            helper.setText(R.id.tv_title, "总计");
            // Total, sale and deposit amounts are passed through Utils.getDecimal with 2 digits
            // before display.
            helper.setText(R.id.tv_amount, new SpanUtils().append("￥").setFontSize(17, true).setBold().append(Utils.getDecimal(2, item.getEmployeeMonthSummary().getTotalAmount().doubleValue()) + "").setFontSize(24, true).setBold().create());
            String str = "售" + typeStr + "业绩：¥" + Utils.getDecimal(2, item.getEmployeeMonthSummary().getTotalSaleAmount().doubleValue() )
                    + "\n定金业绩：¥" + Utils.getDecimal(2, item.getEmployeeMonthSummary().getTotalDepositAmount().doubleValue())
                    ;
            helper.setText(R.id.tv_detail_amount, str);

            // Tapping the date range is reported through the adapter's child-click listener.
            helper.addOnClickListener(R.id.tv_date_range);
            helper.setText(R.id.tv_date_range, dateRangeDesc);
        }else if (helper.getItemViewType()== ChartItemType.BenefitsMonthRangeSummary.value()){
            helper.setText(R.id.tv_amount, new SpanUtils().append("¥").setFontSize(17, true).setBold().append(item.getRightsCardHistory().getTotalAmount() + "").setFontSize(24, true).setBold().create());
            helper.setText(R.id.tv_count, item.getRightsCardHistory().getTotalCount());
            helper.addOnClickListener(R.id.tv_date_range);
            helper.setText(R.id.tv_date_range, dateRangeDesc);
        }else if (helper.getItemViewType() == ChartItemType.MonthRangeItem.value()) {
            // The month value is read as text and characters 4 to 6 are kept, for example 202403
            // gives "03". It needs at least six characters.
            String month = "" + item.getEmployeeMonthPerformance().getMonth();
            month = month.substring(4, 6);

            helper.setText(R.id.tv_month, new SpanUtils().append(month).setFontSize(24, true).setBold().append("月").setFontSize(17, true).create());
            // The row total is sale plus deposit, for example 1200.5 and 300 sum to 1500.5 before
            // formatting.
            helper.setText(R.id.tv_total_amount, new SpanUtils().append("￥").setFontSize(12, true).setBold().append(Utils.getDecimal(2, item.getEmployeeMonthPerformance().getSaleAmount().doubleValue() + item.getEmployeeMonthPerformance().getDepositAmount().doubleValue()) + "").setFontSize(14, true).setBold().create());
            helper.setText(R.id.tv_card_sale_amount, "售" + typeStr + "业绩：¥" + item.getEmployeeMonthPerformance().getSaleAmount());
            helper.setText(R.id.tv_deposit_sale_amount, "定金业绩：￥" + item.getEmployeeMonthPerformance().getDepositAmount());
            helper.addOnClickListener(R.id.tv_card_sale_amount)
                    .addOnClickListener(R.id.tv_deposit_sale_amount);
        }  else if (helper.getItemViewType() == ChartItemType.BenefitsMonthRangeItem.value()) {
            // Same month extraction as month rows, taken from a month string.
            helper.setText(R.id.tv_month, item.getRightsCardHistoryMonth().getMonth().substring(4, 6) + "月");
            helper.setText(R.id.tv_sale_detail, "销量："+item.getRightsCardHistoryMonth().getSalesCount()+" | " + "销售额：¥" + item.getRightsCardHistoryMonth().getSalesAmount());
            // The whole row is registered as a child click target.
            helper.addOnClickListener(R.id.cl_root);
        }
    }


}
