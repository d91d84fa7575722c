/*
 * Wraps one TrainerProposedMemberSearch as a mutable holder; the constructor sets it, the getter
 * returns that same reference, and the setter may swap it later.
 */
package com.tortelin.trainer.event.publicResource;

import com.tortelin.trainer.domain.publicResource.TrainerProposedMemberSearch;

/**
 * 意向队员池筛选
 *
 */
public class FilterPublicResourceProposedMemberEvent {
    /**
     * No null check is made in the constructor or setter, so readers get whatever was last stored.
     */
    TrainerProposedMemberSearch proposedMemberSearch;

    public FilterPublicResourceProposedMemberEvent(TrainerProposedMemberSearch proposedMemberSearch) {
        this.proposedMemberSearch = proposedMemberSearch;
    }

    public TrainerProposedMemberSearch getProposedMemberSearch() {
        return proposedMemberSearch;
    }

    public void setProposedMemberSearch(TrainerProposedMemberSearch proposedMemberSearch) {
        this.proposedMemberSearch = proposedMemberSearch;
    }
}
