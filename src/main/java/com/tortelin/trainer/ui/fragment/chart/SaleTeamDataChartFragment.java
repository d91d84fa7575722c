/*
 * Shows a team's course-deposit figures for a date range taken from two date fields. A summary
 * list with a total price and lesson count sits above a detail list grouped by trainer. initData
 * wires the adapters and starts both requests, and picking either date runs the same pair again.
 * getSummaryData first puts both lists into the loading state, then each request's callback calls
 * its own setEmptyLayout method to show rows or a no-data message. Detail rows are regrouped into
 * sections headed by trainer name whenever the trainer id changes.
 */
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
import com.tortelin.trainer.adapter.chart.SaleChartAdapter;
import com.tortelin.trainer.adapter.chart.SaleChartDetailTeamAdapter;
import com.tortelin.trainer.base.BaseFragment;
import com.tortelin.trainer.domain.chart.TeamCourseDepositSummarySection;
import com.tortelin.trainer.domain.chart.TrainerCourseDepositSummary;
import com.tortelin.trainer.domain.chart.TrainerCourseDepositSummaryInfo;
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
 * 团队购课
 */
@Deprecated
public class SaleTeamDataChartFragment extends BaseFragment implements View.OnClickListener {

    @Override
    protected void lazyLoad() {

    }
    @BindView(id = R.id.titleBar)
    private TitleBar titlebar;

    @BindView(id = R.id.listview)
    private ListView mListView;

    SaleChartAdapter chartAdapter;

    @BindView(id = R.id.emptyLayout_1)
    private EmptyLayout emptyLayout_1;
    @BindView(id = R.id.emptyLayout_2)
    private EmptyLayout emptyLayout_2;

    @BindView(id = R.id.tv_total_card)
    private TextView tv_total_card;

    @BindView(id = R.id.tv_total_price)
    private TextView tv_total_price;


    @BindView(click = true, id = R.id.tv_start_time)
    private TextView tv_start_time;

    @BindView(click = true, id = R.id.btn_start_time)
    private Button btn_start_time;

    @BindView(click = true, id = R.id.tv_end_time)
    private TextView tv_end_time;

    @BindView(click = true, id = R.id.btn_end_time)
    private Button btn_end_time;

    @BindView(id = R.id.recyclerView)
    private RecyclerView mRecyclerView;

    SaleChartDetailTeamAdapter detailAdapter;

    /**
     * This is the same list instance handed to chartAdapter in initData, so it is refilled in
     * place rather than replaced.
     */
    List<TrainerCourseDepositSummary> summaryData = new ArrayList<>();
    /**
     * Replaced by a freshly parsed list on each successful detail load; getSectionList and
     * setEmptyLayout2 read whatever this field holds at the time.
     */
    List<TrainerCourseDepositSummary> detailData = new ArrayList<>();
    /**
     * Rebuilt from detailData by getSectionList as trainer-name header entries interleaved with
     * row entries.
     */
    List<TeamCourseDepositSummarySection> sections = new ArrayList<>();

    TrainerCourseDepositSummaryInfo summaryInfo;


    /**
     * 分区显示名字
     */
    private void getSectionList(){
        // Groups only consecutive rows. A header is added whenever the trainer id differs from the
        // previous row's, so rows for one trainer that are not adjacent get a second header.
        // Example: ids 7, 7, 9 give header, row, row, header, row, which is five entries.
        if (detailData != null) {
            // Cleared first so a repeated load does not append to the previous grouping.
            sections.clear();
            // Starting at -1 makes the first row open a header unless its own trainer id is -1.
            long lastTrainerId = -1;
            for (int i = 0; i < detailData.size(); i++) {
                //团队的判断是否是 在同一个团队
                if (lastTrainerId != detailData.get(i).getTrainerId()){
                    lastTrainerId = detailData.get(i).getTrainerId();
                    sections.add(new TeamCourseDepositSummarySection(true, detailData.get(i).getTrainerName()));
                }

                sections.add(new TeamCourseDepositSummarySection(detailData.get(i)));
            }

        }
    }

    private void initData() {
        titlebar.setVisibility(View.GONE);
        btn_start_time.setVisibility(View.VISIBLE);
        btn_end_time.setVisibility(View.VISIBLE);
        // Pulls the detail list up by 5dp with a negative top margin and keeps the other margins.
        // The cast requires the RecyclerView's parent to be a LinearLayout, or it throws
        // ClassCastException.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mRecyclerView.getLayoutParams();
        layoutParams.setMargins(layoutParams.leftMargin, DensityUtils.dip2px(mActivity, -5),
                layoutParams.rightMargin, layoutParams.bottomMargin);
        mRecyclerView.setLayoutParams(layoutParams);

        chartAdapter = new SaleChartAdapter(mListView, summaryData);
        mListView.setAdapter(chartAdapter);

        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        mRecyclerView.setAdapter(detailAdapter);

        // Both requests read the two date fields, so the first load uses whatever dates the layout
        // shows initially.
        getSummaryData();
        getDetailData();
    }

