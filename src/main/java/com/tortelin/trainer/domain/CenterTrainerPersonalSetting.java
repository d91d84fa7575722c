/*
 * Pairs one reservation setting with a list of train themes and carries both through a Parcel. The
 * setting is written first, then the list, and both readers follow that order.
 */
package com.tortelin.trainer.domain;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class CenterTrainerPersonalSetting implements Parcelable {
    private ReservationSetting reservationSetting;
    List<TrainTheme> trainThemes;

    public ReservationSetting getReservationSetting() {
        return reservationSetting;
    }

    /**
     * Lazily creates an empty list and stores it in the field. Callers can add to the returned
     * list, and the additions are kept.
     */
    public List<TrainTheme> getTrainThemes() {
        if ( trainThemes==null){
            trainThemes=new ArrayList<>();
        }
        return trainThemes;
    }

    public void setReservationSetting(ReservationSetting reservationSetting) {
        this.reservationSetting = reservationSetting;
    }

    public void setTrainThemes(List<TrainTheme> trainThemes) {
        this.trainThemes = trainThemes;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.reservationSetting, flags);
        // writeList serializes each element, so the element type must be something Parcel can
        // write.
        dest.writeList(this.trainThemes);
    }

    public void readFromParcel(Parcel source) {
        this.reservationSetting = source.readParcelable(ReservationSetting.class.getClassLoader());
        // readList appends into the list it is given, so a fresh list is created first. This
        // replaces whatever list the instance held before.
        this.trainThemes = new ArrayList<TrainTheme>();
        source.readList(this.trainThemes, TrainTheme.class.getClassLoader());
    }

    public CenterTrainerPersonalSetting() {
    }

    protected CenterTrainerPersonalSetting(Parcel in) {
        this.reservationSetting = in.readParcelable(ReservationSetting.class.getClassLoader());
        this.trainThemes = new ArrayList<TrainTheme>();
        in.readList(this.trainThemes, TrainTheme.class.getClassLoader());
    }

    public static final Creator<CenterTrainerPersonalSetting> CREATOR = new Creator<CenterTrainerPersonalSetting>() {
        @Override
        public CenterTrainerPersonalSetting createFromParcel(Parcel source) {
            return new CenterTrainerPersonalSetting(source);
        }

        @Override
        public CenterTrainerPersonalSetting[] newArray(int size) {
            return new CenterTrainerPersonalSetting[size];
        }
    };
}
