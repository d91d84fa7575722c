// Stand-in for the Nordic Android BLE library 1.x (no.nordicsemi.android.ble), a device: the callbacks a
// BleManager makes about the connection to a device.
package no.nordicsemi.android.ble;

import android.bluetooth.BluetoothDevice;

public interface BleManagerCallbacks {

    void onDeviceConnecting(BluetoothDevice device);

    void onDeviceConnected(BluetoothDevice device);

    void onDeviceDisconnecting(BluetoothDevice device);

    void onDeviceDisconnected(BluetoothDevice device);

    void onLinklossOccur(BluetoothDevice device);

    void onServicesDiscovered(BluetoothDevice device, boolean optionalServicesFound);

    void onDeviceReady(BluetoothDevice device);

    boolean shouldEnableBatteryLevelNotifications(BluetoothDevice device);

    void onBatteryValueReceived(BluetoothDevice device, int value);

    void onBondingRequired(BluetoothDevice device);

    void onBonded(BluetoothDevice device);

    void onError(BluetoothDevice device, String message, int errorCode);

    void onDeviceNotSupported(BluetoothDevice device);
}
