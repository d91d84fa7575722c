/*
 * Carries the member search keyword exactly as it was passed in.
 */
package com.tortelin.trainer.event;

/**
 * 搜索会员
 */
public class SearchMemberEvent {
    private String str; // 搜索关键字

    public SearchMemberEvent(String str) {
        this.str = str;
    }

    public String getStr() {
        return str;
    }
}
