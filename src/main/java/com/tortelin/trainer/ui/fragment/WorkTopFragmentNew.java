/*
 * Builds a trainer's workbench screen with a header (center name, unread badge, schedule progress,
 * approval dots), a grid of shortcut menu entries and a vertical list of performance charts. It
 * refetches notification counts and rebuilds the chart list from empty when the view is created,
 * on pull-to-refresh and on several bus events. Chart data arrives through a chain of HTTP
 * callbacks, and each step appends one chart to a shared list, deduplicated by title, that the
 * chart adapter displays. Which steps run depends on the trainer's personal-course and
 * training-course flags and the center's training flags, and each chain that succeeds ends with
 * the monthly summary request. The unread counters are static; server responses and bus events
 * both change them, and the badge is recomputed after every change.
 */
package com.tortelin.trainer.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.tortelin.trainer.R;
import com.tortelin.trainer.adapter.worktop.WorktopChartAdapter;
import com.tortelin.trainer.adapter.worktop.WorktopMenuAdapter;
import com.tortelin.trainer.base.AppContext;
import com.tortelin.trainer.base.BaseFragment;
import com.tortelin.trainer.domain.NotificationCount;
import com.tortelin.trainer.domain.achievement.CourseAchievementForAppTeam;
import com.tortelin.trainer.domain.achievement.RightsCardPerformanceSummary;
import com.tortelin.trainer.domain.chart.WorktopSummary;
import com.tortelin.trainer.domain.studio.StudioCourseConsumeData;
import com.tortelin.trainer.domain.worktop.WorktopChart;
import com.tortelin.trainer.enums.ProposedMemberSearchEnum;
import com.tortelin.trainer.enums.TrainerMemberSearchEnum;
import com.tortelin.trainer.enums.approval.ApprovalPushType;
import com.tortelin.trainer.event.CenterStopUseEvent;
import com.tortelin.trainer.event.GoToScheduleEvent;
import com.tortelin.trainer.event.MemberFilterEvent;
import com.tortelin.trainer.event.NewApprovalEvent;
import com.tortelin.trainer.event.NewPrivateCourseCountEvent;
import com.tortelin.trainer.event.ProposedFilterEvent;
import com.tortelin.trainer.event.RequestProgramNumEvent;
import com.tortelin.trainer.event.ScheduleNumberEvent;
import com.tortelin.trainer.event.SwitchEvent;
import com.tortelin.trainer.event.TraineeListRefreshEvent;
import com.tortelin.trainer.event.UnreadNotificationNumEvent;
import com.tortelin.trainer.frame.KJHttp;
import com.tortelin.trainer.frame.http.HttpCallBack;
import com.tortelin.trainer.frame.ui.ViewInject;
import com.tortelin.trainer.frame.utils.DateUtils;
import com.tortelin.trainer.frame.utils.JsonUtils;
import com.tortelin.trainer.http.MonthRangeChartRequest;
import com.tortelin.trainer.http.TrainingTrainerRequest;
import com.tortelin.trainer.manager.ServerApiManager;
import com.tortelin.trainer.manager.UserInfoManager;
import com.tortelin.trainer.service.CallBack;
import com.tortelin.trainer.ui.NotificationIndexActivity;
import com.tortelin.trainer.ui.addTrainee.AddTraineeActivity;
import com.tortelin.trainer.ui.approval.ApprovalListActivity;
import com.tortelin.trainer.ui.chart.v2.DataChartForTeamCourseActivity;
import com.tortelin.trainer.ui.chart.v2.DataChartForTeamSaleActivity;
import com.tortelin.trainer.ui.deposit.CardMemberListActivity;
import com.tortelin.trainer.ui.deposit.PrivateTraineeDepositListActivity;
import com.tortelin.trainer.ui.discount.DiscountPackageListActivity;
import com.tortelin.trainer.ui.goods.GoodsListActivity;
import com.tortelin.trainer.ui.group.TraineeGroupListActivity;
import com.tortelin.trainer.ui.guanyuan.MyReportListActivity;
import com.tortelin.trainer.ui.publicResource.PublicResourceActivity;
import com.tortelin.trainer.ui.team.TrainerRankActivity;
import com.tortelin.trainer.ui.team.teamSchedule.TeamScheduleContainerActivity;
import com.tortelin.trainer.ui.trainee.SelectTraineeActivity;
import com.tortelin.trainer.ui.trainee.deposit.DepositListActivity;
import com.tortelin.trainer.ui.trainee.saleCourse.UnPayCourseListActivity;
import com.tortelin.trainer.utils.PreferUtils;
import com.tortelin.trainer.utils.SpanUtils;
import com.tortelin.trainer.widget.PopMenuAdd;
import com.tortelin.trainer.widget.PopMenuCenters;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Pull-to-refresh reaches onRefresh through the listener set in initData, and the bus
 * subscriptions last from onCreateView until onDestroyView.
 */
