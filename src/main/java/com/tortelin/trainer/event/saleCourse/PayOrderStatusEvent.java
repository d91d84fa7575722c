/*
 * Carries an order's new payment status code to listeners that track payment progress.
 */
package com.tortelin.trainer.event.saleCourse;

/**
 * 订单支付状态变化
 */
public class PayOrderStatusEvent {
    private int status; // 订单状态，见 OrderStatus

    public PayOrderStatusEvent(int status) {
        this.status = status;
    }

    public int getStatus() {
        return status;
    }
}
