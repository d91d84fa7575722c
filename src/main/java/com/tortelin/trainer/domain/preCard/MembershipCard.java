/*
 * A mutable record describing one membership card: identity, prices, validity period, center and
 * course ID lists, and usage limits, all held as boxed or reference fields so that null means
 * unset. Several getters substitute a default when the field is null, while the rest hand null
 * straight back to callers. The card crosses Android component boundaries as a Parcel:
 * writeToParcel emits every field in one fixed sequence, and both the Parcel constructor (reached
 * through CREATOR) and readFromParcel consume that same sequence, so the three lists of field
 * operations must stay aligned. clone yields a shallow copy.
 */
package com.tortelin.trainer.domain.preCard;

import android.os.Parcel;
import android.os.Parcelable;

import com.tortelin.trainer.enums.CardPeriodType;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements Parcelable for Android hand-off and Cloneable so that clone can call Object.clone
 * without it throwing CloneNotSupportedException.
 */
public class MembershipCard implements Parcelable, Cloneable {
    private Long id;
    private String name;
    private Long fitnessCenterId;
    private Integer cardType;
    private Integer effectiveDaysUnitType;
    private Integer cardEffectiveDays;
    private Integer cardActivateInDays;
    private String cardIntro;
    private String cardRemarks;
    private String cardTypeStr;
    private Boolean isUsedForCustomizedProgram;
    private Double minPrice;
    private Double standardPrice;

    /**
     * When null, getSingleCard reports true, so an unset field and an explicit true look the same
     * to callers.
     */
    private Boolean isSingleCard;

    private Integer maxFreeGiven;
    private Integer maxAllowedUserCount;
    private Integer freeLeaveDays;
    private Integer type;
    private Double courseFee;
    private Integer status;
    private Boolean isCreatedForAllCenters;
    private List<Long> centerIds;
    private List<Long> courseIds;

    private List<Long> usableCenterIds;
    private Integer availableCount;
    private Double amount;
    /**
     * Package-private rather than private, so code in the same package can read the raw null and
     * skip the default that getFixed applies.
     */
    Boolean isFixed;

    private Integer grantConditions;
    /**
     * Package-private like isFixed; getCardUnit replaces null with a fixed literal, but direct
     * field access sees the null.
     */
    String cardUnit;
    private Double minPriceRatio;
    private Integer periodType;
    private Integer periodOfTimeValue;
    /**
     * Kept as an unparsed string; no date handling happens in this class.
     */
    private String expireDate;

    /**
     * Leaves every field null, so each defaulting getter falls back to its default until a setter
     * or parcel read fills it in.
     */
    public MembershipCard() {

    }

    /**
     * Returns the shared static CREATOR instance, not a new one.
     */
    public static Parcelable.Creator<MembershipCard> getCREATOR() {
        return CREATOR;
    }

    /**
     * The int literal and the Double are promoted to double and boxed, so a null amount comes back
     * as 0.0 and never as null; callers can unbox the result safely.
     */
    public Double getAmount() {
        return amount == null ? 0 : amount;
    }

    /**
     * Returns 0 when unset, so callers cannot tell an unset count from an explicit zero.
     */
    public Integer getAvailableCount() {
        return availableCount == null ? 0 : availableCount;
    }

    /**
     * Unlike getCardEffectiveDays, this returns null when unset, so assigning it to an int throws
     * NullPointerException.
     */
    public Integer getCardActivateInDays() {
        return cardActivateInDays;
    }

    /**
     * Null becomes 0 days.
     */
    public Integer getCardEffectiveDays() {
        return cardEffectiveDays == null ? 0 : cardEffectiveDays;
    }


    public String getCardIntro() {
        return cardIntro;
    }

    public String getCardRemarks() {
        return cardRemarks;
    }

    public Integer getCardType() {
        return cardType;
    }

    public String getCardTypeStr() {
        return cardTypeStr;
    }

    /**
     * Null falls back to a fixed default literal, so callers never receive a null unit from this
     * getter.
     */
    public String getCardUnit() {
        return cardUnit == null ? "元" : cardUnit;
    }

    public List<Long> getCenterIds() {
        return centerIds;
    }

    public Double getCourseFee() {
        return courseFee;
    }

    public List<Long> getCourseIds() {
        return courseIds;
    }

    /**
     * Returns the raw field, which may be null; there is no default here, unlike getFixed and
     * getSingleCard.
     */
    public Boolean getCreatedForAllCenters() {
        return isCreatedForAllCenters;
    }

    public Integer getEffectiveDaysUnitType() {
        return effectiveDaysUnitType;
    }


    public String getExpireDate() {
        return expireDate;
    }

    public Long getFitnessCenterId() {
        return fitnessCenterId;
    }

