/*
 * Holds the advanced-search filters and sort choices for a trainee list, mostly as nullable boxed
 * values so that an unset filter can be told apart from a chosen one. A few fields start with
 * defaults (status 0, assignType -1, sortType "JOIN", joinTsASC false, followUpAsc true), and a
 * few getters replace null with -1. The object travels between Android components as a Parcelable.
 * writeToParcel and the Parcel constructor walk one fixed field order, which differs from the
 * declaration order, and they must be edited together.
 */
package com.tortelin.trainer.domain.newSearchCondition;

import android.os.Parcel;
import android.os.Parcelable;

/**
 *《私课学员高级搜索条件参数类》
 **/
public class TraineeSearchCondition extends BaseSearchCondition implements Parcelable {

    /**
     * Package-private primitive, false until set; it is the last item in the parcel and is written
     * as a single byte.
     */
    boolean memberOnCenter = false;

    /**
     * Starts at 0 rather than null, so a fresh object already carries status 0; getStatus reports
     * -1 only after status has been set to null.
     */
    private Integer status = 0;
    private String joinTsStart;
    private String joinTsEnd;

    /**
     * Trainer id and its display text; the getter turns a null id into -1L, but the text is
     * returned as stored, null included.
     */
    private Long trainerId;
    private String trainerStr;

    /**
     * Starts at -1, and its getter has no fallback, so a null passed to setAssignType is returned
     * as null.
     */
    private Integer assignType = -1;
    private String assignStartTs;
    private String assignEndTs;

    private Integer privateCourseTrialStatus;

    /**
     * Card id and display text; only the id getter substitutes -1L for null.
     */
    private Long cardId;
    private String cardStr;

    private Long courseTrainerId;
    private Long groupId;

    private String keyword;
    private String groupName;

    private Boolean active;
//    课程名称
    private Long courseId;
    /**
     * Read and written through getMember and setMember rather than an is-prefixed accessor.
     */
    private Boolean isMember;
    /**
     * Sort key starts as "JOIN"; setSortType accepts any string, null included.
     */
    private String sortType = "JOIN";
    private Integer proposedPersonalJoinInDays;
    private Boolean sortAsc;
    /**
     * Defaults to false, not null, unlike sortAsc and sortTimeAsc, which start null.
     */
    private Boolean joinTsASC = false;
    /**
     * Accessed as getEffectiveMembers and setEffectiveMembers; it is separate from the effective
     * field declared below.
     */
    private Boolean isEffectiveMembers;

    private Integer xDaysForNewBuy;
    private Integer xDaysForNoCourse;
    private Integer xDaysForCourse;
    /**
     * Each range is a start/end pair of nullable bounds; nothing here checks that start is not
     * after end.
     */
    private Integer remainClassHourStart;
    private Integer remainClassHourEnd;
    private Integer remainEffectiveDaysStart;
    private Integer remainEffectiveDaysEnd;
    private String expireStartTime;
    private String expireEndTime;
    private Boolean effective;

    private Boolean sortTimeAsc;
    /**
     * The only direction flag that defaults to true.
     */
    private Boolean followUpAsc = true;

    public Boolean getActive() {
        return active;
    }

    public String getAssignEndTs() {
        return assignEndTs;
    }

    public String getAssignStartTs() {
        return assignStartTs;
    }

    public Integer getAssignType() {
        return assignType;
    }

    public Long getCardId() {
        // Null card id reads as -1L; the int literal widens to long before boxing.
        return cardId == null ? -1 : cardId;
    }

    public String getCardStr() {
        return cardStr;
    }

    public Long getCourseId() {
        return courseId;
    }

    public Long getCourseTrainerId() {
        return courseTrainerId;
    }

    public Boolean getEffective() {
        return effective;
    }

    public Boolean getEffectiveMembers() {
        return isEffectiveMembers;
    }

    public String getExpireEndTime() {
        return expireEndTime;
    }

    public String getExpireStartTime() {
        return expireStartTime;
    }

    public Boolean getFollowUpAsc() {
        return followUpAsc;
    }

    public Long getGroupId() {
        return groupId;
    }

    public String getGroupName() {
        return groupName;
    }

    public Boolean getJoinTsASC() {
        return joinTsASC;
    }

    public String getJoinTsEnd() {
        return joinTsEnd;
    }

    public String getJoinTsStart() {
        return joinTsStart;
    }

    public String getKeyword() {
        return keyword;
    }

    public Boolean getMember() {
        return isMember;
    }

    public Integer getPrivateCourseTrialStatus() {
        // Null trial status reads as -1, so unset and an explicit -1 look the same to callers.
        return privateCourseTrialStatus == null ? -1 : privateCourseTrialStatus;
    }

    public Integer getProposedPersonalJoinInDays() {
        return proposedPersonalJoinInDays;
    }

    public Integer getRemainClassHourEnd() {
        return remainClassHourEnd;
    }

    public Integer getRemainClassHourStart() {
        return remainClassHourStart;
    }

    public Integer getRemainEffectiveDaysEnd() {
        return remainEffectiveDaysEnd;
    }

    public Integer getRemainEffectiveDaysStart() {
        return remainEffectiveDaysStart;
    }

