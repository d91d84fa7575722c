/*
 * Pairs a photo url with an int position pos. Both are set in the constructor and can be replaced
 * through setters afterwards.
 */
package com.tortelin.trainer.event.body;

public class ChoosePhotoResultEvent {
    private int pos;
    private String url;

    public ChoosePhotoResultEvent(int pos, String url) {
        this.pos = pos;
        this.url = url;
    }

    public int getPos() {
        return pos;
    }

    public String getUrl() {
        return url;
    }

    public void setPos(int pos) {
        this.pos = pos;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
