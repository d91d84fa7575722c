/*
 * Mutable event payload of two int positions, parent and child. Neither the constructor nor the
 * setters check their range, so readers must validate them before indexing.
 */
package com.tortelin.trainer.event.traineeGroup;

public class GroupCourseSelectTraineeEvent {

    int parentPos;
    int childPos;

    public GroupCourseSelectTraineeEvent(int parentPos, int childPos) {
        this.parentPos = parentPos;
        this.childPos = childPos;
    }

    public int getChildPos() {
        return childPos;
    }

    public int getParentPos() {
        return parentPos;
    }

    public void setChildPos(int childPos) {
        this.childPos = childPos;
    }

    public void setParentPos(int parentPos) {
        this.parentPos = parentPos;
    }
}
