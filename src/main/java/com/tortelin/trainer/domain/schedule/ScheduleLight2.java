/*
 * Holds one scheduled course session as a mutable bean: course and level details, room, date and
 * clock times, trainer, seating, head counts, progress counts and trainee check-in settings. Most
 * getters return the field unchanged, so anything never set reads as null; a few replace null with
 * 0, an empty string or false. getDuration is the only derived value: it works out the length from
 * startTime and endTime once, caches it in duration, and falls back to 30 when it cannot.
 */
package com.tortelin.trainer.domain.schedule;

import android.text.TextUtils;

import com.tortelin.trainer.frame.utils.DateUtils;

/**
 * 排课
 */
public class ScheduleLight2 {

    /**
     * Identifier of this session; nothing here assigns or checks it, so it stays null until setId
     * is called.
     */
    private Long id;

    /**
     * 课程id
     */
    private Long courseId;

    /**
     * 课程实例类型
     */
    private Integer courseInstanceType;


    /**
     * 课程类型
     */
    private Integer courseType;

    /**
     * courseTypeStr is stored apart from courseType; nothing in the class keeps the text and the
     * number in step, so setting one leaves the other as it was.
     */
    public String getCourseTypeStr() {
        return courseTypeStr;
    }

    public void setCourseTypeStr(String courseTypeStr) {
        this.courseTypeStr = courseTypeStr;
    }

    private String courseTypeStr;

    /**
     * 教室Id
     */
    private Integer roomId;

    /**
     * 教室
     */
    private String room;

    /**
     * 课程日期
     */
    private String date;

    /**
     * 课程开始时间
     */
    private String startTime;

    /**
     * 课程安排 开始时间 时间戳
     */
    private Long startTimeTs;

    /**
     * 课程结束时间
     */
    private String endTime;

    /**
     * 课程图片
     */
    private String pictures;

    /**
     * 课程名称
     */
    private String courseName;

    /**
     * 私教姓名
     */
    private String trainerName;

    /**
     * 私教id
     */
    private Long trainerId;

    /**
     * 是否体验课
     */
    private Boolean isExperienceCourse;

    /**
     * 是否允许微信显示
     */
    private Boolean wxCanShow;

    /**
     * 课程难度级别
     */
    private Integer level;

    /**
     * 课程难度名
     */
    private String levelName;

    /**
     * 颜色
     */
    private String levelColor;

    /**
     * 签到码
     */
    private String signCode;

    /**
     * 课程状态
     */
    private Integer status;

    /**
     * 私教签到时间时间戳
     */
    private Long trainerCheckInTs;
    /**
     * startTs is a separate field from startTimeTs and trainerCheckInTs; the class never derives
     * any of them from date or startTime, so each holds only what its setter was given.
     */
    private Long startTs;

    /**
     * 预约人数
     */
    private Integer reservedNum;

    /**
     * 固定人数
     */
    private Integer fixedNum;

    /**
     * Seat data is stored as given: nothing checks that the numbers in brokenSeatNums fall within
     * seatCount, or that seatEnabled is true when seats are set.
     */
    private Integer seatCount;//座位数
    private Boolean seatEnabled;//课程是否支持座位预约
    private String traineeNames;//学员,
    private String brokenSeatNums;//课程无法使用的座位号
    /**
     * actualNum, reservedNum and fixedNum are independent here; no relation between the counts is
     * enforced, and each may be null.
     */
    private Integer actualNum;

    private Boolean isSubstitute;//老师是否请假了

    private String bgColor;
    /**
     * The check-in restriction flag and its minutes value are only carried by this class; neither
     * is applied or checked against startTime here.
     */
    private Boolean restrictTraineeCheckInCourseTimeOnApp;
    private Integer minutesForTraineeCheckInCourseOnApp;
    private Integer completedCount;//已上课程次数
    private Integer courseCount;//总课时数
    private String seatPhoto;
    private String trainerPhoto;

