/*
 * Stores one gym's electronic-contract settings and carries them between Android components as a
 * Parcelable. The settings cover which sale kinds need a signed agreement, which signing routes
 * are on, the seal and signature image URLs, and several display and sales-form switches. Each
 * Boolean getter turns a null field into false, so callers get a plain true or false even when a
 * value was set to null or arrived as null. writeToParcel and the Parcel constructor walk the
 * fields in the same fixed order, which differs from the declaration order; the two must stay
 * matched.
 */
package com.tortelin.trainer.domain.saleCourse;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 健身房电子协议签署协议的设置
 */
public class CenterElectronicContractSetting implements Parcelable {

    /**
     * centerId has no initializer, unlike the flags, and its getter applies no default, so it
     * stays null until set.
     */
    private Long centerId;

    //签署会员卡
    private Boolean cardEnabled = false;

    //签署私课
    private Boolean personalEnabled = false;

    //签署团课
    private Boolean trainingEnabled = false;

    //签署服务协议
    private Boolean trainingCardEnabled = false;

    //是否启用扫码签署协议
    private Boolean qrSignEnable = true;

    //是否支持现管端代会员签署电子协议
    private Boolean appSignEnable = true;

    //电子协议盖章图片
    private String centerLogoUrl;

    //健身房签名图片
    private String centerSignUrl;

    //是否允许跳过签字操作
    private Boolean allowSkipSign = false;

    //是否为押金销售形式，主要用于权益卡
    private Boolean deposit = false;

    //是否启用权益卡
    private Boolean rightsCardEnabled = false;

    //是否显示标准上课形式金额
    private Boolean showStandardPrice = false;

    /**
     * A new instance starts with qrSignEnable and appSignEnable true and every other flag false,
     * taken from the field initializers.
     */
    public CenterElectronicContractSetting() {

    }

    /**
     * The field initializers run before this body, but each read replaces them with the parcelled
     * value, which is null if the sender held null; the getters then report false. Reads follow
     * writeToParcel's order: allowSkipSign and rightsCardEnabled come before the two URL strings,
     * and deposit comes last.
     */
    protected CenterElectronicContractSetting(Parcel in) {
        centerId = (Long) in.readValue(Long.class.getClassLoader());
        cardEnabled = (Boolean) in.readValue(Boolean.class.getClassLoader());
        personalEnabled = (Boolean) in.readValue(Boolean.class.getClassLoader());
        trainingEnabled = (Boolean) in.readValue(Boolean.class.getClassLoader());
        trainingCardEnabled = (Boolean) in.readValue(Boolean.class.getClassLoader());
        qrSignEnable = (Boolean) in.readValue(Boolean.class.getClassLoader());
        appSignEnable = (Boolean) in.readValue(Boolean.class.getClassLoader());
        allowSkipSign = (Boolean) in.readValue(Boolean.class.getClassLoader());
        rightsCardEnabled = (Boolean) in.readValue(Boolean.class.getClassLoader());
        centerLogoUrl = in.readString();
        centerSignUrl = in.readString();
        showStandardPrice = (Boolean) in.readValue(Boolean.class.getClassLoader());
        deposit = (Boolean) in.readValue(Boolean.class.getClassLoader());
    }

    public Boolean getAllowSkipSign() {
        // A null value, for example from setAllowSkipSign(null), reads back as false.
        return allowSkipSign == null ? false : allowSkipSign;
    }

    /**
     * The field starts as true, but a null value from setAppSignEnable(null) or from a parcel
     * yields false, not the initial true.
     */
    public Boolean getAppSignEnable() {
        return appSignEnable == null ? false : appSignEnable;
    }

    public Boolean getCardEnabled() {
        return cardEnabled == null ? false: cardEnabled;
    }

    public Long getCenterId() {
        return centerId;
    }

    /**
     * No default applies here, so this returns null when no URL was set.
     */
    public String getCenterLogoUrl() {
        return centerLogoUrl;
    }

