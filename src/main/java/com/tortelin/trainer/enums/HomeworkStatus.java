/*
 * Lists homework states with integer codes and labels, plus two fixed code lists that group
 * states. valueOf maps codes back, with Unknown as the catch-all.
 */
package com.tortelin.trainer.enums;

import java.util.Arrays;
import java.util.List;

public enum HomeworkStatus {
    Unknown(-1, ""),
    Delete(0, "删除"),
    Pending(1, "待提交"),
    Submitted(2, "待批改"),
    Rejected(3, "被打回"),
    Completed(4, "已完成");

    private int value;
    private String desc;

    /**
     * Codes 3 and 4. The list is built with Arrays.asList, so it is fixed-size, and add or remove
     * throws UnsupportedOperationException. It can read .value because enum constants are
     * initialized before the other static fields.
     */
    public static final List<Integer> revised = Arrays.asList(HomeworkStatus.Rejected.value, HomeworkStatus.Completed.value);
    /**
     * Codes 1, 2 and 3; Rejected appears in both lists.
     */
    public static final List<Integer> unCompleted = Arrays.asList(HomeworkStatus.Pending.value, HomeworkStatus.Submitted.value, HomeworkStatus.Rejected.value);

    HomeworkStatus(int value, String desc) {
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

    public static HomeworkStatus valueOf(int value) {
        switch (value) {
            // Any code outside -1 to 4 returns Unknown, whose label is empty.
            default:
            case -1:
                return Unknown;
            case 0:
                return Delete;
            case 1:
                return Pending;
            case 2:
                return Submitted;
            case 3:
                return Rejected;
            case 4:
                return Completed;
        }
    }
}
