/*
 * Holds one pre-card order entry with its amounts: total, bought, free, deposit and still owed. It
 * also holds coupon and rights deductions, related ids such as approval, contract and coupon
 * instance, status text and a selected flag. Amounts are boxed Doubles, so most getters return
 * null when a value was never set. Only the coupon and rights deduction getters turn null into 0,
 * which lets getAllDeductionAmount add them without null checks.
 */
package com.tortelin.trainer.domain.card;

public class PreCardPageVO {
    /**
     * 激活方式
     */
    private Integer activatedMode;
    /**
     * 金额
     */
    private Double amount;
    /**
     * 	审批ID
     */
    private Long approvalId;
    /**
     * 购买金额
     */
    private Double buyAmount;

    /**
     * 卡类型
     */
    private Integer cardType;
    /**
     * 	合同编号
     */
    private Long contractId;
    /**
     * 优惠券抵扣金额
     */
    private Double couponDeductionAmount;
    /**
     * 	优惠券对象
     */
    private Long couponInstanceId;
    /**
     * 定金金额
     */
    private Double depositAmount;
    /**
     * 赠送金额
     */
    private Double freeAmount;
    /**
     * 	 名字
     */
    private String name;
    /**
     * 	剩余需要支付的金额
     */
    private Double needPayAmout;
    private String notes;
    /**
     * 	原支付记录对象
     */
    private Long originalObjectId;
    /**
     * 权益抵扣金额
     */
    private Double rightsAmount;
    /**
     * 	权益订单对象
     */
    private Long rightsOrderInstanceId;
    /**
     * 购买方式
     */
    private Integer saleType;
    /**
     * 是否选中
     */
    boolean selected;
    /**
     * 订单状态
     */
    private Integer status;
    /**
     * 	 状态描述
     */
    private String statusDesc;

    public Integer getActivatedMode() {
        return activatedMode;
    }

    /**
     * Sums the coupon and rights deductions through their null-safe getters, so an unset amount
     * counts as 0. For example, coupon 20.0 with rights unset gives 20.0. The result is a
     * primitive double from plain floating-point addition, so sums like 0.1 plus 0.2 can carry
     * rounding error.
     */
    public double getAllDeductionAmount() {
        return getCouponDeductionAmount() + getRightsAmount();
    }

    public Double getAmount() {
        return amount;
    }

    public Long getApprovalId() {
        return approvalId;
    }

    public Double getBuyAmount() {
        return buyAmount;
    }

    public Integer getCardType() {
        return cardType;
    }

    public Long getContractId() {
        return contractId;
    }

    /**
     * The int literal and the Double are promoted to double, and the result is boxed again, so an
     * unset amount comes back as 0.0. The field is only unboxed when it is non-null.
     */
    public Double getCouponDeductionAmount() {
        return couponDeductionAmount == null ? 0 : couponDeductionAmount;
    }

    public Long getCouponInstanceId() {
        return couponInstanceId;
    }

    public Double getDepositAmount() {
        return depositAmount;
    }

    public Double getFreeAmount() {
        return freeAmount;
    }

    public String getName() {
        return name;
    }

    /**
     * Returned as stored, possibly null; unlike the deduction getters it has no default.
     */
    public Double getNeedPayAmout() {
        return needPayAmout;
    }

    public String getNotes() {
        return notes;
    }

    public Long getOriginalObjectId() {
        return originalObjectId;
    }

    /**
     * Same null-to-0.0 rule as the coupon deduction getter.
     */
    public Double getRightsAmount() {
        return rightsAmount == null ? 0 : rightsAmount;
    }

    public Long getRightsOrderInstanceId() {
        return rightsOrderInstanceId;
    }

    public Integer getSaleType() {
        return saleType;
    }

    public Integer getStatus() {
        return status;
    }

    public String getStatusDesc() {
        return statusDesc;
    }

    /**
     * selected is a primitive, so it starts as false and is never null.
     */
    public boolean isSelected() {
        return selected;
    }

    public void setActivatedMode(Integer activatedMode) {
        this.activatedMode = activatedMode;
    }

    public void setAmount(Double amount) {
        this.amount = amount;
    }

    public void setApprovalId(Long approvalId) {
        this.approvalId = approvalId;
    }

    public void setBuyAmount(Double buyAmount) {
        this.buyAmount = buyAmount;
    }

    public void setCardType(Integer cardType) {
        this.cardType = cardType;
    }

    public void setContractId(Long contractId) {
        this.contractId = contractId;
    }

    public void setCouponDeductionAmount(Double couponDeductionAmount) {
        this.couponDeductionAmount = couponDeductionAmount;
    }

    public void setCouponInstanceId(Long couponInstanceId) {
        this.couponInstanceId = couponInstanceId;
    }

    public void setDepositAmount(Double depositAmount) {
        this.depositAmount = depositAmount;
    }

    public void setFreeAmount(Double freeAmount) {
        this.freeAmount = freeAmount;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNeedPayAmout(Double needPayAmout) {
        this.needPayAmout = needPayAmout;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public void setOriginalObjectId(Long originalObjectId) {
        this.originalObjectId = originalObjectId;
    }

    public void setRightsAmount(Double rightsAmount) {
        this.rightsAmount = rightsAmount;
    }

    public void setRightsOrderInstanceId(Long rightsOrderInstanceId) {
        this.rightsOrderInstanceId = rightsOrderInstanceId;
    }

    public void setSaleType(Integer saleType) {
        this.saleType = saleType;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public void setStatusDesc(String statusDesc) {
        this.statusDesc = statusDesc;
    }
}
