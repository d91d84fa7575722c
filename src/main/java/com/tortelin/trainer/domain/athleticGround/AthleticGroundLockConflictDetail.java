/*
 * Carries one lock conflict as two parallel sets of site id, site name and start and end time
 * strings, one prefixed request and one prefixed conflict, plus ids, a plan date and type strings.
 * It only stores values: times stay as the strings given, and nothing here compares the two ranges
 * or checks that a start precedes its end.
 */
package com.tortelin.trainer.domain.athleticGround;

public class AthleticGroundLockConflictDetail {
    private String conflictEndTime;
    private Long conflictId;
    private Long conflictRefId;
    private Long conflictSiteId;
    private String conflictSiteName;
    private String conflictStartTime;
    private String conflictType;
    /**
     * Stored as a plain Integer, the same type AthleticGroundQuery uses for its plan date. No
     * conversion from a date string happens in this class.
     */
    private Integer planDate;
    private String relationType;
    private String requestEndTime;
    private Long requestSiteId;
    private String requestSiteName;
    private String requestStartTime;

    public String getConflictEndTime() {
        return conflictEndTime;
    }

    public Long getConflictId() {
        return conflictId;
    }

    public Long getConflictRefId() {
        return conflictRefId;
    }

    public Long getConflictSiteId() {
        return conflictSiteId;
    }

    public String getConflictSiteName() {
        return conflictSiteName;
    }

    public String getConflictStartTime() {
        return conflictStartTime;
    }

    public String getConflictType() {
        return conflictType;
    }

    public Integer getPlanDate() {
        return planDate;
    }

    /**
     * getReason is an alias that returns conflictType, so a conflict's type and its reason are
     * always the same value.
     */
    public String getReason() {
        return conflictType;
    }

    public String getRelationType() {
        return relationType;
    }

    public String getRequestEndTime() {
        return requestEndTime;
    }

    public Long getRequestSiteId() {
        return requestSiteId;
    }

    public String getRequestSiteName() {
        return requestSiteName;
    }

    public String getRequestStartTime() {
        return requestStartTime;
    }

    public void setConflictEndTime(String conflictEndTime) {
        this.conflictEndTime = conflictEndTime;
    }

    public void setConflictId(Long conflictId) {
        this.conflictId = conflictId;
    }

    public void setConflictRefId(Long conflictRefId) {
        this.conflictRefId = conflictRefId;
    }

    public void setConflictSiteId(Long conflictSiteId) {
        this.conflictSiteId = conflictSiteId;
    }

    public void setConflictSiteName(String conflictSiteName) {
        this.conflictSiteName = conflictSiteName;
    }

    public void setConflictStartTime(String conflictStartTime) {
        this.conflictStartTime = conflictStartTime;
    }

    public void setConflictType(String conflictType) {
        this.conflictType = conflictType;
    }

    public void setPlanDate(Integer planDate) {
        this.planDate = planDate;
    }

    /**
     * Also writes conflictType, so whichever of setReason or setConflictType runs last decides
     * both getters. For example, setConflictType("A") then setReason("B") makes both return "B".
     */
    public void setReason(String conflictType) {
        this.conflictType = conflictType;
    }

    public void setRelationType(String relationType) {
        this.relationType = relationType;
    }

    public void setRequestEndTime(String requestEndTime) {
        this.requestEndTime = requestEndTime;
    }

    public void setRequestSiteId(Long requestSiteId) {
        this.requestSiteId = requestSiteId;
    }

    public void setRequestSiteName(String requestSiteName) {
        this.requestSiteName = requestSiteName;
    }

    public void setRequestStartTime(String requestStartTime) {
        this.requestStartTime = requestStartTime;
    }
}
