/*
 * Shows a QR code that a member scans to confirm and sign a course-order contract. The image is
 * fetched from the server as a Base64 string. The launch Bundle carries either preCourseId (a
 * single course order) or combineId (a combined order); a non-zero combineId selects the V2
 * request, and otherwise preCourseId is used. The screen is registered on EventBus from initData
 * until onDestroy. A signing event or a payment-status event closes it, and so does tapping the
 * close icon or the root layout.
 */
package com.tortelin.trainer.ui.trainee.saleCourse;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.tortelin.trainer.R;
import com.tortelin.trainer.event.TraineeElectronicSignEvent;
import com.tortelin.trainer.event.saleCourse.PayOrderStatusEvent;
import com.tortelin.trainer.frame.BaseActivity;
import com.tortelin.trainer.frame.http.HttpCallBack;
import com.tortelin.trainer.frame.ui.ViewInject;
import com.tortelin.trainer.http.SaleCourseRequest;
import com.tortelin.trainer.utils.Utils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 私教课订单的会员扫码签字二维码。会员在手机上签字后，推送的 TraineeElectronicSignEvent
 * 由签字页处理，这里只负责关闭。
 */
public class SaleCourseQrCodeSignActivity extends BaseActivity {

    ImageView ivQr;
    TextView tvHint;
    /**
     * Both ids default to 0 when absent, and 0 means that id was not given.
     */
    long preCourseId;
    long combineId;

    /**
     * 单个私教课订单
     */
    public static void getNewInstance(Activity activity, Long preCourseId) {
        Bundle bundle = new Bundle();
        bundle.putLong("preCourseId", preCourseId);
        ((BaseActivity) activity).showActivity(activity, SaleCourseQrCodeSignActivity.class, bundle);
    }

    /**
     * 组合课订单
     */
    public static void getNewInstance2(Activity activity, Long combineId) {
        Bundle bundle = new Bundle();
        bundle.putLong("combineId", combineId);
        ((BaseActivity) activity).showActivity(activity, SaleCourseQrCodeSignActivity.class, bundle);
    }

    @Override
    public void setRootView() {
        setContentView(R.layout.dialog_qr_code_2);
    }

    @Override
    public void initData() {
        super.initData();
        // Registering here makes the two subscriber methods below active from initData until
        // onDestroy.
        EventBus.getDefault().register(this);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // Each launcher puts only one key, so the other id reads as 0; for example,
            // getNewInstance2 leaves preCourseId at 0.
            preCourseId = bundle.getLong("preCourseId", 0);
            combineId = bundle.getLong("combineId", 0);
        }
    }

    @Override
    public void initWidget() {
        super.initWidget();
        ivQr = findViewById(R.id.iv_qr);
        tvHint = findViewById(R.id.tv_hint);
        tvHint.setText("请会员使用微信扫一扫，确认并签署合同");
        View.OnClickListener close = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        };
        findViewById(R.id.iv_delete).setOnClickListener(close);
        // Tapping anywhere on the root closes the screen, the same as the close icon.
        findViewById(R.id.ll_root).setOnClickListener(close);
        getQrCode();
    }

    private void getQrCode() {
        HttpCallBack callBack = new HttpCallBack() {
            @Override
            public void onFailure(int errorNo, String strMsg) {
                super.onFailure(errorNo, strMsg);
                ViewInject.toast(strMsg);
            }

            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
                // The response can arrive after the user has closed the screen; in that case
                // nothing is drawn.
                if (isFinishing()) {
                    return;
                }
                // The response body is treated as Base64 image data and drawn into ivQr.
                Utils.showBase64(t, ivQr);
            }
        };
        // For example, a launch with combineId 12 calls getSignatureQrV2 with 12, while a launch
        // through getNewInstance with id 5 leaves combineId at 0 and calls getSignatureQr with 5.
        if (combineId != 0) {
            SaleCourseRequest.getInstance().getSignatureQrV2(aty, combineId, callBack);
        } else {
            SaleCourseRequest.getInstance().getSignatureQr(aty, preCourseId, callBack);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * MAIN thread mode runs finish on the UI thread, whichever thread posted the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(TraineeElectronicSignEvent event) {
        finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PayOrderStatusEvent event) {
        finish();
    }
}
