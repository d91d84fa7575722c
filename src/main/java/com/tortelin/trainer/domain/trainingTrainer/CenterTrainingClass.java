/*
 * Carries one training class record of a center and passes it between Android components as a
 * Parcelable: ids, a name, three counts, a linked course, two dates, a status and text fields. The
 * parcel order is not the declaration order. writeToParcel and the Parcel constructor both go id,
 * centerId, name, realPersonCount, personCount, planCount, relatedCourseId, status, startDate,
 * endDate, then remark, relatedCourseName, statusStr and trainerNames, and the two must stay in
 * step. Getters and setters store and return values unchanged, so any field may be null.
 */
package com.tortelin.trainer.domain.trainingTrainer;

import android.os.Parcel;
import android.os.Parcelable;

public class CenterTrainingClass implements Parcelable {

    /**
     * Every field is a boxed type or a String, so an unset value is null rather than zero, and
     * writeValue carries that null through a parcel.
     */
    private Long centerId;
    private Long endDate;
    private Long id;
    private String name;
    private Integer personCount;
    private Integer planCount;
    private Integer realPersonCount;
    private Long relatedCourseId;
    private String relatedCourseName;
    private String remark;
    private Long startDate;
    /**
     * Kept apart from statusStr; nothing here derives one from the other, so setting one leaves
     * the other as it was.
     */
    private Integer status;
    private String statusStr;
    private String trainerNames;

    public CenterTrainingClass() {
    }

    public Long getCenterId() {
        return centerId;
    }

    /**
     * Paired with startDate as Long values; no ordering between the two is checked here.
     */
    public Long getEndDate() {
        return endDate;
    }

    public Long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public Integer getPersonCount() {
        return personCount;
    }

    public Integer getPlanCount() {
        return planCount;
    }

    public Integer getRealPersonCount() {
        return realPersonCount;
    }

    public Long getRelatedCourseId() {
        return relatedCourseId;
    }

    public String getRelatedCourseName() {
        return relatedCourseName;
    }

    public String getRemark() {
        return remark;
    }

    public Long getStartDate() {
        return startDate;
    }

    public Integer getStatus() {
        return status;
    }

    public String getStatusStr() {
        return statusStr;
    }

    public String getTrainerNames() {
        return trainerNames;
    }

    /**
     * Each boxed field must be read with readValue as the type it was written as. Reading
     * personCount before realPersonCount, for example, would swap the two Integer values without
     * any error.
     */
    protected CenterTrainingClass(Parcel in) {
        this.id = (Long) in.readValue(Long.class.getClassLoader());
        this.centerId = (Long) in.readValue(Long.class.getClassLoader());
        this.name = in.readString();
        this.realPersonCount = (Integer) in.readValue(Integer.class.getClassLoader());
        this.personCount = (Integer) in.readValue(Integer.class.getClassLoader());
        this.planCount = (Integer) in.readValue(Integer.class.getClassLoader());
        this.relatedCourseId = (Long) in.readValue(Long.class.getClassLoader());
        this.status = (Integer) in.readValue(Integer.class.getClassLoader());
        this.startDate = (Long) in.readValue(Long.class.getClassLoader());
        this.endDate = (Long) in.readValue(Long.class.getClassLoader());
        this.remark = in.readString();
        this.relatedCourseName = in.readString();
        this.statusStr = in.readString();
        this.trainerNames = in.readString();
    }

    /**
     * Zero signals that the parcel holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Strings use writeString and boxed numbers use writeValue; moving a line here without moving
     * its counterpart in the constructor shifts every later field.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.id);
        dest.writeValue(this.centerId);
        dest.writeString(this.name);
        dest.writeValue(this.realPersonCount);
        dest.writeValue(this.personCount);
        dest.writeValue(this.planCount);
        dest.writeValue(this.relatedCourseId);
        dest.writeValue(this.status);
        dest.writeValue(this.startDate);
        dest.writeValue(this.endDate);
        dest.writeString(this.remark);
        dest.writeString(this.relatedCourseName);
        dest.writeString(this.statusStr);
        dest.writeString(this.trainerNames);
    }

    /**
     * Android looks up this public static field to rebuild instances; newArray only allocates an
     * array of nulls.
     */
    public static final Parcelable.Creator<CenterTrainingClass> CREATOR = new Parcelable.Creator<CenterTrainingClass>() {
        @Override
        public CenterTrainingClass createFromParcel(Parcel source) {
            return new CenterTrainingClass(source);
        }

        @Override
        public CenterTrainingClass[] newArray(int size) {
            return new CenterTrainingClass[size];
        }
    };
    public void setCenterId(Long centerId) {
        this.centerId = centerId;
    }

    public void setEndDate(Long endDate) {
        this.endDate = endDate;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPersonCount(Integer personCount) {
        this.personCount = personCount;
    }

    public void setPlanCount(Integer planCount) {
        this.planCount = planCount;
    }

    public void setRealPersonCount(Integer realPersonCount) {
        this.realPersonCount = realPersonCount;
    }

    public void setRelatedCourseId(Long relatedCourseId) {
        this.relatedCourseId = relatedCourseId;
    }

    public void setRelatedCourseName(String relatedCourseName) {
        this.relatedCourseName = relatedCourseName;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setStartDate(Long startDate) {
        this.startDate = startDate;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public void setStatusStr(String statusStr) {
        this.statusStr = statusStr;
    }

    public void setTrainerNames(String trainerNames) {
        this.trainerNames = trainerNames;
    }
}
