/*
 * Lists the courses reserved for one day, chosen on an agenda calendar, as expandable groups with
 * one group per course. getData fetches the day's course instances, getSectionList groups them by
 * course id into courseSections, and the shared adapter is refreshed from that list. Picking a
 * day, pulling to refresh or tapping the empty layout all reload through loadData. A request
 * counter makes sure only the newest response changes the list or the empty state.
 */
package com.tortelin.trainer.ui.team.teamSchedule;

import android.os.Bundle;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ExpandableListView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.tortelin.trainer.R;
import com.tortelin.trainer.adapter.ScheduleTeamAdapter;
import com.tortelin.trainer.domain.teamSchedule.CourseInstanceLight;
import com.tortelin.trainer.domain.teamSchedule.CourseSection;
import com.tortelin.trainer.enums.CourseType;
import com.tortelin.trainer.frame.BaseActivity;
import com.tortelin.trainer.frame.http.HttpCallBack;
import com.tortelin.trainer.frame.ui.BindView;
import com.tortelin.trainer.frame.utils.DateUtils;
import com.tortelin.trainer.frame.utils.JsonUtils;
import com.tortelin.trainer.manager.ServerApiManager;
import com.tortelin.trainer.widget.EmptyLayout;
import com.tortelin.trainer.widget.RefreshLayout;
import com.tortelin.trainer.widget.TitleBar;
import com.github.tibolte.agendacalendarview.AgendaCalendarView;
import com.github.tibolte.agendacalendarview.CalendarPickerController;
import com.github.tibolte.agendacalendarview.models.CalendarEvent;
import com.github.tibolte.agendacalendarview.models.DayItem;
import com.github.tibolte.agendacalendarview.utils.BusProvider;
import com.github.tibolte.agendacalendarview.utils.Events;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

/**
 * 团队排课
 */
public class TeamScheduleActivity extends BaseActivity implements CalendarPickerController, SwipeRefreshLayout.OnRefreshListener {
    @BindView(id = R.id.titleBar)
    private TitleBar titlebar;
    @BindView(id = R.id.agenda_calendar_view)
    private AgendaCalendarView mAgendaCalendarView;
    @BindView(id = R.id.refreshLayout)
    private RefreshLayout mRefreshLayout;
    @BindView(id = R.id.expandableListView)
    private ExpandableListView mExpandableListView;
    @BindView(click = true, id = R.id.emptyLayout)
    private EmptyLayout emptyLayout;
    /**
     * initData sets this range: from the first day of the month two months back to one year ahead.
     * It stays null until that delayed runnable runs.
     */
    private Calendar minDate;
    private Calendar maxDate;
    /**
     * Null until the calendar reports a selection; while null, getDate falls back to the current
     * time.
     */
    private DayItem dayItem;
    private List<CourseSection> courseSections = new ArrayList<>();//课程段集合
    private List<CourseInstanceLight> dataList = new ArrayList<>();
    ScheduleTeamAdapter adapter;
    /**
     * Sent as the course type on every request; nothing shown here changes it.
     */
    int courseType = CourseType.Private.value();

    Bundle mBundle = new Bundle();
    static TeamScheduleActivity instance;

    /**
     * 获取课程段集合
     */
    private void getSectionList() {
        // Items with equal course ids, including two null ids, go into one section whose count is
        // the sum. For example, A(2), B(1), A(3) gives section A with two items and count 5, and
        // section B with count 1. The list is cleared and refilled in place because the adapter
        // was built on this same instance.
        if (courseSections == null)
            courseSections = new ArrayList<>();
        courseSections.clear();
        for (CourseInstanceLight item : dataList) {
            boolean isAdd = false;
            for (CourseSection section : courseSections) {
                if (Objects.equals(section.getCourseId(), item.getCourseId())) {
                    isAdd = true;
                    if (section.getCourseInstanceLightList() == null)
                        section.setCourseInstanceLightList(new ArrayList<CourseInstanceLight>());
                    section.getCourseInstanceLightList().add(item);
                    section.setCourseCount(section.getCourseCount() + item.getCourseCount());
                }
            }
            if (!isAdd) {
                CourseSection section = new CourseSection();
                section.setCourseCount(item.getCourseCount());
                section.setCourseName(item.getCourseName());
                section.setCourseId(item.getCourseId());
                section.setPictures(item.getPictures());
                section.setCourseInstanceLightList(new ArrayList<CourseInstanceLight>());
                section.getCourseInstanceLightList().add(item);
                courseSections.add(section);
            }
        }
    }

    @Override
    public void setRootView() {
        setContentView(R.layout.activity_schedule_team);
    }

    private void setEmptyLayout() {
        // With no items, shows the empty-data image and message; otherwise hides the layout so the
        // list is visible.
        if (dataList.size() <= 0) {
            emptyLayout.setErrorType(EmptyLayout.NODATA);
            emptyLayout.setErrorImag(R.mipmap.schedule_empty);
            emptyLayout.setErrorMessage(getString(R.string.empty_data));
        } else {
            emptyLayout.dismiss();
        }
    }

