/*
 * Name and amount of one summary slice, both settable; value is a boxed Double and may be null.
 */
package com.tortelin.trainer.domain.achievement;

/**
 * 权益卡业绩汇总饼图的一项
 */
public class RightsCardPerformanceSummaryItem {
    private String name;
    private Double value; // 金额

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Double getValue() {
        return value;
    }

    public void setValue(Double value) {
        this.value = value;
    }
}
