/*
 * Drives a multi-type chart list for benefit-card sales: a segment switcher, optionally with a pie
 * chart, a sales summary header, per-course legend rows and per-sale rows. Each item's view type
 * picks a layout registered in the constructor and a branch in convert. The pie chart is restyled
 * and refilled from the item's plots on every bind. Legend rows pick their colour swatch from
 * adapter position so it lines up with the slice colours chosen in setChartData.
 */
package com.tortelin.trainer.adapter.chart.v2;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.widget.TextView;

import com.tortelin.trainer.R;
import com.tortelin.trainer.domain.achievement.MultipleChartItem;
import com.tortelin.trainer.domain.achievement.PiePlot;
import com.tortelin.trainer.enums.ChartItemType;
import com.tortelin.trainer.enums.RevenueType;
import com.tortelin.trainer.frame.utils.DensityUtils;
import com.tortelin.trainer.utils.SpanUtils;
import com.tortelin.trainer.utils.Utils;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.PercentFormatter;
import com.github.mikephil.charting.utils.ColorTemplate;
import com.noober.background.drawable.DrawableCreator;

import java.util.ArrayList;
import java.util.List;

public class BenefitsCardHistoryMonthAdapter extends BaseMultiItemQuickAdapter<MultipleChartItem, BaseViewHolder> {
    /**
     * Date-range label for the summary row. A new value shows only when that row is next bound.
     */
    private String dateRangeDesc;

    /**
     * Maps each ChartItemType value to its row layout, and the branches in convert test the same
     * values.
     */
    public BenefitsCardHistoryMonthAdapter(List<MultipleChartItem> data) {
        super(data);
        addItemType(ChartItemType.Line.value(), R.layout.item_line);
        addItemType(ChartItemType.Segment.value(), R.layout.item_segment_2);
        addItemType(ChartItemType.SellerCourseSummary.value(), R.layout.item_benefits_sale_summary);
        addItemType(ChartItemType.ChartItem.value(), R.layout.item_course);// 饼图项
        addItemType(ChartItemType.SellerCourseItem.value(), R.layout.item_seller_benefits);
        addItemType(ChartItemType.PieChartWithSegment.value(), R.layout.item_pie_chart_with_segment);
    }

    /**
     * Applies fixed pie styling: a white hole at 58 of the radius inside a translucent ring at 63,
     * values shown as percentages, rotation and tap highlighting on, and no description or legend.
     */
    private void initChart(PieChart mChart) {
        mChart.setDescription(null);
        mChart.setDragDecelerationFrictionCoef(0.95f);
        mChart.setDrawHoleEnabled(true);
        mChart.setHoleColor(Color.WHITE);
        mChart.setTransparentCircleColor(Color.WHITE);
        mChart.setTransparentCircleAlpha(110);
        mChart.setHoleRadius(58f);
        mChart.setTransparentCircleRadius(63f);
        mChart.setDrawCenterText(true);
        mChart.setRotationAngle(0);
        mChart.setRotationEnabled(true);
        mChart.setHighlightPerTapEnabled(true);
        mChart.setUsePercentValues(true);
        mChart.setEntryLabelColor(Color.BLACK);
        mChart.setEntryLabelTextSize(12f);
        Legend mLegend = mChart.getLegend();
        mLegend.setEnabled(false);
    }

    /**
     * Returns "--" for null or empty text so a row never shows a blank field.
     */
    private String safeText(String text) {
        return TextUtils.isEmpty(text)?"--":text;
    }

    private void setChartData(PieChart mChart, List<PiePlot> piePlots, double totalAmount) {
        ArrayList<PieEntry> yVals1 = new ArrayList<>();
        List<Integer> mChartColor=new ArrayList<>();

        if (piePlots != null) {
            int cnt = 1;
            for (PiePlot piePlot : piePlots) {
                // Non-positive values become zero slices instead of being skipped, so slice i
                // keeps colour i. Skipping them would shift later colours onto the wrong plots.
                if (piePlot.getValue() > 0) {
                    yVals1.add(new PieEntry(piePlot.getValue().floatValue(), ""));
                }else{
                    yVals1.add(new PieEntry(0.0f, ""));
                }

                //随机取颜色
                RevenueType type = RevenueType.getRandomColor(cnt);
                // The colour index counts from 1 along with the plot order, so the first plot uses
                // getRandomColor(1).
                mChartColor.add(mContext.getResources().getColor(type.resId()));
                cnt++;
            }
        }

        // With a total of zero or less, a grey 100 slice is appended so the chart draws a full
        // ring instead of nothing. Two zero plots plus this slice render as 100% grey.
        if (totalAmount<=0){
            yVals1.add(new PieEntry(100f,""));
            mChartColor.add(mContext.getResources().getColor(R.color.colorLine));
        }

        PieDataSet dataSet = new PieDataSet(yVals1, "");
        dataSet.setSliceSpace(3f);
        dataSet.setSelectionShift(5f);

        mChartColor.add(ColorTemplate.getHoloBlue());
        dataSet.setColors(mChartColor);
        dataSet.setDrawValues(true);
        PieData data = new PieData(dataSet);
        data.setValueFormatter(new PercentFormatter());
        data.setValueTextSize(10f);
        data.setValueTextColor(Color.BLACK);
        mChart.setData(data);
        // Clears any highlight left from an earlier bind of this recycled chart before redrawing.
        mChart.highlightValues(null);
        mChart.setCenterText("");
        mChart.invalidate();
    }

