/*
 * Pairs two body-check snapshots, a starting one and an ending one, with the trainee's and gym's
 * display data, their two date strings and a day count, all as an Android Parcelable. No values
 * are computed here. The nested snapshots are parceled by TraineeBodyCheck2's own writeToParcel
 * and CREATOR, and the two methods below must keep the same field order.
 */
package com.tortelin.trainer.domain.body;

import android.os.Parcel;
import android.os.Parcelable;

public class TraineeBodyCheckSamplePoster implements Parcelable {
    private TraineeBodyCheck2 from;
    private TraineeBodyCheck2 to;
    /**
     * Starts at 0 and stays there unless setChangeDay is called.
     */
    private int changeDay = 0;

    private String traineeName;
    private String traineePhoto;
    /**
     * Boxed Integer, so unlike TraineeBodyCheck2.sex it can be null; it is parceled with
     * writeValue to keep that null.
     */
    private Integer traineeSex;
    private String gymName;
    private String gymPhoto;
    private String fromDate;
    private String toDate;


    public TraineeBodyCheckSamplePoster() {
    }


    public int getChangeDay() {
        return changeDay;
    }

    public void setChangeDay(int changeDay) {
        this.changeDay = changeDay;
    }

    public TraineeBodyCheck2 getFrom() {
        return from;
    }

    public void setFrom(TraineeBodyCheck2 from) {
        this.from = from;
    }

    public String getFromDate() {
        return fromDate;
    }

    public void setFromDate(String fromDate) {
        this.fromDate = fromDate;
    }

    public String getGymName() {
        return gymName;
    }

    public void setGymName(String gymName) {
        this.gymName = gymName;
    }

    public String getGymPhoto() {
        return gymPhoto;
    }

    public void setGymPhoto(String gymPhoto) {
        this.gymPhoto = gymPhoto;
    }

    public TraineeBodyCheck2 getTo() {
        return to;
    }

    public void setTo(TraineeBodyCheck2 to) {
        this.to = to;
    }

    public String getToDate() {
        return toDate;
    }

    public void setToDate(String toDate) {
        this.toDate = toDate;
    }

    public String getTraineeName() {
        return traineeName;
    }

    public void setTraineeName(String traineeName) {
        this.traineeName = traineeName;
    }

    public String getTraineePhoto() {
        return traineePhoto;
    }

    public void setTraineePhoto(String traineePhoto) {
        this.traineePhoto = traineePhoto;
    }

    public Integer getTraineeSex() {
        return traineeSex;
    }

    public void setTraineeSex(Integer traineeSex) {
        this.traineeSex = traineeSex;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each snapshot is written through TraineeBodyCheck2.writeToParcel, and a null snapshot is
        // written as a null marker that the constructor reads back as null.
        dest.writeParcelable(this.from, flags);
        dest.writeParcelable(this.to, flags);
        dest.writeString(this.traineeName);
        dest.writeString(this.traineePhoto);
        dest.writeValue(this.traineeSex);
        dest.writeString(this.gymName);
        dest.writeString(this.gymPhoto);
        dest.writeString(this.fromDate);
        dest.writeString(this.toDate);
        // changeDay is written last, and the constructor must read it last with readInt.
        dest.writeInt(this.changeDay);
    }

    protected TraineeBodyCheckSamplePoster(Parcel in) {
        // Passes TraineeBodyCheck2's class loader so readParcelable can locate that class's
        // CREATOR.
        this.from = in.readParcelable(TraineeBodyCheck2.class.getClassLoader());
        this.to = in.readParcelable(TraineeBodyCheck2.class.getClassLoader());
        this.traineeName = in.readString();
        this.traineePhoto = in.readString();
        this.traineeSex = (Integer) in.readValue(Integer.class.getClassLoader());
        this.gymName = in.readString();
        this.gymPhoto = in.readString();
        this.fromDate = in.readString();
        this.toDate = in.readString();
        this.changeDay = in.readInt();
    }

    /**
     * Android finds this field by reflection, which is why it is public, static, final and named
     * CREATOR.
     */
    public static final Creator<TraineeBodyCheckSamplePoster> CREATOR = new Creator<TraineeBodyCheckSamplePoster>() {
        @Override
        public TraineeBodyCheckSamplePoster createFromParcel(Parcel source) {
            return new TraineeBodyCheckSamplePoster(source);
        }

        @Override
        public TraineeBodyCheckSamplePoster[] newArray(int size) {
            return new TraineeBodyCheckSamplePoster[size];
        }
    };
}
