/*
 * Account holds an account's identity, contact and course-ownership fields and is passed between
 * Android components as a Parcelable. Several getters swap in display defaults for blank or null
 * fields, so what callers read through getters can differ from what the fields and the parcel
 * hold. Serialization is positional: writeToParcel, the protected constructor and readFromParcel
 * must all handle the fourteen fields in one identical order. The CREATOR builds new instances
 * through the constructor.
 */
package com.tortelin.trainer.domain;

import android.os.Parcel;
import android.os.Parcelable;

import com.tortelin.trainer.enums.SexEnum;
import com.tortelin.trainer.frame.utils.StringUtils;

public class Account implements Parcelable {
    private Long id;
    private Long birthday;
    private String name;//姓名
    private String sexStr;//性别汉字
    private Integer sex;//性别
    private String displayName;//显示名称
    private String photo;//头像url
    private String wechatName;//微信昵称
    private String phone;//手机号码
    private String wechatId;//微信ID
    private Integer accountType;//账号类型
    private Boolean personalCourse;//是否拥有私教课
    private Boolean trainCourse;//是否拥有训练课
    private Integer subscribe;//是否关注公众号

    public Integer getAccountType() {
        return accountType;
    }

    public Long getBirthday() {
        return birthday;
    }

    public String getDisplayName() {
        return displayName;
    }

    public Long getId() {
        return id;
    }

    public String getName() {
        // Falls back to the WeChat nickname when StringUtils.isEmpty reports the name empty. That
        // getter has its own fallback to "", so an account with neither value set shows an empty
        // string.
        return StringUtils.isEmpty(name) ? getWechatName() : name;
    }

    public Boolean getPersonalCourse() {
        // Treats an unset flag as false, so unboxing a null cannot throw.
        return personalCourse != null && personalCourse;
    }

    public String getPhone() {
        // "--" is a display placeholder used when no phone number is stored.
        return StringUtils.isEmpty(phone) ? "--" : phone;
    }

    public String getPhoto() {
        return photo;
    }

    public Integer getSex() {
        // A missing sex defaults to the index of SexEnum.Man. getSexStr applies its own literal
        // default separately, so the two are not derived from each other and setting one does not
        // change the other.
        return sex == null ? SexEnum.Man.getIndex() : sex;
    }

    public String getSexStr() {
        return StringUtils.isEmpty(sexStr) ? "男" : sexStr;
    }

    public Integer getSubscribe() {
        return subscribe;
    }

    public Boolean getTrainCourse() {
        return trainCourse != null && trainCourse;
    }

    public String getWechatId() {
        return wechatId;
    }

    public String getWechatName() {
        return StringUtils.isEmpty(wechatName) ? "" : wechatName;
    }

    public void setAccountType(Integer accountType) {
        this.accountType = accountType;
    }

    public void setBirthday(Long birthday) {
        this.birthday = birthday;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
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

    public void setSex(Integer sex) {
        this.sex = sex;
    }

    public void setSexStr(String sexStr) {
        this.sexStr = sexStr;
    }

    public void setSubscribe(Integer subscribe) {
        this.subscribe = subscribe;
    }

    public void setTrainCourse(Boolean trainCourse) {
        this.trainCourse = trainCourse;
    }

    public void setWechatId(String wechatId) {
        this.wechatId = wechatId;
    }

    public void setWechatName(String wechatName) {
        this.wechatName = wechatName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them, so it can refill an existing
     * instance from a parcel. It repeats the protected constructor's reads. Any field that is
     * added or moved must change all three places together, or every later field is read from the
     * wrong position.
     */
    public void readFromParcel(Parcel in) {
        this.id = (Long) in.readValue(Long.class.getClassLoader());
        this.name = in.readString();
        this.wechatName = in.readString();
        this.displayName = in.readString();
        this.wechatId = in.readString();
        this.birthday = (Long) in.readValue(Long.class.getClassLoader());
        this.sex = (Integer) in.readValue(Integer.class.getClassLoader());
        this.sexStr = in.readString();
        this.accountType = (Integer) in.readValue(Integer.class.getClassLoader());
        this.phone = in.readString();
        this.photo = in.readString();
        this.subscribe = (Integer) in.readValue(Integer.class.getClassLoader());
        this.personalCourse = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.trainCourse = (Boolean) in.readValue(Boolean.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Boxed fields use writeValue so a null is kept and read back as null, and strings use
        // writeString. Fields are written as stored, not through the defaulting getters.
        dest.writeValue(this.id);
        dest.writeString(this.name);
        dest.writeString(this.wechatName);
        dest.writeString(this.displayName);
        dest.writeString(this.wechatId);
        dest.writeValue(this.birthday);
        dest.writeValue(this.sex);
        dest.writeString(this.sexStr);
        dest.writeValue(this.accountType);
        dest.writeString(this.phone);
        dest.writeString(this.photo);
        dest.writeValue(this.subscribe);
        dest.writeValue(this.personalCourse);
        dest.writeValue(this.trainCourse);
    }

    public Account() {
    }

    /**
     * Mirrors writeToParcel field for field. The casts depend on that order: a shifted read would
     * return a value of another type and fail the cast.
     */
    protected Account(Parcel in) {
        this.id = (Long) in.readValue(Long.class.getClassLoader());
        this.name = in.readString();
        this.wechatName = in.readString();
        this.displayName = in.readString();
        this.wechatId = in.readString();
        this.birthday = (Long) in.readValue(Long.class.getClassLoader());
        this.sex = (Integer) in.readValue(Integer.class.getClassLoader());
        this.sexStr = in.readString();
        this.accountType = (Integer) in.readValue(Integer.class.getClassLoader());
        this.phone = in.readString();
        this.photo = in.readString();
        this.subscribe = (Integer) in.readValue(Integer.class.getClassLoader());
        this.personalCourse = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.trainCourse = (Boolean) in.readValue(Boolean.class.getClassLoader());
    }

    public static final Parcelable.Creator<Account> CREATOR = new Parcelable.Creator<Account>() {
        @Override
        public Account createFromParcel(Parcel source) {
            return new Account(source);
        }

        @Override
        public Account[] newArray(int size) {
            return new Account[size];
        }
    };
}
