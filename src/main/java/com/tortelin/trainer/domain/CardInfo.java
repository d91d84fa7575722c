/*
 * Pairs a title with a value string.
 */
package com.tortelin.trainer.domain;

public class CardInfo {

    String title, val;

    public CardInfo(String title, String val) {
        this.title = title;
        this.val = val;
    }

    /**
     * A null title or val is never handed out: both getters return an empty string instead, while
     * the fields themselves may stay null.
     */
    public String getTitle() {
        if (title==null){
            return "";
        }
        return title;
    }

    public String getVal() {
        if (val==null){
            return "";
        }
        return val;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setVal(String val) {
        this.val = val;
    }
}
