/*
 * Carries the country or region dialing code the user picked, as a string.
 */
package com.tortelin.trainer.event;

/**
 * 选择区号
 */
public class ChooseAreaCodeEvent {
    private String code; // 国家/地区区号

    public ChooseAreaCodeEvent(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
