/*
 * Units of measure for an action: seconds, minutes or times. A unit can be found from its label or
 * its numeric code, and toString returns the label.
 */
package com.tortelin.trainer.enums;

/**
 * 动作的计量单位
 */
public enum ActionUnit {
    Sec(0, "秒"),
    Min(1, "分"),
    Times(2,"次");
    private int value;
    private String desc;

    private ActionUnit(int value, String desc) {
        this.value = value;
        this.desc = desc;
    }

    /**
     * Checks only the minute and times labels; any other string maps to Sec, and a null desc
     * throws NullPointerException.
     */
    public static ActionUnit getValueByDesc(String desc) {
        if (desc.equals("分")) {
            return Min;
        } else if (desc.equals("次")) {
            return Times;
        } else {
            return Sec;
        }
    }

    @Override
    public String toString() {
        return desc;
    }

    public int value() {
        return value;
    }

    /**
     * Codes 0 to 2 map in declaration order; anything else falls back to Sec.
     */
    public static ActionUnit valueOf(int value) {
        switch (value) {
            case 0:
                return Sec;
            case 1:
                return Min;
            case 2:
                return Times;
            default:
                return Sec;
        }
    }
}
