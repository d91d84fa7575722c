/*
 * Holds the filter values for a membership-card member search and carries them between Android
 * components by parceling them. Callers fill it through the setters. writeToParcel flattens each
 * field declared in this class in one fixed order. The Parcel constructor, reached through
 * CREATOR, reads the fields back in that same order, so the two sequences must be kept in step.
 * Three getters replace a null card id, card type or status with -1 instead of returning null,
 * while the other getters return the stored value as is.
 */
package com.tortelin.trainer.domain.deposit;

import android.os.Parcel;
import android.os.Parcelable;

import com.tortelin.trainer.domain.newSearchCondition.BaseSearchCondition;
import com.tortelin.trainer.enums.MembershipCardContractStatus;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements Parcelable so an instance can travel inside an Intent or Bundle extra and be rebuilt
 * on the other side through CREATOR.
 */
public class CardMemberSearch extends BaseSearchCondition implements Parcelable {

    private String keyword;

    //会籍卡ID
    private Long cardId;

    private String cardStr;

    private Integer cardType;

    /**
     * Starts at the effective-card status value, so a freshly built condition already carries that
     * status until setStatus changes it. Setting it to null makes getStatus report -1.
     */
    private Integer status = MembershipCardContractStatus.EffectiveCard.value();

    private String cardCreateTimeStart;

    private String cardCreateTimeEnd;

    private String cardActiveTimeStart;

    private String cardActiveTimeEnd;

    private String expireTimeStart;

    private String expireTimeEnd;

    private String cardNoCheckinTimeStart;

    private String cardNoCheckinTimeEnd;

    //归属顾问Id
    private Long consultantId;

    /**
     * Starts true, unlike the other primitive flags, which start false. It is parceled as a single
     * byte because it is a primitive boolean.
     */
    private boolean isConsultantApp = true;

    private String consultantName;

    //跟进顾问Id
    private Long followUpConsultantId;

    private Integer extendDays;

    private Integer saleType;

    private String saleTypeStr;

    /**
     * Boxed, so an unset null state survives parceling through writeValue alongside true and
     * false.
     */
    private Boolean displayCenter;


    private Integer source;

    private Integer noCheckInRecent;

    private Integer birthdayInRecent;

    private Integer expiredInRecent;

    private Integer unCheckInRecent;

    private String cardUsedStartTime;

    private String cardUsedEndTime;

    /**
     * Null on an instance built with the default constructor, but an instance rebuilt from a
     * Parcel always has a fresh ArrayList here.
     */
    private List<Long> unselectedIds;

    //用于代表已有数据中，选中的数据ID
    private List<Long> selectedIds;

    private String remarks;

    private String unit;

    private Integer electronicContractStatus;//电子合同签约状态

    private String electronicContractStatusStr;//电子合同状态

    private Integer currentCenter;//所属中心

    /**
     * Exposed as getCardNoWord and setCardNoWord, without the is prefix. It is boxed, so it may be
     * null.
     */
    private Boolean isCardNoWord;

    /**
     * Primitive, so it defaults to false and cannot express an unset state; it is parceled as one
     * byte.
     */
    private boolean memberOnCenter;

    private Long studioTrainerId;//工作室教练

    /**
     * Nullable boxed bound that is parceled through writeValue, so null stays null after a round
     * trip.
     */
    private Integer remainStart;

    private Integer remainEnd;

    /**
     * Primitive flag defaulting to false; it is the last value written to and read from the
     * parcel.
     */
    private boolean trainingCard;//是否训练计划会籍卡

    private String courseStartTime;//全队待排开始时间

    private String courseEndTime;//全队待排结束时间

    public Integer getBirthdayInRecent() {
        return birthdayInRecent;
    }

    public String getCardActiveTimeEnd() {
        return cardActiveTimeEnd;
    }

    public String getCardActiveTimeStart() {
        return cardActiveTimeStart;
    }

