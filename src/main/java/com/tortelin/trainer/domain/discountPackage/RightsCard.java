/*
 * Holds one rights card as a mutable bean and lets it travel between Android components as a
 * Parcelable. writeToParcel writes the fields in a fixed order. The Parcel constructor, which
 * CREATOR uses, and readFromParcel both read them back in that same order, so all three must be
 * changed together. Some getters return defaults instead of null: the activity times become empty
 * strings, the price becomes zero, and an empty description is replaced by fixed placeholder text.
 */
package com.tortelin.trainer.domain.discountPackage;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 卡券
 */
public class RightsCard implements Parcelable {
    /**卡券id*/
    private Long id;
    /**所属中心*/
    private Long centerId;
    /**权益卡名称*/
    private String cardName;
    /**获得方式*/
    private Integer obtainType;
    /**购买价格*/
    private Double price;
    /**有效天数*/
    private Integer validDays;
    /**下架时间*/
    private String offlineTime;
    /**发放时间*/
    private String issueTime;
    /**发送状态*/
    private Integer issueStatus;
    /**发放数量*/
    private Integer issueQuantity;
    /**已发放/购买数量*/
    private Integer buyQuantity;
    /**限购数量*/
    private Integer purchaseLimit;
    /**使用人群*/
    private String targetAudience;
    /**权益卡适用类型*/
    private Integer rightsCenterType;
    /**顺序*/
    private Integer sortOrder;
    /**卡片描述*/
    private String cardDescription;
    /**适用场馆*/
    private String activityCenters;
    /**关联权益*/
    private List<RelevanceRights> relevanceRights;
    private Boolean isCenter;
    private String centerName;
    private String centerIds;
    /**是否限购*/
    private Boolean isOrder;
    /**活动开始时间*/
    private String activityStartTime;
    /**活动结束时间*/
    private String activityEndTime;
    //**是否强制发放*/
    private Boolean forceIssue;
    //**背景图*/
    private String bgImg;
    //有效期结束时间
    private String effectiveEndDate;

    /**
     * Leaves every field null, relevanceRights included. Callers must therefore expect nulls from
     * the getters, except where a getter supplies its own default.
     */
    public RightsCard() {
    }
    public String getActivityCenters() {
        return activityCenters;
    }

    /**
     * Returns an empty string rather than null when no end time is set, so callers need no null
     * check. The field itself stays null.
     */
    public String getActivityEndTime() {
        return activityEndTime==null?"":activityEndTime;
    }

    /**
     * Same rule as the end time: an unset start time reads as an empty string, while the field
     * keeps null.
     */
    public String getActivityStartTime() {
        return activityStartTime==null?"":activityStartTime;
    }

    public String getBgImg() {
        return bgImg;
    }

    public Integer getBuyQuantity() {
        return buyQuantity;
    }

    /**
     * A null or empty description is replaced by storing the placeholder in the field, not just by
     * returning it. After the first call the description is no longer null, so a later
     * writeToParcel sends the placeholder to the receiver.
     */
    public String getCardDescription() {
        if(TextUtils.isEmpty(cardDescription)){
            cardDescription="暂无说明";
        }
        return cardDescription;
    }

    public String getCardName() {
        return cardName;
    }

    public Long getCenterId() {
        return centerId;
    }

    public String getCenterIds() {
        return centerIds;
    }

    public String getCenterName() {
        return centerName;
    }

    public String getEffectiveEndDate() {
        return effectiveEndDate;
    }

    public Boolean getForceIssue() {
        return forceIssue;
    }

    public Long getId() {
        return id;
    }

    public Boolean getIsCenter() {
        return isCenter;
    }

    public Boolean getIsOrder() {
        return isOrder;
    }

    public Integer getIssueQuantity() {
        return issueQuantity;
    }

    public Integer getIssueStatus() {
        return issueStatus;
    }

    public String getIssueTime() {
        return issueTime;
    }

    public Integer getObtainType() {
        return obtainType;
    }

    public String getOfflineTime() {
        return offlineTime;
    }

    /**
     * Mixing the int 0 with the Double field makes the conditional a double. A missing price
     * therefore comes back boxed as 0.0, while a set price such as 19.9 is unboxed and reboxed as
     * 19.9. The field itself keeps null.
     */
    public Double getPrice() {
        return price==null?0:price;
    }

    public Integer getPurchaseLimit() {
        return purchaseLimit;
    }

