/*
 * Holds a trainee number with isAdd and isDecrease flags set separately. The class enforces no
 * exclusivity between the flags and no sign or range for num, so a negative num with isAdd true is
 * accepted as is.
 */
package com.tortelin.trainer.event;

public class NewTraineeNumEvent {
    private int num;
    private boolean isAdd;
    private boolean isDecrease;

    public NewTraineeNumEvent(int num, boolean isAdd, boolean isDecrease) {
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
