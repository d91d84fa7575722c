/*
 * Lists nine instalment subscription card kinds with non-consecutive Integer codes from 11 up to
 * 101, each with a Chinese label. No lookup from code back to constant is provided.
 */
package com.tortelin.trainer.enums.goods;

public enum InstalmentSubscriptionType {
    DAY(11, "天卡"),
    WEEK(15, "周卡"),
    MONTH(21, "月卡"),
    DISCOUNT_MONTH(22,"优惠月卡"),
    DISCOUNT_MONTH_PRODUCT(24,"商品版优惠月卡"),
    MONTH_ANXIN_ALIPAY(25,"安心付周期直连版月卡"),
    MONTH_WECHAT(26,"微信智慧月付"),
    NUMBER(100, "次卡"),
    DISCOUNT_NUMBER(101, "优惠次卡");


    private Integer value;
    private String desc;

    InstalmentSubscriptionType(Integer value, String desc) {
        this.value = value;
        this.desc = desc;
    }

    public String desc() {
        return desc;
    }

    /**
     * Returns a boxed Integer, so compare codes with equals, not ==.
     */
    public Integer value() {
        return value;
    }
}
