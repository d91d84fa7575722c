/*
 * Shows a team's private-class sales figures for a date range: a summary list, a total price, a
 * class-hour count and a list of individual sales. initData reads a centerId from the launching
 * extras, and initWidget sets up the title bar, the date buttons and both adapters before making
 * the first getData call. Choosing a start or end date through a dialog rewrites that date's text
 * view and calls getData again. getData puts the screen into a loading state and sends the two
 * date texts. On success it refills the shared lists in place and updates the views.
 */
package com.tortelin.trainer.ui.chart;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tortelin.trainer.R;
import com.tortelin.trainer.adapter.chart.SaleChartAdapter;
import com.tortelin.trainer.adapter.chart.SaleChartDetailTeamAdapter;
import com.tortelin.trainer.domain.chart.TrainerCourseDepositSummary;
import com.tortelin.trainer.domain.chart.TrainerSaleCoursePerformanceDetail;
import com.tortelin.trainer.domain.chart.TrainerSaleCourseTeamPerformance;
import com.tortelin.trainer.frame.BaseActivity;
import com.tortelin.trainer.frame.http.HttpCallBack;
import com.tortelin.trainer.frame.ui.BindView;
import com.tortelin.trainer.frame.ui.ViewInject;
import com.tortelin.trainer.frame.utils.JsonUtils;
import com.tortelin.trainer.manager.ServerApiManager;
import com.tortelin.trainer.service.CallBack;
import com.tortelin.trainer.utils.UIHelper;
import com.tortelin.trainer.utils.Utils;
import com.tortelin.trainer.widget.EmptyLayout;
import com.tortelin.trainer.widget.TitleBar;

import java.util.ArrayList;
import java.util.List;

@Deprecated
public class SaleTeamDataChartActivity extends BaseActivity {
    @BindView(id = R.id.titleBar)
    private TitleBar titlebar;
    long centerId;
    /**
     * These list instances are handed to the adapters in initWidget, so getData clears and refills
     * them rather than assigning new lists.
     */
    List<TrainerCourseDepositSummary> summaryData = new ArrayList<>();
    List<TrainerSaleCoursePerformanceDetail> detailData = new ArrayList<>();
    @BindView(id = R.id.listview)
    private ListView mListView;
    @BindView(id = R.id.tv_total_price)
    private TextView tv_total_price;
    @BindView(id = R.id.tv_total_card)
    private TextView tv_total_card;
    @BindView(click = true, id = R.id.tv_start_time)
    private TextView tv_start_time;
    @BindView(click = true, id = R.id.btn_start_time)
    private Button btn_start_time;
    @BindView(click = true, id = R.id.tv_end_time)
    private TextView tv_end_time;
    @BindView(click = true, id = R.id.btn_end_time)
    private Button btn_end_time;
    @BindView(id = R.id.emptyLayout_1)
    private EmptyLayout emptyLayout_1;
    @BindView(id = R.id.recyclerView)
    private RecyclerView mRecyclerView;

    TrainerSaleCourseTeamPerformance trainerSaleCourseTeamPerformance;
    SaleChartAdapter chartAdapter;
    SaleChartDetailTeamAdapter detailAdapter;

    /**
     * The cast means the caller must be a BaseActivity, or a ClassCastException is thrown.
     */
    public static void startActivity(Activity aty, long centerId) {
        Bundle bundle = new Bundle();
        bundle.putLong("centerId", centerId);
        ((BaseActivity) aty).showActivity(aty, SaleTeamDataChartActivity.class, bundle);
    }

    @Override
    public void setRootView() {
        setContentView(R.layout.activity_data_chart);
    }

