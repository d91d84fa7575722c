/*
 * Holds the conditions used to filter a pool of members. Each condition has a boolean switch and a
 * value: tried status, days followed and not followed, a joined-days range, days to birthday, plus
 * a flag and a tag. reset turns off every switch and clears the flag and tag but keeps the stored
 * day values, so turning a switch back on brings back the previous number. As a Parcelable it
 * writes and reads its fields in one fixed order.
 */
package com.tortelin.trainer.domain;

import android.os.Parcel;
import android.os.Parcelable;

import com.tortelin.trainer.enums.FlagColorEnum2;

/**
 * 会员池按照什么条件过滤
 */

public class ProposedMemberFilter implements Parcelable {
    /**
     * This is the switch for the tried condition, and hasTried holds the value that goes with it.
     * reset clears the switch but not hasTried.
     */
    private boolean filterTried;

    private boolean hasTried;

    private boolean filterNoFollowedXDays;

    /**
     * Day count used with filterNoFollowedXDays. As a plain int it defaults to 0 and is not
     * changed by reset.
     */
    private int noFollowedForXDays;

    private boolean filterFollowedXDays;

    private int followedForXDays;

    private boolean filterJoinedForXDays;

    /**
     * Start and end bounds of the joined-days range used with filterJoinedForXDays. Both default
     * to 0, and reset leaves them as they are.
     */
    private int startJoinedForXDays;
    private int endJoinedForXDays;

    private boolean filterBirthdayForXDays;

    /**
     * Boxed so that it can be absent. The getter reports null as 0, and writeValue keeps the null
     * through a parcel.
     */
    private Integer birthdayForXDays;

    /**
     * Int code that reset sets to FlagColorEnum2.Cancel.value().
     */
    private int flag;

    /**
     * reset sets this to null and clears tagName to "" at the same time.
     */
    private Long tagId;


    private String tagName;

    public ProposedMemberFilter() {
    }

    public Integer getBirthdayForXDays() {
        // Returns 0 for an unset value, so callers see an unset birthday window and a zero-day
        // window the same way.
        return birthdayForXDays==null ? 0 : birthdayForXDays;
    }

    public int getEndJoinedForXDays() {
        return endJoinedForXDays;
    }

    public int getFlag() {
        return flag;
    }

    public int getFollowedForXDays() {
        return followedForXDays;
    }

    public int getNoFollowedForXDays() {
        return noFollowedForXDays;
    }

    public int getStartJoinedForXDays() {
        return startJoinedForXDays;
    }

    public Long getTagId() {
        return tagId;
    }

    public String getTagName() {
        return tagName;
    }

    public boolean isFilterBirthdayForXDays() {
        return filterBirthdayForXDays;
    }

    public boolean isFilterFollowedXDays() {
        return filterFollowedXDays;
    }

    public boolean isFilterJoinedForXDays() {
        return filterJoinedForXDays;
    }

    public boolean isFilterNoFollowedXDays() {
        return filterNoFollowedXDays;
    }

    public boolean isFilterTried() {
        return filterTried;
    }

    public boolean isHasTried() {
        return hasTried;
    }

    /**
     * Clears the five filter switches, the flag and the tag but not hasTried or any day value, so
     * those keep their last settings when a switch is turned on again.
     */
    public void reset(){
       this.filterTried = false;

       this.filterNoFollowedXDays = false;

       this.filterFollowedXDays = false;

       this.filterJoinedForXDays = false;

       this.filterBirthdayForXDays = false;

       this.flag = FlagColorEnum2.Cancel.value();

       this.tagName = "";

       this.tagId = null;
    }

    public void setBirthdayForXDays(Integer birthdayForXDays) {
        this.birthdayForXDays = birthdayForXDays;
    }

    public void setEndJoinedForXDays(int endJoinedForXDays) {
        this.endJoinedForXDays = endJoinedForXDays;
    }

