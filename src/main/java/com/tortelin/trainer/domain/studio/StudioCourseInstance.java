/*
 * Holds one scheduled group-course session (course, trainer, time, place, capacity, bookings) and
 * carries it between Android components as a Parcel. writeToParcel writes a fixed sequence of
 * fields, and both readers must consume that same sequence: the protected constructor used by
 * CREATOR, and readFromParcel, which refills an existing object. Any field that is added, removed
 * or reordered must change in all three places. Several getters turn null into a default value,
 * and getRoomName builds a name from the ground fields when no room name is set. The trainee list
 * is derived from the reservation list on first access and then kept in its field.
 */
package com.tortelin.trainer.domain.studio;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 工作室团课实体类
 *
 */
public class StudioCourseInstance implements Parcelable {
    private Long instanceId;
    private Long centerId;
    private String courseName;
    private Long courseId;
    private Long trainerId;
    private String trainerName;
    private String date;
    private String startTime;
    private Integer status;
    private String statusStr;
    private String comment;
    private Integer remindType;
    private String remindTypeStr;
    private String remindIdentity;
    private Integer fixedNum;
    private Integer reservedNum;
    private String roomName;
    private Integer groundType;
    private String groundId;
    private String groundSiteId;
    private String groundName;
    private String groundSiteName;
    private String className;
    private Long classId;
    private Long startTimeTs;
    private Long roomId;
    private Long catalogId;
    private Integer catalogStatus;
    private String catalogName;
    private Boolean wxCanShow;
    /**
     * Unlike most fields this one is package-private; readers outside the package go through
     * getEditable, which reports null as false.
     */
    Boolean editable;


    /**
     * Can be null after a no-arg construction, or after reading a Parcel in which a null list was
     * written; getReservations replaces null with a stored empty list.
     */
    private List<StudioCourseReservation> reservations;
    /**
     * Works as a cache: when null, getTrainees fills it from the reservations; when not null, it
     * is returned as is.
     */
    private List<CenterTraineeLight> trainees;


    String originTrainerName;
    Long trainerCheckInTs;
    private Integer courseInstanceType;

    public Long getCatalogId() {
        return catalogId;
    }

    public String getCatalogName() {
        return catalogName;
    }

    public Integer getCatalogStatus() {
        return catalogStatus;
    }

    public Long getCenterId() {
        return centerId;
    }

    public Long getClassId() {
        return classId;
    }

    public String getClassName() {
        return className;
    }

    public String getComment() {
        return comment;
    }

    public Long getCourseId() {
        return courseId;
    }

    /**
     * Returns -1 when the type was never set, so callers never receive null here.
     */
    public Integer getCourseInstanceType() {
        return courseInstanceType == null ? -1 : courseInstanceType;
    }

    public String getCourseName() {
        return courseName;
    }

    public String getDate() {
        return date;
    }

    /**
     * A missing flag reads as false, so callers can test it directly without a null check.
     */
    public Boolean getEditable() {
        return editable == null ? false : editable;
    }

    /**
     * Returns 0 when unset. This also applies to getGroundType and getReservedNum below, so counts
     * can be used in arithmetic without a null check.
     */
    public Integer getFixedNum() {
        return fixedNum == null ? 0 : fixedNum;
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
        return groundType == null ? 0 : groundType;
    }

    public Long getInstanceId() {
        return instanceId;
    }

    public String getOriginTrainerName() {
        return originTrainerName;
    }

    public String getRemindIdentity() {
        return remindIdentity;
    }

    public Integer getRemindType() {
        return remindType;
    }

    public String getRemindTypeStr() {

        return remindTypeStr;
    }

    /**
     * The empty list is stored in the field, not created fresh on each call. Items a caller adds
     * to the returned list therefore stay on this object and are written by writeToParcel.
     */
    public List<StudioCourseReservation> getReservations() {
        if (null == reservations) {
            reservations = new ArrayList<>();
        }
        return reservations;
    }

    public Integer getReservedNum() {
        return reservedNum == null ? 0 : reservedNum;
    }

    public Long getRoomId() {
        return roomId;
    }

    /**
     * Falls back to groundName + "-" + groundSiteName only when roomName is null or empty and both
     * ground names are non-empty. For example, roomName null, groundName "A", groundSiteName "3"
     * gives "A-3". If roomName is null and either ground name is missing, null is returned; if
     * roomName is "", "" is returned.
     */
    public String getRoomName() {
        if (TextUtils.isEmpty(roomName) && !TextUtils.isEmpty(groundName)
                && groundName.length() > 0 && !TextUtils.isEmpty(groundSiteName)
                && groundSiteName.length() > 0) {
            return groundName + "-" + groundSiteName;
        }
        return roomName;
    }

