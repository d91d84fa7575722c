/*
 * Shows one course reservation to a trainer and lets them sign the trainee in, start or stop the
 * class, edit, substitute or cancel it, and open the trainee's training plan. The screen is opened
 * either with a CourseReservationLight parcelable or with a bare reservation id in its extras;
 * initData reads them and getInfo picks which id to fetch. getReservation loads a ReservationInfo
 * into reservationInfo, and initUI derives the status badge, the sign button label and whether the
 * toolbar menu is offered; onPrepareOptionsMenu then applies matching visibility rules to the menu
 * items. EventBus events from the screens it launches either patch reservationInfo in place,
 * reload it or close the screen, and isNeedRefresh makes onDestroy broadcast a
 * CourseReservationRefreshEvent on close.
 */
package com.tortelin.trainer.ui.schedule;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.tortelin.trainer.R;
import com.tortelin.trainer.base.AppContext;
import com.tortelin.trainer.base.Constants;
import com.tortelin.trainer.domain.course.CourseReservationLight;
import com.tortelin.trainer.domain.course.ReservationInfo;
import com.tortelin.trainer.enums.CourseReservationStatus;
import com.tortelin.trainer.enums.WorkoutStatus;
import com.tortelin.trainer.event.CourseReservationEditEvent;
import com.tortelin.trainer.event.CourseReservationRefreshEvent;
import com.tortelin.trainer.event.CourseReservationStartEvent;
import com.tortelin.trainer.event.OpenNewBuyPrivateClassActivityEvent;
import com.tortelin.trainer.event.ReservationSignSuccessEvent;
import com.tortelin.trainer.event.SubstituteEvent;
import com.tortelin.trainer.event.TraineeSignSuccessEvent;
import com.tortelin.trainer.frame.BaseActivity;
import com.tortelin.trainer.frame.http.HttpCallBack;
import com.tortelin.trainer.frame.ui.BindView;
import com.tortelin.trainer.frame.ui.ViewInject;
import com.tortelin.trainer.frame.utils.DateUtils;
import com.tortelin.trainer.frame.utils.JsonUtils;
import com.tortelin.trainer.manager.ProgramManager;
import com.tortelin.trainer.manager.ServerApiManager;
import com.tortelin.trainer.manager.UserInfoManager;
import com.tortelin.trainer.service.CallBack;
import com.tortelin.trainer.ui.approval.ApprovalSubstituteDetailActivity;
import com.tortelin.trainer.ui.trainee.TraineeDetailActivity2;
import com.tortelin.trainer.ui.trainee.plan.ProgramActivity;
import com.tortelin.trainer.ui.trainee.plan.ProgramCreateActivity;
import com.tortelin.trainer.utils.CalendarUtils;
import com.tortelin.trainer.utils.UIHelper;
import com.tortelin.trainer.utils.Utils;
import com.tortelin.trainer.widget.CustomToolBar;
import com.tortelin.trainer.widget.EmptyLayout;
import com.tortelin.trainer.widget.ImageTextView;
import com.tortelin.trainer.widget.PercentProgressView;
import com.daimajia.swipe.SwipeLayout;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 课程详情
 */
public class ScheduleDetailActivity extends BaseActivity {

