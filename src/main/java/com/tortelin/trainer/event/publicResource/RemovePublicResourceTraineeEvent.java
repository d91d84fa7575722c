/*
 * Carries one trainee id as a primitive long, which can never be null; the only constructor
 * requires it.
 */
package com.tortelin.trainer.event.publicResource;

/**
 * 删除队员
 *
 */

public class RemovePublicResourceTraineeEvent {

    long traineeId;

    public RemovePublicResourceTraineeEvent(long traineeId) {
        this.traineeId = traineeId;
    }

    public long getTraineeId() {
        return traineeId;
    }

    public void setTraineeId(long traineeId) {
        this.traineeId = traineeId;
    }
}
