/*
 * Holds a list of CenterTraineeLight values; the constructor and setter keep the caller's list
 * reference and the getter returns it unchanged, so later edits to that list show through.
 */
package com.tortelin.trainer.event.studio;

import com.tortelin.trainer.domain.studio.CenterTraineeLight;

import java.util.List;

/**
 * 选择课表专属队员
 *
 */

public class SelectScheduleTraineeEvent {
    private List<CenterTraineeLight> trainees;

    public SelectScheduleTraineeEvent(List<CenterTraineeLight> trainees) {
        this.trainees = trainees;
    }

    public List<CenterTraineeLight> getTrainees() {
        return trainees;
    }

    public void setTrainees(List<CenterTraineeLight> trainees) {
        this.trainees = trainees;
    }
}
