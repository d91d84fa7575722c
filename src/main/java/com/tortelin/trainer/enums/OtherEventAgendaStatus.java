/*
 * Agenda item states coded 1 to 3; toString gives the label and valueOf(int) restores a constant
 * from a stored code.
 */
package com.tortelin.trainer.enums;

public enum OtherEventAgendaStatus {
    InProgress(1, "未完成"),
    Completed(2, "已完成"),
    Deleted(3,"已删除");

    private int value;
    private String desc;

    OtherEventAgendaStatus(int value, String desc) {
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

    public static OtherEventAgendaStatus valueOf(int i) {
        switch (i) {
            case 2:
                return Completed;
            case 3:
                return Deleted;
            // Case 1 shares the default branch, so 0, 4 or any other code also reads as
            // InProgress.
            case 1:
            default:
                return InProgress;
        }
    }
}
