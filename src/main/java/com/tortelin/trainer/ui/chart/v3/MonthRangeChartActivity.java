/*
 * Shows a history list of month rows over a month range, with a summary row on top, for one of
 * several launch types. Rights-card history and employee month performance are loaded by different
 * requests. getSummary picks the request by type, and one shared callback parses the result into
 * the matching field and calls setData to rebuild the rows. Row clicks open a detail screen for
 * that row's month or a range picker. A DataChartTimeEvent from EventBus sets a new range and
 * reloads.
 */
package com.tortelin.trainer.ui.chart.v3;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tortelin.trainer.R;
import com.tortelin.trainer.adapter.chart.HistoryChartDataAdapter;
import com.tortelin.trainer.domain.achievement.MultipleChartItem;
import com.tortelin.trainer.domain.achievement.RightsCardHistory;
import com.tortelin.trainer.domain.achievement.RightsCardHistoryMonth;
import com.tortelin.trainer.domain.chart.monthRange.EmployeeMonthPerformance;
import com.tortelin.trainer.domain.chart.monthRange.EmployeeMonthSummary;
import com.tortelin.trainer.enums.ChartItemType;
import com.tortelin.trainer.enums.MonthRangeType;
import com.tortelin.trainer.event.DataChartTimeEvent;
import com.tortelin.trainer.frame.BaseActivity;
import com.tortelin.trainer.frame.http.HttpCallBack;
import com.tortelin.trainer.frame.ui.BindView;
import com.tortelin.trainer.frame.ui.ViewInject;
import com.tortelin.trainer.frame.utils.DateUtils;
import com.tortelin.trainer.frame.utils.JsonUtils;
import com.tortelin.trainer.http.MonthRangeChartRequest;
import com.tortelin.trainer.utils.Utils;
import com.tortelin.trainer.widget.EmptyLayout;
import com.tortelin.trainer.widget.TitleBar;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 历史业绩页面
 */
public class MonthRangeChartActivity extends BaseActivity {

    /**
     * Injected from the layout by the BindView annotation before initData uses the views.
     */
    @BindView(id = R.id.titleBar)
    TitleBar titleBar;
    @BindView(id = R.id.rv)
    RecyclerView rv;
    @BindView(id = R.id.el)
    EmptyLayout el;
    HistoryChartDataAdapter mAdapter;
    List<MultipleChartItem> multipleChartItems = new ArrayList<>();

    /**
     * Both defaults are replaced in initData, either from the bundle or by the fallback range.
     */
    String startDate = "2019-01-01";
    String endDate = "2020-04-01";
    String dateDesc = "";

    /**
     * Selects the request, the row types and the adapter's behaviour. It is read from the bundle
     * with a default of 0 when the key is missing.
     */
    int type;
    /**
     * Passed on unchanged to the sale and deposit detail screens opened from a month row.
     */
    boolean isTraining = true;

