/*
 * Shows one group private course instance and lets the trainer sign trainees, start or stop
 * reservation, add or remove trainees, edit, cancel or hand the course to a substitute. initData
 * picks one of two load paths. A bundle with a CourseReservationLight fetches reservation info
 * directly. A bundle with a courseInstanceId first fetches the course detail, builds a
 * CourseReservationLight from it, and then fetches reservation info. Each successful
 * reservation-info load stores courseInstanceInfo, fills the adapter, counts completed
 * reservations and calls initUI, which derives buttons, status badge and toolbar menu from
 * courseInstanceInfo and courseReservationLight; onPrepareOptionsMenu then hides menu items from
 * the same fields. EventBus events from the list adapter and other screens drive selection,
 * removal, navigation and reloads, and the isTraineeRefresh flag makes onResume reload after a
 * child screen returns.
 */
package com.tortelin.trainer.ui.schedule.group;

import android.app.Activity;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.tortelin.trainer.R;
import com.tortelin.trainer.adapter.privateGroupCourse.ScheduleGroupCourseTraineeAdapter;
import com.tortelin.trainer.base.AppContext;
import com.tortelin.trainer.domain.course.CourseReservationLight;
import com.tortelin.trainer.domain.privateGroupCourse.CourseInstanceDetail;
import com.tortelin.trainer.domain.privateGroupCourse.CourseInstanceInfo;
import com.tortelin.trainer.domain.privateGroupCourse.LightTraineeWithReservation;
import com.tortelin.trainer.domain.privateGroupCourse.PrivateCourseGroupMember;
import com.tortelin.trainer.domain.privateGroupCourse.PrivateGroupCourseReservationRequest;
import com.tortelin.trainer.enums.CourseInstanceStatus;
import com.tortelin.trainer.enums.CourseReservationStatus;
import com.tortelin.trainer.event.CallPhoneEvent;
import com.tortelin.trainer.event.CourseReservationRefreshEvent;
import com.tortelin.trainer.event.CourseReservationStartEvent;
import com.tortelin.trainer.event.DeletePrivateGroupCourseTraineeEvent;
import com.tortelin.trainer.event.GoToTraineeDetailEvent;
import com.tortelin.trainer.event.GroupCourseEditEvent;
import com.tortelin.trainer.event.GroupTraineeSelectEvent;
import com.tortelin.trainer.event.ReservationSignSuccessEvent;
import com.tortelin.trainer.event.SelectTraineeCompletedEvent;
import com.tortelin.trainer.event.SubstituteEvent;
import com.tortelin.trainer.event.TraineeSignEvent;
import com.tortelin.trainer.event.TraineeSignSuccessEvent;
import com.tortelin.trainer.frame.BaseActivity;
import com.tortelin.trainer.frame.KJHttp;
import com.tortelin.trainer.frame.http.HttpCallBack;
import com.tortelin.trainer.frame.ui.BindView;
import com.tortelin.trainer.frame.ui.KJActivityStack;
import com.tortelin.trainer.frame.ui.ViewInject;
import com.tortelin.trainer.frame.utils.DateUtils;
import com.tortelin.trainer.frame.utils.JsonUtils;
import com.tortelin.trainer.http.GroupClassRequest;
import com.tortelin.trainer.manager.ProgramManager;
import com.tortelin.trainer.manager.ServerApiManager;
import com.tortelin.trainer.manager.UserInfoManager;
import com.tortelin.trainer.service.CallBack;
import com.tortelin.trainer.ui.approval.ApprovalSubstituteDetailActivity;
import com.tortelin.trainer.ui.schedule.CourseRecordActivity;
import com.tortelin.trainer.ui.schedule.ScheduleSubstituteTrainerActivity;
import com.tortelin.trainer.ui.trainee.TraineeDetailActivity2;
import com.tortelin.trainer.utils.CalendarUtils;
import com.tortelin.trainer.utils.UIHelper;
import com.tortelin.trainer.utils.Utils;
import com.tortelin.trainer.widget.CustomToolBar;
import com.tortelin.trainer.widget.EmptyLayout;
import com.tortelin.trainer.widget.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements the pull-to-refresh listener so a swipe reloads only the reservation info through
 * onRefresh.
 */
public class ScheduleGroupClassDetailActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {

