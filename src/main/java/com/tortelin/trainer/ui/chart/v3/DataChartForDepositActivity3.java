/*
 * Shows the logged-in trainer's deposit achievement in one RecyclerView driven by DepositAdapter:
 * a summary card, a divider, then one row per detail record. initData reads the launch flags and
 * date range from the intent extras, falls back to the current month, wires the row clicks and
 * then starts two independent requests. Each success callback stores its parsed result in a field
 * and calls setData, which rebuilds the whole list from whatever has arrived, so the two responses
 * may land in either order. A DataChartTimeEvent on the EventBus replaces the range, relabels it
 * and repeats both requests.
 */
package com.tortelin.trainer.ui.chart.v3;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tortelin.trainer.R;
import com.tortelin.trainer.adapter.multiple.DepositAdapter;
import com.tortelin.trainer.domain.DataInPage;
import com.tortelin.trainer.domain.achievement.AchievementData;
import com.tortelin.trainer.domain.achievement.CourseAchievementForAppTeam;
import com.tortelin.trainer.domain.achievement.MultipleChartItem;
import com.tortelin.trainer.enums.ChartItemType;
import com.tortelin.trainer.enums.DepositUsedType;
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
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 定金业绩明细
 */
public class DataChartForDepositActivity3 extends BaseActivity {

    @BindView(id = R.id.el)
    EmptyLayout el;
    @BindView(id = R.id.rv)
    RecyclerView rv;
    @BindView(id = R.id.titleBar)
    TitleBar titleBar;

    /**
     * Created in initData. setData and onEvent both use it, and every request is started from
     * initData or later, so it is never null when a callback runs.
     */
    DepositAdapter mAdapter;

    /**
     * One list instance is reused: setData clears it, refills it and passes the same object to the
     * adapter each time.
     */
    List<MultipleChartItem> multipleChartItems = new ArrayList<>();

    /**
     * These are placeholders. initData always replaces both values before the first request,
     * either from the extras or with the current month.
     */
    String startDate = "2019-01-01";
    String endDate = "2020-04-01";
    /**
     * Read only at start-up. onEvent updates the label on the adapter, not this field.
     */
    String dateDesc = "";


    /**
     * Filled by the detail request. It stays null until that request succeeds, and a failed
     * request keeps the previous page.
     */
    DataInPage<AchievementData> dataDataInPage;
    /**
     * Filled by the summary request. A failed request resets it to null, so setData drops the
     * summary and divider rows.
     */
    CourseAchievementForAppTeam courseAchievementForAppTeam;

    /**
     * Both flags go unchanged to both requests. isTraining also picks the DepositUsedType passed
     * to the seller detail screen.
     */
    boolean isTraining = false, isCard;

    int selectPos = 0;

