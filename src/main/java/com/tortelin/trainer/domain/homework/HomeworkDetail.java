/*
 * Groups one CoursePlanHomework with three lists of HomeworkTrainee. Its fields are
 * package-private, and its getters return them as stored with no empty-list default, so each may
 * be null.
 */
package com.tortelin.trainer.domain.homework;

import java.util.List;

public class HomeworkDetail {
    CoursePlanHomework homework;

    /**
     * Nothing here keeps the three lists disjoint or checks a trainee's status against the list
     * that holds it.
     */
    List<HomeworkTrainee> pending;

    List<HomeworkTrainee> revised;

    List<HomeworkTrainee> uncommitted;

    public CoursePlanHomework getHomework() {
        return homework;
    }

    public List<HomeworkTrainee> getPending() {
        return pending;
    }

    public List<HomeworkTrainee> getRevised() {
        return revised;
    }

    public List<HomeworkTrainee> getUncommitted() {
        return uncommitted;
    }

    public void setHomework(CoursePlanHomework homework) {
        this.homework = homework;
    }

    public void setPending(List<HomeworkTrainee> pending) {
        this.pending = pending;
    }

    public void setRevised(List<HomeworkTrainee> revised) {
        this.revised = revised;
    }

    public void setUncommitted(List<HomeworkTrainee> uncommitted) {
        this.uncommitted = uncommitted;
    }
}
