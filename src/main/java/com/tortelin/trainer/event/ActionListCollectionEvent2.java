/*
 * Holds the same collect flag and id as ActionListCollectionEvent but is a separate type, so code
 * can tell the two apart by class. Its fields are also public.
 */
package com.tortelin.trainer.event;

public class ActionListCollectionEvent2 {
    public boolean isCollect;

    public Long id;

    public ActionListCollectionEvent2(boolean isCollect, Long id) {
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
