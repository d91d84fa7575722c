/*
 * Describes one item inside a discount package, such as a course or card, with its pricing,
 * activation settings and an attached contract object, and moves it across Android Parcels.
 * writeToParcel, the Parcel constructor reached through CREATOR, and readFromParcel walk the
 * fields in one shared order. In that order the contract is written as a nested Parcelable before
 * periodType and expireDate. Some getters turn null into defaults: buyAmount and objectType read
 * as 0, and the training-course flag reads as false. CenterDiscountPackage parcels lists of these
 * items through this class's CREATOR.
 */
package com.tortelin.trainer.domain.discountPackage;

import android.os.Parcel;
import android.os.Parcelable;

import com.tortelin.trainer.domain.card.protocol.ShowCardProtocolRes;

public class CenterDiscountPackageBiz implements Parcelable {
    private Long id;// long 主键
    private Long centerId;// long 机构id
    private Long packageOrderId;// long 套餐包订单id
    private Long                     objectId;// long 课程/卡/仪器/场地等id
    private String                   objectName;// string 名称
    private           String         objectPic;// string 图片地址
    /**
     * Stored and set as a Long, but getObjectType hands it out as an Integer through intValue,
     * which keeps only the low 32 bits of a larger value.
     */
    private           Long           objectType;// long 类型
    private           Integer        activateMode;// integer 激活方式
    /**
     * Held as a nullable Boolean. getTrainingCourse and setTrainingCourse read and write it under
     * a name without the is prefix.
     */
    private           Boolean        isTrainingCourse;// boolean 是否训练营课程
    private           Long           activateTime;// long 指定激活时间
    private           Integer        effectiveDays;// integer 有效期天数
    private           Integer        activateInDays;// integer
    private           Double         buyAmount;// 购买数
    private           Double         price;// 价格
    private           Double         discountPrice;// 优惠后价格
    private           Long           objectInstanceId;// 实例id
    private           Integer        periodType;//有效期类型
    private           String         expireDate;//有效期
    /**
     * Parceled with writeParcelable and readParcelable, so it travels with its own class name and
     * may be null.
     */
    private           ShowCardProtocolRes res;//合同信息

    public CenterDiscountPackageBiz() {
    }

    public Integer getActivateInDays() {
        return activateInDays;
    }

    public Integer getActivateMode() {
        return activateMode;
    }

    public Long getActivateTime() {
        return activateTime;
    }

    public Double getBuyAmount() {
        // A missing amount reads as 0.
        return buyAmount==null?0:buyAmount;
    }

    public Long getCenterId() {
        return centerId;
    }
    /**
     * Unlike getDiscountPrice in CenterDiscountPackage, this returns null when no discount price
     * is set. Unboxing the result for arithmetic then throws NullPointerException.
     */
    public Double getDiscountPrice() {
        return discountPrice;
    }

    public Integer getEffectiveDays() {
        return effectiveDays;
    }

    public String getExpireDate() {
        return expireDate;
    }

    public Long getId() {
        return id;
    }

    public Long getObjectId() {
        return objectId;
    }

    public Long getObjectInstanceId() {
        return objectInstanceId;
    }

    public String getObjectName() {
        return objectName;
    }

    public String getObjectPic() {
        return objectPic;
    }

    public Integer getObjectType() {
        // A null type reads as 0, so a type code of 0 looks the same as a missing one.
        return objectType==null?0:objectType.intValue();
    }

    public Long getPackageOrderId() {
        return packageOrderId;
    }

    public Integer getPeriodType() {
        return periodType;
    }

    public Double getPrice() {
        // Returns null when unset, the same as getDiscountPrice here.
        return price;
    }

    public ShowCardProtocolRes getRes() {
        return res;
    }

    public Boolean getTrainingCourse() {
        // Null counts as false, so the result is never null even though the return type is
        // Boolean.
        return isTrainingCourse != null&&isTrainingCourse;
    }
    /**
     * Fills an existing object with the same reads as the Parcel constructor. A new field must be
     * added here, in the constructor and in writeToParcel, at the same position in each.
     */
    public void readFromParcel(Parcel in) {
        id = (Long) in.readValue(Long.class.getClassLoader());
        centerId = (Long) in.readValue(Long.class.getClassLoader());
        packageOrderId = (Long) in.readValue(Long.class.getClassLoader());
        objectId = (Long) in.readValue(Long.class.getClassLoader());
        objectName = in.readString();
        objectPic = in.readString();
        objectType = (Long) in.readValue(Long.class.getClassLoader());
        activateMode = (Integer) in.readValue(Integer.class.getClassLoader());
        isTrainingCourse = (Boolean) in.readValue(Boolean.class.getClassLoader());
        activateTime = (Long) in.readValue(Long.class.getClassLoader());
        effectiveDays = (Integer) in.readValue(Integer.class.getClassLoader());
        activateInDays = (Integer) in.readValue(Integer.class.getClassLoader());
        buyAmount = (Double) in.readValue(Double.class.getClassLoader());
        price = (Double) in.readValue(Double.class.getClassLoader());
        discountPrice = (Double) in.readValue(Double.class.getClassLoader());
        objectInstanceId = (Long) in.readValue(Long.class.getClassLoader());
        // In the layout the contract object sits between objectInstanceId and periodType, not at
        // the end as in the field declarations. readParcelable uses the ShowCardProtocolRes class
        // loader to find its class.
        res = in.readParcelable(ShowCardProtocolRes.class.getClassLoader());
        periodType = (Integer) in.readValue(Integer.class.getClassLoader());
        expireDate = in.readString();
    }

