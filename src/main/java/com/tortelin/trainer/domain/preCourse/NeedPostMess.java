/*
 * Moves thirty-three values tied to a course, a trainee and sellers between Android components as
 * a Parcelable. They cover ids, prices and amounts, counts, dates, deposit ids, seller
 * commissions, and coupon, rights and level-benefit deductions. Most getters return the stored
 * value as is, but the three deduction amounts, freeCount and maxFreeGiven fall back to zero when
 * unset, and getAllDeductionAmount relies on those fallbacks. writeToParcel, readFromParcel and
 * the Parcel constructor walk the fields in one fixed order that all three must share.
 */
package com.tortelin.trainer.domain.preCourse;

import android.os.Parcel;
import android.os.Parcelable;

import com.tortelin.trainer.domain.saleCourse.SellerCommission;

import java.util.ArrayList;
import java.util.List;

public class NeedPostMess implements Parcelable
{
    
    /**
     * This field and the ones through comment have package access. Same-package code can read them
     * directly and then sees null where the getters would return zero.
     */
    Long cardId;
    
    Long traineeId;
    
    Long assistSellerId;
    
    Double assistCommissionAmount;
    
    Double amount;
    
    Double courseBuyUnitPrice;
    
    Integer count;
    
    Integer freeCount;
    
    Integer maxFreeGiven;
    
    String freeGivenStr;
    
    String notes;
    
    String startDate;
    
    String endDate;
    
    Double payMethod1Amount;
    
    Long saleType;
    
    Double saleRatio;
    
    /**
     * Written with writeList and rebuilt into a fresh ArrayList on read, so after unparcelling it
     * is not null even when null was written; it arrives as an empty list.
     */
    List<Long> depositIds;
    
    Long createdTs;
    
    /**
     * activatedMode and activateMode further down are separate fields, each written and read at
     * its own position. Setting one leaves the other untouched.
     */
    Integer activatedMode;
    
    String courseName;
    
    String assistSellerName;
    
    String traineeName;
    
    Integer activateMode;
    
    Integer effectiveDay;
    
    Integer activatedInDays;
    
    List<SellerCommission> sellerCommissions;
    
    String comment;
    
    /**
     * Coupon, rights and level-benefit ids and amounts. Only the three amount getters replace null
     * with 0.0; the id getters return null as is.
     */
    private Long couponInstanceId;
    
    private Double couponDeductionAmount;
    
    private Long rightsOrderInstanceId;
    
    private Double rightsAmount;
    
    private Long levelBenefitId;
    
    private Double levelBenefitAmount;
    
    public Integer getActivateMode()
    {
        return activateMode;
    }
    
    public Integer getActivatedInDays()
    {
        return activatedInDays;
    }
    
    public Integer getActivatedMode()
    {
        return activatedMode;
    }
    
    /**
     * Adds the three deduction getters, each of which turns null into 0.0, so unset parts count as
     * zero and the primitive result never needs a null check. For example, coupon 10.0, rights
     * unset and level benefit 2.5 give 10.0 + 0.0 + 2.5 = 12.5.
     */
    public double getAllDeductionAmount()
    {
        return getCouponDeductionAmount() + getRightsAmount()
               + getLevelBenefitAmount();
    }
    
    public Double getAmount()
    {
        return amount;
    }
    
    public Double getAssistCommissionAmount()
    {
        return assistCommissionAmount;
    }
    
    public Long getAssistSellerId()
    {
        return assistSellerId;
    }
    
    public String getAssistSellerName()
    {
        return assistSellerName;
    }
    
    public Long getCardId()
    {
        return cardId;
    }
    
    public String getComment()
    {
        return comment;
    }
    
    public Integer getCount()
    {
        return count;
    }
    
    /**
     * Returns 0.0 instead of null so callers can unbox and add the value directly. The field
     * itself stays null and is still parcelled as null.
     */
    public Double getCouponDeductionAmount()
    {
        return couponDeductionAmount == null ? 0.0 : couponDeductionAmount;
    }
    
    public Long getCouponInstanceId()
    {
        return couponInstanceId;
    }
    
    public Double getCourseBuyUnitPrice()
    {
        return courseBuyUnitPrice;
    }
    
    public String getCourseName()
    {
        return courseName;
    }
    
    public Long getCreatedTs()
    {
        return createdTs;
    }
    
    public List<Long> getDepositIds()
    {
        return depositIds;
    }
    
