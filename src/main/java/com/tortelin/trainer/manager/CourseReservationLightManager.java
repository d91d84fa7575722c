/*
 * Holds one CourseReservationLight in a static field so separate screens can share it. The setter
 * overwrites the value, and the getter returns the last value set, or null before any value is
 * set.
 */
package com.tortelin.trainer.manager;

import com.tortelin.trainer.domain.course.CourseReservationLight;

public class CourseReservationLightManager {

    public static CourseReservationLight courseReservationLight;
    public static CourseReservationLightManager getInstance() {
        return ClassHolder.instance;
    }

    private CourseReservationLightManager(){

    }

    private static class ClassHolder{
        private final static CourseReservationLightManager instance = new CourseReservationLightManager();
    }

    public CourseReservationLight getCourseReservationLight() {
        return courseReservationLight;
    }

    public void setCourseReservationLight(CourseReservationLight reservationLight) {
        courseReservationLight = reservationLight;
    }
}
