/*
 * Holds the member-list filter chosen in the UI as a set of independent criteria, each an on/off
 * switch plus the threshold or range it applies to. Callers set switches and values through the
 * setters and read them back through the getters. Calling reset() turns every switch off and
 * clears the flag and tag choice, but keeps the numeric values. The object can be passed between
 * Android components as a Parcelable: writeToParcel and the Parcel constructor move every field in
 * one fixed order, so the filter arrives with the same values, nulls included.
 */
package com.tortelin.trainer.domain;

import android.os.Parcel;
import android.os.Parcelable;

import com.tortelin.trainer.enums.FlagColorEnum2;

/**
 * Each criterion is stored as a filter* switch next to its value, so a value such as
 * courseForXDays 7 is kept even while filterCourseXDays is false, and turning the switch back on
 * reuses it.
 */
public class MemberFilter implements Parcelable {

    /**
     * Android uses this creator to rebuild filters from a Parcel; createFromParcel delegates to
     * the protected Parcel constructor, so the read order lives there.
     */
    static public final Creator<MemberFilter> CREATOR = new Creator<MemberFilter>() {
        @Override
        public MemberFilter createFromParcel(Parcel source) {
            return new MemberFilter(source);
        }

        @Override
        public MemberFilter[] newArray(int size) {
            return new MemberFilter[size];
        }
    };
// 购课时间
    private boolean filterBuyForXDays;
    /**
     * Purchase-date bounds are kept as strings and parcelled with writeString, so a null bound
     * survives a round trip; reset() does not clear them.
     */
    private String buyCourseStart;
    private String buyCourseEnd;
// 剩余课时大于设定数量
    private boolean filterCourseRemain;
    /**
     * Both course counts belong to the filterCourseRemain switch and keep their values across
     * reset().
     */
    private int courseRemainCount;
    private int courseGreaterThanCount;
// 会籍剩余天数
    private boolean filterCourseRemainDay;
    /**
     * Range bounds for the filterCourseRemainDay switch are written and read as plain ints, so
     * bounds that were never set arrive as 0.
     */
    private int remainDayStart;
    private int remainDayEnd;
// 活跃	X天上过课
    private boolean filterCourseXDays;
    private int courseForXDays;
// 待关注	X天未上课
    private boolean filterNoCourseXDays;
    private int noCourseForXDays;
// 最近消耗过课时
    private boolean filterCheckInRecent;
    private int checkInRecent;
// 最近未消耗过课时
    private boolean filterNoCheckInRecent;
    private int noCheckInRecent;
// 最近没有关注
    private boolean filterNoFollowedXDays;
    private int noFollowedForXDays;
// 新近关注
    private boolean filterFollowedXDays;
    private int followedForXDays;
// X天内生日会员
    private boolean filterBirthdayForXDays;
    /**
     * Boxed so the day count can be unset: the field may hold null, the getter reports null as 0,
     * and writeValue/readValue carry the null through parcelling unchanged.
     */
    private Integer birthdayForXDays;
// 旗标
    private int flag;
// 只看我的
    private boolean filterCourseTrainee;
    /**
     * isCourseTrainee is the chosen value and filterCourseTrainee is its switch; reset() turns the
     * switch off but leaves this value as it was.
     */
    private boolean isCourseTrainee;
// 标签筛选
    private Long tagId;
    private String tagName;

    public MemberFilter() {
    }

    /**
     * Returns 0 when no day count is set, so callers always get a number while the field itself
     * can stay null.
     */
    public Integer getBirthdayForXDays() {
        return birthdayForXDays == null ? 0 : birthdayForXDays;
    }

    public String getBuyCourseEnd() {
        return buyCourseEnd;
    }

    public String getBuyCourseStart() {
        return buyCourseStart;
    }

    public int getCheckInRecent() {
        return checkInRecent;
    }

    public int getCourseForXDays() {
        return courseForXDays;
    }

    public int getCourseGreaterThanCount() {
        return courseGreaterThanCount;
    }

    public int getCourseRemainCount() {
        return courseRemainCount;
    }

    public int getFlag() {
        return flag;
    }

    public int getFollowedForXDays() {
        return followedForXDays;
    }

    public int getNoCheckInRecent() {
        return noCheckInRecent;
    }

    public int getNoCourseForXDays() {
        return noCourseForXDays;
    }

    public int getNoFollowedForXDays() {
        return noFollowedForXDays;
    }

    public int getRemainDayEnd() {
        return remainDayEnd;
    }

    public int getRemainDayStart() {
        return remainDayStart;
    }

    public Long getTagId() {
        return tagId;
    }

    public String getTagName() {
        return tagName;
    }

    public boolean isCourseTrainee() {
        return isCourseTrainee;
    }

