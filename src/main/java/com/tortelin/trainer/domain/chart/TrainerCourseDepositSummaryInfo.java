/*
 * Summary rows with a count and a total price. Count and summary come back as stored and may be
 * null.
 */
package com.tortelin.trainer.domain.chart;

import java.util.List;

public class TrainerCourseDepositSummaryInfo {
    private Integer count;
    private List<TrainerCourseDepositSummary> summary;
    private Double totalPrice;

    public Integer getCount() {
        return count;
    }

    public List<TrainerCourseDepositSummary> getSummary() {
        return summary;
    }

    public Double getTotalPrice() {
        // A null total reads as 0.0; the field itself is not changed.
        return totalPrice == null ? 0 : totalPrice;
    }

    public void setCount(Integer count) {
        this.count = count;
    }

    public void setSummary(List<TrainerCourseDepositSummary> summary) {
        this.summary = summary;
    }

    public void setTotalPrice(Double totalPrice) {
        this.totalPrice = totalPrice;
    }
}
