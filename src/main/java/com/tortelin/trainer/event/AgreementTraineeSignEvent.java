/*
 * Holds either an order id or a url, depending on which constructor built it.
 */
package com.tortelin.trainer.event;

public class AgreementTraineeSignEvent {

    long orderId;

    String url;

    /**
     * Sets only orderId here; url stays null.
     */
    public AgreementTraineeSignEvent(long orderId) {
        this.orderId = orderId;
    }

    public long getOrderId() {
        return orderId;
    }

    public String getUrl() {
        return url;
    }

    public void setOrderId(long orderId) {
        this.orderId = orderId;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * Sets only url here; orderId stays at its default of 0.
     */
    public AgreementTraineeSignEvent(String url) {
        this.url = url;
    }
}
