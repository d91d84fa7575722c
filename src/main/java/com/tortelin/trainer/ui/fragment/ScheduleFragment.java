/*
 * Shows a trainer's schedule either as a list of one chosen day's reservations or as a week grid,
 * and reloads whichever view is visible when the calendar, swipe refresh or EventBus events ask
 * for it. Day and week data come from ServerApiManager; each request takes a sequence number so
 * that only the newest reply is applied. Clicking a list item or a week event opens a detail
 * screen chosen by event type and course type. Add events open an edit screen for the chosen kind.
 * initData must run after the views are bound, because it registers for events and starts the
 * first day request.
 */
package com.tortelin.trainer.ui.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alamkanak.weekview.MonthLoader;
import com.alamkanak.weekview.WeekViewEvent;
import com.tortelin.trainer.R;
import com.tortelin.trainer.adapter.ScheduleAdapter;
import com.tortelin.trainer.base.AppContext;
import com.tortelin.trainer.base.BaseFragment;
import com.tortelin.trainer.domain.course.CourseReservationLight;
import com.tortelin.trainer.enums.CourseType;
import com.tortelin.trainer.event.AddScheduleEvent;
import com.tortelin.trainer.event.CourseReservationRefreshEvent;
import com.tortelin.trainer.event.NewPrivateCourseCountEvent;
import com.tortelin.trainer.event.ReservationSignSuccessEvent;
import com.tortelin.trainer.event.ScheduleAddEvent;
import com.tortelin.trainer.event.ScheduleDetailEvent;
import com.tortelin.trainer.event.ScheduleNumberEvent;
import com.tortelin.trainer.event.SwitchEvent;
import com.tortelin.trainer.frame.KJHttp;
import com.tortelin.trainer.frame.http.HttpCallBack;
import com.tortelin.trainer.frame.ui.AnnotateUtil;
import com.tortelin.trainer.frame.ui.BindView;
import com.tortelin.trainer.frame.ui.ViewInject;
import com.tortelin.trainer.frame.utils.DateUtils;
import com.tortelin.trainer.frame.utils.JsonUtils;
import com.tortelin.trainer.manager.CourseReservationLightManager;
import com.tortelin.trainer.manager.ServerApiManager;
import com.tortelin.trainer.manager.UserInfoManager;
import com.tortelin.trainer.service.CallBack;
import com.tortelin.trainer.ui.schedule.ScheduleDetailActivity;
import com.tortelin.trainer.ui.schedule.ScheduleEditActivity;
import com.tortelin.trainer.ui.schedule.ScheduleEditOtherActivity;
import com.tortelin.trainer.ui.schedule.ScheduleOtherDetailActivity;
import com.tortelin.trainer.ui.schedule.group.ScheduleGroupClassDetailActivity;
import com.tortelin.trainer.ui.schedule.group.ScheduleGroupClassEditActivity;
import com.tortelin.trainer.ui.schedule.studio.StudioScheduleDetailActivity;
import com.tortelin.trainer.ui.schedule.studio.StudioScheduleEditActivity;
import com.tortelin.trainer.utils.PreferUtils;
import com.tortelin.trainer.utils.UIHelper;
import com.tortelin.trainer.widget.EmptyLayout;
import com.tortelin.trainer.widget.RefreshLayout;
import com.tortelin.trainer.widget.schedule.ScheduleWeekView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.reflect.TypeToken;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarLayout;
import com.haibin.calendarview.CalendarView;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * selectDay holds the chosen day as yyyy-MM-dd, and startWeekDate holds the first day of that
 * day's week. The visibility of mWeekView decides which of the two requests a refresh makes.
 */
public class ScheduleFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, CalendarView.OnCalendarSelectListener, CalendarView.OnYearChangeListener, MonthLoader.MonthChangeListener {
    @BindView(id = R.id.refreshLayout)
    private RefreshLayout mRefreshLayout;
    @BindView(id = R.id.rv)
    private RecyclerView rv;
    @BindView(id = R.id.emptyLayout)
    private EmptyLayout emptyLayout;
    @BindView(id = R.id.calendarView)
    private CalendarView mCalendarView;
    @BindView(id = R.id.calendarLayout)
    private CalendarLayout mCalendarLayout;
    @BindView(id = R.id.ll_calendar)
    private LinearLayout ll_calendar;
    @BindView(id = R.id.weekView)
    public ScheduleWeekView mWeekView;
    @BindView(id = R.id.iv_guide_hint)
    private ImageView iv_guide_hint;
    @BindView(id = R.id.tv_month)
    public TextView tv_month;

