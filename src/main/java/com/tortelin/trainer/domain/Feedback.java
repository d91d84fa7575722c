/*
 * Holds feedback text, a device description and a list of photo strings. The setters do no checks,
 * and the getters return what was stored, or null when unset.
 */
package com.tortelin.trainer.domain;

import java.util.List;

public class Feedback {

    /**
     * photos : ["string"]
     * content : string
     * device : iPhone 6 Plus
     */

    private String content;
    private String device;

    private List<String> photos;
    public String getContent() {
        return content;
    }

    public String getDevice() {
        return device;
    }

    public List<String> getPhotos() {
        return photos;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setDevice(String device) {
        this.device = device;
    }

    public void setPhotos(List<String> photos) {
        this.photos = photos;
    }
}