    /**
     * Defaults to true when unset; calling setFixed(null) therefore restores the true reading.
     */
    public Boolean getFixed() {
        return isFixed == null ? true : isFixed;
    }

    public Integer getFreeLeaveDays() {
        return freeLeaveDays;
    }


    public Integer getGrantConditions() {
        // Null reads as 0.
        return grantConditions == null ? 0 : grantConditions;
    }

    public Long getId() {
        return id;
    }

    public Integer getMaxAllowedUserCount() {
        return maxAllowedUserCount;
    }

    public Integer getMaxFreeGiven() {
        return maxFreeGiven;
    }

    /**
     * Null reads as 0.0, like the other price getters.
     */
    public Double getMinPrice() {
        return minPrice == null ? 0 : minPrice;
    }

    /**
     * Null reads as 0.0.
     */
    public Double getMinPriceRatio() {
        return minPriceRatio == null ? 0 : minPriceRatio;
    }

    public String getName() {
        return name;
    }

    public Integer getPeriodOfTimeValue() {
        return periodOfTimeValue;
    }

    /**
     * Null falls back to CardPeriodType.NotFixedDay's value, so an unset period type reads as that
     * type.
     */
    public Integer getPeriodType() {
        return periodType == null ? CardPeriodType.NotFixedDay.getValue() : periodType;
    }


    /**
     * Defaults to true when unset.
     */
    public Boolean getSingleCard() {
        return isSingleCard == null ? true : isSingleCard;
    }

    /**
     * Null reads as 0.0.
     */
    public Double getStandardPrice() {
        return standardPrice == null ? 0 : standardPrice;
    }

    public Integer getStatus() {
        return status;
    }

    public Integer getType() {
        return type;
    }

    /**
     * Lazily creates and stores an empty list on first call. The caller gets the card's own list,
     * so adding to it changes this card. The other list getters return null when their field is
     * unset.
     */
    public List<Long> getUsableCenterIds() {
        if (usableCenterIds == null) {
            usableCenterIds = new ArrayList<>();
        }
        return usableCenterIds;
    }

    public Boolean getUsedForCustomizedProgram() {
        return isUsedForCustomizedProgram;
    }


    /**
     * Fills an existing instance from a parcel and mirrors the Parcel constructor step for step.
     * Each read must come in the same order and with the same kind (readValue, readString or
     * readList) as the matching write in writeToParcel. Otherwise later fields get misread, or a
     * cast to Long, Integer, Double or Boolean fails.
     */
    public void readFromParcel(Parcel in) {
        // readValue returns null for a value written as null, so unset boxed fields survive the
        // round trip.
        id = (Long) in.readValue(Long.class.getClassLoader());
        name = in.readString();
        fitnessCenterId = (Long) in.readValue(Long.class.getClassLoader());
        cardType = (Integer) in.readValue(Integer.class.getClassLoader());
        effectiveDaysUnitType = (Integer) in.readValue(Integer.class.getClassLoader());
        cardEffectiveDays = (Integer) in.readValue(Integer.class.getClassLoader());
        cardActivateInDays = (Integer) in.readValue(Integer.class.getClassLoader());
        cardIntro = in.readString();
        cardRemarks = in.readString();
        cardTypeStr = in.readString();
        isUsedForCustomizedProgram = (Boolean) in.readValue(Boolean.class.getClassLoader());
        minPrice = (Double) in.readValue(Double.class.getClassLoader());
        standardPrice = (Double) in.readValue(Double.class.getClassLoader());
        isSingleCard = (Boolean) in.readValue(Boolean.class.getClassLoader());
        maxFreeGiven = (Integer) in.readValue(Integer.class.getClassLoader());
        maxAllowedUserCount = (Integer) in.readValue(Integer.class.getClassLoader());
        freeLeaveDays = (Integer) in.readValue(Integer.class.getClassLoader());
        type = (Integer) in.readValue(Integer.class.getClassLoader());
        courseFee = (Double) in.readValue(Double.class.getClassLoader());
        status = (Integer) in.readValue(Integer.class.getClassLoader());
        isCreatedForAllCenters = (Boolean) in.readValue(Boolean.class.getClassLoader());
        // The list is created before readList fills it. A list written as null holds no entries,
        // so it comes back as an empty list, not null.
        centerIds = new ArrayList<Long>();
        in.readList(centerIds, Long.class.getClassLoader());
        courseIds = new ArrayList<Long>();
        in.readList(courseIds, Long.class.getClassLoader());
        availableCount = (Integer) in.readValue(Integer.class.getClassLoader());
        amount = (Double) in.readValue(Double.class.getClassLoader());
        usableCenterIds = new ArrayList<Long>();
        in.readList(usableCenterIds, Long.class.getClassLoader());
        isFixed = (Boolean) in.readValue(Boolean.class.getClassLoader());
        grantConditions = (Integer) in.readValue(Integer.class.getClassLoader());
        minPriceRatio = (Double) in.readValue(Double.class.getClassLoader());
        cardUnit = in.readString();
        periodType = (Integer) in.readValue(Integer.class.getClassLoader());
        periodOfTimeValue = (Integer) in.readValue(Integer.class.getClassLoader());
        expireDate = in.readString();
    }

