/*
 * startScan resets heartRate, hearts and startTs, then starts a scan whose results the library
 * reports once a second in batches. Each batch is posted to the main thread and reaches
 * getHeartRate only while mScanning is true. stopScan clears that flag before stopping, so batches
 * still queued are dropped. onDestroy calls stopScan, so no scan outlives the screen.
 */
package com.tortelin.trainer.base;

import android.text.TextUtils;

import com.tortelin.trainer.frame.BaseActivity;
import com.tortelin.trainer.frame.utils.KJLoger;

import java.util.ArrayList;
import java.util.List;

import no.nordicsemi.android.support.v18.scanner.BluetoothLeScannerCompat;
import no.nordicsemi.android.support.v18.scanner.ScanCallback;
import no.nordicsemi.android.support.v18.scanner.ScanFilter;
import no.nordicsemi.android.support.v18.scanner.ScanResult;
import no.nordicsemi.android.support.v18.scanner.ScanSettings;

/**
 * 训练中读取会员手环心率的页面基类：扫描 BLE 广播，从地址为 macAddress 的手环广播数据中读出心率。
 * 每批扫描结果在主线程交给 getHeartRate，子类重写以刷新界面（先调用 super）。
 */
public abstract class BaseScanActivity extends BaseActivity {

    /**
     * 会员手环的蓝牙地址，开始扫描前由子类设置。
     */
    public String macAddress;

    /**
     * 最近一次读到的心率，0 表示没有数据。
     */
    public int heartRate;

    /**
     * 本次扫描以来收到的心率（不含 0）。
     */
    public List<Integer> hearts = new ArrayList<>();

    /**
     * 本次扫描开始的时间（毫秒）。
     */
    public long startTs;

    public boolean mScanning;

    public ScanCallback scanCallback = new ScanCallback() {
        // Left empty because the report delay set in startScan makes the library hand results over
        // in batches through onBatchScanResults instead.
        @Override
        public void onScanResult(int callbackType, ScanResult result) {
        }

        @Override
        public void onBatchScanResults(final List<ScanResult> results) {
            // Posting to the main thread lets getHeartRate and subclass overrides touch views,
            // whatever thread the library calls back on.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (mScanning) {
                        getHeartRate(results);
                    }
                }
            });
        }

        @Override
        public void onScanFailed(int errorCode) {
            KJLoger.debug("scan failed: " + errorCode);
        }
    };

    /**
     * 开始扫描，清空上次的心率记录。正在扫描时不重复开始。
     */
    public void startScan() {
        if (mScanning) return;
        // The reset comes before the scanner call, so even a start that throws leaves heartRate at
        // 0, hearts empty and startTs at the time of the attempt.
        heartRate = 0;
        // A fresh list rather than clear(), so a list a subclass kept from the previous session
        // keeps its values.
        hearts = new ArrayList<>();
        startTs = System.currentTimeMillis();
        try {
            BluetoothLeScannerCompat scanner = BluetoothLeScannerCompat.getScanner();
            ScanSettings settings = new ScanSettings.Builder()
                    .setScanMode(ScanSettings.SCAN_MODE_BALANCED)
                    .setReportDelay(1000L)
                    .setUseHardwareBatchingIfSupported(false)
                    .build();
            List<ScanFilter> filters = new ArrayList<>();
            // A filter with no criteria matches every advertisement; the band is picked by address
            // in getHeartRate.
            filters.add(new ScanFilter.Builder().build());
            scanner.startScan(filters, settings, scanCallback);
            // Set only after the scanner call returned, so a start that throws leaves mScanning
            // false and a later startScan can try again.
            mScanning = true;
        } catch (Exception e) {
            // 蓝牙未打开或设备不支持
            KJLoger.debug(e.getMessage());
        }
    }

    public void stopScan() {
        if (!mScanning) return;
        mScanning = false;
        try {
            // The scan to stop is identified by the same callback instance that startScan passed
            // in.
            BluetoothLeScannerCompat.getScanner().stopScan(scanCallback);
        } catch (Exception e) {
            KJLoger.debug(e.getMessage());
        }
    }

    /**
     * 在扫描结果中找到手环（地址不区分大小写），按广播数据读出心率：
     * 第 55 个字节为 0 时心率在第 7 个字节，否则在第 13 个字节。
     */
    public void getHeartRate(List<ScanResult> results) {
        if (results == null || TextUtils.isEmpty(macAddress)) return;
        for (ScanResult result : results) {
            if (result.getDevice() == null || !macAddress.equalsIgnoreCase(result.getDevice().getAddress())) {
                continue;
            }
            if (result.getScanRecord() == null) continue;
            byte[] bytes = result.getScanRecord().getBytes();
            // Index 54 is read below, so a record shorter than 55 bytes is skipped rather than
            // throwing ArrayIndexOutOfBoundsException.
            if (bytes == null || bytes.length < 55) continue;
            // Java bytes are signed, so & 0xFF maps the stored byte to 0–255: a byte 0xA0 gives
            // 160 instead of -96. With bytes[54] == 0 and bytes[6] == 72 the result is 72.
            int value = bytes[54] == 0 ? (bytes[6] & 0xFF) : (bytes[12] & 0xFF);
            heartRate = value;
            // Zero updates heartRate but is kept out of hearts, so a batch reading 72, 0, 75 adds
            // 72 and 75 while heartRate ends at 75.
            if (value > 0) {
                hearts.add(value);
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Stopped before super.onDestroy so the scanner drops this activity's callback, which as
        // an inner class keeps the activity reachable.
        stopScan();
        super.onDestroy();
    }
}