    /**
     * Can be null on an instance built with the no-arg constructor, but not after unparcelling,
     * since both readers assign a fresh list.
     */
    public List<RelevanceRights> getRelevanceRights() {
        return relevanceRights;
    }

    public Integer getRightsCenterType() {
        return rightsCenterType;
    }

    public Integer getSortOrder() {
        return sortOrder;
    }

    public String getTargetAudience() {
        return targetAudience;
    }

    public Integer getValidDays() {
        return validDays;
    }

    /**
     * Refills an existing instance from a parcel, reading the fields in exactly the order
     * writeToParcel wrote them. It repeats the Parcel constructor step for step. A field added to
     * writeToParcel must be added at the same position here and in the constructor, or every later
     * read picks up the wrong value.
     */
    public void readFromParcel(Parcel in) {

        // Each boxed field comes back as the value or null that writeValue stored, because
        // writeValue records a type tag with each value. The cast must match the type written at
        // the same position.
        id = (Long) in.readValue(Long.class.getClassLoader());
        centerId = (Long) in.readValue(Long.class.getClassLoader());
        cardName = in.readString();
        obtainType = (Integer) in.readValue(Integer.class.getClassLoader());
        price = (Double) in.readValue(Double.class.getClassLoader());
        validDays = (Integer) in.readValue(Integer.class.getClassLoader());
        offlineTime = in.readString();
        issueTime = in.readString();
        issueStatus = (Integer) in.readValue(Integer.class.getClassLoader());
        issueQuantity = (Integer) in.readValue(Integer.class.getClassLoader());
        buyQuantity = (Integer) in.readValue(Integer.class.getClassLoader());
        purchaseLimit = (Integer) in.readValue(Integer.class.getClassLoader());
        targetAudience = in.readString();
        rightsCenterType = (Integer) in.readValue(Integer.class.getClassLoader());
        sortOrder = (Integer) in.readValue(Integer.class.getClassLoader());
        cardDescription=in.readString();
        activityCenters=in.readString();
        // A new list replaces any existing one before readList appends into it. Entries from an
        // earlier state therefore never mix in, and the field is non-null afterwards.
        relevanceRights = new ArrayList<com.tortelin.trainer.domain.discountPackage.RelevanceRights>();
        in.readList(relevanceRights, com.tortelin.trainer.domain.discountPackage.RelevanceRights.class.getClassLoader());
        isCenter = (Boolean) in.readValue(Boolean.class.getClassLoader());
        centerName=in.readString();
        centerIds=in.readString();
        isOrder = (Boolean) in.readValue(Boolean.class.getClassLoader());
        activityStartTime=in.readString();
        activityEndTime=in.readString();
        forceIssue= (Boolean) in.readValue(Boolean.class.getClassLoader());
        bgImg=in.readString();
        effectiveEndDate=in.readString();
    }

    public void setActivityCenters(String activityCenters) {
        this.activityCenters = activityCenters;
    }

    public void setActivityEndTime(String activityEndTime) {
        this.activityEndTime = activityEndTime;
    }

    public void setActivityStartTime(String activityStartTime) {
        this.activityStartTime = activityStartTime;
    }

    public void setBgImg(String bgImg) {
        this.bgImg = bgImg;
    }

    public void setBuyQuantity(Integer buyQuantity) {
        this.buyQuantity = buyQuantity;
    }

    public void setCardDescription(String cardDescription) {
        this.cardDescription = cardDescription;
    }

    public void setCardName(String cardName) {
        this.cardName = cardName;
    }

    public void setCenterId(Long centerId) {
        this.centerId = centerId;
    }

    public void setCenterIds(String centerIds) {
        this.centerIds = centerIds;
    }

    public void setCenterName(String centerName) {
        this.centerName = centerName;
    }

    public void setEffectiveEndDate(String effectiveEndDate) {
        this.effectiveEndDate = effectiveEndDate;
    }

