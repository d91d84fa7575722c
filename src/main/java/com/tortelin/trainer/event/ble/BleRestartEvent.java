/*
 * Signals a Bluetooth restart with one inbody flag, which stays false when built through the
 * no-argument constructor.
 */
package com.tortelin.trainer.event.ble;

public class BleRestartEvent {

    private boolean inbody = false;

    public BleRestartEvent(boolean inbody) {
        this.inbody = inbody;
    }

    public BleRestartEvent() {
    }

    public boolean isInbody() {
        return inbody;
    }

    public void setInbody(boolean inbody) {
        this.inbody = inbody;
    }
}
