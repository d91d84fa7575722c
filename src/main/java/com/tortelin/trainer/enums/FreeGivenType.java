/*
 * Single free-class grant mode, coded 1; toString returns its label and value() returns its code.
 */
package com.tortelin.trainer.enums;

/**
 * 赠课方式
 */
public enum FreeGivenType {
    // 满足赠课条件后赠送，最多赠送 maxFreeGiven
    Fixed(1, "固定赠送");

    private int value;
    private String desc;

    FreeGivenType(int value, String desc) {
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
