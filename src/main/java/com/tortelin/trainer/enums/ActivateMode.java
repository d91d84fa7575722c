/*
 * Ways a card can be activated, each with a numeric code and two Chinese labels. toString returns
 * the first label, getDesc2 returns the second, and valueOf(int) maps codes 1 to 4 back to
 * constants.
 */
package com.tortelin.trainer.enums;

public enum ActivateMode {
    Immediately(1, "立即开卡","立即生效"), ActivatedInDays(2, "几天内开卡","几天内开卡"), ActivatedAtDay(3, "指定日期内生效","指定日期生效"), FirstTimeUse(4, "首次使用开卡","首次开课生效");

    private int value;
    private String desc;
    /**
     * Alternate label reached only through getDesc2 and setDesc2; toString never uses it.
     */
    private String desc2;

    ActivateMode(int value, String desc, String desc2) {
        this.value = value;
        this.desc = desc;
        this.desc2 = desc2;
    }

    public String getDesc2() {
        return desc2;
    }

    public void setDesc2(String desc2) {
        this.desc2 = desc2;
    }

    @Override
    public String toString() {
        return desc;
    }

    public int value() {
        return value;
    }

    /**
     * Any code outside 1..4, such as 0, resolves to FirstTimeUse, the same constant as code 4.
     */
    public static ActivateMode valueOf(int value) {
        switch (value) {
            case 1:
                return Immediately;
            case 2:
                return ActivatedInDays;
            case 3:
                return ActivatedAtDay;
            case 4:
                return FirstTimeUse;
            default:
                return FirstTimeUse;
        }
    }
}
