/*
 * Holds a list of RightsCardHistoryForTraineeItem orders together with overall amount and count
 * totals.
 */
package com.tortelin.trainer.domain.achievement;

import java.util.List;

/**
 * 会员视角下权益卡
 */
public class RightsCardHistoryForTrainee {
    /**
     * As in the other rights card summaries, the totals are strings with no parsing here, and
     * orderList stays null until it is set.
     */
    private String totalAmount;
    private String totalCount;
    private List<RightsCardHistoryForTraineeItem> orderList;

    public List<RightsCardHistoryForTraineeItem> getOrderList() {
        return orderList;
    }

    public String getTotalAmount() {
        return totalAmount;
    }

    public String getTotalCount() {
        return totalCount;
    }

    public void setOrderList(List<RightsCardHistoryForTraineeItem> orderList) {
        this.orderList = orderList;
    }

    public void setTotalAmount(String totalAmount) {
        this.totalAmount = totalAmount;
    }

    public void setTotalCount(String totalCount) {
        this.totalCount = totalCount;
    }
}
