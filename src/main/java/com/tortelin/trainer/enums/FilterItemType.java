/*
 * Gives each filter item layout a fixed integer code, read through value(), and a display label
 * returned by toString; there is no lookup from a code back to a constant.
 */
package com.tortelin.trainer.enums;

public enum FilterItemType {
    SINGLE_CHOOSE(1, "单选"),
    SELECT_AND_CUSTOM(2, "单选加自定义输入"),
    SINGLE_LIST_CHOOSE(3, "列表单选"),
    ONE_CHOOSE_AND_LIST(4, "单选 + 列表"),
    MUILT_CHOOSE(5, "多");

    private int value;
    private String desc;

    FilterItemType(int value, String desc) {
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
}
