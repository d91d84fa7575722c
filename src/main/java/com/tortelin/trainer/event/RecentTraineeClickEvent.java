/*
 * Records three ints, pos, method and type, fixed at construction but each replaceable later
 * through its setter. All three are stored without checks, so one instance can be reused by
 * resetting them.
 */
package com.tortelin.trainer.event;

public class RecentTraineeClickEvent {
    private int pos;
    private int method;
    private int type;

    public RecentTraineeClickEvent(int pos, int method, int type){
        this.pos = pos;
        this.method = method;
        this.type = type;
    }

    public int getMethod() {
        return method;
    }

    public int getPos() {
        return pos;
    }

    public int getType() {
        return type;
    }

    public void setMethod(int method) {
        this.method = method;
    }

    public void setPos(int pos) {
        this.pos = pos;
    }

    public void setType(int type) {
        this.type = type;
    }
}
