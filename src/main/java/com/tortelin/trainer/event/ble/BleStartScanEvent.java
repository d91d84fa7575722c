/*
 * Signals that a Bluetooth scan should start with one inbody flag, which stays false through the
 * no-argument constructor.
 */
package com.tortelin.trainer.event.ble;

public class BleStartScanEvent {

    private boolean inbody = false;

    public BleStartScanEvent(boolean inbody) {
        this.inbody = inbody;
    }

    public BleStartScanEvent() {
    }

    public boolean isInbody() {
        return inbody;
    }

    public void setInbody(boolean inbody) {
        this.inbody = inbody;
    }
}
