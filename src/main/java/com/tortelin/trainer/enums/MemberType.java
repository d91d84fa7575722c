/*
 * Tells a member (code 0) from a prospective member (code 1), each with a display label.
 */
package com.tortelin.trainer.enums;

public enum MemberType {
    Member(0, "私教会员"),
    ProposedMember(1, "准私教会员");
    private int value;
    private String desc;

    MemberType(int value, String desc) {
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

    public static MemberType valueOf(int value) {
        switch (value) {
            // Any value other than 1 yields Member, since the default shares case 0.
            default:
            case 0:
                return Member;
            case 1:
                return ProposedMember;
        }
    }
}
