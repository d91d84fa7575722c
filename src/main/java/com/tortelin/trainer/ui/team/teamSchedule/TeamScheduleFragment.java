/*
 * Shows a calendar agenda and, below it, an expandable list of reserved course instances for the
 * chosen day, grouped into one section per course id. Picking a day, pulling to refresh or tapping
 * the empty layout calls loadData. loadData requests that single day, and getSectionList regroups
 * the reply into courseSections, which the adapter shows. Each request carries a sequence number,
 * so only the newest reply changes the list. Tapping a child row opens
 * TeamScheduleDetailListActivity for that instance's trainer and course on the current date.
 */
package com.tortelin.trainer.ui.team.teamSchedule;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.tortelin.trainer.R;
import com.tortelin.trainer.adapter.ScheduleTeamAdapter;
import com.tortelin.trainer.base.BaseFragment;
import com.tortelin.trainer.domain.teamSchedule.CourseInstanceLight;
import com.tortelin.trainer.domain.teamSchedule.CourseSection;
import com.tortelin.trainer.enums.CourseType;
import com.tortelin.trainer.frame.http.HttpCallBack;
import com.tortelin.trainer.frame.ui.AnnotateUtil;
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

/***
 * 课程安排 课程表界面
 */
public class TeamScheduleFragment extends BaseFragment implements View.OnClickListener, CalendarPickerController, SwipeRefreshLayout.OnRefreshListener {
    @BindView(id = R.id.titleBar)
    private TitleBar titlebar;
    @BindView(id = R.id.agenda_calendar_view)
    private AgendaCalendarView mAgendaCalendarView;
    @BindView(id = R.id.expandableListView)
    private ExpandableListView mExpandableListView;
    @BindView(id = R.id.refreshLayout, click = false)
    private RefreshLayout mRefreshLayout;
    @BindView(id = R.id.emptyLayout, click = true)
    private EmptyLayout emptyLayout;

    ScheduleTeamAdapter adapter;

    private DayItem dayItem;

    /**
     * These bounds are set once in initData and reused by scrollDate when it reinitialises the
     * calendar.
     */
    private Calendar minDate;
    private Calendar maxDate;

