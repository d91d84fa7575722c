/*
 * Plain holder for a payment QR code: amount, deposit and order ids, a paid flag and the code
 * link. It has accessors only and no Parcelable support, unlike its neighbours.
 */
package com.tortelin.trainer.domain.saleCourse;

public class PayQrCode {
    private Double amount;
    private Long depositId;
    private Long orderId;
    /**
     * Primitive, so it reads false until set. The other fields are boxed and stay null when
     * absent.
     */
    private boolean paid;
    private String qrCodeLink;

    public Double getAmount() {
        return amount;
    }

    public Long getDepositId() {
        return depositId;
    }

    public Long getOrderId() {
        return orderId;
    }

    public String getQrCodeLink() {
        return qrCodeLink;
    }

    public boolean isPaid() {
        return paid;
    }

    public void setAmount(Double amount) {
        this.amount = amount;
    }

    public void setDepositId(Long depositId) {
        this.depositId = depositId;
    }

    public void setOrderId(Long orderId) {
        this.orderId = orderId;
    }

    public void setPaid(boolean paid) {
        this.paid = paid;
    }

    public void setQrCodeLink(String qrCodeLink) {
        this.qrCodeLink = qrCodeLink;
    }
}
