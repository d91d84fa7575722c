/*
 * A Parcelable record of body composition: fat, water, skeletal muscle and muscle as nullable
 * Doubles, plus a photo string. It moves between Android components through the Parcel constructor
 * and writeToParcel, which must agree on field order.
 */
package com.tortelin.trainer.domain.body;

import android.os.Parcel;
import android.os.Parcelable;

public class BodyComposition implements Parcelable{
    /**
     * 脂肪率
     */
    private Double fat;
    /**
     * 水分率
     */
    private Double water;
    /**
     * 骨骼肌
     */
    private Double skeletalMuscle;
    /**
     * 肌肉量
     */
    private Double muscle;
    /**
     * 照片
     */
    private String photo;

    /**
     * The order is fat, water, skeletalMuscle, muscle, photo. Swapping two Double reads here would
     * not fail; it would silently exchange their values.
     */
    protected BodyComposition(Parcel in) {
        fat = (Double) in.readValue(Double.class.getClassLoader());
        water = (Double) in.readValue(Double.class.getClassLoader());
        skeletalMuscle = (Double) in.readValue(Double.class.getClassLoader());
        muscle = (Double) in.readValue(Double.class.getClassLoader());
        // The photo is written last with writeString, so it must also be read last.
        photo = in.readString();
    }

    /**
     * An empty instance with every field null, to be filled through the setters.
     */
    public BodyComposition() {
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue stores each Double with a type tag, so a null field comes back as null
        // instead of zero.
        dest.writeValue(fat);
        dest.writeValue(water);
        dest.writeValue(skeletalMuscle);
        dest.writeValue(muscle);
        dest.writeString(photo);
    }

    /**
     * Declared after the constructors but used the same way: Android finds it by the CREATOR name
     * when unparcelling.
     */
    public static final Creator<BodyComposition> CREATOR = new Creator<BodyComposition>() {
        @Override
        public BodyComposition createFromParcel(Parcel in) {
            return new BodyComposition(in);
        }

        @Override
        public BodyComposition[] newArray(int size) {
            return new BodyComposition[size];
        }
    };

    public Double getFat() {
        return fat;
    }

    public Double getMuscle() {
        return muscle;
    }

    public String getPhoto() {
        return photo;
    }

    public Double getSkeletalMuscle() {
        return skeletalMuscle;
    }

    public Double getWater() {
        return water;
    }

    public void setFat(Double fat) {
        this.fat = fat;
    }

    public void setMuscle(Double muscle) {
        this.muscle = muscle;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public void setSkeletalMuscle(Double skeletalMuscle) {
        this.skeletalMuscle = skeletalMuscle;
    }

    public void setWater(Double water) {
        this.water = water;
    }
}
