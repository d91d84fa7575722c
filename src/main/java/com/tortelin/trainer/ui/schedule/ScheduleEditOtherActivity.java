/*
 * Edits or creates a non-course "other" schedule entry for a trainer and keeps an optional
 * system-calendar reminder in step with it. initData picks the mode: a reservation held by
 * CourseReservationLightManager is converted and edited, otherwise a new 30-minute event is built
 * from the "weekDate" extra or the current time. initUI then fills the form, and row clicks open
 * pickers that write straight into the shared trainerCalendarEvent. Saving or deleting first adds,
 * updates or removes the calendar reminder and then calls TrainerCalendarEventManager. On success
 * it posts a CourseReservationRefreshEvent and closes this screen.
 */
package com.tortelin.trainer.ui.schedule;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tortelin.trainer.R;
import com.tortelin.trainer.base.Constants;
import com.tortelin.trainer.domain.TrainerCalendarEvent;
import com.tortelin.trainer.domain.course.CourseReservationLight;
import com.tortelin.trainer.enums.AdvanceMin;
import com.tortelin.trainer.event.CourseReservationRefreshEvent;
import com.tortelin.trainer.event.SelectRepeatEvent;
import com.tortelin.trainer.frame.BaseActivity;
import com.tortelin.trainer.frame.http.HttpCallBack;
import com.tortelin.trainer.frame.ui.BindView;
import com.tortelin.trainer.frame.ui.ViewInject;
import com.tortelin.trainer.frame.utils.DateUtils;
import com.tortelin.trainer.frame.utils.KJLoger;
import com.tortelin.trainer.frame.utils.StringUtils;
import com.tortelin.trainer.manager.CourseReservationLightManager;
import com.tortelin.trainer.manager.TrainerCalendarEventManager;
import com.tortelin.trainer.service.CallBack;
import com.tortelin.trainer.utils.CalendarUtils;
import com.tortelin.trainer.utils.DateTimePickDialogUtil;
import com.tortelin.trainer.utils.UIHelper;
import com.tortelin.trainer.utils.Utils;
import com.tortelin.trainer.widget.TitleBar;
import com.github.tibolte.agendacalendarview.AgendaCalendarView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.Calendar;

/**
 * The activity registers itself on EventBus in initData and unregisters in onDestroy, so onEvent
 * only receives repeat selections while it is alive.
 */
public class ScheduleEditOtherActivity extends BaseActivity {
    @BindView(id = R.id.agenda_calendar_view)
    private AgendaCalendarView mAgendaCalendarView;

    @BindView(id = R.id.titleBar)
    private TitleBar titlebar;

    @BindView(id = R.id.tv_time)
    private TextView tv_time;

    @BindView(id = R.id.tv_event)
    private TextView tv_event;

    @BindView(id = R.id.tv_advance_min)
    private TextView tv_advance_min;

    @BindView(id = R.id.edt_comment)
    private EditText edt_comment;

    @BindView(id = R.id.tv_repeat)
    private TextView tv_repeat;

    @BindView(id = R.id.tv_repeat_end_date)
    private TextView tv_repeat_end_date;

    @BindView(click = true, id = R.id.btn_save)
    private Button btn_save;

    @BindView(click = true, id = R.id.btn_delete)
    private Button btn_delete;

    @BindView(click = true, id = R.id.rl_time)
    private RelativeLayout rl_time;

    @BindView(click = true, id = R.id.rl_event)
    private RelativeLayout rl_event;

    @BindView(click = true, id = R.id.rl_comment)
    private RelativeLayout rl_comment;

    @BindView(click = true, id = R.id.rl_advance_min)
    private RelativeLayout rl_advance_min;

    @BindView(click = true, id = R.id.rl_repeat)
    private RelativeLayout rl_repeat;

    @BindView(click = true, id = R.id.rl_repeat_end_date)
    private RelativeLayout rl_repeat_end_date;

    @BindView(id = R.id.ll_content)
    private LinearLayout ll_content;

