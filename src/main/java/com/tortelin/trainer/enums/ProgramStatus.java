/*
 * Program states coded 0 to 2, with labels from toString and a lookup from a boxed code.
 */
package com.tortelin.trainer.enums;

public enum ProgramStatus {
    Deleted(0, "已删除"),
    Active(1, "正常"),
    Completed(2, "已完成");

    private int value;
    private String desc;

    ProgramStatus(int value, String desc) {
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

    public static ProgramStatus valueOf(Integer i) {
        // Switching on the Integer unboxes it, so null throws NullPointerException, while unlisted
        // codes such as 3 become Active.
        switch (i) {
            case 0:
                return Deleted;
            case 2:
                return Completed;
            case 1:
            default:
                return Active;
        }
    }
}
