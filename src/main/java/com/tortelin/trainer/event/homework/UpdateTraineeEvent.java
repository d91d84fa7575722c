/*
 * Carries the ids of the students picked for a homework assignment, as the list given to the
 * constructor.
 */
package com.tortelin.trainer.event.homework;

import java.util.List;

/**
 * 作业选择学员
 */
public class UpdateTraineeEvent {
    private List<Long> traineeIds; // 选中的学员id

    public UpdateTraineeEvent(List<Long> traineeIds) {
        this.traineeIds = traineeIds;
    }

    public List<Long> getTraineeIds() {
        return traineeIds;
    }
}
