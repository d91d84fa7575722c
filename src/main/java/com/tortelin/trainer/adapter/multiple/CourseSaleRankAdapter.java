/*
 * Binds each row of a multi-type sales list, such as tab headers with an optional pie chart, a
 * sales summary card, course sale rows, deposit rows and colour-keyed legend rows. The constructor
 * links item type values to layouts, and convert picks a branch from the holder's view type.
 * Callers set dateRangeDesc, which the summary card shows. Default label text is stored in each
 * view's tag so that recycled summary rows can switch between card and course wording. Pie slices
 * and legend swatches both take colours from RevenueType.getRandomColor by number, so they can
 * share colours.
 */
package com.tortelin.trainer.adapter.multiple;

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
import com.tortelin.trainer.widget.ImageTextView;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.PercentFormatter;
import com.github.mikephil.charting.utils.ColorTemplate;
import com.noober.background.drawable.DrawableCreator;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public class CourseSaleRankAdapter extends BaseMultiItemQuickAdapter<MultipleChartItem, BaseViewHolder> {

    /**
     * Read only through its getter and setter in this class.
     */
    private String courseTypeDesc;
    /**
     * Shown in the summary card's tv_date_range each time that row is bound, so changing it takes
     * effect only when the row is bound again.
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
     * Each addItemType call links one MultipleChartItem type value to the layout the base adapter
     * inflates for rows of that type.
     */
    public CourseSaleRankAdapter(List<MultipleChartItem> data) {
        super(data);
        addItemType(ChartItemType.Line.value(), R.layout.item_line);
        addItemType(ChartItemType.Segment.value(), R.layout.item_segment_2);
        addItemType(ChartItemType.SellerCourseSummary.value(), R.layout.item_sale_summary);
        addItemType(ChartItemType.ChartItem.value(), R.layout.item_course);
        addItemType(ChartItemType.SellerCourseItem.value(), R.layout.item_seller_course);
        addItemType(ChartItemType.PieChartWithSegment.value(), R.layout.item_pie_chart_with_segment);
    }

    /**
     * Sets the chart up as a donut: a white hole at 58% of the radius inside a translucent ring
     * reaching 63%, with touch rotation and tap highlighting on and no legend. It runs on every
     * bind, before setChartData.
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
        // enable rotation of the chart by touch
        mChart.setRotationEnabled(true);
        mChart.setHighlightPerTapEnabled(true);

        mChart.setEntryLabelColor(Color.BLACK);
        mChart.setEntryLabelTextSize(12f);
        mChart.getLegend().setEnabled(false);
    }

    /**
     * Adds one entry and one colour per plot, in list order, then a grey full-ring slice when
     * total is not positive. All labels and drawn values are blank, and the centre text is
     * cleared, so only coloured arcs appear.
     */
    private void setChartData(PieChart mChart, List<PiePlot> piePlots, double total) {
        ArrayList<PieEntry> entries = new ArrayList<PieEntry>();
        ArrayList<Integer> colors = new ArrayList<Integer>();
        int index = 1;
        if (piePlots != null) {
            for (PiePlot plot : piePlots) {
                // Values at or below zero become zero-size entries rather than being skipped, so
                // the nth entry still lines up with the nth plot and its colour.
                if (plot.getValue() > 0) {
                    entries.add(new PieEntry((float) plot.getValue().doubleValue(), ""));
                } else {
                    entries.add(new PieEntry(0, ""));
                }

                // index starts at 1 and rises for every plot, zero ones included. Plots A, B and C
                // therefore get colours 1, 2 and 3.
                colors.add(mContext.getResources().getColor(RevenueType.getRandomColor(index).resId()));
                index++;
            }
        }
        // placeholder slice so an empty total still draws a full ring
        if (total <= 0) {
            // With total 0 and two plots of 0, the entries are 0, 0 and 100, so the grey slice
            // fills the whole ring.
            entries.add(new PieEntry(100, ""));
            colors.add(mContext.getResources().getColor(R.color.colorLine));

        }
        PieDataSet dataSet = new PieDataSet(entries, "");

        dataSet.setSliceSpace(3f);
        dataSet.setSelectionShift(5f);

        colors.add(ColorTemplate.getHoloBlue());
        dataSet.setColors(colors);
        dataSet.setDrawValues(false);

        PieData data = new PieData(dataSet);
        data.setValueFormatter(new PercentFormatter());
        // The value text size is also 0, on top of setDrawValues(false).
        data.setValueTextSize(0f);
        data.setValueTextColor(Color.BLACK);
        mChart.setData(data);

        // undo all highlights
        mChart.highlightValues(null);
        mChart.setCenterText("");
        // Makes the chart redraw with the new data at once.
        mChart.invalidate();
    }

    /**
     * Stores the view's current text in its tag, but only the first time, so later calls keep the
     * layout's original label even after setText has replaced it.
     */
    private void keepDefaultText(TextView view) {
        if (view.getTag() == null) {
            view.setTag(view.getText().toString());
        }
    }

    private void restoreDefaultText(TextView view) {
        // A null tag, meaning nothing was ever stored, fails this check and leaves the text
        // unchanged.
        if (view.getTag() instanceof CharSequence) {
            view.setText((CharSequence) view.getTag());
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, MultipleChartItem item) {
        // Both segment row types share the same two-tab header, and each tab has a separate
        // selected-state view carrying the same text.
        if (helper.getItemViewType() == ChartItemType.Segment.value() || helper.getItemViewType() == ChartItemType.PieChartWithSegment.value()) {
            helper.setText(R.id.tv_segment_1, item.getSegment1());
            helper.setText(R.id.tv_segment_2, item.getSegment2());
            helper.setText(R.id.tv_segment_1_selected, item.getSegment1());
            helper.setText(R.id.tv_segment_2_selected, item.getSegment2());

            // selectPos 0 shows the first tab as selected, and any other value shows the second.
            if (item.getSelectPos() == 0) {
                helper.setVisible(R.id.tv_segment_1_selected, true);
                helper.setVisible(R.id.tv_segment_2_selected, false);
            } else {
                helper.setVisible(R.id.tv_segment_1_selected, false);
                helper.setVisible(R.id.tv_segment_2_selected, true);
            }

            // Clicks on the unselected tab views go to the adapter's child-click listener, and
            // this adapter itself never changes selectPos.
            helper.addOnClickListener(R.id.tv_segment_1)
                    .addOnClickListener(R.id.tv_segment_2);
            // The chart is set up and filled again on every bind, so a recycled holder never keeps
            // another item's slices.
            if (helper.getItemViewType() == ChartItemType.PieChartWithSegment.value()) {
                PieChart pieChart = helper.getView(R.id.pieChart);
                initChart(pieChart);
                setChartData(pieChart, item.getPiePlots(), item.getTotalAmount());
            }

        } else if (helper.getItemViewType() == ChartItemType.CourseSaLeRankItem.value()) {
            // The rank is the adapter position minus one, so a row at position 3 shows "2".
            helper.setText(R.id.tv_num, "" + (helper.getAdapterPosition() - 1));
            helper.setText(R.id.tv_name, item.getPiePlot().getName());
            helper.setText(R.id.tv_amount, "￥ " + Utils.getDecimal(2, item.getPiePlot().getValue()));
            ImageTextView imageTextView = helper.getView(R.id.riv_head);
            imageTextView.setImage(item.getPiePlot().getPhoto(),
                    item.getPiePlot().getName(), item.getPiePlot().getId());
            helper.addOnClickListener(R.id.rl_item);
        } else if (helper.getItemViewType() == ChartItemType.TrainerSaLeSummary.value()) {

        } else if (helper.getItemViewType() == ChartItemType.SellerCourseSummary.value()) {
            // A non-null card switches the row to card sales labels and card figures. Otherwise
            // the course figures from getCourse(true) are shown under the layout's own labels.
            if (item.getCourseAchievementForAppTeam().getCard() != null) {
                // This must run before the setText calls below. Otherwise the card label, not the
                // layout default, would be stored as the default.
                keepDefaultText((TextView) helper.getView(R.id.tv_hint));
                keepDefaultText((TextView) helper.getView(R.id.tv_hint_2));
                helper.setText(R.id.tv_hint, "售卡业绩");
                helper.setText(R.id.tv_hint_2, "售卡金额");
                helper.setText(R.id.tv_total_amount, "实收:¥" + item.getCourseAchievementForAppTeam().getCard().getRealAmount());
                helper.setText(R.id.tv_value_card_amount, "储值卡:¥" + item.getCourseAchievementForAppTeam().getCard().getUsedValueCardAmount());
                helper.setText(R.id.tv_deposit_amount, "定金:¥" + item.getCourseAchievementForAppTeam().getCard().getUsedDepositAmount());
                // The currency sign is drawn at size 17 and the amount at size 24, both bold, with
                // the amount rounded to two decimals.
                helper.setText(R.id.tv_count, new SpanUtils().append("¥").setFontSize(17, true).setBold().append("" + Utils.getDecimal(2, item.getCourseAchievementForAppTeam().getCard().getTotalAchievementAmount())).setFontSize(24, true).setBold().create());
                helper.setText(R.id.tv_amount, new SpanUtils().append("¥").setFontSize(17, true).setBold().append("" + Utils.getDecimal(2, item.getCourseAchievementForAppTeam().getCard().getReceiveAmount())).setFontSize(24, true).setBold().create());
            } else {
                // Needed when a recycled holder last showed card labels, because only the stored
                // tag remembers the original text.
                restoreDefaultText((TextView) helper.getView(R.id.tv_hint));
                restoreDefaultText((TextView) helper.getView(R.id.tv_hint_2));
                helper.setText(R.id.tv_total_amount, "实收:¥" + item.getCourseAchievementForAppTeam().getCourse(true).getRealAmount());
                helper.setText(R.id.tv_value_card_amount, "储值卡:¥" + item.getCourseAchievementForAppTeam().getCourse(true).getUsedValueCardAmount());
                helper.setText(R.id.tv_deposit_amount, "定金:¥" + item.getCourseAchievementForAppTeam().getCourse(true).getUsedDepositAmount());
                helper.setText(R.id.tv_count, new SpanUtils().append("¥").setFontSize(17, true).setBold().append("" + Utils.getDecimal(2, item.getCourseAchievementForAppTeam().getCourse(true).getTotalAchievementAmount())).setFontSize(24, true).setBold().create());
                helper.setText(R.id.tv_amount, new SpanUtils().append("¥").setFontSize(17, true).setBold().append("" + Utils.getDecimal(2, item.getCourseAchievementForAppTeam().getCourse(true).getReceiveAmount())).setFontSize(24, true).setBold().create());
            }
            // The date range text is also a click target forwarded to the child-click listener.
            helper.addOnClickListener(R.id.tv_date_range);
            helper.setText(R.id.tv_date_range, dateRangeDesc);

        } else if (helper.getItemViewType() == ChartItemType.SellerCourseItem.value()) {
            helper.setText(R.id.tv_course_name, item.getAchievementData().getObjectName());
            // The full-width bar and spaces separate price and quantity.
            helper.setText(R.id.tv_sale_amount_count, "售价：" + item.getAchievementData().getPrice() + "元　|　数量：" + item.getAchievementData().getBuyCount());
            helper.setText(R.id.tv_amount, item.getAchievementData().getAchievementAmount() + "元");
            if (!TextUtils.isEmpty(item.getAchievementData().getTraineeName())) {

            }
            // The trainee name goes through Utils.getLimitString before being shown.
            helper.setText(R.id.tv_name, "会员：" + Utils.getLimitString(item.getAchievementData().getTraineeName()) + "　|　销售：" + item.getAchievementData().getSellerName());
            helper.setText(R.id.tv_date, item.getAchievementData().getDate());

            helper.addOnClickListener(R.id.cl_item);

        } else if (helper.getItemViewType() == ChartItemType.SellerCourseDepositItem.value()) {
            ImageTextView imageTextView = helper.getView(R.id.riv_head);
            imageTextView.setImage(item.getAchievementData().getTraineePhoto(), item.getAchievementData().getTraineeName(), item.getAchievementData().getTraineeId());
            helper.setText(R.id.tv_name, item.getAchievementData().getTraineeName());
            // Math.abs shows a negative price as a positive deposit, so -200.0 becomes 200.0.
            helper.setText(R.id.tv_status, "定金：" + Math.abs(item.getAchievementData().getPrice()));
            helper.setText(R.id.tv_date, item.getAchievementData().getSubTypeName() + ":" + item.getAchievementData().getDate());
            helper.setText(R.id.tv_deposit_amount, "" + item.getAchievementData().getTotalAchievementAmount());
        } else if (helper.getItemViewType() == ChartItemType.ChartItem.value()) {
            helper.setText(R.id.tv_name, item.getPiePlot().getName());
            helper.setText(R.id.tv_amount, "￥ " + Utils.getDecimal(2, item.getPiePlot().getValue()));
            helper.setText(R.id.tv_count, "" + item.getPiePlot().getCount());

            // Builds a rounded swatch, with 5 dp corners, whose colour number is the adapter
            // position + 1 - 3. A row at position 3 gets colour 1, the same number setChartData
            // gives the first slice.
            TextView tv_color = helper.getView(R.id.tv_color);
            Drawable drawable = new DrawableCreator.Builder()
                    .setCornersRadius(DensityUtils.dip2px(mContext, 5))
                    .setSolidColor(mContext.getResources().getColor(RevenueType.getRandomColor(helper.getAdapterPosition() + 1 - 3).resId()))
                    .build();
            tv_color.setBackground(drawable);
        }

    }
}