    public String getCardCreateTimeEnd() {
        return cardCreateTimeEnd;
    }

    public String getCardCreateTimeStart() {
        return cardCreateTimeStart;
    }

    /**
     * Returns -1 instead of null when no card id was set, so callers can unbox without a null
     * check. For example, a new instance gives -1L, and after setCardId(42L) it gives 42L.
     */
    public Long getCardId() {
        return cardId == null ? -1L : cardId;
    }

    public String getCardNoCheckinTimeEnd() {
        return cardNoCheckinTimeEnd;
    }

    public String getCardNoCheckinTimeStart() {
        return cardNoCheckinTimeStart;
    }

    /**
     * Returns the boxed flag as is, so it may be null; unboxing it directly into a boolean throws
     * NullPointerException when it is unset.
     */
    public Boolean getCardNoWord() {
        return isCardNoWord;
    }

    public String getCardStr() {
        return cardStr;
    }

    /**
     * Same -1 fallback as getCardId: an unset or null card type reads as -1, never null.
     */
    public Integer getCardType() {
        return cardType == null ? -1 : cardType;
    }

    public String getCardUsedEndTime() {
        return cardUsedEndTime;
    }

    public String getCardUsedStartTime() {
        return cardUsedStartTime;
    }

    public Long getConsultantId() {
        return consultantId;
    }

    public String getConsultantName() {
        return consultantName;
    }

    public String getCourseEndTime() {
        return courseEndTime;
    }

    public String getCourseStartTime() {
        return courseStartTime;
    }

    public Integer getCurrentCenter() {
        return currentCenter;
    }

    public Boolean getDisplayCenter() {
        return displayCenter;
    }

    public Integer getElectronicContractStatus() {
        return electronicContractStatus;
    }

    public String getElectronicContractStatusStr() {
        return electronicContractStatusStr;
    }

    public String getExpireTimeEnd() {
        return expireTimeEnd;
    }

    public String getExpireTimeStart() {
        return expireTimeStart;
    }

    public Integer getExpiredInRecent() {
        return expiredInRecent;
    }

    public Integer getExtendDays() {
        return extendDays;
    }

    public Long getFollowUpConsultantId() {
        return followUpConsultantId;
    }

    public String getKeyword() {
        return keyword;
    }

    public Integer getNoCheckInRecent() {
        return noCheckInRecent;
    }

    public Integer getRemainEnd() {
        return remainEnd;
    }

    public Integer getRemainStart() {
        return remainStart;
    }

    public String getRemarks() {
        return remarks;
    }

    public Integer getSaleType() {
        return saleType;
    }

    public String getSaleTypeStr() {
        return saleTypeStr;
    }

    /**
     * Returns the stored list itself, so edits made through it change this condition and what it
     * later parcels.
     */
    public List<Long> getSelectedIds() {
        return selectedIds;
    }

    public Integer getSource() {
        return source;
    }

    /**
     * Reports -1 only if status was explicitly set to null or arrived null from a parcel, because
     * the field otherwise starts at the effective-card value.
     */
    public Integer getStatus() {
        return status == null ? -1 : status;
    }

    public Long getStudioTrainerId() {
        return studioTrainerId;
    }

    public Integer getUnCheckInRecent() {
        return unCheckInRecent;
    }

    public String getUnit() {
        return unit;
    }

    /**
     * Returns the stored list itself, and it may be null on an instance that was never parceled.
     */
    public List<Long> getUnselectedIds() {
        return unselectedIds;
    }

    /**
     * True unless setConsultantApp(false) was called or a parcel carried a zero byte for it.
     */
    public boolean isConsultantApp() {
        return isConsultantApp;
    }

    public boolean isMemberOnCenter() {
        return memberOnCenter;
    }

    public boolean isTrainingCard() {
        return trainingCard;
    }

    public void setBirthdayInRecent(Integer birthdayInRecent) {
        this.birthdayInRecent = birthdayInRecent;
    }