    public void setFilterBirthdayForXDays(boolean filterBirthdayForXDays) {
        this.filterBirthdayForXDays = filterBirthdayForXDays;
    }

    public void setFilterFollowedXDays(boolean filterFollowedXDays) {
        this.filterFollowedXDays = filterFollowedXDays;
    }

    public void setFilterJoinedForXDays(boolean filterJoinedForXDays) {
        this.filterJoinedForXDays = filterJoinedForXDays;
    }

    public void setFilterNoFollowedXDays(boolean filterNoFollowedXDays) {
        this.filterNoFollowedXDays = filterNoFollowedXDays;
    }

    public void setFilterTried(boolean filterTried) {
        this.filterTried = filterTried;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public void setFollowedForXDays(int followedForXDays) {
        this.followedForXDays = followedForXDays;
    }

    public void setHasTried(boolean hasTried) {
        this.hasTried = hasTried;
    }

    public void setNoFollowedForXDays(int noFollowedForXDays) {
        this.noFollowedForXDays = noFollowedForXDays;
    }

    public void setStartJoinedForXDays(int startJoinedForXDays) {
        this.startJoinedForXDays = startJoinedForXDays;
    }

    public void setTagId(Long tagId) {
        this.tagId = tagId;
    }

    public void setTagName(String tagName) {
        this.tagName = tagName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each boolean goes out as one byte, 1 for true and 0 for false, and the constructor reads
        // any non-zero byte as true.
        dest.writeByte(this.filterTried ? (byte) 1 : (byte) 0);
        dest.writeByte(this.hasTried ? (byte) 1 : (byte) 0);
        dest.writeByte(this.filterNoFollowedXDays ? (byte) 1 : (byte) 0);
        dest.writeInt(this.noFollowedForXDays);
        dest.writeByte(this.filterFollowedXDays ? (byte) 1 : (byte) 0);
        dest.writeInt(this.followedForXDays);
        dest.writeByte(this.filterJoinedForXDays ? (byte) 1 : (byte) 0);
        dest.writeInt(this.startJoinedForXDays);
        dest.writeInt(this.endJoinedForXDays);
        dest.writeByte(this.filterBirthdayForXDays ? (byte) 1 : (byte) 0);
        // Nullable fields use writeValue, which stores a type tag so that a null Integer or Long
        // comes back as null.
        dest.writeValue(this.birthdayForXDays);
        dest.writeInt(this.flag);
        dest.writeValue(this.tagId);
        dest.writeString(this.tagName);
    }

    /**
     * Reads the same fields in the order writeToParcel wrote them. Changing one side alone shifts
     * every later field.
     */
    protected ProposedMemberFilter(Parcel in) {
        this.filterTried = in.readByte() != 0;
        this.hasTried = in.readByte() != 0;
        this.filterNoFollowedXDays = in.readByte() != 0;
        this.noFollowedForXDays = in.readInt();
        this.filterFollowedXDays = in.readByte() != 0;
        this.followedForXDays = in.readInt();
        this.filterJoinedForXDays = in.readByte() != 0;
        this.startJoinedForXDays = in.readInt();
        this.endJoinedForXDays = in.readInt();
        this.filterBirthdayForXDays = in.readByte() != 0;
        this.birthdayForXDays = (Integer) in.readValue(Integer.class.getClassLoader());
        this.flag = in.readInt();
        this.tagId = (Long) in.readValue(Long.class.getClassLoader());
        this.tagName = in.readString();
    }

    /**
     * Android uses this to rebuild filters from a parcel and to allocate arrays of them.
     */
    public static final Creator<ProposedMemberFilter> CREATOR = new Creator<ProposedMemberFilter>() {
        @Override
        public ProposedMemberFilter createFromParcel(Parcel source) {
            return new ProposedMemberFilter(source);
        }

        @Override
        public ProposedMemberFilter[] newArray(int size) {
            return new ProposedMemberFilter[size];
        }
    };
}
