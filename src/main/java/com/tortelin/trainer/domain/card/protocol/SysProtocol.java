/*
 * Holds a system protocol's version text, history id, issue time, and its body both with markup
 * and as plain text, and carries them through an Android Parcel. The constructor, writeToParcel
 * and readFromParcel share an order that differs from the declaration order: history id, issue
 * time, rich text, plain text, then version. ShowCardProtocolRes embeds it through
 * writeParcelable.
 */
package com.tortelin.trainer.domain.card.protocol;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Desc 系统协议
 */
public class SysProtocol implements Parcelable {
    /**
     * 协议版本
     */
    private String version;
    /**
     * 协议ID
     */
    private Long protocolHistoryId;
    private Long issueTime;
    /**
     * 协议内容,有标签
     */
    private String protocolContentRichTxt;
    /**
     * 协议内容,没有标签
     */
    private String protocolContent;

    public Long getIssueTime() {
        return issueTime;
    }

    public String getProtocolContent() {
        return protocolContent;
    }

    public String getProtocolContentRichTxt() {
        return protocolContentRichTxt;
    }

    public Long getProtocolHistoryId() {
        return protocolHistoryId;
    }

    public String getVersion() {
        return version;
    }

    public void setIssueTime(Long issueTime) {
        this.issueTime = issueTime;
    }

    public void setProtocolContent(String protocolContent) {
        this.protocolContent = protocolContent;
    }

    public void setProtocolContentRichTxt(String protocolContentRichTxt) {
        this.protocolContentRichTxt = protocolContentRichTxt;
    }

    public void setProtocolHistoryId(Long protocolHistoryId) {
        this.protocolHistoryId = protocolHistoryId;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public SysProtocol() {
    }

    /**
     * The two Long fields go through readValue, so nulls survive. The strings use readString,
     * which returns null for a null written by writeString. A new field must take the same
     * position here, in writeToParcel and in readFromParcel.
     */
    protected SysProtocol(Parcel in) {
        this.protocolHistoryId = (Long) in.readValue(Long.class.getClassLoader());
        this.issueTime = (Long) in.readValue(Long.class.getClassLoader());
        this.protocolContentRichTxt = in.readString();
        this.protocolContent = in.readString();
        this.version = in.readString();
    }

    public static final Creator<SysProtocol> CREATOR = new Creator<SysProtocol>() {
        @Override
        public SysProtocol createFromParcel(Parcel source) {
            return new SysProtocol(source);
        }

        @Override
        public SysProtocol[] newArray(int size) {
            return new SysProtocol[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.protocolHistoryId);
        dest.writeValue(this.issueTime);
        dest.writeString(this.protocolContentRichTxt);
        dest.writeString(this.protocolContent);
        dest.writeString(this.version);
    }

    /**
     * Overwrites all five fields from the parcel's current position so an existing instance can be
     * reused, in the same order as the constructor.
     */
    public void readFromParcel(Parcel source) {
        this.protocolHistoryId = (Long) source.readValue(Long.class.getClassLoader());
        this.issueTime = (Long) source.readValue(Long.class.getClassLoader());
        this.protocolContentRichTxt = source.readString();
        this.protocolContent = source.readString();
        this.version = source.readString();
    }
}
