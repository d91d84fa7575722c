/*
 * Holds the approval parameters for issuing a card on a member's behalf as a mutable bean and
 * moves them between Android components as a Parcelable. Callers fill it through the no-argument
 * constructor and the setters. writeToParcel flattens the eleven fields in one fixed order, and
 * CREATOR rebuilds an instance through the protected Parcel constructor, which reads them back in
 * that same order.
 */
package com.tortelin.trainer.domain.preCard;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 代客下卡  审批参数
 *
 */
public class Approval implements Parcelable
{

    /**
     * Leaves every field null until the setters assign them.
     */
    public Approval()
    {

    }

    private Long approverId;

    public Long getAccountId()
    {
        return accountId;
    }

    public Long getApproverId()
    {
        return approverId;
    }

    public String getContent()
    {
        return content;
    }

    public String getGive()
    {
        return give;
    }

    public Integer getGiveType()
    {
        return giveType;
    }

    public Long getGoodsId()
    {
        return goodsId;
    }

    public String getGoodsName()
    {
        return goodsName;
    }

    public Long getMemberId()
    {
        return memberId;
    }

    public String getMemberName()
    {
        return memberName;
    }

    public String getTotal()
    {
        return total;
    }

    public Integer getType()
    {
        return type;
    }

    public void setAccountId(Long accountId)
    {
        this.accountId = accountId;
    }

    public void setApproverId(Long approverId)
    {
        this.approverId = approverId;
    }

    public void setContent(String content)
    {
        this.content = content;
    }

    public void setGive(String give)
    {
        this.give = give;
    }

    public void setGiveType(Integer giveType)
    {
        this.giveType = giveType;
    }

    public void setGoodsId(Long goodsId)
    {
        this.goodsId = goodsId;
    }

    public void setGoodsName(String goodsName)
    {
        this.goodsName = goodsName;
    }

    public void setMemberId(Long memberId)
    {
        this.memberId = memberId;
    }

    public void setMemberName(String memberName)
    {
        this.memberName = memberName;
    }

    public void setTotal(String total)
    {
        this.total = total;
    }

    public void setType(Integer type)
    {
        this.type = type;
    }

    private Long accountId;

    private Long goodsId;

    private Long memberId;

    private String memberName;

    private String goodsName;

    private Integer type;//购买类型

    /**
     * Kept as text rather than a number, so this class does no parsing or rounding of the amount.
     */
    private String total;//支付总额

    private String give;//赠送期限

    private Integer giveType;//期限类型

    private String content;//赠送说明

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        // Boxed numbers go through writeValue, which tags each value with its type and can carry
        // null, and strings go through writeString, which also carries null. This order is the
        // wire format and must match the Parcel constructor field for field.
        dest.writeValue(this.approverId);
        dest.writeValue(this.accountId);
        dest.writeValue(this.goodsId);
        dest.writeValue(this.memberId);
        dest.writeString(this.memberName);
        dest.writeString(this.goodsName);
        dest.writeValue(this.type);
        dest.writeString(this.total);
        dest.writeString(this.give);
        dest.writeValue(this.giveType);
        dest.writeString(this.content);
    }

    /**
     * Reads the fields back in exactly the order writeToParcel wrote them. Reordering either side,
     * or adding a field to only one side, shifts every later read, so values land in the wrong
     * fields or the casts fail.
     */
    protected Approval(Parcel in)
    {
        this.approverId = (Long)in.readValue(Long.class.getClassLoader());
        this.accountId = (Long)in.readValue(Long.class.getClassLoader());
        this.goodsId = (Long)in.readValue(Long.class.getClassLoader());
        this.memberId = (Long)in.readValue(Long.class.getClassLoader());
        this.memberName = in.readString();
        this.goodsName = in.readString();
        this.type = (Integer)in.readValue(Integer.class.getClassLoader());
        this.total = in.readString();
        this.give = in.readString();
        this.giveType = (Integer)in.readValue(Integer.class.getClassLoader());
        this.content = in.readString();
    }

    /**
     * Lets Parcel and Bundle recreate Approval objects and arrays of them.
     */
    public static final Parcelable.Creator<Approval> CREATOR = new Parcelable.Creator<Approval>()
    {
        @Override
        public Approval createFromParcel(Parcel source)
        {
            return new Approval(source);
        }

        @Override
        public Approval[] newArray(int size)
        {
            return new Approval[size];
        }
    };
}
