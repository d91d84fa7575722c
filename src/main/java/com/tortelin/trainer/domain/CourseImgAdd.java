/*
 * Describes one image or media item: an id, two URLs, a type and whether it is selected. It passes
 * through a Parcel in the fixed order fId, fUrl, vUrl, isSelected, fType, and the Parcel
 * constructor reads in that same order.
 */
package com.tortelin.trainer.domain;

import android.os.Parcel;
import android.os.Parcelable;

public class CourseImgAdd implements Parcelable {
    private Long fId;
    private String fUrl;
    private String vUrl;

    private boolean isSelected;//是否处于选中状态
    /**
     * A primitive int, so it defaults to 0 until it is set.
     */
    private int fType;

    public boolean isSelected() {
        return isSelected;
    }

    public Long getfId() {
        return fId;
    }

    public int getfType() {
        return fType;
    }

    public String getfUrl() {
        return fUrl;
    }

    public String getvUrl() {
        return vUrl;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public void setfId(Long fId) {
        this.fId = fId;
    }

    public void setfType(int fType) {
        this.fType = fType;
    }

    public void setfUrl(String fUrl) {
        this.fUrl = fUrl;
    }

    public void setvUrl(String vUrl) {
        this.vUrl = vUrl;
    }

    public CourseImgAdd() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue is used because fId is a boxed Long that can be null.
        dest.writeValue(this.fId);
        dest.writeString(this.fUrl);
        dest.writeString(this.vUrl);
        // The selection state is parcelled as well, so a selected item arrives still selected. It
        // is stored as a byte, and any nonzero byte reads back as true.
        dest.writeByte(this.isSelected ? (byte) 1 : (byte) 0);
        dest.writeInt(this.fType);
    }

    protected CourseImgAdd(Parcel in) {
        this.fId = (Long) in.readValue(Long.class.getClassLoader());
        this.fUrl = in.readString();
        this.vUrl = in.readString();
        this.isSelected = in.readByte() != 0;
        // readInt must pair with writeInt at the same position, or every later read goes wrong.
        this.fType = in.readInt();
    }

    /**
     * Parcelable looks up this field to rebuild items. newArray returns an array of nulls.
     */
    public static final Parcelable.Creator<CourseImgAdd> CREATOR = new Parcelable.Creator<CourseImgAdd>() {
        @Override
        public CourseImgAdd createFromParcel(Parcel source) {
            return new CourseImgAdd(source);
        }

        @Override
        public CourseImgAdd[] newArray(int size) {
            return new CourseImgAdd[size];
        }
    };
}
