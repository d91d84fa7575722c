/*
 * Shows one trainer's deposit records for a date range as a single RecyclerView list, with a
 * summary row, a status filter row and one row per deposit. initData reads the launch bundle,
 * falls back to the current month, registers with EventBus and calls getData. A successful
 * response is parsed into depositLight, then sort filters its details into depositList and setData
 * rebuilds the adapter rows. Later changes come through EventBus: a segment position refilters the
 * already loaded data without a new request, and a new date range updates the label and reloads.
 */
package com.tortelin.trainer.ui.chart.v3;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tortelin.trainer.R;
import com.tortelin.trainer.adapter.multiple.DepositDetailAdapter;
import com.tortelin.trainer.domain.achievement.MultipleChartItem;
import com.tortelin.trainer.domain.chart.DepositDetail;
import com.tortelin.trainer.domain.chart.DepositLight;
import com.tortelin.trainer.enums.ChartItemType;
import com.tortelin.trainer.enums.DepositStatus;
import com.tortelin.trainer.event.ChartSegmentPosEvent;
import com.tortelin.trainer.event.DataChartTimeEvent;
import com.tortelin.trainer.frame.BaseActivity;
import com.tortelin.trainer.frame.http.HttpCallBack;
import com.tortelin.trainer.frame.ui.BindView;
import com.tortelin.trainer.frame.ui.ViewInject;
import com.tortelin.trainer.frame.utils.DateUtils;
import com.tortelin.trainer.frame.utils.JsonUtils;
import com.tortelin.trainer.manager.ServerApiManager;
import com.tortelin.trainer.manager.UserInfoManager;
import com.tortelin.trainer.utils.Utils;
import com.tortelin.trainer.widget.EmptyLayout;
import com.tortelin.trainer.widget.TitleBar;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Seller 定金详情
 */
public class DepositSellerDetailActivity extends BaseActivity {

    ///////////////////////////////////  logic function  /////////////////////////////////////
    public static void getNewInstance(Activity activity, String dateDesc, String startDate, String endDate, int type) {
        // The bundle keys written here must match the keys initData reads back. The caller must be
        // a BaseActivity, because showActivity is reached through a cast.
        Bundle bundle = new Bundle();
        bundle.putString("dateDesc", dateDesc);
        bundle.putString("startDate", startDate);
        bundle.putString("endDate", endDate);
        bundle.putInt("type", type);
        ((BaseActivity) activity).showActivity(activity, DepositSellerDetailActivity.class, bundle);
    }

    ///////////////////////////////////  logic function end /////////////////////////////////////

    ////////////////////////////////////  widget function  ///////////////////////////////////////
    @BindView(id = R.id.titleBar)
    TitleBar titleBar;
    @BindView(id = R.id.rv)
    RecyclerView rv;
    @BindView(id = R.id.el)
    EmptyLayout el;

    /**
     * Created in initData and not before, so every method that touches it needs initData to have
     * run first.
     */
    DepositDetailAdapter mAdapter;
    List<MultipleChartItem> multipleChartItems = new ArrayList<>();

    /**
     * Both defaults are replaced in initData before the first request, either from the bundle or
     * by the current-month fallback.
     */
    String startDate = "2019-01-01";
    String endDate = "2020-04-01";

    String dateDesc = "";
    /**
     * Holds the highlighted segment so that each rebuild of the SegmentList row keeps the user's
     * choice.
     */
    int selectPos = 0;

    /**
     * Rebuilds the whole row list in a fixed order: summary, divider line, segment filter, one row
     * per filtered deposit, and a single Empty row when the filter matches nothing. The list is
     * cleared first, so index 0 is always the summary row whose title is set next.
     */
    private void setData() {
        //业绩分析
        multipleChartItems.clear();
        multipleChartItems.add(new MultipleChartItem.Builder().itemType(ChartItemType.DepositSellerDetailSummary.value()).depositLight(depositLight).build());
        multipleChartItems.get(0).setTitle(UserInfoManager.getInstance().getTrainer().getName());

        multipleChartItems.add(new MultipleChartItem(ChartItemType.Line.value()));

        //筛选分段控件
        List<String> list = new ArrayList<>();
        // The order of these labels is the segment position that ChartSegmentPosEvent reports
        // back, and onEvent converts that position into a DepositStatus.
        list.add("全部");
        list.add("未使用");
        list.add("已退款");
        list.add("已过期");
        list.add("已使用");

        multipleChartItems.add(new MultipleChartItem.Builder().itemType(ChartItemType.SegmentList.value())//选择器
                .selectPos(selectPos)
                .strData(list)
                .build());

        for (DepositDetail m : depositList) {
            multipleChartItems.add(new MultipleChartItem.Builder().itemType(ChartItemType.SellerCardDepositItem.value())
                    .depositDetail(m)
                    .build());
        }

        // An Empty row is added after the filter row, so the filter stays visible and usable even
        // when no deposit matches.
        if (depositList.size() == 0) {
            multipleChartItems.add(new MultipleChartItem(ChartItemType.Empty.value()));
        }
        mAdapter.setNewData(multipleChartItems);
    }


    List<DepositDetail> depositList = new ArrayList<>();
    DepositLight depositLight;
    int type;

