/*
 * Plain data holder for one trainee's card and usage details within a training class, with no
 * parceling. Most getters return the stored value as is, possibly null. Two give defaults instead:
 * the sale type falls back to the value of CourseSaleType.NewBuy and the card status text to an
 * empty string.
 */
package com.tortelin.trainer.domain.trainingTrainer;

import com.tortelin.trainer.enums.CourseSaleType;

public class CenterTrainingClassTraineeDetail {
    private Long cardId;
    private String cardName;
    private Integer cardType;
    private Integer completedCount;
    /**
     * Stored raw and may be null; only the getter applies the default, so reading never changes
     * the field itself.
     */
    private Integer courseSaleType;
    private Integer membershipCardContractStatus;
    private String membershipCardStatusStr;
    private String phone;
    private String photo;
    /**
     * Boxed like the other numeric fields, so an unset amount is null, not 0.0, and unboxing it in
     * arithmetic throws a NullPointerException.
     */
    private Double remainAmount;
    /**
     * remainCount and remainDays are separate values with no check linking them.
     */
    private Integer remainCount;
    private Integer remainDays;
    private Long traineeId;
    private String traineeName;
    private Long usedContractId;

    public Long getCardId() {
        return cardId;
    }

    public String getCardName() {
        return cardName;
    }

    public Integer getCardType() {
        return cardType;
    }

    public Integer getCompletedCount() {
        return completedCount;
    }

    /**
     * When no value was set, or null was set, returns CourseSaleType.NewBuy.value(); any stored
     * number, recognized or not, is returned unchanged.
     */
    public Integer getCourseSaleType() {
        return courseSaleType == null ? CourseSaleType.NewBuy.value(): courseSaleType;
    }

    public Integer getMembershipCardContractStatus() {
        return membershipCardContractStatus;
    }

    /**
     * A null value becomes "" so the text can be shown without a check; an empty string set
     * explicitly is also returned as is.
     */
    public String getMembershipCardStatusStr() {
        return membershipCardStatusStr == null? "":membershipCardStatusStr;
    }

    public String getPhone() {
        return phone;
    }

    public String getPhoto() {
        return photo;
    }

    public Double getRemainAmount() {
        return remainAmount;
    }

    public Integer getRemainCount() {
        return remainCount;
    }

    public Integer getRemainDays() {
        return remainDays;
    }

    public Long getTraineeId() {
        return traineeId;
    }

    public String getTraineeName() {
        return traineeName;
    }

    public Long getUsedContractId() {
        return usedContractId;
    }

    public void setCardId(Long cardId) {
        this.cardId = cardId;
    }

    public void setCardName(String cardName) {
        this.cardName = cardName;
    }

    public void setCardType(Integer cardType) {
        this.cardType = cardType;
    }

    public void setCompletedCount(Integer completedCount) {
        this.completedCount = completedCount;
    }

    /**
     * Passing null brings back the NewBuy default as seen through getCourseSaleType.
     */
    public void setCourseSaleType(Integer courseSaleType) {
        this.courseSaleType = courseSaleType;
    }

    public void setMembershipCardContractStatus(Integer membershipCardContractStatus) {
        this.membershipCardContractStatus = membershipCardContractStatus;
    }

    public void setMembershipCardStatusStr(String membershipCardStatusStr) {
        this.membershipCardStatusStr = membershipCardStatusStr;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public void setRemainAmount(Double remainAmount) {
        this.remainAmount = remainAmount;
    }

    public void setRemainCount(Integer remainCount) {
        this.remainCount = remainCount;
    }

    public void setRemainDays(Integer remainDays) {
        this.remainDays = remainDays;
    }

    public void setTraineeId(Long traineeId) {
        this.traineeId = traineeId;
    }

    public void setTraineeName(String traineeName) {
        this.traineeName = traineeName;
    }

    public void setUsedContractId(Long usedContractId) {
        this.usedContractId = usedContractId;
    }


}
