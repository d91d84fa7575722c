/*
 * Shows the code number and QR image a trainer presents to start one reserved course, fetched from
 * the server by reservation id. initData reads `reservationId` from the intent extras and then
 * calls `getData`. On success, `getData` either closes the screen for a finished or deleted course
 * or fills in the code and draws the QR bitmap. The screen is closed by the cancel button, the
 * back key, or either subscribed event. Tapping the error layout retries through `mHandler`. The
 * bitmap is recycled before each redraw and in `onDestroy`, and event-bus registration in
 * `initData` is paired with unregistration there.
 */
package com.tortelin.trainer.ui.schedule;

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
import com.tortelin.trainer.enums.CourseReservationStatus;
import com.tortelin.trainer.event.CourseReservationRefreshEvent;
import com.tortelin.trainer.event.CourseReservationStartEvent;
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
import org.greenrobot.eventbus.ThreadMode;

public class ScheduleReservationStartActivity extends BaseActivity {
    @BindView(id = R.id.tv_code)
    private TextView tv_code;
    @BindView(id = R.id.iv_qr)
    private ImageView iv_qr;
    @BindView(click = true, id = R.id.tv_cancel)
    private TextView tv_cancel;
    @BindView(click = true, id = R.id.emptyLayout)
    private EmptyLayout mEmptyLayout;

    /**
     * Last server reply: its status decides whether the screen stays open, its code fills
     * `tv_code` and its code link becomes the QR content.
     */
    StartReservation startReservation;

    /**
     * Bitmap owned by this activity; it is recycled and cleared both before a new one is drawn and
     * when the activity is destroyed.
     */
    private Bitmap qrImage;

    /**
     * Stays 0 when the intent carries no extras, and is sent to the server as it stands.
     */
    long reservationId;

    /**
     * mHandler 消息处理
     */
    Handler mHandler = new Handler() {
        // Every message is treated alike: the layout switches to its loading state and the request
        // is sent again. The only sender shown is the error-layout click.
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            mEmptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
            getData();
        }

        ;
    };

    /**
     * Single exit path used by cancel, the back key and both events; the slide-up animation pair
     * is applied right after `onBackPressed` starts closing the activity.
     */
    private void back() {
        onBackPressed();
        overridePendingTransition(R.anim.push_up_in_2, R.anim.push_up_out_2);
    }

    @Override
    public void initData() {
        super.initData();
        // Touches outside the window do not close the screen, so it only closes through `back` or
        // the status checks.
        setFinishOnTouchOutside(false);
        // Registered before the request goes out, so events posted while it is in flight still
        // reach this activity.
        EventBus.getDefault().register(this);
        // Must run before `getData`, which sends the id read here.
        getExtras();
        getData();
    }

    @Override
    public void initWidget() {
        super.initWidget();
        startMqttService();
    }

    @Override
    public void setRootView() {
        setContentView(R.layout.activity_reservation_start);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // The null and `isRecycled` checks keep this from touching a bitmap that was never drawn
        // or already freed by `getQrCode`.
        if (qrImage != null && !qrImage.isRecycled()) {
            qrImage.recycle();
            qrImage = null;
        }
        stopMqttService();
    }

    /**
     * Delivered on the main thread because `back` and the toast touch the UI.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CourseReservationStartEvent event) {
        back();
        ViewInject.toast(getString(R.string.start_reservation_2));
    }

    /**
     * No thread mode is given, so EventBus delivers this on whatever thread posted the event.
     */
    @Subscribe
    public void onEvent(ReservationSignSuccessEvent event) {
        back();
    }

    @Override
    public void widgetClick(View v) {
        super.widgetClick(v);
        switch (v.getId()) {
            case R.id.tv_cancel:
                back();
                break;
            case R.id.emptyLayout:
                // Goes through `mHandler`, which sets the loading state before refetching.
                mHandler.sendEmptyMessage(0);
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // `back` runs and then `super.onKeyDown` still receives the same key event.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            back();
        }
        return super.onKeyDown(keyCode, event);
    }

    private void getExtras() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // `getLong` yields 0 when the key is absent.
            reservationId = bundle.getLong("reservationId");
        }
    }

    private void getData() {
        ServerApiManager
                .getInstance()
                .startReservation(
                        aty,
                        reservationId,
                        new HttpCallBack() {

                            @Override
                            public void onFailure(int errorNo, String errorMessage) {
                                super.onFailure(errorNo, errorMessage);
                                ViewInject.toastError(errorMessage);
                                mEmptyLayout.setErrorType(EmptyLayout.ERROR);
                            }

                            @Override
                            public void onSuccess(String response) {
                                super.onSuccess(response);
                                startReservation = JsonUtils.object(response, StartReservation.class);

                                // A course already in class or completed triggers a refresh event
                                // with a null payload for other listeners, then closes. A deleted
                                // course closes without a refresh. Any other status falls through
                                // to the display below.
                                if(startReservation.getStatus() == CourseReservationStatus.StartingCourse.value() || startReservation.getStatus() == CourseReservationStatus.Completed.value()){
                                    ViewInject.toast("该课程已上课或已完成");
                                    EventBus.getDefault().post(new CourseReservationRefreshEvent(null));
                                    aty.finish();
                                    return;
                                }else if(startReservation.getStatus() == CourseReservationStatus.Deleted.value()){
                                    ViewInject.toast("该课程已删除");
                                    aty.finish();
                                    return;
                                }
                                // The code text is set first; the QR image is drawn only when that
                                // code is non-empty.
                                tv_code.setText("编号：" + startReservation.getCode());
                                if (startReservation != null && !StringUtils.isEmpty(startReservation.getCode())) {
                                    getQrCode();
                                }
                                // The empty layout is hidden only when the status checks let the
                                // screen stay.
                                mEmptyLayout.dismiss();
                            }
                        });
    }

    private void getQrCode() {
        // Retries call this again, so the previous bitmap is freed before it is replaced.
        if (qrImage != null && !qrImage.isRecycled()) {
            qrImage.recycle();
            qrImage = null;
        }
        try {
            // Square image, 180 dp converted to pixels for both width and height, encoding the
            // code link rather than the code shown in `tv_code`.
            qrImage = QrCodeUtils.makeQRImage(startReservation.getCodeLink(), DensityUtils.dip2px(aty, 180), DensityUtils.dip2px(aty, 180));
        } catch (WriterException e) {
            e.printStackTrace();
        }
        iv_qr.setImageBitmap(qrImage);
    }


    /**
     * Puts the id under the same "reservationId" key that `getExtras` reads. The caller must be a
     * `BaseActivity`, or the cast fails.
     */
    public static void startActivity(Activity mContext, long reservationId) {
        Bundle bundle = new Bundle();
        bundle.putLong("reservationId", reservationId);
        ((BaseActivity) mContext).showActivity(mContext, ScheduleReservationStartActivity.class, bundle);
    }

}
