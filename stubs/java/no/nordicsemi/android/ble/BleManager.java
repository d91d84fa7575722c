// Stand-in for the Nordic Android BLE library 1.x (no.nordicsemi.android.ble), a device: the manager the
// app's InbodyManager extends. There is no real Bluetooth link here: connect() reports through the
// callbacks (on the main thread) that the device could not be connected, and the manager stays
// disconnected. The nested BleManagerGattCallback and Request are the types InbodyManager uses.
package no.nordicsemi.android.ble;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.Deque;

import no.nordicsemi.android.log.ILogSession;
import no.nordicsemi.android.log.Logger;

public abstract class BleManager<T extends BleManagerCallbacks> {

    /** Error code given to onError when a connection cannot be made. */
    public static final int ERROR_CONNECTION_UNAVAILABLE = -1;

    protected final Context mContext;
    protected T mCallbacks;
    private ILogSession mLogSession;
    private BluetoothDevice mDevice;
    private boolean mConnected = false;
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    public BleManager(final Context context) {
        mContext = context;
    }

    public void setGattCallbacks(final T callbacks) {
        mCallbacks = callbacks;
    }

    public void setLogger(final ILogSession session) {
        mLogSession = session;
    }

    /** The GATT callback of the subclass: which services it needs and what it does with the data. */
    protected abstract BleManagerGattCallback getGattCallback();

    /** Whether a connection should be re-established automatically when the device comes in range. */
    protected boolean shouldAutoConnect() {
        return false;
    }

    public boolean isConnected() {
        return mConnected;
    }

    public BluetoothDevice getBluetoothDevice() {
        return mDevice;
    }

    /** Tries to connect; without a Bluetooth link the attempt fails and onError is called. */
    public void connect(final BluetoothDevice device) {
        mDevice = device;
        mConnected = false;
        log("Connecting to " + (device == null ? "null" : device.getAddress()) + ": no Bluetooth link available");
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mCallbacks != null) {
                    mCallbacks.onDeviceConnecting(device);
                    mCallbacks.onError(device, "蓝牙设备连接失败", ERROR_CONNECTION_UNAVAILABLE);
                }
            }
        });
    }

    /** Drops the connection, if any; reports the disconnection only when a device was connected. */
    public void disconnect() {
        if (!mConnected) {
            return;
        }
        mConnected = false;
        final BluetoothDevice device = mDevice;
        getGattCallback().onDeviceDisconnected();
        if (mCallbacks != null) {
            mCallbacks.onDeviceDisconnecting(device);
            mCallbacks.onDeviceDisconnected(device);
        }
    }

    public void close() {
        mConnected = false;
        mDevice = null;
    }

    private void log(String message) {
        if (mLogSession != null) {
            Logger.i(mLogSession, message);
        }
    }

    /** One GATT operation queued when the device is set up. */
    public static final class Request {

        public enum Type {
            ENABLE_NOTIFICATIONS, ENABLE_INDICATIONS, READ, WRITE
        }

        private final Type type;
        private final BluetoothGattCharacteristic characteristic;

        private Request(Type type, BluetoothGattCharacteristic characteristic) {
            this.type = type;
            this.characteristic = characteristic;
        }

        public static Request newEnableNotificationsRequest(final BluetoothGattCharacteristic characteristic) {
            return new Request(Type.ENABLE_NOTIFICATIONS, characteristic);
        }

        public Type getType() {
            return type;
        }

        public BluetoothGattCharacteristic getCharacteristic() {
            return characteristic;
        }
    }

    /** What a subclass supplies: service checks, the set-up requests and the handling of data. */
    protected abstract class BleManagerGattCallback {

        /** The requests run once the required services are found. */
        protected abstract Deque<Request> initGatt(final BluetoothGatt gatt);

        protected abstract boolean isRequiredServiceSupported(final BluetoothGatt gatt);

        protected boolean isOptionalServiceSupported(final BluetoothGatt gatt) {
            return false;
        }

        protected abstract void onDeviceDisconnected();

        protected void onCharacteristicRead(final BluetoothGatt gatt, final BluetoothGattCharacteristic characteristic) {
        }

        protected void onCharacteristicNotified(final BluetoothGatt gatt, final BluetoothGattCharacteristic characteristic) {
        }
    }
}
