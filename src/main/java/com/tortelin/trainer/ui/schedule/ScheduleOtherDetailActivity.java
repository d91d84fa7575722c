/*
 * Shows one non-course calendar entry read from the shared CourseReservationLightManager holder,
 * and lets the trainer mark it completed. initData stores the running screen in the static
 * instance field and then fills the views through initUI. initUI caches the entry from the holder,
 * and the click handlers and complete() all work on that cached entry. Completing turns the entry
 * into a TrainerCalendarEvent and sends it through TrainerCalendarEventManager. On success it
 * posts a CourseReservationRefreshEvent so other screens reload, and then this screen closes.
 */
package com.tortelin.trainer.ui.schedule;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tortelin.trainer.R;
import com.tortelin.trainer.domain.TrainerCalendarEvent;
import com.tortelin.trainer.domain.course.CourseReservationLight;
import com.tortelin.trainer.enums.CourseReservationStatus;
import com.tortelin.trainer.enums.OtherEventAgendaStatus;
import com.tortelin.trainer.event.CourseReservationRefreshEvent;
import com.tortelin.trainer.frame.BaseActivity;
import com.tortelin.trainer.frame.http.HttpCallBack;
import com.tortelin.trainer.frame.ui.BindView;
import com.tortelin.trainer.frame.ui.ViewInject;
import com.tortelin.trainer.frame.utils.DateUtils;
import com.tortelin.trainer.manager.CourseReservationLightManager;
import com.tortelin.trainer.manager.TrainerCalendarEventManager;
import com.tortelin.trainer.manager.UserInfoManager;
import com.tortelin.trainer.service.CallBack;
import com.tortelin.trainer.ui.trainee.TraineeDetailActivity2;
import com.tortelin.trainer.utils.UIHelper;
import com.tortelin.trainer.utils.Utils;
import com.tortelin.trainer.widget.ImageTextView;
import com.tortelin.trainer.widget.TitleBar;
import com.daimajia.swipe.SwipeLayout;

import org.greenrobot.eventbus.EventBus;

public class ScheduleOtherDetailActivity extends BaseActivity {

    @BindView(id = R.id.titleBar)
    private TitleBar titlebar;
    @BindView(id = R.id.swipeLayout)
    private SwipeLayout swipeLayout;

    @BindView(id = R.id.tv_time)
    private TextView tv_time;
    @BindView(id = R.id.tv_event)
    private TextView tv_event;
    @BindView(id = R.id.tv_status)
    private TextView tv_status;
    @BindView(id = R.id.tv_comment)
    private TextView tv_comment;
    @BindView(click = true, id = R.id.btn_complete)
    private Button btn_complete;
    @BindView(click = true, id = R.id.iv_call)
    private ImageView iv_call;
    @BindView(click = true, id = R.id.riv_trainee_head)
    private ImageTextView riv_trainee_head;
    @BindView(id = R.id.tv_trainee_name)
    private TextView tv_trainee_name;
    @BindView(id = R.id.rl_trainee_info)
    private RelativeLayout rl_trainee_info;
    @BindView(id = R.id.tv_center_name)
    private TextView tv_center_name;

    /**
     * Entry shown on screen, read from the manager holder in initUI; when the holder returns null,
     * initUI leaves every view as the layout defines it.
     */
    private CourseReservationLight courseReservationLight;
    private long duration;
    /**
     * Refers to the live screen from initData until onDestroy; onDestroy clears it only while it
     * still points at this screen, so a newer screen that has replaced it is not dropped.
     */
    static ScheduleOtherDetailActivity instance;

    @Override
    public void setRootView() {
        setContentView(R.layout.activity_schedule_other_detail);
    }

