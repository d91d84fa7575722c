/*
 * Holds the settings of a member search filter and passes them between Android components as a
 * Parcelable. Several criteria pair an isFilter… switch with a value field, for example
 * isFilterRemainDay with the remainDayStart–remainDayEnd range. Others, such as the follow-up,
 * check-in, birthday and purchase fields, stand alone. writeToParcel and the Parcel constructor
 * handle every field in one fixed order. reset clears only part of the state.
 */
package com.tortelin.trainer.domain.publicResource;

import android.os.Parcel;
import android.os.Parcelable;

public class TrainerMemberSearch implements Parcelable {
    /**
     * These switches, and isFilterOverdueDays below, have no access modifier, so code in the same
     * package can reach them directly, unlike the private fields.
     */
    boolean isFilterNoCourseXDays;
    boolean isFilterCourseXDays;
    boolean isFilterCourseRemain;
    boolean isFilterRemainDay;
    private int buyForXDays;
    private int noCourseForXDays;
    private int courseForXDays;
    private int courseRemainCount;
    private int remainDayStart;
    private int remainDayEnd;
    private int courseGreaterThanCount;
    private int followedForXDays;
    private int noFollowedForXDays;
    private int flag;
    private int checkInRecent;
    private int noCheckInRecent;
    private int birthdayForXDays;
    private String buyCourseStart;
    private String buyCourseEnd;
    private boolean isFilterCourseTrainee;
    /**
     * The three boxed Booleans can hold null as a third state besides true and false, which is why
     * they are written with writeValue rather than as a single byte.
     */
    private Boolean isCourseTrainee;
    private String keyword;
    private boolean isFilterActivePersonal;
    private Boolean activePersonal;
    private boolean isFilterActiveSubMember;
    private Boolean activeSubMember;
    boolean isFilterOverdueDays;
    private int overdueDays;
    private Long courseId;
    private String courseName;

    public Boolean getActivePersonal() {
        // A null activePersonal reads as false here, while getActiveSubMember and getCourseTrainee
        // return null unchanged.
        return activePersonal == null ? false : activePersonal;
    }

    public Boolean getActiveSubMember() {
        return activeSubMember;
    }

    public int getBirthdayForXDays() {
        return birthdayForXDays;
    }

    public String getBuyCourseEnd() {
        return buyCourseEnd;
    }

    public String getBuyCourseStart() {
        return buyCourseStart;
    }

