/*
 * Holds one course alternate record: ids and names for the instance, trainer, trainee, course,
 * class and center, plus seat data, status and level codes with text forms, and reminder settings.
 * It also holds planned date parts and start, end and creation times. It has no behaviour beyond
 * accessors. Seven getters replace a null with a fallback value at read time, leaving the field
 * itself null. Of the three Boolean fields, isCancelable starts null while isRated and seatEnabled
 * start false. Unlike CourseAlternateRequest, it is not Parcelable.
 */
package com.tortelin.trainer.domain.groupCourse;

public class CourseAlternateVO {
    private Long id;
    private Long instanceId;
    private Long trainerId;
    private String trainerName;
    private Long traineeId;
    private String traineeName;
    private Long courseId;
    private Integer courseType;
    private String courseName;

    private Long classId;
    private String className;
    private Integer courseInstanceType;

    private Integer seatCount;

    /**
     * Seat numbers and broken seat numbers are plain strings. This class does not parse or
     * validate their format.
     */
    private String seatNums;

    private Integer status;

    private String statusStr;

    private Long centerId;

    private String centerName;

    private String room;

    private Integer currentIndex;

    private Integer privateCourseTeachType;

    private Long courseOnlineorderId;

    private Integer minutesForCancelCourseBeforeStart;
    private Integer subscribeType;

    /**
     * Has no initializer, so getCancelable returns null until setCancelable is called. Unboxing
     * that result into a boolean would throw a NullPointerException.
     */
    private Boolean isCancelable;

    /**
     * isRated and seatEnabled start at false, but their setters accept null and their getters
     * return it unchanged.
     */
    private Boolean isRated = false;

    private String remindIdentity;

    private Integer level;

    private String levelColor;

    private String levelStr;
    private String brokenSeatNums;

    private Boolean seatEnabled = false;

    private String nickName;
    private String traineePhoto;
    private String personalPortrait;

    private String plannedYear;
    private String plannedDay;
    /**
     * The planned date is kept both as an Integer and as string parts (year, day, display text).
     * Nothing in this class derives one from another.
     */
    private Integer plannedDate;
    private String plannedDateStr;

    private String pictures;

    private String trainerPhoto;
    private String traineePhone;

    private Integer remindType;

    private String remindTypeStr;
    private String seatPhoto;

    private String consultantName;

    /**
     * Start, end and creation times are stored as strings with no parsing. Only createDate gets an
     * empty-string fallback on read.
     */
    private String startTime;
    private String endTime;
    private String createDate;

    public String getBrokenSeatNums() {
        return brokenSeatNums;
    }

    /**
     * The accessor names drop the "is" prefix: getCancelable and setCancelable map to the
     * isCancelable field, and getRated and setRated map to isRated.
     */
    public Boolean getCancelable() {
        return isCancelable;
    }

    public Long getCenterId() {
        return centerId;
    }

    public String getCenterName() {
        return centerName;
    }

    public Long getClassId() {
        return classId;
    }

    public String getClassName() {
        return className;
    }

    public String getConsultantName() {
        return consultantName;
    }

    public Long getCourseId() {
        return courseId;
    }

    public Integer getCourseInstanceType() {
        return courseInstanceType;
    }

    public String getCourseName() {
        // Returns an empty string for a null name so callers can use the result directly in text.
        // The field itself remains null.
        return null == courseName ? "" : courseName;
    }

    public Long getCourseOnlineorderId() {
        return courseOnlineorderId;
    }

    public Integer getCourseType() {
        return courseType;
    }

    public String getCreateDate() {
        // Same empty-string fallback as getCourseName. getEndTime and getStartTime have none and
        // can return null.
        return null == createDate ? "" : createDate;
    }

    public Integer getCurrentIndex() {
        return currentIndex;
    }

    public String getEndTime() {
        return endTime;
    }

    public Long getId() {
        return id;
    }

    public Long getInstanceId() {
        return instanceId;
    }

    public Integer getLevel() {
        return level;
    }

    public String getLevelColor() {
        return levelColor;
    }

    public String getLevelStr() {
        return levelStr;
    }

    public Integer getMinutesForCancelCourseBeforeStart() {
        return minutesForCancelCourseBeforeStart;
    }

    public String getNickName() {
        return nickName;
    }

    public String getPersonalPortrait() {
        return personalPortrait;
    }

    public String getPictures() {
        return pictures;
    }

    public Integer getPlannedDate() {
        return plannedDate;
    }

    public String getPlannedDateStr() {
        // Falls back to an empty string. The raw plannedDate and the year and day parts are
        // returned as stored, possibly null.
        return null == plannedDateStr ? "" : plannedDateStr;
    }

