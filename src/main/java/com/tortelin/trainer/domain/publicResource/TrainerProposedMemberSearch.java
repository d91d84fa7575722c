/*
 * Holds the member-filter criteria as plain fields, each group being a boolean on/off switch plus
 * the values it uses, and carries them across Android Parcel boundaries. A caller fills it through
 * the setters, and reset() switches every filter group off again. The object is rebuilt on the
 * other side by CREATOR, which calls the Parcel constructor. That constructor must read the fields
 * in exactly the order writeToParcel writes them.
 */
package com.tortelin.trainer.domain.publicResource;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 教练提议选单—会员筛选
 *
 */

public class TrainerProposedMemberSearch implements Parcelable {

    //待跟进
    private boolean isFilterJoinedDays;
    /**
     * These ints default to 0. reset() does not touch them, so after a reset they keep their old
     * values while isFilterJoinedDays is false. For example, joinedForXDays set to 30 is still 30
     * after reset().
     */
    private int joinedForXDays;
    private int startJoinedForXDays;
    private int endJoinedForXDays;

    //已跟进
    private boolean isFilterTried;
    /**
     * Like activeSubMember, this value is left as it was by reset(); only its switch isFilterTried
     * is cleared.
     */
    private boolean hasTried;

    //两个待、已共用
    private String keyword;
    /**
     * Boxed Long so that null can mean no card is chosen, which is the state reset() puts it in.
     */
    private Long cardId;
    private String cardName;

    //会员
    private boolean isFilterActiveSubMember;
    private boolean activeSubMember;

    //生日
    private boolean isFilterRemainDay;
    /**
     * remainDayStart and remainDayEnd are not checked against each other, so nothing stops start
     * from being greater than end.
     */
    private int remainDayStart;
    private int remainDayEnd;

    //节课即将过期
    private boolean isFilterOverdueDays;
    private int overdueDays;

    /**
     * A no-argument constructor leaves every switch false, the strings and cardId null, and every
     * int 0.
     */
    public TrainerProposedMemberSearch() {
    }


    public Long getCardId() {
        return cardId;
    }

    public String getCardName() {
        return cardName;
    }

    public int getEndJoinedForXDays() {
        return endJoinedForXDays;
    }

    public int getJoinedForXDays() {
        return joinedForXDays;
    }

    public String getKeyword() {
        return keyword;
    }

    public int getOverdueDays() {
        return overdueDays;
    }

    public int getRemainDayEnd() {
        return remainDayEnd;
    }

    public int getRemainDayStart() {
        return remainDayStart;
    }

    public int getStartJoinedForXDays() {
        return startJoinedForXDays;
    }


    public boolean isActiveSubMember() {
        return activeSubMember;
    }

    public boolean isFilterActiveSubMember() {
        return isFilterActiveSubMember;
    }

    public boolean isFilterJoinedDays() {
        return isFilterJoinedDays;
    }

    public boolean isFilterOverdueDays() {
        return isFilterOverdueDays;
    }

    public boolean isFilterRemainDay() {
        return isFilterRemainDay;
    }

    public boolean isFilterTried() {
        return isFilterTried;
    }

    public boolean isHasTried() {
        return hasTried;
    }

    /**
     * Clears all five filter switches and the card and keyword selection. cardName and keyword
     * become empty strings rather than null, while cardId becomes null. The numeric values,
     * hasTried and activeSubMember are left unchanged, so code that reads them must check the
     * matching switch first.
     */
    public void reset(){
        isFilterJoinedDays = false;
        isFilterTried = false;
        isFilterActiveSubMember = false;
        isFilterRemainDay = false;
        isFilterOverdueDays = false;
        cardName = "";
        cardId = null;
        keyword = "";
    }


    public void setActiveSubMember(boolean activeSubMember) {
        this.activeSubMember = activeSubMember;
    }

    public void setCardId(Long cardId) {
        this.cardId = cardId;
    }

    public void setCardName(String cardName) {
        this.cardName = cardName;
    }

    public void setEndJoinedForXDays(int endJoinedForXDays) {
        this.endJoinedForXDays = endJoinedForXDays;
    }

    public void setFilterActiveSubMember(boolean filterActiveSubMember) {
        isFilterActiveSubMember = filterActiveSubMember;
    }

