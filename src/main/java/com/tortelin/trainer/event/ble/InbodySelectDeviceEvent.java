/*
 * Reports a device picked for the inbody flow, as either a ScanResult or a BluetoothDevice with an
 * int type code. Only one of the two device fields is filled, depending on the constructor.
 */
package com.tortelin.trainer.event.ble;

import android.bluetooth.BluetoothDevice;

import no.nordicsemi.android.support.v18.scanner.ScanResult;

public class InbodySelectDeviceEvent {

    BluetoothDevice bluetoothDevice;
    ScanResult scanResult;
    int type = 0;



    /**
     * Leaves bluetoothDevice null and type at 0.
     */
    public InbodySelectDeviceEvent(ScanResult scanResult) {
        this.scanResult = (scanResult);
    }

    /**
     * Leaves scanResult null, so receivers must look at whichever field is set.
     */
    public InbodySelectDeviceEvent(BluetoothDevice bluetoothDevice, int type) {
        this.bluetoothDevice = bluetoothDevice;
        this.type = type;
    }

    public BluetoothDevice getBluetoothDevice() {
        return bluetoothDevice;
    }

    public ScanResult getScanResult() {
        return scanResult;
    }

    public int getType() {
        return type;
    }

    public void setBluetoothDevice(BluetoothDevice bluetoothDevice) {
        this.bluetoothDevice = bluetoothDevice;
    }

    public void setScanResult(ScanResult scanResult) {
        this.scanResult = scanResult;
    }

    public void setType(int type) {
        this.type = type;
    }
}
