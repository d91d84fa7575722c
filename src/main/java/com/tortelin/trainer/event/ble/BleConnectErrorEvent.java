package com.tortelin.trainer.event.ble;

/**
 * 描述：  蓝牙连接失败
 */

public class BleConnectErrorEvent {
}
