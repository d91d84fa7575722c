/*
 * Asks the recently viewed member list for the given member type code to reload.
 */
package com.tortelin.trainer.event;

/**
 * 刷新最近查看的会员列表
 */
public class RefreshRecentListEvent {
    private int memberType; // 会员类型，见 MemberType

    public RefreshRecentListEvent(int memberType) {
        this.memberType = memberType;
    }

    public int getMemberType() {
        return memberType;
    }
}
