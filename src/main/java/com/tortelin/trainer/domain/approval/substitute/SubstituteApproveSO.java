/*
 * Holds the inputs of one substitute-teaching approval: the approver's ids and text, the course
 * instance and its name, the original and new trainer, and a substitute scenario code. It has only
 * plain accessors, so nothing is checked or defaulted, and whatever a caller sets is returned
 * unchanged.
 */
package com.tortelin.trainer.domain.approval.substitute;

/**
 * Every field is a String or a boxed number that stays null until set, so a missing id or scenario
 * reads back as null, never as 0. Callers that unbox a value must check it first.
 */
public class SubstituteApproveSO {

    /**
     * 审批内容
     */
    private String approveContent;
    
    /**
     * 审批人账号ID
     */
    private Long approverAccountId;
    /**
     * 审批人ID
     */
    private Long approverId;
    /**
     * 课程实例ID
     */
    private Long courseInstanceId;
    /**
     * 课程name
     */
    private String courseName;
    /**
     * 新教练ID
     */
    private Long newTrainerId;
    /**
     * 新教练name
     */
    private String newTrainerName;
    /**
     * 代课场景
     */
    private Integer substituteType;
    /**
     * 原授课老师ID
     */
    private Long trainerId;
    /**
     * 原授课老师name
     */
    private String trainerName;


    public String getApproveContent() {
        return approveContent;
    }

    public Long getApproverAccountId() {
        return approverAccountId;
    }

    public Long getApproverId() {
        return approverId;
    }

    public Long getCourseInstanceId() {
        return courseInstanceId;
    }

    public String getCourseName() {
        return courseName;
    }

    public Long getNewTrainerId() {
        return newTrainerId;
    }

    public String getNewTrainerName() {
        return newTrainerName;
    }

    /**
     * The scenario is an open Integer. No set of allowed codes is enforced here, so any value,
     * including null, is stored and returned as given.
     */
    public Integer getSubstituteType() {
        return substituteType;
    }

    public Long getTrainerId() {
        return trainerId;
    }

    public String getTrainerName() {
        return trainerName;
    }

    public void setApproveContent(String approveContent) {
        this.approveContent = approveContent;
    }

    public void setApproverAccountId(Long approverAccountId) {
        this.approverAccountId = approverAccountId;
    }

    public void setApproverId(Long approverId) {
        this.approverId = approverId;
    }

    public void setCourseInstanceId(Long courseInstanceId) {
        this.courseInstanceId = courseInstanceId;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public void setNewTrainerId(Long newTrainerId) {
        this.newTrainerId = newTrainerId;
    }

    public void setNewTrainerName(String newTrainerName) {
        this.newTrainerName = newTrainerName;
    }

    public void setSubstituteType(Integer substituteType) {
        this.substituteType = substituteType;
    }

    public void setTrainerId(Long trainerId) {
        this.trainerId = trainerId;
    }

    public void setTrainerName(String trainerName) {
        this.trainerName = trainerName;
    }
}
