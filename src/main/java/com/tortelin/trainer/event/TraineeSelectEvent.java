/*
 * Pairs a LightTrainee with an int isProposed value; both come from the constructor, and either
 * can be replaced by its setter.
 */
package com.tortelin.trainer.event;

import com.tortelin.trainer.domain.LightTrainee;

public class TraineeSelectEvent {
    private LightTrainee trainee;
    /**
     * Stored as an int rather than a boolean, so callers may pass any number here.
     */
    private int isProposed;

    public TraineeSelectEvent(LightTrainee trainee, int isProposed) {
        this.trainee = trainee;
        this.isProposed = isProposed;
    }

    public int getIsProposed() {
        return isProposed;
    }

    public void setIsProposed(int isProposed) {
        this.isProposed = isProposed;
    }

    public LightTrainee getTrainee() {
        return trainee;
    }

    public void setTrainee(LightTrainee trainee) {
        this.trainee = trainee;
    }
}
