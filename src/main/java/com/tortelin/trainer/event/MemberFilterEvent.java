/*
 * Carries a member filter code from the workbench to the member list so the list can apply it.
 */
package com.tortelin.trainer.event;

/**
 * 工作台跳转会员列表并按条件筛选
 */
public class MemberFilterEvent {
    private int filterType; // 筛选类型，见 TrainerMemberSearchEnum

    public MemberFilterEvent(int filterType) {
        this.filterType = filterType;
    }

    public int getFilterType() {
        return filterType;
    }
}
