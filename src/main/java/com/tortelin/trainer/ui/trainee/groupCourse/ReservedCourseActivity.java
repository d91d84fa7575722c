/*
 * Lists reserved group course instances for one day chosen on an agenda calendar. initData creates
 * the adapter, reads the traineeId and isTrainee extras and loads data for the current time right
 * away, while the calendar itself is initialised 200 ms later. Selecting a day, pulling to refresh
 * and tapping the empty layout each go through loadData, which requests the selected day, or the
 * current time if none is selected. requestSeq lets only the newest request change the list, so a
 * slow response for an earlier day cannot overwrite a later one. Tapping a row opens
 * CourseDetailActivity with that instance and the trainee values.
 */
package com.tortelin.trainer.ui.trainee.groupCourse;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.tortelin.trainer.R;
import com.tortelin.trainer.adapter.groupCourse.ReservedCourseAdapter;
import com.tortelin.trainer.domain.teamSchedule.CourseInstanceLight;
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
import com.chad.library.adapter.base.BaseQuickAdapter;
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

public class ReservedCourseActivity extends BaseActivity implements CalendarPickerController, SwipeRefreshLayout.OnRefreshListener {

    @BindView(id = R.id.agenda_calendar_view)
    private AgendaCalendarView mAgendaCalendarView;
    @BindView(id = R.id.recyclerView)
    private RecyclerView mRecyclerView;
    @BindView(id = R.id.emptyLayout, click = true)
    private EmptyLayout emptyLayout;
    @BindView(id = R.id.refreshLayout)
    private RefreshLayout mRefreshLayout;
    @BindView(id = R.id.titleBar)
    private TitleBar titlebar;

    /**
     * Last day picked on the calendar; null until onDaySelected runs, so loadData falls back to
     * the current time.
     */
    private DayItem dayItem;
    /**
     * minDate and maxDate are only set inside the delayed runnable in initData; scrollDate reuses
     * them to re-init the calendar.
     */
    private Calendar minDate;
    private Calendar maxDate;
    /**
     * Replaced, not appended, on each accepted response; the row click handler indexes into it, so
     * it must match what the adapter shows.
     */
    private List<CourseInstanceLight> dataList = new ArrayList<>();
    ReservedCourseAdapter adapter;
    /**
     * Row clicks open details only while this equals the group course type value.
     */
    int courseType = CourseType.Group.value();
    long traineeId;
    boolean isTrainee;
    /**
     * Overwritten in initData with the intent extras, which may be null.
     */
    Bundle mBundle=new Bundle();

    /**
     * Static reference to the running screen; onDestroy clears it only if it still points to this
     * instance, so a newer instance set meanwhile is kept.
     */
    static ReservedCourseActivity instance;

    /**
     * Counts getData requests, so only the latest response updates the list.
     */
    private int requestSeq;

    private void setEmptyLayout() {
        // An empty list shows the no-data state with its image and hint; any rows hide the empty
        // layout.
        if (dataList.size() <= 0) {//无数据
            emptyLayout.setErrorType(EmptyLayout.NODATA);
            emptyLayout.setErrorImag(R.mipmap.schedule_empty);
            emptyLayout.setErrorMessage(getString(R.string.empty_data_hint));
        } else {
            emptyLayout.dismiss();
        }
    }


    public static void startActivity(Activity aty, long traineeId, boolean isTrainee) {
        Bundle mBundle = new Bundle();
        mBundle.putLong("traineeId", traineeId);
        mBundle.putBoolean("isTrainee", isTrainee);
        ((BaseActivity) aty).showActivity(aty, ReservedCourseActivity.class, mBundle);
    }


