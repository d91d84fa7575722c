/*
 * Runs one screen that either creates a course reservation or edits an existing one, for personal
 * or training courses. Every choice the user makes (date, time, course, room or athletic ground,
 * class, teaching plan, trainees and their cards, reminder, visibility switch) is written into the
 * single shared CourseReserveRequest, which is finally sent by save() for new bookings or update()
 * for existing ones. The request's instanceId decides the mode: non-null means edit, and course
 * and class are then locked. Pickers opened in other screens report back through EventBus
 * subscribers. Course, plan and catalog lists are fetched over HTTP on demand and cached in
 * fields.
 */
package com.tortelin.trainer.ui.schedule.studio;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.tortelin.trainer.R;
import com.tortelin.trainer.adapter.studio.EditScheduleTraineeAdapter;
import com.tortelin.trainer.base.AppContext;
import com.tortelin.trainer.domain.athleticGround.AthleticGroundSelection;
import com.tortelin.trainer.domain.coursePlan.CoursePlanCatalogLight;
import com.tortelin.trainer.domain.coursePlan.CoursePlanLight;
import com.tortelin.trainer.domain.studio.CenterTraineeLight;
import com.tortelin.trainer.domain.studio.Course;
import com.tortelin.trainer.domain.studio.CourseReserveRequest;
import com.tortelin.trainer.domain.studio.MembershipCardContractLight;
import com.tortelin.trainer.domain.studio.StudioCourseInstance;
import com.tortelin.trainer.domain.studio.TraineeReserveCourseCard;
import com.tortelin.trainer.domain.trainingTrainer.TrainingCourseAndRoom;
import com.tortelin.trainer.enums.AdvanceMin;
import com.tortelin.trainer.enums.MembershipCardType;
import com.tortelin.trainer.enums.studio.CatalogInstanceStatus;
import com.tortelin.trainer.event.CourseReservationRefreshEvent;
import com.tortelin.trainer.event.RefreshScheduleDetailEvent;
import com.tortelin.trainer.event.SelectAthleticGroundEvent;
import com.tortelin.trainer.event.SelectRoomEvent;
import com.tortelin.trainer.event.studio.SelectClassEvent;
import com.tortelin.trainer.event.studio.SelectScheduleTraineeEvent;
import com.tortelin.trainer.frame.BaseActivity;
import com.tortelin.trainer.frame.KJHttp;
import com.tortelin.trainer.frame.http.HttpCallBack;
import com.tortelin.trainer.frame.ui.ViewInject;
import com.tortelin.trainer.frame.utils.DateUtils;
import com.tortelin.trainer.frame.utils.JsonUtils;
import com.tortelin.trainer.http.CoursePlanRequest;
import com.tortelin.trainer.http.StudioRequest;
import com.tortelin.trainer.http.TrainingTrainerRequest;
import com.tortelin.trainer.manager.UserInfoManager;
import com.tortelin.trainer.service.CallBack;
import com.tortelin.trainer.ui.schedule.RoomUseInfoActivity;
import com.tortelin.trainer.ui.schedule.SelectRoomActivity;
import com.tortelin.trainer.utils.CalendarUtils;
import com.tortelin.trainer.utils.UIHelper;
import com.tortelin.trainer.utils.Utils;
import com.tortelin.trainer.widget.EmptyLayout;
import com.tortelin.trainer.widget.TitleBar;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.reflect.TypeToken;
import com.kyleduo.switchbutton.SwitchButton;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class StudioScheduleEditActivity extends BaseActivity {

    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_room)
    TextView tvRoom;
    @BindView(R.id.rl_room)
    RelativeLayout rlRoom;
    @BindView(R.id.tv_course)
    TextView tvCourse;
    @BindView(R.id.iv_trainer_arrow)
    ImageView ivTrainerArrow;
    @BindView(R.id.rl_trainer)
    RelativeLayout rlTrainer;
    @BindView(R.id.tv_trainer_name)
    TextView tvTrainerName;
    @BindView(R.id.tv_remind_time)
    TextView tvRemindTime;
    @BindView(R.id.rl_wx_show)
    RelativeLayout rlWxShow;
    @BindView(R.id.edt_comment)
    EditText edtComment;
    @BindView(R.id.tv_add_trainee)
    TextView tvAddTrainee;
    @BindView(R.id.tv_trainee_num)
    TextView tvTraineeNum;
    @BindView(R.id.rv_trainee)
    RecyclerView rvTrainee;
    @BindView(R.id.el)
    EmptyLayout el;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    @BindView(R.id.rl_class)
    RelativeLayout rlClass;
    @BindView(R.id.tv_class)
    TextView tvClass;
    @BindView(R.id.iv_class_arrow)
    ImageView ivClassArrow;
    @BindView(R.id.r1_teaching_plan)
    RelativeLayout r1TeachingPlan;
    @BindView(R.id.tv_teaching_plan)
    TextView tvTeachingPlan;
    @BindView(R.id.iv_teaching_plan_arrow)
    ImageView ivTeachingPlanArrow;
    @BindView(R.id.iv_course_arrow)
    ImageView ivCourseArrow;
    @BindView(R.id.iv_remind_arrow)
    ImageView ivRemindArrow;
    @BindView(R.id.rl_remind_time)
    RelativeLayout rlRemindTime;
    @BindView(R.id.rl_trainee)
    RelativeLayout rlTrainee;
    @BindView(R.id.sb_wx_show)
    SwitchButton sbWxShow;

    /**
     * Labels from the remindType string array; a dialog index is stored directly as the request's
     * remind type, so position in this array equals the remind type value and index 0 is treated
     * as no reminder.
     */
    String[] remindType;

    /**
     * Cache of selectable courses; while it is empty, tapping the course row fetches it, otherwise
     * the cached list is reused.
     */
    List<Course> courseList = new ArrayList<>();

    /**
     * The one request object shared by every handler on this screen; initData may replace it with
     * the one passed in the launch extras.
     */
    CourseReserveRequest courseReserveRequest = new CourseReserveRequest();
    private TimePickerView pvTime;
    private TimePickerView pvDate;

    /**
     * Plans behind coursePlanStrList, kept in the same order so a dialog index picks the matching
     * plan.
     */
    List<CoursePlanLight> coursePlanLights = new ArrayList<>();

    /**
     * Catalogs of the last fetched plan, in the same order as coursePlanCatalogStrList.
     */
    List<CoursePlanCatalogLight> catalogLights;

    /**
     * Exact server message that marks an athletic ground booking conflict;
     * isAthleticGroundConflict and both failure callbacks compare against it.
     */
    private final static String ATHLETIC_GROUND_CONFLICT_MESSAGE = "开放场地预约时间冲突";
    private final static String ATHLETIC_GROUND_CONFLICT_TOAST = "场地时间冲突，请重新选择场地";

    /**
     * Plan names for the selection dialog; cleared when a new course is chosen so the plans are
     * fetched again for that course.
     */
    List<String> coursePlanStrList = new ArrayList<>();
    List<String> coursePlanCatalogStrList = new ArrayList<>();
    EditScheduleTraineeAdapter mTraineeAdapter;
    /**
     * Scratch list of card labels, cleared and rebuilt each time a trainee's card dialog opens.
     */
    List<String> cardList = new ArrayList<>();

    /**
     * Training courses and rooms from the first fetch; once set, getCourseAndRoom opens the
     * chooser without another request.
     */
    TrainingCourseAndRoom trainingCourseAndRoom;

    /**
     * Set when the reminder choice changes; update() then deletes the old calendar entry before
     * adding a new one.
     */
    boolean isNeedDeleteRemind = false;

    /**
     * Trainee fixed at launch; 0 means none, and Bundle.getLong returns 0 when the extra is
     * missing.
     */
    long traineeId = 0;
    String name;
    String photo;
    String trainerName;
    long trainerId;
    private String date;
    /**
     * When non-empty, initData forces personal-course mode and the save success path opens the
     * assistant's schedule detail.
     */
    String trainerPhone;
    long centerId;
    boolean isPersonalCourse = false;

    @Override
    public void setRootView() {
        setContentView(R.layout.studio_schedule_edit);
        ButterKnife.bind(this);
    }

    @Override
    public void initData() {
        super.initData();
        // Registration pairs with the unregister in onDestroy; it is needed for the room, ground,
        // class and trainee selection events below.
        EventBus.getDefault().register(this);
        remindType = getResources().getStringArray(R.array.remindType);
        mTraineeAdapter = new EditScheduleTraineeAdapter(null, false);
        rvTrainee.setLayoutManager(new LinearLayoutManager(this));
        rvTrainee.setAdapter(mTraineeAdapter);
        // Nested scrolling is off and the size fixed, so the list scrolls together with the rest
        // of the form.
        rvTrainee.setNestedScrollingEnabled(false);
        rvTrainee.setHasFixedSize(true);
        mTraineeAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.tv_delete:
                        // Removing a trainee asks for confirmation first; the count label and the
                        // add button are then recomputed from the request's trainee list.
                        UIHelper.create().getHintDialog(aty, "确认取消" + mTraineeAdapter.getData().get(position).getTraineeName() + "的预约吗？", new CallBack() {
                            @Override
                            public void finish(String result) {
                                super.finish(result);
                                mTraineeAdapter.remove(position);
                                tvTraineeNum.setText(courseReserveRequest.getTrainees().size() + "/" + courseReserveRequest.getFixedNum());
                                // The add button hides only when the count equals fixedNum
                                // exactly; for example, with fixedNum 5, four trainees keep it
                                // visible and five hide it.
                                if (courseReserveRequest.getTrainees().size() == courseReserveRequest.getFixedNum()) {
                                    tvAddTrainee.setVisibility(View.GONE);
                                } else {
                                    tvAddTrainee.setVisibility(View.VISIBLE);
                                }
                                setNoDataUI(el, R.mipmap.ic_empty_3, "暂无添加会员", courseReserveRequest.getTrainees());
                            }
                        });
                        break;

                    case R.id.iv_arrow:
                    case R.id.tv_card_name:
                        cardList.clear();
                        // Builds one label per contract in contract order, so the index the dialog
                        // returns maps back to getContracts().get(index); contracts whose status
                        // contains the not-opened marker get that suffix.
                        for (MembershipCardContractLight card : mTraineeAdapter.getItem(position).getContracts()) {
                            if (card.getStatusStr().contains("未开卡")) {
                                cardList.add(card.getCardName() + "(未开卡)");
                            } else {
                                cardList.add(card.getCardName());
                            }
                        }
                        UIHelper.create().getItemDialog(cardList.toArray(new String[cardList.size()]), aty, new CallBack() {
                            @Override
                            public void finish(int index) {
                                super.finish(index);

                                // Balance checks apply only to training courses: frequency cards
                                // need a non-null, non-zero available count, value cards a
                                // non-null, non-zero amount, and any other card type non-null,
                                // non-zero remaining days. On failure a toast is shown and the
                                // card is not selected. Personal courses accept any card.
                                if (!isPersonalCourse) {
                                    if (mTraineeAdapter.getItem(position).getContracts().get(index).getCardType() == MembershipCardType.TrainingFrequencyCard.value()) {
                                        if (mTraineeAdapter.getItem(position).getContracts().get(index).getAvailableCount() == null
                                                || mTraineeAdapter.getItem(position).getContracts().get(index).getAvailableCount() == 0) {
                                            ViewInject.toast("剩余次数为0");
                                            return;
                                        }
                                    } else if (mTraineeAdapter.getItem(position).getContracts().get(index).getCardType() == MembershipCardType.TrainingValueCard.value()) {
                                        if (mTraineeAdapter.getItem(position).getContracts().get(index).getAmount() == null
                                                || mTraineeAdapter.getItem(position).getContracts().get(index).getAmount().doubleValue() == 0) {
                                            ViewInject.toast("剩余金额为0");
                                            return;
                                        }
                                    } else {
                                        if (mTraineeAdapter.getItem(position).getContracts().get(index).getRemains() == null
                                                || mTraineeAdapter.getItem(position).getContracts().get(index).getRemains() == 0) {
                                            ViewInject.toast("剩余天数为0");
                                            return;
                                        }
                                    }
                                }

                                // The chosen contract is stored on the trainee item, and the whole
                                // list is redrawn to show it.
                                mTraineeAdapter.getItem(position).setSelectedCard(mTraineeAdapter.getItem(position).getContracts().get(index));
                                mTraineeAdapter.notifyDataSetChanged();
                            }
                        });


                        break;
                }

            }
        });

        if (getIntent().getExtras() != null) {
            // Present when the edit overload of getNewInstance launched the screen; the create
            // overloads leave it null, and a fresh request is made below.
            courseReserveRequest = getIntent().getExtras().getParcelable("courseReserveRequest");
            traineeId = getIntent().getExtras().getLong("traineeId");
            name = getIntent().getExtras().getString("name");
            photo = getIntent().getExtras().getString("photo");
            trainerName = getIntent().getExtras().getString("trainerName");
            trainerId = getIntent().getExtras().getLong("trainerId");

            isPersonalCourse = getIntent().getExtras().getBoolean("isPersonalCourse");

            if (courseReserveRequest == null) {
                courseReserveRequest = new CourseReserveRequest();

                // A trainer passed at launch is pre-filled only on a new request, never over a
                // parcelled one.
                if (!TextUtils.isEmpty(trainerName)) {
                    courseReserveRequest.setTrainerName(trainerName);
                    courseReserveRequest.setTrainerId(trainerId);
                }
            }

            date = getIntent().getExtras().getString("date");
            // A trainee passed at launch is added as the first entry; getTraineeCard later reads
            // the list at index 0 and relies on this.
            if (traineeId != 0) {
                CenterTraineeLight trainee = new CenterTraineeLight();
                trainee.setTraineeId(traineeId);
                trainee.setTraineeName(name);
                trainee.setPhoto(photo);
                courseReserveRequest.getTrainees().add(trainee);
            }

            trainerPhone = getIntent().getExtras().getString("trainerPhone");
            centerId = getIntent().getExtras().getLong("centerId");

            // A trainer phone switches the screen to personal-course mode even if the extra said
            // otherwise, and stores phone and center id in AppContext statics before
            // Utils.checkAccount runs.
            if (!TextUtils.isEmpty(trainerPhone)) {
                isPersonalCourse = true;
                AppContext.coachPadTrainerPhone = trainerPhone;
                AppContext.coachPadTrainerCenterId = centerId;

                Utils.checkAccount();
            }
        }
    }

    @Override
    public void initWidget() {
        super.initWidget();

        Utils.setWhiteTheme(aty);
        titleBar.setWhiteTheme();
        if (isPersonalCourse) {
            titleBar.setTitle("添加私教课预约");
        } else {
            titleBar.setTitle("添加培训课预约");
        }

        titleBar.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        titleBar.setMode(TitleBar.TitleBarMode.RIGHT_TEXT);
        titleBar.setRightText("上课场地");
        titleBar.setRightListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showActivity(aty, RoomUseInfoActivity.class);
            }
        });

        initTimePicker();
        // The listener is attached before setChecked, so the switch and the request's wxShow stay
        // in step from the first draw on.
        sbWxShow.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                courseReserveRequest.setWxShow(isChecked);
            }
        });
        sbWxShow.setChecked(courseReserveRequest.getWxShow());

        initUI();

        if(!UserInfoManager.getInstance().getTrainer().getEnableTrainerAddAgendaForApp() ){
            ViewInject.toast("无法操作！场馆已限制添加课程和其他日程");

            finish();
        }
    }

    /**
     * Fills the form for the mode chosen by instanceId. Edit mode copies the stored values and
     * locks trainees, course and class. Create mode derives date and time from the launch extra,
     * moves a past date up to today and writes date and start time back into the request so save()
     * has them even if the pickers are never used.
     */
    private void initUI() {
        rlRoom.setVisibility(View.VISIBLE);

        // Class and teaching plan rows appear only for training courses.
        if (!isPersonalCourse) {
            rlClass.setVisibility(View.VISIBLE);
            r1TeachingPlan.setVisibility(View.VISIBLE);
        }

        if (courseReserveRequest.getInstanceId() != null) {
            titleBar.setTitle("编辑课程预约");

            tvCourse.setText(courseReserveRequest.getCourseName());
            tvDate.setText(courseReserveRequest.getDate());
            tvTime.setText(courseReserveRequest.getStartTime());
            tvRemindTime.setText(courseReserveRequest.getRemindTypeStr());
            edtComment.setText(courseReserveRequest.getComment());
            tvAddTrainee.setVisibility(View.GONE);
            tvTraineeNum.setText(courseReserveRequest.getTrainees().size() + "/" + courseReserveRequest.getFixedNum());

            // In edit mode the trainee list is read-only: no add mode and no check boxes.
            mTraineeAdapter.setAdd(false);
            mTraineeAdapter.setShowCheck(false);
            mTraineeAdapter.setNewData(courseReserveRequest.getTrainees());

            ivCourseArrow.setVisibility(View.GONE);

            if (!TextUtils.isEmpty(courseReserveRequest.getCatalogName())) {
                tvTeachingPlan.setText(courseReserveRequest.getCatalogName());
            }

            tvConfirm.setText("保存");

            if (TextUtils.isEmpty(courseReserveRequest.getClassName())) {
                tvClass.setText("--");
            } else {
                tvClass.setText(courseReserveRequest.getClassName());
            }

            if (TextUtils.isEmpty(courseReserveRequest.getRoomName())) {
                tvRoom.setText("--");
            } else {
                tvRoom.setText(courseReserveRequest.getRoomName());
            }
            ivClassArrow.setVisibility(View.GONE);
        } else {
            tvAddTrainee.setVisibility(View.VISIBLE);

            if (!TextUtils.isEmpty(date)) {
                // "yyyy-MM-dd" is 10 characters, so a longer value also carries a time:
                // "yyyy-MM-dd HH:mm" splits on the space into the date and time labels.
                if (date.length() > 10) {
                    tvDate.setText(date.split(" ")[0]);
                    tvTime.setText(date.split(" ")[1]);
                } else {
                    tvDate.setText(date);
                }

                // Compares day timestamps in "yyyy-MM-dd"; parse errors are ignored and leave the
                // label as it was.
                try {
                    if (DateUtils.str2Timestamp(tvDate.getText().toString(), "yyyy-MM-dd") < DateUtils.str2Timestamp(DateUtils.getNowTime("yyyy-MM-dd"), "yyyy-MM-dd")) {
                        //选择了之前的日期
                        tvDate.setText(DateUtils.getNowTime("yyyy-MM-dd"));
                    }
                } catch (Exception ex) {

                }
            } else {
                tvDate.setText(DateUtils.getNowTime("yyyy-MM-dd"));
            }

            if (TextUtils.isEmpty(tvTime.getText().toString())) {
                // Falls back to Utils.getTime() when neither the extra nor anything else gave a
                // time.
                tvTime.setText(Utils.getTime());
            }

            courseReserveRequest.setStartTime(tvTime.getText().toString());
            courseReserveRequest.setDate(tvDate.getText().toString());

            // With a fixed trainee the add button and the count are hidden, and the list shows
            // that trainee in add mode.
            if (traineeId != 0) {
                tvAddTrainee.setVisibility(View.GONE);
                tvTraineeNum.setVisibility(View.GONE);
                mTraineeAdapter.setAdd(true);
                mTraineeAdapter.setNewData(courseReserveRequest.getTrainees());
            }

            if (!TextUtils.isEmpty(courseReserveRequest.getTrainerName())) {
                tvTrainerName.setText(courseReserveRequest.getTrainerName());
            }
        }

        // Shows the empty placeholder whenever the trainee list is empty.
        setNoDataUI(el, R.mipmap.ic_empty_3, "暂无添加会员", courseReserveRequest.getTrainees());

    }

    @OnClick({R.id.tv_confirm, R.id.rl_course, R.id.rl_date, R.id.rl_time, R.id.tv_add_trainee, R.id.rl_room
            , R.id.rl_class, R.id.r1_teaching_plan, R.id.rl_remind_time, R.id.rl_trainer})
    public void onViewClicked(View view) {
        if (courseReserveRequest.getInstanceId() != null) {
            if (view.getId() == R.id.rl_course || view.getId() == R.id.rl_class) {
                ViewInject.toast("不可修改");
                return;
            }

            if (view.getId() == R.id.r1_teaching_plan) {
                if (courseReserveRequest.getCatalogId() != null
                        && courseReserveRequest.getCatalogStatus() != CatalogInstanceStatus.Unexecute.value()) {
                    ViewInject.toast("教案已开始上课，不可修改");
                    return;
                }
            }
        }


        switch (view.getId()) {
            case R.id.rl_remind_time:
                UIHelper.create().getItemDialog(remindType, aty, new CallBack() {
                    @Override
                    public void finish(int index) {
                        super.finish(index);

                        // Picking the current remind type again changes nothing and does not mark
                        // the reminder for deletion.
                        if (index == courseReserveRequest.getRemindType()) {
                            return;
                        }

                        courseReserveRequest.setRemindTypeStr(remindType[index]);
                        courseReserveRequest.setRemindType(index);
                        tvRemindTime.setText(courseReserveRequest.getRemindTypeStr());

                        isNeedDeleteRemind = true;
                    }
                });
                break;

            case R.id.r1_teaching_plan:
                getCoursePlan();
                break;

            case R.id.rl_class:
                if (courseReserveRequest.getCourseId() == null) {
                    ViewInject.toast("请先选择课程");
                    return;
                }
                SelectClassActivity.getNewInstance(aty, courseReserveRequest.getCourseId());
                break;

            case R.id.rl_date:
                // The dialog returns a slash-separated date; slashes are replaced by dashes so the
                // value matches the "yyyy-MM-dd" format used by the request and by date parsing
                // elsewhere.
                ViewInject.create().getDateDialog(aty, tvDate.getText().toString(), "", System.currentTimeMillis(), new CallBack() {
                    @Override
                    public void finish(String value) {
                        super.finish(value);
                        tvDate.setText(value.replace("/", "-"));
                        courseReserveRequest.setDate(tvDate.getText().toString());
                    }
                });
                break;

            case R.id.rl_time:
                // Opens the time picker on the time already shown, parsed as "HH:mm".
                if (!TextUtils.isEmpty(tvTime.getText().toString())) {
                    pvTime.setDate(DateUtils.str2Calendar(tvTime.getText().toString(), "HH:mm"));
                }
                pvTime.show();
                break;

            case R.id.rl_room:
                // The room picker gets the request itself and a mode value that depends on
                // isPersonalCourse; its result arrives as a SelectRoomEvent or a
                // SelectAthleticGroundEvent.
                SelectRoomActivity.getNewInstance(aty, isPersonalCourse ? 2 : 8, courseReserveRequest);
                break;

            case R.id.rl_course:
                // The course row does nothing while ivTrainerArrow is gone.
                if (ivTrainerArrow.getVisibility() == View.GONE) {
                    return;
                }

                if (courseList.size() == 0) {
                    getCourse();
                } else {
                    chooseCourse();
                }
                break;

            case R.id.tv_add_trainee:
                if (courseReserveRequest.getCourseId() == null) {
                    ViewInject.toast("请先选择课程");
                    return;
                }

                // Trainees can be picked only after a course is chosen; the result comes back as a
                // SelectScheduleTraineeEvent.
                StudioSelectTrainingTraineeActivity.getNewInstance(aty, courseReserveRequest, false);
                break;

            case R.id.tv_confirm:

                if (courseReserveRequest.getInstanceId() == null) {
                    // A new booking needs a non-zero course id and a start time; edits skip these
                    // checks.
                    if( courseReserveRequest.getCourseId() == null || courseReserveRequest.getCourseId() == 0 ){
                        ViewInject.toast("请选择课程");
                        return;
                    }

                    if (TextUtils.isEmpty(courseReserveRequest.getStartTime())) {
                        ViewInject.toast("请选择开始时间");
                        return;
                    }
                    // traineeCards is cleared and rebuilt from the current trainees on each
                    // confirm, so repeated taps never add duplicate entries.
                    courseReserveRequest.getTraineeCards().clear();
                    for (CenterTraineeLight traineeLight : courseReserveRequest.getTrainees()) {
                        courseReserveRequest.getTraineeCards().add(TraineeReserveCourseCard.fromDomain(traineeLight));
                    }

                    courseReserveRequest.setComment(edtComment.getText().toString());

                    // With a reminder chosen, saving waits for the calendar permission flow:
                    // requestCalendar then calls permissionCallBack, which adds the calendar entry
                    // before save() so its id goes out with the request. Without a reminder,
                    // save() runs at once.
                    if (courseReserveRequest.getRemindType() != null && courseReserveRequest.getRemindType() > 0) {
                        permissionCallBack = new CallBack() {
                            @Override
                            public void finish(String value) {
                                super.finish(value);
                                addNotify();
                                save();
                            }
                        };

                        requestCalendar();
                    } else {
                        save();
                    }
                } else {
                    update();
                }
                break;
        }
    }

    /**
     * Training-course path: the first call fetches courses and rooms, stores them in
     * trainingCourseAndRoom and courseList and opens the chooser; later calls reuse that cache.
     * The progress dialog is closed in onFinish on success and failure alike.
     */
    private void getCourseAndRoom() {
        if (trainingCourseAndRoom != null) {
            chooseCourse();
        } else {
            showProgressDialog();
            TrainingTrainerRequest.getInstance().getTrainingCourses(aty, new HttpCallBack() {
                @Override
                public void onSuccess(String s) {
                    super.onSuccess(s);

                    trainingCourseAndRoom = JsonUtils.object(s, TrainingCourseAndRoom.class);
                    courseList = trainingCourseAndRoom.getCourses();
                    chooseCourse();
                }

                @Override
                public void onFailure(int errorNo, String strMsg) {
                    super.onFailure(errorNo, strMsg);
                    ViewInject.toast(strMsg);
                }

                @Override
                public void onFinish() {
                    super.onFinish();
                    dialogDismiss();
                }
            });
        }
    }

    /**
     * Starts the course selection screen and sets its static callBack. Android starts the activity
     * later, so the callback is in place before the user can pick. The selection copies course id,
     * name, fixedNum, experience flag and duration into the request.
     */
    private void chooseCourse() {
        StudioSelectCourseActivity.startActivity(aty, courseList);
        StudioSelectCourseActivity.callBack = new CallBack() {
            @Override
            public void selectCourse(Course course) {
                super.selectCourse(course);

                courseReserveRequest.setCourseId(course.getId());
                courseReserveRequest.setCourseName(course.getCourseName());
                courseReserveRequest.setFixedNum(course.getFixedNum());
                courseReserveRequest.setExperienceCourse(course.getExperienceCourse());
                courseReserveRequest.setDuration(course.getDuration());
                tvCourse.setText(course.getCourseName());
                // Clearing the plan names makes getCoursePlan fetch plans for the newly chosen
                // course.
                coursePlanStrList.clear();

                // Without a fixed trainee the trainee list is emptied, because trainees picked for
                // the old course may not fit the new one. With a fixed trainee, that trainee is
                // kept and only their cards are fetched again.
                if (traineeId == 0) {
                    //清空学员
                    courseReserveRequest.getTrainees().clear();
                    mTraineeAdapter.setNewData(courseReserveRequest.getTrainees());

                    tvTraineeNum.setText(courseReserveRequest.getTrainees().size() + "/" + courseReserveRequest.getFixedNum());
                    tvAddTrainee.setVisibility(View.VISIBLE);
                    setNoDataUI(el, R.mipmap.ic_empty_3, "暂无添加会员", courseReserveRequest.getTrainees());
                } else {
                    getTraineeCard();
                }
            }
        };
    }

    /**
     * Picks the course source: training courses for training mode; for personal mode, the
     * trainer's studio courses when no trainee is fixed, or the trainee's courses on the chosen
     * date when one is.
     */
    private void getCourse() {
        if (!isPersonalCourse) {
            getCourseAndRoom();
        } else {
            if (traineeId == 0) {
                getCourseList();
            } else {
                getTraineeCourse();
            }
        }
    }

    //获取课程
    private void getCourseList() {
        showProgressDialog();

        // Courses are requested for the trainer stored on the request, which may be the one passed
        // at launch.
        StudioRequest.getInstance().getStudioCourses(aty, courseReserveRequest.getTrainerId(), new HttpCallBack() {
            @Override
            public void onSuccess(String s) {
                super.onSuccess(s);
                courseList = JsonUtils.arrayListObject(s, new TypeToken<List<Course>>() {
                }.getType());
                chooseCourse();
            }

            @Override
            public void onFailure(int errorNo, String strMsg) {
                super.onFailure(errorNo, strMsg);
                ViewInject.toast(strMsg);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                dialogDismiss();
            }
        });
    }

    private void getTraineeCourse() {
        showProgressDialog();

        // Uses the date label, so the result depends on the date chosen before tapping the course
        // row.
        StudioRequest.getInstance().getCourses(aty, traineeId, tvDate.getText().toString(), new HttpCallBack() {
            @Override
            public void onSuccess(String s) {
                super.onSuccess(s);
                courseList = JsonUtils.arrayListObject(s, new TypeToken<List<Course>>() {
                }.getType());
                chooseCourse();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                dialogDismiss();
            }
        });
    }

    /**
     * Plan names are fetched once per chosen course; while coursePlanStrList has entries, the cached list
     * is shown.
     */
    private void getCoursePlan() {
        if (courseReserveRequest.getCourseId() == null) {
            ViewInject.toast("请先选择课程");
            return;
        }

        if (coursePlanStrList.size() > 0) {
            chooseCoursePlan();
            return;
        }

        showProgressDialog();

        CoursePlanRequest.getInstance().getCoursePlan(aty, courseReserveRequest.getCourseId(), new HttpCallBack() {
            @Override
            public void onSuccess(String s) {
                super.onSuccess(s);
                coursePlanLights = JsonUtils.arrayListObject(s, new TypeToken<List<CoursePlanLight>>() {
                }.getType());
                coursePlanStrList.clear();
                for (CoursePlanLight coursePlanLight : coursePlanLights) {
                    coursePlanStrList.add(coursePlanLight.getPlanName());
                }

                chooseCoursePlan();
            }

            @Override
            public void onFailure(int errorNo, String strMsg) {
                super.onFailure(errorNo, strMsg);
                ViewInject.toast(strMsg);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                dialogDismiss();
            }
        });
    }

    /**
     * Shows the plan names; the picked index selects the plan in coursePlanLights, the list the
     * names were built from, and its catalogs are then fetched.
     */
    private void chooseCoursePlan() {
        if (coursePlanStrList.size() == 0) {
            ViewInject.toast("无可用教案");
            return;
        }

        UIHelper.create().getItemDialog(coursePlanStrList.toArray(new String[coursePlanStrList.size()]), aty, new CallBack() {
            @Override
            public void finish(int index) {
                super.finish(index);
                getPlanCatalog(coursePlanLights.get(index).getPlanId(), coursePlanLights.get(index).getPlanName());
            }
        });
    }

    /**
     * Fetches the catalogs of one plan and builds labels as catalog name plus section count in
     * brackets, for example "Name(3)" for three sections. planName is passed on only for the final
     * label.
     */
    private void getPlanCatalog(Long planId, String planName) {
        showProgressDialog();

        CoursePlanRequest.getInstance().getCoursePlanCatalogs(aty, planId, new HttpCallBack() {
            @Override
            public void onSuccess(String s) {
                super.onSuccess(s);
                catalogLights = JsonUtils.arrayListObject(s, new TypeToken<List<CoursePlanCatalogLight>>() {
                }.getType());
                coursePlanCatalogStrList.clear();
                for (CoursePlanCatalogLight coursePlanLight : catalogLights) {
                    coursePlanCatalogStrList.add(coursePlanLight.getCatalogName() + "(" + coursePlanLight.getSectionCount() + ")");
                }

                choosePlanCatalog(planName);
            }

            @Override
            public void onFailure(int errorNo, String strMsg) {
                super.onFailure(errorNo, strMsg);
                ViewInject.toast(strMsg);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                dialogDismiss();
            }
        });
    }

    private void choosePlanCatalog(final String planName) {
        if (coursePlanCatalogStrList.size() == 0) {
            ViewInject.toast("无可用课时");
            return;
        }

        UIHelper.create().getItemDialog(coursePlanCatalogStrList.toArray(new String[coursePlanCatalogStrList.size()]), aty, new CallBack() {
            @Override
            public void finish(int index) {
                super.finish(index);

                // Only the catalog id and name go into the request; the label shows plan and
                // catalog joined by a middle dot.
                courseReserveRequest.setCatalogId(catalogLights.get(index).getCatalogId());
                courseReserveRequest.setCatalogName(catalogLights.get(index).getCatalogName());
                tvTeachingPlan.setText(planName + "·" + catalogLights.get(index).getCatalogName());
            }
        });
    }

    /**
     * Builds two pickers. pvDate shows only year, month and day and is limited to the range from
     * today through the start of 2100. pvTime shows only hours and minutes in 5-minute steps. Both
     * write the formatted value to the label and then to the request.
     */
    private void initTimePicker() {
        pvDate = new TimePickerBuilder(aty, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                tvDate.setText(DateUtils.timestamp2Str(date.getTime(), "yyyy-MM-dd"));
                courseReserveRequest.setDate(tvDate.getText().toString());
            }
        }).setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
            @Override
            public void onTimeSelectChanged(Date date) {
            }
        }).setType(new boolean[]{true, true, true, false, false, false})
                .setTitleBgColor(aty.getResources().getColor(R.color.white))
                .setCancelColor(aty.getResources().getColor(R.color.colorBlue2))
                .setSubmitColor(aty.getResources().getColor(R.color.colorBlue2))
                .setCancelText("日期")
                .setRangDate(DateUtils.date2Calendar(new Date()), DateUtils.str2Calendar("2100-01-01", "yyyy-MM-dd"))
                .build();

        pvTime = new TimePickerBuilder(aty, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                tvTime.setText(DateUtils.timestamp2Str(date.getTime(), "HH:mm"));
                courseReserveRequest.setStartTime(tvTime.getText().toString());
            }
        }).setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
            @Override
            public void onTimeSelectChanged(Date date) {
            }
        }).setType(new boolean[]{false, false, false, true, true, false})
                .setTitleBgColor(aty.getResources().getColor(R.color.white))
                .setCancelColor(aty.getResources().getColor(R.color.colorBlue2))
                .setSubmitColor(aty.getResources().getColor(R.color.colorBlue2))
                .setMinInterval(5)
                .setCancelText("时间")
                .build();
    }

    /**
     * Sends a new booking. Any pending requests on the KJHttp instance are cancelled first.
     * Training courses go to TrainingTrainerRequest.reserve and personal courses to
     * StudioRequest.addReservation; both share saveCallBack.
     */
    private void save() {
        showProgressDialog();

        KJHttp.getInstance(null).cancelAll();

        if (!isPersonalCourse) {
            TrainingTrainerRequest.getInstance().reserve(aty, courseReserveRequest, saveCallBack);
        } else {
            StudioRequest.getInstance().addReservation(aty, courseReserveRequest, saveCallBack);
        }
    }

    /**
     * Adds a system calendar reminder at the booking's date and start time, parsed as "yyyy-MM-dd
     * HH:mm", with the lead time AdvanceMin gives for the remind type. A positive id is kept as
     * the reminder identity; otherwise the identity is cleared, and a toast is shown only when
     * calendar permission is missing. Exceptions are caught, so a calendar failure never stops the
     * booking from being sent.
     */
    private void addNotify() {
        try {
            boolean hasPermission = CalendarUtils.hasCalendarPermission(aty);

            long id = CalendarUtils.addReminderInCalendar(aty, courseReserveRequest.getCourseName(), courseReserveRequest.getComment()
                    , DateUtils.str2Calendar(courseReserveRequest.getDate() + " " + courseReserveRequest.getStartTime(), "yyyy-MM-dd HH:mm")
                    , null, AdvanceMin.valueOf(courseReserveRequest.getRemindType()).advanceMin());
            if (id > 0) {
                courseReserveRequest.setRemindIdentity(String.valueOf(id));
            } else {
                courseReserveRequest.setRemindIdentity(null);
                if (!hasPermission) {
                    ViewInject.toast("未授予日历权限，已保存预约，未添加到系统日历");
                }
            }
        } catch (Exception ex) {

        }
    }

    /**
     * Removes the stored calendar entry. The identity is parsed only when it is numeric, and it is
     * cleared afterwards, so a later addNotify creates a fresh entry.
     */
    private void deleteNotify() {
        if (courseReserveRequest.getRemindIdentity() != null) {
            try {
                if (Utils.isNumber(courseReserveRequest.getRemindIdentity())) {
                    CalendarUtils.deleteCalendarEntry(aty, Integer.parseInt(courseReserveRequest.getRemindIdentity()));
                }

                courseReserveRequest.setRemindIdentity(null);
            } catch (Exception ex) {
            }
        }
    }

    /**
     * Shared result handler for both save routes. On success it posts refresh events and closes
     * the screen. With a trainer phone set, the response body is parsed as the new instance id and
     * the assistant's schedule detail screen is opened with it.
     */
    HttpCallBack saveCallBack = new HttpCallBack() {
        @Override
        public void onSuccess(String s) {
            super.onSuccess(s);
            ViewInject.toast("添加成功");

            EventBus.getDefault().post(new CourseReservationRefreshEvent(null));

            if (!TextUtils.isEmpty(trainerPhone)) {
                Bundle bundle = new Bundle();
                bundle.putLong("sassCourseInstanceId", Long.parseLong(s));
                startActivity(Utils.buildTrainerAssistantIntent("com.tortelin.trainer.assistant.ui.schedule.ScheduleDetailActivity", bundle));
            }

            EventBus.getDefault().post(new RefreshScheduleDetailEvent());
            finish();
        }

        @Override
        public void onBusinessFailure(int errorNo, String strMsg, String detail, String extra) {
            // Ground conflicts, meaning error code 1 with the exact conflict message, get their
            // own toast asking for another ground.
            super.onBusinessFailure(errorNo, strMsg, detail, extra);
            if (isAthleticGroundConflict(errorNo, strMsg)) {
                ViewInject.toast(ATHLETIC_GROUND_CONFLICT_TOAST);
            }
        }

        @Override
        public void onFailure(int errorNo, String strMsg) {
            super.onFailure(errorNo, strMsg);
            // the ground conflict is reported in onBusinessFailure
            if (ATHLETIC_GROUND_CONFLICT_MESSAGE.equals(strMsg)) {
                return;
            }
            ViewInject.toast(strMsg);
        }

        @Override
        public void onFinish() {
            super.onFinish();
            dialogDismiss();
        }

    };

    /**
     * Saves an edit. Calendar changes come first: the old entry is removed if the reminder type
     * changed, then a new one is added when a reminder is set and no identity remains. The edit
     * call therefore carries the new identity. Date, time and comment are read from the views, and
     * the rest from the request.
     */
    private void update() {
        showProgressDialog();

        if (isNeedDeleteRemind) {
            deleteNotify();
        }

        // After deleteNotify the identity is null, so a changed non-zero reminder always gets a
        // new entry; an unchanged reminder with a stored identity is left alone.
        if (courseReserveRequest.getRemindType() > 0 && courseReserveRequest.getRemindIdentity() == null) {
            addNotify();
        }

        StudioRequest.getInstance().editReservation(aty, courseReserveRequest.getInstanceId()
                , tvDate.getText().toString(), tvTime.getText().toString()
                , edtComment.getText().toString(), courseReserveRequest.getRemindType()
                , courseReserveRequest.getRemindIdentity(), courseReserveRequest.getRoomId()
                , courseReserveRequest.getClassId(), courseReserveRequest.getCatalogId()
                , courseReserveRequest.getWxShow(), courseReserveRequest.getGroundType()
                , courseReserveRequest.getGroundId(), courseReserveRequest.getGroundSiteId()
                , courseReserveRequest.getIgnoreGroundLockConflict(),
                new HttpCallBack() {
                    @Override
                    public void onSuccess(String s) {
                        super.onSuccess(s);
                        ViewInject.toast("修改成功");
                        EventBus.getDefault().post(new RefreshScheduleDetailEvent());
                        finish();
                    }

                    @Override
                    public void onBusinessFailure(int errorNo, String strMsg, String detail, String extra) {
                        super.onBusinessFailure(errorNo, strMsg, detail, extra);
                        if (isAthleticGroundConflict(errorNo, strMsg)) {
                            ViewInject.toast(ATHLETIC_GROUND_CONFLICT_TOAST);
                        }
                    }

                    @Override
                    public void onFailure(int errorNo, String strMsg) {
                        super.onFailure(errorNo, strMsg);
                        if (ATHLETIC_GROUND_CONFLICT_MESSAGE.equals(strMsg)) {
                            return;
                        }
                        ViewInject.toast(strMsg);
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        dialogDismiss();
                    }

                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Room picked: groundType 0 marks a classroom booking, and all athletic ground fields are
     * cleared so only one kind of location is sent. A "no selection" result is routed to the
     * ground handler's clearing branch instead.
     */
    @Subscribe
    public void onEvent(SelectRoomEvent event) {
        if (event == null) {
            return;
        }

        if (event.isNoSelection()) {
            applyAthleticGroundSelection(AthleticGroundSelection.createNoSelection());
            return;
        }

        courseReserveRequest.setGroundType(0);
        // Converting through a string turns whatever type the room id has into a Long.
        courseReserveRequest.setRoomId(Long.parseLong(event.getCenterClassRoom().getId() + ""));
        courseReserveRequest.setRoomName(event.getCenterClassRoom().getName());
        courseReserveRequest.setGroundId(null);
        courseReserveRequest.setGroundSiteId(null);
        courseReserveRequest.setGroundName(null);
        courseReserveRequest.setGroundSiteName(null);
        courseReserveRequest.setIgnoreGroundLockConflict(Boolean.FALSE);
        tvRoom.setText(event.getCenterClassRoom().getName());
    }

    @Subscribe
    public void onEvent(SelectAthleticGroundEvent event) {
        if (event == null) {
            return;
        }

        // Ground picks from the room screen arrive here and share the clearing logic used for "no
        // selection".
        applyAthleticGroundSelection(event.getSelection());
    }

    /**
     * Sets the location from a ground selection. Null or "no selection" clears room and ground
     * fields and shows "--" but keeps groundType. Otherwise groundType 1 marks a ground booking,
     * roomId is cleared, and the display name is stored in roomName, which is the field initUI
     * shows in edit mode. Each branch resets ignoreGroundLockConflict to false.
     */
    private void applyAthleticGroundSelection(AthleticGroundSelection selection) {
        if (selection == null || selection.isNoSelection()) {
            courseReserveRequest.setRoomId(null);
            courseReserveRequest.setRoomName(null);
            courseReserveRequest.setGroundId(null);
            courseReserveRequest.setGroundSiteId(null);
            courseReserveRequest.setGroundName(null);
            courseReserveRequest.setGroundSiteName(null);
            courseReserveRequest.setIgnoreGroundLockConflict(Boolean.FALSE);
            tvRoom.setText("--");
            return;
        }

        courseReserveRequest.setGroundType(1);
        courseReserveRequest.setRoomId(null);
        courseReserveRequest.setRoomName(selection.getDisplayName());
        courseReserveRequest.setGroundId(selection.getGroundId());
        courseReserveRequest.setGroundSiteId(selection.getGroundSiteId());
        courseReserveRequest.setGroundName(selection.getGroundName());
        courseReserveRequest.setGroundSiteName(selection.getGroundSiteName());
        courseReserveRequest.setIgnoreGroundLockConflict(Boolean.FALSE);
        tvRoom.setText(selection.getDisplayName());
    }

    @Subscribe
    public void onEvent(SelectClassEvent event) {
        // Stores the chosen training class; class changes are blocked in edit mode, so this
        // applies to new bookings.
        courseReserveRequest.setClassId(event.getCenterTrainingClass().getId());
        courseReserveRequest.setClassName(event.getCenterTrainingClass().getName());

        tvClass.setText(event.getCenterTrainingClass().getName());
    }

    @Subscribe
    public void onEvent(SelectScheduleTraineeEvent event) {
        // Replaces the whole trainee list with the picker's result, then refreshes the list,
        // placeholder, count and add button the same way as removal does.
        courseReserveRequest.setTrainees(event.getTrainees());

        mTraineeAdapter.setNewData(courseReserveRequest.getTrainees());
        setNoDataUI(el, R.mipmap.ic_empty_3, "暂无添加会员", courseReserveRequest.getTrainees());
        tvTraineeNum.setText(courseReserveRequest.getTrainees().size() + "/" + courseReserveRequest.getFixedNum());

        if (courseReserveRequest.getTrainees().size() == courseReserveRequest.getFixedNum()) {
            tvAddTrainee.setVisibility(View.GONE);
        } else {
            tvAddTrainee.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Fetches the fixed trainee's cards for the chosen course and date and puts them on the first
     * trainee, dropping any earlier card choice. It relies on initData having placed that trainee
     * at index 0. No progress dialog is shown.
     */
    private void getTraineeCard() {
        StudioRequest.getInstance().getCards(aty, courseReserveRequest.getCourseId(), traineeId
                , tvDate.getText().toString(), new HttpCallBack() {
                    @Override
                    public void onSuccess(String s) {
                        super.onSuccess(s);

                        ArrayList<MembershipCardContractLight> membershipCardContractLights = JsonUtils.arrayListObject(s, new TypeToken<List<MembershipCardContractLight>>() {
                        }.getType());
                        courseReserveRequest.getTrainees().get(0).setSelectedCard(null);
                        courseReserveRequest.getTrainees().get(0).setContracts(membershipCardContractLights);
                        mTraineeAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }
                });
    }

    /**
     * Opens the screen in edit mode by copying an existing course instance into a new request. The
     * date is converted from "yyyyMMdd" to "yyyy-MM-dd".
     */
    public static void getNewInstance(Activity aty, StudioCourseInstance course, boolean isPersonalCourse) {
        Bundle bundle = new Bundle();
        CourseReserveRequest courseReserveRequest = new CourseReserveRequest();
        courseReserveRequest.setInstanceId(course.getInstanceId());
        courseReserveRequest.setDate(DateUtils.str2Str(course.getDate(), "yyyyMMdd", "yyyy-MM-dd"));
        courseReserveRequest.setCourseName(course.getCourseName());
        courseReserveRequest.setCourseId(course.getCourseId());
        courseReserveRequest.setComment(course.getComment());
        courseReserveRequest.setTrainees(course.getTrainees());
        courseReserveRequest.setStartTime(course.getStartTime());
        courseReserveRequest.setRemindTypeStr(course.getRemindTypeStr());
        courseReserveRequest.setRemindType(course.getRemindType());
        courseReserveRequest.setRemindIdentity(course.getRemindIdentity());
        courseReserveRequest.setFixedNum(course.getFixedNum());
        courseReserveRequest.setClassId(course.getClassId());
        courseReserveRequest.setRoomId(course.getRoomId());
        courseReserveRequest.setClassName(course.getClassName());
        courseReserveRequest.setRoomName(course.getRoomName());
        courseReserveRequest.setGroundName(course.getGroundName());
        courseReserveRequest.setGroundSiteName(course.getGroundSiteName());
        // With neither a ground id nor a ground site id, the instance is a classroom booking
        // (groundType 0). Otherwise it is a ground booking (groundType 1), and roomId is cleared
        // so the edit sends only ground ids.
        if (TextUtils.isEmpty(course.getGroundId()) && TextUtils.isEmpty(course.getGroundSiteId())) {
            courseReserveRequest.setGroundType(0);
        } else {
            courseReserveRequest.setGroundType(1);
            courseReserveRequest.setGroundId(course.getGroundId());
            courseReserveRequest.setGroundSiteId(course.getGroundSiteId());
            courseReserveRequest.setRoomId(null);
        }
        courseReserveRequest.setCatalogId(course.getCatalogId());
        courseReserveRequest.setCatalogName(course.getCatalogName());
        courseReserveRequest.setCatalogStatus(course.getCatalogStatus());
        courseReserveRequest.setWxShow(course.getWxCanShow());

        bundle.putParcelable("courseReserveRequest", courseReserveRequest);
        bundle.putBoolean("isPersonalCourse", isPersonalCourse);
        ((BaseActivity) aty).showActivity(aty, StudioScheduleEditActivity.class, bundle);
    }

    /**
     * Create mode with a preset date, either "yyyy-MM-dd" or "yyyy-MM-dd HH:mm"; initUI splits the
     * longer form into date and time.
     */
    public static void getNewInstance(Activity aty, String date, boolean isPersonalCourse) {
        Bundle bundle = new Bundle();
        bundle.putString("date", date);
        bundle.putBoolean("isPersonalCourse", isPersonalCourse);
        ((BaseActivity) aty).showActivity(aty, StudioScheduleEditActivity.class, bundle);
    }

    /**
     * Create mode with a preset date and trainer; the trainer is written into the new request in
     * initData.
     */
    public static void getNewInstance(Activity aty, String date, String trainerName, long trainerId, boolean isPersonalCourse) {
        Bundle bundle = new Bundle();
        bundle.putString("date", date);
        bundle.putString("trainerName", trainerName);
        bundle.putLong("trainerId", trainerId);
        bundle.putBoolean("isPersonalCourse", isPersonalCourse);
        ((BaseActivity) aty).showActivity(aty, StudioScheduleEditActivity.class, bundle);
    }

    /**
     * Create mode for one trainee. No isPersonalCourse extra is put, so Bundle.getBoolean reads
     * false unless a trainer phone is present.
     */
    public static void getNewInstance(Activity aty, String name, String photo, long traineeId) {
        Bundle bundle = new Bundle();
        bundle.putString("name", name);
        bundle.putString("photo", photo);
        bundle.putLong("traineeId", traineeId);

        ((BaseActivity) aty).showActivity(aty, StudioScheduleEditActivity.class, bundle);
    }

    /**
     * True only when both the error code is 1 and the message equals the conflict constant
     * exactly.
     */
    private boolean isAthleticGroundConflict(int errorNo, String strMsg) {
        return errorNo == 1 && ATHLETIC_GROUND_CONFLICT_MESSAGE.equals(strMsg);
    }
}
