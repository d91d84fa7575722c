/*
 * Shows one classroom's booked course instances as a single-day list or as a seven-day week grid,
 * driven by a week calendar strip and a day/week segmented switch. A date click updates
 * currentDate and a page swipe updates startWeekDate; each fetch method reads one of those fields,
 * cancels pending HTTP requests and redraws its own view from the JSON response. Which fetch runs
 * depends on whether the week view is visible. When the screen was opened with a CenterClassRoom,
 * a RoomScheduleClickEvent on the EventBus is turned into a SelectRoomEvent, and the
 * room-selection screen and this screen are closed.
 */
package com.tortelin.trainer.ui.schedule;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.alamkanak.weekview.WeekViewEvent;
import com.tortelin.trainer.R;
import com.tortelin.trainer.domain.CenterClassRoom;
import com.tortelin.trainer.domain.teamSchedule.CourseInstanceLight;
import com.tortelin.trainer.event.RoomScheduleClickEvent;
import com.tortelin.trainer.event.studio.SelectRoomEvent;
import com.tortelin.trainer.frame.BaseActivity;
import com.tortelin.trainer.frame.KJHttp;
import com.tortelin.trainer.frame.http.HttpCallBack;
import com.tortelin.trainer.frame.ui.BindView;
import com.tortelin.trainer.frame.ui.KJActivityStack;
import com.tortelin.trainer.frame.ui.ViewInject;
import com.tortelin.trainer.frame.utils.DateUtils;
import com.tortelin.trainer.frame.utils.JsonUtils;
import com.tortelin.trainer.http.ClassRoomRequest;
import com.tortelin.trainer.utils.Utils;
import com.tortelin.trainer.widget.ScheduleDayView;
import com.tortelin.trainer.widget.TitleBar;
import com.tortelin.trainer.widget.schedule.ScheduleWeekView;
import com.tortelin.weekviewbar.OnCalendarClickListener;
import com.tortelin.weekviewbar.WeekCalendarView;
import com.google.gson.reflect.TypeToken;

import info.hoang8f.android.segmented.SegmentedGroup;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 *
 * 上课场地的详细排课安排。页面内容分为两块：1、日历，支持根据日或者周进行查看 2、课程列表或者课程视图，对应于日历上面的日或者周
 *
 */

public class RoomScheduleDayListActivity extends BaseActivity {
    @BindView(id = R.id.title_bar)
    private TitleBar titlebar;
    @BindView(id = R.id.sg_room)
    private SegmentedGroup segmentedGroup;
    @BindView(id = R.id.tv_year)
    TextView tvYear;
    @BindView(id = R.id.tv_month)
    TextView tvMonth;
    @BindView(id = R.id.weekCalendarView)
    WeekCalendarView weekCalendarView;
    @BindView(id = R.id.sdw)
    ScheduleWeekView mScheduleWeekView;
    @BindView(id = R.id.sdv)
    ScheduleDayView mScheduleDayView;
    List<CourseInstanceLight> schedules = new ArrayList<>();
    List<WeekViewEvent> events = new ArrayList<>();
    String currentDate;
    String  startWeekDate,endDate;
    int roomId;
    CenterClassRoom centerClassRoom;


    /**
     * Builds a yyyyMMdd string from calendar callback values whose month is zero-based, so it adds
     * one first; month 0 and day 5 become "01" and "05".
     */
    private String getDateStr(int year, int month, int day) {
        StringBuilder sb = new StringBuilder();
        sb.append(year);
        month++;
        if (month < 10) {
            sb.append("0");
        }
        sb.append(month);

        if (day < 10) {
            sb.append("0");
        }
        sb.append(day);
        return sb.toString();
    }

    /**
     * Launches with only a room id, leaving centerClassRoom null, so the title falls back to a
     * generic label and schedule clicks are not forwarded as a selection.
     */
    public static void getNewInstance(Activity aty, int roomId) {
        Bundle bundle = new Bundle();
        bundle.putInt("roomId", roomId);
        ((BaseActivity) aty).showActivity(aty, RoomScheduleDayListActivity.class, bundle);
    }