    public boolean isFilterBirthdayForXDays() {
        return filterBirthdayForXDays;
    }

    public boolean isFilterBuyForXDays() {
        return filterBuyForXDays;
    }

    public boolean isFilterCheckInRecent() {
        return filterCheckInRecent;
    }

    public boolean isFilterCourseRemain() {
        return filterCourseRemain;
    }

    public boolean isFilterCourseRemainDay() {
        return filterCourseRemainDay;
    }

    public boolean isFilterCourseTrainee() {
        return filterCourseTrainee;
    }

    public boolean isFilterCourseXDays() {
        return filterCourseXDays;
    }

    public boolean isFilterFollowedXDays() {
        return filterFollowedXDays;
    }

    public boolean isFilterNoCheckInRecent() {
        return filterNoCheckInRecent;
    }

    public boolean isFilterNoCourseXDays() {
        return filterNoCourseXDays;
    }

    public boolean isFilterNoFollowedXDays() {
        return filterNoFollowedXDays;
    }

    /**
     * Turns off every filter* switch, sets the flag to the Cancel constant's value and clears the
     * tag. Thresholds, ranges, dates and isCourseTrainee keep their values, so re-enabling a
     * switch brings back the earlier setting.
     */
    public void reset() {
        this.filterBuyForXDays = false;
        this.filterCourseRemain = false;
        this.filterCourseRemainDay = false;
        this.filterCourseXDays = false;
        this.filterNoCourseXDays = false;
        this.filterCheckInRecent = false;
        this.filterNoCheckInRecent = false;
        this.filterNoFollowedXDays = false;
        this.filterFollowedXDays = false;
        this.filterBirthdayForXDays = false;
        // The flag has no on/off switch of its own, so it is reset to the value
        // FlagColorEnum2.Cancel supplies rather than to false.
        this.flag = FlagColorEnum2.Cancel.value();
        this.filterCourseTrainee = false;
        this.tagName = "";
        this.tagId = null;
    }

    public void setBirthdayForXDays(Integer birthdayForXDays) {
        this.birthdayForXDays = birthdayForXDays;
    }

    public void setBuyCourseEnd(String buyCourseEnd) {
        this.buyCourseEnd = buyCourseEnd;
    }

    public void setBuyCourseStart(String buyCourseStart) {
        this.buyCourseStart = buyCourseStart;
    }

    public void setCheckInRecent(int checkInRecent) {
        this.checkInRecent = checkInRecent;
    }

    public void setCourseForXDays(int courseForXDays) {
        this.courseForXDays = courseForXDays;
    }

    public void setCourseGreaterThanCount(int courseGreaterThanCount) {
        this.courseGreaterThanCount = courseGreaterThanCount;
    }

    public void setCourseRemainCount(int courseRemainCount) {
        this.courseRemainCount = courseRemainCount;
    }

    public void setCourseTrainee(boolean courseTrainee) {
        isCourseTrainee = courseTrainee;
    }

    public void setFilterBirthdayForXDays(boolean filterBirthdayForXDays) {
        this.filterBirthdayForXDays = filterBirthdayForXDays;
    }

    public void setFilterBuyForXDays(boolean filterBuyForXDays) {
        this.filterBuyForXDays = filterBuyForXDays;
    }

    public void setFilterCheckInRecent(boolean filterCheckInRecent) {
        this.filterCheckInRecent = filterCheckInRecent;
    }

    public void setFilterCourseRemain(boolean filterCourseRemain) {
        this.filterCourseRemain = filterCourseRemain;
    }

    public void setFilterCourseRemainDay(boolean filterCourseRemainDay) {
        this.filterCourseRemainDay = filterCourseRemainDay;
    }

    public void setFilterCourseTrainee(boolean filterCourseTrainee) {
        this.filterCourseTrainee = filterCourseTrainee;
    }

    public void setFilterCourseXDays(boolean filterCourseXDays) {
        this.filterCourseXDays = filterCourseXDays;
    }

    public void setFilterFollowedXDays(boolean filterFollowedXDays) {
        this.filterFollowedXDays = filterFollowedXDays;
    }

    public void setFilterNoCheckInRecent(boolean filterNoCheckInRecent) {
        this.filterNoCheckInRecent = filterNoCheckInRecent;
    }

    public void setFilterNoCourseXDays(boolean filterNoCourseXDays) {
        this.filterNoCourseXDays = filterNoCourseXDays;
    }

