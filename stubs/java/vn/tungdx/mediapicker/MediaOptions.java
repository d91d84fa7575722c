// Replacement for MediaPicker (vn.tungdx.mediapicker): what may be picked.
package vn.tungdx.mediapicker;

import android.os.Parcel;
import android.os.Parcelable;

public class MediaOptions implements Parcelable {

    private final boolean canSelectPhoto;
    private final boolean canSelectVideo;
    private final int maxVideoDuration;

    private MediaOptions(Builder builder) {
        canSelectPhoto = builder.canSelectPhoto;
        canSelectVideo = builder.canSelectVideo;
        maxVideoDuration = builder.maxVideoDuration;
    }

    protected MediaOptions(Parcel in) {
        canSelectPhoto = in.readInt() != 0;
        canSelectVideo = in.readInt() != 0;
        maxVideoDuration = in.readInt();
    }

    public boolean canSelectVideo() {
        return canSelectVideo;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(canSelectPhoto ? 1 : 0);
        dest.writeInt(canSelectVideo ? 1 : 0);
        dest.writeInt(maxVideoDuration);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<MediaOptions> CREATOR = new Creator<MediaOptions>() {
        @Override
        public MediaOptions createFromParcel(Parcel in) {
            return new MediaOptions(in);
        }

        @Override
        public MediaOptions[] newArray(int size) {
            return new MediaOptions[size];
        }
    };

    public static class Builder {

        private boolean canSelectPhoto = true;
        private boolean canSelectVideo = false;
        private int maxVideoDuration = 0;

        /** Videos only. */
        public Builder selectVideo() {
            canSelectPhoto = false;
            canSelectVideo = true;
            return this;
        }

        /**
         * This stub only stores the duration and writes it to the parcel. Its picker never reads
         * it, so no length limit is put on the video that is chosen.
         */
        public Builder setMaxVideoDuration(int millis) {
            maxVideoDuration = millis;
            return this;
        }

        public MediaOptions build() {
            return new MediaOptions(this);
        }
    }
}
