/*
 * Lets the user scan for Bluetooth InBody devices, pick one and connect, talking to the Bluetooth
 * side only through EventBus events. It posts start-scan, stop-scan and select-device events and
 * receives scan results, errors and connection status on the main thread. Each scan runs under a
 * ten-second handler timeout that switches the panel from the searching animation to the list or
 * the empty state. When opened with a scanResult while the shared manager reports connected, it
 * shows that device as connected instead of scanning. Otherwise it requests Bluetooth permission
 * and scans afterwards.
 */
package com.tortelin.trainer.ui.ble;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tortelin.trainer.R;
import com.tortelin.trainer.adapter.ble.BleDeviceAdapter;
import com.tortelin.trainer.base.BaseInbodyBleActivity;
import com.tortelin.trainer.base.BasePermissionActivity;
import com.tortelin.trainer.event.ble.BleConnectErrorEvent;
import com.tortelin.trainer.event.ble.BleConnectStatusEvent;
import com.tortelin.trainer.event.ble.BleRestartEvent;
import com.tortelin.trainer.event.ble.BleScanResultEvent;
import com.tortelin.trainer.event.ble.BleSelectDeviceEvent;
import com.tortelin.trainer.event.ble.BleStartScanEvent;
import com.tortelin.trainer.event.ble.BleStopScanEvent;
import com.tortelin.trainer.event.ble.InbodySelectDeviceEvent;
import com.tortelin.trainer.event.body.CloseScanInbodyEvent;
import com.tortelin.trainer.frame.BaseActivity;
import com.tortelin.trainer.frame.ui.ViewInject;
import com.tortelin.trainer.service.CallBack;
import com.tortelin.trainer.utils.GpsUtils;
import com.tortelin.trainer.utils.PreferUtils;
import com.tortelin.trainer.utils.SpanUtils;
import com.tortelin.trainer.utils.UIHelper;
import com.tortelin.trainer.utils.Utils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import no.nordicsemi.android.support.v18.scanner.ScanResult;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BleDeviceListForInBodyActivity extends BasePermissionActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_status)
    ImageView ivStatus;
    @BindView(R.id.tv_device)
    TextView tvDevice;
    @BindView(R.id.tv_disconnect)
    TextView tvDisconnect;
    @BindView(R.id.iv_check)
    ImageView ivCheck;
    @BindView(R.id.tv_hint)
    TextView tvHint;
    @BindView(R.id.cl_inbody_device)
    ConstraintLayout clInbodyDevice;
    @BindView(R.id.cl_empty_device)
    ConstraintLayout clEmptyDevice;
    @BindView(R.id.iv_inbody_device)
    ImageView ivInbodyDevice;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    /**
     * Created on first use in searchUI and reused by later scans. onDestroy stops it and drops it.
     */
    private AnimationDrawable wifiFrameAnim;

    BleDeviceAdapter mBleDeviceAdapter;
    /**
     * The selected, or passed-in connected, device, with null meaning none. tv_confirm reads its
     * address, and that button is made visible only when a row sets this field.
     */
    ScanResult scanResult;
    /**
     * Deduplicated by device address. The same list object is given to the adapter and passed back
     * to it on every setNewData.
     */
    List<ScanResult> results = new ArrayList<>();
    @BindView(R.id.rv)
    RecyclerView rvList;
    Handler mHandler = new Handler();
    /**
     * Used both when opening the location settings and when matching the result in
     * onActivityResult.
     */
    private int GPS_REQUEST_CODE = 1;
    Bundle mBundle;

    public static void getNewInstance(Activity act, ScanResult scanResult) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("scanResult", scanResult);
        ((BaseActivity) act).showActivity(act, BleDeviceListForInBodyActivity.class, bundle);

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(BleScanResultEvent event) {
        filterList(event.getResults());
    }

    private void filterList(List<ScanResult> list) {
        if (list.size() > 0) {
            boolean isUpdate = false;
            for (ScanResult s : list) {
                // Entries with no scan record or an empty advertised name are skipped, so unnamed
                // devices never reach the list.
                if (s.getScanRecord() == null) continue;
                if (TextUtils.isEmpty(s.getScanRecord().getDeviceName())) continue;
                boolean found = false;
                // Linear search by address. A device seen in an earlier batch is not added again.
                Iterator<ScanResult> iterator = results.iterator();
                while (iterator.hasNext()) {
                    if (iterator.next().getDevice().getAddress().equals(s.getDevice().getAddress())) {
                        found = true;
                        break;
                    }
                }
                if (!found) {
                    String tag = s.getDevice().getName() + " " + s.getDevice().getAddress();
                    results.add(s);
                    isUpdate = true;
                }
            }
            // The adapter is refreshed only when something was appended. For example, a batch of
            // three results where two are already listed appends one and refreshes once, while a
            // batch of only known devices causes no redraw.
            if (isUpdate) {
                mBleDeviceAdapter.setNewData(results);
            }
            // Hides the searching panel as soon as the list has any device, even though the scan
            // keeps running until the timeout.
            if (results.size() > 0) {
                clInbodyDevice.setVisibility(View.GONE);
                clEmptyDevice.setVisibility(View.GONE);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(BleConnectErrorEvent event) {
        ViewInject.toast("设备连接出错，请重试");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(BleConnectStatusEvent event) {
        // Closes the progress dialog opened by tv_confirm, whatever the outcome.
        dialogDismiss();
        if (event.isConnected()) {
            EventBus.getDefault().post(new InbodySelectDeviceEvent(scanResult));
            aty.finish();
        } else {
            // On a lost or failed connection, the list is rescanned and a select event with no
            // device is posted.
            startScan();
            EventBus.getDefault().post(new BleSelectDeviceEvent(null, 0));
        }
    }

    /**
     * Scan timeout: it updates the panel for the results found so far and tells the scanner to
     * stop.
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            stopSearchUI();
            EventBus.getDefault().post(new BleStopScanEvent());
        }
    };

    @Override
    public void initData() {
        super.initData();
        Utils.setWhiteTheme(aty);
        EventBus.getDefault().register(this);
        // Stops any scan still running before this screen starts its own.
        EventBus.getDefault().post(new BleStopScanEvent());
        mBundle = getIntent().getExtras();
        if (mBundle != null) {
            scanResult = mBundle.getParcelable("scanResult");
        }
        mBleDeviceAdapter = new BleDeviceAdapter(results);
        rvList.setLayoutManager(new LinearLayoutManager(this));
        rvList.setAdapter(mBleDeviceAdapter);
        mBleDeviceAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Tapping the selected row again deselects it. A position of -1 means nothing is
                // selected, and the confirm button is hidden.
                if (position == mBleDeviceAdapter.getSelectPos()) {
                    scanResult = null;
                    mBleDeviceAdapter.setSelectPos(-1);
                    tvConfirm.setVisibility(View.GONE);
                } else {
                    scanResult = (ScanResult) adapter.getData().get(position);
                    mBleDeviceAdapter.setSelectPos(position);
                    // Choosing a device ends the scan and cancels the pending timeout, so the
                    // runnable cannot fire later and reset the panel.
                    EventBus.getDefault().post(new BleStopScanEvent());
                    mHandler.removeCallbacks(runnable);
                    stopSearchUI();
                    tvConfirm.setVisibility(View.VISIBLE);
                }
            }
        });
        tvHint.setText(new SpanUtils()
                .append("找不到想要的设备？").setFontSize(17, true).setForegroundColor(getResources().getColor(R.color.colorSecondaryText))
                .append("重新搜索").setForegroundColor(getResources().getColor(R.color.colorBlue3)).setFontSize(17, true).setUnderline()
                .create());
        // With a passed-in device and a live connection on the shared static manager, that device
        // becomes row 0 and the connected panel is shown without any scan.
        if (scanResult != null && BaseInbodyBleActivity.mIBManager.isConnected()) {
            results.add(scanResult);
            mBleDeviceAdapter.setNewData(results);
            mBleDeviceAdapter.setSelectPos(0);
            unbindUI();
        } else {
            // Scanning is not started here; it is deferred into permissionCallBack, set before
            // requestBle is called.
            this.permissionCallBack = new CallBack() {
                @Override
                public void finish(String s) {
                    super.finish(s);
                    startScan();
                }
            };
            requestBle();
        }
    }

    private void startScan() {
        // Without GPS it shows a dialog and returns without clearing the list. The dialog opens
        // the settings screen, and onActivityResult then retries.
        if (!GpsUtils.checkGPSIsOpen()) {
            UIHelper.create().getHintDialog(aty, "蓝牙搜索需要地理信息权限,是否打开？", new CallBack() {
                @Override
                public void finish(String s) {
                    super.finish(s);
                    GpsUtils.goToSetGps(aty, GPS_REQUEST_CODE);
                }
            });
            return;
        }
        // Each scan starts from an empty list, no selection and a hidden confirm button.
        results.clear();
        mBleDeviceAdapter.setNewData(results);
        mBleDeviceAdapter.setSelectPos(-1);
        tvConfirm.setVisibility(View.GONE);
        searchUI();
        EventBus.getDefault().post(new BleStartScanEvent());
        // Removing before posting keeps at most one pending timeout, so repeated rescans restart
        // the 10000 ms (10 s) window instead of stacking timeouts.
        mHandler.removeCallbacks(runnable);
        mHandler.postDelayed(runnable, 10000);
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode,
                                 final Intent data) {
        // Retries whatever the result code. startScan checks GPS again and shows the dialog again
        // if it is still off.
        if (requestCode == GPS_REQUEST_CODE) {
            startScan();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the scan and cancels the timeout so the runnable cannot touch views after the
        // screen is gone.
        EventBus.getDefault().post(new BleStopScanEvent());
        EventBus.getDefault().unregister(this);
        mHandler.removeCallbacks(runnable);
        if (wifiFrameAnim != null && wifiFrameAnim.isRunning()) {
            wifiFrameAnim.stop();
            wifiFrameAnim = null;
        }
    }

    @OnClick({R.id.iv_back, R.id.tv_disconnect, R.id.tv_research, R.id.tv_confirm, R.id.tv_hint, R.id.tv_set_gps, R.id.tv_restart_ble})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                aty.finish();
                break;
            case R.id.tv_disconnect:
                // Only clears the local selection; the panel is not changed here.
                BaseInbodyBleActivity.mIBManager.disconnect();
                scanResult = null;
                break;
            case R.id.tv_research:
                startScan();
                break;
            case R.id.tv_confirm:
                // The dialog stays up until a BleConnectStatusEvent dismisses it. The address is
                // saved as the last device before the connection result is known.
                showProgressDialog();
                EventBus.getDefault().post(new BleSelectDeviceEvent(scanResult, 0));
                PreferUtils.setLastConnectInbodyDevice(scanResult.getDevice().getAddress());
                break;
            case R.id.tv_hint:
                startScan();
                break;
            case R.id.tv_set_gps:
                GpsUtils.goToSetGps(aty, GPS_REQUEST_CODE);
                break;
            case R.id.tv_restart_ble:
                ViewInject.toast("正在重启蓝牙");
                EventBus.getDefault().post(new BleRestartEvent());
                break;
        }
    }

    @Override
    public void setRootView() {
        setContentView(R.layout.ble_inbody);
        ButterKnife.bind(this);
    }

    public void stopSearchUI() {
        // An empty list shows the empty-device panel. Otherwise the title asks for a choice and
        // the rescan hint is shown.
        if (results.size() == 0) {
            clEmptyDevice.setVisibility(View.VISIBLE);
            clInbodyDevice.setVisibility(View.GONE);
            tvHint.setVisibility(View.GONE);
            tvTitle.setText("没有搜索到蓝牙inbody设备");
        } else {
            tvTitle.setText("请选择设备");
            clEmptyDevice.setVisibility(View.GONE);
            clInbodyDevice.setVisibility(View.GONE);
            tvHint.setVisibility(View.VISIBLE);
        }
        if (wifiFrameAnim != null && wifiFrameAnim.isRunning()) {
            wifiFrameAnim.stop();
        }
    }

    public void searchUI() {
        tvTitle.setText("正在搜索...");
        clInbodyDevice.setVisibility(View.VISIBLE);
        clEmptyDevice.setVisibility(View.GONE);
        // The drawable is loaded and attached to ivStatus only once, and later scans restart the
        // same animation.
        if (wifiFrameAnim == null) {
            wifiFrameAnim = (AnimationDrawable) getResources().getDrawable(
                    R.drawable.wifi);
            ivStatus.setBackgroundDrawable(wifiFrameAnim);
        }
        if (!wifiFrameAnim.isRunning()) {
            wifiFrameAnim.start();
        }
        tvHint.setVisibility(View.GONE);
        tvDisconnect.setVisibility(View.GONE);
        ivCheck.setVisibility(View.GONE);
        ivStatus.setVisibility(View.VISIBLE);
        tvDevice.setText("");
    }

    public void unbindUI() {
        clEmptyDevice.setVisibility(View.GONE);
        clInbodyDevice.setVisibility(View.VISIBLE);
        tvDisconnect.setVisibility(View.VISIBLE);
        ivCheck.setVisibility(View.VISIBLE);
        ivStatus.setVisibility(View.GONE);
        // Needs a non-null scanResult; its only caller is in initData, behind that check.
        tvDevice.setText(scanResult.getDevice().getName());
        tvTitle.setText("已连接\n等待体测数据...");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CloseScanInbodyEvent event) {
        finish();
    }

}
