/*
 * Holds a fitness center's profile along with its permission flags, and carries them through a
 * Parcel. Several Boolean flags get defaults from their field initializers, but the Parcel
 * constructor assigns every field, so a round trip restores exactly what was written, including
 * null. The Parcel order differs from the declaration order, and both sides must keep the write
 * order. getIntroduction replaces an empty introduction with fixed text.
 */
package com.tortelin.trainer.domain;

import android.os.Parcel;
import android.os.Parcelable;

import com.tortelin.trainer.frame.utils.StringUtils;

public class FitnessCenter implements Parcelable {
    private Long id;
    private String name;
    private String addr;
    private String photo;
    private String phone;
    /**
     * Defaults to false on a new instance. The Parcel constructor replaces it with whatever was
     * written.
     */
    private Boolean allowTraineeRequestProgram = false;
    private String introduction;
    private String pictures;
    private String description;
    /**
     * Starts as true, unlike the other preset flags, which start as false.
     */
    private Boolean allowTrainerCustomizedIntroduce = true;//教练简介是否允许自定义
    private String defaultTrainerIntroduce;//教练默认简介
    private Boolean allowConsultantAddMembershipCard = false;
    private Boolean hasSelfWx = false;
    private String wxHomeMenus;
    private Long registeredBy;
    /**
     * Has no initializer, so it stays null until it is set or read from a Parcel.
     */
    private Boolean enableCompleteExpiredCourse;
    private Boolean allowTrainerAddTraineeCourse = false;


    public String getAddr() {
        return addr;
    }

    public Boolean getAllowConsultantAddMembershipCard() {
        return allowConsultantAddMembershipCard;
    }

    public Boolean getAllowTraineeRequestProgram() {
        return allowTraineeRequestProgram;
    }

    public Boolean getAllowTrainerAddTraineeCourse() {
        return allowTrainerAddTraineeCourse;
    }

    public Boolean getAllowTrainerCustomizedIntroduce() {
        return allowTrainerCustomizedIntroduce;
    }

    public String getDefaultTrainerIntroduce() {
        return defaultTrainerIntroduce;
    }

    public String getDescription() {
        return description;
    }

    public Boolean getEnableCompleteExpiredCourse() {
        // Can return null because the field has no default, so callers should check before
        // unboxing.
        return enableCompleteExpiredCourse;
    }

    public Boolean getHasSelfWx() {
        return hasSelfWx;
    }

    public Long getId() {
        return id;
    }

    public String getIntroduction() {
        // When StringUtils.isEmpty reports the introduction empty, returns fixed text saying no
        // team introduction is set yet. The field is left unchanged, so writeToParcel still sends
        // the raw value.
        return StringUtils.isEmpty(introduction)?"还没有设置团队简介":introduction;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public String getPhoto() {
        return photo;
    }

    public String getPictures() {
        return pictures;
    }

    public Long getRegisteredBy() {
        return registeredBy;
    }

    public String getWxHomeMenus() {
        return wxHomeMenus;
    }

    public void setAddr(String addr) {
        this.addr = addr;
    }

    public void setAllowConsultantAddMembershipCard(Boolean allowConsultantAddMembershipCard) {
        this.allowConsultantAddMembershipCard = allowConsultantAddMembershipCard;
    }

    public void setAllowTraineeRequestProgram(Boolean allowTraineeRequestProgram) {
        this.allowTraineeRequestProgram = allowTraineeRequestProgram;
    }

    public void setAllowTrainerAddTraineeCourse(Boolean allowTrainerAddTraineeCourse) {
        this.allowTrainerAddTraineeCourse = allowTrainerAddTraineeCourse;
    }

    public void setAllowTrainerCustomizedIntroduce(Boolean allowTrainerCustomizedIntroduce) {
        this.allowTrainerCustomizedIntroduce = allowTrainerCustomizedIntroduce;
    }

    public void setDefaultTrainerIntroduce(String defaultTrainerIntroduce) {
        this.defaultTrainerIntroduce = defaultTrainerIntroduce;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setEnableCompleteExpiredCourse(Boolean enableCompleteExpiredCourse) {
        this.enableCompleteExpiredCourse = enableCompleteExpiredCourse;
    }

    public void setHasSelfWx(Boolean hasSelfWx) {
        this.hasSelfWx = hasSelfWx;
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

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public void setPictures(String pictures) {
        this.pictures = pictures;
    }

    public void setRegisteredBy(Long registeredBy) {
        this.registeredBy = registeredBy;
    }

    public void setWxHomeMenus(String wxHomeMenus) {
        this.wxHomeMenus = wxHomeMenus;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is fixed, and allowTrainerAddTraineeCourse sits sixth, right after
        // phone, even though it is declared last. The Parcel constructor reads in this same order.
        dest.writeValue(this.id);
        dest.writeString(this.name);
        dest.writeString(this.addr);
        dest.writeString(this.photo);
        dest.writeString(this.phone);
        dest.writeValue(this.allowTrainerAddTraineeCourse);
        dest.writeString(this.introduction);
        dest.writeString(this.pictures);
        dest.writeString(this.description);
        // The flags use writeValue, so a null Boolean survives the trip instead of becoming false.
        dest.writeValue(this.allowTrainerCustomizedIntroduce);
        dest.writeString(this.defaultTrainerIntroduce);
        dest.writeValue(this.allowConsultantAddMembershipCard);
        dest.writeValue(this.allowTraineeRequestProgram);
        dest.writeValue(this.hasSelfWx);
        dest.writeString(this.wxHomeMenus);
        dest.writeValue(this.registeredBy);
        dest.writeValue(this.enableCompleteExpiredCourse);
    }

    /**
     * Keeps the defaults from the field initializers.
     */
    public FitnessCenter() {
    }

    /**
     * Every field is assigned from the Parcel, in write order. This overrides the initializer
     * defaults, so a null written stays null.
     */
    protected FitnessCenter(Parcel in) {
        this.id = (Long) in.readValue(Long.class.getClassLoader());
        this.name = in.readString();
        this.addr = in.readString();
        this.photo = in.readString();
        this.phone = in.readString();
        // Must stay at the sixth position to match writeToParcel, not at the position where the
        // field is declared.
        this.allowTrainerAddTraineeCourse = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.introduction = in.readString();
        this.pictures = in.readString();
        this.description = in.readString();
        this.allowTrainerCustomizedIntroduce = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.defaultTrainerIntroduce = in.readString();
        this.allowConsultantAddMembershipCard = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.allowTraineeRequestProgram = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.hasSelfWx = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.wxHomeMenus = in.readString();
        this.registeredBy = (Long) in.readValue(Long.class.getClassLoader());
        this.enableCompleteExpiredCourse = (Boolean) in.readValue(Boolean.class.getClassLoader());
    }

    /**
     * Parcelable looks up this field to rebuild centers. newArray only allocates an array of
     * nulls.
     */
    public static final Parcelable.Creator<FitnessCenter> CREATOR = new Parcelable.Creator<FitnessCenter>() {
        @Override
        public FitnessCenter createFromParcel(Parcel source) {
            return new FitnessCenter(source);
        }

        @Override
        public FitnessCenter[] newArray(int size) {
            return new FitnessCenter[size];
        }
    };
}
