/*
 * Lists card contract states, each with an integer code and a display label. Codes run from -5 to
 * 5, plus 10 for Unknown and 99 for EffectiveCard. valueOf converts a stored code back to a
 * constant through an explicit switch.
 */
package com.tortelin.trainer.enums;

public enum MembershipCardContractStatus {
    RECALL(-5, "审批撤销"),
    REFUSE(-4, "审批驳回"),
    APPROVALPENDING(-3, "审批中"),
    PreCreated(-2, "预办"),
    Deleted(-1, "已删除"),
    NotActivated(0, "未开卡"),
    Activated(1, "已开卡"),
    Stopped(2, "请假中"),
    Expired(3, "已过期"),
    Transfered(4, "已转让"),
    Withdrawn(5, "已退卡"),
    Unknown(10, "未知"),
    /**
     * Code 99 lies outside the run from -5 to 5, so valueOf reaches EffectiveCard only through its
     * default branch, with no explicit case.
     */
    EffectiveCard(99, "有效卡");

    private int value;
    private String desc;

    MembershipCardContractStatus(int value, String desc) {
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

    public static MembershipCardContractStatus valueOf(int value) {
        switch (value) {
            case -5:
                return RECALL;
            case -4:
                return REFUSE;
            case -3:
                return APPROVALPENDING;
            case -2:
                return PreCreated;
            case -1:
                return Deleted;
            case 0:
                return NotActivated;
            case 1:
                return Activated;
            case 2:
                return Stopped;
            case 3:
                return Expired;
            case 4:
                return Transfered;
            case 5:
                return Withdrawn;
            // Code 10 is the only code that returns Unknown; other unlisted codes do not, since
            // they fall to the default below.
            case 10:
                return Unknown;
            // Unlisted codes, including 99, return EffectiveCard. So valueOf(x).value() is not
            // always x.
            default:
                return EffectiveCard;
        }
    }
}