    /**
     * Launches with the full room; initData takes the id and title from it, and onEvent can return
     * it as the chosen room.
     */
    public static void getNewInstance(Activity aty, CenterClassRoom centerClassRoom) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("centerClassRoom", centerClassRoom);
        ((BaseActivity) aty).showActivity(aty, RoomScheduleDayListActivity.class, bundle);
    }

    /**
     * Loads the single day held in currentDate. cancelAll first drops any in-flight request so a
     * slower week response cannot overwrite the day view, and currentDate is converted from
     * display form to yyyyMMdd with a null end date.
     */
    public void getListData() {
        KJHttp.getInstance(null).cancelAll();
        String date = DateUtils.timestamp2Str(DateUtils.str2Timestamp(currentDate, "yyyy年MM月dd日"), "yyyyMMdd");
        ClassRoomRequest.getInstance().getCourseInstanceForClassRoom(aty, roomId, date, null, new HttpCallBack() {
            @Override
            public void onFailure(int errorNo, String strMsg) {
                super.onFailure(errorNo, strMsg);
                ViewInject.toast(strMsg);
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
                schedules = JsonUtils.arrayListObject(t, new TypeToken<List<CourseInstanceLight>>() {
                }.getType());
                mScheduleDayView.initUI(schedules, currentDate);
            }
        });
    }

    public void getWeekData() {
        // The range is the week start plus six days, seven days inclusive; startWeekDate must
        // already be in yyyy-MM-dd form for this addition.
        endDate = DateUtils.addDay2(startWeekDate, 6, "yyyy-MM-dd");
        // Redraws the grid with no events before the request so the previous week's blocks do not
        // stay visible while loading.
        mScheduleWeekView.initUI(null, startWeekDate, true);

        KJHttp.getInstance(null).cancelAll();
        ClassRoomRequest.getInstance().getCourseInstanceForClassRoom(aty, roomId, startWeekDate, endDate, new HttpCallBack() {
            @Override
            public void onFailure(int errorNo, String strMsg) {
                super.onFailure(errorNo, strMsg);
                ViewInject.toast(strMsg);
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
                schedules = JsonUtils.arrayListObject(t, new TypeToken<List<CourseInstanceLight>>() {
                }.getType());
                events.clear();
                events = CourseInstanceLight.parse(schedules);
                mScheduleWeekView.initUI(events, startWeekDate, true);
            }
        });
    }

    @Override
    public void setRootView() {
        setContentView(R.layout.schedule_room);
    }

    @Override
    public void initData() {
        super.initData();
        Utils.setWhiteTheme(aty);
        titlebar.setMode(TitleBar.TitleBarMode.LEFT_BUTTON);
        titlebar.setLeftBackground(R.mipmap.ic_back);
        titlebar.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        titlebar.setWhiteTheme();
        EventBus.getDefault().register(this);
        // getInt yields 0 when only the parcelable was passed; that value is then replaced by the
        // room's own id below.
        Bundle bundle = this.getIntent().getExtras();
        if (bundle != null) {
            centerClassRoom = bundle.getParcelable("centerClassRoom");
            roomId = bundle.getInt("roomId");
        }
        if (centerClassRoom != null) {

            roomId = centerClassRoom.getId();
            titlebar.setTitle(centerClassRoom.getName());
        } else {
            titlebar.setTitle("上课场地");
        }
        // currentDate is kept in display form (yyyy年MM月dd日) and converted back whenever a request
        // needs it.
        currentDate = DateUtils.getNowTime("yyyy年MM月dd日");
        weekCalendarView.setOnCalendarClickListener(new OnCalendarClickListener() {
            @Override
            public void onClickDate(int year, int month, int day) {
                String date = getDateStr(year, month, day);
                currentDate = DateUtils.timestamp2Str(DateUtils.str2Timestamp(date, "yyyyMMdd"), "yyyy年MM月dd日");
                tvYear.setText(year + "");
                tvMonth.setText(Utils.getStr(month + 1) + "月");
                // In week mode only currentDate changes; that day is fetched later when the day
                // segment is chosen.
                if (mScheduleWeekView.getVisibility() == View.GONE) {
                    getListData();
                }
            }

            @Override
            public void onPageChange(int year, int month, int day) {
                tvYear.setText(year + "");
                tvMonth.setText(Utils.getStr(month + 1) + "月");
                // The week start is computed in yyyyMMdd and reformatted to yyyy-MM-dd, the form
                // getWeekData and its end-date arithmetic use.
                String firstStr = DateUtils.getDateStr(year, month, day);
                startWeekDate = DateUtils.getWeekFirstDayByDate(firstStr, "yyyyMMdd");
                startWeekDate = DateUtils.str2Str(startWeekDate, "yyyyMMdd", "yyyy-MM-dd");
                if (mScheduleWeekView.getVisibility() == View.VISIBLE) {
                    // The week reload runs 100 ms later on a Handler bound to the current thread's
                    // looper, and only while the week grid is showing.
                    new android.os.Handler().postDelayed(new Runnable() {
                        public void run() {
                            getWeekData();
                        }
                    }, 100);
                }
            }
        });
        // Switching segments swaps the visible view and immediately loads data for it from the
        // stored currentDate or startWeekDate.
        segmentedGroup.setOnCheckedChangeListener((group, checkedId) -> {
            if (checkedId == R.id.rb_room_day) {
                mScheduleDayView.setVisibility(View.VISIBLE);
                mScheduleWeekView.setVisibility(View.GONE);
                getListData();
            } else {
                mScheduleDayView.setVisibility(View.GONE);
                mScheduleWeekView.setVisibility(View.VISIBLE);
                getWeekData();
            }
        });
        tvYear.setText(DateUtils.getNowTime("yyyy"));
        tvMonth.setText(DateUtils.getNowTime("MM月"));
        startWeekDate = DateUtils.getWeekFirstDayByDate(DateUtils.getNowTime("yyyy-MM-dd"), "yyyy-MM-dd");
        getWeekData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Paired with the register call in initData so the destroyed activity stops receiving
        // events.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onEvent(RoomScheduleClickEvent event) {
        // Only a screen opened with a CenterClassRoom acts as a picker; one opened by id ignores
        // schedule clicks.
        if (centerClassRoom == null) return;
        EventBus.getDefault().post(new SelectRoomEvent(centerClassRoom, event.getDate(), event.getTime()));
        KJActivityStack.create().finishActivity(SelectRoomActivity.class);
        finish();
    }
}