    /**
     * Last reservation detail loaded from the server; null until the first getReservation
     * succeeds, which is why most handlers test it before use.
     */
    ReservationInfo reservationInfo;            //约课详情
    /**
     * Set to the live activity in initData and cleared in onDestroy, so other code can reach the
     * open screen; being static it holds only the most recently created one.
     */
    public static ScheduleDetailActivity instance;
    @BindView(id = R.id.ctb_toolbar)
    private CustomToolBar toolbar;
    @BindView(id = R.id.tv_class_name)
    private TextView tv_class_name;
    @BindView(id = R.id.tv_trainee_name)
    private TextView tv_trainee_name;
    @BindView(id = R.id.tv_time)
    private TextView tv_time;
    @BindView(id = R.id.tv_center_name)
    private TextView tv_center_name;
    @BindView(id = R.id.tv_remark)
    private TextView tv_remark;
    @BindView(id = R.id.tv_comment)
    private TextView tv_comment;
    /**
     * Clicks on this view arrive in the tv_trainee_sign case of widgetClick, which signs in,
     * starts or stops the class depending on the loaded status.
     */
    @BindView(id = R.id.tv_trainee_sign, click = true)
    private TextView tv_trainee_sign;
    @BindView(id = R.id.btn_training, click = true)
    private Button btn_training;
    @BindView(id = R.id.tv_status)
    private TextView tv_status;
    @BindView(id = R.id.tv_substitute)
    private TextView tv_substitute;
    @BindView(id = R.id.tv_approve)
    private TextView tv_approve;
    @BindView(id = R.id.tv_approve_detail, click = true)
    private TextView tv_approve_detail;
    /**
     * Summary handed in by getNewInstance; null when the screen is opened with a reservationId
     * extra instead, in which case reservationId drives every load.
     */
    private CourseReservationLight courseReservationLight;
    /**
     * Set when an edit or sign-in event changes the reservation on this screen; onDestroy then
     * posts a CourseReservationRefreshEvent carrying the updated reservation.
     */
    private boolean isNeedRefresh = false;
    /**
     * Set by traineeInfo just before leaving for the training plan screens; onResume reloads while
     * it is true, and getReservation clears it so that reload happens once per return.
     */
    private boolean isTraineeRefresh = false;
    @BindView(id = R.id.ppv_program)
    private PercentProgressView ppv_program;        //训练计划进度
    @BindView(id = R.id.tv_program_name)
    private TextView tv_program_name;       //课程名字
    @BindView(id = R.id.rl_add_program, click = true)
    private RelativeLayout rl_add_program;       //添加课程
    @BindView(id = R.id.ll_program, click = true)
    private LinearLayout ll_program;       //课程
    /**
     * Decided in initUI; when false, onPrepareOptionsMenu hides edit, substitute and cancel
     * whatever the reservation status is.
     */
    boolean isShowMenu = true;
    @BindView(id = R.id.riv_trainee_head, click = true)
    private ImageTextView riv_trainee_head;       //头像
    @BindView(id = R.id.ll_course_record, click = true)
    private TextView ll_course_record;       //授课记录
    @BindView(id = R.id.emptyLayout, click = true)
    private EmptyLayout mEmptyLayout;      //进度
    /**
     * Optional extra; when non-empty it and centerId are copied into AppContext for this screen's
     * lifetime, and onDestroy resets them unless the user is logging out.
     */
    private String trainerPhone = "";
    /**
     * Zero means no id was supplied, so courseReservationLight's id is used instead.
     */
    private long reservationId = 0;       //约课id
    private long centerId = 0;    //健身房id

    @BindView(id = R.id.swipeLayout)
    private SwipeLayout swipeLayout;
    @BindView(id = R.id.rl_trainee_info, click = true)
    private RelativeLayout rl_trainee_info;       //学员信息
    @BindView(id = R.id.iv_call, click = true)
    private ImageView iv_call;       //打电话

    /**
     * Withdraws the substitute arrangement using the reservation's course instance id rather than
     * the reservation id. On success it posts a refresh event with a null payload and closes the
     * screen; on failure it only toasts the server message and stays open.
     */
    private void cancelSubstitute() {
        ServerApiManager.getInstance().cancelSubstituteApprove(aty, reservationInfo.getReservation().getCourseInstanceId(), new HttpCallBack() {
            @Override
            public void onFailure(int errorNo, String errorMsg) {
                super.onFailure(errorNo, errorMsg);
                ViewInject.toast(errorMsg);
            }

            @Override
            public void onSuccess(String responseSt) {
                super.onSuccess(responseSt);
                EventBus.getDefault().post(new CourseReservationRefreshEvent(null));
                ViewInject.toast("取消成功");
                ScheduleDetailActivity.this.finish();
            }
        });
    }

    /**
     * Prompts for a cancel reason, then stores a permissionCallBack and calls requestCalendar;
     * deleteReservation runs only when that callback is invoked, so the calendar step always
     * precedes the deletion, which may remove a calendar entry.
     */
    private void confirmOperation() {
        UIHelper.create().getInputDialog(aty, "", "取消理由", "请输入取消理由", false,
                new CallBack() {
                    @Override
                    public void finish(String data) {
                        super.finish(data);
                        // Captured in a final local because the inner callback's own parameter is
                        // also named data; without it the deletion would send the permission
                        // callback's argument instead of the typed reason.
                        final String reason = data;
                        permissionCallBack = new CallBack() {
                            @Override
                            public void finish(String data) {
                                super.finish(data);
                                deleteReservation(reason);
                            }
                        };
                        requestCalendar();
                    }
                });
    }

