/*
 * Carries a lightweight trainee record for one gym and passes it between Android components as a
 * Parcelable. The record holds ids, name, photo, phone, ID document fields, membership and sex,
 * plus a selected flag that marks whether the trainee is picked. writeToParcel and the Parcel
 * constructor use the same field order. Boxed fields go through writeValue/readValue so null
 * survives, and the primitive selected flag travels as a single byte.
 */
package com.tortelin.trainer.domain.saleCourse;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 健身房学员简单信息，主要用于选择会员的使用
 */
public class CenterTraineeLight implements Parcelable {

    //健身房ID
    private Long centerId;
    //学员ID
    private Long traineeId;
    //学员名称
    private String traineeName;
    //学员头像
    private String photo;
    //学员手机号
    private String phone;
    //学员证件类型
    private String idType;
    //学员证件编号
    private String idNumber;

    //是否是健身房会员
    private Boolean isMember;

    /**
     * sex is a coded Integer whose values are not defined in this class; it may be null.
     */
    private Integer sex;

    /**
     * selected is a primitive, so it starts false and never holds null.
     */
    private boolean selected = false;

    public CenterTraineeLight() {

    }

    public Long getCenterId() {
        return centerId;
    }

    public String getIdNumber() {
        return idNumber;
    }

    public String getIdType() {
        return idType;
    }

    /**
     * getMember and setMember work on the field isMember; the getter returns null when membership
     * was never set.
     */
    public Boolean getMember() {
        return isMember;
    }

    public String getPhone() {
        return phone;
    }

    public String getPhoto() {
        return photo;
    }

    public Integer getSex() {
        return sex;
    }

    public Long getTraineeId() {
        return traineeId;
    }

    public String getTraineeName() {
        return traineeName;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setCenterId(Long centerId) {
        this.centerId = centerId;
    }

    public void setIdNumber(String idNumber) {
        this.idNumber = idNumber;
    }

    public void setIdType(String idType) {
        this.idType = idType;
    }

    public void setMember(Boolean member) {
        isMember = member;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setSex(Integer sex) {
        this.sex = sex;
    }

    public void setTraineeId(Long traineeId) {
        this.traineeId = traineeId;
    }

    public void setTraineeName(String traineeName) {
        this.traineeName = traineeName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(centerId);
        dest.writeValue(traineeId);
        dest.writeString(traineeName);
        dest.writeString(photo);
        dest.writeString(phone);
        dest.writeString(idType);
        dest.writeString(idNumber);
        dest.writeValue(isMember);
        dest.writeValue(sex);
        // Writes 1 for true and 0 for false; the reader treats any nonzero byte as true.
        dest.writeByte((byte) (selected ? 1 : 0));
    }

    /**
     * The reads mirror writeToParcel exactly. A new field must go in at the same position in both
     * methods, or every later value lands in the wrong field.
     */
    protected CenterTraineeLight(Parcel in) {
        centerId = (Long) in.readValue(Long.class.getClassLoader());
        traineeId = (Long) in.readValue(Long.class.getClassLoader());
        traineeName = in.readString();
        photo = in.readString();
        phone = in.readString();
        idType = in.readString();
        idNumber = in.readString();
        isMember = (Boolean) in.readValue(Boolean.class.getClassLoader());
        sex = (Integer) in.readValue(Integer.class.getClassLoader());
        selected = in.readByte() != 0;
    }

    /**
     * Android finds this CREATOR by name; createFromParcel delegates to the protected constructor.
     */
    public static final Creator<CenterTraineeLight> CREATOR = new Creator<CenterTraineeLight>() {
        @Override
        public CenterTraineeLight createFromParcel(Parcel in) {
            return new CenterTraineeLight(in);
        }

        @Override
        public CenterTraineeLight[] newArray(int size) {
            return new CenterTraineeLight[size];
        }
    };
}
