/*
 * Holds four nullable Double body targets and moves them between Android components through a
 * Parcel. writeToParcel writes the fields in a fixed order, and the protected Parcel constructor
 * reads them back in that same order. CREATOR wraps that constructor so the platform can rebuild
 * instances. A new field must go at the same position in both methods, or every later value lands
 * in the wrong field.
 */
package com.tortelin.trainer.domain.body;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 标准体型
 */

public class BodyIdealShape implements Parcelable {

    private Double standardWeight;
    private Double adviceWeight;
    private Double adviceMuscle;
    private Double adviceFat;

    public BodyIdealShape() {
    }

    public Double getAdviceFat() {
        return adviceFat;
    }

    public Double getAdviceMuscle() {
        return adviceMuscle;
    }

    public Double getAdviceWeight() {
        return adviceWeight;
    }

    public Double getStandardWeight() {
        return standardWeight;
    }

    public void setAdviceFat(Double adviceFat) {
        this.adviceFat = adviceFat;
    }

    public void setAdviceMuscle(Double adviceMuscle) {
        this.adviceMuscle = adviceMuscle;
    }

    public void setAdviceWeight(Double adviceWeight) {
        this.adviceWeight = adviceWeight;
    }

    public void setStandardWeight(Double standardWeight) {
        this.standardWeight = standardWeight;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue is used instead of writeDouble so that a null field survives the round trip;
        // writeDouble would unbox the Double and throw NullPointerException on null.
        dest.writeValue(this.standardWeight);
        dest.writeValue(this.adviceWeight);
        dest.writeValue(this.adviceMuscle);
        dest.writeValue(this.adviceFat);
    }

    protected BodyIdealShape(Parcel in) {
        this.standardWeight = (Double) in.readValue(Double.class.getClassLoader());
        this.adviceWeight = (Double) in.readValue(Double.class.getClassLoader());
        this.adviceMuscle = (Double) in.readValue(Double.class.getClassLoader());
        this.adviceFat = (Double) in.readValue(Double.class.getClassLoader());
    }

    public static final Creator<BodyIdealShape> CREATOR = new Creator<BodyIdealShape>() {
        @Override
        public BodyIdealShape createFromParcel(Parcel source) {
            return new BodyIdealShape(source);
        }

        @Override
        public BodyIdealShape[] newArray(int size) {
            return new BodyIdealShape[size];
        }
    };

}
