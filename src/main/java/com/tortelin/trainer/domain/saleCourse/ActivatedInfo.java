/*
 * Holds activation and validity data for a card, keeping raw values next to display strings such
 * as effectiveDaysStr. Three getters supply defaults for missing values: both effective-type
 * getters turn null into 1, and the max end date flag turns null into false. The other getters
 * return null if the value is null.
 */
package com.tortelin.trainer.domain.saleCourse;

public class ActivatedInfo {
	/**
	 * Each raw value is paired with a Str field that is set separately, and nothing here keeps the
	 * two consistent.
	 */
	String  effectiveStartDate;
	String  effectiveStartDateStr;
	String  effectiveEndDate;
	String  effectiveEndDateStr;
	Integer effectiveDays;
	String  effectiveDaysStr;
	/**
	 * 激活方式
	 */
	Integer activatedMode;
	/**
	 * 中心卡激活生效方式，未设置时为 1
	 */
	Integer centerEffectiveType;
	String  centerEffectiveTypeStr;
	/**
	 * 课程卡激活生效方式，未设置时为 1
	 */
	Integer          courseEffectiveType;
	String           courseEffectiveTypeStr;
	/**
	 * Unlike the center and course effective types, effectiveType has no default in its getter, so
	 * it can come back null.
	 */
	Integer          effectiveType;
	/**
	 * 是否开启卡的最大有效期
	 */
	Boolean   maxEndDateActived;

	public Integer getActivatedMode() {
		return activatedMode;
	}

	public Integer getCenterEffectiveType() {
		// Returns the stored value, or 1 if it is null: a null field yields 1 and a stored 2
		// yields 2.
		return centerEffectiveType == null ? 1 : centerEffectiveType;
	}

	public String getCenterEffectiveTypeStr() {
		return centerEffectiveTypeStr;
	}

	public Integer getCourseEffectiveType() {
		// Applies the same null-to-1 rule as getCenterEffectiveType.
		return courseEffectiveType == null ? 1 : courseEffectiveType;
	}

	public String getCourseEffectiveTypeStr() {
		return courseEffectiveTypeStr;
	}

	public Integer getEffectiveDays() {
		return effectiveDays;
	}

	public String getEffectiveDaysStr() {
		return effectiveDaysStr;
	}

	public String getEffectiveEndDate() {
		return effectiveEndDate;
	}

	public String getEffectiveEndDateStr() {
		return effectiveEndDateStr;
	}

	public String getEffectiveStartDate() {
		return effectiveStartDate;
	}

	public String getEffectiveStartDateStr() {
		return effectiveStartDateStr;
	}

	public Integer getEffectiveType() {
		return effectiveType;
	}

	public Boolean getMaxEndDateActived() {
		// A null flag reads as false, so the result can be used in a condition without a null
		// check.
		return maxEndDateActived == null ? false : maxEndDateActived;
	}

	public void setActivatedMode(Integer activatedMode) {
		this.activatedMode = activatedMode;
	}

	public void setCenterEffectiveType(Integer centerEffectiveType) {
		this.centerEffectiveType = centerEffectiveType;
	}

	public void setCenterEffectiveTypeStr(String centerEffectiveTypeStr) {
		this.centerEffectiveTypeStr = centerEffectiveTypeStr;
	}

	public void setCourseEffectiveType(Integer courseEffectiveType) {
		this.courseEffectiveType = courseEffectiveType;
	}

	public void setCourseEffectiveTypeStr(String courseEffectiveTypeStr) {
		this.courseEffectiveTypeStr = courseEffectiveTypeStr;
	}

	public void setEffectiveDays(Integer effectiveDays) {
		this.effectiveDays = effectiveDays;
	}

	public void setEffectiveDaysStr(String effectiveDaysStr) {
		this.effectiveDaysStr = effectiveDaysStr;
	}

	public void setEffectiveEndDate(String effectiveEndDate) {
		this.effectiveEndDate = effectiveEndDate;
	}

	public void setEffectiveEndDateStr(String effectiveEndDateStr) {
		this.effectiveEndDateStr = effectiveEndDateStr;
	}

	public void setEffectiveStartDate(String effectiveStartDate) {
		this.effectiveStartDate = effectiveStartDate;
	}

	public void setEffectiveStartDateStr(String effectiveStartDateStr) {
		this.effectiveStartDateStr = effectiveStartDateStr;
	}

	public void setEffectiveType(Integer effectiveType) {
		this.effectiveType = effectiveType;
	}

	public void setMaxEndDateActived(Boolean maxEndDateActived) {
		this.maxEndDateActived = maxEndDateActived;
	}
}
