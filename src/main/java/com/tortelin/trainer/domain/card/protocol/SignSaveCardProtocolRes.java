/*
 * Plain holder for a card contract id and a PDF url; unlike the other classes here, it is not
 * Parcelable.
 */
package com.tortelin.trainer.domain.card.protocol;

public class SignSaveCardProtocolRes {
    private Long cardContractId;
    private String pdfUrl;

    public Long getCardContractId() {
        return cardContractId;
    }

    public String getPdfUrl() {
        return pdfUrl;
    }

    public void setCardContractId(Long cardContractId) {
        this.cardContractId = cardContractId;
    }

    public void setPdfUrl(String pdfUrl) {
        this.pdfUrl = pdfUrl;
    }
}
