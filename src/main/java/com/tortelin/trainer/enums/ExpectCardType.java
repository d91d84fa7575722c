/*
 * Expected card kinds coded 1 to 7, each with a Chinese label returned by toString.
 */
package com.tortelin.trainer.enums;

public enum ExpectCardType {
    Month(1, "月卡"),
    Season(2, "季卡"),
    HalfYear(3, "半年卡"),
    OneYear(4, "年卡"),
    SeveralYear(5, "多年卡"),
    Time(6, "次卡"),
    Other(7, "其他");

    private int value;
    private String desc;

    ExpectCardType(int value, String desc) {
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
     * Codes 1 to 6 map directly. Any other value, including 0, returns Other, the same constant as
     * code 7.
     */
    public static ExpectCardType valueOf(int value) {
        switch (value) {
            case 1:
                return Month;
            case 2:
                return Season;
            case 3:
                return HalfYear;
            case 4:
                return OneYear;
            case 5:
                return SeveralYear;
            case 6:
                return Time;
            default:
                return Other;
        }
    }
}
