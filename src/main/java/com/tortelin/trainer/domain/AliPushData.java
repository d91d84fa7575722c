/*
 * Holds a type, an sptype and a nullable objectId; the fields are package-private, so code in this
 * package can read or set them without the accessors.
 */
package com.tortelin.trainer.domain;

public class AliPushData {

    int type;
    Long objectId;
    int sptype;

    public Long getObjectId() {
        return objectId;
    }

    public int getSptype() {
        return sptype;
    }

    public int getType() {
        return type;
    }

    public void setObjectId(Long objectId) {
        this.objectId = objectId;
    }

    public void setSptype(int sptype) {
        this.sptype = sptype;
    }

    public void setType(int type) {
        this.type = type;
    }
}
