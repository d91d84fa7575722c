/*
 * An immutable pair of a scanned result string and the int device type it came from, both fixed in
 * the constructor.
 */
package com.tortelin.trainer.event.body;

public class BodyCheckScanResultEvent {
    private final String result;
    private final int deviceType;
    public BodyCheckScanResultEvent(String result, int deviceType) {
        this.result = result;
        this.deviceType = deviceType;
    }

    public int getDeviceType() {
        return deviceType;
    }

    public String getResult() {
        return result;
    }
}
