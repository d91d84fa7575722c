/*
 * Carries the index of the newly selected chart segment to listeners.
 */
package com.tortelin.trainer.event;

/**
 * 图表分段切换
 */
public class ChartSegmentPosEvent {
    private int pos; // 选中的分段位置

    public ChartSegmentPosEvent(int pos) {
        this.pos = pos;
    }

    public int getPos() {
        return pos;
    }
}