    public void setCardActiveTimeEnd(String cardActiveTimeEnd) {
        this.cardActiveTimeEnd = cardActiveTimeEnd;
    }

    public void setCardActiveTimeStart(String cardActiveTimeStart) {
        this.cardActiveTimeStart = cardActiveTimeStart;
    }

    public void setCardCreateTimeEnd(String cardCreateTimeEnd) {
        this.cardCreateTimeEnd = cardCreateTimeEnd;
    }

    public void setCardCreateTimeStart(String cardCreateTimeStart) {
        this.cardCreateTimeStart = cardCreateTimeStart;
    }

    /**
     * Stores null as is; getCardId still reports -1 for it.
     */
    public void setCardId(Long cardId) {
        this.cardId = cardId;
    }

    public void setCardNoCheckinTimeEnd(String cardNoCheckinTimeEnd) {
        this.cardNoCheckinTimeEnd = cardNoCheckinTimeEnd;
    }

    public void setCardNoCheckinTimeStart(String cardNoCheckinTimeStart) {
        this.cardNoCheckinTimeStart = cardNoCheckinTimeStart;
    }

    /**
     * Accepts null, which getCardNoWord then returns unchanged.
     */
    public void setCardNoWord(Boolean cardNoWord) {
        isCardNoWord = cardNoWord;
    }

    public void setCardStr(String cardStr) {
        this.cardStr = cardStr;
    }

    public void setCardType(Integer cardType) {
        this.cardType = cardType;
    }

    public void setCardUsedEndTime(String cardUsedEndTime) {
        this.cardUsedEndTime = cardUsedEndTime;
    }

    public void setCardUsedStartTime(String cardUsedStartTime) {
        this.cardUsedStartTime = cardUsedStartTime;
    }

    public void setConsultantApp(boolean consultantApp) {
        isConsultantApp = consultantApp;
    }

    public void setConsultantId(Long consultantId) {
        this.consultantId = consultantId;
    }

    public void setConsultantName(String consultantName) {
        this.consultantName = consultantName;
    }

    public void setCourseEndTime(String courseEndTime) {
        this.courseEndTime = courseEndTime;
    }

    public void setCourseStartTime(String courseStartTime) {
        this.courseStartTime = courseStartTime;
    }

    public void setCurrentCenter(Integer currentCenter) {
        this.currentCenter = currentCenter;
    }

    public void setDisplayCenter(Boolean displayCenter) {
        this.displayCenter = displayCenter;
    }

    public void setElectronicContractStatus(Integer electronicContractStatus) {
        this.electronicContractStatus = electronicContractStatus;
    }

    public void setElectronicContractStatusStr(String electronicContractStatusStr) {
        this.electronicContractStatusStr = electronicContractStatusStr;
    }

    public void setExpireTimeEnd(String expireTimeEnd) {
        this.expireTimeEnd = expireTimeEnd;
    }

    public void setExpireTimeStart(String expireTimeStart) {
        this.expireTimeStart = expireTimeStart;
    }

    public void setExpiredInRecent(Integer expiredInRecent) {
        this.expiredInRecent = expiredInRecent;
    }

    public void setExtendDays(Integer extendDays) {
        this.extendDays = extendDays;
    }

