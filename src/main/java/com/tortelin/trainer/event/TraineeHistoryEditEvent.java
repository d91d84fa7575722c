/*
 * Holds two ints, a method code and a position, set at construction and changeable by setters;
 * nothing in this class gives either value a meaning.
 */
package com.tortelin.trainer.event;

public class TraineeHistoryEditEvent {
    private int method;
    private int pos;

    public TraineeHistoryEditEvent(int method, int pos) {
        this.method = method;
        this.pos = pos;
    }

    public int getMethod() {
        return method;
    }

    public void setMethod(int method) {
        this.method = method;
    }

    public int getPos() {
        return pos;
    }

    public void setPos(int pos) {
        this.pos = pos;
    }
}