    public String getDateRangeDesc() {
        return dateRangeDesc;
    }

    public void setDateRangeDesc(String dateRangeDesc) {
        this.dateRangeDesc = dateRangeDesc;
    }

    @Override
    protected void convert(BaseViewHolder helper, MultipleChartItem item) {
        // Segment rows and pie-with-segment rows share the switcher binding. Only the latter also
        // gets a chart.
        if (helper.getItemViewType()==ChartItemType.Segment.value() ||
                helper.getItemViewType()==ChartItemType.PieChartWithSegment.value()){
            helper.setText(R.id.tv_segment_1, item.getSegment1());
            helper.setText(R.id.tv_segment_2, item.getSegment2());

            helper.setText(R.id.tv_segment_1_selected, item.getSegment1());
            helper.setText(R.id.tv_segment_2_selected, item.getSegment2());

            // Each segment has a plain text view and a selected text view. selectPos 0 shows the
            // first selected view, and any other value shows the second.
            if (item.getSelectPos() == 0){
                helper.setVisible(R.id.tv_segment_1_selected, true);
                helper.setVisible(R.id.tv_segment_2_selected, false);
            }else{
                helper.setVisible(R.id.tv_segment_1_selected, false);
                helper.setVisible(R.id.tv_segment_2_selected, true);
            }

            // Taps on either segment are reported through the base adapter's item-child click
            // callback.
            helper.addOnClickListener(R.id.tv_segment_1).addOnClickListener(R.id.tv_segment_2);

            if (helper.getItemViewType()==ChartItemType.PieChartWithSegment.value()){
                PieChart mChart = helper.getView(R.id.pieChart);
                initChart(mChart);
                setChartData(mChart, item.getPiePlots(), item.getTotalAmount());
            }
        }else if (helper.getItemViewType()==ChartItemType.SellerCourseSummary.value()){

            // The amount is built as a span: a bold ¥ at size 17 followed by the bold total at
            // size 24.
            helper.setText(R.id.tv_amount, new SpanUtils().append("¥")
                    .setFontSize(17,true)
            .setBold().append(""+item.getTotalAmount())
                    .setFontSize(24, true)
                    .setBold()
                    .create());
            helper.setText(R.id.tv_count, String.valueOf(item.getTotalCount()));

            helper.addOnClickListener(R.id.tv_date_range);
            helper.setText(R.id.tv_date_range, dateRangeDesc);
        }else if (helper.getItemViewType()==ChartItemType.SellerCourseItem.value()){
            helper.setText(R.id.tv_course_name, safeText(item.getTitle()));
            helper.setText(R.id.tv_amount, "¥" + Utils.getDecimal(2,item.getTotalAmount()));
            helper.setText(R.id.tv_name, "会员：" +  safeText(item.getName()));
            helper.setText(R.id.tv_date, "办理时间：" + safeText(item.getTime()));
        }else if (helper.getItemViewType()==ChartItemType.ChartItem.value()){

            // A missing plot renders as "--" with zero amount and zero count.
            PiePlot piePlot = item.getPiePlot();
            helper.setText(R.id.tv_name, null == piePlot ? "--" : safeText(piePlot.getName()));

            helper.setText(R.id.tv_amount, "¥" + Utils.getDecimal(2
                    ,(piePlot == null ? 0 : piePlot.getValue())));

            helper.setText(R.id.tv_count, String.valueOf(piePlot == null ? 0 : piePlot.getCount()));

            TextView viewColor = helper.getView(R.id.tv_color);

            // The swatch index is adapter position + 1 - 3, so the row at position 3 gets index 1,
            // the same colour as the first slice. This holds only while three rows precede the
            // first legend row.
            Drawable drawable = new DrawableCreator.Builder()
                    .setCornersRadius(DensityUtils.dip2px(mContext,5))
                    .setSolidColor(mContext.getResources().getColor(RevenueType.getRandomColor(helper.getAdapterPosition() + 1 - 3).resId()))
                    .build();
            viewColor.setBackground(drawable);
        }
    }
}
