/*
 * Shows a team course-consumption report for a date range, with one RecyclerView switching between
 * a summary list and a detail list grouped by trainer. The start and end TextViews hold the range
 * as yyyy-MM-dd text, and every request reads the range from them. The quick-range dialog and both
 * date pickers rewrite that text and then call getSummaryData and getDetailData together. The
 * summary response fills summaryData and the two totals, while the detail response is regrouped by
 * setSectionData into sections. Both adapters are built in initWidget over these same list
 * instances, and setEmptyLayout1 decides from summaryData alone whether the list or the empty view
 * shows.
 */
package com.tortelin.trainer.ui.chart.v2;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tortelin.trainer.R;
import com.tortelin.trainer.adapter.chart.CourseDetailTeamChartAdapter;
import com.tortelin.trainer.adapter.chart.v2.course.ChartCourseSummaryAdapter;
import com.tortelin.trainer.domain.chart.TeamConsumeReportSection;
import com.tortelin.trainer.domain.chart.TrainerConsumeReport;
import com.tortelin.trainer.domain.chart.TrainerConsumeReportResp;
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
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

public class DataChartForTeamCourseActivity extends BaseActivity {


    @BindView(id = R.id.recyclerView)
    private RecyclerView mRecyclerView;

    @BindView(id = R.id.titleBar)
    private TitleBar titlebar;

    @BindView(id = R.id.tv_total_card)
    private TextView tv_total_card; //消课课数

    @BindView(id = R.id.tv_total_card_hint)
    private TextView tv_total_card_hint;

    @BindView(id = R.id.tv_total_price)
    private TextView tv_total_price; //消课金额

    @BindView(id = R.id.tv_total_price_hint)
    private TextView tv_total_price_hint;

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
     * Adapter for the count tab; it is built over summaryData, which is refilled in place so the
     * same instance stays attached.
     */
    ChartCourseSummaryAdapter chartAdapter;

    /**
     * Adapter for the amount tab, fed the grouped sections list rather than the raw detail
     * records.
     */
    CourseDetailTeamChartAdapter detailAdapter;

    TrainerConsumeReportResp trainerConsumeReportResp;

    List<TrainerConsumeReport> summaryData = new ArrayList<>();

    /**
     * Raw detail records; getDetailData replaces this reference with each parsed response, so no
     * adapter holds this list.
     */
    List<TrainerConsumeReport> detailData = new ArrayList<>();

    /**
     * Flattened header-and-record rows built from detailData; cleared and refilled in place so
     * detailAdapter keeps the same list.
     */
    List<TeamConsumeReportSection> sections = new ArrayList<>();

    /**
     * Index into timeItems of the chosen quick range: 0 is today, 1 the current month, and any
     * other value last month. The starting value 1 matches the default range set in initData.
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
                // The two indicator views mark the active tab; swapping the adapter is enough to
                // change what the list shows, because both data sets are requested together.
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
                // strId is the picked row's index in timeItems; it sets the label and chooses the
                // range rule below.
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

                                // Both reports reload because each reads the range text just
                                // written.
                                getSummaryData();
                                getDetailData();
                            }
                        });

                break;
        }
    }


    /**
     * Quick-range labels loaded from resources in initData; the range dialog and its callback
     * index them, so they must be loaded before that dialog opens.
     */
    String[] timeItems;


    private void pickEndTime() {
        // Opens a date dialog preset to the current end date. The start date's timestamp goes in
        // the argument slot that pickStartTime leaves null, and pickStartTime puts the end
        // timestamp in the slot before it.
        ViewInject.create().getDateDialog(aty, tv_end_time.getText().toString(), "", null,
                Utils.getTimestamp(tv_start_time.getText().toString(),"yyyy-MM-dd"),
                new CallBack() {

                    @Override
                    public void finish(String date) {
                        super.finish(date);
                        // The picked date arrives with slashes and is converted to the dash form
                        // that the yyyy-MM-dd parsing elsewhere expects. Only an actual change
                        // relabels the range as custom, so picking the same day keeps a
                        // quick-range label.
                        if(!tv_end_time.getText().toString().equals(date.replace("/", "-"))) {
                            tv_select_time.setText(R.string.custom);
                        }
                        tv_end_time.setText(date.replace("/", "-"));


                        // Both reports reload even when the picked date equals the old one.
                        getSummaryData();
                        getDetailData();
                    }
                });
    }