    public String getCenterSignUrl() {
        return centerSignUrl;
    }

    public Boolean getDeposit() {
        return deposit == null ? false: deposit;
    }

    public Boolean getPersonalEnabled() {
        return personalEnabled == null ? false: personalEnabled;
    }

    /**
     * Behaves like appSignEnable: true when untouched, but null maps to false.
     */
    public Boolean getQrSignEnable() {
        return qrSignEnable == null ? false: qrSignEnable;
    }

    public Boolean getRightsCardEnabled() {
        return rightsCardEnabled == null ? false : rightsCardEnabled;
    }

    public Boolean getShowStandardPrice() {
        return showStandardPrice == null ? false : showStandardPrice;
    }

    public Boolean getTrainingCardEnabled() {
        return trainingCardEnabled == null ? false: trainingCardEnabled;
    }

    public Boolean getTrainingEnabled() {
        return trainingEnabled == null ? false: trainingEnabled;
    }

    public void setAllowSkipSign(Boolean allowSkipSign) {
        this.allowSkipSign = allowSkipSign;
    }

    public void setAppSignEnable(Boolean appSignEnable) {
        this.appSignEnable = appSignEnable;
    }

    public void setCardEnabled(Boolean cardEnabled) {
        this.cardEnabled = cardEnabled;
    }

    public void setCenterId(Long centerId) {
        this.centerId = centerId;
    }

    public void setCenterLogoUrl(String centerLogoUrl) {
        this.centerLogoUrl = centerLogoUrl;
    }

    public void setCenterSignUrl(String centerSignUrl) {
        this.centerSignUrl = centerSignUrl;
    }

    public void setDeposit(Boolean deposit) {
        this.deposit = deposit;
    }

    public void setPersonalEnabled(Boolean personalEnabled) {
        this.personalEnabled = personalEnabled;
    }

    public void setQrSignEnable(Boolean qrSignEnable) {
        this.qrSignEnable = qrSignEnable;
    }

    public void setRightsCardEnabled(Boolean rightsCardEnabled) {
        this.rightsCardEnabled = rightsCardEnabled;
    }

    public void setShowStandardPrice(Boolean showStandardPrice) {
        this.showStandardPrice = showStandardPrice;
    }

    public void setTrainingCardEnabled(Boolean trainingCardEnabled) {
        this.trainingCardEnabled = trainingCardEnabled;
    }

    public void setTrainingEnabled(Boolean trainingEnabled) {
        this.trainingEnabled = trainingEnabled;
    }

    /**
     * Android looks up this CREATOR by name. createFromParcel delegates to the protected
     * constructor, and newArray builds typed arrays.
     */
    public static final Creator<CenterElectronicContractSetting> CREATOR = new Creator<CenterElectronicContractSetting>() {
        @Override
        public CenterElectronicContractSetting createFromParcel(Parcel in) {
            return new CenterElectronicContractSetting(in);
        }

        @Override
        public CenterElectronicContractSetting[] newArray(int size) {
            return new CenterElectronicContractSetting[size];
        }
    };

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * flags is unused. The write sequence here is the contract the Parcel constructor reads
     * against, so reorder both or neither.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(centerId);
        dest.writeValue(cardEnabled);
        dest.writeValue(personalEnabled);
        dest.writeValue(trainingEnabled);
        dest.writeValue(trainingCardEnabled);
        dest.writeValue(qrSignEnable);
        dest.writeValue(appSignEnable);
        dest.writeValue(allowSkipSign);
        dest.writeValue(rightsCardEnabled);
        dest.writeString(centerLogoUrl);
        dest.writeString(centerSignUrl);
        // showStandardPrice and deposit are written last, after the URLs, to match the
        // constructor's final two reads.
        dest.writeValue(showStandardPrice);
        dest.writeValue(deposit);
    }
}
