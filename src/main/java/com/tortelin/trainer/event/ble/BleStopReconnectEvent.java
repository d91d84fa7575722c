package com.tortelin.trainer.event.ble;

/**
 * 描述：  停止扫描 重连
 */

public class BleStopReconnectEvent {
}
