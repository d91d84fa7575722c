/*
 * Describes a count change as a number plus two independent flags, isAdd and isDecrease. Nothing
 * ties the flags together, so both true or both false can be constructed, and consumers must
 * decide what those combinations mean.
 */
package com.tortelin.trainer.event;

public class NewPrivateCourseCountEvent {
    private int num;
    private boolean isAdd;
    private boolean isDecrease;

    public NewPrivateCourseCountEvent(int num, boolean isAdd, boolean isDecrease) {
        this.num = num;
        this.isAdd = isAdd;
        this.isDecrease = isDecrease;
    }

    public int getNum() {
        return num;
    }

    public boolean isAdd() {
        return isAdd;
    }

    public boolean isDecrease() {
        return isDecrease;
    }

    public void setAdd(boolean isAdd) {
        this.isAdd = isAdd;
    }

    public void setDecrease(boolean isDecrease) {
        this.isDecrease = isDecrease;
    }

    public void setNum(int num) {
        this.num = num;
    }
}