    private ScheduleAdapter adapter;
    /**
     * Holds the reservations for the chosen day. It is null until the first day request succeeds,
     * and the click handler and setEmptyLayout check for that.
     */
    private List<CourseReservationLight> dataList;
    private String startDate = "";
    private String endDate = "";
    private String selectDay;
    private boolean canGetData = false;
    private boolean isGetData = true;
    /**
     * 周视图数据
     */
    private List<CourseReservationLight> weekDataList = new ArrayList<>();
    /**
     * Holds the week grid's events, rebuilt from weekDataList on each week reply. onMonthChange
     * returns this same list.
     */
    List<WeekViewEvent> events = new ArrayList<>();
    /**
     * Each counter goes up on every request. A reply is applied only if the counter still holds
     * the value taken when its request was sent.
     */
    private int weekRequestSeq = 0;
    private int dayRequestSeq = 0;

       /**
        * Looks only in the week data and compares eventId with the first non-null id of each
        * entry, checked in the order id, courseInstanceId, instanceId. The other two ids are never
        * compared for that entry. It returns the first match, or null when nothing matches.
        */
       private CourseReservationLight getCourseById(long eventId) {
        for (CourseReservationLight str : weekDataList) {
            if (str.getId() != null) {
                if (str.getId() == eventId) {
                    return str;
                }
            } else if (str.getCourseInstanceId() != null) {
                if (str.getCourseInstanceId() == eventId) {
                    return str;
                }
            } else if (str.getInstanceId() != null) {
                if (str.getInstanceId() == eventId) {
                    return str;
                }
            }
        }
        return null;
    }


