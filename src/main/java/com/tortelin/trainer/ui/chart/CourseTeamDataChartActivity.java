/*
 * Shows a team-course consumption report over a date range. The top part has the same summary list
 * and totals as the private-class screen, and below it is a detail list grouped under trainer
 * headers. initWidget binds chartAdapter to summaryData and detailAdapter to sections, then fires
 * both requests, and each date pick fires both again. The summary callback refills summaryData in
 * place and drives emptyLayout_1. The detail callback replaces detailData with a freshly parsed
 * list, and getSectionList rebuilds sections from it. initData pulls the recycler view upward with
 * a negative top margin.
 */
package com.tortelin.trainer.ui.chart;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tortelin.trainer.R;
import com.tortelin.trainer.adapter.chart.CourseChartAdapter;
import com.tortelin.trainer.adapter.chart.CourseDetailTeamChartAdapter;
import com.tortelin.trainer.domain.chart.TeamConsumeReportSection;
import com.tortelin.trainer.domain.chart.TrainerConsumeReport;
import com.tortelin.trainer.domain.chart.TrainerConsumeReportResp;
import com.tortelin.trainer.frame.BaseActivity;
import com.tortelin.trainer.frame.http.HttpCallBack;
import com.tortelin.trainer.frame.ui.BindView;
import com.tortelin.trainer.frame.ui.ViewInject;
import com.tortelin.trainer.frame.utils.DensityUtils;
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

/**
 * @description 团课图表
 */
@Deprecated
public class CourseTeamDataChartActivity extends BaseActivity {

    @BindView(id = R.id.titleBar)
    private TitleBar titlebar;

    @BindView(id = R.id.listview)
    private ListView mListView;

    @BindView(id = R.id.recyclerView)
    private RecyclerView mRecyclerView;

    @BindView(id = R.id.emptyLayout_1, click = false)
    private EmptyLayout emptyLayout_1;

    @BindView(id = R.id.tv_start_time, click = true)
    private TextView tv_start_time;

    @BindView(id = R.id.tv_end_time, click = true)
    private TextView tv_end_time;

    @BindView(id = R.id.btn_end_time, click = true)
    private Button btn_end_time;


    @BindView(id = R.id.btn_start_time, click = true)
    private Button btn_start_time;

    @BindView(id = R.id.tv_total_price, click = false)
    private TextView tv_total_price;

    @BindView(id = R.id.tv_total_card, click = false)
    private TextView tv_total_card;

    /**
     * Handed to chartAdapter in initWidget and refilled in place by getSummaryData.
     */
    List<TrainerConsumeReport> summaryData = new ArrayList<>();
    /**
     * Reassigned to the parsed list on each detail response; only getSectionList reads it, and no
     * adapter holds it.
     */
    List<TrainerConsumeReport> detailData = new ArrayList<>();
    /**
     * Handed to detailAdapter in initWidget; getSectionList rebuilds it in place as header entries
     * interleaved with row entries.
     */
    List<TeamConsumeReportSection> sections = new ArrayList<>();

    CourseChartAdapter chartAdapter;
    CourseDetailTeamChartAdapter detailAdapter;

    TrainerConsumeReportResp trainerConsumeReportResp;

    @Override
    public void setRootView() {
        setContentView(R.layout.activity_data_chart);
    }

    @Override
    public void initData() {
        super.initData();
        // The cast requires the recycler view's parent to be a LinearLayout. Only the top margin
        // changes, to -5dp converted to pixels, and the other three margins are kept.
        LinearLayout.LayoutParams params =  (LinearLayout.LayoutParams) mRecyclerView.getLayoutParams();
        params.setMargins(params.leftMargin, DensityUtils.dip2px(aty,-5.0F), params.rightMargin, params.bottomMargin);
        mRecyclerView.setLayoutParams(params);
    }

