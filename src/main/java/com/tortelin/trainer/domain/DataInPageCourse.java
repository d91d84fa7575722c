/*
 * Holds a page of courses together with total element and page counts. All three values are stored
 * as supplied, and nothing is derived. Each getter returns null until its value is set.
 */
package com.tortelin.trainer.domain;

import java.util.List;

public class DataInPageCourse <T>{


    /**
     * courses : [{}]
     * totalElements : 0
     * totalPages : 0
     */

    private Integer totalElements;
    private Integer totalPages;

    public List<T> getCourses() {
        return courses;
    }

    private List<T> courses;


    public Integer getTotalElements() {
        return totalElements;
    }

    public Integer getTotalPages() {
        return totalPages;
    }

    public void setCourses(List<T> courses) {
        this.courses = courses;
    }
    public void setTotalElements(Integer totalElements) {
        this.totalElements = totalElements;
    }

    public void setTotalPages(Integer totalPages) {
        this.totalPages = totalPages;
    }

}