    //课程预约状态
    private Integer courseReservationStatus;

    /**
     * 获取实际人数
     */
    public Integer getActualNum() {
        return actualNum;
    }

    public String getBgColor() {
        return bgColor;
    }

    public String getBrokenSeatNums() {
        return brokenSeatNums;
    }

    public Integer getCompletedCount() {
        // Null becomes 0 so callers can unbox the result without a NullPointerException; the field
        // itself stays null. getCourseCount does the same.
        return completedCount == null ? 0 : completedCount;
    }

    public Integer getCourseCount() {
        return courseCount == null ? 0 : courseCount;
    }

    public Long getCourseId() {
        return courseId;
    }

    public Integer getCourseInstanceType() {
        return courseInstanceType;
    }

    public String getCourseName() {
        // Null becomes an empty string so the name can be shown or concatenated directly.
        return courseName == null ? "" : courseName;
    }

    public Integer getCourseReservationStatus() {
        return courseReservationStatus;
    }

    public Integer getCourseType() {
        return courseType;
    }

    /**
     * 获取课程日期
     */
    public String getDate() {
        return date;
    }

    /**
     * 课程时长（分钟）
     */
    private Integer duration;

    public Integer getDuration() {
        // Only computes while nothing is cached; once duration is non-null, later calls to
        // setStartTime or setEndTime do not change the result until setDuration(null) clears it.
        if (duration == null) {
            // TextUtils.isEmpty treats null and an empty string alike, so either missing time
            // skips the computation.
            if (!TextUtils.isEmpty(getEndTime()) && !TextUtils.isEmpty(getStartTime())) {
                // Both times are parsed with the HH:mm pattern, so values must look like 09:00;
                // the returned value is kept for later calls.
                duration = DateUtils.getDuration(getStartTime(), getEndTime(), "HH:mm");
            }
        }
        // The fallback of 30 is returned but not stored, so the computation is retried on every
        // call; with startTime 09:00 and endTime null the result is 30 and duration stays null.
        return duration == null ? 30 : duration;
    }

    /**
     * 课程结束时间
     **/
    public String getEndTime() {
        return endTime;
    }

    public Boolean getExperienceCourse() {
        return isExperienceCourse;
    }

    public Integer getFixedNum() {
        return fixedNum;
    }

    public Long getId() {
        return id;
    }

    /**
     * 获取课程难度
     */
    public Integer getLevel() {
        return level;
    }

    public String getLevelColor() {
        return levelColor;
    }

    public String getLevelName() {
        return levelName;
    }

    public Integer getMinutesForTraineeCheckInCourseOnApp() {
        return minutesForTraineeCheckInCourseOnApp;
    }

    public String getPictures() {
        return pictures;
    }

    /**
     * 获取课程 预约人数
     */
    public Integer getReservedNum() {
        return reservedNum;
    }

    public Boolean getRestrictTraineeCheckInCourseTimeOnApp() {
        return restrictTraineeCheckInCourseTimeOnApp;
    }

    public String getRoom() {
        return room;
    }

    public Integer getRoomId() {
        return roomId;
    }

    public Integer getSeatCount() {
        return seatCount;
    }

    public Boolean getSeatEnabled() {
        return seatEnabled;
    }

    public String getSeatPhoto() {
        return seatPhoto;
    }

    public String getSignCode() {
        return signCode;
    }

    /**
     * 获取课程 开始时间
     */
    public String getStartTime() {
        return startTime;
    }

    public Long getStartTimeTs() {
        return startTimeTs;
    }

    public Long getStartTs() {
        return startTs;
    }

    public Integer getStatus() {
        return status;
    }

    public Boolean getSubstitute() {
        // Null becomes false, so the result can be used directly in a condition.
        return isSubstitute == null ? false : isSubstitute;
    }

    public String getTraineeNames() {
        // Null becomes an empty string so the names can be shown directly; the string's format is
        // whatever the setter received.
        return traineeNames == null ? "" : traineeNames;
    }

