/*
 * Shows a team course-sales report for a date range, with one RecyclerView switching between a
 * summary list and a detail list grouped by day. A single request, getData, returns the summaries,
 * the totals and the sale records together. Each range change, whether from the quick-range dialog
 * or either date picker, triggers just that call. Success fills summaryData, the totals and
 * detailData, and setSectionData then turns detailData into dated sections with divider flags.
 * Failure clears all of these so no earlier figures remain. Both adapters are built in initWidget
 * over the field lists, which are refilled in place.
 */
package com.tortelin.trainer.ui.chart.v2;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tortelin.trainer.R;
import com.tortelin.trainer.adapter.chart.v2.ChartSaleSummaryAdapter;
import com.tortelin.trainer.adapter.chart.v2.ChartTeamSaleDetailAdapter;
import com.tortelin.trainer.domain.chart.TrainerCourseDepositSummary;
import com.tortelin.trainer.domain.chart.TrainerSaleCoursePerformanceDetail;
import com.tortelin.trainer.domain.chart.TrainerSaleCoursePerformanceDetailSection;
import com.tortelin.trainer.domain.chart.TrainerSaleCourseTeamPerformance;
import com.tortelin.trainer.frame.BaseActivity;
import com.tortelin.trainer.frame.http.HttpCallBack;
import com.tortelin.trainer.frame.ui.BindView;
import com.tortelin.trainer.frame.ui.ViewInject;
import com.tortelin.trainer.frame.utils.DateUtils;
import com.tortelin.trainer.frame.utils.JsonUtils;
import com.tortelin.trainer.manager.ServerApiManager;
import com.tortelin.trainer.service.CallBack;
import com.tortelin.trainer.utils.UIHelper;
import com.tortelin.trainer.utils.Utils;
import com.tortelin.trainer.widget.EmptyLayout;
import com.tortelin.trainer.widget.TitleBar;

import java.util.ArrayList;
import java.util.List;

public class DataChartForTeamSaleActivity extends BaseActivity {


    @BindView(id = R.id.recyclerView)
    private RecyclerView mRecyclerView;

    @BindView(id = R.id.titleBar)
    private TitleBar titlebar;

    @BindView(id = R.id.tv_total_card)
    private TextView tv_total_card; //销售总数

    @BindView(id = R.id.tv_total_card_hint)
    private TextView tv_total_card_hint;

    @BindView(id = R.id.tv_total_price)
    private TextView tv_total_price; // 销售总金额

    @BindView(click = true, id = R.id.tv_start_time)
    private TextView tv_start_time; //开始时间

    @BindView(click = true, id = R.id.tv_end_time)
    private TextView tv_end_time; //结束时间

    @BindView(id = R.id.emptyLayout_1)
    private EmptyLayout emptyLayout_1;

    @BindView(click = true, id = R.id.tv_select_time)
    private TextView tv_select_time;

    @BindView(id = R.id.v_select_card)
    private View v_select_card;

    @BindView(id = R.id.v_select_price)
    private View v_select_price;

    @BindView(click = true, id = R.id.rl_total_card)
    private RelativeLayout rl_total_card;

    @BindView(click = true, id = R.id.rl_total_price)
    private RelativeLayout rl_total_price;

    /**
     * Adapter for the count tab, built over summaryData.
     */
    ChartSaleSummaryAdapter chartAdapter;

    /**
     * Adapter for the amount tab, fed the dated sections rather than the raw records.
     */
    ChartTeamSaleDetailAdapter detailAdapter;

    TrainerSaleCourseTeamPerformance trainerSaleCourseTeamPerformance;

    /**
     * Summary rows backing chartAdapter; cleared and refilled on each response so the adapter's
     * list instance never changes.
     */
    List<TrainerCourseDepositSummary> summaryData = new ArrayList<>();

    /**
     * Raw sale records, cleared and refilled in place so the reference stays the same.
     */
    List<TrainerSaleCoursePerformanceDetail> detailData = new ArrayList<>();

    /**
     * Header and record rows derived from detailData for detailAdapter.
     */
    List<TrainerSaleCoursePerformanceDetailSection> sections = new ArrayList<>();

    /**
     * Index into timeItems: 0 is today, 1 the current month, and any other value last month. The
     * starting value 1 matches the default range in initData.
     */
    int timeType = 1; //选择的是哪个时间

