/*
 * Maps numeric action-category codes 1 to 10 to enum constants, each with a Chinese display label.
 * Two lookups start from a code: getString returns the label, and valueOf(int) returns the
 * constant.
 */
package com.tortelin.trainer.enums;

public enum ActionTypeEnum {
    HeartLung(1, "心肺"),
    Arm(2, "手臂"),
    Shoulder(3, "肩部"),
    Back(4, "背部"),
    Breast(5, "胸部"),
    Abdomen(6, "腹部"),
    Leg(7, "腿部"),
    Stretching(8, "拉伸"),
    WarmUp(9, "热身"),
    ElasticRope(10, "弹力绳");

    /**
     * Parameters are in (value, desc) order, matching every constant's declaration.
     */
    ActionTypeEnum(int value, String desc) {
        this.desc = desc;
        this.value = value;
    }
    /**
     * Scans values() and compares codes. For example getString(7) returns the Leg label, while any
     * code outside 1..10, such as 0, returns null rather than a default label.
     */
    public static String getString(int type){
        for (ActionTypeEnum ate :
                ActionTypeEnum.values()) {
            if (ate.getValue() == type) {
                return ate.desc;
            }
        }
        return null;
    }

    private String desc;
    private int value;

    public String getDesc() {
        return desc;
    }

    public int getValue() {
        return value;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setValue(int value) {
        this.value = value;
    }

    /**
     * Unlike getString, an unmatched code such as 11 yields HeartLung rather than null, so the
     * result is the same as for code 1.
     */
    public static ActionTypeEnum valueOf(int value) {
        switch (value) {
            case 1:
                return HeartLung;
            case 2:
                return Arm;
            case 3:
                return Shoulder;
            case 4:
                return Back;
            case 5:
                return Breast;
            case 6:
                return Abdomen;
            case 7:
                return Leg;
            case 8:
                return Stretching;
            case 9:
                return WarmUp;
            case 10:
                return ElasticRope;
            default:
                return HeartLung;
        }
    }
}