    /**
     * A null amount is stored as given; getAmount still reports 0.0.
     */
    public void setAmount(Double amount) {
        this.amount = amount;
    }

    public void setAvailableCount(Integer availableCount) {
        this.availableCount = availableCount;
    }

    public void setCardActivateInDays(Integer cardActivateInDays) {
        this.cardActivateInDays = cardActivateInDays;
    }

    public void setCardEffectiveDays(Integer cardEffectiveDays) {
        this.cardEffectiveDays = cardEffectiveDays;
    }

    public void setCardIntro(String cardIntro) {
        this.cardIntro = cardIntro;
    }

    public void setCardRemarks(String cardRemarks) {
        this.cardRemarks = cardRemarks;
    }

    public void setCardType(Integer cardType) {
        this.cardType = cardType;
    }

    public void setCardTypeStr(String cardTypeStr) {
        this.cardTypeStr = cardTypeStr;
    }

    public void setCardUnit(String cardUnit) {
        this.cardUnit = cardUnit;
    }

    /**
     * Stores the caller's list by reference, without copying, so later changes to that list show
     * up in this card and in the parcel it writes.
     */
    public void setCenterIds(List<Long> centerIds) {
        this.centerIds = centerIds;
    }

    public void setCourseFee(Double courseFee) {
        this.courseFee = courseFee;
    }

    public void setCourseIds(List<Long> courseIds) {
        this.courseIds = courseIds;
    }

    public void setCreatedForAllCenters(Boolean createdForAllCenters) {
        isCreatedForAllCenters = createdForAllCenters;
    }

    public void setEffectiveDaysUnitType(Integer effectiveDaysUnitType) {
        this.effectiveDaysUnitType = effectiveDaysUnitType;
    }

    public void setExpireDate(String expireDate) {
        this.expireDate = expireDate;
    }

    public void setFitnessCenterId(Long fitnessCenterId) {
        this.fitnessCenterId = fitnessCenterId;
    }

    public void setFixed(Boolean fixed) {
        isFixed = fixed;
    }

    public void setFreeLeaveDays(Integer freeLeaveDays) {
        this.freeLeaveDays = freeLeaveDays;
    }