    public Integer getEffectiveDay()
    {
        return effectiveDay;
    }
    
    public String getEndDate()
    {
        return endDate;
    }
    
    public Integer getFreeCount()
    {
        // An unset free count reads as 0 here, while the field keeps null for parcelling and for
        // direct package access.
        return freeCount == null ? 0 : freeCount;
    }
    
    public String getFreeGivenStr()
    {
        return freeGivenStr;
    }
    
    public Double getLevelBenefitAmount()
    {
        return levelBenefitAmount == null ? 0.0 : levelBenefitAmount;
    }
    
    public Long getLevelBenefitId()
    {
        return levelBenefitId;
    }
    
    /**
     * Same null-to-zero rule as getFreeCount.
     */
    public Integer getMaxFreeGiven()
    {
        return maxFreeGiven == null ? 0 : maxFreeGiven;
    }
    
    public String getNotes()
    {
        return notes;
    }
    
    public Double getPayMethod1Amount()
    {
        return payMethod1Amount;
    }
    
    public Double getRightsAmount()
    {
        return rightsAmount == null ? 0.0 : rightsAmount;
    }
    
    public Long getRightsOrderInstanceId()
    {
        return rightsOrderInstanceId;
    }
    
    public Double getSaleRatio()
    {
        return saleRatio;
    }
    
    public Long getSaleType()
    {
        return saleType;
    }
    
    public List<SellerCommission> getSellerCommissions()
    {
        return sellerCommissions;
    }
    
    public String getStartDate()
    {
        return startDate;
    }
    
    public Long getTraineeId()
    {
        return traineeId;
    }
    
    public String getTraineeName()
    {
        return traineeName;
    }
    
    /**
     * Overwrites every field of an existing instance from a parcel positioned at the start of a
     * record from writeToParcel. It matches the Parcel constructor read for read. Any change to
     * field order must be made in writeToParcel, here and in the constructor together, or every
     * later field is decoded from the wrong bytes.
     */
    public void readFromParcel(Parcel in) {
        cardId = (Long) in.readValue(Long.class.getClassLoader());
        traineeId = (Long) in.readValue(Long.class.getClassLoader());
        assistSellerId = (Long) in.readValue(Long.class.getClassLoader());
        assistCommissionAmount = (Double) in.readValue(Double.class
            .getClassLoader());
        amount = (Double) in.readValue(Double.class.getClassLoader());
        courseBuyUnitPrice = (Double) in.readValue(Double.class.getClassLoader());
        count = (Integer) in.readValue(Integer.class.getClassLoader());
        freeCount = (Integer) in.readValue(Integer.class.getClassLoader());
        maxFreeGiven = (Integer) in.readValue(Integer.class.getClassLoader());
        freeGivenStr = in.readString();
        notes = in.readString();
        startDate = in.readString();
        endDate = in.readString();
        payMethod1Amount = (Double) in.readValue(Double.class.getClassLoader());
        saleType = (Long) in.readValue(Long.class.getClassLoader());
        saleRatio = (Double) in.readValue(Double.class.getClassLoader());
        // readList only appends into the list it is given, so a new list is created first.
        // Whatever list the instance held before is replaced, not merged.
        depositIds = new ArrayList();
        in.readList(depositIds, Long.class.getClassLoader());
        createdTs = (Long) in.readValue(Long.class.getClassLoader());
        activatedMode = (Integer) in.readValue(Integer.class.getClassLoader());
        courseName = in.readString();
        assistSellerName = in.readString();
        traineeName = in.readString();
        activateMode = (Integer) in.readValue(Integer.class.getClassLoader());
        effectiveDay = (Integer) in.readValue(Integer.class.getClassLoader());
        activatedInDays = (Integer) in.readValue(Integer.class.getClassLoader());
        // Read through SellerCommission.CREATOR. Unlike depositIds, a list written as null comes
        // back null.
        sellerCommissions = in.createTypedArrayList(SellerCommission.CREATOR);
        comment = in.readString();
        // The deduction ids and amounts come last, matching their place at the end of
        // writeToParcel.
        couponInstanceId = (Long) in.readValue(Long.class.getClassLoader());
        couponDeductionAmount = (Double) in.readValue(Double.class
            .getClassLoader());
        rightsOrderInstanceId = (Long) in.readValue(Long.class
            .getClassLoader());
        rightsAmount = (Double) in.readValue(Double.class.getClassLoader());
        levelBenefitId = (Long) in.readValue(Long.class.getClassLoader());
        levelBenefitAmount = (Double) in.readValue(Double.class
            .getClassLoader());
    }
    
