/*
 * Binds the deposit screen: a summary card with total and received deposit amounts plus the date
 * range, and one row per trainee deposit. The constructor links three item types to layouts, but
 * convert fills in only the summary and detail types, so Line rows show their layout unchanged.
 * dateRangeDesc, set by the caller, is read each time the summary row is bound.
 */
package com.tortelin.trainer.adapter.multiple;

import com.tortelin.trainer.R;
import com.tortelin.trainer.domain.achievement.MultipleChartItem;
import com.tortelin.trainer.enums.ChartItemType;
import com.tortelin.trainer.utils.SpanUtils;
import com.tortelin.trainer.utils.Utils;
import com.tortelin.trainer.widget.ImageTextView;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.LinkedHashMap;
import java.util.List;

public class DepositAdapter extends BaseMultiItemQuickAdapter<MultipleChartItem, BaseViewHolder> {

    private String courseTypeDesc;
    /**
     * Shown in the summary's tv_date_range, so a new value appears once that row is bound again.
     */
    private String dateRangeDesc;
    private String lineChartDateRangeDesc;

    public String getCourseTypeDesc() {
        return courseTypeDesc;
    }

    public String getDateRangeDesc() {
        return dateRangeDesc;
    }

    public String getLineChartDateRangeDesc() {
        return lineChartDateRangeDesc;
    }

    public String getUnit() {
        return unit;
    }

    public void setCourseTypeDesc(String courseTypeDesc) {
        this.courseTypeDesc = courseTypeDesc;
    }

    public void setDateRangeDesc(String dateRangeDesc) {
        this.dateRangeDesc = dateRangeDesc;
    }

    public void setLineChartDateRangeDesc(String lineChartDateRangeDesc) {
        this.lineChartDateRangeDesc = lineChartDateRangeDesc;
    }

    String unit;
    LinkedHashMap<String, double[]> lineChartMap = new LinkedHashMap<>();
    boolean isTraining = false;

    public boolean isTraining() {
        return isTraining;
    }

    public void setTraining(boolean training) {
        isTraining = training;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    /**
     * The base adapter picks each row's layout from these type-to-layout pairs.
     */
    public DepositAdapter(List<MultipleChartItem> data) {
        super(data);
        addItemType(ChartItemType.Line.value(), R.layout.item_line);
        addItemType(ChartItemType.DepositSummary.value(), R.layout.item_deposit_summary);
        addItemType(ChartItemType.DepositDetailItem.value(), R.layout.item_seller_course_deposit);
    }

    @Override
    protected void convert(BaseViewHolder helper, MultipleChartItem item) {
        if (helper.getItemViewType() == ChartItemType.DepositSummary.value()) {
            // The total and received amounts come from getDeposit(), rounded to two decimals, with
            // the sign at size 17 and the number at size 24.
            helper.setText(R.id.tv_count, new SpanUtils().append("￥").setFontSize(17, true).setBold().append("" + Utils.getDecimal(2, item.getCourseAchievementForAppTeam().getDeposit().getTotalAchievementAmount())).setFontSize(24, true).setBold().create());
            helper.setText(R.id.tv_amount, new SpanUtils().append("￥").setFontSize(17, true).setBold().append("" + Utils.getDecimal(2, item.getCourseAchievementForAppTeam().getDeposit().getReceiveAmount())).setFontSize(24, true).setBold().create());
            // The date range and v_detail views both send clicks to the adapter's child-click
            // listener.
            helper.addOnClickListener(R.id.tv_date_range).addOnClickListener(R.id.v_detail);
            helper.setText(R.id.tv_date_range, dateRangeDesc);

        } else if (helper.getItemViewType() == ChartItemType.DepositDetailItem.value()) {
            ImageTextView imageTextView = helper.getView(R.id.riv_head);
            imageTextView.setImage(item.getAchievementData().getTraineePhoto(), item.getAchievementData().getTraineeName(), item.getAchievementData().getTraineeId());
            helper.setText(R.id.tv_name, item.getAchievementData().getTraineeName());
            // A negative price is shown as its absolute value.
            helper.setText(R.id.tv_status, "定金：" + Math.abs(item.getAchievementData().getPrice()));
            helper.setText(R.id.tv_date, item.getAchievementData().getSubTypeName() + ":" + item.getAchievementData().getDate());
            // split data may be missing or empty; show a placeholder then
            try {
                // Only the amount of the first split entry is shown, followed by 元.
                helper.setText(R.id.tv_deposit_amount, item.getAchievementData().getSplitData().get(0).getAmount() + "元");
            } catch (Exception e) {
                helper.setText(R.id.tv_deposit_amount, "--元");
            }

        }

    }
}
