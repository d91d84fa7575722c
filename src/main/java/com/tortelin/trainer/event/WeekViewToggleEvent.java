/*
 * Holds one boolean for week view; the false initializer runs first, but the constructor always
 * overwrites it.
 */
package com.tortelin.trainer.event;

public class WeekViewToggleEvent {
    private boolean isWeekView = false;

    public WeekViewToggleEvent(boolean isWeekView) {
        this.isWeekView = isWeekView;
    }

    public boolean isWeekView() {
        return isWeekView;
    }

    public void setWeekView(boolean weekView) {
        isWeekView = weekView;
    }
}
