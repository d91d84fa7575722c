/*
 * Shows sales figures for benefits cards over a date range as one list of mixed item types: a
 * summary, a divider, a segment control and then detail rows. Two requests run for the same range,
 * one totalled per card and one per member order. Each response is kept in a field and triggers
 * setData, which rebuilds the whole list from the cached results for the segment chosen by
 * selectPos. The range comes from the launch extras or defaults to the current month. A
 * DataChartTimeEvent updates the range label and fetches both requests again.
 */
package com.tortelin.trainer.ui.chart.v3;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tortelin.trainer.R;
import com.tortelin.trainer.adapter.chart.v2.BenefitsCardHistoryMonthAdapter;
import com.tortelin.trainer.domain.achievement.MultipleChartItem;
import com.tortelin.trainer.domain.achievement.PiePlot;
import com.tortelin.trainer.domain.achievement.RightsCardHistoryForCard;
import com.tortelin.trainer.domain.achievement.RightsCardHistoryForCardItem;
import com.tortelin.trainer.domain.achievement.RightsCardHistoryForTrainee;
import com.tortelin.trainer.domain.achievement.RightsCardHistoryForTraineeItem;
import com.tortelin.trainer.enums.ChartItemType;
import com.tortelin.trainer.event.DataChartTimeEvent;
import com.tortelin.trainer.frame.BaseActivity;
import com.tortelin.trainer.frame.http.HttpCallBack;
import com.tortelin.trainer.frame.ui.BindView;
import com.tortelin.trainer.frame.ui.ViewInject;
import com.tortelin.trainer.frame.utils.DateUtils;
import com.tortelin.trainer.frame.utils.JsonUtils;
import com.tortelin.trainer.http.MonthRangeChartRequest;
import com.tortelin.trainer.ui.trainee.TraineeDetailActivity2;
import com.tortelin.trainer.utils.Utils;
import com.tortelin.trainer.widget.EmptyLayout;
import com.tortelin.trainer.widget.TitleBar;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 *
 * describe:按权益卡统计
 *
 */

public class DataChartForBenefitsCardActivity extends BaseActivity {


    @BindView(id = R.id.titleBar)
    TitleBar titleBar;
    @BindView(id = R.id.rv)
    RecyclerView rv;
    @BindView(id = R.id.el)
    EmptyLayout el;

    private BenefitsCardHistoryMonthAdapter mAdapter;

    private final List<MultipleChartItem> multipleChartItems = new ArrayList<>();

    /**
     * These defaults do not survive initData: extras overwrite them, and an empty dateDesc resets
     * the range to the current month.
     */
    private String startDate = "2019-01-01", endDate = "2020-04-01", dateDesc = "";


    /**
     * Only 0 and 1 are ever assigned, from the two segment taps; setData treats any value other
     * than 0 as the member view.
     */
    private int selectPos = 0;  //选中条目:0、按权益卡 1、按会员

    /**
     * Derived from rightsCardHistoryForCard by buildPiePlots and replaced on each successful card
     * response; null until the first one arrives.
     */
    private List<PiePlot> piePlots;

    private RightsCardHistoryForTrainee rightsCardHistoryForTrainee;

    private RightsCardHistoryForCard rightsCardHistoryForCard;


    /**
     * Returns an empty list, not null, when the response or its pie list is missing; a value or
     * count that cannot be parsed becomes 0 for that slice.
     */
    private List<PiePlot> buildPiePlots(RightsCardHistoryForCard rightsCardHistoryForCard) {
        List<PiePlot> plots = new ArrayList<>();
        if (rightsCardHistoryForCard != null && rightsCardHistoryForCard.getRightsCardPie() != null) {
            for (RightsCardHistoryForCardItem item : rightsCardHistoryForCard.getRightsCardPie()) {
                PiePlot plot = new PiePlot();
                plot.setName(item.getName());
                plot.setValue(parseDouble(item.getValue()));
                plot.setCount(parseInt(item.getCount()));
                plots.add(plot);
            }
        }
        return plots;
    }


    /**
     * 跳转到当前页
     */
    public static void getNewInstance(Activity context, String startDate, String endDate, String dateDesc) {
        // These keys must match the ones read back in initData.
        Bundle bundle = new Bundle();
        bundle.putString("startDate", startDate);
        bundle.putString("endDate", endDate);
        bundle.putString("dateDesc", dateDesc);
        ((BaseActivity) context).showActivity(context, DataChartForBenefitsCardActivity.class, bundle);
    }

