/*
 * Holds a pair of strings, a mark and its value, and parcels them field by field. Either string
 * may be null, since writeString and readString carry null through.
 */
package com.tortelin.trainer.domain.questionnaire;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Description:  增加标记+值对
 */

public class HintMark implements Parcelable {
    private String headMark;
    private String markVal;

    public String getHeadMark() {
        return headMark;
    }

    public String getMarkVal() {
        return markVal;
    }

    public void setHeadMark(String headMark) {
        this.headMark = headMark;
    }

    public void setMarkVal(String markVal) {
        this.markVal = markVal;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.headMark);
        dest.writeString(this.markVal);
    }

    public HintMark() {
    }

    /**
     * Reads headMark and then markVal, matching the write order. Swapping the order on one side
     * would swap the two values.
     */
    protected HintMark(Parcel in) {
        this.headMark = in.readString();
        this.markVal = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<HintMark> CREATOR = new Creator<HintMark>() {
        @Override
        public HintMark createFromParcel(Parcel source) {
            return new HintMark(source);
        }

        @Override
        public HintMark[] newArray(int size) {
            return new HintMark[size];
        }
    };
}
