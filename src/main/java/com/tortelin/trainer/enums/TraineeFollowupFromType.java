/*
 * Sources of a follow-up record; the entries carry no numeric code, so only the constant name or
 * ordinal identifies them, and toString returns the label.
 */
package com.tortelin.trainer.enums;

/**
 * 跟进记录的来源，服务端按名称返回
 */
public enum TraineeFollowupFromType {
    Trainer("教练"),
    Membership("会籍"),
    Reception("前台"),
    Manager("店长");

    private String desc;

    TraineeFollowupFromType(String desc) {
        this.desc = desc;
    }

    @Override
    public String toString() {
        return desc;
    }
}
