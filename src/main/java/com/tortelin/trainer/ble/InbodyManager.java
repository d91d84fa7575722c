/*
 * Manages a BLE link through the Nordic BleManager. When the GATT services are checked, it stores
 * characteristic ffe1 of service ffe0, or fff1 of fff0 if ffe0 is absent, in mCharacteristic, and
 * initGatt then enables notifications on it. Each notification is logged as hex. Four fixed frames
 * are dropped, and every other notification is decoded as text and passed to onIBValueReceived.
 */
package com.tortelin.trainer.ble;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.content.Context;

import com.tortelin.trainer.frame.utils.KJLoger;
import com.tortelin.trainer.utils.HexUtil;

import java.util.Deque;
import java.util.LinkedList;
import java.util.UUID;

import no.nordicsemi.android.ble.BleManager;

public class InbodyManager extends BleManager<HRSManagerCallbacks> {
	public final static UUID SERVICE_UUID = UUID.fromString("0000ffe0-0000-1000-8000-00805f9b34fb");
	public final static UUID SERVICE_UUID_2 = UUID.fromString("0000fff0-0000-1000-8000-00805f9b34fb");
	private static final UUID CHARACTERISTIC_UUID = UUID.fromString("0000ffe1-0000-1000-8000-00805f9b34fb");
	private static final UUID CHARACTERISTIC_UUID_2 = UUID.fromString("0000fff1-0000-1000-8000-00805f9b34fb");
	private BluetoothGattCharacteristic mCharacteristic;
	private static InbodyManager managerInstance =null;

	/**
	 * Creates the shared instance lazily on the first call, and later contexts are ignored;
	 * synchronized keeps two threads from each building one.
	 */
	public static synchronized InbodyManager getInstance(final Context context) {
		if (managerInstance == null){
			managerInstance = new InbodyManager(context);
		}
		return managerInstance;
	}
	/**
	 * Constructor
	 */
	public InbodyManager(final Context context) {
		super(context);
	}

	@Override
	protected BleManagerGattCallback getGattCallback() {
		return mGattCallback;
	}

	/**
	 * BluetoothGatt callbacks object.
	 */
	private final BleManagerGattCallback mGattCallback = new BleManagerGattCallback() {

		@Override
		protected Deque<Request> initGatt(final BluetoothGatt gatt) {
			final LinkedList<Request> requests = new LinkedList<Request>();
			// Relies on the characteristic stored by the service checks below; the queue holds
			// only this one request.
			requests.add(Request.newEnableNotificationsRequest(mCharacteristic));

			return requests;
		}

		@Override
		public void onCharacteristicRead(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {

		}

		@Override
		protected boolean isOptionalServiceSupported(BluetoothGatt gatt) {
			// Same lookup as the required check: ffe0/ffe1 wins over fff0/fff1, and the result is
			// true only when a characteristic was found.
			BluetoothGattService service = gatt.getService(SERVICE_UUID);
			if (service != null) {
				mCharacteristic = service.getCharacteristic(CHARACTERISTIC_UUID);
			} else {
				BluetoothGattService fallbackService = gatt.getService(SERVICE_UUID_2);
				if (fallbackService != null) {
					mCharacteristic = fallbackService.getCharacteristic(CHARACTERISTIC_UUID_2);
				}
			}
			return mCharacteristic != null;
		}

		@Override
		protected boolean isRequiredServiceSupported(final BluetoothGatt gatt) {
			BluetoothGattService service = gatt.getService(SERVICE_UUID);
			if (service != null) {
				mCharacteristic = service.getCharacteristic(CHARACTERISTIC_UUID);
			} else {
				BluetoothGattService fallbackService = gatt.getService(SERVICE_UUID_2);
				if (fallbackService != null) {
					mCharacteristic = fallbackService.getCharacteristic(CHARACTERISTIC_UUID_2);
				}
			}
			return mCharacteristic != null;
		}

		@Override
		public void onCharacteristicNotified(final BluetoothGatt gatt, final BluetoothGattCharacteristic characteristic) {
			// Uppercased so it matches the uppercase frames below exactly.
			String value = HexUtil.encodeHexStr(characteristic.getValue()).toUpperCase();
			KJLoger.debug("onCharacteristicNotified:" + value);
			// Frames equal to any of these four hex strings are logged but never reach the
			// callbacks.
			if (value.equals("02430C0A35522A03") || value.equals("FC") || value.equals("9EE0E0")
					|| value.equals("02430C0A5A444103")) {
				return;
			}
			// Decodes the raw bytes from offset 0 as text; callbacks get this, not the hex string.
			String code = characteristic.getStringValue(0);
			mCallbacks.onIBValueReceived(gatt.getDevice(), code);
		}


		@Override
		protected void onDeviceDisconnected() {
			// Cleared so the next connection must find the characteristic again.
			mCharacteristic = null;
		}
	};

	@Override
	protected boolean shouldAutoConnect() {

		// false asks for a direct connection instead of waiting for the device to appear.
		return false;
	}
}
