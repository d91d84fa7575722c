/*
 * Describes a course sale awaiting payment: the trainee, a deposit amount, contract setting and
 * signature flags, three single-course slots and a list of courses. It can travel through an
 * Android Parcel. getCourse picks one of the three single-course fields by a fixed priority, while
 * the setters and the parceling keep each slot separate. writeToParcel and the protected
 * constructor walk the fields in the same order, and CREATOR calls that constructor.
 */
package com.tortelin.trainer.domain.saleCourse;

import android.os.Parcel;
import android.os.Parcelable;

import com.tortelin.trainer.domain.Account;

import java.util.ArrayList;
import java.util.List;

public class UnPayCourse implements Parcelable {

    Account trainee;
    Long combineId;
    /**
     * Primitive, so it is false until set, and it is parceled as a single byte.
     */
    boolean allowOnlinePay;
    PrePrivateCourse privateCourse;
    Boolean isTrainingCourse;
    CenterElectronicContractSetting setting;
    Boolean signatureRequired;
    List<PrePrivateCourse> courses;

    Double depositAmount; // 定金

    PrePrivateCourse prePrivateCourse;

    PrePrivateCourse course;

    public UnPayCourse() {
    }

    public Long getCombineId() {
        return combineId;
    }

    /**
     * Returns the first non-null of privateCourse, prePrivateCourse and course, in that order. For
     * example, with only prePrivateCourse and course set, prePrivateCourse is returned. setCourse
     * writes only the course field, so a value set there is hidden by this getter while either of
     * the other two slots is non-null.
     */
    public PrePrivateCourse getCourse() {
        if (privateCourse != null) {
            return privateCourse;
        }
        if (prePrivateCourse != null) {
            return prePrivateCourse;
        }
        return course;
    }

    /**
     * Replaces a null list with an empty one, which is stored and returned, so changes made
     * through the result are kept.
     */
    public List<PrePrivateCourse> getCourses() {
        if (courses == null) {
            courses = new ArrayList<>();
        }
        return courses;
    }

    public Double getDepositAmount() {
        return depositAmount;
    }

    public PrePrivateCourse getPrePrivateCourse() {
        return prePrivateCourse;
    }

    public PrePrivateCourse getPrivateCourse() {
        return privateCourse;
    }

    public CenterElectronicContractSetting getSetting() {
        return setting;
    }

    public Boolean getSignatureRequired() {
        return signatureRequired;
    }

    public Account getTrainee() {
        return trainee;
    }

    public Boolean getTrainingCourse() {
        return isTrainingCourse;
    }

    public boolean isAllowOnlinePay() {
        return allowOnlinePay;
    }

    public void setAllowOnlinePay(boolean allowOnlinePay) {
        this.allowOnlinePay = allowOnlinePay;
    }

    public void setCombineId(Long combineId) {
        this.combineId = combineId;
    }

    public void setCourse(PrePrivateCourse course) {
        this.course = course;
    }

    public void setCourses(List<PrePrivateCourse> courses) {
        this.courses = courses;
    }

    public void setDepositAmount(Double depositAmount) {
        this.depositAmount = depositAmount;
    }

    public void setPrePrivateCourse(PrePrivateCourse prePrivateCourse) {
        this.prePrivateCourse = prePrivateCourse;
    }

    public void setPrivateCourse(PrePrivateCourse privateCourse) {
        this.privateCourse = privateCourse;
    }

    public void setSetting(CenterElectronicContractSetting setting) {
        this.setting = setting;
    }

    public void setSignatureRequired(Boolean signatureRequired) {
        this.signatureRequired = signatureRequired;
    }

    public void setTrainee(Account trainee) {
        this.trainee = trainee;
    }

    public void setTrainingCourse(Boolean trainingCourse) {
        isTrainingCourse = trainingCourse;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.trainee, flags);
        dest.writeValue(this.depositAmount);
        dest.writeParcelable(this.course, flags);
        dest.writeValue(this.combineId);
        dest.writeByte(this.allowOnlinePay ? (byte) 1 : (byte) 0);
        dest.writeValue(this.isTrainingCourse);
        dest.writeValue(this.signatureRequired);
        dest.writeParcelable(this.setting, flags);
        dest.writeParcelable(this.privateCourse, flags);
        dest.writeParcelable(this.prePrivateCourse, flags);
        dest.writeList(this.courses);
    }

    protected UnPayCourse(Parcel in) {
        this.trainee = in.readParcelable(Account.class.getClassLoader());
        this.depositAmount = (Double) in.readValue(Double.class.getClassLoader());
        this.course = in.readParcelable(PrePrivateCourse.class.getClassLoader());
        this.combineId = (Long) in.readValue(Long.class.getClassLoader());
        // Reads the single byte written for allowOnlinePay; any non-zero value means true.
        this.allowOnlinePay = in.readByte() != 0;
        this.isTrainingCourse = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.signatureRequired = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.setting = in.readParcelable(CenterElectronicContractSetting.class.getClassLoader());
        this.privateCourse = in.readParcelable(PrePrivateCourse.class.getClassLoader());
        this.prePrivateCourse = in.readParcelable(PrePrivateCourse.class.getClassLoader());
        // A fresh list is made before readList fills it, so after unparceling, courses is never
        // null.
        this.courses = new ArrayList<>();
        in.readList(this.courses, PrePrivateCourse.class.getClassLoader());
    }

    public static final Creator<UnPayCourse> CREATOR = new Creator<UnPayCourse>() {
        @Override
        public UnPayCourse createFromParcel(Parcel source) {
            return new UnPayCourse(source);
        }

        @Override
        public UnPayCourse[] newArray(int size) {
            return new UnPayCourse[size];
        }
    };
}
