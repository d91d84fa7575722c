/*
 * Wraps one TrainerMemberSearch as a mutable holder: the constructor sets it, the getter returns
 * the same reference, and the setter can replace it.
 */
package com.tortelin.trainer.event.publicResource;

import com.tortelin.trainer.domain.publicResource.TrainerMemberSearch;

/**
 * 队员池筛选
 *
 */

public class FilterPublicResourceMemberEvent {
    /**
     * Package-private, so classes in this package can read or change it without the accessors.
     */
    TrainerMemberSearch trainerMemberSearch;

    public FilterPublicResourceMemberEvent(TrainerMemberSearch trainerMemberSearch) {
        this.trainerMemberSearch = trainerMemberSearch;
    }

    public TrainerMemberSearch getTrainerMemberSearch() {
        return trainerMemberSearch;
    }

    public void setTrainerMemberSearch(TrainerMemberSearch trainerMemberSearch) {
        this.trainerMemberSearch = trainerMemberSearch;
    }
}