    public int getBuyForXDays() {
        return buyForXDays;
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

    public Long getCourseId() {
        return courseId;
    }

    public String getCourseName() {
        return courseName;
    }

    public int getCourseRemainCount() {
        return courseRemainCount;
    }

    public Boolean getCourseTrainee() {
        return isCourseTrainee;
    }

    public int getFlag() {
        return flag;
    }

    public int getFollowedForXDays() {
        return followedForXDays;
    }

    public String getKeyword() {
        return keyword;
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

    public int getOverdueDays() {
        return overdueDays;
    }

    public int getRemainDayEnd() {
        return remainDayEnd;
    }

    public int getRemainDayStart() {
        return remainDayStart;
    }

    public boolean isFilterActivePersonal() {
        return isFilterActivePersonal;
    }

    public boolean isFilterActiveSubMember() {
        return isFilterActiveSubMember;
    }

    public boolean isFilterCourseRemain() {
        return isFilterCourseRemain;
    }

    public boolean isFilterCourseTrainee() {
        return isFilterCourseTrainee;
    }

    public boolean isFilterCourseXDays() {
        return isFilterCourseXDays;
    }

    public boolean isFilterNoCourseXDays() {
        return isFilterNoCourseXDays;
    }

    public boolean isFilterOverdueDays() {
        return isFilterOverdueDays;
    }

    public boolean isFilterRemainDay() {
        return isFilterRemainDay;
    }

    /**
     * Turns off five filter switches and clears the course selection. isFilterCourseTrainee,
     * isFilterActivePersonal and isFilterOverdueDays keep their values, as do every numeric field,
     * the keyword, the purchase range and the boxed Booleans.
     */
    public void reset() {
        isFilterNoCourseXDays = false;
        isFilterCourseXDays = false;
        isFilterCourseRemain = false;
        isFilterRemainDay = false;
        isFilterActiveSubMember = false;
        courseId = null;
        // courseName becomes an empty string rather than null, while courseId becomes null.
        courseName = "";
    }

    public void setActivePersonal(Boolean activePersonal) {
        this.activePersonal = activePersonal;
    }

    public void setActiveSubMember(Boolean activeSubMember) {
        this.activeSubMember = activeSubMember;
    }

    public void setBirthdayForXDays(int birthdayForXDays) {
        this.birthdayForXDays = birthdayForXDays;
    }

    public void setBuyCourseEnd(String buyCourseEnd) {
        this.buyCourseEnd = buyCourseEnd;
    }

    public void setBuyCourseStart(String buyCourseStart) {
        this.buyCourseStart = buyCourseStart;
    }

    public void setBuyForXDays(int buyForXDays) {
        this.buyForXDays = buyForXDays;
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

    public void setCourseId(Long courseId) {
        this.courseId = courseId;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public void setCourseRemainCount(int courseRemainCount) {
        this.courseRemainCount = courseRemainCount;
    }

    public void setCourseTrainee(Boolean courseTrainee) {
        isCourseTrainee = courseTrainee;
    }

    public void setFilterActivePersonal(boolean filterActivePersonal) {
        isFilterActivePersonal = filterActivePersonal;
    }

    public void setFilterActiveSubMember(boolean filterActiveSubMember) {
        isFilterActiveSubMember = filterActiveSubMember;
    }

    public void setFilterCourseRemain(boolean filterCourseRemain) {
        isFilterCourseRemain = filterCourseRemain;
    }

    public void setFilterCourseTrainee(boolean filterCourseTrainee) {
        isFilterCourseTrainee = filterCourseTrainee;
    }

    public void setFilterCourseXDays(boolean filterCourseXDays) {
        isFilterCourseXDays = filterCourseXDays;
    }

    public void setFilterNoCourseXDays(boolean filterNoCourseXDays) {
        isFilterNoCourseXDays = filterNoCourseXDays;
    }

    public void setFilterOverdueDays(boolean filterOverdueDays) {
        isFilterOverdueDays = filterOverdueDays;
    }

    public void setFilterRemainDay(boolean filterRemainDay) {
        isFilterRemainDay = filterRemainDay;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public void setFollowedForXDays(int followedForXDays) {
        this.followedForXDays = followedForXDays;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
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

    public void setOverdueDays(int overdueDays) {
        this.overdueDays = overdueDays;
    }

    public void setRemainDayEnd(int remainDayEnd) {
        this.remainDayEnd = remainDayEnd;
    }

    public void setRemainDayStart(int remainDayStart) {
        this.remainDayStart = remainDayStart;
    }

    /**
     * Leaves every int at 0, every boolean false and every boxed or String field null.
     */
    public TrainerMemberSearch() {

    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The sequence of writes here is the parcel layout: each write must match a read at the
        // same position in the Parcel constructor. A field added, removed or moved on one side
        // only shifts every later read onto the wrong bytes.
        dest.writeInt(this.buyForXDays);
        // Each primitive boolean travels as one byte, 1 for true and 0 for false.
        dest.writeByte(this.isFilterNoCourseXDays ? (byte) 1 : (byte) 0);
        dest.writeInt(this.noCourseForXDays);
        dest.writeByte(this.isFilterCourseXDays ? (byte) 1 : (byte) 0);
        dest.writeInt(this.courseForXDays);
        dest.writeByte(this.isFilterCourseRemain ? (byte) 1 : (byte) 0);
        dest.writeInt(this.courseRemainCount);
        dest.writeByte(this.isFilterRemainDay ? (byte) 1 : (byte) 0);
        dest.writeInt(this.remainDayStart);
        dest.writeInt(this.remainDayEnd);
        dest.writeInt(this.courseGreaterThanCount);
        dest.writeInt(this.followedForXDays);
        dest.writeInt(this.noFollowedForXDays);
        dest.writeInt(this.flag);
        dest.writeInt(this.checkInRecent);
        dest.writeInt(this.noCheckInRecent);
        dest.writeInt(this.birthdayForXDays);
        dest.writeString(this.buyCourseStart);
        dest.writeString(this.buyCourseEnd);
        dest.writeByte(this.isFilterCourseTrainee ? (byte) 1 : (byte) 0);
        // writeValue stores a type marker before the value, so a null Boolean survives the round
        // trip and readValue can restore it.
        dest.writeValue(this.isCourseTrainee);
        dest.writeString(this.keyword);
        dest.writeByte(this.isFilterActivePersonal ? (byte) 1 : (byte) 0);
        dest.writeValue(this.activePersonal);
        dest.writeByte(this.isFilterActiveSubMember ? (byte) 1 : (byte) 0);
        dest.writeValue(this.activeSubMember);
        dest.writeByte(this.isFilterOverdueDays ? (byte) 1 : (byte) 0);
        dest.writeInt(this.overdueDays);
        // courseId goes through writeValue for the same reason: the Long may be null, which
        // writeLong could not carry.
        dest.writeValue(this.courseId);
        dest.writeString(this.courseName);
    }

    /**
     * Rebuilds an instance from a parcel produced by writeToParcel, reading each field in exactly
     * the order it was written.
     */
    protected TrainerMemberSearch(Parcel in) {
        this.buyForXDays = in.readInt();
        // Any nonzero byte reads as true.
        this.isFilterNoCourseXDays = in.readByte() != 0;
        this.noCourseForXDays = in.readInt();
        this.isFilterCourseXDays = in.readByte() != 0;
        this.courseForXDays = in.readInt();
        this.isFilterCourseRemain = in.readByte() != 0;
        this.courseRemainCount = in.readInt();
        this.isFilterRemainDay = in.readByte() != 0;
        this.remainDayStart = in.readInt();
        this.remainDayEnd = in.readInt();
        this.courseGreaterThanCount = in.readInt();
        this.followedForXDays = in.readInt();
        this.noFollowedForXDays = in.readInt();
        this.flag = in.readInt();
        this.checkInRecent = in.readInt();
        this.noCheckInRecent = in.readInt();
        this.birthdayForXDays = in.readInt();
        this.buyCourseStart = in.readString();
        this.buyCourseEnd = in.readString();
        this.isFilterCourseTrainee = in.readByte() != 0;
        // readValue gives back null when null was written, and the cast keeps that null. The class
        // loader argument is the one that loaded Boolean.
        this.isCourseTrainee = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.keyword = in.readString();
        this.isFilterActivePersonal = in.readByte() != 0;
        this.activePersonal = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.isFilterActiveSubMember = in.readByte() != 0;
        this.activeSubMember = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.isFilterOverdueDays = in.readByte() != 0;
        this.overdueDays = in.readInt();
        // courseId is restored through readValue as well, so a null id stays null.
        this.courseId = (Long) in.readValue(Long.class.getClassLoader());
        this.courseName = in.readString();
    }

    @Override
    public int describeContents() {
        // Returning 0 declares that the parcel holds no special objects such as file descriptors.
        return 0;
    }

    /**
     * Android looks up this static CREATOR field to rebuild instances. createFromParcel delegates
     * to the protected constructor, so the read order lives in one place.
     */
    public static final Parcelable.Creator<TrainerMemberSearch> CREATOR = new Parcelable.Creator<TrainerMemberSearch>() {
        @Override
        public TrainerMemberSearch createFromParcel(Parcel source) {
            return new TrainerMemberSearch(source);
        }

        @Override
        public TrainerMemberSearch[] newArray(int size) {
            // Returns an array of the requested size whose slots are all null.
            return new TrainerMemberSearch[size];
        }
    };
}
