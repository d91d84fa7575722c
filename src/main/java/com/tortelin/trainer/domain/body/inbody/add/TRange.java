/*
 * Holds nullable upper and lower bounds plus a free string, and parcels them in the order upper,
 * lower, string. InbodyDataAdd embeds it through writeParcelable and creates empty ones on demand.
 * Bounds are not checked against each other.
 */
package com.tortelin.trainer.domain.body.inbody.add;

import android.os.Parcel;
import android.os.Parcelable;

public class TRange implements Parcelable {
    private Double upper;
    private Double lower;
    private String rangeStr;

    public TRange() {
    }

    public Double getLower() {
        return lower;
    }

    public String getRangeStr() {
        return rangeStr;
    }

    public Double getUpper() {
        return upper;
    }

    public void setLower(Double lower) {
        this.lower = lower;
    }

    public void setRangeStr(String rangeStr) {
        this.rangeStr = rangeStr;
    }

    public void setUpper(Double upper) {
        this.upper = upper;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.upper);
        dest.writeValue(this.lower);
        dest.writeString(this.rangeStr);
    }

    /**
     * Reads upper, lower and then the string, mirroring writeToParcel. Changing either order alone
     * swaps the two bounds.
     */
    protected TRange(Parcel in) {
        this.upper = (Double) in.readValue(Double.class.getClassLoader());
        this.lower = (Double) in.readValue(Double.class.getClassLoader());
        this.rangeStr = in.readString();
    }

    public static final Parcelable.Creator<TRange> CREATOR = new Parcelable.Creator<TRange>() {
        @Override
        public TRange createFromParcel(Parcel source) {
            return new TRange(source);
        }

        @Override
        public TRange[] newArray(int size) {
            return new TRange[size];
        }
    };
}