    /**
     * Single working copy of the event; every picker callback mutates it, and save sends this same
     * object, so its id decides add versus update.
     */
    private TrainerCalendarEvent trainerCalendarEvent;
    private CourseReservationLight courseReservationLight;
    private String date;
    /**
     * Defaults to on, so saving adds a calendar entry unless the first reminder option has been
     * picked or is stored on the event being edited.
     */
    private boolean isNotification = true; //是否添加提醒

    @Override
    public void initData() {
        super.initData();
        EventBus.getDefault().register(aty);
        Utils.setWhiteTheme(aty);
        // A non-null reservation in the manager singleton means edit mode; the remind type carried
        // over decides whether notifications stay on.
        if (CourseReservationLightManager.getInstance().getCourseReservationLight() != null) {
            trainerCalendarEvent = TrainerCalendarEvent.toDomain(CourseReservationLightManager.getInstance().getCourseReservationLight());
            isNotification = trainerCalendarEvent.getRemindType() != 0;
        } else {
            // New-event branch: the delete button is hidden because there is no server id yet.
            trainerCalendarEvent = new TrainerCalendarEvent();
            final Bundle bundle = this.getIntent().getExtras();
            if (bundle != null) {
                date = bundle.getString("weekDate");
            }
            // Falls back to the current time when no "weekDate" extra was passed, so the start is
            // always set.
            if (StringUtils.isEmpty(date)) {
                date = DateUtils.getNowTime("yyyy-MM-dd HH:mm");
            }
            trainerCalendarEvent.setStartTime(DateUtils.str2Timestamp(date, "yyyy-MM-dd HH:mm"));
            // Default length is 30 minutes: a start of "yyyy-MM-dd 09:00" gives an end of
            // "yyyy-MM-dd 09:30" on the same format.
            trainerCalendarEvent.setEndTime(DateUtils.str2Timestamp(DateUtils.addTime(date, 30, "yyyy-MM-dd HH:mm"), "yyyy-MM-dd HH:mm"));
            btn_delete.setVisibility(View.GONE);
        }
        // initUI must run after the start and end times exist, because it reads and rewrites both.
        initUI();
    }


    @Override
    public void initWidget() {
        super.initWidget();
        titlebar.setMode(TitleBar.TitleBarMode.LEFT_BUTTON);
        titlebar.setLeftBackground(R.mipmap.ic_back);
        titlebar.setTitle("其他预约");
        titlebar.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        titlebar.setWhiteTheme();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(aty);
    }


    @Subscribe
    public void onEvent(SelectRepeatEvent e) {
        // An empty repeat list hides the end-date row; otherwise the row is shown and any stored
        // repeat end date is displayed.
        trainerCalendarEvent.setRepeat(e.getRepeat());
        if (trainerCalendarEvent.getRepeat().size() <= 0) {
            tv_repeat.setText("无重复");
            rl_repeat_end_date.setVisibility(View.GONE);
        } else {
            tv_repeat.setText(getRepeatStr());
            rl_repeat_end_date.setVisibility(View.VISIBLE);
            if (trainerCalendarEvent.getEndRepeatDate() != null) {
                tv_repeat_end_date.setText(Utils.timestamp2Str(trainerCalendarEvent.getEndRepeatDate(), "yyyy-MM-dd"));
            }
        }
    }


