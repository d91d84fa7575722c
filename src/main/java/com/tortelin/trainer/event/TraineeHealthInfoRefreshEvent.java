/*
 * Wraps one TraineeHistory reference given at construction; the getter hands back that same
 * reference rather than a copy, and the setter swaps it for another.
 */
package com.tortelin.trainer.event;

import com.tortelin.trainer.domain.TraineeHistory;

public class TraineeHealthInfoRefreshEvent {
    private TraineeHistory traineeHistory;

    public TraineeHealthInfoRefreshEvent(TraineeHistory traineeHistory) {
        this.traineeHistory = traineeHistory;
    }

    public TraineeHistory getTraineeHistory() {
        return traineeHistory;
    }

    public void setTraineeHistory(TraineeHistory traineeHistory) {
        this.traineeHistory = traineeHistory;
    }
}
