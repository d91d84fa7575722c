/*
 * Carries a list of courses and a list of class rooms between Android components as a Parcelable.
 * writeToParcel writes courses and then rooms. The Parcel constructor, reached through CREATOR,
 * reads them back in that same order, so the write and read sides must always change together.
 */
package com.tortelin.trainer.domain.trainingTrainer;

import android.os.Parcel;
import android.os.Parcelable;

import com.tortelin.trainer.domain.CenterClassRoom;
import com.tortelin.trainer.domain.studio.Course;

import java.util.List;

public class TrainingCourseAndRoom implements Parcelable {
    List<Course> courses;
    List<CenterClassRoom> rooms;

    public TrainingCourseAndRoom() {
    }

    public List<Course> getCourses() {
        return courses;
    }

    public List<CenterClassRoom> getRooms() {
        return rooms;
    }

    public void setCourses(List<Course> courses) {
        this.courses = courses;
    }

    public void setRooms(List<CenterClassRoom> rooms) {
        this.rooms = rooms;
    }

    @Override
    public int describeContents() {
        // Zero declares that the parcel holds no special objects such as file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeTypedList(this.courses);
        parcel.writeTypedList(this.rooms);
    }

    protected TrainingCourseAndRoom(Parcel parcel) {
        // Each element is rebuilt by Course.CREATOR and CenterClassRoom.CREATOR; a null list
        // written by writeTypedList comes back as null rather than as an empty list.
        this.courses = parcel.createTypedArrayList(Course.CREATOR);
        this.rooms = parcel.createTypedArrayList(CenterClassRoom.CREATOR);
    }

    /**
     * The Parcelable contract requires this static field; Android calls it to rebuild single
     * instances and arrays from a Parcel.
     */
    public static final Creator<TrainingCourseAndRoom> CREATOR = new Creator<TrainingCourseAndRoom>() {
        @Override
        public TrainingCourseAndRoom createFromParcel(Parcel source) {
            return new TrainingCourseAndRoom(source);
        }

        @Override
        public TrainingCourseAndRoom[] newArray(int size) {
            return new TrainingCourseAndRoom[size];
        }
    };
}
