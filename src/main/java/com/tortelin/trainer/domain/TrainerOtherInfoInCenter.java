/*
 * Carries a trainer's data for one center, such as status, join and invite timestamps, a part-time
 * flag and which course kinds are enabled, and implements Parcelable. writeToParcel writes the
 * fields in a fixed order, and the Parcel constructor, reached through CREATOR, reads them back in
 * that same order. The name getters and getTrainCourse hide null values; the other getters return
 * what is stored, null included.
 */
package com.tortelin.trainer.domain;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

public class TrainerOtherInfoInCenter implements Parcelable {
    private Long centerId;
    private Boolean isPartTime;
    private Integer status;
    private String statusStr;
    private Long joinTime;
    private Long inviteTime;
    private String centerName;
    private String trainerName;
    private Boolean groupCourse;
    private Boolean personalCourse;
    private Boolean trainCourse;

    public Long getCenterId() {
        return centerId;
    }

    public String getCenterName() {
        // Null or empty names read as an empty string.
        return TextUtils.isEmpty(this.centerName)?"":this.centerName;
    }

    public Boolean getGroupCourse() {
        return groupCourse;
    }

    public Long getInviteTime() {
        return inviteTime;
    }

    public Long getJoinTime() {
        return joinTime;
    }

    /**
     * Bean-style accessor pair for the isPartTime field; the Boolean may be null.
     */
    public Boolean getPartTime() {
        return isPartTime;
    }

    public Boolean getPersonalCourse() {
        return personalCourse;
    }

    public Integer getStatus() {
        return status;
    }

    public String getStatusStr() {
        return statusStr;
    }

    public Boolean getTrainCourse() {
        // Only trainCourse defaults to false when null; getGroupCourse and getPersonalCourse
        // return null unchanged.
        return this.trainCourse==null?false:trainCourse;
    }

    public String getTrainerName() {
        return TextUtils.isEmpty(this.trainerName)?"":this.trainerName;
    }

    public void setCenterId(Long centerId) {
        this.centerId = centerId;
    }

    public void setCenterName(String centerName) {
        this.centerName = centerName;
    }

    public void setGroupCourse(Boolean groupCourse) {
        this.groupCourse = groupCourse;
    }

    public void setInviteTime(Long inviteTime) {
        this.inviteTime = inviteTime;
    }

    public void setJoinTime(Long joinTime) {
        this.joinTime = joinTime;
    }

    public void setPartTime(Boolean partTime) {
        isPartTime = partTime;
    }

    public void setPersonalCourse(Boolean personalCourse) {
        this.personalCourse = personalCourse;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public void setStatusStr(String statusStr) {
        this.statusStr = statusStr;
    }

    public void setTrainCourse(Boolean trainCourse) {
        this.trainCourse = trainCourse;
    }

    public void setTrainerName(String trainerName) {
        this.trainerName = trainerName;
    }

    public TrainerOtherInfoInCenter() {
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Boxed fields go through writeValue because it records a type tag and accepts null, so
        // the reader restores null instead of zero or false.
        dest.writeValue(this.centerId);
        dest.writeValue(this.isPartTime);
        dest.writeValue(this.status);
        dest.writeString(this.statusStr);
        dest.writeValue(this.joinTime);
        dest.writeValue(this.inviteTime);
        dest.writeString(this.centerName);
        dest.writeString(this.trainerName);
        dest.writeValue(this.groupCourse);
        dest.writeValue(this.personalCourse);
        dest.writeValue(this.trainCourse);
    }

    /**
     * Must read in exactly the order writeToParcel writes; a new field has to be added at the same
     * position in both, or every later value lands in the wrong field.
     */
    protected TrainerOtherInfoInCenter(Parcel in) {
        this.centerId = (Long) in.readValue(Long.class.getClassLoader());
        this.isPartTime = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.status = (Integer) in.readValue(Integer.class.getClassLoader());
        this.statusStr = in.readString();
        this.joinTime = (Long) in.readValue(Long.class.getClassLoader());
        this.inviteTime = (Long) in.readValue(Long.class.getClassLoader());
        this.centerName = in.readString();
        this.trainerName = in.readString();
        this.groupCourse = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.personalCourse = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.trainCourse = (Boolean) in.readValue(Boolean.class.getClassLoader());
    }

    /**
     * Parcel looks up this public static CREATOR to rebuild single instances and arrays of this
     * class.
     */
    public static final Creator<TrainerOtherInfoInCenter> CREATOR = new Creator<TrainerOtherInfoInCenter>() {
        @Override
        public TrainerOtherInfoInCenter createFromParcel(Parcel source) {
            return new TrainerOtherInfoInCenter(source);
        }

        @Override
        public TrainerOtherInfoInCenter[] newArray(int size) {
            return new TrainerOtherInfoInCenter[size];
        }
    };
}
