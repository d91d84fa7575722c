/*
 * Renders the worktop dashboard list. Each WorktopChart row is bound into one of four card
 * layouts, chosen by its item type: sales against target, course-count summary, studio course
 * consumption, or benefits-card performance. convert reads the view type and restyles the PieChart
 * through initPieChart. It then fills the card's text and nested detail list and passes the
 * numbers to setData, setCourseData or setRightsCardData. Each builder turns values into slices
 * with a matching color list, draws one grey placeholder slice when everything is zero, hides
 * slice labels and highlights the first slice. Click handlers open chart screens on the activity
 * at the top of KJActivityStack.
 */
package com.tortelin.trainer.adapter.worktop;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tortelin.trainer.R;
import com.tortelin.trainer.adapter.trainingTrainer.CourseChartDescAdapter;
import com.tortelin.trainer.base.AppContext;
import com.tortelin.trainer.domain.achievement.RightsCardPerformanceSummaryItem;
import com.tortelin.trainer.domain.studio.StudioCourseConsume;
import com.tortelin.trainer.domain.studio.StudioCourseConsumeData;
import com.tortelin.trainer.domain.worktop.WorktopChart;
import com.tortelin.trainer.domain.worktop.WorktopChartDetailItem;
import com.tortelin.trainer.enums.MonthRangeType;
import com.tortelin.trainer.frame.ui.KJActivityStack;
import com.tortelin.trainer.ui.chart.studio.CourseChartActivity;
import com.tortelin.trainer.ui.chart.v2.DataChartForCourseActivity;
import com.tortelin.trainer.ui.chart.v3.DataChartForDepositActivity3;
import com.tortelin.trainer.ui.chart.v3.DataChartForSaleActivity3;
import com.tortelin.trainer.ui.chart.v3.MonthRangeChartActivity;
import com.tortelin.trainer.utils.PreferUtils;
import com.tortelin.trainer.utils.SpanUtils;
import com.tortelin.trainer.utils.Utils;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.ColorTemplate;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.util.ArrayList;
import java.util.List;

public class WorktopChartAdapter extends BaseMultiItemQuickAdapter<WorktopChart, BaseViewHolder> {

    /**
     * Color resource ids, not color ints; they are resolved through getResources().getColor and
     * indexed modulo four, so a fifth slice reuses the first color. The same array goes to
     * CourseChartDescAdapter and, for benefits cards, into WorktopChartDetailItem, so list
     * swatches match slice colors by index.
     */
    int[] pieColors = {R.color.colorBlue4,R.color.colorYellow2, R.color.colorGreen ,R.color.colorLine3};


    /**
     * Maps each view type number to a layout; the type each WorktopChart reports picks the layout,
     * and convert branches on the same four numbers, so a new type needs both a layout here and a
     * branch there.
     */
    public WorktopChartAdapter(List<WorktopChart> data) {
        super(data);
        addItemType(0, R.layout.item_worktop_chart);
        addItemType(1, R.layout.item_worktop_chart_for_course);
        addItemType(2, R.layout.item_worktop_chart_trainer);
        addItemType(3, R.layout.item_worktop_benefits);
    }

    /**
     * Runs on every bind because recycled rows reuse the same PieChart. The white hole at 70% of
     * the radius turns the pie into a ring. Legend, description, center text and tap highlighting
     * are off, so the only highlight is the one the data builders set in code.
     */
    private void initPieChart(PieChart pieChart) {
        pieChart.setUsePercentValues(false);
        pieChart.getDescription().setEnabled(false);
        pieChart.setExtraOffsets(5, 10, 5, 5);

        pieChart.setDragDecelerationFrictionCoef(0.95f);

        pieChart.setDrawHoleEnabled(true);   //是否将饼状图中间部分设置成空白区
        pieChart.setHoleColor(Color.WHITE);  //白色区域的颜色
        pieChart.setTransparentCircleColor(Color.WHITE);//中圈颜色
        pieChart.setTransparentCircleAlpha(110);//中圈透明度
        pieChart.setHoleRadius(70f);//空白区域大小
        pieChart.setTransparentCircleRadius(70f);//中圈半径

        pieChart.setDrawCenterText(false);
        pieChart.setRotationAngle(90);
        // enable rotation of the chart by touch
        pieChart.setRotationEnabled(true);
        pieChart.setHighlightPerTapEnabled(false);    //关闭点击Item放大
        Legend legend = pieChart.getLegend();   //设置图例
        legend.setEnabled(false);

    }

