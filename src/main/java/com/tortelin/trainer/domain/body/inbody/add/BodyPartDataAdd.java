/*
 * Carries the five body-segment values plus an Integer score for each segment, and can be passed
 * between Android components as a Parcelable. writeToParcel flattens the ten fields into a Parcel,
 * and the protected Parcel constructor, reached through CREATOR, rebuilds them, so both must use
 * exactly the same order. Every field is boxed, so nulls survive the round trip.
 */
package com.tortelin.trainer.domain.body.inbody.add;

import android.os.Parcel;
import android.os.Parcelable;

public class BodyPartDataAdd implements Parcelable {
    /**
     * The parcel order differs from this declaration order: it writes the five values first and
     * the five scores second, and only that order matters for round trips.
     */
    private Double leftArm;
    private Integer leftArmScore;
    private Double leftLeg;
    private Integer leftLegScore;
    private Double rightArm;
    private Integer rightArmScore;
    private Double rightLeg;
    private Integer rightLegScore;
    private Double trunk;
    private Integer trunkScore;

    public Double getLeftArm() {
        return leftArm;
    }

    public Integer getLeftArmScore() {
        return leftArmScore;
    }

    public Double getLeftLeg() {
        return leftLeg;
    }

    public Integer getLeftLegScore() {
        return leftLegScore;
    }

    public Double getRightArm() {
        return rightArm;
    }

    public Integer getRightArmScore() {
        return rightArmScore;
    }

    public Double getRightLeg() {
        return rightLeg;
    }

    public Integer getRightLegScore() {
        return rightLegScore;
    }

    public Double getTrunk() {
        return trunk;
    }

    public Integer getTrunkScore() {
        return trunkScore;
    }

    public void setLeftArm(Double leftArm) {
        this.leftArm = leftArm;
    }

    public void setLeftArmScore(Integer leftArmScore) {
        this.leftArmScore = leftArmScore;
    }

    public void setLeftLeg(Double leftLeg) {
        this.leftLeg = leftLeg;
    }

    public void setLeftLegScore(Integer leftLegScore) {
        this.leftLegScore = leftLegScore;
    }

    public void setRightArm(Double rightArm) {
        this.rightArm = rightArm;
    }

    public void setRightArmScore(Integer rightArmScore) {
        this.rightArmScore = rightArmScore;
    }

    public void setRightLeg(Double rightLeg) {
        this.rightLeg = rightLeg;
    }

    public void setRightLegScore(Integer rightLegScore) {
        this.rightLegScore = rightLegScore;
    }

    public void setTrunk(Double trunk) {
        this.trunk = trunk;
    }

    public void setTrunkScore(Integer trunkScore) {
        this.trunkScore = trunkScore;
    }

    /**
     * Leaves all ten fields null until the setters run; the framework builds instances through the
     * Parcel constructor instead.
     */
    public BodyPartDataAdd() {
    }

    @Override
    public int describeContents() {
        // Zero tells the framework that the parcel holds no file descriptors or other special
        // objects.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue tags each entry with its type and also accepts null, so a missing value
        // round-trips as null. A field added here needs a matching read at the same position in
        // the Parcel constructor; otherwise every later field lands in the wrong slot or fails its
        // cast.
        dest.writeValue(this.leftArm);
        dest.writeValue(this.rightArm);
        dest.writeValue(this.leftLeg);
        dest.writeValue(this.rightLeg);
        dest.writeValue(this.trunk);
        dest.writeValue(this.leftArmScore);
        dest.writeValue(this.rightArmScore);
        dest.writeValue(this.leftLegScore);
        dest.writeValue(this.rightLegScore);
        dest.writeValue(this.trunkScore);
    }

    protected BodyPartDataAdd(Parcel in) {
        this.leftArm = (Double) in.readValue(Double.class.getClassLoader());
        this.rightArm = (Double) in.readValue(Double.class.getClassLoader());
        this.leftLeg = (Double) in.readValue(Double.class.getClassLoader());
        this.rightLeg = (Double) in.readValue(Double.class.getClassLoader());
        this.trunk = (Double) in.readValue(Double.class.getClassLoader());
        // From here the reads switch to Integer, matching the scores written after the five Double
        // values; casting a read entry to Double here would throw ClassCastException.
        this.leftArmScore = (Integer) in.readValue(Integer.class.getClassLoader());
        this.rightArmScore = (Integer) in.readValue(Integer.class.getClassLoader());
        this.leftLegScore = (Integer) in.readValue(Integer.class.getClassLoader());
        this.rightLegScore = (Integer) in.readValue(Integer.class.getClassLoader());
        this.trunkScore = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    /**
     * Android finds this public static CREATOR field by name to unmarshal the class; newArray lets
     * the framework build typed arrays of it.
     */
    public static final Parcelable.Creator<BodyPartDataAdd> CREATOR = new Parcelable.Creator<BodyPartDataAdd>() {
        @Override
        public BodyPartDataAdd createFromParcel(Parcel source) {
            return new BodyPartDataAdd(source);
        }

        @Override
        public BodyPartDataAdd[] newArray(int size) {
            return new BodyPartDataAdd[size];
        }
    };
}
