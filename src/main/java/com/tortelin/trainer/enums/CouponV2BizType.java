/*
 * Business types a coupon can apply to, coded 1 through 4; value() returns the code, and toString
 * returns the label, so printing an entry shows the label.
 */
package com.tortelin.trainer.enums;

/**
 * 优惠券适用的业务类型
 */
public enum CouponV2BizType {
    MembershipCard(1, "会员卡"),
    PrivateCourse(2, "私教课"),
    TrainingCard(3, "培训卡"),
    TrainingCourse(4, "培训课");

    private int value;
    private String desc;

    CouponV2BizType(int value, String desc) {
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