    /**
     * Puts only isTraining and type into the bundle. The date keys that initData also reads are
     * absent, so they come back null and the fallback range is used.
     */
    public static void getNewInstance(Activity activity, boolean isTraining,int type) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("isTraining", isTraining);
        bundle.putInt("type", type);
        ((BaseActivity) activity).showActivity(activity, MonthRangeChartActivity.class, bundle);
    }


    /**
     * Builds the rows for whichever type is active: a summary and a divider line only when the
     * summary object exists, then one month row per entry only when its list is non-null. A failed
     * or empty response therefore leaves an empty list and no crash.
     */
    private void setData() {
        //业绩分析
        multipleChartItems.clear();

        if (type == MonthRangeType.BenefitsCard.value()) {//收益权益卡
            if (rightsCardHistory != null) {
                multipleChartItems.add(new MultipleChartItem.Builder().itemType(ChartItemType.BenefitsMonthRangeSummary.value())
                        .rightsCardHistory(rightsCardHistory)
                        .build());
                multipleChartItems.add(new MultipleChartItem.Builder().itemType(ChartItemType.Line.value())
                        .build());
            }

            if (rightsCardHistory != null && rightsCardHistory.getMonths() != null) {
                for (RightsCardHistoryMonth data : rightsCardHistory.getMonths()) {
                    multipleChartItems.add(new MultipleChartItem.Builder().itemType(ChartItemType.BenefitsMonthRangeItem.value())
                            .rightsCardHistoryMonth(data)
                            .build());
                }
            }

        } else {
            if (employeeMonthSummary != null) {
                multipleChartItems.add(new MultipleChartItem.Builder().itemType(ChartItemType.MonthRangeSummary.value())
                        .employeeMonthSummary(employeeMonthSummary)
                        .build());
                multipleChartItems.add(new MultipleChartItem.Builder().itemType(ChartItemType.Line.value())
                        .build());
            }

            if (employeeMonthSummary != null && employeeMonthSummary.getData() != null) {
                for (EmployeeMonthPerformance data : employeeMonthSummary.getData()) {
                    multipleChartItems.add(new MultipleChartItem.Builder().itemType(ChartItemType.MonthRangeItem.value())
                            .employeeMonthPerformance(data)
                            .build());
                }
            }
        }
        mAdapter.setNewData(multipleChartItems);
    }


    /**
     * Only the field matching type is filled after a successful load, and the other is set to
     * null.
     */
    EmployeeMonthSummary employeeMonthSummary;
    RightsCardHistory rightsCardHistory;


    /**
     * Hides the empty layout, then sends one of two requests depending on type. The same callback
     * serves both requests, so the parsing inside it must use the same type test as the request
     * choice.
     */
    public void getSummary() {


        el.dismiss();

        HttpCallBack callBack = new HttpCallBack() {
            @Override
            public void onFailure(int code, String message) {
                super.onFailure(code, message);
                ViewInject.toast(message);
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                // Parses into the class that matches the request sent, and clears the other field
                // so no stale data from an earlier type is kept.
                if (type == MonthRangeType.BenefitsCard.value()) {
                    rightsCardHistory = JsonUtils.object(result, RightsCardHistory.class);
                    employeeMonthSummary = null;
                } else {
                    employeeMonthSummary = JsonUtils.object(result, EmployeeMonthSummary.class);
                    rightsCardHistory = null;

                }
                setData();

            }
        };

        if (type == MonthRangeType.BenefitsCard.value()) {
            MonthRangeChartRequest.getInstance().getRightsCardHistory(aty, startDate, endDate, callBack);
        } else {
            MonthRangeChartRequest.getInstance().getEmpMonthRangedAchievements(aty,
                    type,
                    startDate,
                    endDate,
                    callBack);
        }
    }

    ///////////////////////////////////////  life function  ////////////////////////////////////
    @Override
    public void setRootView() {
        setContentView(R.layout.activity_list_4);

    }

    @Override
    public void initData() {
        super.initData();

        // Missing string keys give null. A null dateDesc counts as empty in the check further
        // down.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            isTraining = bundle.getBoolean("isTraining");
            startDate = bundle.getString("startDate");
            endDate = bundle.getString("endDate");
            dateDesc = bundle.getString("dateDesc");
            type = bundle.getInt("type");

        }

        EventBus.getDefault().register(this);
        // Constructed after type is read from the bundle, because the adapter receives the type.
        mAdapter = new HistoryChartDataAdapter(null, type);
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setAdapter(mAdapter);

        // Each view id assumes a specific row kind. cl_root reads a rights-card month and the two
        // amount ids read an employee month, so a click on any other row kind would have no such
        // object.
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.cl_root://收益权益卡
                        // The month value is turned into a string, and DateUtils derives the first
                        // and last day of that month. The two are joined as a label in the form
                        // yyyy.MM.dd-yyyy.MM.dd by replacing every dash in each date.
                        String start = DateUtils.getFirstDayOfMonth(mAdapter.getItem(position).getRightsCardHistoryMonth().getMonth() + "");
                        String end = DateUtils.getLastDayOfMonth(mAdapter.getItem(position).getRightsCardHistoryMonth().getMonth() + "");
                        DataChartForBenefitsCardActivity.getNewInstance(aty, start, end, start.replace("-", ".") + "-" + end.replace("-", "."));
                        break;
                    case R.id.tv_date_range://选择时间
                        SelectTimeActivity.getNewInstance2(aty, startDate, endDate, true);
                        break;
                    case R.id.tv_card_sale_amount://课程销售量/销售额
                        String saleStart = DateUtils.getFirstDayOfMonth(mAdapter.getItem(position).getEmployeeMonthPerformance().getMonth() + "");
                        String saleEnd = DateUtils.getLastDayOfMonth(mAdapter.getItem(position).getEmployeeMonthPerformance().getMonth() + "");
                        // The boolean tells the detail screen whether this history is of
                        // TrainingCard type. isTraining is forwarded as the launcher gave it.
                        DataChartForSaleActivity3.getNewInstance(aty, isTraining, type == MonthRangeType.TrainingCard.value(), saleStart, saleEnd, saleStart.replace("-", ".") + "-" + saleEnd.replace("-", "."));
                        break;
                    case R.id.tv_deposit_sale_amount://定金销售量/销售额
                        String depositStart = DateUtils.getFirstDayOfMonth(mAdapter.getItem(position).getEmployeeMonthPerformance().getMonth() + "");
                        String depositEnd = DateUtils.getLastDayOfMonth(mAdapter.getItem(position).getEmployeeMonthPerformance().getMonth() + "");
                        DataChartForDepositActivity3.getNewInstance(aty, isTraining, type == MonthRangeType.TrainingCard.value(), depositStart, depositEnd, depositStart.replace("-", ".") + "-" + depositEnd.replace("-", "."));
                        break;
                    default:
                        break;
                }
            }
        });

        // With the shown launcher dateDesc is always missing, so the range starts from
        // DateUtils.getYearStartDate with offset 0 and ends at the current month, both as yyyy-MM.
        // The label becomes yyyy.MM-yyyy.MM.
        if (TextUtils.isEmpty(dateDesc)) {

            startDate = DateUtils.getYearStartDate(0, "yyyy-MM");
            endDate = DateUtils.getNowTime("yyyy-MM");
            dateDesc = startDate.replace("-", ".") + "-" + endDate.replace("-", ".");
        }
        mAdapter.setDateRangeDesc(dateDesc);

        // Sent only after the adapter and date label are set up, so setData has a target when the
        // response arrives.
        getSummary();

    }


    @Override
    public void initWidget() {
        super.initWidget();
        Utils.setWhiteTheme(aty);
        titleBar.setWhiteTheme();
        titleBar.setTitle("历史业绩");
        titleBar.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        titleBar.setMode(TitleBar.TitleBarMode.LEFT_BUTTON);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Unlike the deposit screen, no preset names are checked here. The label is always the two
     * dates with dashes replaced by dots and joined by a dash, and the summary is then reloaded.
     */
    @Subscribe
    public void onEvent(DataChartTimeEvent preSaleCategoryEvent) {
        startDate = preSaleCategoryEvent.getStartDate();
        endDate = preSaleCategoryEvent.getEndDate();

        mAdapter.setDateRangeDesc(startDate.replace("-", ".") + "-" + endDate.replace("-", "."));

        getSummary();
    }
    ////////////////////////////////////  life function end ///////////////////////////////////
}
