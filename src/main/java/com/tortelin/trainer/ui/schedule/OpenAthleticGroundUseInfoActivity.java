/*
 * Shows which time slots of one site in a ground are taken on a chosen day. Ids and display names
 * come from a Bundle built by getNewInstance, and the title is made from the two names. Picking a
 * day in the calendar updates selectDay and the month label, then calls requestOccupationData
 * again. Each request takes a new number from occupationRequestSeq, and its callbacks only update
 * timeSlots, the day view and the empty state if no newer request has started. When either id is
 * missing, no request is sent and the empty state is shown.
 */
package com.tortelin.trainer.ui.schedule;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tortelin.trainer.R;
import com.tortelin.trainer.domain.athleticGround.AthleticGroundSiteOccupation;
import com.tortelin.trainer.domain.athleticGround.AthleticGroundTimeSlot;
import com.tortelin.trainer.frame.BaseActivity;
import com.tortelin.trainer.frame.http.HttpCallBack;
import com.tortelin.trainer.frame.ui.BindView;
import com.tortelin.trainer.frame.ui.ViewInject;
import com.tortelin.trainer.frame.utils.DateUtils;
import com.tortelin.trainer.http.AthleticGroundRequest;
import com.tortelin.trainer.utils.Utils;
import com.tortelin.trainer.widget.EmptyLayout;
import com.tortelin.trainer.widget.TitleBar;
import com.tortelin.trainer.widget.athleticGround.AthleticGroundDayView;
import com.google.gson.Gson;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarLayout;
import com.haibin.calendarview.CalendarView;

import java.util.ArrayList;
import java.util.List;

public class OpenAthleticGroundUseInfoActivity extends BaseActivity implements CalendarView.OnCalendarSelectListener, CalendarView.OnYearChangeListener {
    @BindView(id = R.id.titleBar)
    private TitleBar titleBar;
    @BindView(id = R.id.ll_calendar)
    private LinearLayout mCalendarTrigger;
    @BindView(id = R.id.tv_month)
    private TextView tvMonth;
    @BindView(id = R.id.calendarLayout)
    private CalendarLayout mCalendarLayout;
    @BindView(id = R.id.calendarView)
    private CalendarView mCalendarView;
    @BindView(id = R.id.day_view)
    private AthleticGroundDayView mDayView;
    @BindView(id = R.id.emptyLayout)
    private EmptyLayout mEmptyLayout;

    private String groundId;
    private String siteId;
    private String groundName; // 场地组名称
    private String siteName; // 场地名称
    private String selectDay;

    /**
     * Always replaced with a new list and never changed in place; it stays non-null so the day
     * view and setNoDataUI can read it.
     */
    private List<AthleticGroundTimeSlot> timeSlots = new ArrayList<>();
    /**
     * Counts requests sent; a callback whose captured number no longer matches belongs to an older
     * day and is ignored.
     */
    private int occupationRequestSeq;

    /**
     * The cast means the caller must be a BaseActivity, otherwise it throws ClassCastException.
     */
    public static void getNewInstance(Activity mContext, String groundId, String groundName, String siteId, String siteName) {
        Bundle bundle = new Bundle();
        bundle.putString("groundId", groundId);
        bundle.putString("groundName", groundName);
        bundle.putString("siteId", siteId);
        bundle.putString("siteName", siteName);
        ((BaseActivity) mContext).showActivity(mContext, OpenAthleticGroundUseInfoActivity.class, bundle);
    }

    @Override
    public void initData() {
        super.initData();
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            groundId = bundle.getString("groundId");
            groundName = bundle.getString("groundName");
            siteId = bundle.getString("siteId");
            siteName = bundle.getString("siteName");
        }
        Utils.setWhiteTheme(aty);

        titleBar.setMode(TitleBar.TitleBarMode.LEFT_BUTTON);
        titleBar.setTitle(buildTitle());
        titleBar.setLeftBackground(R.mipmap.ic_back);
        titleBar.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        titleBar.setWhiteTheme();

