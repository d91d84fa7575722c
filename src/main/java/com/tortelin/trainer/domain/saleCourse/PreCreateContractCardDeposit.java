/*
 * Holds the deposit id, contract id and card type of one deposit entry, each a nullable boxed
 * value. These three values are parceled with writeValue and read back in the same order by both
 * the Parcel constructor and readFromParcel. PreCreateContractCardResult carries a list of these
 * entries.
 */
package com.tortelin.trainer.domain.saleCourse;

import android.os.Parcel;
import android.os.Parcelable;

public class PreCreateContractCardDeposit implements Parcelable {
    Long depositId;
    Long contractId;
    Integer cardType;


    public Integer getCardType() {
        return cardType;
    }

    public Long getContractId() {
        return contractId;
    }

    public Long getDepositId() {
        return depositId;
    }

    public PreCreateContractCardDeposit() {
    }

    /**
     * Refills an existing instance. It must read depositId, contractId and cardType in the same
     * order writeToParcel writes them.
     */
    public void readFromParcel(Parcel in) {
        depositId = (Long) in.readValue(Long.class.getClassLoader());
        contractId = (Long) in.readValue(Long.class.getClassLoader());
        cardType = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    public void setCardType(Integer cardType) {
        this.cardType = cardType;
    }

    public void setContractId(Long contractId) {
        this.contractId = contractId;
    }

    public void setDepositId(Long depositId) {
        this.depositId = depositId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue tags each value with its type, so null ids round-trip as null. Reordering
        // these three lines without changing both readers would swap the ids.
        dest.writeValue(depositId);
        dest.writeValue(contractId);
        dest.writeValue(cardType);
    }

    /**
     * Used by CREATOR. It duplicates readFromParcel and must stay in step with it.
     */
    protected PreCreateContractCardDeposit(Parcel in) {
        depositId = (Long) in.readValue(Long.class.getClassLoader());
        contractId = (Long) in.readValue(Long.class.getClassLoader());
        cardType = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    public static final Creator<PreCreateContractCardDeposit> CREATOR = new Creator<PreCreateContractCardDeposit>() {
        @Override
        public PreCreateContractCardDeposit createFromParcel(Parcel in) {
            return new PreCreateContractCardDeposit(in);
        }

        @Override
        public PreCreateContractCardDeposit[] newArray(int size) {
            return new PreCreateContractCardDeposit[size];
        }
    };
}
