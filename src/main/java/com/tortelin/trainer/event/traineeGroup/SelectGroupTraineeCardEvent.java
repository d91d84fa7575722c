/*
 * Mutable event payload of a parent and child position pair, stored unchecked. It has the same
 * shape as GroupCourseSelectTraineeEvent but its own field names and type.
 */
package com.tortelin.trainer.event.traineeGroup;

public class SelectGroupTraineeCardEvent {
    int parentPosition;
    int childPosition;

    public SelectGroupTraineeCardEvent(int parentPosition, int childPosition) {
        this.parentPosition = parentPosition;
        this.childPosition = childPosition;
    }

    public int getChildPosition() {
        return childPosition;
    }

    public int getParentPosition() {
        return parentPosition;
    }

    public void setChildPosition(int childPosition) {
        this.childPosition = childPosition;
    }

    public void setParentPosition(int parentPosition) {
        this.parentPosition = parentPosition;
    }
}
