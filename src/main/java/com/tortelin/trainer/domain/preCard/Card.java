/*
 * Models a membership or private-training card product as a mutable bean. Its fields cover
 * pricing, validity, multi-center visibility, course booking and online sale settings, plus two
 * flags: whether the user bought the card before and whether it is selected. Instances are built
 * with the no-argument constructor and setters, or rebuilt from a Parcel by CREATOR. writeToParcel
 * and the protected Parcel constructor share one field order, which differs from declaration order
 * and is the only contract between them. The two id lists are written with writeList, the
 * selection flag as a single byte, and every other field as a boxed value or string that may be
 * null.
 */
package com.tortelin.trainer.domain.preCard;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * 会籍卡 & 私教卡
 *
 */
public class Card implements Parcelable
{
    /**
     * Leaves every field null except hasBoughtBefore, which starts false, and the primitive
     * isSelected, which also starts false.
     */
    public Card()
    {

    }

    /**
     * Boxed, so an unset id stays null and comes back as null after a Parcel round trip.
     */
    private Long id;

    private String name;           // 卡名

    private Long fitnessCenterId; // 健身中心 id
    private Integer cardType;     // 卡类型
    private Integer cardEffectiveDays; // 有效期
    private Integer cardActivateInDays;
    private String cardIntro;     // 产品信息介绍
    private String cardRemarks;   // 备注
    private String cardTypeStr; // 类别字符
    private Boolean isUsedForCustomizedProgram; // 是否用于制定运动方案
    /**
     * Prices are held as Double, so they keep binary floating-point precision and nothing in this
     * class rounds them.
     */
    private Double minPrice;      // 门市价  最低
    private Double standardPrice; // 标准价
    private Boolean isSingleCard; // 是否为单店卡
    private Integer maxFreeGiven; // 最大赠送数量
    private Integer maxAllowedUserCount; // 允许的最大购卡人
    private Integer freeLeaveDays; // 赠送请假天数

    /**
     * Separate from cardType even though both carry the same comment. Each one is stored and
     * parceled on its own, so setting one never changes the other.
     */
    private Integer type;    // 卡类型

    /**
     * The accessor name drops the is prefix of the boxed field, so this returns
     * isUsedForCustomizedProgram and may return null.
     */
    public Boolean getUsedForCustomizedProgram()
    {
        return isUsedForCustomizedProgram;
    }

    public void setUsedForCustomizedProgram(Boolean usedForCustomizedProgram)
    {
        isUsedForCustomizedProgram = usedForCustomizedProgram;
    }

    /**
     * Returns the boxed isSingleCard field, which is null when it was never assigned.
     */
    public Boolean getSingleCard()
    {
        return isSingleCard;
    }

    public void setSingleCard(Boolean singleCard)
    {
        isSingleCard = singleCard;
    }

    public Integer getMaxFreeGiven()
    {
        return maxFreeGiven;
    }

    public void setMaxFreeGiven(Integer maxFreeGiven)
    {
        this.maxFreeGiven = maxFreeGiven;
    }

    public Integer getMaxAllowedUserCount()
    {
        return maxAllowedUserCount;
    }

    public void setMaxAllowedUserCount(Integer maxAllowedUserCount)
    {
        this.maxAllowedUserCount = maxAllowedUserCount;
    }

    public Integer getFreeLeaveDays()
    {
        return freeLeaveDays;
    }

    public void setFreeLeaveDays(Integer freeLeaveDays)
    {
        this.freeLeaveDays = freeLeaveDays;
    }

    public Double getStandardPrice()
    {
        return standardPrice;
    }

    public void setStandardPrice(Double standardPrice)
    {
        this.standardPrice = standardPrice;
    }

    private Double courseFee;      // 课程费

    private Integer status; //卡状态

    /**
     * Starts false rather than null, but a Parcel round trip restores whatever was written,
     * including null if setHasBoughtBefore(null) was called.
     */
    private Boolean hasBoughtBefore = false;    // 该用户是否购买过此卡

    /**
     * The only primitive field, so it is never null and is parceled as one byte.
     */
    private boolean isSelected;  //判断是否选择该卡

    private Boolean isCreatedForAllCenters;   // 创建时是否勾选了所有中心可见复选框

    private List<Long> centerIds;    // 创建时勾选的中心列表

    private Boolean updateExistingsToMultipleUse;  // 是否将已有的单店卡更新为多店卡

    private List<Long> courseIds;    // 选择的用与预约课程的多店卡的卡 id

