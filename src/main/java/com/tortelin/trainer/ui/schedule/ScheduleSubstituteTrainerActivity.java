/*
 * Lets a trainer hand one course reservation to a substitute trainer, either by submitting
 * directly or by first opening an approval form. getNewInstance packs the reservation and its
 * trainees into extras. initData unpacks them and derives id, and initWidget asks the server
 * whether that id needs approval. The substitute's id and name are set by the SelectTrainerEvent
 * handler. Confirming then branches on isNeedApproval: true builds a PreCourse and opens
 * ApprovalSubstituteSubmitActivity, false calls submit. The activity stays registered on the
 * default EventBus from initData until onDestroy.
 */
package com.tortelin.trainer.ui.schedule;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tortelin.trainer.R;
import com.tortelin.trainer.domain.SubstituteTraineeInfo;
import com.tortelin.trainer.domain.course.CourseReservationLight;
import com.tortelin.trainer.domain.preCourse.PreCourse;
import com.tortelin.trainer.domain.privateGroupCourse.LightTraineeWithReservation;
import com.tortelin.trainer.enums.CourseType;
import com.tortelin.trainer.event.CourseReservationRefreshEvent;
import com.tortelin.trainer.event.OpenNewBuyPrivateClassActivityEvent;
import com.tortelin.trainer.event.SelectTrainerEvent;
import com.tortelin.trainer.frame.BaseActivity;
import com.tortelin.trainer.frame.http.HttpCallBack;
import com.tortelin.trainer.frame.ui.KJActivityStack;
import com.tortelin.trainer.frame.ui.ViewInject;
import com.tortelin.trainer.frame.utils.DateUtils;
import com.tortelin.trainer.manager.ServerApiManager;
import com.tortelin.trainer.manager.UserInfoManager;
import com.tortelin.trainer.service.CallBack;
import com.tortelin.trainer.ui.approval.ApprovalSubstituteSubmitActivity;
import com.tortelin.trainer.ui.schedule.group.ScheduleGroupClassDetailActivity;
import com.tortelin.trainer.ui.team.TeamMemberActivity;
import com.tortelin.trainer.utils.UIHelper;
import com.tortelin.trainer.utils.Utils;
import com.tortelin.trainer.widget.TitleBar;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ScheduleSubstituteTrainerActivity extends BaseActivity {

    /**
     * The substitute set by SelectTrainerEvent; 0 means none has been chosen yet, which submit
     * rejects.
     */
    long trainerId;
    /**
     * Course instance id, or the reservation id when there is no instance; used for the approval
     * query and the trainer picker.
     */
    long id;

    @BindView(R.id.titleBar)
    TitleBar titleBar;

    @BindView(R.id.tv_trainer_name)
    TextView tvTrainerName;

    /**
     * Substitution type sent to the server, always one above the chosen label's index, so 1 to 4
     * for the four labels.
     */
    int type = 0;
    /**
     * Starts true and stays true if the approval query fails, so confirming takes the approval
     * path unless the server answers otherwise.
     */
    boolean isNeedApproval = true;

    CourseReservationLight courseReservationLight;
    /**
     * Trainees of the reservation; when empty, the approval form uses the reservation's own
     * trainee instead.
     */
    List<SubstituteTraineeInfo> members = new ArrayList<>();

    /**
     * Labels for the type picker; the chosen index plus one becomes type.
     */
    String[] types = {"常规代课", "互推代课", "首节代课", "主管代课"};

    @BindView(R.id.tv_type)
    TextView tvType;

    /**
     * aty must be a BaseActivity, since the launch goes through its showActivity. Null entries are
     * dropped, and the members extra is written only for a non-empty list, so initData may read
     * null there.
     */
    public static void getNewInstance(Activity aty, CourseReservationLight courseReservationLight, List<LightTraineeWithReservation> members) {
        Bundle b = new Bundle();
        b.putParcelable("courseReservationLight", courseReservationLight);
        if (members != null && members.size() > 0) {
            ArrayList<SubstituteTraineeInfo> substituteTraineeInfos = new ArrayList<>();
            for (LightTraineeWithReservation member : members) {
                if (member != null) {
                    SubstituteTraineeInfo traineeInfo = new SubstituteTraineeInfo();
                    traineeInfo.setID(member.getId());
                    traineeInfo.setName(member.getName());
                    traineeInfo.setPhoto(member.getPhoto());
                    substituteTraineeInfos.add(traineeInfo);
                }
            }
            b.putParcelableArrayList("members", substituteTraineeInfos);
        }
        ((BaseActivity) aty).showActivity(aty, ScheduleSubstituteTrainerActivity.class, b);
    }

    /**
     * Any answer other than the exact text "true" turns approval off; a failure only shows the
     * error and leaves the flag as it was.
     */
    private void needApproval() {
        ServerApiManager.getInstance().needSubstituteApprove(aty,
                id, new HttpCallBack() {

                    @Override
                    public void onFailure(int errorNo, String strMsg) {
                        super.onFailure(errorNo, strMsg);
                        ViewInject.toastError(strMsg);
                    }

                    @Override
                    public void onSuccess(String t) {
                        super.onSuccess(t);
                        if (t.equals("true")) {
                            isNeedApproval = true;
                        } else {
                            isNeedApproval = false;
                        }
                    }
                });
    }

    private void submit() {
        // Rejects an unset trainer (0) and the logged-in trainer choosing themselves before
        // anything is sent.
        if (trainerId == 0) {
            ViewInject.toastError("请选择教练");
            return;
        } else if (trainerId == UserInfoManager.getInstance().getTrainer().getId()) {
            ViewInject.toastError("不可选择自己");
            return;
        }
        // Sends the reservation's course instance id, not the derived id field, along with
        // trainerId and type.
        ServerApiManager.getInstance().submitSubstituteApprove(aty,
                courseReservationLight.getCourseInstanceId(), trainerId, type, new HttpCallBack() {

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }

                    @Override
                    public void onFailure(int errorNo, String strMsg) {
                        super.onFailure(errorNo, strMsg);
                        ViewInject.toast(strMsg);
                    }

                    @Override
                    public void onSuccess(String t) {
                        super.onSuccess(t);
                        ViewInject.toast("提交成功");
                        // On success, the reservation list is told to refresh, the open detail
                        // screen is closed, and then this screen.
                        EventBus.getDefault().post(new CourseReservationRefreshEvent(null));
                        // Closes the single-course detail screen if it is on the activity stack,
                        // otherwise the group-class one. Any exception here, such as neither being
                        // open, is swallowed so this screen still finishes.
                        try {
                            if (KJActivityStack.create().findActivity(ScheduleDetailActivity.class) != null) {
                                KJActivityStack.create().findActivity(ScheduleDetailActivity.class).finish();
                            } else {
                                KJActivityStack.create().findActivity(ScheduleGroupClassDetailActivity.class).finish();
                            }
                        } catch (Exception e) {
                        }
                        ScheduleSubstituteTrainerActivity.this.finish();
                    }
                });
    }

    @Override
    public void initData() {
        super.initData();
        EventBus.getDefault().register(this);
        //初始化界面数据
        Bundle data = getIntent().getExtras();
        if (data != null) {
            courseReservationLight = data.getParcelable("courseReservationLight");
            members = data.getParcelableArrayList("members");
            // Example: instance id null with reservation id 42 gives id 42, while instance id 7
            // gives 7.
            id = courseReservationLight.getCourseInstanceId() == null ? courseReservationLight.getId() : courseReservationLight.getCourseInstanceId();
        }
        if (members == null) members = new ArrayList<>();
        // Starts on the first label with its matching type 1, so a type is set even if the picker
        // is never opened.
        type = 1;
        tvType.setText(types[0]);
    }

    @Override
    public void initWidget() {
        super.initWidget();
        Utils.setWhiteTheme(aty);
        titleBar.setWhiteTheme();
        titleBar.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        titleBar.setTitle("代课详情");
        // Until this reply arrives, isNeedApproval keeps its default true.
        needApproval();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initData.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe()
    public void onEvent(SelectTrainerEvent event) {
        // Name and id come from the same event, so the empty-name check in onViewClicked tracks
        // whether trainerId was set.
        tvTrainerName.setText(event.getCenterTrainer().getName());
        trainerId = event.getCenterTrainer().getId();
    }

    @Override
    public void setRootView() {
        setContentView(R.layout.activity_schedule_sustitute);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.rl_type, R.id.rl_trainer, R.id.tv_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_type:
                UIHelper.create().getItemDialog(types, "", aty, new CallBack() {
                    @Override
                    public void finish(int position) {
                        super.finish(position);
                        type = position + 1;
                        tvType.setText(types[position]);
                    }
                });
                break;
            case R.id.rl_trainer:
                // Opens TeamMemberActivity with id; trainerId itself is set only by
                // onEvent(SelectTrainerEvent).
                TeamMemberActivity.getNewInstance(aty, null, true, id);
                break;
            case R.id.tv_confirm:
                // An empty name text stands for no trainer chosen yet.
                if (TextUtils.isEmpty(tvTrainerName.getText().toString())) {
                    ViewInject.toast("请选择教练");
                    return;
                }
                // The approval note is appended, and the button label changes, only when
                // isNeedApproval is true at click time.
                String content = "确认由" + tvTrainerName.getText().toString() + "代上？" + (isNeedApproval ? "\n更换上课教练需审批" : "");
                UIHelper.create().getHintDialog(aty, content, isNeedApproval ? "去审批" : "确定", "取消", new CallBack() {
                    @Override
                    public void finish(String s) {
                        super.finish(s);
                        if (isNeedApproval) {
                            // Copies the course, both trainers, the type and the time slot into a
                            // PreCourse for the approval form, instead of submitting here.
                            PreCourse preCourse = new PreCourse();
                            preCourse.getTakeCourse().setCourseType(courseReservationLight.getCourseInstanceType());
                            preCourse.getTakeCourse().setCourseName(courseReservationLight.getCourseName());
                            preCourse.getTakeCourse().setSubstituteTrainerId(trainerId);
                            preCourse.getTakeCourse().setSubstituteTrainerName(tvTrainerName.getText().toString());
                            preCourse.getTakeCourse().setTrainerId(UserInfoManager.getInstance().getTrainer().getId());
                            preCourse.getTakeCourse().setTrainerName(UserInfoManager.getInstance().getTrainer().getName());
                            preCourse.getTakeCourse().setTakeCourseType(type);
                            // The course type text comes from the CourseType matching the
                            // instance's numeric type.
                            preCourse.getTakeCourse().setTakeCourseTypeStr(CourseType.valueOf(courseReservationLight.getCourseInstanceType().intValue()).toString());

                            // With no trainees passed in, the reservation's own trainee becomes
                            // the only member.
                            if (members.size() == 0) {
                                SubstituteTraineeInfo m = new SubstituteTraineeInfo();
                                m.setID(courseReservationLight.getTraineeId());
                                m.setName(courseReservationLight.getTraineeName());
                                m.setPhoto(courseReservationLight.getTraineePhoto());
                                preCourse.getTakeCourse().getTraineeMembers().add(m);
                            } else {
                                preCourse.getTakeCourse().setTraineeMembers(members);
                            }
                            preCourse.getTakeCourse().setReservationId(courseReservationLight.getId());
                            // A missing course instance id is sent as 0.
                            preCourse.getTakeCourse().setCourseInstanceId(courseReservationLight.getCourseInstanceId() != null ? courseReservationLight.getCourseInstanceId() : 0);
                            preCourse.getTakeCourse().setStartDate(Utils.timestamp2Str(courseReservationLight.getStartTimeTs(), "yyyy-MM-dd"));
                            preCourse.getTakeCourse().setStartTime(courseReservationLight.getStartTime());
                            // End time is start plus duration; if DateUtils.addTime throws, the
                            // end time is left unset and the form still opens.
                            try {
                                preCourse.getTakeCourse().setEndTime(DateUtils.addTime(courseReservationLight.getStartTime(), courseReservationLight.getDuration()));
                            } catch (Exception e) {
                            }
                            ApprovalSubstituteSubmitActivity.getNewInstance(aty, preCourse);
                        } else {
                            // Without approval, submit validates the trainer and sends the request
                            // directly.
                            submit();
                        }
                    }
                });
        }
    }

    @Subscribe()
    public void onEvent(OpenNewBuyPrivateClassActivityEvent event) {
        // Closes this screen when that event is posted while it is registered.
        finish();
    }
}
