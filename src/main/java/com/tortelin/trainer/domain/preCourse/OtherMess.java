/*
 * Moves six values between Android components as a Parcelable: a minimum price, two integer codes,
 * two Boolean flags and an order id. writeToParcel and the Parcel constructor must handle the six
 * values in the same order, and that order differs from the declaration order. Unlike the other
 * parcelable types here, it has no readFromParcel, so only CREATOR and the Parcel constructor
 * restore it.
 */
package com.tortelin.trainer.domain.preCourse;

import android.os.Parcel;
import android.os.Parcelable;

public class OtherMess implements Parcelable
{
    Double minPrice;
    
    Integer types;
    
    Integer privateCourseTeachType;
    
    /**
     * edit and trainingCourse start as false on a new instance. A setter can still store null, and
     * the Parcel constructor assigns whatever was written, so their getters may return null.
     */
    Boolean edit = false;
    
    Boolean trainingCourse = false;
    
    Long orderId;
    
    public Boolean getEdit()
    {
        return edit;
    }
    
    public Double getMinPrice()
    {
        return minPrice;
    }
    
    public Long getOrderId()
    {
        return orderId;
    }
    
    public Integer getPrivateCourseTeachType()
    {
        return privateCourseTeachType;
    }
    
    public Boolean getTrainingCourse()
    {
        return trainingCourse;
    }
    
    public Integer getTypes()
    {
        return types;
    }
    
    public void setEdit(Boolean edit)
    {
        this.edit = edit;
    }
    
    public void setMinPrice(Double minPrice)
    {
        this.minPrice = minPrice;
    }
    
    public void setOrderId(Long orderId)
    {
        this.orderId = orderId;
    }
    
    public void setPrivateCourseTeachType(Integer privateCourseTeachType)
    {
        this.privateCourseTeachType = privateCourseTeachType;
    }
    
    public void setTrainingCourse(Boolean trainingCourse)
    {
        this.trainingCourse = trainingCourse;
    }
    
    public void setTypes(Integer types)
    {
        this.types = types;
    }
    
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(minPrice);
        dest.writeValue(types);
        dest.writeValue(privateCourseTeachType);
        dest.writeValue(edit);
        // orderId is written before trainingCourse, not in declaration order, and the constructor
        // reads it in that same position.
        dest.writeValue(orderId);
        dest.writeValue(trainingCourse);
    }
    
    @Override
    public int describeContents() {
        return 0;
    }
    
    public static final Creator<OtherMess> CREATOR = new Creator<OtherMess>() {
        @Override
        public OtherMess createFromParcel(Parcel source) {
            return new OtherMess(source);
        }
        
        @Override
        public OtherMess[] newArray(int size) {
            return new OtherMess[size];
        }
    };
    
    public OtherMess()
    {
        super();
    }
    
    /**
     * Called by CREATOR. Each readValue returns the boxed type or null that was written at that
     * position, so a reordered write would feed the wrong cast.
     */
    protected OtherMess(Parcel in) {
        minPrice = (Double) in.readValue(Double.class.getClassLoader());
        types = (Integer) in.readValue(Integer.class.getClassLoader());
        privateCourseTeachType = (Integer) in.readValue(Integer.class.getClassLoader());
        edit = (Boolean) in.readValue(Boolean.class.getClassLoader());
        orderId = (Long) in.readValue(Long.class.getClassLoader());
        trainingCourse = (Boolean) in.readValue(Boolean.class.getClassLoader());
    }
    
}
