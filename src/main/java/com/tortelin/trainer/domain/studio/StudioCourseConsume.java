/*
 * Records one course's consumption, with a count, an amount and the trainer involved, and can be
 * passed in a Parcel. getCount and getAmount report null as 0, which StudioCourseConsumeData
 * relies on when it sums entries and builds its merged entry. writeToParcel, the Parcel
 * constructor and readFromParcel share one field order that must stay in step.
 */
package com.tortelin.trainer.domain.studio;

import android.os.Parcel;
import android.os.Parcelable;

public class StudioCourseConsume implements Parcelable {
    private Long courseId;
    private String courseName;
    private Integer count;
    private Double amount;
    private String trainerName;
    private Long trainerId;
    private String trainerPhoto;

    public Double getAmount() {
        // Null becomes 0.0, so sums over many entries never unbox null, and an entry made by the
        // no-arg constructor starts from 0 here.
        return amount == null ? 0 : amount;
    }

    public Integer getCount() {
        // Null becomes 0, so an accumulator created empty can add to getCount() at once, as
        // StudioCourseConsumeData does for its merged entry.
        return count == null ? 0 : count;
    }

    public Long getCourseId() {
        return courseId;
    }

    public String getCourseName() {
        return courseName;
    }

    public Long getTrainerId() {
        return trainerId;
    }

    public String getTrainerName() {
        return trainerName;
    }

    public String getTrainerPhoto() {
        return trainerPhoto;
    }

    public StudioCourseConsume() {
    }

    public void setAmount(Double amount) {
        this.amount = amount;
    }

    public void setCount(Integer count) {
        this.count = count;
    }

    public void setCourseId(Long courseId) {
        this.courseId = courseId;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public void setTrainerId(Long trainerId) {
        this.trainerId = trainerId;
    }

    public void setTrainerName(String trainerName) {
        this.trainerName = trainerName;
    }

    public void setTrainerPhoto(String trainerPhoto) {
        this.trainerPhoto = trainerPhoto;
    }

    /**
     * createFromParcel hands the Parcel to the protected constructor; newArray only allocates.
     */
    public static final Creator<StudioCourseConsume> CREATOR = new Creator<StudioCourseConsume>() {
        @Override
        public StudioCourseConsume createFromParcel(Parcel source) {
            return new StudioCourseConsume(source);
        }

        @Override
        public StudioCourseConsume[] newArray(int size) {
            return new StudioCourseConsume[size];
        }
    };

    /**
     * Overwrites all seven fields of this instance in writeToParcel's order, the same reads the
     * Parcel constructor does.
     */
    public void readFromParcel(Parcel source) {
        this.courseId = (Long) source.readValue(Long.class.getClassLoader());
        this.courseName = source.readString();
        this.count = (Integer) source.readValue(Integer.class.getClassLoader());
        this.amount = (Double) source.readValue(Double.class.getClassLoader());
        this.trainerName = source.readString();
        this.trainerId = (Long) source.readValue(Long.class.getClassLoader());
        this.trainerPhoto = source.readString();

    }

    /**
     * The read order matches writeToParcel: courseId, courseName, count, amount, trainerName,
     * trainerId, trainerPhoto.
     */
    protected StudioCourseConsume(Parcel in) {
        this.courseId = (Long) in.readValue(Long.class.getClassLoader());
        this.courseName = in.readString();
        this.count = (Integer) in.readValue(Integer.class.getClassLoader());
        this.amount = (Double) in.readValue(Double.class.getClassLoader());
        this.trainerName = in.readString();
        this.trainerId = (Long) in.readValue(Long.class.getClassLoader());
        this.trainerPhoto = in.readString();
    }

    /**
     * 0 means no file descriptors are carried; every field is a boxed number or a String.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the raw fields, so a null count or amount arrives as null and becomes 0 only through
     * the getters on the receiving side.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.courseId);
        dest.writeString(this.courseName);
        dest.writeValue(this.count);
        dest.writeValue(this.amount);
        dest.writeString(this.trainerName);
        dest.writeValue(this.trainerId);
        dest.writeString(this.trainerPhoto);

    }
}
