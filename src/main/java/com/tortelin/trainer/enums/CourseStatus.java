/*
 * Course listing states coded 0 to 2, with labels returned by toString.
 */
package com.tortelin.trainer.enums;

public enum CourseStatus {
    Deleted(0,"已删除"),
    Normal(1,"正常"),
    Undercarriage(2,"已下架")
    ;

    private int value;
    private String desc;

    private CourseStatus(int value, String desc) {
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
     * Any other code falls back to Normal, the same result as code 1.
     */
    public static CourseStatus valueOf(int value) {
        switch (value) {
            case 0:
                return Deleted;
            case 1:
                return Normal;
            case 2:
                return Undercarriage;
            default:
                return Normal;
        }
    }
}
