/*
 * Plain data holder for the state around a course instance: its trainee reservation list, approval
 * id, group id, status code, ground identifiers and several feature flags. It has only getters and
 * setters; a few getters swap null for a default, while the rest return their fields as stored.
 */
package com.tortelin.trainer.domain.privateGroupCourse;

import java.util.ArrayList;
import java.util.List;

public class CourseInstanceInfo {
    private List<LightTraineeWithReservation> lightTraineeWithReservations;
    private Long approvalId;
    private Boolean trainerConfirmStart;
    private Boolean allowTraineeScanSignPrivateCourse;
    Long courseGroupId;
    private Integer courseInstanceStatus;
    private Boolean enableCompleteExpiredCourse;
    private String groundId;
    private String groundSiteId;
    private Integer groundType;
    Boolean isTrainingCourse;
    private Boolean usedThreeParty;

    public CourseInstanceInfo() {
        // Starting with an empty list means getLightTraineeWithReservations returns a non-null
        // list unless setLightTraineeWithReservations is later given null.
        this.lightTraineeWithReservations = new ArrayList<>();
    }

    public Boolean getAllowTraineeScanSignPrivateCourse() {
        // A missing flag reads as false, so this getter never returns null.
        return this.allowTraineeScanSignPrivateCourse == null ? false : this.allowTraineeScanSignPrivateCourse.booleanValue();
    }

    public Long getApprovalId() {
        return this.approvalId;
    }

    public Long getCourseGroupId() {
        // Null becomes 0L, so 0 is returned both for a group id of 0 and for no group id at all.
        return this.courseGroupId == null ? 0L : this.courseGroupId.longValue();
    }

    public Integer getCourseInstanceStatus() {
        return this.courseInstanceStatus;
    }

    public Boolean getEnableCompleteExpiredCourse() {
        // This getter, like getTrainerConfirmStart and getUsedThreeParty, passes null through, so
        // unboxing the result into a boolean throws NullPointerException when the field is unset.
        return this.enableCompleteExpiredCourse;
    }

    public String getGroundId() {
        return this.groundId;
    }

    public String getGroundSiteId() {
        return this.groundSiteId;
    }

    public Integer getGroundType() {
        // Null maps to 0, the same default used by CourseInstance.getGroundType.
        return this.groundType == null ? 0 : this.groundType;
    }

    public List<LightTraineeWithReservation> getLightTraineeWithReservations() {
        // Returns the list itself, not a copy, so adding or removing entries changes this object.
        return this.lightTraineeWithReservations;
    }

    public Boolean getTrainerConfirmStart() {
        return this.trainerConfirmStart;
    }

    public Boolean getTrainingCourse() {
        return this.isTrainingCourse == null ? false : this.isTrainingCourse.booleanValue();
    }

    public Boolean getUsedThreeParty() {
        return this.usedThreeParty;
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

    public void setCourseInstanceStatus(Integer courseInstanceStatus) {
        this.courseInstanceStatus = courseInstanceStatus;
    }

    public void setEnableCompleteExpiredCourse(Boolean enableCompleteExpiredCourse) {
        this.enableCompleteExpiredCourse = enableCompleteExpiredCourse;
    }

    public void setGroundId(String groundId) {
        this.groundId = groundId;
    }

    public void setGroundSiteId(String groundSiteId) {
        this.groundSiteId = groundSiteId;
    }

    public void setGroundType(Integer groundType) {
        this.groundType = groundType;
    }

    public void setLightTraineeWithReservations(List<LightTraineeWithReservation> lightTraineeWithReservations) {
        this.lightTraineeWithReservations = lightTraineeWithReservations;
    }

    public void setTrainerConfirmStart(Boolean trainerConfirmStart) {
        this.trainerConfirmStart = trainerConfirmStart;
    }

    public void setTrainingCourse(Boolean isTrainingCourse) {
        this.isTrainingCourse = isTrainingCourse;
    }

    public void setUsedThreeParty(Boolean usedThreeParty) {
        this.usedThreeParty = usedThreeParty;
    }
}
