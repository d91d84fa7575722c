/*
 * Reports a request-program count as num plus two separate booleans, isAdd and isDecrease. Each
 * flag is set only from its own argument, so the class neither derives one from the other nor
 * checks that num is positive.
 */
package com.tortelin.trainer.event;

public class RequestProgramNumEvent {
    private int num;
    private boolean isAdd;
    private boolean isDecrease;

    public RequestProgramNumEvent(int num, boolean isAdd, boolean isDecrease) {
        this.num = num;
        this.isAdd = isAdd;
        this.isDecrease = isDecrease;
    }

    public int getNum() {
        return num;
    }

    public boolean isAdd() {
        return isAdd;
    }

    public boolean isDecrease() {
        return isDecrease;
    }

    public void setAdd(boolean isAdd) {
        this.isAdd = isAdd;
    }

    public void setDecrease(boolean isDecrease) {
        this.isDecrease = isDecrease;
    }

    public void setNum(int num) {
        this.num = num;
    }
}
