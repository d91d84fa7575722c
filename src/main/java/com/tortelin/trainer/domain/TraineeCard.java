/*
 * Holds one trainee's card contract as a data object that Android can carry between components
 * inside a Parcel. Values arrive through setters or from a Parcel, and many getters turn missing
 * values into display-ready defaults, such as "--" for empty dates and notes, 0 for absent money
 * totals, true for the master flag and 1 for the user limit. writeToParcel, the Parcel constructor
 * and readFromParcel must handle the same fields in the same order, because a Parcel carries no
 * field names and is read back strictly in sequence. isContainsCenter and getRemindCount derive
 * their answers from several fields, and isContainsCenter also reads the shared UserInfoManager
 * state.
 */
package com.tortelin.trainer.domain;

import android.os.Parcel;
import android.os.Parcelable;

import com.tortelin.trainer.enums.CardPeriodType;
import com.tortelin.trainer.frame.utils.StringUtils;
import com.tortelin.trainer.manager.UserInfoManager;

import java.util.ArrayList;
import java.util.List;

public class TraineeCard implements Parcelable {

    /**
     * Required by the Parcelable contract: the platform reads this static field to rebuild
     * instances, and it delegates to the protected Parcel constructor or to plain array
     * allocation.
     */
    public static final Creator<TraineeCard> CREATOR = new Creator<TraineeCard>() {
        @Override
        public TraineeCard createFromParcel(Parcel source) {
            return new TraineeCard(source);
        }

        @Override
        public TraineeCard[] newArray(int size) {
            return new TraineeCard[size];
        }
    };

    /**
     * Every field uses a wrapper type so that an absent value stays null; writeValue records a
     * type tag before each value, which lets null be written and read back as null.
     */
    private Long contractId;
    private Integer availableCount;
    private String activatedTime;
    private String effectiveEndDate;
    private String createCenterName;
    private Integer status;
    private String statusStr;
    private Integer remainDays;
    private Long cardId;
    private String cardName;
    private String cardNumber;
    private String photos;
    private Integer cardType;
    private Double amount;
    private Double receiveAmount;
    private String createTime;
    /**
     * A null value is read as true by getMaster.
     */
    private Boolean isMaster;
    private Integer maxAllowedUserCount;
    private List<String> protocolPhotos;
    private String electronicContractUrl;
    /**
     * Stays null until a setter or the Parcel fills it; getCenters swaps null for an empty list.
     */
    private List<FitnessCenter> centers;
    private Long traineeId;
    private Double total;
    private Integer buyPeriodOfTimeValue;
    private Double freeTotal;
    private Integer allowedFreeLeaveDays;
    private Integer remainFreeLeaveDays;
    private Integer allowedFreeLeaveCount;
    private Integer remainFreeLeaveCount;
    private Integer periodType;
    private String expireDate;
    /**
     * A null value is read as false by getBeoverdue, and a true value changes the text from
     * getStatusStr.
     */
    private Boolean isBeoverdue;
    private String notes;

    /**
     * Leaves every field null, so each getter's fallback applies until setters run.
     */
    public TraineeCard() {

    }

    /**
     * True when the card has no center restriction or includes the current user's center.
     */
    public boolean isContainsCenter() {
        // An empty list means no restriction, so the card matches any center. For example, a card
        // listing centers 3 and 7 matches only when the current center id equals one of them under
        // equals(), not under ==.
        if (getCenters().size() == 0) {
            return true;
        }
        // Reads the center id from the UserInfoManager singleton on each pass, so the answer
        // follows whichever center is current at the time of the call.
        for (FitnessCenter centerIds : getCenters()) {
            if (centerIds.getId().equals(UserInfoManager.getInstance().getCenterId())) {
                return true;
            }
        }
        return false;
    }

    public String getActivatedTime() {
        // Returns "--" whenever StringUtils.isEmpty reports the stored text empty, so views get
        // printable text instead of null. createTime, effectiveEndDate and notes use the same
        // pattern.
        return StringUtils.isEmpty(activatedTime) ? "--" : activatedTime;
    }

    public Integer getAllowedFreeLeaveCount() {
        return allowedFreeLeaveCount;
    }

    public Integer getAllowedFreeLeaveDays() {
        return allowedFreeLeaveDays;
    }

    public Double getAmount() {
        return amount;
    }

    public Integer getAvailableCount() {
        return availableCount;
    }

    public Boolean getBeoverdue() {
        // A missing flag reads as false, so the Boolean can be unboxed in getStatusStr without a
        // null check.
        return null != isBeoverdue && isBeoverdue;
    }

