/*
 * Carries a Deposit with an isAdd flag. Both fields are public, so they can be read directly as
 * well as through getDeposit and isAdd.
 */
package com.tortelin.trainer.event;

import com.tortelin.trainer.domain.chart.Deposit;

public class DepositEvent {
    public Deposit deposit;

    public boolean isAdd;

    public DepositEvent(Deposit deposit, boolean isAdd) {
        this.deposit = deposit;
        this.isAdd = isAdd;
    }

    public Deposit getDeposit() {
        return deposit;
    }

    public boolean isAdd() {
        return isAdd;
    }

    public void setAdd(boolean add) {
        isAdd = add;
    }

    public void setDeposit(Deposit deposit) {
        this.deposit = deposit;
    }
}
