/*
 * Bundles several nullable Long ids and an Integer card type for one card, and carries them
 * through an Android Parcel. The constructor, writeToParcel and readFromParcel share one field
 * order, which starts with ptInstanceId rather than following the declaration order. Every field
 * goes through writeValue, so a missing id survives the round trip as null.
 */
package com.tortelin.trainer.domain.card.protocol;

import android.os.Parcel;
import android.os.Parcelable;

public class SaveCardProtocol implements Parcelable {
    private Long cardContractId;
    private Long ptInstanceId;
    private Long depositId;
    private Long perId;
    private Integer cardType;
    // 权益卡id
    private Long rightsCardOrderId;

    public Long getCardContractId() {
        return cardContractId;
    }

    public Integer getCardType() {
        return cardType;
    }

    public Long getDepositId() {
        return depositId;
    }

    public Long getPerId() {
        return perId;
    }

    public Long getPtInstanceId() {
        return ptInstanceId;
    }

    public void setCardContractId(Long cardContractId) {
        this.cardContractId = cardContractId;
    }

    public void setCardType(Integer cardType) {
        this.cardType = cardType;
    }

    public void setDepositId(Long depositId) {
        this.depositId = depositId;
    }

    public void setPerId(Long perId) {
        this.perId = perId;
    }

    public void setPtInstanceId(Long ptInstanceId) {
        this.ptInstanceId = ptInstanceId;
    }

    public Long getRightsCardOrderId() {
        return rightsCardOrderId;
    }

    public void setRightsCardOrderId(Long rightsCardOrderId) {
        this.rightsCardOrderId = rightsCardOrderId;
    }

    public SaveCardProtocol() {
    }

    /**
     * Reads in the order ptInstanceId, cardContractId, depositId, perId, cardType,
     * rightsCardOrderId. A field added or moved here must move the same way in writeToParcel and
     * readFromParcel, or every later value lands in the wrong field.
     */
    protected SaveCardProtocol(Parcel in) {
        this.ptInstanceId = (Long) in.readValue(Long.class.getClassLoader());
        this.cardContractId = (Long) in.readValue(Long.class.getClassLoader());
        this.depositId = (Long) in.readValue(Long.class.getClassLoader());
        this.perId = (Long) in.readValue(Long.class.getClassLoader());
        // cardType is the only Integer. writeValue tags each value's type, so reading this slot as
        // a Long would fail the cast.
        this.cardType = (Integer) in.readValue(Integer.class.getClassLoader());
        this.rightsCardOrderId = (Long) in.readValue(Long.class.getClassLoader());
    }

    public static final Creator<SaveCardProtocol> CREATOR = new Creator<SaveCardProtocol>() {
        @Override
        public SaveCardProtocol createFromParcel(Parcel source) {
            return new SaveCardProtocol(source);
        }

        @Override
        public SaveCardProtocol[] newArray(int size) {
            return new SaveCardProtocol[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue stores a type tag ahead of each value. A null id is therefore written as null
        // and read back as null, not as zero.
        dest.writeValue(this.ptInstanceId);
        dest.writeValue(this.cardContractId);
        dest.writeValue(this.depositId);
        dest.writeValue(this.perId);
        dest.writeValue(this.cardType);
        dest.writeValue(this.rightsCardOrderId);
    }

    /**
     * Refills this existing object from the parcel's current position, in the same order as the
     * constructor. It expects data written by writeToParcel.
     */
    public void readFromParcel(Parcel source) {
        this.ptInstanceId = (Long) source.readValue(Long.class.getClassLoader());
        this.cardContractId = (Long) source.readValue(Long.class.getClassLoader());
        this.depositId = (Long) source.readValue(Long.class.getClassLoader());
        this.perId = (Long) source.readValue(Long.class.getClassLoader());
        this.cardType = (Integer) source.readValue(Integer.class.getClassLoader());
        this.rightsCardOrderId = (Long) source.readValue(Long.class.getClassLoader());
    }
}