    /**
     * 字符串转double
     */
    private double parseDouble(String v) {
        // Null or empty gives 0, and so does any unparseable text: "12.5" gives 12.5, while "abc"
        // gives 0.
        if (TextUtils.isEmpty(v)) {
            return 0;
        }
        try {
            return Double.parseDouble(v);
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * 字符串转int
     */
    private int parseInt(String v) {
        // Integer.parseInt rejects decimals, so "3" gives 3 but "3.0" falls into the catch and
        // gives 0.
        if (TextUtils.isEmpty(v)) {
            return 0;
        }
        try {
            return Integer.parseInt(v);
        } catch (Exception e) {
            return 0;
        }
    }


    private void setData() {
        // The list is cleared and filled again on each call, so the adapter always gets a full
        // rebuild, never an incremental change.
        multipleChartItems.clear();
        // Card view order: summary, divider, pie chart with the segment header, then one row per
        // pie slice.
        if (selectPos == 0) {
            if (rightsCardHistoryForCard != null) {
                multipleChartItems.add(new MultipleChartItem.Builder()
                        .itemType(ChartItemType.SellerCourseSummary.value())
                        .totalAmount(parseDouble(rightsCardHistoryForCard.getTotalAmount()))
                        .totalCount(parseInt(rightsCardHistoryForCard.getTotalCount()))
                        .build()
                );


                multipleChartItems.add(new MultipleChartItem.Builder()
                        .itemType(ChartItemType.Line.value())
                        .build()
                );

                multipleChartItems.add(new MultipleChartItem.Builder()
                        .itemType(ChartItemType.PieChartWithSegment.value())
                        .segment1("按权益卡")
                        .segment2("按会员")
                        .selectPos(selectPos)
                        .piePlots(piePlots)
                        .totalAmount(parseDouble(rightsCardHistoryForCard.getTotalAmount()))
                        .build()
                );
            }

            // Slice rows are added even if the card response is null, as long as piePlots was
            // built earlier.
            if (piePlots != null) {
                for (PiePlot plot : piePlots) {
                    multipleChartItems.add(new MultipleChartItem.Builder()
                            .itemType(ChartItemType.ChartItem.value())
                            .piePlot(plot)
                            .build()
                    );
                }
            }
        } else {
            // In the member view, the summary and divider appear only once member data exists.
            if (rightsCardHistoryForTrainee != null) {
                multipleChartItems.add(new MultipleChartItem.Builder()
                        .itemType(ChartItemType.SellerCourseSummary.value())
                        .totalAmount(parseDouble(rightsCardHistoryForTrainee.getTotalAmount()))
                        .totalCount(parseInt(rightsCardHistoryForTrainee.getTotalCount()))
                        .build()
                );
                multipleChartItems.add(new MultipleChartItem.Builder()
                        .itemType(ChartItemType.Line.value())
                        .build()
                );
            }

            // Added whether or not member data exists, so the user can always switch back to the
            // card view.
            multipleChartItems.add(new MultipleChartItem.Builder()
                    .itemType(ChartItemType.Segment.value())
                    .segment1("按权益卡")
                    .segment2("按会员")
                    .selectPos(selectPos)
                    .build()
            );
            if (rightsCardHistoryForTrainee != null && rightsCardHistoryForTrainee.getOrderList() != null) {
                for (RightsCardHistoryForTraineeItem item : rightsCardHistoryForTrainee.getOrderList()) {
                    // Each order row carries the trainee id and name that the item click handler
                    // uses to open the member detail screen.
                    multipleChartItems.add(new MultipleChartItem.Builder()
                            .itemType(ChartItemType.SellerCourseItem.value())
                            .title(item.getCardName())
                            .name(item.getTraineeName())
                            .traineeId(item.getTraineeId())
                            .time(item.getCreateTime())
                            .totalAmount(parseDouble(item.getSalesAmount()))
                            .build()
                    );
                }
            }
        }


        mAdapter.setNewData(multipleChartItems);
    }


    public void getRightsCardHistoryForCard() {
        // Only the card request hides the empty layout; the member request leaves it as it is.
        el.dismiss();
        MonthRangeChartRequest.getInstance().getRightsCardHistoryForCard(aty, startDate, endDate, new HttpCallBack() {
            @Override
            public void onFailure(int errorNo, String strMsg) {
                super.onFailure(errorNo, strMsg);
                ViewInject.toast(strMsg);
            }

            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
                // Both callbacks call setData, so the list is rebuilt once per response. The
                // second rebuild sees both cached results, whichever order they arrive in.
                rightsCardHistoryForCard = JsonUtils.object(t, RightsCardHistoryForCard.class);
                piePlots = buildPiePlots(rightsCardHistoryForCard);
                setData();
            }
        });
    }


    public void getRightsCardHistoryForTrainee() {
        MonthRangeChartRequest.getInstance().getRightsCardHistoryForTrainee(aty, startDate, endDate, new HttpCallBack() {
            @Override
            public void onFailure(int errorNo, String strMsg) {
                super.onFailure(errorNo, strMsg);
                ViewInject.toast(strMsg);
            }

            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
                // Only the member data is replaced here; piePlots stays as the card response left
                // it.
                rightsCardHistoryForTrainee = JsonUtils.object(t, RightsCardHistoryForTrainee.class);
                setData();
            }
        });
    }