    public void setActivateMode(Integer activateMode)
    {
        this.activateMode = activateMode;
    }
    
    public void setActivatedInDays(Integer activatedInDays)
    {
        this.activatedInDays = activatedInDays;
    }
    
    public void setActivatedMode(Integer activatedMode)
    {
        this.activatedMode = activatedMode;
    }
    
    public void setAmount(Double amount)
    {
        this.amount = amount;
    }
    
    public void setAssistCommissionAmount(Double assistCommissionAmount)
    {
        this.assistCommissionAmount = assistCommissionAmount;
    }
    
    public void setAssistSellerId(Long assistSellerId)
    {
        this.assistSellerId = assistSellerId;
    }
    
    public void setAssistSellerName(String assistSellerName)
    {
        this.assistSellerName = assistSellerName;
    }
    
    public void setCardId(Long cardId)
    {
        this.cardId = cardId;
    }
    
    public void setComment(String comment)
    {
        this.comment = comment;
    }
    
    public void setCount(Integer count)
    {
        this.count = count;
    }
    
    public void setCouponDeductionAmount(Double couponDeductionAmount)
    {
        this.couponDeductionAmount = couponDeductionAmount;
    }
    
    public void setCouponInstanceId(Long couponInstanceId)
    {
        this.couponInstanceId = couponInstanceId;
    }
    
    public void setCourseBuyUnitPrice(Double courseBuyUnitPrice)
    {
        this.courseBuyUnitPrice = courseBuyUnitPrice;
    }
    
    public void setCourseName(String courseName)
    {
        this.courseName = courseName;
    }
    
    public void setCreatedTs(Long createdTs)
    {
        this.createdTs = createdTs;
    }
    
    public void setDepositIds(List<Long> depositIds)
    {
        this.depositIds = depositIds;
    }
    
    public void setEffectiveDay(Integer effectiveDay)
    {
        this.effectiveDay = effectiveDay;
    }
    
    public void setEndDate(String endDate)
    {
        this.endDate = endDate;
    }
    
    public void setFreeCount(Integer freeCount)
    {
        this.freeCount = freeCount;
    }
    
    public void setFreeGivenStr(String freeGivenStr)
    {
        this.freeGivenStr = freeGivenStr;
    }
    
    public void setLevelBenefitAmount(Double levelBenefitAmount)
    {
        this.levelBenefitAmount = levelBenefitAmount;
    }
    
    public void setLevelBenefitId(Long levelBenefitId)
    {
        this.levelBenefitId = levelBenefitId;
    }
    
    public void setMaxFreeGiven(Integer maxFreeGiven)
    {
        this.maxFreeGiven = maxFreeGiven;
    }
    
    public void setNotes(String notes)
    {
        this.notes = notes;
    }
    
    public void setPayMethod1Amount(Double payMethod1Amount)
    {
        this.payMethod1Amount = payMethod1Amount;
    }
    
    public void setRightsAmount(Double rightsAmount)
    {
        this.rightsAmount = rightsAmount;
    }
    
    public void setRightsOrderInstanceId(Long rightsOrderInstanceId)
    {
        this.rightsOrderInstanceId = rightsOrderInstanceId;
    }
    
    public void setSaleRatio(Double saleRatio)
    {
        this.saleRatio = saleRatio;
    }
    
    public void setSaleType(Long saleType)
    {
        this.saleType = saleType;
    }
    
    public void setSellerCommissions(List<SellerCommission> sellerCommissions)
    {
        this.sellerCommissions = sellerCommissions;
    }
    
    public void setStartDate(String startDate)
    {
        this.startDate = startDate;
    }
    
    public void setTraineeId(Long traineeId)
    {
        this.traineeId = traineeId;
    }
    
    public void setTraineeName(String traineeName)
    {
        this.traineeName = traineeName;
    }
    
