/*
 * Carries the workouts in their new order after a drag sort; the order of the list is the result
 * being reported.
 */
package com.tortelin.trainer.event;

import com.tortelin.trainer.domain.Workout;
import java.util.List;

/**
 * 训练课拖动排序
 */
public class SortProgramEvent {
    private List<Workout> workouts; // 排序后的训练课

    public SortProgramEvent(List<Workout> workouts) {
        this.workouts = workouts;
    }

    public List<Workout> getWorkouts() {
        return workouts;
    }
}
