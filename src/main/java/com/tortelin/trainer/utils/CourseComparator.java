/*
 * Orders course-consumption records by count, highest first, and treats a null count as 0.
 */
package com.tortelin.trainer.utils;

import com.tortelin.trainer.domain.studio.StudioCourseConsume;

import java.util.Comparator;

/**
 * 课程消课统计按节数从多到少排序，null 视为 0。
 */
public class CourseComparator implements Comparator<StudioCourseConsume> {
    @Override
    public int compare(StudioCourseConsume o1, StudioCourseConsume o2) {
        int c1 = o1.getCount() == null ? 0 : o1.getCount();
        int c2 = o2.getCount() == null ? 0 : o2.getCount();
        // Swapping the arguments gives descending order, and Integer.compare avoids the overflow
        // that subtracting the counts could cause.
        return Integer.compare(c2, c1);
    }
}
