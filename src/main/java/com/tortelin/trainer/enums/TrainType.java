/*
 * Training categories coded 1 to 6, with labels from toString and valueOf(int) converting codes
 * back to constants.
 */
package com.tortelin.trainer.enums;

public enum TrainType {
    Endurance(1, "耐力"),
    Heartlung(2, "心肺"),
    Power(3, "力量"),
    Aerobic(4, "有氧"),
    Flexible(5, "柔韧"),
    Stretching(6, "拉伸");

    private int value;
    private String desc;

    private TrainType(int value, String desc) {
        this.value = value;
        this.desc = desc;
    }

    /**
     * Returns the label, so string concatenation shows it instead of the constant name.
     */
    public String toString() {
        return this.desc;
    }

    public int value() {
        return this.value;
    }

    public static TrainType valueOf(int value) {
        switch (value) {
            case 1:
                return Endurance;
            case 2:
                return Heartlung;
            case 3:
                return Power;
            case 4:
                return Aerobic;
            case 5:
                return Flexible;
            case 6:
                return Stretching;
            // Unknown codes such as 0 or 7 give Endurance, the same as code 1, so the result
            // cannot tell a bad code from a real one.
            default:
                return Endurance;
        }
    }
}
