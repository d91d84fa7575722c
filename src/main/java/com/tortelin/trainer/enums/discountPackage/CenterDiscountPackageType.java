/*
 * Venue discount package types; only code 1 exists, and it is read through getValue rather than
 * the value() used by CardType.
 */
package com.tortelin.trainer.enums.discountPackage;

/**
 * 场馆优惠包类型
 */
public enum CenterDiscountPackageType {
    DISCOUNT_PACKAGE(1, "优惠套餐");

    private int value;
    private String desc;

    CenterDiscountPackageType(int value, String desc) {
        this.value = value;
        this.desc = desc;
    }

    @Override
    public String toString() {
        return desc;
    }

    public int getValue() {
        return value;
    }
}