    public Long getTrainerCheckInTs() {
        return trainerCheckInTs;
    }

    public Long getTrainerId() {
        return trainerId;
    }

    public String getTrainerName() {
        return trainerName;
    }

    public String getTrainerPhoto() {
        return trainerPhoto;
    }

    public Boolean getWxCanShow() {
        return wxCanShow;
    }

    public void setActualNum(Integer actualNum) {
        this.actualNum = actualNum;
    }

    public void setBgColor(String bgColor) {
        this.bgColor = bgColor;
    }

    public void setBrokenSeatNums(String brokenSeatNums) {
        this.brokenSeatNums = brokenSeatNums;
    }

    public void setCompletedCount(Integer completedCount) {
        this.completedCount = completedCount;
    }

    public void setCourseCount(Integer courseCount) {
        this.courseCount = courseCount;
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

    public void setCourseReservationStatus(Integer courseReservationStatus) {
        this.courseReservationStatus = courseReservationStatus;
    }

    public void setCourseType(Integer courseType) {
        this.courseType = courseType;
    }

    public void setDate(String date) {
        this.date = date;
    }

    /**
     * Stores a value that getDuration returns as is, bypassing the computation; null re-enables
     * lazy computation on the next call.
     */
    public void setDuration(Integer duration) {
        this.duration = duration;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    /**
     * The accessor pair drops the is prefix of the field isExperienceCourse; setSubstitute and
     * getSubstitute do the same for isSubstitute.
     */
    public void setExperienceCourse(Boolean experienceCourse) {
        isExperienceCourse = experienceCourse;
    }

    public void setFixedNum(Integer fixedNum) {
        this.fixedNum = fixedNum;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setLevel(Integer level) {
        this.level = level;
    }

    public void setLevelColor(String levelColor) {
        this.levelColor = levelColor;
    }

    public void setLevelName(String levelName) {
        this.levelName = levelName;
    }

    public void setMinutesForTraineeCheckInCourseOnApp(Integer minutesForTraineeCheckInCourseOnApp) {
        this.minutesForTraineeCheckInCourseOnApp = minutesForTraineeCheckInCourseOnApp;
    }

    public void setPictures(String pictures) {
        this.pictures = pictures;
    }

    public void setReservedNum(Integer reservedNum) {
        this.reservedNum = reservedNum;
    }

    public void setRestrictTraineeCheckInCourseTimeOnApp(Boolean restrictTraineeCheckInCourseTimeOnApp) {
        this.restrictTraineeCheckInCourseTimeOnApp = restrictTraineeCheckInCourseTimeOnApp;
    }

    public void setRoom(String room) {
        this.room = room;
    }

    public void setRoomId(Integer roomId) {
        this.roomId = roomId;
    }

    public void setSeatCount(Integer seatCount) {
        this.seatCount = seatCount;
    }

    public void setSeatEnabled(Boolean seatEnabled) {
        this.seatEnabled = seatEnabled;
    }

    public void setSeatPhoto(String seatPhoto) {
        this.seatPhoto = seatPhoto;
    }

    public void setSignCode(String signCode) {
        this.signCode = signCode;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    /**
     * Nothing links this value to date or startTime; the caller must set both for them to agree.
     */
    public void setStartTimeTs(Long startTimeTs) {
        this.startTimeTs = startTimeTs;
    }

    public void setStartTs(Long startTs) {
        this.startTs = startTs;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public void setSubstitute(Boolean substitute) {
        isSubstitute = substitute;
    }

    public void setTraineeNames(String traineeNames) {
        this.traineeNames = traineeNames;
    }

    public void setTrainerCheckInTs(Long trainerCheckInTs) {
        this.trainerCheckInTs = trainerCheckInTs;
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

    public void setWxCanShow(Boolean wxCanShow) {
        this.wxCanShow = wxCanShow;
    }

}