    public String getStartTime() {

        return startTime;
    }

    public Long getStartTimeTs() {
        return startTimeTs;
    }

    public Integer getStatus() {
        return status;
    }

    public String getStatusStr() {
        return statusStr;
    }

    /**
     * Built once from getReservations through CenterTraineeLight.fromDomain and then reused. A
     * later setReservations does not rebuild it; setTrainees(null) makes the next call derive it
     * again from the current reservations.
     */
    public List<CenterTraineeLight> getTrainees() {
        if (null == trainees) {
            trainees = CenterTraineeLight.fromDomain(getReservations());
        }

        return trainees;
    }

    public Long getTrainerCheckInTs() {
        return trainerCheckInTs;
    }

    public Long getTrainerId() {
        return trainerId;
    }

    public String getTrainerName() {
        return trainerName;
    }

    /**
     * A null flag reads as false.
     */
    public Boolean getWxCanShow() {
        return wxCanShow == null ? false : wxCanShow;
    }

    /**
     * Leaves every field null; the defaulting getters and the lazy lists cover that state.
     */
    public StudioCourseInstance() {
    }

    /**
     * Overwrites every field of an existing object, including both lists, and must read the fields
     * in exactly the order writeToParcel writes them.
     */
    public void readFromParcel(Parcel in) {
        // readValue pairs with writeValue, which stores a type tag before the value. This lets a
        // null boxed Long, Integer or Boolean round-trip as null rather than as a primitive
        // default.
        instanceId = (Long) in.readValue(Long.class.getClassLoader());
        centerId = (Long) in.readValue(Long.class.getClassLoader());
        courseName = in.readString();
        courseId = (Long) in.readValue(Long.class.getClassLoader());
        trainerId = (Long) in.readValue(Long.class.getClassLoader());
        trainerName = in.readString();
        date = in.readString();
        startTime = in.readString();
        status = (Integer) in.readValue(Integer.class.getClassLoader());
        statusStr = in.readString();
        comment = in.readString();
        remindType = (Integer) in.readValue(Integer.class.getClassLoader());
        remindTypeStr = in.readString();
        remindIdentity = in.readString();
        fixedNum = (Integer) in.readValue(Integer.class.getClassLoader());
        reservedNum = (Integer) in.readValue(Integer.class.getClassLoader());
        roomName = in.readString();
        groundType = (Integer) in.readValue(Integer.class.getClassLoader());
        groundId = in.readString();
        groundSiteId = in.readString();
        groundName = in.readString();
        groundSiteName = in.readString();
        className = in.readString();
        classId = (Long) in.readValue(Long.class.getClassLoader());
        roomId = (Long) in.readValue(Long.class.getClassLoader());
        // Reads back the list written by writeTypedList; a null list that was written comes back
        // as null, not as an empty list.
        reservations = in.createTypedArrayList(StudioCourseReservation.CREATOR);
        // Trainees are read from the Parcel rather than re-derived, so a receiver gets the same
        // cached list the sender had.
        trainees = in.createTypedArrayList(CenterTraineeLight.CREATOR);
        editable = (Boolean) in.readValue(Boolean.class.getClassLoader());
        courseInstanceType = (Integer) in.readValue(Integer.class.getClassLoader());
        originTrainerName = in.readString();
        trainerCheckInTs = (Long) in.readValue(Long.class.getClassLoader());
        catalogId = (Long) in.readValue(Long.class.getClassLoader());
        catalogStatus = (Integer) in.readValue(Integer.class.getClassLoader());
        catalogName = in.readString();
        wxCanShow = (Boolean) in.readValue(Boolean.class.getClassLoader());
        startTimeTs = (Long) in.readValue(Long.class.getClassLoader());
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

    public void setCenterId(Long centerId) {
        this.centerId = centerId;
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

    public void setCourseInstanceType(Integer courseInstanceType) {
        this.courseInstanceType = courseInstanceType;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setEditable(Boolean editable) {
        this.editable = editable;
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

    public void setInstanceId(Long instanceId) {
        this.instanceId = instanceId;
    }

    public void setOriginTrainerName(String originTrainerName) {
        this.originTrainerName = originTrainerName;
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

    public void setReservations(List<StudioCourseReservation> reservations) {
        this.reservations = reservations;
    }

    public void setReservedNum(Integer reservedNum) {
        this.reservedNum = reservedNum;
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

    public void setStartTimeTs(Long startTimeTs) {
        this.startTimeTs = startTimeTs;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public void setStatusStr(String statusStr) {
        this.statusStr = statusStr;
    }

    public void setTrainees(List<CenterTraineeLight> trainees) {
        this.trainees = trainees;
    }

    public void setTrainerCheckInTs(Long trainerCheckInTs) {
        this.trainerCheckInTs = trainerCheckInTs;
    }

    public void setTrainerId(Long trainerId) {
        this.trainerId = trainerId;
    }

    public void setTrainerName(String trainerName) {
        this.trainerName = trainerName;
    }

    public void setWxCanShow(Boolean wxCanShow) {
        this.wxCanShow = wxCanShow;
    }

    /**
     * 0 means the flattened data contains no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Boxed numbers and flags go through writeValue so that null survives; strings use
     * writeString, which also accepts null. The order below is the contract for both readers.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(instanceId);
        dest.writeValue(centerId);
        dest.writeString(courseName);
        dest.writeValue(courseId);
        dest.writeValue(trainerId);
        dest.writeString(trainerName);
        dest.writeString(date);
        dest.writeString(startTime);
        dest.writeValue(status);
        dest.writeString(statusStr);
        dest.writeString(comment);
        dest.writeValue(remindType);
        dest.writeString(remindTypeStr);
        dest.writeString(remindIdentity);
        dest.writeValue(fixedNum);
        dest.writeValue(reservedNum);
        dest.writeString(roomName);
        dest.writeValue(groundType);
        dest.writeString(groundId);
        dest.writeString(groundSiteId);
        dest.writeString(groundName);
        dest.writeString(groundSiteName);
        dest.writeString(className);
        dest.writeValue(classId);
        dest.writeValue(roomId);
        // Writes the fields directly, not through the getters. An unset list is written as null,
        // and an unset trainee cache is not derived first.
        dest.writeTypedList(reservations);
        dest.writeTypedList(trainees);
        dest.writeValue(editable);
        dest.writeValue(courseInstanceType);
        dest.writeString(originTrainerName);
        dest.writeValue(trainerCheckInTs);
        dest.writeValue(catalogId);
        dest.writeValue(catalogStatus);
        dest.writeString(catalogName);
        dest.writeValue(wxCanShow);
        dest.writeValue(startTimeTs);
    }

    /**
     * Entry point Android uses to rebuild instances, including inside typed lists and arrays; it
     * delegates to the protected Parcel constructor.
     */
    public static final Creator<StudioCourseInstance> CREATOR = new Creator<StudioCourseInstance>() {
        @Override
        public StudioCourseInstance createFromParcel(Parcel source) {
            return new StudioCourseInstance(source);
        }

        @Override
        public StudioCourseInstance[] newArray(int size) {
            return new StudioCourseInstance[size];
        }
    };

    /**
     * Same read sequence as readFromParcel, used when a new object is created from a Parcel; both
     * must follow writeToParcel's order.
     */
    protected StudioCourseInstance(Parcel in) {
        this.instanceId = (Long) in.readValue(Long.class.getClassLoader());
        this.centerId = (Long) in.readValue(Long.class.getClassLoader());
        this.courseName = in.readString();
        this.courseId = (Long) in.readValue(Long.class.getClassLoader());
        this.trainerId = (Long) in.readValue(Long.class.getClassLoader());
        this.trainerName = in.readString();
        this.date = in.readString();
        this.startTime = in.readString();
        this.status = (Integer) in.readValue(Integer.class.getClassLoader());
        this.statusStr = in.readString();
        this.comment = in.readString();
        this.remindType = (Integer) in.readValue(Integer.class.getClassLoader());
        this.remindTypeStr = in.readString();
        this.remindIdentity = in.readString();
        this.fixedNum = (Integer) in.readValue(Integer.class.getClassLoader());
        this.reservedNum = (Integer) in.readValue(Integer.class.getClassLoader());
        this.roomName = in.readString();
        this.groundType = (Integer) in.readValue(Integer.class.getClassLoader());
        this.groundId = in.readString();
        this.groundSiteId = in.readString();
        this.groundName = in.readString();
        this.groundSiteName = in.readString();
        this.className = in.readString();
        this.classId = (Long) in.readValue(Long.class.getClassLoader());
        this.roomId = (Long) in.readValue(Long.class.getClassLoader());
        this.reservations = in.createTypedArrayList(StudioCourseReservation.CREATOR);
        this.trainees = in.createTypedArrayList(CenterTraineeLight.CREATOR);
        this.editable = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.courseInstanceType = (Integer) in.readValue(Integer.class.getClassLoader());
        this.originTrainerName = in.readString();
        this.trainerCheckInTs = (Long) in.readValue(Long.class.getClassLoader());
        this.catalogId = (Long) in.readValue(Long.class.getClassLoader());
        this.catalogStatus = (Integer) in.readValue(Integer.class.getClassLoader());
        this.catalogName = in.readString();
        this.wxCanShow = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.startTimeTs = (Long) in.readValue(Long.class.getClassLoader());
    }
}