    private Integer availableCount;  // 可预约的多店卡次数
    /**
     * Boxed like the prices, so an unset amount stays null through parceling.
     */
    private Double amount;

    private Integer maxGroupCourseReservedCount; // 团操课单次约课人数

    private Boolean allowCheckInAndReserve; // 单次签到后是否允许可再次约课

    private Double checkInAmount;   // 单次签到费用

    private Boolean onlineBuySupport; // 是否支持线上购买

    private Double onlineBuyPrice; // 线上购买价格

    private Integer onlineActivatedMode; // 线上激活方式

    private Integer onlineActivatedInDays;  // 生效时间

    private String onlineWarmReminder;   // 温馨提示

    private Boolean onlineForAllCenters;  // 线上购买课程时是否勾选对所有中心可见

    public Boolean getCreatedForAllCenters()
    {
        return isCreatedForAllCenters;
    }

    public void setCreatedForAllCenters(Boolean createdForAllCenters)
    {
        isCreatedForAllCenters = createdForAllCenters;
    }

    /**
     * Returns the stored list itself, not a copy, so edits by the caller change this card. After
     * unparceling it is non-null until a setter replaces it.
     */
    public List<Long> getCenterIds()
    {
        return centerIds;
    }

    /**
     * Keeps the caller's list reference, so later changes to that list show through this card and
     * through the next writeToParcel.
     */
    public void setCenterIds(List<Long> centerIds)
    {
        this.centerIds = centerIds;
    }

    public Boolean getUpdateExistingsToMultipleUse()
    {
        return updateExistingsToMultipleUse;
    }

    public void setUpdateExistingsToMultipleUse(Boolean updateExistingsToMultipleUse)
    {
        this.updateExistingsToMultipleUse = updateExistingsToMultipleUse;
    }

    /**
     * Shares the live list in the same way as getCenterIds.
     */
    public List<Long> getCourseIds()
    {
        return courseIds;
    }

    public void setCourseIds(List<Long> courseIds)
    {
        this.courseIds = courseIds;
    }

    public Integer getAvailableCount()
    {
        return availableCount;
    }

    public void setAvailableCount(Integer availableCount)
    {
        this.availableCount = availableCount;
    }


    public Double getAmount()
    {
        return amount;
    }

    public void setAmount(Double amount)
    {
        this.amount = amount;
    }

    public Integer getMaxGroupCourseReservedCount()
    {
        return maxGroupCourseReservedCount;
    }

    public void setMaxGroupCourseReservedCount(Integer maxGroupCourseReservedCount)
    {
        this.maxGroupCourseReservedCount = maxGroupCourseReservedCount;
    }

    public Boolean getAllowCheckInAndReserve()
    {
        return allowCheckInAndReserve;
    }

    public void setAllowCheckInAndReserve(Boolean allowCheckInAndReserve)
    {
        this.allowCheckInAndReserve = allowCheckInAndReserve;
    }

    public Double getCheckInAmount()
    {
        return checkInAmount;
    }

    public void setCheckInAmount(Double checkInAmount)
    {
        this.checkInAmount = checkInAmount;
    }

    public Boolean getOnlineBuySupport()
    {
        return onlineBuySupport;
    }

    public void setOnlineBuySupport(Boolean onlineBuySupport)
    {
        this.onlineBuySupport = onlineBuySupport;
    }

    public Double getOnlineBuyPrice()
    {
        return onlineBuyPrice;
    }

    public void setOnlineBuyPrice(Double onlineBuyPrice)
    {
        this.onlineBuyPrice = onlineBuyPrice;
    }

    public Integer getOnlineActivatedMode()
    {
        return onlineActivatedMode;
    }

    public void setOnlineActivatedMode(Integer onlineActivatedMode)
    {
        this.onlineActivatedMode = onlineActivatedMode;
    }

    public Integer getOnlineActivatedInDays()
    {
        return onlineActivatedInDays;
    }

    public void setOnlineActivatedInDays(Integer onlineActivatedInDays)
    {
        this.onlineActivatedInDays = onlineActivatedInDays;
    }

    public String getOnlineWarmReminder()
    {
        return onlineWarmReminder;
    }

    public void setOnlineWarmReminder(String onlineWarmReminder)
    {
        this.onlineWarmReminder = onlineWarmReminder;
    }

    public Boolean getOnlineForAllCenters()
    {
        return onlineForAllCenters;
    }

    public void setOnlineForAllCenters(Boolean onlineForAllCenters)
    {
        this.onlineForAllCenters = onlineForAllCenters;
    }

    public String getCardTypeStr()
    {
        return cardTypeStr;
    }

