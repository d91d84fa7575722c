/*
 * Lets a trainer create or edit a small-group class reservation. The static launchers pack a mode
 * and either a start time or an existing reservation into a Bundle, and initData unpacks it into
 * one PrivateGroupCourseReservationRequest. Course, room or ground, trainee and reminder pickers
 * report back through EventBus subscribers, which change that request and call initUI to redraw
 * every field from it. Saving checks course, trainees and time, then creates, updates or deletes a
 * system calendar reminder, and then submits the request through GroupClassRequest with the shared
 * callBack. The activity registers with EventBus in initData and unregisters in onDestroy, so the
 * subscribers only run while it exists.
 */
package com.tortelin.trainer.ui.schedule.group;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tortelin.trainer.R;
import com.tortelin.trainer.adapter.ImageForMemberAdapter;
import com.tortelin.trainer.base.Constants;
import com.tortelin.trainer.domain.athleticGround.AthleticGroundSelection;
import com.tortelin.trainer.domain.course.CourseReservationLight;
import com.tortelin.trainer.domain.privateGroupCourse.LightTraineeWithReservation;
import com.tortelin.trainer.domain.privateGroupCourse.PrivateCourseGroupMember;
import com.tortelin.trainer.domain.privateGroupCourse.PrivateGroupCourse;
import com.tortelin.trainer.domain.privateGroupCourse.PrivateGroupCourseReservationRequest;
import com.tortelin.trainer.enums.AdvanceMin;
import com.tortelin.trainer.event.AddMemberEvent;
import com.tortelin.trainer.event.CourseReservationRefreshEvent;
import com.tortelin.trainer.event.DeleteMemberEvent;
import com.tortelin.trainer.event.GroupCourseEditEvent;
import com.tortelin.trainer.event.GroupTraineeSelectEvent;
import com.tortelin.trainer.event.PrivateGroupCourseSelectEvent;
import com.tortelin.trainer.event.SelectAthleticGroundEvent;
import com.tortelin.trainer.event.SelectRoomEvent;
import com.tortelin.trainer.frame.BaseActivity;
import com.tortelin.trainer.frame.KJHttp;
import com.tortelin.trainer.frame.http.HttpCallBack;
import com.tortelin.trainer.frame.ui.BindView;
import com.tortelin.trainer.frame.ui.ViewInject;
import com.tortelin.trainer.frame.utils.DateUtils;
import com.tortelin.trainer.frame.utils.StringUtils;
import com.tortelin.trainer.http.GroupClassRequest;
import com.tortelin.trainer.manager.UserInfoManager;
import com.tortelin.trainer.service.CallBack;
import com.tortelin.trainer.ui.ChooseTraineeActivity;
import com.tortelin.trainer.ui.fragment.trainee.TraineeFragment2;
import com.tortelin.trainer.ui.schedule.SelectRoomActivity;
import com.tortelin.trainer.utils.CalendarUtils;
import com.tortelin.trainer.utils.DateTimePickDialogUtil2;
import com.tortelin.trainer.utils.UIHelper;
import com.tortelin.trainer.utils.Utils;
import com.tortelin.trainer.widget.TitleBar;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ScheduleGroupClassEditActivity extends BaseActivity {
    /**
     * Static copy of the time text shown in tv_time, refreshed in initUI, after the time picker
     * and after a room pick that carries a time; being static it is shared by every instance and
     * outlives this screen.
     */
    public static String dateTime = "";
    /**
     * Mode values for the type field; only Edit is ever tested in this class, so a Copy launch
     * takes the same path as New in initData, on save and when members change.
     */
    public final static int Edit = 0;
    public final static int New = 1;
    public final static int Copy = 2;
    /**
     * Exact server failure text for an open-ground booking conflict; both failure callbacks
     * compare against it with equals, so any other wording falls through to the generic handling.
     */
    private static final String ATHLETIC_GROUND_CONFLICT_MESSAGE = "开放场地预约时间冲突";
    private static final String ATHLETIC_GROUND_CONFLICT_TOAST = "场地时间冲突，请重新选择场地";
    @BindView(id = R.id.btn_save, click = true)
    private Button btn_save;
    @BindView(id = R.id.edt_comment)
    private EditText edt_comment;
    @BindView(id = R.id.tv_center_name)
    private TextView tv_center_name;
    @BindView(id = R.id.tv_hint)
    private TextView tv_hint;
    @BindView(id = R.id.tv_course)
    private TextView tv_course;
    @BindView(id = R.id.tv_time)
    private TextView tv_time;
    @BindView(id = R.id.tv_advance_min)
    private TextView tv_advance_min;
    @BindView(id = R.id.tv_member)
    private TextView tv_member;
    @BindView(id = R.id.tv_room)
    private TextView tv_room;
    @BindView(id = R.id.rl_course, click = true)
    private RelativeLayout rl_course;
    @BindView(id = R.id.rl_time, click = true)
    private RelativeLayout rl_time;
    @BindView(id = R.id.rl_advance_min, click = true)
    private RelativeLayout rl_advance_min;
    @BindView(id = R.id.rl_room, click = true)
    private RelativeLayout rl_room;
    @BindView(id = R.id.iv_arrow_course)
    private ImageView iv_arrow_course;
    @BindView(id = R.id.titleBar)
    private TitleBar titlebar;
    @BindView(id = R.id.rv_member)
    private RecyclerView rvMember;
    ImageForMemberAdapter imageForMemberAdapter;
    /**
     * Empty list given to the adapter during setup; initUI then swaps in the request's own trainee
     * list, which is what the grid shows afterwards.
     */
    private List<PrivateCourseGroupMember> traineeWithCourseList = new ArrayList<PrivateCourseGroupMember>();
    private int type = Edit;//编辑，新建
    private String date = null;
    /**
     * Whether saving should create or keep a calendar reminder; it starts true and only the
     * reminder picker can turn it false, by choosing its first entry.
     */
    private boolean isNotification = true;
    private String trainerPhone = "";
    private long centerId = 0;
    /**
     * The single model for the whole screen: launch extras, every picker event and the save button
     * all write into this instance, and on a successful edit the same object is posted in
     * GroupCourseEditEvent.
     */
    private PrivateGroupCourseReservationRequest reservationRequest = new PrivateGroupCourseReservationRequest();
    List<LightTraineeWithReservation> trainees;
    private CourseReservationLight courseReservationLight;
    /**
     * Static flag set when Add Member is tapped before any course is chosen; onDestroy resets it
     * to false.
     */
    public static boolean isNoCourse = false;
    /**
     * Picks the room picker mode: 3 for a training course, 2 otherwise.
     */
    boolean isTrainingCourse;
    /**
     * Start time of the reservation as loaded in Edit mode; save skips the past-time check while
     * the time still equals this, so a class that has already started can be re-saved.
     */
    String oldTime = "";
    List<PrivateGroupCourse> courses;
    /**
     * Shared result handler for every submission, including the resubmission from the conflict
     * dialog.
     */
    HttpCallBack callBack = new HttpCallBack() {
        @Override
        public void onBusinessFailure(int code, String result, String extData, String threadId) {
            super.onBusinessFailure(code, result, extData, threadId);
            // A code of 1 with the ground-conflict text tells the trainer to pick another ground;
            // the toast is skipped if the screen is already closing.
            if (isAthleticGroundConflict(code, result) && !isFinishing()) {
                ViewInject.toast(ATHLETIC_GROUND_CONFLICT_TOAST);
            }
        }

        @Override
        public void onFailure(int code, final String result) {
            super.onFailure(code, result);
            // The ground-conflict text also contains the substring tested below, so this early
            // return keeps it out of the confirm dialog and the generic toast.
            if (ATHLETIC_GROUND_CONFLICT_MESSAGE.equals(result)) {
                return;
            }
            if (result.contains("冲突") && !isFinishing()) {
                // Any other conflict asks for confirmation, with hint text that differs between
                // Edit and the other modes; confirming resubmits with isIgnoreLockTimeConflict set
                // to false.
                UIHelper.create().getHintDialog(aty, result, type == Edit ? getString(R.string.time_conflict_confirm_hint2) : getString(R.string.time_conflict_confirm_hint), getString(R.string.time_conflict_cancel_hint), new CallBack() {
                    @Override
                    public void finish(String from) {
                        super.finish(from);
                        addPrivateGroupCourse(false);
                    }
                });
            } else
                ViewInject.toast(result);
        }

        @Override
        public void onSuccess(String t) {
            super.onSuccess(t);
            // Every success broadcasts a reservation refresh; Edit mode also posts the updated
            // request before the toast.
            EventBus.getDefault().post(new CourseReservationRefreshEvent(null));
            if (type == Edit) {
                EventBus.getDefault().post(new GroupCourseEditEvent(reservationRequest));
                ViewInject.toast(getString(R.string.successful_edit));
            } else ViewInject.toast(getString(R.string.successful_add));
            // The screen closes after either success message.
            finish();
        }
    };

    /**
     * Launcher without trainee extras; initData later reads date.substring(0, 10) and
     * date.substring(11, 16), so date must be non-null and in the yyyy-MM-dd HH:mm layout.
     */
    public static void getNewInstance(Activity activity, String date, int type) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putString("date", date);
        ((BaseActivity) activity).showActivity(activity, ScheduleGroupClassEditActivity.class, bundle);
    }

    public static void getNewInstance(Activity activity, String date, int type, Long privateGroupCourseId, String privateGroupCourseName, int fixedNum, Bundle bundle) {
        // An empty date is replaced by the current time, so this launcher always passes a full
        // timestamp; the caller's bundle is reused and may already carry trainee extras such as
        // traineeName that initData reads.
        if (TextUtils.isEmpty(date))
            date = DateUtils.getNowTime("yyyy-MM-dd HH:mm");
        bundle.putInt("type", type);
        bundle.putString("date", date);
        bundle.putLong("courseId", privateGroupCourseId);
        bundle.putString("courseName", privateGroupCourseName);
        bundle.putInt("fixedNum", fixedNum);
        ((BaseActivity) activity).showActivity(activity, ScheduleGroupClassEditActivity.class, bundle);
    }

    /*  edit */
    public static void getNewInstance(Activity activity, int type, CourseReservationLight courseReservationLight, List<LightTraineeWithReservation> trainees) {
        // Edit launcher; trainees is cast to ArrayList, so passing any other List implementation
        // throws ClassCastException.
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        // Clears members on the caller's own object before it is parcelled, so the caller sees
        // that change too; trainees travel as a separate list.
        courseReservationLight.setMembers(null);
        bundle.putParcelable("courseReservationLight", courseReservationLight);
        bundle.putParcelableArrayList("trainees", (ArrayList) trainees);
        ((BaseActivity) activity).showActivity(activity, ScheduleGroupClassEditActivity.class, bundle);
    }

    /**
     * <p>initData</p>
     * <p>初始化数据.</p>
     */
    @Override
    public void initData() {
        super.initData();
        // Registered before any early finish below; onDestroy unregisters in every case.
        EventBus.getDefault().register(aty);
        reservationRequest.setCenterId(UserInfoManager.getInstance().getCenterId());
        Bundle bundle = getIntent().getExtras();
        if (null != bundle) {// contain some extra-data
            type = bundle.getInt("type");
            // Read for every mode, but Edit mode overrides it with the flag stored on the
            // reservation.
            isTrainingCourse = bundle.getBoolean("isTraining");
            if (type == Edit) {//编辑
                trainees = bundle.getParcelableArrayList("trainees");
                courseReservationLight = bundle.getParcelable("courseReservationLight");
                isTrainingCourse = courseReservationLight.isTrainingCourse();
                // parseData fills the request from the reservation and its trainees; oldTime is
                // captured only afterwards so it holds the loaded start time.
                reservationRequest.parseData(courseReservationLight, trainees);
                oldTime = reservationRequest.getHavingClassTs();
            } else {//新增
                date = bundle.getString("date");
                trainerPhone = bundle.getString("trainerPhone");
                centerId = bundle.getLong("centerId");
                // A start day before today is moved to today while keeping the clock time, so a
                // launch for an earlier day at 09:30 becomes today at 09:30.
                if (DateUtils.compareDateWithNow(date.substring(0, 10), "yyyy-MM-dd") < 0)
                    date = DateUtils.getNowTime("yyyy-MM-dd") + " " + date.substring(11, 16);
                reservationRequest.setHavingClassTs(date);
                // A trainee is preselected only when traineeName is present, and only then are the
                // course id, group id, name and fixed size copied from the extras.
                if (!TextUtils.isEmpty(bundle.getString("traineeName"))) {
                    PrivateCourseGroupMember traineeWithCourse = new PrivateCourseGroupMember();
                    traineeWithCourse.setTraineeName(bundle.getString("traineeName"));
                    traineeWithCourse.setTraineePhoto(bundle.getString("traineePhoto"));
                    traineeWithCourse.setTraineeId(bundle.getLong("traineeId"));
                    traineeWithCourse.setDepositId(bundle.getLong("depositId"));
                    traineeWithCourse.setCourseId(bundle.getLong("courseId"));
                    // The master trainee id is set only when the extra exists and is positive.
                    if (bundle.containsKey("masterTraineeId") && bundle.getLong("masterTraineeId") > 0)
                        traineeWithCourse.setMasterTraineeId(bundle.getLong("masterTraineeId"));
                    // traineeIds and trainees are kept in parallel by index; the delete handler
                    // removes the same position from both.
                    reservationRequest.getTraineeIds().add(traineeWithCourse.getTraineeId());
                    reservationRequest.getTrainees().add(traineeWithCourse);
                    reservationRequest.setFixedNum(bundle.getInt("fixedNum"));
                    reservationRequest.setCourseId(bundle.getLong("courseId"));
                    reservationRequest.setCourseGroupId(bundle.getLong("courseGroupId"));
                    reservationRequest.setCourseName(bundle.getString("courseName"));
                }
            }
        }
        // Edit hides the course arrow because widgetClick ignores course taps in Edit.
        if (type == Edit)
            iv_arrow_course.setVisibility(View.INVISIBLE);
        else {
            // For non-Edit modes the trainer must be allowed to add agenda items; otherwise the
            // screen closes before the adapter or UI is set up.
            if (!UserInfoManager.getInstance().getTrainer().getEnableTrainerAddAgendaForApp()) {
                ViewInject.toast("无法操作！场馆已限制添加课程和其他日程");
                finish();
                return;
            }
        }
        Utils.checkAccount();
        imageForMemberAdapter = new ImageForMemberAdapter(null);
        // Member avatars are laid out five per row.
        rvMember.setLayoutManager(new GridLayoutManager(ScheduleGroupClassEditActivity.this, 5));
        rvMember.setAdapter(imageForMemberAdapter);
        // The adapter receives the mode before any data.
        imageForMemberAdapter.setType(type);
        imageForMemberAdapter.setData(traineeWithCourseList);
        initUI();
    }

    @Override
    public void initWidget() {
        super.initWidget();
        Utils.setWhiteTheme(aty);
        titlebar.setMode(TitleBar.TitleBarMode.LEFT_BUTTON);
        titlebar.setTitle("小团课预约");
        titlebar.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        titlebar.setWhiteTheme();
    }

    private void initUI() {
        // Redraws every field from reservationRequest; each event handler calls this after
        // changing the request.
        tv_center_name.setText(UserInfoManager.getInstance().getTrainer().getOtherInfoInCenter().getCenterName());
        if (reservationRequest != null) {
            // An existing calendar reminder keeps notification on, unless the reminder is set to 不提醒.
            if (!StringUtils.isEmpty(reservationRequest.getRemindIdentity()) && reservationRequest.getRemindType() != 0)
                isNotification = true;
            tv_course.setText(reservationRequest.getCourseName());
            edt_comment.setText(reservationRequest.getRemark());
            tv_time.setText(reservationRequest.getHavingClassTs());
            dateTime = tv_time.getText().toString();
            // getRemindType is used as an index into Constants.RemindType, so it must stay within
            // that array; the reminder picker stores its 1-based position minus one.
            tv_advance_min.setText(Constants.RemindType[reservationRequest.getRemindType()]);
            // With fixedNum 6 and two trainees the label gets " 2/6" appended; with fixedNum 0
            // only the plain label is shown.
            tv_member.setText(getString(R.string.trainee2) + (reservationRequest.getFixedNum() == 0 ? "" : (" " + reservationRequest.getTrainees().size() + "/" + reservationRequest.getFixedNum())));
            // The adapter is capped at the course's fixed size.
            imageForMemberAdapter.setMaxNum(reservationRequest.getFixedNum());
            imageForMemberAdapter.setData(reservationRequest.getTrainees());
            // Room text is only replaced when non-empty; clearing it is done directly in
            // applyAthleticGroundSelection.
            if (!TextUtils.isEmpty(reservationRequest.getRoom())) tv_room.setText(reservationRequest.getRoom());
        }
        rl_advance_min.setVisibility(View.VISIBLE);
    }

    public void addPrivateGroupCourse(boolean isIgnoreLockTimeConflict) {
        // Pending requests on the shared KJHttp client are cancelled first, so a repeated save or
        // a conflict resubmission drops any earlier in-flight request.
        KJHttp.getInstance(null).cancelAll();
        GroupClassRequest.getInstance().addPrivateGroupCourse(aty, reservationRequest, isIgnoreLockTimeConflict, callBack);
    }

    /**
     * <p>onEvent</p>
     * <p>私教课程选择.</p>
     */
    @Subscribe
    public void onEvent(PrivateGroupCourseSelectEvent event) {
        // Choosing a course copies its id, group, name, size and duration, then clears the trainee
        // lists because they were picked for the previous course.
        reservationRequest.setCourseId(event.getPrivateGroupCourse().getId());
        reservationRequest.setCourseGroupId(event.getPrivateGroupCourse().getCourseGroupId());
        reservationRequest.setCourseName(event.getPrivateGroupCourse().getName());
        reservationRequest.setFixedNum(event.getPrivateGroupCourse().getFixedNum());
        reservationRequest.setDuration(event.getPrivateGroupCourse().getDuration());
        reservationRequest.getTraineeIds().clear();
        reservationRequest.getTrainees().clear();
        // The training flag follows the chosen course, which changes the room picker mode.
        isTrainingCourse = event.getPrivateGroupCourse().getTraining();
        initUI();
    }

    /**
     * <p>setRootView</p>
     * <p>加载布局.</p>
     */
    @Override
    public void setRootView() {
        setContentView(R.layout.activity_schedule_group_class_edit);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(aty);
        // Resets the static no-course flag so the next screen starts clean.
        isNoCourse = false;
    }

    /**
     * <p>widgetClick</p>
     * <p>按钮点击</p>
     */
    @Override
    public void widgetClick(View v) {
        super.widgetClick(v);
        switch (v.getId()) {
            case R.id.rl_course:
                // The course cannot be changed while editing.
                if (type == Edit) return;

                SchedulePrivateGroupCourseListActivity.getNewInstance(ScheduleGroupClassEditActivity.this);
                break;
            case R.id.btn_save:
                // Checks run in order (course, trainees, time, not in the past); the first failure
                // toasts and returns before any calendar or network work.
                if (StringUtils.isEmpty(reservationRequest.getCourseName())) {
                    ViewInject.toast("请选择课程");
                    return;
                }
                if (reservationRequest.getTraineeIds() == null || reservationRequest.getTraineeIds().size() <= 0) {
                    ViewInject.toast("请选择预约会员");
                    return;
                }
                if (StringUtils.isEmpty(reservationRequest.getHavingClassTs())) {
                    ViewInject.toast("请选择上课时间");
                    return;
                }
                if (type == Edit) {
                    // In Edit the past-time rejection applies only if the time was changed from
                    // oldTime; a compare result of -1 is treated as earlier than now.
                    if (!reservationRequest.getHavingClassTs().equals(oldTime) && DateUtils.compareDateWithNow(reservationRequest.getHavingClassTs(), "yyyy-MM-dd HH:mm") == -1) {
                        ViewInject.toast("请选择当前之后的时间");
                        return;
                    }
                } else {
                    if (DateUtils.compareDateWithNow(reservationRequest.getHavingClassTs(), "yyyy-MM-dd HH:mm") == -1) {
                        ViewInject.toast("请选择当前之后的时间");
                        return;
                    }
                }
                // The remark is copied from the text field first because the calendar reminder
                // uses it.
                reservationRequest.setRemark(edt_comment.getText().toString());
                if (type == Edit) {
                    // Edit reminder handling: an existing id is updated while notification is on,
                    // or deleted and its id cleared when off; with no id, addNotify runs, which
                    // itself does nothing when notification is off.
                    if (!StringUtils.isEmpty(reservationRequest.getRemindIdentity())) {
                        if (isNotification) {
                            updateNotify();
                        } else {
                            deleteNotify();
                            reservationRequest.setRemindIdentity("");
                        }
                    } else {
                        addNotify();
                    }
                    // The reminder step runs before submission so the request carries the current
                    // remindIdentity when sent.
                    addPrivateGroupCourse(true);
                } else {
                    addNotify();
                    addPrivateGroupCourse(true);
                }
                break;
            case R.id.rl_room:
                if (StringUtils.isEmpty(reservationRequest.getCourseName())) {
                    ViewInject.toast("请选择课程");
                    return;
                }

                // A course must be chosen first; the picker receives the whole request and a mode
                // of 3 for training courses or 2 otherwise.
                SelectRoomActivity.getNewInstance(ScheduleGroupClassEditActivity.this, isTrainingCourse ? 3 : 2, reservationRequest);
                break;
            case R.id.rl_time:
                // An empty time defaults to now so the picker gets a parseable starting value.
                if (TextUtils.isEmpty(reservationRequest.getHavingClassTs()))
                    reservationRequest.setHavingClassTs(DateUtils.getNowTime("yyyy-MM-dd HH:mm"));
                DateTimePickDialogUtil2 dateTimePickDialogUtil2 = new DateTimePickDialogUtil2(aty, DateUtils.date2Calendar(DateUtils.parse(reservationRequest.getHavingClassTs(), "yyyy-MM-dd HH:mm")));
                dateTimePickDialogUtil2.dateTimePicKDialog(new CallBack() {
                    @Override
                    public void finish(String date, String time) {
                        super.finish(date, time);
                        // A picked time earlier than now is rejected and the request stays
                        // unchanged.
                        if (DateUtils.compareDateWithNow(date + " " + time, "yyyy-MM-dd HH:mm") == -1) {
                            ViewInject.toast("请选择当前之后的时间");
                            return;
                        }
                        tv_time.setText(date + " " + time);
                        dateTime = tv_time.getText().toString();
                        reservationRequest.setHavingClassTs(tv_time.getText().toString());
                    }
                });
                break;
            case R.id.rl_advance_min:
                // The picker is wrapped in permissionCallBack and requestCalendar is called, so it
                // opens through that callback from the calendar permission flow in BaseActivity.
                permissionCallBack = new CallBack() {
                    @Override
                    public void finish(String from) {
                        super.finish(from);
                        // The picker uses 1-based positions, so the stored remind type plus one
                        // preselects the current entry.
                        UIHelper.create().getStringPicker(aty, 1, reservationRequest.getRemindType() + 1, Constants.RemindType, "", new CallBack() {
                            @Override
                            public void finish(String from) {
                                super.finish(from);
                                // The local type shadows the mode field; picking position 1 stores
                                // remind type 0 and turns notification off, while position 3
                                // stores 2 and keeps it on.
                                int type = Integer.parseInt(from);
                                isNotification = type - 1 != 0;
                                reservationRequest.setRemindType(Integer.parseInt(from) - 1);
                                tv_advance_min.setText(Constants.RemindType[reservationRequest.getRemindType()]);
                            }
                        });
                    }
                };
                requestCalendar();
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Subscribe
    public void onEvent(SelectRoomEvent event) {
        if (event == null) return;
        // An empty room choice clears both room and ground data through the shared helper.
        if (event.isNoSelection()) {
            applyAthleticGroundSelection(AthleticGroundSelection.createNoSelection());
            initUI();
            return;
        }
        // Ground type 0 with the ground fields nulled means only the classroom is sent, and the
        // ground-lock override is reset.
        reservationRequest.setGroundType(0);
        reservationRequest.setRoomId(event.getCenterClassRoom().getId());
        reservationRequest.setRoom(event.getCenterClassRoom().getName());
        reservationRequest.setGroundId(null);
        reservationRequest.setGroundSiteId(null);
        reservationRequest.setGroundName(null);
        reservationRequest.setGroundSiteName(null);
        reservationRequest.setIgnoreGroundLockConflict(Boolean.FALSE);
        // The room picker may also return a time, which is applied only when its date is
        // non-empty.
        if (!TextUtils.isEmpty(event.getDate())) {
            tv_time.setText(event.getDate() + " " + event.getTime());
            dateTime = tv_time.getText().toString();
            reservationRequest.setHavingClassTs(tv_time.getText().toString());
        }
        initUI();
    }

    /**
     * Keeps room and ground fields consistent: a null or empty selection clears every room and
     * ground field and the room label but leaves groundType as it was.
     */
    private void applyAthleticGroundSelection(AthleticGroundSelection selection) {
        if (selection == null || selection.isNoSelection()) {
            reservationRequest.setRoomId(null);
            reservationRequest.setRoom(null);
            reservationRequest.setGroundId(null);
            reservationRequest.setGroundSiteId(null);
            reservationRequest.setGroundName(null);
            reservationRequest.setGroundSiteName(null);
            reservationRequest.setIgnoreGroundLockConflict(Boolean.FALSE);
            tv_room.setText("");
            return;
        }

        // Ground type 1 clears the room id and stores the selection's display name in the room
        // field, so initUI shows it in tv_room.
        reservationRequest.setGroundType(1);
        reservationRequest.setRoomId(null);
        reservationRequest.setRoom(selection.getDisplayName());
        reservationRequest.setGroundId(selection.getGroundId());
        reservationRequest.setGroundSiteId(selection.getGroundSiteId());
        reservationRequest.setGroundName(selection.getGroundName());
        reservationRequest.setGroundSiteName(selection.getGroundSiteName());
        reservationRequest.setIgnoreGroundLockConflict(Boolean.FALSE);
        tv_room.setText(selection.getDisplayName());
    }

    /**
     * Both the code and the exact text must match; the same text with another code gets no ground
     * toast here.
     */
    private boolean isAthleticGroundConflict(int code, String result) {
        return code == 1 && ATHLETIC_GROUND_CONFLICT_MESSAGE.equals(result);
    }

    @Subscribe
    public void onEvent(SelectAthleticGroundEvent event) {
        if (event == null) return;
        applyAthleticGroundSelection(event.getSelection());
        initUI();
    }

    /**
     * <p>onEvent</p>
     * <p>选择学员后处理.</p>
     */
    @Subscribe
    public void onEvent(GroupTraineeSelectEvent event) {
        // A trainee selection replaces both parallel lists in order; a null list leaves them
        // unchanged but the UI is still redrawn.
        if (event.getTraineeWithCourses() != null) {
            reservationRequest.getTrainees().clear();
            reservationRequest.getTraineeIds().clear();
            for (PrivateCourseGroupMember traineeWithCourse : event.getTraineeWithCourses()) {
                reservationRequest.getTraineeIds().add(traineeWithCourse.getTraineeId());
                reservationRequest.getTrainees().add(traineeWithCourse);
            }
        }
        initUI();
    }

    @Subscribe
    public void onEvent(AddMemberEvent event) {
        // Without a course the generic trainee chooser opens; with one, the group trainee list
        // opens with the current trainees, the fixed size and, in Edit, the current count (0
        // otherwise).
        if (reservationRequest.getCourseId() == null) {
            isNoCourse = true;
            ChooseTraineeActivity.startActivity(aty, TraineeFragment2.ChooseUser);
        } else {
            isNoCourse = false;
            ScheduleGroupClassTraineeActivity.getNewInstance(aty, reservationRequest.getCourseId(), reservationRequest.getCourseGroupId(), reservationRequest.getTrainees(), reservationRequest.getFixedNum(), type == Edit ? reservationRequest.getTrainees().size() : 0, isTrainingCourse);
        }
    }

    @Subscribe
    public void onEvent(DeleteMemberEvent event) {
        // In Edit the removed trainee's id is recorded once in delTraineeIds, read by position
        // before removal so the correct id is captured.
        if (type == Edit && !reservationRequest.getDelTraineeIds().contains(reservationRequest.getTraineeIds().get(event.getPos())))
            reservationRequest.getDelTraineeIds().add(reservationRequest.getTraineeIds().get(event.getPos()));
        reservationRequest.getTraineeIds().remove(event.getPos());
        reservationRequest.getTrainees().remove(event.getPos());
        initUI();
    }

    /**
     * Creates a reminder only when notification is on, using the class time as both start and end
     * and the advance minutes from AdvanceMin for the remind type.
     */
    private void addNotify() {
        if (isNotification) {
            // Permission is checked before the insert so a failed insert can be told apart: the
            // toast appears only when permission is missing.
            boolean hasPermission = CalendarUtils.hasCalendarPermission(aty);
            int id = CalendarUtils.addReminderInCalendar(aty, reservationRequest.getCourseName(), " " + reservationRequest.getRemark(), DateUtils.str2Calendar(reservationRequest.getHavingClassTs(), "yyyy-MM-dd HH:mm"), DateUtils.str2Calendar(reservationRequest.getHavingClassTs(), "yyyy-MM-dd HH:mm"), AdvanceMin.valueOf(reservationRequest.getRemindType()).advanceMin());
            // A positive id is kept as the reminder identity; any other result clears it so later
            // saves take the add path again.
            if (id > 0) reservationRequest.setRemindIdentity(String.valueOf(id));
            else {
                reservationRequest.setRemindIdentity("");
                if (!hasPermission) ViewInject.toast("未授予日历权限，已保存预约，未添加到系统日历");
            }
        }
    }

    private void deleteNotify() {
        // Deletes only when the stored identity is numeric, since it is parsed as an int calendar
        // entry id.
        if (Utils.isNumber(reservationRequest.getRemindIdentity())) {
            CalendarUtils.deleteCalendarEntry(aty, Integer.parseInt(reservationRequest.getRemindIdentity()));
        }
    }

    private void updateNotify() {
        // Updates title, remark, time and advance minutes of the existing entry, again only for a
        // numeric identity.
        if (Utils.isNumber(reservationRequest.getRemindIdentity())) {
            CalendarUtils.UpdateCalendarEntry(aty, Integer.parseInt(reservationRequest.getRemindIdentity()), reservationRequest.getCourseName(), reservationRequest.getRemark(), DateUtils.str2Calendar(reservationRequest.getHavingClassTs(), "yyyy-MM-dd HH:mm"), DateUtils.str2Calendar(reservationRequest.getHavingClassTs(), "yyyy-MM-dd HH:mm"), AdvanceMin.valueOf(reservationRequest.getRemindType()).advanceMin());
        }
    }

}
