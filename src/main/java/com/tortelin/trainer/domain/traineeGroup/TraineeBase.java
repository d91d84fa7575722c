/*
 * Carries one trainee's profile fields and moves them between Android components as a Parcelable,
 * with Serializable and Cloneable as further ways to copy it. writeToParcel, the Parcel
 * constructor and readFromParcel all walk the same ten fields in one fixed order, from traineeId
 * to isMember, and that order is the whole wire format. A field added to one of the three must be
 * added at the same position in the other two. CREATOR is what TraineeCenterGroupVO hands to
 * createTypedArrayList to rebuild its trainee list.
 */
package com.tortelin.trainer.domain.traineeGroup;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class TraineeBase implements Parcelable, Serializable,Cloneable {
    private Integer accountType;
    private Long birthday;
    private String consultantName;
    private Boolean isMember;
    private String notes;
    private Integer sex;
    private Long traineeId;
    private String traineeName;
    private String traineePhone;
    private String traineePhoto;

    /**
     * super.clone() copies field references, but every field is a String or a boxed number or
     * Boolean, all immutable, so the clone behaves as an independent copy.
     */
    @Override
    public TraineeBase clone() throws CloneNotSupportedException {
        return (TraineeBase) super.clone();
    }

    public TraineeBase() {
    }

    public Integer getAccountType() {
        return accountType;
    }

    public Long getBirthday() {
        return birthday;
    }

    public String getConsultantName() {
        return consultantName;
    }

    public Boolean getMember() {
        return isMember;
    }

    public String getNotes() {
        return notes;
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

    public String getTraineePhone() {
        return traineePhone;
    }


    public String getTraineePhoto() {
        return traineePhoto;
    }

    /**
     * Reads fields in exactly the order writeToParcel wrote them, and uses readValue for the boxed
     * fields so that a null written by writeValue comes back as null rather than as a default.
     */
    protected TraineeBase(Parcel in) {
        this.traineeId = (Long) in.readValue(Long.class.getClassLoader());
        this.traineeName = in.readString();
        this.traineePhoto = in.readString();
        this.traineePhone = in.readString();
        this.sex = (Integer) in.readValue(Integer.class.getClassLoader());
        this.birthday = (Long) in.readValue(Long.class.getClassLoader());
        this.consultantName = in.readString();
        this.notes = in.readString();
        this.accountType = (Integer) in.readValue(Integer.class.getClassLoader());
        this.isMember = (Boolean) in.readValue(Boolean.class.getClassLoader());
    }

    /**
     * Parcelable requires this public static field; createFromParcel goes through the protected
     * Parcel constructor.
     */
    public static final Creator<TraineeBase> CREATOR = new Creator<TraineeBase>() {
        @Override
        public TraineeBase createFromParcel(Parcel source) {
            return new TraineeBase(source);
        }

        @Override
        public TraineeBase[] newArray(int size) {
            return new TraineeBase[size];
        }
    };

    /**
     * Zero means the parcel holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Strings go through writeString and boxed fields through writeValue, which records the type
     * before the value. Each position must be read back with the matching call, or every later
     * field is misread.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.traineeId);
        dest.writeString(this.traineeName);
        dest.writeString(this.traineePhoto);
        dest.writeString(this.traineePhone);
        dest.writeValue(this.sex);
        dest.writeValue(this.birthday);
        dest.writeString(this.consultantName);
        dest.writeString(this.notes);
        dest.writeValue(this.accountType);
        dest.writeValue(this.isMember);
    }

    /**
     * Refills an existing instance from a parcel, using the same reads in the same order as the
     * Parcel constructor.
     */
    public void readFromParcel(Parcel source) {
        this.traineeId = (Long) source.readValue(Long.class.getClassLoader());
        this.traineeName = source.readString();
        this.traineePhoto = source.readString();
        this.traineePhone = source.readString();
        this.sex = (Integer) source.readValue(Integer.class.getClassLoader());
        this.birthday = (Long) source.readValue(Long.class.getClassLoader());
        this.consultantName = source.readString();
        this.notes = source.readString();
        this.accountType = (Integer) source.readValue(Integer.class.getClassLoader());
        this.isMember = (Boolean) source.readValue(Boolean.class.getClassLoader());
    }

    public void setAccountType(Integer accountType) {
        this.accountType = accountType;
    }

    public void setBirthday(Long birthday) {
        this.birthday = birthday;
    }

    public void setConsultantName(String consultantName) {
        this.consultantName = consultantName;
    }

    public void setMember(Boolean member) {
        isMember = member;
    }

    public void setNotes(String notes) {
        this.notes = notes;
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

    public void setTraineePhone(String traineePhone) {
        this.traineePhone = traineePhone;
    }

    public void setTraineePhoto(String traineePhoto) {
        this.traineePhoto = traineePhoto;
    }
}
