/*
 * Wraps a single Trainees reference passed to the constructor; the getter and setter read and swap
 * that reference without copying it.
 */
package com.tortelin.trainer.event;

import com.tortelin.trainer.domain.Trainees;

public class TraineeRefreshEvent {
    private Trainees trainees;

    public TraineeRefreshEvent(Trainees trainees) {
        this.trainees = trainees;
    }

    public Trainees getTrainees() {
        return trainees;
    }

    public void setTrainees(Trainees trainees) {
        this.trainees = trainees;
    }
}
