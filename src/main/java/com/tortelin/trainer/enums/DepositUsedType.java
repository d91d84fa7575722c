/*
 * What a deposit was applied to, coded 1 to 4. A type can be resolved from a code or from text
 * that contains a label.
 */
package com.tortelin.trainer.enums;

public enum DepositUsedType {
    MemberCard(1,"会员卡"),
    PrivateCourse(2,"私教课"),
    TrainingCourse(3,"培训课"),
    TrainingCard(4,"培训卡"),
    ;

    private int value;
    private String desc;
    private DepositUsedType(int value, String desc) {
        this.value = value;
        this.desc = desc;
    }


    /**
     * Substring match in a fixed order: PrivateCourse, MemberCard, TrainingCard, TrainingCourse.
     * Text containing several labels resolves to the first one found in that order. No match
     * returns MemberCard, and a null des throws NullPointerException.
     */
    public static DepositUsedType getValueByDes(String des){
        if (des.contains(PrivateCourse.toString())) {
            return PrivateCourse;
        } else if (des.contains(MemberCard.toString())) {
            return MemberCard;
        } else if (des.contains(TrainingCard.toString())) {
            return TrainingCard;
        } else if (des.contains(TrainingCourse.toString())) {
            return TrainingCourse;
        }
        return MemberCard;
    }

    @Override
    public String toString() {
        return desc;
    }

    public int value() {
        return value;
    }

    /**
     * The fallbacks differ between the two lookups: an unmatched code here gives TrainingCourse,
     * while getValueByDes falls back to MemberCard.
     */
    public static DepositUsedType valueOf(int value) {
        switch (value) {
            case 1:
                return MemberCard;
            case 2:
                return PrivateCourse;
            case 3:
                return TrainingCourse;
            case 4:
                return TrainingCard;
            default:
                return TrainingCourse;
        }
    }
}
