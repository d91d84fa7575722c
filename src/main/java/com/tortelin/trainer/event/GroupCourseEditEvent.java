/*
 * Carries a PrivateGroupCourseReservationRequest. The field is public, so the getter and setter
 * are not the only way to read or replace it, and null is accepted on every path.
 */
package com.tortelin.trainer.event;

import com.tortelin.trainer.domain.privateGroupCourse.PrivateGroupCourseReservationRequest;

public class GroupCourseEditEvent {
    public PrivateGroupCourseReservationRequest reservationRequest;

    public GroupCourseEditEvent(PrivateGroupCourseReservationRequest reservationRequest) {
        this.reservationRequest = reservationRequest;
    }

    public PrivateGroupCourseReservationRequest getReservationRequest() {
        return reservationRequest;
    }

    public void setReservationRequest(PrivateGroupCourseReservationRequest reservationRequest) {
        this.reservationRequest = reservationRequest;
    }
}
