/*
 * Pairs each filter option with a fixed integer code and a display label, in two ranges: 1 to 7
 * for the private-deposit options and 80 to 92 for the card-member options. valueOf(int) turns a
 * stored code back into a constant, and toString returns the label.
 */
package com.tortelin.trainer.enums;

public enum FilterChildType {
    //基本信息
    PRIVATE_DEPOSIT_SORT_COURSE(1, "私教课程"),
    PRIVATE_DEPOSIT_REMIND_COURSE_COUNT(2, "剩余课时"),
    PRIVATE_DEPOSIT_EXPIRE_TIME(3, "剩余有效期"),
    PRIVATE_DEPOSIT_ELECTRONIC_CONTRACT_STATUS(4, "合同签署"),
    PRIVATE_DEPOSIT_BUY_DATE(5, "购课日期"),
    PRIVATE_DEPOSIT_SALE_TYPE(6, "销售类型"),
    PRIVATE_DEPOSIT_SELLER(7, "销售人"),
    //会员卡会员
    //基本信息
    STUDIO_CARD_MEMBER_CARD_TYPE(80, "会员卡卡种"),
    STUDIO_CARD_MEMBER_APPLY_CARD_TYPE(81, "会员卡类型"),
    STUDIO_CARD_MEMBER_CARD_STATUS(82, "会员卡状态"),
    STUDIO_CARD_MEMBER_DEPOSIT_STATUS(83, "合同状况"),
    STUDIO_CARD_MEMBER_DEPOSIT_EXPIRE_TIME(84, "有效期至"),
    /**
     * Code 91 is declared here, between 84 and 85, so values() yields it before 85 even though its
     * number is higher.
     */
    STUDIO_CARD_MEMBER_REMINDER(91, "剩余"),
    //合同
    STUDIO_CARD_MEMBER_DEPOSIT_TYPE(85, "合同签署"),
    //办卡
    STUDIO_CARD_MEMBER_APPLY_CARD(86, "办卡日期"),
    STUDIO_CARD_MEMBER_ACTIVATE_CARD_DATE(87, "开卡日期"),
    STUDIO_CARD_MEMBER_SALE_TYPE(88, "销售类型"),
    STUDIO_CARD_MEMBER_SELLER(89, "销售人"),
    STUDIO_CARD_MEMBER_LAST_CHECK_IN(90, "最后签到"),
    //最后上课
    STUDIO_CARD_MEMBER_LAST_COURSE(92, "最后上课");

    private int value;
    private String desc;

    FilterChildType(int value, String desc) {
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

    /**
     * Scans values() in declaration order; an unknown code such as 0 or 50 falls back to
     * PRIVATE_DEPOSIT_SORT_COURSE, so valueOf(50).value() is 1.
     */
    public static FilterChildType valueOf(int value) {
        for (FilterChildType type : values()) {
            if (type.value == value) {
                return type;
            }
        }
        return PRIVATE_DEPOSIT_SORT_COURSE;
    }
}
