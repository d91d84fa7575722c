/*
 * Carries one seller's share of a sale (an id, name, amount, a pos flag and a ratio) and lets it
 * be passed between Android components as a Parcelable. writeToParcel and the Parcel constructor
 * handle the five fields in the same fixed order, and CREATOR relies on that order to rebuild the
 * object.
 */
package com.tortelin.trainer.domain.saleCourse;

import android.os.Parcel;
import android.os.Parcelable;

public class SellerCommission implements Parcelable {
    private Long sellerId;
    private String sellerName;

    private Double amount;
    private Boolean pos;

    /**
     * Primitive double, so it defaults to 0.0 and is written with writeDouble rather than as a
     * nullable value.
     */
    private double ratio;

    public SellerCommission(Long sellerId, String sellerName, Double amount, Boolean pos, double ratio) {
        this.sellerId = sellerId;
        this.sellerName = sellerName;
        this.amount = amount;
        this.pos = pos;
        this.ratio = ratio;
    }

    public SellerCommission() {
    }

    public Double getAmount() {
        // A null amount is returned as 0.0, while the field stays null and is still parceled as
        // null.
        return amount == null ? 0 : amount;
    }

    public Boolean getPos() {
        return pos;
    }

    public double getRatio() {
        return ratio;
    }

    public Long getSellerId() {
        return sellerId;
    }

    public String getSellerName() {
        return sellerName;
    }

    public void setAmount(Double amount) {
        this.amount = amount;
    }

    public void setPos(Boolean pos) {
        this.pos = pos;
    }

    public void setRatio(double ratio) {
        this.ratio = ratio;
    }

    public void setSellerId(Long sellerId) {
        this.sellerId = sellerId;
    }

    public void setSellerName(String sellerName) {
        this.sellerName = sellerName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order must match the reads in the Parcel constructor. writeValue is used for the
        // boxed fields so that a null survives the round trip.
        dest.writeValue(this.sellerId);
        dest.writeString(this.sellerName);
        dest.writeValue(this.amount);
        dest.writeValue(this.pos);
        dest.writeDouble(this.ratio);
    }

    protected SellerCommission(Parcel in) {
        this.sellerId = (Long) in.readValue(Long.class.getClassLoader());
        this.sellerName = in.readString();
        this.amount = (Double) in.readValue(Double.class.getClassLoader());
        this.pos = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.ratio = in.readDouble();
    }

    public static final Creator<SellerCommission> CREATOR = new Creator<SellerCommission>() {
        @Override
        public SellerCommission createFromParcel(Parcel source) {
            return new SellerCommission(source);
        }

        @Override
        public SellerCommission[] newArray(int size) {
            return new SellerCommission[size];
        }
    };
}
