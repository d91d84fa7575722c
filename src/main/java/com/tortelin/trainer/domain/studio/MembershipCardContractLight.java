/*
 * Holds one membership card contract as a bean with nullable fields that can travel through an
 * Android Parcel. Three getters derive values instead of returning the field as stored:
 * availableCount falls back to remains, price gives way to totalValue, and cardType and statusStr
 * get non-null defaults. writeToParcel, the Parcel constructor used by CREATOR, and readFromParcel
 * all handle the 31 fields in one identical order, which differs from the order the fields are
 * declared in. Boxed numbers go through writeValue/readValue and strings through
 * writeString/readString, so nulls survive the round trip.
 */
package com.tortelin.trainer.domain.studio;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 会员卡合同
 */
public class MembershipCardContractLight implements Parcelable {
    /**
     * Every field is a boxed number or a String and starts out null; only the getters with logic
     * below hide some of those nulls from callers.
     */
    private Double amount;
    /**
     * If this is still null when first read and remains is set, getAvailableCount fills it from
     * remains and keeps that value.
     */
    private Integer availableCount;
    private Long endDate;
    private Long startDate;
    private Long createTime;
    private Long contractId;
    private Long cardId;
    private Integer cardType;
    private String remarks;
    /**
     * A String, unlike remains; no code here links it to remains, and it is parcelled with
     * writeString.
     */
    private String remains2;
    private Integer status;
    private String statusStr;
    private String cardName;
    private String cardNumber;
    private String icCardNumber;
    private Integer remains;
    /**
     * Reported by getPrice only while totalValue is null.
     */
    private Double price;
    private Long traineeId;
    private String unit;
    private Long lastCheckInTime;
    private String courseSaleType;
    private Integer checkInUsedCount;
    private Integer subCenterCheckInUsedCount;
    private Integer buyCount;
    private String childCenterName;  // 二级场馆名称
    private Long stoppedSinceTime;
    private Long stoppedUntilTime;
    private Double courseFee;
    private Double courseBuyUnitPrice;
    private Double groupCourseCostAmount;
    /**
     * When non-null, getPrice returns this instead of price.
     */
    private Double totalValue;

    public Double getAmount() {
        return amount;
    }

    /**
     * Returns availableCount, or, when that is null, copies remains into it first. The copy is
     * stored in the field, so a later setRemains does not change the result, and writeToParcel
     * then carries the copied value. Example: availableCount null and remains 5 gives 5, and it
     * stays 5 after setRemains(2). Returns null only when both fields are null.
     */
    public Integer getAvailableCount() {
        if (availableCount == null && getRemains() != null) availableCount = getRemains();
        return availableCount;
    }

    public Integer getBuyCount() {
        return buyCount;
    }

    public Long getCardId() {
        return cardId;
    }

    public String getCardName() {
        return cardName;
    }

    public String getCardNumber() {
        return cardNumber;
    }

    /**
     * A null cardType is reported as 0, so callers comparing card types never unbox null; the
     * field itself stays null and is parcelled as null.
     */
    public Integer getCardType() {
        return cardType == null ? 0 : cardType;
    }

    public Integer getCheckInUsedCount() {
        return checkInUsedCount;
    }

    public String getChildCenterName() {
        return childCenterName;
    }

    public Long getContractId() {
        return contractId;
    }

    public Double getCourseBuyUnitPrice() {
        return courseBuyUnitPrice;
    }

    public Double getCourseFee() {
        return courseFee;
    }

    public String getCourseSaleType() {
        return courseSaleType;
    }

    public Long getCreateTime() {
        return createTime;
    }

    public Long getEndDate() {
        return endDate;
    }

    public Double getGroupCourseCostAmount() {
        return groupCourseCostAmount;
    }

    public String getIcCardNumber() {
        return icCardNumber;
    }

    public Long getLastCheckInTime() {
        return lastCheckInTime;
    }

