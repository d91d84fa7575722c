// Stand-in for AgendaCalendarView (com.github.tibolte.agendacalendarview): one day of the calendar strip.
package com.github.tibolte.agendacalendarview.models;

import java.util.Date;

public class DayItem {

    private Date date;

    public DayItem(Date date) {
        this.date = date;
    }

    public Date getDate() {
        return date;
    }

    public void setDate(Date date) {
        this.date = date;
    }
}