    @Override
    public void initData() {
        super.initData();
        // A missing key yields null; a null dateDesc then triggers the current-month default
        // below.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            startDate = bundle.getString("startDate");
            endDate = bundle.getString("endDate");
            dateDesc = bundle.getString("dateDesc");
        }

        // Registered before any request starts so that range events reach onEvent; balanced by the
        // unregister in onDestroy.
        EventBus.getDefault().register(this);
        // Starts empty; setData supplies the items once a response arrives.
        mAdapter = new BenefitsCardHistoryMonthAdapter(null);
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setAdapter(mAdapter);

        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    // Opens the time picker seeded with the range currently shown.
                    case R.id.tv_date_range:
                        SelectTimeActivity.getNewInstance(aty, startDate, endDate, false);
                        break;
                    case R.id.tv_segment_1:
                        // Switching segments only rebuilds from cached data; no request is sent.
                        selectPos = 0;
                        setData();
                        break;
                    case R.id.tv_segment_2:
                        selectPos = 1;
                        setData();
                        break;
                }
            }
        });

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                MultipleChartItem multipleChartItem = mAdapter.getItem(position);
                // Only order rows react to clicks; summary, divider, segment and slice rows are
                // ignored.
                if (multipleChartItem != null && multipleChartItem.getItemType() == ChartItemType.SellerCourseItem.value()) {
                    if (multipleChartItem.getTraineeId() == null) {
                        ViewInject.toast("未获取到会员信息");
                        return;
                    }

                    TraineeDetailActivity2.startActivity(aty, multipleChartItem.getTraineeId(), multipleChartItem.getName());
                }
            }
        });


        // An empty label means no named range was passed, so the current month is used and any
        // start and end dates that were passed are discarded.
        if (TextUtils.isEmpty(dateDesc)) {
            dateDesc = "本月";
            startDate = DateUtils.getMonthFirstDay("yyyy-MM-dd");
            endDate = DateUtils.getMonthLastDay("yyyy-MM-dd");
        }

        // The label is set before the requests so that the first rebuild already shows it.
        mAdapter.setDateRangeDesc(dateDesc);
        // Both requests are sent at once for the same range, and their order of completion is not
        // fixed.
        getRightsCardHistoryForCard();
        getRightsCardHistoryForTrainee();
    }


    @Override
    public void initWidget() {
        super.initWidget();
        Utils.setWhiteTheme(aty);
        titleBar.setWhiteTheme();
        titleBar.setTitle("销售业绩");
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
    public void onEvent(DataChartTimeEvent event) {
        startDate = event.getStartDate();
        endDate = event.getEndDate();

        // Checks run in this order: the range is labelled 今日 when start and end both equal today,
        // then 本月 for the exact first and last day of this month, then 上月 for last month. Any
        // other range is labelled 自定义, for example a range from the 1st to the 15th.
        if (startDate.equals(DateUtils.getNowTime("yyyy-MM-dd")) && endDate.equals(DateUtils.getNowTime("yyyy-MM-dd"))) {
            mAdapter.setDateRangeDesc("今日");
        } else if (startDate.equals(DateUtils.getMonthFirstDay("yyyy-MM-dd")) && endDate.equals(DateUtils.getMonthLastDay("yyyy-MM-dd"))) {
            mAdapter.setDateRangeDesc("本月");
        } else if (startDate.equals(DateUtils.getLastMonthFirstDay("yyyy-MM-dd")) && endDate.equals(DateUtils.getLastMonthLastDay("yyyy-MM-dd"))) {
            mAdapter.setDateRangeDesc("上月");
        } else {
            mAdapter.setDateRangeDesc("自定义");
        }

        // Both results are fetched again for the new range; selectPos is kept, so the same segment
        // stays shown.
        getRightsCardHistoryForCard();
        getRightsCardHistoryForTrainee();
    }


    @Override
    public void setRootView() {
        // Supplies the layout holding titleBar, rv and el, which the annotated fields are bound
        // from.
        setContentView(R.layout.activity_list_4);
    }


}