    /**
     * totalValue wins whenever it is non-null, even if price is also set: totalValue 300.0 with
     * price 280.0 yields 300.0. Only when totalValue is null is price returned, and that may be
     * null too. So setPrice has no visible effect while totalValue is set.
     */
    public Double getPrice() {
        return getTotalValue() != null ? getTotalValue() : price;
    }

    public Integer getRemains() {
        return remains;
    }

    public String getRemains2() {
        return remains2;
    }

    public String getRemarks() {
        return remarks;
    }

    public Long getStartDate() {
        return startDate;
    }

    public Integer getStatus() {
        return status;
    }

    public String getStatusStr() {
        // Null is turned into an empty string so callers can show or concatenate it directly; the
        // field keeps its null.
        return statusStr == null ? "" : statusStr;
    }

    public Long getStoppedSinceTime() {
        return stoppedSinceTime;
    }

    public Long getStoppedUntilTime() {
        return stoppedUntilTime;
    }

    public Integer getSubCenterCheckInUsedCount() {
        return subCenterCheckInUsedCount;
    }

    public Double getTotalValue() {
        return totalValue;
    }

    public Long getTraineeId() {
        return traineeId;
    }

    public String getUnit() {
        return unit;
    }

    /**
     * Leaves every field null; the getters then apply their defaults.
     */
    public MembershipCardContractLight() {
    }

    public void setAmount(Double amount) {
        this.amount = amount;
    }

    /**
     * A non-null value here takes precedence over remains in getAvailableCount.
     */
    public void setAvailableCount(Integer availableCount) {
        this.availableCount = availableCount;
    }

    public void setBuyCount(Integer buyCount) {
        this.buyCount = buyCount;
    }

    public void setCardId(Long cardId) {
        this.cardId = cardId;
    }

    public void setCardName(String cardName) {
        this.cardName = cardName;
    }

    public void setCardNumber(String cardNumber) {
        this.cardNumber = cardNumber;
    }

    public void setCardType(Integer cardType) {
        this.cardType = cardType;
    }

    public void setCheckInUsedCount(Integer checkInUsedCount) {
        this.checkInUsedCount = checkInUsedCount;
    }

    public void setChildCenterName(String childCenterName) {
        this.childCenterName = childCenterName;
    }

    public void setContractId(Long contractId) {
        this.contractId = contractId;
    }

    public void setCourseBuyUnitPrice(Double courseBuyUnitPrice) {
        this.courseBuyUnitPrice = courseBuyUnitPrice;
    }

    public void setCourseFee(Double courseFee) {
        this.courseFee = courseFee;
    }

    public void setCourseSaleType(String courseSaleType) {
        this.courseSaleType = courseSaleType;
    }

    public void setCreateTime(Long createTime) {
        this.createTime = createTime;
    }

    public void setEndDate(Long endDate) {
        this.endDate = endDate;
    }

    public void setGroupCourseCostAmount(Double groupCourseCostAmount) {
        this.groupCourseCostAmount = groupCourseCostAmount;
    }

    public void setIcCardNumber(String icCardNumber) {
        this.icCardNumber = icCardNumber;
    }

    public void setLastCheckInTime(Long lastCheckInTime) {
        this.lastCheckInTime = lastCheckInTime;
    }

    /**
     * Hidden from getPrice while totalValue is non-null.
     */
    public void setPrice(Double price) {
        this.price = price;
    }

    /**
     * Feeds getAvailableCount only while availableCount is still null.
     */
    public void setRemains(Integer remains) {
        this.remains = remains;
    }

