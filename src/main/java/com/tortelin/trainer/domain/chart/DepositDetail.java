/*
 * Plain data holder for one line of deposit activity: the trainee it concerns, the seller name,
 * and the amount and date for receipt, use and refund, plus a status and a use type given both as
 * a code and as text. Every field is a boxed value or string with no defaults applied, so any
 * getter may return null and callers must handle it. It is the element type of the detail lists in
 * DepositLight and DepositUsed.
 */
package com.tortelin.trainer.domain.chart;

public class DepositDetail {
    private Double receiveAmount;
    private String receiveDate;
    private Double refundAmount;
    private String refundDate;
    private String sellerName;
    /**
     * Numeric status code, unlike Deposit, which keeps both a statusId and a status string.
     */
    private Integer status;
    private Long traineeId;
    private String traineeName;
    private String traineePhone;
    private String traineePhoto;
    private Double usedAmount;
    private String usedDate;
    /**
     * Numeric use type stored next to usedTypeStr. Nothing here keeps the code and the text
     * consistent; each is stored exactly as set.
     */
    private Integer usedType;
    private String usedTypeStr;

    public Double getReceiveAmount() {
        return receiveAmount;
    }

    public String getReceiveDate() {
        return receiveDate;
    }

    public Double getRefundAmount() {
        return refundAmount;
    }

    public String getRefundDate() {
        return refundDate;
    }

    public String getSellerName() {
        return sellerName;
    }

    public Integer getStatus() {
        return status;
    }

    public Long getTraineeId() {
        return traineeId;
    }

    public String getTraineeName() {
        return traineeName;
    }

    public String getTraineePhone() {
        return traineePhone;
    }

    public String getTraineePhoto() {
        return traineePhoto;
    }

    public Double getUsedAmount() {
        return usedAmount;
    }

    public String getUsedDate() {
        return usedDate;
    }

    public Integer getUsedType() {
        return usedType;
    }

    public String getUsedTypeStr() {
        return usedTypeStr;
    }

    public void setReceiveAmount(Double receiveAmount) {
        this.receiveAmount = receiveAmount;
    }

    public void setReceiveDate(String receiveDate) {
        this.receiveDate = receiveDate;
    }

    public void setRefundAmount(Double refundAmount) {
        this.refundAmount = refundAmount;
    }

    public void setRefundDate(String refundDate) {
        this.refundDate = refundDate;
    }

    public void setSellerName(String sellerName) {
        this.sellerName = sellerName;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public void setTraineeId(Long traineeId) {
        this.traineeId = traineeId;
    }

    public void setTraineeName(String traineeName) {
        this.traineeName = traineeName;
    }

    public void setTraineePhone(String traineePhone) {
        this.traineePhone = traineePhone;
    }

    public void setTraineePhoto(String traineePhoto) {
        this.traineePhoto = traineePhoto;
    }

    public void setUsedAmount(Double usedAmount) {
        this.usedAmount = usedAmount;
    }

    public void setUsedDate(String usedDate) {
        this.usedDate = usedDate;
    }

    public void setUsedType(Integer usedType) {
        this.usedType = usedType;
    }

    public void setUsedTypeStr(String usedTypeStr) {
        this.usedTypeStr = usedTypeStr;
    }
}
