/*
 * Reports a tap on a notification row: a type code choosing delete or view member, and the
 * notification's list position.
 */
package com.tortelin.trainer.event;

/**
 * 通知条目点击
 */
public class UserNotificationClickEvent {
    private int type; // 点击类型：删除/查看会员
    private int position; // 通知位置

    public UserNotificationClickEvent(int type, int position) {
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
