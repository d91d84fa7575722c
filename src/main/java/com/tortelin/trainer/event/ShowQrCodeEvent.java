/*
 * Pairs a url string with a long preCourseId. Both fields are package-visible and stored
 * unvalidated, so a null url is passed along unchanged.
 */
package com.tortelin.trainer.event;

public class ShowQrCodeEvent {
    String url;
    long preCourseId;

    public ShowQrCodeEvent(String url,long preCourseId) {
        this.url = url;
        this.preCourseId = preCourseId;
    }

    public long getPreCourseId() {
        return preCourseId;
    }

    public String getUrl() {
        return url;
    }

    public void setPreCourseId(long preCourseId) {
        this.preCourseId = preCourseId;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
