/*
 * Edits a trainer's reservation settings: the self-service switch, interval, rest time, open days,
 * weekdays, time periods and theme. `getSetting` loads one `CenterTrainerPersonalSetting` from the
 * server into a field that every handler reads and mutates. `initUI` copies it to the views on
 * each resume and whenever an `UpdatePersonalEvent` replaces it. The pickers return values through
 * `SelectSingleActivity.callBack`, while the time and theme screens receive the same object, by
 * sticky event or argument. Save turns the selected weekday cells into a comma list, checks that
 * weekdays and periods exist, and sends the whole object. All click handlers and the switch refuse
 * to act until the setting has loaded.
 */
package com.tortelin.trainer.ui.schedule;

import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tortelin.trainer.R;
import com.tortelin.trainer.adapter.ScheduleTimeRangeAdapter;
import com.tortelin.trainer.adapter.schedule.ScheduleRepeatItemAdapter;
import com.tortelin.trainer.domain.CenterTrainerPersonalSetting;
import com.tortelin.trainer.domain.PersonalSettingEvent;
import com.tortelin.trainer.domain.UpdatePersonalEvent;
import com.tortelin.trainer.frame.BaseActivity;
import com.tortelin.trainer.frame.http.HttpCallBack;
import com.tortelin.trainer.frame.ui.ViewInject;
import com.tortelin.trainer.frame.utils.DensityUtils;
import com.tortelin.trainer.frame.utils.JsonUtils;
import com.tortelin.trainer.manager.ServerApiManager;
import com.tortelin.trainer.service.CallBack;
import com.tortelin.trainer.ui.SelectSingleActivity;
import com.tortelin.trainer.ui.TimePickerActivity;
import com.tortelin.trainer.utils.GridSpaceItemDecoration;
import com.tortelin.trainer.utils.Utils;
import com.tortelin.trainer.widget.TitleBar;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.kyleduo.switchbutton.SwitchButton;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 预约设置
 */
public class ScheduleSettingActivity extends BaseActivity {

    @BindView(R.id.titleBar)
    TitleBar titleBar;
    @BindView(R.id.rv_time_repeat)
    RecyclerView rvTimeRepeat;
    @BindView(R.id.rv_time_range)
    RecyclerView rvTimeRange;

    @BindView(R.id.tv_reservation_interval)
    TextView tvReservationInterval;
    @BindView(R.id.tv_open_days)
    TextView tvOpenDays;
    @BindView(R.id.tv_rest_time)
    TextView tvRestTime;

    @BindView(R.id.sb_self_service)
    SwitchButton sbSelfService;
    /**
     * Null until `getSetting` succeeds; every handler checks this before use, and edits made
     * anywhere on this screen go into this one object.
     */
    CenterTrainerPersonalSetting centerTrainerPersonalSetting;

    /**
     * One cell per weekday: cell index i stands for weekday number i + 1, both when loading and
     * when saving.
     */
    ScheduleRepeatItemAdapter repeatItemAdapter;
    ScheduleTimeRangeAdapter timeRangeAdapter;

    /**
     * Picker option lists carry a unit suffix; the callbacks strip that suffix and parse the rest
     * back to an integer.
     */
    List<String> countDatas = new ArrayList<>();
    List<String> dayDatas = new ArrayList<>();
    List<String> cycleTimeDatas = new ArrayList<>();
    List<String> breakTimeDatas = new ArrayList<>();
    /**
     * Scratch list of selected weekday numbers, cleared and rebuilt on each save.
     */
    List<Integer> repeat = new ArrayList<>();

    /**
     * Inclusive of `end` when the step lands on it: for example, (15, 120, 15) gives "15分钟"
     * through "120分钟", eight entries, and (0, 120, 15) gives nine, starting at "0分钟".
     */
    private List<String> generateTimeOptions(int start, int end, int incr) {
        List<String> options = new ArrayList<>();
        for (int i = start; i <= end; i += incr) {
            options.add(i + "分钟");
        }
        return options;
    }

