/*
 * Carries, for one card, its card and contract ids, a default flag, a PDF url, a template code and
 * optional system and custom protocol bodies, through an Android Parcel. When no template code was
 * set, the template getter falls back to the SYSTEM template value. The nested protocols are
 * parcelled through their own writeToParcel, so their field order must stay consistent inside
 * their own classes too.
 */
package com.tortelin.trainer.domain.card.protocol;

import android.os.Parcel;
import android.os.Parcelable;

import com.tortelin.trainer.enums.ProtocolTemplate;

/**
 * Desc  展示协议
 */
public class ShowCardProtocolRes implements Parcelable {

    private Long cardId, contractId;
    /**
     * Starts at 0, but unparcelling replaces it with whatever was written. A null set before
     * writeToParcel comes back as null, not 0.
     */
    private Integer defaultIs = 0;
    private String pdfUrl;
    private Integer protocolTemplate;
    private SysProtocol sysProtocol;
    private CustomProtocol customProtocol;

    public Long getCardId() {
        return cardId;
    }

    public void setCardId(Long cardId) {
        this.cardId = cardId;
    }

    public Long getContractId() {
        return contractId;
    }

    public void setContractId(Long contractId) {
        this.contractId = contractId;
    }

    public CustomProtocol getCustomProtocol() {
        return customProtocol;
    }

    public void setCustomProtocol(CustomProtocol customProtocol) {
        this.customProtocol = customProtocol;
    }

    public Integer getDefaultIs() {
        return defaultIs;
    }

    public void setDefaultIs(Integer defaultIs) {
        this.defaultIs = defaultIs;
    }

    public String getPdfUrl() {
        return pdfUrl;
    }

    public void setPdfUrl(String pdfUrl) {
        this.pdfUrl = pdfUrl;
    }

    public Integer getProtocolTemplate() {
        // The null check lives only in this getter. The field itself stays null and is parcelled
        // as null, so a restored object still reports the SYSTEM value only through this method.
        return protocolTemplate == null ? ProtocolTemplate.SYSTEM.getValue() : protocolTemplate;
    }

    public void setProtocolTemplate(Integer protocolTemplate) {
        this.protocolTemplate = protocolTemplate;
    }

    public SysProtocol getSysProtocol() {
        return sysProtocol;
    }

    public void setSysProtocol(SysProtocol sysProtocol) {
        this.sysProtocol = sysProtocol;
    }

    public ShowCardProtocolRes() {
    }

    /**
     * The order is cardId, contractId, defaultIs, pdfUrl, protocolTemplate, sysProtocol, customProtocol.
     * It must match writeToParcel and readFromParcel.
     */
    protected ShowCardProtocolRes(Parcel in) {
        this.cardId = (Long) in.readValue(Long.class.getClassLoader());
        this.contractId = (Long) in.readValue(Long.class.getClassLoader());
        this.defaultIs = (Integer) in.readValue(Integer.class.getClassLoader());
        this.pdfUrl = in.readString();
        this.protocolTemplate = (Integer) in.readValue(Integer.class.getClassLoader());
        this.sysProtocol = in.readParcelable(SysProtocol.class.getClassLoader());
        this.customProtocol = in.readParcelable(CustomProtocol.class.getClassLoader());
    }

    public static final Creator<ShowCardProtocolRes> CREATOR = new Creator<ShowCardProtocolRes>() {
        @Override
        public ShowCardProtocolRes createFromParcel(Parcel source) {
            return new ShowCardProtocolRes(source);
        }

        @Override
        public ShowCardProtocolRes[] newArray(int size) {
            return new ShowCardProtocolRes[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.cardId);
        dest.writeValue(this.contractId);
        dest.writeValue(this.defaultIs);
        // pdfUrl must be read back with readString. writeValue adds a type tag, so mixing it with
        // writeString/readString would shift every later field.
        dest.writeString(this.pdfUrl);
        dest.writeValue(this.protocolTemplate);
        // writeParcelable writes the class name before the object, or a null marker, so either
        // protocol may be absent. Reading resolves the class through the given class loader.
        dest.writeParcelable(this.sysProtocol, flags);
        dest.writeParcelable(this.customProtocol, flags);
    }

    public void readFromParcel(Parcel source) {
        this.cardId = (Long) source.readValue(Long.class.getClassLoader());
        this.contractId = (Long) source.readValue(Long.class.getClassLoader());
        this.defaultIs = (Integer) source.readValue(Integer.class.getClassLoader());
        this.pdfUrl = source.readString();
        this.protocolTemplate = (Integer) source.readValue(Integer.class.getClassLoader());
        this.sysProtocol = source.readParcelable(SysProtocol.class.getClassLoader());
        this.customProtocol = source.readParcelable(CustomProtocol.class.getClassLoader());
    }
}
