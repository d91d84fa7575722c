/*
 * Holds one approval setting as a mutable bean: identity, center and account ids, type, status,
 * staff type, an image string and four numeric limits, each with a plain getter and setter.
 * Nothing here checks the limits against each other or against incoming values, so callers must
 * read them through the getters and apply them. status starts at 1 and canSubstituteApprove at
 * false; every other field starts at null.
 */
package com.tortelin.trainer.domain.approval;

public class TApproval {
    private Long id;
    private String name;
    private Long centerId;
    /**
     * The default 1 applies only to new instances; setStatus can replace it with any value, null
     * included.
     */
    private Integer status = 1;
    private Integer approvalType;
    private Long accountId;
    /**
     * The limits are Integer, so an unset limit reads as null, and unboxing it to int throws
     * NullPointerException.
     */
    private Integer maxFreeAmountLimit;
    private Integer maxFreeDayLimit;
    private Integer maxFreeCountLimit;
    private Integer minAmountLimit;
    private String img;
    private Integer staffType;
    /**
     * Starts false, yet setCanSubstituteApprove(null) makes the getter return null, and a direct
     * if test on that result then throws NullPointerException.
     */
    private Boolean canSubstituteApprove = false;

    public Long getAccountId() {
        return accountId;
    }

    public Integer getApprovalType() {
        return approvalType;
    }

    public Boolean getCanSubstituteApprove() {
        return canSubstituteApprove;
    }

    public Long getCenterId() {
        return centerId;
    }

    public Long getId() {
        return id;
    }

    public String getImg() {
        return img;
    }

    public Integer getMaxFreeAmountLimit() {
        return maxFreeAmountLimit;
    }

    public Integer getMaxFreeCountLimit() {
        return maxFreeCountLimit;
    }

    public Integer getMaxFreeDayLimit() {
        return maxFreeDayLimit;
    }

    public Integer getMinAmountLimit() {
        return minAmountLimit;
    }

    public String getName() {
        return name;
    }

    public Integer getStaffType() {
        return staffType;
    }

    public Integer getStatus() {
        return status;
    }

    public void setAccountId(Long accountId) {
        this.accountId = accountId;
    }

    public void setApprovalType(Integer approvalType) {
        this.approvalType = approvalType;
    }

    public void setCanSubstituteApprove(Boolean canSubstituteApprove) {
        this.canSubstituteApprove = canSubstituteApprove;
    }

    public void setCenterId(Long centerId) {
        this.centerId = centerId;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setMaxFreeAmountLimit(Integer maxFreeAmountLimit) {
        this.maxFreeAmountLimit = maxFreeAmountLimit;
    }

    public void setMaxFreeCountLimit(Integer maxFreeCountLimit) {
        this.maxFreeCountLimit = maxFreeCountLimit;
    }

    public void setMaxFreeDayLimit(Integer maxFreeDayLimit) {
        this.maxFreeDayLimit = maxFreeDayLimit;
    }

    public void setMinAmountLimit(Integer minAmountLimit) {
        this.minAmountLimit = minAmountLimit;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setStaffType(Integer staffType) {
        this.staffType = staffType;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }
}
