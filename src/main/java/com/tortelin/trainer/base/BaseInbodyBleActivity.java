/*
 * Base activity that links a BLE device manager and the scanner to EventBus. Incoming events start
 * or stop scanning, pick a device to connect to, or disconnect. Scan batches, connection status,
 * device data and errors are posted back as events. initData creates the manager and registers the
 * Bluetooth state receiver, so it must run before connect, and onDestroy undoes both.
 */
package com.tortelin.trainer.base;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;

import com.tortelin.trainer.ble.HRSManagerCallbacks;
import com.tortelin.trainer.ble.InbodyManager;
import com.tortelin.trainer.event.ble.BleConnectErrorEvent;
import com.tortelin.trainer.event.ble.BleConnectStatusEvent;
import com.tortelin.trainer.event.ble.BleDisconnectEvent;
import com.tortelin.trainer.event.ble.BleScanResultEvent;
import com.tortelin.trainer.event.ble.BleSelectDeviceEvent;
import com.tortelin.trainer.event.ble.BleStartScanEvent;
import com.tortelin.trainer.event.ble.BleStopReconnectEvent;
import com.tortelin.trainer.event.ble.BleStopScanEvent;
import com.tortelin.trainer.event.ble.InBodyDataEvent;
import com.tortelin.trainer.frame.ui.ViewInject;
import com.tortelin.trainer.frame.utils.KJLoger;

import java.util.ArrayList;
import java.util.List;

