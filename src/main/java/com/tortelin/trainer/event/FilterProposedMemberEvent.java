/*
 * Wraps one ProposedMemberFilter reference. The constructor stores whatever it receives, including
 * null, and the getter hands back that same reference, so later changes to the filter object are
 * visible to every holder.
 */
package com.tortelin.trainer.event;

import com.tortelin.trainer.domain.ProposedMemberFilter;

public class FilterProposedMemberEvent {
    ProposedMemberFilter proposedMemberFilter;

    public FilterProposedMemberEvent(ProposedMemberFilter proposedMemberFilter) {
        this.proposedMemberFilter = proposedMemberFilter;
    }

    public ProposedMemberFilter getProposedMemberFilter() {
        return proposedMemberFilter;
    }

    public void setProposedMemberFilter(ProposedMemberFilter proposedMemberFilter) {
        this.proposedMemberFilter = proposedMemberFilter;
    }
}