    private void setCourseData(StudioCourseConsumeData data, PieChart chart) {
        // A null consume record becomes an empty one, so the loop runs zero times and the
        // placeholder slice below takes over.
        final StudioCourseConsumeData cData = data == null?new StudioCourseConsumeData():data;
        ArrayList<PieEntry> values = new ArrayList<>();
        ArrayList<Integer> colors = new ArrayList<>();
        int totalCount = 0;
        for (int i = 0; i < cData.getSortData().size(); i++) {
            StudioCourseConsume item = cData.getSortData().get(i);
            values.add(new PieEntry(item.getCount(), ""));
            // Slice i takes pieColors[i % 4], the same index CourseChartDescAdapter sees in the
            // sorted list, so description rows match slices.
            colors.add(mContext.getResources().getColor(pieColors[i%4]));
            totalCount += item.getCount();
        }
        // When all counts sum to zero, a grey slice of value 1 fills the ring so an empty chart is
        // still drawn; counts [0, 0] become entries [0, 0, 1], of which only the grey slice is
        // visible.
        if (totalCount == 0) {
            values.add(new PieEntry(1, ""));
            colors.add(mContext.getResources().getColor(R.color.colorLine3));
        }

        PieDataSet dataSet = new PieDataSet(values, "");
        dataSet.setSliceSpace(0f);  //设置饼块之间的间隔
        dataSet.setSelectionShift(5f); //设置饼状Item被选中时变化的距离
        colors.add(ColorTemplate.getHoloBlue());
        dataSet.setColors(colors);
        PieData pieData = new PieData(dataSet);
        // Blank labels keep numbers off the ring; the values are shown in the card's text views
        // instead.
        pieData.setValueFormatter(new IValueFormatter() {
            @Override
            public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
                return "";
            }
        });
        chart.setData(pieData);
        // Highlights entry 0 of data set 0, so the first slice is pushed out by the 5f selection
        // shift; tap highlighting is off, so it stays the only highlighted slice.
        chart.highlightValues(new Highlight[]{new Highlight(0, 0, 0)});
        chart.invalidate();/**重绘*/
    }

    /**
     * Draws the course-summary ring when getWorktopSummary is non-null (type 1 cards), otherwise
     * the sales ring (type 0 cards), and writes the bold total plus its caption into tv.
     */
    private void setData(WorktopChart data, PieChart chart, TextView tv) {
        ArrayList<PieEntry> values = new ArrayList<>();
        ArrayList<Integer> colors = new ArrayList<>();

        if (data.getWorktopSummary() != null) {
            // Example: period 2, free 0, frequency 3 gives total 5 and slices 2, 0, 3 in yellow,
            // orange and blue.
            int total = data.getWorktopSummary().getPeriodCardCourseCount() + data.getWorktopSummary().getFreeCourseCount() + data.getWorktopSummary().getFrequencyCourseCount();
            // When all three counts are zero, one grey slice is drawn instead, while the center
            // text still shows 0.
            if (data.getWorktopSummary().getPeriodCardCourseCount() == 0 && data.getWorktopSummary().getFreeCourseCount() == 0 && data.getWorktopSummary().getFrequencyCourseCount() == 0) {
                values.add(new PieEntry(1, ""));
                colors.add(mContext.getResources().getColor(R.color.colorLine2));
                tv.setText(new SpanUtils()
                        .append("" + total)
                        .setBold()
                        .setFontSize(22, true)
                        .setForegroundColor(mContext.getResources().getColor(R.color.colorPrimaryText))
                        .append("\n总课时（节）")
                        .setFontSize(12, true)
                        .setForegroundColor(mContext.getResources().getColor(R.color.colorFont20))
                        .create());
            } else {
                values.add(new PieEntry(data.getWorktopSummary().getPeriodCardCourseCount(), ""));
                colors.add(mContext.getResources().getColor(R.color.flag_yellow));
                values.add(new PieEntry(data.getWorktopSummary().getFreeCourseCount(), ""));
                colors.add(mContext.getResources().getColor(R.color.flag_orange));
                values.add(new PieEntry(data.getWorktopSummary().getFrequencyCourseCount(), ""));
                colors.add(mContext.getResources().getColor(R.color.colorBlue2));
                tv.setText(new SpanUtils()
                        .append("" + total)
                        .setBold()
                        .setFontSize(22, true)
                        .setForegroundColor(mContext.getResources().getColor(R.color.colorPrimaryText))
                        .append("\n总课时（节）")
                        .setFontSize(12, true)
                        .setForegroundColor(mContext.getResources().getColor(R.color.colorFont20))
                        .create());
            }

        } else {
            // The remaining target becomes the grey slice; deposits are deducted from it only when
            // they are drawn as their own slice.
            double sale = data.getSaleTargetAmount() - data.getTotalSaleAmount();
            double sumSale = data.getTotalSaleAmount();
            values.add(new PieEntry(data.getTotalSaleAmount().floatValue(), ""));
            colors.add(mContext.getResources().getColor(R.color.colorPrimary));
            // Deposits get a slice when they count as trainer performance, or when there are no
            // sales yet, so the ring is not left empty.
            if (data.isDepositAsTrainerPerformance() || data.getTotalSaleAmount() == 0) {
                values.add(new PieEntry(data.getTotalDepositAmount().floatValue(), ""));
                colors.add(mContext.getResources().getColor(R.color.flag_yellow));
                sale -= data.getTotalDepositAmount();
            }
            // Clamping keeps an over-achieved target from making a negative slice. Example: target
            // 1000, sales 600 and a counted deposit of 100 leave 300, giving slices 600, 100, 300;
            // with sales of 1200 the remainder is 0.
            if (sale < 0) sale = 0;

            // Since total sales must be 0 here, the first alternative in the parentheses cannot
            // hold, and the test reduces to the deposit also being 0; the remainder then becomes
            // 1, so an all-zero card still shows a full grey ring.
            if (sale == 0 && data.getTotalSaleAmount() == 0 && (!data.isDepositAsTrainerPerformance() && data.getTotalSaleAmount() != 0 || data.getTotalDepositAmount() == 0)) {
                sale = 1;
            }

            // sumSale is a double, so the center text uses Java's double formatting, for example
            // 600.0.
            tv.setText(new SpanUtils()
                    .append("" + sumSale)
                    .setBold()
                    .setFontSize(22, true)
                    .setForegroundColor(mContext.getResources().getColor(R.color.colorPrimaryText))
                    .append("\n总业绩（元）")
                    .setFontSize(12, true)
                    .setForegroundColor(mContext.getResources().getColor(R.color.colorFont20))
                    .create());

            // Added last, so the remaining-target slice follows the sales slice and any deposit
            // slice.
            values.add(new PieEntry((float) sale, ""));
            colors.add(mContext.getResources().getColor(R.color.colorLine3));
        }


        PieDataSet dataSet = new PieDataSet(values, "");
        dataSet.setSliceSpace(0f);  //设置饼块之间的间隔
        dataSet.setSelectionShift(5f); //设置饼状Item被选中时变化的距离
        colors.add(ColorTemplate.getHoloBlue());
        dataSet.setColors(colors);
        PieData pieData = new PieData(dataSet);
        pieData.setValueFormatter(new IValueFormatter() {
            @Override
            public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
                return "";
            }
        });
        chart.setData(pieData);
        chart.highlightValues(new Highlight[]{new Highlight(0, 0, 0)});
        chart.invalidate();/**重绘*/
    }

    /**
     * Takes the list produced by getDisplayRightsCardItems. The color index is the list position,
     * which matches the detail rows convert builds from the same list. Null or non-positive values
     * are skipped again here, and a zero total falls back to the grey placeholder.
     */
    private void setRightsCardData(List<RightsCardPerformanceSummaryItem> pieItems, PieChart chart) {
        ArrayList<PieEntry> values = new ArrayList<>();
        ArrayList<Integer> colors = new ArrayList<>();
        double totalAmount = 0;
        if (pieItems != null) {
            for (int index = 0; index < pieItems.size(); index++) {
                RightsCardPerformanceSummaryItem item = pieItems.get(index);
                if (item != null && item.getValue() != null && !(item.getValue() <= 0)) {
                    values.add(new PieEntry(item.getValue().floatValue(), ""));
                    colors.add(mContext.getResources().getColor(pieColors[index % pieColors.length]));
                    totalAmount += item.getValue();
                }
            }
        }
        if (totalAmount == 0) {
            values.add(new PieEntry(1, ""));
            colors.add(mContext.getResources().getColor(R.color.colorLine3));
        }

        PieDataSet dataSet = new PieDataSet(values, "");
        dataSet.setSliceSpace(0f);  //设置饼块之间的间隔
        dataSet.setSelectionShift(5f); //设置饼状Item被选中时变化的距离
        colors.add(ColorTemplate.getHoloBlue());
        dataSet.setColors(colors);
        PieData pieData = new PieData(dataSet);
        pieData.setValueFormatter(new IValueFormatter() {
            @Override
            public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
                return "";
            }
        });
        chart.setData(pieData);
        chart.highlightValues(new Highlight[]{new Highlight(0, 0, 0)});
        chart.invalidate();/**重绘*/
    }

    /**
     * Keeps the first three items with a positive value, in list order, and folds every later
     * positive value into one extra item named "其他" (other). At most four entries therefore reach
     * the chart, and the four pie colors never repeat. Example: 50, 30, 0, 20, 10, 5 becomes 50,
     * 30, 20 and other 15.
     */
    private List<RightsCardPerformanceSummaryItem> getDisplayRightsCardItems(List<RightsCardPerformanceSummaryItem> pieItems) {
        List<RightsCardPerformanceSummaryItem> displayItems = new ArrayList<>();
        if (pieItems == null || pieItems.isEmpty()) {
            return displayItems;
        }
        int visibleCount = 0;
        double otherValue = 0;
        for (RightsCardPerformanceSummaryItem pieItem : pieItems) {
            if (pieItem == null || pieItem.getValue() == null || pieItem.getValue() <= 0) {
                continue;
            }
            if (visibleCount < 3) {
                displayItems.add(pieItem);
                visibleCount++;
            } else {
                otherValue += pieItem.getValue();
            }
        }
        // The extra item is added only when something was folded, so exactly three positive items
        // give three entries.
        if (otherValue > 0) {
            RightsCardPerformanceSummaryItem otherItem = new RightsCardPerformanceSummaryItem();
            otherItem.setName("其他");
            otherItem.setValue(otherValue);
            displayItems.add(otherItem);
        }
        return displayItems;
    }

    @Override
    protected void convert(BaseViewHolder helper, WorktopChart item) {
        helper.setText(R.id.tv_title, item.getTitle());
        PieChart pieChart = helper.getView(R.id.pieChart);
        TextView tvTotalAmount = helper.getView(R.id.tv_total_amount);
        // Styling is applied before the data builders call invalidate, so the first draw already
        // uses it.
        initPieChart(pieChart);
        if (helper.getItemViewType() == 0) {
            // A zero target shows "--" and also guards the division below.
            helper.setText(R.id.tv_target_amount, item.getSaleTargetAmount() == 0 ? "--" : "" + item.getSaleTargetAmount());
            if (item.getSaleTargetAmount() != 0) {
                // Completion is sales × 100 / target, passed to Utils.getDecimal with 2; for
                // example, 600 of 1000 gives 60.0 before formatting.
                helper.setText(R.id.tv_target_complete_progress, Utils.getDecimal(2, item.getTotalSaleAmount() * 100 / item.getSaleTargetAmount()) + "%");
            } else {
                helper.setText(R.id.tv_target_complete_progress, "--");
            }

            List<WorktopChartDetailItem> data = new ArrayList<>();
            String title = "培训课";
            // The title picks the first row's label. A title containing 私教课销售业绩 gives 私教课. One
            // containing 私教课上课业绩 or 培训卡 gives 培训卡, and anything else keeps 培训课. The first matching
            // check wins.
            if (item.getTitle().contains("私教课销售业绩")) title = "私教课";
            else if (item.getTitle().contains("私教课上课业绩") || item.getTitle().contains("培训卡")) title = "培训卡";
            data.add(new WorktopChartDetailItem(R.color.colorPrimary, title, item.getTotalSaleAmount()));
            data.add(new WorktopChartDetailItem(R.color.flag_yellow, "定金", item.getTotalDepositAmount()));
            WorktopChartDetailAdapter adapter = new WorktopChartDetailAdapter(data);
            RecyclerView rv = helper.getView(R.id.rv_type);
            rv.setLayoutManager(new LinearLayoutManager(mContext));
            rv.setAdapter(adapter);
            rv.setNestedScrollingEnabled(false);
            adapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    Activity activity = KJActivityStack.create().topActivity();
                    // Row 0 is the sales row and row 1 the deposit row, matching the order the
                    // list was built in; both screens get flags from whether the title contains 培训
                    // and 卡.
                    if (position == 0){
                        DataChartForSaleActivity3.getNewInstance(activity,item.getTitle().contains("培训"), item.getTitle().contains("卡"));
                    }else {
                        DataChartForDepositActivity3.getNewInstance(activity,item.getTitle().contains("培训"), item.getTitle().contains("卡"));
                    }
                }
            });

            helper.getView(R.id.ll_history).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Activity activity = KJActivityStack.create().topActivity();
                    // Checked in this order, so a title containing both 私教课 and 培训卡 opens the
                    // private-lesson history.
                    if (item.getTitle().contains("私教课")) {
                        MonthRangeChartActivity.getNewInstance(activity, false, MonthRangeType.PrivateCourse.value());
                    } else if (item.getTitle().contains("培训卡")) {
                        MonthRangeChartActivity.getNewInstance(activity, true, MonthRangeType.TrainingCard.value());
                    } else {
                        MonthRangeChartActivity.getNewInstance(activity, true, MonthRangeType.TrainingCourse.value());
                    }
                }
            });
            setData(item, pieChart, tvTotalAmount);
        } else if (helper.getItemViewType() == 1) {
            // The label depends on the identity stored for the app context: any value other than 1
            // shows 私教课.
            helper.setText(R.id.tv_target_hint,PreferUtils.getIdentify(AppContext.mCtx) != 1 ? "私教课" : "培训课");
            helper.setText(R.id.tv_target_complete_progress,
                    new SpanUtils().append("" + item.getWorktopSummary().getFreeCourseCount())
                            .append("" + "节").setFontSize(15, true)
                            .create());
            // Shows the frequency-course total price and count as price/count followed by 节.
            helper.setText(R.id.tv_target_amount,
                    new SpanUtils().append(item.getWorktopSummary().getFrequencyCourseTotalPrice() + "/" + item.getWorktopSummary().getFrequencyCourseCount())
                            .append("" + "节").setFontSize(15, true)
                            .create());
            helper.setText(R.id.tv_time_course,
                    new SpanUtils().append("" + item.getWorktopSummary().getPeriodCardCourseCount())
                            .append("" + "节").setFontSize(15, true)
                            .create());
            // Both branches set visibility because a recycled holder may still have these views
            // hidden from an earlier row with zero period-card courses.
            if (item.getWorktopSummary().getPeriodCardCourseCount() == 0) {
                helper.getView(R.id.v_time_course).setVisibility(View.GONE);
                helper.getView(R.id.tv_time_course).setVisibility(View.GONE);
                helper.getView(R.id.tv_time_course_hint).setVisibility(View.GONE);
            } else {
                helper.getView(R.id.v_time_course).setVisibility(View.VISIBLE);
                helper.getView(R.id.tv_time_course).setVisibility(View.VISIBLE);
                helper.getView(R.id.tv_time_course_hint).setVisibility(View.VISIBLE);
            }
            helper.getView(R.id.cl).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Activity activity = KJActivityStack.create().topActivity();
                    DataChartForCourseActivity.getNewInstance(activity);
                }
            });
            setData(item, pieChart, tvTotalAmount);
        } else if (helper.getItemViewType() == 2) {
            // The description list and the pie read the same getSortData list with the same
            // pieColors, so row i and slice i share a color.
            CourseChartDescAdapter mDescAdapter = new CourseChartDescAdapter(item.getStudioCourseConsumeData().getSortData(), pieColors);
            RecyclerView rv = helper.getView(R.id.rv);
            rv.setLayoutManager(new LinearLayoutManager(mContext));
            rv.setAdapter(mDescAdapter);
            rv.setNestedScrollingEnabled(false);
            setCourseData(item.getStudioCourseConsumeData(), pieChart);
            // Shows count节/amount元 from the record's own totals, not sums of the slices.
            helper.setText(R.id.tv_course_and_amount, item.getStudioCourseConsumeData().getTotalCount() + "节/" + item.getStudioCourseConsumeData().getTotalAmount() + "元");
            helper.getView(R.id.ll_course_and_amount).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Activity activity = KJActivityStack.create().topActivity();
                    CourseChartActivity.getNewInstance(activity, false, true);
                }
            });
        } else if (helper.getItemViewType() == 3) {
            RecyclerView rv = helper.getView(R.id.rv);
            TextView tvEmpty = helper.getView(R.id.tv_empty);
            rv.setLayoutManager(new LinearLayoutManager(mContext));
            rv.setNestedScrollingEnabled(false);
            List<WorktopChartDetailItem> benefitsItems = new ArrayList<>();
            // pieItems is the trimmed list (top three plus other); the detail rows, the empty
            // check and the pie all use it, so indices and colors agree.
            List<RightsCardPerformanceSummaryItem> pieItems = getDisplayRightsCardItems(item.getRightsCardPerformanceSummaryItems());
            boolean hasRightsCardData = !pieItems.isEmpty();
            for (int index = 0; index < pieItems.size(); index++) {
                RightsCardPerformanceSummaryItem pieItem = pieItems.get(index);
                if (pieItem == null) {
                    continue;
                }
                // The color resource id becomes the row's resId, which WorktopChartDetailAdapter
                // resolves, so row index and slice index give the same color.
                benefitsItems.add(new WorktopChartDetailItem(pieColors[index % pieColors.length], pieItem.getName(), pieItem.getValue() == null ? 0 : pieItem.getValue()));
            }
            WorktopChartDetailAdapter adapter = new WorktopChartDetailAdapter(benefitsItems, 1);
            rv.setAdapter(adapter);
            // With no positive items the list is hidden, the empty text is shown and the center
            // text is cleared, while setRightsCardData still draws the grey placeholder ring.
            rv.setVisibility(hasRightsCardData ? View.VISIBLE : View.GONE);
            tvEmpty.setVisibility(hasRightsCardData ? View.GONE : View.VISIBLE);
            // Writes the same tv_total_amount view that setData fills for types 0 and 1, as the
            // amount followed by a caption line.
            helper.setText(R.id.tv_total_amount, hasRightsCardData ? item.getRightsCardTotalAmount() + "\n总业绩（元）" : "");
            setRightsCardData(pieItems, pieChart);
            helper.getView(R.id.ll_card_history).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Activity activity = KJActivityStack.create().topActivity();
                    MonthRangeChartActivity.getNewInstance(activity, false, MonthRangeType.BenefitsCard.value());
                }
            });
        }
    }
}