    public void setCardTypeStr(String cardTypeStr)
    {
        this.cardTypeStr = cardTypeStr;
    }

    public Integer getCardActivateInDays()
    {
        return cardActivateInDays;
    }

    public void setCardActivateInDays(Integer cardActivateInDays)
    {
        this.cardActivateInDays = cardActivateInDays;
    }

    public Double getCourseFee()
    {
        return courseFee;
    }

    public void setCourseFee(Double courseFee)
    {
        this.courseFee = courseFee;
    }

    public String getCardIntro()
    {
        return cardIntro;
    }

    public void setCardIntro(String cardIntro)
    {
        this.cardIntro = cardIntro;
    }

    public String getCardRemarks()
    {
        return cardRemarks;
    }

    public void setCardRemarks(String cardRemarks)
    {
        this.cardRemarks = cardRemarks;
    }

    public Double getMinPrice()
    {
        return minPrice;
    }

    public void setMinPrice(Double minPrice)
    {
        this.minPrice = minPrice;
    }

    public Integer getCardEffectiveDays()
    {
        return cardEffectiveDays;
    }

    public void setCardEffectiveDays(Integer cardEffectiveDays)
    {
        this.cardEffectiveDays = cardEffectiveDays;
    }

    public Integer getCardType()
    {
        return cardType;
    }

    public void setCardType(Integer cardType)
    {
        this.cardType = cardType;
    }

    public Integer getStatus()
    {
        return status;
    }

    public void setStatus(Integer status)
    {
        this.status = status;
    }

    public Integer getType()
    {
        return type;
    }

    public void setType(Integer type)
    {
        this.type = type;
    }

    /**
     * Can return null if null was set or parceled, despite the false default.
     */
    public Boolean getHasBoughtBefore()
    {
        return hasBoughtBefore;
    }

    /**
     * Accepts null, which replaces the false default.
     */
    public void setHasBoughtBefore(Boolean hasBoughtBefore)
    {
        this.hasBoughtBefore = hasBoughtBefore;
    }

    public boolean isSelected()
    {
        return isSelected;
    }

    /**
     * Sets the primitive flag returned by isSelected. It is parceled along with the rest of the
     * card.
     */
    public void setSelected(boolean selected)
    {
        isSelected = selected;
    }

    public Long getId()
    {
        return id;
    }

    public void setId(Long id)
    {
        this.id = id;
    }

    public String getName()
    {
        return name;
    }

    public void setName(String name)
    {
        this.name = name;
    }

    public Long getFitnessCenterId()
    {
        return fitnessCenterId;
    }

    public void setFitnessCenterId(Long fitnessCenterId)
    {
        this.fitnessCenterId = fitnessCenterId;
    }

