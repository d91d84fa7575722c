/*
 * Gives each top-level filter group a fixed integer code and a display label, in ranges per
 * screen: 1 to 8, 9 to 12, 13 to 19, 40 to 42, 50 to 54 and 60 to 63. value() exposes the code,
 * toString the label, and valueOf(int) maps a code back through an explicit switch. Several labels
 * repeat across groups: codes 1 and 9, for example, share the same text. The label therefore
 * cannot identify a constant, so compare codes or constants instead.
 */
package com.tortelin.trainer.enums;

public enum FilterParentType {
    //意向列表
    PRIVATE_DEPOSIT_SORT_COURSE(1, "私教课程"),
    PRIVATE_DEPOSIT_AGREEMENT(2, "合同状况"),
    PRIVATE_DEPOSIT_BUY_DATE(3, "购课日期"),
    PRIVATE_DEPOSIT_SALE_INFO(4, "销售信息"),

    PROPOSED_PERSONAL_TRAINEE_JOIN_TIME(5, "入会时间"),
    PROPOSED_PERSONAL_TRAINEE_FOLLOWUP(6, "跟进情况"),
    PROPOSED_PERSONAL_TRAINEE_EXPERIENCE(7, "体验情况"),
    PROPOSED_PERSONAL_TRAINEE_STATUS(8,"会员状态"),

    //私教客户
    PRIVATE_TRAINEE_SORT_COURSE(9, "私教课程"),
    PRIVATE_TRAINEE_AGREEMENT(10, "合同情况"),
    PRIVATE_TRAINEE_BUY_DATE(11, "购课日期"),
    PRIVATE_TRAINEE_SALE_TYPE(12, "销售类型"),

    //顾问中客户
    CONSULTANT_TRAINEE_TRAINEE_STATUS(13, "会员状态"),
    CONSULTANT_TRAINEE_APPLY_CARD(14, "办卡日期"),
    CONSULTANT_TRAINEE_FOLLOWUP(15, "跟进情况"),
    CONSULTANT_TRAINEE_TAG(16, "标签"),
    //顾问中意向
    CONSULTANT_PROPOSED_FOLLOWUP_CONSULTANT(17, "跟进会籍"),
    CONSULTANT_PROPOSED_TRAINEE_FOLLOWUP(18, "跟进情况"),
    CONSULTANT_PROPOSED_TRAINEE_TAG(19, "标签"),

    //工作室意向-Filter里的
    STUDIO_PRIVATE_PROPOSED_FOLLOWUP(40, "跟进情况"),
    STUDIO_PRIVATE_PROPOSED_SOURCE(41, "来源"),
    STUDIO_PRIVATE_PROPOSED_TAG(42, "标签"),

    //私教会员-Filter里的
    STUDIO_PRIVATE_TRAINEE_STATUS(50, "会员状态"),
    STUDIO_PRIVATE_TRAINEE_BIRTHDAY(51, "会员生日"),
    STUDIO_PRIVATE_TRAINEE_SIGN_IN(52, "签到情况"),
    STUDIO_PRIVATE_TRAINEE_SIGN_IN_SUMMARY(53, "签到统计"),
    STUDIO_PRIVATE_TRAINEE_TRAINER(54, "跟进教练"),

    //会员卡会员
    STUDIO_CARD_MEMBER_CARD(60, "培训卡相关"),
    //合同
    STUDIO_CARD_MEMBER_DEPOSIT(61, "合同状况"),
    //销售
    STUDIO_CARD_MEMBER_SALE(62, "销售信息"),
    //最后签到
    STUDIO_CARD_MEMBER_LAST_SIGN(63, "最后签到");

    /**
     * Each code is unique across all constants, and valueOf depends on every case number matching
     * the number given here, so a new constant needs a matching case.
     */
    private int value;
    private String desc;

    FilterParentType(int value, String desc) {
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
     * A hand-written switch rather than a scan of values(), so it must be kept in step with the
     * constant list by hand; a code with no case lands on the default branch instead of its own
     * constant.
     */
    public static FilterParentType valueOf(int value) {
        switch (value) {
            // The default shares the case 1 branch, so any unlisted code, including the gaps 20 to
            // 39, 43 to 49 and 55 to 59 and all negatives, yields PRIVATE_DEPOSIT_SORT_COURSE; for
            // example valueOf(30).value() returns 1, not 30.
            default:
            case 1:
                return PRIVATE_DEPOSIT_SORT_COURSE;
            case 2:
                return PRIVATE_DEPOSIT_AGREEMENT;
            case 3:
                return PRIVATE_DEPOSIT_BUY_DATE;
            case 4:
                return PRIVATE_DEPOSIT_SALE_INFO;
            case 5:
                return PROPOSED_PERSONAL_TRAINEE_JOIN_TIME;
            case 6:
                return PROPOSED_PERSONAL_TRAINEE_FOLLOWUP;
            case 7:
                return PROPOSED_PERSONAL_TRAINEE_EXPERIENCE;
            case 8:
                return PROPOSED_PERSONAL_TRAINEE_STATUS;

            case 9:
                return PRIVATE_TRAINEE_SORT_COURSE;
            case 10:
                return PRIVATE_TRAINEE_AGREEMENT;
            case 11:
                return PRIVATE_TRAINEE_BUY_DATE;
            case 12:
                return PRIVATE_TRAINEE_SALE_TYPE;


            case 13:
                return CONSULTANT_TRAINEE_TRAINEE_STATUS;
            case 14:
                return CONSULTANT_TRAINEE_APPLY_CARD;
            case 15:
                return CONSULTANT_TRAINEE_FOLLOWUP;
            case 16:
                return CONSULTANT_TRAINEE_TAG;
            case 17:
                return CONSULTANT_PROPOSED_FOLLOWUP_CONSULTANT;
            case 18:
                return CONSULTANT_PROPOSED_TRAINEE_FOLLOWUP;
            case 19:
                return CONSULTANT_PROPOSED_TRAINEE_TAG;

            case 40:
                return STUDIO_PRIVATE_PROPOSED_FOLLOWUP;
            case 41:
                return STUDIO_PRIVATE_PROPOSED_SOURCE;
            case 42:
                return STUDIO_PRIVATE_PROPOSED_TAG;
            case 50:
                return STUDIO_PRIVATE_TRAINEE_STATUS;
            case 51:
                return STUDIO_PRIVATE_TRAINEE_BIRTHDAY;
            case 52:
                return STUDIO_PRIVATE_TRAINEE_SIGN_IN;
            case 53:
                return STUDIO_PRIVATE_TRAINEE_SIGN_IN_SUMMARY;
            case 54:
                return STUDIO_PRIVATE_TRAINEE_TRAINER;

            // The card-member group starts at 60; code 64 and above also reach the default.
            case 60:
                return STUDIO_CARD_MEMBER_CARD;
            case 61:
                return STUDIO_CARD_MEMBER_DEPOSIT;
            case 62:
                return STUDIO_CARD_MEMBER_SALE;
            case 63:
                return STUDIO_CARD_MEMBER_LAST_SIGN;
        }
    }
}
