/*
 * Holds one agreement or contract-template record for a center, including plain and rich-text
 * content, a type code, version, issue time, enabled flag, status and publisher, and passes it
 * between Android components through a Parcel. writeToParcel writes the twelve fields in a fixed
 * order, and both the Parcel constructor and readFromParcel read them back in that same order;
 * CREATOR builds instances from that stream. getInuse is the only accessor with logic: it reports
 * an unset enabled flag as true while leaving the stored field null.
 */
package com.tortelin.trainer.domain.preCard;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 会员卡协议表
 */
public class MembershipCardProtocol implements Parcelable{
    private Long id;
    /**
     * 协议内容
     */
    private String protocolContent;
    /**
     *  富文本编辑器
     */
    private String protocolContentRichTxt;
    /**
     * 中心ID
     */
    private Long centerId;
    /**
     * 协议类型：1会员卡协议 2储值卡协议 3合同模板
     */
    private Integer protocolType;
    /**
     * 版本号
     */
    private String version;
    /**
     * 发行日期
     */
    private Long issueTime;
    /**
     * 是否启用
     */
    private Boolean inuse;
    /**
     * 状态
     */
    private Integer status;
    /**
     * 发行人Id
     */
    private Long publisherId;
     /**
     * 发行人
     */
    private String publisherName;
    /**
     * 关联云端模板ID
     */
    Long cloudProtocolTemplateId;

    /**
     * Leaves every field null, so getInuse reports true until setInuse stores a value.
     */
    public MembershipCardProtocol() {
    }

    /**
     * Reads the fields in the same order writeToParcel writes them. Boxed fields come back null
     * when null was written.
     */
    protected MembershipCardProtocol(Parcel parcel) {
        id = (Long) parcel.readValue(Long.class.getClassLoader());
        protocolContent = parcel.readString();
        protocolContentRichTxt = parcel.readString();
        centerId = (Long) parcel.readValue(Long.class.getClassLoader());
        protocolType = (Integer) parcel.readValue(Integer.class.getClassLoader());
        version = parcel.readString();
        issueTime = (Long) parcel.readValue(Long.class.getClassLoader());
        inuse = (Boolean) parcel.readValue(Boolean.class.getClassLoader());
        status = (Integer) parcel.readValue(Integer.class.getClassLoader());
        publisherId = (Long) parcel.readValue(Long.class.getClassLoader());
        publisherName = parcel.readString();
        cloudProtocolTemplateId = (Long) parcel.readValue(Long.class.getClassLoader());
    }

    public Long getCenterId() {
        return centerId;
    }

    public Long getCloudProtocolTemplateId() {
        return cloudProtocolTemplateId;
    }

    public Long getId() {
        return id;
    }

    /**
     * 未设置时视为启用
     */
    public Boolean getInuse() {
        // Example: after setInuse(null) or on a new instance, this returns true, while
        // setInuse(false) returns false. The field itself stays null, so the default is applied
        // only when the value is read.
        return inuse==null?true:inuse;
    }

    public Long getIssueTime() {
        return issueTime;
    }

    public String getProtocolContent() {
        return protocolContent;
    }

    public String getProtocolContentRichTxt() {
        return protocolContentRichTxt;
    }

    public Integer getProtocolType() {
        return protocolType;
    }

    public Long getPublisherId() {
        return publisherId;
    }

    public String getPublisherName() {
        return publisherName;
    }

    public Integer getStatus() {
        return status;
    }

    public String getVersion() {
        return version;
    }

    /**
     * Overwrites an existing instance using the same read sequence as the constructor. Both must
     * change together with writeToParcel.
     */
    public void readFromParcel(Parcel parcel) {
        id = (Long) parcel.readValue(Long.class.getClassLoader());
        protocolContent = parcel.readString();
        protocolContentRichTxt = parcel.readString();
        centerId = (Long) parcel.readValue(Long.class.getClassLoader());
        protocolType = (Integer) parcel.readValue(Integer.class.getClassLoader());
        version = parcel.readString();
        issueTime = (Long) parcel.readValue(Long.class.getClassLoader());
        inuse = (Boolean) parcel.readValue(Boolean.class.getClassLoader());
        status = (Integer) parcel.readValue(Integer.class.getClassLoader());
        publisherId = (Long) parcel.readValue(Long.class.getClassLoader());
        publisherName = parcel.readString();
        cloudProtocolTemplateId = (Long) parcel.readValue(Long.class.getClassLoader());
    }

    public void setCenterId(Long centerId) {
        this.centerId = centerId;
    }

    public void setCloudProtocolTemplateId(Long cloudProtocolTemplateId) {
        this.cloudProtocolTemplateId = cloudProtocolTemplateId;
    }

    public void setId(Long id) {
        this.id = id;
    }

    /**
     * Null is allowed and means unset, which getInuse reports as enabled.
     */
    public void setInuse(Boolean inuse) {
        this.inuse = inuse;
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

    public void setProtocolType(Integer protocolType) {
        this.protocolType = protocolType;
    }

    public void setPublisherId(Long publisherId) {
        this.publisherId = publisherId;
    }

    public void setPublisherName(String publisherName) {
        this.publisherName = publisherName;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    /**
     * Defines the field order that both readers rely on. writeValue and writeString both carry
     * nulls.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeValue(id);
        parcel.writeString(protocolContent);
        parcel.writeString(protocolContentRichTxt);
        parcel.writeValue(centerId);
        parcel.writeValue(protocolType);
        parcel.writeString(version);
        parcel.writeValue(issueTime);
        // Writes the raw field rather than getInuse, so an unset flag arrives as null and is still
        // reported as true on the receiving side.
        parcel.writeValue(inuse);
        parcel.writeValue(status);
        parcel.writeValue(publisherId);
        parcel.writeString(publisherName);
        parcel.writeValue(cloudProtocolTemplateId);
    }

    /**
     * Zero means the flattened data contains no file descriptors.
     */
    public int describeContents() {
        return 0;
    }

    /**
     * Parcel uses this required static field to create MembershipCardProtocol instances when
     * reading them back.
     */
    public static final Creator<MembershipCardProtocol> CREATOR = new Creator<MembershipCardProtocol>() {
        public MembershipCardProtocol createFromParcel(Parcel parcel) {
            return new MembershipCardProtocol(parcel);
        }

        // Returns an array of the requested size with every slot null.
        public MembershipCardProtocol[] newArray(int size) {
            return new MembershipCardProtocol[size];
        }
    };
}
