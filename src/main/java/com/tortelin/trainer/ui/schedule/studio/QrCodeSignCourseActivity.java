/*
 * Shows a course sign-in QR code for one course instance. getNewInstance starts the screen with
 * the instance id in its extras, initData reads it back, and initWidget requests the sign data
 * from StudioRequest. On success the sign code is shown as text and its link is drawn as a square
 * QR bitmap. However the screen is closed, onDestroy posts RefreshScheduleDetailEvent.
 */
package com.tortelin.trainer.ui.schedule.studio;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tortelin.trainer.R;
import com.tortelin.trainer.domain.studio.SignQr;
import com.tortelin.trainer.event.RefreshScheduleDetailEvent;
import com.tortelin.trainer.frame.BaseActivity;
import com.tortelin.trainer.frame.http.HttpCallBack;
import com.tortelin.trainer.frame.ui.ViewInject;
import com.tortelin.trainer.frame.utils.DensityUtils;
import com.tortelin.trainer.frame.utils.JsonUtils;
import com.tortelin.trainer.http.StudioRequest;
import com.tortelin.trainer.utils.QrCodeUtils;
import com.google.zxing.WriterException;

import org.greenrobot.eventbus.EventBus;

public class QrCodeSignCourseActivity extends BaseActivity {
    @BindView(R.id.iv_qr)
    ImageView ivQr;
    @BindView(R.id.ll_qr_code)
    LinearLayout llQrCode;
    @BindView(R.id.tv_code)
    TextView tvCode;

    Long instanceId;
    SignQr signQr;

    /**
     * The caller must be a BaseActivity and instanceId must be non-null, because putLong unboxes
     * it.
     */
    public static void getNewInstance(Activity activity, Long instanceId) {
        Bundle b = new Bundle();
        b.putLong("instanceId", instanceId);
        ((BaseActivity) activity).showActivity(activity, QrCodeSignCourseActivity.class, b);
    }


    /**
     * Relies on instanceId already read by initData; on failure only the server's message is
     * shown.
     */
    public void getQrCode() {
        StudioRequest.getInstance().getSignQr(aty, instanceId, new HttpCallBack() {
            @Override
            public void onFailure(int statusCode, String error_msg) {
                super.onFailure(statusCode, error_msg);
                ViewInject.toast(error_msg);
            }

            @Override
            public void onFinish() {
                super.onFinish();

            }

            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
                signQr = JsonUtils.object(t, SignQr.class);
                try {
                    // The code text is set first, so if QR encoding throws WriterException the
                    // text still shows and the image gets no bitmap.
                    tvCode.setText(signQr.getSignCode());
                    // 187 dp is converted to pixels for both width and height, which gives a
                    // square image.
                    ivQr.setImageBitmap(QrCodeUtils.makeQRImage(signQr.getCodeLink(), DensityUtils.dip2px(aty, 187), DensityUtils.dip2px(aty, 187)));
                } catch (WriterException e) {
                    e.printStackTrace();
                }
            }
        });


    }

    @Override
    public void setRootView() {
        setContentView(R.layout.dialog_qr_code_2);
        ButterKnife.bind(this);
    }

    @Override
    public void initData() {
        super.initData();
        Bundle b = getIntent().getExtras();
        if (b != null) {
            // Bundle.getLong returns 0 when the key is missing; with no extras at all, instanceId
            // stays null.
            instanceId = b.getLong("instanceId");
        }
    }

    @Override
    public void initWidget() {
        super.initWidget();
        getQrCode();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().post(new RefreshScheduleDetailEvent());
    }

    @OnClick({R.id.iv_delete, R.id.ll_root})
    public void onViewClicked(View view) {
        // The close icon and the root layout both close the screen.
        switch (view.getId()) {
            case R.id.iv_delete:
            case R.id.ll_root:
                finish();
                break;

        }
    }
}
