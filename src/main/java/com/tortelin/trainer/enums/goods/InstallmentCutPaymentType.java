/*
 * Defines two instalment deduction mechanisms, fixed (1) and differing (2), each with a boxed
 * Integer code and a label.
 */
package com.tortelin.trainer.enums.goods;

/**
 * 分期打款的机制
 */
public enum InstallmentCutPaymentType {
    PAYMENT_REGULAR(1, "固定扣款"),
    PAYMENT_IRREGULAR(2, "差异扣款");

    private Integer value;
    private String desc;

    InstallmentCutPaymentType(Integer value, String desc) {
        this.value = value;
        this.desc = desc;
    }

    public String desc() {
        return desc;
    }

    public Integer value() {
        return value;
    }

    /**
     * Codes other than 1 and 2 give PAYMENT_REGULAR. A null argument throws NullPointerException
     * when the switch unboxes it.
     */
    public static InstallmentCutPaymentType valueOf(Integer value) {
        switch (value) {
            case 1:
                return PAYMENT_REGULAR;

            case 2:
                return PAYMENT_IRREGULAR;
            default:
                return PAYMENT_REGULAR;
        }
    }

}
