/*
 * Cover-teaching types coded 1 to 4; unlike CourseType.valueOf, the int lookup here returns the
 * label string rather than a constant.
 */
package com.tortelin.trainer.enums.approval;

/**
 * 代课类型
 */
public enum CourseSubstituteType {
    NORMAL(1, "常规代课"),
    CROSS(2, "互推代课"),
    FIRST(3, "首节代课"),
    SUPERVISOR(4, "主管代课");

    private int value;
    private String desc;

    CourseSubstituteType(int value, String desc) {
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
     * Returns the label of the code, or "--" for an unknown code.
     */
    public static String valueOf(int value) {
        // Returns desc directly, so callers get the text without going through toString; for
        // example, 3 gives FIRST's label and 0 gives "--".
        for (CourseSubstituteType type : CourseSubstituteType.values()) {
            if (type.value == value) {
                return type.desc;
            }
        }
        return "--";
    }
}
