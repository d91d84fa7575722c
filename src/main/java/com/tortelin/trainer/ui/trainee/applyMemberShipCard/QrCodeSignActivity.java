/*
 * Shows a QR code for a member to scan and picks its source from whichever extra the launcher put
 * in the bundle. initData reads those extras into fields and registers for bus events, and
 * initWidget depends on those fields. When a content string is present, initWidget draws the QR
 * locally. Otherwise getQrCode asks one of five server requests for an image, which is decoded
 * from Base64 into ivQr. The screen closes when the user taps delete or the background, when any
 * payment-status event arrives, or when an electronic-sign event arrives. A matching rights-card
 * sign event is re-posted as TraineeSignEvent before the screen closes.
 */
package com.tortelin.trainer.ui.trainee.applyMemberShipCard;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tortelin.trainer.R;
import com.tortelin.trainer.domain.discountPackage.ShareQr;
import com.tortelin.trainer.event.TraineeElectronicSignEvent;
import com.tortelin.trainer.event.TraineeSignEvent;
import com.tortelin.trainer.event.saleCourse.PayOrderStatusEvent;
import com.tortelin.trainer.frame.BaseActivity;
import com.tortelin.trainer.frame.http.HttpCallBack;
import com.tortelin.trainer.frame.ui.ViewInject;
import com.tortelin.trainer.frame.utils.DensityUtils;
import com.tortelin.trainer.frame.utils.FileUtils;
import com.tortelin.trainer.frame.utils.JsonUtils;
import com.tortelin.trainer.http.ApplyMemberShipCardRequest;
import com.tortelin.trainer.http.CardRequest;
import com.tortelin.trainer.http.DepositRequest;
import com.tortelin.trainer.http.DiscountPackageRequest;
import com.tortelin.trainer.http.RightsCardElectronicSignRequest;
import com.tortelin.trainer.utils.PhotoUtils;
import com.tortelin.trainer.utils.QrCodeUtils;
import com.tortelin.trainer.utils.Utils;
import com.google.zxing.WriterException;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 会员确认
 */
public class QrCodeSignActivity extends BaseActivity {
    @BindView(R.id.iv_qr)
    ImageView ivQr;
    @BindView(R.id.ll_qr_code)
    LinearLayout llQrCode;
    @BindView(R.id.tv_hint)
    TextView tvHint;


    /**
     * Used only when no other id is set: true routes to the card request's v2 signature QR, false
     * to the membership-card sign page.
     */
    boolean isCombine = false;

    /**
     * A non-empty value puts the screen into local-render mode and skips every network request.
     */
    String content;
    /**
     * Each id is 0 when its extra is absent, and getQrCode treats 0 as "not this mode".
     */
    long depositId;
    long packageOrderId;
    long rightsCardOrderId;//权益卡电子合同id

    /**
     * contractId must be non-null, because putLong unboxes it.
     */
    public static void getNewInstance(Activity context, Long contractId, boolean isCombine) {
        Bundle bundle = new Bundle();
        bundle.putLong("contractId", contractId);
        bundle.putBoolean("isCombine", isCombine);
        ((BaseActivity) context).showActivity(context, QrCodeSignActivity.class, bundle);
    }

    /**
     * 优惠卡确认二维码
     */
    public static void getNewInstance2(Activity context, Long preCourseId) {
        Bundle bundle = new Bundle();
        // The "packageOrderId" key selects the discount-package branch of getQrCode.
        bundle.putLong("packageOrderId", preCourseId);
        ((BaseActivity) context).showActivity(context, QrCodeSignActivity.class, bundle);

    }

    /**
     * 权益卡电子合同二维码签名
     */
    public static void getRightsCardInstance(Activity context, Long preCourseId) {
        Bundle bundle = new Bundle();
        bundle.putLong("rightsCardOrderId", preCourseId);
        ((BaseActivity) context).showActivity(context, QrCodeSignActivity.class, bundle);
    }

    /**
     * Passing a string draws the QR on the device with no request.
     */
    public static void getNewInstance(Activity context, String content) {
        Bundle bundle = new Bundle();
        bundle.putString("content", content);
        ((BaseActivity) context).showActivity(context, QrCodeSignActivity.class, bundle);
    }

    /**
     * 会员充值定金
     */
    public static void getNewInstance(Activity context, Long depositId) {
        // A single Long argument resolves to this overload, which selects the deposit branch.
        Bundle bundle = new Bundle();
        bundle.putLong("depositId", depositId);
        ((BaseActivity) context).showActivity(context, QrCodeSignActivity.class, bundle);
    }

