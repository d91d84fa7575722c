/*
 * Carries an id and an add flag as primitives, so unset values read as 0 and false.
 */
package com.tortelin.trainer.domain;

public class AddTraineeResult {

    private long id;
    private boolean add;

    public long getId() {
        return id;
    }

    public boolean isAdd() {
        return add;
    }

    public void setAdd(boolean add) {
        this.add = add;
    }

    public void setId(long id) {
        this.id = id;
    }
}