    public void getData(String start_date) {
        // Each call takes a new number, and both callbacks return early if another getData has
        // started since. Example: select day A (seq 1), then day B (seq 2); A's late response sees
        // 1 != 2 and is ignored.
        final int seq = ++requestSeq;
        // The same date is sent as both range bounds, so each request covers a single day.
        ServerApiManager.getInstance().getReservedGroupCourseInstances(aty, courseType, start_date, start_date, new HttpCallBack() {
            @Override
            public void onFailure(int errorNo, String strMsg) {
                super.onFailure(errorNo, strMsg);
                if (seq != requestSeq) {
                    return;
                }
                // On a failed request the current rows stay visible; only an empty list switches
                // to the error state.
                if (dataList != null && dataList.size() > 0) {//列表有数据
                    emptyLayout.dismiss();
                } else {//列表无数据
                    emptyLayout.setErrorType(EmptyLayout.ERROR);
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                mRefreshLayout.setRefreshing(false);
            }

            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
                if (seq != requestSeq) {
                    return;
                }
                // The parsed list replaces dataList before setNewData, keeping the click handler's
                // index lookups in step with the adapter.
                dataList = JsonUtils.listObject(t, new TypeToken<List<CourseInstanceLight>>() {
                }.getType());
                adapter.setNewData(dataList);
                setEmptyLayout();
            }
        });
    }


    @Override
    public void initData() {
        super.initData();
        instance = this;
        // The calendar setup is posted 200 ms later on the current thread's Handler, while the
        // adapter setup and first load below run immediately.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                minDate = Calendar.getInstance();
                maxDate = Calendar.getInstance();

                // Example: if today is the 15th of month M, minDate becomes the 1st of month M-2
                // and maxDate the 15th of month M a year later.
                minDate.add(Calendar.MONTH, -2);
                minDate.set(Calendar.DAY_OF_MONTH, 1);
                maxDate.add(Calendar.YEAR, 1);

                Locale locale = Locale.getDefault();

                // No events are supplied, so the calendar acts as a day picker driving
                // onDaySelected.
                ArrayList<CalendarEvent> arrayList = new ArrayList<>();
                mAgendaCalendarView.init(arrayList, minDate, maxDate, locale, ReservedCourseActivity.this);
            }
        }, 200);
        // initWidget attaches the click listener to this adapter, so it must exist before
        // initWidget runs; it starts with no data.
        adapter = new ReservedCourseAdapter(null);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(adapter);

        Bundle bundle = getIntent().getExtras();
        mBundle = bundle;
        if (bundle != null) {
            traineeId = bundle.getLong("traineeId");
            isTrainee = bundle.getBoolean("isTrainee");
        }
        // The first load runs with dayItem still null, so it requests the current time before the
        // calendar has been initialised.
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
        // Any touch on the list notifies the calendar and resets it to the selected day; returning
        // false lets the RecyclerView still handle the scroll.
        mRecyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                scrollDate();
                return false;
            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The bounds check against dataList ignores positions beyond the current list, and
                // only group courses open the detail screen.
                if (dataList != null && dataList.size() - 1 >= position && courseType == CourseType.Group.value()) {
                    CourseDetailActivity.startActivity(aty,dataList.get(position),traineeId,isTrainee);
                }
            }
        });
    }


    /**
     * Converts the selected day with DateUtils.getTimeStr, or uses DateUtils.getNowTime when no
     * day has been picked.
     */
    public void loadData() {
        if (dayItem != null) {
            getData(DateUtils.getTimeStr(dayItem.getDate()));
        } else {
            getData(DateUtils.getNowTime());
        }
    }

    @Override
    public void onDaySelected(DayItem dayItem) {
        this.dayItem = dayItem;
        // Any pull-to-refresh spinner is stopped before the new day's load starts.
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
    public void onRefresh() {
        loadData();
    }

    @Override
    public void onDestroy() {
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
    }


    /**
     * Sends a list-touched event on the calendar library's bus, then, when a day is selected,
     * re-inits the calendar on that day within the stored minDate to maxDate range.
     */
    public void scrollDate() {
        BusProvider.getInstance().send(new Events.AgendaListViewTouchedEvent());
        if (dayItem != null)//重置scrollview日期
            mAgendaCalendarView.init(minDate, maxDate, Locale.getDefault(), DateUtils.date2Calendar(dayItem.getDate()));
    }

    @Override
    public void setRootView() {
        setContentView(R.layout.activity_reserved_course);

    }

    @Override
    public void widgetClick(View v) {
        super.widgetClick(v);
        // Tapping the empty layout shows a loading state, re-centres the calendar and reloads the
        // current day.
        if (v.getId() == R.id.emptyLayout) {
            emptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
            scrollDate();
            loadData();
        }
    }

}
