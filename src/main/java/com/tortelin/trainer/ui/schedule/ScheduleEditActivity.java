/*
 * Screen that creates, edits or copies one course reservation, holding the draft in
 * courseReservationLight from launch until the server returns the saved record. initData builds
 * the draft from the launch extras, and the trainee, course, room and ground picker screens send
 * their choices back as EventBus events, whose handlers update the draft and redraw it through
 * initUI. For month-card courses, getCurrentPeriod fetches the current period quota, and setRemind
 * uses it to enable or disable saving. The save button sends an update, a repeating (loop) or a
 * single reservation request through ServerApiManager, all of which share one callBack that
 * handles conflicts, retries and success. Matching system calendar reminders are added, updated or
 * deleted through CalendarUtils around each save.
 */
package com.tortelin.trainer.ui.schedule;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tortelin.trainer.R;
import com.tortelin.trainer.adapter.schedule.AthleticGroundConflictAdapter;
import com.tortelin.trainer.adapter.schedule.ScheduleRepeatItemAdapter;
import com.tortelin.trainer.base.AppContext;
import com.tortelin.trainer.base.Constants;
import com.tortelin.trainer.domain.LightTrainee;
import com.tortelin.trainer.domain.MembershipCardCoursePeriod;
import com.tortelin.trainer.domain.PrivateCourseDeposit;
import com.tortelin.trainer.domain.athleticGround.AthleticGroundLockConflictDetail;
import com.tortelin.trainer.domain.athleticGround.AthleticGroundSelection;
import com.tortelin.trainer.domain.course.CourseReservationLight;
import com.tortelin.trainer.enums.AdvanceMin;
import com.tortelin.trainer.enums.CardType;
import com.tortelin.trainer.enums.MemberType;
import com.tortelin.trainer.event.CourseReservationRefreshEvent;
import com.tortelin.trainer.event.CourseSelectEvent;
import com.tortelin.trainer.event.SelectAthleticGroundEvent;
import com.tortelin.trainer.event.SelectRoomEvent;
import com.tortelin.trainer.event.SwitchEvent;
import com.tortelin.trainer.event.TraineeSelectEvent;
import com.tortelin.trainer.frame.BaseActivity;
import com.tortelin.trainer.frame.KJHttp;
import com.tortelin.trainer.frame.http.HttpCallBack;
import com.tortelin.trainer.frame.ui.BindView;
import com.tortelin.trainer.frame.ui.KJActivityStack;
import com.tortelin.trainer.frame.ui.ViewInject;
import com.tortelin.trainer.frame.utils.DateUtils;
import com.tortelin.trainer.frame.utils.DensityUtils;
import com.tortelin.trainer.frame.utils.JsonUtils;
import com.tortelin.trainer.frame.utils.StringUtils;
import com.tortelin.trainer.manager.ServerApiManager;
import com.tortelin.trainer.manager.UserInfoManager;
import com.tortelin.trainer.service.CallBack;
import com.tortelin.trainer.ui.ChooseProposedMemberActivity;
import com.tortelin.trainer.ui.ChooseTraineeActivity;
import com.tortelin.trainer.ui.fragment.trainee.TraineeFragment2;
import com.tortelin.trainer.ui.schedule.chooseCourse.ScheduleCourseListForDepositActivity;
import com.tortelin.trainer.ui.trainee.privateClass.v2.CourseHistoryListActivity;
import com.tortelin.trainer.utils.CalendarUtils;
import com.tortelin.trainer.utils.DateTimePickDialogUtil2;
import com.tortelin.trainer.utils.GridSpaceItemDecoration;
import com.tortelin.trainer.utils.NoDoubleClickUtils;
import com.tortelin.trainer.utils.PreferUtils;
import com.tortelin.trainer.utils.UIHelper;
import com.tortelin.trainer.utils.Utils;
import com.tortelin.trainer.widget.ImageTextView;
import com.tortelin.trainer.widget.TitleBar;
import com.github.tibolte.agendacalendarview.models.DayItem;
import com.google.gson.reflect.TypeToken;
import com.kyleduo.switchbutton.SwitchButton;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ScheduleEditActivity extends BaseActivity {
    @BindView(id = R.id.tv_center_name)
    private TextView tv_center_name;
    @BindView(id = R.id.tv_time)
    private TextView tv_time;
    @BindView(id = R.id.tv_advance_min)
    private TextView tv_advance_min;
    @BindView(id = R.id.tv_room)
    private TextView tv_room;
    @BindView(id = R.id.tv_course)
    private TextView tv_course;
    @BindView(id = R.id.tv_trainee)
    private TextView tv_trainee;
    @BindView(id = R.id.tv_hint)
    private TextView tv_hint;
    @BindView(id = R.id.tv_training_remind_num)
    private TextView tv_training_remind_num;
    @BindView(id = R.id.tv_end_date)
    public TextView tv_end_date;
    @BindView(id = R.id.iv_arrow_course)
    private ImageView iv_arrow_course;
    @BindView(id = R.id.iv_arrow_trainee)
    private ImageView iv_arrow_trainee;
    @BindView(id = R.id.iv_training_remind_num_arrow)
    private ImageView iv_training_remind_num_arrow;
    @BindView(click = true, id = R.id.rl_advance_min)
    private RelativeLayout rl_advance_min;
    @BindView(click = true, id = R.id.rl_time)
    private RelativeLayout rl_time;
    @BindView(click = true, id = R.id.rl_room)
    private RelativeLayout rl_room;
    @BindView(click = true, id = R.id.rl_trainee)
    private RelativeLayout rl_trainee;
    @BindView(click = true, id = R.id.rl_course)
    private RelativeLayout rl_course;
    @BindView(click = true, id = R.id.rl_end_date)
    public RelativeLayout rl_end_date;
    @BindView(click = true, id = R.id.rl_training_remind_num)
    private RelativeLayout rl_training_remind_num;
    @BindView(id = R.id.titleBar)
    private TitleBar titlebar;
    @BindView(id = R.id.edt_comment)
    private EditText edt_comment;
    @BindView(id = R.id.sb_loop)
    private SwitchButton sb_loop;
    /**
     * Draft reservation that every click handler and event subscriber reads and writes; it stays
     * null only when the activity starts without extras, a case initUI handles by disabling save.
     */
    private CourseReservationLight courseReservationLight;
    @BindView(id = R.id.riv_head)
    private ImageTextView riv_head;
    private String title;
    private boolean isFreelyGivenByTrainer = true;
    /**
     * Quota of the current card period, fetched only for month-card courses; null otherwise, and
     * setRemind hides the quota row when it is null.
     */
    MembershipCardCoursePeriod cardCoursePeriod;
    private String startTime;
    private String traineePhoto;
    /**
     * 0: 编辑预约  1:新建预约
     */
    private int type = 0;
    private String date = null;
    @BindView(click = true, id = R.id.btn_save)
    private Button btn_save;
    @BindView(id = R.id.rv_week)
    public RecyclerView rv_week;
    ScheduleRepeatItemAdapter mWeekAdapter;
    /**
     * Deposit that came with the last course selection, or null when the course was chosen without
     * one; it is handed to the period history screen.
     */
    PrivateCourseDeposit privateCourseDeposit;
    @BindView(id = R.id.ll_trainee)
    private LinearLayout ll_trainee;
    @BindView(id = R.id.ll_loop)
    private LinearLayout ll_loop;
    /**
     * Trainee handed in by the launcher; a non-empty traineeName also locks the trainee row
     * against changes.
     */
    private Long traineeId;
    private String traineeName;
    private boolean isNotification = true;          //默认有提醒
    /**
     * Calendar entry id added by the previous save attempt on the new or copy path, kept so a
     * retried save can delete it before adding another; null when notifications are off.
     */
    private String addedRemindIdentity;
    /**
     * Values of the "type" extra.
     */
    public static final int Edit = 0, New = 1, Copy = 2;
    /**
     * Trainee picked on the chooser screen, saved as the most recent trainee once the reservation
     * succeeds.
     */
    private LightTrainee lightTrainee;
    private static final String ATHLETIC_GROUND_CONFLICT_TOAST = "场地时间冲突，请重新选择场地";
    /**
     * Matched exactly against server messages: onFailure returns silently on it, and
     * onBusinessFailure reacts to it when the business code is 1.
     */
    private static final String ATHLETIC_GROUND_CONFLICT_MESSAGE = "开放场地预约时间冲突";
    // 会员或准会员
    public int isProposed = MemberType.Member.value();
    private boolean isMember = false;
    /**
     * When the launcher passes a trainer phone, it and centerId are copied into AppContext
     * globals, which onDestroy clears; a non-empty phone also makes a successful new booking open
     * the assistant app's detail screen.
     */
    private String trainerPhone = "";
    private long centerId = 0;

    /**
     * Chooses the room picker mode: 3 for training courses, 2 otherwise.
     */
    boolean isTrainingCourse = false;
    /**
     * Starts as times card; only the month-card value makes getCurrentPeriod contact the server.
     */
    int cardType = CardType.TimesCard.value();

    /**
     * Launches a new reservation for a calendar day; with no day it uses the current time, and
     * initData later moves past dates to today.
     */
    public static void startActivity(Activity activity, DayItem day, int type, boolean isMember) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("isMember", isMember);
        bundle.putInt("type", type);
        if (day != null) {
            bundle.putString("date", DateUtils.getTimeStr(day.getDate()));
        } else {
            bundle.putString("date", DateUtils.getNowTime());
        }
        ((BaseActivity) activity).showActivity(activity, ScheduleEditActivity.class, bundle);
    }

    /**
     * weekDate is cut by initData at fixed positions, date from characters 0 to 10 and HH:mm from
     * 11 to 16, so it must follow the "yyyy-MM-dd HH:mm" layout.
     */
    public static void startActivity(Activity activity, String weekDate, int type, boolean isMember) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("isMember", isMember);
        bundle.putInt("type", type);
        bundle.putString("weekDate", weekDate);
        ((BaseActivity) activity).showActivity(activity, ScheduleEditActivity.class, bundle);
    }

    /**
     * Members are set to null on the caller's own object before it is parcelled. No "isMember"
     * extra is put, so initData falls back to the generic title.
     */
    public static void startActivity(Activity activity, CourseReservationLight courseReservationLight, int type) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        courseReservationLight.setMembers(null);
        bundle.putParcelable("CourseReservationLight", courseReservationLight);
        ((BaseActivity) activity).showActivity(activity, ScheduleEditActivity.class, bundle);
    }

    @Override
    public void initData() {
        super.initData();
        // Registers for the selection events below; onDestroy unregisters the same object.
        EventBus.getDefault().register(aty);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            isMember = bundle.getBoolean("isMember");
            trainerPhone = bundle.getString("trainerPhone");
            centerId = bundle.getLong("centerId");
            // A launch from the assistant app carries a trainer phone, which is made global so
            // that later requests can act for that trainer and center.
            if (!TextUtils.isEmpty(trainerPhone)) {
                AppContext.coachPadTrainerPhone = trainerPhone;
                AppContext.coachPadTrainerCenterId = centerId;
            }
            // The title depends on whether "isMember" was passed at all, then on member versus
            // proposed member, then on the stored identity (0 gets the private-course wording, any
            // other value the training wording).
            if (bundle.containsKey("isMember")) {
                if (isMember) {
                    title = PreferUtils.getIdentify(AppContext.mCtx) == 0 ? "私教预约" : "培训预约";
                } else {
                    title = PreferUtils.getIdentify(AppContext.mCtx) == 0 ? "准私教预约" : "准培训预约";
                }
            } else {
                title = "预约";
            }
            type = bundle.getInt("type");
            // Edit and Copy require a parcelled reservation; without it the next line throws. The
            // date and course kind are taken from it.
            if (type == Edit || type == Copy) {
                courseReservationLight = bundle.getParcelable("CourseReservationLight");
                isTrainingCourse = courseReservationLight.isTrainingCourse();
                date = courseReservationLight.getDate();
            } else {
                date = bundle.getString("date");
                startTime = bundle.getString("startTime");
                traineeId = bundle.getLong("traineeId");
                traineeName = bundle.getString("traineeName", "");
                traineePhoto = bundle.getString("traineePhoto", "");
                cardType = bundle.getInt("cardType", cardType);
                /** 周视图截取时间段**/
                if (!TextUtils.isEmpty(bundle.getString("weekDate"))) {
                    date = bundle.getString("weekDate");
                    if (DateUtils.compareDateWithNow(date.substring(0, 10), "yyyy-MM-dd") < 0) {
                        //说明是过日子的时间，日期传当日数据，时间传截取时间
                        date = DateUtils.getNowTime("yyyy-MM-dd") + " " + date.substring(11, 16);
                    }
                    courseReservationLight = new CourseReservationLight("", "", date.substring(0, 10), date.substring(11, 16));
                } else {
                    // Day launch: a past date is moved to today, and a missing start time becomes
                    // the current HH:mm.
                    if (DateUtils.compareDateWithNow(date, "yyyy-MM-dd") < 0) {
                        date = DateUtils.getNowTime("yyyy-MM-dd");
                    }
                    courseReservationLight = new CourseReservationLight("", "", date, TextUtils.isEmpty(startTime) ? DateUtils.getNowTime("HH:mm") : startTime);
                }
                courseReservationLight.setTraineePhoto(traineePhoto);
                // No course is known yet, so the end time uses the 30 fallback until a course with
                // a duration is chosen.
                syncReservationEndTime();
                // A preset trainee also brings course, deposit and, only when positive, master
                // trainee id; the trainee arrow is hidden because the row refuses changes, and the
                // period quota is loaded at once.
                if (!StringUtils.isEmpty(traineeName)) {
                    // 进入时已带有会员数据
                    courseReservationLight.setTraineeName(traineeName);
                    courseReservationLight.setTraineeId(traineeId);
                    courseReservationLight.setCourseId(bundle.getLong("courseId"));
                    courseReservationLight.setCourseName(bundle.getString("courseName"));
                    courseReservationLight.setDepositId(bundle.getLong("depositId"));
                    if (bundle.containsKey("masterTraineeId") && bundle.getLong("masterTraineeId") > 0) {
                        courseReservationLight.setMasterTraineeId(bundle.getLong("masterTraineeId"));
                    }
                    iv_arrow_trainee.setVisibility(View.INVISIBLE);
                    getCurrentPeriod();
                }
            }
        }
        // Seven columns, one cell per weekday; the save path turns the position of each selected
        // cell into a weekday number starting at 1.
        mWeekAdapter = new ScheduleRepeatItemAdapter(ScheduleRepeatItemAdapter.initData());
        rv_week.setLayoutManager(new GridLayoutManager(this, 7));
        rv_week.addItemDecoration(new GridSpaceItemDecoration(DensityUtils.dip2px(aty, 5), DensityUtils.dip2px(aty, 5)));
        rv_week.setAdapter(mWeekAdapter);
        // Turning repeat off clears end date, plan, repeat list and weekdays, so stale loop data
        // is never sent with a single booking.
        sb_loop.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                rv_week.setVisibility(isChecked ? View.VISIBLE : View.GONE);
                rl_end_date.setVisibility(isChecked ? View.VISIBLE : View.GONE);
                if (!isChecked) {
                    clearLoopReservationState();
                }
            }
        });
        // The listener fires only on changes, so the week grid and end-date row are hidden here to
        // match the switch's starting state.
        rv_week.setVisibility(View.GONE);
        rl_end_date.setVisibility(View.GONE);
        // In Edit mode the course and trainee rows reject clicks, so their arrows and the repeat
        // section are hidden. Other modes need the trainer's permission to add agenda items;
        // without it the screen closes before the account check.
        if (type == Edit) {
            iv_arrow_course.setVisibility(View.INVISIBLE);
            iv_arrow_trainee.setVisibility(View.INVISIBLE);
            ll_loop.setVisibility(View.GONE);
        } else {
            if (!UserInfoManager.getInstance().getTrainer().getEnableTrainerAddAgendaForApp()) {
                ViewInject.toast("无法操作！场馆已限制添加课程和其他日程");
                finish();
                return;
            }
        }
        Utils.checkAccount();
    }

    @Override
    public void initWidget() {
        super.initWidget();
        Utils.setWhiteTheme(aty);
        titlebar.setMode(TitleBar.TitleBarMode.LEFT_BUTTON);
        // Uses the title computed in initData, so that method must run before this one.
        titlebar.setTitle(title);
        titlebar.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        titlebar.setWhiteTheme();
        // First render of the draft built in initData.
        initUI();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(aty);
        // The trainer globals are cleared only when no other instance of this screen is left on
        // the stack and the app is not logging out, so a stacked instance keeps acting for the
        // same trainer.
        if (KJActivityStack.create().findActivity(ScheduleEditActivity.class) == null && !AppContext.isLogout) {
            AppContext.coachPadTrainerPhone = "";
            AppContext.coachPadTrainerCenterId = 0L;
        }
    }


    @Subscribe
    public void onEvent(CourseSelectEvent event) {
        // Copies course id, name and duration and recomputes the end time from the new duration.
        courseReservationLight.setCourseId(event.getPrivateCourseInfo().getCourseId());
        courseReservationLight.setCourseName(event.getPrivateCourseInfo().getCourseName());
        courseReservationLight.setDuration(event.getPrivateCourseInfo().getDuration());
        syncReservationEndTime();
        // With a deposit, the deposit id and its share trainee are used; without one, the deposit
        // id is cleared and the share trainee comes from the course itself.
        if (event.getPrivateCourseDeposit() != null) {
            courseReservationLight.setDepositId(event.getPrivateCourseDeposit().getDepositId());
            courseReservationLight.setMasterTraineeId(event.getPrivateCourseDeposit().getShareTraineeId());
        } else {
            courseReservationLight.setDepositId(null);
            courseReservationLight.setMasterTraineeId(event.getPrivateCourseInfo().getShareTraineeId());
        }
        privateCourseDeposit = event.getPrivateCourseDeposit();
        isFreelyGivenByTrainer = event.getPrivateCourseInfo().getFreelyGivenByTrainer();
        isTrainingCourse = event.getPrivateCourseInfo().getTrainingCourse();
        cardType = event.getPrivateCourseInfo().getCardType();
        // Redraw first, then reload the quota, because the new card type decides whether a period
        // is fetched at all.
        initUI();
        getCurrentPeriod();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void setRootView() {
        setContentView(R.layout.activity_schedule_edit);
    }

    @Override
    public void widgetClick(View view) {
        super.widgetClick(view);
        switch (view.getId()) {
            case R.id.rl_advance_min: {
                // The remind picker is built inside permissionCallBack, which is stored before
                // requestCalendar is called.
                permissionCallBack = new CallBack() {
                    @Override
                    public void finish(String remindType) {
                        super.finish(remindType);
                        // The picker works with 1-based positions and the remind type is stored
                        // 0-based, so the current type is passed +1 and the result is stored -1;
                        // choosing the third entry stores type 2 with label
                        // Constants.RemindType[2], and choosing the first entry (type 0) turns
                        // notifications off.
                        UIHelper.create().getStringPicker(aty, 1, courseReservationLight.getRemindType() + 1, Constants.RemindType, "", new CallBack() {
                            @Override
                            public void finish(String s) {
                                super.finish(s);
                                int value = Integer.parseInt(s);
                                isNotification = value - 1 != 0;
                                courseReservationLight.setRemindTypeStr(Constants.RemindType[Integer.parseInt(s) - 1]);
                                courseReservationLight.setRemindType(Integer.parseInt(s) - 1);
                                tv_advance_min.setText(courseReservationLight.getRemindTypeStr());
                            }
                        });
                    }
                };
                requestCalendar();
                break;
            }
            case R.id.rl_time:
                if (courseReservationLight == null) return;
                // The picker opens at the draft's current date and start time.
                new DateTimePickDialogUtil2(aty, DateUtils.date2Calendar(DateUtils.parse(courseReservationLight.getDate() + " " + courseReservationLight.getStartTime(), "yyyy-MM-dd HH:mm"))).dateTimePicKDialog(new CallBack() {
                    @Override
                    public void finish(String s, String s1) {
                        super.finish(s, s1);
                        // A past date and time is rejected before anything changes; an accepted
                        // one updates the end time and reloads the quota, since the period depends
                        // on the date.
                        if (DateUtils.compareDateWithNow(s + " " + s1, "yyyy-MM-dd HH:mm") == -1) {
                            ViewInject.toast("请选择当前之后的时间");
                            return;
                        }
                        tv_time.setText(s + " " + s1);
                        courseReservationLight.setDate(s);
                        courseReservationLight.setStartTime(s1);
                        syncReservationEndTime();
                        getCurrentPeriod();
                    }
                });
                break;
            case R.id.rl_room:
                // A room can be picked only after a course, because the room screen receives the
                // whole draft.
                if (courseReservationLight.getCourseId() == null) {
                    ViewInject.toastError("请先选择课程");
                    return;
                }
                // Writes the chosen weekdays into the draft, or clears loop data when repeat is
                // off, so the room screen sees the real schedule.
                syncLoopStateBeforeSelectRoom();
                SelectRoomActivity.getNewInstance(aty, isTrainingCourse ? 3 : 2, this.courseReservationLight);
                break;
            case R.id.rl_end_date: {
                // The dialog opens at the chosen end date, or at the start date when none is set
                // yet, and also receives the start date as a timestamp.
                String date = courseReservationLight.getEndDate();
                if (TextUtils.isEmpty(date)) {
                    date = courseReservationLight.getDate();
                }
                ViewInject.create().getDateDialog(aty, date, "", DateUtils.str2Timestamp(courseReservationLight.getDate(), "yyyy-MM-dd"), new CallBack() {
                    @Override
                    public void finish(String date) {
                        super.finish(date);
                        // The dialog's slashes become hyphens so the date matches the "yyyy-MM-dd"
                        // format used for comparison on save.
                        date = date.replace("/", "-");
                        courseReservationLight.setEndDate(date);
                        tv_end_date.setText(courseReservationLight.getEndDate() + " " + DateUtils.getWeek(DateUtils.getWeek(courseReservationLight.getEndDate(), "yyyy-MM-dd")));
                    }
                });
            }
            break;
            case R.id.btn_save:
                if (courseReservationLight == null) return;
                // Re-checks that the start is still in the future, since time may have passed
                // since it was picked.
                if (DateUtils.compareDateWithNow(courseReservationLight.getDate() + " " + courseReservationLight.getStartTime(), "yyyy-MM-dd HH:mm") == -1) {
                    ViewInject.toast("请选择当前之后的时间");
                    return;
                }
                courseReservationLight.setComment(edt_comment.getText().toString());
                // Edit path: the calendar reminder is synced before the update request. An
                // existing reminder is updated, or deleted and its id cleared when notifications
                // were turned off; with no reminder, addNotify adds one only when notifications
                // are on.
                if (type == Edit) {
                    if (!StringUtils.isEmpty(courseReservationLight.getRemindIdentity())) {//修改提醒
                        if (isNotification) {
                            updateNotify();
                        } else {
                            deleteNotify();
                            courseReservationLight.setRemindIdentity("");
                        }
                    } else {
                        addNotify();
                    }
                    ServerApiManager.getInstance().updateReservation(aty, courseReservationLight, true, callBack);
                    return;
                }
                // The double-click guard applies only to new and copy saves; the Edit branch has
                // already returned.
                if (NoDoubleClickUtils.isDoubleClick()) return;
                if (sb_loop.isChecked()) {
                    // Weekdays are rebuilt from the grid: with cells 0 and 2 selected the list
                    // becomes [1, 3].
                    courseReservationLight.getWeekDays().clear();
                    for (int i = 0; i < mWeekAdapter.getData().size(); i++) {
                        if (mWeekAdapter.getData().get(i).isSelected()) {
                            courseReservationLight.getWeekDays().add(i + 1);
                        }
                    }
                    if (courseReservationLight.getWeekDays().size() == 0) {
                        ViewInject.toast("请选择循环星期");
                        return;
                    }
                    if (TextUtils.isEmpty(courseReservationLight.getEndDate())) {
                        ViewInject.toast("请选择循环结束日期");
                        return;
                    }
                    // Compare result 1 means the start date is later than the end date, which is
                    // rejected.
                    if (DateUtils.compareDate(courseReservationLight.getDate(), courseReservationLight.getEndDate(), "yyyy-MM-dd") == 1) {
                        ViewInject.toast("开始时间不得大于结束时间");
                        return;
                    }
                    replaceAddedNotify();
                    // Pending HTTP requests are cancelled before the booking request is sent.
                    KJHttp.getInstance(null).cancelAll();
                    ServerApiManager.getInstance().loopReservation(aty, courseReservationLight, true, callBack);
                } else {
                    // A single booking clears loop fields that might remain from a switch that was
                    // turned on and then left unused.
                    clearLoopReservationState();
                    KJHttp.getInstance(null).cancelAll();
                    replaceAddedNotify();
                    ServerApiManager.getInstance().newReservationUrl(aty, courseReservationLight, true, callBack);
                }
                break;
            case R.id.rl_trainee:
                // Trainee cannot change in Edit mode or when the launcher preset one; otherwise
                // members and proposed members use different chooser screens.
                if (type == Edit) return;
                if (!StringUtils.isEmpty(traineeName)) {
                    ViewInject.toastError("不可以修改会员");
                    return;
                }
                if (isMember) {
                    ChooseTraineeActivity.startActivity(aty, TraineeFragment2.ChooseUser);
                } else {
                    ChooseProposedMemberActivity.startActivity(aty, TraineeFragment2.ChooseUser);
                }
                break;
            case R.id.rl_course:
                if (type == Edit) return;
                // Courses are listed per trainee, so a trainee id is required first.
                if (courseReservationLight == null || courseReservationLight.getTraineeId() == null) {
                    ViewInject.toastError("请先选择会员");
                    return;
                }
                ScheduleCourseListForDepositActivity.startActivity(aty, courseReservationLight.getTraineeId());
                break;
            case R.id.rl_training_remind_num: {
                // The row is enabled by setRemind only when a period is present, and that period's
                // index selects which history to show.
                CourseHistoryListActivity.getNewInstance(aty, cardCoursePeriod.getIndex(), privateCourseDeposit,courseReservationLight.getCourseName());
            }
            break;
        }
    }

    private void getCurrentPeriod() {
        // A call that comes too soon after the previous one is dropped by the double-click guard,
        // so the quota is not reloaded for it.
        if (NoDoubleClickUtils.isDoubleClick()) return;
        if (TextUtils.isEmpty(courseReservationLight.getDate())) return;

        // Only month cards have periods; for other cards any old period is dropped and setRemind
        // hides the row and re-enables save.
        if (cardType != CardType.MonthCard.value()) {
            cardCoursePeriod = null;
            setRemind();
            return;
        }
        // A month card without a deposit id leaves the UI as it is, with no request.
        if (courseReservationLight.getDepositId() == null) {
            return;
        }
        // Save stays disabled until the quota answer arrives; on failures other than the
        // out-of-period message it stays disabled, with a toast.
        btn_save.setEnabled(false);
        ServerApiManager.getInstance().getCurrentPeriod(aty,
                courseReservationLight.getDepositId(), courseReservationLight.getDate(), new HttpCallBack() {
                    @Override
                    public void onFailure(int errorNo, String strMsg) {
                        super.onFailure(errorNo, strMsg);
                        // The out-of-period message keeps save greyed and shows the row as plain
                        // text without arrow or click.
                        if ("所选时间不在有效周期内".equals(strMsg)) {
                            tv_training_remind_num.setText("*所选时间不在有效周期内");
                            btn_save.setEnabled(false);
                            btn_save.setBackgroundResource(R.drawable.shape_grey_3);
                            iv_training_remind_num_arrow.setVisibility(View.GONE);
                            rl_training_remind_num.setVisibility(View.VISIBLE);
                            rl_training_remind_num.setEnabled(false);
                        } else {
                            ViewInject.toastError(strMsg);
                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }

                    @Override
                    public void onSuccess(String t) {
                        super.onSuccess(t);
                        // A response that arrives after the screen started finishing is ignored.
                        if (isFinishing()) return;
                        cardCoursePeriod = JsonUtils.object(t, MembershipCardCoursePeriod.class);
                        setRemind();
                    }
                });
    }

    private void setRemind() {
        // Save starts enabled; the checks below may disable it again.
        btn_save.setEnabled(true);
        btn_save.setBackgroundResource(R.drawable.shape_green);
        if (cardCoursePeriod != null) {
            iv_training_remind_num_arrow.setVisibility(View.VISIBLE);
            rl_training_remind_num.setVisibility(View.VISIBLE);
            rl_training_remind_num.setEnabled(true);
            // Shows period index, remaining and total, e.g. period 2 with 3 of 8 left shows
            // "...2...3/8".
            tv_training_remind_num.setText("*第" + cardCoursePeriod.getIndex() + "周期剩余可约课时：" + cardCoursePeriod.getRemindPeriod() + "/" + cardCoursePeriod.getPeriodTotal());
            // A period whose reserved count has reached the total blocks saving, while the row
            // stays clickable to show its history.
            if (cardCoursePeriod.getPeriodReserved() >= cardCoursePeriod.getPeriodTotal()) {
                btn_save.setEnabled(false);
                btn_save.setBackgroundResource(R.drawable.shape_grey_3);
                iv_training_remind_num_arrow.setVisibility(View.VISIBLE);
                rl_training_remind_num.setEnabled(true);
            }
            // When the remaining count equals the total, the history row gets no arrow and no
            // click.
            if (cardCoursePeriod.getRemindPeriod().equals(cardCoursePeriod.getPeriodTotal())) {
                iv_training_remind_num_arrow.setVisibility(View.GONE);
                rl_training_remind_num.setEnabled(false);
            }
        } else {
            rl_training_remind_num.setVisibility(View.GONE);
        }
    }

    /**
     * Shared by update, loop and single-booking requests, including their retries, so every
     * outcome is handled in one place.
     */
    HttpCallBack callBack = new HttpCallBack() {
        @Override
        public void onFailure(int errorNo, String strMsg) {
            super.onFailure(errorNo, strMsg);
            if (!isFinishing()) {
                // The ground-lock conflict message is left to onBusinessFailure, which matches the
                // same text.
                if (ATHLETIC_GROUND_CONFLICT_MESSAGE.equals(strMsg)) {
                    return;
                } else if (strMsg.contains("场地")) {
                    UIHelper.create().getHintDialog(aty, strMsg, "确认", "查看", new CallBack() {
                        @Override
                        public void finish(String s) {
                            super.finish(s);
                        }

                        @Override
                        public void finish(int i) {
                            super.finish(i);
                            openConflictSchedulePage();
                        }
                    });
                } else if (strMsg.contains("冲突")) {
                    UIHelper.create().getHintDialog(aty, strMsg,
                            getString(type == Edit ? R.string.time_conflict_confirm_hint2 : R.string.time_conflict_confirm_hint),
                            getString(R.string.time_conflict_cancel_hint), new CallBack() {
                                @Override
                                public void finish(String s) {
                                    super.finish(s);
                                    if (type == Edit) {
                                        ServerApiManager.getInstance().updateReservation(aty, courseReservationLight, false, callBack);
                                    } else {
                                        if (sb_loop.isChecked()) {
                                            ServerApiManager.getInstance().loopReservation(aty, courseReservationLight, false, callBack);
                                        } else {
                                            ServerApiManager.getInstance().newReservationUrl(aty, courseReservationLight, false, callBack);
                                        }
                                    }
                                }
                            });
                } else {
                    ViewInject.toast(strMsg);
                }
            }
        }

        @Override
        public void onBusinessFailure(int businessCode, String businessMessage, String data, String rawData) {
            super.onBusinessFailure(businessCode, businessMessage, data, rawData);
            // Reacts only to business code 1 with the exact ground-conflict text, and not after
            // the screen starts finishing.
            if (!isAthleticGroundConflict(businessCode, businessMessage) || isFinishing()) {
                return;
            }
            ViewInject.toast(ATHLETIC_GROUND_CONFLICT_TOAST);
            // Only repeating bookings get the per-occurrence detail dialog, which allows a
            // resubmit that ignores the lock conflict.
            if (sb_loop.isChecked()) {
                showAthleticGroundConflictDialog(parseAthleticGroundConflictDetails(data));
            }
        }

        @Override
        public void onSuccess(String t) {
            super.onSuccess(t);
            // The draft is replaced by the server's record, so the refresh event and any reminder
            // use the saved data, including its id.
            courseReservationLight = JsonUtils.object(t, CourseReservationLight.class);
            EventBus.getDefault().post(new CourseReservationRefreshEvent(courseReservationLight));//刷新预约

            if (type == Edit) {
                ViewInject.toast(getString(R.string.successful_edit));
            } else {
                ViewInject.toast(getString(R.string.successful_add));
                // For a booking made for a trainer phone, the assistant app's detail screen is
                // opened by class name with the new reservation id; if that fails, a dialog offers
                // the app download.
                if (!TextUtils.isEmpty(trainerPhone)) {
                    try {
                        Bundle bundle = new Bundle();
                        bundle.putLong("saasReservationId", courseReservationLight.getId());
                        startActivity(Utils.buildTrainerAssistantIntent("com.tortelin.trainer.assistant.ui.schedule.ScheduleDetailActivity", bundle));
                    } catch (Exception e) {
                        UIHelper.create().getDownloadTortelinTrainerAssistantDialog(aty, e);
                    }
                }
            }
            // For loop bookings a reminder is added from the server-returned reservation only when
            // it carries none yet.
            if (sb_loop.isChecked() && StringUtils.isEmpty(courseReservationLight.getRemindIdentity())) {//附加提醒
                addNotify();
            }
            // A detail screen still open behind this one would show old data, so it is closed too.
            if (ScheduleDetailActivity.instance != null)
                ScheduleDetailActivity.instance.finish();
            //存入最近一次预约的会员，保留isProposed
            if (lightTrainee != null) {
                try {
                    // Recent-trainee saving keeps the member or proposed flag; any exception here
                    // is ignored so it cannot stop finish.
                    Utils.saveRecentTrainee(aty, lightTrainee.getId(), lightTrainee.getName(),
                            lightTrainee.getPhoto(), lightTrainee.getNamePinyin(), lightTrainee.getPhone(),
                            lightTrainee.getFlag(), isProposed);
                } catch (Exception e) {
                }
            }
            finish();
        }
    };

    @Subscribe
    public void onEvent(TraineeSelectEvent event) {
        // A new trainee clears the course, because courses are listed per trainee.
        lightTrainee = event.getTrainee();        // 记录预约用户，
        courseReservationLight.setTraineeId(event.getTrainee().getId());
        courseReservationLight.setTraineeName(event.getTrainee().getName());
        courseReservationLight.setTraineePhoto(event.getTrainee().getPhoto());
        courseReservationLight.setCourseId(null);
        courseReservationLight.setCourseName(null);
        // 会员或准会员，预约成功后保存到最近
        isProposed = event.getIsProposed();
        isFreelyGivenByTrainer = true;
        cardCoursePeriod = null;
        // setRemind enables save, but initUI runs after it and greys save again while the course
        // name is empty.
        setRemind();
        initUI();
    }

    @Subscribe
    public void onEvent(SelectRoomEvent event) {
        if (event == null) {
            return;
        }
        // "No selection" clears both room and ground fields.
        if (event.isNoSelection()) {
            applyAthleticGroundSelection(AthleticGroundSelection.createNoSelection());
            return;
        }
        // Ground type 0 marks a room booking, so all ground fields are cleared and the
        // lock-conflict override is reset.
        courseReservationLight.setGroundType(0);
        courseReservationLight.setRoomId(event.getCenterClassRoom().getId());
        courseReservationLight.setRoom(event.getCenterClassRoom().getName());
        courseReservationLight.setGroundId(null);
        courseReservationLight.setGroundSiteId(null);
        courseReservationLight.setGroundName(null);
        courseReservationLight.setGroundSiteName(null);
        courseReservationLight.setIgnoreGroundLockConflict(Boolean.FALSE);
        // The room screen may also return a date and time; then the start, end time and shown time
        // follow it.
        if (!TextUtils.isEmpty(event.getDate())) {
            courseReservationLight.setDate(event.getDate());
            courseReservationLight.setStartTime(event.getTime());
            syncReservationEndTime();
            tv_time.setText(event.getDate() + " " + event.getTime());
        }
        initUI();
    }

    @Subscribe
    public void onEvent(SelectAthleticGroundEvent event) {
        if (event == null) {
            return;
        }
        applyAthleticGroundSelection(event.getSelection());
    }


    private void updateNotify() {
        // Only numeric ids are calendar entries; the entry's start and end are both the
        // reservation start, with the advance minutes of the remind type.
        if (Utils.isNumber(courseReservationLight.getRemindIdentity())) {
            CalendarUtils.UpdateCalendarEntry(aty,
                    Integer.parseInt(courseReservationLight.getRemindIdentity()), courseReservationLight.getCourseName(), courseReservationLight.getTraineeName() + " " + courseReservationLight.getCourseName(),
                    DateUtils.str2Calendar(courseReservationLight.getDate() + " " + courseReservationLight.getStartTime(), "yyyy-MM-dd HH:mm"), DateUtils.str2Calendar(courseReservationLight.getDate() + " " + courseReservationLight.getStartTime(), "yyyy-MM-dd HH:mm"),
                    AdvanceMin.valueOf(courseReservationLight.getRemindType()).advanceMin());
        }
    }

    private void addNotify() {
        // Nothing happens when notifications are off. The description is trainee name plus
        // comment, while updateNotify uses trainee name plus course name.
        if (isNotification) {
            boolean permission = CalendarUtils.hasCalendarPermission(aty);
            int eventId = CalendarUtils.addReminderInCalendar(aty,
                    courseReservationLight.getCourseName(), courseReservationLight.getTraineeName() + " " + courseReservationLight.getComment(),
                    DateUtils.str2Calendar(courseReservationLight.getDate() + " " + courseReservationLight.getStartTime(), "yyyy-MM-dd HH:mm"), DateUtils.str2Calendar(courseReservationLight.getDate() + " " + courseReservationLight.getStartTime(), "yyyy-MM-dd HH:mm"),
                    AdvanceMin.valueOf(courseReservationLight.getRemindType()).advanceMin());
            // A positive id means the entry was inserted; otherwise the id is cleared, and the
            // toast explains it only when calendar permission is missing.
            if (eventId > 0) {//提醒插入成功
                courseReservationLight.setRemindIdentity(String.valueOf(eventId));
            } else {
                courseReservationLight.setRemindIdentity("");
                if (!permission) {//无日历权限
                    ViewInject.toast("未授予日历权限，已保存预约，未添加到系统日历");
                }
            }
        }
    }

    /**
     * A retried save first removes the reminder its previous attempt added.
     */
    private void replaceAddedNotify() {
        // Example: a first save adds entry 57 and the server reports a conflict; the next save
        // deletes 57 before adding a new entry, so only one reminder remains.
        if (Utils.isNumber(addedRemindIdentity)) {
            CalendarUtils.deleteCalendarEntry(aty, Integer.parseInt(addedRemindIdentity));
            courseReservationLight.setRemindIdentity("");
        }
        addNotify();
        // Kept only when notifications are on, so a later retry does not delete an entry it did
        // not add.
        addedRemindIdentity = isNotification ? courseReservationLight.getRemindIdentity() : null;
    }

    private void deleteNotify() {
        if (Utils.isNumber(courseReservationLight.getRemindIdentity())) {
            CalendarUtils.deleteCalendarEntry(aty, Integer.parseInt(courseReservationLight.getRemindIdentity()));
        }
    }

    private void initUI() {
        // Without center info for the trainer nothing is drawn, including the save button state.
        if (UserInfoManager.getInstance().getTrainer().getOtherInfoInCenter() == null) return;
        tv_center_name.setText(UserInfoManager.getInstance().getTrainer().getOtherInfoInCenter().getCenterName());
        // The trainee row is shown only once the draft has a trainee name.
        ll_trainee.setVisibility(View.GONE);
        if (courseReservationLight != null) {
            // An existing calendar reminder forces notification on, unless the reminder is set to 不提醒.
            if (!StringUtils.isEmpty(courseReservationLight.getRemindIdentity()) && courseReservationLight.getRemindType() != 0)
                isNotification = true;
            tv_course.setText(courseReservationLight.getCourseName());
            if (!TextUtils.isEmpty(courseReservationLight.getTraineeName())) {
                ll_trainee.setVisibility(View.VISIBLE);
            }
            tv_trainee.setText(courseReservationLight.getTraineeName());
            riv_head.setImage(courseReservationLight.getTraineePhoto(), courseReservationLight.getTraineeName(), courseReservationLight.getTraineeId());
            // The comment is filled only while the field is empty, so text the user typed survives
            // later redraws.
            if (TextUtils.isEmpty(edt_comment.getText())) {
                edt_comment.setText(courseReservationLight.getComment());
            }
            tv_time.setText(courseReservationLight.getDate() + " " + Utils.getIntervalTime(courseReservationLight.getStartTime(), 5));
            tv_advance_min.setText(courseReservationLight.getRemindTypeStr());
            if (!TextUtils.isEmpty(courseReservationLight.getRoom())) {
                tv_room.setText(courseReservationLight.getRoom());
            }
            // Save is enabled only when the varargs check finds course name, trainee name and
            // start time all non-empty.
            if (StringUtils.isEmpty(courseReservationLight.getCourseName(), courseReservationLight.getTraineeName(), courseReservationLight.getStartTime())) {
                btn_save.setEnabled(false);
                btn_save.setBackgroundResource(R.drawable.shape_grey_3);
            } else {
                btn_save.setEnabled(true);
                btn_save.setBackgroundResource(R.drawable.shape_green);
            }
        } else {
            btn_save.setEnabled(false);
            btn_save.setBackgroundResource(R.drawable.shape_grey_3);
        }
        // The remind row is shown on every redraw that gets past the center check.
        rl_advance_min.setVisibility(View.VISIBLE);
    }

    // 切换场馆后，更新tv_center_name中显示的场馆名称
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SwitchEvent event) {
        // Runs on the main thread because it changes a view.
        tv_center_name.setText(UserInfoManager.getInstance().getTrainer().getOtherInfoInCenter().getCenterName());
    }

    private void applyAthleticGroundSelection(AthleticGroundSelection selection) {
        // A null or empty selection clears room and ground together and blanks the shown name.
        if (selection == null || selection.isNoSelection()) {
            courseReservationLight.setRoomId(null);
            courseReservationLight.setRoom(null);
            courseReservationLight.setGroundId(null);
            courseReservationLight.setGroundSiteId(null);
            courseReservationLight.setGroundName(null);
            courseReservationLight.setGroundSiteName(null);
            courseReservationLight.setIgnoreGroundLockConflict(Boolean.FALSE);
            tv_room.setText("");
            return;
        }
        // Ground type 1 marks a ground booking: room id is cleared, the room text holds the
        // display name, and the lock override starts off.
        courseReservationLight.setGroundType(1);
        courseReservationLight.setRoomId(null);
        courseReservationLight.setRoom(selection.getDisplayName());
        courseReservationLight.setGroundId(selection.getGroundId());
        courseReservationLight.setGroundSiteId(selection.getGroundSiteId());
        courseReservationLight.setGroundName(selection.getGroundName());
        courseReservationLight.setGroundSiteName(selection.getGroundSiteName());
        courseReservationLight.setIgnoreGroundLockConflict(Boolean.FALSE);
        tv_room.setText(selection.getDisplayName());
    }

    private boolean isAthleticGroundConflict(int code, String message) {
        return code == 1 && ATHLETIC_GROUND_CONFLICT_MESSAGE.equals(message);
    }

    private void openConflictSchedulePage() {
        if (courseReservationLight == null) {
            ViewInject.toast("暂无可查看的场地信息");
            return;
        }
        // A full ground plus site pair is preferred; only without one is the room schedule opened,
        // otherwise a toast says there is nothing to show.
        if (!TextUtils.isEmpty(courseReservationLight.getGroundId()) && !TextUtils.isEmpty(courseReservationLight.getGroundSiteId())) {
            OpenAthleticGroundUseInfoActivity.getNewInstance(aty,
                    courseReservationLight.getGroundId(),
                    courseReservationLight.getGroundName(),
                    courseReservationLight.getGroundSiteId(),
                    courseReservationLight.getGroundSiteName());
            return;
        }
        if (courseReservationLight.getRoomId() != null) {
            RoomScheduleDayListActivity.getNewInstance(aty, courseReservationLight.getRoomId().intValue());
            return;
        }
        ViewInject.toast("暂无可查看的场地信息");
    }

    private List<AthleticGroundLockConflictDetail> parseAthleticGroundConflictDetails(String data) {
        // Always returns a list, empty for missing or unparsable data, so the dialog adapter never
        // gets null.
        if (TextUtils.isEmpty(data)) {
            return new ArrayList<>();
        }
        List<AthleticGroundLockConflictDetail> details = JsonUtils.object(data, new TypeToken<List<AthleticGroundLockConflictDetail>>() {
        }.getType());
        return details == null ? new ArrayList<AthleticGroundLockConflictDetail>() : details;
    }

    private void syncLoopStateBeforeSelectRoom() {
        if (courseReservationLight == null) {
            return;
        }
        if (!sb_loop.isChecked()) {
            clearLoopReservationState();
            return;
        }
        // Same encoding as the save path: grid position plus one, e.g. positions 0 and 6 give [1,
        // 7].
        courseReservationLight.getWeekDays().clear();
        for (int i = 0; i < mWeekAdapter.getData().size(); i++) {
            if (mWeekAdapter.getData().get(i).isSelected()) {
                courseReservationLight.getWeekDays().add(i + 1);
            }
        }
    }

    private void syncReservationEndTime() {
        if (courseReservationLight == null || TextUtils.isEmpty(courseReservationLight.getStartTime())) {
            return;
        }
        // A null or non-positive course duration falls back to 30, which is added to the start
        // time to give the end time.
        int duration = courseReservationLight.getDuration() != null && courseReservationLight.getDuration() > 0
                ? courseReservationLight.getDuration()
                : 30;
        courseReservationLight.setEndTime(DateUtils.addTime(courseReservationLight.getStartTime(), duration));
    }


    /**
     * Resets the draft's loop fields, the shown end date and the grid selection; it does nothing
     * without a draft and skips the grid when there is no adapter.
     */
    private void clearLoopReservationState() {
        if (courseReservationLight == null) {
            return;
        }
        courseReservationLight.setEndDate(null);
        courseReservationLight.setPlanPerWeek(null);
        courseReservationLight.setRepeat(new ArrayList<>());
        courseReservationLight.getWeekDays().clear();
        tv_end_date.setText("");
        if (mWeekAdapter != null) {
            mWeekAdapter.reset();
        }
    }

    private void resubmitWithIgnoreGroundConflict() {
        // The override is set only around the one resubmit call and put back to false in finally,
        // so later saves do not keep it.
        courseReservationLight.setIgnoreGroundLockConflict(Boolean.TRUE);
        try {
            // Resubmits the same kind of request that failed, in the same order of checks as the
            // save button: Edit, then loop, then single.
            if (type == Edit) {
                ServerApiManager.getInstance().updateReservation(aty, courseReservationLight, true, callBack);
                return;
            }
            if (sb_loop.isChecked()) {
                ServerApiManager.getInstance().loopReservation(aty, courseReservationLight, true, callBack);
            } else {
                ServerApiManager.getInstance().newReservationUrl(aty, courseReservationLight, true, callBack);
            }
        } finally {
            courseReservationLight.setIgnoreGroundLockConflict(Boolean.FALSE);
        }
    }

    private void showAthleticGroundConflictDialog(List<AthleticGroundLockConflictDetail> details) {
        // A modal that cannot be cancelled by back or outside touch, listing each conflicting
        // lock.
        final Dialog dialog = new Dialog(aty, R.style.dialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_athletic_ground_conflict);
        RecyclerView rvConflict = dialog.findViewById(R.id.rv_conflict);
        View tvClose = dialog.findViewById(R.id.tv_close);
        TextView tvCancel = dialog.findViewById(R.id.tv_cancel);
        TextView tvConfirm = dialog.findViewById(R.id.tv_confirm);
        rvConflict.setLayoutManager(new LinearLayoutManager(aty));
        rvConflict.setAdapter(new AthleticGroundConflictAdapter(details));
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        View.OnClickListener dismissListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        };
        tvClose.setOnClickListener(dismissListener);
        tvCancel.setOnClickListener(dismissListener);
        // Confirm closes the dialog and resubmits with the ground-lock conflict ignored; close and
        // cancel only dismiss it.
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                resubmitWithIgnoreGroundConflict();
            }
        });
        dialog.show();
        // The width is set after show, when the window exists, so the dialog spans the screen
        // width.
        Window window = dialog.getWindow();
        if (window != null) {
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }
}