    private void pickStartTime() {
        // Mirrors pickEndTime for the start date, with the end date's timestamp passed in the
        // other bound slot.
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

                        getSummaryData();
                        getDetailData();
                    }
                });
    }

    //获取私课数据 消课详情
    public void getDetailData() {
        // Sends only the range text; on success the parsed records are grouped by setSectionData.
        ServerApiManager.getInstance().getTeamConsumeDetail(
                aty, tv_start_time.getText().toString(), tv_end_time.getText().toString(), new HttpCallBack() {
                    @Override
                    public void onSuccess(String json) {
                        super.onSuccess(json);

                        // Clearing empties the old list instance before the reference is replaced
                        // by the parsed one. If parsing yields null, setSectionData skips
                        // regrouping and the old sections are shown again.
                        if (detailData != null) {
                            detailData.clear();
                        }
                        detailData = JsonUtils.listObject(json, new TypeToken<List<TrainerConsumeReport>>() {
                        }.getType());

                        setSectionData();
                    }

                    @Override
                    public void onFailure(int errorNo, String strMsg) {
                        super.onFailure(errorNo, strMsg);
                        ViewInject.toast(strMsg);
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // Runs the empty-view check when the request ends; that check looks only
                        // at summaryData, so an empty detail list alone never brings up the empty
                        // view.
                        setEmptyLayout1();
                    }
                });
    }

    //获取汇总数据
    public void getSummaryData() {

        // Hides the list behind a loading state. Only this request does so, and setEmptyLayout1
        // reveals the list again once summary rows are present.
        showProgress();
        // The 0L argument is passed as is; the range comes from the two TextViews.
        ServerApiManager.getInstance().getConsumeSummary(aty,0L,
                tv_start_time.getText().toString(), tv_end_time.getText().toString(), new HttpCallBack() {
                    @Override
                    public void onSuccess(String json) {
                        super.onSuccess(json);

                        trainerConsumeReportResp = JsonUtils.object(json, TrainerConsumeReportResp.class);

                        // Refilled in place rather than reassigned, so chartAdapter, built over
                        // this instance, keeps seeing the live list.
                        summaryData.clear();
                        summaryData.addAll(trainerConsumeReportResp.getData());
                        chartAdapter.setNewData(summaryData);

                        // Totals are shown as raw numbers turned into strings by concatenation,
                        // with no formatting.
                        tv_total_price.setText(trainerConsumeReportResp.getTotalPrice() + "");
                        tv_total_card.setText(trainerConsumeReportResp.getCount() + "");
                        setEmptyLayout1();
                    }

                    @Override
                    public void onFailure(int errorNo, String strMsg) {
                        super.onFailure(errorNo, strMsg);
                        ViewInject.toast(strMsg);
                        // On failure summaryData keeps its previous rows, so the check can show
                        // the last successful result instead of the empty view.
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

        // Default range is the current month, matching timeType 1, so the label and the dates
        // agree on first display.
        tv_start_time.setText(DateUtils.getMonthFirstDay("yyyy-MM-dd"));
        tv_end_time.setText(DateUtils.getMonthLastDay("yyyy-MM-dd"));

        timeItems = getResources().getStringArray(R.array.select_report_time);
        tv_select_time.setText(timeItems[timeType]);

        // The hints are set in code because DataChartForTeamSaleActivity inflates the same layout
        // and sets its own count hint.
        tv_total_card_hint.setText("消课数量(节)");
        tv_total_price_hint.setText( "消课金额(元)");
    }

    @Override
    public void initWidget() {
        super.initWidget();
        titlebar.setTitle(getString(R.string.private_class_chart));
        titlebar.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        titlebar.setWhiteTheme();
        titlebar.setMode(TitleBar.TitleBarMode.LEFT_BUTTON);

        // Adapters wrap the field lists directly, so later clear-and-refill calls on those lists
        // feed them; the count tab shows first.
        chartAdapter = new ChartCourseSummaryAdapter(summaryData);
        detailAdapter = new CourseDetailTeamChartAdapter(sections);
        mRecyclerView.setAdapter(chartAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));

        // Both reports load at start as separate requests, so either may complete first.
        getSummaryData();
        getDetailData();
    }


    public void showProgress() {
        // Puts the empty layout in its loading state and hides the list until setEmptyLayout1
        // decides what shows.
        emptyLayout_1.setErrorType(EmptyLayout.NETWORK_LOADING);
        mRecyclerView.setVisibility(View.GONE);
    }

    //--------------------------------UI操作-------------------

    public void setEmptyLayout1() {
        // An empty summary list shows the no-data message with a transparent image, and the list
        // is not made visible, even if the detail tab has rows.
        if (summaryData.size() <= 0) {
            emptyLayout_1.setErrorType(EmptyLayout.NODATA);
            emptyLayout_1.setErrorImag(android.R.color.transparent);
            emptyLayout_1.setErrorMessage(getString(R.string.empty_data_hint));
        } else {
            emptyLayout_1.dismiss();
            mRecyclerView.setVisibility(View.VISIBLE);
        }
    }


    //---------------------------按教练分组-------------------------------------------------------

    public void setSectionData() {

        // Regroups the raw records into section rows. A header carrying the trainer's name opens
        // each run of consecutive records that share a trainerId, and each record then follows as
        // its own row.
        if (detailData != null) {

            sections.clear();

            // Starting at 0 means that a leading record whose trainerId is 0 gets no header.
            long lastTrainerId = 0;

            for (int i = 0; i < detailData.size(); i++ ) {
                // Only adjacent records are compared, so grouping follows the response order. For
                // example, ids 5,5,7,5 give a header and two rows, then a header and a row, then a
                // header and a row: seven entries in all.
                if (lastTrainerId != detailData.get(i).getTrainerId()) {
                    lastTrainerId = detailData.get(i).getTrainerId();
                    sections.add(new TeamConsumeReportSection(true,detailData.get(i).getTrainerName()));
                }

                sections.add(new TeamConsumeReportSection(detailData.get(i)));
            }
        }
        // Runs even when detailData is null, handing the adapter whatever sections already holds.
        detailAdapter.setNewData(sections);

    }
}
