/*
 * Data holder for a renewal offer on a card: the renewal amount, the annual card amount, how many
 * renewals remain, change type, effective days, whether payment is needed, pay method, and the
 * sale staff's id, photo and remarks. Every field is boxed and has a plain getter and setter with
 * no defaults or checks, so any value can be null until set.
 */
package com.tortelin.trainer.domain.card;

/**
 * 续费权益卡
 */
public class RenewalCard {

    /**
     * 续费权益卡金额
     */
    private Double amount;
    /**
     * 可以续费次数
     */
    private Integer availableCount;
    /**卡年费金额  */
    private Double cardAmount;
    /**
     * 变更类型
     */
    private Integer changeType;
    /**
     * 生效期限（生效期限天数）
     */
    private Integer effectiveDays;
    /**
     * 是否需要支付
     */
    private Boolean needPay;
    /**续费支付方式*/
    private Integer payMethod;
    /**
     * 员工图片地址
     */
    private String photo;
    /**
     * 销售备注
     */
    private String remarks;
    /**
     * 销售ID
     */
    private Long saleId;

    public Double getAmount() {
        return amount;
    }

    public Integer getAvailableCount() {
        return availableCount;
    }

    public Double getCardAmount() {
        return cardAmount;
    }

    public Integer getChangeType() {
        return changeType;
    }

    public Integer getEffectiveDays() {
        return effectiveDays;
    }

    /**
     * Returns the Boolean as stored, so it may be null; using it directly in an if statement
     * unboxes it and throws NullPointerException when unset.
     */
    public Boolean getNeedPay() {
        return needPay;
    }

    public Integer getPayMethod() {
        return payMethod;
    }

    public String getPhoto() {
        return photo;
    }

    public String getRemarks() {
        return remarks;
    }

    public Long getSaleId() {
        return saleId;
    }

    public void setAmount(Double amount) {
        this.amount = amount;
    }

    public void setAvailableCount(Integer availableCount) {
        this.availableCount = availableCount;
    }

    public void setCardAmount(Double cardAmount) {
        this.cardAmount = cardAmount;
    }

    public void setChangeType(Integer changeType) {
        this.changeType = changeType;
    }

    public void setEffectiveDays(Integer effectiveDays) {
        this.effectiveDays = effectiveDays;
    }

    public void setNeedPay(Boolean needPay) {
        this.needPay = needPay;
    }

    public void setPayMethod(Integer payMethod) {
        this.payMethod = payMethod;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public void setSaleId(Long saleId) {
        this.saleId = saleId;
    }

}
