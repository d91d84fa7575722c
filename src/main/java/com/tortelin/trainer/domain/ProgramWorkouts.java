/*
 * Groups workout ids to remove with Workout objects to save as one batch change. Both lists stay
 * null until they are set, and the getters return them as they are.
 */
package com.tortelin.trainer.domain;

import java.util.List;

public class ProgramWorkouts {
    private List<Long> toDeleteWorkouts;

    private List<Workout> toUpdateWorkouts;

    public List<Long> getToDeleteWorkouts() {
        return toDeleteWorkouts;
    }

    public List<Workout> getToUpdateWorkouts() {
        return toUpdateWorkouts;
    }

    public void setToDeleteWorkouts(List<Long> toDeleteWorkouts) {
        this.toDeleteWorkouts = toDeleteWorkouts;
    }

    public void setToUpdateWorkouts(List<Workout> toUpdateWorkouts) {
        this.toUpdateWorkouts = toUpdateWorkouts;
    }
}
