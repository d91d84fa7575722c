/*
 * Holds one LightTraineeWithReservation, exposed both as a public field and through a getter and
 * setter.
 */
package com.tortelin.trainer.event;

import com.tortelin.trainer.domain.privateGroupCourse.LightTraineeWithReservation;

public class GoToTraineeDetailEvent {
    /**
     * Public, so callers may assign it directly and bypass the setter; both paths write the same
     * field.
     */
    public LightTraineeWithReservation lightTraineeWithReservation;

    public GoToTraineeDetailEvent(LightTraineeWithReservation lightTraineeWithReservation) {
        this.lightTraineeWithReservation = lightTraineeWithReservation;
    }

    public LightTraineeWithReservation getLightTraineeWithReservation() {
        return lightTraineeWithReservation;
    }

    public void setLightTraineeWithReservation(LightTraineeWithReservation lightTraineeWithReservation) {
        this.lightTraineeWithReservation = lightTraineeWithReservation;
    }
}
