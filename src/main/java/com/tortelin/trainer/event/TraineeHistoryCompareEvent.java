/*
 * Holds a history id as a long and a position as an int; the constructor sets both, and each can
 * be replaced through its setter.
 */
package com.tortelin.trainer.event;

public class TraineeHistoryCompareEvent {
    private long historyId;
    private int pos;

    public TraineeHistoryCompareEvent(long historyId, int pos) {
        this.historyId = historyId;
        this.pos = pos;
    }

    public long getHistoryId() {
        return historyId;
    }

    public void setHistoryId(long historyId) {
        this.historyId = historyId;
    }

    public int getPos() {
        return pos;
    }

    public void setPos(int pos) {
        this.pos = pos;
    }
}
