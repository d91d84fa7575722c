/*
 * Result of a room availability check: room id, an occupied flag, and the trainer and course
 * names, which can be passed through an Android Parcel. readFromParcel refills an existing
 * instance and the Parcel constructor builds a new one. Both must read in the order writeToParcel
 * writes: nullable Integer, flag byte, then two strings.
 */
package com.tortelin.trainer.domain.room;

import android.os.Parcel;
import android.os.Parcelable;

public class ClassRoomAvailableCheckRes implements Parcelable {
    /**
     * 教室id
     */
    private Integer roomId;
    /**
     * 是否占用
     */
    private boolean employ;
    /**
     * 教师名字
     */
    private String trainerName;
    /**
     * 课程名字
     */
    private String courseName;

    public String getCourseName() {
        return courseName;
    }

    public Integer getRoomId() {
        return roomId;
    }

    public String getTrainerName() {
        return trainerName;
    }

    public boolean isEmploy() {
        return employ;
    }

    /**
     * Overwrites every field of this object from the parcel in the same sequence the Parcel
     * constructor uses, so the two readers must be changed together.
     */
    public void readFromParcel(Parcel source) {
        this.roomId = (Integer) source.readValue(Integer.class.getClassLoader());
        // Any non-zero byte reads as true, matching the 1 or 0 that writeToParcel writes.
        this.employ = source.readByte() != 0;
        this.trainerName = source.readString();
        this.courseName = source.readString();
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public void setEmploy(boolean employ) {
        this.employ = employ;
    }

    public void setRoomId(Integer roomId) {
        this.roomId = roomId;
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
        dest.writeValue(this.roomId);
        // The flag is stored as a single byte: true becomes 1 and false becomes 0.
        dest.writeByte(this.employ ? (byte) 1 : (byte) 0);
        dest.writeString(this.trainerName);
        dest.writeString(this.courseName);
    }

    public ClassRoomAvailableCheckRes() {
    }

    protected ClassRoomAvailableCheckRes(Parcel in) {
        // readValue restores a null roomId as null rather than as a default number.
        this.roomId = (Integer) in.readValue(Integer.class.getClassLoader());
        this.employ = in.readByte() != 0;
        this.trainerName = in.readString();
        this.courseName = in.readString();
    }

    public static final Creator<ClassRoomAvailableCheckRes> CREATOR = new Creator<ClassRoomAvailableCheckRes>() {
        @Override
        public ClassRoomAvailableCheckRes createFromParcel(Parcel source) {
            return new ClassRoomAvailableCheckRes(source);
        }

        @Override
        public ClassRoomAvailableCheckRes[] newArray(int size) {
            return new ClassRoomAvailableCheckRes[size];
        }
    };
}
