/*
 * Wraps one PrivateGroupCourse, kept in a private field reachable only through the getter and
 * setter. The constructor stores it unvalidated, so a null course is passed along as null.
 */
package com.tortelin.trainer.event;

import com.tortelin.trainer.domain.privateGroupCourse.PrivateGroupCourse;

public class PrivateGroupCourseSelectEvent {
    private PrivateGroupCourse privateGroupCourse;

    public PrivateGroupCourseSelectEvent(PrivateGroupCourse privateGroupCourse) {
        this.privateGroupCourse = privateGroupCourse;
    }

    public PrivateGroupCourse getPrivateGroupCourse() {
        return privateGroupCourse;
    }

    public void setPrivateGroupCourse(PrivateGroupCourse privateGroupCourse) {
        this.privateGroupCourse = privateGroupCourse;
    }
}
