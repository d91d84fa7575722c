/*
 * Carries the keyword for searching prospective members, stored exactly as it was passed in.
 */
package com.tortelin.trainer.event;

/**
 * 搜索潜在会员
 */
public class SearchProposedMemberEvent {
    private String str; // 搜索关键字

    public SearchProposedMemberEvent(String str) {
        this.str = str;
    }

    public String getStr() {
        return str;
    }
}