    /**
     * Boxed numbers go through writeValue, whose type tag lets null survive. Strings use
     * writeString, deposit ids writeList and commissions writeTypedList, each paired with its read
     * counterpart at the same position.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(cardId);
        dest.writeValue(traineeId);
        dest.writeValue(assistSellerId);
        dest.writeValue(assistCommissionAmount);
        dest.writeValue(amount);
        dest.writeValue(courseBuyUnitPrice);
        dest.writeValue(count);
        dest.writeValue(freeCount);
        dest.writeValue(maxFreeGiven);
        dest.writeString(freeGivenStr);
        dest.writeString(notes);
        dest.writeString(startDate);
        dest.writeString(endDate);
        dest.writeValue(payMethod1Amount);
        dest.writeValue(saleType);
        dest.writeValue(saleRatio);
        // writeList tags each element with its type, so the ids are rebuilt as Long through the
        // Long class loader on read.
        dest.writeList(depositIds);
        dest.writeValue(createdTs);
        dest.writeValue(activatedMode);
        dest.writeString(courseName);
        dest.writeString(assistSellerName);
        dest.writeString(traineeName);
        dest.writeValue(activateMode);
        dest.writeValue(effectiveDay);
        dest.writeValue(activatedInDays);
        dest.writeTypedList(sellerCommissions);
        dest.writeString(comment);
        dest.writeValue(couponInstanceId);
        // The raw fields are written, not the getters, so an unset deduction arrives as null on
        // the other side rather than 0.0.
        dest.writeValue(couponDeductionAmount);
        dest.writeValue(rightsOrderInstanceId);
        dest.writeValue(rightsAmount);
        dest.writeValue(levelBenefitId);
        dest.writeValue(levelBenefitAmount);
    }
    
    @Override
    public int describeContents() {
        // Zero means the written data holds no file descriptors.
        return 0;
    }
    
    /**
     * Must stay a public static field named CREATOR for Android to rebuild this type from a
     * Parcel.
     */
    public static final Creator<NeedPostMess> CREATOR = new Creator<NeedPostMess>() {
        @Override
        public NeedPostMess createFromParcel(Parcel source) {
            return new NeedPostMess(source);
        }
        
        @Override
        public NeedPostMess[] newArray(int size) {
            return new NeedPostMess[size];
        }
    };
    
    public NeedPostMess()
    {
        super();
    }
    
    /**
     * Called by CREATOR. The reads below must follow writeToParcel's write order field for field.
     */
    protected NeedPostMess(Parcel in) {
        cardId = (Long) in.readValue(Long.class.getClassLoader());
        traineeId = (Long) in.readValue(Long.class.getClassLoader());
        assistSellerId = (Long) in.readValue(Long.class.getClassLoader());
        assistCommissionAmount = (Double) in.readValue(Double.class
            .getClassLoader());
        amount = (Double) in.readValue(Double.class.getClassLoader());
        courseBuyUnitPrice = (Double) in.readValue(Double.class.getClassLoader());
        count = (Integer) in.readValue(Integer.class.getClassLoader());
        freeCount = (Integer) in.readValue(Integer.class.getClassLoader());
        maxFreeGiven = (Integer) in.readValue(Integer.class.getClassLoader());
        freeGivenStr = in.readString();
        notes = in.readString();
        startDate = in.readString();
        endDate = in.readString();
        payMethod1Amount = (Double) in.readValue(Double.class.getClassLoader());
        saleType = (Long) in.readValue(Long.class.getClassLoader());
        saleRatio = (Double) in.readValue(Double.class.getClassLoader());
        depositIds = new ArrayList();
        in.readList(depositIds, Long.class.getClassLoader());
        createdTs = (Long) in.readValue(Long.class.getClassLoader());
        activatedMode = (Integer) in.readValue(Integer.class.getClassLoader());
        courseName = in.readString();
        assistSellerName = in.readString();
        traineeName = in.readString();
        activateMode = (Integer) in.readValue(Integer.class.getClassLoader());
        effectiveDay = (Integer) in.readValue(Integer.class.getClassLoader());
        activatedInDays = (Integer) in.readValue(Integer.class.getClassLoader());
        sellerCommissions = in.createTypedArrayList(SellerCommission.CREATOR);
        comment = in.readString();
        couponInstanceId = (Long) in.readValue(Long.class.getClassLoader());
        couponDeductionAmount = (Double) in.readValue(Double.class
            .getClassLoader());
        rightsOrderInstanceId = (Long) in.readValue(Long.class.getClassLoader());
        rightsAmount = (Double) in.readValue(Double.class.getClassLoader());
        levelBenefitId = (Long) in.readValue(Long.class.getClassLoader());
        levelBenefitAmount = (Double) in.readValue(Double.class
            .getClassLoader());
    }
}
