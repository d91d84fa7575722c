/*
 * Plain data holder for one scheduled course instance: its ids, name, date and time strings,
 * capacity counts, room and ground identifiers, status and level codes with their display strings,
 * and its trainer. It has no behaviour beyond getters and setters. It is not Parcelable, so it
 * cannot be written into a Parcel as it stands. Two getters substitute defaults for null,
 * getGroundType and getTrainingCourse; every other getter returns its field as stored, null
 * included.
 */
package com.tortelin.trainer.domain.privateGroupCourse;

public class CourseInstance {
    /**
     * All numeric fields are boxed, so an unset count, code or id is null rather than 0; unboxing
     * one of them into an int or long throws NullPointerException.
     */
    private Integer actualNum;
    private String comment;
    private Long courseId;
    private Integer courseInstanceType;
    private String courseName;
    /**
     * The date and the times are kept as plain strings; nothing here parses or checks their
     * format.
     */
    private String date;
    private Integer duration;
    private String endTime;
    /**
     * The field is named isExperienceCourse, but its accessors are getExperienceCourse and
     * setExperienceCourse, so the bean property name is experienceCourse.
     */
    private Boolean isExperienceCourse;
    private Integer fixedNum;
    private String groundId;
    private String groundSiteId;
    private Integer groundType;
    private Long id;
    private Integer level;
    private String levelStr;
    private Integer reservedNum;
    private String room;
    private Integer roomId;
    private String signCode;
    private String startTime;
    private Integer status;
    private String statusStr;
    private Long trainerId;
    private String trainerName;
    private Boolean isTrainingCourse;

    public Integer getActualNum() {
        return this.actualNum;
    }

    public String getComment() {
        return this.comment;
    }

    public Long getCourseId() {
        return this.courseId;
    }

    public Integer getCourseInstanceType() {
        return this.courseInstanceType;
    }

    public String getCourseName() {
        return this.courseName;
    }

    public String getDate() {
        return this.date;
    }

    public Integer getDuration() {
        return this.duration;
    }

    public String getEndTime() {
        return this.endTime;
    }

    /**
     * Unlike getTrainingCourse, this returns null when the flag was never set, so a caller testing
     * it in an if must check for null first.
     */
    public Boolean getExperienceCourse() {
        return this.isExperienceCourse;
    }

    public Integer getFixedNum() {
        return this.fixedNum;
    }

    public String getGroundId() {
        return this.groundId;
    }

    public String getGroundSiteId() {
        return this.groundSiteId;
    }

    /**
     * Falls back to 0 when groundType is null, so callers always get a number; 0 therefore stands
     * for both an explicit 0 and a missing value.
     */
    public Integer getGroundType() {
        return this.groundType == null ? 0 : this.groundType;
    }

    public Long getId() {
        return this.id;
    }

    public Integer getLevel() {
        return this.level;
    }

    public String getLevelStr() {
        return this.levelStr;
    }

    public Integer getReservedNum() {
        return this.reservedNum;
    }

    public String getRoom() {
        return this.room;
    }

    public Integer getRoomId() {
        return this.roomId;
    }

    public String getSignCode() {
        return this.signCode;
    }

    public String getStartTime() {
        return this.startTime;
    }

    public Integer getStatus() {
        return this.status;
    }

    public String getStatusStr() {
        return this.statusStr;
    }

    public Long getTrainerId() {
        return this.trainerId;
    }

    public String getTrainerName() {
        return this.trainerName;
    }

    /**
     * A missing flag reads as false, so the returned Boolean is never null; for example, a fresh
     * CourseInstance yields false here.
     */
    public Boolean getTrainingCourse() {
        return this.isTrainingCourse == null ? false : this.isTrainingCourse.booleanValue();
    }

    public void setActualNum(Integer actualNum) {
        this.actualNum = actualNum;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public void setCourseId(Long courseId) {
        this.courseId = courseId;
    }

    public void setCourseInstanceType(Integer courseInstanceType) {
        this.courseInstanceType = courseInstanceType;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setDuration(Integer duration) {
        this.duration = duration;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setExperienceCourse(Boolean isExperienceCourse) {
        this.isExperienceCourse = isExperienceCourse;
    }

    public void setFixedNum(Integer fixedNum) {
        this.fixedNum = fixedNum;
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

    public void setId(Long id) {
        this.id = id;
    }

    public void setLevel(Integer level) {
        this.level = level;
    }

    public void setLevelStr(String levelStr) {
        this.levelStr = levelStr;
    }

    public void setReservedNum(Integer reservedNum) {
        this.reservedNum = reservedNum;
    }

    public void setRoom(String room) {
        this.room = room;
    }

    public void setRoomId(Integer roomId) {
        this.roomId = roomId;
    }

    public void setSignCode(String signCode) {
        this.signCode = signCode;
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

    public void setTrainingCourse(Boolean isTrainingCourse) {
        this.isTrainingCourse = isTrainingCourse;
    }
}
