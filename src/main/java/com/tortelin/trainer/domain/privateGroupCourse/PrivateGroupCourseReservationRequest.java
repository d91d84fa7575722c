/*
 * Holds the fields of a private group course reservation request. They are filled either through
 * setters or in one pass by parseData from a CourseReservationLight and its trainee list. Several
 * getters substitute defaults for unset fields: zero for the group id, fixed number, ground type
 * and remind type, 30 for duration, "0" for the remind identity and false for the lock-conflict
 * flag. getRoom falls back to a name joined from the ground and site names. parseData replaces
 * both trainee lists but never touches centerId, duration or delTraineeIds, so those need their
 * own setters.
 */
package com.tortelin.trainer.domain.privateGroupCourse;

import android.text.TextUtils;

import com.tortelin.trainer.domain.course.CourseReservationLight;
import com.tortelin.trainer.frame.utils.DateUtils;
import com.tortelin.trainer.frame.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class PrivateGroupCourseReservationRequest {
    private Long centerId;
    private Long courseGroupId;
    private Long courseId;
    private Long courseInstanceId;
    private String courseName;
    private Integer duration;
    private Integer fixedNum;
    private Integer groundType;
    private String groundId;
    private String groundSiteId;
    private String groundName;
    private String groundSiteName;
    private Integer roomId;
    private Boolean ignoreGroundLockConflict;
    private String havingClassTs;
    private String remark;
    private String remindIdentity;
    private Integer remindType;
    private String room;
    /**
     * Both trainee lists start empty. After parseData, index i of traineeIds holds the id of the
     * member at index i of trainees, because both are filled in the same loop.
     */
    private List<Long> traineeIds = new ArrayList<>();
    private List<Long> delTraineeIds = new ArrayList<>();
    private List<PrivateCourseGroupMember> trainees = new ArrayList<>();

    public Long getCenterId() {
        return centerId;
    }

    public Long getCourseGroupId() {
        // A null group id reads as 0, so callers of this getter never see null.
        return courseGroupId == null ? 0 : courseGroupId;
    }

    public Long getCourseId() {
        return courseId;
    }

    public Long getCourseInstanceId() {
        return courseInstanceId;
    }

    public String getCourseName() {
        return TextUtils.isEmpty(courseName) ? "" : courseName;
    }

    public List<Long> getDelTraineeIds() {
        // When the field is null this returns a fresh empty list without storing it, so anything
        // added to that returned list is lost; getTrainees, by contrast, stores its replacement.
        return delTraineeIds == null ? new ArrayList<Long>() : delTraineeIds;
    }

    public Integer getDuration() {
        // An unset duration reads as 30.
        return duration == null ? 30 : duration;
    }

    public Integer getFixedNum() {
        return fixedNum == null ? 0 : fixedNum;
    }

    /**
     * Joins the two names with a hyphen, so "Hall" and "Court 2" give "Hall-Court 2"; if either
     * name is null or empty the result is the empty string.
     */
    public String getGroundDisplayName(){
        if(TextUtils.isEmpty(groundName) || TextUtils.isEmpty(groundSiteName)){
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
        return groundType == null ? 0 : groundType;
    }

    public String getHavingClassTs() {
        // Fills an empty timestamp with DateUtils.getNowTime for the pattern "yyyy-MM-dd HH:mm"
        // and stores it, so later calls return that same string instead of computing a new one.
        if(TextUtils.isEmpty(havingClassTs)){
            havingClassTs = DateUtils.getNowTime("yyyy-MM-dd HH:mm");
        }
        return havingClassTs;
    }

    public Boolean getIgnoreGroundLockConflict() {
        // A null flag reads as false.
        return ignoreGroundLockConflict != null && ignoreGroundLockConflict;
    }

    public String getRemark() {
        return remark;
    }

    public String getRemindIdentity() {
        // When StringUtils.isEmpty judges remindIdentity empty, the getter returns "0" in its
        // place.
        return StringUtils.isEmpty(remindIdentity) ? "0" : remindIdentity;
    }

    public Integer getRemindType() {
        return remindType == null ? 0 : remindType;
    }

    public String getRoom() {
        // An explicit room wins. If room is empty and both ground names are present, the joined
        // ground display name is used instead; otherwise room is returned as stored, possibly null
        // or empty.
        if(TextUtils.isEmpty(room) && !TextUtils.isEmpty(getGroundDisplayName())){
            return getGroundDisplayName();
        }
        return room;
    }

    public Integer getRoomId() {
        return roomId;
    }

    public List<Long> getTraineeIds() {
        // Unlike getTrainees, there is no null guard here, so a null passed to setTraineeIds comes
        // back as null.
        return traineeIds;
    }

    public List<PrivateCourseGroupMember> getTrainees() {
        // Replaces a null list with an empty one and keeps it, so callers can add to the returned
        // list.
        if (trainees == null) {
            trainees = new ArrayList<>();
        }
        return trainees;
    }

    /**
     * Copies the reservation's details into this request and rebuilds the trainee lists from the
     * given trainees. Both arguments are dereferenced, so neither may be null.
     */
    public void parseData(CourseReservationLight reservation, List<LightTraineeWithReservation> trainees) {
        // The class timestamp is the reservation's date and start time joined by a single space;
        // it is returned as-is by getHavingClassTs because it is no longer empty.
        setHavingClassTs(reservation.getDate() + " " + reservation.getStartTime());
        setRemark(reservation.getComment());
        setCourseId(reservation.getCourseId());
        setCourseName(reservation.getCourseName());
        setCourseInstanceId(reservation.getCourseInstanceId());
        setRemindIdentity(reservation.getRemindIdentity());
        setRemindType(reservation.getRemindType());
        setFixedNum(reservation.getFixedNum());
        setRoom(reservation.getRoom());
        setRoomId(reservation.getRoomId());
        setGroundType(reservation.getGroundType());
        setGroundId(reservation.getGroundId());
        setGroundSiteId(reservation.getGroundSiteId());
        setGroundName(reservation.getGroundName());
        setGroundSiteName(reservation.getGroundSiteName());
        setIgnoreGroundLockConflict(reservation.getIgnoreGroundLockConflict());
        setCourseGroupId(reservation.getCourseGroupId());

        // Fresh lists are built and assigned at the end, so trainees from an earlier call are
        // discarded rather than merged. A trainee listed twice in the input appears twice in both
        // lists.
        List<Long> ids = new ArrayList<>();
        List<PrivateCourseGroupMember> tds = new ArrayList<>();
        for (LightTraineeWithReservation t : trainees){
            // Each member carries only the trainee's id, name and photo.
            PrivateCourseGroupMember td = new PrivateCourseGroupMember();
            td.setTraineeId(t.getId());
            td.setTraineeName(t.getName());
            td.setTraineePhoto(t.getPhoto());
            tds.add(td);
            ids.add(t.getId());
        }
        setTrainees(tds);
        setTraineeIds(ids);
    }

    public void setCenterId(Long centerId) {
        this.centerId = centerId;
    }

    public void setCourseGroupId(Long courseGroupId) {
        this.courseGroupId = courseGroupId;
    }

    public void setCourseId(Long courseId) {
        this.courseId = courseId;
    }

    public void setCourseInstanceId(Long courseInstanceId) {
        this.courseInstanceId = courseInstanceId;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public void setDelTraineeIds(List<Long> delTraineeIds) {
        this.delTraineeIds = delTraineeIds;
    }

    public void setDuration(Integer duration) {
        this.duration = duration;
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

    public void setHavingClassTs(String havingClassTs) {
        this.havingClassTs = havingClassTs;
    }

    public void setIgnoreGroundLockConflict(Boolean ignoreGroundLockConflict) {
        this.ignoreGroundLockConflict = ignoreGroundLockConflict;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setRemindIdentity(String remindIdentity) {
        this.remindIdentity = remindIdentity;
    }

    public void setRemindType(Integer remindType) {
        this.remindType = remindType;
    }

    public void setRoom(String room) {
        this.room = room;
    }

    public void setRoomId(Integer roomId) {
        this.roomId = roomId;
    }

    public void setTraineeIds(List<Long> traineeIds) {
        this.traineeIds = traineeIds;
    }

    public void setTrainees(List<PrivateCourseGroupMember> trainees) {
        this.trainees = trainees;
    }
}
