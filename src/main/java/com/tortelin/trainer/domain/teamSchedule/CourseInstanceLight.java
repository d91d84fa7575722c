/*
 * Describes one scheduled course session (date, times, room or ground, capacity counts, seats,
 * level and trainer) and turns lists of sessions into WeekViewEvent items for a week calendar.
 * Several getters derive or default values: duration is computed from the times on first read and
 * cached, room falls back to the ground and site names, and reserved count and subscribe type read
 * as 0 when null. The class is Parcelable: writeToParcel writes the fields, and both the Parcel
 * constructor and readFromParcel read them back, so all three must keep the same fields in the
 * same order.
 */
package com.tortelin.trainer.domain.teamSchedule;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.alamkanak.weekview.WeekViewEvent;
import com.tortelin.trainer.R;
import com.tortelin.trainer.base.AppContext;
import com.tortelin.trainer.frame.utils.DateUtils;
import com.tortelin.trainer.frame.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class CourseInstanceLight implements Parcelable{

    /**
     * Rebuilds instances through the protected Parcel constructor, not through readFromParcel.
     */
    public static final Creator<CourseInstanceLight> CREATOR = new Creator<CourseInstanceLight>() {
        @Override
        public CourseInstanceLight createFromParcel(Parcel in) {
            return new CourseInstanceLight(in);
        }

        @Override
        public CourseInstanceLight[] newArray(int size) {
            return new CourseInstanceLight[size];
        }
    };

    /**
     * Makes one event per session, in list order. An empty list gives an empty list, and a null
     * list fails at the loop. Every event gets the same primary colour and has its check display
     * turned off.
     */
    public static List<WeekViewEvent> parse(List<CourseInstanceLight> courseInstanceLightList){
        List<WeekViewEvent> list = new ArrayList<>();
        for (CourseInstanceLight courseInstanceLight : courseInstanceLightList) {
            WeekViewEvent event = new WeekViewEvent();
            // Values come through the session's getters, so a null course name or time passes
            // straight into the event, or into the date string as the text "null".
            event.setName(courseInstanceLight.getCourseName());
            // Date and time are joined with a space and parsed as one value. The date must
            // therefore be in yyyy-MM-dd form and the time in HH:mm form to fit the pattern passed
            // to DateUtils.str2Calendar.
            event.setStartTime(DateUtils.str2Calendar(courseInstanceLight.getDate() + " " + courseInstanceLight.getStartTime(),"yyyy-MM-dd HH:mm"));
            // The end time is paired with the same date as the start, so both ends of an event
            // fall on the session's date.
            event.setEndTime(DateUtils.str2Calendar(courseInstanceLight.getDate() + " " + courseInstanceLight.getEndTime(),"yyyy-MM-dd HH:mm"));
            // Reads the colour through the application context held in AppContext.mCtx, so that
            // context must be set before parse is called.
            event.setColor(AppContext.mCtx.getResources().getColor(R.color.colorPrimary));
            event.setShowCheck(false);
            list.add(event);
        }
        return list;
    }

    private Long id;
    private String date;
    private Integer courseType;
    private String courseTypeStr;
    private String courseName;
    private String startTime;
    private String endTime;
    private Integer fixedNum;
    private Integer reservedNum;
    private Integer actualNum;
    /**
     * Null until it is set, read from a Parcel, or filled in by getDuration, which caches its
     * computed value here.
     */
    private Integer duration;
    private Integer status;
    private String room;
    private Integer level;
    private String trainerName;
    private String pictures;
    private Boolean seatEnabled;
    private Integer seatCount;
    private String brokenSeatNums;
    private String seatPhoto;
    private String levelName;
    private String levelColor;
    private Integer courseCount;
    private Integer completedCount;
    private Long trainerId;
    private Long courseId;
    private String trainerPhoto;

    /**
     * Used by getRoom only when room is empty and both the ground name and the site name are
     * present.
     */
    private String  groundName;
    private String groundSiteName;

    /**
     * Read through a getter that maps null to 0.
     */
    private Integer subscribeType;
    /**
     * Primitive int, so it defaults to 0 and is parcelled with writeInt rather than writeValue.
     */
    private int marginLeft;

    public Integer getActualNum() {
        return actualNum;
    }

    public String getBrokenSeatNums() {
        return brokenSeatNums;
    }

    public Integer getCompletedCount() {
        return completedCount;
    }

    public Integer getCourseCount() {
        return courseCount;
    }

    public Long getCourseId() {
        return courseId;
    }

    public String getCourseName() {
        return courseName;
    }

    public Integer getCourseType() {
        return courseType;
    }

    public String getCourseTypeStr() {
        return courseTypeStr;
    }

    public String getDate() {
        return date;
    }

    public Integer getDuration() {
        // Computed lazily from startTime and endTime via DateUtils.compareMinDiff with the HH:mm
        // pattern, then stored in the field, so later reads and writeToParcel return the cached
        // value. Changing the start or end time afterwards does not update it unless
        // setDuration(null) clears it first.
        if (duration == null){
            duration  = DateUtils.compareMinDiff(this.startTime,this.endTime,"HH:mm");
        }
        return duration;
    }

    public String getEndTime() {
        return endTime;
    }

    public Integer getFixedNum() {
        return fixedNum;
    }

    public String getGroundName() {
        return groundName;
    }

    public String getGroundSiteName() {
        return groundSiteName;
    }

    public Long getId() {
        return id;
    }

    public Integer getLevel() {
        return level;
    }

    public String getLevelColor() {
        return levelColor;
    }

    public String getLevelName() {
        return levelName;
    }

    public int getMarginLeft() {
        return marginLeft;
    }

    public String getPictures() {
        return pictures;
    }

    public Integer getReservedNum() {
        // A null count reads as 0, so callers can compare or add it without unboxing a null.
        return reservedNum == null ? 0 : reservedNum;
    }

    public String getRoom() {
        // With no room, the ground and site names are joined by a hyphen: ground "A" and site "2"
        // give "A-2". If either is also empty the result is an empty string, and a non-empty room
        // always wins.
        if (StringUtils.isEmpty(room) && !StringUtils.isEmpty(groundName) && !StringUtils.isEmpty(groundSiteName)){
            return groundName+"-"+groundSiteName;
        }
        return StringUtils.isEmpty(room) ? "":room;
    }

    public Integer getSeatCount() {
        return seatCount;
    }

    /**
     * Returns the boxed value as stored, so it may be null; unboxing it in a condition without a
     * check would throw.
     */
    public Boolean getSeatEnabled() {
        return seatEnabled;
    }

    public String getSeatPhoto() {
        return seatPhoto;
    }

    public String getStartTime() {
        return startTime;
    }

    public int getStartTimeInt() {
        // Turns HH:mm into a number by dropping the colons, so "09:30" gives 930 and "18:05" gives
        // 1805, which keeps the order between times in that format. An empty or null start time
        // gives 1. Text that is not all digits once the colons are removed makes Integer.parseInt
        // throw NumberFormatException.
        if (TextUtils.isEmpty(startTime)) {
            return 1;
        }
        return Integer.parseInt(startTime.replace(":", ""));
    }

    public Integer getStatus() {
        return status;
    }

    public Integer getSubscribeType() {
        // Null maps to 0 so callers always get a number.
        return subscribeType == null?0:subscribeType;
    }

    public Long getTrainerId() {
        return trainerId;
    }

    public String getTrainerName() {
        return trainerName;
    }

    public String getTrainerPhoto() {
        return trainerPhoto;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Leaves every boxed field null and marginLeft at 0, for callers that fill the object through
     * setters.
     */
    public CourseInstanceLight() {
    }

    /**
     * Refills this existing instance from a Parcel in the same order as writeToParcel and the
     * Parcel constructor, overwriting every field, including a cached duration.
     */
    public void readFromParcel(Parcel source) {
        this.id = (Long) source.readValue(Long.class.getClassLoader());
        this.date = source.readString();
        this.courseType = (Integer) source.readValue(Integer.class.getClassLoader());
        this.courseTypeStr = source.readString();
        this.courseName = source.readString();
        this.startTime = source.readString();
        this.endTime = source.readString();
        this.fixedNum = (Integer) source.readValue(Integer.class.getClassLoader());
        this.reservedNum = (Integer) source.readValue(Integer.class.getClassLoader());
        this.actualNum = (Integer) source.readValue(Integer.class.getClassLoader());
        this.duration = (Integer) source.readValue(Integer.class.getClassLoader());
        this.status = (Integer) source.readValue(Integer.class.getClassLoader());
        this.room = source.readString();
        this.level = (Integer) source.readValue(Integer.class.getClassLoader());
        this.trainerName = source.readString();
        this.pictures = source.readString();
        this.seatEnabled = (Boolean) source.readValue(Boolean.class.getClassLoader());
        this.seatCount = (Integer) source.readValue(Integer.class.getClassLoader());
        this.brokenSeatNums = source.readString();
        this.seatPhoto = source.readString();
        this.levelName = source.readString();
        this.levelColor = source.readString();
        this.courseCount = (Integer) source.readValue(Integer.class.getClassLoader());
        this.completedCount = (Integer) source.readValue(Integer.class.getClassLoader());
        this.trainerId = (Long) source.readValue(Long.class.getClassLoader());
        this.courseId = (Long) source.readValue(Long.class.getClassLoader());
        this.trainerPhoto = source.readString();
        // Read with readInt because it was written with writeInt; reading it with readValue here
        // would misread the stream from this point on.
        this.marginLeft = source.readInt();
        this.subscribeType = (Integer) source.readValue(Integer.class.getClassLoader());
        this.groundName = source.readString();
        this.groundSiteName = source.readString();
    }

    public void setActualNum(Integer actualNum) {
        this.actualNum = actualNum;
    }

    public void setBrokenSeatNums(String brokenSeatNums) {
        this.brokenSeatNums = brokenSeatNums;
    }

    public void setCompletedCount(Integer completedCount) {
        this.completedCount = completedCount;
    }

    public void setCourseCount(Integer courseCount) {
        this.courseCount = courseCount;
    }

    public void setCourseId(Long courseId) {
        this.courseId = courseId;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public void setCourseType(Integer courseType) {
        this.courseType = courseType;
    }

    public void setCourseTypeStr(String courseTypeStr) {
        this.courseTypeStr = courseTypeStr;
    }

    public void setDate(String date) {
        this.date = date;
    }

    /**
     * Passing null lets the next getDuration call recompute the value from the current times.
     */
    public void setDuration(Integer duration) {
        this.duration = duration;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setFixedNum(Integer fixedNum) {
        this.fixedNum = fixedNum;
    }

    public void setGroundName(String groundName) {
        this.groundName = groundName;
    }

    public void setGroundSiteName(String groundSiteName) {
        this.groundSiteName = groundSiteName;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setLevel(Integer level) {
        this.level = level;
    }

    public void setLevelColor(String levelColor) {
        this.levelColor = levelColor;
    }

    public void setLevelName(String levelName) {
        this.levelName = levelName;
    }

    public void setMarginLeft(int marginLeft) {
        this.marginLeft = marginLeft;
    }

    public void setPictures(String pictures) {
        this.pictures = pictures;
    }

    public void setReservedNum(Integer reservedNum) {
        this.reservedNum = reservedNum;
    }

    public void setRoom(String room) {
        this.room = room;
    }

    public void setSeatCount(Integer seatCount) {
        this.seatCount = seatCount;
    }

    public void setSeatEnabled(Boolean seatEnabled) {
        this.seatEnabled = seatEnabled;
    }

    public void setSeatPhoto(String seatPhoto) {
        this.seatPhoto = seatPhoto;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public void setSubscribeType(Integer subscribeType) {
        this.subscribeType = subscribeType;
    }

    public void setTrainerId(Long trainerId) {
        this.trainerId = trainerId;
    }

    public void setTrainerName(String trainerName) {
        this.trainerName = trainerName;
    }

    public void setTrainerPhoto(String trainerPhoto) {
        this.trainerPhoto = trainerPhoto;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Field order here is the contract for readFromParcel and the Parcel constructor. A field
        // that is added, removed or moved must change all three methods the same way. Boxed values
        // use writeValue so nulls survive.
        dest.writeValue(this.id);
        dest.writeString(this.date);
        dest.writeValue(this.courseType);
        dest.writeString(this.courseTypeStr);
        dest.writeString(this.courseName);
        dest.writeString(this.startTime);
        dest.writeString(this.endTime);
        dest.writeValue(this.fixedNum);
        dest.writeValue(this.reservedNum);
        dest.writeValue(this.actualNum);
        // Writes the cached duration if getDuration has already run, or null if it never ran and
        // nothing set it.
        dest.writeValue(this.duration);
        dest.writeValue(this.status);
        dest.writeString(this.room);
        dest.writeValue(this.level);
        dest.writeString(this.trainerName);
        dest.writeString(this.pictures);
        dest.writeValue(this.seatEnabled);
        dest.writeValue(this.seatCount);
        dest.writeString(this.brokenSeatNums);
        dest.writeString(this.seatPhoto);
        dest.writeString(this.levelName);
        dest.writeString(this.levelColor);
        dest.writeValue(this.courseCount);
        dest.writeValue(this.completedCount);
        dest.writeValue(this.trainerId);
        dest.writeValue(this.courseId);
        dest.writeString(this.trainerPhoto);
        dest.writeInt(this.marginLeft);
        dest.writeValue(this.subscribeType);
        dest.writeString(this.groundName);
        dest.writeString(this.groundSiteName);
    }

    /**
     * Same read sequence as readFromParcel, used by CREATOR to build a fresh instance.
     */
    protected CourseInstanceLight(Parcel in) {
        this.id = (Long) in.readValue(Long.class.getClassLoader());
        this.date = in.readString();
        this.courseType = (Integer) in.readValue(Integer.class.getClassLoader());
        this.courseTypeStr = in.readString();
        this.courseName = in.readString();
        this.startTime = in.readString();
        this.endTime = in.readString();
        this.fixedNum = (Integer) in.readValue(Integer.class.getClassLoader());
        this.reservedNum = (Integer) in.readValue(Integer.class.getClassLoader());
        this.actualNum = (Integer) in.readValue(Integer.class.getClassLoader());
        this.duration = (Integer) in.readValue(Integer.class.getClassLoader());
        this.status = (Integer) in.readValue(Integer.class.getClassLoader());
        this.room = in.readString();
        this.level = (Integer) in.readValue(Integer.class.getClassLoader());
        this.trainerName = in.readString();
        this.pictures = in.readString();
        this.seatEnabled = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.seatCount = (Integer) in.readValue(Integer.class.getClassLoader());
        this.brokenSeatNums = in.readString();
        this.seatPhoto = in.readString();
        this.levelName = in.readString();
        this.levelColor = in.readString();
        this.courseCount = (Integer) in.readValue(Integer.class.getClassLoader());
        this.completedCount = (Integer) in.readValue(Integer.class.getClassLoader());
        this.trainerId = (Long) in.readValue(Long.class.getClassLoader());
        this.courseId = (Long) in.readValue(Long.class.getClassLoader());
        this.trainerPhoto = in.readString();
        this.marginLeft = in.readInt();
        this.subscribeType = (Integer) in.readValue(Integer.class.getClassLoader());
        this.groundName = in.readString();
        this.groundSiteName = in.readString();
    }


}
