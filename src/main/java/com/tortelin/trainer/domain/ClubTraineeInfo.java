/*
 * Holds two ids for a club trainee and carries them through a Parcel. The id is written first,
 * then saasTraineeId, both with writeValue so that nulls survive. Rebuilding goes only through the
 * Parcel constructor via CREATOR; there is no readFromParcel.
 */
package com.tortelin.trainer.domain;

import android.os.Parcel;
import android.os.Parcelable;

public class ClubTraineeInfo implements Parcelable {
    private Long id;
    //会员id
    private Long saasTraineeId;

    public ClubTraineeInfo() {
    }

    public Long getId() {
        return id;
    }

    public Long getSaasTraineeId() {
        return saasTraineeId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order here must match the Parcel constructor.
        dest.writeValue(this.id);
        dest.writeValue(this.saasTraineeId);
    }

    protected ClubTraineeInfo(Parcel in) {
        this.id = (Long) in.readValue(Long.class.getClassLoader());
        this.saasTraineeId = (Long) in.readValue(Long.class.getClassLoader());
    }

    public static final Parcelable.Creator<ClubTraineeInfo> CREATOR = new Parcelable.Creator<ClubTraineeInfo>() {
        @Override
        public ClubTraineeInfo createFromParcel(Parcel source) {
            return new ClubTraineeInfo(source);
        }

        @Override
        public ClubTraineeInfo[] newArray(int size) {
            return new ClubTraineeInfo[size];
        }
    };

    public void setId(Long id) {
        this.id = id;
    }

    public void setSaasTraineeId(Long saasTraineeId) {
        this.saasTraineeId = saasTraineeId;
    }
}
