/*
 * Carries a center consultant's profile, center link, invitation status and group role as a
 * mutable bean that can pass through a Parcel. Setters fill it, and writeToParcel flattens its
 * eleven fields in one fixed order. The protected constructor, reached through CREATOR, reads them
 * back in that same order.
 */
package com.tortelin.trainer.domain.preCard;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 中心咨询师
 *
 */
public class CenterConsultant implements Parcelable
{
    /**
     * Leaves every field null until the setters assign them.
     */
    public CenterConsultant()
    {

    }

    private Long id;
    private String name;
    private String phone;
    private String photo;

    /**
     * Times are kept as plain strings, so this class does no parsing or time zone handling.
     */
    public String getAddTime()
    {
        return addTime;
    }

    /**
     * Named without the is prefix of the boxed isCaptain field, and it may return null.
     */
    public Boolean getCaptain()
    {
        return isCaptain;
    }

    public Long getCenterId()
    {
        return centerId;
    }

    public String getGroup()
    {
        return group;
    }

    public Long getId()
    {
        return id;
    }

    /**
     * inviteStatus and inviteStatusStr are set independently, and nothing here keeps the text in
     * step with the number.
     */
    public Integer getInviteStatus()
    {
        return inviteStatus;
    }

    public String getInviteStatusStr()
    {
        return inviteStatusStr;
    }

    public String getJoinTime()
    {
        return joinTime;
    }

    public String getName()
    {
        return name;
    }

    public String getPhone()
    {
        return phone;
    }

    public String getPhoto()
    {
        return photo;
    }

    public void setAddTime(String addTime)
    {
        this.addTime = addTime;
    }

    public void setCaptain(Boolean captain)
    {
        isCaptain = captain;
    }

    public void setCenterId(Long centerId)
    {
        this.centerId = centerId;
    }

    public void setGroup(String group)
    {
        this.group = group;
    }

    public void setId(Long id)
    {
        this.id = id;
    }

    public void setInviteStatus(Integer inviteStatus)
    {
        this.inviteStatus = inviteStatus;
    }

    public void setInviteStatusStr(String inviteStatusStr)
    {
        this.inviteStatusStr = inviteStatusStr;
    }

    public void setJoinTime(String joinTime)
    {
        this.joinTime = joinTime;
    }

    public void setName(String name)
    {
        this.name = name;
    }

    public void setPhone(String phone)
    {
        this.phone = phone;
    }

    public void setPhoto(String photo)
    {
        this.photo = photo;
    }

    private Long centerId;
    private String addTime;
    private String joinTime;
    private Integer inviteStatus;
    private String inviteStatusStr;
    private String group;    // 属于哪个组
    private Boolean isCaptain;

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        // This order is the format shared with the Parcel constructor. Boxed values use writeValue
        // so that nulls survive, and strings use writeString.
        dest.writeValue(this.id);
        dest.writeString(this.name);
        dest.writeString(this.phone);
        dest.writeString(this.photo);
        dest.writeValue(this.centerId);
        dest.writeString(this.addTime);
        dest.writeString(this.joinTime);
        dest.writeValue(this.inviteStatus);
        dest.writeString(this.inviteStatusStr);
        dest.writeString(this.group);
        dest.writeValue(this.isCaptain);
    }

    /**
     * Reads in the exact order of writeToParcel, so any change has to be made on both sides at the
     * same position.
     */
    protected CenterConsultant(Parcel in)
    {
        this.id = (Long)in.readValue(Long.class.getClassLoader());
        this.name = in.readString();
        this.phone = in.readString();
        this.photo = in.readString();
        this.centerId = (Long)in.readValue(Long.class.getClassLoader());
        this.addTime = in.readString();
        this.joinTime = in.readString();
        this.inviteStatus = (Integer)in.readValue(Integer.class.getClassLoader());
        this.inviteStatusStr = in.readString();
        this.group = in.readString();
        this.isCaptain = (Boolean)in.readValue(Boolean.class.getClassLoader());
    }

    /**
     * Lets Parcel and Bundle recreate consultants and arrays of them.
     */
    public static final Parcelable.Creator<CenterConsultant> CREATOR = new Parcelable.Creator<CenterConsultant>()
    {
        @Override
        public CenterConsultant createFromParcel(Parcel source)
        {
            return new CenterConsultant(source);
        }

        @Override
        public CenterConsultant[] newArray(int size)
        {
            return new CenterConsultant[size];
        }
    };
}
