/*
 * Plain holder for one course deposit row. It links a contract, a course and a trainee, and adds
 * counts, an end date and two description texts. It has no Parcel support. getLastCourseTime is
 * the only getter that changes what it returns.
 */
package com.tortelin.trainer.domain;

import android.text.TextUtils;

public class CourseDepositLight {
    private Long contractId;
    private Long courseId;
    private String courseName;
    private Integer cardType;
    private Long traineeId;
    /**
     * desc1 and desc2 are package-private, unlike the other fields, so code in the same package
     * can read and write them directly.
     */
    String desc1;
    String desc2;
    private Integer buyCount;
    /**
     * The boxed count getters return null when the count was never set, so callers should check
     * before unboxing.
     */
    private Integer remainCount;
    private Long endDate;
    private String lastCourseTime;

    public Integer getBuyCount() {
        return buyCount;
    }

    public Integer getCardType() {
        return cardType;
    }

    public Long getContractId() {
        return contractId;
    }

    public Long getCourseId() {
        return courseId;
    }

    public String getCourseName() {
        return courseName;
    }

    public String getDesc1() {
        return desc1;
    }

    public String getDesc2() {
        return desc2;
    }

    public Long getEndDate() {
        return endDate;
    }

    public String getLastCourseTime() {
        // TextUtils.isEmpty treats null and "" alike, so both are shown as "--". The stored field
        // is not changed: after setLastCourseTime(""), this getter returns "--".
        return TextUtils.isEmpty(lastCourseTime)?"--":lastCourseTime;
    }

    public Integer getRemainCount() {
        return remainCount;
    }

    public Long getTraineeId() {
        return traineeId;
    }

    public void setBuyCount(Integer buyCount) {
        this.buyCount = buyCount;
    }

    public void setCardType(Integer cardType) {
        this.cardType = cardType;
    }

    public void setContractId(Long contractId) {
        this.contractId = contractId;
    }

    public void setCourseId(Long courseId) {
        this.courseId = courseId;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public void setDesc1(String desc1) {
        this.desc1 = desc1;
    }

    public void setDesc2(String desc2) {
        this.desc2 = desc2;
    }

    public void setEndDate(Long endDate) {
        this.endDate = endDate;
    }

    public void setLastCourseTime(String lastCourseTime) {
        this.lastCourseTime = lastCourseTime;
    }

    public void setRemainCount(Integer remainCount) {
        this.remainCount = remainCount;
    }

    public void setTraineeId(Long traineeId) {
        this.traineeId = traineeId;
    }
}
