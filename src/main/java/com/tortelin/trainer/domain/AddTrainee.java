/*
 * Bundles a trainee Account, an isHisTrainer flag and a list of Trainer objects so they can be
 * passed between Android components as a Parcelable. writeToParcel writes the account, then the
 * flag as one byte, then the list, and the Parcel constructor reads them back in that same order,
 * so a field added to one must be added to the other at the same position.
 */
package com.tortelin.trainer.domain;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class AddTrainee implements Parcelable {

    private Account trainee;

    private boolean isHisTrainer;

    private List<Trainer> trainers;

    public AddTrainee(){

    }

    public Account getTrainee() {
        return trainee;
    }

    public List<Trainer> getTrainers() {
        return trainers;
    }

    public boolean isHisTrainer() {
        return isHisTrainer;
    }

    public void setHisTrainer(boolean hisTrainer) {
        isHisTrainer = hisTrainer;
    }

    public void setTrainee(Account trainee) {
        this.trainee = trainee;
    }

    public void setTrainers(List<Trainer> trainers) {
        this.trainers = trainers;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.trainee, flags);
        dest.writeByte(this.isHisTrainer ? (byte) 1 : (byte) 0);
        dest.writeList(this.trainers);
    }

    protected AddTrainee(Parcel in) {
        this.trainee = in.readParcelable(Account.class.getClassLoader());
        this.isHisTrainer = in.readByte() != 0;
        // A fresh ArrayList is always created for readList to fill, so an unparceled copy never
        // has a null trainers list, whereas a default-constructed one does until setTrainers is
        // called.
        this.trainers = new ArrayList<Trainer>();
        in.readList(this.trainers, Trainer.class.getClassLoader());
    }

    public static final Parcelable.Creator<AddTrainee> CREATOR = new Parcelable.Creator<AddTrainee>() {
        @Override
        public AddTrainee createFromParcel(Parcel source) {
            return new AddTrainee(source);
        }

        @Override
        public AddTrainee[] newArray(int size) {
            return new AddTrainee[size];
        }
    };
}
