/*
 * Holds a member level with its discount rate and maximum discount amount, and passes it between
 * components as a Parcelable. Besides the usual constructor and CREATOR pair, a public
 * readFromParcel refills an existing instance using the same five-field order that writeToParcel
 * writes.
 */
package com.tortelin.trainer.domain.preCard;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 等级 and 折扣
 *
 */
public class LevelDiscount implements Parcelable
{
    public LevelDiscount()
    {

    }

    private String levelName;
    private String levelIcon;
    private Long levelBenefitId;
    /**
     * No range is enforced on the rate here, and nothing in this class applies it to an amount.
     */
    private Double discountRate;     // 享受折扣
    private Double maxDiscountAmount; // 最大抵扣金额

    public Double getDiscountRate()
    {
        return discountRate;
    }

    public Long getLevelBenefitId()
    {
        return levelBenefitId;
    }

    public String getLevelIcon()
    {
        return levelIcon;
    }

    public String getLevelName()
    {
        return levelName;
    }

    public Double getMaxDiscountAmount()
    {
        return maxDiscountAmount;
    }

    /**
     * Refills this object in place with the same read sequence as the Parcel constructor. Both
     * readers have to stay identical to writeToParcel, or the one left behind will mis-read
     * fields.
     */
    public void readFromParcel(Parcel in)
    {
        this.levelName = in.readString();
        this.levelIcon = in.readString();
        this.levelBenefitId = (Long)in.readValue(Long.class.getClassLoader());
        this.discountRate= (Double)in.readValue(Double.class.getClassLoader());
        this.maxDiscountAmount= (Double)in.readValue(Double.class.getClassLoader());
    }

    public void setDiscountRate(Double discountRate)
    {
        this.discountRate = discountRate;
    }

    public void setLevelBenefitId(Long levelBenefitId)
    {
        this.levelBenefitId = levelBenefitId;
    }

    public void setLevelIcon(String levelIcon)
    {
        this.levelIcon = levelIcon;
    }

    public void setLevelName(String levelName)
    {
        this.levelName = levelName;
    }

    public void setMaxDiscountAmount(Double maxDiscountAmount)
    {
        this.maxDiscountAmount = maxDiscountAmount;
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        // Writes the strings first, then the boxed id and the two Doubles through writeValue,
        // which keeps nulls.
        dest.writeString(this.levelName);
        dest.writeString(this.levelIcon);
        dest.writeValue(this.levelBenefitId);
        dest.writeValue(this.discountRate);
        dest.writeValue(this.maxDiscountAmount);
    }

    /**
     * Used by CREATOR. It reads the same sequence as readFromParcel but builds a new object.
     */
    protected LevelDiscount(Parcel in)
    {
        this.levelName = in.readString();
        this.levelIcon = in.readString();
        this.levelBenefitId = (Long)in.readValue(Long.class.getClassLoader());
        this.discountRate = (Double)in.readValue(Double.class.getClassLoader());
        this.maxDiscountAmount = (Double)in.readValue(Double.class.getClassLoader());
    }

    /**
     * Lets Parcel and Bundle rebuild LevelDiscount objects and arrays of them.
     */
    public static final Creator<LevelDiscount> CREATOR = new Creator<LevelDiscount>()
    {
        @Override
        public LevelDiscount createFromParcel(Parcel source)
        {
            return new LevelDiscount(source);
        }

        @Override
        public LevelDiscount[] newArray(int size)
        {
            return new LevelDiscount[size];
        }
    };
}
