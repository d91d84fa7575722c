/*
 * Sorts training classes first by a three-level rank taken from the status string, then by start
 * date with the newest first inside the same rank.
 */
package com.tortelin.trainer.utils;

import com.tortelin.trainer.domain.trainingTrainer.CenterTrainingClass;

import java.util.Comparator;

/**
 * 培训班排序：已开班在前，其次未开班，其余（已结班等）在后；同一状态内开班日期新的在前。
 */
public class TrainingClassComparator implements Comparator<CenterTrainingClass> {
    @Override
    public int compare(CenterTrainingClass o1, CenterTrainingClass o2) {
        int r = Integer.compare(rank(o1.getStatusStr()), rank(o2.getStatusStr()));
        if (r != 0) return r;
        // A null start date counts as 0, so classes with no date sort after dated classes of the
        // same rank.
        long d1 = o1.getStartDate() == null ? 0L : o1.getStartDate();
        long d2 = o2.getStartDate() == null ? 0L : o2.getStartDate();
        // The arguments are swapped to get descending order: d1=100 and d2=200 return a positive
        // value, which puts o2 first.
        return Long.compare(d2, d1);
    }

    private static int rank(String statusStr) {
        if ("已开班".equals(statusStr)) return 0;
        if ("未开班".equals(statusStr)) return 1;
        return 2;
    }
}
