/*
 * Sequence and loop workout orders, coded 0 and 1, with a lookup from code.
 */
package com.tortelin.trainer.enums;

public enum WorkoutType {
    Sequence(0, "顺序"),
    Loop(1, "循环");

    private int value;
    private String desc;

    WorkoutType(int value, String desc) {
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
     * Only 1 gives Loop; 0 and every other code give Sequence.
     */
    public static WorkoutType valueOf(int i) {
        switch (i) {
            case 1:
                return Loop;
            case 0:
            default:
                return Sequence;
        }
    }
}
