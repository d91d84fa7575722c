/*
 * Fetches a sign-in code for one course instance and shows it after a fixed label prefix, plus a
 * QR image drawn from the response's code link when that link is not empty. Only the course
 * instance id travels in the launch extras. initData registers for EventBus events, reads that id
 * and requests the code. The QR bitmap is held in qrImage and recycled both before a new one is
 * drawn and in onDestroy. A ReservationSignSuccessEvent sends the user to the success page,
 * finishes this screen and posts a CourseReservationRefreshEvent.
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
import com.tortelin.trainer.domain.course.CourseReservationSign;
import com.tortelin.trainer.event.CourseReservationRefreshEvent;
import com.tortelin.trainer.event.ReservationSignSuccessEvent;
import com.tortelin.trainer.frame.BaseActivity;
import com.tortelin.trainer.frame.http.HttpCallBack;
import com.tortelin.trainer.frame.ui.BindView;
import com.tortelin.trainer.frame.ui.ViewInject;
import com.tortelin.trainer.frame.utils.DensityUtils;
import com.tortelin.trainer.frame.utils.JsonUtils;
import com.tortelin.trainer.frame.utils.StringUtils;
import com.tortelin.trainer.http.GroupClassRequest;
import com.tortelin.trainer.ui.schedule.ScheduleReservationSignSuccessActivity;
import com.tortelin.trainer.utils.QrCodeUtils;
import com.tortelin.trainer.widget.EmptyLayout;
import com.google.zxing.WriterException;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ScheduleGroupReservationSignActivity2 extends BaseActivity {
    @BindView(id = R.id.emptyLayout, click = true)
    private EmptyLayout mEmptyLayout;
    @BindView(id = R.id.tv_code)
    private TextView tv_code;

    @BindView(id = R.id.iv_qr)
    private ImageView iv_qr;

    @BindView(click = true, id = R.id.tv_cancel)
    private TextView tv_cancel;

    CourseReservationSign courseReservationSign;


    long courseInstanceId;
    /**
     * Owned by this activity: only getQrCode assigns it, and it is recycled before replacement and
     * on destroy.
     */
    private Bitmap qrImage;

    /**
     * Retry path from the empty layout: show loading, then request the code again.
     */
    Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            mEmptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
            getData();
        }
    };

    private void back() {
        onBackPressed();
        overridePendingTransition(R.anim.push_up_in_2, R.anim.push_up_out_2);
    }

    private void getData() {
        GroupClassRequest.getInstance().qrCode(aty, courseInstanceId, new HttpCallBack() {
            @Override
            public void onFailure(int i, String s) {
                super.onFailure(i, s);
                ViewInject.toastError(s);
                mEmptyLayout.setErrorType(EmptyLayout.ERROR);
            }

            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
                courseReservationSign = JsonUtils.object(t, CourseReservationSign.class);
                tv_code.setText("编号：" + courseReservationSign.getCode());
                // An empty link skips drawing, so iv_qr keeps whatever it showed before.
                if (!StringUtils.isEmpty(courseReservationSign.getCodeLink()))
                    getQrCode();
                mEmptyLayout.dismiss();
            }
        });
    }

    private void getExtras() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            courseInstanceId = bundle.getLong("courseInstanceId");
        }
    }

    /**
     * The caller must be a BaseActivity or the cast throws ClassCastException.
     */
    public static void getNewInstance(Activity activity, long courseInstanceId) {
        Bundle bundle = new Bundle();
        bundle.putLong("courseInstanceId", courseInstanceId);
        ((BaseActivity) activity).showActivity(activity, ScheduleGroupReservationSignActivity2.class, bundle);
    }


    private void getQrCode() {
        // Releases the bitmap from an earlier successful fetch, such as before a retry, before
        // drawing the next one.
        if (qrImage != null && !qrImage.isRecycled()) {
            qrImage.recycle();
            qrImage = null;
        }
        try {
            // Draws a square bitmap whose width and height both come from DensityUtils.dip2px(aty,
            // 180).
            qrImage = QrCodeUtils.makeQRImage(courseReservationSign.getCodeLink(), DensityUtils.dip2px(aty, 180), DensityUtils.dip2px(aty, 180));
        } catch (WriterException e) {
            // On a WriterException qrImage stays null, so the next line clears the image view
            // instead of showing a stale code.
            e.printStackTrace();
        }
        iv_qr.setImageBitmap(qrImage);
    }


    private void showActivity() {
        showActivity(aty, ScheduleReservationSignSuccessActivity.class);
        aty.overridePendingTransition(R.anim.push_up_in, R.anim.push_up_out);
        finish();
    }

    @Override
    public void initData() {
        super.initData();
        EventBus.getDefault().register(this);
        getExtras();
        getData();
    }

    @Override
    public void initWidget() {
        super.initWidget();
        startMqttService();
    }

    @Override
    protected void onDestroy() {
        // Unregistering mirrors the register in initData; the bitmap is recycled here because
        // nothing else releases it once the screen is gone.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (qrImage != null && !qrImage.isRecycled()) {
            qrImage.recycle();
            qrImage = null;

        }
        stopMqttService();
    }

    @Subscribe
    public void onEvent(ReservationSignSuccessEvent event) {
        // Finishing in showActivity takes this screen out of the back stack before the refresh
        // event is posted.
        showActivity();
        EventBus.getDefault().post(new CourseReservationRefreshEvent(null));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK)
            back();
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void setRootView() {
        setContentView(R.layout.activity_reservation_sign);
    }

    @Override
    public void widgetClick(View v) {
        super.widgetClick(v);
        switch (v.getId()) {
            // Taps reach here because the empty layout is bound with click = true.
            case R.id.emptyLayout:
                mHandler.sendEmptyMessage(0);
                break;
            case R.id.tv_cancel:
                back();
                break;
        }
    }
}
