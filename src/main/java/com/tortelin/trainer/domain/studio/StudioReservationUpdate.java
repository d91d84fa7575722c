/*
 * Carries the values of a reservation change as mutable fields, each set and read through its own
 * accessor with no validation. Two getters normalise absent values. Ground type reads as 0 and the
 * ground lock conflict flag reads as false when never set, so both give a non-null result even
 * though the fields themselves may stay null.
 */
package com.tortelin.trainer.domain.studio;

public class StudioReservationUpdate {
    private Long catalogId;
    private String comment;
    private Long classId;
    private String date;
    private String groundId;
    private String groundSiteId;
    private Integer groundType;
    /**
     * Boxed so it can be left unset; the getter collapses null to false.
     */
    private Boolean ignoreGroundLockConflict;
    private String remindIdentity;
    private Integer remindType;
    private Long roomId;
    private String startTime;
    /**
     * Primitive, so it is false until setWxShow is called.
     */
    private boolean wxShow;

    public Long getCatalogId() {
        return catalogId;
    }

    public Long getClassId() {
        return classId;
    }

    public String getComment() {
        return comment;
    }

    public String getDate() {
        return date;
    }

    public String getGroundId() {
        return groundId;
    }

    public String getGroundSiteId() {
        return groundSiteId;
    }

    public Integer getGroundType() {
        // A null ground type is reported as 0, so the field can be left unset and still read as a
        // number.
        return groundType == null ? 0 : groundType;
    }

    public Boolean getIgnoreGroundLockConflict() {
        // Only an explicit TRUE yields true; both null and FALSE yield false, and the result is
        // never null.
        return ignoreGroundLockConflict != null && ignoreGroundLockConflict;
    }

    public String getRemindIdentity() {
        return remindIdentity;
    }

    public Integer getRemindType() {
        return remindType;
    }

    public Long getRoomId() {
        return roomId;
    }

    public String getStartTime() {
        return startTime;
    }

    public boolean isWxShow() {
        return wxShow;
    }

    public void setCatalogId(Long catalogId) {
        this.catalogId = catalogId;
    }

    public void setClassId(Long classId) {
        this.classId = classId;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setGroundId(String groundId) {
        this.groundId = groundId;
    }

    public void setGroundSiteId(String groundSiteId) {
        this.groundSiteId = groundSiteId;
    }

    public void setGroundType(Integer groundType) {
        this.groundType = groundType;
    }

    public void setIgnoreGroundLockConflict(Boolean ignoreGroundLockConflict) {
        this.ignoreGroundLockConflict = ignoreGroundLockConflict;
    }

    public void setRemindIdentity(String remindIdentity) {
        this.remindIdentity = remindIdentity;
    }

    public void setRemindType(Integer remindType) {
        this.remindType = remindType;
    }

    public void setRoomId(Long roomId) {
        this.roomId = roomId;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setWxShow(boolean wxShow) {
        this.wxShow = wxShow;
    }
}
