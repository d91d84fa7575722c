/*
 * Wraps one PreDepositCreate in a package-private field. It can be read directly within this
 * package or through the getter, and replaced through the setter.
 */
package com.tortelin.trainer.event;

import com.tortelin.trainer.domain.deposit.PreDepositCreate;

public class DealWithDepositEditEvent {

    PreDepositCreate preDepositCreate;

    public DealWithDepositEditEvent(PreDepositCreate preDepositCreate) {
        this.preDepositCreate = preDepositCreate;
    }

    public PreDepositCreate getPreDepositCreate() {
        return preDepositCreate;
    }

    public void setPreDepositCreate(PreDepositCreate preDepositCreate) {
        this.preDepositCreate = preDepositCreate;
    }
}
