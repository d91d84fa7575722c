/*
 * Tag categories on the center side, coded 1 to 11, each with a Chinese label that toString
 * returns. valueOf(int) turns a stored code back into its constant.
 */
package com.tortelin.trainer.enums;

/**
 * 中心端标签类型
 */
public enum CenterTagType {
    MEMBER(1, "会员"),
    PROPOSED_MEMBER(2, "准会员"),
    OTHER(3, "其他"),
    COURSE_PLAN_MATERIAL(4, "课程素材"),
    PRIVATE_MEMBER(5,"私教会员"),
    PROPOSED_PRIVATE_MEMBER(6,"准私教会员"),
    MEMBERSHIP_CARD(7, "会员卡"),
    TRAINING_CARD(8, "培训卡"),
    TRAINER_TAG(9,"教练标签"),
    PRIVATE_COURSE_TAG(10,"私教课程标签"),
    TRAINING_COURSE_TAG(11,"培训课程标签");


    private String desc;
    private int value;

    /**
     * Parameters are in (value, desc) order, matching every constant's declaration.
     */
    CenterTagType(int value,String desc){
        this.desc=desc;
        this.value=value;
    }

    @Override
    public String toString() {
        return desc;
    }

    public int value() {
        return value;
    }

    /**
     * The switch covers each code from 1 to 11. Any other code, including 0 or a negative, returns
     * OTHER, which is also what code 3 yields, so the result alone cannot tell an explicit 3 from
     * an unknown value.
     */
    public static CenterTagType valueOf(int value) {
        switch (value) {
            case 1:
                return MEMBER;
            case 2:
                return PROPOSED_MEMBER;
            case 3:
                return OTHER;
            case 4:
                return COURSE_PLAN_MATERIAL;
            case 5:
                return PRIVATE_MEMBER;
            case 6:
                return PROPOSED_PRIVATE_MEMBER;
            case 7:
                return MEMBERSHIP_CARD;
            case 8:
                return TRAINING_CARD;
            case 9:
                return TRAINER_TAG;
            case 10:
                return PRIVATE_COURSE_TAG;
            case 11:
                return TRAINING_COURSE_TAG;
            default:
                return OTHER;
        }
    }
}
