/*
 * Shows the logged-in trainer's sales achievement in one RecyclerView driven by
 * CourseSaleRankAdapter. The screen has a summary card, then either a pie-chart breakdown or a
 * per-member list, picked by a two-way segment. initData reads the launch flags and range, falls
 * back to the current month, and starts three independent requests: the summary, the pie breakdown
 * and the detail records. Each success handler stores its part in a field and calls setData, which
 * rebuilds every row from the current fields and selectPos, so the responses may land in any
 * order. A segment tap only changes selectPos and rebuilds, while a DataChartTimeEvent changes the
 * range and repeats all three requests.
 */
package com.tortelin.trainer.ui.chart.v3;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tortelin.trainer.R;
import com.tortelin.trainer.adapter.multiple.CourseSaleRankAdapter;
import com.tortelin.trainer.domain.DataInPage;
import com.tortelin.trainer.domain.achievement.AchievementData;
import com.tortelin.trainer.domain.achievement.CourseAchievementForAppTeam;
import com.tortelin.trainer.domain.achievement.MultipleChartItem;
import com.tortelin.trainer.domain.achievement.PiePlot;
import com.tortelin.trainer.enums.ChartItemType;
import com.tortelin.trainer.event.DataChartTimeEvent;
import com.tortelin.trainer.frame.BaseActivity;
import com.tortelin.trainer.frame.http.HttpCallBack;
import com.tortelin.trainer.frame.ui.BindView;
import com.tortelin.trainer.frame.ui.ViewInject;
import com.tortelin.trainer.frame.utils.DateUtils;
import com.tortelin.trainer.frame.utils.JsonUtils;
import com.tortelin.trainer.manager.ServerApiManager;
import com.tortelin.trainer.manager.UserInfoManager;
import com.tortelin.trainer.ui.trainee.TraineeDetailActivity2;
import com.tortelin.trainer.utils.Utils;
import com.tortelin.trainer.widget.EmptyLayout;
import com.tortelin.trainer.widget.TitleBar;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class DataChartForSaleActivity3 extends BaseActivity {

    @BindView(id = R.id.el)
    EmptyLayout el;
    @BindView(id = R.id.rv)
    RecyclerView rv;
    @BindView(id = R.id.titleBar)
    TitleBar titleBar;

    CourseSaleRankAdapter mAdapter;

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
    String dateDesc = "";


    /**
     * Detail records for the member list. They are rendered only when selectPos is 1, but they
     * load regardless of the selected segment.
     */
    DataInPage<AchievementData> dataDataInPage;
    /**
     * Summary from getSummary. It supplies the summary card and the total for the pie row, and a
     * failed request leaves the previous value in place.
     */
    CourseAchievementForAppTeam courseAchievementForAppTeam;
    /**
     * Pie slices from getCourseAchievementForType. They are rendered only when selectPos is 0.
     */
    List<PiePlot> piePlots;

    boolean isTraining = false;

    /**
     * 0 selects the pie view and 1 the member list. It is set by the segment taps and passed into
     * whichever segment row is built.
     */
    int selectPos = 0;

    /**
     * Switches the first segment label between the card wording and the course wording. It also
     * goes to all three requests.
     */
    boolean isCard = false;

    /**
     * Launches without a date range, so initData falls back to the current month.
     */
    public static void getNewInstance(Activity activity, boolean isTraining, boolean isCard) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("isCard", isCard);
        bundle.putBoolean("isTraining", isTraining);
        ((BaseActivity) activity).showActivity(activity, DataChartForSaleActivity3.class, bundle);
    }

    /**
     * Launches with an explicit range. A non-empty dateDesc keeps the given dates.
     */
    public static void getNewInstance(Activity activity, boolean isTraining, boolean isCard, String startDate, String endDate, String dateDesc) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("isCard", isCard);
        bundle.putBoolean("isTraining", isTraining);
        bundle.putString("startDate", startDate);
        bundle.putString("endDate", endDate);
        bundle.putString("dateDesc", dateDesc);
        ((BaseActivity) activity).showActivity(activity, DataChartForSaleActivity3.class, bundle);
    }

    /**
     * Rows are built in this order: summary and Line divider when a summary exists. Then, for
     * selectPos 0, a pie row followed by one ChartItem per slice. For selectPos 1, a plain Segment
     * header followed by one SellerCourseItem per record. Example: a summary and 4 slices with
     * selectPos 0 give 2 + 1 + 4 = 7 rows.
     */
    private void setData() {
        multipleChartItems.clear();
        if (null != courseAchievementForAppTeam) {
            multipleChartItems.add(new MultipleChartItem.Builder().itemType(ChartItemType.SellerCourseSummary.value()).courseAchievementForAppTeam(courseAchievementForAppTeam).build());
            multipleChartItems.add(new MultipleChartItem.Builder().itemType(ChartItemType.Line.value())
                    .build());
        }

        // Segment 0 shows the pie chart breakdown, segment 1 the per-member list
        if (selectPos == 0) {
            // The pie row needs getTotalAchievement, so it waits for the summary. The slice rows
            // below can appear without it.
            if (courseAchievementForAppTeam != null) {
                multipleChartItems.add(new MultipleChartItem.Builder()
                        .itemType(ChartItemType.PieChartWithSegment.value())
                        .segment1(isCard ? "按会员卡" : "按课程")
                        .segment2("按会员")
                        .selectPos(selectPos)
                        .piePlots(piePlots)
                        .totalAmount(courseAchievementForAppTeam.getTotalAchievement().doubleValue()).build());
            }
            if (null != piePlots) {
                for (PiePlot piePlot : piePlots) {
                    multipleChartItems.add(new MultipleChartItem.Builder()
                            .itemType(ChartItemType.ChartItem.value())
                            .piePlot(piePlot).build());
                }
            }
        } else {
            // The member view always shows its segment header, even before any response, so the
            // segments stay reachable.
            multipleChartItems.add(new MultipleChartItem.Builder()
                    .itemType(ChartItemType.Segment.value())
                    .segment1(isCard ? "按会员卡" : "按课程")
                    .segment2("按会员")
                    .selectPos(selectPos)
                    .build());
            if (null != dataDataInPage && null != dataDataInPage.getData()) {
                for (AchievementData achievementData : dataDataInPage.getData()) {
                    multipleChartItems.add(new MultipleChartItem.Builder()
                            .itemType(ChartItemType.SellerCourseItem.value())
                            .achievementData(achievementData)
                            .build());
                }
            }
        }
        mAdapter.setNewData(multipleChartItems);
    }

    public void getCourseAchievementDetailForPersonal() {
        // Loads the per-member records for the current range. On failure it only toasts and keeps
        // the earlier page.
        ServerApiManager.getInstance().getCourseAchievementDetailForPersonal(aty, startDate, endDate, UserInfoManager.getInstance().getTrainer().getId(), 0, isTraining, isCard, new HttpCallBack() {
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

    public void getCourseAchievementForType() {
        ServerApiManager.getInstance().getCourseAchievementForType(aty, startDate, endDate, UserInfoManager.getInstance().getTrainer().getId(), isTraining, isCard, new HttpCallBack() {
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
                // The response is parsed into a local object and only its pie plots are kept. The
                // summary card keeps using the field set by getSummary.
                CourseAchievementForAppTeam courseAchievementForAppTeam = JsonUtils.object(t, CourseAchievementForAppTeam.class);
                piePlots = courseAchievementForAppTeam.getPiePlots();
                setData();
            }
        });
    }

    public void getSummary() {
        // Hides the empty layout before loading, so the list shows while the results arrive.
        el.dismiss();
        ServerApiManager.getInstance().getCourseAchievementForPersonal(aty, startDate, endDate, UserInfoManager.getInstance().getTrainer().getId(), isTraining, isCard, new HttpCallBack() {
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
                courseAchievementForAppTeam = JsonUtils.object(t, CourseAchievementForAppTeam.class);
                setData();
            }
        });
    }

    @Override
    public void initData() {
        super.initData();
        // Missing extras leave both flags false. A missing dateDesc comes back null, which the
        // isEmpty check below handles.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            isTraining = bundle.getBoolean("isTraining");
            isCard = bundle.getBoolean("isCard");
            startDate = bundle.getString("startDate");
            endDate = bundle.getString("endDate");
            dateDesc = bundle.getString("dateDesc");
        }

        // Registered before any request is sent, so a later range change reaches onEvent. It is
        // paired with the unregister in onDestroy.
        EventBus.getDefault().register(this);

        mAdapter = new CourseSaleRankAdapter(null);
        // Set right after construction, before any rows are delivered to the adapter.
        mAdapter.setTraining(isTraining);

        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setAdapter(mAdapter);

        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.cl_item:
                        // Opens the trainee detail screen using the id and name stored on the
                        // tapped row's AchievementData.
                        TraineeDetailActivity2.startActivity(aty, mAdapter.getItem(position).getAchievementData().getTraineeId(), mAdapter.getItem(position).getAchievementData().getTraineeName());
                        break;
                    case R.id.tv_date_range:
                        // Opens the range picker with the current range. This screen picks up a
                        // new range only through onEvent.
                        SelectTimeActivity.getNewInstance(aty, startDate, endDate, false);
                        break;
                    case R.id.tv_segment_1:
                        // Switching segments reuses data that is already loaded and sends no
                        // request.
                        selectPos = 0;
                        setData();
                        break;
                    case R.id.tv_segment_2:
                        selectPos = 1;
                        setData();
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

        // All three requests run at the same time. Each one redraws the list as soon as its own
        // response succeeds.
        getSummary();
        getCourseAchievementForType();
        getCourseAchievementDetailForPersonal();
    }

    @Override
    public void initWidget() {
        super.initWidget();

        Utils.setWhiteTheme(aty);

        titleBar.setWhiteTheme();
        titleBar.setTitle("销售业绩");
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
        // The range is stored first, because the label checks and all three reloads read these
        // fields.
        startDate = event.getStartDate();
        endDate = event.getEndDate();

        // The label comes from exact string matches on yyyy-MM-dd dates, and the first match wins.
        // The order is: both ends today, then the current month's bounds, then last month's
        // bounds, and anything else is custom. Example: a range that starts and ends on today gets
        // the today label, not the month label.
        if (startDate.equals(DateUtils.getNowTime("yyyy-MM-dd")) && endDate.equals(DateUtils.getNowTime("yyyy-MM-dd")))
            mAdapter.setDateRangeDesc("今日");
        else if (startDate.equals(DateUtils.getMonthFirstDay("yyyy-MM-dd")) && endDate.equals(DateUtils.getMonthLastDay("yyyy-MM-dd")))
            mAdapter.setDateRangeDesc("本月");
        else if (startDate.equals(DateUtils.getLastMonthFirstDay("yyyy-MM-dd")) && endDate.equals(DateUtils.getLastMonthLastDay("yyyy-MM-dd")))
            mAdapter.setDateRangeDesc("上月");
        else
            mAdapter.setDateRangeDesc("自定义");

        // All three parts reload for the new range, while selectPos keeps the segment the user had
        // chosen.
        getSummary();
        getCourseAchievementForType();
        getCourseAchievementDetailForPersonal();
    }

    @Override
    public void setRootView() {
        setContentView(R.layout.activity_list_4);
    }
}