    /**
     * 取消预课
     */
    private void deleteReservation(String message) {
        // Sends the cancel reason with the reservation id. On success the local calendar reminder
        // is removed only when remindIdentity is numeric, since Integer.parseInt would throw
        // otherwise; then the deleted reservation is posted in a refresh event and the screen
        // closes. A failure shows an error toast and leaves everything as it was.
        ServerApiManager.getInstance().deleteReservation(aty, reservationInfo.getReservation().getId(),
                message, new HttpCallBack() {
                    @Override
                    public void onFailure(int errorNo, String errorMsg) {
                        super.onFailure(errorNo, errorMsg);
                        ViewInject.toastError(errorMsg);
                    }

                    @Override
                    public void onSuccess(String responseSt) {
                        super.onSuccess(responseSt);
                        //删除提醒
                        if (Utils.isNumber(reservationInfo.getReservation().getRemindIdentity())) {
                            CalendarUtils.deleteCalendarEntry(aty, Integer.parseInt(reservationInfo.getReservation().getRemindIdentity()));
                        }
                        ViewInject.toast(getString(R.string.successful_delete_reservation));
                        EventBus.getDefault().post(new CourseReservationRefreshEvent(reservationInfo
                                .getReservation()));
                        ScheduleDetailActivity.this.finish();
                    }
                });
    }

    /**
     * Picks the id to load: courseReservationLight's id when a summary was passed (skipping the
     * load if that id is null), otherwise reservationId when non-zero. With neither, nothing is
     * fetched and the screen keeps its current state.
     */
    private void getInfo(boolean isShowLoading) {
        if (courseReservationLight != null) {
            if (courseReservationLight.getId() != null) {
                getReservation(courseReservationLight.getId(), isShowLoading);
            }
        } else if (reservationId != 0) {
            getReservation(reservationId, isShowLoading);
        }
    }