    private void pickEndTime() {
        // Opens a date dialog at the current end date and passes the start date, parsed as
        // yyyy-MM-dd, as one of the dialog's date limits, so the end date is bounded by the start.
        // The picked value has '/' turned into '-' so it matches the yyyy-MM-dd form that
        // getTimestamp parses and that the requests send; then both lists reload.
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

    private void pickStartTime() {
        // Mirrors pickEndTime: the end date, passed in the other limit slot, bounds the start
        // date, and both lists reload after a pick.
        ViewInject.create().getDateDialog(mActivity, tv_start_time.getText().toString(), "", Utils.getTimestamp(tv_end_time.getText().toString(), "yyyy-MM-dd"), null, new CallBack() {
            @Override
            public void finish(String t) {
                super.finish(t);
                tv_start_time.setText(t.replace("/", "-"));
                getSummaryData();
                getDetailData();
            }
        });
    }

    public void getDetailData(){
        ServerApiManager.getInstance().getTeamCourseDepositDetail(mActivity, tv_start_time.getText().toString(), tv_end_time.getText().toString(), new HttpCallBack() {
            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
                detailData.clear();
                detailData = JsonUtils.listObject(t, new TypeToken<List<TrainerCourseDepositSummary>>() {
                }.getType());
                // Sections must be rebuilt from the new list before setEmptyLayout2 decides
                // between showing rows and the no-data message.
                getSectionList();
                setEmptyLayout2();
            }

            @Override
            public void onFailure(int errorNo, String strMsg) {
                super.onFailure(errorNo, strMsg);
                ViewInject.toast(strMsg);
                // On failure detailData keeps its previous rows, so setEmptyLayout2 shows the
                // earlier results again if there were any.
                setEmptyLayout2();
            }
        });
    }

    public void getSummaryData() {
        // Hides both lists. Each one leaves the loading state when its own request ends; on
        // failure a toast is shown as well.
        showProgress();
        ServerApiManager.getInstance().getTeamCourseDepositSummary(mActivity, tv_start_time.getText().toString(), tv_end_time.getText().toString(), new HttpCallBack() {
            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
                summaryInfo = JsonUtils.object(t, TrainerCourseDepositSummaryInfo.class);
                summaryData.clear();
                // The summary entries are copied into the list chartAdapter already holds, and
                // then the adapter is refreshed.
                summaryData.addAll(summaryInfo.getSummary());

                chartAdapter.refresh(summaryData);
                // Sets the ListView height from the row count after the refresh, so it must follow
                // the refresh.
                UIHelper.create().setListViewHeight(mActivity, summaryData.size(), mListView, 30);

                // The price gets a yuan suffix, and the count is shown as 共N课时, a total of N
                // lessons.
                tv_total_price.setText(summaryInfo.getTotalPrice() + "元");
                tv_total_card.setText("共" + summaryInfo.getCount() + "课时");

                setEmptyLayout1();
            }

            @Override
            public void onFailure(int errorNo, String strMsg) {
                super.onFailure(errorNo, strMsg);
                ViewInject.toast(strMsg);
                // As with the details, a failed load leaves summaryData as it was, so earlier rows
                // can reappear.
                setEmptyLayout1();
            }
        });

    }

    @Override
    public View onCreateView( LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.activity_data_chart, container, false);
        // Fields marked @BindView are filled from rootView here, so this must run before initData
        // touches any of them.
        AnnotateUtil.initBindView(this, rootView);

        initData();


        return rootView;
    }

    @Override
    public void onClick(View v) {
        // Each date has a text field and a button, and both open the same picker.
        switch (v.getId()) {
            case R.id.btn_end_time:
            case R.id.tv_end_time:
                pickEndTime();
                break;

            case R.id.btn_start_time:
            case R.id.tv_start_time:
                pickStartTime();
                break;

        }
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    //显示loading
    public void showProgress() {
        emptyLayout_1.setErrorType(EmptyLayout.NETWORK_LOADING);
        emptyLayout_2.setErrorType(EmptyLayout.NETWORK_LOADING);
        // The lists stay hidden until setEmptyLayout1 or setEmptyLayout2 finds rows for them.
        mListView.setVisibility(View.GONE);
        mRecyclerView.setVisibility(View.GONE);
    }

    public void setEmptyLayout1(){
        // With no rows the list stays hidden, as showProgress left it, and the empty layout
        // switches from loading to a no-data message with a transparent image.
        if (summaryData.size() <= 0) {
            emptyLayout_1.setErrorType(EmptyLayout.NODATA);
            emptyLayout_1.setErrorImag(android.R.color.transparent);
            emptyLayout_1.setErrorMessage(mActivity.getString(R.string.empty_data));
        } else {
            //正常显示数据
            emptyLayout_1.dismiss();

            mListView.setVisibility(View.VISIBLE);
        }
    }

    public void setEmptyLayout2(){
        // Same rule as setEmptyLayout1, applied to the detail list and the second empty layout.
        if (detailData.size() <= 0) {
            emptyLayout_2.setErrorType(EmptyLayout.NODATA);
            emptyLayout_2.setErrorImag(android.R.color.transparent);
            emptyLayout_2.setErrorMessage(mActivity.getString(R.string.empty_data));
        } else {
            //正常显示数据
            emptyLayout_2.dismiss();

            mRecyclerView.setVisibility(View.VISIBLE);
        }
    }

}
