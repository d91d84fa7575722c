/*
 * Reports a selection state together with an int position. The position is not bounds-checked, so
 * it may fall outside whatever list the receiver holds.
 */
package com.tortelin.trainer.event;

public class NotificationSelectEvent {
    private boolean isSelect;
    private int position;

    public NotificationSelectEvent(boolean isSelect, int position) {
        this.isSelect = isSelect;
        this.position = position;
    }

    public int getPosition() {
        return position;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setSelect(boolean isSelect) {
        this.isSelect = isSelect;
    }
}
