/*
 * Models one period of a membership card contract's courses together with the course sessions
 * scheduled in it. It acts as a parent row in an expandable RecyclerView list: the adapter asks
 * getChildList for the sessions, and getDetails creates that list lazily as an empty list. Getters
 * for the status and counts turn nulls into 0, and getRemindPeriod derives how many of the
 * period's courses are still unscheduled. The class is also Parcelable, writing its fields and
 * then its session list in a fixed order that the Parcel constructor and readFromParcel read back.
 */
package com.tortelin.trainer.domain;

import android.os.Parcel;
import android.os.Parcelable;

import com.bignerdranch.expandablerecyclerview.model.Parent;

import java.util.ArrayList;
import java.util.List;

public class MembershipCardCoursePeriod implements Parent<MembershipCardCoursePeriodDetail>, Parcelable
{

    /**
     * Rebuilds periods through the protected Parcel constructor, which also recreates the nested
     * session list using the detail class's own CREATOR.
     */
    static public final Creator<MembershipCardCoursePeriod> CREATOR = new Creator<MembershipCardCoursePeriod>()
    {
        @Override
        public MembershipCardCoursePeriod createFromParcel(Parcel source)
        {
            return new MembershipCardCoursePeriod(source);
        }

        @Override
        public MembershipCardCoursePeriod[] newArray(int size)
        {
            return new MembershipCardCoursePeriod[size];
        }
    };
    private Long id;                        // 期数ID
    private Long contractId;                // 关联合同ID
    /**
     * Dates are kept both as Integer values and as display strings, and the two are set and
     * parcelled independently of each other.
     */
    private Integer startDate;              // 开始日期
    private String startDateStr;
    private Integer endDate;                // 结束日期
    private String endDateStr;
    private Integer status;                 // 状态
    private Integer periodDays;             // 有效天数
    private Integer periodTotal;            // 期数课总数
    /**
     * periodReserved and periodValue start at 0 and 0.0 for a new instance, but a setter or a
     * parcel can still make them null.
     */
    private Integer periodReserved = 0;     // 期数课已排课数
    private Double periodValue=0.0;            // 本期课时
    private Long updateTime;                // 更新时间
    private Long createTime;                // 创建时间
    private Integer index;

    /**
     * The list may be null after setDetails(null) or after unparcelling a null list; getDetails
     * replaces null with an empty list on first read.
     */
    private List<MembershipCardCoursePeriodDetail> details;   // 期数课排课

    public MembershipCardCoursePeriod()
    {
    }

    /**
     * Supplies the children for the expandable list through getDetails, so the adapter gets an
     * empty list rather than null for a period without sessions.
     */
    @Override
    public List<MembershipCardCoursePeriodDetail> getChildList()
    {
        return getDetails();
    }

    /**
     * Returning false makes each period start collapsed.
     */
    @Override
    public boolean isInitiallyExpanded()
    {
        return false;
    }

    public Long getContractId()
    {
        return contractId;
    }

    public Long getCreateTime()
    {
        return createTime;
    }

    /**
     * Creates and stores the empty list the first time, so later calls return the same list and
     * items added to it stay with this period.
     */
    public List<MembershipCardCoursePeriodDetail> getDetails()
    {
        if (details == null) {
            details = new ArrayList<>();
        }
        return details;
    }

    public Integer getEndDate()
    {
        return endDate;
    }

    public String getEndDateStr()
    {
        return endDateStr;
    }

    public Long getId()
    {
        return id;
    }

    public Integer getIndex()
    {
        return index;
    }

    public Integer getPeriodDays()
    {
        return periodDays;
    }

    public Integer getPeriodReserved()
    {
        // Returns 0 for null, which getRemindPeriod relies on.
        return periodReserved == null ? 0 : periodReserved;
    }

    public Integer getPeriodTotal()
    {
        return periodTotal == null ? 0 : periodTotal;
    }


    public Double getPeriodValue()
    {
        return periodValue;
    }

    /**
     * Computes total minus reserved courses through the null-safe getters and clamps the result at
     * 0. For example, total 10 with 4 reserved gives 6, total 3 with 5 reserved gives 0 instead of
     * -2, and a null total counts as 0.
     */
    public Integer getRemindPeriod()
    {
        int result = getPeriodTotal() - getPeriodReserved();
        if (result < 0) {
            result = 0;
        }
        return result;
    }

    public Integer getStartDate()
    {
        return startDate;
    }

    public String getStartDateStr()
    {
        return startDateStr;
    }

    public Integer getStatus()
    {
        return status == null ? 0 : status;
    }

    public Long getUpdateTime()
    {
        return updateTime;
    }