public class WorkTopFragmentNew extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.tv_center_name)
    TextView tvCenterName;
    @BindView(R.id.v_approval)
    View vApproval;
    @BindView(R.id.v_card)
    View vCard;
    Unbinder unbinder;
    @BindView(R.id.srf_list)
    SwipeRefreshLayout srfList;
    PopMenuAdd popMenuAdd;
    PopMenuCenters popMenuCenters;
    @BindView(R.id.rv_chart)
    RecyclerView rvChart;

    CourseAchievementForAppTeam courseAchievementForAppTeam;
    WorktopChartAdapter mWorktopChartAdapter;

    @BindView(R.id.rv_menu)
    RecyclerView rvMenu;
    @BindView(R.id.iv_notification)
    ImageView ivNotification;
    @BindView(R.id.tv_unread_msg_title)
    TextView tvUnreadMsgTitle;
    @BindView(R.id.tv_schedule_num)
    TextView tvScheduleNum;
    @BindView(R.id.iv_approval_unread_1)
    ImageView ivApprovalUnread1;
    @BindView(R.id.iv_approval_unread_2)
    ImageView ivApprovalUnread2;
    WorktopSummary worktopSummary;
    WorktopMenuAdapter mMenuAdapter;
    /**
     * Static, so every instance shares these counters and they keep their values after the view is
     * destroyed; setUnreadMsg sums this one with notificationNum and requestProgramNum.
     */
    public static int newPrivateCourseReservationCount;
    public static int notificationNum;
    public static int requestProgramNum;
    /**
     * totalReservation and totalCompletedReservation are used only for the completed/total
     * schedule text.
     */
    public static int totalReservation;
    public static int totalCompletedReservation;


    /**
     * Fetches the server counts, overwrites all five static counters, renders the schedule ratio
     * and refreshes the badge; its onFinish is what normally stops the pull-to-refresh spinner.
     */
    private void getNotification() {
        ServerApiManager.getInstance().getNotificationCount(mActivity, new HttpCallBack() {
            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
                notificationCount = JsonUtils.object(t, NotificationCount.class);
                requestProgramNum = notificationCount.getRequestProgramCount();
                newPrivateCourseReservationCount = notificationCount.getNewPrivateCourseReservationCount();
                notificationNum = notificationCount.getNotificationCount();
                totalReservation = notificationCount.getTotalReservation();
                totalCompletedReservation = notificationCount.getTotalCompletedReservation();
                // The completed count is drawn large (size 30) in the primary colour, then
                // "/total" smaller (size 18) in the text colour, so 3 completed of 8 shows a big
                // "3" followed by "/8".
                tvScheduleNum.setText(new SpanUtils()
                        .append(totalCompletedReservation + "")
                        .setForegroundColor(mActivity.getResources().getColor(R.color.colorPrimary))
                        .setFontSize(30, true)
                        .setBold()
                        .append("/" + totalReservation)
                        .setForegroundColor(mActivity.getResources().getColor(R.color.colorPrimaryText))
                        .setFontSize(18, true)
                        .setBold()
                        .create());

                setUnreadMsg();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // onFinish runs after both success and failure, so the spinner stops even when the
                // count request fails.
                srfList.setRefreshing(false);

            }

            @Override
            public void onFailure(int errorNo, String strMsg) {
                super.onFailure(errorNo, strMsg);
            }
        });
    }


    private NotificationCount notificationCount;

    /**
     * The same list object is handed to the adapter on every setNewData call, so each step that
     * appends and pushes shows everything gathered so far; getPrivateCourseData clears it at the
     * start of each rebuild.
     */
    List<WorktopChart> mWorkChatData = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_worktop_new_2, container,
                false);
        // initData runs right after binding because it uses the bound views; the Unbinder is kept
        // so onDestroyView can release them.
        unbinder = ButterKnife.bind(this, view);
        initData();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the register call in initData, which runs on every onCreateView, so a
        // recreated view does not stay registered twice.
        EventBus.getDefault().unregister(this);
        // Pending requests are cancelled before unbinding so their callbacks stop reaching views
        // that are about to be released.
        KJHttp.getInstance(null).cancelAll();
        // After unbind, ButterKnife sets the bound fields to null, and the srfList null checks in
        // later callbacks detect exactly that.
        unbinder.unbind();
    }

    @Subscribe
    public void onEvent(RequestProgramNumEvent requestProgramNumEvent) {
        // The pushed value replaces the request-program count rather than being added to it.
        requestProgramNum = requestProgramNumEvent.getNum();
        setUnreadMsg();
    }

    /**
     * Intentionally empty, because loading starts from onCreateView through initData.
     */
    @Override
    protected void lazyLoad() {

    }

    @Override
    public void onRefresh() {
        // Both requests start together; the chart chain does not wait for the notification result.
        getNotification();
        getPrivateCourseData();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @OnClick({R.id.iv_notification, R.id.v_schedule_num, R.id.iv_add, R.id.v_approval, R.id.v_card, R.id.tv_center_name, R.id.iv_approval_mine})
    public void onViewClicked(View view) {
        // Ids without a case do nothing. The schedule block opens no screen itself; it posts
        // GoToScheduleEvent for whichever subscriber handles the switch to the schedule.
        switch (view.getId()) {
            case R.id.iv_add:
                popMenuAdd.showAsDropDown(view);
                break;
            case R.id.iv_notification:
                showActivity(mActivity, NotificationIndexActivity.class);
                break;
            case R.id.tv_center_name:
                popMenuCenters.showAsDropDown(view);
                break;
            case R.id.v_schedule_num:
                EventBus.getDefault().post(new GoToScheduleEvent());
                break;
            case R.id.v_approval:
                // The approval entry and the mine icon open the same list and differ only in the
                // boolean flag they pass.
                ApprovalListActivity.getNewInstance(mActivity, false);
                break;
            case R.id.iv_approval_mine:
                ApprovalListActivity.getNewInstance(mActivity, true);
                break;
            case R.id.v_card:
                showActivity(mActivity, UnPayCourseListActivity.class);
                break;
        }
    }

    /**
     * Shows the sum of the three unread counters and caps the text at "99+": 40+30+35=105 shows
     * "99+", 3+0+2 shows "5", and a sum of zero or less hides the badge.
     */
    public void setUnreadMsg() {
        if (requestProgramNum + newPrivateCourseReservationCount + notificationNum > 0) {
            tvUnreadMsgTitle.setVisibility(View.VISIBLE);
            if (requestProgramNum + newPrivateCourseReservationCount + notificationNum > 99) {
                tvUnreadMsgTitle.setText("99+");
            } else {
                tvUnreadMsgTitle.setText(String
                        .valueOf(requestProgramNum + newPrivateCourseReservationCount + notificationNum));
            }
        } else {
            tvUnreadMsgTitle.setVisibility(View.GONE);
        }
    }

    WorktopChart worktopChart;
    Bundle mBundle = new Bundle();

    /**
     * Sets the refresh listener, registers on the bus, fills the center name, builds both popup
     * menus and both lists, then starts the first data load.
     */
    private void initData() {

        srfList.setOnRefreshListener(this);
        EventBus.getDefault().register(this);
        try {
            // Names of 10 or more characters are cut to the first 10 plus "..". Shorter names make
            // substring throw, and the catch then shows the whole name.
            tvCenterName.setText(UserInfoManager.getInstance().getCenterName(UserInfoManager.getInstance().getCenterId()).substring(0, 10) + "..");
        } catch (Exception e) {
            tvCenterName.setText(UserInfoManager.getInstance().getCenterName(UserInfoManager.getInstance().getCenterId()));
        }
        // 中心选择
        popMenuCenters = new PopMenuCenters(mActivity, UserInfoManager.getInstance().getCenters());

        // 加号
        popMenuAdd = new PopMenuAdd(mActivity, new CallBack() {
            @Override
            public void finish(int type) {
                super.finish(type);
                // Popup types 0 to 3 open, in order, trainee creation and trainee selection for
                // deposit, private class and training card; any other type does nothing.
                if (type == 0) {
                    showActivity(mActivity, AddTraineeActivity.class);
                } else if (type == 1) {
                    SelectTraineeActivity.getNewInstance(mActivity, SelectTraineeActivity.DEPOSIT);
                } else if (type == 2) {
                    SelectTraineeActivity.getNewInstance(mActivity, SelectTraineeActivity.PRIVATE_CLASS);
                } else if (type == 3) {
                    SelectTraineeActivity.getNewInstance(mActivity, SelectTraineeActivity.TRAINING_CARD);
                }

            }
        });
        // Both adapters start empty; the request chain fills the chart list and initData on the
        // menu adapter fills the menu.
        mWorktopChartAdapter = new WorktopChartAdapter(null);
        rvChart.setLayoutManager(new LinearLayoutManager(mActivity));
        rvChart.setAdapter(mWorktopChartAdapter);
        // Nested scrolling is turned off so the chart list does not handle nested scroll events of
        // its own.
        rvChart.setNestedScrollingEnabled(false);

        mMenuAdapter = new WorktopMenuAdapter(null);
        // Four menu entries per row.
        rvMenu.setLayoutManager(new GridLayoutManager(mActivity, 4));
        rvMenu.setAdapter(mMenuAdapter);
        // The menu adapter fills its own entries; SwitchEvent runs this again.
        mMenuAdapter.initData();
        mMenuAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The switch uses the entry's title id, not its grid position, so reordering
                // entries does not change what they open. Ids 1 to 3 post member filter events for
                // other screens instead of opening one, and ids outside 0 to 14 do nothing.
                switch (mMenuAdapter.getItem(position).getTitleId()) {
                    case 0:
                        showActivity(mActivity, DepositListActivity.class);
                        break;
                    case 1:
                        EventBus.getDefault().post(new MemberFilterEvent(TrainerMemberSearchEnum.BirthdayForXDays.getValue()));
                        break;
                    case 2:
                        EventBus.getDefault().post(new ProposedFilterEvent(ProposedMemberSearchEnum.JoinedForXDays.getValue()));
                        break;
                    case 3:
                        EventBus.getDefault().post(new MemberFilterEvent(TrainerMemberSearchEnum.BuyForXDays.getValue()));
                        break;
                    case 4:
                        showActivity(mActivity, TeamScheduleContainerActivity.class);
                        break;
                    case 5:
                        showActivity(mActivity, DataChartForTeamSaleActivity.class);
                        break;
                    case 6:
                        showActivity(mActivity, DataChartForTeamCourseActivity.class);
                        break;
                    case 7:
                        // The second argument is true when the stored identity equals 1, the same
                        // check that picks the summary chart title.
                        PrivateTraineeDepositListActivity.getNewInstance(mActivity, PreferUtils.getIdentify(mActivity) == 1, false);
                        break;
                    case 8:
                        showActivity(mActivity, PublicResourceActivity.class);
                        break;
                    case 9:
                        showActivity(mActivity, CardMemberListActivity.class);
                        break;
                    case 10:
                        showActivity(mActivity, TraineeGroupListActivity.class);
                        break;
                    case 11:
                        showActivity(mActivity, GoodsListActivity.class);
                        break;
                    case 12:
                        showActivity(mActivity, TrainerRankActivity.class);
                        break;
                    case 13:
                        showActivity(mActivity, DiscountPackageListActivity.class);
                        break;
                    case 14:
                        MyReportListActivity.getNewInstance(mActivity);
                        break;
                }
            }
        });
        // The first load, using the same pair of calls that onRefresh and several events repeat.
        getNotification();
        getPrivateCourseData();
    }


    /**
     * Linear scan by title: the first chart with a given title is kept and later ones with the
     * same title are dropped, so a step that runs twice between clears does not duplicate a chart.
     * Stored titles must be non-null, because equals is called on them.
     */
    public void addWorkChatData(WorktopChart worktopChart) {
        boolean isFind = false;
        for (int i = 0; i < mWorkChatData.size(); i++) {
            if (mWorkChatData.get(i).getTitle().equals(worktopChart.getTitle())) {
                isFind = true;
                break;
            }
        }
        if (!isFind) {
            mWorkChatData.add(worktopChart);
        }
    }

    /**
     * 获取图表数据
     */
    public void getPrivateCourseData() {
        // Clearing and notifying first makes the old charts disappear before any response arrives,
        // so every refresh rebuilds from empty.
        mWorkChatData.clear();
        mWorktopChartAdapter.notifyDataSetChanged();

        // With personal courses, the private-course chart loads first and then starts the rest of
        // the chain. Without them, charts load only for training trainers. If neither applies, no
        // chart request is made and the chart list stays as cleared above.
        if (UserInfoManager.getInstance().getTrainer().getOtherInfoInCenter().getPersonalCourse()) {
            // The false flag is what separates this request from the one in getTrainingCourseData,
            // which passes true and titles its chart as training-course sales.
            ServerApiManager.getInstance().getCourseAchievementForTrainer(mActivity, false, new HttpCallBack() {
                @Override
                public void onSuccess(String t) {
                    super.onSuccess(t);
                    courseAchievementForAppTeam = JsonUtils.object(t, CourseAchievementForAppTeam.class);
                    WorktopChart worktopChart = new WorktopChart();
                    worktopChart.setTotalSaleAmount(courseAchievementForAppTeam.getCourse(true).getTotalAchievementAmount());
                    worktopChart.setTotalDepositAmount(courseAchievementForAppTeam.getDeposit().getTotalAchievementAmount());
                    worktopChart.setTitle("私教课销售业绩");
                    worktopChart.setItemType(0);
                    worktopChart.setSaleTargetAmount(courseAchievementForAppTeam.getTargetAmount());
                    // This step does not call setNewData; the chart becomes visible when a later
                    // step (rights card or summary) pushes the list.
                    addWorkChatData(worktopChart);

                    // The rights card request runs on its own, and the next step below starts
                    // without waiting for it.
                    getRightsCardChart();

                    if (UserInfoManager.getInstance().getTrainer().isTrainCourse()) {
                        getTrainingCourseData();
                    } else {
                        getWorkTopSummary();
                    }
                }

                @Override
                public void onFailure(int errorNo, String strMsg) {
                    super.onFailure(errorNo, strMsg);
                    // On failure the chain stops here, so in this path no rights card, training or
                    // summary charts load.
                    ViewInject.toast(strMsg);
                }
            });
        } else {
            if (UserInfoManager.getInstance().getTrainer().isTrainCourse()) {
                getTrainingCourseData();
                getRightsCardChart();
            }
        }


    }

    /**
     * Adds the training-course sales chart, then picks the next step: the training card chart when
     * the chart module is on, otherwise training class attendance when the training module is on,
     * otherwise the summary. Every branch reaches getWorkTopSummary when its requests succeed.
     */
    public void getTrainingCourseData() {
        ServerApiManager.getInstance().getCourseAchievementForTrainer(mActivity, true, new HttpCallBack() {
            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
                courseAchievementForAppTeam = JsonUtils.object(t, CourseAchievementForAppTeam.class);
                WorktopChart worktopChart = new WorktopChart();
                worktopChart.setTotalSaleAmount(courseAchievementForAppTeam.getCourse(true).getTotalAchievementAmount());
                worktopChart.setTotalDepositAmount(courseAchievementForAppTeam.getDeposit().getTotalAchievementAmount());
                worktopChart.setTitle("培训课销售业绩");
                worktopChart.setItemType(0);
                worktopChart.setSaleTargetAmount(courseAchievementForAppTeam.getTargetAmount());
                // As on the private-course path, this chart shows once a later step calls
                // setNewData.
                addWorkChatData(worktopChart);

                if (UserInfoManager.getInstance().getCenter().getEnableTrainingChartModule()){
                    getTrainingCardChart();
                } else if (UserInfoManager.getInstance().getCenter().getEnableTrainingModule()) {
                    getTrainingClassConsumes();
                }else {
                    getWorkTopSummary();
                }

            }

            @Override
            public void onFailure(int errorNo, String strMsg) {
                super.onFailure(errorNo, strMsg);
                // A failure here ends the chain, so neither the card, attendance nor summary
                // charts are requested.
                ViewInject.toast(strMsg);
            }
        });
    }

    /**
     * Adds the rights card chart (item type 3) and pushes the list itself. It starts no further
     * step, and a failure adds nothing and shows no message.
     */
    private void getRightsCardChart() {
        MonthRangeChartRequest.getInstance().getRightsCardPerformanceSummary(mActivity, new HttpCallBack() {
            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
                RightsCardPerformanceSummary cardPerformanceSummary = JsonUtils.object(t, RightsCardPerformanceSummary.class);
                WorktopChart worktopChart = new WorktopChart();
                worktopChart.setTitle("权益卡业绩");
                // A null parse still adds the chart, with its title but no pie items.
                if (cardPerformanceSummary != null)
                    worktopChart.setRightsCardPerformanceSummaryItems(cardPerformanceSummary.getRightsCardPie());
                worktopChart.setItemType(3);
                addWorkChatData(worktopChart);
                mWorktopChartAdapter.setNewData(mWorkChatData);

            }

            @Override
            public void onFailure(int errorNo, String strMsg) {
                super.onFailure(errorNo, strMsg);
            }
        });
    }

    /**
     * Requests the summary for the current calendar month, from its first to its last day
     * formatted as yyyy-MM-dd; every chain calls this as its final step.
     */
    public void getWorkTopSummary() {
        ServerApiManager.getInstance().getWorktopSummary(mActivity, DateUtils.getMonthFirstDay("yyyy-MM-dd"),
                DateUtils.getMonthLastDay("yyyy-MM-dd"), new HttpCallBack() {
                    @Override
                    public void onSuccess(String t) {
                        super.onSuccess(t);
                        worktopSummary = JsonUtils.object(t, WorktopSummary.class);
                        // The first dot tracks approvals the trainer originated and the second
                        // tracks approvals awaiting them, the same mapping NewApprovalEvent uses.
                        ivApprovalUnread1.setVisibility(worktopSummary.isMyOriginate() ? View.VISIBLE : View.GONE);
                        ivApprovalUnread2.setVisibility(worktopSummary.isMyApproval() ? View.VISIBLE : View.GONE);

                        WorktopChart summaryChart = new WorktopChart();
                        summaryChart.setWorktopSummary(worktopSummary);
                        // Identity 1 gives the training attendance title; any other identity gives
                        // the private-course attendance title.
                        summaryChart.setTitle(PreferUtils.getIdentify(AppContext.mCtx) == 1 ? "培训上课业绩" : "私教上课业绩");
                        summaryChart.setItemType(1);
                        addWorkChatData(summaryChart);
                        // Copies the summary's deposit-as-trainer-performance figure onto sales
                        // charts already in the list, matched by a title substring. The training
                        // chart gets it only for trainers with training courses, and the private
                        // chart whenever it is present. Charts appended after this point do not
                        // receive the value.
                        if (UserInfoManager.getInstance().getTrainer().isTrainCourse()) {
                            for (WorktopChart worktopChart : mWorkChatData) {
                                if (worktopChart.getTitle().contains("培训课销售")) {
                                    worktopChart.setDepositAsTrainerPerformance(worktopSummary.getDepositAsTrainerPerformance());
                                }
                            }
                        }
                        for (WorktopChart worktopChart : mWorkChatData) {
                            if (worktopChart.getTitle().contains("私教课销售")) {
                                worktopChart.setDepositAsTrainerPerformance(worktopSummary.getDepositAsTrainerPerformance());
                            }
                        }
                        mWorktopChartAdapter.setNewData(mWorkChatData);
                    }
                });
    }

    /**
     * Adds the training card chart, then continues to class attendance or the summary; its
     * onFinish also stops the spinner, with a null check because the view may already be unbound.
     */
    private void getTrainingCardChart(){
        ServerApiManager.getInstance().getCardAchievementForTrainer(mActivity, true, new HttpCallBack() {
            @Override
            public void onFinish() {
                super.onFinish();
                if (srfList != null){
                    srfList.setRefreshing(false);
                }
            }

            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
                // srfList is null once ButterKnife has unbound the view, so the callback returns
                // without touching the list or continuing the chain.
                if (srfList == null){
                    return;
                }

                CourseAchievementForAppTeam cardAchievementForAppTeam = JsonUtils.object(t, CourseAchievementForAppTeam.class);
                WorktopChart worktopChart = new WorktopChart();
                worktopChart.setTitle("培训卡业绩");
                worktopChart.setTotalDepositAmount(cardAchievementForAppTeam.getDeposit().getTotalAchievementAmount());
                worktopChart.setSaleTargetAmount(cardAchievementForAppTeam.getTargetAmount());
                worktopChart.setTotalSaleAmount(cardAchievementForAppTeam.getCard().getTotalAchievementAmount());
                addWorkChatData(worktopChart);
                mWorktopChartAdapter.setNewData(mWorkChatData);

                // This is the training module flag also checked in getTrainingCourseData.
                if (UserInfoManager.getInstance().getCenter().getEnableTrainingModule()){
                    getTrainingClassConsumes();
                }else{
                    getWorkTopSummary();
                }
            }
        });
    }

    /**
     * Adds the training class attendance chart for the current month (item type 2) and then
     * requests the summary.
     */
    private void getTrainingClassConsumes() {
        TrainingTrainerRequest.getInstance().getTrainingClassConsumes(mActivity, DateUtils.getMonthFirstDay("yyyy-MM-dd"),
                DateUtils.getMonthLastDay("yyyy-MM-dd"), new HttpCallBack() {
                    @Override
                    public void onSuccess(String t) {
                        super.onSuccess(t);
                        // The same unbound-view guard as in getTrainingCardChart.
                        if (srfList == null){
                            return;
                        }
                        StudioCourseConsumeData consumeData = JsonUtils.object(t, StudioCourseConsumeData.class);
                        WorktopChart worktopChart = new WorktopChart();
                        worktopChart.setTitle("培训班上课业绩");
                        worktopChart.setStudioCourseConsumeData(consumeData);
                        worktopChart.setItemType(2);
                        addWorkChatData(worktopChart);
                        mWorktopChartAdapter.setNewData(mWorkChatData);

                        getWorkTopSummary();
                    }

                    @Override
                    public void onFailure(int errorNo, String strMsg) {
                        // A failure adds nothing and does not go on to the summary.
                        super.onFailure(errorNo, strMsg);
                    }
                });
    }

    /**
     * After a center switch, reloads counts and charts, redraws the center name with the same
     * truncation rule and rebuilds the menu entries; the MAIN thread mode keeps these view updates
     * on the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SwitchEvent switchEvent) {
        getNotification();
        getPrivateCourseData();
        try {
            tvCenterName.setText(UserInfoManager.getInstance().getCenterName(UserInfoManager.getInstance().getCenterId()).substring(0, 10) + "..");
        } catch (Exception e) {
            tvCenterName.setText(UserInfoManager.getInstance().getCenterName(UserInfoManager.getInstance().getCenterId()));
        }
        mMenuAdapter.initData();
    }

    @Subscribe
    public void onEvent(TraineeListRefreshEvent traineeListRefreshEvent){
        getNotification();
        getPrivateCourseData();
    }

    @Subscribe
    public void onEvent(NewPrivateCourseCountEvent newPrivateCourseCountEvent){
        // Add raises the count by one, decrease lowers it by one but never below zero (a count of
        // 0 stays 0), and an event with neither flag sets the count to its number.
        if (newPrivateCourseCountEvent.isAdd()){
            newPrivateCourseReservationCount++;
        }else if (newPrivateCourseCountEvent.isDecrease()){
            if (newPrivateCourseReservationCount > 0){
                newPrivateCourseReservationCount--;
            }
        }else {
            newPrivateCourseReservationCount = newPrivateCourseCountEvent.getNum();
        }
        setUnreadMsg();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CenterStopUseEvent centerStopUseEvent) {
        // Only notificationNum is cleared; the other two counters still count toward the badge.
        notificationNum = 0;
        setUnreadMsg();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ScheduleNumberEvent scheduleNumberEvent) {
        // Only the counts and schedule text are refetched; the chart list is left as it is.
        getNotification();
    }

    @Subscribe
    public void onEvent(UnreadNotificationNumEvent unreadNotificationNumEvent){
        // Refresh refetches asynchronously, so the setUnreadMsg call below first shows the old sum
        // and the response updates it again. Add raises the count by one, and any other event
        // lowers it by one but not below zero.
        if (unreadNotificationNumEvent.isRefresh()){
            getNotification();
        }else if (unreadNotificationNumEvent.isAdd()){
            notificationNum++;
        }else{
            if (notificationNum > 0){
                notificationNum--;
            }
        }
        setUnreadMsg();
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(NewApprovalEvent newApprovalEvent) {
        // The dot is shown straight from the push without asking the server; it is hidden again
        // only when a later summary reports the flag as false.
        if (newApprovalEvent.getType() == ApprovalPushType.ORIGINATE.value()){
            ivApprovalUnread1.setVisibility(View.VISIBLE);
        }else{
            ivApprovalUnread2.setVisibility(View.VISIBLE);
        }
    }
}