    @Override
    public void initWidget() {
        super.initWidget();
        Utils.setWhiteTheme(aty);
        titlebar.setTitle(getString(R.string.schedule_detail));
        titlebar.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // A completed entry gets a title bar with only the left button, which keeps the edit
        // action out of reach; any other status shows the right text, which opens
        // ScheduleEditOtherActivity.
        if (null != courseReservationLight &&
                courseReservationLight.getStatus() == OtherEventAgendaStatus.Completed.value()) {
            titlebar.setMode(TitleBar.TitleBarMode.LEFT_BUTTON);
        } else {
            titlebar.setMode(TitleBar.TitleBarMode.RIGHT_TEXT);
        }
        titlebar.setRightText(R.string.edit);
        titlebar.setRightListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showActivity(aty, ScheduleEditOtherActivity.class);
            }
        });
        titlebar.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        titlebar.setWhiteTheme();
        titlebar.setRightTextColor(R.color.colorPrimaryText);
    }

    @Override
    public void initData() {
        super.initData();
        instance = this;
        initUI();
    }

    /**
     * Joins the stored repeat day numbers in their stored order, with a separator between items
     * and none after the last. Day 7 gets its own fixed label, and any other number is turned into
     * text by DateUtils.getWeek. For repeat [1, 3, 7] the result is three labels joined by two
     * separators.
     */
    private String getRepeatStr() {
        StringBuilder repeatStr = new StringBuilder();

        for (int i = 0; i < courseReservationLight.getRepeat().size(); i++) {
            if (courseReservationLight.getRepeat().get(i) == 7) {
                repeatStr.append("周日");
            } else {
                repeatStr.append(DateUtils.getWeek(courseReservationLight.getRepeat().get(i)));
            }
            if (i != courseReservationLight.getRepeat().size() - 1) {
                repeatStr.append("、");
            }
        }
        return repeatStr.toString();
    }

    private void initUI() {
        courseReservationLight = CourseReservationLightManager.getInstance().getCourseReservationLight();
        if (courseReservationLight != null) {
            if (courseReservationLight.getStatus() == CourseReservationStatus.Completed.value()) {
                btn_complete.setVisibility(View.GONE);
                tv_status.setVisibility(View.VISIBLE);
            } else {
                tv_status.setVisibility(View.GONE);
            }
            tv_event.setText(courseReservationLight.getEventTypeStr());
            StringBuilder sb = new StringBuilder();
            // The repeat line is added only when a weekly plan string exists, and each optional
            // line ends with a newline so the comment line, which is always appended, comes last;
            // an empty comment is shown as --.
            if (!TextUtils.isEmpty(courseReservationLight.getPlanPerWeek())) {
                sb.append(getRepeatStr() + "\n");
            }
            if (courseReservationLight.getEndRepeatDate() != null) {
                sb.append("重复结束：" + DateUtils.timestamp2Str(courseReservationLight.getEndRepeatDate(), "yyyy-MM-dd") + "\n");
            }
            sb.append("备注：" + (TextUtils.isEmpty(courseReservationLight.getComment()) ? "--" : courseReservationLight.getComment()));
            tv_comment.setText(sb.toString());
            // The start timestamp is formatted as yyyy-MM-dd HH:mm, so characters 11 to 15 are the
            // HH:mm part; the label is the entry date, that start time, a dash and the stored end
            // time as given.
            String startTimeStr = Utils.timestamp2Str(courseReservationLight.getStartTimeTs(), "yyyy-MM-dd HH:mm");
            tv_time.setText(courseReservationLight.getDate() + " " +
                    startTimeStr.substring(11, 16)
                    + "-" + courseReservationLight.getEndTime());
            tv_center_name.setText(UserInfoManager.getInstance().getTrainer().getOtherInfoInCenter().getCenterName());
            // With a linked trainee, the name and avatar are filled and swiping is turned off;
            // without one, the whole trainee block is hidden.
            if (courseReservationLight.getTraineeId() != null) {
                tv_trainee_name.setText(
                        courseReservationLight.getTraineeName());
                riv_trainee_head.setImage(
                        courseReservationLight.getTraineePhoto(),
                        courseReservationLight.getTraineeName(),
                        courseReservationLight.getTraineeId());
                swipeLayout.setEnabled(false);
            } else {
                rl_trainee_info.setVisibility(View.GONE);

            }
            // 如果课程时间比现在晚 则隐藏完成按钮
            if (DateUtils.compareDate(
                    Utils.timestamp2Str(courseReservationLight.getStartTimeTs()
                            , "yyyy-MM-dd"), DateUtils.getNowTime("yyyy-MM-dd"), "yyyy-MM-dd") > 0) {
                btn_complete.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void widgetClick(View v) {
        super.widgetClick(v);
        switch (v.getId()) {
            // Completion runs only from the confirm callback of the hint dialog; opening the
            // dialog changes nothing by itself.
            case R.id.btn_complete:
                UIHelper.create().getHintDialog(
                        aty,
                        "确认完成？",
                        new CallBack() {
                            @Override
                            public void finish(String str) {
                                super.finish(str);
                                complete();
                            }
                        });
                break;
            case R.id.iv_call:
                // Dialing needs a loaded entry that has a trainee; otherwise an error toast is
                // shown instead.
                if (courseReservationLight != null && courseReservationLight.getTraineeId() != null) {
                    Utils.callPhone(aty, courseReservationLight.getTraineePhone());
                } else {
                    ViewInject.toastError("无会员数据");
                }
                break;
            case R.id.riv_trainee_head:
                // Passes the cached entry's trainee id and photo to the trainee detail screen.
                TraineeDetailActivity2.startActivity(aty, courseReservationLight.getTraineeId(),
                        courseReservationLight.getTraineePhoto());
                break;
        }
    }

    /**
     * Builds an update from the cached entry with its status set to completed. A failure toasts
     * the server message and keeps the screen open. Success posts a refresh event with no payload
     * and closes this screen.
     */
    public void complete() {
        TrainerCalendarEvent trainerCalendarEvent = TrainerCalendarEvent.toDomain(courseReservationLight);
        trainerCalendarEvent.setStatus(OtherEventAgendaStatus.Completed.value());
        TrainerCalendarEventManager.getInstance().updateEvent(trainerCalendarEvent, new HttpCallBack() {
            @Override
            public void onFailure(int errCode, String errMsg) {
                super.onFailure(errCode, errMsg);
                ViewInject.toastError(errMsg);
            }

            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
                EventBus.getDefault().post(new CourseReservationRefreshEvent(null));
                ScheduleOtherDetailActivity.this.finish();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (instance == this) {
            instance = null;
        }
    }
}
