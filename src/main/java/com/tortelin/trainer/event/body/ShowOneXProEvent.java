/*
 * Bundles a TraineeBodyCheck2 record with an int device type. Both are set in the constructor and
 * can be swapped through setters.
 */
package com.tortelin.trainer.event.body;

import com.tortelin.trainer.domain.body.TraineeBodyCheck2;

public class ShowOneXProEvent {
    /**
     * Package-private like deviceType, so classes in the same package can read it directly without
     * the getter.
     */
    TraineeBodyCheck2 traineeBodyCheck2;
    int deviceType;

    public ShowOneXProEvent(TraineeBodyCheck2 traineeBodyCheck2, int deviceType) {
        this.traineeBodyCheck2 = traineeBodyCheck2;
        this.deviceType = deviceType;
    }

    public int getDeviceType() {
        return deviceType;
    }

    public TraineeBodyCheck2 getTraineeBodyCheck2() {
        return traineeBodyCheck2;
    }

    public void setDeviceType(int deviceType) {
        this.deviceType = deviceType;
    }

    public void setTraineeBodyCheck2(TraineeBodyCheck2 traineeBodyCheck2) {
        this.traineeBodyCheck2 = traineeBodyCheck2;
    }
}
