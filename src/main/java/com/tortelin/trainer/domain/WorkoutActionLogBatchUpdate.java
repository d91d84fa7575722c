/*
 * Wraps a list of WorkoutActionLogUpdate items grouped as one batch; the list has no default, so
 * the getter can return null.
 */
package com.tortelin.trainer.domain;

import java.util.List;

public class WorkoutActionLogBatchUpdate {
    List<WorkoutActionLogUpdate> workoutActionLogUpdates;

    public List<WorkoutActionLogUpdate> getWorkoutActionLogUpdates() {
        return workoutActionLogUpdates;
    }

    public void setWorkoutActionLogUpdates(List<WorkoutActionLogUpdate> workoutActionLogUpdates) {
        this.workoutActionLogUpdates = workoutActionLogUpdates;
    }
}
