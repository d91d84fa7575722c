/*
 * Holds a pos and an optional url.
 */
package com.tortelin.trainer.event;

public class DeleteImageEvent {
    private int pos;
    private String url;

    public DeleteImageEvent(int pos) {
        this.pos = pos;
    }

    public int getPos() {
        return pos;
    }

    public String getUrl() {
       // Never returns null: a url left unset, as the one-argument constructor does, comes back as
       // an empty string.
       return url == null ? "" : url;
    }

    public void setPos(int pos) {
        this.pos = pos;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public DeleteImageEvent(int pos, String url) {
        this.pos = pos;
        this.url = url;
    }
}
