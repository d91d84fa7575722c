/*
 * Pairs a list of per-employee monthly rows with three overall totals. The totals are set
 * separately from the list, so nothing here recomputes them from the rows in data or checks them
 * against those rows.
 */
package com.tortelin.trainer.domain.chart.monthRange;

import java.util.List;

public class EmployeeMonthSummary {

    /**
     * Package-private like the totals, so classes in this package can read or assign it directly
     * as well as through the accessors.
     */
    List<EmployeeMonthPerformance> data;

    Double totalAmount;

    Double totalDepositAmount;

    Double totalSaleAmount;

    public List<EmployeeMonthPerformance> getData() {
        return data;
    }

    public Double getTotalAmount() {
        return totalAmount;
    }

    public Double getTotalDepositAmount() {
        return totalDepositAmount;
    }

    public Double getTotalSaleAmount() {
        return totalSaleAmount;
    }

    public void setData(List<EmployeeMonthPerformance> data) {
        this.data = data;
    }

    public void setTotalAmount(Double totalAmount) {
        this.totalAmount = totalAmount;
    }

    public void setTotalDepositAmount(Double totalDepositAmount) {
        this.totalDepositAmount = totalDepositAmount;
    }

    public void setTotalSaleAmount(Double totalSaleAmount) {
        this.totalSaleAmount = totalSaleAmount;
    }
}
