/*
 * Describes a Bluetooth disconnection: whether it was initiated locally, plus the trainee and
 * plan-course ids it belongs to. All three are given to the constructor and exposed through
 * getters and setters.
 */
package com.tortelin.trainer.event.ble;

public class BleDisconnectEvent {
    
    boolean isInitiative = false; // 表示的是主动断开，被动断开
    /**
     * A primitive long, so unlike the boxed trainee ids in the other events there is no null case
     * to normalize.
     */
    long traineeId;
    long trainPlanCourseId;

    public BleDisconnectEvent(boolean isInitiative, long traineeId, long trainPlanCourseId) {
        this.isInitiative = isInitiative;
        this.traineeId = traineeId;
        this.trainPlanCourseId = trainPlanCourseId;
    }

    public long getTrainPlanCourseId() {
        return trainPlanCourseId;
    }

    public long getTraineeId() {
        return traineeId;
    }

    public boolean isInitiative() {
        return isInitiative;
    }

    public void setInitiative(boolean initiative) {
        isInitiative = initiative;
    }

    public void setTrainPlanCourseId(long trainPlanCourseId) {
        this.trainPlanCourseId = trainPlanCourseId;
    }

    public void setTraineeId(long traineeId) {
        this.traineeId = traineeId;
    }
}
