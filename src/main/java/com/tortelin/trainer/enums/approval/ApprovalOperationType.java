/*
 * Maps the seven card and course sale operations of an approval request to fixed int codes 1 to 7
 * with Chinese labels. value() gives the code, and the static valueOf(int) turns a code back into
 * a constant.
 */
package com.tortelin.trainer.enums.approval;

/**
 * 审批申请中对应的操作类型
 */
public enum ApprovalOperationType {
    // 售卡业务
    // 新办卡
    NEW_CARD(1,"新办卡"),
    // 升级卡
    UPGRADE_CARD(2,"升级卡"),
    // 新卡续卡
    EXTEND_NEW_CARD(3, "新卡续卡"),
    // 原卡续卡
    EXTEND_OLD_CARD(4, "原卡续卡"),

    // 售课业务
    // 新购课
    NEW_COURSE(5,"新购课"),
    // 升级课
    UPGRADE_COURSE(6,"升级课"),
    // 续课
    EXTEND_COURSE(7,"续课");

    private int value;
    private String desc;

    ApprovalOperationType(int value, String desc) {
        this.value = value;
        this.desc = desc;
    }

    /**
     * toString returns the label, not the constant name, so use name() wherever
     * Enum.valueOf(String) must read the result back.
     */
    @Override
    public String toString() {
        return  desc;
    }

    public int value() {
        return value;
    }

    public static ApprovalOperationType valueOf(int value) {
        switch (value) {
            case 1:
                return NEW_CARD;

            case 2:
                return UPGRADE_CARD;

            case 3:
                return EXTEND_NEW_CARD;

            case 4:
                return EXTEND_OLD_CARD;

            case 5:
                return NEW_COURSE;

            case 6:
                return UPGRADE_COURSE;

            case 7:
                return EXTEND_COURSE;

            // Any unknown code, such as 0 or 8, falls back to NEW_CARD instead of failing.
            default:
                return NEW_CARD;
        }
    }
}
