/*
 * Response wrapper for consume reports: the TrainerConsumeReport rows, their count and a total
 * price. All are stored and returned as given, so any of them may be null.
 */
package com.tortelin.trainer.domain.chart;

import java.util.List;

public class TrainerConsumeReportResp {
    private Integer count;
    private List<TrainerConsumeReport> data;
    private Double totalPrice;

    public Integer getCount() {
        return count;
    }

    public List<TrainerConsumeReport> getData() {
        return data;
    }

    public Double getTotalPrice() {
        return totalPrice;
    }

    public void setCount(Integer count) {
        this.count = count;
    }

    public void setData(List<TrainerConsumeReport> data) {
        this.data = data;
    }

    public void setTotalPrice(Double totalPrice) {
        this.totalPrice = totalPrice;
    }
}
