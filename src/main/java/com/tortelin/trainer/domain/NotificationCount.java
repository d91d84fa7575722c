/*
 * Carries six int counters with plain getters and setters: new private-course reservations, new
 * trainees, notifications, program requests, and total and completed reservations. As primitives,
 * every counter reads 0 until set, so an unset count cannot be told apart from a real zero.
 */
package com.tortelin.trainer.domain;

public class NotificationCount {

    private int newPrivateCourseReservationCount;
    private int newTraineesCount;
    private int notificationCount;
    private int requestProgramCount;
    /**
     * These two are independent fields. Nothing here keeps the completed count at or below the
     * total, and a ratio of the two needs its own check for a zero total.
     */
    private int totalCompletedReservation;
    private int totalReservation;

    public int getNewPrivateCourseReservationCount() {
        return newPrivateCourseReservationCount;
    }

    //新用户数
    public int getNewTraineesCount() {
        return newTraineesCount;
    }

    public int getNotificationCount() {
        return notificationCount;
    }

    public int getRequestProgramCount() {
        return requestProgramCount;
    }

    public int getTotalCompletedReservation() {
        return totalCompletedReservation;
    }

    public int getTotalReservation() {
        return totalReservation;
    }

    public void setNewPrivateCourseReservationCount(int newPrivateCourseReservationCount) {
        this.newPrivateCourseReservationCount = newPrivateCourseReservationCount;
    }

    public void setNewTraineesCount(int newTraineesCount) {
        this.newTraineesCount = newTraineesCount;
    }

    public void setNotificationCount(int notificationCount) {
        this.notificationCount = notificationCount;
    }

    public void setRequestProgramCount(int requestProgramCount) {
        this.requestProgramCount = requestProgramCount;
    }

    public void setTotalCompletedReservation(int totalCompletedReservation) {
        this.totalCompletedReservation = totalCompletedReservation;
    }

    public void setTotalReservation(int totalReservation) {
        this.totalReservation = totalReservation;
    }
}
