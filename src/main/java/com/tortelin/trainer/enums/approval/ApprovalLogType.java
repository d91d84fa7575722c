/*
 * Actions recorded in an approval log, coded 0 to 5, with a lookup from the numeric code back to
 * the constant.
 */
package com.tortelin.trainer.enums.approval;

/**
 * 审批记录的操作类型
 */
public enum ApprovalLogType {
    SUBMIT(0, "发起申请"),
    PASS(1, "同意"),
    REFUSE(2, "拒绝"),
    RECALL(3, "撤销"),
    DELIVER(4, "转交"),
    COMMENT(5, "评论");

    private int value;
    private String desc;

    ApprovalLogType(int value, String desc) {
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
     * Unknown codes map to COMMENT.
     */
    public static ApprovalLogType valueOf(int value) {
        // Unmatched codes fall back to COMMENT, so a code of 7, for example, is treated exactly
        // like a real 5.
        for (ApprovalLogType type : ApprovalLogType.values()) {
            if (type.value == value) {
                return type;
            }
        }
        return COMMENT;
    }
}
