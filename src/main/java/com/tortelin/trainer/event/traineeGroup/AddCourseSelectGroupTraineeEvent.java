/*
 * Carries a list of PrivateCourseGroupMember entries as a mutable event payload. The constructor
 * and the setter store the given list reference itself rather than a copy, so later changes to
 * that list show through the getter.
 */
package com.tortelin.trainer.event.traineeGroup;

import com.tortelin.trainer.domain.privateGroupCourse.PrivateCourseGroupMember;

import java.util.List;

public class AddCourseSelectGroupTraineeEvent {
    List<PrivateCourseGroupMember> selectedTraineeList;

    public AddCourseSelectGroupTraineeEvent(List<PrivateCourseGroupMember> selectedTraineeList) {
        this.selectedTraineeList = selectedTraineeList;
    }

    public List<PrivateCourseGroupMember> getSelectedTraineeList() {
        return selectedTraineeList;
    }

    public void setSelectedTraineeList(List<PrivateCourseGroupMember> selectedTraineeList) {
        this.selectedTraineeList = selectedTraineeList;
    }
}