    public String getPlannedDay() {
        return plannedDay;
    }

    public String getPlannedYear() {
        return plannedYear;
    }

    public Integer getPrivateCourseTeachType() {
        return privateCourseTeachType;
    }

    public Boolean getRated() {
        return isRated;
    }

    public String getRemindIdentity() {
        return remindIdentity;
    }

    public Integer getRemindType() {
        return remindType;
    }

    public String getRemindTypeStr() {
        return remindTypeStr;
    }

    public String getRoom() {
        return room;
    }

    public Integer getSeatCount() {
        return seatCount;
    }

    public Boolean getSeatEnabled() {
        return seatEnabled;
    }

    public String getSeatNums() {
        return seatNums;
    }

    public String getSeatPhoto() {
        return seatPhoto;
    }

    public String getStartTime() {
        return startTime;
    }

    public Integer getStatus() {
        return status;
    }

    public String getStatusStr() {
        // The text form of status falls back to an empty string, while getStatus itself can still
        // return null.
        return null == statusStr ? "" : statusStr;
    }

    public Integer getSubscribeType() {
        // A null subscribeType reads as 1, so through this getter a record with no value looks the
        // same as one explicitly set to 1.
        return null == subscribeType ? 1 : subscribeType;
    }

    public Long getTraineeId() {
        return traineeId;
    }

    public String getTraineeName() {
        // Uses "--" rather than an empty string for a missing trainee name, whereas getTrainerName
        // gives an empty string.
        return null == traineeName ? "--" : traineeName;
    }

    public String getTraineePhone() {
        return traineePhone;
    }

    public String getTraineePhoto() {
        return traineePhoto;
    }

    public Long getTrainerId() {
        return trainerId;
    }

    public String getTrainerName() {
        return null == trainerName ? "" : trainerName;
    }

    public String getTrainerPhoto() {
        return trainerPhoto;
    }

    public void setBrokenSeatNums(String brokenSeatNums) {
        this.brokenSeatNums = brokenSeatNums;
    }

    public void setCancelable(Boolean cancelable) {
        // Assigns the field directly, so passing null makes getCancelable return null again.
        isCancelable = cancelable;
    }

    public void setCenterId(Long centerId) {
        this.centerId = centerId;
    }

    public void setCenterName(String centerName) {
        this.centerName = centerName;
    }

    public void setClassId(Long classId) {
        this.classId = classId;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public void setConsultantName(String consultantName) {
        this.consultantName = consultantName;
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

    public void setCourseOnlineorderId(Long courseOnlineorderId) {
        this.courseOnlineorderId = courseOnlineorderId;
    }

    public void setCourseType(Integer courseType) {
        this.courseType = courseType;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public void setCurrentIndex(Integer currentIndex) {
        this.currentIndex = currentIndex;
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

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setPersonalPortrait(String personalPortrait) {
        this.personalPortrait = personalPortrait;
    }

    public void setPictures(String pictures) {
        this.pictures = pictures;
    }

    public void setPlannedDate(Integer plannedDate) {
        this.plannedDate = plannedDate;
    }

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

    public void setRated(Boolean rated) {
        // Like setCancelable, this stores the argument as given and replaces the initial false,
        // null included.
        isRated = rated;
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

    public void setSeatCount(Integer seatCount) {
        this.seatCount = seatCount;
    }

    public void setSeatEnabled(Boolean seatEnabled) {
        // Replaces the initial false. A null argument is kept as null.
        this.seatEnabled = seatEnabled;
    }

    public void setSeatNums(String seatNums) {
        this.seatNums = seatNums;
    }

    public void setSeatPhoto(String seatPhoto) {
        this.seatPhoto = seatPhoto;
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

    public void setSubscribeType(Integer subscribeType) {
        this.subscribeType = subscribeType;
    }

    public void setTraineeId(Long traineeId) {
        this.traineeId = traineeId;
    }

    public void setTraineeName(String traineeName) {
        // Storing null here makes getTraineeName return "--" again rather than null.
        this.traineeName = traineeName;
    }

    public void setTraineePhone(String traineePhone) {
        this.traineePhone = traineePhone;
    }

    public void setTraineePhoto(String traineePhoto) {
        this.traineePhoto = traineePhoto;
    }

    public void setTrainerId(Long trainerId) {
        this.trainerId = trainerId;
    }

    public void setTrainerName(String trainerName) {
        // A null trainer name reads back as an empty string through getTrainerName.
        this.trainerName = trainerName;
    }

    public void setTrainerPhoto(String trainerPhoto) {
        this.trainerPhoto = trainerPhoto;
    }
}
