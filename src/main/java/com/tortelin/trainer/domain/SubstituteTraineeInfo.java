/*
 * Carries a trainee's ID, name and photo string and lets the object pass through an Android
 * Parcel. writeToParcel and the Parcel constructor handle the three fields in the same order, and
 * CREATOR relies on that order to rebuild the object.
 */
package com.tortelin.trainer.domain;

import android.os.Parcel;
import android.os.Parcelable;

public class SubstituteTraineeInfo implements Parcelable {

    private Long ID;
    private String name;
    private String photo;

    public Long getID() {
        return ID;
    }

    public String getName() {
        return name;
    }

    public String getPhoto() {
        return photo;
    }

    public void setID(Long ID) {
        this.ID = ID;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue is used instead of writeLong so that a null ID survives the trip; the Parcel
        // constructor casts readValue back to Long.
        dest.writeValue(this.ID);
        dest.writeString(this.name);
        dest.writeString(this.photo);
    }

    public SubstituteTraineeInfo() {
    }

    protected SubstituteTraineeInfo(Parcel in) {
        this.ID = (Long) in.readValue(Long.class.getClassLoader());
        this.name = in.readString();
        this.photo = in.readString();
    }

    public static final Parcelable.Creator<SubstituteTraineeInfo> CREATOR = new Parcelable.Creator<SubstituteTraineeInfo>() {
        @Override
        public SubstituteTraineeInfo createFromParcel(Parcel source) {
            return new SubstituteTraineeInfo(source);
        }

        @Override
        public SubstituteTraineeInfo[] newArray(int size) {
            return new SubstituteTraineeInfo[size];
        }
    };
}
