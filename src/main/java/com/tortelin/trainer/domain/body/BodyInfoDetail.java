/*
 * Holds one displayable entry: an int image id, a title, a description, a grade and an expand
 * flag. writeToParcel and the protected Parcel constructor carry all five fields in the same
 * order, and CREATOR calls that constructor to rebuild an entry. A field added to one of these
 * methods must be added at the same position in the other.
 */
package com.tortelin.trainer.domain.body;

import android.os.Parcel;
import android.os.Parcelable;

public class BodyInfoDetail implements Parcelable {
    /**
     * Starts true, so every new entry is expanded until setExpand(false) is called; the flag is
     * parcelled, so that state survives transport.
     */
    boolean isExpand = true;
    int imgId;
    String title;
    String desc;
    Integer grade;

    public BodyInfoDetail(int imgId, String title, String desc, Integer grade) {
        this.imgId = imgId;
        this.title = title;
        this.desc = desc;
        this.grade = grade;
    }

    public String getDesc() {
        return desc;
    }

    public Integer getGrade() {
        // A null grade is reported as 0, so callers that unbox the result never get a
        // NullPointerException; the field itself stays null and is parcelled as null.
        if (grade == null) {
            return 0;
        }
        return grade;
    }

    public int getImgId() {
        return imgId;
    }

    public String getTitle() {
        return title;
    }

    public boolean isExpand() {
        return isExpand;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setExpand(boolean expand) {
        isExpand = expand;
    }

    public void setGrade(Integer grade) {
        this.grade = grade;
    }

    public void setImgId(int imgId) {
        this.imgId = imgId;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte(this.isExpand ? (byte) 1 : (byte) 0);
        dest.writeInt(this.imgId);
        dest.writeString(this.title);
        dest.writeString(this.desc);
        // writeValue keeps a null grade as null, whereas writeInt would fail on unboxing.
        dest.writeValue(this.grade);
    }

    protected BodyInfoDetail(Parcel in) {
        this.isExpand = in.readByte() != 0;
        this.imgId = in.readInt();
        this.title = in.readString();
        this.desc = in.readString();
        this.grade = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    public static final Creator<BodyInfoDetail> CREATOR = new Creator<BodyInfoDetail>() {
        @Override
        public BodyInfoDetail createFromParcel(Parcel source) {
            return new BodyInfoDetail(source);
        }

        @Override
        public BodyInfoDetail[] newArray(int size) {
            return new BodyInfoDetail[size];
        }
    };
}