    /**
     * Refuses to open and toasts when the summary has no id, because every later load needs it;
     * otherwise stores the summary under the "courseReservationLight" key that initData reads. The
     * cast requires the caller to be a BaseActivity.
     */
    public static void getNewInstance(Activity activity, CourseReservationLight reservation) {
        if (reservation.getId() == null) {
            ViewInject.toast("无会员预约");
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putParcelable("courseReservationLight", reservation);
        ((BaseActivity) activity).showActivity(activity, ScheduleDetailActivity.class, bundle);
    }

    /**
     * Clears isTraineeRefresh first so onResume does not trigger a second load. Passing
     * isShowLoading as false lets event-driven refreshes update the screen without the full-screen
     * loading state.
     */
    private void getReservation(long reservationId, boolean isShowLoading) {
        isTraineeRefresh = false;
        if (isShowLoading) {
            mEmptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
        }
        ServerApiManager.getInstance().getReservation(aty, reservationId, new HttpCallBack() {

            @Override
            public void onFailure(int errorNo, String errorMsg) {
                super.onFailure(errorNo, errorMsg);
                ViewInject.toastError(errorMsg);
                // Leaves the error state showing; tapping emptyLayout retries through getInfo.
                mEmptyLayout.setErrorType(EmptyLayout.ERROR);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Runs after both success and failure, so onPrepareOptionsMenu re-evaluates the
                // menu against whatever reservationInfo now holds.
                invalidateOptionsMenu();
            }

            @Override
            public void onSuccess(String responseSt) {
                super.onSuccess(responseSt);
                // If parsing yields null, the block below is skipped, initUI returns early on the
                // null check, and the loading layout is still dismissed.
                reservationInfo = JsonUtils.object(responseSt, ReservationInfo.class);

                if (reservationInfo != null) {
                    //            设置主会员id，courseReservationLight为空时会抛出异常
                    try {
                        // The exception is swallowed so that a screen opened by reservationId
                        // alone still gets its avatar and program section filled.
                        courseReservationLight.setMasterTraineeId(reservationInfo.getReservation().getMasterTraineeId());
                    } catch (Exception e) {
                    }
                    riv_trainee_head.setImage(reservationInfo.getReservation().getTraineePhoto(),
                            reservationInfo.getReservation().getTraineeName(), reservationInfo.getReservation().getTraineeId());
                    // Exactly one of the program row and the add-program row is visible, chosen by
                    // whether the reservation carries a program.
                    if (reservationInfo.getProgram() != null) {       //如果有课程
                        tv_program_name.setText(reservationInfo.getProgram().getName());
                        ll_program.setVisibility(View.VISIBLE);
                        rl_add_program.setVisibility(View.GONE);
                    } else {                    //没有课程
                        ll_program.setVisibility(View.GONE);
                        rl_add_program.setVisibility(View.VISIBLE);
                    }
                }
                // Called even when parsing produced null; initUI's own guard returns in that case.
                initUI();
                mEmptyLayout.dismiss();
            }

        });
    }

    /**
     * Rebuilds every visible field from reservationInfo and can be called repeatedly, since text
     * views are cleared with setText("") before appending. It returns at once when no data is
     * loaded, which is why initData can call it before the first load completes.
     */
    private void initUI() {
        if (reservationInfo == null || reservationInfo.getReservation() == null) {
            return;
        }
        tv_class_name.setText(reservationInfo.getReservation().getCourseName());
        tv_trainee_name.setText(reservationInfo.getReservation().getTraineeName());
        tv_time.setText("");
        tv_time.append(reservationInfo.getReservation().getDate());
        // The end time is DateUtils.addTime applied to the start time and duration, so the line
        // reads as the date, a space, then start-end.
        tv_time.append(" " + reservationInfo.getReservation().getStartTime() + "-" +
                DateUtils.addTime(reservationInfo.getReservation().getStartTime(),
                        reservationInfo.getReservation().getDuration()));
        tv_comment.setText("");
        // The room line is added only when a room is set, while the note line is always present
        // and falls back to "--" when empty.
        if (!TextUtils.isEmpty(reservationInfo.getReservation().getRoom())) {
            tv_comment.append("上课场地：" + reservationInfo.getReservation().getRoom() + "\n");
        }
        tv_comment.append("备注：" + ((TextUtils.isEmpty(reservationInfo.getReservation().getComment()))
                ? "--" : reservationInfo.getReservation().getComment()));
        // The center name comes from the logged-in trainer's center, not from the reservation
        // itself.
        tv_center_name.setText(UserInfoManager.getInstance().getTrainer().getOtherInfoInCenter().getCenterName());
        if (TextUtils.isEmpty(reservationInfo.getReservation().getRemark())) {
            tv_remark.setVisibility(View.GONE);
        } else {
            tv_remark.setVisibility(View.VISIBLE);
            tv_remark.setText("备注：" + reservationInfo.getReservation().getRemark());
        }

        // Both views are made visible first and the branches below hide them as needed, so a
        // re-render after a status change never keeps stale visibility.
        tv_status.setVisibility(View.VISIBLE);
        tv_trainee_sign.setVisibility(View.VISIBLE);
        // compareDateWithNow returning -1 marks a date before today. For example, a non-completed
        // reservation dated yesterday with isEnableCompleteExpiredCourse true keeps its sign
        // button with the primary background and shows the red broken-appointment badge; with that
        // flag false the button is hidden.
        if (reservationInfo.getReservation().getStatus() == CourseReservationStatus.Completed.value()
                || DateUtils.compareDateWithNow(reservationInfo.getReservation().getDate(),
                "yyyy-MM-dd") == -1) {
            if (!reservationInfo.isEnableCompleteExpiredCourse()
                    || reservationInfo.getReservation().getStatus() == CourseReservationStatus.Completed.value()) {
                tv_trainee_sign.setBackgroundResource(R.drawable.shape_grey_4);
                tv_trainee_sign.setVisibility(View.GONE);
            } else {
                tv_trainee_sign.setBackgroundResource(R.drawable.selector_primary_item);
            }
            if (reservationInfo.getReservation().getStatus() == CourseReservationStatus.Completed.value()) {
                tv_status.setBackgroundResource(R.mipmap.ic_rectangle_green);
                tv_status.setText(R.string.finished);
            } else if (DateUtils.compareDateWithNow(reservationInfo.getReservation().getDate(),
                    "yyyy-MM-dd") == -1) {
                tv_status.setBackgroundResource(R.mipmap.ic_rectangle_red);
                tv_status.setText(R.string.broken_appointment);
            }
        } else if (reservationInfo.getReservation().getStatusStr().contains("取消")) {
            tv_trainee_sign.setBackgroundResource(R.drawable.shape_grey_4);
            tv_trainee_sign.setVisibility(View.GONE);
            tv_status.setVisibility(View.GONE);
        } else {
            tv_trainee_sign.setBackgroundResource(R.drawable.selector_primary_item);
            tv_status.setVisibility(View.GONE);
        }
        // The label chosen here is compared with string resources below, so the menu decision
        // depends on these three texts.
        if (reservationInfo.getReservation().getStatus() == CourseReservationStatus.StartingCourse.value()) {            //正在上课 - 显示停止上课
            tv_trainee_sign.setText(getString(R.string.stop_reservation));
        } else if (reservationInfo.isTrainerConfirmStart()) {        //启动开始预课
            tv_trainee_sign.setText(getString(R.string.start_reservation_2));
        } else {       //不需要启动开始上课
            tv_trainee_sign.setText(getString(R.string.sign_class));
        }
        // Recomputes the program progress bar from the freshly loaded workouts.
        setProgramProgress();
        //        只有可开始上课或签到时，显示右上角更多按钮
        if ((reservationInfo.getApprovalId() != null
                || tv_trainee_sign.getVisibility() == View.VISIBLE)
                && (tv_trainee_sign.getText().equals(getString(R.string.start_reservation_2)) ||
                tv_trainee_sign.getText().equals(getString(R.string.sign_class)))) {
            // The menu is offered when there is a pending approval or a visible button, and the
            // label is start or sign-in; a class in progress shows the stop label and so never
            // gets the menu. setMenu installs the listener again on each initUI call.
            isShowMenu = true;
            toolbar.setOverflowIcon(R.mipmap.ic_more_black);
            toolbar.setMenu(R.menu.schedule_detail_menu, new Toolbar.OnMenuItemClickListener() {
                @Override
                public boolean onMenuItemClick(MenuItem item) {
                    int id = item.getItemId();
                    // Guards menu clicks arriving after the data was cleared or never loaded.
                    if (reservationInfo == null || reservationInfo.getReservation() == null) {
                        return true;
                    }
                    if (id == R.id.action_edit) {
                        ScheduleEditActivity.startActivity(aty, reservationInfo.getReservation(), ScheduleEditActivity.Edit);
                    } else if (id == R.id.action_substitute) {
                        // The substitute item toggles: a center id of 33 is refused with a toast
                        // before anything else, an already substituted reservation asks for
                        // confirmation and cancels it, and otherwise the substitute trainer picker
                        // opens.
                        if (UserInfoManager.getInstance().getCenterId() == 33L) {
                            ViewInject.toastError("您当前是独立企业，不能代上");
                            return true;
                        }
                        if (reservationInfo.getReservation().getSubstitute()) {      //如果代课，点击按钮取消代课
                            UIHelper.create().getHintDialog(aty, "确定取消代课？", new CallBack() {
                                @Override
                                public void finish(String data) {
                                    super.finish(data);
                                    cancelSubstitute();
                                }
                            });
                        } else {            //不是代课，点击按钮，代课
                            ScheduleSubstituteTrainerActivity.getNewInstance(aty, reservationInfo.getReservation(), null);
                        }
                    } else if (id == R.id.action_cancel) {
                        confirmOperation();
                    }
                    return true;
                }
            });
        } else {
            // Hides the overflow icon and invalidates the menu so onPrepareOptionsMenu, seeing
            // isShowMenu false, hides every item.
            isShowMenu = false;
            toolbar.setOverflowIcon(android.R.color.transparent);
            invalidateOptionsMenu();
        }
//        正在审批中
        if (reservationInfo.getApprovalId() != null) {
            // Runs after the menu decision, so that check saw the button's earlier visibility;
            // this is why the approval id is also tested there, even though the button is hidden
            // here.
            tv_approve.setVisibility(View.VISIBLE);
            tv_approve_detail.setVisibility(View.VISIBLE);
            tv_trainee_sign.setVisibility(View.GONE);
        } else {
            tv_approve.setVisibility(View.GONE);
            tv_approve_detail.setVisibility(View.GONE);
        }
//        代上课，设置标志
        if (reservationInfo.getReservation().getSubstitute()) {
            // Shows the substitute tag for substituted reservations and hides it otherwise.
            tv_substitute.setVisibility(View.VISIBLE);
        } else {
            tv_substitute.setVisibility(View.GONE);
        }
    }

    /**
     * Gate run before any sign or start action. It returns false with a toast for completed,
     * cancelled, or past-dated reservations where completing expired courses is not enabled, and
     * silently when no reservation is loaded; the caller has already checked that reservationInfo
     * is not null.
     */
    private boolean judgeConditions() {
        if (reservationInfo.getReservation() == null) {
            return false;
        }
        if (reservationInfo.getReservation().getStatus() == CourseReservationStatus.Completed.value()) {
            ViewInject.toastError("预约课已完成");
            return false;
        }
        if (reservationInfo.getReservation().getStatusStr().contains("取消")) {
            ViewInject.toastError("预约课已取消");
            return false;
        }
        // A past date passes this check only when the server allows completing expired courses.
        if (DateUtils.compareDateWithNow(reservationInfo.getReservation().getDate(),
                "yyyy-MM-dd") == -1) {
            if (!reservationInfo.isEnableCompleteExpiredCourse()) {
                ViewInject.toastError("预约课已失约");
                return false;
            }
        }
        return true;
    }

    /**
     * Opens the local training plan screens: an existing program is handed over through the
     * ProgramManager singleton, which onDestroy clears, and shown in ProgramActivity; without one
     * ProgramCreateActivity opens. Constants.isFromSchedule is set on both paths, and
     * isTraineeRefresh makes onResume reload afterwards so plan changes appear here. The bundle is
     * used only on the ProgramActivity path.
     */
    private void traineeInfo() {
        if (reservationInfo == null || reservationInfo.getReservation() == null) {
            return;
        }
        isTraineeRefresh = true;
        Bundle bundle = new Bundle();
        bundle.putLong("traineeId", reservationInfo.getReservation().getTraineeId());
        if (reservationInfo.getProgram() != null) {         //有训练计划
            ProgramManager.getInstance().setProgram(reservationInfo.getProgram());
            Constants.isFromSchedule = true;
            showActivity(aty, ProgramActivity.class, bundle);
        } else {
            Constants.isFromSchedule = true;
            ProgramCreateActivity.startActivity(aty, reservationInfo.getReservation().getTraineeId());
        }
    }

    @Override
    public void setRootView() {
        // Supplies the layout whose views the BindView fields refer to.
        setContentView(R.layout.activity_schedule_order);
    }

    /**
     * Registers with EventBus (unregistered in onDestroy) and reads the launch extras. getInfo
     * starts the asynchronous load, and the immediate initUI call returns early because
     * reservationInfo is still null at that point.
     */
    @Override
    public void initData() {
        super.initData();
        instance = this;
        EventBus.getDefault().register(aty);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            courseReservationLight = bundle.getParcelable("courseReservationLight");
            trainerPhone = bundle.getString("trainerPhone");
            reservationId = bundle.getLong("reservationId");
            centerId = bundle.getLong("centerId");
            getInfo(true);
            initUI();
        }
        // An empty phone leaves AppContext untouched.
        if (!TextUtils.isEmpty(trainerPhone)) {
            AppContext.coachPadTrainerPhone = trainerPhone;
            AppContext.coachPadTrainerCenterId = centerId;
        }
        Utils.checkAccount();

        //        不允许左滑删除
        swipeLayout.setSwipeEnabled(false);
    }

