/*
 * Carries the schedule type code chosen from the home menu's add option.
 */
package com.tortelin.trainer.event;

/**
 * 首页菜单添加日程
 */
public class ScheduleAddEvent {
    private int method; // 添加的日程类型

    public ScheduleAddEvent(int method) {
        this.method = method;
    }

    public int getMethod() {
        return method;
    }
}
