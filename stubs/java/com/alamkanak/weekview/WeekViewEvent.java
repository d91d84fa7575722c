// Replacement for android-week-view (the served 1.2.6 lacks the API this code calls): one event of the
// week timetable, a plain data holder (id, name, start/end, colour, check mark, substitute flag).
package com.alamkanak.weekview;

import java.util.Calendar;

public class WeekViewEvent {
    private long id;
    private String name;
    private Calendar startTime;
    private Calendar endTime;
    private int color;
    /**
     * Draw a check mark on the event (a finished course).
     */
    private boolean showCheck;
    /**
     * The event is taught by a substitute trainer.
     */
    private boolean substitute;

    public WeekViewEvent() {
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Calendar getStartTime() {
        return startTime;
    }

    public void setStartTime(Calendar startTime) {
        this.startTime = startTime;
    }

    public Calendar getEndTime() {
        return endTime;
    }

    public void setEndTime(Calendar endTime) {
        this.endTime = endTime;
    }

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public boolean isShowCheck() {
        return showCheck;
    }

    public void setShowCheck(boolean showCheck) {
        this.showCheck = showCheck;
    }

    public boolean isSubstitute() {
        return substitute;
    }

    public void setSubstitute(boolean substitute) {
        this.substitute = substitute;
    }
}
