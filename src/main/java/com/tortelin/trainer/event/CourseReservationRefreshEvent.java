/*
 * Wraps one CourseReservationLight reference with accessors. It has the same shape as
 * CourseReservationEditEvent, so only the class tells the two apart. The reference is stored
 * without copying.
 */
package com.tortelin.trainer.event;

import com.tortelin.trainer.domain.course.CourseReservationLight;

public class CourseReservationRefreshEvent {

    private CourseReservationLight courseReservationLight;

    public CourseReservationRefreshEvent(CourseReservationLight courseReservationLight) {
        this.courseReservationLight = courseReservationLight;
    }

    public CourseReservationLight getCourseReservationLight() {
        return courseReservationLight;
    }

    public void setCourseReservationLight(CourseReservationLight courseReservationLight) {
        this.courseReservationLight = courseReservationLight;
    }
}