    public Boolean getSortAsc() {
        return sortAsc;
    }

    public Boolean getSortTimeAsc() {
        return sortTimeAsc;
    }

    public String getSortType() {
        return sortType;
    }

    public Integer getStatus() {
        // Null status reads as -1. With the 0 default, this happens only after setStatus(null), or
        // after a parcel that carried null.
        return status == null ? -1 : status;
    }

    public Long getTrainerId() {
        // Null trainer id reads as -1L, the same fallback as getCardId.
        return trainerId == null ? -1 : trainerId;
    }

    public String getTrainerStr() {
        return trainerStr;
    }

    public Integer getxDaysForCourse() {
        return xDaysForCourse;
    }

    public Integer getxDaysForNewBuy() {
        return xDaysForNewBuy;
    }

    public Integer getxDaysForNoCourse() {
        return xDaysForNoCourse;
    }

    public boolean isMemberOnCenter() {
        return memberOnCenter;
    }

    public void setActive(Boolean active) {
        this.active = active;
    }

    public void setAssignEndTs(String assignEndTs) {
        this.assignEndTs = assignEndTs;
    }

    public void setAssignStartTs(String assignStartTs) {
        this.assignStartTs = assignStartTs;
    }

    public void setAssignType(Integer assignType) {
        this.assignType = assignType;
    }

    public void setCardId(Long cardId) {
        this.cardId = cardId;
    }

    public void setCardStr(String cardStr) {
        this.cardStr = cardStr;
    }

    public void setCourseId(Long courseId) {
        this.courseId = courseId;
    }

    public void setCourseTrainerId(Long courseTrainerId) {
        this.courseTrainerId = courseTrainerId;
    }

    public void setEffective(Boolean effective) {
        this.effective = effective;
    }

    public void setEffectiveMembers(Boolean effectiveMembers) {
        isEffectiveMembers = effectiveMembers;
    }

    public void setExpireEndTime(String expireEndTime) {
        this.expireEndTime = expireEndTime;
    }

    public void setExpireStartTime(String expireStartTime) {
        this.expireStartTime = expireStartTime;
    }

    public void setFollowUpAsc(Boolean followUpAsc) {
        this.followUpAsc = followUpAsc;
    }

