/*
 * Carries a pre-course id and a URL as one mutable value, set through the constructor and later
 * read or replaced through plain getters and setters.
 */
package com.tortelin.trainer.event;

public class TraineeElectronicSignEvent {
    long preCourseId;
    String url;

    public TraineeElectronicSignEvent(long preCourseId, String url) {
        this.preCourseId = preCourseId;
        this.url = url;
    }

    public long getPreCourseId() {
        return preCourseId;
    }

    public void setPreCourseId(long preCourseId) {
        this.preCourseId = preCourseId;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
