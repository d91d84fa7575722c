/*
 * Describes one available app version, with its names, text, download location, size, upgrade type
 * and the counters popTimes and popInterval, and can travel between Android components as a
 * Parcelable. writeToParcel and the Parcel constructor must keep the same field order, because a
 * Parcel is read back in sequence with no field names. Nullable wrapper fields go through
 * writeValue/readValue, which keep null, and the String fields use writeString/readString.
 */
package com.tortelin.trainer.domain;

import android.os.Parcel;
import android.os.Parcelable;

public class AppUpgradeInfo implements Parcelable {

    private Long id;
    private Long createTime;
    private Integer appType;

    private String versionName;
    private String title;
    private String newFeature;
    private String apkUrl;
    private String fileSize;
    private Integer upgradeType;

    // 弹窗的次数 默认为0
    private Integer popTimes = 0;
    // 弹窗间隔
    private long popInterval = 0;

    /**
     * Like the other Integer fields apart from popTimes, versionCode stays null until set; it has
     * no default.
     */
    private Integer versionCode;

    public String getApkUrl() {
        return apkUrl;
    }

    public Integer getAppType() {
        return appType;
    }

    public Long getCreateTime() {
        return createTime;
    }

    public String getFileSize() {
        return fileSize;
    }

    public Long getId() {
        return id;
    }

    public String getNewFeature() {
        return newFeature;
    }

    public long getPopInterval() {
        return popInterval;
    }

    public Integer getPopTimes() {
        return popTimes;
    }

    public String getTitle() {
        return title;
    }

    public Integer getUpgradeType() {
        return upgradeType;
    }

    public Integer getVersionCode() {
        return versionCode;
    }

    public String getVersionName() {
        return versionName;
    }

    public void setApkUrl(String apkUrl) {
        this.apkUrl = apkUrl;
    }

    public void setAppType(Integer appType) {
        this.appType = appType;
    }

    public void setCreateTime(Long createTime) {
        this.createTime = createTime;
    }

    public void setFileSize(String fileSize) {
        this.fileSize = fileSize;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setNewFeature(String newFeature) {
        this.newFeature = newFeature;
    }

    public void setPopInterval(long popInterval) {
        this.popInterval = popInterval;
    }

    public void setPopTimes(Integer popTimes) {
        this.popTimes = popTimes;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUpgradeType(Integer upgradeType) {
        this.upgradeType = upgradeType;
    }

    public void setVersionCode(Integer versionCode) {
        this.versionCode = versionCode;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Order here is id, createTime, appType, five strings, upgradeType, popTimes, popInterval,
        // versionCode; the constructor below reads exactly this sequence.
        dest.writeValue(this.id);
        dest.writeValue(this.createTime);
        dest.writeValue(this.appType);
        dest.writeString(this.versionName);
        dest.writeString(this.title);
        dest.writeString(this.newFeature);
        dest.writeString(this.apkUrl);
        dest.writeString(this.fileSize);
        dest.writeValue(this.upgradeType);
        dest.writeValue(this.popTimes);
        // popInterval is a primitive long, so it is written with writeLong and must be read with
        // readLong, not readValue.
        dest.writeLong(this.popInterval);
        dest.writeValue(this.versionCode);
    }

    public AppUpgradeInfo() {
    }

    /**
     * The field initializers run before this body, so the defaults of 0 for popTimes and
     * popInterval are replaced by whatever was written, including a null popTimes.
     */
    protected AppUpgradeInfo(Parcel in) {
        // Each cast assumes the value was written by writeValue from a field of that exact wrapper
        // type.
        this.id = (Long) in.readValue(Long.class.getClassLoader());
        this.createTime = (Long) in.readValue(Long.class.getClassLoader());
        this.appType = (Integer) in.readValue(Integer.class.getClassLoader());
        this.versionName = in.readString();
        this.title = in.readString();
        this.newFeature = in.readString();
        this.apkUrl = in.readString();
        this.fileSize = in.readString();
        this.upgradeType = (Integer) in.readValue(Integer.class.getClassLoader());
        this.popTimes = (Integer) in.readValue(Integer.class.getClassLoader());
        this.popInterval = in.readLong();
        this.versionCode = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    /**
     * Android uses this CREATOR to rebuild instances, delegating to the Parcel constructor.
     */
    public static final Creator<AppUpgradeInfo> CREATOR = new Creator<AppUpgradeInfo>() {
        @Override
        public AppUpgradeInfo createFromParcel(Parcel source) {
            return new AppUpgradeInfo(source);
        }

        @Override
        public AppUpgradeInfo[] newArray(int size) {
            return new AppUpgradeInfo[size];
        }
    };
}
