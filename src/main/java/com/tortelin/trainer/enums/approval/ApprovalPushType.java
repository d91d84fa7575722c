/*
 * Defines two push kinds, originated (0) and approval (1), each with an int code and a Chinese
 * label that toString returns.
 */
package com.tortelin.trainer.enums.approval;

/**
 * 目前判断审批推送的类型  是发起的还是审批操作的推送
 */
public enum ApprovalPushType {
    ORIGINATE(0, "发起的"),
    APPROVAL(1, "审批的");

    private int value;
    private String desc;

    ApprovalPushType(int value, String desc) {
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

    public static ApprovalPushType valueOf(int value) {
        switch (value) {
            case 0:
                return ORIGINATE;

            case 1:
                return APPROVAL;
        }

        // Codes other than 0 and 1 leave the switch and also yield ORIGINATE; for example,
        // valueOf(5) gives ORIGINATE.
        return ORIGINATE;
    }
}
