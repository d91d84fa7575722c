/*
 * Holds one weight reading: a type label, the lower and upper bounds of a standard range, both as
 * numbers and as preformatted text, and the current value. It implements Parcelable, writing the
 * six fields in declaration order and reading them back in the same order through CREATOR.
 */
package com.tortelin.trainer.domain;

import android.os.Parcel;
import android.os.Parcelable;

public class WeightInfo implements Parcelable {
private String weightType;
    /**
     * The Double fields may be null; nothing here ties standardFromStr to standardFrom, so each
     * text form is set separately from its number.
     */
    private Double standardFrom;
    private String standardFromStr;
    private Double standardTo;
    private String standardToStr;
    private Double current;

    public Double getCurrent() {
        return current;
    }

    public Double getStandardFrom() {
        return standardFrom;
    }

    public String getStandardFromStr() {
        return standardFromStr;
    }

    public Double getStandardTo() {
        return standardTo;
    }

    public String getStandardToStr() {
        return standardToStr;
    }

    public String getWeightType() {
        return weightType;
    }

    public void setCurrent(Double current) {
        this.current = current;
    }

    public void setStandardFrom(Double standardFrom) {
        this.standardFrom = standardFrom;
    }

    public void setStandardFromStr(String standardFromStr) {
        this.standardFromStr = standardFromStr;
    }

    public void setStandardTo(Double standardTo) {
        this.standardTo = standardTo;
    }

    public void setStandardToStr(String standardToStr) {
        this.standardToStr = standardToStr;
    }

    public void setWeightType(String weightType) {
        this.weightType = weightType;
    }

    public WeightInfo() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.weightType);
        // Numeric values go through writeValue so a null Double survives the round trip, while
        // text fields use writeString, which also carries null.
        dest.writeValue(this.standardFrom);
        dest.writeString(this.standardFromStr);
        dest.writeValue(this.standardTo);
        dest.writeString(this.standardToStr);
        dest.writeValue(this.current);
    }

    /**
     * Reads in the write order, with each number followed by its text form; changing either method
     * alone misassigns every later field.
     */
    protected WeightInfo(Parcel in) {
        this.weightType = in.readString();
        this.standardFrom = (Double) in.readValue(Double.class.getClassLoader());
        this.standardFromStr = in.readString();
        this.standardTo = (Double) in.readValue(Double.class.getClassLoader());
        this.standardToStr = in.readString();
        this.current = (Double) in.readValue(Double.class.getClassLoader());
    }

    /**
     * Parcel uses this public static CREATOR to rebuild WeightInfo objects and arrays.
     */
    public static final Parcelable.Creator<WeightInfo> CREATOR = new Parcelable.Creator<WeightInfo>() {
        @Override
        public WeightInfo createFromParcel(Parcel source) {
            return new WeightInfo(source);
        }

        @Override
        public WeightInfo[] newArray(int size) {
            return new WeightInfo[size];
        }
    };
}
