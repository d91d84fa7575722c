/*
 * One site of a ground, possibly with child sites. Its bookable value is kept raw and read through
 * AthleticGroundSelection.isBookableValue. Half-court status comes from having no children and a
 * name containing 半场. parentDisabledByChild, set by AthleticGroundRow while building rows, lowers
 * isActuallyAvailable.
 */
package com.tortelin.trainer.domain.athleticGround;

import java.util.ArrayList;
import java.util.List;

public class AthleticGroundSite {

    public static final String SITE_TYPE_FULL = "FULL";
    public static final String SITE_TYPE_HALF = "HALF";

    private Object bookable;
    private List<AthleticGroundSite> childSites;
    /**
     * transient keeps this computed flag out of Java serialization. It stays false until set.
     */
    private transient boolean parentDisabledByChild;
    private String siteId;
    private String siteName;

    public Object getBookable() {
        return bookable;
    }

    /**
     * Creates and stores an empty list on first read, so the court checks below can call it
     * without null checks.
     */
    public List<AthleticGroundSite> getChildSites() {
        if (childSites == null) {
            childSites = new ArrayList<>();
        }
        return childSites;
    }

    public String getGroundSiteId() {
        return siteId;
    }

    public String getSiteId() {
        return siteId;
    }

    public String getSiteName() {
        return siteName;
    }

    public String getSiteType() {
        return isHalfCourt() ? SITE_TYPE_HALF : SITE_TYPE_FULL;
    }

    public boolean isActuallyAvailable() {
        return isBookable() && !parentDisabledByChild;
    }

    public boolean isBookable() {
        return AthleticGroundSelection.isBookableValue(bookable);
    }

    /**
     * Always the opposite of isHalfCourt, because a site with children is never a half court.
     */
    public boolean isFullCourt() {
        return !getChildSites().isEmpty() || !isHalfCourt();
    }

    /**
     * A child-less site with a null name counts as a full court.
     */
    public boolean isHalfCourt() {
        return getChildSites().isEmpty() && siteName != null && siteName.contains("半场");
    }

    public boolean isParentDisabledByChild() {
        return parentDisabledByChild;
    }

    public void setBookable(Object bookable) {
        this.bookable = bookable;
    }

    public void setChildSites(List<AthleticGroundSite> childSites) {
        this.childSites = childSites;
    }

    public void setGroundSiteId(String groundSiteId) {
        this.siteId = groundSiteId;
    }

    public void setParentDisabledByChild(boolean parentDisabledByChild) {
        this.parentDisabledByChild = parentDisabledByChild;
    }

    public void setSiteId(String siteId) {
        this.siteId = siteId;
    }

    public void setSiteName(String siteName) {
        this.siteName = siteName;
    }

    public void setSiteType(String siteType) {
        // siteType 由子场地和名称推导，忽略传入值
    }
}
