/*
 * Bundles a training class with its trainee details and homework for one view. getHomework creates
 * and keeps an empty list when none was set, while getTrainees can still return null.
 */
package com.tortelin.trainer.domain.trainingTrainer;

import com.tortelin.trainer.domain.homework.Homework;

import java.util.ArrayList;
import java.util.List;

public class TrainingClassDetail {

    /**
     * These fields have no access modifier, so code in this package can read homework directly and
     * bypass the lazy empty list in getHomework.
     */
    CenterTrainingClass trainingClass;
    List<CenterTrainingClassTraineeDetail> trainees;
    List<Homework> homework;

    public List<Homework> getHomework() {
        if (homework == null) {
            homework = new ArrayList<>();
        }
        return homework;
    }

    public List<CenterTrainingClassTraineeDetail> getTrainees() {
        return trainees;
    }

    public CenterTrainingClass getTrainingClass() {
        return trainingClass;
    }

    public void setHomework(List<Homework> homework) {
        this.homework = homework;
    }

    public void setTrainees(List<CenterTrainingClassTraineeDetail> trainees) {
        this.trainees = trainees;
    }

    public void setTrainingClass(CenterTrainingClass trainingClass) {
        this.trainingClass = trainingClass;
    }
}
