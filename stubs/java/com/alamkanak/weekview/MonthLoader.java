// Replacement for android-week-view (the served 1.2.6 lacks the API this code calls): asks its
// MonthChangeListener for the events of one month, which WeekView then lays out.
package com.alamkanak.weekview;

import java.util.Collections;
import java.util.List;

public class MonthLoader {

    /**
     * Supplies the events of a month. newMonth counts from 1 (January) to 12.
     */
    public interface MonthChangeListener {
        List<? extends WeekViewEvent> onMonthChange(int newYear, int newMonth);
    }

    private MonthChangeListener listener;

    public MonthLoader(MonthChangeListener listener) {
        this.listener = listener;
    }

    /**
     * The listener's events for the month, or an empty list when there is no listener or it gives null.
     */
    public List<? extends WeekViewEvent> load(int year, int month) {
        if (listener == null) {
            return Collections.emptyList();
        }
        List<? extends WeekViewEvent> events = listener.onMonthChange(year, month);
        return events == null ? Collections.<WeekViewEvent>emptyList() : events;
    }
}
