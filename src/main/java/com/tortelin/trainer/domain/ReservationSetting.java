/*
 * Holds a trainer's reservation settings and passes them between components as a Parcelable. Field
 * initializers give a default allowed flag, a 09:00–22:00 window and values of 30 for cycleTime
 * and breakTime, but only for the no-arg constructor. The Parcel constructor overwrites all of
 * them with whatever was written, including nulls. Extra time periods are a list of
 * ReservationSettingTimeRange parcelled through that class's CREATOR. Week days are kept as one
 * comma-separated string, which getRepeat turns into integers.
 */
package com.tortelin.trainer.domain;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

public class ReservationSetting implements Parcelable {
    /**
     * These initializers run before the Parcel constructor's body, which then replaces each value,
     * so a parcelled null takes the place of a default.
     */
    private Boolean allowEnabled = true;
    private String beginTime = "09:00";
    private String endTime = "22:00";
    /**
     * Package-private and possibly null; the getter replaces null with a stored empty list.
     */
    List<ReservationSettingTimeRange> multiPeriod;
    /**
     * Defaults to 30, in whatever unit callers use; the class never reads it.
     */
    private Integer cycleTime = 30;
    private Integer breakTime = 30;
    /**
     * No default, so it is null until set or read from a parcel.
     */
    private Integer reservationDay;//可预约天数
    private String weekDay;// 星期，用逗号分割


    public ReservationSetting() {
    }

    public Boolean getAllowEnabled() {
        return allowEnabled;
    }

    public String getBeginTime() {
        return beginTime;
    }

    public Integer getBreakTime() {
        return breakTime;
    }

    public Integer getCycleTime() {
        return cycleTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public List<ReservationSettingTimeRange> getMultiPeriod() {
        // The new list is stored in the field, so items a caller adds to the returned list are
        // kept and get parcelled.
        if(multiPeriod==null){
            multiPeriod = new ArrayList<>();
        }
        return multiPeriod;
    }

    /**
     * Splits getWeekDay() on commas and skips empty pieces. For example, "1,3,5" gives [1, 3, 5],
     * "1,,3" gives [1, 3], and "" splits to [""], which is skipped, giving an empty list. A piece
     * such as " 3" or "a" makes Integer.parseInt throw NumberFormatException.
     */
    public List<Integer> getRepeat(){
        String[] split = getWeekDay().split(",");
        List<Integer> date = new ArrayList<>();
        for (int i=0;i<split.length;i++){
            if(!TextUtils.isEmpty(split[i])){
                date.add(Integer.parseInt(split[i]));
            }
        }
        return date;
    }

    public Integer getReservationDay() {
        return reservationDay;
    }

    public String getWeekDay() {
        // Returning "" for null lets getRepeat split without a null check.
        if(weekDay == null){
            return "";
        }else{
            return weekDay;
        }
    }

    public void setAllowEnabled(Boolean allowEnabled) {
        this.allowEnabled = allowEnabled;
    }

    public void setBeginTime(String beginTime) {
        this.beginTime = beginTime;
    }

    public void setBreakTime(Integer breakTime) {
        this.breakTime = breakTime;
    }

    public void setCycleTime(Integer cycleTime) {
        this.cycleTime = cycleTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setMultiPeriod(List<ReservationSettingTimeRange> multiPeriod) {
        this.multiPeriod = multiPeriod;
    }

    public void setReservationDay(Integer reservationDay) {
        this.reservationDay = reservationDay;
    }

    public void setWeekDay(String weekDay) {
        this.weekDay = weekDay;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.allowEnabled);
        dest.writeString(this.beginTime);
        dest.writeString(this.endTime);
        // When the list is null, writeTypedList writes a -1 length, createTypedArrayList reads
        // that back as null, and getMultiPeriod then replaces the null.
        dest.writeTypedList(this.multiPeriod);
        dest.writeValue(this.cycleTime);
        dest.writeValue(this.breakTime);
        dest.writeValue(this.reservationDay);
        dest.writeString(this.weekDay);
    }

    public void readFromParcel(Parcel source) {
        // Must follow writeToParcel's order exactly; the Parcel constructor repeats the same
        // sequence, so the two must change together.
        this.allowEnabled = (Boolean) source.readValue(Boolean.class.getClassLoader());
        this.beginTime = source.readString();
        this.endTime = source.readString();
        this.multiPeriod = source.createTypedArrayList(ReservationSettingTimeRange.CREATOR);
        this.cycleTime = (Integer) source.readValue(Integer.class.getClassLoader());
        this.breakTime = (Integer) source.readValue(Integer.class.getClassLoader());
        this.reservationDay = (Integer) source.readValue(Integer.class.getClassLoader());
        this.weekDay = source.readString();
    }

    /**
     * Used by CREATOR. The field initializers have already run, and every read below replaces a
     * default.
     */
    protected ReservationSetting(Parcel in) {
        this.allowEnabled = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.beginTime = in.readString();
        this.endTime = in.readString();
        this.multiPeriod = in.createTypedArrayList(ReservationSettingTimeRange.CREATOR);
        this.cycleTime = (Integer) in.readValue(Integer.class.getClassLoader());
        this.breakTime = (Integer) in.readValue(Integer.class.getClassLoader());
        this.reservationDay = (Integer) in.readValue(Integer.class.getClassLoader());
        this.weekDay = in.readString();
    }

    /**
     * The Parcel framework looks up this static field by the name CREATOR to rebuild instances.
     */
    public static final Creator<ReservationSetting> CREATOR = new Creator<ReservationSetting>() {
        @Override
        public ReservationSetting createFromParcel(Parcel source) {
            return new ReservationSetting(source);
        }

        @Override
        public ReservationSetting[] newArray(int size) {
            return new ReservationSetting[size];
        }
    };
}
