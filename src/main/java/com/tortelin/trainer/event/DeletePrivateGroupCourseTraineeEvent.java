/*
 * Pairs a LightTraineeWithReservation with an int pos. Both are set by the constructor and can be
 * changed through setters.
 */
package com.tortelin.trainer.event;

import com.tortelin.trainer.domain.privateGroupCourse.LightTraineeWithReservation;

public class DeletePrivateGroupCourseTraineeEvent {
    private LightTraineeWithReservation lightTraineeWithReservation;
    private int pos;

    /**
     * The trainee is kept by reference, not copied. pos is stored without any range check, so a
     * negative value passes through unchanged.
     */
    public DeletePrivateGroupCourseTraineeEvent(LightTraineeWithReservation lightTraineeWithReservation, int pos) {
        this.lightTraineeWithReservation = lightTraineeWithReservation;
        this.pos = pos;
    }

    public LightTraineeWithReservation getLightTraineeWithReservation() {
        return lightTraineeWithReservation;
    }

    public int getPos() {
        return pos;
    }

    public void setLightTraineeWithReservation(LightTraineeWithReservation lightTraineeWithReservation) {
        this.lightTraineeWithReservation = lightTraineeWithReservation;
    }

    public void setPos(int pos) {
        this.pos = pos;
    }
}
