/*
 * Groups reservation entries into two lists, complete and unComplete. Each list is stored as given
 * by its setter and returned as the same reference, and both stay null until set.
 */
package com.tortelin.trainer.domain.studio;

import java.util.List;

public class TraineeReservation {

    List<StudioCourseReservationLight> complete;
    List<StudioCourseReservationLight> unComplete;

    public List<StudioCourseReservationLight> getComplete() {
        return complete;
    }

    public List<StudioCourseReservationLight> getUnComplete() {
        return unComplete;
    }

    public void setComplete(List<StudioCourseReservationLight> complete) {
        this.complete = complete;
    }

    public void setUnComplete(List<StudioCourseReservationLight> unComplete) {
        this.unComplete = unComplete;
    }
}
