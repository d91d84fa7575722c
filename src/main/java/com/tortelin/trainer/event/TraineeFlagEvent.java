/*
 * Pairs an int flag with an int position in one mutable holder; both come from the constructor,
 * and either setter can replace its value later.
 */
package com.tortelin.trainer.event;

public class TraineeFlagEvent {
    private int flag;
    private int position;

    public TraineeFlagEvent(int flag, int position) {
        this.flag = flag;
        this.position = position;
    }

    public int getFlag() {
        return flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
