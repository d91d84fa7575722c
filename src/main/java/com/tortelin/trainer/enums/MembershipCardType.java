/*
 * Card kinds with integer codes 1 to 10 and display labels; valueOf(int) maps a code back through
 * a switch, and toString gives the label.
 */
package com.tortelin.trainer.enums;

public enum MembershipCardType {
    /**
     * 卡种类型 1=>私教课次卡,2=>团课次卡,3=>期限卡,4=>会籍课次卡,5=>储值卡，6=>体验课期限卡，7=>体验课次卡，8=>培训期限卡，9=>培训次卡，10=>培训储值卡
     */
    PrivateFrequencyCard(1, "私教课次卡"),
    GroupFrequencyCard(2, "团课次卡"),
    PeriodCard(3, "会籍期限卡"),
    FrequencyCard(4, "会籍次卡"),
    ValueCard(5, "储值卡"),
    TrialPeriodCard(6, "体验期限卡"),
    TrialFrequencyCard(7, "体验次卡"),
    TrainingPeriodCard(8, "培训期限卡"),
    TrainingFrequencyCard(9, "培训次卡"),
    TrainingValueCard(10, "培训储值卡"),
    ;

    /**
     * The code listed in the doc comment above; valueOf must keep a case for each one.
     */
    private int value;
    private String desc;

    MembershipCardType(int value, String desc) {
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

    public static MembershipCardType valueOf(int value) {
        switch (value) {
            // The default shares case 1, so an unlisted code such as 0 or 11 returns
            // PrivateFrequencyCard, whose value() is 1. Callers cannot tell an invalid code from a
            // genuine 1 by the result alone.
            default:
            case 1:
                return PrivateFrequencyCard;
            case 2:
                return GroupFrequencyCard;
            case 3:
                return PeriodCard;
            case 4:
                return FrequencyCard;
            case 5:
                return ValueCard;
            case 6:
                return TrialPeriodCard;
            case 7:
                return TrialFrequencyCard;
            case 8:
                return TrainingPeriodCard;
            case 9:
                return TrainingFrequencyCard;
            case 10:
                return TrainingValueCard;
        }
    }
}