    public Integer getBuyPeriodOfTimeValue() {
        return buyPeriodOfTimeValue;
    }

    public Long getCardId() {
        return cardId;
    }

    public String getCardName() {
        return cardName;
    }

    public String getCardNumber() {
        // Falls back to an empty string rather than "--", so the number can be concatenated or
        // compared without a null check.
        return StringUtils.isEmpty(cardNumber) ? "" : cardNumber;
    }

    public Integer getCardType() {
        return cardType;
    }

    /**
     * Stores the new empty list in the field itself, so the caller gets the card's own list;
     * anything added through it is kept and later written to the Parcel.
     */
    public List<FitnessCenter> getCenters() {
        if (centers == null) {
            centers = new ArrayList<>();
        }
        return centers;
    }

    public Long getContractId() {
        return contractId;
    }

    public String getCreateCenterName() {
        // Checks only for null, so an empty name is returned unchanged.
        return createCenterName == null ? "" : createCenterName;
    }

    public String getCreateTime() {
        return StringUtils.isEmpty(createTime) ? "--" : createTime;
    }

    public String getEffectiveEndDate() {
        return StringUtils.isEmpty(effectiveEndDate) ? "--" : effectiveEndDate;
    }

    public String getElectronicContractUrl() {
        return electronicContractUrl;
    }

    public String getExpireDate() {
        return expireDate;
    }

    public Double getFreeTotal() {
        // A missing value reads as 0, which lets getRemindCount subtract it without a null check.
        return freeTotal == null ? 0 : freeTotal;
    }

    public Boolean getMaster() {
        // An absent flag counts as the master card.
        return isMaster == null ? true : isMaster;
    }

    public Integer getMaxAllowedUserCount() {
        // An absent limit counts as one allowed user.
        return maxAllowedUserCount == null ? 1 : maxAllowedUserCount;
    }

    public String getNotes() {
        return StringUtils.isEmpty(notes) ? "--" : notes;
    }

    public Integer getPeriodType() {
        // An absent period type falls back to the value of CardPeriodType.NotFixedDay.
        return periodType == null ? CardPeriodType.NotFixedDay.getValue() : periodType;
    }

    public String getPhotos() {
        return photos;
    }

    public List<String> getProtocolPhotos() {
        // Can return null: it has no default like getCenters, and a null list written to the
        // Parcel reads back as null.
        return protocolPhotos;
    }

    public Double getReceiveAmount() {
        return receiveAmount == null ? 0 : receiveAmount;
    }

    public Integer getRemainDays() {
        return remainDays;
    }

    public Integer getRemainFreeLeaveCount() {
        return remainFreeLeaveCount;
    }

    public Integer getRemainFreeLeaveDays() {
        return remainFreeLeaveDays;
    }

    /**
     * Subtracts the free total from the available count and truncates toward zero. With
     * availableCount 10 and freeTotal 3.5 the difference is 6.5, which the cast turns into 6. With
     * availableCount 2 and freeTotal 5 it is -3, which Math.max raises to 0. availableCount must
     * be set, because the Integer is unboxed for the subtraction.
     */
    public int getRemindCount() {
        int remindCount = (int) (getAvailableCount() - getFreeTotal());
        return Math.max(remindCount, 0);
    }

    public Integer getStatus() {
        return status;
    }

    public String getStatusStr() {
        // The overdue flag takes priority over whatever statusStr holds and returns a fixed
        // overdue label instead.
        if (getBeoverdue()) {
            return "已逾期";
        }
        return StringUtils.isEmpty(statusStr) ? "" : statusStr;
    }

    public Double getTotal() {
        return total == null ? 0 : total;
    }

    public Long getTraineeId() {
        return traineeId;
    }

