/*
 * Carries a long id, an int flag and an isMember boolean, all set by one constructor and each
 * replaceable by a setter.
 */
package com.tortelin.trainer.event;

public class UpdateTraineeFlagEvent {
    private long id;
    private int flag;
    /**
     * Package access, unlike the two private fields, so code in this package can read or assign it
     * directly.
     */
    boolean isMember;

    public UpdateTraineeFlagEvent(long id, int flag, boolean isMember) {
        this.id = id;
        this.flag = flag;
        this.isMember = isMember;
    }

    public int getFlag() {
        return flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public boolean isMember() {
        return isMember;
    }

    public void setMember(boolean member) {
        isMember = member;
    }
}
