/*
 * Card category codes: 1 for count-based cards and 2 for period cards; toString gives the display
 * label and value() the code.
 */
package com.tortelin.trainer.enums;

/**
 * 合同（卡）类别
 */
public enum CardType {
    TimesCard(1, "次卡"),
    MonthCard(2, "期限卡");

    private int value;
    private String desc;

    CardType(int value, String desc) {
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