    @Override
    public void initData() {
        super.initData();
        EventBus.getDefault().register(this);

        // Session counts 1 to 50; the loop below gives open-day options 1 to 21.
        for (int i = 0; i < 50; i++) {
            countDatas.add((i + 1) + "节");
        }
        for (int i = 0; i < 21; i++) {
            dayDatas.add((i + 1) + "天");
        }

        // Interval options are 5 and 10, then 15 to 120 in steps of 15, ten in all; rest-time
        // options start at 0.
        cycleTimeDatas.add("5分钟");
        cycleTimeDatas.add("10分钟");
        cycleTimeDatas.addAll(generateTimeOptions(15, 120, 15));
        breakTimeDatas.addAll(generateTimeOptions(0, 120, 15));

        repeatItemAdapter = new ScheduleRepeatItemAdapter(ScheduleRepeatItemAdapter.initData());
        // Seven columns, one per weekday, with 5 dp spacing on both axes.
        rvTimeRepeat.setLayoutManager(new GridLayoutManager(this, 7));
        rvTimeRepeat.addItemDecoration(new GridSpaceItemDecoration(DensityUtils.dip2px(aty,5),DensityUtils.dip2px(aty,5)));
        rvTimeRepeat.setAdapter(repeatItemAdapter);

        // Starts with no data; `initUI` fills it once the setting is loaded.
        timeRangeAdapter = new ScheduleTimeRangeAdapter(null);
        rvTimeRange.setLayoutManager(new LinearLayoutManager(this));
        rvTimeRange.setAdapter(timeRangeAdapter);

        timeRangeAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.tv_time:
                        // The sticky event carries the shared setting and the tapped row's
                        // position, so the time picker edits that row. Being sticky, it reaches
                        // the picker even though the picker subscribes after it starts.
                        EventBus.getDefault().postSticky(new PersonalSettingEvent(centerTrainerPersonalSetting, position));
                        showActivity(aty, TimePickerActivity.class);
                        aty.overridePendingTransition(R.anim.dialog_enter, R.anim.dialog_exit);
                        break;
                    case R.id.iv_delete:
                        // Deletes from the setting's own period list, so the removal is included
                        // in the next save, then rebinds the adapter to that list.
                        centerTrainerPersonalSetting.getReservationSetting().getMultiPeriod().remove(position);
                        timeRangeAdapter.setNewData(centerTrainerPersonalSetting.getReservationSetting().getMultiPeriod());
                        break;
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();


        // Runs on every return to this screen, so edits made to the shared object by the picker or
        // theme screens show up.
        initUI();
    }

    private void initUI() {
        // Returns early before the setting loads or before the views are bound.
        if (centerTrainerPersonalSetting == null) return;
        if (sbSelfService == null) return;
        sbSelfService.setChecked(centerTrainerPersonalSetting.getReservationSetting().getAllowEnabled());
        // Each null field shows as empty text; otherwise the number gets the same unit suffix the
        // picker options use.
        if (centerTrainerPersonalSetting.getReservationSetting().getCycleTime() == null) {
            tvReservationInterval.setText("");
        } else {
            tvReservationInterval.setText(centerTrainerPersonalSetting.getReservationSetting().getCycleTime() + "分钟");
        }
        if (centerTrainerPersonalSetting.getReservationSetting().getBreakTime() == null) {
            tvRestTime.setText("");
        } else {
            tvRestTime.setText(centerTrainerPersonalSetting.getReservationSetting().getBreakTime() + "分钟");
        }
        if (centerTrainerPersonalSetting.getReservationSetting().getReservationDay() == null) {
            tvOpenDays.setText("");
        } else {
            tvOpenDays.setText(centerTrainerPersonalSetting.getReservationSetting().getReservationDay() + "天");
        }

        // Redraws the weekday cells whose selected flags `getSetting` set.
        repeatItemAdapter.notifyDataSetChanged();
        timeRangeAdapter.setNewData(centerTrainerPersonalSetting.getReservationSetting().getMultiPeriod());
    }