    /**
     * Refills an existing instance using the same reads, in the same order, as the Parcel
     * constructor. Any change to writeToParcel has to be repeated here and in the constructor.
     */
    public void readFromParcel(Parcel parcel) {
        contractId = (Long)parcel.readValue(Long.class.getClassLoader());
        availableCount = (Integer)parcel.readValue(Integer.class.getClassLoader());
        activatedTime = parcel.readString();
        effectiveEndDate = parcel.readString();
        createCenterName = parcel.readString();
        status = (Integer)parcel.readValue(Integer.class.getClassLoader());
        statusStr = parcel.readString();
        remainDays = (Integer)parcel.readValue(Integer.class.getClassLoader());
        cardId = (Long)parcel.readValue(Long.class.getClassLoader());
        cardName = parcel.readString();
        cardNumber = parcel.readString();
        photos = parcel.readString();
        traineeId = (Long)parcel.readValue(Long.class.getClassLoader());
        cardType = (Integer)parcel.readValue(Integer.class.getClassLoader());
        amount = (Double)parcel.readValue(Double.class.getClassLoader());
        notes = parcel.readString();
        receiveAmount = (Double)parcel.readValue(Double.class.getClassLoader());
        createTime = parcel.readString();
        isMaster = (Boolean)parcel.readValue(Boolean.class.getClassLoader());
        maxAllowedUserCount = (Integer)parcel.readValue(Integer.class.getClassLoader());
        // createStringArrayList returns null when a null list was written.
        protocolPhotos = parcel.createStringArrayList();
        electronicContractUrl = parcel.readString();
        // A centers field that was null when written comes back as null; getCenters replaces it
        // with an empty list on first read.
        centers = parcel.createTypedArrayList(FitnessCenter.CREATOR);
        total = (Double)parcel.readValue(Double.class.getClassLoader());
        buyPeriodOfTimeValue = (Integer)parcel.readValue(Integer.class.getClassLoader());
        freeTotal = (Double)parcel.readValue(Double.class.getClassLoader());
        allowedFreeLeaveDays = (Integer)parcel.readValue(Integer.class.getClassLoader());
        remainFreeLeaveDays = (Integer)parcel.readValue(Integer.class.getClassLoader());
        allowedFreeLeaveCount = (Integer)parcel.readValue(Integer.class.getClassLoader());
        remainFreeLeaveCount = (Integer)parcel.readValue(Integer.class.getClassLoader());
        periodType = (Integer)parcel.readValue(Integer.class.getClassLoader());
        expireDate = parcel.readString();
        isBeoverdue = (Boolean)parcel.readValue(Boolean.class.getClassLoader());
    }

    public void setActivatedTime(String activatedTime) {
        this.activatedTime = activatedTime;
    }

    public void setAllowedFreeLeaveCount(Integer allowedFreeLeaveCount) {
        this.allowedFreeLeaveCount = allowedFreeLeaveCount;
    }

    public void setAllowedFreeLeaveDays(Integer allowedFreeLeaveDays) {
        this.allowedFreeLeaveDays = allowedFreeLeaveDays;
    }

    public void setAmount(Double amount) {
        this.amount = amount;
    }

    public void setAvailableCount(Integer availableCount) {
        this.availableCount = availableCount;
    }

    /**
     * Accepts null, which getBeoverdue then reads as false.
     */
    public void setBeoverdue(Boolean beoverdue) {
        isBeoverdue = beoverdue;
    }

