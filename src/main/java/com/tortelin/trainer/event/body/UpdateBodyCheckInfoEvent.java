/*
 * Carries a TraineeBodyCheck together with the id of the trainee it belongs to. Both are mutable
 * through setters.
 */
package com.tortelin.trainer.event.body;

import com.tortelin.trainer.domain.body.TraineeBodyCheck;

/**
 * 描述：  添加更新当前体测信息
 */

public class UpdateBodyCheckInfoEvent {

    TraineeBodyCheck traineeBodyCheck;
    /**
     * Unlike the Bluetooth events, a null id is kept as null here, so getTraineeId may return null
     * and unboxing it to long would throw.
     */
    Long traineeId;

    public UpdateBodyCheckInfoEvent(TraineeBodyCheck traineeBodyCheck, Long traineeId) {
        this.traineeBodyCheck = traineeBodyCheck;
        this.traineeId = traineeId;
    }

    public TraineeBodyCheck getTraineeBodyCheck() {
        return traineeBodyCheck;
    }

    public Long getTraineeId() {
        return traineeId;
    }

    public void setTraineeBodyCheck(TraineeBodyCheck traineeBodyCheck) {
        this.traineeBodyCheck = traineeBodyCheck;
    }

    public void setTraineeId(Long traineeId) {
        this.traineeId = traineeId;
    }
}
