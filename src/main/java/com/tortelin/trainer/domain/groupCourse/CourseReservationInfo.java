/*
 * Holds the details of one course reservation as a mutable bean of private fields, each with a
 * getter and a setter. Setters store values unchanged, null included. Only the getters for course
 * group id, reserved count and trainer name replace null with a default, so readers going through
 * those three getters never see null.
 */
package com.tortelin.trainer.domain.groupCourse;

public class CourseReservationInfo {
    private String cardName;
    private Long courseGroupId;
    private String courseGroupName;
    private String courseName;
    private Integer date;
    private String endTime ;
    private Long instanceId;//课程ID
    private String remark;
    private Long reserveId;
    private Integer reservedNum;
    /**
     * Seat numbers are kept as one String rather than a list, so a caller needing single seats has
     * to split it; no format is fixed here.
     */
    private String seatNums;
    private String startTime;
    private Integer status;
    /**
     * Text status stored beside the numeric status; the two are set separately and nothing here
     * keeps them in step.
     */
    private String statusStr;
    private Long trainerId;
    private String trainerName;
    private String trainerPhoto;


    public String getCardName() {
        return cardName;
    }

    /**
     * Returns 0 when no id was set. The int 0 and the Long field meet in a conditional typed long,
     * so that case is boxed as a Long of 0; a stored value is returned as is.
     */
    public Long getCourseGroupId() {
        return courseGroupId == null ? 0 : courseGroupId;
    }

    public String getCourseGroupName() {
        return courseGroupName;
    }

    public String getCourseName() {
        return courseName;
    }

    public Integer getDate() {
        return date;
    }

    public String getEndTime() {
        return endTime;
    }

    public Long getInstanceId() {
        return instanceId;
    }

    public String getRemark() {
        return remark;
    }

    public Long getReserveId() {
        return reserveId;
    }

    /**
     * Reads as 1 when no count was stored; a stored 0 or negative value is returned unchanged
     * because only null is replaced.
     */
    public Integer getReservedNum() {
        return reservedNum == null ? 1 : reservedNum;
    }

    public String getSeatNums() {
        return seatNums;
    }

    public String getStartTime() {
        return startTime;
    }

    public Integer getStatus() {
        return status;
    }

    public String getStatusStr() {
        return statusStr;
    }

    public Long getTrainerId() {
        return trainerId;
    }

    /**
     * Shows the placeholder "--" when no name was set; an empty string is not replaced.
     */
    public String getTrainerName() {
        return trainerName == null ? "--" : trainerName;
    }

    public String getTrainerPhoto() {
        return trainerPhoto;
    }

    public void setCardName(String cardName) {
        this.cardName = cardName;
    }

    public void setCourseGroupId(Long courseGroupId) {
        this.courseGroupId = courseGroupId;
    }

    public void setCourseGroupName(String courseGroupName) {
        this.courseGroupName = courseGroupName;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public void setDate(Integer date) {
        this.date = date;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setInstanceId(Long instanceId) {
        this.instanceId = instanceId;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setReserveId(Long reserveId) {
        this.reserveId = reserveId;
    }

    public void setReservedNum(Integer reservedNum) {
        this.reservedNum = reservedNum;
    }

    public void setSeatNums(String seatNums) {
        this.seatNums = seatNums;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public void setStatusStr(String statusStr) {
        this.statusStr = statusStr;
    }

    public void setTrainerId(Long trainerId) {
        this.trainerId = trainerId;
    }

    public void setTrainerName(String trainerName) {
        this.trainerName = trainerName;
    }

    public void setTrainerPhoto(String trainerPhoto) {
        this.trainerPhoto = trainerPhoto;
    }
}
