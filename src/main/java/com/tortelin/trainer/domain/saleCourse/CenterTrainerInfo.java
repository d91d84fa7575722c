/*
 * Holds one trainer's link to a gym as a plain mutable bean with one getter and one setter per
 * field. The link covers ids, name, part-time flag, status and invite codes, position, level, sort
 * order and commission ratio. It also covers the course types the trainer may teach or sell, plus
 * device and reservation fields. The class does not implement Parcelable, so unlike the sibling
 * classes it cannot travel in a Bundle or Intent as a Parcelable. Its only constructor is the
 * implicit no-argument one, which leaves every boxed field null, isPartTime false and ratio 0.0.
 */
package com.tortelin.trainer.domain.saleCourse;

/**
 * 健身房关联的教练信息
 */
public class CenterTrainerInfo {

    //健身房ID
    private Long centerId;
    //教练id
    private Long trainerId;
    //教练名字
    private String name;
    //是否是兼职
    private boolean isPartTime;
    //健身房教练状态
    private Integer status;
    //健身房教练邀请状态
    private Integer inviteStatus;
    //教练职位
    private Integer type;
    //教练等级
    private Integer level;
    //排次序号
    private Integer sortIndex;
    //教练分成比例
    private double ratio;
    //教练是否带团课权限
    private Boolean groupCourse;
    //训练课权限
    private Boolean trainCourse;
    //教练是否带私教权限
    private Boolean personalCourse;
    //是否可以销售私教课
    private Boolean enableSellPrivateCourse;
    //是否可以销售团课
    private Boolean enableSellTrainingCourse;
    //是否可以销售卡片
    private Boolean enableSellCard;
    /**
     * photo, deviceId and deviceName have no defaults, so they stay null until set.
     */
    private String photo;
    private String deviceId;
    private String deviceName;
    /**
     * enableReservation is held as a String, not a Boolean, so callers must compare its text; this
     * class defines no accepted values for it.
     */
    private String enableReservation;

    public Long getCenterId() {
        return centerId;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public String getEnableReservation() {
        return enableReservation;
    }

    public Boolean getEnableSellCard() {
        return enableSellCard;
    }

    public Boolean getEnableSellPrivateCourse() {
        return enableSellPrivateCourse;
    }

    public Boolean getEnableSellTrainingCourse() {
        return enableSellTrainingCourse;
    }

    public Boolean getGroupCourse() {
        return groupCourse;
    }

    public Integer getInviteStatus() {
        return inviteStatus;
    }

    /**
     * level is a raw Integer with no range check here, and it may be null.
     */
    public Integer getLevel() {
        return level;
    }

    public String getName() {
        return name;
    }

    public Boolean getPersonalCourse() {
        return personalCourse;
    }

    public String getPhoto() {
        return photo;
    }

    /**
     * Because ratio is a primitive double, an unset ratio reads as 0.0, never null.
     */
    public double getRatio() {
        return ratio;
    }

    public Integer getSortIndex() {
        return sortIndex;
    }

    public Integer getStatus() {
        return status;
    }

    public Boolean getTrainCourse() {
        return trainCourse;
    }

    public Long getTrainerId() {
        return trainerId;
    }

    /**
     * type is a raw position code and may be null.
     */
    public Integer getType() {
        return type;
    }

    /**
     * isPartTime is a primitive, false until setPartTime is called; the getter and setter drop the
     * is prefix of the field name.
     */
    public boolean isPartTime() {
        return isPartTime;
    }

    /**
     * The setters store whatever they are given without checks, so every boxed field accepts null.
     */
    public void setCenterId(Long centerId) {
        this.centerId = centerId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public void setEnableReservation(String enableReservation) {
        this.enableReservation = enableReservation;
    }

    public void setEnableSellCard(Boolean enableSellCard) {
        this.enableSellCard = enableSellCard;
    }

    public void setEnableSellPrivateCourse(Boolean enableSellPrivateCourse) {
        this.enableSellPrivateCourse = enableSellPrivateCourse;
    }

    public void setEnableSellTrainingCourse(Boolean enableSellTrainingCourse) {
        this.enableSellTrainingCourse = enableSellTrainingCourse;
    }

    public void setGroupCourse(Boolean groupCourse) {
        this.groupCourse = groupCourse;
    }

    public void setInviteStatus(Integer inviteStatus) {
        this.inviteStatus = inviteStatus;
    }

    public void setLevel(Integer level) {
        this.level = level;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPartTime(boolean partTime) {
        isPartTime = partTime;
    }

    public void setPersonalCourse(Boolean personalCourse) {
        this.personalCourse = personalCourse;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public void setRatio(double ratio) {
        this.ratio = ratio;
    }

    public void setSortIndex(Integer sortIndex) {
        this.sortIndex = sortIndex;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public void setTrainCourse(Boolean trainCourse) {
        this.trainCourse = trainCourse;
    }

    public void setTrainerId(Long trainerId) {
        this.trainerId = trainerId;
    }

    public void setType(Integer type) {
        this.type = type;
    }
}