    public void setActivateInDays(Integer activateInDays) {
        this.activateInDays = activateInDays;
    }

    public void setActivateMode(Integer activateMode) {
        this.activateMode = activateMode;
    }

    public void setActivateTime(Long activateTime) {
        this.activateTime = activateTime;
    }

    public void setBuyAmount(Double buyAmount) {
        this.buyAmount = buyAmount;
    }

    public void setCenterId(Long centerId) {
        this.centerId = centerId;
    }

    public void setDiscountPrice(Double discountPrice) {
        this.discountPrice = discountPrice;
    }

    public void setEffectiveDays(Integer effectiveDays) {
        this.effectiveDays = effectiveDays;
    }

    public void setExpireDate(String expireDate) {
        this.expireDate = expireDate;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setObjectId(Long objectId) {
        this.objectId = objectId;
    }

    public void setObjectInstanceId(Long objectInstanceId) {
        this.objectInstanceId = objectInstanceId;
    }

    public void setObjectName(String objectName) {
        this.objectName = objectName;
    }

    public void setObjectPic(String objectPic) {
        this.objectPic = objectPic;
    }

    public void setObjectType(Long objectType) {
        this.objectType = objectType;
    }

    public void setPackageOrderId(Long packageOrderId) {
        this.packageOrderId = packageOrderId;
    }

    public void setPeriodType(Integer periodType) {
        this.periodType = periodType;
    }

    public void setPrice(Double price) {
        this.price = price;
    }

    public void setRes(ShowCardProtocolRes res) {
        this.res = res;
    }

    public void setTrainingCourse(Boolean trainingCourse) {
        isTrainingCourse = trainingCourse;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order defines the Parcel layout that the constructor and readFromParcel read.
        // Swapping two writeValue calls of different types would make the casts on the reading
        // side throw ClassCastException.
        dest.writeValue(id);
        dest.writeValue(centerId);
        dest.writeValue(packageOrderId);
        dest.writeValue(objectId);
        dest.writeString(objectName);
        dest.writeString(objectPic);
        dest.writeValue(objectType);
        dest.writeValue(activateMode);
        dest.writeValue(isTrainingCourse);
        dest.writeValue(activateTime);
        dest.writeValue(effectiveDays);
        dest.writeValue(activateInDays);
        dest.writeValue(buyAmount);
        dest.writeValue(price);
        dest.writeValue(discountPrice);
        dest.writeValue(objectInstanceId);
        // The flags are passed on so the nested object sees the same write flags as this one.
        dest.writeParcelable(res, flags);
        dest.writeValue(periodType);
        // expireDate is written last, so it must also be the last value read.
        dest.writeString(expireDate);
    }

    /**
     * Used by CREATOR, including when CenterDiscountPackage rebuilds its bizs list with
     * createTypedArrayList.
     */
    protected CenterDiscountPackageBiz(Parcel in) {
        id = (Long) in.readValue(Long.class.getClassLoader());
        centerId = (Long) in.readValue(Long.class.getClassLoader());
        packageOrderId = (Long) in.readValue(Long.class.getClassLoader());
        objectId = (Long) in.readValue(Long.class.getClassLoader());
        objectName = in.readString();
        objectPic = in.readString();
        objectType = (Long) in.readValue(Long.class.getClassLoader());
        activateMode = (Integer) in.readValue(Integer.class.getClassLoader());
        isTrainingCourse = (Boolean) in.readValue(Boolean.class.getClassLoader());
        activateTime = (Long) in.readValue(Long.class.getClassLoader());
        effectiveDays = (Integer) in.readValue(Integer.class.getClassLoader());
        activateInDays = (Integer) in.readValue(Integer.class.getClassLoader());
        buyAmount = (Double) in.readValue(Double.class.getClassLoader());
        price = (Double) in.readValue(Double.class.getClassLoader());
        discountPrice = (Double) in.readValue(Double.class.getClassLoader());
        objectInstanceId = (Long) in.readValue(Long.class.getClassLoader());
        res = in.readParcelable(ShowCardProtocolRes.class.getClassLoader());
        periodType = (Integer) in.readValue(Integer.class.getClassLoader());
        expireDate = in.readString();
    }

    /**
     * Android and CenterDiscountPackage use this to rebuild items from a Parcel and to size arrays
     * of them.
     */
    public static final Creator<CenterDiscountPackageBiz> CREATOR = new Creator<CenterDiscountPackageBiz>() {
        @Override
        public CenterDiscountPackageBiz createFromParcel(Parcel source) {
            return new CenterDiscountPackageBiz(source);
        }

        @Override
        public CenterDiscountPackageBiz[] newArray(int size) {
            return new CenterDiscountPackageBiz[size];
        }
    };
}
