/*
 * Carries the list position of a member removed from a group class.
 */
package com.tortelin.trainer.event;

/**
 * 从团课会员列表中删除会员
 */
public class DeleteMemberEvent {
    private int pos; // 被删除会员的位置

    public DeleteMemberEvent(int pos) {
        this.pos = pos;
    }

    public int getPos() {
        return pos;
    }
}
