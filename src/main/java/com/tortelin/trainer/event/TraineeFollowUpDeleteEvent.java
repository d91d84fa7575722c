/*
 * Carries the id of a deleted follow-up record so that lists can remove the matching entry.
 */
package com.tortelin.trainer.event;

/**
 * 删除跟进记录
 */
public class TraineeFollowUpDeleteEvent {
    private long followupId; // 被删除的跟进记录id

    public TraineeFollowUpDeleteEvent(long followupId) {
        this.followupId = followupId;
    }

    public long getFollowupId() {
        return followupId;
    }
}