    @Override
    public void initWidget() {
        super.initWidget();
        Utils.setWhiteTheme(aty);
        // Making the custom toolbar the support action bar is what routes onCreateOptionsMenu and
        // onPrepareOptionsMenu to it.
        setSupportActionBar(toolbar.getToolbar());
        toolbar.setTitle(getString(R.string.schedule_detail));
        toolbar.setLeftIcon(R.mipmap.ic_back);
        toolbar.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        toolbar.setWhiteTheme();
        // The overflow icon starts transparent and stays so until initUI decides the menu may be
        // shown.
        toolbar.setOverflowIcon(android.R.color.transparent);
    }

    /**
     * Dispatches clicks from the views bound with click = true.
     */
    @Override
    public void widgetClick(View v) {
        super.widgetClick(v);
        switch (v.getId()) {
//            训练计划
            case R.id.ll_program:
            case R.id.rl_add_program:
            case R.id.btn_training:
                // When the center uses the integrated PT tool, all three entries open a screen in
                // a separate assistant app through an explicit intent, passing the reservation id
                // as saasReservationId. If launching throws, for example ActivityNotFoundException
                // when no matching activity is installed, a download dialog is shown instead.
                if (UserInfoManager.getInstance().getCenter().getPttoolIntegrated()) {
                    try {
                        Bundle bundle = new Bundle();
                        if (courseReservationLight != null) {
                            // getNewInstance opens the screen only with a non-null id, so unboxing
                            // here does not meet null on that path.
                            bundle.putLong("saasReservationId", courseReservationLight.getId());
                        } else {
                            bundle.putLong("saasReservationId", reservationId);
                        }
                        startActivity(Utils.buildTrainerAssistantIntent("com.tortelin.trainer.assistant.ui.schedule.ScheduleDetailActivity", bundle));
                    } catch (Exception e) {
                        UIHelper.create().getDownloadTortelinTrainerAssistantDialog(aty, e);
                    }
                } else {
                    traineeInfo();
                }
                break;
//        重试
            case R.id.emptyLayout:
                // Retry from the error state, with the loading indicator shown.
                getInfo(true);
                break;
            case R.id.iv_call:
                if (reservationInfo == null || reservationInfo.getReservation() == null) {
                    ViewInject.toastError("无会员数据");
                    return;
                }
                // Dials the trainee's phone from the loaded reservation.
                Utils.callPhone(aty, reservationInfo.getReservation().getTraineePhone());
                break;
            case R.id.ll_course_record:
                // The course instance id is looked up in order: the summary's courseInstanceId,
                // then its instanceId, then the loaded reservation's courseInstanceId; only when
                // all three are null does the toast appear.
                Long courseInstanceId = null;
                if (courseReservationLight != null) {
                    courseInstanceId = courseReservationLight.getCourseInstanceId();
                    if (courseInstanceId == null) {
                        courseInstanceId = courseReservationLight.getInstanceId();
                    }
                }
                if (courseInstanceId == null) {
                    if (reservationInfo != null && reservationInfo.getReservation() != null) {
                        courseInstanceId = reservationInfo.getReservation().getCourseInstanceId();
                    }
                }
                if (courseInstanceId == null) {
                    ViewInject.toast("无对应数据");
                    return;
                }

                CourseRecordActivity.startActivity(aty, courseInstanceId);
                break;
            case R.id.riv_trainee_head:     //图片
                if (reservationInfo == null || reservationInfo.getReservation() == null) {
                    return;
                }
                TraineeDetailActivity2.startActivity(aty, reservationInfo.getReservation().getTraineeId(),
                        reservationInfo.getReservation().getTraineeName());
                break;
            case R.id.tv_approve_detail:
                if (reservationInfo == null) {
                    ViewInject.toastError("无审批数据");
                    return;
                }
                // tv_approve_detail is visible only when initUI found a non-null approval id.
                ApprovalSubstituteDetailActivity.getNewInstance(aty, reservationInfo.getApprovalId());
                break;
            case R.id.tv_trainee_sign:      //操作按钮
                if (reservationInfo == null || reservationInfo.getReservation() == null) {
                    ViewInject.toastError("无会员数据");
                    return;
                }
                // With trainer-confirmed start and the class in progress, the sign screen opens;
                // with trainer-confirmed start and the class not started, the start screen opens;
                // without trainer-confirmed start, signing opens directly. For example,
                // isTrainerConfirmStart false, isUsedThreeParty false and scan sign-in disabled
                // leads to TraineeSignActivity.
                if (judgeConditions()) {
                    if (reservationInfo.isTrainerConfirmStart()) {
                        if (reservationInfo.getReservation().getStatus() == CourseReservationStatus.StartingCourse
                                .value()) {        //正在上课
                            if (!reservationInfo.isUsedThreeParty()
                                    && !reservationInfo.getAllowTraineeScanSignPrivateCourse()) {      //如果没开启微信扫码签到，则跳转到会员签名界面
                                TraineeSignActivity.startActivity(aty, reservationInfo.getReservation().getId());
                            } else {
                                ScheduleReservationSignActivity.startActivity(aty, reservationInfo.getReservation()
                                                .getId(),
                                        reservationInfo.getReservation().getTraineePhoto(),
                                        reservationInfo.getReservation().getTraineeName());
                            }
                        } else {     //启动开关已打开，并且未上课，显示确认上课
                            ScheduleReservationStartActivity.startActivity(aty, reservationInfo.getReservation()
                                    .getId());
                            // Called right after starting the activity so the start screen slides
                            // up instead of using the default transition.
                            aty.overridePendingTransition(R.anim.push_up_in, R.anim.push_up_out);
                        }
                    } else {         //启动开关未打开，显示签到
                        if (!reservationInfo.isUsedThreeParty()
                                && !reservationInfo.getAllowTraineeScanSignPrivateCourse()) {      //如果没开启微信扫码签到，则跳转到会员签名界面
                            TraineeSignActivity.startActivity(aty, reservationInfo.getReservation().getId());
                        } else {
                            ScheduleReservationSignActivity.startActivity(aty, reservationInfo.getReservation()
                                            .getId(),
                                    reservationInfo.getReservation().getTraineePhoto(),
                                    reservationInfo.getReservation().getTraineeName());
                            aty.overridePendingTransition(R.anim.push_up_in, R.anim.push_up_out);
                        }
                    }
                }
                break;
        }
    }

