/*
 * Payment methods keyed by integer code and labeled through toString; valueOf(int) converts stored
 * codes back to constants, and the codes run from 1 to 8 plus 99.
 */
package com.tortelin.trainer.enums;

public enum PayMethod {
    // 枚举名称为：BankCard；整型值为：1；中文意思为：刷卡支付
    BankCard(1, "刷卡支付"),
    // 枚举名称为：Cash；整型值为：2；中文意思为：现金
    Cash(2, "现金"),
    // 枚举名称为：Transfer；整型值为：3；中文意思为：转账
    Transfer(3, "转账"),
    AliPay(4, "支付宝"),
    Weixin(5, "微信"),
    Online(6, "其他在线支付"),
    Other(7, "其他"),
    Composite(8, "组合支付"),
    /**
     * PrePaidCard uses 99 rather than continuing the sequence, so code checks cannot assume the
     * codes are contiguous.
     */
    PrePaidCard(99, "储值卡");


    private int value;
    private String desc;

    private PayMethod(int value, String desc) {
        this.value = value;
        this.desc = desc;
    }

    public String toString() {
        return this.desc;
    }

    public int value() {
        return this.value;
    }

    /**
     * Code 7 has no case of its own and reaches Other through default, as does any unlisted code
     * such as 0 or 9.
     */
    public static PayMethod valueOf(int value) {
        switch (value) {
            case 1:
                return BankCard;
            case 2:
                return Cash;
            case 3:
                return Transfer;
            case 4:
                return AliPay;
            case 5:
                return Weixin;
            case 6:
                return Online;
            case 8:
                return Composite;
            case 99:
                return PrePaidCard;
            default:
                return Other;
        }
    }
}
