/*
 * Holds one employee's deposit amount and sale amount for one month; the fields are only set and
 * read back, with no defaults, so each stays null until its setter runs.
 */
package com.tortelin.trainer.domain.chart.monthRange;

public class EmployeeMonthPerformance {

    private Double depositAmount;

    private Long empId;

    /**
     * Boxed Integer, so an unset month reads back as null rather than zero, and no range check is
     * applied.
     */
    private Integer month;

    private Double saleAmount;

    public Double getDepositAmount() {
        return depositAmount;
    }

    public Long getEmpId() {
        return empId;
    }

    public Integer getMonth() {
        return month;
    }

    public Double getSaleAmount() {
        return saleAmount;
    }

    public void setDepositAmount(Double depositAmount) {
        this.depositAmount = depositAmount;
    }

    public void setEmpId(Long empId) {
        this.empId = empId;
    }

    public void setMonth(Integer month) {
        this.month = month;
    }

    public void setSaleAmount(Double saleAmount) {
        this.saleAmount = saleAmount;
    }
}
