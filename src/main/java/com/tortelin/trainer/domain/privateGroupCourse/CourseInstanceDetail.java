/*
 * Wraps one CourseInstance in a package-visible field exposed through a plain getter and setter.
 */
package com.tortelin.trainer.domain.privateGroupCourse;

public class CourseInstanceDetail {
    CourseInstance instance;

    public CourseInstance getInstance() {
        return this.instance;
    }

    public void setInstance(CourseInstance instance) {
        this.instance = instance;
    }
}
