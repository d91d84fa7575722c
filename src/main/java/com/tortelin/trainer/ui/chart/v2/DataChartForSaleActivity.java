/*
 * Shows a trainer's private-class sales report for a date range, with two tabs sharing one
 * RecyclerView: a per-course summary list and a per-sale detail list grouped under date headers.
 * The range comes from a preset menu (today, this month, last month) or from two date pickers, and
 * every change calls getData. getData fetches the report, refills the shared summaryData,
 * detailData and sections lists that the adapters display, writes the totals, and then
 * setEmptyLayout1 picks either the empty view or the list. Tapping a detail row opens that
 * trainee's detail screen.
 */
package com.tortelin.trainer.ui.chart.v2;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tortelin.trainer.R;
import com.tortelin.trainer.adapter.chart.v2.ChartSaleDetailAdapter;
import com.tortelin.trainer.adapter.chart.v2.ChartSaleSummaryAdapter;
import com.tortelin.trainer.domain.chart.TrainerCourseDepositSummary;
import com.tortelin.trainer.domain.chart.TrainerSaleCoursePerformance;
import com.tortelin.trainer.domain.chart.TrainerSaleCoursePerformanceDetail;
import com.tortelin.trainer.domain.chart.TrainerSaleCoursePerformanceDetailSection;
import com.tortelin.trainer.frame.BaseActivity;
import com.tortelin.trainer.frame.http.HttpCallBack;
import com.tortelin.trainer.frame.ui.BindView;
import com.tortelin.trainer.frame.ui.ViewInject;
import com.tortelin.trainer.frame.utils.DateUtils;
import com.tortelin.trainer.frame.utils.JsonUtils;
import com.tortelin.trainer.manager.ServerApiManager;
import com.tortelin.trainer.service.CallBack;
import com.tortelin.trainer.ui.trainee.TraineeDetailActivity2;
import com.tortelin.trainer.utils.UIHelper;
import com.tortelin.trainer.utils.Utils;
import com.tortelin.trainer.widget.EmptyLayout;
import com.tortelin.trainer.widget.TitleBar;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

public class DataChartForSaleActivity extends BaseActivity {

    /**
     * Covers the list while loading or when there is nothing to show; showProgress and
     * setEmptyLayout1 switch it.
     */
    @BindView(id = R.id.emptyLayout_1)
    private EmptyLayout emptyLayout_1;

    /**
     * Indicator under the summary tab; widgetClick shows it and hides v_select_price, so exactly
     * one tab looks selected.
     */
    @BindView(id = R.id.v_select_card)
    private View v_select_card;

    @BindView(id = R.id.v_select_price)
    private View v_select_price;

    @BindView(id = R.id.recyclerView)
    private RecyclerView mRecyclerView;

    /**
     * Both adapters are created once and swapped on the one RecyclerView, so each keeps its data
     * while the other tab is showing.
     */
    ChartSaleDetailAdapter detailAdapter;
    ChartSaleSummaryAdapter chartAdapter;

    @BindView(id = R.id.titleBar)
    private TitleBar titlebar;

    @BindView(click = true, id = R.id.rl_total_card)
    private RelativeLayout rl_total_card;

    @BindView(click = true, id = R.id.rl_total_price)
    private RelativeLayout rl_total_price;

    @BindView(click = true, id = R.id.tv_select_time)
    private TextView tv_select_time;

    @BindView(click = true, id = R.id.tv_start_time)
    private TextView tv_start_time;

    @BindView(click = true, id = R.id.tv_end_time)
    private TextView tv_end_time;

    @BindView(id = R.id.tv_total_card)
    private TextView tv_total_card;

    @BindView(id = R.id.tv_total_card_hint)
    private TextView tv_total_card_hint;

    @BindView(id = R.id.tv_total_price)
    private TextView tv_total_price;

    /**
     * Preset labels; a position in this array is also the timeType code read in widgetClick.
     */
    String[] timeItems;
    /**
     * The last successfully parsed response; it is replaced on each successful fetch.
     */
    TrainerSaleCoursePerformance trainerSaleCoursePerformance;

    /**
     * These lists are handed to the adapters by reference, so getData and setSectionData refill
     * them in place instead of creating new lists.
     */
    List<TrainerCourseDepositSummary> summaryData = new ArrayList<>();
    List<TrainerSaleCoursePerformanceDetail> detailData = new ArrayList<>();
    List<TrainerSaleCoursePerformanceDetailSection> sections = new ArrayList<>();

    @Override
    public void setRootView() {
        setContentView(R.layout.activity_data_chart);
    }

    @Override
    public void initData() {
        super.initData();
        Utils.setWhiteTheme(aty);
        // The default range is the current month, which matches the default timeType of 1.
        tv_start_time.setText(DateUtils.getMonthFirstDay("yyyy-MM-dd"));
        tv_end_time.setText(DateUtils.getMonthLastDay("yyyy-MM-dd"));
        timeItems = getResources().getStringArray(R.array.select_report_time);
        // timeType is already 1 here, because field initializers run before initData, so the array
        // needs at least two entries.
        tv_select_time.setText(timeItems[timeType]);

        tv_total_card_hint.setText("销售数量(节/天)");
    }