    private void initData() {
        minDate = Calendar.getInstance();
        maxDate = Calendar.getInstance();
        // The range starts on the first day of the month two months back and ends one year from
        // today; for example, opening on the 15th gives a start on the 1st of the month two months
        // earlier.
        minDate.add(Calendar.MONTH, -2);
        minDate.set(Calendar.DAY_OF_MONTH, 1);
        maxDate.add(Calendar.YEAR, 1);
        ArrayList<CalendarEvent> eventList = new ArrayList<>();
        // The calendar gets an empty event list, so it serves only as a day picker, and this
        // fragment receives its callbacks as the CalendarPickerController.
        mAgendaCalendarView.init(eventList, minDate, maxDate, Locale.getDefault(), this);

        // The adapter holds the courseSections list, which getSectionList clears and refills
        // rather than replacing.
        adapter = new ScheduleTeamAdapter(mActivity, courseSections);
        mExpandableListView.setAdapter(adapter);
        // Passing null removes the default expand arrow from the groups.
        mExpandableListView.setGroupIndicator(null);
        loadData();//加载数据
        mRefreshLayout.setOnRefreshListener(this);//触发获取数据
        titlebar.setVisibility(View.GONE);
        // Any touch on the list first calls scrollDate. Returning false lets the list still handle
        // its own scrolling and clicks.
        mExpandableListView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                scrollDate();
                return false;
            }

        });

        mExpandableListView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                CourseSection courseSection = courseSections.get(groupPosition);
                CourseInstanceLight light = courseSection.getCourseInstanceLightList().get(childPosition);
                // The date passed is the selected day, or today when no day has been picked yet,
                // because it comes from getDate.
                TeamScheduleDetailListActivity.startActivity(mActivity,getDate(),light.getTrainerId(),light.getTrainerName()
                ,light.getCourseCount(),light.getPictures(),light.getCourseName(),light.getCourseId());
                // Returning false leaves the click unconsumed.
                return false;
            }
        });

    }

    private List<CourseSection> courseSections = new ArrayList<>();
    /**
     * 设置空界面
     */
    private void setEmptyLayout() {
        if (dataList.size() <= 0) { //显示空的
            this.emptyLayout.setErrorType(EmptyLayout.NODATA);
            this.emptyLayout.setErrorImag(R.mipmap.schedule_empty);
            this.emptyLayout.setErrorMessage(mActivity.getString(R.string.empty_data));
        } else {
            this.emptyLayout.dismiss();
        }
    }

    /**
     * dayItem stays null until the calendar reports a selection, so the first load uses the
     * current time.
     */
    private String getDate() {
        if (dayItem != null)
            return DateUtils.getTimeStr(dayItem.getDate());
        else
            return DateUtils.getNowTime();
    }

    private void getSectionList() {


        // Regrouping happens in place, so the adapter and courseSections keep pointing at the same
        // list object.
        if (courseSections == null) {
            courseSections = new ArrayList<>();
        }
        courseSections.clear();

        // Instances are grouped by course id, in the order each id first appears. For example,
        // A(course 5, count 2), B(course 7, count 1) and C(course 5, count 3) give section 5 with
        // [A, C] and count 5, and section 7 with [B] and count 1.
        for (CourseInstanceLight instance : dataList) { //判断是否加入已存的
                boolean notHas = true;
                for (CourseSection courseSection : courseSections) {
                    // A section is only created when no existing section has that id, so at most
                    // one section matches here.
                    if (courseSection.getCourseId().equals(instance.getCourseId())) {
                        notHas = false;
                        if (courseSection.getCourseInstanceLightList() == null) {
                            courseSection.setCourseInstanceLightList(new ArrayList<CourseInstanceLight>());
                        }
                        courseSection.getCourseInstanceLightList().add(instance);
                        courseSection.setCourseCount(courseSection.getCourseCount() + instance.getCourseCount());
                    }
                }
                if(notHas) {
                    CourseSection courseSection = new CourseSection();
                    courseSection.setCourseCount(instance.getCourseCount());
                    courseSection.setCourseName(instance.getCourseName());
                    courseSection.setCourseId(instance.getCourseId());
                    courseSection.setPictures(instance.getPictures());
                    courseSection.setCourseInstanceLightList(new ArrayList<CourseInstanceLight>());
                    courseSection.getCourseInstanceLightList().add(instance);
                    courseSections.add(courseSection);

                }
        }

    }

    private List<CourseInstanceLight> dataList = new ArrayList<>();
    /**
     * Sent with each request as the course type filter.
     */
    int courseType = CourseType.Private.value();

    /**
     * Counts getData requests, so only the latest response updates the list.
     */
    private int requestSeq;

    public void getData(String dateStr) {
        // The number taken here is captured by the callbacks. If day A's request gets 1 and day
        // B's then gets 2, A's late reply sees 1 != 2 and is ignored.
        final int seq = ++requestSeq;
        // The same date is passed as both the start and the end, so the query covers exactly one
        // day.
        ServerApiManager.getInstance().getReservedCourseInstances(mActivity, courseType, dateStr, dateStr, new HttpCallBack() {
            @Override
            public void onFailure(int errorNo, String strMsg) {
                super.onFailure(errorNo, strMsg);
                if (seq != requestSeq) {
                    return;
                }
                if (dataList != null && dataList.size() > 0) { //显示列表
                    emptyLayout.dismiss();
                } else {
                    emptyLayout.setErrorType(EmptyLayout.ERROR);
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // This runs without the sequence check, so the refresh indicator stops when any
                // request finishes.
                mRefreshLayout.setRefreshing(false);
            }

            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
                if (seq != requestSeq) {
                    return;
                }
                dataList = JsonUtils.listObject(t, new TypeToken<List<CourseInstanceLight>>() {
                }.getType());
                // courseSections is rebuilt from the new dataList before the adapter is refreshed,
                // and the empty state is checked against the flat list.
                getSectionList();
                adapter.refresh(courseSections);
                setEmptyLayout();

            }
        });
    }

    public void loadData() {
        getData( getDate());
    }
    //点击重新加载数据 网络不好触发
    @Override
    public void onClick(View v) {
        // The empty layout is bound with click enabled, so its taps arrive here; a retry also
        // syncs the calendar before reloading.
        if (v.getId() == R.id.emptyLayout) {
            this.emptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
            scrollDate();
            loadData();
        }
    }

    /**
     * Nothing happens here because loading starts from onCreateView through initData.
     */
    @Override
    protected void lazyLoad() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View layout = inflater.inflate(R.layout.activity_schedule_team, container, false);
        // The views must be bound before initData runs, because initData uses all of them.
        AnnotateUtil.initBindView(this, layout);
        initData();
        return layout;
    }

    @Override
    public void onDaySelected(DayItem dayItem) {
        // The choice is stored before loading, because loadData reads it through getDate.
        this.dayItem = dayItem;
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

    public void scrollDate() {
        // This posts AgendaListViewTouchedEvent on the agenda library's bus and, when a day is
        // selected, reinitialises the calendar with the same range and that day's date.
        BusProvider.getInstance().send(new Events.AgendaListViewTouchedEvent());
        if (dayItem != null)
            mAgendaCalendarView.init(minDate, maxDate, Locale.getDefault(), (DateUtils.date2Calendar(dayItem.getDate())));
    }


    // 下拉刷新
    @Override
    public void onRefresh() {
        // Pull-to-refresh reloads whichever day is currently selected.
        loadData();

    }

}
