/*
 * Revenue categories, each with an integer code, a label and a color resource id. valueOf(int)
 * restores a category from its code, while getRandomColor picks a category from any id so that its
 * color can be reached through resId().
 */
package com.tortelin.trainer.enums;

import com.tortelin.trainer.R;

public enum RevenueType {
    // 枚举值：MEMBERSHIP_CARD；整型值：“1“；中文意思：“会员卡销售”
    MEMBERSHIP_CARD(1, "会员卡销售", R.color.flag_red),

    // 枚举值：PRIVATE_COURSE；整型值：“2“；中文意思：“私教课销售”
    PRIVATE_COURSE(2, "私教课销售", R.color.flag_orange),

    // 枚举值：TRAINING_COURSE；整型值：“3“；中文意思：“培训课销售”
    TRAINING_COURSE(3, "培训课销售", R.color.flag_yellow),

    // 枚举值：GROUP_COURSE；整型值：“4“；中文意思：“团课销售”
    GROUP_COURSE(4, "团课销售", R.color.flag_green),

    // 枚举值：TRAINING_CLASS；整型值：“5“；中文意思：“培训班销售”
    TRAINING_CLASS(5, "培训班销售", R.color.flag_blue),

    // 枚举值：TICKET；整型值：“6“；中文意思：“票券售卖”
    TICKET(6, "票券售卖", R.color.flag_purple),

    // 枚举值：GROUND；整型值：“7“；中文意思：“场地售卖”
    GROUND(7, "场地售卖", R.color.flag_grey);


    private int value;
    private String desc;
    /**
     * Color resource id passed in with each constant and returned by resId.
     */
    private int redId;

    private RevenueType(int value, String desc, int redId) {
        this.value = value;
        this.desc = desc;
        this.redId = redId;
    }

    /**
     * Uses the last decimal digit of id: 27 gives 7 and so GROUND, while the digits 0, 8 and 9
     * fall to default and give MEMBERSHIP_CARD. A negative id keeps its sign under %, so -3 gives
     * -3 and also returns MEMBERSHIP_CARD.
     */
    public static RevenueType getRandomColor(int id){
        switch(id%10){
            case 1:
            default:
                return MEMBERSHIP_CARD;
            case 2:
                return PRIVATE_COURSE;
            case 3:
                return TRAINING_COURSE;
            case 4:
                return GROUP_COURSE;
            case 5:
                return TRAINING_CLASS;
            case 6:
                return TICKET;
            case 7:
                return GROUND;
        }
    }

    public int resId() {
        return redId;
    }

    public String toString() {
        return this.desc;
    }

    public int value() {
        return this.value;
    }

    /**
     * Case 1 shares the default branch, so any code outside 2 to 7 returns MEMBERSHIP_CARD.
     */
    public static RevenueType valueOf(int value) {
        switch (value) {
            case 2:
                return PRIVATE_COURSE;
            case 3:
                return TRAINING_COURSE;
            case 4:
                return GROUP_COURSE;
            case 5:
                return TRAINING_CLASS;
            case 6:
                return TICKET;
            case 7:
                return GROUND;
            case 1:
            default:
                return MEMBERSHIP_CARD;
        }
    }
}
