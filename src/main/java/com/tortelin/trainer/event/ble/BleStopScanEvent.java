/*
 * Signals that a Bluetooth scan should stop with one inbody flag, which stays false through the
 * no-argument constructor.
 */
package com.tortelin.trainer.event.ble;

public class BleStopScanEvent {

    private boolean inbody = false;

    public BleStopScanEvent(boolean inbody) {
        this.inbody = inbody;
    }

    public BleStopScanEvent() {
    }

    public boolean isInbody() {
        return inbody;
    }

    public void setInbody(boolean inbody) {
        this.inbody = inbody;
    }
}