        // Today's date, in the same yyyy-MM-dd form that onCalendarSelect writes and
        // requestOccupationData parses.
        selectDay = DateUtils.getNowTime("yyyy-MM-dd");
        tvMonth.setText(DateUtils.getNowTime("MM月"));
        mCalendarView.setOnCalendarSelectListener(this);
        mCalendarView.setOnYearChangeListener(this);
        mCalendarView.scrollToCurrent();
        mCalendarTrigger.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the month header toggles the calendar between expanded and shrunk.
                if (mCalendarLayout.isExpand()) {
                    mCalendarLayout.shrink();
                } else {
                    mCalendarLayout.expand();
                }
            }
        });

        // First load for today's date; later loads come from calendar selection.
        requestOccupationData();
    }

    private String buildTitle() {
        String result;
        // With ground "A" and site "B" the title is "A-B", with only one name it is that name, and
        // with neither it is the default title text.
        if (TextUtils.isEmpty(groundName) && TextUtils.isEmpty(siteName)) {
            result = "开放场地详情";
        } else if (TextUtils.isEmpty(siteName)) {
            result = groundName;
        } else if (TextUtils.isEmpty(groundName)) {
            result = siteName;
        } else {
            result = groundName + "-" + siteName;
        }
        return result;
    }

    private void requestOccupationData() {
        // Without both ids nothing is sent: the view gets an empty list and the empty state right
        // away, and the sequence number is not advanced.
        if (TextUtils.isEmpty(groundId) || TextUtils.isEmpty(siteId)) {
            timeSlots = new ArrayList<>();
            mDayView.initUI(timeSlots);
            setNoDataUI(timeSlots, "暂无场地使用情况", mEmptyLayout);
            return;
        }
        // Removing the dashes turns the yyyy-MM-dd string into the eight-digit integer yyyyMMdd
        // that the request expects.
        int fixDate = Integer.parseInt(selectDay.replace("-", ""));
        // The number taken here is fixed for this request's callbacks; a later selection raises
        // the field, so older responses fail the check.
        final int requestSeq = ++occupationRequestSeq;
        AthleticGroundRequest.getInstance().getAthleticGroundSiteOccupation(aty, groundId, siteId, fixDate, new HttpCallBack() {
            @Override
            public void onSuccess(String data) {
                super.onSuccess(data);
                if (requestSeq != occupationRequestSeq) {
                    return;
                }
                AthleticGroundSiteOccupation occupation = new Gson().fromJson(data, AthleticGroundSiteOccupation.class);
                // A null response or a null slot list is treated as an empty day.
                if (occupation != null && occupation.getTimeSlots() != null) {
                    timeSlots = occupation.getTimeSlots();
                } else {
                    timeSlots = new ArrayList<>();
                }
                mDayView.initUI(timeSlots);
            }

            @Override
            public void onFailure(int errorNo, String msg) {
                super.onFailure(errorNo, msg);
                if (requestSeq != occupationRequestSeq) {
                    return;
                }
                // On failure the previous day's slots are cleared, so the view never shows old
                // data under a new date.
                timeSlots = new ArrayList<>();
                mDayView.initUI(timeSlots);
                ViewInject.toast(msg);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // The empty-state update uses the same guard, so a late finish from an old request
                // cannot hide or show the placeholder for the current day.
                if (requestSeq != occupationRequestSeq) {
                    return;
                }
                setNoDataUI(timeSlots, "暂无场地使用情况", mEmptyLayout);
            }
        });
    }

    @Override
    public void onCalendarOutOfRange(Calendar calendar) {

    }

    @Override
    public void onCalendarSelect(Calendar calendar, boolean isClick) {
        String month;
        // Month and day are padded to two digits, so month 3 and day 12 give "03" and "12", which
        // keeps selectDay in yyyy-MM-dd form.
        if (calendar.getMonth() < 10) {
            month = "0" + calendar.getMonth();
        } else {
            month = String.valueOf(calendar.getMonth());
        }
        String day;
        if (calendar.getDay() < 10) {
            day = "0" + calendar.getDay();
        } else {
            day = String.valueOf(calendar.getDay());
        }

        selectDay = (calendar.getYear() + "-" + month + "-" + day);
        // The header shows only the month, for example "03月".
        tvMonth.setText(month + "月");

        requestOccupationData();
    }

    @Override
    public void onYearChange(int year) {

    }

    @Override
    public void setRootView() {
        setContentView(R.layout.activity_open_athletic_ground_use_info);
    }
}