    @Override
    public void initWidget() {
        super.initWidget();
        titlebar.setMode(TitleBar.TitleBarMode.LEFT_BUTTON);
        btn_start_time.setVisibility(View.VISIBLE);
        btn_end_time.setVisibility(View.VISIBLE);
        titlebar.setTitle(getString(R.string.private_class_chart_team));
        titlebar.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });


        // The adapters must exist before the requests, because the callbacks call refresh and
        // setNewData on them.
        chartAdapter = new CourseChartAdapter(mListView, summaryData);
        mListView.setAdapter(chartAdapter);
        detailAdapter = new CourseDetailTeamChartAdapter(sections);
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(detailAdapter);

        getSummaryData();
        getDetailData();
    }

    /**
     * Called only from getSummaryData; both lists stay hidden until setEmptyLayout1 runs, and that
     * re-shows only mListView.
     */
    public void showProgress() {
        // error type 2: loading
        emptyLayout_1.setErrorType(EmptyLayout.NETWORK_LOADING);
        mListView.setVisibility(View.GONE);
        mRecyclerView.setVisibility(View.GONE);
    }

    public void getSummaryData() {
        showProgress();
        // Sends 0L in the position where the private-class screen sends the signed-in trainer's
        // id.
        ServerApiManager.getInstance().getConsumeSummary(aty, 0L, tv_start_time.getText().toString(), tv_end_time.getText().toString(), new HttpCallBack() {
            @Override
            public void onFailure(int errorNo, String strMsg) {
                super.onFailure(errorNo, strMsg);
                ViewInject.toast(strMsg);
                // summaryData is left untouched on failure, so any previous rows remain on screen;
                // with none, the no-data state appears.
                setEmptyLayout1();
            }

            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
                trainerConsumeReportResp = JsonUtils.object(t, TrainerConsumeReportResp.class);
                summaryData.clear();
                summaryData.addAll(trainerConsumeReportResp.getData());
                chartAdapter.refresh(summaryData);
                // Row count sets the ListView height, so it must come after summaryData is
                // refilled.
                UIHelper.create().setListViewHeight(aty, summaryData.size(), mListView, 30);
                tv_total_price.setText(trainerConsumeReportResp.getTotalPrice() + "元");
                tv_total_card.setText("共" + trainerConsumeReportResp.getCount() + "课时");
                // Last step, since the choice between the no-data message and the list depends on
                // summaryData's final size.
                setEmptyLayout1();
            }
        });
    }

    /**
     * With no summary rows, shows the no-data message over a transparent image; otherwise
     * dismisses the placeholder and makes the list visible again.
     */
    public void setEmptyLayout1() {
        if (summaryData.size() <= 0) {
            // error type 3: no data
            emptyLayout_1.setErrorType(EmptyLayout.NODATA);
            emptyLayout_1.setErrorImag(android.R.color.transparent);
            emptyLayout_1.setErrorMessage(getString(R.string.empty_data));
        } else {
            emptyLayout_1.dismiss();
            mListView.setVisibility(View.VISIBLE);
        }
    }

    public void setEmptyLayout2(){
    }

    public void getDetailData() {
        // Unlike the summary call, no trainer id is passed. On failure there is only a toast, and
        // the previous sections stay shown.
        ServerApiManager.getInstance().getTeamConsumeDetail(aty,  tv_start_time.getText().toString(), tv_end_time.getText().toString(), new HttpCallBack() {
            @Override
            public void onFailure(int errorNo, String strMsg) {
                super.onFailure(errorNo, strMsg);
                ViewInject.toast(strMsg);
            }

            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
                // Empties the previous list object; detailData is then pointed at the newly parsed
                // list.
                if (detailData != null) {
                    detailData.clear();
                }
                // The TypeToken supplies the generic List<TrainerConsumeReport> type so the parser
                // builds typed rows.
                detailData = (List<TrainerConsumeReport>) JsonUtils.listObject(t, new TypeToken<List<TrainerConsumeReport>>() {}.getType());
                // Must follow the assignment, because getSectionList reads detailData.
                getSectionList();
                setEmptyLayout2();
            }
        });
    }

    // Groups the report rows by trainer, inserting a header section whenever the trainer id changes
    private void getSectionList() {
        // id starts at 0, so the first row opens a header whenever its trainer id is nonzero. A
        // header is added at each change between consecutive rows, not once per trainer. For
        // example, ids 7, 7, 9 give header, row, row, header, row (five entries), while 7, 9, 7
        // give three headers.
        long id = 0;
        // When parsing yields null, sections keeps its previous entries and is still handed to
        // setNewData.
        if(detailData != null){
            sections.clear();
            for (int i = 0; i < detailData.size(); i++) {
                if(id != detailData.get(i).getTrainerId()){
                    id = detailData.get(i).getTrainerId();
                    // Each header takes its trainer name from the first row of its run.
                    sections.add(new TeamConsumeReportSection(true, detailData.get(i).getTrainerName()));
                }
                sections.add(new TeamConsumeReportSection( detailData.get(i)));
            }
        }
        // Passes the same sections list the adapter was built with.
        detailAdapter.setNewData(sections);
    }

    @Override
    public void widgetClick(View v) {
        super.widgetClick(v);
        switch (v.getId()) {
            case R.id.tv_start_time:
                pickStartTime();
                break;
            case R.id.tv_end_time:
                pickEndTime();
                break;
            case R.id.btn_start_time:
                pickStartTime();
                break;
            case R.id.btn_end_time:
                pickEndTime();
                break;
        }
    }

    /**
     * The current end date, parsed with yyyy-MM-dd, fills the fourth argument and null the fifth.
     * pickEndTime mirrors this with the start date in the fifth, so each dialog is given the
     * opposite endpoint.
     */
    private void pickStartTime() {
        ViewInject.create().getDateDialog(aty, tv_start_time.getText().toString(), "", Utils.getTimestamp(tv_end_time.getText().toString(),
                "yyyy-MM-dd"), null, new CallBack() {
            @Override
            public void finish(String t) {
                super.finish(t);
                // Dashes replace slashes so the field keeps the yyyy-MM-dd form the other picker
                // parses; then both lists reload for the new range.
                tv_start_time.setText(t.replace("/","-"));
                getSummaryData();
                getDetailData();
            }
        });
    }

    private void pickEndTime() {
        ViewInject.create().getDateDialog(aty, tv_end_time.getText().toString(), "", null, Utils.getTimestamp(tv_start_time.getText().toString(), "yyyy-MM-dd"), new CallBack() {
            @Override
            public void finish(String t) {
                super.finish(t);
                tv_end_time.setText(t.replace("/","-"));
                getSummaryData();
                getDetailData();
            }
        });
    }


}