    private void initData() {
        // Publishes this fragment through the static field, and registers only once, so running
        // initData again does not make EventBus throw for a second registration.
        instance = this;
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        mRefreshLayout.setOnRefreshListener(this);
        selectDay = DateUtils.getNowTime("yyyy-MM-dd");
        tv_month.setText(DateUtils.getNowTime("MM月"));
        startWeekDate = DateUtils.getWeekFirstDayByDate(selectDay,"yyyy-MM-dd");
        // The adapter starts empty. getReservation fills it through sortData when the day reply
        // arrives.
        adapter = new ScheduleAdapter(null);

        rv.setLayoutManager(new LinearLayoutManager(mActivity));
        rv.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Both guards stop a click that comes before any data or after the list has shrunk
                // from indexing past the end of dataList.
                if (dataList == null) {
                    return;
                }
                if (dataList.size() - 1 < position) {
                    return;
                }
                // A null eventType marks a course. Small-group courses, training classes, other
                // entries with an instanceId, and plain private courses each open their own detail
                // screen. A non-null eventType is handed to the manager singleton for the
                // other-event screen.
                if (dataList.get(position).getEventType() == null) {
                    if (dataList.get(position).getCourseInstanceType() == CourseType.PrivateSmallGroupCourse.value()) {
                        ScheduleGroupClassDetailActivity.getNewInstance(mActivity, dataList.get(position));
                    } else if (dataList.get(position).getCourseInstanceType() == CourseType.TRAINING_CLASS.value()) {
                        StudioScheduleDetailActivity.getNewInstance(mActivity, ((CourseReservationLight) adapter.getItem(position)).getInstanceId(),false);
                    } else if (dataList.get(position).getInstanceId() != null) {
                        StudioScheduleDetailActivity.getNewInstance(mActivity, ((CourseReservationLight) adapter.getItem(position)).getInstanceId(),false);
                    } else {
                        ScheduleDetailActivity.getNewInstance(mActivity, dataList.get(position));
                    }
                } else {
                    CourseReservationLightManager.getInstance().setCourseReservationLight(dataList.get(position));
                    showActivity(mActivity, ScheduleOtherDetailActivity.class);
                }
                // Opening an unread item also marks it read on the server, flips the flag here so
                // the list redraws without a reload, and posts a count event.
                if (!dataList.get(position).getTrainerRead()) {
                    privateReservationMarkAsRead(dataList.get(position).getId());
                    dataList.get(position).setTrainerRead(true);
                    adapter.setNewData(dataList);
                    EventBus.getDefault().post(new NewPrivateCourseCountEvent(0, false, true));
                }
            }
        });
        mCalendarView.setOnYearChangeListener(this);
        mCalendarView.setOnCalendarSelectListener(this);
        mCalendarView.scrollToCurrent();
        // Tapping the empty or error view retries the day request and shows the loading state
        // while it runs.
        emptyLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getReservation();
                emptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
            }
        });

        ll_calendar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The month header toggles the calendar between expanded and shrunk.
                if (mCalendarLayout.isExpand()) {
                    mCalendarLayout.shrink();
                } else {
                    mCalendarLayout.expand();
                }
            }
        });
        getReservation();
    }
    /**
     * The empty placeholder is dismissed whenever the week grid is visible, even with no day data,
     * because the grid draws its own empty state.
     */
    private void setEmptyLayout() {
        if ((dataList != null && dataList.size() > 0)||mWeekView.getVisibility()==View.VISIBLE) {
            emptyLayout.dismiss();
        } else {
            emptyLayout.setErrorType(EmptyLayout.NODATA);
            emptyLayout.setErrorMessage(mActivity.getString(R.string.course_empty));
            emptyLayout.setErrorImag(R.mipmap.schedule_empty);
        }
    }


    private void setLongPressHint() {
        // Identity 0 takes the string resources, and any other identity takes the literal training
        // labels. The list order must match the position branches in the AddScheduleEvent handler:
        // 0 and 1 are the two single-course kinds, 2 is small group, 3 is other event, and 4 is
        // training class. Entry 4 is added only when the center has the training module enabled.
        if (PreferUtils.getIdentify(AppContext.mCtx) == 0) {
            if (UserInfoManager.getInstance().getCenter().getEnableTrainingModule()) {
                longPressHint = new String[]{mActivity.getString(R.string.order_class_2), mActivity.getString(R.string.order_proposed_class_2), mActivity.getString(R.string.private_group_course),mActivity.getString(R.string.other_event),"培训班"};
            } else {
                longPressHint = new String[]{mActivity.getString(R.string.order_class_2), mActivity.getString(R.string.order_proposed_class_2), mActivity.getString(R.string.private_group_course),mActivity.getString(R.string.other_event)};
            }
        } else {
            if (UserInfoManager.getInstance().getCenter().getEnableTrainingModule()) {
                longPressHint = new String[]{"培训", "准培训", "培训小团课",mActivity.getString(R.string.other_event),"培训班"};
            } else {
                longPressHint = new String[]{"培训", "准培训", "培训小团课",mActivity.getString(R.string.other_event)};
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_schedule, container, false);
        // Views must be bound before initData, which uses them at once.
        AnnotateUtil.initBindView(this, view);

        initData();
        return view;
    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
    @Override
    public void onCalendarOutOfRange(Calendar calendar) {

    }
    @Subscribe
    public void onEvent(CourseReservationRefreshEvent event) {
        // Resets the count to 0 before the reload. Only a week reply posts the real count, through
        // getTodaySchedule.
        EventBus.getDefault().post(new ScheduleNumberEvent(0));
        if (mWeekView.getVisibility() == View.GONE) {
            getReservation();
        } else {
            getWeekReservation();
        }
    }
    @Override
    public void onCalendarSelect(Calendar calendar, boolean isClick) {
        // Month and day are padded to two digits so that selectDay keeps the yyyy-MM-dd form. For
        // example, month 3 and day 7 become "03" and "07".
        String month = calendar.getMonth() + "";
        if (calendar.getMonth() < 10) {
            month = "0" + month;
        }
        String day = calendar.getDay() + "";
        if (calendar.getDay() < 10) {
            day = "0" + day;
        }
        selectDay = calendar.getYear() + "-" + month + "-" + day;
        tv_month.setText(month+"月");
        if (mWeekView.getVisibility() == View.GONE) {
            getReservation();
        } else {
            //课表
            startWeekDate = DateUtils.getWeekFirstDayByDate(selectDay,"yyyy-MM-dd");
            // The week request is posted on the week view with a 100 ms delay, not sent at once.
            mWeekView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    getWeekReservation();
                }
            }, 100);
        }
    }
    private void getReservation() {
        if (selectDay != null) {
            getReservation(selectDay);
        } else {
            // Falls back to the default getNowTime format only if selectDay is null. initData sets
            // selectDay before the first request.
            getReservation(DateUtils.getNowTime());
        }

    }
    private void getReservation(String date) {
        // A late reply for a day picked earlier does not replace this one.
        final int seq = ++dayRequestSeq;
        ServerApiManager.getInstance().getReservationList(mActivity, date, new HttpCallBack() {
            @Override
            public void onFailure(int t, String strMsg) {
                super.onFailure(t, strMsg);
                if (seq != dayRequestSeq) {
                    return;
                }
                // On failure the list already shown stays visible, and the error state appears
                // only when there is nothing to show.
                if (dataList!=null&&dataList.size()>0) {
                    emptyLayout.dismiss();
                } else {
                    emptyLayout.setErrorType(EmptyLayout.ERROR);
                }
            }
            @Override
            public void onFinish() {
                super.onFinish();
                // Runs for every reply, stale ones included, so the swipe spinner always stops.
                mRefreshLayout.setRefreshing(false);
            }
            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
                if (seq != dayRequestSeq) {
                    return;
                }
                Type type = new TypeToken<List<CourseReservationLight>>() {
                }.getType();
                dataList = JsonUtils.listObject(t, type);
                adapter.sortData(dataList);
                setEmptyLayout();
            }
        });
    }
    /*
     * 根据时间获取全部课程
     */
    private void getWeekReservation() {
        // Adding 6 days gives a 7-day range that includes both ends. A week starting on day N ends
        // on day N+6.
        endDate = DateUtils.addDay2(startWeekDate, 6, "yyyy-MM-dd");
        // Draws the week with no events while the request runs, so the previous week's events are
        // not left on screen.
        mWeekView.initUI(null, startWeekDate, false);
        // Each week request gets a sequence number, so a late reply for a week picked earlier
        // does not replace this one.
        final int seq = ++weekRequestSeq;
        ServerApiManager.getInstance().getReservationWeekList(mActivity, startWeekDate, endDate, new HttpCallBack() {
            @Override
            public void onFailure(int errorNo, String strMsg) {
                super.onFailure(errorNo, strMsg);
                if (mWeekView == null || seq != weekRequestSeq) {
                    return;
                }
                ViewInject.toastError(strMsg);
            }
            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
                if (mWeekView==null || seq != weekRequestSeq) {
                    return;
                }
                Type type = new TypeToken<List<CourseReservationLight>>() {
                }.getType();
                weekDataList = JsonUtils.listObject(t, type);
                events.clear();
                // events is replaced by a freshly parsed list. The count of today's entries is
                // posted before the grid is redrawn with the new events.
                events = CourseReservationLight.courseReservationLightParse(weekDataList);
                getTodaySchedule();
                mWeekView.initUI(events, startWeekDate, false);
            }
        });
    }
    @Override
    public void onRefresh() {
        // Swipe refresh reloads only the day list, because the refresh layout is hidden while the
        // week grid shows.
        getReservation();
    }

    @Override
    public void onYearChange(int year) {
    }

    @Subscribe
    public void onEvent(ScheduleAddEvent event) {
        // Methods 0 and 1 open the course editor, and the last argument is true only for method 0.
        // Method 3 opens the small-group editor and method 4 the training-class editor. Any other
        // value, 2 included, clears the shared reservation and opens the other-event editor. Every
        // branch starts at the chosen day at the current HH:mm.
        if (event.getMethod() == 0 || event.getMethod() == 1) {
            ScheduleEditActivity.startActivity(mActivity, selectDay + " " + DateUtils.getNowTime("HH:mm"), ScheduleEditActivity.New, event.getMethod() == 0 ? true : false);
        } else if (event.getMethod() == 3) {
            ScheduleGroupClassEditActivity.getNewInstance(mActivity, selectDay + " " + DateUtils.getNowTime("HH:mm"), ScheduleGroupClassEditActivity.New);
        } else if (event.getMethod() == 4) {
            StudioScheduleEditActivity.getNewInstance(mActivity, selectDay + " " + DateUtils.getNowTime("HH:mm"), false);
        } else {
            CourseReservationLightManager.getInstance().setCourseReservationLight(null);
            showActivity(mActivity, ScheduleEditOtherActivity.class);
        }
    }

    @Subscribe
    public void onEvent(ScheduleDetailEvent event) {
        // Detail events come from the week grid, so the event id is looked up in the week data.
        // The routing below matches the list click handler, and a toast shows when no entry
        // matches.
        CourseReservationLight data = getCourseById(event.getEvent().getId());
        if (data != null) {
            if (data.getEventType() == null) {
                if (data.getCourseInstanceType() == CourseType.PrivateSmallGroupCourse.value()) {
                    ScheduleGroupClassDetailActivity.getNewInstance(mActivity, data);
                } else if (data.getCourseInstanceType() == CourseType.TRAINING_CLASS.value()) {
                    StudioScheduleDetailActivity.getNewInstance(mActivity, data.getInstanceId(),false);
                } else if (data.getInstanceId() != null) {
                    StudioScheduleDetailActivity.getNewInstance(mActivity, data.getInstanceId(),false);
                } else {
                    ScheduleDetailActivity.getNewInstance(mActivity, data);
                }
            } else {
                CourseReservationLightManager.getInstance().setCourseReservationLight(data);
                showActivity(mActivity, ScheduleOtherDetailActivity.class);
            }
        } else {
            ViewInject.toastError("找不到该课程");
        }
    }

    @Override
    public List<? extends WeekViewEvent> onMonthChange(int newYear, int newMonth) {
        // Returns the same current list for any year and month asked for.
        return events;
    }

    @Subscribe
    public void onEvent(AddScheduleEvent event) {
        setLongPressHint();
        UIHelper.create().getItemDialog(longPressHint, mActivity, new CallBack() {
            @Override
            public void finish(int position) {
                super.finish(position);
                // The slot's date and time are joined with a space into the start time for every
                // editor. The bundle is filled and passed only for the other-event choice, under
                // the key weekDate.
                String time = event.getDate() + " " + event.getTime();
                Bundle bundle = new Bundle();
                if (position == 0) {
                    ScheduleEditActivity.startActivity(mActivity, time, ScheduleEditActivity.New, true);
                } else if (position == 1) {
                    ScheduleEditActivity.startActivity(mActivity, time, ScheduleEditActivity.New, false);
                } else if (position == 2) {
                    ScheduleGroupClassEditActivity.getNewInstance(mActivity, time, ScheduleGroupClassEditActivity.New);
                } else if(position==3){
                    bundle.putString("weekDate", time);
                    CourseReservationLightManager.getInstance().setCourseReservationLight(null);
                    showActivity(mActivity, ScheduleEditOtherActivity.class, bundle);
                }else{
                    StudioScheduleEditActivity.getNewInstance(mActivity,time, false);
                }
            }
        });
    }

    @Subscribe
    public void onEvent(ReservationSignSuccessEvent event) {
        if (mWeekView.getVisibility() == View.VISIBLE) {
            getWeekReservation();
        }else {
            getReservation();
        }
    }
    public void privateReservationMarkAsRead(long course_info_id) {
        ServerApiManager.getInstance().privateReservationMarkAsRead(mActivity, course_info_id, new HttpCallBack() {
            @Override
            public void onFailure(int t, String strMsg) {
                super.onFailure(t, strMsg);
            }

            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);

            }
        });
    }
    private void getTodaySchedule() {
        // Counts the week entries whose date string equals today in yyyy-MM-dd form, then posts
        // that count. For example, three of this week's entries dated today give
        // ScheduleNumberEvent(3).
        int count = 0;
        for (int i = 0; i < weekDataList.size(); i++) {
            if (weekDataList.get(i).getDate().equals(DateUtils.getNowTime("yyyy-MM-dd"))) {
                count++;
            }
        }
        EventBus.getDefault().post(new ScheduleNumberEvent(count));
    }
    /**
     * This handler alone asks to be delivered on the main thread. It reloads whichever view is
     * visible.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SwitchEvent event) {
        if (mWeekView.getVisibility() == View.VISIBLE) {
            getWeekReservation();
        }else {
            getReservation();
        }
    }
    public void toggleWeekView(boolean show) {
        if (show) {
            mWeekView.setVisibility(View.VISIBLE);
            rv.setVisibility(View.GONE);
            mRefreshLayout.setVisibility(View.GONE);
            // The placeholder is dismissed when the grid is shown, because the grid does not use
            // it.
            emptyLayout.dismiss();
            getWeekReservation();
        } else {
            mWeekView.setVisibility(View.GONE);
            rv.setVisibility(View.VISIBLE);
            mRefreshLayout.setVisibility(View.VISIBLE);
            getReservation();
            // setEmptyLayout runs before the day reply arrives, so it reflects the previous
            // dataList. The reply calls it again once the new data is in.
            setEmptyLayout();
        }
    }
    public static ScheduleFragment instance;
    String[] longPressHint;
    String startWeekDate;//本周第一天
    /**
     * On any message, the week is fetched only when canGetData is set and isGetData is clear.
     * isGetData is then set, so later messages do nothing until it is cleared again.
     */
    Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (canGetData && !isGetData) {
                getWeekReservation();
                isGetData = true;
            }
        }
    };
}
