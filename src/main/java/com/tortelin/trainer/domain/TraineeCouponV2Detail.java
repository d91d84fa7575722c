/*
 * Holds one coupon a trainee owns and works out how much it takes off a given amount, with
 * Parcelable support so it can move between Android components. calDeductionAmount uses either a
 * fixed voucher amount or a discount rate, caps the result, stores it in deductionAmount and
 * returns it. canUse checks an amount against the coupon's minimum-spend threshold. The parcel
 * methods write and read the fields in one shared order. deductionAmount is not in that order, so
 * it is null on an unparcelled copy until calDeductionAmount runs again.
 */
package com.tortelin.trainer.domain;

import android.os.Parcel;
import android.os.Parcelable;

import com.tortelin.trainer.enums.CouponV2Type;
import com.tortelin.trainer.utils.Utils;

public class TraineeCouponV2Detail implements Parcelable {
    private Long id;
    private Long couponId;

    private Integer type;

    /**
     * Stored raw as received; getDiscount scales it by 10 before calDeductionAmount uses it, while
     * the parcel methods copy the unscaled field.
     */
    private Double discount;
    /**
     * Minimum amount needed before the coupon applies; null and 0 both mean no minimum, see
     * getAmountLimit and canUse.
     */
    private Double amountLimit;
    /**
     * Face value for vouchers, and for other coupon types an optional upper cap on the computed
     * saving.
     */
    private Double maxDeductionAmount;
    private Long useStartTs;
    private Long useEndTs;
    private String bizType;
    private Integer useBizType;
    private String receiveIdentities;
    private String content;
    private Integer status;
    private String statusStr;
    /**
     * 优惠券名称
     */
    private String name;
    private Double deductionAmount;
    private Boolean readState;

    public TraineeCouponV2Detail() {
    }

    /**
     * The parameter is the amount being paid and shadows the field of the same name. Vouchers take
     * maxDeductionAmount as is. Other types work from the scaled discount: a stored 0.8 reads as
     * 8, so on 150 the saving is (10 - 8) * 150 / 10 = 30, or 20 if the cap is 20. The result is
     * stored before it is returned.
     */
    public double calDeductionAmount(double amountLimit) {
        if (this.getType() == CouponV2Type.Voucher.getValue()) {
            this.setDeductionAmount(this.getMaxDeductionAmount());
        } else {//折扣券
            // getDiscount already multiplies by 10, so (10 - discount) is the share taken off,
            // counted out of ten.
            double value = (10.0 - this.getDiscount()) * amountLimit / 10.0;
            // The cap is used only when maxDeductionAmount is set and the computed value exceeds
            // it; the chosen value is passed to Utils.getDecimal with 2 as its first argument.
            this.setDeductionAmount(Utils.getDecimal(2, this.getMaxDeductionAmount() != null && value > this.getMaxDeductionAmount() ? this.getMaxDeductionAmount() : value));
        }
        // Applies to both coupon types, so a voucher worth more than the amount is cut to the
        // amount: a 50 voucher on 30 deducts 30.
        if (this.getDeductionAmount() > amountLimit) {
            //避免出现抵扣价格为负数的情况;
            this.setDeductionAmount(amountLimit);
        }
        return this.getDeductionAmount();
    }

    /**
     * Checks only the threshold, not dates or status. With a threshold of 100, an amount of 99.5
     * fails and 100 passes; a null or 0 threshold lets every amount through.
     */
    public boolean canUse(double amountLimit) {
        if (getAmountLimit() != null && getAmountLimit() != 0) {
            return amountLimit >= this.amountLimit;//可以抵扣
        } else {
            return true;
        }
    }

    public Double getDeductionAmount() {
        return deductionAmount;
    }

    public Boolean getReadState() {
        return this.readState;
    }

    public void setReadState(Boolean readState) {
        this.readState = readState;
    }

    public void setDeductionAmount(Double deductionAmount) {
        this.deductionAmount = deductionAmount;
    }

    public Long getUseEndTs() {
        return useEndTs;
    }

    public void setUseEndTs(Long useEndTs) {
        this.useEndTs = useEndTs;
    }

    public Long getUseStartTs() {
        return useStartTs;
    }

