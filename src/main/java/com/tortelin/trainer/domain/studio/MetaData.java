/*
 * Pairs a list of courses with a list of center trainees in one plain holder; both lists stay null
 * until set and are returned as stored.
 */
package com.tortelin.trainer.domain.studio;

import java.util.List;

public class MetaData {
    List<Course> courses;
    List<CenterTraineeLight> trainees;

    public MetaData() {
    }

    public List<Course> getCourses() {
        return courses;
    }

    public List<CenterTraineeLight> getTrainees() {
        return trainees;
    }

    public void setCourses(List<Course> courses) {
        this.courses = courses;
    }

    public void setTrainees(List<CenterTraineeLight> trainees) {
        this.trainees = trainees;
    }
}
