/*
 * Coupon kinds keyed by numeric code. Unknown (-1) is the result for any code that getVal cannot
 * match.
 */
package com.tortelin.trainer.enums;

public enum CouponV2Type {
    Unknown(-1,""),
    /**
     * Each label puts a newline after every character except the last, so it renders one character
     * per line.
     */
    Voucher(1, "优\n惠\n券"),//现金多少元
    Discount(2, "折\n扣\n券");//多少折

    private int  value;
    private String desc;

    private CouponV2Type(int value, String desc) {
        this.value = value;
        this.desc = desc;
    }

    /**
     * Scans values() and compares codes. For example getVal(2) returns Discount and getVal(3)
     * returns Unknown; the result is never null.
     */
    public static CouponV2Type getVal(int value) {
        for (CouponV2Type type :
                CouponV2Type.values()) {
            if (type.value == value) {
                return type;
            }
        }
        return Unknown;
    }

    public String getDesc() {
        return desc;
    }

    public int getValue() {
        return value;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setValue(int value) {
        this.value = value;
    }
}
