/*
 * Carries one operation record for a membership card contract: amounts, time, operator and
 * remarks. They are set and read through plain accessors with no logic beyond the null handling in
 * three text getters.
 */
package com.tortelin.trainer.domain;

import android.text.TextUtils;

/**
 * 会籍卡合同操作记录
 */

public class MembershipCardContractLog
{
    /**
     * All fields are boxed, so any of them, amounts included, can be null when not supplied.
     */
    private Long id;
    private Double amount;
    private Double cardChangeAmount;
    private Long logTime;
    private String opDetails;
    private String opName;
    private String opUserName;
    private Double remainAmount;
    private String remarks;

    public Double getAmount()
{
    return amount;
}

    public Double getCardChangeAmount()
    {
        return cardChangeAmount;
    }

    public Long getId()
    {
        return id;
    }

    public Long getLogTime()
{
    return logTime;
}

    public String getOpDetails()
{
    // Returns an empty string for null or empty details, so callers can display or compare the
    // value without a null check. getOpName and getOpUserName do the same, while getRemarks
    // returns the field as stored.
    return TextUtils.isEmpty(opDetails) ? "" : opDetails;
}

    public String getOpName()
{
    return TextUtils.isEmpty(opName) ? "" : opName;
}

    public String getOpUserName()
{
    return TextUtils.isEmpty(opUserName) ? "" : opUserName;
}

    public Double getRemainAmount()
    {
        return remainAmount;
    }

    public String getRemarks()
{
    return remarks;
}

    public void setAmount(Double amount)
    {
        this.amount = amount;
    }

    public void setCardChangeAmount(Double cardChangeAmount)
    {
        this.cardChangeAmount = cardChangeAmount;
    }

    public void setId(Long id)
    {
        this.id = id;
    }

    public void setLogTime(Long logTime)
    {
        this.logTime = logTime;
    }

    public void setOpDetails(String opDetails)
    {
        this.opDetails = opDetails;
    }

    public void setOpName(String opName)
    {
        this.opName = opName;
    }

    public void setOpUserName(String opUserName)
    {
        this.opUserName = opUserName;
    }

    public void setRemainAmount(Double remainAmount)
{
    this.remainAmount = remainAmount;
}

    public void setRemarks(String remarks)
{
    this.remarks = remarks;
}
}
