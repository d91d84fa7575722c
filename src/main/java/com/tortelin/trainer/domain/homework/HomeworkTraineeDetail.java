/*
 * Pairs one CoursePlanTraineeHomework with its list of CoursePlanComment entries.
 */
package com.tortelin.trainer.domain.homework;

import java.util.ArrayList;
import java.util.List;

public class HomeworkTraineeDetail {
    CoursePlanTraineeHomework traineeHomework;

    List<CoursePlanComment> comment;

    public List<CoursePlanComment> getComment() {
        // Creates an empty list on first need so callers can iterate or add without a null check;
        // the traineeHomework getter has no such default.
        if (comment == null) {
            comment = new ArrayList<>();
        }
        return comment;
    }

    public CoursePlanTraineeHomework getTraineeHomework() {
        return traineeHomework;
    }

    public void setComment(List<CoursePlanComment> comment) {
        this.comment = comment;
    }

    public void setTraineeHomework(CoursePlanTraineeHomework traineeHomework) {
        this.traineeHomework = traineeHomework;
    }
}
