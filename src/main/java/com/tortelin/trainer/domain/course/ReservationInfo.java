/*
 * Gathers what is known about one reservation: a CourseReservationLight, a Program, a course group
 * id and name, an approval id, and several setting flags. The flags cover trainee scan-signing of
 * private courses, completing expired courses, a trainer-confirmed start and third-party use. Two
 * getters apply fallbacks, and the remaining values are returned exactly as they were set.
 */
package com.tortelin.trainer.domain.course;

import com.tortelin.trainer.domain.Program;

public class ReservationInfo {

    /**
     * Boxed so it can arrive null; the getter maps null to false.
     */
    private Boolean allowTraineeScanSignPrivateCourse;

    private Long approvalId;

    private Long courseGroupId;

    private String courseGroupName;

    /**
     * This flag and the two below are primitive booleans, so they default to false and cannot be
     * null.
     */
    private boolean enableCompleteExpiredCourse;

    private Program program;

    private CourseReservationLight reservation;

    //课程是否由老师手动确认开始
    private boolean isTrainerConfirmStart;

    //是否使用三方
    private boolean usedThreeParty;

    public Boolean getAllowTraineeScanSignPrivateCourse() {
        return allowTraineeScanSignPrivateCourse == null ? false : allowTraineeScanSignPrivateCourse;
    }

    public Long getApprovalId() {
        return approvalId;
    }

    public Long getCourseGroupId() {
        // A null group id reads as 0L, so an unset group and an explicit 0 look the same to
        // callers.
        return courseGroupId == null ? 0L : courseGroupId;
    }

    public String getCourseGroupName() {
        return courseGroupName;
    }

    /**
     * Returned as stored, so this can be null, as can the reservation below.
     */
    public Program getProgram() {
        return program;
    }

    public CourseReservationLight getReservation() {
        return reservation;
    }

    public boolean isEnableCompleteExpiredCourse() {
        return enableCompleteExpiredCourse;
    }

    /**
     * The accessor pair drops the is prefix of the field name: isTrainerConfirmStart and
     * setTrainerConfirmStart.
     */
    public boolean isTrainerConfirmStart() {
        return isTrainerConfirmStart;
    }

    public boolean isUsedThreeParty() {
        return usedThreeParty;
    }

    public void setAllowTraineeScanSignPrivateCourse(Boolean allowTraineeScanSignPrivateCourse) {
        this.allowTraineeScanSignPrivateCourse = allowTraineeScanSignPrivateCourse;
    }

    public void setApprovalId(Long approvalId) {
        this.approvalId = approvalId;
    }

    public void setCourseGroupId(Long courseGroupId) {
        this.courseGroupId = courseGroupId;
    }

    public void setCourseGroupName(String courseGroupName) {
        this.courseGroupName = courseGroupName;
    }

    public void setEnableCompleteExpiredCourse(boolean enableCompleteExpiredCourse) {
        this.enableCompleteExpiredCourse = enableCompleteExpiredCourse;
    }

    public void setProgram(Program program) {
        this.program = program;
    }

    public void setReservation(CourseReservationLight reservation) {
        this.reservation = reservation;
    }

    public void setTrainerConfirmStart(boolean trainerConfirmStart) {
        isTrainerConfirmStart = trainerConfirmStart;
    }

    public void setUsedThreeParty(boolean usedThreeParty) {
        this.usedThreeParty = usedThreeParty;
    }
}
