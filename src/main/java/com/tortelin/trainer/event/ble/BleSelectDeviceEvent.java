/*
 * Reports a chosen Bluetooth device, either as a scanner ScanResult or as a BluetoothDevice, with
 * a type code, trainee id and plan-course id. Each constructor fills only some fields and the rest
 * keep their defaults: null for the device objects, 0 for the numbers.
 */
package com.tortelin.trainer.event.ble;

import android.bluetooth.BluetoothDevice;

import no.nordicsemi.android.support.v18.scanner.ScanResult;

public class BleSelectDeviceEvent {

    BluetoothDevice bluetoothDevice;
    ScanResult scanResult;
    /**
     * Never null: the default is 0, both trainee-aware constructors map null to 0, and the setter
     * takes a primitive long.
     */
    Long traineeId = 0L;
    long planCourseId = 0L;
    int type = 0;



    /**
     * Only the scan result and type are set, so new BleSelectDeviceEvent(result, 2) has trainee id
     * 0, plan-course id 0 and a null bluetoothDevice.
     */
    public BleSelectDeviceEvent(ScanResult scanResult, int type) {
        this.scanResult = (scanResult);
        this.type = type;
    }

    /**
     * type keeps its default 0 and bluetoothDevice stays null on this path.
     */
    public BleSelectDeviceEvent(ScanResult scanResult, Long traineeId, long planCourseId) {
        this.scanResult = (scanResult);

        if (traineeId == null) {
            this.traineeId = 0L;
        } else {
            this.traineeId = traineeId;
        }

        this.planCourseId = planCourseId;
    }

    /**
     * scanResult stays null and planCourseId stays 0 on this path.
     */
    public BleSelectDeviceEvent(BluetoothDevice bluetoothDevice, int type, Long traineeId) {

        this.bluetoothDevice = bluetoothDevice;
        this.type = type;

        if (traineeId == null) {
            this.traineeId = 0L;
        } else {
            this.traineeId = traineeId;
        }
    }

    public BluetoothDevice getBluetoothDevice() {
        return bluetoothDevice;
    }

    public long getPlanCourseId() {
        return planCourseId;
    }

    public ScanResult getScanResult() {
        return scanResult;
    }

    /**
     * Unboxes traineeId; this cannot throw because the field is never null.
     */
    public long getTraineeId() {
        return traineeId;
    }

    public int getType() {
        return type;
    }

    public void setBluetoothDevice(BluetoothDevice bluetoothDevice) {
        this.bluetoothDevice = bluetoothDevice;
    }

    public void setPlanCourseId(long planCourseId) {
        this.planCourseId = planCourseId;
    }

    public void setScanResult(ScanResult scanResult) {
        this.scanResult = scanResult;
    }

    public void setTraineeId(long traineeId) {
        this.traineeId = traineeId;
    }

    public void setType(int type) {
        this.type = type;
    }
}
