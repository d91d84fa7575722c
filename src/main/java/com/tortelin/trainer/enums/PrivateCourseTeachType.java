/*
 * One-to-one and one-to-many private course types, coded 1 and 2, with a lookup from code.
 */
package com.tortelin.trainer.enums;

public enum PrivateCourseTeachType {
    ONETOONE(1,"一对一"),
    ONETOMANY(2, "一对多");

    private int value;
    private String desc;

    private PrivateCourseTeachType(int value, String desc) {
        this.value = value;
        this.desc = desc;
    }

    public String toString() {
        return this.desc;
    }

    public int value() {
        return this.value;
    }

    public static PrivateCourseTeachType valueOf(int value) {
        switch (value) {
            case 2:
                return ONETOMANY;
            // Only 2 gives ONETOMANY; 1 and every other code give ONETOONE.
            case 1:
            default:
                return ONETOONE;
        }
    }
}
