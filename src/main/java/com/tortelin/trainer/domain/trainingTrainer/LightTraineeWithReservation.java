/*
 * Extends LightTrainee with reservation, contract, card and payment fields for one trainee,
 * exposed through getters and setters with no parceling. Only getCardName and getOpDetail replace
 * null with an empty string; every other getter returns the stored value, which may be null.
 */
package com.tortelin.trainer.domain.trainingTrainer;

import com.tortelin.trainer.domain.LightTrainee;

public class LightTraineeWithReservation extends LightTrainee {
    /**
     * Declared here with its own getter and setter, so getTraineeId and setTraineeId on an
     * instance of this class read and write this field.
     */
    private Long traineeId;
    private Integer reservationType;
    private String opDetail;
    private Long contractId;
    private Integer membershipCardStatus;
    /**
     * Kept as text, while availableCount is a number; nothing here keeps the two in agreement.
     */
    private String remains;
    /**
     * amount, performanceAmount and groupCourseCostAmount are separate Double values; none is
     * computed from the others here.
     */
    private Double amount;
    private String cardName;
    private Integer cardType;
    /**
     * cardStatus holds a number and cardStatusStr its own text; setting one does not update the
     * other.
     */
    private Integer cardStatus;
    private String cardStatusStr;
    /**
     * isPaid, isSeatBroken and cardEnable are boxed Booleans that start null. Code that unboxes
     * them, as in if (getPaid()), must check for null first or it throws a NullPointerException.
     */
    private Boolean isPaid;
    private Boolean isSeatBroken;
    private Integer availableCount;
    private Double performanceAmount;
    private Double groupCourseCostAmount;
    private Boolean cardEnable;//是否可购卡

    public Double getAmount() {
        return amount;
    }

    public Integer getAvailableCount() {
        return availableCount;
    }

    public Boolean getCardEnable() {
        return cardEnable;
    }

    /**
     * A null name becomes "" so it can be displayed directly; setCardName still stores null if it
     * is given null.
     */
    public String getCardName() {
        return cardName == null? "": cardName;
    }

    public Integer getCardStatus() {
        return cardStatus;
    }

    public String getCardStatusStr() {
        return cardStatusStr;
    }

    public Integer getCardType() {
        return cardType;
    }

    public Long getContractId() {
        return contractId;
    }

    public Double getGroupCourseCostAmount() {
        return groupCourseCostAmount;
    }

    public Integer getMembershipCardStatus() {
        return membershipCardStatus;
    }

    /**
     * Follows the same null-to-empty rule as getCardName, applied on each read without changing
     * the field.
     */
    public String getOpDetail() {
        return opDetail == null? "": opDetail;
    }

    public Boolean getPaid() {
        return isPaid;
    }

    public Double getPerformanceAmount() {
        return performanceAmount;
    }

    public String getRemains() {
        return remains;
    }

    public Integer getReservationType() {
        return reservationType;
    }

    public Boolean getSeatBroken() {
        return isSeatBroken;
    }

    public Long getTraineeId() {
        return traineeId;
    }

    public void setAmount(Double amount) {
        this.amount = amount;
    }

    public void setAvailableCount(Integer availableCount) {
        this.availableCount = availableCount;
    }

    public void setCardEnable(Boolean cardEnable) {
        this.cardEnable = cardEnable;
    }

    public void setCardName(String cardName) {
        this.cardName = cardName;
    }

    public void setCardStatus(Integer cardStatus) {
        this.cardStatus = cardStatus;
    }

    public void setCardStatusStr(String cardStatusStr) {
        this.cardStatusStr = cardStatusStr;
    }

    public void setCardType(Integer cardType) {
        this.cardType = cardType;
    }

    public void setContractId(Long contractId) {
        this.contractId = contractId;
    }

    public void setGroupCourseCostAmount(Double groupCourseCostAmount) {
        this.groupCourseCostAmount = groupCourseCostAmount;
    }

    public void setMembershipCardStatus(Integer membershipCardStatus) {
        this.membershipCardStatus = membershipCardStatus;
    }

    public void setOpDetail(String opDetail) {
        this.opDetail = opDetail;
    }

    public void setPaid(Boolean paid) {
        isPaid = paid;
    }

    public void setPerformanceAmount(Double performanceAmount) {
        this.performanceAmount = performanceAmount;
    }

    public void setRemains(String remains) {
        this.remains = remains;
    }

    public void setReservationType(Integer reservationType) {
        this.reservationType = reservationType;
    }

    public void setSeatBroken(Boolean seatBroken) {
        isSeatBroken = seatBroken;
    }

    public void setTraineeId(Long traineeId) {
        this.traineeId = traineeId;
    }
}
