/*
 * Wraps one list of TraineeRelationLinker objects; the constructor, getter and setter pass the
 * same list reference, so a change to that list is seen by every holder of it.
 */
package com.tortelin.trainer.event;

import com.tortelin.trainer.domain.emergencyContact.TraineeRelationLinker;

import java.util.List;

public class UpdateTraineeRelationLinkerEvent {
    /**
     * Package access, so code in this package can reach the list directly.
     */
    List<TraineeRelationLinker> traineeRelationLinkerList;

    public UpdateTraineeRelationLinkerEvent(List<TraineeRelationLinker> traineeRelationLinkerList) {
        this.traineeRelationLinkerList = traineeRelationLinkerList;
    }

    public List<TraineeRelationLinker> getTraineeRelationLinkerList() {
        return traineeRelationLinkerList;
    }

    public void setTraineeRelationLinkerList(List<TraineeRelationLinker> traineeRelationLinkerList) {
        this.traineeRelationLinkerList = traineeRelationLinkerList;
    }
}