    /**
     * Rewrites the start and end through Utils.getIntervalTime with step 5 and shows them as
     * "yyyy-MM-dd HH:mm-HH:mm", the same shape the time picker returns.
     */
    private void initUI() {
        String time_start = Utils.timestamp2Str(trainerCalendarEvent.getStartTime(), "yyyy-MM-dd HH:mm");
        // In "yyyy-MM-dd HH:mm", characters 0 to 10 are the date and 11 to 16 the HH:mm part, so
        // only the clock time is passed to getIntervalTime.
        time_start = time_start.substring(0, 10) + " " + Utils.getIntervalTime(time_start.substring(11, 16), 5);
        String end_full = Utils.timestamp2Str(trainerCalendarEvent.getEndTime(), "yyyy-MM-dd HH:mm");
        String time_end = Utils.getIntervalTime(end_full.substring(11, 16), 5);
        trainerCalendarEvent.setStartTime(Utils.getTimestamp(time_start, "yyyy-MM-dd HH:mm"));
        // The end time is rebuilt on its own stored date, so an end on a later day stays there.
        trainerCalendarEvent.setEndTime(Utils.getTimestamp(end_full.substring(0, 10) + " " + time_end, "yyyy-MM-dd HH:mm"));

        // The label shows only the start date, so "yyyy-MM-dd 09:05-09:35" is what the rl_time
        // picker later slices by fixed positions.
        tv_time.setText(time_start + "-" + time_end);
        // Event types are 1-based while EventOtherPlan is 0-based, so type 1 maps to index 0.
        tv_event.setText(Constants.EventOtherPlan[trainerCalendarEvent.getEventType()-1]);
        edt_comment.setText(trainerCalendarEvent.getComment());
        // Remind types index RemindType directly, starting at 0.
        tv_advance_min.setText(Constants.RemindType[trainerCalendarEvent.getRemindType()]);
        // A stored weekly plan string is what marks the event as repeating, and it also decides
        // which delete path btn_delete takes.
        if (TextUtils.isEmpty(trainerCalendarEvent.getPlanPerWeek())) {
            tv_repeat.setText("不重复");
            rl_repeat_end_date.setVisibility(View.GONE);
        } else {
            tv_repeat.setText(getRepeatStr());
            tv_repeat_end_date.setText(Utils.timestamp2Str(trainerCalendarEvent.getEndRepeatDate(), "yyyy-MM-dd"));
            rl_repeat_end_date.setVisibility(View.VISIBLE);
        }
    }



