/*
 * Wraps a single URL string as an Android Parcelable. writeToParcel, readFromParcel and the Parcel
 * constructor each move just that one string, so the three must stay in step if fields are added.
 */
package com.tortelin.trainer.domain.body;

import android.os.Parcel;
import android.os.Parcelable;

public class WsPdfResponse implements Parcelable {

    /**
     * Package-private rather than private, so classes in this package can read or set it directly.
     */
    String url;

    public WsPdfResponse() {
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.url);
    }

    /**
     * Refills an existing instance from the same single string that writeToParcel writes; the
     * constructor below does the same for a new object.
     */
    public void readFromParcel(Parcel source) {
        this.url = source.readString();
    }

    protected WsPdfResponse(Parcel in) {
        this.url = in.readString();
    }

    public static final Creator<WsPdfResponse> CREATOR = new Creator<WsPdfResponse>() {
        @Override
        public WsPdfResponse createFromParcel(Parcel source) {
            return new WsPdfResponse(source);
        }

        @Override
        public WsPdfResponse[] newArray(int size) {
            return new WsPdfResponse[size];
        }
    };
}
