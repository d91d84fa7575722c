/*
 * Describes one scheduled session of a training class for display: its center, trainer, room or
 * ground site, times, head counts, reservations and how its performance is priced. Nearly all
 * members are plain accessors. Three getters add logic. getPerformanceType falls back to the
 * fixed-amount type when none was set. getReservations creates and keeps an empty list on first
 * read. getRoomName builds a "ground-site" label when no room name is present.
 */
package com.tortelin.trainer.domain.trainingTrainer;

import com.tortelin.trainer.enums.CoursePerformanceType;

import java.util.ArrayList;
import java.util.List;

public class TrainingClassCourseSchedule {
    private Long centerId;

    private Long trainerId;

    private Long instanceId;

    private Long classId;

    private String className;

    private List<LightTraineeWithReservation> reservations;

    /**
     * Stored apart from reservations; nothing here ties this count to the size of that list.
     */
    private Integer reservedNum;

    // 到课
    private Integer actualNum;

    // 最大人数
    private Integer fixedNum;

    // 计划上课日期
    private Integer plannedDate;

    private Long roomId;

    private String roomName;

    // 地面
    private String groundName;

    // 地面位置
    private String groundSiteName;

    private String startTime;

    private String endTime;

    private Long trainerCheckInTime; // 教练开始上课的签到时间

    // 教练开始上课状态
    private Integer status;

    // 中文解释
    private String statusStr;

    /**
     * Stays null until set; read it through getPerformanceType, which substitutes a default
     * instead of returning null.
     */
    private Integer performanceType;

    private Double performancePrice;

    private String courseName;

    private String trainerName;

    public Integer getActualNum() {
        return actualNum;
    }

    public Long getCenterId() {
        return centerId;
    }

    public Long getClassId() {
        return classId;
    }

    public String getClassName() {
        return className;
    }

    public String getCourseName() {
        return courseName;
    }

    public String getEndTime() {
        return endTime;
    }

    public Integer getFixedNum() {
        return fixedNum;
    }

    public String getGroundName() {
        return groundName;
    }

    public String getGroundSiteName() {
        return groundSiteName;
    }

    public Long getInstanceId() {
        return instanceId;
    }

    public Double getPerformancePrice() {
        return performancePrice;
    }

    public Integer getPerformanceType() {
        // A null type reads as CoursePerformanceType.FIXED_AMOUNT.value(), so this getter never
        // returns null, though the field itself is left untouched.
        return performanceType == null ? CoursePerformanceType.FIXED_AMOUNT.value() : performanceType;
    }

    public Integer getPlannedDate() {
        return plannedDate;
    }

    public List<LightTraineeWithReservation> getReservations() {
        // The new list is stored, not just returned, so later reads give the same instance and
        // items a caller adds to it stay on this object.
        if (reservations == null) {
            reservations = new ArrayList<>();
        }
        return reservations;
    }

    public Integer getReservedNum() {
        return reservedNum;
    }

    public Long getRoomId() {
        return roomId;
    }

    public String getRoomName() {
        // Falls back only when roomName is null or empty and both groundName and groundSiteName
        // are non-empty. For example, no room with ground "A" and site "3" gives "A-3". If either
        // ground part is missing, the null or empty roomName is returned unchanged.
        if ((roomName == null || roomName.length() == 0) && groundName != null && groundName.length() > 0 && groundSiteName != null && groundSiteName.length() > 0) {
            return groundName + "-" + groundSiteName;
        }
        return roomName;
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

    public Long getTrainerCheckInTime() {
        return trainerCheckInTime;
    }

    public Long getTrainerId() {
        return trainerId;
    }

    public String getTrainerName() {
        return trainerName;
    }

    public void setActualNum(Integer actualNum) {
        this.actualNum = actualNum;
    }

    public void setCenterId(Long centerId) {
        this.centerId = centerId;
    }

    public void setClassId(Long classId) {
        this.classId = classId;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setFixedNum(Integer fixedNum) {
        this.fixedNum = fixedNum;
    }

    public void setGroundName(String groundName) {
        this.groundName = groundName;
    }

    public void setGroundSiteName(String groundSiteName) {
        this.groundSiteName = groundSiteName;
    }

    public void setInstanceId(Long instanceId) {
        this.instanceId = instanceId;
    }

    public void setPerformancePrice(Double performancePrice) {
        this.performancePrice = performancePrice;
    }

    public void setPerformanceType(Integer performanceType) {
        this.performanceType = performanceType;
    }

    public void setPlannedDate(Integer plannedDate) {
        this.plannedDate = plannedDate;
    }

    /**
     * Passing null is allowed; the next getReservations call replaces it with a fresh empty list.
     */
    public void setReservations(List<LightTraineeWithReservation> reservations) {
        this.reservations = reservations;
    }

    public void setReservedNum(Integer reservedNum) {
        this.reservedNum = reservedNum;
    }

    public void setRoomId(Long roomId) {
        this.roomId = roomId;
    }

    /**
     * An empty string here still lets getRoomName fall back to the ground and site label.
     */
    public void setRoomName(String roomName) {
        this.roomName = roomName;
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

    public void setTrainerCheckInTime(Long trainerCheckInTime) {
        this.trainerCheckInTime = trainerCheckInTime;
    }

    public void setTrainerId(Long trainerId) {
        this.trainerId = trainerId;
    }

    public void setTrainerName(String trainerName) {
        this.trainerName = trainerName;
    }
}
