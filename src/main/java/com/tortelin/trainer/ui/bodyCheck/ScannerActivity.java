/*
 * Runs a continuous camera scan for QR and Code 39 barcodes and passes each accepted result on
 * according to the launch mode. In raw mode the text is posted as a BodyCheckScanResultEvent; in
 * InBody report mode it is parsed and posted as a ShowInbodyEvent. In both cases the activity then
 * closes. Lifecycle methods drive the camera: onResume resumes scanning only if the camera
 * permission is granted and otherwise requests it, onPause and onDestroy pause the scanner, and a
 * denied request closes the activity. The torch listener callbacks keep the flashlight flag and
 * icon in step with the real torch state.
 */
package com.tortelin.trainer.ui.bodyCheck;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tortelin.trainer.R;
import com.tortelin.trainer.domain.body.BodyCheckDeviceType;
import com.tortelin.trainer.domain.body.BodyCheckInbodyReportQrParser;
import com.tortelin.trainer.event.body.BodyCheckScanResultEvent;
import com.tortelin.trainer.event.body.ShowInbodyEvent;
import com.tortelin.trainer.frame.BaseActivity;
import com.tortelin.trainer.frame.ui.ViewInject;
import com.tortelin.trainer.frame.utils.DateUtils;
import com.tortelin.trainer.service.CallBack;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.ResultPoint;
import com.google.zxing.client.android.BeepManager;
import com.jaeger.library.StatusBarUtil;
import com.journeyapps.barcodescanner.BarcodeCallback;
import com.journeyapps.barcodescanner.BarcodeResult;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import com.journeyapps.barcodescanner.DefaultDecoderFactory;