    /**
     * 点击空白处重新加载
     *
     * @param view
     */
    @Override
    public void widgetClick(View view) {
        super.widgetClick(view);
        switch (view.getId()) {
            case R.id.emptyLayout://没有数据的时候点击加载
                emptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
                // The calendar is re-synced to the selected day before reloading.
                scrollDate();
                loadData();
                break;
        }
    }

    @Override
    public void initData() {
        super.initData();
        // The calendar is set up 200 ms after initData, so minDate and maxDate are null until
        // then.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                minDate = Calendar.getInstance();
                maxDate = Calendar.getInstance();
                minDate.add(Calendar.MONTH, -2);
                minDate.set(Calendar.DAY_OF_MONTH, 1);
                maxDate.add(Calendar.YEAR, 1);
                List<CalendarEvent> eventList = new ArrayList<>();
                mAgendaCalendarView.init(eventList, minDate, maxDate, Locale.getDefault(), TeamScheduleActivity.this);
            }
        }, 200);
        // The adapter holds courseSections itself, which is why getSectionList changes that list
        // instead of replacing it.
        adapter = new ScheduleTeamAdapter(aty, courseSections);
        mExpandableListView.setAdapter(adapter);
        mExpandableListView.setGroupIndicator(null);
        // The first load uses the current time because no day has been selected yet.
        loadData();
    }

    @Override
    public void initWidget() {
        super.initWidget();
        mRefreshLayout.setOnRefreshListener(this);

        titlebar.setMode(TitleBar.TitleBarMode.LEFT_BUTTON);
        titlebar.setTitle(getTitle().toString());
        titlebar.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mExpandableListView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                scrollDate();
                // Returning false lets the list still scroll and click after the calendar is
                // notified.
                return false;
            }
        });
        //点击课程是跳转
        mExpandableListView.setOnChildClickListener((parent, view, groupPosition, childPosition, l) -> {
            // The positions map straight into courseSections, which matches the groups the adapter
            // shows.
            CourseInstanceLight item = courseSections.get(groupPosition).getCourseInstanceLightList().get(childPosition);
            TeamScheduleDetailListActivity.startActivity(aty, getDate(), item.getTrainerId(), item.getTrainerName(), item.getCourseCount(), item.getPictures(), item.getCourseName(), item.getCourseId());
            return false;
        });
    }

    public void scrollDate() {
        // The touch is posted on the calendar library's bus, then the calendar is re-initialised
        // on the selected day if there is one.
        BusProvider.getInstance().send(new Events.AgendaListViewTouchedEvent());
        if (dayItem != null) {
            mAgendaCalendarView.init(minDate, maxDate, Locale.getDefault(), DateUtils.date2Calendar(dayItem.getDate()));
        }
    }

    public void loadData() {
        getData(getDate());
    }

    private String getDate() {
        if (dayItem != null) {
            // The selected day is formatted with DateUtils.getTimeStr; without one,
            // DateUtils.getNowTime is used.
            return DateUtils.getTimeStr(dayItem.getDate());
        } else {
            return DateUtils.getNowTime();
        }
    }

    /**
     * Counts getData requests, so only the latest response updates the list.
     */
    private int requestSeq;

    /**
     * 请求数据
     */
    public void getData(final String date) {
        // Each call takes a new number; a callback whose number is no longer the latest skips its
        // list and empty-state updates.
        final int seq = ++requestSeq;
        // The same date is sent as both the start and the end, so one day is requested.
        ServerApiManager.getInstance().getReservedCourseInstances(aty, courseType, date, date, new HttpCallBack() {
            @Override
            public void onFailure(int errorNo, String strMsg) {
                super.onFailure(errorNo, strMsg);
                if (seq != requestSeq) {
                    return;
                }
                // A failure keeps earlier data on screen and shows the error state only when there
                // is nothing to show.
                if (dataList != null && dataList.size() > 0) {
                    emptyLayout.dismiss();
                } else {
                    emptyLayout.setErrorType(EmptyLayout.ERROR);
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // This step is not checked against the counter, so any finishing request stops the
                // refresh spinner.
                mRefreshLayout.setRefreshing(false);
            }

            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
                if (seq != requestSeq) {
                    return;
                }
                // dataList is replaced, then sections are rebuilt from it before the adapter and
                // empty state are refreshed.
                dataList = JsonUtils.listObject(t, new TypeToken<List<CourseInstanceLight>>() {
                }.getType());
                getSectionList();
                adapter.refresh(courseSections);
                setEmptyLayout();
            }
        });
    }

    @Override
    public void onDaySelected(DayItem dayItem) {
        this.dayItem = dayItem;
        // The spinner is stopped here because the new load comes from a calendar tap, not a pull.
        mRefreshLayout.setRefreshing(false);
        loadData();
    }

    @Override
    public void onEventSelected(CalendarEvent event) {
    }

    @Override
    public void onScrollToDate(Calendar calendar) {
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onRefresh() {
        // A pull reloads the same selected day.
        loadData();
    }
}