    /**
     * addNotify runs before the request so the calendar row id, or an empty identity, is stored on
     * the event that is sent.
     */
    private void addSchedule() {
        trainerCalendarEvent.setComment(edt_comment.getText().toString());
        addNotify();
        TrainerCalendarEventManager.getInstance().addEvent(trainerCalendarEvent, new HttpCallBack() {
            @Override
            public void onFailure(int errorNo, String strMsg) {
                super.onFailure(errorNo, strMsg);
                ViewInject.toastError(strMsg);
            }

            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
                // Posting the refresh event lets other screens reload their schedule lists after
                // the add.
                EventBus.getDefault().post(new CourseReservationRefreshEvent(null));
                ViewInject.toast(getString(R.string.successful_add));
                finish();
            }
        });
    }

    /**
     * Reconciles the calendar reminder before saving: an existing entry is updated or, when
     * reminders were switched off, deleted and its identity cleared; without one, addNotify may
     * create a new entry.
     */
    private void updateSchedule() {
        trainerCalendarEvent.setComment(edt_comment.getText().toString());

        if (!StringUtils.isEmpty(trainerCalendarEvent.getRemindIdentity())) { //若添加了日历提醒
            if (isNotification) {
                updateNotify();
            } else {
                deleteNotify();
                trainerCalendarEvent.setRemindIdentity("");
            }
        } else {
            addNotify();
        }
        TrainerCalendarEventManager.getInstance().updateEvent(trainerCalendarEvent, new HttpCallBack() {
            @Override
            public void onFailure(int errorNo, String strMsg) {
                super.onFailure(errorNo, strMsg);
                ViewInject.toastError(strMsg);
            }

            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
                EventBus.getDefault().post(new CourseReservationRefreshEvent(null));
                ViewInject.toast(getString(R.string.successful_edit));
                // Closing the detail screen too means the user lands behind it rather than on
                // stale details.
                if (ScheduleOtherDetailActivity.instance != null) {
                    ScheduleOtherDetailActivity.instance.finish();
                }
                finish();
            }
        });
    }

    /**
     * isCancelFuture is passed to the server delete; the calendar entry is removed first, whatever
     * the outcome of the request.
     */
    private void deleteSchedule(boolean isCancelFuture) {
        if (!StringUtils.isEmpty(trainerCalendarEvent.getRemindIdentity()))
            deleteNotify();
        TrainerCalendarEventManager.getInstance().deleteEvent(this.trainerCalendarEvent.getId(), isCancelFuture, new HttpCallBack() {
            @Override
            public void onFailure(int errorNo, String strMsg) {
                super.onFailure(errorNo, strMsg);
                ViewInject.toastError(strMsg);
            }

            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
                EventBus.getDefault().post(new CourseReservationRefreshEvent(null));
                ViewInject.toast(getString(R.string.successful_delete));
                finish();
                if (ScheduleOtherDetailActivity.instance != null) {
                    ScheduleOtherDetailActivity.instance.finish();
                }
            }
        });
    }

    /**
     * Adds a system-calendar entry only while isNotification is true, using the event type label
     * as title and the comment as description.
     */
    private void addNotify() {
        if (isNotification) {
            boolean isPermission = true;
            // The permission is checked only to choose the message; the add is still attempted
            // without it.
            if (!CalendarUtils.hasCalendarPermission(aty))
                isPermission = false;
            String title = Constants.EventOtherPlan[trainerCalendarEvent.getEventType()-1];
            String description = trainerCalendarEvent.getComment();
            Calendar dtstart = DateUtils.str2Calendar(DateUtils.unixTimestampToDate(trainerCalendarEvent.getStartTime()), "yyyy-MM-dd HH:mm:ss");
            Calendar dtend = DateUtils.str2Calendar(DateUtils.unixTimestampToDate(trainerCalendarEvent.getEndTime()), "yyyy-MM-dd HH:mm:ss");
            // The lead time comes from the AdvanceMin value for the event's remind type.
            int addResult = CalendarUtils.addReminderInCalendar(aty, title, description, dtstart,
                    dtend, AdvanceMin.valueOf(trainerCalendarEvent.getRemindType()).advanceMin());
            // A positive result is the new calendar entry id, kept as a string in remindIdentity
            // so later edits and deletes can find it.
            if (addResult > 0) {
                this.trainerCalendarEvent.setRemindIdentity(String.valueOf(addResult));
            } else {
                // On failure the identity is cleared, and a toast is shown only when missing
                // permission is the known cause.
                this.trainerCalendarEvent.setRemindIdentity("");
                if (!isPermission) {
                    ViewInject.toast("未授予日历权限，已保存日程，未添加到系统日历");
                }
            }
        }
    }

    /**
     * Does nothing unless remindIdentity is numeric; otherwise it rewrites that calendar entry
     * with the current title, comment, times and lead time.
     */
    private void updateNotify() {
        int eventID = 0;

        if (Utils.isNumber(trainerCalendarEvent.getRemindIdentity())) {
            eventID = Integer.parseInt(trainerCalendarEvent.getRemindIdentity());
            String title = Constants.EventOtherPlan[trainerCalendarEvent.getEventType()-1];
            String description = trainerCalendarEvent.getComment();
            Calendar dtstart = DateUtils.str2Calendar(DateUtils.unixTimestampToDate(trainerCalendarEvent.getStartTime()), "yyyy-MM-dd HH:mm:ss");
            Calendar dtend = DateUtils.str2Calendar(DateUtils.unixTimestampToDate(trainerCalendarEvent.getEndTime()), "yyyy-MM-dd HH:mm:ss");
            CalendarUtils.UpdateCalendarEntry(aty, eventID, title, description, dtstart, dtend,
                    AdvanceMin.valueOf(trainerCalendarEvent.getRemindType()).advanceMin());
        }

    }

    /**
     * Only a numeric remindIdentity is parsed and deleted; any other value is left alone.
     */
    private void deleteNotify() {
        int eventID = 0;
        if (Utils.isNumber(trainerCalendarEvent.getRemindIdentity())) {
            eventID = Integer.parseInt(trainerCalendarEvent.getRemindIdentity());
            CalendarUtils.deleteCalendarEntry(aty, eventID);
        }
    }

    /**
     * Builds the repeat label from day numbers, with 7 mapped to Sunday and the rest through
     * DateUtils.getWeek; [1, 3, 7] becomes getWeek(1)、getWeek(3)、周日.
     */
    private String getRepeatStr() {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < trainerCalendarEvent.getRepeat().size(); i++) {
            if (trainerCalendarEvent.getRepeat().get(i) == 7) {
                sb.append("周日");
            } else {
                sb.append(DateUtils.getWeek(trainerCalendarEvent.getRepeat().get(i)));
            }
            // The separator is added after every day except the last, so no trailing separator
            // appears.
            if (i != trainerCalendarEvent.getRepeat().size() - 1) {
                sb.append("、");
            }
        }
        return sb.toString();
    }

    @Override
    public void setRootView() {
        setContentView(R.layout.activity_schedule_edit_other);
    }

    @Override
    public void widgetClick(View v) {
        super.widgetClick(v);
        switch (v.getId()) {
            case R.id.btn_save:
                // Both labels empty stops the save; the next check covers a missing event on its
                // own.
                if (StringUtils.isEmpty(tv_event.getText().toString(), tv_time.getText().toString())) {
                    ViewInject.toast("请选择事件和时间");
                    return;
                }
                if (StringUtils.isEmpty(tv_event.getText().toString())) {
                    ViewInject.toast("请选择事件");
                    return;
                }
                // A repeating event needs an end date shown in its label before it can be saved.
                if (trainerCalendarEvent.getRepeat().size() > 0 && TextUtils.isEmpty(tv_repeat_end_date.getText().toString())) {
                    ViewInject.toast("请选择重复结束时间");
                    return;
                }
                // The plan string comes from the domain object's own getRepeatStr, not from this
                // activity's display label.
                this.trainerCalendarEvent.setPlanPerWeek(trainerCalendarEvent.getRepeatStr());
                // An id from the server means the event already exists and is updated; a new event
                // has none and is added.
                if (trainerCalendarEvent != null && trainerCalendarEvent.getId() != null) {
                    updateSchedule();
                } else {
                    addSchedule();
                }
                break;
            case R.id.btn_delete:
                // Repeating events ask whether to delete all future entries; the string callback
                // deletes with isCancelFuture true, the int callback deletes only this one.
                if (!TextUtils.isEmpty(trainerCalendarEvent.getPlanPerWeek())) {
                    UIHelper.create().getHintDialog(aty, "是否删除所有将来日程", "删除所有将来日程", "仅删除此次预约", new CallBack() {
                        @Override
                        public void finish(String data) {
                            super.finish(data);
                            deleteSchedule(true);
                        }

                        @Override
                        public void finish(int data) {
                            super.finish(data);
                            deleteSchedule(false);
                        }
                    });
                    // Returns so the single delete below does not also run.
                    return;
                }
                deleteSchedule(false);
                break;
            case R.id.rl_time:

                // The picker opens at the event's current start and end.
                DateTimePickDialogUtil dateTimePicKDialog = new DateTimePickDialogUtil(aty,
                        DateUtils.str2Calendar(DateUtils.unixTimestampToDate(trainerCalendarEvent.getStartTime()), "yyyy-MM-dd HH:mm:ss"),
                        DateUtils.str2Calendar(DateUtils.unixTimestampToDate(trainerCalendarEvent.getEndTime()), "yyyy-MM-dd HH:mm:ss"));
                dateTimePicKDialog.dateTimePicKDialog(new CallBack() {
                    @Override
                    public void finish(String data) {
                        super.finish(data);
                        // An empty result is treated as an invalid range and rejected.
                        if (StringUtils.isEmpty(data)) {
                            ViewInject.toast("结束时间不得早于开始时间");
                            return;
                        } else if (!TextUtils.isEmpty(tv_repeat_end_date.getText().toString()) &&
                                DateUtils.compareDayDiff2(data.substring(0, 10), tv_repeat_end_date.getText().toString(), "yyyy-MM-dd") < 0) {
                            ViewInject.toastError("开始时间不得大于重复结束时间");
                            return;
                        }
                        tv_time.setText(data);
                        // The picker string is "yyyy-MM-dd HH:mm-HH:mm": characters 11 to 16 are
                        // the start and 17 to 22 the end, so "yyyy-MM-dd 09:00-09:30" yields 09:00
                        // and 09:30, both on the same date.
                        trainerCalendarEvent.setStartTime(DateUtils.dateToUnixTimestamp(data.substring(0, 10) + " " + data.substring(11, 16), "yyyy-MM-dd HH:mm"));
                        trainerCalendarEvent.setEndTime(DateUtils.dateToUnixTimestamp(data.substring(0, 10) + " " + data.substring(17, 22), "yyyy-MM-dd HH:mm"));
                        KJLoger.debug(data.substring(0, 10) + " " + data.substring(11, 16));
                        KJLoger.debug(data.substring(0, 10) + " " + data.substring(17, 22));
                    }
                });
                break;
            case R.id.rl_event:
                // The picker is 1-based like eventType, so the returned index is stored as is and
                // reduced by one only to read EventOtherPlan.
                UIHelper.create().getStringPicker(aty, 1, trainerCalendarEvent.getEventType(), Constants.EventOtherPlan, "", new CallBack() {
                    @Override
                    public void finish(String data) {
                        super.finish(data);
                        int index = Integer.parseInt(data);
                        trainerCalendarEvent.setEventType(index);
                        tv_event.setText(Constants.EventOtherPlan[index-1]);
                    }
                });

                break;

            case R.id.rl_advance_min:

                // The picker is opened from permissionCallBack, which is set before
                // requestCalendar() is called.
                permissionCallBack = new CallBack() {
                    @Override
                    public void finish(String data) {
                        super.finish(data);
                        // The current remind type is passed plus one because the picker is
                        // 1-based.
                        UIHelper.create().getStringPicker(aty, 1, trainerCalendarEvent.getRemindType() + 1, Constants.RemindType, "", new CallBack() {
                            @Override
                            public void finish(String data) {
                                super.finish(data);
                                int index = Integer.parseInt(data);
                                // Picker index 1 means remind type 0, which switches notifications
                                // off; any other choice turns them on.
                                isNotification = index - 1 != 0;
                                trainerCalendarEvent.setRemindType(index - 1);
                                tv_advance_min.setText(Constants.RemindType[index - 1]);
                            }
                        });
                    }
                };
                requestCalendar();


                break;

            case R.id.rl_repeat:
                // Opens the repeat dialog with the current day list; the days picked there are
                // applied in onEvent when a SelectRepeatEvent arrives.
                ScheduleRepeatDialogActivity.getNewInstance(aty, this.trainerCalendarEvent.getRepeat());
                aty.overridePendingTransition(R.anim.dialog_enter, R.anim.dialog_exit);
                break;
            case R.id.rl_repeat_end_date:
                ViewInject.create().getDateDialog(aty, tv_repeat_end_date.getText().toString(), false, new CallBack() {
                    @Override
                    public void finish(String data) {
                        super.finish(data);
                        // Slashes are replaced so the date matches the "yyyy-MM-dd" pattern used
                        // for the comparison and the timestamp.
                        data = data.replace("/", "-");
                        String time = Utils.timestamp2Str(trainerCalendarEvent.getStartTime(), "yyyy-MM-dd");
                        // A negative compareDayDiff2 between the start date and the chosen date
                        // rejects the pick, and the end date stays unchanged.
                        if (DateUtils.compareDayDiff2(time,data, "yyyy-MM-dd") < 0) {
                            ViewInject.toastError("重复结束时间不得小于开始时间");
                            return;
                        }
                        trainerCalendarEvent.setEndRepeatDate(DateUtils.str2Timestamp(data, "yyyy-MM-dd"));
                        tv_repeat_end_date.setText(data);
                    }
                });
                break;
        }
    }
}
