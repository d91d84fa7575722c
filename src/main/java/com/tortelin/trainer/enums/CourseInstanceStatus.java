/*
 * Status codes for a class instance: -2 and -1 are the two cancellations, 0 is deleted, and 1 to 4
 * run from normal through in class and completed to missed.
 */
package com.tortelin.trainer.enums;

/**
 * 课程实例（团课）状态
 */
public enum CourseInstanceStatus {
    TrainerCancel(-2, "教练取消"),
    SystemCancel(-1, "系统取消"),
    Deleted(0, "已删除"),
    Normal(1, "正常"),
    InClass(2, "上课中"),
    Completed(3, "已完成"),
    BreakPromise(4, "失约");

    private int value;
    private String desc;

    CourseInstanceStatus(int value, String desc) {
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
