/*
 * Reports a chosen CenterClassRoom, optionally with date and time strings, or an explicit
 * no-selection state. The noSelection flag is tracked separately from a null room.
 */
package com.tortelin.trainer.event;

import com.tortelin.trainer.domain.CenterClassRoom;

public class SelectRoomEvent {
    private CenterClassRoom centerClassRoom;
    private boolean noSelection;
    private String date;
    private String time;

    public SelectRoomEvent(CenterClassRoom centerClassRoom) {
        this.centerClassRoom = centerClassRoom;
    }

    /**
     * Builds a null-room event and then raises the flag, so receivers can tell a deliberate
     * no-selection from a constructor that merely received null.
     */
    public static SelectRoomEvent createNoSelection() {
        SelectRoomEvent event = new SelectRoomEvent(null);
        event.setNoSelection(true);
        return event;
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

    public boolean isNoSelection() {
        return noSelection;
    }

    public void setCenterClassRoom(CenterClassRoom centerClassRoom) {
        this.centerClassRoom = centerClassRoom;
        // Only a non-null room clears the flag. Setting null leaves noSelection unchanged, so a
        // null room with the flag false stays possible.
        if (centerClassRoom != null) {
            noSelection = false;
        }
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setNoSelection(boolean noSelection) {
        this.noSelection = noSelection;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public SelectRoomEvent(CenterClassRoom centerClassRoom, String date, String time) {
        this.centerClassRoom = centerClassRoom;
        this.date = date;
        this.time = time;
    }
}
