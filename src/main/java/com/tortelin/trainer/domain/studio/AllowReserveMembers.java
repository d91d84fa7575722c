/*
 * Pairs two trainee lists: members and proposedMembers, the waitlist per its comment. Both start
 * null and are returned as stored, so callers must handle a null list.
 */
package com.tortelin.trainer.domain.studio;

import java.util.List;

public class AllowReserveMembers {

    List<CenterTraineeLight> members;
    List<CenterTraineeLight> proposedMembers;//候补

    public List<CenterTraineeLight> getMembers() {
        return members;
    }

    public List<CenterTraineeLight> getProposedMembers() {
        return proposedMembers;
    }

    public void setMembers(List<CenterTraineeLight> members) {
        this.members = members;
    }

    public void setProposedMembers(List<CenterTraineeLight> proposedMembers) {
        this.proposedMembers = proposedMembers;
    }
}
