/*
 * A Parcelable holder for five headline measurements: height, weight, body fat, muscle and BMI,
 * each a nullable Double. Getters return the stored values as they are, so null means not measured
 * and callers must check before unboxing.
 */
package com.tortelin.trainer.domain.body;

import android.os.Parcel;
import android.os.Parcelable;

public class BodyCheckSimplified implements Parcelable {

    /**
     * Android calls this creator to rebuild an instance from a Parcel produced by writeToParcel.
     */
    public static final Creator<BodyCheckSimplified> CREATOR = new Creator<BodyCheckSimplified>() {
        @Override
        public BodyCheckSimplified createFromParcel(Parcel source) {
            return new BodyCheckSimplified(source);
        }

        @Override
        public BodyCheckSimplified[] newArray(int size) {
            return new BodyCheckSimplified[size];
        }
    };

    private Double bmi;
    private Double bodyFat;
    private Double height;
    private Double muscle;
    private Double weight;

    /**
     * Reads height, weight, bodyFat, muscle, then bmi. That differs from the declaration order but
     * must match writeToParcel exactly, or values swap silently.
     */
    protected BodyCheckSimplified(Parcel in) {
        height = (Double) in.readValue(Double.class.getClassLoader());
        weight = (Double) in.readValue(Double.class.getClassLoader());
        bodyFat = (Double) in.readValue(Double.class.getClassLoader());
        muscle = (Double) in.readValue(Double.class.getClassLoader());
        bmi = (Double) in.readValue(Double.class.getClassLoader());
    }

    /**
     * All five values start null.
     */
    public BodyCheckSimplified() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue tags each value with its type, so a null Double is written as a null marker
        // and read back as null, not as zero.
        dest.writeValue(height);
        dest.writeValue(weight);
        dest.writeValue(bodyFat);
        dest.writeValue(muscle);
        dest.writeValue(bmi);
    }

    public Double getBmi() {
        return bmi;
    }

    public Double getBodyFat() {
        return bodyFat;
    }

    public Double getHeight() {
        return height;
    }

    public Double getMuscle() {
        return muscle;
    }

    public Double getWeight() {
        return weight;
    }

    public void setBmi(Double bmi) {
        this.bmi = bmi;
    }

    public void setBodyFat(Double bodyFat) {
        this.bodyFat = bodyFat;
    }

    public void setHeight(Double height) {
        this.height = height;
    }

    public void setMuscle(Double muscle) {
        this.muscle = muscle;
    }

    public void setWeight(Double weight) {
        this.weight = weight;
    }
}
