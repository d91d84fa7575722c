/*
 * Carries a list of PrivateCourseGroupMember entries. The constructor and setter keep the caller's
 * list object itself, so additions or removals made through the original list also show up through
 * getTraineeWithCourses.
 */
package com.tortelin.trainer.event;

import com.tortelin.trainer.domain.privateGroupCourse.PrivateCourseGroupMember;

import java.util.List;

public class GroupTraineeSelectEvent {
    private List<PrivateCourseGroupMember> traineeWithCourses;

    public GroupTraineeSelectEvent(List<PrivateCourseGroupMember> traineeWithCourses) {
        this.traineeWithCourses = traineeWithCourses;
    }

    public List<PrivateCourseGroupMember> getTraineeWithCourses() {
        return traineeWithCourses;
    }

    public void setTraineeWithCourses(List<PrivateCourseGroupMember> traineeWithCourses) {
        this.traineeWithCourses = traineeWithCourses;
    }
}
