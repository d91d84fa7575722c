/*
 * Carries a TraineeBodyCheck to the handler of the refresh. The object is held by reference, so
 * changes a receiver makes are visible to anyone else holding it.
 */
package com.tortelin.trainer.event.body;

import com.tortelin.trainer.domain.body.TraineeBodyCheck;

/**
 * 描述：  刷新 会员基本信息
 */

public class RefreshBaseInfoEvent {

    private TraineeBodyCheck traineeBodyCheck;

    public RefreshBaseInfoEvent(TraineeBodyCheck traineeBodyCheck) {
        this.traineeBodyCheck = traineeBodyCheck;
    }

    public TraineeBodyCheck getTraineeBodyCheck() {
        return traineeBodyCheck;
    }

    public void setTraineeBodyCheck(TraineeBodyCheck traineeBodyCheck) {
        this.traineeBodyCheck = traineeBodyCheck;
    }
}