    public void setGroupId(Long groupId) {
        this.groupId = groupId;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public void setJoinTsASC(Boolean joinTsASC) {
        this.joinTsASC = joinTsASC;
    }

    public void setJoinTsEnd(String joinTsEnd) {
        this.joinTsEnd = joinTsEnd;
    }

    public void setJoinTsStart(String joinTsStart) {
        this.joinTsStart = joinTsStart;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public void setMember(Boolean member) {
        isMember = member;
    }

    public void setMemberOnCenter(boolean memberOnCenter) {
        this.memberOnCenter = memberOnCenter;
    }

    public void setPrivateCourseTrialStatus(Integer privateCourseTrialStatus) {
        this.privateCourseTrialStatus = privateCourseTrialStatus;
    }

    public void setProposedPersonalJoinInDays(Integer proposedPersonalJoinInDays) {
        this.proposedPersonalJoinInDays = proposedPersonalJoinInDays;
    }

    public void setRemainClassHourEnd(Integer remainClassHourEnd) {
        this.remainClassHourEnd = remainClassHourEnd;
    }

    public void setRemainClassHourStart(Integer remainClassHourStart) {
        this.remainClassHourStart = remainClassHourStart;
    }

    public void setRemainEffectiveDaysEnd(Integer remainEffectiveDaysEnd) {
        this.remainEffectiveDaysEnd = remainEffectiveDaysEnd;
    }

    public void setRemainEffectiveDaysStart(Integer remainEffectiveDaysStart) {
        this.remainEffectiveDaysStart = remainEffectiveDaysStart;
    }

    public void setSortAsc(Boolean sortAsc) {
        this.sortAsc = sortAsc;
    }

    public void setSortTimeAsc(Boolean sortTimeAsc) {
        this.sortTimeAsc = sortTimeAsc;
    }

    public void setSortType(String sortType) {
        this.sortType = sortType;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public void setTrainerId(Long trainerId) {
        this.trainerId = trainerId;
    }

    public void setTrainerStr(String trainerStr) {
        this.trainerStr = trainerStr;
    }

    public void setxDaysForCourse(Integer xDaysForCourse) {
        this.xDaysForCourse = xDaysForCourse;
    }

    public void setxDaysForNewBuy(Integer xDaysForNewBuy) {
        this.xDaysForNewBuy = xDaysForNewBuy;
    }

    public void setxDaysForNoCourse(Integer xDaysForNoCourse) {
        this.xDaysForNoCourse = xDaysForNoCourse;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so the content flags are 0.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order starts with the join-time range and status, not with the declaration order.
        // The Parcel constructor reads in exactly this sequence, so a new field must go in at the
        // same position in both methods.
        dest.writeString(this.joinTsStart);
        dest.writeString(this.joinTsEnd);
        // writeValue writes a type tag before the value, which keeps a null distinct from a
        // number; a plain writeInt could not carry null.
        dest.writeValue(this.status);
        dest.writeValue(this.trainerId);
        dest.writeString(this.trainerStr);
        dest.writeValue(this.assignType);
        dest.writeString(this.assignStartTs);
        dest.writeString(this.assignEndTs);
        dest.writeValue(this.privateCourseTrialStatus);
        dest.writeValue(this.cardId);
        dest.writeString(this.cardStr);
        dest.writeValue(this.courseTrainerId);
        dest.writeValue(this.groupId);
        dest.writeString(this.keyword);
        dest.writeString(this.groupName);
        dest.writeValue(this.active);
        dest.writeValue(this.courseId);
        dest.writeValue(this.isMember);
        dest.writeValue(this.proposedPersonalJoinInDays);
        dest.writeValue(this.isEffectiveMembers);
        dest.writeValue(this.xDaysForNewBuy);
        dest.writeValue(this.xDaysForNoCourse);
        dest.writeValue(this.xDaysForCourse);
        dest.writeValue(this.remainClassHourStart);
        dest.writeValue(this.remainClassHourEnd);
        dest.writeValue(this.remainEffectiveDaysStart);
        dest.writeValue(this.remainEffectiveDaysEnd);
        dest.writeString(this.expireStartTime);
        dest.writeString(this.expireEndTime);
        dest.writeValue(this.effective);
        dest.writeValue(this.sortAsc);
        dest.writeValue(this.sortTimeAsc);
        // sortType is sent with writeString, so a null set through setSortType survives the round
        // trip as null.
        dest.writeString(this.sortType);
        dest.writeValue(this.joinTsASC);
        dest.writeValue(this.followUpAsc);
        // The flag goes last as one byte, 1 or 0.
        dest.writeByte(this.memberOnCenter ? (byte) 1 : (byte) 0);
    }

    /**
     * Leaves the field initializers in effect: status 0, assignType -1, sortType "JOIN", joinTsASC
     * false, followUpAsc true, and every other boxed field null.
     */
    public TraineeSearchCondition() {
    }

    protected TraineeSearchCondition(Parcel in) {
        // Field initializers run before this body, but every defaulted field is then overwritten
        // from the parcel. A null written for status, assignType or sortType therefore comes back
        // as null rather than as the default.
        this.joinTsStart = in.readString();
        this.joinTsEnd = in.readString();
        // Each cast relies on the matching writeValue type; reading out of step with writeToParcel
        // would throw ClassCastException or put values into the wrong fields.
        this.status = (Integer) in.readValue(Integer.class.getClassLoader());
        this.trainerId = (Long) in.readValue(Long.class.getClassLoader());
        this.trainerStr = in.readString();
        this.assignType = (Integer) in.readValue(Integer.class.getClassLoader());
        this.assignStartTs = in.readString();
        this.assignEndTs = in.readString();
        this.privateCourseTrialStatus = (Integer) in.readValue(Integer.class.getClassLoader());
        this.cardId = (Long) in.readValue(Long.class.getClassLoader());
        this.cardStr = in.readString();
        this.courseTrainerId = (Long) in.readValue(Long.class.getClassLoader());
        this.groupId = (Long) in.readValue(Long.class.getClassLoader());
        this.keyword = in.readString();
        this.groupName = in.readString();
        this.active = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.courseId = (Long) in.readValue(Long.class.getClassLoader());
        this.isMember = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.proposedPersonalJoinInDays = (Integer) in.readValue(Integer.class.getClassLoader());
        this.isEffectiveMembers = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.xDaysForNewBuy = (Integer) in.readValue(Integer.class.getClassLoader());
        this.xDaysForNoCourse = (Integer) in.readValue(Integer.class.getClassLoader());
        this.xDaysForCourse = (Integer) in.readValue(Integer.class.getClassLoader());
        this.remainClassHourStart = (Integer) in.readValue(Integer.class.getClassLoader());
        this.remainClassHourEnd = (Integer) in.readValue(Integer.class.getClassLoader());
        this.remainEffectiveDaysStart = (Integer) in.readValue(Integer.class.getClassLoader());
        this.remainEffectiveDaysEnd = (Integer) in.readValue(Integer.class.getClassLoader());
        this.expireStartTime = in.readString();
        this.expireEndTime = in.readString();
        this.effective = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.sortAsc = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.sortTimeAsc = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.sortType = in.readString();
        this.joinTsASC = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.followUpAsc = (Boolean) in.readValue(Boolean.class.getClassLoader());
        // Any non-zero byte counts as true.
        this.memberOnCenter = in.readByte() != 0;
    }

    /**
     * The Parcelable contract needs this public static CREATOR so that readers can rebuild the
     * object from a Parcel through the protected constructor.
     */
    public static final Creator<TraineeSearchCondition> CREATOR = new Creator<TraineeSearchCondition>() {
        @Override
        public TraineeSearchCondition createFromParcel(Parcel source) {
            return new TraineeSearchCondition(source);
        }

        @Override
        public TraineeSearchCondition[] newArray(int size) {
            // Returns an array of the requested size, filled with nulls.
            return new TraineeSearchCondition[size];
        }
    };
}