    /**
     * No file descriptors are written, so no content flags are reported.
     */
    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        // Position matters here. Each write pairs with the read at the same position in the Parcel
        // constructor, and the order differs from declaration order, so a new field has to be
        // added to both methods at matching positions.
        dest.writeValue(this.id);
        dest.writeString(this.name);
        dest.writeValue(this.fitnessCenterId);
        dest.writeValue(this.cardType);
        dest.writeValue(this.cardEffectiveDays);
        dest.writeValue(this.cardActivateInDays);
        dest.writeString(this.cardIntro);
        dest.writeString(this.cardRemarks);
        dest.writeString(this.cardTypeStr);
        // Boolean fields go through writeValue rather than writeByte, so null travels alongside
        // true and false.
        dest.writeValue(this.isUsedForCustomizedProgram);
        dest.writeValue(this.minPrice);
        dest.writeValue(this.standardPrice);
        dest.writeValue(this.isSingleCard);
        dest.writeValue(this.maxFreeGiven);
        dest.writeValue(this.maxAllowedUserCount);
        dest.writeValue(this.freeLeaveDays);
        dest.writeValue(this.type);
        dest.writeValue(this.courseFee);
        dest.writeValue(this.status);
        dest.writeValue(this.isCreatedForAllCenters);
        // writeList records the element count before the elements, and each Long is tagged by type
        // the way writeValue tags it.
        dest.writeList(this.centerIds);
        dest.writeValue(this.updateExistingsToMultipleUse);
        dest.writeList(this.courseIds);
        dest.writeValue(this.availableCount);
        dest.writeValue(this.amount);
        dest.writeValue(this.maxGroupCourseReservedCount);
        dest.writeValue(this.allowCheckInAndReserve);
        dest.writeValue(this.checkInAmount);
        dest.writeValue(this.onlineBuySupport);
        dest.writeValue(this.onlineBuyPrice);
        dest.writeValue(this.onlineActivatedMode);
        dest.writeValue(this.onlineActivatedInDays);
        dest.writeString(this.onlineWarmReminder);
        dest.writeValue(this.onlineForAllCenters);
        dest.writeValue(this.hasBoughtBefore);
        // Packs the primitive flag into one byte, 1 for true and 0 for false. The constructor maps
        // any nonzero byte back to true.
        dest.writeByte(this.isSelected ? (byte)1 : (byte)0);
    }

    /**
     * Mirrors writeToParcel read for read. A mismatch in count or order shifts every later value,
     * so the casts fail or fields swap contents.
     */
    protected Card(Parcel in)
    {
        this.id = (Long)in.readValue(Long.class.getClassLoader());
        this.name = in.readString();
        this.fitnessCenterId = (Long)in.readValue(Long.class.getClassLoader());
        this.cardType = (Integer)in.readValue(Integer.class.getClassLoader());
        this.cardEffectiveDays = (Integer)in.readValue(Integer.class.getClassLoader());
        this.cardActivateInDays = (Integer)in.readValue(Integer.class.getClassLoader());
        this.cardIntro = in.readString();
        this.cardRemarks = in.readString();
        this.cardTypeStr = in.readString();
        this.isUsedForCustomizedProgram = (Boolean)in.readValue(Boolean.class.getClassLoader());
        this.minPrice = (Double)in.readValue(Double.class.getClassLoader());
        this.standardPrice = (Double)in.readValue(Double.class.getClassLoader());
        this.isSingleCard = (Boolean)in.readValue(Boolean.class.getClassLoader());
        this.maxFreeGiven = (Integer)in.readValue(Integer.class.getClassLoader());
        this.maxAllowedUserCount = (Integer)in.readValue(Integer.class.getClassLoader());
        this.freeLeaveDays = (Integer)in.readValue(Integer.class.getClassLoader());
        this.type = (Integer)in.readValue(Integer.class.getClassLoader());
        this.courseFee = (Double)in.readValue(Double.class.getClassLoader());
        this.status = (Integer)in.readValue(Integer.class.getClassLoader());
        this.isCreatedForAllCenters = (Boolean)in.readValue(Boolean.class.getClassLoader());
        // The list is created before readList because readList appends into an existing list. As a
        // result centerIds is non-null after unparceling.
        this.centerIds = new ArrayList<Long>();
        in.readList(this.centerIds, Long.class.getClassLoader());
        this.updateExistingsToMultipleUse = (Boolean)in.readValue(Boolean.class.getClassLoader());
        // Uses the same pattern for courseIds, with the elements read through the Long class
        // loader.
        this.courseIds = new ArrayList<Long>();
        in.readList(this.courseIds, Long.class.getClassLoader());
        this.availableCount = (Integer)in.readValue(Integer.class.getClassLoader());
        this.amount = (Double)in.readValue(Double.class.getClassLoader());
        this.maxGroupCourseReservedCount = (Integer)in.readValue(Integer.class.getClassLoader());
        this.allowCheckInAndReserve = (Boolean)in.readValue(Boolean.class.getClassLoader());
        this.checkInAmount = (Double)in.readValue(Double.class.getClassLoader());
        this.onlineBuySupport = (Boolean)in.readValue(Boolean.class.getClassLoader());
        this.onlineBuyPrice = (Double)in.readValue(Double.class.getClassLoader());
        this.onlineActivatedMode = (Integer)in.readValue(Integer.class.getClassLoader());
        this.onlineActivatedInDays = (Integer)in.readValue(Integer.class.getClassLoader());
        this.onlineWarmReminder = in.readString();
        this.onlineForAllCenters = (Boolean)in.readValue(Boolean.class.getClassLoader());
        // Overwrites the false default from the field initializer with the parceled value, which
        // can be null.
        this.hasBoughtBefore = (Boolean)in.readValue(Boolean.class.getClassLoader());
        // For example, a card written with isSelected true sends byte 1, and 1 != 0 restores true,
        // while byte 0 restores false.
        this.isSelected = in.readByte() != 0;
    }

    /**
     * Lets Parcel and Bundle rebuild Card objects and typed arrays of them.
     */
    public static final Creator<Card> CREATOR = new Creator<Card>()
    {
        // Delegates to the protected constructor, which is the only path here that reads the Card
        // Parcel format.
        @Override
        public Card createFromParcel(Parcel source)
        {
            return new Card(source);
        }

        @Override
        public Card[] newArray(int size)
        {
            return new Card[size];
        }
    };
}
