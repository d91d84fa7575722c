/*
 * Holds a course package's name, pictures, price, total lessons, validity days, status, training
 * flag and owning course group as a mutable bean read and written through plain getters and
 * setters. Three getters substitute defaults so callers do not have to check for null.
 */
package com.tortelin.trainer.domain.privateGroupCourse;

import com.tortelin.trainer.enums.CourseStatus;

public class PrivateGroupCourse {

    /**
     * 课程包ID
     */
    private Long id;
    /**
     * 课程名称
     */
    private String name;
    /**
     * 课程图片
     */
    private String pictures;
    /**
     * 购卡价格
     */
    private Double price;
    /**
     * 服务总课时
     */
    private Integer duration;
    /**
     * 多次购卡 服务课时是否固定
     */
    private Integer fixedNum;
    /**
     * 有效天数
     */
    private Integer cardEffectiveDays;
    /**
     * 课程状态
     */
    private Integer status;
    /**
     * 所属套课ID
     */
    private Long courseGroupId;
    /**
     * 所属套课名称
     */
    private String courseGroupName;
    /**
     * 是否支持集训购课
     */
    private Boolean training;

    public Integer getCardEffectiveDays() {
        return cardEffectiveDays;
    }

    public Long getCourseGroupId() {
        // A null group ID is returned as 0L; the unboxing branch runs only for a non-null field.
        return courseGroupId==null?0:courseGroupId;
    }

    public String getCourseGroupName() {
        return courseGroupName;
    }

    public Integer getDuration() {
        return duration;
    }

    public Integer getFixedNum() {
        return fixedNum;
    }

    public Long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPictures() {
        return pictures;
    }

    public Double getPrice() {
        return price;
    }

    public Integer getStatus() {
        // A null status reads as CourseStatus.Normal's value, so a course with no status looks
        // normal.
        if (status == null) {
            return CourseStatus.Normal.value();
        }
        return status;
    }

    public Boolean getTraining() {
        // A null training flag is reported as false, so the Boolean result is never null and can
        // be unboxed safely in a condition.
        if (training == null) {
            return false;
        }
        return training;
    }

    public void setCardEffectiveDays(Integer cardEffectiveDays) {
        this.cardEffectiveDays = cardEffectiveDays;
    }

    public void setCourseGroupId(Long courseGroupId) {
        this.courseGroupId = courseGroupId;
    }

    public void setCourseGroupName(String courseGroupName) {
        this.courseGroupName = courseGroupName;
    }

    public void setDuration(Integer duration) {
        this.duration = duration;
    }

    public void setFixedNum(Integer fixedNum) {
        this.fixedNum = fixedNum;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPictures(String pictures) {
        this.pictures = pictures;
    }

    public void setPrice(Double price) {
        this.price = price;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public void setTraining(Boolean training) {
        this.training = training;
    }
}
