/*
 * Describes a sellable item with its current and original price, the settings for instalment,
 * stepped discount and repeated payments, and the cards it includes. Values are set field by field
 * and read back through getters, most of which return the stored value unchanged. Three getters
 * fill in defaults. The card list is created empty on first read and kept, while the settlement
 * type falls back to the monthly value and the photo falls back to a fixed image address. Those
 * two fallbacks are worked out on each call and not stored, so a later setter call with null
 * brings them back.
 */
package com.tortelin.trainer.domain;

import android.text.TextUtils;

import com.tortelin.trainer.enums.goods.InstalmentSubscriptionType;

import java.util.ArrayList;
import java.util.List;

public class Goods {
    private Long id;
    private Double payAmount;//现在支付金额
    private Double payOriginalAmount;//原支付金额
    private Integer cutPaymentType;
    private Integer installmentType;//分期类型
    private Double earlyPayPeriodAmount;//首period支付金额 分期
    private Integer earlyPayPeriodNumber;//首period支付周期 分期
    private Double lastPayPeriodAmount;//尾期支付金额 分期
    private Integer lastPayPeriodNumber;//尾期支付周期 分期
    private String stepCutPayment;//阶梯优惠折扣 阶梯
    private Integer payPeriodCountNumber;//多次支付 付款周期数
    private Integer payPeriodType;//多次支付 付款周期类型
    private Integer lifespanDateNumber;//有效期天数 多次

    /**
     * 结算方式，为空时按月结算
     */
    private Integer monthPayType;
    /**
     * Cards bundled with this item; null until getCardWithList first runs, or again after
     * setCardWithList(null).
     */
    private List<GoodsWithCardInfo> cardWithList;

    /**
     * Package-private, so code in the same package can read it directly and see null or empty
     * where getPhoto would return the default image.
     */
    String photo;

    public List<GoodsWithCardInfo> getCardWithList() {
        // The new empty list is stored in the field, so items a caller adds to the returned list
        // stay on this object; a null passed to the setter is replaced again on the next read.
        if (cardWithList == null) cardWithList = new ArrayList<>();
        return cardWithList;
    }

    public Integer getCutPaymentType() {
        return cutPaymentType;
    }

    public Double getEarlyPayPeriodAmount() {
        return earlyPayPeriodAmount;
    }

    public Integer getEarlyPayPeriodNumber() {
        return earlyPayPeriodNumber;
    }

    public Long getId() {
        return id;
    }

    public Integer getInstallmentType() {
        return installmentType;
    }

    public Double getLastPayPeriodAmount() {
        return lastPayPeriodAmount;
    }

    public Integer getLastPayPeriodNumber() {
        return lastPayPeriodNumber;
    }

    public Integer getLifespanDateNumber() {
        return lifespanDateNumber;
    }

    public Integer getMonthPayType() {
        // A null field reads as InstalmentSubscriptionType.MONTH.value(), which matches the field
        // note that an empty value means monthly settlement; the field itself stays null.
        if (monthPayType == null)
            return InstalmentSubscriptionType.MONTH.value();
        return monthPayType;
    }

    public Double getPayAmount() {
        return payAmount;
    }

    public Double getPayOriginalAmount() {
        return payOriginalAmount;
    }

    public Integer getPayPeriodCountNumber() {
        return payPeriodCountNumber;
    }

    public Integer getPayPeriodType() {
        return payPeriodType;
    }

    public String getPhoto() {
        // TextUtils.isEmpty counts both null and "" as missing, so either one yields the default
        // image; unlike GoodsWithCardInfo.getCardBg, the default is not written back into the
        // field.
        return TextUtils.isEmpty(photo) ? "https://images.example/wxminiapp/timeLimitCard.jpg" : photo;
    }

    public String getStepCutPayment() {
        return stepCutPayment;
    }

    public void setCardWithList(List<GoodsWithCardInfo> cardWithList) {
        this.cardWithList = cardWithList;
    }

    public void setCutPaymentType(Integer cutPaymentType) {
        this.cutPaymentType = cutPaymentType;
    }

    public void setEarlyPayPeriodAmount(Double earlyPayPeriodAmount) {
        this.earlyPayPeriodAmount = earlyPayPeriodAmount;
    }

    public void setEarlyPayPeriodNumber(Integer earlyPayPeriodNumber) {
        this.earlyPayPeriodNumber = earlyPayPeriodNumber;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setInstallmentType(Integer installmentType) {
        this.installmentType = installmentType;
    }

    public void setLastPayPeriodAmount(Double lastPayPeriodAmount) {
        this.lastPayPeriodAmount = lastPayPeriodAmount;
    }

    public void setLastPayPeriodNumber(Integer lastPayPeriodNumber) {
        this.lastPayPeriodNumber = lastPayPeriodNumber;
    }

    public void setLifespanDateNumber(Integer lifespanDateNumber) {
        this.lifespanDateNumber = lifespanDateNumber;
    }

    public void setMonthPayType(Integer monthPayType) {
        this.monthPayType = monthPayType;
    }

    public void setPayAmount(Double payAmount) {
        this.payAmount = payAmount;
    }

    public void setPayOriginalAmount(Double payOriginalAmount) {
        this.payOriginalAmount = payOriginalAmount;
    }

    public void setPayPeriodCountNumber(Integer payPeriodCountNumber) {
        this.payPeriodCountNumber = payPeriodCountNumber;
    }

    public void setPayPeriodType(Integer payPeriodType) {
        this.payPeriodType = payPeriodType;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public void setStepCutPayment(String stepCutPayment) {
        this.stepCutPayment = stepCutPayment;
    }
}
