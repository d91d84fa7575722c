/*
 * Carries body composition data received from the Bluetooth device as one raw string.
 */
package com.tortelin.trainer.event.ble;

/**
 * 收到InBody数据
 */
public class InBodyDataEvent {
    private String data; // 收到的InBody数据

    public InBodyDataEvent(String data) {
        this.data = data;
    }

    public String getData() {
        return data;
    }
}
