/*
 * Reports an action on a member list row: a type code that tells delete from click, and the row
 * position it applies to.
 */
package com.tortelin.trainer.event;

/**
 * 会员列表条目操作
 */
public class TraineePlanDeleteEvent {
    private int type; // 0 删除，1 点击
    private int position; // 列表位置

    public TraineePlanDeleteEvent(int type, int position) {
        this.type = type;
        this.position = position;
    }

    public int getType() {
        return type;
    }

    public int getPosition() {
        return position;
    }
}