    public void setFollowUpConsultantId(Long followUpConsultantId) {
        this.followUpConsultantId = followUpConsultantId;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public void setMemberOnCenter(boolean memberOnCenter) {
        this.memberOnCenter = memberOnCenter;
    }

    public void setNoCheckInRecent(Integer noCheckInRecent) {
        this.noCheckInRecent = noCheckInRecent;
    }

    public void setRemainEnd(Integer remainEnd) {
        this.remainEnd = remainEnd;
    }

    public void setRemainStart(Integer remainStart) {
        this.remainStart = remainStart;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public void setSaleType(Integer saleType) {
        this.saleType = saleType;
    }

    public void setSaleTypeStr(String saleTypeStr) {
        this.saleTypeStr = saleTypeStr;
    }

    /**
     * Keeps the caller's list reference, so later edits by the caller show up in this condition
     * and in what gets parceled.
     */
    public void setSelectedIds(List<Long> selectedIds) {
        this.selectedIds = selectedIds;
    }

    public void setSource(Integer source) {
        this.source = source;
    }

    /**
     * Passing null here replaces the effective-card default, and getStatus then reports -1.
     */
    public void setStatus(Integer status) {
        this.status = status;
    }

    public void setStudioTrainerId(Long studioTrainerId) {
        this.studioTrainerId = studioTrainerId;
    }

    public void setTrainingCard(boolean trainingCard) {
        this.trainingCard = trainingCard;
    }

    public void setUnCheckInRecent(Integer unCheckInRecent) {
        this.unCheckInRecent = unCheckInRecent;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public void setUnselectedIds(List<Long> unselectedIds) {
        this.unselectedIds = unselectedIds;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order is the wire format. The Parcel constructor reads values by position only, so
        // any field added, removed or moved must be changed identically in both places, or every
        // later value lands in the wrong field.
        dest.writeString(this.keyword);
        // writeValue tags the value with its type and records null as such, which keeps boxed Long
        // and Integer fields nullable across the parcel.
        dest.writeValue(this.cardId);
        dest.writeString(this.cardStr);
        dest.writeValue(this.cardType);
        dest.writeValue(this.status);
        dest.writeValue(this.consultantId);
        // Primitive booleans go out as one byte, 1 for true and 0 for false, and the reader treats
        // any non-zero byte as true.
        dest.writeByte(this.isConsultantApp ? (byte) 1 : (byte) 0);
        dest.writeString(this.consultantName);
        dest.writeValue(this.followUpConsultantId);
        dest.writeValue(this.displayCenter);
        dest.writeValue(this.saleType);
        dest.writeString(this.saleTypeStr);
        dest.writeValue(this.source);
        dest.writeValue(this.noCheckInRecent);
        dest.writeValue(this.birthdayInRecent);
        dest.writeValue(this.expiredInRecent);
        dest.writeValue(this.unCheckInRecent);
        dest.writeString(this.cardCreateTimeStart);
        dest.writeString(this.cardCreateTimeEnd);
        dest.writeString(this.cardActiveTimeStart);
        dest.writeString(this.cardActiveTimeEnd);
        dest.writeString(this.expireTimeStart);
        dest.writeString(this.expireTimeEnd);
        dest.writeString(this.cardNoCheckinTimeStart);
        dest.writeString(this.cardNoCheckinTimeEnd);
        dest.writeString(this.cardUsedStartTime);
        dest.writeString(this.cardUsedEndTime);
        // extendDays sits here, after the card-used times rather than in declaration order, and
        // the reader takes it from this same position.
        dest.writeValue(this.extendDays);
        // writeList stores each Long element; the reader refills freshly allocated ArrayLists with
        // them.
        dest.writeList(this.unselectedIds);
        dest.writeList(this.selectedIds);
        dest.writeString(this.remarks);
        dest.writeString(this.unit);
        dest.writeValue(this.electronicContractStatus);
        dest.writeString(this.electronicContractStatusStr);
        dest.writeValue(this.currentCenter);
        // Unlike the primitive flags, this Boolean goes through writeValue, so its null state is
        // kept.
        dest.writeValue(this.isCardNoWord);
        dest.writeByte(this.memberOnCenter ? (byte) 1 : (byte) 0);
        dest.writeValue(this.studioTrainerId);
        dest.writeValue(this.remainStart);
        dest.writeValue(this.remainEnd);
        dest.writeString(this.courseStartTime);
        dest.writeString(this.courseEndTime);
        dest.writeByte(this.trainingCard ? (byte) 1 : (byte) 0);
    }

    /**
     * Leaves status at the effective-card value and isConsultantApp true; every other field starts
     * null or false.
     */
    public CardMemberSearch() {
    }

    /**
     * Mirrors writeToParcel field for field. readValue returns Object, so each boxed value is cast
     * back to its declared type, and a null written by writeValue reads back as null.
     */
    protected CardMemberSearch(Parcel in) {
        this.keyword = in.readString();
        this.cardId = (Long) in.readValue(Long.class.getClassLoader());
        this.cardStr = in.readString();
        this.cardType = (Integer) in.readValue(Integer.class.getClassLoader());
        // Overwrites the field initializer, so a status parceled as null comes back null rather
        // than as the effective-card default.
        this.status = (Integer) in.readValue(Integer.class.getClassLoader());
        this.consultantId = (Long) in.readValue(Long.class.getClassLoader());
        this.isConsultantApp = in.readByte() != 0;
        this.consultantName = in.readString();
        this.followUpConsultantId = (Long) in.readValue(Long.class.getClassLoader());
        this.displayCenter = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.saleType = (Integer) in.readValue(Integer.class.getClassLoader());
        this.saleTypeStr = in.readString();
        this.source = (Integer) in.readValue(Integer.class.getClassLoader());
        this.noCheckInRecent = (Integer) in.readValue(Integer.class.getClassLoader());
        this.birthdayInRecent = (Integer) in.readValue(Integer.class.getClassLoader());
        this.expiredInRecent = (Integer) in.readValue(Integer.class.getClassLoader());
        this.unCheckInRecent = (Integer) in.readValue(Integer.class.getClassLoader());
        this.cardCreateTimeStart = in.readString();
        this.cardCreateTimeEnd = in.readString();
        this.cardActiveTimeStart = in.readString();
        this.cardActiveTimeEnd = in.readString();
        this.expireTimeStart = in.readString();
        this.expireTimeEnd = in.readString();
        this.cardNoCheckinTimeStart = in.readString();
        this.cardNoCheckinTimeEnd = in.readString();
        this.cardUsedStartTime = in.readString();
        this.cardUsedEndTime = in.readString();
        this.extendDays = (Integer) in.readValue(Integer.class.getClassLoader());
        // The lists are created before readList fills them, so after unparceling both id lists are
        // always non-null ArrayLists.
        this.unselectedIds = new ArrayList<Long>();
        in.readList(this.unselectedIds, Long.class.getClassLoader());
        this.selectedIds = new ArrayList<Long>();
        in.readList(this.selectedIds, Long.class.getClassLoader());
        this.remarks = in.readString();
        this.unit = in.readString();
        this.electronicContractStatus = (Integer) in.readValue(Integer.class.getClassLoader());
        this.electronicContractStatusStr = in.readString();
        this.currentCenter = (Integer) in.readValue(Integer.class.getClassLoader());
        this.isCardNoWord = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.memberOnCenter = in.readByte() != 0;
        this.studioTrainerId = (Long) in.readValue(Long.class.getClassLoader());
        this.remainStart = (Integer) in.readValue(Integer.class.getClassLoader());
        this.remainEnd = (Integer) in.readValue(Integer.class.getClassLoader());
        this.courseStartTime = in.readString();
        this.courseEndTime = in.readString();
        this.trainingCard = in.readByte() != 0;
    }

    /**
     * The Parcelable contract looks up this static field to rebuild instances. createFromParcel
     * delegates to the Parcel constructor, and newArray only allocates an array of nulls of the
     * requested size.
     */
    public static final Parcelable.Creator<CardMemberSearch> CREATOR = new Parcelable.Creator<CardMemberSearch>() {
        @Override
        public CardMemberSearch createFromParcel(Parcel source) {
            return new CardMemberSearch(source);
        }

        @Override
        public CardMemberSearch[] newArray(int size) {
            return new CardMemberSearch[size];
        }
    };
}