    /**
     * Fills an existing instance in the same order as the Parcel constructor; the two must change
     * together with writeToParcel.
     */
    public void readFromParcel(Parcel source)
    {
        id = (Long) source.readValue(Long.class.getClassLoader());
        contractId = (Long) source.readValue(Long.class.getClassLoader());
        startDate = (Integer) source.readValue(Integer.class.getClassLoader());
        startDateStr = source.readString();
        endDate = (Integer) source.readValue(Integer.class.getClassLoader());
        endDateStr = source.readString();
        status = (Integer) source.readValue(Integer.class.getClassLoader());
        periodDays = (Integer) source.readValue(Integer.class.getClassLoader());
        periodTotal = (Integer) source.readValue(Integer.class.getClassLoader());
        periodReserved = (Integer) source.readValue(Integer.class.getClassLoader());
        periodValue = (Double) source.readValue(Double.class.getClassLoader());
        updateTime = (Long) source.readValue(Long.class.getClassLoader());
        createTime = (Long) source.readValue(Long.class.getClassLoader());
        index = (Integer) source.readValue(Integer.class.getClassLoader());
        // createTypedArrayList returns null when the written list was null, leaving details null
        // until getDetails is called.
        details = source.createTypedArrayList(MembershipCardCoursePeriodDetail.CREATOR);
    }

    public void setContractId(Long contractId)
    {
        this.contractId = contractId;
    }

    public void setCreateTime(Long createTime)
    {
        this.createTime = createTime;
    }

    public void setDetails(List<MembershipCardCoursePeriodDetail> details)
    {
        this.details = details;
    }

    public void setEndDate(Integer endDate)
    {
        this.endDate = endDate;
    }

    public void setEndDateStr(String endDateStr)
    {
        this.endDateStr = endDateStr;
    }

    public void setId(Long id)
    {
        this.id = id;
    }

    public void setIndex(Integer index)
    {
        this.index = index;
    }

    public void setPeriodDays(Integer periodDays)
    {
        this.periodDays = periodDays;
    }

    public void setPeriodReserved(Integer periodReserved)
    {
        this.periodReserved = periodReserved;
    }

    public void setPeriodTotal(Integer periodTotal)
    {
        this.periodTotal = periodTotal;
    }

    public void setPeriodValue(Double periodValue)
    {
        this.periodValue = periodValue;
    }

    public void setStartDate(Integer startDate)
    {
        this.startDate = startDate;
    }

    public void setStartDateStr(String startDateStr)
    {
        this.startDateStr = startDateStr;
    }

    public void setStatus(Integer status)
    {
        this.status = status;
    }

    public void setUpdateTime(Long updateTime)
    {
        this.updateTime = updateTime;
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    /**
     * Writes every field with writeValue or writeString so nulls survive, then writes the session
     * list last; readers must follow this order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        dest.writeValue(this.id);
        dest.writeValue(this.contractId);
        dest.writeValue(this.startDate);
        dest.writeString(this.startDateStr);
        dest.writeValue(this.endDate);
        dest.writeString(this.endDateStr);
        dest.writeValue(this.status);
        dest.writeValue(this.periodDays);
        dest.writeValue(this.periodTotal);
        dest.writeValue(this.periodReserved);
        dest.writeValue(this.periodValue);
        dest.writeValue(this.updateTime);
        dest.writeValue(this.createTime);
        dest.writeValue(this.index);
        // Writes the field itself, not getDetails(), so a null list stays null across a parcel
        // instead of becoming empty.
        dest.writeTypedList(this.details);
    }

    protected MembershipCardCoursePeriod(Parcel in)
    {
        this.id = (Long) in.readValue(Long.class.getClassLoader());
        this.contractId = (Long) in.readValue(Long.class.getClassLoader());
        this.startDate = (Integer) in.readValue(Integer.class.getClassLoader());
        this.startDateStr = in.readString();
        this.endDate = (Integer) in.readValue(Integer.class.getClassLoader());
        this.endDateStr = in.readString();
        this.status = (Integer) in.readValue(Integer.class.getClassLoader());
        this.periodDays = (Integer) in.readValue(Integer.class.getClassLoader());
        this.periodTotal = (Integer) in.readValue(Integer.class.getClassLoader());
        this.periodReserved = (Integer) in.readValue(Integer.class.getClassLoader());
        this.periodValue = (Double) in.readValue(Double.class.getClassLoader());
        this.updateTime = (Long) in.readValue(Long.class.getClassLoader());
        this.createTime = (Long) in.readValue(Long.class.getClassLoader());
        this.index = (Integer) in.readValue(Integer.class.getClassLoader());
        this.details = in.createTypedArrayList(MembershipCardCoursePeriodDetail.CREATOR);
    }
}
