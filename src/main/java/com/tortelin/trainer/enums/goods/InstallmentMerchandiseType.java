/*
 * Defines two instalment sub-categories, per-use (1) and periodic (2), with Integer codes and
 * labels.
 */
package com.tortelin.trainer.enums.goods;

/**
 * 分期二级分类类目
 */
public enum InstallmentMerchandiseType {
    FREQUENCY(1,"次付"),
    PERIOD(2,"周期付");
    private Integer value;
    private String desc;
    InstallmentMerchandiseType(Integer value,String desc) {
        this.value = value;
        this.desc = desc;
    }

    /**
     * Only 1 maps to FREQUENCY; 2 and any other code give PERIOD. A null argument throws
     * NullPointerException on unboxing.
     */
    public static InstallmentMerchandiseType valueWebOf(Integer keyValue) {
        switch (keyValue) {
            case 1:
                return FREQUENCY;

            default:
                return PERIOD;
        }
    }

    public String desc() {
        return desc;
    }

    public Integer value() {
        return value;
    }
}
