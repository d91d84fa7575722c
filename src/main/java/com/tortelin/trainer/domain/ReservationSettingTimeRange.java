/*
 * Holds one reservation time window as begin and end strings, parcelled as two strings in order;
 * ReservationSetting writes lists of these and reads them back through CREATOR.
 */
package com.tortelin.trainer.domain;

import android.os.Parcel;
import android.os.Parcelable;

public class ReservationSettingTimeRange implements Parcelable {

    /**
     * These defaults survive only with the no-arg constructor; the other constructors overwrite
     * both fields, even with null.
     */
    private String beginTime = "09:00";
    private String endTime = "22:00";

    /**
     * The values are stored as given, with no format check and no check that begin comes before
     * end.
     */
    public ReservationSettingTimeRange(String beginTime, String endTime) {
        this.beginTime = beginTime;
        this.endTime = endTime;
    }

    public String getBeginTime() {
        return beginTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setBeginTime(String beginTime) {
        this.beginTime = beginTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Begin is written first, then end; readFromParcel and the Parcel constructor read in that
        // same order.
        dest.writeString(this.beginTime);
        dest.writeString(this.endTime);
    }

    /**
     * Keeps the 09:00 and 22:00 defaults.
     */
    public ReservationSettingTimeRange() {
    }

    public void readFromParcel(Parcel source) {
        this.beginTime = source.readString();
        this.endTime = source.readString();
    }

    protected ReservationSettingTimeRange(Parcel in) {
        this.beginTime = in.readString();
        this.endTime = in.readString();
    }

    public static final Creator<ReservationSettingTimeRange> CREATOR = new Creator<ReservationSettingTimeRange>() {
        @Override
        public ReservationSettingTimeRange createFromParcel(Parcel source) {
            // Delegates to the Parcel constructor, which reads begin and then end.
            return new ReservationSettingTimeRange(source);
        }

        @Override
        public ReservationSettingTimeRange[] newArray(int size) {
            return new ReservationSettingTimeRange[size];
        }
    };
}
