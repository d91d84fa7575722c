/*
 * Wraps one WeekViewEvent from the week-view library in a package-visible field with a getter and
 * setter.
 */
package com.tortelin.trainer.event;

import com.alamkanak.weekview.WeekViewEvent;

public class ScheduleDetailEvent {
    WeekViewEvent event;

    public ScheduleDetailEvent(WeekViewEvent event) {
        this.event = event;
    }

    public WeekViewEvent getEvent() {
        return event;
    }

    public void setEvent(WeekViewEvent event) {
        this.event = event;
    }
}