    /**
     * Clears the static instance, broadcasts a refresh if this screen changed the reservation,
     * clears the program shared through ProgramManager, unregisters from EventBus, and resets the
     * AppContext values set in initData unless a logout is in progress.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        instance = null;
        if (isNeedRefresh) {
            EventBus.getDefault().post(new CourseReservationRefreshEvent(reservationInfo.getReservation()));
        }
        ProgramManager.getInstance().setProgram(null);
        EventBus.getDefault().unregister(aty);
        if (!AppContext.isLogout) {
            AppContext.coachPadTrainerPhone = "";
            AppContext.coachPadTrainerCenterId = 0;
        }
    }

    /**
     * The full menu is inflated each time; which items appear is decided in onPrepareOptionsMenu.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.schedule_detail_menu, menu);
        return true;
    }

    /**
     * Replaces the reservation with the edited summary and re-renders; this needs reservationInfo
     * to be loaded already.
     */
    @Subscribe
    public void onEvent(CourseReservationEditEvent event) {
        isNeedRefresh = true;
        reservationInfo.setReservation(event.getCourseReservationLight());
        initUI();
    }

    /**
     * Marks the reservation completed locally without re-rendering; later initUI or menu passes
     * use this status, and onDestroy reports it.
     */
    @Subscribe
    public void onEvent(TraineeSignSuccessEvent event) {
        isNeedRefresh = true;
        reservationInfo.getReservation().setStatus(CourseReservationStatus.Completed.value());
        reservationInfo.getReservation().setStatusStr(CourseReservationStatus.Completed.toString());
    }

