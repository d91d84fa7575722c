/*
 * Workout progress states coded 0 to 2, with labels and a lookup from a stored code.
 */
package com.tortelin.trainer.enums;

public enum WorkoutStatus {
    UnCompleted(0, "未完成"),
    Completed(1, "完成"),
    InProgress(2, "进行中");

    private int value;
    private String desc;

    WorkoutStatus(int value, String desc) {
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

    public static WorkoutStatus valueOf(int i) {
        switch (i) {
            case 1:
                return Completed;
            case 2:
                return InProgress;
            // Code 0 and any unlisted code, such as 3, give UnCompleted.
            case 0:
            default:
                return UnCompleted;
        }
    }
}