    public void setUseStartTs(Long useStartTs) {
        this.useStartTs = useStartTs;
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getCouponId() {
        return this.couponId;
    }

    public void setCouponId(Long couponId) {
        this.couponId = couponId;
    }

    public Integer getType() {
        return this.type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    /**
     * Returns the stored value times ten, or null when unset; only code inside this class can read
     * the raw value.
     */
    public Double getDiscount() {
        if (this.discount != null) {
            return this.discount * 10;
        }
        return this.discount;
    }

    public void setDiscount(Double discount) {
        this.discount = discount;
    }

    public Double getMaxDeductionAmount() {
        return maxDeductionAmount;
    }

    public void setMaxDeductionAmount(Double maxDeductionAmount) {
        this.maxDeductionAmount = maxDeductionAmount;
    }

    public String getBizType() {
        return this.bizType;
    }

    public void setBizType(String bizType) {
        this.bizType = bizType;
    }

    public Integer getUseBizType() {
        return useBizType;
    }

    public void setUseBizType(Integer useBizType) {
        this.useBizType = useBizType;
    }

    public String getReceiveIdentities() {
        return this.receiveIdentities;
    }

    public void setReceiveIdentities(String receiveIdentities) {
        this.receiveIdentities = receiveIdentities;
    }

    public String getContent() {
        return content == null ? "" : content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public Integer getStatus() {
        return this.status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public String getStatusStr() {
        return this.statusStr;
    }

    public void setStatusStr(String statusStr) {
        this.statusStr = statusStr;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Double getAmountLimit() {
        // Null reads as 0, which canUse treats the same as having no threshold.
        return amountLimit == null ? 0 : amountLimit;
    }

    public void setAmountLimit(Double amountLimit) {
        this.amountLimit = amountLimit;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.id);
        dest.writeValue(this.couponId);
        dest.writeString(this.name);
        dest.writeValue(this.type);
        dest.writeValue(this.discount);
        dest.writeValue(this.amountLimit);
        dest.writeValue(this.maxDeductionAmount);
        dest.writeValue(this.useStartTs);
        dest.writeValue(this.useEndTs);
        dest.writeString(this.bizType);
        dest.writeValue(this.useBizType);
        dest.writeString(this.receiveIdentities);
        dest.writeString(this.content);
        dest.writeValue(this.status);
        dest.writeString(this.statusStr);
        dest.writeValue(this.readState);
    }

    /**
     * Refills an existing instance in the order writeToParcel used, overwriting every parcelled
     * field.
     */
    public void readFromParcel(Parcel source) {
        this.id = (Long) source.readValue(Long.class.getClassLoader());
        this.couponId = (Long) source.readValue(Long.class.getClassLoader());
        this.name = source.readString();
        this.type = (Integer) source.readValue(Integer.class.getClassLoader());
        this.discount = (Double) source.readValue(Double.class.getClassLoader());
        this.amountLimit = (Double) source.readValue(Double.class.getClassLoader());
        this.maxDeductionAmount = (Double) source.readValue(Double.class.getClassLoader());
        this.useStartTs = (Long) source.readValue(Long.class.getClassLoader());
        this.useEndTs = (Long) source.readValue(Long.class.getClassLoader());
        this.bizType = source.readString();
        this.useBizType = (Integer) source.readValue(Integer.class.getClassLoader());
        this.receiveIdentities = source.readString();
        this.content = source.readString();
        this.status = (Integer) source.readValue(Integer.class.getClassLoader());
        this.statusStr = source.readString();
        this.readState = (Boolean) source.readValue(Boolean.class.getClassLoader());
    }

    /**
     * Used by CREATOR; it repeats readFromParcel's read sequence, so any edit to one must also be
     * made in the other.
     */
    protected TraineeCouponV2Detail(Parcel in) {
        this.id = (Long) in.readValue(Long.class.getClassLoader());
        this.couponId = (Long) in.readValue(Long.class.getClassLoader());
        this.name = in.readString();
        this.type = (Integer) in.readValue(Integer.class.getClassLoader());
        this.discount = (Double) in.readValue(Double.class.getClassLoader());
        this.amountLimit = (Double) in.readValue(Double.class.getClassLoader());
        this.maxDeductionAmount = (Double) in.readValue(Double.class.getClassLoader());
        this.useStartTs = (Long) in.readValue(Long.class.getClassLoader());
        this.useEndTs = (Long) in.readValue(Long.class.getClassLoader());
        this.bizType = in.readString();
        this.useBizType = (Integer) in.readValue(Integer.class.getClassLoader());
        this.receiveIdentities = in.readString();
        this.content = in.readString();
        this.status = (Integer) in.readValue(Integer.class.getClassLoader());
        this.statusStr = in.readString();
        this.readState = (Boolean) in.readValue(Boolean.class.getClassLoader());
    }

    /**
     * Android calls this to rebuild instances from a parcel and to allocate typed arrays of them.
     */
    public static final Parcelable.Creator<TraineeCouponV2Detail> CREATOR = new Parcelable.Creator<TraineeCouponV2Detail>() {
        @Override
        public TraineeCouponV2Detail createFromParcel(Parcel source) {
            return new TraineeCouponV2Detail(source);
        }

        @Override
        public TraineeCouponV2Detail[] newArray(int size) {
            return new TraineeCouponV2Detail[size];
        }
    };
}
