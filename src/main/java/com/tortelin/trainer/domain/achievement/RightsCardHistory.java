/*
 * Holds a rights card history as a list of RightsCardHistoryMonth entries plus overall amount and
 * count totals.
 */
package com.tortelin.trainer.domain.achievement;

import java.util.List;

/**
 * 权益卡历史
 */
public class RightsCardHistory {
    private List<RightsCardHistoryMonth> months;
    /**
     * Both totals are kept as text as received, and no parsing or arithmetic is done on them here.
     */
    private String totalAmount;
    private String totalCount;

    public List<RightsCardHistoryMonth> getMonths() {
        return months;
    }

    public String getTotalAmount() {
        return totalAmount;
    }

    public String getTotalCount() {
        return totalCount;
    }

    public void setMonths(List<RightsCardHistoryMonth> months) {
        this.months = months;
    }

    public void setTotalAmount(String totalAmount) {
        this.totalAmount = totalAmount;
    }

    public void setTotalCount(String totalCount) {
        this.totalCount = totalCount;
    }
}
