/*
 * Describes one scheduled course arrangement. It holds the course's identity, name, introduction,
 * remarks and type, the trainer, room, weekly plan text and premise info, a date range and daily
 * times, and a list of picture strings. It only stores values through plain getters and setters;
 * getPremiseInfo alone substitutes a value when its field is null. Dates appear both as raw
 * strings and as separate display strings, and nothing here converts between them.
 */
package com.tortelin.trainer.domain.groupCourse;

import java.util.List;

public class CourseArrangement {
    private Long id;
    private Long courseId;
    private String courseName;
    private String courseIntroduction;
    private String courseRemarks;
    private Integer courseType;
    private String courseTypeStr;
    private Long trainerId;
    private String trainerName;
    private String room;
    private String planPerWeek;
    private String premiseInfo;
    private String startDate;
    /**
     * startDateStr and endDateStr are set independently of startDate and endDate. No check keeps
     * them in step or ensures the start is not after the end.
     */
    private String startDateStr;
    private String endDate;
    private String endDateStr;
    private String startTime;
    private String endTime;
    /**
     * Held by reference: setCoursePictures stores the caller's list and getCoursePictures returns
     * that same list, so changes made through either side are visible to the other. The field may
     * also be null.
     */
    private List<String> coursePictures;

    public Long getCourseId() {
        return courseId;
    }

    public String getCourseIntroduction() {
        return courseIntroduction;
    }

    public String getCourseName() {
        return courseName;
    }

    public List<String> getCoursePictures() {
        return coursePictures;
    }

    public String getCourseRemarks() {
        return courseRemarks;
    }

    public Integer getCourseType() {
        return courseType;
    }

    public String getCourseTypeStr() {
        // The type code and its text form are separate fields, so setting courseType does not
        // update courseTypeStr.
        return courseTypeStr;
    }

    public String getEndDate() {
        return endDate;
    }

    public String getEndDateStr() {
        return endDateStr;
    }

    public String getEndTime() {
        return endTime;
    }

    public Long getId() {
        return id;
    }

    public String getPlanPerWeek() {
        return planPerWeek;
    }

    public String getPremiseInfo() {
        // When no premise info is stored, returns a fixed placeholder string instead of null. The
        // field itself stays null, so setPremiseInfo(null) brings the placeholder back.
        return null == premiseInfo ? "\u65e0" : premiseInfo;
    }

    public String getRoom() {
        return room;
    }

    public String getStartDate() {
        return startDate;
    }

    public String getStartDateStr() {
        return startDateStr;
    }

    public String getStartTime() {
        return startTime;
    }

    public Long getTrainerId() {
        return trainerId;
    }

    public String getTrainerName() {
        return trainerName;
    }

    public void setCourseId(Long courseId) {
        this.courseId = courseId;
    }

    public void setCourseIntroduction(String courseIntroduction) {
        this.courseIntroduction = courseIntroduction;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public void setCoursePictures(List<String> coursePictures) {
        this.coursePictures = coursePictures;
    }

    public void setCourseRemarks(String courseRemarks) {
        this.courseRemarks = courseRemarks;
    }

    public void setCourseType(Integer courseType) {
        this.courseType = courseType;
    }

    public void setCourseTypeStr(String courseTypeStr) {
        this.courseTypeStr = courseTypeStr;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public void setEndDateStr(String endDateStr) {
        this.endDateStr = endDateStr;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setPlanPerWeek(String planPerWeek) {
        this.planPerWeek = planPerWeek;
    }

    public void setPremiseInfo(String premiseInfo) {
        this.premiseInfo = premiseInfo;
    }

    public void setRoom(String room) {
        this.room = room;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public void setStartDateStr(String startDateStr) {
        this.startDateStr = startDateStr;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setTrainerId(Long trainerId) {
        this.trainerId = trainerId;
    }

    public void setTrainerName(String trainerName) {
        this.trainerName = trainerName;
    }
}