import no.nordicsemi.android.log.LogSession;
import no.nordicsemi.android.log.Logger;
import no.nordicsemi.android.support.v18.scanner.BluetoothLeScannerCompat;
import no.nordicsemi.android.support.v18.scanner.ScanCallback;
import no.nordicsemi.android.support.v18.scanner.ScanFilter;
import no.nordicsemi.android.support.v18.scanner.ScanResult;
import no.nordicsemi.android.support.v18.scanner.ScanSettings;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BaseInbodyBleActivity extends BasePermissionActivity implements HRSManagerCallbacks {
    /**
     * Static, so it holds the manager from the most recent initData across all instances.
     * mOwnManager keeps this activity's own manager so that onDestroy disconnects the one it
     * created.
     */
    public static InbodyManager mIBManager;
    private InbodyManager mOwnManager;
    public BluetoothAdapter mBluetoothAdapter;
    public BluetoothManager mBluetoothManager;
    /**
     * Runs the stop-scan runnable. startScan and stopScan remove any pending run of it.
     */
    public Handler mHandler = new Handler();
    public boolean mScanning;
    public long startTs;
    public static ScanResult selectScanResult;
    public static int position;
    public static final int REQUEST_ENABLE_BT = 1;
    private boolean isRestartBle = false;

    /**
     * With a 100 ms report delay, results arrive through onBatchScanResults. Each batch is posted
     * as a BleScanResultEvent.
     */
    public ScanCallback scanCallback = new ScanCallback() {
        @Override
        public void onScanResult(int callbackType, ScanResult result) {

        }

        @Override
        public void onBatchScanResults(List<ScanResult> results) {

            EventBus.getDefault().post(new BleScanResultEvent(results));
        }

        @Override
        public void onScanFailed(int errorCode) {

        }
    };
    /**
     * When true, stopScan posts a BleStopReconnectEvent and then clears the flag.
     */
    public static boolean isReconnect;
    public static boolean isInitiative;

    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            stopScan();
        }
    };

    /**
     * Ignores null. Opens a log session tagged with the device's address and name, clears the
     * stored selection, and connects through the static manager.
     */
    public void connect(ScanResult result) {
        if (result == null) return;
        final LogSession logSession = Logger.newSession(getApplication(), null, result.getDevice().getAddress(), result.getDevice().getName());

        selectScanResult = null;
        mIBManager.setLogger(logSession);
        mIBManager.connect(result.getDevice());

    }


    @Override
    public boolean shouldEnableBatteryLevelNotifications(BluetoothDevice device) {
        return false;
    }

    @Override
    public void onDeviceConnecting(BluetoothDevice device) {

    }


    @Override
    public void onDeviceNotSupported(BluetoothDevice device) {

    }

    @Override
    public void onBatteryValueReceived(BluetoothDevice device, int value) {

    }

    @Override
    public void onBondingRequired(BluetoothDevice device) {

    }

    @Override
    public void onLinklossOccur(BluetoothDevice device) {

    }

    @Override
    public void onHRSensorPositionFound(BluetoothDevice device, String position) {

    }

    @Override
    public void onHRValueReceived(BluetoothDevice device, int value) {


    }

    /**
     * Registers this activity for the manager's callbacks and listens for adapter state changes
     * until onDestroy.
     */
    @Override
    public void initData() {
        super.initData();
        mIBManager = new InbodyManager(getApplication());
        mIBManager.setGattCallbacks(this);
        mOwnManager = mIBManager;
        mBluetoothManager = (BluetoothManager) getSystemService(Context.BLUETOOTH_SERVICE);
        mBluetoothAdapter = mBluetoothManager.getAdapter();


        // Register for system Bluetooth events
        registerReceiver(mStatusReceive, new IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED));
    }

    /**
     * Returns false when there is no adapter. When Bluetooth is off, it asks the user to turn it
     * on and returns false for now. A successful answer reaches onActivityResult, which starts
     * scanning.
     */
    public boolean bleIsEnable() {

        if (mBluetoothAdapter == null) {
            return false;
        }

        if (!mBluetoothAdapter.isEnabled()) {
            Intent enableIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
            startActivityForResult(enableIntent, REQUEST_ENABLE_BT);

        }

        return mBluetoothAdapter.isEnabled();

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_ENABLE_BT && resultCode == Activity.RESULT_OK) {
            startScan();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Unregisters the receiver, stops scanning and disconnects this instance's own manager.
     * Disconnect errors are logged.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mStatusReceive != null) {
            unregisterReceiver(mStatusReceive);
        }
        stopScan();
        try {
            mOwnManager.disconnect();
        } catch (Exception e) {
            KJLoger.debug(e.getMessage());
        }

    }

    @Override
    public void onDeviceReady(BluetoothDevice device) {
    }

    /**
     * Once a device is connected, scanning stops and isInitiative is reset to false.
     */
    @Override
    public void onDeviceConnected(BluetoothDevice bluetoothDevice) {

        isInitiative = false;

        stopScan();

    }

    @Override
    public void setRootView() {
    }

    /**
     * Reports the disconnected state and clears the selection by posting a null scan result.
     */
    @Override
    public void onDeviceDisconnected(BluetoothDevice device) {
        EventBus.getDefault().post(new BleConnectStatusEvent(false, 0l));
        EventBus.getDefault().post(new BleSelectDeviceEvent(null, 0));

    }

    /**
     * The connection is reported as up only after service discovery, not when the link is made.
     */
    @Override
    public void onServicesDiscovered(BluetoothDevice bluetoothDevice, boolean b) {
        EventBus.getDefault().post(new BleConnectStatusEvent(true, 0l));


    }

    @Override
    public void onIBValueReceived(BluetoothDevice bluetoothDevice, String value) {

        EventBus.getDefault().post(new InBodyDataEvent(value));
    }

    @Override
    public void onBonded(BluetoothDevice bluetoothDevice) {

    }

    /**
     * Posts the error event and shows the message as a toast on aty's UI thread.
     */
    @Override
    public void onError(BluetoothDevice device, String message, int errorCode) {
        aty.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                EventBus.getDefault().post(new BleConnectErrorEvent());
                ViewInject.toast(message);
            }
        });

    }

    @Override
    public void onDeviceDisconnecting(BluetoothDevice device) {

    }

    /**
     * Any pending stop-scan task is cancelled before the checks. Nothing starts if Bluetooth is
     * off or a scan is already running. The empty filter list means every device nearby is
     * reported, in batches every 100 ms, and startTs records when the scan began.
     */
    public void startScan() {
        mHandler.removeCallbacks(runnable);
        if (!bleIsEnable()) return;

        if (mScanning) return;
        startTs = System.currentTimeMillis();
        final BluetoothLeScannerCompat scanner = BluetoothLeScannerCompat.getScanner();
        final ScanSettings settings = new ScanSettings.Builder()
                .setLegacy(false)
                .setScanMode(ScanSettings.SCAN_MODE_BALANCED)
                .setReportDelay(100)
                .setUseHardwareBatchingIfSupported(false).build();
        final List<ScanFilter> filters = new ArrayList<>();
        scanner.startScan(filters, settings, scanCallback);

        mScanning = true;
    }

    /**
     * Safe to call repeatedly: the scanner is stopped only while mScanning is true.
     */
    public void stopScan() {
        if (isReconnect) {
            EventBus.getDefault().post(new BleStopReconnectEvent());
        }
        mHandler.removeCallbacks(runnable);
        isReconnect = false;
        if (mScanning) {
            final BluetoothLeScannerCompat scanner = BluetoothLeScannerCompat.getScanner();
            scanner.stopScan(scanCallback);
            mScanning = false;
        }
    }

    /**
     * A null result only clears the selection. Otherwise scanning stops before the connection
     * attempt starts.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)

    public void onEvent(BleSelectDeviceEvent event) {
        selectScanResult = event.getScanResult();
        if (selectScanResult != null) {
            stopScan();
            connect(selectScanResult);
        }

    }


    /**
     * With no thread mode given, EventBus runs this on the posting thread.
     */
    @Subscribe
    public void onEvent(BleStartScanEvent event) {
        startScan();
    }

    @Subscribe
    public void onEvent(BleStopScanEvent event) {
        stopScan();
    }

    /**
     * Stores the event's isInitiative flag, then disconnects if a manager exists.
     */
    @Subscribe
    public void onEvent(BleDisconnectEvent event) {

        isInitiative = event.isInitiative();
        disconnect();


    }

    private void disconnect() {
        if (mIBManager!=null){
            mIBManager.disconnect();
        }
    }

    /**
     * Handles a Bluetooth restart that is in progress while isRestartBle is true. STATE_OFF turns
     * the adapter back on, and STATE_ON clears the flag and shows "重启成功".
     */
    private BroadcastReceiver mStatusReceive = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {

            String action = intent.getAction();

            // The hash comparison only decides whether equals is called. equals alone decides
            // whether the action is handled.
            if (action.hashCode() == -1530327060 ? action.equals(BluetoothAdapter.ACTION_STATE_CHANGED) : false) {
                // A missing extra gives 0, which matches no case, so nothing happens.
                final int mode = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, 0);
                switch (mode) {
                    case BluetoothAdapter.STATE_ON:


                        if (isRestartBle) {

                            isRestartBle = false;
                            ViewInject.toast("重启成功");
                        }
                        break;
                    case BluetoothAdapter.STATE_TURNING_ON:

                        break;
                    case BluetoothAdapter.STATE_TURNING_OFF:

                        break;
                    case BluetoothAdapter.STATE_OFF:
                        // 重启蓝牙：关闭后重新打开
                        if (isRestartBle) {
                            if (mBluetoothAdapter != null) {
                                mBluetoothAdapter.enable();
                            }


                        }
                        break;
                }
            }
        }
    };

}