    /**
     * Set to the running screen in initData and reset to null in onDestroy.
     */
    public static ScheduleGroupClassDetailActivity instance;
    @BindView(id = R.id.ctb_toolbar)
    private CustomToolBar toolbar;
    @BindView(id = R.id.swipeRefreshLayout)
    private RefreshLayout mSwipeRefreshLayout;
    /**
     * Marked clickable; widgetClick handles its id by retrying the load with getInfo(true).
     */
    @BindView(id = R.id.emptyLayout, click = true)
    private EmptyLayout mEmptyLayout;
    @BindView(id = R.id.recyclerView)
    private RecyclerView mRecyclerView;
    @BindView(id = R.id.tv_status)
    private TextView tv_status;
    @BindView(id = R.id.tv_center_name)
    private TextView tv_center_name;
    @BindView(id = R.id.tv_time)
    private TextView tv_time;
    @BindView(id = R.id.tv_class_name)
    private TextView tv_class_name;
    @BindView(id = R.id.tv_comment)
    private TextView tv_comment;
    @BindView(id = R.id.tv_approve)
    private TextView tv_approve;
    @BindView(id = R.id.tv_substitute)
    private TextView tv_substitute;
    /**
     * Its label is set by initUI to one of three strings (stop reservation, start reservation,
     * sign class), and initUI later compares against that label, so the text itself acts as state.
     */
    @BindView(id = R.id.tv_trainee_sign, click = true)
    private TextView tv_trainee_sign;
    @BindView(id = R.id.ll_qr_code, click = true)
    private LinearLayout ll_qr_code;
    /**
     * Opens the course record screen, but only when the light carries an instance id.
     */
    @BindView(id = R.id.ll_course_record, click = true)
    private ImageView ll_course_record;
    @BindView(id = R.id.iv_add_trainee, click = true)
    private ImageView iv_add_trainee;
    @BindView(id = R.id.tv_code_hint)
    private TextView tv_code_hint;
    /**
     * Its visibility marks batch-sign mode: while visible, onPrepareOptionsMenu shows only the
     * cancel-selection item.
     */
    @BindView(id = R.id.rl_select_trainee)
    private RelativeLayout rl_select_trainee;
    @BindView(id = R.id.tv_select_trainee_num)
    private TextView tv_select_trainee_num;
    @BindView(id = R.id.tv_approve_detail, click = true)
    private TextView tv_approve_detail;
    @BindView(id = R.id.btn_confirm, click = true)
    private Button btn_confirm;
    ScheduleGroupCourseTraineeAdapter adapter;
    /**
     * Intent extras; when null, initData loads nothing and the screen stays empty.
     */
    Bundle mBundle;
    /**
     * A nonzero value selects the detail-first load path. Zero, which Bundle.getLong also returns
     * for a missing key, selects the path that reads a parcelable light.
     */
    long courseInstanceId;
    /**
     * Copied into AppContext together with centerId, but only when the bundle supplies a non-empty
     * phone.
     */
    private String trainerPhone = "";
    private long centerId = 0L;
    /**
     * When true, onDestroy posts a CourseReservationRefreshEvent with the light. It is set after a
     * batch sign, a trainee removal or a TraineeSignSuccessEvent.
     */
    private boolean isNeedRefresh = false;
    /**
     * Set before opening child screens that may change reservations. onResume reloads when it is
     * set, and each request that actually starts clears it, so one return triggers one reload.
     */
    private boolean isTraineeRefresh = false;
    /**
     * These two flags coalesce overlapping reloads. A call made while a request is in flight only
     * sets the pending flag, and onFinish then issues one follow-up request; for example, three
     * calls during one request produce a single extra request.
     */
    private boolean reservationInfoLoading = false;
    private boolean reservationInfoPending = false;
    /**
     * Latest parsed reservation info. It is null until the first successful load or when parsing
     * fails, and initUI renders nothing while it is null.
     */
    CourseInstanceInfo courseInstanceInfo;
    Long instanceId;
    /**
     * Read from the bundle on the detail path and copied into the light that path builds.
     */
    boolean isSubstitute;
    /**
     * When false, onPrepareOptionsMenu hides edit, substitute and cancel whatever the other rules
     * decided; initUI sets it on each render.
     */
    boolean isShowMenu = true;
    /**
     * Reserve ids ticked in batch-sign mode. batchSign clears the list,
     * SelectTraineeCompletedEvent adds or removes ids, and batchCompleted submits them.
     */
    List<Long> selectReserveIds = new ArrayList<>();
    /**
     * Number of reservations with Completed status from the last load. initUI compares it with the
     * list size to pick the green or yellow badge.
     */
    int completeNum = 0;
    /**
     * Reused across the add-trainee flow: widgetClick fills it with parseData,
     * GroupTraineeSelectEvent replaces its trainee lists, and editPrivateGroupCourse submits it.
     */
    PrivateGroupCourseReservationRequest reservationRequest = new PrivateGroupCourseReservationRequest();
    /**
     * Course summary shown in the header. It is taken from the bundle or built from the detail
     * response, and most handlers dereference it without a null check.
     */
    private CourseReservationLight courseReservationLight;