import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ScannerActivity extends BaseActivity implements DecoratedBarcodeView.TorchListener {
    public static final String EXTRA_SCAN_MODE = "scanMode";
    public static final String EXTRA_DEVICE_TYPE = "deviceType";

    /**
     * 扫描模式：inbody体测报告
     */
    public static final int SCAN_MODE_INBODY_REPORT = 1;
    /**
     * Also the mode used when no extras are given or the extra is absent. In this mode the scanned
     * text is passed on without any checks.
     */
    public static final int SCAN_MODE_RAW_URL = 2;

    @BindView(R.id.zxing_barcode_scanner)
    DecoratedBarcodeView barcodeScanner;
    @BindView(R.id.switch_flashlight)
    ImageView switchFlashlight;

    private BeepManager beepManager;
    /**
     * lastText and lastDecodeTs together suppress repeats of the same code, since continuous
     * decoding can report one code many times.
     */
    private String lastText;
    private boolean isOpen;

    private long lastDecodeTs = 0;

    private int scanMode = SCAN_MODE_RAW_URL;
    private int deviceType = BodyCheckDeviceType.INBODY;

    private boolean checkCameraPermission() {
        return ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED;
    }

    private void requestCameraOnly() {
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, 1001);
    }


    private final BarcodeCallback callback = new BarcodeCallback() {
        @Override
        public void barcodeResult(BarcodeResult result) {
            // A different code is accepted at once, even within the time window, because the time
            // check only runs when the text equals lastText.
            if (result == null || result.getText() == null) return;

            // 同一个码 3 秒内不重复回调
            if (result.getText().equals(lastText)) {
                if (DateUtils.compareSecsDiff(lastDecodeTs) < 3) {
                    return;
                }
            }

            // Both values are updated before dispatch, so an invalid report code that keeps the
            // activity open will not trigger its toast again within the window.
            lastDecodeTs = System.currentTimeMillis();
            lastText = result.getText();

            beepManager.playBeepSoundAndVibrate();
            onScanSuccess(result.getText());
        }

        @Override
        public void possibleResultPoints(List<ResultPoint> resultPoints) {

        }
    };

    public static void getNewInstance(Activity aty, int scanMode, int deviceType) {
        Bundle bundle = new Bundle();
        bundle.putInt(EXTRA_SCAN_MODE, scanMode);
        bundle.putInt(EXTRA_DEVICE_TYPE, deviceType);
        ((BaseActivity) aty).showActivity(aty, ScannerActivity.class, bundle);
    }

    @Override
    public void setRootView() {
        setContentView(R.layout.activity_qr_scanner);
        ButterKnife.bind(this);
    }

    @Override
    public void initData() {
        super.initData();
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            scanMode = extras.getInt(EXTRA_SCAN_MODE, SCAN_MODE_RAW_URL);
            deviceType = extras.getInt(EXTRA_DEVICE_TYPE, BodyCheckDeviceType.INBODY);
        }

        StatusBarUtil.setColor(aty, getResources().getColor(R.color.colorBlack));

        // The decoder factory is set before decodeContinuous so that every decode uses only these
        // two formats. Continuous mode keeps calling the callback after each hit, which the
        // activity relies on to keep scanning after an invalid code.
        List<BarcodeFormat> formats = Arrays.asList(new BarcodeFormat[]{BarcodeFormat.QR_CODE, BarcodeFormat.CODE_39});
        barcodeScanner.getBarcodeView().setDecoderFactory(new DefaultDecoderFactory(formats));
        barcodeScanner.initializeFromIntent(getIntent());
        barcodeScanner.decodeContinuous(callback);
        barcodeScanner.setTorchListener(this);
        beepManager = new BeepManager(this);
        // The torch toggle is hidden on devices that report no camera flash feature.
        if (!hasFlash()) {
            switchFlashlight.setVisibility(View.GONE);
        }
        // permissionCallBack is inherited from BaseActivity; when its finish is called, the
        // scanner resumes.
        permissionCallBack = new CallBack() {
            @Override
            public void finish(String json) {
                super.finish(json);
                barcodeScanner.resume();
            }
        };
    }

    private boolean hasFlash() {
        return getApplicationContext().getPackageManager()
                .hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH);
    }

    /**
     * 扫码成功后的分发处理
     */
    private void onScanSuccess(String text) {
        if (scanMode == SCAN_MODE_RAW_URL) {
            EventBus.getDefault().post(new BodyCheckScanResultEvent(text, deviceType));
            finish();
            return;
        }

        if (scanMode == SCAN_MODE_INBODY_REPORT) {
            //针对原生inbody的检测报告
            BodyCheckInbodyReportQrParser.ReportInfo info = BodyCheckInbodyReportQrParser.parse(text);
            // A code that does not parse as a report only shows a toast, and the activity stays
            // open so the user can scan again.
            if (info == null) {
                ViewInject.toast("该二维码不是有效inbody体测报告二维码");
                return;
            }
            EventBus.getDefault().post(new ShowInbodyEvent(info.getRptId(), info.getUrl(), info.getToken()));

            finish();
            return;
        }

        // Any other scanMode value falls through to this toast without closing the activity, so
        // scanning goes on.
        ViewInject.toast("暂不支持该扫码模式");
    }

    @Override
    public void onTorchOn() {
        // The flag is set here as well as in switchFlashlight, so it stays correct even when the
        // torch is changed by something other than the toggle.
        isOpen = true;
        switchFlashlight.setBackgroundResource(R.mipmap.ic_flash_close);
    }

    @Override
    public void onTorchOff() {
        isOpen = false;
        switchFlashlight.setBackgroundResource(R.mipmap.ic_falsh_open);
    }

    @OnClick(R.id.tv_back)
    public void onBackClicked() {
        finish();
    }

    @Override
    protected void onDestroy() {
        // The camera is paused before the base class tears down the activity.
        barcodeScanner.pause();
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The scanner view gets the key event first; the base class handles it only if the scanner
        // returns false.
        return barcodeScanner.onKeyDown(keyCode, event) || super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onPause() {
        super.onPause();
        barcodeScanner.pause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Resuming without the permission would not start the camera, so the permission is
        // requested first. The result returns through onRequestPermissionsResult with the same
        // code, 1001.
        if (checkCameraPermission()) {
            barcodeScanner.resume();
        } else {
            requestCameraOnly();
        }

    }

    @Override
    public void onRequestPermissionsResult(
            int requestCode,
            @NonNull String[] permissions,
            @NonNull int[] grantResults
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if (requestCode == 1001) {
            // An empty grantResults array, which is what a cancelled request gives, is treated as
            // a denial and closes the activity.
            if (grantResults.length > 0
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                barcodeScanner.resume();
            } else {
                finish();
            }
        }
    }

    /**
     * Switches the torch to the opposite of isOpen. The TorchListener callbacks then update the
     * icon.
     */
    public void switchFlashlight(View view) {
        if (!isOpen) {
            isOpen = true;
            barcodeScanner.setTorchOn();
        } else {
            isOpen = false;
            barcodeScanner.setTorchOff();
        }
    }

}
