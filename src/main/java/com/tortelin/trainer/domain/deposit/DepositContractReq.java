/*
 * Carries a pre-deposit id and a deposit id as a Parcelable request; both are nullable Longs that
 * are written and read in one fixed order, preDepositId first.
 */
package com.tortelin.trainer.domain.deposit;

import android.os.Parcel;
import android.os.Parcelable;

public class DepositContractReq implements Parcelable {

    /**
     * 预约id
     */
    private Long preDepositId;
    /**
     * 定金记录id
     */
    private Long depositId;

    public Long getDepositId() {
        return depositId;
    }

    public Long getPreDepositId() {
        return preDepositId;
    }

    /**
     * Refills this existing instance in the same order as writeToParcel, overwriting both ids; the
     * Parcel must be positioned at data written by that method.
     */
    public void readFromParcel(Parcel in) {
        this.preDepositId = (Long) in.readValue(Long.class.getClassLoader());
        this.depositId = (Long) in.readValue(Long.class.getClassLoader());
    }

    public void setDepositId(Long depositId) {
        this.depositId = depositId;
    }

    public void setPreDepositId(Long preDepositId) {
        this.preDepositId = preDepositId;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // preDepositId must stay first, because both readers take values by position.
        dest.writeValue(this.preDepositId);
        dest.writeValue(this.depositId);
    }

    public DepositContractReq() {
    }

    protected DepositContractReq(Parcel in) {
        this.preDepositId = (Long) in.readValue(Long.class.getClassLoader());
        this.depositId = (Long) in.readValue(Long.class.getClassLoader());
    }

    /**
     * Rebuilds instances through the Parcel constructor when the platform unparcels them.
     */
    public static final Parcelable.Creator<DepositContractReq> CREATOR = new Parcelable.Creator<DepositContractReq>() {
        @Override
        public DepositContractReq createFromParcel(Parcel source) {
            return new DepositContractReq(source);
        }

        @Override
        public DepositContractReq[] newArray(int size) {
            return new DepositContractReq[size];
        }
    };
}
