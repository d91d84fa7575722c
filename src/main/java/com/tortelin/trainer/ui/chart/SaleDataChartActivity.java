/*
 * Shows a private-class sales report for a date range, with a summary list in a ListView and a
 * detail list in a RecyclerView whose rows open the trainee's detail screen. startActivity packs a
 * centerId into the launch bundle, and initData reads it back. initWidget creates both adapters
 * and then calls getDetailData. That method sends the two date texts to ServerApiManager, parses
 * the reply into a TrainerSaleCoursePerformance, and refills both lists, the totals and the
 * summary empty state. Picking a new start or end date reruns the same request.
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
import com.tortelin.trainer.adapter.chart.SaleChartDetailAdapter2;
import com.tortelin.trainer.domain.chart.TrainerCourseDepositSummary;
import com.tortelin.trainer.domain.chart.TrainerCourseDepositSummaryInfo;
import com.tortelin.trainer.domain.chart.TrainerSaleCoursePerformance;
import com.tortelin.trainer.domain.chart.TrainerSaleCoursePerformanceDetail;
import com.tortelin.trainer.frame.BaseActivity;
import com.tortelin.trainer.frame.http.HttpCallBack;
import com.tortelin.trainer.frame.ui.BindView;
import com.tortelin.trainer.frame.ui.ViewInject;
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

@Deprecated
public class SaleDataChartActivity extends BaseActivity {
    @BindView(id = R.id.listview)
    private ListView mListView;
    @BindView(id = R.id.recyclerView)
    private RecyclerView mRecyclerView;
    @BindView(id = R.id.tv_total_card)
    private TextView tv_total_card;
    @BindView(click = true, id = R.id.btn_start_time)
    private Button btn_start_time;
    @BindView(click = true, id = R.id.btn_end_time)
    private Button btn_end_time;
    @BindView(click = true, id = R.id.tv_start_time)
    private TextView tv_start_time;
    @BindView(click = true, id = R.id.tv_end_time)
    private TextView tv_end_time;
    @BindView(id = R.id.emptyLayout_1)
    private EmptyLayout emptyLayout_1;
    @BindView(id = R.id.titleBar)
    private TitleBar titlebar;
    SaleChartAdapter chartAdapter;
    SaleChartDetailAdapter2 detailAdapter;
    List<TrainerCourseDepositSummary> summaryData = new ArrayList<>();
    List<TrainerSaleCoursePerformanceDetail> detailData = new ArrayList<>();
    TrainerSaleCoursePerformance trainerSaleCoursePerformance;
    TrainerCourseDepositSummaryInfo summaryInfo;
    @BindView(id = R.id.tv_total_price)
    private TextView tv_total_price;
    /**
     * Read from the launch bundle under the same "centerId" key that startActivity writes; it
     * stays 0 when the intent carries no extras.
     */
    long centerId;

    /**
     * Opens a date dialog seeded with the end date and given the start date's timestamp where
     * pickStartTime passes null. The chosen date is stored with '-' separators to keep the
     * yyyy-MM-dd form that Utils.getTimestamp parses, and then the report is requested again.
     */
    private void pickEndTime() {
        ViewInject.create().getDateDialog(aty, tv_end_time.getText().toString(), "", null, Utils.getTimestamp(tv_start_time.getText().toString(), "yyyy-MM-dd"), new CallBack() {
            @Override
            public void finish(String date) {
                super.finish(date);
                tv_end_time.setText(date.replace("/", "-"));
                getDetailData();
            }
        });
    }


    /**
     * Same as pickEndTime but for the start date, handing the dialog the end date's timestamp
     * instead.
     */
    private void pickStartTime() {
        ViewInject.create().getDateDialog(aty, tv_start_time.getText().toString(), "", Utils.getTimestamp(tv_end_time.getText().toString(), "yyyy-MM-dd"), null, new CallBack() {
            @Override
            public void finish(String date) {
                super.finish(date);
                tv_start_time.setText(date.replace("/", "-"));
                getDetailData();
            }
        });
    }

    /**
     * The caller must be a BaseActivity, because it is cast to one to reach showActivity; any
     * other Activity throws ClassCastException.
     */
    static public void startActivity(Activity aty, long centerId) {
        Bundle bundle = new Bundle();
        bundle.putLong("centerId", centerId);
        ((BaseActivity) aty).showActivity(aty, SaleDataChartActivity.class, bundle);
    }


    /**
     * Both lists are cleared only on success and before parsing, so a reply without sales data
     * leaves both adapters empty rather than showing old rows.
     */
    public void getDetailData() {
        showProgress();
        ServerApiManager.getInstance().getTrainerPrivateClassReport(aty, tv_start_time.getText().toString(), tv_end_time.getText().toString(), new HttpCallBack() {
            @Override
            public void onFailure(int errCode, String errMsg) {
                super.onFailure(errCode, errMsg);
                ViewInject.toast(errMsg);
                setEmptyLayout1();
                setEmptyLayout2();
            }

            @Override
            public void onSuccess(String data) {
                super.onSuccess(data);
                detailData.clear();
                summaryData.clear();
                trainerSaleCoursePerformance = JsonUtils.object(data, TrainerSaleCoursePerformance.class);
                // Totals and the summary empty state are updated only when the sales data is
                // present; otherwise the adapters are refreshed with the cleared lists.
                // Summaries and amountAndCount are then read without null checks.
                if (trainerSaleCoursePerformance != null && trainerSaleCoursePerformance.getSales() != null && trainerSaleCoursePerformance.getSales().getData() != null) {
                    detailData.addAll(trainerSaleCoursePerformance.getSales().getData());
                    // detailData is the same list the item click listener indexes, so adapter
                    // positions map directly onto it.
                    detailAdapter.setNewData(detailData);
                    summaryData.addAll(trainerSaleCoursePerformance.getSummaries());
                    chartAdapter.refresh(summaryData);
                    // Resizes the ListView from the summary row count after the adapter has been
                    // refreshed.
                    UIHelper.create().setListViewHeight(aty, summaryData.size(), mListView, 30);
                    // The label texts are built inline: the total amount with a currency suffix
                    // and the count as a number of class hours.
                    tv_total_price.setText(trainerSaleCoursePerformance.getAmountAndCount().getSubAmount() + "元");
                    tv_total_card.setText("共" + trainerSaleCoursePerformance.getAmountAndCount().getCount() + "课时");
                    setEmptyLayout1();
                } else {
                    detailAdapter.setNewData(detailData);
                    chartAdapter.refresh(summaryData);
                }
                setEmptyLayout2();
            }
        });

    }

    @Override
    public void initData() {
        super.initData();
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            centerId = bundle.getLong("centerId");
        }
    }

    @Override
    public void initWidget() {
        super.initWidget();
        titlebar.setMode(TitleBar.TitleBarMode.LEFT_BUTTON);
        btn_start_time.setVisibility(View.VISIBLE);
        btn_end_time.setVisibility(View.VISIBLE);
        titlebar.setTitle(getString(R.string.private_class_payment_chart));
        titlebar.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // Both adapters must exist before getDetailData runs at the end of this method, since its
        // callbacks refresh them.
        chartAdapter = new SaleChartAdapter(mListView, summaryData);
        mListView.setAdapter(chartAdapter);
        detailAdapter = new SaleChartDetailAdapter2(detailData);
        // Turned off so the RecyclerView hands scroll gestures to a nested-scrolling parent
        // instead of scrolling by itself.
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(detailAdapter);
        detailAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the trainee id is passed; the name argument is left empty.
                TraineeDetailActivity2.startActivity(aty, detailData.get(position).getTraineeId(), "");
            }
        });
        getDetailData();
    }


    /**
     * With no summary rows, shows the no-data message over a transparent image; otherwise hides
     * the empty view and makes the ListView visible.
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

    public void showProgress() {

    }

    @Override
    public void setRootView() {
        setContentView(R.layout.activity_data_chart);
    }


    @Override
    public void widgetClick(View v) {
        super.widgetClick(v);
        switch (v.getId()) {
            // For each end of the range, the button and the text open the same picker.
            case R.id.btn_start_time:
            case R.id.tv_start_time:
                pickStartTime();
                break;
            case R.id.btn_end_time:
            case R.id.tv_end_time:
                pickEndTime();
                break;
        }
    }
}
