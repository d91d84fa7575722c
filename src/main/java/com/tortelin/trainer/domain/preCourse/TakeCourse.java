/*
 * Carries one course booking and passes it through Android Parcels: names, date and time strings,
 * trainer and substitute trainer, type codes, ids and a list of SubstituteTraineeInfo members.
 * Callers fill it through setters. writeToParcel and the Parcel constructor must stay in lockstep,
 * reading exactly the types and order written, because a Parcel holds no field names.
 * getTraineeMembers hands out a list that is never null, creating an empty one when needed.
 */
package com.tortelin.trainer.domain.preCourse;

import android.os.Parcel;
import android.os.Parcelable;

import com.tortelin.trainer.domain.SubstituteTraineeInfo;

import java.util.ArrayList;
import java.util.List;

public class TakeCourse implements Parcelable {
    /**
     * The primitive long ids default to 0 when unset, whereas the boxed Long and Integer fields
     * below default to null, and both states survive parceling.
     */
    long courseInstanceId;
    long reservationId;
    private List<SubstituteTraineeInfo> traineeMembers;
    String courseName;
    String endTime;
    String startDate;
    String startTime;
    Long substituteTrainerId;
    String substituteTrainerName;
    Integer takeCourseType;
    Integer courseType;
    String takeCourseTypeStr;
    Long trainerId;
    String trainerName;

    public long getCourseInstanceId() {
        return this.courseInstanceId;
    }

    public String getCourseName() {
        return this.courseName;
    }

    public Integer getCourseType() {
        return this.courseType;
    }

    public String getEndTime() {
        return this.endTime;
    }

    public long getReservationId() {
        return this.reservationId;
    }

    public String getStartDate() {
        return this.startDate;
    }

    public String getStartTime() {
        return this.startTime;
    }

    public Long getSubstituteTrainerId() {
        return this.substituteTrainerId;
    }

    public String getSubstituteTrainerName() {
        return this.substituteTrainerName;
    }

    public Integer getTakeCourseType() {
        return this.takeCourseType;
    }

    public String getTakeCourseTypeStr() {
        return this.takeCourseTypeStr;
    }

    /**
     * Returns the stored list itself, so callers adding to it change this object. When the field
     * is null, as after setTraineeMembers(null), an empty ArrayList is stored and returned.
     */
    public List<SubstituteTraineeInfo> getTraineeMembers() {
        if (this.traineeMembers == null) {
            this.traineeMembers = new ArrayList<>();
        }
        return this.traineeMembers;
    }

    public Long getTrainerId() {
        return this.trainerId;
    }

    public String getTrainerName() {
        return this.trainerName;
    }

    public void setCourseInstanceId(long courseInstanceId) {
        this.courseInstanceId = courseInstanceId;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public void setCourseType(Integer courseType) {
        this.courseType = courseType;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setReservationId(long reservationId) {
        this.reservationId = reservationId;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setSubstituteTrainerId(Long substituteTrainerId) {
        this.substituteTrainerId = substituteTrainerId;
    }

    public void setSubstituteTrainerName(String substituteTrainerName) {
        this.substituteTrainerName = substituteTrainerName;
    }

    public void setTakeCourseType(Integer takeCourseType) {
        this.takeCourseType = takeCourseType;
    }

    public void setTakeCourseTypeStr(String takeCourseTypeStr) {
        this.takeCourseTypeStr = takeCourseTypeStr;
    }

    public void setTraineeMembers(List<SubstituteTraineeInfo> traineeMembers) {
        this.traineeMembers = traineeMembers;
    }

    public void setTrainerId(Long trainerId) {
        this.trainerId = trainerId;
    }

    public void setTrainerName(String trainerName) {
        this.trainerName = trainerName;
    }

    public TakeCourse() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue is used for the boxed Integer and Long fields because it writes a type tag
        // and can encode null, which writeInt or writeLong cannot; each call has a matching
        // readValue in the constructor.
        dest.writeValue(this.courseType);
        dest.writeString(this.courseName);
        dest.writeValue(this.takeCourseType);
        dest.writeString(this.takeCourseTypeStr);
        dest.writeValue(this.trainerId);
        dest.writeString(this.trainerName);
        dest.writeValue(this.substituteTrainerId);
        dest.writeString(this.substituteTrainerName);
        dest.writeString(this.startTime);
        dest.writeString(this.endTime);
        dest.writeString(this.startDate);
        dest.writeLong(this.reservationId);
        dest.writeLong(this.courseInstanceId);
        // A null list is written as a length of -1, which createTypedArrayList reads back as null;
        // getTraineeMembers then turns that null into an empty list.
        dest.writeTypedList(this.traineeMembers);
    }

    protected TakeCourse(Parcel in) {
        // The casts rely on the written order: if a writeValue and its readValue fall out of step,
        // the cast meets an object of another type and throws ClassCastException, or strings are
        // read from the wrong slot.
        this.courseType = (Integer) in.readValue(Integer.class.getClassLoader());
        this.courseName = in.readString();
        this.takeCourseType = (Integer) in.readValue(Integer.class.getClassLoader());
        this.takeCourseTypeStr = in.readString();
        this.trainerId = (Long) in.readValue(Long.class.getClassLoader());
        this.trainerName = in.readString();
        this.substituteTrainerId = (Long) in.readValue(Long.class.getClassLoader());
        this.substituteTrainerName = in.readString();
        this.startTime = in.readString();
        this.endTime = in.readString();
        this.startDate = in.readString();
        this.reservationId = in.readLong();
        this.courseInstanceId = in.readLong();
        // Each member is rebuilt through SubstituteTraineeInfo.CREATOR, so that class must write
        // and read its own fields consistently for this list to survive the round trip.
        this.traineeMembers = in.createTypedArrayList(SubstituteTraineeInfo.CREATOR);
    }

    public static final Creator<TakeCourse> CREATOR = new Creator<TakeCourse>() {
        @Override
        public TakeCourse createFromParcel(Parcel source) {
            return new TakeCourse(source);
        }

        @Override
        public TakeCourse[] newArray(int size) {
            return new TakeCourse[size];
        }
    };
}
