/*
 * Holds two int positions, pos and childPos, both set together by the only constructor and each
 * changeable on its own through setters; no range check is made.
 */
package com.tortelin.trainer.event.studio;

/**
 * 选择团私课次卡
 *
 */

public class SelectTraineeCardEvent {

    int pos;
    int childPos;

    public SelectTraineeCardEvent(int pos, int childPos) {
        this.pos = pos;
        this.childPos = childPos;
    }

    public int getChildPos() {
        return childPos;
    }

    public int getPos() {
        return pos;
    }

    public void setChildPos(int childPos) {
        this.childPos = childPos;
    }

    public void setPos(int pos) {
        this.pos = pos;
    }
}
