/*
 * Represents a room of a center, with a selection flag and an attached availability result, and
 * can be sent between Android components as a Parcelable. The write method, the Parcel constructor
 * and readFromParcel all use the same field order: id, name, centerId, status, types, isSelected,
 * availableCheck.
 */
package com.tortelin.trainer.domain;

import android.os.Parcel;
import android.os.Parcelable;

import com.tortelin.trainer.domain.room.ClassRoomAvailableCheckRes;

public class CenterClassRoom implements Parcelable {

    private Integer id;
    private String name;
    private Long centerId;
    private Integer status;
    private String types;
    boolean isSelected;

    private ClassRoomAvailableCheckRes availableCheck;

    /**
     * Lazily creates an empty ClassRoomAvailableCheckRes when none is set, including after
     * unparceling a null one, so callers always get an object; the created one is kept in the
     * field.
     */
    public ClassRoomAvailableCheckRes getAvailableCheck() {
        if (availableCheck == null)
            availableCheck = new ClassRoomAvailableCheckRes();
        return availableCheck;
    }

    public Long getCenterId() {
        return centerId;
    }

    public Integer getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public Integer getStatus() {
        return status;
    }

    public String getTypes() {
        return types;
    }

    public boolean isSelected() {
        return isSelected;
    }

    /**
     * Refills an existing instance from a Parcel with the same reads as the Parcel constructor;
     * keep the two in step with writeToParcel.
     */
    public void readFromParcel(Parcel source) {
        id = (Integer) source.readValue(Integer.class.getClassLoader());
        name = source.readString();
        centerId = (Long) source.readValue(Long.class.getClassLoader());
        status = (Integer) source.readValue(Integer.class.getClassLoader());
        types = source.readString();
        // isSelected travels as one byte: 1 for true, 0 for false, and any non-zero byte reads as
        // true.
        isSelected = source.readByte() != 0;
        availableCheck = source.readParcelable(ClassRoomAvailableCheckRes.class.getClassLoader());
    }

    public void setAvailableCheck(ClassRoomAvailableCheckRes availableCheck) {
        this.availableCheck = availableCheck;
    }

    public void setCenterId(Long centerId) {
        this.centerId = centerId;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public void setTypes(String types) {
        this.types = types;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // id, centerId and status are wrappers, so writeValue is used to keep a null value
        // distinct from 0.
        dest.writeValue(this.id);
        dest.writeString(this.name);
        dest.writeValue(this.centerId);
        dest.writeValue(this.status);
        dest.writeString(this.types);
        dest.writeByte(this.isSelected ? (byte) 1 : (byte) 0);
        // availableCheck is written as it is stored and may be null; the getter's lazy default is
        // not applied here.
        dest.writeParcelable(this.availableCheck, flags);
    }

    public CenterClassRoom() {
    }

    protected CenterClassRoom(Parcel in) {
        this.id = (Integer) in.readValue(Integer.class.getClassLoader());
        this.name = in.readString();
        this.centerId = (Long) in.readValue(Long.class.getClassLoader());
        this.status = (Integer) in.readValue(Integer.class.getClassLoader());
        this.types = in.readString();
        this.isSelected = in.readByte() != 0;
        this.availableCheck = in.readParcelable(ClassRoomAvailableCheckRes.class.getClassLoader());
    }

    public static final Parcelable.Creator<CenterClassRoom> CREATOR = new Parcelable.Creator<CenterClassRoom>() {
        @Override
        public CenterClassRoom createFromParcel(Parcel source) {
            return new CenterClassRoom(source);
        }

        @Override
        public CenterClassRoom[] newArray(int size) {
            return new CenterClassRoom[size];
        }
    };
}
