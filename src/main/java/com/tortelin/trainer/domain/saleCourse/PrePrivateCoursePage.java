/*
 * Holds one private-course purchase record as mutable fields with getters and setters, plus a
 * selection flag the caller toggles. Several getters replace null or empty values with defaults,
 * so callers can use the results directly: zero for amounts and free count, an empty string for
 * the status description, "--" for notes, and the TimesCard value for card type.
 * getAllDeductionAmount adds the two defaulted deduction amounts into one total.
 */
package com.tortelin.trainer.domain.saleCourse;

import android.text.TextUtils;

import com.tortelin.trainer.enums.CardType;

public class PrePrivateCoursePage {
	private Long id;

    private String courseName;

    private String statusDesc;

    private Double needPayAmout;

    private Long couponInstanceId;

    private Double courseBuyUnitPrice;

    private Integer status;

    private Double depositAmount;

    private Integer cardType;

    private Integer count;

    private Integer freeCount;

    private String notes;

    private Double couponDeductionAmount;

    private Integer activatedMode;

    private Double amount;

    private String depositIds;

    private Long approvalId;

    private Double rightsAmount;

    private Long rightsOrderInstanceId;

    private String depositsStr;

    /**
     * Package-private and false on creation; it is set only through setSelected and does not come
     * from any other field.
     */
    boolean isSelected = false;

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getCourseName() {
        return this.courseName;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public String getStatusDesc() {
        // A null description reads as an empty string, so callers need no null check; a stored
        // empty string is returned unchanged.
        return this.statusDesc == null ? "" : this.statusDesc ;
    }

    public void setStatusDesc(String statusDesc) {
        this.statusDesc = statusDesc;
    }

    public Double getNeedPayAmout() {
        return this.needPayAmout;
    }

    public void setNeedPayAmout(Double needPayAmout) {
        this.needPayAmout = needPayAmout;
    }

    public Long getCouponInstanceId() {
        return this.couponInstanceId;
    }

    public void setCouponInstanceId(Long couponInstanceId) {
        this.couponInstanceId = couponInstanceId;
    }

    public Double getCourseBuyUnitPrice() {
        return this.courseBuyUnitPrice;
    }

    public void setCourseBuyUnitPrice(Double courseBuyUnitPrice) {
        this.courseBuyUnitPrice = courseBuyUnitPrice;
    }

    public Integer getStatus() {
        return this.status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public Double getDepositAmount() {
        // A null deposit reads as 0.0, while the field itself stays null, so this getter cannot
        // tell an unset deposit from a zero one.
        return this.depositAmount == null ? 0D : this.depositAmount;
    }

    public String getDepositsStr() {
        return depositsStr;
    }

    public void setDepositsStr(String depositsStr) {
        this.depositsStr = depositsStr;
    }

    public void setDepositAmount(Double depositAmount) {
        this.depositAmount = depositAmount;
    }

    public Integer getCardType() {
        // A null card type reads as CardType.TimesCard's value; any stored value, known or not, is
        // returned as is.
        return this.cardType == null ? CardType.TimesCard.value() : this.cardType;
    }

    public void setCardType(Integer cardType) {
        this.cardType = cardType;
    }

    public Integer getCount() {
        // Unlike getFreeCount, this returns the raw field, so it can be null.
        return this.count;
    }

    public void setCount(Integer count) {
        this.count = count;
    }

    public Integer getFreeCount() {
        // A null free count reads as 0, so it can be unboxed or added safely.
        return this.freeCount == null ? 0 : this.freeCount;
    }

    public void setFreeCount(Integer freeCount) {
        this.freeCount = freeCount;
    }

    public String getNotes() {
        // TextUtils.isEmpty treats both null and "" as empty, so either one displays as "--"; the
        // stored notes are not changed.
        return TextUtils.isEmpty(this.notes) ? "--"  : this.notes;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public Double getCouponDeductionAmount() {
        return this.couponDeductionAmount == null ? 0D : this.couponDeductionAmount;
    }

    public void setCouponDeductionAmount(Double couponDeductionAmount) {
        this.couponDeductionAmount = couponDeductionAmount;
    }

    public Integer getActivatedMode() {
        return this.activatedMode;
    }

    public void setActivatedMode(Integer activatedMode) {
        this.activatedMode = activatedMode;
    }

    public Double getAmount() {
        // Returned raw with no default, so it may be null.
        return this.amount;
    }

    public void setAmount(Double amount) {
        this.amount = amount;
    }

    public String getDepositIds() {
        return this.depositIds;
    }

    public void setDepositIds(String depositIds) {
        this.depositIds = depositIds;
    }

    public Long getApprovalId() {
        return this.approvalId;
    }

    public void setApprovalId(Long approvalId) {
		this.approvalId = approvalId;
	}

	public Double getRightsAmount() {
		// The int literal 0 and the Double are promoted to double, so a null field gives 0.0, and
		// the result is boxed back to Double.
		return this.rightsAmount == null ? 0 : this.rightsAmount;
	}

    public void setRightsAmount(Double rightsAmount) {
		this.rightsAmount = rightsAmount;
	}

	public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public Long getRightsOrderInstanceId() {
        return rightsOrderInstanceId;
    }

    public void setRightsOrderInstanceId(Long rightsOrderInstanceId) {
        this.rightsOrderInstanceId = rightsOrderInstanceId;
    }

    public double getAllDeductionAmount() {
		// Uses the defaulting getters, so neither operand is null when unboxed. For example, a
		// coupon deduction of 20.0 with rights unset gives 20.0 + 0.0 = 20.0.
		return getCouponDeductionAmount() + getRightsAmount();
	}
}
