/*
 * Notification read states coded 0 to 2, with labels and a lookup from a stored code.
 */
package com.tortelin.trainer.enums;

public enum UserNotificationStatus {
    // 枚举值：Unread；整型值：0；中文意思：“未读”
    Unread(0, "未读"),
    // 枚举值：HaveRead；整型值：1；中文意思：“已读”
    HaveRead(1, "已读"),
    // 枚举值：Delete；整型值：2；中文意思：“重新分配”
    Delete(2, "重新分配");

    private int value;
    private String desc;

    private UserNotificationStatus(int value, String desc) {
        this.value = value;
        this.desc = desc;
    }

    public String toString() {
        return this.desc;
    }

    public int value() {
        return this.value;
    }

    public static UserNotificationStatus valueOf(int value) {
        switch (value) {
            case 1:
                return HaveRead;
            case 2:
                return Delete;
            // Case 0 shares the default branch, so any unknown code, such as 3 or -1, reads as
            // Unread.
            case 0:
            default:
                return Unread;
        }
    }
}
