package com.tortelin.trainer.ui.fragment.chart;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tortelin.trainer.R;
import com.tortelin.trainer.adapter.chart.CourseChartAdapter;
import com.tortelin.trainer.adapter.chart.CourseDetailTeamChartAdapter;
import com.tortelin.trainer.base.BaseFragment;
import com.tortelin.trainer.domain.chart.TeamConsumeReportSection;
import com.tortelin.trainer.domain.chart.TrainerConsumeReport;
import com.tortelin.trainer.domain.chart.TrainerConsumeReportResp;
import com.tortelin.trainer.frame.http.HttpCallBack;
import com.tortelin.trainer.frame.ui.AnnotateUtil;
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
 * 团队上课（与 CourseTeamDataChartActivity 相同的数据，放在 TeamChartActivity 的第二页）
 */
public class CourseTeamDataChartFragment extends BaseFragment implements View.OnClickListener {

    @Override
    protected void lazyLoad() {

    }

    @BindView(id = R.id.titleBar)
    private TitleBar titlebar;

    @BindView(id = R.id.listview)
    private ListView mListView;

    @BindView(id = R.id.recyclerView)
    private RecyclerView mRecyclerView;

    @BindView(id = R.id.emptyLayout_1)
    private EmptyLayout emptyLayout_1;

    @BindView(click = true, id = R.id.tv_start_time)
    private TextView tv_start_time;

    @BindView(click = true, id = R.id.tv_end_time)
    private TextView tv_end_time;

    @BindView(click = true, id = R.id.btn_start_time)
    private Button btn_start_time;

    @BindView(click = true, id = R.id.btn_end_time)
    private Button btn_end_time;

    @BindView(id = R.id.tv_total_price)
    private TextView tv_total_price;

    @BindView(id = R.id.tv_total_card)
    private TextView tv_total_card;

    List<TrainerConsumeReport> summaryData = new ArrayList<>();
    List<TrainerConsumeReport> detailData = new ArrayList<>();
    List<TeamConsumeReportSection> sections = new ArrayList<>();

    CourseChartAdapter chartAdapter;
    CourseDetailTeamChartAdapter detailAdapter;

    TrainerConsumeReportResp trainerConsumeReportResp;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.activity_data_chart, container, false);
        AnnotateUtil.initBindView(this, rootView);
        initData();
        return rootView;
    }

    private void initData() {
        titlebar.setVisibility(View.GONE);
        btn_start_time.setVisibility(View.VISIBLE);
        btn_end_time.setVisibility(View.VISIBLE);
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mRecyclerView.getLayoutParams();
        params.setMargins(params.leftMargin, DensityUtils.dip2px(mActivity, -5.0F), params.rightMargin, params.bottomMargin);
        mRecyclerView.setLayoutParams(params);

        chartAdapter = new CourseChartAdapter(mListView, summaryData);
        mListView.setAdapter(chartAdapter);
        detailAdapter = new CourseDetailTeamChartAdapter(sections);
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        mRecyclerView.setAdapter(detailAdapter);

        getSummaryData();
        getDetailData();
    }

    public void showProgress() {
        emptyLayout_1.setErrorType(EmptyLayout.NETWORK_LOADING);
        mListView.setVisibility(View.GONE);
        mRecyclerView.setVisibility(View.GONE);
    }

    public void getSummaryData() {
        showProgress();
        // 团队汇总不按教练过滤，传 0
        ServerApiManager.getInstance().getConsumeSummary(mActivity, 0L, tv_start_time.getText().toString(), tv_end_time.getText().toString(), new HttpCallBack() {
            @Override
            public void onFailure(int errorNo, String strMsg) {
                super.onFailure(errorNo, strMsg);
                ViewInject.toast(strMsg);
                if (!isAdded()) {
                    return;
                }
                setEmptyLayout1();
                mRecyclerView.setVisibility(sections.size() > 0 ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
                if (!isAdded()) {
                    return;
                }
                trainerConsumeReportResp = JsonUtils.object(t, TrainerConsumeReportResp.class);
                summaryData.clear();
                if (trainerConsumeReportResp != null && trainerConsumeReportResp.getData() != null) {
                    summaryData.addAll(trainerConsumeReportResp.getData());
                }
                chartAdapter.refresh(summaryData);
                UIHelper.create().setListViewHeight(mActivity, summaryData.size(), mListView, 30);
                if (trainerConsumeReportResp != null) {
                    tv_total_price.setText(trainerConsumeReportResp.getTotalPrice() + "元");
                    tv_total_card.setText("共" + trainerConsumeReportResp.getCount() + "课时");
                }
                setEmptyLayout1();
            }
        });
    }

    public void setEmptyLayout1() {
        if (summaryData.size() <= 0) {
            emptyLayout_1.setErrorType(EmptyLayout.NODATA);
            emptyLayout_1.setErrorImag(android.R.color.transparent);
            emptyLayout_1.setErrorMessage(mActivity.getString(R.string.empty_data));
        } else {
            emptyLayout_1.dismiss();
            mListView.setVisibility(View.VISIBLE);
        }
    }

    public void getDetailData() {
        ServerApiManager.getInstance().getTeamConsumeDetail(mActivity, tv_start_time.getText().toString(), tv_end_time.getText().toString(), new HttpCallBack() {
            @Override
            public void onFailure(int errorNo, String strMsg) {
                super.onFailure(errorNo, strMsg);
                ViewInject.toast(strMsg);
            }

            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
                if (!isAdded()) {
                    return;
                }
                detailData = JsonUtils.listObject(t, new TypeToken<List<TrainerConsumeReport>>() {
                }.getType());
                getSectionList();
            }
        });
    }

    /**
     * 按教练分组：教练 id 变化时插入一个标题
     */
    private void getSectionList() {
        if (detailData != null) {
            sections.clear();
            long id = 0;
            for (int i = 0; i < detailData.size(); i++) {
                if (id != detailData.get(i).getTrainerId()) {
                    id = detailData.get(i).getTrainerId();
                    sections.add(new TeamConsumeReportSection(true, detailData.get(i).getTrainerName()));
                }
                sections.add(new TeamConsumeReportSection(detailData.get(i)));
            }
        }
        detailAdapter.setNewData(sections);
        mRecyclerView.setVisibility(sections.size() > 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_start_time:
            case R.id.btn_start_time:
                pickStartTime();
                break;
            case R.id.tv_end_time:
            case R.id.btn_end_time:
                pickEndTime();
                break;
        }
    }

    private void pickStartTime() {
        ViewInject.create().getDateDialog(mActivity, tv_start_time.getText().toString(), "", Utils.getTimestamp(tv_end_time.getText().toString(),
                "yyyy-MM-dd"), null, new CallBack() {
            @Override
            public void finish(String t) {
                super.finish(t);
                tv_start_time.setText(t.replace("/", "-"));
                getSummaryData();
                getDetailData();
            }
        });
    }

    private void pickEndTime() {
        ViewInject.create().getDateDialog(mActivity, tv_end_time.getText().toString(), "", null, Utils.getTimestamp(tv_start_time.getText().toString(), "yyyy-MM-dd"), new CallBack() {
            @Override
            public void finish(String t) {
                super.finish(t);
                tv_end_time.setText(t.replace("/", "-"));
                getSummaryData();
                getDetailData();
            }
        });
    }
}