    @Override
    public void widgetClick(View v) {
        super.widgetClick(v);
        switch (v.getId()) {
            case R.id.tv_end_time:
                pickEndTime();
                break;

            case R.id.tv_start_time:
                pickStartTime();
                break;
            case R.id.rl_total_card:
                // The indicator views mark the active tab; swapping the adapter switches the list
                // between summary and detail, both filled by the same response.
                v_select_card.setVisibility(View.VISIBLE);
                v_select_price.setVisibility(View.GONE);
                mRecyclerView.setAdapter(chartAdapter);
                break;

            case R.id.rl_total_price:
                v_select_card.setVisibility(View.GONE);
                v_select_price.setVisibility(View.VISIBLE);
                mRecyclerView.setAdapter(detailAdapter);
                break;

            case R.id.tv_select_time:
                // strId is the picked row's index in timeItems and decides both the label and the
                // range rule.
                UIHelper.create().getItemDialog(
                        timeItems, aty,
                        new CallBack() {

                            @Override
                            public void finish(int strId) {
                                super.finish(strId);
                                timeType = strId;
                                tv_select_time.setText(timeItems[strId]);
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
                                // One call refreshes the summary, the totals and the details
                                // together.
                                getData();
                            }
                        });

                break;
        }
    }


    /**
     * Quick-range labels loaded in initData and indexed by timeType.
     */
    String[] timeItems;


    private void pickEndTime() {
        // Date dialog preset to the current end date, with the start date's timestamp in the slot
        // pickStartTime leaves null.
        ViewInject.create().getDateDialog(aty, tv_end_time.getText().toString(), "", null,
                Utils.getTimestamp(tv_start_time.getText().toString(),"yyyy-MM-dd"),
                new CallBack() {

                    @Override
                    public void finish(String date) {
                        super.finish(date);
                        // Slashes are turned into dashes to match the yyyy-MM-dd text used
                        // everywhere else; only a real change relabels the range as custom.
                        if(!tv_end_time.getText().toString().equals(date.replace("/", "-"))) {
                            tv_select_time.setText(R.string.custom);
                        }
                        tv_end_time.setText(date.replace("/", "-"));

                        getData();
                    }
                });
    }

    private void pickStartTime() {
        // Same as pickEndTime for the start date, with the end date's timestamp in the other bound
        // slot.
        ViewInject.create().getDateDialog(aty, tv_start_time.getText().toString(), "",
                Utils.getTimestamp(tv_end_time.getText().toString(),"yyyy-MM-dd"),null,

                new CallBack() {

                    @Override
                    public void finish(String date) {
                        super.finish(date);
                        if(!tv_start_time.getText().toString().equals(date.replace("/", "-"))) {
                            tv_select_time.setText(R.string.custom);
                        }
                        tv_start_time.setText(date.replace("/", "-"));

                        getData();
                    }
                });
    }

    public void getData() {
        // Hides the list until setEmptyLayout1 runs in either callback.
        showProgress();
        ServerApiManager.getInstance().getTrainerPrivateClassTeamChartUrl(
                aty, tv_start_time.getText().toString(), tv_end_time.getText().toString(), new HttpCallBack() {
                    @Override
                    public void onSuccess(String json) {
                        super.onSuccess(json);

                        trainerSaleCourseTeamPerformance = JsonUtils.object(json, TrainerSaleCourseTeamPerformance.class);

                        summaryData.clear();
                        // Summaries and sale records are copied with addAll, which throws a
                        // NullPointerException if either list is null.
                        summaryData.addAll(trainerSaleCourseTeamPerformance.getSummaries());
                        chartAdapter.setNewData(summaryData);

                        tv_total_price.setText(trainerSaleCourseTeamPerformance.getTotalPrice() + "");
                        // The count shows two numbers joined by a slash, times then days, matching
                        // the hint set in initData; for example, 12 and 5 show as 12/5.
                        tv_total_card.setText(trainerSaleCourseTeamPerformance.getTimesCount() + "/" + trainerSaleCourseTeamPerformance.getDaysCount());

                        detailData.clear();
                        detailData.addAll(trainerSaleCourseTeamPerformance.getSales().getData());
                        setSectionData();
                        setEmptyLayout1();
                    }

                    @Override
                    public void onFailure(int errorNo, String strMsg) {
                        super.onFailure(errorNo, strMsg);
                        ViewInject.toast(strMsg);
                        // Failure empties the summary, the totals and the details so nothing from
                        // an earlier range stays on screen. The empty view then shows because
                        // summaryData is empty.
                        summaryData.clear();
                        chartAdapter.setNewData(summaryData);
                        tv_total_price.setText("");
                        tv_total_card.setText("");
                        detailData.clear();
                        setSectionData();
                        setEmptyLayout1();
                    }
                });
    }

