/*
 * Maps integer month-range category codes to labeled constants; toString gives the display label
 * and valueOf(int) turns a stored code back into a constant.
 */
package com.tortelin.trainer.enums;

public enum MonthRangeType {
    Card(1, "会员卡"),
    TrainingCard(2, "培训卡"),
    PrivateCourse(3, "私教课"),
    TrainingCourse(4, "培训课"),
    Pos(5, "POS"),
    BenefitsCard(6, "权益卡");

    private int value;
    private String desc;

    MonthRangeType(int value, String desc) {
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
     * Overloads the generated valueOf(String) with a linear scan over all constants, so any code
     * outside 1 to 6, such as 0, falls back to Card.
     */
    public static MonthRangeType valueOf(int i) {
        for (MonthRangeType type : MonthRangeType.values()) {
            if (type.value() == i)
                return type;
        }
        return Card;
    }
}
