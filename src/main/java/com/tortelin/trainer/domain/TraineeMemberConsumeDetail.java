/*
 * Holds one consumption record for a trainee's membership: the transaction id and the related
 * course, contract, reservation, instance and arrangement ids, plus center, names, times, price,
 * count, card details, rating and status. It is a plain data object with no Parcelable support,
 * filled through setters. A few getters normalize on read: card type codes fall back to
 * CardType.TimesCard.value(), a missing completed time becomes 0, and getPrice rounds the stored
 * price text through Utils.getDecimal and writes the result back.
 */
package com.tortelin.trainer.domain;

import android.text.TextUtils;

import com.tortelin.trainer.enums.CardType;
import com.tortelin.trainer.utils.Utils;

public class TraineeMemberConsumeDetail {
    private Long id; //交易 id
    private Long traineeId;
    private Long centerId;
    private String centerName;
    /**
     * Boxed Longs here stay null when absent; only completedTime is given a default by its getter.
     */
    private Long completedTime;
    private Long confirmedTime;
    private Integer count;
    /**
     * Held as text so that getPrice can reformat it in place.
     */
    private String price;
    private String date;
    private String startTime;
    private String endTime;
    private String courseName; // 课程名称
    private String traineeName; // 学员名称
    private String trainerName; // 教练名称
    private String statusText; // 状态文本
    /**
     * cardType and cardTypeInt are kept as separate fields, and both getters fall back to the same
     * times-card code when null.
     */
    private Integer cardType;
    private Integer plannedDate;
    private Long courseStartTs;
    private String rateComment;
    private Integer rateLevel;
    private Long courseId;
    private Long contractId;
    private Long courseReservationId;
    private Long courseInstanceId;
    private Long courseArrangementId;
    private Long trainerId;
    private String notes; //课程注释
    private String cardName; // 合同名称
    private String cardTypeName;
    /**
     * status is an Integer code and statusText a separate string; no getter here derives one from
     * the other.
     */
    private Integer status;
    private String traineePhoto;
    private Integer privateCourseTeachType;
    private Integer cardTypeInt;

    public String getCardName() {
        return cardName;
    }

    public Integer getCardType() {
        // A null cardType reads as CardType.TimesCard.value(), so this getter never returns null
        // even when the field was never set.
        return cardType == null ? CardType.TimesCard.value() : cardType;
    }

    public Integer getCardTypeInt() {
        // Same fallback as getCardType but for cardTypeInt; this class does not keep the two
        // fields in sync, so they can disagree.
        return cardTypeInt == null ? CardType.TimesCard.value() : cardTypeInt;
    }

    public String getCardTypeName() {
        return cardTypeName;
    }

    public Long getCenterId() {
        return centerId;
    }

    public String getCenterName() {
        return centerName;
    }

    public Long getCompletedTime() {
        // The int 0 and Long branches promote to primitive long, so a null completedTime comes
        // back boxed as 0L rather than null, and a caller cannot tell a missing value from a real
        // zero.
        return completedTime == null ? 0 : completedTime;
    }

    public Long getConfirmedTime() {
        return confirmedTime;
    }

    public Long getContractId() {
        return contractId;
    }

    public Integer getCount() {
        return count;
    }

    public Long getCourseArrangementId() {
        return courseArrangementId;
    }

    public Long getCourseId() {
        return courseId;
    }

    public Long getCourseInstanceId() {
        return courseInstanceId;
    }

    public String getCourseName() {
        return courseName;
    }

    public Long getCourseReservationId() {
        return courseReservationId;
    }

    public Long getCourseStartTs() {
        return courseStartTs;
    }

    public String getDate() {
        return date;
    }

    public String getEndTime() {
        return endTime;
    }

    public Long getId() {
        return id;
    }

    public String getNotes() {
        return notes;
    }

    public Integer getPlannedDate() {
        return plannedDate;
    }

    public String getPrice() {
        // Non-empty text is parsed with Double.parseDouble, so text that is not a number, such as
        // "12a", throws NumberFormatException here; null or empty text skips this and is returned
        // as is.
        if (!TextUtils.isEmpty(price)) {
            // The rounded text replaces the stored field, so each later call parses and rounds the
            // already rounded string; for "12.345", the parsed double 12.345 goes to
            // Utils.getDecimal with 2, and String.valueOf of its result becomes the new price.
            price = String.valueOf(Utils.getDecimal(2, Double.parseDouble(price)));
        }
        return price;
    }

    public Integer getPrivateCourseTeachType() {
        return privateCourseTeachType;
    }

    public String getRateComment() {
        return rateComment;
    }

    public Integer getRateLevel() {
        return rateLevel;
    }

    public String getStartTime() {
        return startTime;
    }

    public Integer getStatus() {
        return status;
    }

    public String getStatusText() {
        return statusText;
    }

    public Long getTraineeId() {
        return traineeId;
    }

    public String getTraineeName() {
        return traineeName;
    }

    public String getTraineePhoto() {
        return traineePhoto;
    }

    public Long getTrainerId() {
        return trainerId;
    }

    public String getTrainerName() {
        return trainerName;
    }

    public void setCardName(String cardName) {
        this.cardName = cardName;
    }

    public void setCardType(Integer cardType) {
        this.cardType = cardType;
    }

    public void setCardTypeInt(Integer cardTypeInt) {
        this.cardTypeInt = cardTypeInt;
    }

    public void setCardTypeName(String cardTypeName) {
        this.cardTypeName = cardTypeName;
    }

    public void setCenterId(Long centerId) {
        this.centerId = centerId;
    }

    public void setCenterName(String centerName) {
        this.centerName = centerName;
    }

    public void setCompletedTime(Long completedTime) {
        this.completedTime = completedTime;
    }

    public void setConfirmedTime(Long confirmedTime) {
        this.confirmedTime = confirmedTime;
    }

    public void setContractId(Long contractId) {
        this.contractId = contractId;
    }

    public void setCount(Integer count) {
        this.count = count;
    }

    public void setCourseArrangementId(Long courseArrangementId) {
        this.courseArrangementId = courseArrangementId;
    }

    public void setCourseId(Long courseId) {
        this.courseId = courseId;
    }

    public void setCourseInstanceId(Long courseInstanceId) {
        this.courseInstanceId = courseInstanceId;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public void setCourseReservationId(Long courseReservationId) {
        this.courseReservationId = courseReservationId;
    }

    public void setCourseStartTs(Long courseStartTs) {
        this.courseStartTs = courseStartTs;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public void setPlannedDate(Integer plannedDate) {
        this.plannedDate = plannedDate;
    }

    /**
     * Stores the raw text; rounding only happens in getPrice.
     */
    public void setPrice(String price) {
        this.price = price;
    }

    public void setPrivateCourseTeachType(Integer privateCourseTeachType) {
        this.privateCourseTeachType = privateCourseTeachType;
    }

    public void setRateComment(String rateComment) {
        this.rateComment = rateComment;
    }

    public void setRateLevel(Integer rateLevel) {
        this.rateLevel = rateLevel;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public void setStatusText(String statusText) {
        this.statusText = statusText;
    }

    public void setTraineeId(Long traineeId) {
        this.traineeId = traineeId;
    }

    public void setTraineeName(String traineeName) {
        this.traineeName = traineeName;
    }

    public void setTraineePhoto(String traineePhoto) {
        this.traineePhoto = traineePhoto;
    }

    public void setTrainerId(Long trainerId) {
        this.trainerId = trainerId;
    }

    public void setTrainerName(String trainerName) {
        this.trainerName = trainerName;
    }
}