    @Override
    public void initData() {
        super.initData();
        // Without extras, centerId keeps its default of 0.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            centerId = bundle.getLong("centerId");
        }
    }

    @Override
    public void initWidget() {
        super.initWidget();
        titlebar.setMode(TitleBar.TitleBarMode.LEFT_BUTTON);
        // Both buttons are shown so a date can be chosen from either the text or its button;
        // widgetClick sends each pair to the same picker.
        btn_start_time.setVisibility(View.VISIBLE);
        btn_end_time.setVisibility(View.VISIBLE);
        titlebar.setTitle(getString(R.string.private_class_payment_chart_team));
        titlebar.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // The adapters must exist before getData runs, because its success callback calls
        // chartAdapter.refresh.
        chartAdapter = new SaleChartAdapter(mListView, summaryData);
        mListView.setAdapter(chartAdapter);
        detailAdapter = new SaleChartDetailTeamAdapter(detailData);
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(detailAdapter);
        getData();
    }

    @Override
    public void widgetClick(View v) {
        super.widgetClick(v);
        switch (v.getId()) {
            case R.id.tv_start_time:
                pickStartTime();
                break;
            case R.id.btn_start_time:
                pickStartTime();
                break;
            case R.id.tv_end_time:
                pickEndTime();
                break;
            case R.id.btn_end_time:
                pickEndTime();
                break;
        }
    }

    private void pickEndTime() {
        // The start date, parsed with the yyyy-MM-dd pattern, goes in the argument slot where
        // pickStartTime passes null, so each picker receives the opposite date in a mirrored
        // position.
        ViewInject.create().getDateDialog(aty, tv_end_time.getText().toString(), "", null, Utils.getTimestamp(tv_start_time.getText().toString(), "yyyy-MM-dd"), new CallBack() {
            @Override
            public void finish(String data) {
                super.finish(data);
                // Slashes in the dialog's result become dashes, so the text matches the yyyy-MM-dd
                // pattern the other picker parses and is sent in that form by getData.
                tv_end_time.setText(data.replace("/", "-"));
                getData();
            }
        });
    }

    private void pickStartTime() {
        ViewInject.create().getDateDialog(aty, tv_start_time.getText().toString(), "", Utils.getTimestamp(tv_end_time.getText().toString(), "yyyy-MM-dd"), null, new CallBack() {
            @Override
            public void finish(String data) {
                super.finish(data);
                tv_start_time.setText(data.replace("/", "-"));
                getData();
            }
        });
    }


    public void getData() {
        showProgress();
        // The request uses the current texts of both date views, so getData must run after a
        // picker has written its new value.
        ServerApiManager.getInstance().getTrainerPrivateClassTeamChartUrl(aty, tv_start_time.getText().toString(), tv_end_time.getText().toString(), new HttpCallBack() {

            @Override
            public void onSuccess(String json) {
                super.onSuccess(json);
                // The whole response is parsed into one object, and its summaries and sales data
                // are copied into the adapter-backed lists below.
                trainerSaleCourseTeamPerformance = JsonUtils.object(json, TrainerSaleCourseTeamPerformance.class);
                summaryData.clear();
                summaryData.addAll(trainerSaleCourseTeamPerformance.getSummaries());
                chartAdapter.refresh(summaryData);
                // The ListView's height is set from the number of summary rows.
                UIHelper.create().setListViewHeight(aty, summaryData.size(), mListView, 30);
                tv_total_price.setText(trainerSaleCourseTeamPerformance.getTotalPrice() + "元");
                tv_total_card.setText("共" + trainerSaleCourseTeamPerformance.getCount() + "课时");
                // This has to run after summaryData is refilled, because it decides between the
                // empty message and the list from that list's size.
                setEmptyLayout1();
                detailData.clear();
                detailData.addAll(trainerSaleCourseTeamPerformance.getSales().getData());
                setEmptyLayout2();

            }

            @Override
            public void onFailure(int errorNo, String strMsg) {
                super.onFailure(errorNo, strMsg);
                // On failure a toast is shown and the loading state is replaced by the message.
                // The views hidden by showProgress stay as they are.
                ViewInject.toast(strMsg);
                emptyLayout_1.setErrorType(EmptyLayout.NODATA);
                emptyLayout_1.setErrorImag(android.R.color.transparent);
                emptyLayout_1.setErrorMessage(strMsg);
            }
        });
    }


    /**
     * With no rows, the layout shows the empty_data text over a transparent image and the list
     * stays hidden from showProgress. Otherwise the layout is dismissed and the list is made
     * visible again.
     */
    public void setEmptyLayout1() {
        if (summaryData.size() <= 0) {
            emptyLayout_1.setErrorType(EmptyLayout.NODATA);
            emptyLayout_1.setErrorImag(android.R.color.transparent);
            emptyLayout_1.setErrorMessage(getString(R.string.empty_data));
        } else {
            emptyLayout_1.dismiss();
            mListView.setVisibility(View.VISIBLE);
        }
    }

    public void setEmptyLayout2() {
    }

    /**
     * This sets the loading state and hides both lists. Only setEmptyLayout1 makes mListView
     * visible again, and only when summary rows exist.
     */
    public void showProgress() {
        emptyLayout_1.setErrorType(EmptyLayout.NETWORK_LOADING);
        mListView.setVisibility(View.GONE);
        mRecyclerView.setVisibility(View.GONE);
    }
}
