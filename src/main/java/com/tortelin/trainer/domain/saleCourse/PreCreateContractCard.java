/*
 * Builds a request object for creating a contract card from a pre-sale private course. create
 * copies a PrePrivateCourse's amounts, counts, dates, ids, pay method and seller commissions into
 * a new instance. It also derives effectiveDays from the start and end dates when both are
 * present. The class has no parcel support; all numeric fields are boxed and stay null when the
 * source left them null.
 */
package com.tortelin.trainer.domain.saleCourse;

import android.text.TextUtils;

import com.tortelin.trainer.frame.utils.DateUtils;

import java.util.List;

public class PreCreateContractCard {
    Integer activatedInDays;
    Integer activatedMode;
    Double amount;
    Long assistSellerId;
    Long cardId;
    Integer count;
    /**
     * Set only by create, and only when both date strings are non-empty; otherwise it stays null.
     */
    Integer effectiveDays;
    String endDate;
    Integer freeCount;
    String notes;
    Integer orderSource;
    Integer payMethod;
    Double payMethod1Amount;
    Long personalTrainerId;
    Integer saleType;
    List<SellerCommission> sellerCommissions;
    String startDate;
    Long traineeId;


    /**
     * Requires a non-null prePrivateCourse. Every field is assigned from the course's getter of
     * the matching name except cardId, which takes the course id. effectiveDays is computed rather
     * than copied. The seller commission list is assigned from the course's getter, not rebuilt
     * here.
     */
    public static PreCreateContractCard create(PrePrivateCourse prePrivateCourse) {
        PreCreateContractCard preCreateContractCard=new PreCreateContractCard();
        preCreateContractCard.setActivatedInDays(prePrivateCourse.getActivatedInDays());

        // The course id is what the contract card request calls cardId.
        preCreateContractCard.setCardId(prePrivateCourse.getCourseId());
        preCreateContractCard.setCount(prePrivateCourse.getCount());
        preCreateContractCard.setFreeCount(prePrivateCourse.getFreeCount());
        preCreateContractCard.setAmount(prePrivateCourse.getAmount());
        preCreateContractCard.setPayMethod(prePrivateCourse.getPayMethod());
        preCreateContractCard.setPayMethod1Amount(prePrivateCourse.getPayMethod1Amount());

        // Both dates are copied even when empty; the emptiness check below only decides whether
        // effectiveDays is filled in.
        preCreateContractCard.setStartDate(prePrivateCourse.getStartDate());

        preCreateContractCard.setEndDate(prePrivateCourse.getEndDate());
        // TextUtils.isEmpty treats null and the empty string alike, so either missing date skips
        // the day count.
        if(!TextUtils.isEmpty(prePrivateCourse.getStartDate())&&!TextUtils.isEmpty(prePrivateCourse.getEndDate())){
            // The +1 counts both the start and end days. If compareDayDiff reports 30 for the two
            // dates, effectiveDays becomes 31. The pattern passed must match the format of the
            // stored date strings.
            int effectiveDays= DateUtils.compareDayDiff(prePrivateCourse.getStartDate(),prePrivateCourse.getEndDate(), "yyyy-MM-dd")+1;
            preCreateContractCard.setEffectiveDays(effectiveDays);
        }
        preCreateContractCard.setSaleType(prePrivateCourse.getSaleType());
        preCreateContractCard.setOrderSource(prePrivateCourse.getOrderSource());
        preCreateContractCard.setNotes(prePrivateCourse.getNotes());
        preCreateContractCard.setTraineeId(prePrivateCourse.getTraineeId());

        preCreateContractCard.setAssistSellerId(prePrivateCourse.getAssistSellerId());
        preCreateContractCard.setPersonalTrainerId(prePrivateCourse.getPersonalTrainerId());
        preCreateContractCard.setActivatedMode(prePrivateCourse.getActivatedMode());

        preCreateContractCard.setSellerCommissions(prePrivateCourse.getSellerCommissions());
        return preCreateContractCard;
    }

    public Integer getActivatedInDays() {
        return activatedInDays;
    }

    public Integer getActivatedMode() {
        return activatedMode;
    }

    public Double getAmount() {
        return amount;
    }

    public Long getAssistSellerId() {
        return assistSellerId;
    }

    public Long getCardId() {
        return cardId;
    }

    public Integer getCount() {
        return count;
    }

    public Integer getEffectiveDays() {
        return effectiveDays;
    }

    public String getEndDate() {
        return endDate;
    }

    public Integer getFreeCount() {
        return freeCount;
    }

    public String getNotes() {
        return notes;
    }

    public Integer getOrderSource() {
        return orderSource;
    }

    public Integer getPayMethod() {
        return payMethod;
    }

    public Double getPayMethod1Amount() {
        return payMethod1Amount;
    }

    public Long getPersonalTrainerId() {
        return personalTrainerId;
    }

    public Integer getSaleType() {
        return saleType;
    }

    public List<SellerCommission> getSellerCommissions() {
        return sellerCommissions;
    }

    public String getStartDate() {
        return startDate;
    }

    public Long getTraineeId() {
        return traineeId;
    }

    public void setActivatedInDays(Integer activatedInDays) {
        this.activatedInDays = activatedInDays;
    }

    public void setActivatedMode(Integer activatedMode) {
        this.activatedMode = activatedMode;
    }

    public void setAmount(Double amount) {
        this.amount = amount;
    }

    public void setAssistSellerId(Long assistSellerId) {
        this.assistSellerId = assistSellerId;
    }

    public void setCardId(Long cardId) {
        this.cardId = cardId;
    }

    public void setCount(Integer count) {
        this.count = count;
    }

    public void setEffectiveDays(Integer effectiveDays) {
        this.effectiveDays = effectiveDays;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public void setFreeCount(Integer freeCount) {
        this.freeCount = freeCount;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public void setOrderSource(Integer orderSource) {
        this.orderSource = orderSource;
    }

    public void setPayMethod(Integer payMethod) {
        this.payMethod = payMethod;
    }

    public void setPayMethod1Amount(Double payMethod1Amount) {
        this.payMethod1Amount = payMethod1Amount;
    }

    public void setPersonalTrainerId(Long personalTrainerId) {
        this.personalTrainerId = personalTrainerId;
    }

    public void setSaleType(Integer saleType) {
        this.saleType = saleType;
    }

    public void setSellerCommissions(List<SellerCommission> sellerCommissions) {
        this.sellerCommissions = sellerCommissions;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public void setTraineeId(Long traineeId) {
        this.traineeId = traineeId;
    }
}
