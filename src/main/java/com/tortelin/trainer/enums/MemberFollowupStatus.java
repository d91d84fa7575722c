/*
 * Follow-up stages with integer codes 1 to 5 and display labels; a stage can be found from a code
 * through valueOf, or a code from a label through getVal.
 */
package com.tortelin.trainer.enums;

public enum MemberFollowupStatus {
    INIT(1, "未体验"),
    Tried(2, "已体验"),
    InProgress(3, "跟进中"),
    Completed(4, "跟进完成"),
    Suspended(5, "跟进中止");

    private int value;
    private String desc;

    MemberFollowupStatus(int value, String desc) {
        this.value = value;
        this.desc = desc;
    }

    /**
     * Compares name against each label in turn. A name that matches none returns 5, the same code
     * as Suspended itself, and a null name throws NullPointerException.
     */
    public static int getVal(String name) {
        if (name.equals(INIT.toString())) {
            return INIT.value();
        } else if (name.equals(Tried.toString())) {
            return Tried.value();
        } else if (name.equals(InProgress.toString())) {
            return InProgress.value();
        } else if (name.equals(Completed.toString())) {
            return Completed.value();
        } else return Suspended.value();
    }

    @Override
    public String toString() {
        return desc;
    }

    public int value() {
        return value;
    }

    public static MemberFollowupStatus valueOf(int value) {
        switch (value) {
            // Unlisted codes such as 0 or 6 map to INIT.
            default:
            case 1:
                return INIT;
            case 2:
                return Tried;
            case 3:
                return InProgress;
            case 4:
                return Completed;
            case 5:
                return Suspended;
        }
    }
}
