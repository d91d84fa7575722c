/*
 * Orders price gradients by start count, treating a null start as 0 so it sorts among the zero
 * starts; equal starts compare as 0, so a stable sort keeps their order.
 */
package com.tortelin.trainer.utils;

import com.tortelin.trainer.ui.trainee.saleCourse.CoursePerformanceGradient;

import java.util.Comparator;

/**
 * 价格阶梯按起始节数从小到大排序，null 视为 0。
 */
public class SaleStairsComparator implements Comparator<CoursePerformanceGradient> {
    @Override
    public int compare(CoursePerformanceGradient o1, CoursePerformanceGradient o2) {
        int s1 = o1.getStart() == null ? 0 : o1.getStart();
        int s2 = o2.getStart() == null ? 0 : o2.getStart();
        return Integer.compare(s1, s2);
    }
}
