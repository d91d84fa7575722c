/*
 * Wraps a single MemberFilter for handoff. The field is package-visible, so classes in this
 * package can read or replace it without the getter.
 */
package com.tortelin.trainer.event;

import com.tortelin.trainer.domain.MemberFilter;

public class FilterMemberEvent {
    MemberFilter memberFilter;

    public FilterMemberEvent(MemberFilter memberFilter) {
        this.memberFilter = memberFilter;
    }

    public MemberFilter getMemberFilter() {
        return memberFilter;
    }

    public void setMemberFilter(MemberFilter memberFilter) {
        this.memberFilter = memberFilter;
    }
}