    @Override
    public void setRootView() {
        setContentView(R.layout.activity_data_chart);
    }

    @Override
    public void initData() {
        super.initData();
        Utils.setWhiteTheme(aty);

        // Default range is the current month, so it agrees with timeType 1 and its label.
        tv_start_time.setText(DateUtils.getMonthFirstDay("yyyy-MM-dd"));
        tv_end_time.setText(DateUtils.getMonthLastDay("yyyy-MM-dd"));

        timeItems = getResources().getStringArray(R.array.select_report_time);
        tv_select_time.setText(timeItems[timeType]);

        // Only the count hint is set here; the amount hint keeps the layout's own text.
        tv_total_card_hint.setText("销售数量(节/天)");
    }

    @Override
    public void initWidget() {
        super.initWidget();
        titlebar.setTitle(getString(R.string.private_class_payment_chart));
        titlebar.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        titlebar.setWhiteTheme();
        titlebar.setMode(TitleBar.TitleBarMode.LEFT_BUTTON);

        // Adapters wrap the field lists directly, so the in-place refills in getData reach them;
        // the summary tab shows first.
        chartAdapter = new ChartSaleSummaryAdapter(summaryData);
        detailAdapter = new ChartTeamSaleDetailAdapter(sections);
        mRecyclerView.setAdapter(chartAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));

        // Initial load of the default current-month range.
        getData();
    }


    public void showProgress() {
        // Puts the empty layout in its loading state and hides the list.
        emptyLayout_1.setErrorType(EmptyLayout.NETWORK_LOADING);
        mRecyclerView.setVisibility(View.GONE);
    }

    //--------------------------------UI操作-------------------

    public void setEmptyLayout1() {
        // Only summaryData decides between the no-data message and showing the list; the detail
        // rows are not checked.
        if (summaryData.size() <= 0) {
            emptyLayout_1.setErrorType(EmptyLayout.NODATA);
            emptyLayout_1.setErrorImag(android.R.color.transparent);
            emptyLayout_1.setErrorMessage(getString(R.string.empty_data_hint));
        } else {
            emptyLayout_1.dismiss();
            mRecyclerView.setVisibility(View.VISIBLE);
        }
    }


    //--------------------增加 key值------------------------------
    /**<pre>
     * 例如数据所示：
     * [23,56,12,31,14,15,39,20,55,17,89,60]
     * 列表（key值list）：
     * ———section———
     * [0]header
     * |[1]23
     * |[2]56
     * |[3]12
     * |[4]31
     * ———section———
     * [5]header
     * |[6]14
     * |[7]15
     * |[8]39
     * ———section———
     * [9]header
     * |[10]20
     * |[11]55
     * |[12]17
     * |[13]89
     * ———section———
     * [14]header
     * |[15]60
     * </pre>
     */

    public void setSectionData() {

        // Groups records by day, keyed on the first ten characters of each record's date. A header
        // is inserted whenever that key differs from the previous record's, so only adjacent
        // records share a section, and a date shorter than ten characters makes substring throw.
        if (detailData != null) {

            sections.clear();

            // An empty start string never equals a ten-character key, so the first record always
            // opens a section.
            String lastDate = "";

            // count is the index of the last row added to sections, starting at -1 for the empty
            // list.
            int count = -1;

            for (int i = 0; i < detailData.size(); i++ ) {
                if (!lastDate.equals(detailData.get(i).getDate().substring(0,10))) {
                    lastDate = detailData.get(i).getDate().substring(0,10);
                    TrainerSaleCoursePerformanceDetailSection section = new TrainerSaleCoursePerformanceDetailSection(
                            true, lastDate
                    );
                    sections.add(section);
                    count ++;

                    // When a new header lands at index count, the row before it is the previous
                    // group's last record, and its line is turned off; the first header has no
                    // such row. Keys A,A,B give [0] header A, [1] item, [2] item, then [3] header
                    // B, which clears [2], and [4] item.
                    if (count - 1 >=0) {
                        sections.get(count - 1).setShowLine(false);
                    }

                }

                TrainerSaleCoursePerformanceDetailSection section = new TrainerSaleCoursePerformanceDetailSection(
                        detailData.get(i));

                // Every record row starts with its line on; the final group's last row keeps it,
                // because no later header turns it off.
                section.setShowLine(true);

                sections.add(section);

                count ++;
            }

        }

        // Also runs when detailData is null, in which case the adapter receives the unchanged
        // sections.
        detailAdapter.setNewData(sections);

    }
}
