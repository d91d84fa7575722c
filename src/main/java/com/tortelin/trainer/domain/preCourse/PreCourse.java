/*
 * Holds the state gathered before a course (two message objects, two approval flags and the
 * TakeCourse details) and moves it between Android components as a Parcelable. writeToParcel and
 * the Parcel constructor form a pair that must list the fields in the same order, and CREATOR is
 * how the platform rebuilds an instance through that constructor.
 */
package com.tortelin.trainer.domain.preCourse;

import android.os.Parcel;
import android.os.Parcelable;

public class PreCourse implements Parcelable {
    NeedPostMess needPostMess;
    OtherMess otherMess;
    boolean isNeedApproval;
    boolean trainApproval;
    TakeCourse takeCourse;

    public NeedPostMess getNeedPostMess() {
        return needPostMess;
    }

    public OtherMess getOtherMess() {
        return otherMess;
    }

    /**
     * Never returns null: a missing TakeCourse is created on first access and kept in the field,
     * so later calls, and any later writeToParcel, see the same object.
     */
    public TakeCourse getTakeCourse() {
        if (takeCourse == null) {
            takeCourse = new TakeCourse();
        }
        return takeCourse;
    }

    public boolean isNeedApproval() {
        return isNeedApproval;
    }

    public boolean isTrainApproval() {
        return trainApproval;
    }

    public void setNeedApproval(boolean needApproval) {
        isNeedApproval = needApproval;
    }

    public void setNeedPostMess(NeedPostMess needPostMess) {
        this.needPostMess = needPostMess;
    }

    public void setOtherMess(OtherMess otherMess) {
        this.otherMess = otherMess;
    }

    public void setTakeCourse(TakeCourse takeCourse) {
        this.takeCourse = takeCourse;
    }

    public void setTrainApproval(boolean trainApproval) {
        this.trainApproval = trainApproval;
    }

    public PreCourse() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeParcelable records a null field as null, so a PreCourse built with the no-arg
        // constructor comes back with needPostMess, otherMess and takeCourse still null unless
        // they were set or getTakeCourse ran.
        dest.writeParcelable(this.needPostMess, flags);
        dest.writeParcelable(this.otherMess, flags);
        // Each boolean travels as one byte, 1 or 0, and the reader below treats any nonzero byte
        // as true.
        dest.writeByte(this.isNeedApproval ? (byte) 1 : (byte) 0);
        dest.writeByte(this.trainApproval ? (byte) 1 : (byte) 0);
        dest.writeParcelable(this.takeCourse, flags);
    }

    protected PreCourse(Parcel in) {
        this.needPostMess = in.readParcelable(NeedPostMess.class.getClassLoader());
        this.otherMess = in.readParcelable(OtherMess.class.getClassLoader());
        this.isNeedApproval = in.readByte() != 0;
        this.trainApproval = in.readByte() != 0;
        this.takeCourse = in.readParcelable(TakeCourse.class.getClassLoader());
    }

    public static final Parcelable.Creator<PreCourse> CREATOR = new Parcelable.Creator<PreCourse>() {
        @Override
        public PreCourse createFromParcel(Parcel source) {
            return new PreCourse(source);
        }

        @Override
        public PreCourse[] newArray(int size) {
            return new PreCourse[size];
        }
    };
}
