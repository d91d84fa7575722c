/*
 * Groups deposit totals (created, refunded, used and an overall total) with the DepositDetail rows
 * behind them. Unlike DepositUsed, every getter returns the stored value, including a null details
 * list, so callers must check for null before summing or iterating.
 */
package com.tortelin.trainer.domain.chart;

import java.util.List;

public class DepositLight {

    private Double createTotal;
    private List<DepositDetail> details;
    private Double refundTotal;
    private Double total;
    private Double usedTotal;

    public Double getCreateTotal() {
        return createTotal;
    }

    public List<DepositDetail> getDetails() {
        return details;
    }

    public Double getRefundTotal() {
        return refundTotal;
    }

    public Double getTotal() {
        return total;
    }

    public Double getUsedTotal() {
        return usedTotal;
    }

    public void setCreateTotal(Double createTotal) {
        this.createTotal = createTotal;
    }

    public void setDetails(List<DepositDetail> details) {
        this.details = details;
    }

    public void setRefundTotal(Double refundTotal) {
        this.refundTotal = refundTotal;
    }

    public void setTotal(Double total) {
        this.total = total;
    }

    public void setUsedTotal(Double usedTotal) {
        this.usedTotal = usedTotal;
    }
}
