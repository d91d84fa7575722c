/*
 * Kinds of approval request coded 1 to 4, with an int lookup from the code back to the constant.
 */
package com.tortelin.trainer.enums.approval;

/**
 * 审批类型
 */
public enum ApprovalType {
    // 合同审批
    CARD(1, "会员卡"),
    // 合同审批
    COURSE(2, "私教课"),
    // 代课审批
    SUBSTITUTE(3, "代课"),
    // 合同审批
    TRAIN(4, "培训课");

    private int value;
    private String desc;

    ApprovalType(int value, String desc) {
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
     * Unknown codes map to CARD.
     */
    public static ApprovalType valueOf(int value) {
        // An unknown code such as 0 yields CARD, which cannot be told apart from a real 1.
        for (ApprovalType type : ApprovalType.values()) {
            if (type.value == value) {
                return type;
            }
        }
        return CARD;
    }
}
