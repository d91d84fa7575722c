/*
 * Pairs an int flag code with an int position. Neither value is validated, and their meanings are
 * left to whoever reads them.
 */
package com.tortelin.trainer.event;

public class ProposedTraineeFlagEvent {
    private int flag;
    private int position;

    public ProposedTraineeFlagEvent(int flag, int position) {
        this.flag = flag;
        this.position = position;
    }

    public int getFlag() {
        return flag;
    }

    public int getPosition() {
        return position;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
