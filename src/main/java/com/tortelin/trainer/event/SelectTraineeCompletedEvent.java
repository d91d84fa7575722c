/*
 * Carries a LightTraineeWithReservation, its position and a selected flag, all as public fields
 * with accessors.
 */
package com.tortelin.trainer.event;

import com.tortelin.trainer.domain.privateGroupCourse.LightTraineeWithReservation;

public class SelectTraineeCompletedEvent {
    public LightTraineeWithReservation lightTraineeWithReservation;
    /**
     * pos has a getter but no setter, so after construction it can change only through direct
     * assignment to the public field.
     */
    public int pos;
    public boolean isSelected;

    public SelectTraineeCompletedEvent(LightTraineeWithReservation lightTraineeWithReservation, int pos, boolean isSelected) {
        this.lightTraineeWithReservation = lightTraineeWithReservation;
        this.pos = pos;
        this.isSelected = isSelected;
    }

    public LightTraineeWithReservation getLightTraineeWithReservation() {
        return lightTraineeWithReservation;
    }

    public int getPos() {
        return pos;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setLightTraineeWithReservation(LightTraineeWithReservation lightTraineeWithReservation) {
        this.lightTraineeWithReservation = lightTraineeWithReservation;
    }

    /**
     * Writes isSelected without this because the parameter is named selected.
     */
    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}
