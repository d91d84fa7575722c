/*
 * Screen for recording a follow-up note on a trainee, with optional photos and an optional next
 * follow-up entry in the trainer calendar. initData reads the trainee id and any prefilled text
 * from the launch bundle, then builds a TrainerCalendarEvent with a default start and end. The
 * pickers in widgetClick rewrite that draft's type, time span and remind type. Save sends the note
 * and uploaded image paths through ServerApiManager; when the switch is on, it also tries to add a
 * device calendar reminder and stores the event through TrainerCalendarEventManager. Photo list
 * changes arrive through uploadFinish and a DeleteImageEvent subscription, which depends on the
 * EventBus registration made in initData and dropped in onDestroy.
 */
package com.tortelin.trainer.ui.trainee.followup;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tortelin.trainer.R;
import com.tortelin.trainer.adapter.ImageAdapter;
import com.tortelin.trainer.base.Constants;
import com.tortelin.trainer.domain.TrainerCalendarEvent;
import com.tortelin.trainer.enums.AdvanceMin;
import com.tortelin.trainer.event.CourseReservationRefreshEvent;
import com.tortelin.trainer.event.DeleteImageEvent;
import com.tortelin.trainer.event.TraineeFollowUpRefreshEvent;
import com.tortelin.trainer.frame.BaseActivity;
import com.tortelin.trainer.frame.http.HttpCallBack;
import com.tortelin.trainer.frame.ui.BindView;
import com.tortelin.trainer.frame.ui.ViewInject;
import com.tortelin.trainer.frame.utils.DateUtils;
import com.tortelin.trainer.frame.utils.StringUtils;
import com.tortelin.trainer.manager.ServerApiManager;
import com.tortelin.trainer.manager.TrainerCalendarEventManager;
import com.tortelin.trainer.service.CallBack;
import com.tortelin.trainer.ui.ImagePagerActivity;
import com.tortelin.trainer.utils.CalendarUtils;
import com.tortelin.trainer.utils.DateTimePickDialogUtil;
import com.tortelin.trainer.utils.UIHelper;
import com.tortelin.trainer.widget.TitleBar;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.kyleduo.switchbutton.SwitchButton;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TraineeFollowUpAddActivity extends BaseActivity {

    @BindView(id = R.id.titleBar)
    private TitleBar titlebar;
    @BindView(id = R.id.edt_comment)
    private EditText edt_comment;
    @BindView(id = R.id.rl_event, click = true)
    private RelativeLayout rl_event;
    @BindView(id = R.id.tv_event)
    private TextView tv_event;

    @BindView(id = R.id.rl_time, click = true)
    private RelativeLayout rl_time;
    @BindView(id = R.id.tv_time)
    private TextView tv_time;

    @BindView(id = R.id.rl_comment, click = true)
    private RelativeLayout rl_comment;
    @BindView(id = R.id.edt_comment_2)
    private EditText edt_comment_2;

    @BindView(id = R.id.rl_advance_min, click = true)
    private RelativeLayout rl_advance_min;
    @BindView(id = R.id.tv_advance_min)
    private TextView tv_advance_min;

    @BindView(id = R.id.switch_button)
    private SwitchButton switch_button;
    @BindView(id = R.id.recyclerView)
    public RecyclerView mRecyclerView;
    public ImageAdapter mImageAdapter;
    public ProgressDialog progressDialog;

    @BindView(id = R.id.ll_next_follow_up_content)
    private LinearLayout ll_next_follow_up_content;

    /**
     * Network paths of the uploaded photos, in display order; the adapter, the upload and delete
     * handlers and the save request all share this list.
     */
    private List<String> datas = new ArrayList<>();

    /**
     * Only the remind-type picker sets this; it stays false until a non-zero remind index is
     * chosen, so by default addNotify does nothing.
     */
    boolean isNotification;//是否启用提醒

    /**
     * Draft calendar entry that the pickers edit in place; its start time is also sent as the next
     * follow-up time with the note.
     */
    private TrainerCalendarEvent trainerCalendarEvent;

    private long traineeId;
    String date, content;


    /**
     * Launches with no prefilled text; the content extra is then null and initData falls back to
     * an empty string.
     */
    public static void getNewInstance(Activity activity, long traineeId) {
        getNewInstance(activity, traineeId, null);
    }

    public static void getNewInstance(Activity activity, long traineeId, String content) {
        Bundle bundle = new Bundle();
        bundle.putLong("traineeId", traineeId);
        bundle.putString("content", content);
        ((BaseActivity) activity).showActivity(activity, TraineeFollowUpAddActivity.class, bundle);
    }


    @Override
    public void setRootView() {
        setContentView(R.layout.activity_add_follow_up);
    }

    @Override
    public void initData() {
        super.initData();
        // Must stay paired with the unregister in onDestroy; onEvent only receives
        // DeleteImageEvent while registered.
        EventBus.getDefault().register(this);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // Without a bundle, traineeId stays 0 and that zero is copied into the draft event
            // below.
            traineeId = bundle.getLong("traineeId");
            content = bundle.getString("content", "");
            edt_comment.setText(content);
        }

        trainerCalendarEvent = new TrainerCalendarEvent();

        // Default span: the start is the current minute, and the end is DateUtils.addTime applied
        // with 30 to the same string; both use one pattern, so the time picker later reads back
        // exactly these values.
        date = DateUtils.getNowTime("yyyy-MM-dd HH:mm");
        trainerCalendarEvent.setStartTime(DateUtils.str2Timestamp(date, "yyyy-MM-dd HH:mm"));
        trainerCalendarEvent.setEndTime(DateUtils.str2Timestamp(DateUtils.addTime(date, 30, "yyyy-MM-dd HH:mm"), "yyyy-MM-dd HH:mm"));

        trainerCalendarEvent.setTraineeId(traineeId);

        switch_button.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(final CompoundButton buttonView, final boolean isChecked) {
                // The visibility change is wrapped in permissionCallBack and handed to
                // requestCalendar, so the next-follow-up panel only shows or hides when that
                // callback is invoked, even though the switch has already changed state.
                permissionCallBack = new CallBack() {
                    @Override
                    public void finish(String time) {
                        super.finish(time);
                        if (isChecked) {
                            ll_next_follow_up_content.setVisibility(View.VISIBLE);
                        } else {
                            ll_next_follow_up_content.setVisibility(View.GONE);
                        }
                    }
                };
                requestCalendar();
            }
        });
    }


    @Override
    public void initWidget() {
        super.initWidget();
        titlebar.setMode(TitleBar.TitleBarMode.RIGHT_TEXT);
        titlebar.setTitle(getTitle().toString());
        titlebar.setLeftListener(new View.OnClickListener() {
            public void onClick(View v) {
                finish();
            }
        });
        titlebar.setRightText(R.string.save);
        titlebar.setRightListener(new View.OnClickListener() {
            public void onClick(View v) {

                // An empty note blocks the whole save, including the calendar entry.
                if (StringUtils.isEmpty(edt_comment.getText().toString())) {
                    ViewInject.toastError(getString(R.string.trainee_follow_up_input_hint));
                    return;
                }

                // The follow-up request and addSchedule run independently; each success handler
                // posts its own refresh event and finishes the activity.
                addTraineeFollowUp(edt_comment.getText().toString());

                if (switch_button.isChecked()) {
                    addSchedule();
                }

            }
        });

        // The adapter is created without a list and is handed datas here and again after every add
        // or remove.
        mImageAdapter = new ImageAdapter(null);
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setAdapter(mImageAdapter);
        mImageAdapter.setData(datas);

        mImageAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Positions at or past the photo count take the camera path, where pickPhoto(0)
                // runs through permissionCallBack; earlier positions open the pager over datas
                // with position + 1 and true as the last flag.
                if (position >= datas.size()) {
                    permissionCallBack = new CallBack() {
                        @Override
                        public void finish(String time) {
                            super.finish(time);
                            pickPhoto(0);
                        }
                    };
                    requestCamera();
                } else {
                    ImagePagerActivity.startActivity(aty, (ArrayList<String>) datas, position + 1, true);
                }
            }
        });
    }

    @Override
    public void uploadFinish(String netImagePath) {
        // Appending keeps photos in the order their uploads finished.
        datas.add(netImagePath);
        mImageAdapter.setData(datas);
    }

    private void addTraineeFollowUp(String content) {

        // The draft start time is sent as the next follow-up time only when the switch is on;
        // otherwise null is sent.
        Long nextFollowTime = trainerCalendarEvent.getStartTime();

        if (!switch_button.isChecked()) {
            nextFollowTime = null;
        }

        ServerApiManager.getInstance().addTraineeFollowUp(aty, traineeId, content, datas, nextFollowTime, new HttpCallBack() {

            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
                // On success, follow-up lists are told to refresh and the screen closes; on
                // failure the server message is shown and the form stays open.
                org.greenrobot.eventbus.EventBus.getDefault().post(new TraineeFollowUpRefreshEvent());
                ViewInject.toast("添加成功");
                aty.finish();
            }

            @Override
            public void onFailure(int errorNo, String strMsg) {
                super.onFailure(errorNo, strMsg);
                ViewInject.toast(strMsg);
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }
        });
    }

    @Override
    public void widgetClick(View v) {
        super.widgetClick(v);
        switch (v.getId()) {

            case R.id.rl_event://日程类型

                UIHelper.create().getStringPicker(aty, 3, trainerCalendarEvent.getEventType(), Constants.EventOtherPlan2, "", new CallBack() {
                    public void finish(String time) {
                        super.finish(time);

                        // The picker is 1-based, and its third entry maps to stored type 6, while
                        // other choices store the index itself; for example, picking 3 stores 6
                        // and shows EventOtherPlan2[2], and picking 2 stores 2 and shows
                        // EventOtherPlan2[1].
                        int index = Integer.parseInt(time);
                        if (index == 3) {//其他
                            trainerCalendarEvent.setEventType(6);
                        } else {
                            trainerCalendarEvent.setEventType(index);
                        }

                        tv_event.setText(Constants.EventOtherPlan2[index - 1]);
                    }
                });


                break;

            case R.id.rl_time://时间

                // The dialog opens on the current draft span, converted from Unix timestamps to
                // calendars.
                new DateTimePickDialogUtil(aty, DateUtils.str2Calendar(DateUtils.unixTimestampToDate(trainerCalendarEvent.getStartTime()), "yyyy-MM-dd HH:mm:ss"),
                        DateUtils.str2Calendar(DateUtils.unixTimestampToDate(trainerCalendarEvent.getEndTime()), "yyyy-MM-dd HH:mm:ss")).dateTimePicKDialog(new CallBack() {
                    public void finish(String tempTime) {
                        super.finish(tempTime);

                        // An empty result means the chosen end is before the start, and the draft
                        // is left unchanged.
                        if (StringUtils.isEmpty(tempTime)) {
                            ViewInject.toast("结束时间不得早于开始时间");
                        } else {
                            tv_time.setText(tempTime);
                            // The result packs one date and two times: characters 0–9 are the
                            // date, 11–15 the start and 17–21 the end, so both timestamps share
                            // one date and the end can never fall on a later day.
                            trainerCalendarEvent.setStartTime(DateUtils.dateToUnixTimestamp(tempTime.substring(0, 10)
                                    + " " + tempTime.substring(11, 16), "yyyy-MM-dd HH:mm"));

                            trainerCalendarEvent.setEndTime(DateUtils.dateToUnixTimestamp(tempTime.substring(0, 10)
                                    + " " + tempTime.substring(17, 22), "yyyy-MM-dd HH:mm"));
                        }
                    }
                });

                break;

            case R.id.rl_advance_min://提前

                // Picker positions are 1-based while remind types are 0-based, hence the +1 here
                // and the -1 below; for example, picking the first entry gives index 0, which
                // turns notification off.
                UIHelper.create().getStringPicker(aty, 1, trainerCalendarEvent.getRemindType() + 1, Constants.RemindType, "", new CallBack() {
                    public void finish(String time) {
                        super.finish(time);

                        int index = Integer.parseInt(time) - 1;
                        if (index == 0) {
                            isNotification = false;
                        } else {
                            isNotification = true;
                        }

                        trainerCalendarEvent.setRemindType(index);

                        tv_advance_min.setText(Constants.RemindType[index]);
                    }
                });

                break;

        }
    }


    //添加日程
    private void addSchedule() {
        // The comment must be copied before addNotify, which uses it as the reminder description.
        trainerCalendarEvent.setComment(edt_comment_2.getText().toString());

        // addNotify runs before addEvent so that any reminder id it gets is saved with the event.
        addNotify();

        TrainerCalendarEventManager.getInstance().addEvent(trainerCalendarEvent, new HttpCallBack() {
            public void onSuccess(String t) {
                super.onSuccess(t);
                // A successful add refreshes reservation views and closes the screen; a failure
                // only shows an error toast.
                org.greenrobot.eventbus.EventBus.getDefault().post(new CourseReservationRefreshEvent(null));
                ViewInject.toast(getString(R.string.successful_add));
                finish();
            }

            @Override
            public void onFailure(int errorNo, String strMsg) {
                super.onFailure(errorNo, strMsg);
                ViewInject.toastError(strMsg);
            }
        });
    }

    //日程提醒
    private void addNotify() {
        if (isNotification) {
            // Permission is read before the insert so that a failed insert can tell missing
            // permission apart from other failures; only missing permission gets a toast.
            boolean hasPermission = CalendarUtils.hasCalendarPermission(aty);

            String title;
            // Type 6 cannot be looked up with the type - 1 rule, so it gets a fixed title; other
            // types index EventOtherPlan2 the same way the picker does.
            if (trainerCalendarEvent.getEventType() == 6) {
                title = "其他";
            } else {
                title = Constants.EventOtherPlan2[trainerCalendarEvent.getEventType() - 1];
            }

            // AdvanceMin turns the stored remind type into the lead time that is passed along with
            // the start and end calendars.
            int id = CalendarUtils.addReminderInCalendar(aty, title, trainerCalendarEvent.getComment(),
                    DateUtils.str2Calendar(DateUtils.unixTimestampToDate(trainerCalendarEvent.getStartTime()), "yyyy-MM-dd HH:mm:ss"),
                    DateUtils.str2Calendar(DateUtils.unixTimestampToDate(trainerCalendarEvent.getEndTime()), "yyyy-MM-dd HH:mm:ss"),
                    AdvanceMin.valueOf(trainerCalendarEvent.getRemindType()).advanceMin()
            );

            if (id > 0) {//提醒设置成功，设置添加提醒
                trainerCalendarEvent.setRemindIdentity(String.valueOf(id));
            } else {
                // An empty identity marks the event as having no device reminder.
                trainerCalendarEvent.setRemindIdentity("");

                if (!hasPermission) {
                    ViewInject.toast("未授予日历权限，已保存跟进，未添加到系统日历");
                }
            }

        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(DeleteImageEvent deleteImageEvent) {
        // The position is applied directly to datas, so it must be a current index into that list.
        datas.remove(deleteImageEvent.getPos());
        mImageAdapter.setData(datas);
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are not filtered by request code; dealPickPhoto receives every one of them with
        // false as its last argument.
        dealPickPhoto(requestCode, resultCode, data, false);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initData, so events stop reaching a destroyed screen.
        EventBus.getDefault().unregister(this);
    }

}
