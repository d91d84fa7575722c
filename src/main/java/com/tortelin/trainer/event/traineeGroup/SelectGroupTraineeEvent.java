/*
 * Event payload wrapping a List of TraineeBase. The list reference is kept as passed, not copied,
 * so the sender and any reader share the same list.
 */
package com.tortelin.trainer.event.traineeGroup;

import com.tortelin.trainer.domain.traineeGroup.TraineeBase;

import java.util.List;

public class SelectGroupTraineeEvent {
    List<TraineeBase> trainees;

    public SelectGroupTraineeEvent(List<TraineeBase> trainees) {
        this.trainees = trainees;
    }

    public List<TraineeBase> getTrainees() {
        return trainees;
    }

    public void setTrainees(List<TraineeBase> trainees) {
        this.trainees = trainees;
    }
}
