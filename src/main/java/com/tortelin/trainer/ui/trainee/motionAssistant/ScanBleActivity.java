/*
 * Starts a Bluetooth LE scan when the screen initialises and shows a heart-rate reading taken from
 * the advertisement bytes of one fixed device address. Results arrive in batches through
 * scanCallback, move to the UI thread and go to getHeartRate. getHeartRate picks one of two byte
 * positions according to a third byte and writes the value as bpm. mScanning guards startScan and
 * stopScan, so the scan starts once and is stopped at most once, from onDestroy.
 */
package com.tortelin.trainer.ui.trainee.motionAssistant;

import android.view.View;
import android.widget.TextView;

import com.tortelin.trainer.R;
import com.tortelin.trainer.frame.BaseActivity;
import com.tortelin.trainer.frame.ui.BindView;
import com.tortelin.trainer.utils.HexUtil;
import com.tortelin.trainer.widget.TitleBar;
import com.skyfishjy.library.RippleBackground;

import java.util.ArrayList;
import java.util.List;

import no.nordicsemi.android.support.v18.scanner.BluetoothLeScannerCompat;
import no.nordicsemi.android.support.v18.scanner.ScanCallback;
import no.nordicsemi.android.support.v18.scanner.ScanFilter;
import no.nordicsemi.android.support.v18.scanner.ScanResult;
import no.nordicsemi.android.support.v18.scanner.ScanSettings;

public class ScanBleActivity extends BaseActivity {
    @BindView(id=R.id.title_bar)
    TitleBar title_bar;
    @BindView(id=R.id.rb_heart_rate)
    RippleBackground rb_heart_rate;
    @BindView(id=R.id.tv_heart_rate)
    TextView tv_heart_rate;
    public static final long SCAN_PERIOD = 500000;
    public boolean mScanning;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the scan when the activity is destroyed, so batch callbacks no longer reach its
        // views.
        stopScan();
    }

    @Override
    public void setRootView() {
        setContentView(R.layout.activity_scan_device);
    }

    public ScanCallback scanCallback = new ScanCallback() {
        @Override
        public void onScanResult(int callbackType, ScanResult result) {
        }

        @Override
        public void onBatchScanResults(final List<ScanResult> results) {
            // Batch results are delivered off the main thread, and the text view may only be
            // changed on the UI thread.
            aty.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    getHeartRate(results);
                }
            });
        }

        @Override
        public void onScanFailed(int errorCode) {

        }
    };

    public void getHeartRate(List<ScanResult> results){
        for(ScanResult scanResult : results) {
            // Lower-casing the reported address makes the match independent of the case the
            // platform uses.
            if(scanResult.getDevice().getAddress().toLowerCase().equals("f4:c3:9e:9b:97:17")) {
                String heartBeat = null;
                // The byte at one position selects which of two other positions holds the reading.
                // The chosen byte is turned into a hex string by HexUtil and then parsed back with
                // radix 16.
                if (scanResult.getScanRecord().getBytes()[54] == 0) {
                    heartBeat = HexUtil.encodeHexStr(scanResult.getScanRecord().getBytes()[6]);
                } else {
                    heartBeat = HexUtil.encodeHexStr(scanResult.getScanRecord().getBytes()[12]);
                }
                // A zero reading is shown as a placeholder instead of 0 bpm.
                if(Integer.valueOf(heartBeat, 16) == 0){
                    tv_heart_rate.setText("--bpm");
                }else{
                    tv_heart_rate.setText((Integer.valueOf(heartBeat, 16)+"bpm"));
                }
            }
        }
    }

    @Override
    public void initData() {
        super.initData();
        title_bar.setMode(TitleBar.TitleBarMode.LEFT_BUTTON);
        title_bar.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        title_bar.setTitle("运动监测");
        startScan();
    }

    public void startScan() {
        // Prevents registering a second scan with the same callback while one is already running.
        if (mScanning) return;
        final BluetoothLeScannerCompat scanner = BluetoothLeScannerCompat.getScanner();
        // A 100 ms report delay makes the scanner deliver results in batches through
        // onBatchScanResults rather than one at a time. Hardware batching is turned off.
        final ScanSettings settings = new ScanSettings.Builder()
                .setScanMode(ScanSettings.SCAN_MODE_BALANCED)
                .setReportDelay(100L)
                .setUseHardwareBatchingIfSupported(false)
                .build();
        final List<ScanFilter> filters = new ArrayList<>();
        // A filter built with no criteria matches every device, so selecting the device happens in
        // getHeartRate.
        filters.add(new ScanFilter.Builder().build());
        scanner.startScan(filters, settings, scanCallback);
        mScanning = true;

        rb_heart_rate.startRippleAnimation();
    }

    public void stopScan() {
        // Only asks the scanner to stop when this activity started a scan.
        if (mScanning) {
            BluetoothLeScannerCompat.getScanner().stopScan(scanCallback);
            mScanning = false;
        }
    }
}
