/*
 * Pairs a collect flag with an id. Both fields are public, so they can be read and set directly as
 * well as through the accessors.
 */
package com.tortelin.trainer.event;

public class ActionListCollectionEvent {
    public boolean isCollect;

    public Long id;

    public ActionListCollectionEvent(boolean isCollect, Long id) {
        this.isCollect = isCollect;
        this.id = id;
    }

    public Long getId() {
        return id;
    }

    public boolean isCollect() {
        return isCollect;
    }

    public void setCollect(boolean collect) {
        isCollect = collect;
    }

    public void setId(Long id) {
        this.id = id;
    }
}
