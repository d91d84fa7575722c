/*
 * One related deposit, read-only through getters and passed between screens as a Parcelable.
 */
package com.tortelin.trainer.domain.deposit;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 同一笔定金关联的其他定金
 */
public class TDepositLight implements Parcelable {
    private String sellerName; // 销售姓名
    private Double amount; // 金额
    private boolean current; // 是否为当前定金

    public TDepositLight() {
    }

    public String getSellerName() {
        return sellerName;
    }

    public Double getAmount() {
        return amount;
    }

    public boolean getCurrent() {
        return current;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.sellerName);
        // writeValue keeps a null amount as null through the parcel.
        dest.writeValue(this.amount);
        // The flag is written as byte 1 or 0, and the Parcel constructor reads any non-zero byte
        // as true.
        dest.writeByte(this.current ? (byte) 1 : (byte) 0);
    }

    protected TDepositLight(Parcel in) {
        // Seller, amount and flag are read in the order writeToParcel wrote them.
        this.sellerName = in.readString();
        this.amount = (Double) in.readValue(Double.class.getClassLoader());
        this.current = in.readByte() != 0;
    }

    public static final Creator<TDepositLight> CREATOR = new Creator<TDepositLight>() {
        @Override
        public TDepositLight createFromParcel(Parcel source) {
            return new TDepositLight(source);
        }

        @Override
        public TDepositLight[] newArray(int size) {
            return new TDepositLight[size];
        }
    };
}
