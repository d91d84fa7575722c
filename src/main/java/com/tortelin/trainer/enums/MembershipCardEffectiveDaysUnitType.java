/*
 * Ways a membership card's valid days are worked out, coded 1 to 3; only the code and label live
 * here, and this enum does no day arithmetic.
 */
package com.tortelin.trainer.enums;

/**
 * 会员卡有效天数的计算方式
 */
public enum MembershipCardEffectiveDaysUnitType {
    DESIGNATED_DAYS(1, "指定天数"),
    // 有效天数 = 次数 × 每次天数
    TIMES_DAYS(2, "按次数计算"),
    CUSTOM(3, "自定义天数");

    private int value;
    private String desc;

    MembershipCardEffectiveDaysUnitType(int value, String desc) {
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
