/*
 * Approval states coded 0 to 4 in declaration order, so each code equals the constant's ordinal.
 */
package com.tortelin.trainer.enums.approval;

/**
 * 审批状态，顺序与审批列表的筛选项一致
 */
public enum ApprovalStatus {
    APPROVALPENDING(0, "待审批"),
    PASS(1, "已同意"),
    REFUSE(2, "已拒绝"),
    RECALL(3, "已撤销"),
    DELIVED(4, "已转交");

    private int value;
    private String desc;

    ApprovalStatus(int value, String desc) {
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
     * Unknown codes map to APPROVALPENDING.
     */
    public static ApprovalStatus valueOf(int value) {
        // Falls back to APPROVALPENDING for unknown codes, so a code of -1 or 5 reads as pending,
        // the same as 0.
        for (ApprovalStatus type : ApprovalStatus.values()) {
            if (type.value == value) {
                return type;
            }
        }
        return APPROVALPENDING;
    }
}