    /**
     * Passes only the light, so courseInstanceId reads as 0 and initData takes the direct path.
     * The caller must be a BaseActivity because of the cast.
     */
    public static void getNewInstance(Activity activity, CourseReservationLight light) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("courseReservationLight", light);
        ((BaseActivity) activity).showActivity(activity, ScheduleGroupClassDetailActivity.class, bundle);
    }

    @Override
    public void initData() {
        super.initData();
        instance = this;
        // Registers for events before any request starts; onDestroy unregisters.
        EventBus.getDefault().register(aty);
        mBundle = getIntent().getExtras();
        if (mBundle != null) {
            courseInstanceId = mBundle.getLong("courseInstanceId");
            // Direct path: the light comes from the bundle.
            if (courseInstanceId == 0) {
                courseReservationLight = mBundle.getParcelable("courseReservationLight");
                // getInfo(true) shows the loading view and starts the request. initUI right after
                // returns without changes because courseInstanceInfo is still null; the real
                // render happens when the request succeeds.
                getInfo(true);
                initUI();

            } else {
                // Detail path: reads the substitute flag, phone and center id.
                // getGroupCourseDetail shows no loading view.
                isSubstitute = mBundle.getBoolean("isSubstitute");
                trainerPhone = mBundle.getString("trainerPhone");
                centerId = mBundle.getLong("centerId");
                getGroupCourseDetail();
                if (!TextUtils.isEmpty(trainerPhone)) {
                    AppContext.coachPadTrainerPhone = trainerPhone;
                    AppContext.coachPadTrainerCenterId = centerId;
                }
                Utils.checkAccount();
            }
        }
    }

    /**
     * Creates the adapter with no data, because rows arrive later through updateList.
     * Pull-to-refresh is wired here, before any load finishes.
     */
    @Override
    public void initWidget() {
        super.initWidget();
        Utils.setWhiteTheme(aty);
        setSupportActionBar(toolbar.getToolbar());
        toolbar.setTitle(getString(R.string.schedule_detail));
        toolbar.setLeftIcon(R.mipmap.ic_back);
        toolbar.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        toolbar.setWhiteTheme();
        // The overflow icon stays invisible until initUI decides whether the full menu applies.
        toolbar.setOverflowIcon(android.R.color.transparent);

        adapter = new ScheduleGroupCourseTraineeAdapter(null);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(adapter);
        mSwipeRefreshLayout.setOnRefreshListener(this);
    }

    private void initUI() {
        // Both objects are required. Before the first successful load, or after a null parse, this
        // method changes nothing.
        if (courseInstanceInfo != null && courseReservationLight != null) {

            tv_class_name.setText(courseReservationLight.getCourseName());

            // Clears, then appends the date, a space, the start time, and an end time computed by
            // DateUtils.addTime from start time and duration.
            tv_time.setText("");
            tv_time.append(courseReservationLight.getDate());
            tv_time.append(" " + courseReservationLight.getStartTime() + "-"
                    + DateUtils.addTime(courseReservationLight.getStartTime(),
                    courseReservationLight.getDuration()));
            // Shows "--" when the comment is null or empty, since TextUtils.isEmpty covers both.
            tv_comment.setText("备注：" + (TextUtils.isEmpty(courseReservationLight.getComment()) ? "--" : courseReservationLight.getComment()));
            // The center name comes from the logged-in trainer's info, not from the course.
            tv_center_name.setText(UserInfoManager.getInstance().getTrainer().getOtherInfoInCenter().getCenterName());
            tv_status.setVisibility(View.VISIBLE);

            // First branch: the course is not completed and its date does not give -1, the result
            // judgeConditions rejects as missed. Everything else, completed or past, goes to the
            // else branch.
            if (courseInstanceInfo.getCourseInstanceStatus() != CourseInstanceStatus.Completed.value()
                    && DateUtils.compareDateWithNow(courseReservationLight.getDate(), "yyyy-MM-dd") != -1) {
                // A deleted course hides the sign button, the status badge and the QR entry.
                if (courseInstanceInfo.getCourseInstanceStatus() == CourseInstanceStatus.Deleted.value()) {
                    tv_trainee_sign.setBackgroundResource(R.drawable.shape_grey_4);
                    tv_trainee_sign.setVisibility(View.GONE);
                    tv_status.setVisibility(View.GONE);
                    ll_qr_code.setVisibility(View.GONE);
                } else {
                    // An active, upcoming course gets the enabled sign style and no badge.
                    tv_trainee_sign.setBackgroundResource(R.drawable.selector_primary_item);
                    tv_status.setVisibility(View.GONE);
                }
            } else {
                // For past or completed courses, the sign button stays usable only when expired
                // courses may still be completed and this one is not completed yet.
                if (courseInstanceInfo.getEnableCompleteExpiredCourse() && courseInstanceInfo.getCourseInstanceStatus() != CourseInstanceStatus.Completed.value()) {
                    tv_trainee_sign.setBackgroundResource(R.drawable.selector_primary_item);
                } else {
                    tv_trainee_sign.setBackgroundResource(R.drawable.shape_grey_4);
                    tv_trainee_sign.setVisibility(View.GONE);
                }

                // Badge is green when every reservation is completed, otherwise yellow; for
                // example, three trainees with completeNum 2 give yellow.
                if (courseInstanceInfo.getCourseInstanceStatus() == CourseInstanceStatus.Completed.value()) {
                    // 已签课
                    if (completeNum == courseInstanceInfo.getLightTraineeWithReservations().size()) {
                        tv_status.setBackgroundResource(R.mipmap.ic_rectangle_green);
                    } else {
                        tv_status.setBackgroundResource(R.mipmap.ic_rectangle_yellow);
                    }
                    tv_status.setText(R.string.finished);
                    // A past completed course never shows the QR entry. Otherwise the QR entry
                    // appears only when at least one trainee is not yet completed and either
                    // third-party or trainee scan-sign is enabled.
                    if (DateUtils.compareDateWithNow(courseReservationLight.getDate(), "yyyy-MM-dd") == -1) {
                        ll_qr_code.setVisibility(View.GONE);
                    } else {
                        if (isShowQrCode(CourseInstanceStatus.Completed.value())) {
                            if (courseInstanceInfo.getUsedThreeParty() || courseInstanceInfo.getAllowTraineeScanSignPrivateCourse()) {
                                ll_qr_code.setVisibility(View.VISIBLE);
                                tv_code_hint.setText("签课二维码");
                            } else {
                                ll_qr_code.setVisibility(View.GONE);
                            }
                        } else {
                            ll_qr_code.setVisibility(View.GONE);
                        }
                    }
                } else {
                    // Reached only for an uncompleted course whose date already gave -1, so it
                    // shows the red missed badge and hides the QR entry.
                    if (DateUtils.compareDateWithNow(courseReservationLight.getDate(), "yyyy-MM-dd") == -1) {
                        tv_status.setBackgroundResource(R.mipmap.ic_rectangle_red);
                        tv_status.setText(R.string.broken_appointment);
                        ll_qr_code.setVisibility(View.GONE);
                    }
                }
            }

            // An in-class course with no trainees hides both QR and sign. With trainees it shows
            // the QR entry and offers stop reservation.
            if (courseInstanceInfo.getCourseInstanceStatus() == CourseInstanceStatus.InClass.value()) {
                if (courseInstanceInfo.getLightTraineeWithReservations().size() == 0) {
                    ll_qr_code.setVisibility(View.GONE);
                    tv_trainee_sign.setVisibility(View.GONE);
                } else {
                    ll_qr_code.setVisibility(View.VISIBLE);
                    tv_trainee_sign.setText(getString(R.string.stop_reservation));
                }

            } else {
                // Courses that need the trainer to start them offer start reservation and hide the
                // QR entry unless already completed; other courses offer sign class.
                if (courseInstanceInfo.getTrainerConfirmStart()) {
                    tv_trainee_sign.setText(getString(R.string.start_reservation_2));
                    if (courseInstanceInfo.getCourseInstanceStatus() != CourseInstanceStatus.Completed.value()) {
                        ll_qr_code.setVisibility(View.GONE);
                    }
                } else {
                    tv_trainee_sign.setText(getString(R.string.sign_class));
                }
            }

            // Shown by default; the menu decision below may hide it again.
            iv_add_trainee.setVisibility(View.VISIBLE);

            // Takes the outer branch when no approval is pending, the course is not an in-class
            // course with no trainees, and the sign button is not the case "visible with a start
            // or sign label while the QR entry is hidden". The sign button's visibility read here
            // can still come from the previous render, because it is reset further down in this
            // method.
            if (courseInstanceInfo.getApprovalId() == null &&
                    (courseInstanceInfo.getCourseInstanceStatus() != CourseInstanceStatus.InClass.value()
                            || courseInstanceInfo.getLightTraineeWithReservations().size() != 0)
                    && !(tv_trainee_sign.getVisibility() == View.VISIBLE
                    && (tv_trainee_sign.getText().equals(getString(R.string.start_reservation_2)) || tv_trainee_sign.getText().equals(getString(R.string.sign_class)))
                    && ll_qr_code.getVisibility() != View.VISIBLE)) {

                // In the stop-reservation state without a third party, the menu handles only
                // cancel-selection; every other case in this branch hides the add icon and the
                // menu.
                if (tv_trainee_sign.getText().equals(getString(R.string.stop_reservation)) && !courseInstanceInfo.getUsedThreeParty()) {
                    isShowMenu = true;
                    toolbar.setMenu(R.menu.schedule_detail_menu, new Toolbar.OnMenuItemClickListener() {
                        @Override
                        public boolean onMenuItemClick(MenuItem item) {
                            int id = item.getItemId();
                            if (courseReservationLight == null) {
                                return true;
                            }
                            if (id == R.id.action_cancel_select) {
                                // 取消选择
                                rl_select_trainee.setVisibility(View.GONE);
                                adapter.setShowCheckBox(false);
                                invalidateOptionsMenu();
                            }
                            return true;
                        }
                    });
                } else {
                    // invalidateOptionsMenu re-runs onPrepareOptionsMenu, which now sees
                    // isShowMenu false.
                    iv_add_trainee.setVisibility(View.GONE);
                    isShowMenu = false;
                    toolbar.setOverflowIcon(android.R.color.transparent);
                    invalidateOptionsMenu();
                }
            } else {
                // Full menu with a visible overflow icon: edit, substitute, cancel and
                // cancel-selection.
                isShowMenu = true;
                toolbar.setOverflowIcon(R.mipmap.ic_more_black);
                toolbar.setMenu(R.menu.schedule_detail_menu, new Toolbar.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem item) {
                        int id = item.getItemId();
                        if (courseReservationLight == null) {
                            return true;
                        }
                        // Edit sets the reload flag first, so returning from the edit screen
                        // triggers onResume to reload.
                        if (id == R.id.action_edit) {
                            // 编辑
                            isTraineeRefresh = true;
                            ScheduleGroupClassEditActivity.getNewInstance(aty, ScheduleGroupClassEditActivity.Edit, courseReservationLight,
                                    courseInstanceInfo.getLightTraineeWithReservations());
                        } else if (id == R.id.action_substitute) {
                            // Substitution is refused with an error toast when the center id
                            // equals 33. Otherwise, an existing substitute is cancelled after a
                            // confirm dialog, or the substitute trainer screen opens.
                            if (UserInfoManager.getInstance().getCenterId() == 33) {
                                ViewInject.toastError("您当前是独立企业，不能代上");
                                return true;
                            }
                            // 代课
                            if (courseReservationLight.getSubstitute()) {
                                UIHelper.create().getHintDialog(aty, "确定取消代课？", new CallBack() {
                                    @Override
                                    public void finish(String reason) {
                                        super.finish(reason);
                                        cancelSubstitute();
                                    }
                                });
                            } else {
                                ScheduleSubstituteTrainerActivity.getNewInstance(aty, courseReservationLight, courseInstanceInfo.getLightTraineeWithReservations());
                            }

                        } else if (id == R.id.action_cancel) {
                            // 取消
                            confirmOperation();
                        } else if (id == R.id.action_cancel_select) {
                            // 取消选择
                            rl_select_trainee.setVisibility(View.GONE);
                            adapter.setShowCheckBox(false);
                            invalidateOptionsMenu();
                        }
                        return true;
                    }
                });
            }

            // A pending approval shows the approval labels and hides the sign button; otherwise
            // the sign button is made visible. This runs after the status branches, so it
            // overrides their visibility, except for the empty-list check at the end.
            if (courseInstanceInfo.getApprovalId() != null) {
                tv_approve.setVisibility(View.VISIBLE);
                tv_approve_detail.setVisibility(View.VISIBLE);
                tv_trainee_sign.setVisibility(View.GONE);
            } else {
                tv_approve.setVisibility(View.GONE);
                tv_approve_detail.setVisibility(View.GONE);
                tv_trainee_sign.setVisibility(View.VISIBLE);
            }

            // Retitles the second menu item by the substitute flag; the size check avoids indexing
            // a menu that has fewer than two items.
            if (courseReservationLight.getSubstitute()) {
                tv_substitute.setVisibility(View.VISIBLE);
                if (toolbar.getToolbar().getMenu().size() > 1) {
                    toolbar.getToolbar().getMenu().getItem(1).setTitle("取消代课");
                }
            } else {
                tv_substitute.setVisibility(View.GONE);
                if (toolbar.getToolbar().getMenu().size() > 1) {
                    toolbar.getToolbar().getMenu().getItem(1).setTitle("教练代课");
                }
            }

            // Runs last, so a course with no trainees always hides sign and QR, whatever was
            // decided above.
            if (courseInstanceInfo.getLightTraineeWithReservations().size() == 0) {
                tv_trainee_sign.setVisibility(View.GONE);
                ll_qr_code.setVisibility(View.GONE);
            }
        }
    }

    /**
     * On success it posts a refresh event with a null light and closes the screen; on failure it
     * only toasts the server message.
     */
    private void cancelSubstitute() {
        ServerApiManager.getInstance().cancelSubstituteApprove(aty
                , courseReservationLight.getCourseInstanceId(), new HttpCallBack() {
                    @Override
                    public void onFailure(int errorNo, String strMsg) {
                        super.onFailure(errorNo, strMsg);
                        ViewInject.toast(strMsg);
                    }

                    @Override
                    public void onSuccess(String t) {
                        super.onSuccess(t);
                        EventBus.getDefault().post(new CourseReservationRefreshEvent(null));
                        ViewInject.toast("取消成功");
                        ScheduleGroupClassDetailActivity.this.finish();
                    }
                });
    }

    /**
     * Asks for a cancellation reason. The dialog callback passes the entered text straight to
     * deleteReservation.
     */
    private void confirmOperation() {
        UIHelper.create().getInputDialog(aty, "", "取消理由", "请输入取消理由", false, new CallBack() {
            @Override
            public void finish(String con) {
                super.finish(con);
                deleteReservation(con);
            }
        });
    }

    /**
     * Deletes the whole course instance with the reason. On success it removes the phone calendar
     * reminder, notifies listeners with the light and closes.
     */
    private void deleteReservation(String con) {
        GroupClassRequest.getInstance().deletePrivateGroupCourse(aty, con, courseReservationLight.getCourseInstanceId(), new HttpCallBack() {
            @Override
            public void onFailure(int errorNo, String strMsg) {
                super.onFailure(errorNo, strMsg);
                ViewInject.toastError(strMsg);
            }

            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
                // 删除手机日历中的对应的上课提醒
                if (Utils.isNumber(courseReservationLight.getRemindIdentity())) {
                    // Integer.parseInt is reached only when Utils.isNumber accepts the identity,
                    // so a non-numeric reminder id skips calendar cleanup instead of throwing.
                    CalendarUtils.deleteCalendarEntry(aty, Integer.parseInt(courseReservationLight.getRemindIdentity()));

                }
                ViewInject.toast(getString(R.string.successful_delete_reservation));
                EventBus.getDefault().post(new CourseReservationRefreshEvent(courseReservationLight));
                ScheduleGroupClassDetailActivity.this.finish();
            }
        });
    }

    /**
     * Does nothing while the light is null, as after a failed detail load. showRefresh only
     * controls the loading view.
     */
    private void getInfo(boolean showRefresh) {
        if (courseReservationLight != null) {
            if (showRefresh) {
                mEmptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
            }
            getCourseInstanceInfo();
        }
    }

    /**
     * Fetches the course detail, copies its fields into a fresh light, and then calls
     * getInfo(false) to load the reservations. onFinish refreshes the menu and stops the spinner
     * whether or not the call succeeds.
     */
    public void getGroupCourseDetail() {
        isTraineeRefresh = false;
        ServerApiManager.getInstance().getGroupCourseDetail(aty, courseInstanceId, new HttpCallBack() {
            @Override
            public void onFailure(int errorNo, String strMsg) {
                super.onFailure(errorNo, strMsg);
                ViewInject.toastError(strMsg);
                mEmptyLayout.setErrorType(EmptyLayout.ERROR);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                invalidateOptionsMenu();
                mSwipeRefreshLayout.setRefreshing(false);
            }

            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
                // A null parse skips building the light, so no reservation load follows.
                CourseInstanceDetail groupCourseDetail = JsonUtils.object(t, CourseInstanceDetail.class);
                if (groupCourseDetail != null) {
                    courseReservationLight = new CourseReservationLight();
                    courseReservationLight.setStartTime(groupCourseDetail.getInstance().getStartTime());
                    courseReservationLight.setEndTime(groupCourseDetail.getInstance().getEndTime());
                    courseReservationLight.setStatus(groupCourseDetail.getInstance().getStatus());
                    courseReservationLight.setStatusStr(groupCourseDetail.getInstance().getStatusStr());
                    courseReservationLight.setDate(groupCourseDetail.getInstance().getDate());
                    courseReservationLight.setComment(groupCourseDetail.getInstance().getComment());
                    courseReservationLight.setCourseName(groupCourseDetail.getInstance().getCourseName());
                    courseReservationLight.setDuration(groupCourseDetail.getInstance().getDuration());
                    // The instance id and substitute flag come from the bundle, not from the
                    // response.
                    courseReservationLight.setCourseInstanceId(courseInstanceId);
                    courseReservationLight.setSubstitute(isSubstitute);
                    //复制data数据
                    courseReservationLight.setTrainingCourse(groupCourseDetail.getInstance().getTrainingCourse());
                    courseReservationLight.setGroundType(groupCourseDetail.getInstance().getGroundType());
                    courseReservationLight.setGroundId(groupCourseDetail.getInstance().getGroundId());
                    courseReservationLight.setGroundSiteId(groupCourseDetail.getInstance().getGroundSiteId());
                    getInfo(false);
                }
            }
        });
    }

    public void getCourseInstanceInfo() {
        // Coalesces overlapping reloads; the light must already be non-null, because the request
        // below dereferences it.
        if (reservationInfoLoading) {
            reservationInfoPending = true;
            return;
        }
        reservationInfoLoading = true;
        isTraineeRefresh = false;
        GroupClassRequest.getInstance().reservationInfo(aty, courseReservationLight.getCourseInstanceId(), new HttpCallBack() {
            @Override
            public void onFailure(int errorNo, String strMsg) {
                super.onFailure(errorNo, strMsg);
                ViewInject.toastError(strMsg);
                mEmptyLayout.setErrorType(EmptyLayout.ERROR);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                reservationInfoLoading = false;
                invalidateOptionsMenu();
                mSwipeRefreshLayout.setRefreshing(false);
                // Issues at most one follow-up request, and only while the screen is still alive.
                if (reservationInfoPending && !isFinishing() && !isDestroyed()) {
                    reservationInfoPending = false;
                    getCourseInstanceInfo();
                }
            }

            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
                // A null parse leaves courseInstanceInfo null; initUI then draws nothing, but the
                // empty layout is still dismissed.
                courseInstanceInfo = JsonUtils.object(t, CourseInstanceInfo.class);
                if (courseInstanceInfo != null) {
                    courseReservationLight.setCourseGroupId(courseInstanceInfo.getCourseGroupId());
                    courseReservationLight.setTrainingCourse(courseInstanceInfo.getTrainingCourse());
                    courseReservationLight.setGroundType(courseInstanceInfo.getGroundType());
                    courseReservationLight.setGroundId(courseInstanceInfo.getGroundId());
                    courseReservationLight.setGroundSiteId(courseInstanceInfo.getGroundSiteId());
                    // The adapter receives the full info plus the course date.
                    adapter.updateList(courseInstanceInfo, courseReservationLight.getDate());
                    // Recounted from zero on every load so the badge colour reflects the latest
                    // statuses.
                    completeNum = 0;
                    for (LightTraineeWithReservation reservation : courseInstanceInfo.getLightTraineeWithReservations()) {
                        if (reservation.getStatus() == CourseReservationStatus.Completed.value()) {
                            completeNum++;
                        }
                    }
                }
                initUI();
                mEmptyLayout.dismiss();
            }
        });
    }

    /**
     * Guards the sign button. Returns true only when the light exists, the course is not
     * completed, its status text does not contain the cancel marker, and it is not past or expired
     * completion is enabled. Each rejection except a missing light shows a toast.
     */
    private boolean judgeConditions() {
        if (courseReservationLight == null) {
            return false;
        }
        if (courseInstanceInfo.getCourseInstanceStatus() == CourseInstanceStatus.Completed.value()) {
            ViewInject.toastError("预约课已完成");
            return false;
        }
        // Checks cancellation through the status string rather than a status code.
        if (courseReservationLight.getStatusStr().contains("取消")) {
            ViewInject.toastError("预约课已取消");
            return false;
        }
        if (DateUtils.compareDateWithNow(courseReservationLight.getDate(), "yyyy-MM-dd") == -1) {
            if (!courseInstanceInfo.getEnableCompleteExpiredCourse()) {
                ViewInject.toastError("预约课已失约");
                return false;
            }
        }
        return true;
    }

    /**
     * True when at least one reservation's status differs from the given status; for example,
     * Completed, Completed, Booked checked against Completed gives true. A null or empty list
     * gives false.
     */
    public boolean isShowQrCode(int status) {
        boolean isShow = false;
        if (courseInstanceInfo != null && courseInstanceInfo.getLightTraineeWithReservations() != null) {
            if (courseInstanceInfo.getLightTraineeWithReservations().size() > 0) {
                for (LightTraineeWithReservation lightTraineeWithReservation : courseInstanceInfo.getLightTraineeWithReservations()) {
                    if (lightTraineeWithReservation.getStatus() != status) {
                        isShow = true;
                        break;
                    }
                }
            }
        }
        return isShow;
    }

    /**
     * Clearing first stops repeated calls from stacking duplicate items.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        menu.clear();
        getMenuInflater().inflate(R.menu.schedule_detail_menu, menu);
        return true;
    }

    /**
     * Reloads only the reservation info, not the course detail.
     */
    @Override
    public void onRefresh() {
        getCourseInstanceInfo();
    }

    @Override
    public void widgetClick(View v) {
        super.widgetClick(v);
        switch (v.getId()) {
            case R.id.btn_confirm:
                batchCompleted();
                break;
            case R.id.emptyLayout:
                getInfo(true);
                break;
            case R.id.iv_add_trainee:
                // Fills the request from the light and the current reservations, then opens
                // trainee selection with the current trainee count. The result comes back as
                // GroupTraineeSelectEvent.
                reservationRequest.setCenterId(UserInfoManager.getInstance().getCenterId());
                reservationRequest.parseData(courseReservationLight, courseInstanceInfo.getLightTraineeWithReservations());
                ScheduleGroupClassTraineeActivity.getNewInstance(aty, reservationRequest.getCourseId(),
                        reservationRequest.getCourseGroupId(), reservationRequest.getTrainees(),
                        reservationRequest.getFixedNum(), reservationRequest.getTrainees().size(), false);
                break;
            case R.id.ll_course_record:
                if (courseReservationLight.getCourseInstanceId() == null) {
                    ViewInject.toastError("数据为空");
                    return;
                }
                CourseRecordActivity.startActivity(aty, courseReservationLight.getCourseInstanceId());
                break;
            case R.id.ll_qr_code:
                // The QR start screen opens only after a non-empty reservation list has loaded.
                if (courseInstanceInfo != null && courseInstanceInfo.getLightTraineeWithReservations() != null
                        && courseInstanceInfo.getLightTraineeWithReservations().size() > 0) {
                    isTraineeRefresh = true;
                    ScheduleGroupClassStartActivity.startActivity(aty, courseReservationLight.getCourseInstanceId(), true);
                    aty.overridePendingTransition(R.anim.push_up_in, R.anim.push_up_out);
                } else {
                    ViewInject.toast("未加载会员数据");
                }
                break;
            case R.id.tv_approve_detail:
                ApprovalSubstituteDetailActivity.getNewInstance(aty, courseInstanceInfo.getApprovalId());
                break;
            case R.id.tv_trainee_sign:
                // 签课
                if (courseInstanceInfo == null || courseReservationLight == null) {
                    // Sign actions need both the info and the light.
                    ViewInject.toastError("无会员数据");
                    break;
                }

                // Decision tree: for trainer-started courses, in-class means stop reservation,
                // handled by the scan-sign screen when third-party or scan-sign is enabled, or by
                // batch mode otherwise; a course not in class opens the start screen. Courses
                // without trainer start go straight to scan-sign or batch mode by the same rule.
                if (judgeConditions()) {
                    if (courseInstanceInfo.getTrainerConfirmStart()) {
                        if (courseInstanceInfo.getCourseInstanceStatus() == CourseInstanceStatus.InClass.value()) {
                            // 停止预约课
                            if (courseInstanceInfo.getUsedThreeParty() || courseInstanceInfo.getAllowTraineeScanSignPrivateCourse()) {
                                // The reload flag is set before each child screen so the list
                                // refreshes on return.
                                isTraineeRefresh = true;
                                ScheduleGroupReservationSignActivity2.getNewInstance(aty,
                                        courseReservationLight.getCourseInstanceId());
                            } else {
                                batchSign();
                            }
                        } else {
                            // 开启预约课
                            isTraineeRefresh = true;
                            ScheduleGroupClassStartActivity.startActivity(aty, courseReservationLight.getCourseInstanceId(), false);
                            aty.overridePendingTransition(R.anim.push_up_in, R.anim.push_up_out);
                        }
                    } else {
                        if (courseInstanceInfo.getUsedThreeParty() || courseInstanceInfo.getAllowTraineeScanSignPrivateCourse()) {
                            isTraineeRefresh = true;
                            ScheduleGroupReservationSignActivity2.getNewInstance(aty,
                                    courseReservationLight.getCourseInstanceId());
                            aty.overridePendingTransition(R.anim.push_up_in, R.anim.push_up_out);
                        } else {
                            batchSign();
                        }
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Enters batch-sign mode: shows the bar, clears earlier ids, resets adapter selection, shows
     * checkboxes, writes "0/N", and refreshes the menu so only cancel-selection remains.
     */
    public void batchSign() {
        rl_select_trainee.setVisibility(View.VISIBLE);
        selectReserveIds.clear();
        adapter.initSelect();
        adapter.setShowCheckBox(true);
        setSelectTraineeNum();
        invalidateOptionsMenu();
    }

    /**
     * Needs at least one ticked reservation. Success marks the screen for a refresh broadcast and
     * closes it, so onDestroy posts the event.
     */
    public void batchCompleted() {
        if (selectReserveIds.size() > 0) {
            GroupClassRequest.getInstance().batchCompleted(aty, selectReserveIds, new HttpCallBack() {
                @Override
                public void onFailure(int errorNo, String strMsg) {
                    super.onFailure(errorNo, strMsg);
                    ViewInject.toast(strMsg);
                }

                @Override
                public void onSuccess(String t) {
                    super.onSuccess(t);
                    isNeedRefresh = true;
                    ViewInject.toast("签课成功");
                    ScheduleGroupClassDetailActivity.this.finish();
                }
            });
        } else {
            ViewInject.toast("请选择会员");
        }
    }

    /**
     * Builds "selected" followed by the count in green and "/total"; for example, 2 ticked of 5
     * trainees shows a green "2" and "/5". Requires courseInstanceInfo to be non-null.
     */
    public void setSelectTraineeNum() {
        tv_select_trainee_num.setText("已选择");
        SpannableString span = new SpannableString("" + selectReserveIds.size());
        // The span covers the whole count string.
        span.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.colorGreen2)), 0, span.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        tv_select_trainee_num.append(span);
        tv_select_trainee_num.append("/" + courseInstanceInfo.getLightTraineeWithReservations().size());
    }

    /**
     * Removes the trainee on the server, then drops the row at the position captured when the
     * delete event fired.
     */
    public void deleteTrainee(Long traineeId, int position) {
        GroupClassRequest.getInstance().removePrivateGroupCourseMember(aty, courseReservationLight.getCourseInstanceId(), traineeId,
                new HttpCallBack() {
                    @Override
                    public void onFailure(int errorNo, String strMsg) {
                        super.onFailure(errorNo, strMsg);
                        ViewInject.toast(strMsg);
                    }

                    @Override
                    public void onSuccess(String t) {
                        super.onSuccess(t);
                        isNeedRefresh = true;
                        ViewInject.toast("移除成功");
                        adapter.getData().remove(position);
                        adapter.notifyDataSetChanged();
                    }
                });
    }

    /**
     * Clears the pending flag so no follow-up reload is requested during teardown, then broadcasts
     * a refresh when needed, resets the program held by ProgramManager, and unregisters from the
     * bus.
     */
    @Override
    protected void onDestroy() {
        reservationInfoPending = false;
        super.onDestroy();
        if (isNeedRefresh) {
            EventBus.getDefault().post(new CourseReservationRefreshEvent(courseReservationLight));
        }
        ProgramManager.getInstance().setProgram(null);
        EventBus.getDefault().unregister(aty);
        instance = null;
    }

    @Override
    public void setRootView() {
        setContentView(R.layout.activity_schedule_group_class_detail);
    }

    /**
     * Applies layered rules where later ones win: cancel only for an upcoming, active course;
     * approval hides substitute and edit; selection mode shows only cancel-selection; a trainer
     * setting can hide cancel; and isShowMenu false hides edit, substitute and cancel. The light
     * is non-null whenever courseInstanceInfo is, because the info is only loaded through the
     * light.
     */
    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        if (courseInstanceInfo != null) {
            if (courseInstanceInfo.getCourseInstanceStatus() != CourseInstanceStatus.Completed.value()
                    && DateUtils.compareDateWithNow(courseReservationLight.getDate(), "yyyy-MM-dd") != -1) {
                if (courseInstanceInfo.getCourseInstanceStatus() == CourseInstanceStatus.Deleted.value()) {
                    menu.findItem(R.id.action_cancel).setVisible(false);
                } else {
                    menu.findItem(R.id.action_cancel).setVisible(true);
                }
            } else {
                menu.findItem(R.id.action_cancel).setVisible(false);
            }
            if (courseInstanceInfo.getApprovalId() != null) {
                menu.findItem(R.id.action_substitute).setVisible(false);
                menu.findItem(R.id.action_edit).setVisible(false);
            } else {
                menu.findItem(R.id.action_substitute).setVisible(true);
                menu.findItem(R.id.action_edit).setVisible(true);
            }

            if (courseReservationLight.getSubstitute()) {
                menu.findItem(R.id.action_substitute).setTitle("取消代课");
            }
        }
        if (rl_select_trainee.getVisibility() == View.VISIBLE) {
            menu.findItem(R.id.action_cancel_select).setVisible(true);
            menu.findItem(R.id.action_edit).setVisible(false);
            menu.findItem(R.id.action_substitute).setVisible(false);
            menu.findItem(R.id.action_cancel).setVisible(false);
        } else {
            menu.findItem(R.id.action_cancel_select).setVisible(false);
        }
        // A trainer-level setting hides cancel regardless of course state.
        if (UserInfoManager.getInstance().getTrainer().getHiddenReserveCancelButton()) {
            menu.findItem(R.id.action_cancel).setVisible(false);
        }
        if (!isShowMenu) {
            menu.findItem(R.id.action_edit).setVisible(false);
            menu.findItem(R.id.action_substitute).setVisible(false);
            menu.findItem(R.id.action_cancel).setVisible(false);
        }
        return super.onPrepareOptionsMenu(menu);
    }

    /**
     * Reloads only when a child screen was opened, so the first resume after creation does not
     * start a second request.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (isTraineeRefresh) {
            getCourseInstanceInfo();
        }
    }

    /**
     * A started reservation reloads without the loading view.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CourseReservationStartEvent event) {
        getInfo(false);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CallPhoneEvent event) {
        Utils.callPhone(aty, event.getPhone());
    }

    /**
     * Has no MAIN thread mode, so it runs on the posting thread and closes the screen.
     */
    @Subscribe
    public void onEvent(SubstituteEvent event) {
        finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(GoToTraineeDetailEvent event) {
        TraineeDetailActivity2.startActivity(aty,
                event.getLightTraineeWithReservation().getId(),
                event.getLightTraineeWithReservation().getName());
    }

    /**
     * Reloads through the coalescing loader, so repeated sign events add at most one extra
     * request.
     */
    @Subscribe
    public void onEvent(ReservationSignSuccessEvent event) {
        getCourseInstanceInfo();
    }

    /**
     * Updates the light locally without reloading and marks the screen to broadcast a refresh when
     * it closes.
     */
    @Subscribe
    public void onEvent(TraineeSignSuccessEvent event) {
        isNeedRefresh = true;
        courseReservationLight.setStatus(CourseReservationStatus.Completed.value());
        courseReservationLight.setStatusStr(CourseReservationStatus.Completed.toString());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(TraineeSignEvent event) {
        isTraineeRefresh = true;
        ScheduleGroupReservationSignActivity2.getNewInstance(aty, courseReservationLight.getCourseInstanceId());
        aty.overridePendingTransition(R.anim.push_up_in, R.anim.push_up_out);
    }

    /**
     * Updates the header from an edit. This screen also posts this event itself after adding
     * trainees, so it receives its own post.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(GroupCourseEditEvent event) {
        courseReservationLight.setRemindType(event.getReservationRequest().getRemindType());
        courseReservationLight.setRemindIdentity(event.getReservationRequest().getRemindIdentity());
        courseReservationLight.setComment(event.getReservationRequest().getRemark());
        // Expects a timestamp shaped like "yyyy-MM-dd HH:mm...": characters 0 to 9 give the date
        // and 11 to 15 the time, so shorter strings throw StringIndexOutOfBoundsException.
        courseReservationLight.setDate(event.getReservationRequest().getHavingClassTs().substring(0, 10));
        courseReservationLight.setStartTime(event.getReservationRequest().getHavingClassTs().substring(11, 16));
        initUI();
    }

    /**
     * Mirrors a checkbox change into the adapter row and the id list, then redraws the count.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SelectTraineeCompletedEvent event) {
        adapter.getData().get(event.getPos()).setSelected(event.isSelected);
        if (event.isSelected()) {
            selectReserveIds.add(event.getLightTraineeWithReservation().getReserveId());
        } else {
            // remove takes the id as an object, so it removes by value rather than by index.
            selectReserveIds.remove(event.getLightTraineeWithReservation().getReserveId());
        }
        adapter.notifyDataSetChanged();
        setSelectTraineeNum();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(DeletePrivateGroupCourseTraineeEvent event) {
        // The last remaining trainee cannot be removed; the dialog only redraws the list.
        // Otherwise removal happens after confirmation.
        if (adapter.getData().size() == 1) {
            UIHelper.create().getHintDialog(aty, "这是唯一的预约会员不能取消该会员的课程预约", new CallBack() {
                @Override
                public void finish(String con) {
                    super.finish(con);
                    adapter.notifyDataSetChanged();
                }
            });
        } else {
            UIHelper.create().getHintDialog(aty, "确认要取消该会员的本次预约吗？", new CallBack() {
                @Override
                public void finish(String con) {
                    super.finish(con);
                    deleteTrainee(event.getLightTraineeWithReservation().getId(), event.getPos());
                }
            });
        }
    }

    @Subscribe
    public void onEvent(GroupTraineeSelectEvent event) {
        // Returns early while an edit screen is in the activity stack.
        if (KJActivityStack.create().findActivity(ScheduleGroupClassEditActivity.class) != null) {
            return;
        }
        // A null selection keeps the previous trainee lists but still submits.
        if (event.getTraineeWithCourses() != null) {
            reservationRequest.getTrainees().clear();
            reservationRequest.getTraineeIds().clear();
            for (PrivateCourseGroupMember trainee : event.getTraineeWithCourses()) {
                reservationRequest.getTraineeIds().add(trainee.getTraineeId());
                reservationRequest.getTrainees().add(trainee);
            }
        }
        editPrivateGroupCourse(false);
    }

    /**
     * Submits the add-trainee request with the given booking flag, shows progress, and on success
     * notifies listeners and reloads the reservations.
     */
    public void editPrivateGroupCourse(boolean bookingBeforeAllowed) {
        // Cancels all pending KJHttp requests before submitting.
        KJHttp.getInstance(null).cancelAll();
        showProgressDialog();
        GroupClassRequest.getInstance().addPrivateGroupCourse(aty, reservationRequest, bookingBeforeAllowed, new HttpCallBack() {
            @Override
            public void onFailure(int errorNo, String strMsg) {
                super.onFailure(errorNo, strMsg);
                dialogDismiss();
                ViewInject.toast(strMsg);
            }

            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
                // Skips the toast, dialog dismissal, event and reload when the screen is already
                // closing.
                if (isFinishing()) {
                    return;
                }
                ViewInject.toast("添加成功");
                dialogDismiss();
                // Broadcasts the request so listeners, including this screen, update their copy of
                // the course.
                EventBus.getDefault().post(new GroupCourseEditEvent(reservationRequest));
                getCourseInstanceInfo();
            }
        });
    }
}
