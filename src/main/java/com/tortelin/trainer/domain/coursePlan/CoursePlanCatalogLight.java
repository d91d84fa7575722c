/*
 * Carries a short summary of a course plan catalog (its id, name, duration and section count) as a
 * plain holder with getters and setters and no behaviour of its own.
 */
package com.tortelin.trainer.domain.coursePlan;

public class CoursePlanCatalogLight {

    private Long catalogId;
    private String catalogName;
    private Integer duration;
    /**
     * Starts at 0, so an instance that is never given a count reports zero, but setSectionCount
     * can still store null.
     */
    private Integer sectionCount = 0;

    public Long getCatalogId() {
        return catalogId;
    }

    public String getCatalogName() {
        return catalogName;
    }

    public Integer getDuration() {
        return duration;
    }

    public Integer getSectionCount() {
        return sectionCount;
    }

    public void setCatalogId(Long catalogId) {
        this.catalogId = catalogId;
    }

    public void setCatalogName(String catalogName) {
        this.catalogName = catalogName;
    }

    public void setDuration(Integer duration) {
        this.duration = duration;
    }

    public void setSectionCount(Integer sectionCount) {
        this.sectionCount = sectionCount;
    }
}
