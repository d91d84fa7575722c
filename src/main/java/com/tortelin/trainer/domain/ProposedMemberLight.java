/*
 * Holds one prospective member's profile and carries it between Android components as a
 * Parcelable. Most coded attributes come in pairs: an Integer code with a display string, or a
 * timestamp with a formatted time string. Nothing in this class keeps the two halves of a pair in
 * step. Several getters swap an empty value for the placeholder "--", and getPhone also reads
 * login state through UserInfoManager to decide whether to prefix a country code. writeToParcel
 * writes the fields in a fixed order, and readFromParcel and the Parcel constructor must read them
 * back in exactly that order.
 */
package com.tortelin.trainer.domain;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.tortelin.trainer.frame.utils.StringUtils;
import com.tortelin.trainer.manager.UserInfoManager;

/**
 * Instances are plain mutable holders, built either with the no-arg constructor and setters or
 * from a Parcel through CREATOR.
 */
public class ProposedMemberLight implements Parcelable {
    /**
     * Both ids are boxed Longs, so they can be null; writeValue and readValue keep that null
     * across a parcel round trip, which writeLong could not.
     */
    private Long id;
    private Long centerId;

    private String name;//姓名/昵称
    private String phone;//联系方式(手机号)
    private String photo;//头像地址
    /**
     * The raw code and its display text are stored separately, and getSexStr returns sexStr as is,
     * with no "--" substitution.
     */
    private Integer sex;
    private String sexStr;//性别
    private String birthday;//出生日期
    /**
     * Set independently of birthday; if only one of them is updated, the two can disagree.
     */
    private Long birthdayTs;//出生日期时间戳
    private String address;//详细住址
    private Integer incomeType;
    private String incomeTypeStr;//预期月收入
    private Integer expectCardType;
    private String expectCardTypeStr;//预期消费课程种类
    private Integer gymExp;
    private String gymExpStr;//健身经验
    private Integer source;
    private String sourceStr;//会员来源
    private String notes;//备注
    private Integer followupStatus;
    private String followupStatusStr;//跟进状态
    private Long initTimeTs;
    private String initTime;//创建时间
    private Long modifyTimeTs;
    private String modifyTime;//最后修改时间
    private String hobby;//爱好

    private Integer job;//职业
    private String jobStr;

    private String idType;//证件类型
    private String idPhoto;//证件照
    private String idNumber;//证件号码

    /**
     * A null or empty value is reported as "+86" by getCountryCode, and the field itself keeps the
     * null.
     */
    private String  countryCode;

    /**
     * Leaves every field null, so any getter without a placeholder returns null until a setter
     * runs.
     */
    public ProposedMemberLight(){}

    public String getAddress() {
        // When StringUtils.isEmpty reports the address empty, the getter returns "--" instead.
        // writeToParcel reads the field directly, so the placeholder is never written into a
        // parcel.
        return StringUtils.isEmpty(address)?"--":address;
    }

    public String getBirthday() {
        return StringUtils.isEmpty(birthday)?"--":birthday;
    }

    public Long getBirthdayTs() {
        return birthdayTs;
    }

    public Long getCenterId() {
        return centerId;
    }

    public String getCountryCode() {
        // Android's TextUtils.isEmpty is true for both null and "", so either one yields the
        // default "+86".
        return TextUtils.isEmpty(countryCode)?"+86":countryCode;
    }

    public Integer getExpectCardType() {
        return expectCardType;
    }

    public String getExpectCardTypeStr() {
        return expectCardTypeStr;
    }

    public Integer getFollowupStatus() {
        return followupStatus;
    }

    public String getFollowupStatusStr() {
        return followupStatusStr;
    }

    public Integer getGymExp() {
        return gymExp;
    }

    public String getGymExpStr() {
        return gymExpStr;
    }

    public String getHobby() {
        return hobby;
    }

    public Long getId() {
        return id;
    }

    public String getIdNumber() {
        return idNumber;
    }

    public String getIdPhoto() {
        return idPhoto;
    }

    public String getIdType() {
        return idType;
    }

    public Integer getIncomeType() {
        return incomeType;
    }

    public String getIncomeTypeStr() {
        // The same "--" substitution as the address, applied here to the income display text only;
        // getIncomeType still returns the raw code.
        return StringUtils.isEmpty(incomeTypeStr)?"--":incomeTypeStr;
    }

    public String getInitTime() {
        return initTime;
    }

    public Long getInitTimeTs() {
        return initTimeTs;
    }

    public Integer getJob() {
        return job;
    }

    public String getJobStr() {
        // Only the display text gets the placeholder; getJob returns the raw code, which may be
        // null.
        return StringUtils.isEmpty(jobStr)?"--":jobStr;
    }

