/*
 * Carries a rights order as a Parcelable: its order id, payment flag, third-party trade number and
 * payment method. writeToParcel and both readers share one field order. The payment method travels
 * as its enum ordinal, with -1 marking null.
 */
package com.tortelin.trainer.domain.discountPackage;

import android.os.Parcel;
import android.os.Parcelable;

import com.tortelin.trainer.enums.PayMethod;

/**
 * 权益订单
 */
public class RightsOrderDTO implements Parcelable {

    //订单Id
    private Long orderId;
    /**
     * Starts as false, but setPay can still store null, which getPay turns back into false.
     */
    private Boolean isPay=false;
    //第三方订单号
    private String tradeNo;
    private PayMethod payMethodStr;

    public RightsOrderDTO() {
    }

    public Long getOrderId() {
        return orderId;
    }

    public Boolean getPay() {
        return isPay==null?false:isPay;
    }

    public PayMethod getPayMethodStr() {
        return payMethodStr;
    }

    public String getTradeNo() {
        return tradeNo;
    }

    /**
     * Repeats the Parcel constructor to refill an existing instance, so its read order must stay
     * in step with writeToParcel.
     */
    public void readFromParcel(Parcel in) {

        orderId = (Long) in.readValue(Long.class.getClassLoader());
        isPay = (Boolean) in.readValue(Boolean.class.getClassLoader());
        tradeNo = in.readString();
        int tmpPayMethodStr = in.readInt();
        // The ordinal is looked up in PayMethod.values(), so both sides must see the enum
        // constants in the same order. For example, an ordinal of 2 maps to whichever constant is
        // declared third.
        payMethodStr = tmpPayMethodStr == -1 ? null : PayMethod.values()[tmpPayMethodStr];
    }

    public void setOrderId(Long orderId) {
        this.orderId = orderId;
    }

    public void setPay(Boolean pay) {
        isPay = pay;
    }

    public void setPayMethodStr(PayMethod payMethodStr) {
        this.payMethodStr = payMethodStr;
    }

    public void setTradeNo(String tradeNo) {
        this.tradeNo = tradeNo;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

        dest.writeValue(orderId);
        dest.writeValue(isPay);
        dest.writeString(tradeNo);
        // A valid ordinal is never negative, so -1 stands for a missing payment method.
        dest.writeInt(payMethodStr == null ? -1 : payMethodStr.ordinal());
    }

    public static final Creator<RightsOrderDTO> CREATOR = new Creator<RightsOrderDTO>() {

        @Override
        public RightsOrderDTO createFromParcel(Parcel in) {
            return new RightsOrderDTO(in);
        }

        @Override
        public RightsOrderDTO[] newArray(int size) {
            return new RightsOrderDTO[size];
        }
    };

    protected RightsOrderDTO(Parcel in) {

        orderId = (Long) in.readValue(Long.class.getClassLoader());
        isPay = (Boolean) in.readValue(Boolean.class.getClassLoader());
        tradeNo = in.readString();
        int tmpPayMethodStr = in.readInt();
        payMethodStr = tmpPayMethodStr == -1 ? null : PayMethod.values()[tmpPayMethodStr];
    }


}
