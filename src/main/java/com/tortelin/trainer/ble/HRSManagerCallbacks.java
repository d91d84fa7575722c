/*
 * Declares BLE callbacks that report a device's string reading, integer reading, and sensor
 * position, on top of the Nordic manager callbacks.
 */
package com.tortelin.trainer.ble;

import android.bluetooth.BluetoothDevice;

import no.nordicsemi.android.ble.BleManagerCallbacks;

public interface HRSManagerCallbacks extends BleManagerCallbacks {

	void onIBValueReceived(BluetoothDevice device, String value);

	void onHRValueReceived(BluetoothDevice device, int value);
	void onHRSensorPositionFound(final BluetoothDevice device, final String position);
}
