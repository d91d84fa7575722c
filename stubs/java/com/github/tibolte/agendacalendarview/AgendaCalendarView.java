// Stand-in for AgendaCalendarView (com.github.tibolte.agendacalendarview), a renderer: a plain strip of
// the seven days of the selected week within [minDate, maxDate], between 上一周 / 下一周, which show the week
// before or after while it holds a day of that range; tapping a day selects it and calls onDaySelected on
// the controller given to init().
package com.github.tibolte.agendacalendarview;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.github.tibolte.agendacalendarview.models.CalendarEvent;
import com.github.tibolte.agendacalendarview.models.DayItem;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * The event list given to init is stored but never shown, and only onDaySelected is ever called;
 * the library's agenda list, which also reports through onEventSelected and onScrollToDate, has no
 * counterpart here.
 */
public class AgendaCalendarView extends LinearLayout {

    private CalendarPickerController mController;
    private List<CalendarEvent> mEvents = new ArrayList<>();
    private Calendar mMinDate;
    private Calendar mMaxDate;
    private Locale mLocale = Locale.getDefault();
    private Calendar mSelected = Calendar.getInstance();
    private Calendar mShown = Calendar.getInstance();

    public AgendaCalendarView(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
    }

    public AgendaCalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void init(List<CalendarEvent> eventList, Calendar minDate, Calendar maxDate, Locale locale, CalendarPickerController controller) {
        mEvents = eventList == null ? new ArrayList<CalendarEvent>() : eventList;
        mController = controller;
        init(minDate, maxDate, locale, Calendar.getInstance());
    }

    /** Shows the week of selectedDate again (the controller is kept). */
    public void init(Calendar minDate, Calendar maxDate, Locale locale, Calendar selectedDate) {
        mMinDate = minDate;
        mMaxDate = maxDate;
        if (locale != null) {
            mLocale = locale;
        }
        if (selectedDate != null) {
            mSelected = (Calendar) selectedDate.clone();
        }
        mShown = (Calendar) mSelected.clone();
        buildDays();
    }

    private void buildDays() {
        removeAllViews();
        Calendar day = (Calendar) mShown.clone();
        day.add(Calendar.DAY_OF_MONTH, day.getFirstDayOfWeek() - day.get(Calendar.DAY_OF_WEEK));
        Calendar last = (Calendar) day.clone();
        last.add(Calendar.DAY_OF_MONTH, 6);
        addWeekButton("上一周", -7, mMinDate == null || startOfDay(day).after(startOfDay(mMinDate)));
        SimpleDateFormat weekFormat = new SimpleDateFormat("EEE", mLocale);
        for (int i = 0; i < 7; i++) {
            final Calendar current = (Calendar) day.clone();
            TextView tv = new TextView(getContext());
            tv.setGravity(Gravity.CENTER);
            tv.setText(weekFormat.format(current.getTime()) + "\n" + current.get(Calendar.DAY_OF_MONTH));
            boolean selected = sameDay(current, mSelected);
            tv.setTextColor(selected ? Color.rgb(0x33, 0x99, 0xff) : Color.DKGRAY);
            boolean inRange = (mMinDate == null || !current.before(startOfDay(mMinDate)))
                    && (mMaxDate == null || !current.after(mMaxDate));
            tv.setEnabled(inRange);
            tv.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    mSelected = current;
                    mShown = (Calendar) current.clone();
                    buildDays();
                    if (mController != null) {
                        mController.onDaySelected(new DayItem(current.getTime()));
                    }
                }
            });
            addView(tv, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
            day.add(Calendar.DAY_OF_MONTH, 1);
        }
        addWeekButton("下一周", 7, mMaxDate == null || startOfDay(last).before(startOfDay(mMaxDate)));
    }

    private void addWeekButton(String text, final int days, boolean enabled) {
        TextView tv = new TextView(getContext());
        tv.setGravity(Gravity.CENTER);
        tv.setText(text);
        tv.setTextSize(12);
        tv.setTextColor(enabled ? Color.DKGRAY : Color.LTGRAY);
        tv.setEnabled(enabled);
        if (enabled) {
            tv.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    mShown.add(Calendar.DAY_OF_MONTH, days);
                    buildDays();
                }
            });
        }
        addView(tv, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
    }

    private static Calendar startOfDay(Calendar c) {
        Calendar s = (Calendar) c.clone();
        s.set(Calendar.HOUR_OF_DAY, 0);
        s.set(Calendar.MINUTE, 0);
        s.set(Calendar.SECOND, 0);
        s.set(Calendar.MILLISECOND, 0);
        return s;
    }

    private static boolean sameDay(Calendar a, Calendar b) {
        return a.get(Calendar.YEAR) == b.get(Calendar.YEAR) && a.get(Calendar.DAY_OF_YEAR) == b.get(Calendar.DAY_OF_YEAR);
    }
}
