/*
 * Carries the id of a deleted health information record so that lists can drop that entry.
 */
package com.tortelin.trainer.event;

/**
 * 删除健康信息记录
 */
public class TraineeHistoryDeleteEvent {
    private long historyId; // 被删除的健康信息id

    public TraineeHistoryDeleteEvent(long historyId) {
        this.historyId = historyId;
    }

    public long getHistoryId() {
        return historyId;
    }
}
