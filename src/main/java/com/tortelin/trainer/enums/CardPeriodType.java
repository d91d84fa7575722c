/*
 * Codes for how a membership card's validity period is counted, numbered 1 to 3; toString returns
 * the display label, while getValue returns the numeric code.
 */
package com.tortelin.trainer.enums;

/**
 * 会员卡有效期类型
 */
public enum CardPeriodType {
    // 开卡后按天数计算有效期
    NotFixedDay(1, "不固定天数"),
    // 固定的起止日期
    FixedDay(2, "固定日期"),
    // 按小时计算的时间储值卡
    TimeValue(3, "时间储值");

    private int value;
    private String desc;

    CardPeriodType(int value, String desc) {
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
