/*
 * Holds one site's time slots on a plan date, together with the ground and site names. siteId is
 * reachable under both the siteId and groundSiteId names. siteType here is an Integer, unlike the
 * String type used by AthleticGroundSite.
 */
package com.tortelin.trainer.domain.athleticGround;

import java.util.ArrayList;
import java.util.List;

public class AthleticGroundSiteOccupation {
    private String groundId;
    private String groundName;
    private String siteId;
    private Integer planDate;
    private String siteName;
    private Integer siteType;
    private List<AthleticGroundTimeSlot> timeSlots;

    public String getGroundId() {
        return groundId;
    }

    public String getGroundName() {
        return groundName;
    }

    /**
     * Same field as getSiteId.
     */
    public String getGroundSiteId() {
        return siteId;
    }

    public Integer getPlanDate() {
        return planDate;
    }

    public String getSiteId() {
        return siteId;
    }

    public String getSiteName() {
        return siteName;
    }

    public Integer getSiteType() {
        return siteType;
    }

    /**
     * Lazily creates and keeps an empty list, so callers can iterate or append without a null
     * check.
     */
    public List<AthleticGroundTimeSlot> getTimeSlots() {
        if (timeSlots == null) {
            timeSlots = new ArrayList<>();
        }
        return timeSlots;
    }

    public void setGroundId(String groundId) {
        this.groundId = groundId;
    }

    public void setGroundName(String groundName) {
        this.groundName = groundName;
    }

    public void setGroundSiteId(String groundSiteId) {
        this.siteId = groundSiteId;
    }

    public void setPlanDate(Integer planDate) {
        this.planDate = planDate;
    }

    public void setSiteId(String siteId) {
        this.siteId = siteId;
    }

    public void setSiteName(String siteName) {
        this.siteName = siteName;
    }

    public void setSiteType(Integer siteType) {
        this.siteType = siteType;
    }

    public void setTimeSlots(List<AthleticGroundTimeSlot> timeSlots) {
        this.timeSlots = timeSlots;
    }

    /**
     * Always returns false, whatever setSelected was given.
     */
    public boolean isSelected() {
        return false;
    }

    public void setSelected(Boolean selected) {
        // 选中状态不保存
    }
}