    public void setFilterNoFollowedXDays(boolean filterNoFollowedXDays) {
        this.filterNoFollowedXDays = filterNoFollowedXDays;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public void setFollowedForXDays(int followedForXDays) {
        this.followedForXDays = followedForXDays;
    }

    public void setNoCheckInRecent(int noCheckInRecent) {
        this.noCheckInRecent = noCheckInRecent;
    }

    public void setNoCourseForXDays(int noCourseForXDays) {
        this.noCourseForXDays = noCourseForXDays;
    }

    public void setNoFollowedForXDays(int noFollowedForXDays) {
        this.noFollowedForXDays = noFollowedForXDays;
    }

    public void setRemainDayEnd(int remainDayEnd) {
        this.remainDayEnd = remainDayEnd;
    }

    public void setRemainDayStart(int remainDayStart) {
        this.remainDayStart = remainDayStart;
    }

    public void setTagId(Long tagId) {
        this.tagId = tagId;
    }

    public void setTagName(String tagName) {
        this.tagName = tagName;
    }

    /**
     * Writes fields in the exact order the Parcel constructor reads them. Adding, removing or
     * reordering a field here without the same change there shifts every later read and corrupts
     * the result.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Booleans travel as one byte, 1 for true and 0 for false, and the constructor maps any
        // non-zero byte back to true.
        dest.writeByte(this.filterBuyForXDays ? (byte) 1 : (byte) 0);
        dest.writeString(this.buyCourseStart);
        dest.writeString(this.buyCourseEnd);
        dest.writeByte(this.filterCourseRemain ? (byte) 1 : (byte) 0);
        dest.writeInt(this.courseRemainCount);
        dest.writeInt(this.courseGreaterThanCount);
        dest.writeByte(this.filterCourseRemainDay ? (byte) 1 : (byte) 0);
        dest.writeInt(this.remainDayStart);
        dest.writeInt(this.remainDayEnd);
        dest.writeByte(this.filterCourseXDays ? (byte) 1 : (byte) 0);
        dest.writeInt(this.courseForXDays);
        dest.writeByte(this.filterNoCourseXDays ? (byte) 1 : (byte) 0);
        dest.writeInt(this.noCourseForXDays);
        dest.writeByte(this.filterCheckInRecent ? (byte) 1 : (byte) 0);
        dest.writeInt(this.checkInRecent);
        dest.writeByte(this.filterNoCheckInRecent ? (byte) 1 : (byte) 0);
        dest.writeInt(this.noCheckInRecent);
        dest.writeByte(this.filterNoFollowedXDays ? (byte) 1 : (byte) 0);
        dest.writeInt(this.noFollowedForXDays);
        dest.writeByte(this.filterFollowedXDays ? (byte) 1 : (byte) 0);
        dest.writeInt(this.followedForXDays);
        dest.writeByte(this.filterBirthdayForXDays ? (byte) 1 : (byte) 0);
        // writeValue tags the value with its type, which lets a null Integer be written and read
        // back as null; writeInt would not allow that.
        dest.writeValue(this.birthdayForXDays);
        dest.writeInt(this.flag);
        dest.writeByte(this.filterCourseTrainee ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isCourseTrainee ? (byte) 1 : (byte) 0);
        // tagId uses writeValue for the same reason: a null Long marks no selected tag and must
        // survive the round trip.
        dest.writeValue(this.tagId);
        dest.writeString(this.tagName);
    }

    /**
     * Reads fields in writeToParcel's order, with one read for each write.
     */
    protected MemberFilter(Parcel in) {
        this.filterBuyForXDays = in.readByte() != 0;
        this.buyCourseStart = in.readString();
        this.buyCourseEnd = in.readString();
        this.filterCourseRemain = in.readByte() != 0;
        this.courseRemainCount = in.readInt();
        this.courseGreaterThanCount = in.readInt();
        this.filterCourseRemainDay = in.readByte() != 0;
        this.remainDayStart = in.readInt();
        this.remainDayEnd = in.readInt();
        this.filterCourseXDays = in.readByte() != 0;
        this.courseForXDays = in.readInt();
        this.filterNoCourseXDays = in.readByte() != 0;
        this.noCourseForXDays = in.readInt();
        this.filterCheckInRecent = in.readByte() != 0;
        this.checkInRecent = in.readInt();
        this.filterNoCheckInRecent = in.readByte() != 0;
        this.noCheckInRecent = in.readInt();
        this.filterNoFollowedXDays = in.readByte() != 0;
        this.noFollowedForXDays = in.readInt();
        this.filterFollowedXDays = in.readByte() != 0;
        this.followedForXDays = in.readInt();
        this.filterBirthdayForXDays = in.readByte() != 0;
        // readValue returns Object, so the result is cast back to Integer; the class loader
        // argument lets readValue locate the value's class.
        this.birthdayForXDays = (Integer) in.readValue(Integer.class.getClassLoader());
        this.flag = in.readInt();
        this.filterCourseTrainee = in.readByte() != 0;
        this.isCourseTrainee = in.readByte() != 0;
        this.tagId = (Long) in.readValue(Long.class.getClassLoader());
        this.tagName = in.readString();
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }
}
