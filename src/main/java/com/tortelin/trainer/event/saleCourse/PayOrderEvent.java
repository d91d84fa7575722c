/*
 * Holds an order id or a refresh flag, set by whichever constructor is called; the other field
 * keeps its default, null for orderId and false for isRefresh.
 */
package com.tortelin.trainer.event.saleCourse;

/**
 * 订单支付
 *
 */

public class PayOrderEvent {

    private Long orderId;
    private boolean isRefresh;

    public PayOrderEvent(boolean isRefresh) {
        this.isRefresh = isRefresh;
    }

    public Long getOrderId() {
        return orderId;
    }

    public boolean isRefresh() {
        return isRefresh;
    }

    public void setOrderId(Long orderId) {
        this.orderId = orderId;
    }

    public void setRefresh(boolean refresh) {
        isRefresh = refresh;
    }

    public PayOrderEvent(Long orderId) {
        this.orderId = orderId;
    }
}
