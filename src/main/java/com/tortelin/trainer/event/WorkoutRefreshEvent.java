/*
 * Pairs a Workout with an initUI flag; the only constructor requires both, and setters can replace
 * either.
 */
package com.tortelin.trainer.event;

import com.tortelin.trainer.domain.Workout;

public class WorkoutRefreshEvent {
    /**
     * This true default never lasts, because the only constructor always assigns initUI.
     */
    private boolean initUI = true;
    private Workout workout;


    public WorkoutRefreshEvent(Workout workout, boolean initUI) {
        this.workout = workout;
        this.initUI = initUI;
    }

    public Workout getWorkout() {
        return workout;
    }

    public boolean isInitUI() {
        return initUI;
    }

    public void setInitUI(boolean initUI) {
        this.initUI = initUI;
    }

    public void setWorkout(Workout workout) {
        this.workout = workout;
    }
}
