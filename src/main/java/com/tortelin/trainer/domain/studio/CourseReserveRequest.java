/*
 * Holds the details of one course reservation in a mutable bean and carries it between Android
 * components as a Parcelable. Most fields are boxed so that null can mean "not set", and several
 * getters turn null into a default without changing the stored field. writeToParcel, the Parcel
 * constructor and readFromParcel must read and write the same fields in the same order, so any new
 * field has to be added at the same place in all three. The list getters and getClassName store
 * the values they create, so calling them changes what a later writeToParcel sends.
 */
package com.tortelin.trainer.domain.studio;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.tortelin.trainer.enums.studio.CatalogInstanceStatus;

import java.util.ArrayList;
import java.util.List;

/**
 * Created empty through the public constructor and filled through setters, or rebuilt from a
 * Parcel through CREATOR or readFromParcel.
 */
public class CourseReserveRequest implements Parcelable {

    private Long instanceId;

    private Long courseId;

    private Long catalogId;

    private String catalogName;

    private Integer catalogStatus;

    private Long trainerId;

    private String trainerName;

    private String date;

    private Boolean wxShow;

    private String startTime;

    private String comment;

    private String courseName;

    private Integer fixedNum;

    private List<TraineeReserveCourseCard> traineeCards;

    private List<CenterTraineeLight> trainees;

    private Integer remindType; // 推送类型

    private String remindTypeStr;

    private String remindIdentity; // 提醒推送目标

    private Long classId;

    private Integer duration;

    private Long roomId;
    private String roomName;
    private String className;
    private Integer groundType;
    /**
     * Ground and site ids are Strings, unlike the Long ids above, so they go through writeString
     * and not writeValue.
     */
    private String groundId;
    private String groundSiteId;
    private String groundName;
    private String groundSiteName;
    private Boolean ignoreGroundLockConflict;


    /**
     * Package-private primitive, so it starts as false rather than null and is parceled as a
     * single byte.
     */
    boolean isExperienceCourse;

    public CourseReserveRequest(){
    }

    public Long getCatalogId() {
        return catalogId;
    }

    public String getCatalogName() {
        return catalogName;
    }

    public Integer getCatalogStatus() {
        // Null reads as CatalogInstanceStatus.Unexecute.value(), but the field stays null, so a
        // parcel round trip still carries null.
        return catalogStatus == null ? CatalogInstanceStatus.Unexecute.value() : catalogStatus;
    }

    public Long getClassId() {
        return classId;
    }

    public String getClassName() {
        // Writes "" back into the field, so after this call the parcel holds "" instead of null;
        // an empty string is also replaced, with no visible change.
        if (TextUtils.isEmpty(className)) {
            className = "";
        }
        return className;
    }

    public String getComment() {
        return comment;
    }

    public Long getCourseId() {
        return courseId;
    }

    public String getCourseName() {
        return courseName;
    }

    public String getDate() {
        return date;
    }

    public Integer getDuration() {
        // Null falls back to 30 only on read; setDuration(null) keeps null in the parcel.
        return duration == null ? 30 : duration;
    }

    public Integer getFixedNum() {
        // Null reads as 1; the field is not changed.
        return fixedNum == null ? 1 : fixedNum;
    }

    public String getGroundDisplayName() {
        // Both parts are required: groundName "A" and groundSiteName "2" give "A-2", while an
        // empty or null value in either gives "" rather than a half name like "A-".
        if (TextUtils.isEmpty(groundName) || TextUtils.isEmpty(groundSiteName)) {
            return "";
        }
        return groundName + "-" + groundSiteName;
    }

    public String getGroundId() {
        return groundId;
    }

    public String getGroundName() {
        return groundName;
    }

    public String getGroundSiteId() {
        return groundSiteId;
    }

    public String getGroundSiteName() {
        return groundSiteName;
    }

    public Integer getGroundType() {
        // Null reads as 0 without storing it.
        return groundType == null ? 0 : groundType;
    }

    public Boolean getIgnoreGroundLockConflict() {
        // Both null and FALSE give false, so callers get a non-null Boolean even though the field
        // may be null.
        return ignoreGroundLockConflict != null && ignoreGroundLockConflict;
    }

    public Long getInstanceId() {
        return instanceId;
    }

    public String getRemindIdentity() {
        return remindIdentity;
    }

    public Integer getRemindType() {
        // Null reads as 0; the field keeps null.
        return remindType == null ? 0 : remindType;
    }

    public String getRemindTypeStr() {
        return remindTypeStr;
    }

    public Long getRoomId() {
        return roomId;
    }

    public String getRoomName() {
        // An empty room name falls back to the ground display name, worked out on each call and
        // not stored, so a later ground change shows here and writeToParcel sends the set value.
        if (TextUtils.isEmpty(roomName)) {
            return getGroundDisplayName();
        }
        if (TextUtils.isEmpty(roomName)) {
            roomName = "";
        }
        return roomName;
    }

    public String getStartTime() {
        return startTime;
    }