    /**
     * Matches the first segment label, so the first load shows every detail unfiltered.
     */
    private int sortStatus = DepositStatus.ALL.value();

    /**
     * Refills depositList from depositLight, so depositLight must already hold a parsed response.
     * With ALL, every detail is copied. Otherwise only details whose status equals sortStatus are
     * kept. For example, details with statuses 1, 2, 1 and sortStatus 1 keep the first and third.
     */
    private void sort() {
        depositList.clear();
        if (sortStatus == DepositStatus.ALL.value()) {
            depositList.addAll(depositLight.getDetails());
        } else {
            for (DepositDetail c : depositLight.getDetails()) {
                if (c.getStatus() == sortStatus) {
                    depositList.add(c);
                }
            }
        }
        setData();
    }


    public void getData() {
        // Requests deposit details for the current range, the logged-in trainer's id and the
        // launch type. All results come back through the callback below.
        ServerApiManager.getInstance().loadDepositDetail(aty, startDate, endDate, UserInfoManager.getInstance().getTrainer().getId(), type,
                new HttpCallBack() {
                    @Override
                    public void onFailure(int code, String message) {
                        super.onFailure(code, message);
                        ViewInject.toast(message);
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // Runs after both success and failure, so the empty layout is updated from
                        // whatever rows the adapter holds at that point.
                        setNoDataUI(mAdapter.getData(), el);
                    }

                    @Override
                    public void onSuccess(String result) {
                        super.onSuccess(result);
                        // Replaces the previous response completely, and sort then rebuilds the
                        // rows from it with the current filter.
                        depositLight = JsonUtils.object(result, DepositLight.class);
                        sort();
                    }
                });

    }

    /////////////////////////////////////  widget function end  ///////////////////////////////////////

    ////////////////////////////////////////  life function  ///////////////////////////////////////////
    @Override
    public void setRootView() {
        setContentView(R.layout.activity_list_4);

    }

    @Override
    public void initData() {
        super.initData();
        // Registered before any request is sent; onDestroy unregisters it.
        EventBus.getDefault().register(this);

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            startDate = bundle.getString("startDate");
            endDate = bundle.getString("endDate");
            dateDesc = bundle.getString("dateDesc");
            type = bundle.getInt("type");
        }

        // The adapter starts with no data and is filled by setData after the response arrives.
        mAdapter = new DepositDetailAdapter(null);
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setAdapter(mAdapter);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.tv_date_range://选择时间
                        SelectTimeActivity.getNewInstance(aty, startDate, endDate, false);
                        break;
                    default:
                        break;
                }
            }
        });

        // An empty or missing dateDesc means no range was passed in, so the current month's first
        // and last day in yyyy-MM-dd are used instead of the bundle dates.
        if (TextUtils.isEmpty(dateDesc)) {
            dateDesc = "本月";
            startDate = DateUtils.getMonthFirstDay("yyyy-MM-dd");
            endDate = DateUtils.getMonthLastDay("yyyy-MM-dd");
        }
        mAdapter.setDateRangeDesc(dateDesc);


        // Called last, so the adapter, its click listener and the date label all exist before the
        // response can arrive.
        getData();


    }


    @Override
    public void initWidget() {
        super.initWidget();
        Utils.setWhiteTheme(aty);
        titleBar.setWhiteTheme();
        titleBar.setTitle("定金数据");
        titleBar.setMode(TitleBar.TitleBarMode.LEFT_BUTTON);
        titleBar.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });



    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onEvent(ChartSegmentPosEvent preSaleCategoryEvent) {
        // Stores both the converted status, which sort uses for filtering, and the raw position,
        // which setData passes back to the segment row.
        sortStatus = DepositStatus.valueOf(preSaleCategoryEvent.getPos()).value();
        selectPos = preSaleCategoryEvent.getPos();
        sort();
    }


    /**
     * A new range is only applied here. The label is chosen by comparing both ends with today,
     * this month and last month in that order, where the first match wins, and any other range is
     * labelled custom.
     */
    @Subscribe
    public void onEvent(DataChartTimeEvent preSaleCategoryEvent) {
        startDate = preSaleCategoryEvent.getStartDate();
        endDate = preSaleCategoryEvent.getEndDate();

        if (startDate.equals(DateUtils.getNowTime("yyyy-MM-dd")) && endDate.equals(DateUtils.getNowTime("yyyy-MM-dd"))) {//判断是不是今日
            mAdapter.setDateRangeDesc("今日");
        } else if (startDate.equals(DateUtils.getMonthFirstDay("yyyy-MM-dd")) && endDate.equals(DateUtils.getMonthLastDay("yyyy-MM-dd"))) {
            //判断是不是本月
            mAdapter.setDateRangeDesc("本月");
        } else if (startDate.equals(DateUtils.getLastMonthFirstDay("yyyy-MM-dd")) && endDate.equals(DateUtils.getLastMonthLastDay("yyyy-MM-dd"))) {
            //判断是不是上月
            mAdapter.setDateRangeDesc("上月");
        } else {
            mAdapter.setDateRangeDesc("自定义");
        }

        // Reloads from the server, and the segment filter in sortStatus is kept across the reload.
        getData();
    }
    /////////////////////////////////////////  life function end  ///////////////////////////////////////////
}
