/*
 * Announces the new total number of schedules after it changes.
 */
package com.tortelin.trainer.event;

/**
 * 日程数量变化
 */
public class ScheduleNumberEvent {
    private int number; // 日程数量

    public ScheduleNumberEvent(int number) {
        this.number = number;
    }
}
