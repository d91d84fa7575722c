/*
 * Carries one batch of Bluetooth LE scan results from the scanner support library to listeners,
 * delivered as a single list.
 */
package com.tortelin.trainer.event.ble;

import no.nordicsemi.android.support.v18.scanner.ScanResult;
import java.util.List;

/**
 * 蓝牙扫描结果
 */
public class BleScanResultEvent {
    private List<ScanResult> results; // 扫描到的蓝牙设备

    public BleScanResultEvent(List<ScanResult> results) {
        this.results = results;
    }

    public List<ScanResult> getResults() {
        return results;
    }
}