    public void setForceIssue(Boolean forceIssue) {
        this.forceIssue = forceIssue;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setIsCenter(Boolean isCenter) {
        this.isCenter = isCenter;
    }

    public void setIsOrder(Boolean isOrder) {
        this.isOrder = isOrder;
    }

    public void setIssueQuantity(Integer issueQuantity) {
        this.issueQuantity = issueQuantity;
    }

    public void setIssueStatus(Integer issueStatus) {
        this.issueStatus = issueStatus;
    }

    public void setIssueTime(String issueTime) {
        this.issueTime = issueTime;
    }

    public void setObtainType(Integer obtainType) {
        this.obtainType = obtainType;
    }

    public void setOfflineTime(String offlineTime) {
        this.offlineTime = offlineTime;
    }

    public void setPrice(Double price) {
        this.price = price;
    }

    public void setPurchaseLimit(Integer purchaseLimit) {
        this.purchaseLimit = purchaseLimit;
    }

    public void setRelevanceRights(List<RelevanceRights> relevanceRights) {
        this.relevanceRights = relevanceRights;
    }

    public void setRightsCenterType(Integer rightsCenterType) {
        this.rightsCenterType = rightsCenterType;
    }

    public void setSortOrder(Integer sortOrder) {
        this.sortOrder = sortOrder;
    }

    public void setTargetAudience(String targetAudience) {
        this.targetAudience = targetAudience;
    }

    public void setValidDays(Integer validDays) {
        this.validDays = validDays;
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

        dest.writeValue(id);
        dest.writeValue(centerId);
        dest.writeString(cardName);
        dest.writeValue(obtainType);
        dest.writeValue(price);
        dest.writeValue(validDays);
        dest.writeString(offlineTime);
        dest.writeString(issueTime);
        dest.writeValue(issueStatus);
        dest.writeValue(issueQuantity);
        dest.writeValue(buyQuantity);
        dest.writeValue(purchaseLimit);
        dest.writeString(targetAudience);
        dest.writeValue(rightsCenterType);
        dest.writeValue(sortOrder);
        dest.writeString(cardDescription);
        dest.writeString(activityCenters);
        // writeList writes each element with writeValue, so each RelevanceRights entry must be a
        // type Parcel can write. The readers rebuild the entries with that class's loader.
        dest.writeList(relevanceRights);
        dest.writeValue(isCenter);
        dest.writeString(centerName);
        dest.writeString(centerIds);
        dest.writeValue(isOrder);
        dest.writeString(activityStartTime);
        dest.writeString(activityEndTime);
        dest.writeValue(forceIssue);
        dest.writeString(bgImg);
        dest.writeString(effectiveEndDate);
    }

    /**
     * Lets the Android framework rebuild RightsCard objects and arrays from a parcel. The
     * framework finds it by looking for a public static field named CREATOR.
     */
    public static final Creator<RightsCard> CREATOR = new Creator<RightsCard>() {

        @Override
        public RightsCard createFromParcel(Parcel in) {
            return new RightsCard(in);
        }

        @Override
        public RightsCard[] newArray(int size) {
            // Every slot in the returned array is null; the framework fills it later.
            return new RightsCard[size];
        }
    };

    /**
     * Builds a new instance from a parcel, using the same field order as writeToParcel. CREATOR
     * calls this, while readFromParcel does the same work on an existing instance.
     */
    protected RightsCard(Parcel in) {

        id = (Long) in.readValue(Long.class.getClassLoader());
        centerId = (Long) in.readValue(Long.class.getClassLoader());
        cardName = in.readString();
        obtainType = (Integer) in.readValue(Integer.class.getClassLoader());
        price = (Double) in.readValue(Double.class.getClassLoader());
        validDays = (Integer) in.readValue(Integer.class.getClassLoader());
        offlineTime = in.readString();
        issueTime = in.readString();
        issueStatus = (Integer) in.readValue(Integer.class.getClassLoader());
        issueQuantity = (Integer) in.readValue(Integer.class.getClassLoader());
        buyQuantity = (Integer) in.readValue(Integer.class.getClassLoader());
        purchaseLimit = (Integer) in.readValue(Integer.class.getClassLoader());
        targetAudience = in.readString();
        rightsCenterType = (Integer) in.readValue(Integer.class.getClassLoader());
        sortOrder = (Integer) in.readValue(Integer.class.getClassLoader());
        cardDescription=in.readString();
        activityCenters=in.readString();
        relevanceRights = new ArrayList<com.tortelin.trainer.domain.discountPackage.RelevanceRights>();
        in.readList(relevanceRights, com.tortelin.trainer.domain.discountPackage.RelevanceRights.class.getClassLoader());
        isCenter = (Boolean) in.readValue(Boolean.class.getClassLoader());
        centerName=in.readString();
        centerIds=in.readString();
        isOrder = (Boolean) in.readValue(Boolean.class.getClassLoader());
        activityStartTime=in.readString();
        activityEndTime=in.readString();
        forceIssue= (Boolean) in.readValue(Boolean.class.getClassLoader());
        bgImg=in.readString();
        effectiveEndDate=in.readString();
    }


}
