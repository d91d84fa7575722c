/*
 * Edits one time period in a trainer's reservation settings using an hour-and-minute picker. The
 * setting and the index of the period arrive as a sticky PersonalSettingEvent, which fills the
 * start and end labels, and tapping a row switches which label the picker writes to. Confirming
 * checks that start is not after end and that the period overlaps no other one, then appends or
 * updates it and sorts the list by start time. Closing by confirm or by tapping the root view
 * posts UpdatePersonalEvent with the same setting object, so the receiver gets the changed list.
 */
package com.tortelin.trainer.ui;

import android.animation.ObjectAnimator;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.tortelin.trainer.R;
import com.tortelin.trainer.domain.CenterTrainerPersonalSetting;
import com.tortelin.trainer.domain.PersonalSettingEvent;
import com.tortelin.trainer.domain.ReservationSettingTimeRange;
import com.tortelin.trainer.domain.UpdatePersonalEvent;
import com.tortelin.trainer.frame.BaseActivity;
import com.tortelin.trainer.frame.ui.ViewInject;
import com.tortelin.trainer.frame.utils.DateUtils;
import com.tortelin.trainer.frame.utils.DensityUtils;

import java.util.Collections;
import java.util.Comparator;
import java.util.Date;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TimePickerActivity extends BaseActivity {

    /**
     * Hosts the picker view and is moved together with the end row when switching between start
     * and end editing.
     */
    @BindView(R.id.fl_container)
    FrameLayout flContainer;
    TimePickerView pvTime;
    @BindView(R.id.tv_start_time)
    TextView tvStartTime;
    @BindView(R.id.tv_end_time)
    TextView tvEndTime;
    @BindView(R.id.rl_start_time)
    RelativeLayout rlStartTime;
    @BindView(R.id.rl_end_time)
    RelativeLayout rlEndTime;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    /**
     * Chooses which label the picker's change listener writes to: true edits start, false edits
     * end.
     */
    boolean isStartTime = true;
    CenterTrainerPersonalSetting trainerPersonalSetting;
    private String endTime;
    private String startTime;
    /**
     * Index of the period being edited; a value equal to or beyond the list size means a new
     * period.
     */
    int position;

    @Override
    public void setRootView() {
        setContentView(R.layout.dialog_picker_time);
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);

        ButterKnife.bind(this);
    }

    @Override
    public void initData() {
        super.initData();
        // Registering delivers any sticky PersonalSettingEvent that was already posted, which
        // fills the labels and the setting that confirm works on.
        EventBus.getDefault().register(this);
    }

    @Override
    public void initWidget() {
        super.initWidget();
        initTimePicker();
    }

    /**
     * 编辑时间弹窗
     */
    private void initTimePicker() {
        // The select listener does nothing; the labels are updated live by the change listener
        // instead, and confirm reads the label text.
        pvTime = new TimePickerBuilder(aty, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
            }
        })
                .setLayoutRes(R.layout.pickerview_custom_time, new CustomListener() {

                    @Override
                    public void customLayout(View v) {

                    }
                })
                .setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
                    @Override
                    public void onTimeSelectChanged(Date date) {
                        if (isStartTime) {
                            tvStartTime.setText(DateUtils.date2Str(date, "HH:mm"));//选中某个时间后将某个时间设置给tv
                        } else {
                            tvEndTime.setText(DateUtils.date2Str(date, "HH:mm"));//选中某个时间后将某个时间设置给tv
                        }
                    }
                })
                .setType(new boolean[]{false, false, false, true, true, false})
                .setLabel("", "", "", "", "", "")
                .setMinInterval(15)
                .setDividerColor(0xffd4d4d4)
                .setContentTextSize(20)
                .setRangDate(DateUtils.str2Calendar("00:00", "HH:mm"), DateUtils.str2Calendar("23:59", "HH:mm"))
                .setDecorView(flContainer)
                .setBgColor(0xfffafafa)
                .setOutSideCancelable(false)
                .build();
        // Neither the back key nor outside taps dismiss the picker, so leaving goes through
        // back().
        pvTime.setKeyBackCancelable(false);
        // Starts on the start label, which must already hold HH:mm text for str2Calendar to read.
        pvTime.setDate(DateUtils.str2Calendar(tvStartTime.getText().toString(), "HH:mm"));//设置开始时间
        pvTime.show(tvStartTime, false);
    }


    @OnClick({R.id.v_root, R.id.tv_confirm, R.id.rl_end_time, R.id.rl_start_time})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.v_root:
                back();
                break;
            case R.id.rl_start_time:
                isStartTime = true;
                pvTime.setDate(DateUtils.str2Calendar(tvStartTime.getText().toString(), "HH:mm"));
                // dip2px of 0 is 0, so both views return to their resting positions with the start
                // row active.
                ObjectAnimator.ofFloat(flContainer, "TranslationY", -DensityUtils.dip2px(aty, 0)).setDuration(200).start();
                ObjectAnimator.ofFloat(rlEndTime, "TranslationY", DensityUtils.dip2px(aty, 0)).setDuration(200).start();
                break;
            case R.id.rl_end_time:
                isStartTime = false;
                pvTime.setDate(DateUtils.str2Calendar(tvEndTime.getText().toString(), "HH:mm"));
                // Shifts the picker down by 60dp and lifts the end row by the picker's height plus
                // 2dp, so the end row sits above the picker.
                ObjectAnimator.ofFloat(flContainer, "TranslationY", DensityUtils.dip2px(aty, 60)).setDuration(200).start();
                ObjectAnimator.ofFloat(rlEndTime, "TranslationY", -(flContainer.getHeight() + DensityUtils.dip2px(aty, 2))).setDuration(200).start();
                break;
            case R.id.tv_confirm:
                //判断时间段冲突
                if (DateUtils.str2Timestamp(tvStartTime.getText().toString(), "HH:mm") > DateUtils.str2Timestamp(tvEndTime.getText().toString(), "HH:mm")) {
                    ViewInject.toast("开始时间不得大于结束时间");
                    return;
                }
                String start = tvStartTime.getText().toString();
                String end = tvEndTime.getText().toString();
                for (int i = 0; i < trainerPersonalSetting.getReservationSetting().getMultiPeriod().size(); i++) {
                    // The period being edited is skipped so it is not compared with its own old
                    // values.
                    if (i != position) {
                        ReservationSettingTimeRange timeRange = trainerPersonalSetting.getReservationSetting().getMultiPeriod().get(i);
                        String otherStart = timeRange.getBeginTime();
                        String otherEnd = timeRange.getEndTime();
                        // Two periods overlap when each starts before the other ends. For a new
                        // 10:00-11:00 against an existing 10:30-12:00, 10:00 < 12:00 and 11:00 >
                        // 10:30, so it conflicts; 09:00-10:00 beside 10:00-11:00 does not, because
                        // 10:00 < 10:00 is false.
                        if (DateUtils.str2Timestamp(start, "HH:mm") < DateUtils.str2Timestamp(otherEnd, "HH:mm") &&
                                DateUtils.str2Timestamp(end, "HH:mm") > DateUtils.str2Timestamp(otherStart, "HH:mm")) {
                            ViewInject.toast("时间段与已有时间段冲突：" + otherStart + "-" + otherEnd);
                            return;
                        }
                    }
                }
                // A position past the last index appends a new range; otherwise the existing range
                // is overwritten in place.
                if (position >= trainerPersonalSetting.getReservationSetting().getMultiPeriod().size()) {
                    trainerPersonalSetting.getReservationSetting().getMultiPeriod().add(new ReservationSettingTimeRange(tvStartTime.getText().toString(), tvEndTime.getText().toString()));
                } else {
                    trainerPersonalSetting.getReservationSetting().getMultiPeriod().get(position).setBeginTime(tvStartTime.getText().toString());
                    trainerPersonalSetting.getReservationSetting().getMultiPeriod().get(position).setEndTime(tvEndTime.getText().toString());
                }

                // Sorting by begin time puts an appended or edited period into its time order
                // within the list.
                Collections.sort(trainerPersonalSetting.getReservationSetting().getMultiPeriod(), new Comparator<ReservationSettingTimeRange>() {
                    @Override
                    public int compare(ReservationSettingTimeRange o1, ReservationSettingTimeRange o2) {
                        return Long.compare(DateUtils.str2Timestamp(o1.getBeginTime(), "HH:mm"), DateUtils.str2Timestamp(o2.getBeginTime(), "HH:mm"));
                    }
                });

                back();
                break;
        }
    }

    /**
     * Posts the setting even when nothing was confirmed, so a tap on the root view sends it back
     * with the list unchanged.
     */
    public void back() {
        finish();
        aty.overridePendingTransition(R.anim.dialog_enter, R.anim.dialog_exit);
        EventBus.getDefault().post(new UpdatePersonalEvent(trainerPersonalSetting));
    }


    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void receiveMessage(PersonalSettingEvent event) {
        trainerPersonalSetting = event.getCenterTrainerPersonalSetting();
        position = event.getPosition();
        // For a new period, the start defaults to the end of the last period in the list, or 09:00
        // when the list is empty, and the end defaults to 22:00; for example, a last period of
        // 14:00-16:00 gives 16:00-22:00.
        if (position >= trainerPersonalSetting.getReservationSetting().getMultiPeriod().size()) {
            if (trainerPersonalSetting.getReservationSetting().getMultiPeriod().size() > 0) {
                startTime = trainerPersonalSetting.getReservationSetting().getMultiPeriod().get(trainerPersonalSetting.getReservationSetting().getMultiPeriod().size() - 1).getEndTime();
            } else {
                startTime = "09:00";
            }
            endTime = "22:00";
        } else {
            startTime = trainerPersonalSetting.getReservationSetting().getMultiPeriod().get(event.getPosition()).getBeginTime();
            endTime = trainerPersonalSetting.getReservationSetting().getMultiPeriod().get(event.getPosition()).getEndTime();
        }
        // The picker reads these labels when it is built and when a row is tapped, so they must
        // hold HH:mm text.
        tvStartTime.setText(startTime);
        tvEndTime.setText(endTime);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
