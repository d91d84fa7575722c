/*
 * Shows a course consumption report for the signed-in trainer over a date range. The top part is a
 * summary list with a total price and a count, and below it is a per-member detail list. initData
 * fills both date fields with the current month's first and last day. initWidget wires both
 * adapters to the field lists and fires the summary and detail requests, and every date pick fires
 * both requests again. Each callback refills a list its adapter already holds, and only the
 * summary request drives the loading and empty states of emptyLayout_1.
 */
package com.tortelin.trainer.ui.chart;

import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tortelin.trainer.R;
import com.tortelin.trainer.adapter.chart.CourseChartAdapter;
import com.tortelin.trainer.adapter.chart.CourseDetailChartAdapter;
import com.tortelin.trainer.domain.DataInPage;
import com.tortelin.trainer.domain.TraineeMemberConsumeDetail;
import com.tortelin.trainer.domain.chart.TrainerConsumeReport;
import com.tortelin.trainer.domain.chart.TrainerConsumeReportResp;
import com.tortelin.trainer.frame.BaseActivity;
import com.tortelin.trainer.frame.http.HttpCallBack;
import com.tortelin.trainer.frame.ui.BindView;
import com.tortelin.trainer.frame.ui.ViewInject;
import com.tortelin.trainer.frame.utils.DateUtils;
import com.tortelin.trainer.frame.utils.JsonUtils;
import com.tortelin.trainer.manager.ServerApiManager;
import com.tortelin.trainer.manager.UserInfoManager;
import com.tortelin.trainer.service.CallBack;
import com.tortelin.trainer.utils.UIHelper;
import com.tortelin.trainer.utils.Utils;
import com.tortelin.trainer.widget.EmptyLayout;
import com.tortelin.trainer.widget.TitleBar;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

@Deprecated
public class CourseDataChartActivity extends BaseActivity {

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
     * Handed to chartAdapter in initWidget; getSummaryData clears and refills this same list
     * instead of assigning a new one.
     */
    List<TrainerConsumeReport> summaryData = new ArrayList<>();
    /**
     * Last parsed detail page; only its getData() rows are used, copied into detailData.
     */
    DataInPage<TraineeMemberConsumeDetail> traineeMemberConsumeDetailDataInPage;
    List<TraineeMemberConsumeDetail> detailData = new ArrayList<>();

    CourseChartAdapter chartAdapter;
    CourseDetailChartAdapter detailAdapter;

    /**
     * Last parsed summary response, kept as the source of the total price and count labels.
     */
    TrainerConsumeReportResp trainerConsumeReportResp;

    @Override
    public void setRootView() {
        setContentView(R.layout.activity_data_chart);
    }

    @Override
    public void initWidget() {
        super.initWidget();
        titlebar.setMode(TitleBar.TitleBarMode.LEFT_BUTTON);
        btn_start_time.setVisibility(View.VISIBLE);
        btn_end_time.setVisibility(View.VISIBLE);
        titlebar.setTitle(getString(R.string.private_class_chart));
        titlebar.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });


        // Both adapters are built before the first requests go out, because the callbacks call
        // chartAdapter.refresh and detailAdapter.setNewData.
        chartAdapter = new CourseChartAdapter(mListView, summaryData);
        mListView.setAdapter(chartAdapter);

        detailAdapter = new CourseDetailChartAdapter(detailData);
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(detailAdapter);

        getSummaryData();
        getDetailData();
    }

    /**
     * Called only before the summary request; both lists stay hidden until setEmptyLayout1 runs,
     * and that re-shows only mListView.
     */
    public void showProgress() {
        // error type 2: loading
        emptyLayout_1.setErrorType(EmptyLayout.NETWORK_LOADING);
        mListView.setVisibility(View.GONE);
        mRecyclerView.setVisibility(View.GONE);
    }

    public void getSummaryData() {
        showProgress();
        // The date fields' text is sent as it stands, which is yyyy-MM-dd after initData or after
        // a pick.
        ServerApiManager.getInstance().getConsumeSummary(aty, UserInfoManager.getInstance().getTrainer().getId(), tv_start_time.getText().toString(), tv_end_time.getText().toString(), new HttpCallBack() {
            @Override
            public void onFailure(int errorNo, String strMsg) {
                // summaryData is not cleared on failure, so setEmptyLayout1 keeps showing any
                // previous rows, or the no-data state if there were none.
                super.onFailure(errorNo, strMsg);
                ViewInject.toast(strMsg);
                setEmptyLayout1();
            }

            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
                trainerConsumeReportResp = JsonUtils.object(t, TrainerConsumeReportResp.class);
                // Clearing and adding keep the list instance that the adapter was built with.
                summaryData.clear();
                summaryData.addAll(trainerConsumeReportResp.getData());
                chartAdapter.refresh(summaryData);
                // Sizes the ListView from the row count, so summaryData must already hold the new
                // rows when this runs.
                UIHelper.create().setListViewHeight(aty, summaryData.size(), mListView, 30);
                tv_total_price.setText(trainerConsumeReportResp.getTotalPrice() + "元");
                tv_total_card.setText("共" + trainerConsumeReportResp.getCount() + "课时");
                // Runs last because it chooses between the no-data message and the list from
                // summaryData's size.
                setEmptyLayout1();
            }
        });
    }

    /**
     * An empty summary shows the no-data message with a transparent image; otherwise the
     * placeholder is dismissed and the list that showProgress hid becomes visible again.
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

    /**
     * No loading state is shown for this request, and on failure the previous detail rows stay in
     * the adapter.
     */
    public void getDetailData() {
        ServerApiManager.getInstance().getConsumeDetail(aty, UserInfoManager.getInstance().getTrainer().getId(), tv_start_time.getText().toString(), tv_end_time.getText().toString(), new HttpCallBack() {
            @Override
            public void onFailure(int errorNo, String strMsg) {
                super.onFailure(errorNo, strMsg);
                ViewInject.toast(strMsg);
            }

            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
                detailData.clear();
                // The TypeToken carries the generic DataInPage<TraineeMemberConsumeDetail> type,
                // which a plain class literal cannot express, so the parser can build typed rows.
                traineeMemberConsumeDetailDataInPage = (DataInPage<TraineeMemberConsumeDetail>) JsonUtils.object(t, new TypeToken<DataInPage<TraineeMemberConsumeDetail>>() {}.getType());
                detailData.addAll(traineeMemberConsumeDetailDataInPage.getData());
                // The adapter receives the same detailData list again after it is refilled.
                detailAdapter.setNewData(detailData);
                setEmptyLayout2();
            }
        });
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
     * The current end date, parsed with yyyy-MM-dd, goes in the fourth argument and null in the
     * fifth. pickEndTime swaps these positions and supplies the start date, so each dialog
     * receives the opposite endpoint.
     */
    private void pickStartTime() {
        ViewInject.create().getDateDialog(aty, tv_start_time.getText().toString(), "", Utils.getTimestamp(tv_end_time.getText().toString(),
                "yyyy-MM-dd"), null, new CallBack() {
            @Override
            public void finish(String t) {
                super.finish(t);
                // A slash-separated result becomes dash-separated to match the yyyy-MM-dd pattern
                // the other picker parses; both lists then reload for the new range.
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


    @Override
    public void initData() {
        super.initData();
        // The default range is the current calendar month, and both fields use the yyyy-MM-dd
        // format the pickers parse.
        tv_start_time.setText(DateUtils.getMonthFirstDay("yyyy-MM-dd"));
        tv_end_time.setText(DateUtils.getMonthLastDay("yyyy-MM-dd"));
    }
}
