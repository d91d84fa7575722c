/*
 * Carries one ProposedMemberLight with an int position and a search flag, all three set together
 * by the only constructor and each replaceable through its own setter.
 */
package com.tortelin.trainer.event.tag;

import com.tortelin.trainer.domain.ProposedMemberLight;

/**
 * 设置意向队员标签
 *
 */

public class SetPretraineeTagEvent {
    private ProposedMemberLight proposedMemberLight;
    /**
     * Stored without a range check, so any int, negative included, passes through unchanged.
     */
    private int position;
    /**
     * Read via isSearch() and written via setSearch().
     */
    private boolean isSearch;

    public SetPretraineeTagEvent(ProposedMemberLight proposedMemberLight, int position, boolean isSearch) {
        this.proposedMemberLight = proposedMemberLight;
        this.position = position;
        this.isSearch = isSearch;
    }

    public int getPosition() {
        return position;
    }

    public ProposedMemberLight getProposedMemberLight() {
        return proposedMemberLight;
    }

    public boolean isSearch() {
        return isSearch;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setProposedMemberLight(ProposedMemberLight proposedMemberLight) {
        this.proposedMemberLight = proposedMemberLight;
    }

    public void setSearch(boolean search) {
        isSearch = search;
    }

}