    public void setGrantConditions(Integer grantConditions) {
        this.grantConditions = grantConditions;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setMaxAllowedUserCount(Integer maxAllowedUserCount) {
        this.maxAllowedUserCount = maxAllowedUserCount;
    }

    public void setMaxFreeGiven(Integer maxFreeGiven) {
        this.maxFreeGiven = maxFreeGiven;
    }

    public void setMinPrice(Double minPrice) {
        this.minPrice = minPrice;
    }

    public void setMinPriceRatio(Double minPriceRatio) {
        this.minPriceRatio = minPriceRatio;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPeriodOfTimeValue(Integer periodOfTimeValue) {
        this.periodOfTimeValue = periodOfTimeValue;
    }

    /**
     * Passing null makes getPeriodType report the NotFixedDay value.
     */
    public void setPeriodType(Integer periodType) {
        this.periodType = periodType;
    }


    public void setSingleCard(Boolean singleCard) {
        isSingleCard = singleCard;
    }

    public void setStandardPrice(Double standardPrice) {
        this.standardPrice = standardPrice;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    /**
     * Stores the reference as given. Passing null makes the next getUsableCenterIds call replace
     * it with a new empty list.
     */
    public void setUsableCenterIds(List<Long> usableCenterIds) {
        this.usableCenterIds = usableCenterIds;
    }

    public void setUsedForCustomizedProgram(Boolean usedForCustomizedProgram) {
        isUsedForCustomizedProgram = usedForCustomizedProgram;
    }


    /**
     * Returns 0, so the card reports no file descriptors or other special objects in its parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue tags each value with its type, including null, which is what lets the boxed
        // fields come back as null.
        dest.writeValue(id);
        dest.writeString(name);
        dest.writeValue(fitnessCenterId);
        dest.writeValue(cardType);
        dest.writeValue(effectiveDaysUnitType);
        dest.writeValue(cardEffectiveDays);
        dest.writeValue(cardActivateInDays);
        dest.writeString(cardIntro);
        dest.writeString(cardRemarks);
        dest.writeString(cardTypeStr);
        dest.writeValue(isUsedForCustomizedProgram);
        dest.writeValue(minPrice);
        dest.writeValue(standardPrice);
        dest.writeValue(isSingleCard);
        dest.writeValue(maxFreeGiven);
        dest.writeValue(maxAllowedUserCount);
        dest.writeValue(freeLeaveDays);
        dest.writeValue(type);
        dest.writeValue(courseFee);
        dest.writeValue(status);
        dest.writeValue(isCreatedForAllCenters);
        // writeList with a null list records no entries, which is why readers end up with empty
        // lists instead of null.
        dest.writeList(centerIds);
        dest.writeList(courseIds);
        dest.writeValue(availableCount);
        dest.writeValue(amount);
        dest.writeList(usableCenterIds);
        dest.writeValue(isFixed);
        dest.writeValue(grantConditions);
        dest.writeValue(minPriceRatio);
        dest.writeString(cardUnit);
        dest.writeValue(periodType);
        dest.writeValue(periodOfTimeValue);
        // This must stay the last write, because both readers end on expireDate.
        dest.writeString(expireDate);
    }

    /**
     * Used only through CREATOR.createFromParcel. It repeats readFromParcel's sequence, so a field
     * added or reordered must change this constructor, readFromParcel and writeToParcel together.
     */
    protected MembershipCard(Parcel in) {
        id = (Long) in.readValue(Long.class.getClassLoader());
        name = in.readString();
        fitnessCenterId = (Long) in.readValue(Long.class.getClassLoader());
        cardType = (Integer) in.readValue(Integer.class.getClassLoader());
        effectiveDaysUnitType = (Integer) in.readValue(Integer.class.getClassLoader());
        cardEffectiveDays = (Integer) in.readValue(Integer.class.getClassLoader());
        cardActivateInDays = (Integer) in.readValue(Integer.class.getClassLoader());
        cardIntro = in.readString();
        cardRemarks = in.readString();
        cardTypeStr = in.readString();
        isUsedForCustomizedProgram = (Boolean) in.readValue(Boolean.class.getClassLoader());
        minPrice = (Double) in.readValue(Double.class.getClassLoader());
        standardPrice = (Double) in.readValue(Double.class.getClassLoader());
        isSingleCard = (Boolean) in.readValue(Boolean.class.getClassLoader());
        maxFreeGiven = (Integer) in.readValue(Integer.class.getClassLoader());
        maxAllowedUserCount = (Integer) in.readValue(Integer.class.getClassLoader());
        freeLeaveDays = (Integer) in.readValue(Integer.class.getClassLoader());
        type = (Integer) in.readValue(Integer.class.getClassLoader());
        courseFee = (Double) in.readValue(Double.class.getClassLoader());
        status = (Integer) in.readValue(Integer.class.getClassLoader());
        isCreatedForAllCenters = (Boolean) in.readValue(Boolean.class.getClassLoader());
        centerIds = new ArrayList<Long>();
        in.readList(centerIds, Long.class.getClassLoader());
        courseIds = new ArrayList<Long>();
        in.readList(courseIds, Long.class.getClassLoader());
        availableCount = (Integer) in.readValue(Integer.class.getClassLoader());
        amount = (Double) in.readValue(Double.class.getClassLoader());
        usableCenterIds = new ArrayList<Long>();
        in.readList(usableCenterIds, Long.class.getClassLoader());
        isFixed = (Boolean) in.readValue(Boolean.class.getClassLoader());
        grantConditions = (Integer) in.readValue(Integer.class.getClassLoader());
        minPriceRatio = (Double) in.readValue(Double.class.getClassLoader());
        cardUnit = in.readString();
        periodType = (Integer) in.readValue(Integer.class.getClassLoader());
        periodOfTimeValue = (Integer) in.readValue(Integer.class.getClassLoader());
        expireDate = in.readString();
    }

    /**
     * Object.clone copies fields one by one, so the copy shares the three lists with the original.
     * Adding to or removing from a list on the clone also changes the original card.
     */
    @Override
    public MembershipCard clone() throws CloneNotSupportedException {
        return (MembershipCard) super.clone();
    }

    /**
     * Android looks up this public static field by name to rebuild cards from parcels, including
     * arrays and lists of cards.
     */
    public static final Parcelable.Creator<MembershipCard> CREATOR = new Parcelable.Creator<MembershipCard>() {
        @Override
        public MembershipCard createFromParcel(Parcel source) {
            return new MembershipCard(source);
        }

        @Override
        public MembershipCard[] newArray(int size) {
            return new MembershipCard[size];
        }
    };

}
