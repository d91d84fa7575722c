/*
 * Moves one rights-card order instance (ids, card name, status, start and end dates, and a list of
 * RelevanceRights) between Android components as a Parcelable. writeToParcel, readFromParcel and
 * the Parcel constructor all handle the same eight fields in one fixed order. A reader stays
 * aligned with the bytes only while that order matches, so adding, removing or moving a field in
 * one of the three means changing the other two. The no-arg constructor and setters build
 * instances for sending, and CREATOR rebuilds them on the receiving side.
 */
package com.tortelin.trainer.domain.preCard;

import android.os.Parcel;
import android.os.Parcelable;

import com.tortelin.trainer.domain.discountPackage.RelevanceRights;

import java.util.List;

public class RightsOrderInstance implements Parcelable
{
    
    private Long instanceId;
    
    private String cardName;
    
    private Long rightsCardId;
    
    private List<RelevanceRights> relevanceRights;
    
    private Integer instanceStatus;
    
    private String effectiveEndDate;
    
    private String effectiveStartDate;
    
    private Long rightCardOrderId;
    
    public String getCardName()
    {
        return cardName;
    }
    
    public String getEffectiveEndDate()
    {
        return effectiveEndDate;
    }
    
    public String getEffectiveStartDate()
    {
        return effectiveStartDate;
    }
    
    public Long getInstanceId()
    {
        return instanceId;
    }
    
    public Integer getInstanceStatus()
    {
        return instanceStatus;
    }
    
    /**
     * Returns the stored list reference itself, so changes the caller makes show up in this object
     * and in what writeToParcel later sends.
     */
    public List<RelevanceRights> getRelevanceRights()
    {
        return relevanceRights;
    }
    
    public Long getRightCardOrderId()
    {
        return rightCardOrderId;
    }
    
    public Long getRightsCardId()
    {
        return rightsCardId;
    }
    
    /**
     * Overwrites every field of an existing instance from a parcel whose read position is at the
     * start of a record written by writeToParcel. It repeats the Parcel constructor step for step,
     * so the two must be edited together.
     */
    public void readFromParcel(Parcel in) {
        instanceId = (Long) in.readValue(Long.class.getClassLoader());
        cardName = in.readString();
        rightsCardId = (Long) in.readValue(Long.class.getClassLoader());
        // A list written as null by writeTypedList comes back null, not empty.
        relevanceRights = in.createTypedArrayList(RelevanceRights.CREATOR);
        instanceStatus = (Integer) in.readValue(Integer.class.getClassLoader());
        effectiveEndDate = in.readString();
        effectiveStartDate = in.readString();
        rightCardOrderId = (Long) in.readValue(Long.class.getClassLoader());
    }
    
    public void setCardName(String cardName)
    {
        this.cardName = cardName;
    }
    
    public void setEffectiveEndDate(String effectiveEndDate)
    {
        this.effectiveEndDate = effectiveEndDate;
    }
    
    public void setEffectiveStartDate(String effectiveStartDate)
    {
        this.effectiveStartDate = effectiveStartDate;
    }
    
    public void setInstanceId(Long instanceId)
    {
        this.instanceId = instanceId;
    }
    
    public void setInstanceStatus(Integer instanceStatus)
    {
        this.instanceStatus = instanceStatus;
    }
    
    public void setRelevanceRights(List<RelevanceRights> relevanceRights)
    {
        this.relevanceRights = relevanceRights;
    }
    
    public void setRightCardOrderId(Long rightCardOrderId)
    {
        this.rightCardOrderId = rightCardOrderId;
    }
    
    public void setRightsCardId(Long rightsCardId)
    {
        this.rightsCardId = rightsCardId;
    }
    
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue stores a type tag with each boxed value, so a null id or status is read back
        // as null instead of failing on unboxing.
        dest.writeValue(instanceId);
        dest.writeString(cardName);
        dest.writeValue(rightsCardId);
        dest.writeTypedList(relevanceRights);
        dest.writeValue(instanceStatus);
        dest.writeString(effectiveEndDate);
        dest.writeString(effectiveStartDate);
        dest.writeValue(rightCardOrderId);
    }
    
    @Override
    public int describeContents() {
        // Zero means the written data holds no file descriptors.
        return 0;
    }
    
    /**
     * Android finds this static field by the name CREATOR when unparcelling, so the name must not
     * change. newArray returns an array of nulls for the framework to fill.
     */
    public static final Creator<RightsOrderInstance> CREATOR = new Creator<RightsOrderInstance>() {
        @Override
        public RightsOrderInstance createFromParcel(Parcel source) {
            return new RightsOrderInstance(source);
        }
        
        @Override
        public RightsOrderInstance[] newArray(int size) {
            return new RightsOrderInstance[size];
        }
    };
    
    public RightsOrderInstance()
    {
        super();
    }
    
    /**
     * Called by CREATOR. Reads the fields in exactly the order writeToParcel writes them.
     */
    protected RightsOrderInstance(Parcel in) {
        instanceId = (Long) in.readValue(Long.class.getClassLoader());
        cardName = in.readString();
        rightsCardId = (Long) in.readValue(Long.class.getClassLoader());
        relevanceRights = in.createTypedArrayList(RelevanceRights.CREATOR);
        instanceStatus = (Integer) in.readValue(Integer.class.getClassLoader());
        effectiveEndDate = in.readString();
        effectiveStartDate = in.readString();
        rightCardOrderId = (Long) in.readValue(Long.class.getClassLoader());
    }
}
