/*
 * Wraps a list of PreCreateContractCardDeposit entries as a Parcelable. The list is written as one
 * typed list and rebuilt through the deposit type's CREATOR, either by the Parcel constructor or
 * by readFromParcel.
 */
package com.tortelin.trainer.domain.saleCourse;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class PreCreateContractCardResult implements Parcelable {

    /**
     * Null until set or unparceled. A null list is written as a marker that reads back as null,
     * not as an empty list.
     */
    List<PreCreateContractCardDeposit> depositIds;

    public List<PreCreateContractCardDeposit> getDepositIds() {
        return depositIds;
    }

    public PreCreateContractCardResult() {
    }

    /**
     * Replaces the list on an existing instance, using the same typed-list read as the
     * constructor.
     */
    public void readFromParcel(Parcel in) {
        depositIds = in.createTypedArrayList(PreCreateContractCardDeposit.CREATOR);
    }

    public void setDepositIds(List<PreCreateContractCardDeposit> depositIds) {
        this.depositIds = depositIds;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(depositIds);
    }

    protected PreCreateContractCardResult(Parcel in) {
        depositIds = in.createTypedArrayList(PreCreateContractCardDeposit.CREATOR);
    }

    public static final Creator<PreCreateContractCardResult> CREATOR = new Creator<PreCreateContractCardResult>() {
        @Override
        public PreCreateContractCardResult createFromParcel(Parcel in) {
            return new PreCreateContractCardResult(in);
        }

        @Override
        public PreCreateContractCardResult[] newArray(int size) {
            return new PreCreateContractCardResult[size];
        }
    };
}
