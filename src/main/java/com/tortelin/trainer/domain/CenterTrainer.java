/*
 * Holds one trainer's record within a center and carries it between Android components through a
 * Parcel. writeToParcel, the Parcel constructor and readFromParcel all use one fixed field order.
 * A reader that skips or reorders a field shifts every value after it. Some getters turn a missing
 * value into a default, so callers get 0 or false instead of null.
 */
package com.tortelin.trainer.domain;

import android.os.Parcel;
import android.os.Parcelable;

public class CenterTrainer implements Parcelable {
    private Long id;
    private String name,phone,photo;
    private Long centerId;
    private String addTime,joinTime;
    private Integer inviteStatus;
    private String inviteStatusStr;
    private boolean isPartTime;

    private String description;
    private Boolean personalCourse;
    private Boolean trainCourse;

    public String getAddTime() {
        return addTime;
    }

    public Long getCenterId() {
        return centerId;
    }

    public String getDescription() {
        return description;
    }

    public Long getId() {
        return id;
    }

    public Integer getInviteStatus() {
        // A null inviteStatus is returned as 0, so callers can unbox without a null check. As a
        // result, an explicit 0 and an absent value look the same to callers.
        return inviteStatus==null?0:inviteStatus;
    }

    public String getInviteStatusStr() {
        return inviteStatusStr;
    }

    public String getJoinTime() {
        return joinTime;
    }

    public String getName() {
        return name;
    }

    public Boolean getPersonalCourse() {
        // Returns true only when the flag is present and true; null and false both give false.
        return personalCourse!=null&&personalCourse;
    }

    public String getPhone() {
        return phone;
    }

    public String getPhoto() {
        return photo;
    }

    public Boolean getTrainCourse() {
        // Same null-to-false rule as getPersonalCourse.
        return trainCourse!=null&&trainCourse;
    }

    public boolean isPartTime() {
        return isPartTime;
    }

    public CenterTrainer() {
    }


    public void setAddTime(String addTime) {
        this.addTime = addTime;
    }

    public void setCenterId(Long centerId) {
        this.centerId = centerId;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setInviteStatus(Integer inviteStatus) {
        this.inviteStatus = inviteStatus;
    }

    public void setInviteStatusStr(String inviteStatusStr) {
        this.inviteStatusStr = inviteStatusStr;
    }

    public void setJoinTime(String joinTime) {
        this.joinTime = joinTime;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * The setter is named setPartTime, but it writes the isPartTime field.
     */
    public void setPartTime(boolean partTime) {
        isPartTime = partTime;
    }

    public void setPersonalCourse(Boolean personalCourse) {
        this.personalCourse = personalCourse;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public void setTrainCourse(Boolean trainCourse) {
        this.trainCourse = trainCourse;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order of these writes must match both readers exactly. writeValue is used for the
        // boxed Long, Integer and Boolean fields so that a null survives the round trip.
        dest.writeValue(this.id);
        dest.writeString(this.name);
        dest.writeString(this.phone);
        dest.writeString(this.photo);
        dest.writeValue(this.centerId);
        dest.writeString(this.addTime);
        dest.writeString(this.joinTime);
        dest.writeValue(this.inviteStatus);
        dest.writeString(this.inviteStatusStr);
        // The primitive flag is stored as one byte, 1 or 0. The readers treat any nonzero byte as
        // true.
        dest.writeByte(this.isPartTime ? (byte) 1 : (byte) 0);
        dest.writeString(this.description);
        dest.writeValue(this.personalCourse);
        dest.writeValue(this.trainCourse);
    }

    /**
     * Refills an existing instance in the same order as the Parcel constructor and overwrites
     * every field, including ones set before the call.
     */
    public void readFromParcel(Parcel source) {
        this.id = (Long) source.readValue(Long.class.getClassLoader());
        this.name = source.readString();
        this.phone = source.readString();
        this.photo = source.readString();
        this.centerId = (Long) source.readValue(Long.class.getClassLoader());
        this.addTime = source.readString();
        this.joinTime = source.readString();
        this.inviteStatus = (Integer) source.readValue(Integer.class.getClassLoader());
        this.inviteStatusStr = source.readString();
        this.isPartTime = source.readByte() != 0;
        this.description = source.readString();
        this.personalCourse = (Boolean) source.readValue(Boolean.class.getClassLoader());
        this.trainCourse = (Boolean) source.readValue(Boolean.class.getClassLoader());
    }

    /**
     * Used by CREATOR. Its reads mirror readFromParcel line for line.
     */
    protected CenterTrainer(Parcel in) {
        this.id = (Long) in.readValue(Long.class.getClassLoader());
        this.name = in.readString();
        this.phone = in.readString();
        this.photo = in.readString();
        this.centerId = (Long) in.readValue(Long.class.getClassLoader());
        this.addTime = in.readString();
        this.joinTime = in.readString();
        this.inviteStatus = (Integer) in.readValue(Integer.class.getClassLoader());
        this.inviteStatusStr = in.readString();
        this.isPartTime = in.readByte() != 0;
        this.description = in.readString();
        this.personalCourse = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.trainCourse = (Boolean) in.readValue(Boolean.class.getClassLoader());
    }

    /**
     * Parcelable looks up this static field to rebuild instances. newArray only allocates an array
     * of nulls.
     */
    public static final Parcelable.Creator<CenterTrainer> CREATOR = new Parcelable.Creator<CenterTrainer>() {
        @Override
        public CenterTrainer createFromParcel(Parcel source) {
            return new CenterTrainer(source);
        }

        @Override
        public CenterTrainer[] newArray(int size) {
            return new CenterTrainer[size];
        }
    };
}