    public List<TraineeReserveCourseCard> getTraineeCards() {
        // The new list is stored, so items a caller adds to the returned list stay on this object,
        // and a later writeToParcel writes an empty list instead of null.
        if (traineeCards == null) {
            traineeCards = new ArrayList<>();
        }
        return traineeCards;
    }

    public List<CenterTraineeLight> getTrainees() {
        // Same lazy creation as getTraineeCards, with the same effect on what is parceled.
        if (trainees == null) {
            trainees = new ArrayList<>();
        }
        return trainees;
    }

    public Long getTrainerId() {
        return trainerId;
    }

    public String getTrainerName() {
        return trainerName;
    }

    public Boolean getWxShow() {
        // Null reads as false; the field is left null.
        return wxShow == null ? false : wxShow;
    }

    public boolean isExperienceCourse() {
        return isExperienceCourse;
    }

    public void setCatalogId(Long catalogId) {
        this.catalogId = catalogId;
    }

    public void setCatalogName(String catalogName) {
        this.catalogName = catalogName;
    }

    public void setCatalogStatus(Integer catalogStatus) {
        this.catalogStatus = catalogStatus;
    }

    public void setClassId(Long classId) {
        this.classId = classId;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public void setCourseId(Long courseId) {
        this.courseId = courseId;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setDuration(Integer duration) {
        this.duration = duration;
    }

    public void setExperienceCourse(boolean experienceCourse) {
        isExperienceCourse = experienceCourse;
    }

    public void setFixedNum(Integer fixedNum) {
        this.fixedNum = fixedNum;
    }

    public void setGroundId(String groundId) {
        this.groundId = groundId;
    }

    public void setGroundName(String groundName) {
        this.groundName = groundName;
    }

    public void setGroundSiteId(String groundSiteId) {
        this.groundSiteId = groundSiteId;
    }

    public void setGroundSiteName(String groundSiteName) {
        this.groundSiteName = groundSiteName;
    }

    public void setGroundType(Integer groundType) {
        this.groundType = groundType;
    }

    public void setIgnoreGroundLockConflict(Boolean ignoreGroundLockConflict) {
        this.ignoreGroundLockConflict = ignoreGroundLockConflict;
    }

    public void setInstanceId(Long instanceId) {
        this.instanceId = instanceId;
    }

    public void setRemindIdentity(String remindIdentity) {
        this.remindIdentity = remindIdentity;
    }

    public void setRemindType(Integer remindType) {
        this.remindType = remindType;
    }

    public void setRemindTypeStr(String remindTypeStr) {
        this.remindTypeStr = remindTypeStr;
    }

    public void setRoomId(Long roomId) {
        this.roomId = roomId;
    }

    public void setRoomName(String roomName) {
        this.roomName = roomName;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setTraineeCards(List<TraineeReserveCourseCard> traineeCards) {
        this.traineeCards = traineeCards;
    }

    public void setTrainees(List<CenterTraineeLight> trainees) {
        this.trainees = trainees;
    }

    public void setTrainerId(Long trainerId) {
        this.trainerId = trainerId;
    }

    public void setTrainerName(String trainerName) {
        this.trainerName = trainerName;
    }

    public void setWxShow(Boolean wxShow) {
        this.wxShow = wxShow;
    }

    @Override
    public int describeContents() {
        // 0 tells the Parcelable contract that no file descriptors are written.
        return 0;
    }

    /**
     * Refills an existing instance in place, reading the same sequence as the Parcel constructor;
     * every field is overwritten, including ones set before the call.
     */
    public void readFromParcel(Parcel parcel) {
        // readValue with the Long class loader returns null when null was written, so unset ids
        // survive the round trip.
        this.instanceId = (Long) parcel.readValue(Long.class.getClassLoader());
        this.courseId = (Long) parcel.readValue(Long.class.getClassLoader());
        this.catalogId = (Long) parcel.readValue(Long.class.getClassLoader());
        this.catalogName = parcel.readString();
        this.catalogStatus = (Integer) parcel.readValue(Integer.class.getClassLoader());
        this.trainerId = (Long) parcel.readValue(Long.class.getClassLoader());
        this.trainerName = parcel.readString();
        this.date = parcel.readString();
        this.wxShow = (Boolean) parcel.readValue(Boolean.class.getClassLoader());
        this.startTime = parcel.readString();
        this.comment = parcel.readString();
        this.courseName = parcel.readString();
        this.fixedNum = (Integer) parcel.readValue(Integer.class.getClassLoader());
        // createTypedArrayList returns null when writeTypedList was given null, so a list can come
        // back null and is only replaced by the getters.
        this.traineeCards = parcel.createTypedArrayList(TraineeReserveCourseCard.CREATOR);
        this.trainees = parcel.createTypedArrayList(CenterTraineeLight.CREATOR);
        this.remindType = (Integer) parcel.readValue(Integer.class.getClassLoader());
        this.remindTypeStr = parcel.readString();
        this.remindIdentity = parcel.readString();
        this.classId = (Long) parcel.readValue(Long.class.getClassLoader());
        this.duration = (Integer) parcel.readValue(Integer.class.getClassLoader());
        this.roomId = (Long) parcel.readValue(Long.class.getClassLoader());
        this.roomName = parcel.readString();
        this.className = parcel.readString();
        this.groundType = (Integer) parcel.readValue(Integer.class.getClassLoader());
        this.groundId = parcel.readString();
        this.groundSiteId = parcel.readString();
        this.groundName = parcel.readString();
        this.groundSiteName = parcel.readString();
        this.ignoreGroundLockConflict = (Boolean) parcel.readValue(Boolean.class.getClassLoader());
        // Any nonzero byte reads as true, matching the 1 or 0 written by writeToParcel.
        this.isExperienceCourse = parcel.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This sequence defines the parcel layout; reading a field out of order shifts every later
        // read onto the wrong value or type.
        dest.writeValue(this.instanceId);
        dest.writeValue(this.courseId);
        dest.writeValue(this.catalogId);
        dest.writeString(this.catalogName);
        dest.writeValue(this.catalogStatus);
        dest.writeValue(this.trainerId);
        dest.writeString(this.trainerName);
        dest.writeString(this.date);
        // writeValue tags the Boolean, so null, true and false stay distinct, unlike the byte used
        // for isExperienceCourse.
        dest.writeValue(this.wxShow);
        dest.writeString(this.startTime);
        dest.writeString(this.comment);
        dest.writeString(this.courseName);
        dest.writeValue(this.fixedNum);
        // Written from the fields directly, not through the getters, so a list that was never
        // touched is sent as null.
        dest.writeTypedList(this.traineeCards);
        dest.writeTypedList(this.trainees);
        dest.writeValue(this.remindType);
        dest.writeString(this.remindTypeStr);
        dest.writeString(this.remindIdentity);
        dest.writeValue(this.classId);
        dest.writeValue(this.duration);
        dest.writeValue(this.roomId);
        // The stored roomName is written, not the ground fallback from getRoomName, so the
        // receiver rebuilds the fallback from the ground fields it also receives.
        dest.writeString(this.roomName);
        // Sends className as stored, which is "" only if getClassName ran first.
        dest.writeString(this.className);
        dest.writeValue(this.groundType);
        dest.writeString(this.groundId);
        dest.writeString(this.groundSiteId);
        dest.writeString(this.groundName);
        dest.writeString(this.groundSiteName);
        dest.writeValue(this.ignoreGroundLockConflict);
        // The primitive flag is written as 1 or 0 and must stay last to match both readers.
        dest.writeByte(this.isExperienceCourse ? (byte) 1 : (byte) 0);
    }

    /**
     * Used by CREATOR; it mirrors readFromParcel step for step, so both must change together.
     */
    protected CourseReserveRequest(Parcel in) {
        this.instanceId = (Long) in.readValue(Long.class.getClassLoader());
        this.courseId = (Long) in.readValue(Long.class.getClassLoader());
        this.catalogId = (Long) in.readValue(Long.class.getClassLoader());
        this.catalogName = in.readString();
        this.catalogStatus = (Integer) in.readValue(Integer.class.getClassLoader());
        this.trainerId = (Long) in.readValue(Long.class.getClassLoader());
        this.trainerName = in.readString();
        this.date = in.readString();
        this.wxShow = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.startTime = in.readString();
        this.comment = in.readString();
        this.courseName = in.readString();
        this.fixedNum = (Integer) in.readValue(Integer.class.getClassLoader());
        this.traineeCards = in.createTypedArrayList(TraineeReserveCourseCard.CREATOR);
        this.trainees = in.createTypedArrayList(CenterTraineeLight.CREATOR);
        this.remindType = (Integer) in.readValue(Integer.class.getClassLoader());
        this.remindTypeStr = in.readString();
        this.remindIdentity = in.readString();
        this.classId = (Long) in.readValue(Long.class.getClassLoader());
        this.duration = (Integer) in.readValue(Integer.class.getClassLoader());
        this.roomId = (Long) in.readValue(Long.class.getClassLoader());
        this.roomName = in.readString();
        this.className = in.readString();
        this.groundType = (Integer) in.readValue(Integer.class.getClassLoader());
        this.groundId = in.readString();
        this.groundSiteId = in.readString();
        this.groundName = in.readString();
        this.groundSiteName = in.readString();
        this.ignoreGroundLockConflict = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.isExperienceCourse = in.readByte() != 0;
    }

    /**
     * Android finds this static field by name to rebuild instances; createFromParcel delegates to
     * the protected constructor.
     */
    public static final Parcelable.Creator<CourseReserveRequest> CREATOR = new Parcelable.Creator<CourseReserveRequest>() {
        @Override
        public CourseReserveRequest createFromParcel(Parcel source) {
            return new CourseReserveRequest(source);
        }

        @Override
        public CourseReserveRequest[] newArray(int size) {
            // Returns an array of nulls of the requested size for the framework to fill.
            return new CourseReserveRequest[size];
        }
    };

}
