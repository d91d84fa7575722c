/*
 * Holds one course's data for a team schedule: its id, name, pictures string, a count and a list
 * of CourseInstanceLight entries, all set and read through plain accessors with no defaults or
 * checks.
 */
package com.tortelin.trainer.domain.teamSchedule;

import java.util.List;

public class CourseSection {

    private Integer courseCount;// 团课总节数
    private Long courseId;
    private List<CourseInstanceLight> courseInstanceLightList;
    private String courseName;
    private String pictures;

    public Integer getCourseCount() {
        return this.courseCount;
    }

    public Long getCourseId() {
        return this.courseId;
    }

    /**
     * Returns the stored list itself, not a copy, and returns null until
     * setCourseInstanceLightList is called, so changes the caller makes to the list show up in
     * this object.
     */
    public List<CourseInstanceLight> getCourseInstanceLightList() {
        return this.courseInstanceLightList;
    }

    public String getCourseName() {
        return this.courseName;
    }

    public String getPictures() {
        return this.pictures;
    }

    public void setCourseCount(Integer courseCount) {
        this.courseCount = courseCount;
    }

    public void setCourseId(Long courseId) {
        this.courseId = courseId;
    }

    public void setCourseInstanceLightList(
            List<CourseInstanceLight> courseInstanceLightList) {
        this.courseInstanceLightList = courseInstanceLightList;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public void setPictures(String pictures) {
        this.pictures = pictures;
    }
}
