/*
 * Carries the weekdays chosen for a repeating schedule, as a list of integer day codes.
 */
package com.tortelin.trainer.event;

import java.util.List;

/**
 * 日程选择重复
 */
public class SelectRepeatEvent {
    private List<Integer> repeat; // 重复的星期

    public SelectRepeatEvent(List<Integer> repeat) {
        this.repeat = repeat;
    }

    public List<Integer> getRepeat() {
        return repeat;
    }
}
