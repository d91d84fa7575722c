/*
 * Groups three kinds of discount data so they can travel between Android components in a Parcel:
 * RightsOrder entries, TraineeCouponV2Detail coupons and one LevelDiscount. The two lists are
 * written as typed lists and the LevelDiscount as a self-describing parcelable. writeToParcel,
 * readFromParcel and the Parcel constructor must keep that same three-step order.
 */
package com.tortelin.trainer.domain.preCard;

import android.os.Parcel;
import android.os.Parcelable;

import com.tortelin.trainer.domain.TraineeCouponV2Detail;

import java.util.List;

public class UsableDiscountData implements Parcelable
{
    
    private List<RightsOrder> rightsOrderIns;
    
    private List<TraineeCouponV2Detail> coupons;
    
    private LevelDiscount levelDiscount;
    
    public List<TraineeCouponV2Detail> getCoupons()
    {
        return coupons;
    }
    
    public LevelDiscount getLevelDiscount()
    {
        return levelDiscount;
    }
    
    public List<RightsOrder> getRightsOrderIns()
    {
        return rightsOrderIns;
    }
    
    /**
     * Refills an existing instance in the same order as the Parcel constructor. Keep both in step
     * with writeToParcel.
     */
    public void readFromParcel(Parcel in) {
        rightsOrderIns = in.createTypedArrayList(RightsOrder.CREATOR);
        coupons = in.createTypedArrayList(TraineeCouponV2Detail.CREATOR);
        // readParcelable needs a class loader that can find LevelDiscount, because writeParcelable
        // stores the class name ahead of the contents. A null levelDiscount is read back as null.
        levelDiscount = in.readParcelable(LevelDiscount.class
            .getClassLoader());
    }
    
    public void setCoupons(List<TraineeCouponV2Detail> coupons)
    {
        this.coupons = coupons;
    }
    
    public void setLevelDiscount(LevelDiscount levelDiscount)
    {
        this.levelDiscount = levelDiscount;
    }
    
    public void setRightsOrderIns(List<RightsOrder> rightsOrderIns)
    {
        this.rightsOrderIns = rightsOrderIns;
    }
    
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(rightsOrderIns);
        dest.writeTypedList(coupons);
        // flags are passed on so the nested LevelDiscount is written under the same conditions as
        // this object.
        dest.writeParcelable(levelDiscount, flags);
    }
    
    @Override
    public int describeContents() {
        return 0;
    }
    
    public static final Creator<UsableDiscountData> CREATOR = new Creator<UsableDiscountData>() {
        @Override
        public UsableDiscountData createFromParcel(Parcel source) {
            return new UsableDiscountData(source);
        }
        
        @Override
        public UsableDiscountData[] newArray(int size) {
            return new UsableDiscountData[size];
        }
    };
    
    public UsableDiscountData()
    {
        super();
    }
    
    protected UsableDiscountData(Parcel in) {
        rightsOrderIns = in.createTypedArrayList(RightsOrder.CREATOR);
        coupons = in.createTypedArrayList(TraineeCouponV2Detail.CREATOR);
        levelDiscount = in.readParcelable(LevelDiscount.class
            .getClassLoader());
    }
}
