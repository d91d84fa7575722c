/*
 * Holds the result of checking an order's payment: a pay method code, its text form, and whether
 * the order is paid. hasPayed is a primitive, so it reads false until it is set.
 */
package com.tortelin.trainer.domain.discountPackage;

public class QueryOrder {

    Integer payMethod;
    String payMethodStr;
    boolean hasPayed;

    public Integer getPayMethod() {
        return payMethod;
    }

    public String getPayMethodStr() {
        return payMethodStr;
    }

    public boolean isHasPayed() {
        return hasPayed;
    }

    public void setHasPayed(boolean hasPayed) {
        this.hasPayed = hasPayed;
    }

    public void setPayMethod(Integer payMethod) {
        this.payMethod = payMethod;
    }

    public void setPayMethodStr(String payMethodStr) {
        this.payMethodStr = payMethodStr;
    }
}
