/*
 * Holds one membership card pause request as plain fields: an amount, start and end dates kept as
 * strings, a photo string, a remark, a request id and an integer status. Setters store values
 * unchecked, and getters return them unchanged, except the remark getter.
 */
package com.tortelin.trainer.domain;

import com.tortelin.trainer.frame.utils.StringUtils;

public class MembershipCardPauseRequest{

    private Double amount;
    private String endDate;
    private String photo;
    private String remark;
    private Long requestId;
    private String startDate;
    private Integer status;

    public Double getAmount() {
        return amount;
    }

    public String getEndDate() {
        return endDate;
    }

    public String getPhoto() {
        return photo;
    }

    /**
     * Returns "--" whenever StringUtils.isEmpty reports the remark empty, so display code always
     * gets a placeholder. The field itself stays as set, so setRemark followed by getRemark does
     * not round-trip an empty value.
     */
    public String getRemark() {
        return StringUtils.isEmpty(remark) ? "--" :remark;
    }

    public Long getRequestId() {
        return requestId;
    }

    public String getStartDate() {
        return startDate;
    }

    public Integer getStatus() {
        return status;
    }

    public void setAmount(Double amount) {
        this.amount = amount;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setRequestId(Long requestId) {
        this.requestId = requestId;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }
}
