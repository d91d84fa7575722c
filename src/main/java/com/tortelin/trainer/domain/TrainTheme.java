/*
 * Pairs a weekDay int with a themeName string and lets the pair cross an Android Parcel.
 * writeToParcel writes the int and then the string, and both the Parcel constructor and
 * readFromParcel read them back in that same order. CREATOR builds new instances through the
 * protected Parcel constructor.
 */
package com.tortelin.trainer.domain;

import android.os.Parcel;
import android.os.Parcelable;

public class TrainTheme implements Parcelable {
    /**
     * These fields are package-private, so classes in the same package can change them without the
     * setters; weekDay is not range-checked anywhere here.
     */
    int weekDay;
    String themeName;

    public TrainTheme(int weekDay, String themeName){
        this.weekDay = weekDay;
        this.themeName = themeName;
    }

    public String getThemeName() {
        return themeName;
    }

    public int getWeekDay() {
        return weekDay;
    }

    /**
     * Overwrites the fields of an existing object in place; its reads must stay in the order
     * writeToParcel uses, or the string read will start at the wrong position.
     */
    public void readFromParcel(Parcel in) {
        weekDay = in.readInt();
        themeName = in.readString();
    }

    public void setThemeName(String themeName) {
        this.themeName = themeName;
    }

    public void setWeekDay(int weekDay) {
        this.weekDay = weekDay;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(weekDay);
        dest.writeString(themeName);
    }

    /**
     * Mirrors readFromParcel for a new instance; CREATOR calls this constructor.
     */
    protected TrainTheme(Parcel in) {
        this.weekDay = in.readInt();
        this.themeName = in.readString();
    }

    public static final Parcelable.Creator<TrainTheme> CREATOR = new Parcelable.Creator<TrainTheme>() {
        @Override
        public TrainTheme createFromParcel(Parcel source) {
            return new TrainTheme(source);
        }

        @Override
        public TrainTheme[] newArray(int size) {
            return new TrainTheme[size];
        }
    };
}
