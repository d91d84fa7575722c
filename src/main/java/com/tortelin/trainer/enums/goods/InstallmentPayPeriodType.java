/*
 * Installment payment periods: 1 is WEEK and 2 is MOON, each with a one-character unit label for
 * display.
 */
package com.tortelin.trainer.enums.goods;

/**
 * 分期付款的周期
 */
public enum InstallmentPayPeriodType {
    WEEK(1, "周"),
    MOON(2, "月");

    private int value;
    private String desc;

    InstallmentPayPeriodType(int value, String desc) {
        this.value = value;
        this.desc = desc;
    }

    @Override
    public String toString() {
        return desc;
    }

    public int value() {
        return value;
    }
}
