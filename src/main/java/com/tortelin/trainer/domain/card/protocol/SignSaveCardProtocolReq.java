/*
 * Groups a list of card protocol items with a sign url, a link, a customer flag and a protocol
 * type, and carries them through an Android Parcel. The list is parcelled as a typed list: each
 * item is written by SaveCardProtocol.writeToParcel and rebuilt through SaveCardProtocol.CREATOR.
 * The list getter creates an empty list on first use, so callers can add items without setting a
 * list first.
 */
package com.tortelin.trainer.domain.card.protocol;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * Desc 签署请求实体
 */
public class SignSaveCardProtocolReq implements Parcelable {
    private List<SaveCardProtocol> saveCardProtocols;
    private String signUrl;
    private String link;
    private Boolean isCustomer;
    private Integer protocolType;

    public SignSaveCardProtocolReq() {
    }

    protected SignSaveCardProtocolReq(Parcel in) {
        // createTypedArrayList returns null when a null list was written. A restored request can
        // therefore hold a null list until getSaveCardProtocols replaces it.
        this.saveCardProtocols = in.createTypedArrayList(SaveCardProtocol.CREATOR);
        this.signUrl = in.readString();
        this.link = in.readString();
        this.isCustomer = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.protocolType = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    public static final Creator<SignSaveCardProtocolReq> CREATOR = new Creator<SignSaveCardProtocolReq>() {
        @Override
        public SignSaveCardProtocolReq createFromParcel(Parcel source) {
            return new SignSaveCardProtocolReq(source);
        }

        @Override
        public SignSaveCardProtocolReq[] newArray(int size) {
            return new SignSaveCardProtocolReq[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the element count and each element's fields without class names. Reading must use
        // SaveCardProtocol.CREATOR to match.
        dest.writeTypedList(this.saveCardProtocols);
        dest.writeString(this.signUrl);
        dest.writeString(this.link);
        dest.writeValue(this.isCustomer);
        dest.writeValue(this.protocolType);
    }

    public void readFromParcel(Parcel source) {
        this.saveCardProtocols = source.createTypedArrayList(SaveCardProtocol.CREATOR);
        this.signUrl = source.readString();
        this.link = source.readString();
        this.isCustomer = (Boolean) source.readValue(Boolean.class.getClassLoader());
        this.protocolType = (Integer) source.readValue(Integer.class.getClassLoader());
    }

    /**
     * Returns the isCustomer field, a Boolean that may be null, so unboxing it directly can throw.
     */
    public Boolean getCustomer() {
        return isCustomer;
    }

    public String getLink() {
        return link;
    }

    public Integer getProtocolType() {
        return protocolType;
    }

    public List<SaveCardProtocol> getSaveCardProtocols() {
        // The new list is stored in the field. Items added to the returned list therefore stay in
        // this request and are parcelled with it.
        if (saveCardProtocols == null) {
            saveCardProtocols = new ArrayList<>();
        }
        return saveCardProtocols;
    }

    public String getSignUrl() {
        return signUrl;
    }

    public void setCustomer(Boolean customer) {
        isCustomer = customer;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public void setProtocolType(Integer protocolType) {
        this.protocolType = protocolType;
    }

    public void setSaveCardProtocols(List<SaveCardProtocol> saveCardProtocols) {
        this.saveCardProtocols = saveCardProtocols;
    }

    public void setSignUrl(String signUrl) {
        this.signUrl = signUrl;
    }
}
