/*
 * Holds the qr url string returned for a QR payment; it is null until set.
 */
package com.tortelin.trainer.domain.discountPackage;

public class QrPayRespDTO {
    private String qrUrl;

    public String getQrUrl() {
        return qrUrl;
    }

    public void setQrUrl(String qrUrl) {
        this.qrUrl = qrUrl;
    }
}