    /**
     * Launches without a date range. initData then falls back to the current month because
     * dateDesc is absent.
     */
    public static void getNewInstance(Activity activity, boolean isTraining, boolean isCard) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("isTraining", isTraining);
        bundle.putBoolean("isCard", isCard);
        ((BaseActivity) activity).showActivity(activity, DataChartForDepositActivity3.class, bundle);
    }

    /**
     * Launches with an explicit range. A non-empty dateDesc keeps startDate and endDate as given
     * instead of the month default.
     */
    public static void getNewInstance(Activity activity, boolean isTraining, boolean isCard, String startDate, String endDate, String dateDesc) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("isTraining", isTraining);
        bundle.putBoolean("isCard", isCard);
        bundle.putString("startDate", startDate);
        bundle.putString("endDate", endDate);
        bundle.putString("dateDesc", dateDesc);
        ((BaseActivity) activity).showActivity(activity, DataChartForDepositActivity3.class, bundle);
    }

    /**
     * Rows are built in a fixed order: summary and Line divider only when a summary exists, then
     * one DepositDetailItem per record. Example: a summary plus 3 records gives 5 rows. With both
     * fields null the adapter gets an empty list.
     */
    private void setData() {
        multipleChartItems.clear();
        if (null != courseAchievementForAppTeam) {
            multipleChartItems.add(new MultipleChartItem.Builder().itemType(ChartItemType.DepositSummary.value())
                    .courseAchievementForAppTeam(courseAchievementForAppTeam).build());
            multipleChartItems.add(new MultipleChartItem.Builder().itemType(ChartItemType.Line.value()).build());
        }

        if (null != dataDataInPage && null != dataDataInPage.getData()) {
            for (AchievementData achievementData : dataDataInPage.getData()) {
                multipleChartItems.add(new MultipleChartItem.Builder()
                        .itemType(ChartItemType.DepositDetailItem.value())
                        .achievementData(achievementData)
                        .build());
            }
        }

        mAdapter.setNewData(multipleChartItems);
    }

    /**
     * Loads the detail records for the current range and trainer. On failure only a toast appears,
     * and dataDataInPage keeps its earlier value.
     */
    public void getCourseDepositAchievementDetailForPersonal() {
        ServerApiManager.getInstance().getCourseDepositAchievementDetailForPersonal(aty, startDate, endDate, UserInfoManager.getInstance().getTrainer().getId(), 0, isTraining, isCard, new HttpCallBack() {
            @Override
            public void onFailure(int errorNo, String strMsg) {
                super.onFailure(errorNo, strMsg);
                ViewInject.toast(strMsg);
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
                // The TypeToken keeps the generic AchievementData element type, so Gson can fill
                // DataInPage correctly.
                dataDataInPage = JsonUtils.object(t, new TypeToken<DataInPage<AchievementData>>() {
                }.getType());
                setData();
            }
        });
    }

    public void getSummary() {
        // Hides the empty layout before loading, so the list shows while the results arrive.
        el.dismiss();
        ServerApiManager.getInstance().getCourseDepositAchievementForPersonal(aty, startDate, endDate, UserInfoManager.getInstance().getTrainer().getId(), isTraining, isCard, new HttpCallBack() {
            @Override
            public void onFailure(int errorNo, String strMsg) {
                super.onFailure(errorNo, strMsg);
                ViewInject.toast(strMsg);
                courseAchievementForAppTeam = null;
                // setData is still called so the list drops the rows of the summary that was just
                // cleared.
                setData();
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
                courseAchievementForAppTeam = JsonUtils.object(t, CourseAchievementForAppTeam.class);
                setData();
            }
        });
    }

    @Override
    public void initData() {
        super.initData();
        // Missing extras leave both flags false. A missing dateDesc comes back null, and the
        // isEmpty check below treats that like an empty string.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            isTraining = bundle.getBoolean("isTraining");
            isCard = bundle.getBoolean("isCard");
            startDate = bundle.getString("startDate");
            endDate = bundle.getString("endDate");
            dateDesc = bundle.getString("dateDesc");
        }

        // Registered before any request is sent, so a range change posted later reaches onEvent.
        // It is paired with the unregister in onDestroy.
        EventBus.getDefault().register(this);

        mAdapter = new DepositAdapter(null);

        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setAdapter(mAdapter);

        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.tv_date_range:
                        // Opens the range picker with the current range. This screen picks up a
                        // new range only through onEvent.
                        SelectTimeActivity.getNewInstance(aty, startDate, endDate, false);

                        break;
                    case R.id.v_detail:
                        // The label is read from the adapter rather than dateDesc, because onEvent
                        // updates only the adapter's label.
                        DepositSellerDetailActivity.getNewInstance(aty, mAdapter.getDateRangeDesc(), startDate, endDate,
                                isTraining ? DepositUsedType.TrainingCourse.value() : DepositUsedType.PrivateCourse.value());
                        break;
                    default:
                        break;
                }
            }
        });

        // No date range passed in: default to the current month
        if (TextUtils.isEmpty(dateDesc)) {
            dateDesc = "本月";
            startDate = DateUtils.getMonthFirstDay("yyyy-MM-dd");
            endDate = DateUtils.getMonthLastDay("yyyy-MM-dd");
        }
        mAdapter.setDateRangeDesc(dateDesc);

        // The two requests run at the same time without waiting for each other, and each one
        // redraws the list when it succeeds.
        getSummary();
        getCourseDepositAchievementDetailForPersonal();
    }

    @Override
    public void initWidget() {
        super.initWidget();

        Utils.setWhiteTheme(aty);

        titleBar.setWhiteTheme();
        titleBar.setTitle("定金业绩");
        titleBar.setMode(TitleBar.TitleBarMode.LEFT_BUTTON);
        titleBar.setLeftListener(new View.OnClickListener() {
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops the bus from delivering events to this activity after it is
        // destroyed.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onEvent(DataChartTimeEvent event) {
        // The new range is stored first, because the label checks and both reloads below read
        // these fields.
        startDate = event.getStartDate();
        endDate = event.getEndDate();

        // The label comes from exact string matches on yyyy-MM-dd dates, and the first match wins.
        // The order is: both ends today, then the current month's first and last day, then last
        // month's, and anything else gets the custom label. Example: a range that starts and ends
        // on today gets the today label, even though it lies inside the current month.
        if (startDate.equals(DateUtils.getNowTime("yyyy-MM-dd")) && endDate.equals(DateUtils.getNowTime("yyyy-MM-dd")))
            mAdapter.setDateRangeDesc("今日");
        else if (startDate.equals(DateUtils.getMonthFirstDay("yyyy-MM-dd")) && endDate.equals(DateUtils.getMonthLastDay("yyyy-MM-dd")))
            mAdapter.setDateRangeDesc("本月");
        else if (startDate.equals(DateUtils.getLastMonthFirstDay("yyyy-MM-dd")) && endDate.equals(DateUtils.getLastMonthLastDay("yyyy-MM-dd")))
            mAdapter.setDateRangeDesc("上月");
        else
            mAdapter.setDateRangeDesc("自定义");

        // Both data sets reload for the new range. The old rows stay on screen until each response
        // replaces its part.
        getSummary();
        getCourseDepositAchievementDetailForPersonal();
    }

    @Override
    public void setRootView() {
        setContentView(R.layout.activity_list_4);
    }
}
