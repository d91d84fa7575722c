/*
 * Carries a prospective-member filter code from the workbench so the prospect list can open
 * already filtered.
 */
package com.tortelin.trainer.event;

/**
 * 工作台跳转潜在会员列表并按条件筛选
 */
public class ProposedFilterEvent {
    private int filterType; // 筛选类型，见 ProposedMemberSearchEnum

    public ProposedFilterEvent(int filterType) {
        this.filterType = filterType;
    }

    public int getFilterType() {
        return filterType;
    }
}
