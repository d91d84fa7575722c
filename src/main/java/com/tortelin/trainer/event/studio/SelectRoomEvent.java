/*
 * Carries a CenterClassRoom, optionally with date and time strings; which fields are filled
 * depends on the constructor used, and all three can be replaced through setters.
 */
package com.tortelin.trainer.event.studio;

import com.tortelin.trainer.domain.CenterClassRoom;

/**
 * 选择课室
 *
 */

public class SelectRoomEvent {
    CenterClassRoom centerClassRoom;
    /**
     * Kept as free text; no format is checked.
     */
    String date;
    String time;

    public SelectRoomEvent(CenterClassRoom centerClassRoom, String date, String time) {
        this.centerClassRoom = centerClassRoom;
        this.date = date;
        this.time = time;
    }

    public CenterClassRoom getCenterClassRoom() {
        return centerClassRoom;
    }

    public String getDate() {
        return date;
    }

    public String getTime() {
        return time;
    }

    public void setCenterClassRoom(CenterClassRoom centerClassRoom) {
        this.centerClassRoom = centerClassRoom;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setTime(String time) {
        this.time = time;
    }

    /**
     * Leaves date and time null, so getDate and getTime then return null.
     */
    public SelectRoomEvent(CenterClassRoom centerClassRoom) {
        this.centerClassRoom = centerClassRoom;
    }
}
