/*
 * Wraps one TrainingAction, stored by reference as passed, with a getter and a setter that
 * replaces it. It has no other state.
 */
package com.tortelin.trainer.event;

import com.tortelin.trainer.domain.TrainingAction;

public class ExecutiveActionListBatchUpdateEvent {
    private TrainingAction trainingAction;

    public ExecutiveActionListBatchUpdateEvent(TrainingAction trainingAction) {
        this.trainingAction = trainingAction;
    }

    public TrainingAction getTrainingAction() {
        return trainingAction;
    }

    public void setTrainingAction(TrainingAction trainingAction) {
        this.trainingAction = trainingAction;
    }
}
