/*
 * Deposit states keyed by integer code. ALL (-1) and UNKNOWN (99) stand apart from the states
 * coded 1 to 5, and UNKNOWN is the lookup fallback.
 */
package com.tortelin.trainer.enums;

public enum DepositStatus {
    ALL(-1,"全部"),
    ACTIVE(1,"有效"),
    REFUND(2,"已退款"),
    EXPIRED(3,"已过期"),
    ALREADYUSED(4,"已使用"),
    TRANSFER(5,"已转让"),
    UNKNOWN(99,"未知"),
    ;

    private int value;
    private String desc;
    private DepositStatus(int value, String desc) {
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
     * Both -1 and 0 resolve to ALL, so valueOf(0).value() returns -1, not 0. Any other unmatched
     * code, such as 6, yields UNKNOWN.
     */
    public static DepositStatus valueOf(int value) {
        switch (value) {
            case -1:
                return ALL;
            case 0:
                return ALL;
            case 1:
                return ACTIVE;
            case 2:
                return REFUND;
            case 3:
                return EXPIRED;
            case 4:
                return ALREADYUSED;
            case 5:
                return TRANSFER;
            default:
                return UNKNOWN;
        }
    }
}
