/*
 * Pair of date and time strings that starts schedule creation for the empty week-view slot that
 * was long-pressed.
 */
package com.tortelin.trainer.event;

/**
 * 周视图长按空白处添加日程
 */
public class AddScheduleEvent {
    private String date; // 日期 yyyy-MM-dd
    private String time; // 时间 HH:mm

    public AddScheduleEvent(String date, String time) {
        this.date = date;
        this.time = time;
    }

    public String getDate() {
        return date;
    }

    public String getTime() {
        return time;
    }
}
