/*
 * A two-state follow flag, with integer codes and display labels.
 */
package com.tortelin.trainer.enums;

public enum FollowType {
    Unfollow(0, "未关注"),
    Follow(1, "已关注");
    private int value;
    private String desc;

    FollowType(int value, String desc) {
        this.value = value;
        this.desc = desc;
    }

    @Override
    public String toString() {
        return desc;
    }

    public int value() {
        return value;
    }

    /**
     * Only code 1 gives Follow; every other value, including 0, 2 or -1, gives Unfollow.
     */
    public static FollowType valueOf(int value) {
        if (value != 1) {
            return Unfollow;
        }
        return Follow;
    }
}
