/*
 * Lightweight view of one course booking for a trainee. It holds which course and instance, where
 * and when the class takes place, its level, the reminder settings, and whether the booking can be
 * cancelled or has been rated. Most members are plain accessors. Two getters add defaults so
 * readers never get gaps: getPlannedDateStr falls back to today's date and getStatus falls back to
 * the ordered status. It is not Parcelable, so it is passed around only as a plain object.
 */
package com.tortelin.trainer.domain;

import com.tortelin.trainer.enums.CourseReservationStatus;
import com.tortelin.trainer.frame.utils.DateUtils;
import com.tortelin.trainer.frame.utils.StringUtils;

public class TraineeCourseInfoLight {
    private Long id;
    private Integer courseType;//课程类型
    private Long centerId;//体馆id
    private Long courseId;//课程id
    private Long instanceId;//课程实例id
    private String room;//房间
    /**
     * Kept as a single string exactly as received; nothing in this class splits or checks it.
     */
    private String seatNums;//自选时的座位编号字符串
    private String pictures;//图片
    private String courseName;//课程名称
    private Integer status;//会员课程状态
    private String statusStr;
    private Long trainerId;//私有教练id
    private String trainerName;
    private String startTime;//上课时间
    private String endTime;//结束时间
    /**
     * Numeric form of the planned date, held apart from plannedDateStr; no code here keeps the two
     * in step.
     */
    private Integer plannedDate;//日期
    private String plannedDateStr;
    private String plannedYear;//年份
    private String plannedDay;//日
    private Integer level;
    private String levelStr;//课程等级名称
    private String levelColor;//着色信息
    private String remindIdentity;
    private Integer remindType;//提醒类型
    private String remindTypeStr;
    private String remark;//课程备注
    /**
     * Starts as FALSE, so getRated returns a value before any setter runs. isCancelable has no
     * such default and reads null until it is set.
     */
    private Boolean isRated = Boolean.FALSE;//是否已评价
    /**
     * Only stored and returned; nothing in this class uses it to work out isCancelable.
     */
    private Integer minutesForCancelCourseBeforeStart;
    private Boolean isCancelable;//是否可取消
    private Integer privateCourseTeachType;//上课方式

    /**
     * Returns null when the value was never set, so callers that unbox it need a null check first.
     */
    public Boolean getCancelable() {
        return this.isCancelable;
    }

    public Long getCenterId() {
        return this.centerId;
    }

    public Long getCourseId() {
        return this.courseId;
    }

    public String getCourseName() {
        return this.courseName;
    }

    public Integer getCourseType() {
        return this.courseType;
    }

    public String getEndTime() {
        return this.endTime;
    }

    public Long getId() {
        return this.id;
    }

    public Long getInstanceId() {
        return this.instanceId;
    }

    public Integer getLevel() {
        return this.level;
    }

    public String getLevelColor() {
        return this.levelColor;
    }

    public String getLevelStr() {
        return this.levelStr;
    }

    public Integer getMinutesForCancelCourseBeforeStart() {
        return this.minutesForCancelCourseBeforeStart;
    }

    public String getPictures() {
        return this.pictures;
    }

    public Integer getPlannedDate() {
        return this.plannedDate;
    }

    public String getPlannedDateStr() {
        // A value that is empty or not exactly ten characters is replaced by the current date
        // formatted as yyyy-MM-dd, which is ten characters. A non-padded year-M-d value is shorter
        // than ten characters, so it also yields today instead of the stored date. The fallback is
        // not stored, so each call asks DateUtils again.
        if (StringUtils.isEmpty(plannedDateStr) || plannedDateStr.length() != 10) {
            return DateUtils.getNowTime("yyyy-MM-dd");
        } else return plannedDateStr;
    }

    public String getPlannedDay() {
        return this.plannedDay;
    }

    public String getPlannedYear() {
        return this.plannedYear;
    }

    public Integer getPrivateCourseTeachType() {
        return this.privateCourseTeachType;
    }

    public Boolean getRated() {
        return this.isRated;
    }

    public String getRemark() {
        return this.remark;
    }

    public String getRemindIdentity() {
        return this.remindIdentity;
    }

    public Integer getRemindType() {
        return this.remindType;
    }

    public String getRemindTypeStr() {
        return this.remindTypeStr;
    }

    public String getRoom() {
        return this.room;
    }

    public String getSeatNums() {
        return this.seatNums;
    }

    public String getStartTime() {
        return this.startTime;
    }

    public Integer getStatus() {
        // A missing status reads as CourseReservationStatus.Ordered's value, so an unset booking
        // counts as ordered; the field itself stays null.
        return status == null ? CourseReservationStatus.Ordered.value() : status;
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

    public void setCancelable(Boolean cancelable) {
        this.isCancelable = cancelable;
    }

    public void setCenterId(Long centerId) {
        this.centerId = centerId;
    }

    public void setCourseId(Long courseId) {
        this.courseId = courseId;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public void setCourseType(Integer courseType) {
        this.courseType = courseType;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setInstanceId(Long instanceId) {
        this.instanceId = instanceId;
    }

    public void setLevel(Integer level) {
        this.level = level;
    }

    public void setLevelColor(String levelColor) {
        this.levelColor = levelColor;
    }

    public void setLevelStr(String levelStr) {
        this.levelStr = levelStr;
    }

    public void setMinutesForCancelCourseBeforeStart(Integer minutesForCancelCourseBeforeStart) {
        this.minutesForCancelCourseBeforeStart = minutesForCancelCourseBeforeStart;
    }

    public void setPictures(String pictures) {
        this.pictures = pictures;
    }

    public void setPlannedDate(Integer plannedDate) {
        this.plannedDate = plannedDate;
    }

    /**
     * Stored unchecked; the length check happens on read, in getPlannedDateStr.
     */
    public void setPlannedDateStr(String plannedDateStr) {

        this.plannedDateStr = plannedDateStr;
    }

    public void setPlannedDay(String plannedDay) {
        this.plannedDay = plannedDay;
    }

    public void setPlannedYear(String plannedYear) {
        this.plannedYear = plannedYear;
    }

    public void setPrivateCourseTeachType(Integer privateCourseTeachType) {
        this.privateCourseTeachType = privateCourseTeachType;
    }

    /**
     * Passing null replaces the FALSE default, after which getRated returns null.
     */
    public void setRated(Boolean rated) {
        this.isRated = rated;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setRemindIdentity(String remindIdentity) {
        this.remindIdentity = remindIdentity;
    }

    public void setRemindType(Integer remindType) {
        this.remindType = remindType;
    }

    public void setRemindTypeStr(String remindTypeStr) {
        this.remindTypeStr = remindTypeStr;
    }

    public void setRoom(String room) {
        this.room = room;
    }

    public void setSeatNums(String seatNums) {
        this.seatNums = seatNums;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    /**
     * Passing null is allowed and makes getStatus report the ordered status again.
     */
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

}
