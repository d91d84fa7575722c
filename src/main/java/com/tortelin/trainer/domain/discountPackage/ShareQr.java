/*
 * Holds four strings describing a shared QR code as a plain bean with getters and setters. Unlike
 * the other classes here, it is not Parcelable.
 */
package com.tortelin.trainer.domain.discountPackage;

public class ShareQr {
    /**
     * These fields are package-private, so classes in this package can also access them without
     * the accessors.
     */
    String  authorizerAppId;
    String page;
    String qr;
    String userName;

    public String getAuthorizerAppId() {
        return authorizerAppId;
    }

    public String getPage() {
        return page;
    }

    public String getQr() {
        return qr;
    }

    public String getUserName() {
        return userName;
    }

    public void setAuthorizerAppId(String authorizerAppId) {
        this.authorizerAppId = authorizerAppId;
    }

    public void setPage(String page) {
        this.page = page;
    }

    public void setQr(String qr) {
        this.qr = qr;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