    public String getModifyTime() {
        return modifyTime;
    }

    public Long getModifyTimeTs() {
        return modifyTimeTs;
    }

    public String getName() {
        return name;
    }

    public String getNotes() {
        return notes;
    }

    public String getPhone() {
        // The login info is fetched on every call, so the same object can format its phone
        // differently once the login's international-phone setting changes.
        if(UserInfoManager.getInstance().getLoginInfo().getSupportInternationalPhone()){
            // The prefix comes from getCountryCode, so with international support on, countryCode
            // null and phone "5550100", the result is "+86 5550100".
            return StringUtils.isEmpty(phone)?"--":getCountryCode()+" "+phone;
        }else{
            // The "--" placeholder applies in both branches when phone is empty.
            return StringUtils.isEmpty(phone)?"--":phone;
        }
    }

    public String getPhoto() {
        return photo;
    }

    public Integer getSex() {
        return sex;
    }

    public String getSexStr() {
        return sexStr;
    }

    public Integer getSource() {
        return source;
    }

    public String getSourceStr() {
        // The placeholder applies to the display string only; getSource returns the raw Integer
        // code.
        return StringUtils.isEmpty(sourceStr)?"--":sourceStr;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public void setBirthdayTs(Long birthdayTs) {
        this.birthdayTs = birthdayTs;
    }

    public void setCenterId(Long centerId) {
        this.centerId = centerId;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public void setExpectCardType(Integer expectCardType) {
        this.expectCardType = expectCardType;
    }

    public void setExpectCardTypeStr(String expectCardTypeStr) {
        this.expectCardTypeStr = expectCardTypeStr;
    }

    public void setFollowupStatus(Integer followupStatus) {
        this.followupStatus = followupStatus;
    }

    public void setFollowupStatusStr(String followupStatusStr) {
        this.followupStatusStr = followupStatusStr;
    }

    public void setGymExp(Integer gymExp) {
        this.gymExp = gymExp;
    }

    public void setGymExpStr(String gymExpStr) {
        this.gymExpStr = gymExpStr;
    }

    public void setHobby(String hobby) {
        this.hobby = hobby;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setIdNumber(String idNumber) {
        this.idNumber = idNumber;
    }

    public void setIdPhoto(String idPhoto) {
        this.idPhoto = idPhoto;
    }

    public void setIdType(String idType) {
        this.idType = idType;
    }

    public void setIncomeType(Integer incomeType) {
        this.incomeType = incomeType;
    }

    public void setIncomeTypeStr(String incomeTypeStr) {
        this.incomeTypeStr = incomeTypeStr;
    }

    public void setInitTime(String initTime) {
        this.initTime = initTime;
    }

    public void setInitTimeTs(Long initTimeTs) {
        this.initTimeTs = initTimeTs;
    }

    public void setJob(Integer job) {
        this.job = job;
    }

    public void setJobStr(String jobStr) {
        this.jobStr = jobStr;
    }

    public void setModifyTime(String modifyTime) {
        this.modifyTime = modifyTime;
    }

    public void setModifyTimeTs(Long modifyTimeTs) {
        this.modifyTimeTs = modifyTimeTs;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNotes(String notes) {
        this.notes = notes;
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

    public void setSource(Integer source) {
        this.source = source;
    }

    public void setSourceStr(String sourceStr) {
        this.sourceStr = sourceStr;
    }

    @Override
    public int describeContents() {
        // Returns 0 because the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Boxed numbers go through writeValue, which records a type tag and so keeps null. Strings
        // go through writeString. The order of these writes is the wire format that both readers
        // depend on.
        dest.writeValue(this.id);
        dest.writeValue(this.centerId);
        dest.writeString(this.name);
        dest.writeString(this.phone);
        dest.writeString(this.photo);
        dest.writeValue(this.sex);
        dest.writeString(this.sexStr);
        dest.writeString(this.birthday);
        dest.writeValue(this.birthdayTs);
        dest.writeString(this.address);
        dest.writeValue(this.incomeType);
        dest.writeString(this.incomeTypeStr);
        dest.writeValue(this.expectCardType);
        dest.writeString(this.expectCardTypeStr);
        dest.writeValue(this.gymExp);
        dest.writeString(this.gymExpStr);
        dest.writeValue(this.source);
        dest.writeString(this.sourceStr);
        dest.writeString(this.notes);
        dest.writeValue(this.followupStatus);
        dest.writeString(this.followupStatusStr);
        dest.writeValue(this.initTimeTs);
        dest.writeString(this.initTime);
        dest.writeValue(this.modifyTimeTs);
        dest.writeString(this.modifyTime);
        dest.writeString(this.hobby);
        dest.writeValue(this.job);
        dest.writeString(this.jobStr);
        dest.writeString(this.idType);
        dest.writeString(this.idPhoto);
        dest.writeString(this.idNumber);
        // This is the last field in the stream. A new field has to be written at a matching
        // position here and read at that same position in readFromParcel and in the Parcel
        // constructor.
        dest.writeString(this.countryCode);
    }

    /**
     * Repeats the Parcel constructor's reads on an existing instance and overwrites every field.
     * The two readers must change together, or one of them will misread every field after the
     * change.
     */
    public void readFromParcel(Parcel source) {
        // readValue returns Object, and the cast depends on the writer having stored a Long or
        // null at this position.
        this.id = (Long) source.readValue(Long.class.getClassLoader());
        this.centerId = (Long) source.readValue(Long.class.getClassLoader());
        this.name = source.readString();
        this.phone = source.readString();
        this.photo = source.readString();
        this.sex = (Integer) source.readValue(Integer.class.getClassLoader());
        this.sexStr = source.readString();
        this.birthday = source.readString();
        this.birthdayTs = (Long) source.readValue(Long.class.getClassLoader());
        this.address = source.readString();
        this.incomeType = (Integer) source.readValue(Integer.class.getClassLoader());
        this.incomeTypeStr = source.readString();
        this.expectCardType = (Integer) source.readValue(Integer.class.getClassLoader());
        this.expectCardTypeStr = source.readString();
        this.gymExp = (Integer) source.readValue(Integer.class.getClassLoader());
        this.gymExpStr = source.readString();
        this.source = (Integer) source.readValue(Integer.class.getClassLoader());
        this.sourceStr = source.readString();
        this.notes = source.readString();
        this.followupStatus = (Integer) source.readValue(Integer.class.getClassLoader());
        this.followupStatusStr = source.readString();
        this.initTimeTs = (Long) source.readValue(Long.class.getClassLoader());
        this.initTime = source.readString();
        this.modifyTimeTs = (Long) source.readValue(Long.class.getClassLoader());
        this.modifyTime = source.readString();
        this.hobby = source.readString();
        this.job = (Integer) source.readValue(Integer.class.getClassLoader());
        this.jobStr = source.readString();
        this.idType = source.readString();
        this.idPhoto = source.readString();
        this.idNumber = source.readString();
        this.countryCode = source.readString();
    }

    /**
     * Used by CREATOR. It reads the same sequence that writeToParcel produced.
     */
    protected ProposedMemberLight(Parcel in) {
        this.id = (Long) in.readValue(Long.class.getClassLoader());
        this.centerId = (Long) in.readValue(Long.class.getClassLoader());
        this.name = in.readString();
        this.phone = in.readString();
        this.photo = in.readString();
        this.sex = (Integer) in.readValue(Integer.class.getClassLoader());
        this.sexStr = in.readString();
        this.birthday = in.readString();
        this.birthdayTs = (Long) in.readValue(Long.class.getClassLoader());
        this.address = in.readString();
        this.incomeType = (Integer) in.readValue(Integer.class.getClassLoader());
        this.incomeTypeStr = in.readString();
        this.expectCardType = (Integer) in.readValue(Integer.class.getClassLoader());
        this.expectCardTypeStr = in.readString();
        this.gymExp = (Integer) in.readValue(Integer.class.getClassLoader());
        this.gymExpStr = in.readString();
        this.source = (Integer) in.readValue(Integer.class.getClassLoader());
        this.sourceStr = in.readString();
        this.notes = in.readString();
        this.followupStatus = (Integer) in.readValue(Integer.class.getClassLoader());
        this.followupStatusStr = in.readString();
        this.initTimeTs = (Long) in.readValue(Long.class.getClassLoader());
        this.initTime = in.readString();
        this.modifyTimeTs = (Long) in.readValue(Long.class.getClassLoader());
        this.modifyTime = in.readString();
        this.hobby = in.readString();
        this.job = (Integer) in.readValue(Integer.class.getClassLoader());
        this.jobStr = in.readString();
        this.idType = in.readString();
        this.idPhoto = in.readString();
        this.idNumber = in.readString();
        this.countryCode = in.readString();
    }

    /**
     * Android finds this public static field by the name CREATOR when it rebuilds instances from a
     * Parcel.
     */
    public static final Creator<ProposedMemberLight> CREATOR = new Creator<ProposedMemberLight>() {
        @Override
        public ProposedMemberLight createFromParcel(Parcel source) {
            return new ProposedMemberLight(source);
        }

        @Override
        public ProposedMemberLight[] newArray(int size) {
            // The returned array is filled with nulls; the Parcel machinery fills it in.
            return new ProposedMemberLight[size];
        }
    };
}