    /**
     * A substitution made elsewhere closes this screen.
     */
    @Subscribe
    public void onEvent(SubstituteEvent event) {
        finish();
    }

    /**
     * The rules run in a fixed order: status and approval decide the items first, then isShowMenu
     * false hides all three, the trainer setting can hide cancel, and action_cancel_select is
     * always hidden. For example, a pending approval on an active reservation leaves only cancel
     * visible, and with isShowMenu false nothing is visible.
     */
    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        if (reservationInfo != null && reservationInfo.getReservation() != null) {
//            如果是已完成和失约
            if (reservationInfo.getReservation().getStatus() == CourseReservationStatus.Completed.value()
                    || DateUtils.compareDateWithNow(reservationInfo.getReservation().getDate(),
                    "yyyy-MM-dd") == -1) {
                menu.findItem(R.id.action_cancel).setVisible(false);
            } else if (reservationInfo.getReservation().getStatusStr().contains("取消")) {
                menu.findItem(R.id.action_cancel).setVisible(false);
            } else {
                menu.findItem(R.id.action_cancel).setVisible(true);
            }
//            如果是代上的课程，则不能修改
            if (reservationInfo.getApprovalId() != null) {
                menu.findItem(R.id.action_substitute).setVisible(false);
                menu.findItem(R.id.action_edit).setVisible(false);
            } else {
                menu.findItem(R.id.action_substitute).setVisible(true);
                menu.findItem(R.id.action_edit).setVisible(true);
            }
            if (reservationInfo.getReservation().getSubstitute()) {      //如果代课，点击按钮取消代课
                // For substituted reservations the same item is relabelled to cancel substitution,
                // matching the toggle in the click listener.
                menu.findItem(R.id.action_substitute).setTitle("取消代课");
            }
        }
        if (!isShowMenu) {
            menu.findItem(R.id.action_edit).setVisible(false);
            menu.findItem(R.id.action_substitute).setVisible(false);
            menu.findItem(R.id.action_cancel).setVisible(false);
        }
        if (UserInfoManager.getInstance().getTrainer().getHiddenReserveCancelButton()) {
            menu.findItem(R.id.action_cancel).setVisible(false);
        }
        menu.findItem(R.id.action_cancel_select).setVisible(false);
        return super.onPrepareOptionsMenu(menu);
    }

    /**
     * Delivered on the main thread so the reload can touch views; it reloads quietly with
     * reservationId, or the summary's id when reservationId is zero.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ReservationSignSuccessEvent event) {
        getReservation(reservationId == 0 ? courseReservationLight.getId() : reservationId, false);
    }

    /**
     * Quietly reloads after the class has been started elsewhere, so the label switches to stop.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CourseReservationStartEvent event) {
        getInfo(false);
    }

    /**
     * Reloads with the loading indicator after returning from the training plan screens, so
     * program changes show up.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (isTraineeRefresh) {
            getReservation(reservationId == 0 ? courseReservationLight.getId() : reservationId, true);
        }
    }

    /**
     * 设置课程进度
     */
    public void setProgramProgress() {
        // Counts workouts whose status is Completed and passes that count with the total; for
        // example, 2 of 5 completed gives setValue(2, 0, 5). A missing program or an empty workout
        // list shows zeros, and the middle argument is always 0.
        if (reservationInfo.getProgram() == null || reservationInfo.getProgram().getWorkouts() == null
                || reservationInfo.getProgram().getWorkouts().size() <= 0) {
            ppv_program.setValue(0, 0, 0);
        } else {
            int completed = 0;
            for (int i = 0; i < reservationInfo.getProgram().getWorkouts().size(); i++) {
                if (reservationInfo.getProgram().getWorkouts().get(i).getStatus()
                        == WorkoutStatus.Completed.value()) {
                    completed++;
                }
            }
            ppv_program.setValue(completed, 0, reservationInfo.getProgram().getWorkouts().size());
        }
    }

    /**
     * Reloads quietly when this event arrives, so the screen reflects the new purchase state.
     */
    @Subscribe
    public void onEvent(OpenNewBuyPrivateClassActivityEvent event) {
        getInfo(false);
    }
}
