/*
 * Summarises a course plan for listing. It holds the plan's id, name, author and picture, its
 * catalog count and status, and the id and name of its course, as a plain holder with getters and
 * setters and no logic beyond field defaults.
 */
package com.tortelin.trainer.domain.coursePlan;

public class CoursePlanLight {

    private Long planId;
    private String planName;
    private String author;
    /**
     * Has no default, so getCatalogCount returns null until a value is set, unlike status.
     */
    private Integer catalogCount;
    /**
     * Defaults to 1 for new instances; setStatus can overwrite it with any value, including null.
     */
    private Integer status = 1;
    private String picture;
    private Long courseId;
    private String courseName;


    public String getAuthor() {
        return author;
    }

    public Integer getCatalogCount() {
        return catalogCount;
    }

    public Long getCourseId() {
        return courseId;
    }

    public String getCourseName() {
        return courseName;
    }

    public String getPicture() {
        return picture;
    }

    public Long getPlanId() {
        return planId;
    }

    public String getPlanName() {
        return planName;
    }

    public Integer getStatus() {
        return status;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public void setCatalogCount(Integer catalogCount) {
        this.catalogCount = catalogCount;
    }

    public void setCourseId(Long courseId) {
        this.courseId = courseId;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }

    public void setPlanId(Long planId) {
        this.planId = planId;
    }

    public void setPlanName(String planName) {
        this.planName = planName;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }
}
