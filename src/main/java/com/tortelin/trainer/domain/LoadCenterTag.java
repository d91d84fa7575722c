/*
 * Carries two lists of tags, and each getter replaces a null list with a new empty ArrayList
 * stored in the field, so callers always get a list they can iterate or add to.
 */
package com.tortelin.trainer.domain;

import java.util.ArrayList;
import java.util.List;

public class LoadCenterTag {
    List<CenterTag> privateMemberTags;
    List<CenterTag> privateProposedMemberTags;

    /**
     * Saves the created list back, so later calls return the same instance.
     */
    public List<CenterTag> getPrivateMemberTags() {
        if (privateMemberTags == null) {
            privateMemberTags = new ArrayList<>();
        }
        return privateMemberTags;
    }

    public List<CenterTag> getPrivateProposedMemberTags() {
        if (privateProposedMemberTags == null) {
            privateProposedMemberTags = new ArrayList<>();
        }
        return privateProposedMemberTags;
    }

    public void setPrivateMemberTags(List<CenterTag> privateMemberTags) {
        this.privateMemberTags = privateMemberTags;
    }

    public void setPrivateProposedMemberTags(List<CenterTag> privateProposedMemberTags) {
        this.privateProposedMemberTags = privateProposedMemberTags;
    }
}