    @OnClick({R.id.iv_delete, R.id.tv_save, R.id.ll_root})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_delete:
            // Tapping the root layout closes the screen in the same way as the delete icon.
            case R.id.ll_root:
                finish();
                break;
            case R.id.tv_save:
                // Saves a snapshot of llQrCode, not just the bare QR image, under a fixed file
                // name in TortelinTrainer/img.
                String path = FileUtils.getSavePath("TortelinTrainer/img") + "/会员确认二维码.png";
                PhotoUtils.savePhotoToSDCard(Utils.viewShot(llQrCode), path);
                // Registers the saved file with the media store so gallery apps can see it.
                PhotoUtils.insertImageToDb(aty, path);
                ViewInject.toast(getString(R.string.save_qr_success));
                break;
        }
    }

    /**
     * The extras are checked in a fixed priority: rights card, then discount package, then
     * deposit, then contract. For example, a bundle holding only depositId=42 and packageOrderId=0
     * skips the first two branches and calls createDepositSignQr.
     */
    public void getQrCode() {
        if (rightsCardOrderId != 0) {
            showProgressDialog();
            RightsCardElectronicSignRequest.getInstance().genWeiXinQr(aty, rightsCardOrderId, new HttpCallBack() {
                @Override
                public void onFailure(int code, String msg) {
                    super.onFailure(code, msg);
                    ViewInject.toast(msg);
                    dialogDismiss();
                }

                @Override
                public void onSuccess(String body) {
                    super.onSuccess(body);
                    // Skips dismissing the dialog and touching views once the activity is closing.
                    if (isFinishing()) return;
                    dialogDismiss();
                    // Here the body itself is the Base64 image. The package branch instead parses
                    // a ShareQr JSON object and reads its qr field.
                    Utils.showBase64(body, ivQr);
                }
            });
        } else if (packageOrderId != 0) {
            showProgressDialog();
            DiscountPackageRequest.getInstance().getWxSignQr(aty, packageOrderId, new HttpCallBack() {
                @Override
                public void onFailure(int code, String msg) {
                    super.onFailure(code, msg);
                    ViewInject.toast(msg);
                    dialogDismiss();
                }

                @Override
                public void onSuccess(String body) {
                    super.onSuccess(body);
                    if (isFinishing()) return;
                    dialogDismiss();
                    Utils.showBase64(JsonUtils.object(body, ShareQr.class).getQr(), ivQr);
                }
            });
        } else if (depositId != 0) {
            // The deposit and contract branches share callBack and show no progress dialog.
            DepositRequest.getInstance().createDepositSignQr(aty, depositId, callBack);
        } else {
            if (isCombine) {
                CardRequest.getInstance().getSignatureQrV2(aty, contractId, callBack);
            } else {
                ApplyMemberShipCardRequest.getInstance().getSignPageQr(aty, contractId, callBack);
            }
        }
    }

    /**
     * Set from the "contractId" extra, or 0 when the extra is missing but the bundle exists.
     */
    Long contractId;

    @Override
    public void initData() {
        super.initData();
        // Paired with unregister in onDestroy. EventBus throws if the same subscriber is
        // registered twice.
        EventBus.getDefault().register(this);
        Bundle intent = getIntent().getExtras();
        if (intent != null) {
            contractId = intent.getLong("contractId");
            content = intent.getString("content");
            isCombine = intent.getBoolean("isCombine");
            // An explicit default of 0 keeps an absent key equal to "not this mode".
            depositId = intent.getLong("depositId", 0);
            packageOrderId = intent.getLong("packageOrderId", 0);
            rightsCardOrderId = intent.getLong("rightsCardOrderId", 0);
        }
    }

    /**
     * Shared by the deposit and contract requests. Unlike the inline callbacks, it does not check
     * isFinishing before writing to ivQr.
     */
    HttpCallBack callBack = new HttpCallBack() {
        @Override
        public void onFailure(int code, String msg) {
            super.onFailure(code, msg);
            ViewInject.toast(msg);
        }

        @Override
        public void onSuccess(String body) {
            super.onSuccess(body);
            Utils.showBase64(body, ivQr);
        }
    };

    @Override
    public void initWidget() {
        super.initWidget();
        if (!TextUtils.isEmpty(content)) {
            try {
                // Local-render mode replaces the layout's default hint text.
                tvHint.setText("会员扫一扫，查看定金收据");
                //将内容生成二维码
                Bitmap mQrImg = QrCodeUtils.makeQRImage(content, DensityUtils.dip2px(aty, 205), DensityUtils.dip2px(aty, 205));
                ivQr.setImageBitmap(mQrImg);
            } catch (WriterException e) {
                // If encoding fails, ivQr is left empty and the screen stays open.
                e.printStackTrace();
            }


        } else {
            getQrCode();
        }
    }

    @Override
    public void setRootView() {
        setContentView(R.layout.dialog_qr_code);
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PayOrderStatusEvent event) {
        // Any payment-status event closes this screen regardless of which order it refers to, and
        // it is delivered on the main thread.
        finish();
    }

    /**
     * With the default posting mode, this runs on the thread that posted the event.
     */
    @Subscribe
    public void onEvent(TraineeElectronicSignEvent traineeSignEvent) {
        // The event is forwarded only in rights-card mode with a matching id. The screen closes
        // for every sign event either way.
        if (rightsCardOrderId != 0 && traineeSignEvent.getPreCourseId() == rightsCardOrderId) {
            //权益卡签名完成，转发签名事件
            EventBus.getDefault().post(new TraineeSignEvent(traineeSignEvent.getUrl()));
        }
        finish();
    }
}
