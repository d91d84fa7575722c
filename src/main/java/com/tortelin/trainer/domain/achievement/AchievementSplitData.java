/*
 * Holds one employee's share of a sale's achievement: the amount credited, the employee's id and
 * name, and the transaction it belongs to. AchievementData sums these amounts and joins these
 * names.
 */
package com.tortelin.trainer.domain.achievement;

/**
 * 业绩分成
 */
public class AchievementSplitData {
    /**
     * May be null; AchievementData.getAchievementAmount skips null amounts when summing.
     */
    private Double amount;
    private Long empId;
    private String empName;
    private Long transactionId;

    public Double getAmount() {
        return amount;
    }

    public Long getEmpId() {
        return empId;
    }

    public String getEmpName() {
        return empName;
    }

    public Long getTransactionId() {
        return transactionId;
    }

    public void setAmount(Double amount) {
        this.amount = amount;
    }

    public void setEmpId(Long empId) {
        this.empId = empId;
    }

    public void setEmpName(String empName) {
        this.empName = empName;
    }

    public void setTransactionId(Long transactionId) {
        this.transactionId = transactionId;
    }
}
