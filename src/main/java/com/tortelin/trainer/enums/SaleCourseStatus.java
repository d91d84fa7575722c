/*
 * Order statuses for a course sale, coded -5 to 0; the approval-related states are negative, and 0
 * means awaiting payment.
 */
package com.tortelin.trainer.enums;

/**
 * 售课（预购课）订单状态
 */
public enum SaleCourseStatus {
    RECALL(-5, "审批撤销"),
    REFUSE(-4, "审批驳回"),
    APPROVALPENDING(-3, "审批中"),
    PRE_CART(-2, "待提交"),
    NotActivated(0, "待付款");

    private int value;
    private String desc;

    SaleCourseStatus(int value, String desc) {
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
     * Unknown codes map to NotActivated.
     */
    public static SaleCourseStatus valueOf(int value) {
        // Scans the five constants; any other code, such as 1 or -1, falls back to NotActivated,
        // the same result a real 0 gives.
        for (SaleCourseStatus type : SaleCourseStatus.values()) {
            if (type.value == value) {
                return type;
            }
        }
        return NotActivated;
    }
}
