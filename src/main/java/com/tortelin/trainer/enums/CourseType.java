/*
 * Course type codes 1 to 4 with display labels, plus an int lookup that overloads the built-in
 * valueOf(String).
 */
package com.tortelin.trainer.enums;

/**
 * 课程类型
 */
public enum CourseType {
    Private(1, "私教课"),
    Group(2, "团课"),
    PrivateSmallGroupCourse(3, "私教小班"),
    TRAINING_CLASS(4, "培训班");

    private int value;
    private String desc;

    CourseType(int value, String desc) {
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
     * Unknown codes map to Private.
     */
    public static CourseType valueOf(int value) {
        // Linear scan over the four constants; an unknown code such as 0 or 9 falls through and
        // returns Private, so callers cannot tell it apart from a real 1.
        for (CourseType type : CourseType.values()) {
            if (type.value == value) {
                return type;
            }
        }
        return Private;
    }
}
