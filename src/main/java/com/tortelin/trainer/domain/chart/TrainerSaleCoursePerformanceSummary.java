/*
 * Carries totals for course sales. The two amount getters report 0.0 when the value is absent. The
 * count, days and timeCount getters pass null through, so callers must check those before
 * unboxing.
 */
package com.tortelin.trainer.domain.chart;

public class TrainerSaleCoursePerformanceSummary {
    /**
     * Null reads as 0.0 through getAmount, and subAmount behaves the same way through
     * getSubAmount.
     */
    private Double amount;
    private Integer count;
    private Integer days;
    private Double subAmount;
    private Integer timeCount;

    public TrainerSaleCoursePerformanceSummary() {
    }

    public Double getAmount() {
        return amount == null ? 0 : amount;
    }

    public Integer getCount() {
        return count;
    }

    public Integer getDays() {
        return days;
    }

    public Double getSubAmount() {
        return subAmount == null ? 0 : subAmount;
    }

    public Integer getTimeCount() {
        return timeCount;
    }

    public void setAmount(Double amount) {
        this.amount = amount;
    }

    public void setCount(Integer count) {
        this.count = count;
    }

    public void setDays(Integer days) {
        this.days = days;
    }

    public void setSubAmount(Double subAmount) {
        this.subAmount = subAmount;
    }

    public void setTimeCount(Integer timeCount) {
        this.timeCount = timeCount;
    }
}
