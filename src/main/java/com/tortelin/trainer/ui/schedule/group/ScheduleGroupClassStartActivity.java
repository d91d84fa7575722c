/*
 * Shows the sign-in QR code and code number for one course instance, fetched from the server
 * through GroupClassRequest.qrCode, and closes itself when EventBus reports a sign-in success or a
 * course start. initData registers with EventBus, reads the extras, starts the fetch and picks the
 * hint text, while onDestroy unregisters and releases the bitmap. The empty layout shows load
 * errors, and a tap on it refetches through the Handler. startMqttService runs in initWidget and
 * stopMqttService in onDestroy, so the two are paired over the screen's lifetime.
 */
package com.tortelin.trainer.ui.schedule.group;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.tortelin.trainer.R;
import com.tortelin.trainer.domain.course.StartReservation;
import com.tortelin.trainer.event.CourseReservationStartEvent;
import com.tortelin.trainer.event.ReservationSignSuccessEvent;
import com.tortelin.trainer.frame.BaseActivity;
import com.tortelin.trainer.frame.http.HttpCallBack;
import com.tortelin.trainer.frame.ui.BindView;
import com.tortelin.trainer.frame.ui.ViewInject;
import com.tortelin.trainer.frame.utils.DensityUtils;
import com.tortelin.trainer.frame.utils.JsonUtils;
import com.tortelin.trainer.frame.utils.StringUtils;
import com.tortelin.trainer.http.GroupClassRequest;
import com.tortelin.trainer.utils.QrCodeUtils;
import com.tortelin.trainer.widget.EmptyLayout;
import com.google.zxing.WriterException;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ScheduleGroupClassStartActivity extends BaseActivity {
    /**
     * Set by each successful fetch; getQrCode reads its code link, so it may only run after
     * onSuccess has assigned this.
     */
    StartReservation startReservation;
    /**
     * Stays 0 when the intent carries no extras, and the fetch is then made with 0.
     */
    long courseInstanceId;

    @BindView(id = R.id.iv_qr)
    private ImageView iv_qr;

    @BindView(id = R.id.tv_code)
    private TextView tv_code;
    @BindView(id = R.id.tv_hint)
    private TextView tv_hint;
    @BindView(click = true, id = R.id.emptyLayout)
    private EmptyLayout mEmptyLayout;
    @BindView(click = true, id = R.id.tv_cancel)
    private TextView tv_cancel;
    /**
     * Owned by this activity: recycled before it is regenerated and again in onDestroy.
     */
    private Bitmap qrImage;
    private boolean isStarted = false;

    /**
     * Retry path: any message shows the loading state and repeats the fetch; widgetClick posts
     * message 0 when the empty layout is tapped.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            mEmptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
            getData();
        }
    };

    @Override
    public void setRootView() {
        setContentView(R.layout.activity_reservation_start);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (qrImage != null && !qrImage.isRecycled()) {
            qrImage.recycle();
            // Nulling after recycle keeps later checks from touching a recycled bitmap.
            qrImage = null;
        }
        stopMqttService();
    }

    @Override
    public void initData() {
        super.initData();
        EventBus.getDefault().register(this);
        getExtras();
        getData();
        // The hint depends only on the isStarted extra: true shows sign_reservation, false shows
        // start_reservation.
        if (isStarted) {
            tv_hint.setText(R.string.sign_reservation);
        } else {
            tv_hint.setText(R.string.start_reservation);
        }
    }

    @Override
    public void initWidget() {
        super.initWidget();
        startMqttService();
    }

    /**
     * 获取扫码签到二维码
     */
    private void getData() {
        GroupClassRequest.getInstance().qrCode(aty, courseInstanceId, new HttpCallBack() {

            @Override
            public void onFailure(int errorNo, String strMsg) {
                // On failure the error toast is shown and the empty layout switches to ERROR,
                // which the user can tap to retry.
                super.onFailure(errorNo, strMsg);
                ViewInject.toastError(strMsg);
                mEmptyLayout.setErrorType(EmptyLayout.ERROR);
            }

            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
                startReservation = JsonUtils.object(t, StartReservation.class);
                if (null != startReservation) {
                    // The code label is filled whenever parsing succeeds, even if the code is
                    // empty; the QR image is only built for a non-empty code.
                    tv_code.setText("编号：" + startReservation.getCode());
                }
                if (null != startReservation && !StringUtils.isEmpty(startReservation.getCode())) {
                    getQrCode();
                }
                // The loading layout is dismissed on every success, even when no QR image was
                // built.
                mEmptyLayout.dismiss();
            }
        });
    }

    private void getExtras() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // With the keys absent, getLong gives 0 and getBoolean gives false.
            courseInstanceId = bundle.getLong("courseInstanceId");
            isStarted = bundle.getBoolean("isStarted");
        }
    }

    @Override
    public void widgetClick(View v) {
        super.widgetClick(v);
        switch (v.getId()) {
            case R.id.emptyLayout:
                mHandler.sendEmptyMessage(0);
                break;
            case R.id.tv_cancel:
                back();
                break;
            default:
                break;
        }
    }

    private void getQrCode() {
        if (qrImage != null && !qrImage.isRecycled()) {
            qrImage.recycle();
            qrImage = null;
        }
        try {
            // The image is 180dp square; at density 2.0 that is 360 by 360 pixels.
            qrImage = QrCodeUtils.makeQRImage(startReservation.getCodeLink(),
                    DensityUtils.dip2px(aty, 180), DensityUtils.dip2px(aty, 180));
        } catch (WriterException e) {
            // If encoding fails, qrImage stays null and setImageBitmap(null) leaves the view
            // empty.
            e.printStackTrace();
        }
        iv_qr.setImageBitmap(qrImage);
    }

    /**
     * Packs the two extras that getExtras reads back; the caller must be a BaseActivity for the
     * cast to succeed.
     */
    public static void startActivity(Activity activity, long courseInstanceId, boolean isStarted) {
        Bundle bundle = new Bundle();
        bundle.putLong("courseInstanceId", courseInstanceId);
        bundle.putBoolean("isStarted", isStarted);
        ((BaseActivity) activity).showActivity(activity, ScheduleGroupClassStartActivity.class, bundle);
    }

    @Subscribe
    public void onEvent(ReservationSignSuccessEvent event) {
        back();
    }

    /**
     * MAIN delivery keeps back() and the toast on the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CourseReservationStartEvent event) {
        back();
        ViewInject.toast(getString(R.string.start_reservation_2));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            back();
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * The transition is overridden right after onBackPressed so the exit plays the push-up
     * animation.
     */
    private void back() {
        onBackPressed();
        overridePendingTransition(R.anim.push_up_in_2, R.anim.push_up_out_2);
    }
}
