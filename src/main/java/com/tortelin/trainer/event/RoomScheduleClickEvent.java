/*
 * Carries the date and time strings of an empty slot tapped in the room day view, so listeners
 * know which slot was tapped.
 */
package com.tortelin.trainer.event;

/**
 * 教室日视图点击空白时段
 */
public class RoomScheduleClickEvent {
    private String date; // 日期 yyyy-MM-dd
    private String time; // 时间 HH:mm

    public RoomScheduleClickEvent(String date, String time) {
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
