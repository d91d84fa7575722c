/*
 * Carries a LightTraineeWithCourse, its list position pos and whether it is now selected. All
 * three are private and changeable only through the setters.
 */
package com.tortelin.trainer.event;

import com.tortelin.trainer.domain.privateGroupCourse.LightTraineeWithCourse;

public class SelectPrivateGroupCourseTraineeEvent {
    private LightTraineeWithCourse traineeWithCourse;
    /**
     * Not bounds-checked; a receiver indexing a list with it must handle values outside that list.
     */
    private int pos;
    private boolean isSelected;

    public SelectPrivateGroupCourseTraineeEvent(LightTraineeWithCourse traineeWithCourse, int pos, boolean isSelected) {
        this.traineeWithCourse = traineeWithCourse;
        this.pos = pos;
        this.isSelected = isSelected;
    }

    public int getPos() {
        return pos;
    }

    public LightTraineeWithCourse getTraineeWithCourse() {
        return traineeWithCourse;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setPos(int pos) {
        this.pos = pos;
    }

    /**
     * Assigns without this because the parameter is named selected, distinct from the field.
     */
    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public void setTraineeWithCourse(LightTraineeWithCourse traineeWithCourse) {
        this.traineeWithCourse = traineeWithCourse;
    }
}
