/*
 * Holds the data for an approval: approver, account, goods and member ids; member and goods names;
 * a type; total and give amounts as strings; free content text; and optional coupon and rights
 * deductions. It is restored from an Android Parcel either as a new object through the Parcel
 * constructor or by refilling an existing one with readFromParcel. Both must read the fifteen
 * fields in exactly the order writeToParcel writes them.
 */
package com.tortelin.trainer.domain.saleCourse;

import android.os.Parcel;
import android.os.Parcelable;

public class Approval implements Parcelable {
	private Long    approverId;
	private Long    accountId;
	private Long    goodsId;
	private Long    memberId;
	private String  memberName;
	private String  goodsName;
	private Integer type;
	/**
	 * total and give are stored as strings rather than numbers, so any arithmetic on them needs
	 * parsing by the caller.
	 */
	private String  total;
	private String  give;
	private Integer giveType;
	private String  content;
	/**
	 * The coupon pair and the rights pair are independent, and either id may be set while its
	 * amount is null, which the amount getters read as 0.
	 */
	private Long couponInstanceId;
	private Double couponDeductionAmount;
	private Long rightsOrderInstanceId;
	private Double rightsAmount;

	public Long getAccountId() {
		return accountId;
	}

	/**
	 * Adds the two deduction amounts after their getters have turned nulls into 0, so the sum is
	 * always defined. A coupon of 5.0 with no rights amount gives 5.0, and no deductions at all
	 * give 0.0. Because this is double arithmetic, decimal amounts can carry small rounding
	 * errors; for example, 0.1 plus 0.2 gives 0.30000000000000004.
	 */
	public double getAllDeductionAmount() {
		return this.getCouponDeductionAmount() + this.getRightsAmount();
	}

	public Long getApproverId() {
		return approverId;
	}

	public String getContent() {
		return content;
	}

	public Double getCouponDeductionAmount() {
		// The conditional promotes the literal 0 to 0.0, so a missing coupon deduction reads as
		// 0.0 rather than null.
		return couponDeductionAmount == null ? 0 : couponDeductionAmount;
	}

	public Long getCouponInstanceId() {
		return couponInstanceId;
	}

	public String getGive() {
		return give;
	}

	public Integer getGiveType() {
		return giveType;
	}

	public Long getGoodsId() {
		return goodsId;
	}

	public String getGoodsName() {
		return goodsName;
	}

	public Long getMemberId() {
		return memberId;
	}

	public String getMemberName() {
		return memberName;
	}

	public Double getRightsAmount() {
		return rightsAmount == null ? 0 : rightsAmount;
	}

	public Long getRightsOrderInstanceId() {
		return rightsOrderInstanceId;
	}

	public String getTotal() {
		return total;
	}

	public Integer getType() {
		return type;
	}

	/**
	 * Refills this existing object in place, in the same order as the Parcel constructor. Every
	 * field is overwritten, including those the parcel holds as null.
	 */
	public void readFromParcel(Parcel source) {
		this.approverId = (Long) source.readValue(Long.class.getClassLoader());
		this.accountId = (Long) source.readValue(Long.class.getClassLoader());
		this.goodsId = (Long) source.readValue(Long.class.getClassLoader());
		this.memberId = (Long) source.readValue(Long.class.getClassLoader());
		this.memberName = source.readString();
		this.goodsName = source.readString();
		this.type = (Integer) source.readValue(Integer.class.getClassLoader());
		this.total = source.readString();
		this.give = source.readString();
		this.giveType = (Integer) source.readValue(Integer.class.getClassLoader());
		this.content = source.readString();
		this.couponInstanceId = (Long) source.readValue(Long.class.getClassLoader());
		this.couponDeductionAmount = (Double) source.readValue(Double.class.getClassLoader());
		this.rightsOrderInstanceId = (Long) source.readValue(Long.class.getClassLoader());
		this.rightsAmount = (Double) source.readValue(Double.class.getClassLoader());
	}

	public void setAccountId(Long accountId) {
		this.accountId = accountId;
	}

	public void setApproverId(Long approverId) {
		this.approverId = approverId;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public void setCouponDeductionAmount(Double couponDeductionAmount) {
		this.couponDeductionAmount = couponDeductionAmount;
	}

	public void setCouponInstanceId(Long couponInstanceId) {
		this.couponInstanceId = couponInstanceId;
	}

	public void setGive(String give) {
		this.give = give;
	}

	public void setGiveType(Integer giveType) {
		this.giveType = giveType;
	}

	public void setGoodsId(Long goodsId) {
		this.goodsId = goodsId;
	}

	public void setGoodsName(String goodsName) {
		this.goodsName = goodsName;
	}

	public void setMemberId(Long memberId) {
		this.memberId = memberId;
	}

	public void setMemberName(String memberName) {
		this.memberName = memberName;
	}

	public void setRightsAmount(Double rightsAmount) {
		this.rightsAmount = rightsAmount;
	}

	public void setRightsOrderInstanceId(Long rightsOrderInstanceId) {
		this.rightsOrderInstanceId = rightsOrderInstanceId;
	}

	public void setTotal(String total) {
		this.total = total;
	}

	public void setType(Integer type) {
		this.type = type;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Nullable boxed fields use writeValue, which stores a type tag so null comes back as
		// null, and strings use writeString, which also keeps null.
		dest.writeValue(this.approverId);
		dest.writeValue(this.accountId);
		dest.writeValue(this.goodsId);
		dest.writeValue(this.memberId);
		dest.writeString(this.memberName);
		dest.writeString(this.goodsName);
		dest.writeValue(this.type);
		dest.writeString(this.total);
		dest.writeString(this.give);
		dest.writeValue(this.giveType);
		dest.writeString(this.content);
		dest.writeValue(this.couponInstanceId);
		// The deduction amounts are written as stored, possibly null, and not through the getters
		// that turn null into 0.
		dest.writeValue(this.couponDeductionAmount);
		dest.writeValue(this.rightsOrderInstanceId);
		dest.writeValue(this.rightsAmount);
	}

	public Approval() {
	}

	protected Approval(Parcel in) {
		this.approverId = (Long) in.readValue(Long.class.getClassLoader());
		this.accountId = (Long) in.readValue(Long.class.getClassLoader());
		this.goodsId = (Long) in.readValue(Long.class.getClassLoader());
		this.memberId = (Long) in.readValue(Long.class.getClassLoader());
		this.memberName = in.readString();
		this.goodsName = in.readString();
		this.type = (Integer) in.readValue(Integer.class.getClassLoader());
		this.total = in.readString();
		this.give = in.readString();
		this.giveType = (Integer) in.readValue(Integer.class.getClassLoader());
		this.content = in.readString();
		this.couponInstanceId = (Long) in.readValue(Long.class.getClassLoader());
		this.couponDeductionAmount = (Double) in.readValue(Double.class.getClassLoader());
		this.rightsOrderInstanceId = (Long) in.readValue(Long.class.getClassLoader());
		this.rightsAmount = (Double) in.readValue(Double.class.getClassLoader());
	}

	public static final Creator<Approval> CREATOR = new Creator<Approval>() {
		@Override
		public Approval createFromParcel(Parcel source) {
			return new Approval(source);
		}

		@Override
		public Approval[] newArray(int size) {
			return new Approval[size];
		}
	};
}
