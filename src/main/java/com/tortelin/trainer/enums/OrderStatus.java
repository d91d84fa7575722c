/*
 * Models order payment states with numeric codes and labels. It converts back from either a code,
 * through getValue, or a string containing a label, through getValueByStr; both conversions end in
 * UNKNOWN when nothing matches.
 */
package com.tortelin.trainer.enums;

public enum OrderStatus {
    PAIDING(-2, "确认支付中"),
    CANCELLED(-1, "已取消"),
    PENDING(0, "待付款"),
    PAID(1, "支付成功"),
    REFUNDING(2, "退款中"),
    REFUNDED(3, "已退款"),
    FAIL(98, "支付成功，办卡失败，请联系前台办理"),
    PAYFAIL(99, "支付失败"),
    UNKNOWN(999, "未知错误");

    private int value;
    private String desc;

    OrderStatus(int value, String desc) {
        this.value = value;
        this.desc = desc;
    }

    /**
     * Compares the code against each constant in turn; 999 and any unlisted code, such as 4, both
     * give UNKNOWN.
     */
    public static OrderStatus getValue(int drawStatus) {
        if (drawStatus == PAIDING.value()) {
            return PAIDING;
        } else if (drawStatus == CANCELLED.value()) {
            return CANCELLED;
        } else if (drawStatus == PENDING.value()) {
            return PENDING;
        } else if (drawStatus == PAID.value()) {
            return PAID;
        } else if (drawStatus == REFUNDING.value()) {
            return REFUNDING;
        } else if (drawStatus == REFUNDED.value()) {
            return REFUNDED;
        } else if (drawStatus == FAIL.value()) {
            return FAIL;
        } else if (drawStatus == PAYFAIL.value()) {
            return PAYFAIL;
        } else  {
            return UNKNOWN;
        }
    }

    /**
     * Matches by substring, so the text may hold extra words around a label; a null input throws
     * NullPointerException at the first contains call.
     */
    public static OrderStatus getValueByStr(String drawStatusString) {
        if (drawStatusString.contains("确认支付中")) {
            return PAIDING;
        } else if (drawStatusString.contains("已取消")) {
            return CANCELLED;
        } else if (drawStatusString.contains("待付款")) {
            return PENDING;
        } else if (drawStatusString.contains("办卡失败")) {
            return FAIL;
        } else if (drawStatusString.contains("支付成功")) {
            return PAID;
        } else if (drawStatusString.contains("退款中")) {
            return REFUNDING;
        } else if (drawStatusString.contains("已退款")) {
            return REFUNDED;
        } else if (drawStatusString.contains("支付失败")) {
            return PAYFAIL;
        } else {
            return UNKNOWN;
        }
    }

    @Override
    public String toString() {
        return desc;
    }

    public int value() {
        return value;
    }
}
