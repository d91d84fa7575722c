/*
 * Orders trainees by their nullable integer status, and places every entry with a null status
 * after all non-null ones.
 */
package com.tortelin.trainer.utils;

import com.tortelin.trainer.domain.studio.CenterTraineeLight;

import java.util.Comparator;

/**
 * 课程学员按预约状态值从小到大排序，没有状态的排在最后。
 */
public class TraineeStatusComparator implements Comparator<CenterTraineeLight> {
    @Override
    public int compare(CenterTraineeLight o1, CenterTraineeLight o2) {
        Integer s1 = o1.getStatus();
        Integer s2 = o2.getStatus();
        if (s1 == null && s2 == null) return 0;
        // Example: statuses null and 3 give 1, so the trainee with no status sorts after the one
        // with 3.
        if (s1 == null) return 1;
        if (s2 == null) return -1;
        return Integer.compare(s1, s2);
    }
}
