/*
 * Carries the data of a membership-card contract tied to an approval as a mutable bean, with a
 * plain getter and setter for each field and no validation or linking of fields on write. Most
 * getters return the stored value as is, null included. The getters for amount, coupon deduction,
 * effective number and rights amount turn null into 0.0, and getPeriodType turns null into 1.
 * getAllDeductionAmount builds on two of those defaulting getters, so it works on a partly filled
 * object. Only orderSource and selectSellerByWx start with non-null defaults; list and object
 * fields hold whatever reference their setter was given.
 */
package com.tortelin.trainer.domain.approval;

import com.tortelin.trainer.domain.saleCourse.SellerCommission;

import java.math.BigDecimal;
import java.util.List;

/**
 * No constructor is declared, so instances come from the implicit no-argument constructor and
 * start with the field initialisers below, every other field being null.
 */
public class ApprovalMembershipCardMember {
    private Long approvalId;
    private Long contractId;
    private Integer activateMode;
    private Integer activatedInDays;
    /**
     * Read through getAmount, which reports null as 0.0, so a caller using the getter cannot tell
     * an unset amount from a zero one.
     */
    private Double amount;
    /**
     * Kept next to approvalId, but each has its own setter and nothing here ties the two together,
     * so they can disagree.
     */
    private ApprovalLight approval;
    private Double assistCommissionAmount;
    private Integer buyPeriodOfTimeValue;
    private Integer cardEffectiveDays;
    private Long cardId;
    private String cardNumber;
    private Double cardTransferRemainValue;
    private Long couponInstanceId;
    /**
     * This ratio is the only BigDecimal field while the other amounts and ratios are Double, so
     * arithmetic that mixes them needs a conversion.
     */
    private BigDecimal courseUnitPriceRatio;
    private Long createdTs;//合同创建时间
    private Long distributorId;
    /**
     * Dates are kept as plain strings; no parsing is done here and no check that the start date
     * comes before the end date.
     */
    private String effectiveEndDate;
    private Double effectiveNum;
    private String effectiveStartDate;
    private String icCardNumber;
    private Long intentionTrainingCourseId;
    private Boolean needPay;
    private String notes;
    /**
     * Starts at 1 for each new instance. setOrderSource(null) replaces it with null, and
     * getOrderSource does not restore the default.
     */
    private Integer orderSource = 1;
    private Long transferId;
    private Integer payMethod;//办卡支付方式
    private Integer payMethod1;//支付子方式
    private Double payMethod1Amount;//支付子方式附加金额
    private Integer payMethod2;//支付子方式2
    private Double payMethod2Amount;//支付子方式2附加金额
    private Integer periodType;
    private Double realNum;
    private Long rightsOrderInstanceId;
    private Integer saEffectiveDays;
    private String saEffectiveEndDate;
    private String saEffectiveStartDate;
    private Double saleRatio;
    private Long saledBy;
    private Long saledByAssist;
    /**
     * Starts false, but as a Boolean it can still be set to null, and getSelectSellerByWx then
     * returns null.
     */
    private Boolean selectSellerByWx = false;
    /**
     * Exposed through getTraineeSign and setTraineeSign, so accessor-based tools see the property
     * as traineeSign, not isTraineeSign.
     */
    private Boolean isTraineeSign;
    private String traineeSignUrl;
    private Integer contractStatus;
    /**
     * setSellerCommissions stores the caller's list reference itself, so later changes to that
     * list show through getSellerCommissions.
     */
    private List<SellerCommission> sellerCommissions;
    private Double rightsAmount;
    private Double couponDeductionAmount;
    /**
     * Unlike couponDeductionAmount and rightsAmount, freeAmount is not defaulted by its getter and
     * is not counted in getAllDeductionAmount.
     */
    private Double freeAmount;
    private List<String> photos;
    private Integer saleType;//成交类型
    private Integer saStatus;

