/*
 * Carries the filters and paging settings for a query over course alternates: instance, trainee,
 * trainer, type, status, a planned-date range and a keyword. It crosses Android component
 * boundaries as a Parcelable. Callers fill it through the setters, and getPageNo and
 * getTrainerName supply fallbacks when those fields are null. The twelve fields are written by
 * writeToParcel and read back by both the Parcel constructor and readFromParcel. All three must
 * keep the same field order, since a Parcel is read by position.
 */
package com.tortelin.trainer.domain.groupCourse;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 课程替位请求类
 */
public class CourseAlternateRequest implements Parcelable {
    private Long instanceId;
    /**
     * Starts as false only for objects made with the no-arg constructor. The Parcel constructor
     * runs after this initializer and overwrites it with the parceled value, which may be null.
     */
    private Boolean asc = false;

    private Long traineeId;

    private Long trainerId;

    private String trainerName;

    private Integer alternateType;

    private Integer alternateStatus;

    private Integer pageNo;

    /**
     * Page size starts at 100, while pageNo starts null and only becomes 0 through getPageNo.
     */
    private Integer pageSize = 100;
    private String planDateStart;
    private String planDateEnd;
    private String keyword;

    public CourseAlternateRequest() {
    }

    public Integer getAlternateStatus() {
        return alternateStatus;
    }

    public Integer getAlternateType() {
        return alternateType;
    }

    public Boolean getAsc() {
        return asc;
    }

    public Long getInstanceId() {
        return instanceId;
    }

    public String getKeyword() {
        return keyword;
    }

    public Integer getPageNo() {
        // Reading the page number also writes it: a null pageNo is stored as 0, so a later
        // writeToParcel sends 0 rather than null. Example: on a new request, getPageNo() returns 0
        // and the field now holds 0.
        if (null == pageNo) {
            pageNo = 0;
        }
        return pageNo;
    }

    public Integer getPageSize() {
        return pageSize;
    }

    public String getPlanDateEnd() {
        return planDateEnd;
    }

    public String getPlanDateStart() {
        return planDateStart;
    }

    public Long getTraineeId() {
        return traineeId;
    }

    public Long getTrainerId() {
        return trainerId;
    }

    public String getTrainerName() {
        // Unlike getPageNo, this substitutes an empty string without changing the field, so a null
        // name is still parceled as null.
        return null == this.trainerName ? "" : trainerName;
    }

    /**
     * Overwrites every field of an existing object from the Parcel, in the same order as
     * writeToParcel and the Parcel constructor. The Parcel must be positioned at the start of this
     * object's data.
     */
    public void readFromParcel(Parcel source) {
        this.instanceId = (Long) source.readValue(Long.class.getClassLoader());
        // readValue returns whatever was written, so asc can become null here even though the
        // field starts as false.
        this.asc = (Boolean) source.readValue(Boolean.class.getClassLoader());
        this.traineeId = (Long) source.readValue(Long.class.getClassLoader());
        this.trainerId = (Long) source.readValue(Long.class.getClassLoader());
        this.trainerName = source.readString();
        this.alternateType = (Integer) source.readValue(Integer.class.getClassLoader());
        this.alternateStatus = (Integer) source.readValue(Integer.class.getClassLoader());
        this.pageNo = (Integer) source.readValue(Integer.class.getClassLoader());
        this.pageSize = (Integer) source.readValue(Integer.class.getClassLoader());
        this.planDateStart = source.readString();
        this.planDateEnd = source.readString();
        this.keyword = source.readString();
    }

    public void setAlternateStatus(Integer alternateStatus) {
        this.alternateStatus = alternateStatus;
    }

    public void setAlternateType(Integer alternateType) {
        this.alternateType = alternateType;
    }

    public void setAsc(Boolean asc) {
        this.asc = asc;
    }

    public void setInstanceId(Long instanceId) {
        this.instanceId = instanceId;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public void setPageNo(Integer pageNo) {
        this.pageNo = pageNo;
    }

    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }

    public void setPlanDateEnd(String planDateEnd) {
        this.planDateEnd = planDateEnd;
    }

    public void setPlanDateStart(String planDateStart) {
        this.planDateStart = planDateStart;
    }

    public void setTraineeId(Long traineeId) {
        this.traineeId = traineeId;
    }

    public void setTrainerId(Long trainerId) {
        this.trainerId = trainerId;
    }

    public void setTrainerName(String trainerName) {
        this.trainerName = trainerName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.instanceId);
        // asc and the numeric fields go through writeValue so that a null stays null after reading
        // back. Strings use writeString, which also carries null.
        dest.writeValue(this.asc);
        dest.writeValue(this.traineeId);
        dest.writeValue(this.trainerId);
        dest.writeString(this.trainerName);
        dest.writeValue(this.alternateType);
        dest.writeValue(this.alternateStatus);
        dest.writeValue(this.pageNo);
        dest.writeValue(this.pageSize);
        dest.writeString(this.planDateStart);
        dest.writeString(this.planDateEnd);
        dest.writeString(this.keyword);
    }

    /**
     * Used by CREATOR. The field initializers have already set asc to false and pageSize to 100,
     * but these reads replace both.
     */
    protected CourseAlternateRequest(Parcel in) {
        this.instanceId = (Long) in.readValue(Long.class.getClassLoader());
        this.asc = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.traineeId = (Long) in.readValue(Long.class.getClassLoader());
        this.trainerId = (Long) in.readValue(Long.class.getClassLoader());
        this.trainerName = in.readString();
        this.alternateType = (Integer) in.readValue(Integer.class.getClassLoader());
        this.alternateStatus = (Integer) in.readValue(Integer.class.getClassLoader());
        this.pageNo = (Integer) in.readValue(Integer.class.getClassLoader());
        this.pageSize = (Integer) in.readValue(Integer.class.getClassLoader());
        this.planDateStart = in.readString();
        this.planDateEnd = in.readString();
        this.keyword = in.readString();
    }

    public static final Parcelable.Creator<CourseAlternateRequest> CREATOR = new Parcelable.Creator<CourseAlternateRequest>() {
        @Override
        public CourseAlternateRequest createFromParcel(Parcel source) {
            return new CourseAlternateRequest(source);
        }

        @Override
        public CourseAlternateRequest[] newArray(int size) {
            return new CourseAlternateRequest[size];
        }
    };
}
