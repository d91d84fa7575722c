/*
 * Holds one course-scheduling entry: dates and times, trainer, course, room, a weekly repeat
 * pattern, reservation limits and premise conditions. It moves between Android components as a
 * Parcelable. The weekly pattern exists in two forms: the comma-separated planPerWeek string and
 * the repeat list. getRepeat parses the string into the list when the list is empty and keeps the
 * result, and getRepeatStr joins the list back into a string. Several getters fill in defaults for
 * null fields, and writeToParcel, the Parcel constructor and readFromParcel all share one field
 * order.
 */
package com.tortelin.trainer.domain.schedule;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

public class CourseArrangementRequest implements Parcelable {
    private Long id;
    /**
     * Dates are kept as Integers and times as Strings; this class does no conversion or validation
     * between them.
     */
    private Integer startDate;
    private Integer endDate;
    private String startTime;
    private String endTime;
    /**
     * A comma-separated list of integers, such as "1,3,5", which getRepeat turns into the repeat
     * list.
     */
    private String planPerWeek;

    /** 教练ID */
    private Long trainerId;
    /** 课程ID */
    private Long courseId;
    private String courseName;
    /** 固定教室*/
    private String room;
    /** 教室id*/
    private Integer roomId;
    /*** 预选课程 id*/
    private Long classId;
    private Integer level;
    /**
     * 可预约人数
     */
    private Integer canReservedNum;

    private Boolean wxCanShow ;
    /**
     * 持续时间
     */
    private Integer duration ;

    /**
     * 排期类型
     */
    private  boolean isCycle = false;
    /**
     * 排期时间类型
     */
    List<Integer> weekDays;

    /**
     * Starts at 0, but setReserveType and unparceling can store null, which getReserveType reports
     * as 0.
     */
    private Integer reserveType = 0;
    private Long timingTs;
    private Integer timeBefore;
    private Integer timeUnit;
    private Integer  reserveNumPremiseTimeUnitType;  // 约课人数条件的时间单位类型
    private Integer premiseTime; //前置条件时间
    private Integer premiseCount;
    private Integer premiseType;

    /**
     * Parsed cache of planPerWeek; while this is null or empty, getRepeat rebuilds it from that
     * string.
     */
    List<Integer> repeat;

    public Integer getCanReservedNum() {
        return canReservedNum;
    }

    public Long getClassId() {
        return classId;
    }

    public Long getCourseId() {
        return courseId;
    }

    public String getCourseName() {
        return courseName;
    }

    public Integer getDuration() {
        // Defaults to 30 when duration was never set or was set to null; the field itself stays
        // null.
        return duration == null ? 30 : duration;
    }

    public Integer getEndDate() {
        return endDate;
    }

    public String getEndTime() {
        return endTime;
    }

    public Long getId() {
        return id;
    }

    public Integer getLevel() {
        return level;
    }

    public String getPlanPerWeek() {
        return planPerWeek;
    }

    public Integer getPremiseCount() {
        return premiseCount;
    }

    public Integer getPremiseTime() {
        return premiseTime;
    }

    public Integer getPremiseType() {
        // A null premiseType is reported as 0.
        return premiseType == null ? 0 : premiseType;
    }

    public List<Integer> getRepeat() {
        // Rebuilds only when the list is null or empty, so a non-empty repeat list (whether set
        // directly or parsed earlier) takes precedence over later changes to planPerWeek. For
        // planPerWeek "2,4" the result is [2, 4], and a null or empty string leaves a stored empty
        // list. Each piece goes to Integer.parseInt without trimming, so "2, 4" throws
        // NumberFormatException.
        if (repeat == null || repeat.size() == 0) {
            repeat = new ArrayList<>();
            if (TextUtils.isEmpty(getPlanPerWeek())) {
                return repeat;
            }
            String[] ss = getPlanPerWeek().split(",");
            for (int i = 0; i < ss.length; i++) {
                repeat.add(Integer.parseInt(ss[i]));
            }
        }
        return repeat;
    }