    public void setBuyPeriodOfTimeValue(Integer buyPeriodOfTimeValue) {
        this.buyPeriodOfTimeValue = buyPeriodOfTimeValue;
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

    /**
     * Accepts null; getCenters later replaces it with a new empty list.
     */
    public void setCenters(List<FitnessCenter> centers) {
        this.centers = centers;
    }

    public void setContractId(Long contractId) {
        this.contractId = contractId;
    }

    public void setCreateCenterName(String createCenterName) {
        this.createCenterName = createCenterName;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setEffectiveEndDate(String effectiveEndDate) {
        this.effectiveEndDate = effectiveEndDate;
    }

    public void setElectronicContractUrl(String electronicContractUrl) {
        this.electronicContractUrl = electronicContractUrl;
    }

    public void setExpireDate(String expireDate) {
        this.expireDate = expireDate;
    }

    public void setFreeTotal(Double freeTotal) {
        this.freeTotal = freeTotal;
    }

    public void setMaster(Boolean master) {
        isMaster = master;
    }

    public void setMaxAllowedUserCount(Integer maxAllowedUserCount) {
        this.maxAllowedUserCount = maxAllowedUserCount;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public void setPeriodType(Integer periodType) {
        this.periodType = periodType;
    }

    public void setPhotos(String photos) {
        this.photos = photos;
    }

    public void setProtocolPhotos(List<String> protocolPhotos) {
        this.protocolPhotos = protocolPhotos;
    }

    public void setReceiveAmount(Double receiveAmount) {
        this.receiveAmount = receiveAmount;
    }

    public void setRemainDays(Integer remainDays) {
        this.remainDays = remainDays;
    }

    public void setRemainFreeLeaveCount(Integer remainFreeLeaveCount) {
        this.remainFreeLeaveCount = remainFreeLeaveCount;
    }

    public void setRemainFreeLeaveDays(Integer remainFreeLeaveDays) {
        this.remainFreeLeaveDays = remainFreeLeaveDays;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public void setStatusStr(String statusStr) {
        this.statusStr = statusStr;
    }

    public void setTotal(Double total) {
        this.total = total;
    }

    public void setTraineeId(Long traineeId) {
        this.traineeId = traineeId;
    }

    @Override
    public int describeContents() {
        // Returns zero because no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This write order is the wire format and differs from the order in which the fields are
        // declared: traineeId follows photos, and notes follows amount. The constructor and
        // readFromParcel depend on exactly this sequence.
        dest.writeValue(this.contractId);
        dest.writeValue(this.availableCount);
        dest.writeString(this.activatedTime);
        dest.writeString(this.effectiveEndDate);
        dest.writeString(this.createCenterName);
        dest.writeValue(this.status);
        dest.writeString(this.statusStr);
        dest.writeValue(this.remainDays);
        dest.writeValue(this.cardId);
        dest.writeString(this.cardName);
        dest.writeString(this.cardNumber);
        dest.writeString(this.photos);
        dest.writeValue(this.traineeId);
        dest.writeValue(this.cardType);
        dest.writeValue(this.amount);
        dest.writeString(this.notes);
        dest.writeValue(this.receiveAmount);
        dest.writeString(this.createTime);
        dest.writeValue(this.isMaster);
        dest.writeValue(this.maxAllowedUserCount);
        // Strings and string lists are written without a type tag, so their slots must be read
        // back with readString and createStringArrayList at exactly these positions.
        dest.writeStringList(this.protocolPhotos);
        dest.writeString(this.electronicContractUrl);
        dest.writeTypedList(this.centers);
        dest.writeValue(this.total);
        dest.writeValue(this.buyPeriodOfTimeValue);
        dest.writeValue(this.freeTotal);
        dest.writeValue(this.allowedFreeLeaveDays);
        dest.writeValue(this.remainFreeLeaveDays);
        dest.writeValue(this.allowedFreeLeaveCount);
        dest.writeValue(this.remainFreeLeaveCount);
        dest.writeValue(this.periodType);
        dest.writeString(this.expireDate);
        dest.writeValue(this.isBeoverdue);
    }

    /**
     * Called through CREATOR. Reading the fields in any other order would put later values into
     * the wrong fields and can make the casts fail.
     */
    protected TraineeCard(Parcel in) {
        this.contractId = (Long)in.readValue(Long.class.getClassLoader());
        this.availableCount = (Integer)in.readValue(Integer.class.getClassLoader());
        this.activatedTime = in.readString();
        this.effectiveEndDate = in.readString();
        this.createCenterName = in.readString();
        this.status = (Integer)in.readValue(Integer.class.getClassLoader());
        this.statusStr = in.readString();
        this.remainDays = (Integer)in.readValue(Integer.class.getClassLoader());
        this.cardId = (Long)in.readValue(Long.class.getClassLoader());
        this.cardName = in.readString();
        this.cardNumber = in.readString();
        this.photos = in.readString();
        this.traineeId = (Long)in.readValue(Long.class.getClassLoader());
        this.cardType = (Integer)in.readValue(Integer.class.getClassLoader());
        this.amount = (Double)in.readValue(Double.class.getClassLoader());
        this.notes = in.readString();
        this.receiveAmount = (Double)in.readValue(Double.class.getClassLoader());
        this.createTime = in.readString();
        this.isMaster = (Boolean)in.readValue(Boolean.class.getClassLoader());
        this.maxAllowedUserCount = (Integer)in.readValue(Integer.class.getClassLoader());
        this.protocolPhotos = in.createStringArrayList();
        this.electronicContractUrl = in.readString();
        this.centers = in.createTypedArrayList(FitnessCenter.CREATOR);
        this.total = (Double)in.readValue(Double.class.getClassLoader());
        this.buyPeriodOfTimeValue = (Integer)in.readValue(Integer.class.getClassLoader());
        this.freeTotal = (Double)in.readValue(Double.class.getClassLoader());
        this.allowedFreeLeaveDays = (Integer)in.readValue(Integer.class.getClassLoader());
        this.remainFreeLeaveDays = (Integer)in.readValue(Integer.class.getClassLoader());
        this.allowedFreeLeaveCount = (Integer)in.readValue(Integer.class.getClassLoader());
        this.remainFreeLeaveCount = (Integer)in.readValue(Integer.class.getClassLoader());
        this.periodType = (Integer)in.readValue(Integer.class.getClassLoader());
        this.expireDate = in.readString();
        this.isBeoverdue = (Boolean)in.readValue(Boolean.class.getClassLoader());
    }
}
