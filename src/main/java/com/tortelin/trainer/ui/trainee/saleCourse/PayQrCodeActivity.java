/*
 * Shows a payment QR code and its price for one kind of order, chosen by the codeType extra.
 * initData registers with EventBus, reads the launch extras, and getData either renders a
 * passed-in code directly or requests the order from the server. The shared callBack and the
 * pre-deposit callback parse a PayQrCode; they close the screen and post PayOrderStatusEvent when
 * the order is already paid, and otherwise show the price and code and post PayOrderEvent with the
 * order id. When the screen is destroyed after a code was loaded and no status event arrived,
 * onDestroy posts a closing PayOrderEvent(true).
 */
package com.tortelin.trainer.ui.trainee.saleCourse;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.Display;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.tortelin.trainer.R;
import com.tortelin.trainer.domain.preCard.PreCardMetadata;
import com.tortelin.trainer.domain.saleCourse.PayQrCode;
import com.tortelin.trainer.enums.OrderStatus;
import com.tortelin.trainer.event.SuccessPayEvent;
import com.tortelin.trainer.event.saleCourse.PayOrderEvent;
import com.tortelin.trainer.event.saleCourse.PayOrderStatusEvent;
import com.tortelin.trainer.frame.BaseActivity;
import com.tortelin.trainer.frame.http.HttpCallBack;
import com.tortelin.trainer.frame.ui.BindView;
import com.tortelin.trainer.frame.ui.ViewInject;
import com.tortelin.trainer.frame.utils.DensityUtils;
import com.tortelin.trainer.frame.utils.JsonUtils;
import com.tortelin.trainer.http.CardRequest;
import com.tortelin.trainer.http.DepositRequest;
import com.tortelin.trainer.http.SaleCourseRequest;
import com.tortelin.trainer.manager.ServerApiManager;
import com.tortelin.trainer.utils.QrCodeUtils;
import com.tortelin.trainer.utils.SpanUtils;
import com.tortelin.trainer.utils.Utils;
import com.google.zxing.WriterException;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class PayQrCodeActivity extends BaseActivity {

    @BindView(id = R.id.iv_qr)
    private ImageView iv_qr;
    @BindView(id = R.id.tv_cancel, click = true)
    private TextView tv_cancel;
    @BindView(id = R.id.tv_confirm, click = true)
    private TextView tv_confirm;
    @BindView(id = R.id.tv_hint)
    private TextView tv_hint;
    @BindView(id = R.id.tv_price)
    private TextView tv_price;
    @BindView(id = R.id.tv_limit_time_hint)
    private TextView tv_limit_time_hint;
    /**
     * Holds the last generated bitmap so getQrCode can recycle it before drawing a new one.
     */
    private Bitmap qrImage;
    private long id;
    /**
     * Stays 0 unless startActivity2 supplied it; any non-zero value makes the default branch of
     * getData request a combined order.
     */
    private long combineId;
    String payType;
    String qrCode;
    double amount;
    PayQrCode payQrCode;

    /**
     * Values of codeType. A missing extra leaves codeType at 0, so the screen then behaves as
     * CARD.
     */
    public static final int CARD = 0;//预约卡二维码
    public static final int DEPOSIT = 1;//储值卡二维码
    public static final int COMBINE = 2;//组合卡二维码
    public static final int COURSE = 3;//课程二维码
    public static final int PREDEPOSIT = 4;//预付款二维码
    public static final int DISCOUNT_PACKAGE = 5;   // 优惠包
    public static final int RIGHTS_CARD = 6;        // 权益卡

    private int codeType = 0;
    /**
     * Cleared when a PayOrderStatusEvent arrives, so onDestroy skips posting PayOrderEvent(true).
     */
    public boolean isGetStatus = true;
    private PreCardMetadata preCardMetadata;

    /**
     * When true, initData shows the two-hour validity hint and getData passes the flag on to each
     * server request that takes it.
     */
    boolean restrictTime = false;

    @Override
    public void initData() {
        super.initData();
        // Must register before getData runs, because its callbacks can post PayOrderStatusEvent,
        // which this activity also receives.
        EventBus.getDefault().register(this);
        initWindow();
        getExtras();
        // Extras must be read first, because every branch of getData depends on codeType, id and
        // payType.
        getData();
        if (restrictTime) {
            tv_limit_time_hint.setVisibility(View.VISIBLE);
            tv_limit_time_hint.setText(new SpanUtils()
                    .append("二维码有效期为 ")
                    .setForegroundColor(aty.getResources().getColor(R.color.colorFont18))
                    .append("2小时")
                    .setForegroundColor(aty.getResources().getColor(R.color.colorPrimaryText))
                    .append(" ，请尽快付款")
                    .setForegroundColor(aty.getResources().getColor(R.color.colorFont18))
                    .create()
            );
        }
    }

    private void getData() {
        if (codeType == CARD) {
            // A card with a combine id and more than one contract is billed as one combined order.
            // payType must be a numeric string here, or parseInt throws NumberFormatException.
            if (preCardMetadata != null && preCardMetadata.getCombineId() != null && preCardMetadata.getContracts().size() > 1){
                CardRequest.getInstance().getCombineAggregateOrderV3(aty,
                        preCardMetadata.getCombineId(), false, Integer.parseInt(payType),
                        true, true,restrictTime,"",0,
                        callBack);
            }else {
                if (preCardMetadata != null && preCardMetadata.getContract() != null){
                    // A single contract's id overrides the id extra. Without metadata, the id from
                    // the extras is used.
                    id = preCardMetadata.getContract().getContractId();
                }
                ServerApiManager.getInstance().submitPayPhoto(aty, id, payType,"", restrictTime, true, callBack);
            }
        } else if (codeType == PREDEPOSIT){
            DepositRequest.getInstance().getPreDepositPayOrder(aty, id, payType,new HttpCallBack() {
                @Override
                public void onFailure(int code, String msg) {
                    super.onFailure(code, msg);
                    dialogDismiss();
                    ViewInject.toast(msg);
                }

                @Override
                public void onSuccess(String result) {
                    super.onSuccess(result);
                    // Duplicates the handling in callBack, but checks getDepositId instead of
                    // isPaid and does not accept a bare "true" result.
                    payQrCode = JsonUtils.object(result, PayQrCode.class);
                    if (payQrCode == null){
                        ViewInject.toast("数据错误");
                        back();
                        return;
                    }
                    if (payQrCode.getDepositId() != null){
                        back();
                        EventBus.getDefault().post(new PayOrderStatusEvent(OrderStatus.PAID.value()));
                    }else {
                        // Inside this callback codeType is always PREDEPOSIT, so the else branch
                        // runs and divides the amount by 100.
                        if (codeType == COURSE || codeType == COMBINE) {
                            tv_price.setText("¥" + payQrCode.getAmount());
                            Utils.showBase64(payQrCode.getQrCodeLink(), iv_qr);
                        } else {
                            tv_price.setText("¥" + payQrCode.getAmount().doubleValue() / 100);
                            getQrCode(payQrCode.getQrCodeLink());
                        }
                        EventBus.getDefault().post(new PayOrderEvent(payQrCode.getOrderId()));
                    }
                }
            });
        }else if (codeType == DEPOSIT) {
            ServerApiManager.getInstance().getDepositPayQrCode(aty, id, payType, callBack);
        } else if (codeType == DISCOUNT_PACKAGE) {
            // No request is made: the code arrives as a Base64 image in the extras. amount stays 0
            // because that launcher never sets it.
            tv_price.setText("¥" + Utils.getDecimal(2, amount));
            Utils.showBase64(qrCode, iv_qr);
        } else if (codeType == RIGHTS_CARD) {
            tv_price.setText("¥" + Utils.getDecimal(2, amount));
            try {
                // The raw code string is encoded locally into a 150dp square bitmap. On failure
                // the error message is shown and the image stays empty.
                Bitmap qrBitmap = QrCodeUtils.makeQRImage(qrCode, DensityUtils.dip2px(aty, 150), DensityUtils.dip2px(aty, 150));
                iv_qr.setImageBitmap(qrBitmap);
            } catch (WriterException e) {
                ViewInject.toast(e.getMessage());
            }
        } else {
            // Covers COMBINE, COURSE and any other unknown codeType value.
            if (combineId != 0){
                SaleCourseRequest.getInstance().getCombineAggregateOrderV3(aty, combineId, 1, true, true, restrictTime,"", callBack);
            }else{
                SaleCourseRequest.getInstance().getAggregateOrderV2(aty, id, 1, true, true, restrictTime, "", callBack);
            }
        }
    }

    /**
     * Shared by the CARD, DEPOSIT and default branches of getData. On failure it only shows a
     * toast and leaves the screen open.
     */
    HttpCallBack callBack = new HttpCallBack() {
        @Override
        public void onFailure(int code, String msg) {
            super.onFailure(code, msg);
            ViewInject.toast(msg);
        }

        @Override
        public void onSuccess(String result) {
            super.onSuccess(result);
            // A literal "true" response means the order is already settled, so the screen closes
            // without parsing anything.
            if (result.equals("true")){
                back();
                // Because this activity is itself subscribed, the post also reaches
                // onEvent(PayOrderStatusEvent) below, which clears isGetStatus.
                EventBus.getDefault().post(new PayOrderStatusEvent(OrderStatus.PAID.value()));
                return;
            }
            payQrCode = JsonUtils.object(result, PayQrCode.class);
            if (payQrCode == null){
                ViewInject.toast("数据错误");
                back();
                return;
            }
            if (payQrCode.isPaid()){
                back();
                EventBus.getDefault().post(new PayOrderStatusEvent(OrderStatus.PAID.value()));
            }else {
                // Course and combined orders show the amount as sent and a Base64 image. Other
                // kinds treat the amount as hundredths and draw the link as a QR code, e.g. 1999
                // becomes ¥19.99.
                if (codeType == COURSE || codeType == COMBINE) {
                    tv_price.setText("¥" + payQrCode.getAmount());
                    Utils.showBase64(payQrCode.getQrCodeLink(), iv_qr);
                } else {
                    tv_price.setText("¥" + payQrCode.getAmount().doubleValue() / 100);
                    getQrCode(payQrCode.getQrCodeLink());
                }
                EventBus.getDefault().post(new PayOrderEvent(payQrCode.getOrderId()));
            }
        }
    };

    private void getExtras() {
        Bundle b = getIntent().getExtras();
        // A missing key falls back to its type default: 0 for numbers, null for strings and the
        // metadata, false for restrictTime.
        if (b != null) {
            id = b.getLong("id");
            payType = b.getString("payType");
            codeType = b.getInt("codeType");
            restrictTime = b.getBoolean("restrictTime");
            combineId = b.getLong("combineId",0);
            preCardMetadata = b.getParcelable("preCardMetadata");
            qrCode = b.getString("qrCode");
            amount = b.getDouble("amount");
        }
    }

    @Override
    public void initWidget() {
        super.initWidget();
    }

    private void getQrCode(String code) {
        // Frees the previous bitmap's memory before replacing it, since a new response can arrive
        // while the screen is open.
        if (qrImage != null && !qrImage.isRecycled()) {
            qrImage.recycle();
            qrImage = null;
        }
        try {
            qrImage = QrCodeUtils.makeQRImage(code, DensityUtils.dip2px(aty, 150),
                    DensityUtils.dip2px(aty, 150));
        } catch (WriterException e) {
            // On WriterException qrImage stays null, so the ImageView is cleared rather than
            // keeping a stale code.
            e.printStackTrace();
        }
        iv_qr.setImageBitmap(qrImage);
    }

    private void initWindow() {
        Display defaultDisplay = getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams localLayoutParams = getWindow().getAttributes();
        // Stretches the window to the full display width.
        localLayoutParams.width = defaultDisplay.getWidth() * 1;
        getWindow().setAttributes(localLayoutParams);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Tells listeners the screen closed while a generated code was still unpaid, as far as
        // this activity knows.
        if (payQrCode != null && isGetStatus)
        EventBus.getDefault().post(new PayOrderEvent(true));
    }

    private void back() {
        try {
            onBackPressed();
            // Applied after onBackPressed so the closing transition uses the push-up animations.
            // Any exception falls back to a plain finish.
            overridePendingTransition(R.anim.push_up_in_2, R.anim.push_up_out_2);
        } catch (Exception e) {
            finish();
        }
    }

    @Subscribe
    public void onEvent(SuccessPayEvent e) {
        finish();
    }

    @Subscribe
    public void onEvent(PayOrderStatusEvent e) {
        isGetStatus = false;
        back();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // The back key closes with the custom animation, and super still handles the key
            // afterwards.
            back();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void setRootView() {
        setContentView(R.layout.sale_course_pay_qr_code);
    }

    @Override
    public void widgetClick(View v) {
        super.widgetClick(v);
        switch (v.getId()) {
            // Cancel and confirm both just close the screen. Payment state comes only from the
            // server callbacks and events.
            case R.id.tv_cancel:
                back();
                break;
            case R.id.tv_confirm:
                back();
                break;
            default:
                break;
        }
    }

    /**
     * Used for CARD codes: getData reads the combine id or the contract id from the metadata
     * instead of an id extra.
     */
    public static void startActivity(Activity activity, PreCardMetadata preCardMetadata, String payType, int codeType,
                                     boolean restrictTime) {
        Bundle b = new Bundle();
        b.putParcelable("preCardMetadata", preCardMetadata);
        b.putString("payType", payType);
        b.putInt("codeType", codeType);
        b.putBoolean("restrictTime", restrictTime);
        ((BaseActivity) activity).showActivity(activity, PayQrCodeActivity.class, b);
    }

    public static void startActivity(Activity activity, long id, String payType, int codeType,
                                     boolean restrictTime) {
        Bundle b = new Bundle();
        b.putLong("id", id);
        b.putString("payType", payType);
        b.putInt("codeType", codeType);
        b.putBoolean("restrictTime", restrictTime);
        ((BaseActivity) activity).showActivity(activity, PayQrCodeActivity.class, b);
    }

    /**
     * Only this launcher sets combineId, which sends the default branch of getData to the
     * combined-order request.
     */
    public static void startActivity2(Activity activity, long combineId, String payType, int codeType,
                                     boolean restrictTime) {
        Bundle b = new Bundle();
        b.putLong("combineId", combineId);
        b.putString("payType", payType);
        b.putInt("codeType", codeType);
        b.putBoolean("restrictTime", restrictTime);
        ((BaseActivity) activity).showActivity(activity, PayQrCodeActivity.class, b);
    }

    /**
     * 优惠卡使用
     */
    public static void startActivity(Activity activity, String qrCode) {
        Bundle b = new Bundle();
        b.putString("qrCode", qrCode);
        b.putBoolean("restrictTime", true);
        // restrictTime is forced on, so the validity hint shows. No amount is passed.
        b.putInt("codeType", DISCOUNT_PACKAGE);
        ((BaseActivity) activity).showActivity(activity, PayQrCodeActivity.class, b);
    }

    /**
     * 权益卡
     */
    public static void startActivity(Activity activity, Double amount, String qrCode, int rightsCard) {
        Bundle b = new Bundle();
        b.putString("qrCode", qrCode);
        b.putBoolean("restrictTime", true);
        // The code type comes from the caller, which is expected to pass RIGHTS_CARD.
        b.putInt("codeType", rightsCard);
        // A null amount leaves the key out, so getExtras reads 0.0 and the price shows zero.
        if (amount != null) {
            b.putDouble("amount", amount);
        }
        ((BaseActivity) activity).showActivity(activity, PayQrCodeActivity.class, b);
    }
}