    /**
     * Declared without private, so classes in this package can read or replace it without going
     * through setTrainee.
     */
    MembershipTraineeLight trainee;
    private List<Long> centerIds; //适合会所列表
    private List<Long> depositIds;//定金会籍卡id列表
    private Long saleId;//销售Id
    private Long protocolId;//协议Id
    private Integer freeGiven;
    private Long valueCardContractId;

    public Integer getActivateMode() {
        return activateMode;
    }

    public Integer getActivatedInDays() {
        return activatedInDays;
    }

    /**
     * Adds the coupon deduction and the rights amount through their getters, so each null counts
     * as 0.0. For example, a null coupon deduction and a rights amount of 12.5 give 12.5.
     * Returning a primitive double is safe because neither getter can return null.
     */
    public double getAllDeductionAmount(){
        return getCouponDeductionAmount() + getRightsAmount();
    }

    public Double getAmount() {
        return amount == null ? 0.0 : amount;
    }

    public ApprovalLight getApproval() {
        return approval;
    }

    public Long getApprovalId() {
        return approvalId;
    }

    /**
     * Returns null when unset, so unboxing the result into a double throws NullPointerException.
     */
    public Double getAssistCommissionAmount() {
        return assistCommissionAmount;
    }

    public Integer getBuyPeriodOfTimeValue() {
        return buyPeriodOfTimeValue;
    }

    public Integer getCardEffectiveDays() {
        return cardEffectiveDays;
    }

    public Long getCardId() {
        return cardId;
    }

    public String getCardNumber() {
        return cardNumber;
    }

    public Double getCardTransferRemainValue() {
        return cardTransferRemainValue;
    }

    public List<Long> getCenterIds() {
        return centerIds;
    }

    public Long getContractId() {
        return contractId;
    }

    public Integer getContractStatus() {
        return contractStatus;
    }

    public Double getCouponDeductionAmount() {
        return couponDeductionAmount == null ? 0.0 : couponDeductionAmount;
    }

    public Long getCouponInstanceId() {
        return couponInstanceId;
    }

    public BigDecimal getCourseUnitPriceRatio() {
        return courseUnitPriceRatio;
    }

    public Long getCreatedTs() {
        return createdTs;
    }

    /**
     * Returns the stored list reference, or null if setDepositIds was never called; no empty list
     * is substituted.
     */
    public List<Long> getDepositIds() {
        return depositIds;
    }

    public Long getDistributorId() {
        return distributorId;
    }

    public String getEffectiveEndDate() {
        return effectiveEndDate;
    }

    public Double getEffectiveNum() {
        return effectiveNum == null ? 0.0 : effectiveNum;
    }

    public String getEffectiveStartDate() {
        return effectiveStartDate;
    }

    public Double getFreeAmount() {
        return freeAmount;
    }

    public Integer getFreeGiven() {
        return freeGiven;
    }

    public String getIcCardNumber() {
        return icCardNumber;
    }

    public Long getIntentionTrainingCourseId() {
        return intentionTrainingCourseId;
    }

