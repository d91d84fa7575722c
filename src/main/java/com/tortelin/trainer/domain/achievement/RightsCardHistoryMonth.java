/*
 * Holds one month's rights-card sales totals, the month label, amount and count, all stored and
 * returned unchanged as strings.
 */
package com.tortelin.trainer.domain.achievement;

public class RightsCardHistoryMonth {
    private String month;
    private String salesAmount;
    /**
     * A count held as text, with no numeric check or default.
     */
    private String salesCount;

    public String getMonth() {
        return month;
    }

    public String getSalesAmount() {
        return salesAmount;
    }

    public String getSalesCount() {
        return salesCount;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    public void setSalesAmount(String salesAmount) {
        this.salesAmount = salesAmount;
    }

    public void setSalesCount(String salesCount) {
        this.salesCount = salesCount;
    }
}
