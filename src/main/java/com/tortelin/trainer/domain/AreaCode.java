/*
 * Read-only country or region calling-code entry; with no setters or constructor arguments, its
 * fields are only read through the getters.
 */
package com.tortelin.trainer.domain;

/**
 * 国家/地区区号
 */
public class AreaCode {
    private String countryCode; // 区号，如 +86
    private String countryName; // 国家/地区名称
    private boolean selected; // 是否为默认选中的区号

    public String getCountryCode() {
        return countryCode;
    }

    public String getCountryName() {
        return countryName;
    }

    public boolean isSelected() {
        return selected;
    }
}
