/*
 * Carries the result of creating a package order: the new order's id and a qr string. Both stay
 * null until set, and the class has no logic beyond field access.
 */
package com.tortelin.trainer.domain.discountPackage;

public class CreateOrderReturn {
    Long packageOrderId;
    String qr;

    public Long getPackageOrderId() {
        return packageOrderId;
    }

    public String getQr() {
        return qr;
    }

    public void setPackageOrderId(Long packageOrderId) {
        this.packageOrderId = packageOrderId;
    }

    public void setQr(String qr) {
        this.qr = qr;
    }
}
