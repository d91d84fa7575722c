/*
 * Describes one planned course session inside a period: its date, start and end times, trainer,
 * center and status. It is a plain holder with getters and setters and no logic. The parent period
 * keeps a list of these and parcels it with the CREATOR below, so this class writes and reads its
 * own fields in one fixed order.
 */
package com.tortelin.trainer.domain;

import android.os.Parcel;
import android.os.Parcelable;

public class MembershipCardCoursePeriodDetail implements Parcelable
{
    /**
     * Used by the parent period's createTypedArrayList to rebuild each session in its list.
     */
    static public final Creator<MembershipCardCoursePeriodDetail> CREATOR = new Creator<MembershipCardCoursePeriodDetail>()
    {
        @Override
        public MembershipCardCoursePeriodDetail createFromParcel(Parcel source)
        {
            return new MembershipCardCoursePeriodDetail(source);
        }

        @Override
        public MembershipCardCoursePeriodDetail[] newArray(int size)
        {
            return new MembershipCardCoursePeriodDetail[size];
        }
    };
    /**
     * plannedDate and plannedDateStr are separate values for the same date and are parcelled
     * independently.
     */
    private Integer plannedDate;            // 计划日期
    private String plannedDateStr;
    private String startTime;
    private String endTime;
    /**
     * Trainer and center are each stored as an id plus a name; the ids are boxed, so an unset id
     * stays null through parcelling.
     */
    private Long trainerId;
    private String trainerName;
    private Long centerId;
    private String centerName;
    private Integer status;                 // 状态

    public MembershipCardCoursePeriodDetail()
    {
    }

    public Long getCenterId()
    {
        return centerId;
    }

    public String getCenterName()
    {
        return centerName;
    }

    public String getEndTime()
    {
        return endTime;
    }

    public Integer getPlannedDate()
    {
        return plannedDate;
    }

    public String getPlannedDateStr()
    {
        return plannedDateStr;
    }

    public String getStartTime()
    {
        return startTime;
    }

    public Integer getStatus()
    {
        return status;
    }

    public Long getTrainerId()
    {
        return trainerId;
    }

    public String getTrainerName()
    {
        return trainerName;
    }

    /**
     * Overwrites this instance's fields from a Parcel in the same order the Parcel constructor
     * uses, so both must follow writeToParcel.
     */
    public void readFromParcel(Parcel source)
    {
        plannedDate = (Integer) source.readValue(Integer.class.getClassLoader());
        plannedDateStr = source.readString();
        startTime = source.readString();
        endTime = source.readString();
        trainerId = (Long) source.readValue(Long.class.getClassLoader());
        trainerName = source.readString();
        centerId = (Long) source.readValue(Long.class.getClassLoader());
        centerName = source.readString();
        status = (Integer) source.readValue(Integer.class.getClassLoader());
    }

    public void setCenterId(Long centerId)
    {
        this.centerId = centerId;
    }

    public void setCenterName(String centerName)
    {
        this.centerName = centerName;
    }

    public void setEndTime(String endTime)
    {
        this.endTime = endTime;
    }

    public void setPlannedDate(Integer plannedDate)
    {
        this.plannedDate = plannedDate;
    }

    public void setPlannedDateStr(String plannedDateStr)
    {
        this.plannedDateStr = plannedDateStr;
    }

    public void setStartTime(String startTime)
    {
        this.startTime = startTime;
    }

    public void setStatus(Integer status)
    {
        this.status = status;
    }

    public void setTrainerId(Long trainerId)
    {
        this.trainerId = trainerId;
    }

    public void setTrainerName(String trainerName)
    {
        this.trainerName = trainerName;
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    /**
     * The field order here is the wire format for each list element. A change must be matched in
     * the constructor and in readFromParcel, or reading the parent's list goes out of step.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        dest.writeValue(this.plannedDate);
        dest.writeString(this.plannedDateStr);
        dest.writeString(this.startTime);
        dest.writeString(this.endTime);
        dest.writeValue(this.trainerId);
        dest.writeString(this.trainerName);
        dest.writeValue(this.centerId);
        dest.writeString(this.centerName);
        dest.writeValue(this.status);
    }

    /**
     * Reads one session in writeToParcel's order; readValue with the Integer or Long class loader
     * brings back boxed values, nulls included.
     */
    protected MembershipCardCoursePeriodDetail(Parcel in)
    {
        this.plannedDate = (Integer) in.readValue(Integer.class.getClassLoader());
        this.plannedDateStr = in.readString();
        this.startTime = in.readString();
        this.endTime = in.readString();
        this.trainerId = (Long) in.readValue(Long.class.getClassLoader());
        this.trainerName = in.readString();
        this.centerId = (Long) in.readValue(Long.class.getClassLoader());
        this.centerName = in.readString();
        this.status = (Integer) in.readValue(Integer.class.getClassLoader());
    }
}
