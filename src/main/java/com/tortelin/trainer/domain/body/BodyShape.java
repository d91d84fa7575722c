/*
 * Holds three nullable strings, two of which have URL-like names. writeToParcel and the protected
 * Parcel constructor carry them in the same fixed order, and CREATOR uses that constructor to
 * rebuild an instance.
 */
package com.tortelin.trainer.domain.body;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 体型照片
 */

public class BodyShape implements Parcelable {

    private String shapeUrl;
    private String shapeSegmentUrl;
    private String shapeSegment;

    public BodyShape() {
    }

    public String getShapeSegment() {
        return shapeSegment;
    }

    public void setShapeSegment(String shapeSegment) {
        this.shapeSegment = shapeSegment;
    }

    public String getShapeSegmentUrl() {
        return shapeSegmentUrl;
    }

    public String getShapeUrl() {
        return shapeUrl;
    }

    public void setShapeSegmentUrl(String shapeSegmentUrl) {
        this.shapeSegmentUrl = shapeSegmentUrl;
    }

    public void setShapeUrl(String shapeUrl) {
        this.shapeUrl = shapeUrl;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.shapeUrl);
        dest.writeString(this.shapeSegmentUrl);
        dest.writeString(this.shapeSegment);
    }

    protected BodyShape(Parcel in) {
        this.shapeUrl = in.readString();
        this.shapeSegmentUrl = in.readString();
        this.shapeSegment = in.readString();
    }

    public static final Creator<BodyShape> CREATOR = new Creator<BodyShape>() {
        @Override
        public BodyShape createFromParcel(Parcel source) {
            return new BodyShape(source);
        }

        @Override
        public BodyShape[] newArray(int size) {
            return new BodyShape[size];
        }
    };
}
