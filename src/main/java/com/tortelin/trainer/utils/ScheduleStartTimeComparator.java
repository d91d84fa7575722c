/*
 * Orders CourseInstanceLight by getStartTimeInt using Integer.compare, which cannot overflow the
 * way subtraction can; equal times compare as 0.
 */
package com.tortelin.trainer.utils;

import com.tortelin.trainer.domain.teamSchedule.CourseInstanceLight;

import java.util.Comparator;

/**
 * 日程按开始时间（HHmm）从早到晚排序。
 */
public class ScheduleStartTimeComparator implements Comparator<CourseInstanceLight> {
    @Override
    public int compare(CourseInstanceLight o1, CourseInstanceLight o2) {
        return Integer.compare(o1.getStartTimeInt(), o2.getStartTimeInt());
    }
}