    /**
     * 0 means today, 1 means this month, and any other value means last month; see the
     * tv_select_time case.
     */
    int timeType = 1;

    @Override
    public void initWidget() {
        super.initWidget();
        titlebar.setTitle(getString(R.string.private_class_payment_chart));
        titlebar.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        titlebar.setWhiteTheme();

        titlebar.setMode(TitleBar.TitleBarMode.LEFT_BUTTON);

        chartAdapter = new ChartSaleSummaryAdapter(summaryData);
        detailAdapter = new ChartSaleDetailAdapter(sections);

        // The summary tab is the one shown first, which matches the layout's initial indicator
        // state.
        mRecyclerView.setAdapter(chartAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));

        detailAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The bounds check uses the adapter's data, which is the same sections list set in
                // getData. Header rows carry only a date, so only non-header rows, whose t is a
                // sale record, open the trainee screen.
                if (detailAdapter.getData() != null && position >= 0 && position < detailAdapter.getData().size() && !sections.get(position)
                        .isHeader) {
                    TraineeDetailActivity2.startActivity(aty, sections.get(position).t.getTraineeId(), "");
                }
            }
        });
        // Loads the report for the default range as soon as the widgets are ready.
        getData();
    }

    @Override
    public void widgetClick(View v) {
        super.widgetClick(v);
        switch (v.getId()) {
            case R.id.rl_total_card:
                v_select_card.setVisibility(View.VISIBLE);
                v_select_price.setVisibility(View.GONE);

                // Swapping the adapter is the only thing a tab switch does; no new request is
                // made.
                mRecyclerView.setAdapter(chartAdapter);

                break;

            case R.id.rl_total_price:
                v_select_card.setVisibility(View.GONE);
                v_select_price.setVisibility(View.VISIBLE);

                mRecyclerView.setAdapter(detailAdapter);
                break;

            case R.id.tv_select_time:
                UIHelper.create().getItemDialog(timeItems, aty, new CallBack() {
                    @Override
                    public void finish(int which) {
                        super.finish(which);
                        timeType = which;
                        tv_select_time.setText(timeItems[which]);
                        // The chosen preset index decides the range; for example, which = 2 falls
                        // into the else branch and sets the first and last day of the previous
                        // month.
                        if (timeType == 0) {
                            tv_start_time.setText(DateUtils.getNowTime("yyyy-MM-dd"));
                            tv_end_time.setText(DateUtils.getNowTime("yyyy-MM-dd"));
                        } else if (timeType == 1) {
                            tv_start_time.setText(DateUtils.getMonthFirstDay("yyyy-MM-dd"));
                            tv_end_time.setText(DateUtils.getMonthLastDay("yyyy-MM-dd"));

                        } else {
                            tv_start_time.setText(DateUtils.getLastMonthFirstDay("yyyy-MM-dd"));
                            tv_end_time.setText(DateUtils.getLastMonthLastDay("yyyy-MM-dd"));

                        }

                        // The request is sent even when the same preset is chosen again, so the
                        // report always matches the range on screen.
                        getData();
                    }
                });
                break;

            case R.id.tv_start_time:
                pickStartTime();
                break;
            case R.id.tv_end_time:
                pickEndTime();
                break;

        }

    }

    /**
     * Opens a date dialog seeded with the current end date. The start date is passed as a
     * timestamp in the fifth argument, which mirrors pickStartTime, where the end date goes in the
     * fourth.
     */
    private void pickEndTime() {
        ViewInject.create()
                .getDateDialog(aty,
                        tv_end_time.getText().toString(),
                        "",
                        null,
                        Utils.getTimestamp(tv_start_time.getText().toString(), "yyyy-MM-dd"),
                        new CallBack() {
                            @Override
                            public void finish(String data) {
                                super.finish(data);
                                // The dialog returns dates with slashes, so they are normalised to
                                // yyyy-MM-dd before comparing; the preset label turns to custom
                                // only if the date really changed.
                                if (!tv_end_time.getText()
                                        .toString()
                                        .equals(data.replace("/", "-"))) {
                                    tv_select_time.setText(R.string.custom);
                                }
                                tv_end_time.setText(data.replace("/", "-"));
                                // Data is fetched again even when the date did not change.
                                getData();
                            }
                        });
    }

    /**
     * Same flow as pickEndTime, with the end date as the timestamp passed to the dialog for the
     * start choice.
     */
    private void pickStartTime() {
        ViewInject.create()
                .getDateDialog(aty,
                        tv_start_time.getText().toString(),
                        "",
                        Utils.getTimestamp(tv_end_time.getText().toString(), "yyyy-MM-dd"),
                        null,
                        new CallBack() {
                            @Override
                            public void finish(String data) {
                                super.finish(data);
                                if (!tv_start_time.getText()
                                        .toString()
                                        .equals(data.replace("/", "-"))) {
                                    tv_select_time.setText(R.string.custom);
                                }
                                tv_start_time.setText(data.replace("/", "-"));
                                getData();
                            }
                        });
    }

    /**
     * Both dates are sent exactly as the TextViews show them, so every path that sets them keeps
     * the yyyy-MM-dd form.
     */
    public void getData() {
        showProgress();
        ServerApiManager.getInstance()
                .getTrainerPrivateClassReport(aty,
                        tv_start_time.getText().toString(),
                        tv_end_time.getText().toString(),
                        new HttpCallBack() {
                            @Override
                            public void onFailure(int errorNo, String strMsg) {
                                super.onFailure(errorNo, strMsg);
                                ViewInject.toast(strMsg);
                                // The lists keep their old contents on failure, so if an earlier
                                // fetch filled summaryData, setEmptyLayout1 shows that old list
                                // again rather than the empty view.
                                setEmptyLayout1();
                            }

                            @Override
                            public void onSuccess(String result) {
                                super.onSuccess(result);

                                trainerSaleCoursePerformance = JsonUtils.object(result,
                                        TrainerSaleCoursePerformance.class);
                                // Only the sales part and its data list are checked for null. If
                                // the check fails, the lists and totals keep their earlier values.
                                if (trainerSaleCoursePerformance != null && trainerSaleCoursePerformance.getSales() != null &&
                                        trainerSaleCoursePerformance.getSales()
                                                .getData() != null) {
                                    detailData.clear();
                                    detailData.addAll(trainerSaleCoursePerformance.getSales()
                                            .getData());
                                    // Sections must be rebuilt from detailData before the adapter
                                    // is given them, because the adapter shows the sections list
                                    // and not the raw records.
                                    setSectionData();
                                    detailAdapter.setNewData(sections);

                                    summaryData.clear();
                                    summaryData.addAll(trainerSaleCoursePerformance.getSummaries());
                                    chartAdapter.setNewData(summaryData);

                                    tv_total_price.setText(trainerSaleCoursePerformance.getAmountAndCount()
                                            .getSubAmount() + "");
                                    // Shows the count and the days joined by a slash; for example,
                                    // a count of 12 over 5 days gives 12/5.
                                    tv_total_card.setText(
                                            trainerSaleCoursePerformance.getAmountAndCount()
                                                    .getTimeCount() +
                                                    "/" +
                                                    trainerSaleCoursePerformance.getAmountAndCount()
                                                            .getDays());
                                }
                                // Runs on success whether or not the check above passed, so the
                                // loading view is always replaced.
                                setEmptyLayout1();
                            }
                        });
    }

    public void showProgress() {
        emptyLayout_1.setErrorType(EmptyLayout.NETWORK_LOADING);
        mRecyclerView.setVisibility(View.GONE);
    }

    public void setEmptyLayout1() {
        // The choice is made from the summary list alone, even when the detail tab is showing.
        if (summaryData.size() <= 0) {
            emptyLayout_1.setErrorType(EmptyLayout.NODATA);
            emptyLayout_1.setErrorImag(android.R.color.transparent);
            emptyLayout_1.setErrorMessage(getString(R.string.empty_data_hint));
        } else {
            emptyLayout_1.dismiss();
            mRecyclerView.setVisibility(View.VISIBLE);
        }
    }

    // 把相同日期的放在一起
    public void setSectionData() {
        // The grouping works on consecutive runs only, so detailData must be ordered by date; if
        // it is not, the same day gets more than one header. Each date must have at least ten
        // characters, or substring throws.
        if (detailData != null) {
            // Starts empty, so the first record always opens a header, because a ten-character
            // prefix never equals it.
            String string = "";
            // num always holds the index of the last element added to sections; when a header is
            // added at num, the element at num - 1 is the last sale of the previous day. Tracing
            // dates A, A, B: header A at 0, sales at 1 and 2, header B at 3 hides the line of 2,
            // and the sale lands at 4.
            int num = -1;
            sections.clear();
            TrainerSaleCoursePerformanceDetailSection section;
            for (int i = 0; i < detailData.size(); i++) {
                if (!string.equals(detailData.get(i).getDate().substring(0, 10))) {
                    string = detailData.get(i).getDate().substring(0, 10);
                    section = new TrainerSaleCoursePerformanceDetailSection(true, string);
                    sections.add(section);
                    num++;
                    if (num - 1 >= 0) { // 上一个的线隐藏
                        sections.get(num - 1).setShowLine(false);
                    }

                }
                section = new TrainerSaleCoursePerformanceDetailSection(detailData.get(i));
                // The last sale of the final day keeps its line, because no later header hides it.
                section.setShowLine(true); // 显示线
                sections.add(section);
                num++;
            }
        }
    }

}