    public String getRepeatStr() {
        // Calls getRepeat, so this may parse planPerWeek first, and an empty pattern gives "". For
        // [2, 4] the result is "2,4": a comma is added only when another element follows, so there
        // is no trailing separator.
        if (getRepeat().size() == 0) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < getRepeat().size(); i++) {
            sb.append(getRepeat().get(i));
            if (i + 1 < getRepeat().size()) {
                sb.append(",");
            }
        }
        return sb.toString();
    }

    public Integer getReserveNumPremiseTimeUnitType() {
        return reserveNumPremiseTimeUnitType;
    }

    public Integer getReserveType() {
        return reserveType == null ? 0 : reserveType;
    }

    /**
     * 固定教室
     */
    public String getRoom() {
        return room;
    }

    public Integer getRoomId() {
        return roomId;
    }

    public Integer getStartDate() {
        return startDate;
    }

    public String getStartTime() {
        return startTime;
    }

    public Integer getTimeBefore() {
        return timeBefore;
    }

    public Integer getTimeUnit() {
        return timeUnit;
    }

    public Long getTimingTs() {
        return timingTs;
    }

    public Long getTrainerId() {
        return trainerId;
    }

    /**
     * Replaces a null list with a new empty one, which is stored and returned, so additions
     * through the result are kept.
     */
    public List<Integer> getWeekDays() {
        if (weekDays == null) {
            weekDays = new ArrayList<>();
        }
        return weekDays;
    }

    public Boolean getWxCanShow() {
        // Null and false both give false; only a stored true gives true.
        return wxCanShow != null && wxCanShow;
    }

    public boolean isCycle() {
        return isCycle;
    }

    public void setCanReservedNum(Integer canReservedNum) {
        this.canReservedNum = canReservedNum;
    }

    public void setClassId(Long classId) {
        this.classId = classId;
    }

    public void setCourseId(Long courseId) {
        this.courseId = courseId;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public void setCycle(boolean cycle) {
        isCycle = cycle;
    }

    public void setDuration(Integer duration) {
        this.duration = duration;
    }

    public void setEndDate(Integer endDate) {
        this.endDate = endDate;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setLevel(Integer level) {
        this.level = level;
    }

    public void setPlanPerWeek(String planPerWeek) {
        this.planPerWeek = planPerWeek;
    }

    public void setPremiseCount(Integer premiseCount) {
        this.premiseCount = premiseCount;
    }

    public void setPremiseTime(Integer premiseTime) {
        this.premiseTime = premiseTime;
    }

    public void setPremiseType(Integer premiseType) {
        this.premiseType = premiseType;
    }

    public void setRepeat(List<Integer> repeat) {
        // Setting a non-empty list makes getRepeat ignore planPerWeek, while setting null or an
        // empty list lets getRepeat parse the string again.
        this.repeat = repeat;
    }

    public void setReserveNumPremiseTimeUnitType(Integer reserveNumPremiseTimeUnitType) {
        this.reserveNumPremiseTimeUnitType = reserveNumPremiseTimeUnitType;
    }

    public void setReserveType(Integer reserveType) {
        this.reserveType = reserveType;
    }

    public void setRoom(String room) {
        this.room = room;
    }

    public void setRoomId(Integer roomId) {
        this.roomId = roomId;
    }

    public void setStartDate(Integer startDate) {
        this.startDate = startDate;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setTimeBefore(Integer timeBefore) {
        this.timeBefore = timeBefore;
    }

    public void setTimeUnit(Integer timeUnit) {
        this.timeUnit = timeUnit;
    }

    public void setTimingTs(Long timingTs) {
        this.timingTs = timingTs;
    }

    public void setTrainerId(Long trainerId) {
        this.trainerId = trainerId;
    }

    public void setWeekDays(List<Integer> weekDays) {
        this.weekDays = weekDays;
    }

    public void setWxCanShow(Boolean wxCanShow) {
        this.wxCanShow = wxCanShow;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.id);
        dest.writeValue(this.startDate);
        dest.writeValue(this.endDate);
        dest.writeString(this.startTime);
        dest.writeString(this.endTime);
        dest.writeString(this.planPerWeek);
        dest.writeValue(this.trainerId);
        dest.writeValue(this.courseId);
        dest.writeString(this.courseName);
        dest.writeString(this.room);
        dest.writeValue(this.roomId);
        dest.writeValue(this.classId);
        dest.writeValue(this.level);
        dest.writeValue(this.canReservedNum);
        dest.writeValue(this.wxCanShow);
        // isCycle is written as one byte, 1 for true and 0 for false.
        dest.writeByte(this.isCycle ? (byte) 1 : (byte) 0);
        dest.writeValue(this.duration);
        dest.writeValue(this.reserveType);
        dest.writeValue(this.timingTs);
        dest.writeValue(this.timeBefore);
        dest.writeValue(this.timeUnit);
        dest.writeValue(this.reserveNumPremiseTimeUnitType);
        dest.writeValue(this.premiseTime);
        dest.writeValue(this.premiseCount);
        dest.writeValue(this.premiseType);
        dest.writeList(this.repeat);
        dest.writeList(this.weekDays);
    }

    public CourseArrangementRequest() {
    }

    protected CourseArrangementRequest(Parcel in) {
        this.isCycle = false;
        this.reserveType = 0;
        this.id = (Long) in.readValue(Long.class.getClassLoader());
        this.startDate = (Integer) in.readValue(Integer.class.getClassLoader());
        this.endDate = (Integer) in.readValue(Integer.class.getClassLoader());
        this.startTime = in.readString();
        this.endTime = in.readString();
        this.planPerWeek = in.readString();
        this.trainerId = (Long) in.readValue(Long.class.getClassLoader());
        this.courseId = (Long) in.readValue(Long.class.getClassLoader());
        this.courseName = in.readString();
        this.room = in.readString();
        this.roomId = (Integer) in.readValue(Integer.class.getClassLoader());
        this.classId = (Long) in.readValue(Long.class.getClassLoader());
        this.level = (Integer) in.readValue(Integer.class.getClassLoader());
        this.canReservedNum = (Integer) in.readValue(Integer.class.getClassLoader());
        this.wxCanShow = (Boolean) in.readValue(Boolean.class.getClassLoader());
        // Any non-zero byte counts as true.
        this.isCycle = in.readByte() != 0;
        this.duration = (Integer) in.readValue(Integer.class.getClassLoader());
        // May store null if null was written, replacing the initial 0; getReserveType still
        // reports 0 in that case.
        this.reserveType = (Integer) in.readValue(Integer.class.getClassLoader());
        this.timingTs = (Long) in.readValue(Long.class.getClassLoader());
        this.timeBefore = (Integer) in.readValue(Integer.class.getClassLoader());
        this.timeUnit = (Integer) in.readValue(Integer.class.getClassLoader());
        this.reserveNumPremiseTimeUnitType = (Integer) in.readValue(Integer.class.getClassLoader());
        this.premiseTime = (Integer) in.readValue(Integer.class.getClassLoader());
        this.premiseCount = (Integer) in.readValue(Integer.class.getClassLoader());
        this.premiseType = (Integer) in.readValue(Integer.class.getClassLoader());
        // Fresh lists are made before readList fills them, so repeat and weekDays are never null
        // after unparceling.
        this.repeat = new ArrayList<Integer>();
        in.readList(this.repeat, Integer.class.getClassLoader());
        this.weekDays = new ArrayList<Integer>();
        in.readList(this.weekDays, Integer.class.getClassLoader());
    }

    /**
     * Android uses this CREATOR to rebuild instances through the Parcel constructor, and to make
     * typed arrays of them.
     */
    public static final Creator<CourseArrangementRequest> CREATOR = new Creator<CourseArrangementRequest>() {
        @Override
        public CourseArrangementRequest createFromParcel(Parcel source) {
            return new CourseArrangementRequest(source);
        }

        @Override
        public CourseArrangementRequest[] newArray(int size) {
            return new CourseArrangementRequest[size];
        }
    };

    /**
     * Refills this existing object from a Parcel with the same reads, in the same order, as the
     * Parcel constructor, replacing every field. The Parcel must be positioned at data written by
     * writeToParcel, or every later field is read out of step.
     */
    public void readFromParcel(Parcel dest) {
        this.id = (Long) dest.readValue(Long.class.getClassLoader());
        this.startDate = (Integer) dest.readValue(Integer.class.getClassLoader());
        this.endDate = (Integer) dest.readValue(Integer.class.getClassLoader());
        this.startTime = dest.readString();
        this.endTime = dest.readString();
        this.planPerWeek = dest.readString();
        this.trainerId = (Long) dest.readValue(Long.class.getClassLoader());
        this.courseId = (Long) dest.readValue(Long.class.getClassLoader());
        this.courseName = dest.readString();
        this.room = dest.readString();
        this.roomId = (Integer) dest.readValue(Integer.class.getClassLoader());
        this.classId = (Long) dest.readValue(Long.class.getClassLoader());
        this.level = (Integer) dest.readValue(Integer.class.getClassLoader());
        this.canReservedNum = (Integer) dest.readValue(Integer.class.getClassLoader());
        this.wxCanShow = (Boolean) dest.readValue(Boolean.class.getClassLoader());
        this.isCycle = dest.readByte() != 0;
        this.duration = (Integer) dest.readValue(Integer.class.getClassLoader());
        this.reserveType = (Integer) dest.readValue(Integer.class.getClassLoader());
        this.timingTs = (Long) dest.readValue(Long.class.getClassLoader());
        this.timeBefore = (Integer) dest.readValue(Integer.class.getClassLoader());
        this.timeUnit = (Integer) dest.readValue(Integer.class.getClassLoader());
        this.reserveNumPremiseTimeUnitType = (Integer) dest.readValue(Integer.class.getClassLoader());
        this.premiseTime = (Integer) dest.readValue(Integer.class.getClassLoader());
        this.premiseCount = (Integer) dest.readValue(Integer.class.getClassLoader());
        this.premiseType = (Integer) dest.readValue(Integer.class.getClassLoader());
        this.repeat = new ArrayList<Integer>();
        dest.readList(this.repeat, Integer.class.getClassLoader());
        this.weekDays = new ArrayList<Integer>();
        dest.readList(this.weekDays, Integer.class.getClassLoader());
    }
}