    public void setFilterJoinedDays(boolean filterJoinedDays) {
        isFilterJoinedDays = filterJoinedDays;
    }

    public void setFilterOverdueDays(boolean filterOverdueDays) {
        isFilterOverdueDays = filterOverdueDays;
    }

    public void setFilterRemainDay(boolean filterRemainDay) {
        isFilterRemainDay = filterRemainDay;
    }

    public void setFilterTried(boolean filterTried) {
        isFilterTried = filterTried;
    }

    public void setHasTried(boolean hasTried) {
        this.hasTried = hasTried;
    }

    public void setJoinedForXDays(int joinedForXDays) {
        this.joinedForXDays = joinedForXDays;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public void setOverdueDays(int overdueDays) {
        this.overdueDays = overdueDays;
    }

    public void setRemainDayEnd(int remainDayEnd) {
        this.remainDayEnd = remainDayEnd;
    }

    public void setRemainDayStart(int remainDayStart) {
        this.remainDayStart = remainDayStart;
    }

    public void setStartJoinedForXDays(int startJoinedForXDays) {
        this.startJoinedForXDays = startJoinedForXDays;
    }

    @Override
    public int describeContents() {
        // Returns 0 because the object carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each boolean is written as one byte, 1 or 0. The sequence of writes here is the wire
        // format, and it must stay in step with the Parcel constructor.
        dest.writeByte(this.isFilterJoinedDays ? (byte) 1 : (byte) 0);
        dest.writeInt(this.joinedForXDays);
        dest.writeInt(this.startJoinedForXDays);
        dest.writeInt(this.endJoinedForXDays);
        dest.writeByte(this.isFilterTried ? (byte) 1 : (byte) 0);
        dest.writeByte(this.hasTried ? (byte) 1 : (byte) 0);
        dest.writeString(this.keyword);
        // writeValue writes a type tag before the value, which lets a null cardId be encoded. The
        // matching readValue call then restores null rather than 0.
        dest.writeValue(this.cardId);
        dest.writeString(this.cardName);
        dest.writeByte(this.isFilterActiveSubMember ? (byte) 1 : (byte) 0);
        dest.writeByte(this.activeSubMember ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isFilterRemainDay ? (byte) 1 : (byte) 0);
        dest.writeInt(this.remainDayStart);
        dest.writeInt(this.remainDayEnd);
        dest.writeByte(this.isFilterOverdueDays ? (byte) 1 : (byte) 0);
        dest.writeInt(this.overdueDays);
    }

    /**
     * Reads each field in the same sequence writeToParcel wrote it. If a field is added or moved
     * on only one side, every later field is read from the wrong bytes.
     */
    protected TrainerProposedMemberSearch(Parcel in) {
        // Any non-zero byte reads back as true.
        this.isFilterJoinedDays = in.readByte() != 0;
        this.joinedForXDays = in.readInt();
        this.startJoinedForXDays = in.readInt();
        this.endJoinedForXDays = in.readInt();
        this.isFilterTried = in.readByte() != 0;
        this.hasTried = in.readByte() != 0;
        this.keyword = in.readString();
        // readValue returns Object, so the result is cast back to Long. A null written at this
        // position comes back as null.
        this.cardId = (Long) in.readValue(Long.class.getClassLoader());
        this.cardName = in.readString();
        this.isFilterActiveSubMember = in.readByte() != 0;
        this.activeSubMember = in.readByte() != 0;
        this.isFilterRemainDay = in.readByte() != 0;
        this.remainDayStart = in.readInt();
        this.remainDayEnd = in.readInt();
        this.isFilterOverdueDays = in.readByte() != 0;
        this.overdueDays = in.readInt();
    }

    /**
     * Android looks up this public static CREATOR to rebuild instances from a Parcel. newArray
     * only allocates an array of nulls of the requested size.
     */
    public static final Creator<TrainerProposedMemberSearch> CREATOR = new Creator<TrainerProposedMemberSearch>() {
        @Override
        public TrainerProposedMemberSearch createFromParcel(Parcel source) {
            return new TrainerProposedMemberSearch(source);
        }

        @Override
        public TrainerProposedMemberSearch[] newArray(int size) {
            return new TrainerProposedMemberSearch[size];
        }
    };
}
