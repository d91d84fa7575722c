/*
 * Describes one private-coaching course a trainee holds and serves as a parent row for the
 * expandable RecyclerView library. getChildList exposes the purchase records in buyLogs as that
 * row's children. Most getters replace a null field with a fixed default, so callers can unbox
 * their results directly. Some, such as getFreelyGivenByTrainer, getAvailableCount and
 * getBuyCount, return the raw field and may yield null.
 */
package com.tortelin.trainer.domain;

import com.bignerdranch.expandablerecyclerview.model.Parent;
import com.tortelin.trainer.enums.CardType;

import java.util.ArrayList;
import java.util.List;

/**
 * The Parent interface requires getChildList for the child rows and isInitiallyExpanded for the
 * starting state.
 */
@SuppressWarnings("all")
public class PrivateCourseInfo  implements Parent<PrivateCourseDeposit> {

    private Long courseId;

    private Long courseGroupId;

    private String courseName;

    /**
     * Stored as an Integer here, while PrivateCourseDepositLight stores the sale type as a String.
     */
    private Integer courseSaleType; //售卖方式


    /**合同类别 见CardType，为空时按次卡处理*/
    private Integer cardType;

    /**购买次数*/
    private Integer buyCount;

    /**有效期*/
    private Integer duration;

    /**有效天数*/
    private Integer fixedNum;

    /**是否开通上课*/
    private Boolean isActive;

    /**可上次数*/
    private Integer availableCount;

    /**是否是体验课，如果是为true*/
    private Boolean isTrainingCourse;

    /**赠送的次数*/
    private Integer freeCount;

    /**赠送剩余的次数*/
    private Integer freeRemains;

    /**课程描述*/
    private String desc;

    /**课程照片*/
    private String pictures;


    /**私教的上课方式，为空时按1处理*/
    private Integer privateCourseTeachType;

    /**教练是否可以赠课*/
    private Boolean isFreelyGivenByTrainer;

    /**私教购买购课记录*/
    private List<PrivateCourseDeposit> buyLogs;

    /**
     * Starts true, but isInitiallyExpanded does not read it. It only matters where code calls
     * getExpand or setExpand.
     */
    private Boolean expand = true;



    /**共享学员信息*/
    private Long   shareTraineeId;
    /**
     * Like shareTraineeId, these fields have no defaults and may be null.
     */
    private String shareTraineeName;
    private String shareTraineePhone;
    private String shareTraineePhoto;

    public Boolean getActive() {
        // Null counts as not active.
        return isActive != null && isActive;
    }

    public Integer getAvailableCount() {
        return availableCount;
    }

    public Integer getBuyCount() {
        return buyCount;
    }

    public List<PrivateCourseDeposit> getBuyLogs() {
        return buyLogs;
    }

    public Integer getCardType() {
        return cardType == null ? CardType.TimesCard.value() : cardType;
    }

    @Override
    public List<PrivateCourseDeposit> getChildList() {
        // A null buyLogs yields a fresh empty list that is not stored, so anything added to it is
        // lost. Use setBuyLogs to attach children.
        return buyLogs == null ? new ArrayList<PrivateCourseDeposit>() : buyLogs;
    }

    public Long getCourseGroupId() {
        // A missing group id is reported as 0.
        return courseGroupId == null ? 0L : courseGroupId;
    }

    public Long getCourseId() {
        return courseId;
    }

    public String getCourseName() {
        return courseName;
    }

    public Integer getCourseSaleType() {
        return courseSaleType;
    }

    public String getDesc() {
        return desc;
    }

    public Integer getDuration() {
        return duration;
    }

    public Boolean getExpand() {
        return expand;
    }

    public Integer getFixedNum() {
        // A missing value counts as 1.
        return fixedNum == null ? 1 : fixedNum;
    }

    public Integer getFreeCount() {
        // A missing gift count is reported as 0, and freeRemains below follows the same rule.
        return freeCount == null ? 0 : freeCount;
    }

    public Integer getFreeRemains() {
        return freeRemains == null ? 0 : freeRemains;
    }

    public Boolean getFreelyGivenByTrainer() {
        // Returns the field as it is, so it may be null, and unboxing it directly can throw
        // NullPointerException.
        return isFreelyGivenByTrainer;
    }

    public String getPictures() {
        return pictures;
    }

    public Integer getPrivateCourseTeachType() {
        return privateCourseTeachType == null ? 1 : privateCourseTeachType;
    }

    public Long getShareTraineeId() {
        return shareTraineeId;
    }

    public String getShareTraineeName() {
        return shareTraineeName;
    }

    public String getShareTraineePhone() {
        return shareTraineePhone;
    }

    public String getShareTraineePhoto() {
        return shareTraineePhoto;
    }

    public Boolean getTrainingCourse() {
        // Null is reported as false.
        return isTrainingCourse == null ? false : isTrainingCourse;
    }

    @Override
    public boolean isInitiallyExpanded() {
        // Every course row starts expanded, whatever the expand field holds.
        return true;
    }

    public void setActive(Boolean active) {
        isActive = active;
    }

    public void setAvailableCount(Integer availableCount) {
        this.availableCount = availableCount;
    }

    public void setBuyCount(Integer buyCount) {
        this.buyCount = buyCount;
    }

    public void setBuyLogs(List<PrivateCourseDeposit> buyLogs) {
        this.buyLogs = buyLogs;
    }

    public void setCardType(Integer cardType) {
        this.cardType = cardType;
    }

    public void setCourseGroupId(Long courseGroupId) {
        this.courseGroupId = courseGroupId;
    }

    public void setCourseId(Long courseId) {
        this.courseId = courseId;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public void setCourseSaleType(Integer courseSaleType) {
        this.courseSaleType = courseSaleType;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setDuration(Integer duration) {
        this.duration = duration;
    }

    public void setExpand(Boolean expand) {
        this.expand = expand;
    }

    public void setFixedNum(Integer fixedNum) {
        this.fixedNum = fixedNum;
    }

    public void setFreeCount(Integer freeCount) {
        this.freeCount = freeCount;
    }

    public void setFreeRemains(Integer freeRemains) {
        this.freeRemains = freeRemains;
    }

    public void setFreelyGivenByTrainer(Boolean freelyGivenByTrainer) {
        isFreelyGivenByTrainer = freelyGivenByTrainer;
    }

    public void setPictures(String pictures) {
        this.pictures = pictures;
    }

    public void setPrivateCourseTeachType(Integer privateCourseTeachType) {
        this.privateCourseTeachType = privateCourseTeachType;
    }

    public void setShareTraineeId(Long shareTraineeId) {
        this.shareTraineeId = shareTraineeId;
    }

    public void setShareTraineeName(String shareTraineeName) {
        this.shareTraineeName = shareTraineeName;
    }

    public void setShareTraineePhone(String shareTraineePhone) {
        this.shareTraineePhone = shareTraineePhone;
    }

    public void setShareTraineePhoto(String shareTraineePhoto) {
        this.shareTraineePhoto = shareTraineePhoto;
    }

    public void setTrainingCourse(Boolean trainingCourse) {
        isTrainingCourse = trainingCourse;
    }
}