    @Override
    public void initWidget() {
        super.initWidget();
        Utils.setWhiteTheme(aty);
        titleBar.setWhiteTheme();
        titleBar.setTitle("预约设置");
        titleBar.setMode(TitleBar.TitleBarMode.LEFT_BUTTON);
        titleBar.setLeftBackground(R.mipmap.ic_back);
        titleBar.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        sbSelfService.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton view, boolean isChecked) {
                // Before the setting loads, the toggle is flipped back and nothing is stored.
                if (centerTrainerPersonalSetting == null) {
                    ViewInject.toast("请稍候");
                    sbSelfService.setChecked(!isChecked);
                    return;
                }
                centerTrainerPersonalSetting.getReservationSetting().setAllowEnabled(isChecked);
            }
        });

        // Requested only after the switch listener is attached.
        getSetting();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onEvent(UpdatePersonalEvent event) {
        // Replaces the shared object with the one carried by the event and redraws every field
        // from it.
        centerTrainerPersonalSetting = event.getCenterTrainerPersonalSetting();
        initUI();
    }

    @OnClick({R.id.rl_reservation_interval, R.id.rl_open_days, R.id.rl_rest_time, R.id.rl_theme, R.id.tv_save, R.id.cl_add_time_range})
    public void onViewClicked(View view) {
        if (centerTrainerPersonalSetting == null) {
            ViewInject.toast("请稍候");
            return;
        }
        switch (view.getId()) {
            case R.id.rl_reservation_interval:
                // Opens the picker with the current value written in the same "N分钟" form as the
                // options.
                SelectSingleActivity.getNewInstance(aty, cycleTimeDatas, centerTrainerPersonalSetting.getReservationSetting().getCycleTime() + "分钟", "预约间隔时间");
                // The picker's static callback is set right after launch. An empty string means
                // nothing was chosen; otherwise "45分钟" becomes 45 in the setting and the label
                // shows the picked string.
                SelectSingleActivity.callBack = new CallBack() {
                    @Override
                    public void finish(String datas) {
                        super.finish(datas);
                        if (TextUtils.isEmpty(datas))
                            return;
                        centerTrainerPersonalSetting.getReservationSetting().setCycleTime(Integer.parseInt(datas.replace("分钟", "")));
                        tvReservationInterval.setText(datas);
                    }
                };
                break;
            case R.id.rl_open_days:
                SelectSingleActivity.getNewInstance(aty, dayDatas, centerTrainerPersonalSetting.getReservationSetting().getReservationDay() + "天", "预约开放天数");
                SelectSingleActivity.callBack = new CallBack() {
                    @Override
                    public void finish(String datas) {
                        super.finish(datas);
                        if (TextUtils.isEmpty(datas))
                            return;
                        // For example, "7天" is stored as 7.
                        centerTrainerPersonalSetting.getReservationSetting().setReservationDay(Integer.parseInt(datas.replace("天", "")));
                        tvOpenDays.setText(datas);
                    }
                };
                break;
            case R.id.rl_rest_time:
                SelectSingleActivity.getNewInstance(aty, breakTimeDatas, centerTrainerPersonalSetting.getReservationSetting().getBreakTime() + "分钟", "课间休息时间");
                SelectSingleActivity.callBack = new CallBack() {
                    @Override
                    public void finish(String datas) {
                        super.finish(datas);
                        if (TextUtils.isEmpty(datas))
                            return;
                        centerTrainerPersonalSetting.getReservationSetting().setBreakTime(Integer.parseInt(datas.replace("分钟", "")));
                        tvRestTime.setText(datas);
                    }
                };
                break;
            case R.id.rl_theme:
                // The theme screen gets the same object, so its edits are seen when `onResume`
                // calls `initUI`.
                ScheduleTrainingThemeSettingActivity.getNewInstance(aty, centerTrainerPersonalSetting);
                break;
            case R.id.cl_add_time_range:
                // The new row's index is one more than the current period count; with two periods,
                // 3 is sent.
                EventBus.getDefault().postSticky(new PersonalSettingEvent(centerTrainerPersonalSetting, centerTrainerPersonalSetting.getReservationSetting().getMultiPeriod().size() + 1));
                showActivity(aty, TimePickerActivity.class);
                aty.overridePendingTransition(R.anim.dialog_enter, R.anim.dialog_exit);
                break;
            case R.id.tv_save:
                // rebuild the selected weekdays on every save
                repeat.clear();
                for (int i = 0; i < repeatItemAdapter.getData().size(); i++) {
                    if (repeatItemAdapter.getData().get(i).isSelected()) {
                        // Cell index plus one, so the first cell is saved as weekday 1.
                        repeat.add(i + 1);
                    }
                }
                // Nothing is sent unless at least one weekday is selected and at least one time
                // period exists.
                if (repeat.size() == 0) {
                    ViewInject.toast("请选择排班周期");
                    return;
                }
                if (centerTrainerPersonalSetting.getReservationSetting().getMultiPeriod().size() == 0) {
                    ViewInject.toast("请添加时间段");
                    return;
                }


                // Comma-joined in cell order: selected cells 0, 2 and 4 give "1,3,5".
                StringBuilder builder = new StringBuilder();
                for (int i = 0; i < repeat.size(); i++) {
                    if (i > 0)
                        builder.append(",");
                    builder.append(repeat.get(i));
                }
                centerTrainerPersonalSetting
                        .getReservationSetting().setWeekDay(builder.toString());
                // Sends the whole shared object, including any changes made by the pickers and the
                // switch.
                update();
                break;
        }
    }

    private void update() {
        // The dialog is dismissed in both callbacks, except when the success callback finds the
        // activity already finishing.
        showProgressDialog();
        ServerApiManager
                .getInstance()
                .updateTrainerSetting(aty,
                        centerTrainerPersonalSetting,
                        new HttpCallBack() {

                            @Override
                            public void onFailure(int errorNo, String errorMessage) {
                                super.onFailure(errorNo, errorMessage);
                                dialogDismiss();
                                ViewInject.toast(errorMessage);
                            }

                            @Override
                            public void onSuccess(String response) {
                                super.onSuccess(response);
                                // If the activity is already closing, the success callback does
                                // nothing.
                                if (isFinishing())
                                    return;
                                dialogDismiss();
                                ViewInject.toast("保存成功");
                                // The screen closes only after the server accepts the save.
                                finish();
                            }
                        });
    }

    public void getSetting() {
        ServerApiManager
                .getInstance()
                .getTrainerSetting(aty,
                        new HttpCallBack() {

                            @Override
                            public void onFailure(int errorNo, String errorMessage) {
                                super.onFailure(errorNo, errorMessage);
                                ViewInject.toast(errorMessage);
                            }

                            @Override
                            public void onFinish() {
                                super.onFinish();
                            }

                            @Override
                            public void onSuccess(String response) {
                                super.onSuccess(response);
                                centerTrainerPersonalSetting = JsonUtils.object(response, CenterTrainerPersonalSetting.class);
                                // The saved weekdays (1 to 7) mark their cells once, on load; after that the
                                // cells hold the trainer's choice, which tv_save stores.
                                for (Integer i : centerTrainerPersonalSetting.getReservationSetting().getRepeat()) {
                                    // Weekday 1 marks cell 0. Flags are only set here, never
                                    // cleared, so a reload after changes keeps earlier selections.
                                    repeatItemAdapter.getItem(i - 1).setSelected(true);
                                }
                                initUI();
                            }
                        });
    }

    @Override
    public void setRootView() {
        setContentView(R.layout.schedule_setting);
        // Binds the `@BindView` fields from the layout just set, so it must follow
        // `setContentView`.
        ButterKnife.bind(this);
    }
}
