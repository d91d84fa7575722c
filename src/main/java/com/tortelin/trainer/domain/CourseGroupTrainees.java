/*
 * Groups trainees under one instance id. The primitive instanceId reads as 0 when never set, while
 * the trainees list stays null.
 */
package com.tortelin.trainer.domain;

import java.util.List;

public class CourseGroupTrainees {

    private long instanceId;
    private List<LightTrainee> trainees;

    public long getInstanceId() {
        return instanceId;
    }

    public void setInstanceId(long instanceId) {
        this.instanceId = instanceId;
    }

    public List<LightTrainee> getTrainees() {
        return trainees;
    }

    public void setTrainees(List<LightTrainee> trainees) {
        this.trainees = trainees;
    }


}