    public void setRemains2(String remains2) {
        this.remains2 = remains2;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public void setStartDate(Long startDate) {
        this.startDate = startDate;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public void setStatusStr(String statusStr) {
        this.statusStr = statusStr;
    }

    public void setStoppedSinceTime(Long stoppedSinceTime) {
        this.stoppedSinceTime = stoppedSinceTime;
    }

    public void setStoppedUntilTime(Long stoppedUntilTime) {
        this.stoppedUntilTime = stoppedUntilTime;
    }

    public void setSubCenterCheckInUsedCount(Integer subCenterCheckInUsedCount) {
        this.subCenterCheckInUsedCount = subCenterCheckInUsedCount;
    }

    /**
     * A non-null value makes getPrice return this instead of price.
     */
    public void setTotalValue(Double totalValue) {
        this.totalValue = totalValue;
    }

    public void setTraineeId(Long traineeId) {
        this.traineeId = traineeId;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    /**
     * Android uses this to rebuild instances received in a Parcel. createFromParcel delegates to
     * the protected Parcel constructor, and newArray only allocates an array of nulls for the
     * caller to fill.
     */
    public static final Creator<MembershipCardContractLight> CREATOR = new Creator<MembershipCardContractLight>() {
        @Override
        public MembershipCardContractLight createFromParcel(Parcel source) {
            return new MembershipCardContractLight(source);
        }

        @Override
        public MembershipCardContractLight[] newArray(int size) {
            return new MembershipCardContractLight[size];
        }
    };

    /**
     * Refills this existing instance from a Parcel, overwriting every field, including any set
     * earlier. It repeats the Parcel constructor's reads one for one, in writeToParcel's order. A
     * field added or moved must change in all three places, or every later field is read from the
     * wrong slot.
     */
    public void readFromParcel(Parcel source) {
        this.contractId = (Long) source.readValue(Long.class.getClassLoader());
        this.availableCount = (Integer) source.readValue(Integer.class.getClassLoader());
        this.amount = (Double) source.readValue(Double.class.getClassLoader());
        this.endDate = (Long) source.readValue(Long.class.getClassLoader());
        this.startDate = (Long) source.readValue(Long.class.getClassLoader());
        this.createTime = (Long) source.readValue(Long.class.getClassLoader());
        this.cardType = (Integer) source.readValue(Integer.class.getClassLoader());
        this.status = (Integer) source.readValue(Integer.class.getClassLoader());
        // This field was written with writeString, so it is read with readString; switching either
        // side to readValue or writeValue would misalign everything after it.
        this.statusStr = source.readString();
        this.remains = (Integer) source.readValue(Integer.class.getClassLoader());
        this.remains2 = source.readString();
        this.cardId = (Long) source.readValue(Long.class.getClassLoader());
        this.cardName = source.readString();
        this.cardNumber = source.readString();
        this.icCardNumber = source.readString();
        this.traineeId = (Long) source.readValue(Long.class.getClassLoader());
        this.unit = source.readString();
        this.lastCheckInTime = (Long) source.readValue(Long.class.getClassLoader());
        this.remarks = source.readString();
        this.price = (Double) source.readValue(Double.class.getClassLoader());
        this.courseSaleType = source.readString();
        this.checkInUsedCount = (Integer) source.readValue(Integer.class.getClassLoader());
        this.subCenterCheckInUsedCount = (Integer) source.readValue(Integer.class.getClassLoader());
        this.buyCount = (Integer) source.readValue(Integer.class.getClassLoader());
        this.childCenterName = source.readString();
        this.stoppedSinceTime = (Long) source.readValue(Long.class.getClassLoader());
        this.stoppedUntilTime = (Long) source.readValue(Long.class.getClassLoader());
        this.courseFee = (Double) source.readValue(Double.class.getClassLoader());
        this.courseBuyUnitPrice = (Double) source.readValue(Double.class.getClassLoader());
        this.groupCourseCostAmount = (Double) source.readValue(Double.class.getClassLoader());
        this.totalValue = (Double) source.readValue(Double.class.getClassLoader());
    }

    /**
     * Called through CREATOR. The read order mirrors writeToParcel exactly, starting with
     * contractId and ending with totalValue.
     */
    protected MembershipCardContractLight(Parcel in) {
        this.contractId = (Long) in.readValue(Long.class.getClassLoader());
        this.availableCount = (Integer) in.readValue(Integer.class.getClassLoader());
        this.amount = (Double) in.readValue(Double.class.getClassLoader());
        this.endDate = (Long) in.readValue(Long.class.getClassLoader());
        this.startDate = (Long) in.readValue(Long.class.getClassLoader());
        this.createTime = (Long) in.readValue(Long.class.getClassLoader());
        this.cardType = (Integer) in.readValue(Integer.class.getClassLoader());
        this.status = (Integer) in.readValue(Integer.class.getClassLoader());
        this.statusStr = in.readString();
        this.remains = (Integer) in.readValue(Integer.class.getClassLoader());
        this.remains2= in.readString();
        this.cardId = (Long) in.readValue(Long.class.getClassLoader());
        this.cardName = in.readString();
        this.cardNumber = in.readString();
        this.icCardNumber = in.readString();
        this.traineeId = (Long) in.readValue(Long.class.getClassLoader());
        this.unit = in.readString();
        this.lastCheckInTime = (Long) in.readValue(Long.class.getClassLoader());
        this.remarks = in.readString();
        this.price = (Double) in.readValue(Double.class.getClassLoader());
        this.courseSaleType = in.readString();
        this.checkInUsedCount = (Integer) in.readValue(Integer.class.getClassLoader());
        this.subCenterCheckInUsedCount = (Integer) in.readValue(Integer.class.getClassLoader());
        this.buyCount = (Integer) in.readValue(Integer.class.getClassLoader());
        this.childCenterName = in.readString();
        this.stoppedSinceTime = (Long) in.readValue(Long.class.getClassLoader());
        this.stoppedUntilTime = (Long) in.readValue(Long.class.getClassLoader());
        this.courseFee = (Double) in.readValue(Double.class.getClassLoader());
        this.courseBuyUnitPrice = (Double) in.readValue(Double.class.getClassLoader());
        this.groupCourseCostAmount = (Double) in.readValue(Double.class.getClassLoader());
        this.totalValue = (Double) in.readValue(Double.class.getClassLoader());
    }

    /**
     * 0 declares that the parcelled content carries no file descriptors; every field is a boxed
     * number or a String.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the raw fields, not the getter results, so defaults such as cardType 0 and the choice
     * of totalValue over price are applied again by the getters on the receiving side. writeValue
     * tags each value with its type and accepts null, which is why the boxed fields use it; flags
     * is not consulted.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.contractId);
        dest.writeValue(this.availableCount);
        dest.writeValue(this.amount);
        dest.writeValue(this.endDate);
        dest.writeValue(this.startDate);
        dest.writeValue(this.createTime);
        dest.writeValue(this.cardType);
        dest.writeValue(this.status);
        dest.writeString(this.statusStr);
        dest.writeValue(this.remains);
        dest.writeString(this.remains2);
        dest.writeValue(this.cardId);
        dest.writeString(this.cardName);
        dest.writeString(this.cardNumber);
        dest.writeString(this.icCardNumber);
        dest.writeValue(this.traineeId);
        dest.writeString(this.unit);
        dest.writeValue(this.lastCheckInTime);
        dest.writeString(this.remarks);
        // The stored price, not getPrice(). Because totalValue is written too, the receiver's
        // getPrice gives the same result.
        dest.writeValue(this.price);
        dest.writeString(this.courseSaleType);
        dest.writeValue(this.checkInUsedCount);
        dest.writeValue(this.subCenterCheckInUsedCount);
        dest.writeValue(this.buyCount);
        dest.writeString(this.childCenterName);
        dest.writeValue(this.stoppedSinceTime);
        dest.writeValue(this.stoppedUntilTime);
        dest.writeValue(this.courseFee);
        dest.writeValue(this.courseBuyUnitPrice);
        dest.writeValue(this.groupCourseCostAmount);
        // Last value in the stream; both readers also end on totalValue, so all three sequences
        // have the same length.
        dest.writeValue(this.totalValue);
    }
}
