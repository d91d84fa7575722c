/*
 * Defines eight rights kinds with final, unchangeable codes and labels: codes 1 to 7, plus 99 for
 * other. Two of the constants use lower-case names.
 */
package com.tortelin.trainer.enums.rights;

public enum RightsType {
    // 购买折扣
    buy(1, "购买折扣"),
    // 优惠券
    coupon(2, "优惠券"),
    // 会员卡
    MEMBERSHIP_CARD(3, "会员卡"),
    // 私教课
    PRIVATE_COURSE(4, "私教课"),
    // 培训卡
    TRAINING_CARD(5, "培训卡"),
    // 培训课
    TRAINING_COURSE(6, "培训课"),
    // 专属商品
    EXCLUSIVE(7, "权益卡专属商品"),
    // 其他
    OTHER(99, "其他");

    private final Integer value;
    private final String desc;


    RightsType(Integer value, String desc) {
        this.value = value;
        this.desc = desc;
    }

    public String getDesc() {
        return desc;
    }

    /**
     * Returns a boxed Integer; compare it with equals, not ==.
     */
    public Integer getValue() {
        return value;
    }
}
