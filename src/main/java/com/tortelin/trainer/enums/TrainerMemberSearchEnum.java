/*
 * Search filter modes keyed by codes 0 to 6; getValue(int) maps a code to its mode and getValue()
 * reads the code back.
 */
package com.tortelin.trainer.enums;

public enum TrainerMemberSearchEnum {
    NoFilter(0),
    BuyForXDays(1),
    NoCourseForXDays(2),
    CourseRemainCount(3),
    CourseGreaterThanCount(4),
    FollowedForXDays(5),
    BirthdayForXDays(6);


    private int value;

    private TrainerMemberSearchEnum(int value) {
        this.value = value;
    }

    /**
     * Codes outside 0 to 6 leave the switch without a return and reach the final line, giving
     * NoFilter.
     */
    public static TrainerMemberSearchEnum getValue(int value) {
        switch (value) {
            case 0:
                return NoFilter;
            case 1:
                return BuyForXDays;
            case 2:
                return NoCourseForXDays;
            case 3:
                return CourseRemainCount;
            case 4:
                return CourseGreaterThanCount;
            case 5:
                return FollowedForXDays;
            case 6:
                return BirthdayForXDays;
        }
        return NoFilter;
    }

    /**
     * Changes the shared constant, so getValue() then returns the new code while getValue(int)
     * still maps by its fixed cases.
     */
    public void setValue(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