    public Boolean getNeedPay() {
        return needPay;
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

    public Integer getPayMethod1() {
        return payMethod1;
    }

    public Double getPayMethod1Amount() {
        return payMethod1Amount;
    }

    public Integer getPayMethod2() {
        return payMethod2;
    }

    public Double getPayMethod2Amount() {
        return payMethod2Amount;
    }

    public Integer getPeriodType() {
        // A null field reads as 1, but the field itself stays null until setPeriodType is given a
        // value.
        return periodType == null ? 1:periodType;
    }

    public List<String> getPhotos() {
        return photos;
    }

    public Long getProtocolId() {
        return protocolId;
    }

    /**
     * Unlike getEffectiveNum, this getter does not default, so an unset realNum comes back as
     * null.
     */
    public Double getRealNum() {
        return realNum;
    }

    public Double getRightsAmount() {
        return rightsAmount == null ? 0.0 : rightsAmount;
    }

    public Long getRightsOrderInstanceId() {
        return rightsOrderInstanceId;
    }

    public Integer getSaEffectiveDays() {
        return saEffectiveDays;
    }

    public String getSaEffectiveEndDate() {
        return saEffectiveEndDate;
    }

    public String getSaEffectiveStartDate() {
        return saEffectiveStartDate;
    }

    public Integer getSaStatus() {
        return saStatus;
    }

    public Long getSaleId() {
        return saleId;
    }

    public Double getSaleRatio() {
        return saleRatio;
    }

    public Integer getSaleType() {
        return saleType;
    }

    public Long getSaledBy() {
        return saledBy;
    }

    public Long getSaledByAssist() {
        return saledByAssist;
    }

    public Boolean getSelectSellerByWx() {
        return selectSellerByWx;
    }

    public List<SellerCommission> getSellerCommissions() {
        return sellerCommissions;
    }

    public MembershipTraineeLight getTrainee() {
        return trainee;
    }

    /**
     * Backed by the traineeId field declared at the end of the class. It is set separately from
     * trainee, so the id and the trainee object can disagree.
     */
    public Long getTraineeId() {
        return traineeId;
    }

    public Boolean getTraineeSign() {
        return isTraineeSign;
    }

    public String getTraineeSignUrl() {
        return traineeSignUrl;
    }

    public Long getTransferId() {
        return transferId;
    }

    public Long getValueCardContractId() {
        return valueCardContractId;
    }

    public void setActivateMode(Integer activateMode) {
        this.activateMode = activateMode;
    }

    public void setActivatedInDays(Integer activatedInDays) {
        this.activatedInDays = activatedInDays;
    }

    public void setAmount(Double amount) {
        this.amount = amount;
    }

    public void setApproval(ApprovalLight approval) {
        this.approval = approval;
    }

    public void setApprovalId(Long approvalId) {
        this.approvalId = approvalId;
    }

    public void setAssistCommissionAmount(Double assistCommissionAmount) {
        this.assistCommissionAmount = assistCommissionAmount;
    }

    public void setBuyPeriodOfTimeValue(Integer buyPeriodOfTimeValue) {
        this.buyPeriodOfTimeValue = buyPeriodOfTimeValue;
    }

    public void setCardEffectiveDays(Integer cardEffectiveDays) {
        this.cardEffectiveDays = cardEffectiveDays;
    }

    public void setCardId(Long cardId) {
        this.cardId = cardId;
    }

    public void setCardNumber(String cardNumber) {
        this.cardNumber = cardNumber;
    }

    public void setCardTransferRemainValue(Double cardTransferRemainValue) {
        this.cardTransferRemainValue = cardTransferRemainValue;
    }

    public void setCenterIds(List<Long> centerIds) {
        this.centerIds = centerIds;
    }

    public void setContractId(Long contractId) {
        this.contractId = contractId;
    }

    public void setContractStatus(Integer contractStatus) {
        this.contractStatus = contractStatus;
    }

    public void setCouponDeductionAmount(Double couponDeductionAmount) {
        this.couponDeductionAmount = couponDeductionAmount;
    }

    public void setCouponInstanceId(Long couponInstanceId) {
        this.couponInstanceId = couponInstanceId;
    }

    public void setCourseUnitPriceRatio(BigDecimal courseUnitPriceRatio) {
        this.courseUnitPriceRatio = courseUnitPriceRatio;
    }

    public void setCreatedTs(Long createdTs) {
        this.createdTs = createdTs;
    }

    public void setDepositIds(List<Long> depositIds) {
        this.depositIds = depositIds;
    }

    public void setDistributorId(Long distributorId) {
        this.distributorId = distributorId;
    }

    public void setEffectiveEndDate(String effectiveEndDate) {
        this.effectiveEndDate = effectiveEndDate;
    }

    public void setEffectiveNum(Double effectiveNum) {
        this.effectiveNum = effectiveNum;
    }

    public void setEffectiveStartDate(String effectiveStartDate) {
        this.effectiveStartDate = effectiveStartDate;
    }

    public void setFreeAmount(Double freeAmount) {
        this.freeAmount = freeAmount;
    }

    public void setFreeGiven(Integer freeGiven) {
        this.freeGiven = freeGiven;
    }

    public void setIcCardNumber(String icCardNumber) {
        this.icCardNumber = icCardNumber;
    }

    public void setIntentionTrainingCourseId(Long intentionTrainingCourseId) {
        this.intentionTrainingCourseId = intentionTrainingCourseId;
    }

    public void setNeedPay(Boolean needPay) {
        this.needPay = needPay;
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

    public void setPayMethod1(Integer payMethod1) {
        this.payMethod1 = payMethod1;
    }

    public void setPayMethod1Amount(Double payMethod1Amount) {
        this.payMethod1Amount = payMethod1Amount;
    }

    public void setPayMethod2(Integer payMethod2) {
        this.payMethod2 = payMethod2;
    }

    public void setPayMethod2Amount(Double payMethod2Amount) {
        this.payMethod2Amount = payMethod2Amount;
    }

    public void setPeriodType(Integer periodType) {
        this.periodType = periodType;
    }

    public void setPhotos(List<String> photos) {
        this.photos = photos;
    }

    public void setProtocolId(Long protocolId) {
        this.protocolId = protocolId;
    }

    public void setRealNum(Double realNum) {
        this.realNum = realNum;
    }

    public void setRightsAmount(Double rightsAmount) {
        this.rightsAmount = rightsAmount;
    }

    public void setRightsOrderInstanceId(Long rightsOrderInstanceId) {
        this.rightsOrderInstanceId = rightsOrderInstanceId;
    }

    public void setSaEffectiveDays(Integer saEffectiveDays) {
        this.saEffectiveDays = saEffectiveDays;
    }

    public void setSaEffectiveEndDate(String saEffectiveEndDate) {
        this.saEffectiveEndDate = saEffectiveEndDate;
    }

    public void setSaEffectiveStartDate(String saEffectiveStartDate) {
        this.saEffectiveStartDate = saEffectiveStartDate;
    }

    public void setSaStatus(Integer saStatus) {
        this.saStatus = saStatus;
    }

    public void setSaleId(Long saleId) {
        this.saleId = saleId;
    }

    public void setSaleRatio(Double saleRatio) {
        this.saleRatio = saleRatio;
    }

    public void setSaleType(Integer saleType) {
        this.saleType = saleType;
    }

    public void setSaledBy(Long saledBy) {
        this.saledBy = saledBy;
    }

    public void setSaledByAssist(Long saledByAssist) {
        this.saledByAssist = saledByAssist;
    }

    public void setSelectSellerByWx(Boolean selectSellerByWx) {
        this.selectSellerByWx = selectSellerByWx;
    }

    public void setSellerCommissions(List<SellerCommission> sellerCommissions) {
        this.sellerCommissions = sellerCommissions;
    }

    public void setTrainee(MembershipTraineeLight trainee) {
        this.trainee = trainee;
    }

    public void setTraineeId(Long traineeId) {
        this.traineeId = traineeId;
    }

    /**
     * Assigns without this. because the parameter name traineeSign differs from the field name
     * isTraineeSign.
     */
    public void setTraineeSign(Boolean traineeSign) {
        isTraineeSign = traineeSign;
    }

    public void setTraineeSignUrl(String traineeSignUrl) {
        this.traineeSignUrl = traineeSignUrl;
    }

    public void setTransferId(Long transferId) {
        this.transferId = transferId;
    }

    public void setValueCardContractId(Long valueCardContractId) {
        this.valueCardContractId = valueCardContractId;
    }

    /**
     * Field behind getTraineeId and setTraineeId. Declaring it after the methods does not change
     * how it is initialised, and it starts as null.
     */
    private Long traineeId;
}
