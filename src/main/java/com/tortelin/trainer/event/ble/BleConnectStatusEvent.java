/*
 * Carries a Bluetooth connection state change together with the trainee it concerns and, when the
 * three-argument constructor is used, the BluetoothDevice. Both constructors turn a null trainee
 * id into 0, so a freshly built event never reports a null id.
 */
package com.tortelin.trainer.event.ble;

import android.bluetooth.BluetoothDevice;

/**
 * 描述：  蓝牙连接状态
 */

public class BleConnectStatusEvent {
    private boolean isConnected;
    Long traineeId;
    /**
     * Stays null when the two-argument constructor is used, so receivers must check it before use.
     */
    BluetoothDevice bluetoothDevice;

    public BleConnectStatusEvent(boolean isConnected, Long traineeId) {
        this.isConnected = isConnected;

        // Maps null to 0, so new BleConnectStatusEvent(true, null).getTraineeId() returns 0L
        // rather than null; setTraineeId stores its argument unchanged.
        if (traineeId == null) {
            this.traineeId = 0L;
        } else {
            this.traineeId = traineeId;
        }
    }

    public BleConnectStatusEvent(boolean isConnected, BluetoothDevice bluetoothDevice, Long traineeId) {
        this.isConnected = isConnected;
        this.bluetoothDevice = bluetoothDevice;

        if (traineeId == null) {
            this.traineeId = 0L;
        } else {
            this.traineeId = traineeId;
        }
    }



    public BluetoothDevice getBluetoothDevice() {
        return bluetoothDevice;
    }

    public Long getTraineeId() {
        return traineeId;
    }

    public boolean isConnected() {
        return isConnected;
    }

    public void setBluetoothDevice(BluetoothDevice bluetoothDevice) {
        this.bluetoothDevice = bluetoothDevice;
    }

    public void setConnected(boolean connected) {
        isConnected = connected;
    }

    public void setTraineeId(Long traineeId) {
        this.traineeId = traineeId;
    }
}
