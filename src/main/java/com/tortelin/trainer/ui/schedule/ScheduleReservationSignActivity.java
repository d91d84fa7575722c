/*
 * Shows the sign-in code and QR image for one course reservation, and moves to the success screen
 * once the reservation is signed. The reservation id from the launch bundle is sent to
 * ServerApiManager. Its reply decides between opening the success screen, closing for a deleted
 * course, or drawing the code. A sign can also arrive as a ReservationSignSuccessEvent over
 * EventBus while the MQTT service started in initWidget is running; onDestroy stops that service
 * and ends the EventBus registration. Both success paths post a CourseReservationRefreshEvent so
 * schedule lists reload.
 */
package com.tortelin.trainer.ui.schedule;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.tortelin.trainer.R;
import com.tortelin.trainer.domain.course.CourseReservationSign;
import com.tortelin.trainer.enums.CourseReservationStatus;
import com.tortelin.trainer.event.CourseReservationRefreshEvent;
import com.tortelin.trainer.event.ReservationSignSuccessEvent;
import com.tortelin.trainer.frame.BaseActivity;
import com.tortelin.trainer.frame.http.HttpCallBack;
import com.tortelin.trainer.frame.ui.BindView;
import com.tortelin.trainer.frame.ui.ViewInject;
import com.tortelin.trainer.frame.utils.DensityUtils;
import com.tortelin.trainer.frame.utils.JsonUtils;
import com.tortelin.trainer.frame.utils.StringUtils;
import com.tortelin.trainer.manager.ServerApiManager;
import com.tortelin.trainer.utils.QrCodeUtils;
import com.tortelin.trainer.widget.EmptyLayout;
import com.google.zxing.WriterException;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ScheduleReservationSignActivity extends BaseActivity {

    /**
     * QR bitmap currently shown; it is recycled before a new one is drawn and when the screen is
     * destroyed.
     */
    private Bitmap qrImage;
    private String traineePhoto;
    private String traineeName;
    @BindView(id = R.id.tv_code)
    private TextView tv_code;
    @BindView(id = R.id.iv_qr)
    private ImageView iv_qr;
    @BindView(click = true, id = R.id.tv_cancel)
    private TextView tv_cancel;
    @BindView(click = true, id = R.id.emptyLayout)
    private EmptyLayout mEmptyLayout;
    CourseReservationSign courseReservationSign;
    long reservationId;
    /**
     * Retries run through a message: each message switches the empty layout to loading and fetches
     * the reservation again.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            mEmptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
            getData();
        }
    };

    private void back() {
        onBackPressed();
        this.overridePendingTransition(R.anim.push_up_in_2, R.anim.push_up_out_2);
    }

    /**
     * On failure, the server message is toasted and the empty layout changes to its error state;
     * tapping it posts a retry message.
     */
    private void getData() {
        ServerApiManager.getInstance().getReservationQrCode(aty, reservationId, new HttpCallBack() {
            @Override
            public void onFailure(int errCode, String errMsg) {
                super.onFailure(errCode, errMsg);
                ViewInject.toastError(errMsg);
                mEmptyLayout.setErrorType(EmptyLayout.ERROR);
            }

            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
                courseReservationSign = JsonUtils.object(t, CourseReservationSign.class);
                // The status picks the path: completed goes to the success screen, deleted closes
                // with a toast, and any other status shows the code and hides the empty layout.
                if (courseReservationSign.getStatus() == CourseReservationStatus.Completed.value()) {
                    EventBus.getDefault().post(new CourseReservationRefreshEvent(null));
                    showActivity();
                } else if (courseReservationSign.getStatus() == CourseReservationStatus.Deleted.value()) {
                    ViewInject.toast("该课程已删除");
                    ScheduleReservationSignActivity.this.finish();
                } else {
                    tv_code.setText(courseReservationSign.getCode());
                    // The QR image is drawn only when the code is non-empty.
                    if (null != courseReservationSign && !StringUtils.isEmpty(courseReservationSign.getCode())) {
                        getQrCode();
                    }
                    mEmptyLayout.dismiss();
                }
            }
        });
    }

    /**
     * Without extras, the id stays 0 and the photo and name stay null.
     */
    private void getExtras() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            reservationId = bundle.getLong("reservationId");
            traineePhoto = bundle.getString("traineePhoto");
            traineeName = bundle.getString("traineeName");
        }
    }

    /**
     * Encodes the link when one is present and otherwise the plain code, as a 180 dp square. If
     * encoding throws, qrImage stays null and the image view is cleared.
     */
    private void getQrCode() {
        if (qrImage != null && !qrImage.isRecycled()) {
            qrImage.recycle();
            qrImage = null;
        }
        try {
            if (!TextUtils.isEmpty(courseReservationSign.getCodeLink())) {
                qrImage = QrCodeUtils.makeQRImage(courseReservationSign.getCodeLink(), DensityUtils.dip2px(aty, 180),
                        DensityUtils.dip2px(aty, 180));
            } else {
                qrImage = QrCodeUtils.makeQRImage(courseReservationSign.getCode(), DensityUtils.dip2px(aty, 180),
                        DensityUtils.dip2px(aty, 180));
            }
        } catch (WriterException e) {
            e.printStackTrace();
        }
        iv_qr.setImageBitmap(qrImage);
    }

    @Override
    public void initWidget() {
        super.initWidget();
        startMqttService();
    }

    /**
     * Opens the success screen with the push-up animation and closes this one.
     */
    private void showActivity() {
        this.showActivity(aty, ScheduleReservationSignSuccessActivity.class);
        aty.overridePendingTransition(R.anim.push_up_in, R.anim.push_up_out);
        finish();
    }

    @Override
    public void setRootView() {
        setContentView(R.layout.activity_reservation_sign);
    }

    @Override
    public void initData() {
        super.initData();
        // Registers for sign events before the first fetch; onDestroy unregisters.
        EventBus.getDefault().register(this);
        getExtras();
        getData();
    }

    /**
     * Packs the reservation id and the trainee photo and name under the keys that getExtras reads.
     */
    public static void startActivity(Activity aty, long reservationId, String traineePhoto, String traineeName) {
        Bundle bundle = new Bundle();
        bundle.putLong("reservationId", reservationId);
        bundle.putString("traineePhoto", traineePhoto);
        bundle.putString("traineeName", traineeName);
        ((BaseActivity) aty).showActivity(aty, ScheduleReservationSignActivity.class, bundle);
    }

    @Override
    public void widgetClick(View v) {
        super.widgetClick(v);
        switch (v.getId()) {
            case R.id.tv_cancel:
                back();
                break;
            case R.id.emptyLayout:
                mHandler.sendEmptyMessage(0);
                break;
        }
    }

    @Subscribe
    public void onEvent(ReservationSignSuccessEvent event) {
        showActivity();
        EventBus.getDefault().post(new CourseReservationRefreshEvent(null));
    }

    /**
     * 销毁方法
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (qrImage != null && !qrImage.isRecycled()) {
            qrImage.recycle();
            qrImage = null;
        }
        stopMqttService();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key first runs back(), which plays the push-up exit animation, and is then
        // passed on to the default key handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            back();
        }
        return super.onKeyDown(keyCode, event);
    }
}
