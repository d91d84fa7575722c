/*
 * Describes a course tied to a fitness center, with price, duration, card type, course type and a
 * picture list. Most getters return the stored value as is, but three substitute defaults:
 * availableCount falls back to 0, introduction to a fixed placeholder text, and pictures to a new
 * empty list that is then kept in the field. The setters store whatever they are given, including
 * null.
 */
package com.tortelin.trainer.domain.course;

import com.tortelin.trainer.frame.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class Course {

    private Integer availableCount;

    private Integer buyCount;

    //卡的类型
    private Integer cardType;

    //课程类型
    private Integer courseTypeId;

    //课程时长
    private Integer duration;

    private Long fitnessCenterId;

    private Integer fixedNum;

    //是否由教练自由赠送
    private Boolean isFreelyGivenByTrainer;

    private Long id;

    private String introduction;

    private String name;

    private List<String> pictures;

    private Double price;

    private String remarks;

    /**
     * Starts at 1 for each new instance; setStatus can still replace it with null.
     */
    private Integer status = 1;

    public Integer getAvailableCount() {
        // A null count reads as 0, but setAvailableCount(null) still stores null in the field
        // itself.
        return availableCount == null ? 0 : availableCount;
    }

    public Integer getBuyCount() {
        return buyCount;
    }

    public Integer getCardType() {
        return cardType;
    }

    public Integer getCourseTypeId() {
        return courseTypeId;
    }

    public Integer getDuration() {
        return duration;
    }

    public Long getFitnessCenterId() {
        return fitnessCenterId;
    }

    public Integer getFixedNum() {
        return fixedNum;
    }

    /**
     * Boolean wrapper with no default, so this returns null when unset; the accessor name drops
     * the is prefix of the field.
     */
    public Boolean getFreelyGivenByTrainer() {
        return isFreelyGivenByTrainer;
    }

    public Long getId() {
        return id;
    }

    public String getIntroduction() {
        // Returns the literal "简介" whenever StringUtils.isEmpty judges the stored text empty; the
        // field is left unchanged, so a later set still wins.
        return StringUtils.isEmpty(introduction) ? "简介" : introduction;
    }

    public String getName() {
        return name;
    }

    public List<String> getPictures() {
        // Creates and stores an empty list on first read, so later calls return the same list and
        // items a caller adds to it stay on the course. A list passed to setPictures is stored
        // directly, without copying.
        if (pictures == null) {
            pictures = new ArrayList<>();
        }
        return pictures;
    }

    public Double getPrice() {
        return price;
    }

    public String getRemarks() {
        return remarks;
    }

    public Integer getStatus() {
        return status;
    }

    public void setAvailableCount(Integer availableCount) {
        this.availableCount = availableCount;
    }

    public void setBuyCount(Integer buyCount) {
        this.buyCount = buyCount;
    }

    public void setCardType(Integer cardType) {
        this.cardType = cardType;
    }

    public void setCourseTypeId(Integer courseTypeId) {
        this.courseTypeId = courseTypeId;
    }

    public void setDuration(Integer duration) {
        this.duration = duration;
    }

    public void setFitnessCenterId(Long fitnessCenterId) {
        this.fitnessCenterId = fitnessCenterId;
    }

    public void setFixedNum(Integer fixedNum) {
        this.fixedNum = fixedNum;
    }

    public void setFreelyGivenByTrainer(Boolean freelyGivenByTrainer) {
        isFreelyGivenByTrainer = freelyGivenByTrainer;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPictures(List<String> pictures) {
        this.pictures = pictures;
    }

    public void setPrice(Double price) {
        this.price = price;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }
}
