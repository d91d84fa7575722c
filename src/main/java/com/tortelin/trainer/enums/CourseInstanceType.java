/*
 * Class instance types for studio scheduling, coded 3 to 5, so codes 1 and 2 have no entry here;
 * value() gives the code.
 */
package com.tortelin.trainer.enums;

/**
 * 工作室课程实例类型
 */
public enum CourseInstanceType {
    GroupCourse(3, "私教团课"),
    TRAINING_CLASS_COURSE(4, "培训班课"),
    StudioCourse(5, "工作室课");

    private int value;
    private String desc;

    CourseInstanceType(int value, String desc) {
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
}
