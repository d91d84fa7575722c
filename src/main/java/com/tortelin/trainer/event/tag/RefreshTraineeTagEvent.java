/*
 * Bundles a trainee id, a member flag and a CenterTag list, all set at once by the only
 * constructor and each replaceable later through its own setter.
 */
package com.tortelin.trainer.event.tag;

import com.tortelin.trainer.domain.CenterTag;

import java.util.List;

/**
 * 刷新队员标签列表
 *
 */

public class RefreshTraineeTagEvent {
    private boolean isMember;
    private long traineeId;
    /**
     * The list reference is stored as given, so edits the caller makes to it afterwards show
     * through getTags.
     */
    private List<CenterTag> tags;

    public RefreshTraineeTagEvent(boolean isMember, long traineeId, List<CenterTag> tags) {
        this.isMember = isMember;
        this.traineeId = traineeId;
        this.tags = tags;
    }

    public List<CenterTag> getTags() {
        return tags;
    }

    public long getTraineeId() {
        return traineeId;
    }

    public boolean isMember() {
        return isMember;
    }

    public void setMember(boolean member) {
        isMember = member;
    }

    public void setTags(List<CenterTag> tags) {
        this.tags = tags;
    }

    public void setTraineeId(long traineeId) {
        this.traineeId = traineeId;
    }
}
