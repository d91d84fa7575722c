/*
 * Lets staff attach a photo of a payment and record it against an order or card. startActivity
 * packs the id, pay type, request kind, amount and title into extras, and initData reads them back
 * to fill the title and amount line. Tapping the change link or the background requests camera
 * permission and then opens the picker; onActivityResult stores the picked Uri and swaps the
 * placeholder for a preview. Confirm needs that Uri, uploads the file, and passes a non-empty
 * reference to submit, which calls the request matching codeType. Each request closes the progress
 * dialog when it finishes, and on success it posts a paid status event and closes the screen.
 */
package com.tortelin.trainer.ui.trainee.applyMemberShipCard;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tortelin.base.aliyun.UploadCallBack;
import com.tortelin.trainer.R;
import com.tortelin.trainer.enums.OrderStatus;
import com.tortelin.trainer.event.CloseActivityEvent;
import com.tortelin.trainer.event.saleCourse.PayOrderStatusEvent;
import com.tortelin.trainer.frame.BaseActivity;
import com.tortelin.trainer.frame.http.HttpCallBack;
import com.tortelin.trainer.frame.ui.ViewInject;
import com.tortelin.trainer.frame.utils.StringUtils;
import com.tortelin.trainer.http.CardRequest;
import com.tortelin.trainer.http.SaleCourseRequest;
import com.tortelin.trainer.manager.ServerApiManager;
import com.tortelin.trainer.service.CallBack;
import com.tortelin.trainer.utils.PhotoUtils;
import com.tortelin.trainer.utils.SpanUtils;
import com.tortelin.trainer.utils.Utils;
import com.makeramen.roundedimageview.RoundedImageView;

import org.greenrobot.eventbus.EventBus;

/**
 * Screen for uploading a payment photo. The user picks an image, it is uploaded to the
 * "tortelin-center" bucket, and the returned reference is submitted to one of five requests chosen by
 * codeType.
 */
public class UploadPayImageActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.riv_image)
    RoundedImageView rivImage;
    @BindView(R.id.tv_change)
    TextView tvChange;
    @BindView(R.id.iv_camera)
    ImageView ivCamera;
    @BindView(R.id.tv_hint)
    TextView tvHint;
    @BindView(R.id.tv_amount)
    TextView tvAmount;
    @BindView(R.id.btn_cancel)
    Button btnCancel;
    @BindView(R.id.btn_confirm)
    Button btnConfirm;
    /**
     * Only displayed after a ¥ sign in initData; it is never sent with the photo.
     */
    double amount;
    ProgressDialog dialog;
    /**
     * Stays null until a picture comes back through onActivityResult, and confirm refuses to
     * upload while it is null.
     */
    private Uri uri;
    /**
     * Passed unchanged to whichever request submit picks.
     */
    long id;
    /**
     * Kept as a string: "-1" changes the title in initData, and the COMBINE, COMBINE_CARD and
     * COURSE branches parse it with Integer.parseInt, so for them it must be a decimal integer.
     */
    String payType;
    /**
     * Holds one of the five constants below; getInt yields 0, which is CARD, when the extra is
     * absent.
     */
    private int codeType = 0;
    public static final int CARD = 0;//添加会员卡
    public static final int DEPOSIT = 1;//充值定金
    public static final int COMBINE = 2;//上传综合订单
    public static final int COURSE = 3;//上传综合课程订单
    public static final int COMBINE_CARD = 4;//上传线下刷卡综合订单
    /**
     * Optional; when non-empty it replaces any title chosen from payType.
     */
    String title;

    /**
     * The context is cast to BaseActivity, so any other Activity throws ClassCastException; the
     * extra keys here must match the ones initData reads.
     */
    public static void startActivity(Activity context, long id, int code, String payType, double amount,String title) {
        Bundle bundle = new Bundle();
        bundle.putLong("id", id);
        bundle.putString("payType", payType);
        bundle.putString("title", title);
        bundle.putInt("codeType", code);
        bundle.putDouble("amount", amount);
        ((BaseActivity) context).showActivity(context, UploadPayImageActivity.class, bundle);
    }

    @Override
    public void setRootView() {
        setContentView(R.layout.dialog_pay_photo);
        ButterKnife.bind(this);
    }

    @Override
    public void initWidget() {
        super.initWidget();

    }

    @Override
    public void initData() {
        super.initData();
        Bundle bundle = this.getIntent().getExtras();
        if (bundle != null) {
            amount = bundle.getDouble("amount");
            id = bundle.getLong("id");
            payType = bundle.getString("payType");
            codeType = bundle.getInt("codeType");
            title=bundle.getString("title");
        }
        // This runs before the title check below, so a non-empty title passed in always wins over
        // this card-payment title.
        if (payType.equals("-1")) {
            tvTitle.setText("刷卡支付");
        }
        if (!TextUtils.isEmpty(title)) {
            tvTitle.setText(title);
        }
        tvAmount.setText("确认是否已收款 ");
        // Only the amount is appended as "¥" plus the double, so 99.5 shows as "¥99.5" and 100 as
        // "¥100.0", and the colour is applied after that append.
        tvAmount.setText(new SpanUtils().append("确认是否已收款 ").append("¥" + amount).setForegroundColor(getResources().getColor(R.color.colorFont27)).create());

    }

    /**
     * The change link and the background share one path; cancel just closes, and confirm uploads
     * only once a photo has been picked.
     */
    @OnClick({R.id.tv_change, R.id.btn_cancel, R.id.btn_confirm, R.id.v_bg})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_change:
            case R.id.v_bg://选择相机
                // Set before requestCamera so that the callback is already in place when the base
                // class's permission request completes; it then opens the picker with
                // pickPhoto(0).
                permissionCallBack = new CallBack() {
                    @Override
                    public void finish(String path) {
                        super.finish(path);
                        pickPhoto(0);
                    }
                };
                requestCamera();
                break;
            case R.id.btn_cancel:
                aty.finish();
                break;
            case R.id.btn_confirm:
                if (uri == null) {
                    ViewInject.toast("请选择照片上传");
                    return;
                }
                uploadImage();

                break;
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A cancelled or failed pick returns early, so the current uri and preview stay as they
        // are.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        uri = getUri(requestCode, data);
        // Only a non-null Uri shows the preview, reveals the change link and hides the camera icon
        // and hint.
        if (uri != null) {
            Utils.showImage(aty, uri.toString(), rivImage);
            tvChange.setVisibility(View.VISIBLE);
            ivCamera.setVisibility(View.GONE);
            tvHint.setVisibility(View.GONE);

        }

    }

    /**
     * Turns the Uri into a file path with PhotoUtils and uploads it under a key from
     * Utils.getObject(). The progress dialog shown here is closed either by the empty-result
     * branch below or by the onFinish of the request that submit starts.
     */
    private void uploadImage() {
        showProgressDialog();
        Utils.uploadFileToAliyun("tortelin-center", PhotoUtils.getRealPathFromURI(aty, uri), Utils.getObject(),
                new UploadCallBack() {
                    @Override
                    public void finish(String content) {
                        super.finish(content);
                        // runOnUiThread makes the toast and the follow-up request start on the
                        // main thread, whatever thread delivers the upload result.
                        aty.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Empty content means the upload gave no reference. The dialog
                                // must be dismissed here, because submit, whose callbacks would
                                // close it, is never reached.
                                if (StringUtils.isEmpty(content)) {
                                    dialogDismiss();
                                    ViewInject.toast("图片上传错误");
                                } else {
                                    submit(content);

                                }
                            }
                        });


                    }
                });
    }

    /**
     * Chooses one request by codeType and sends id, payType and the uploaded reference; a codeType
     * other than the five constants matches no branch, so nothing is sent.
     */
    public void submit(String content) {

        if (codeType == DEPOSIT) {
            ServerApiManager.getInstance().submitDepositPayPhoto(aty, id, payType, content, new HttpCallBack() {
                @Override
                public void onFailure(int errorNo, String msg) {
                    super.onFailure(errorNo, msg);
                    ViewInject.toast(msg);
                }

                @Override
                public void onFinish() {
                    super.onFinish();
                    // Dismissal sits in onFinish in every branch, so it is not repeated in
                    // onSuccess and onFailure.
                    dialogDismiss();

                }

                @Override
                public void onSuccess(String data) {
                    super.onSuccess(data);
                    // Posts the paid status first, then a close event for other listening screens,
                    // and then finishes this one.
                    EventBus.getDefault().post(new PayOrderStatusEvent(OrderStatus.PAID.value()));
                    EventBus.getDefault().post(new CloseActivityEvent());
                    aty.finish();
                }
            });
        } else if (codeType == CARD) {
            // Unlike the other four branches, success here posts only the paid status and no
            // CloseActivityEvent.
            ServerApiManager.getInstance().submitPayPhoto(aty, id, payType, content, false, true, new HttpCallBack() {
                @Override
                public void onFailure(int errorNo, String msg) {
                    super.onFailure(errorNo, msg);
                    ViewInject.toast(msg);
                }

                @Override
                public void onFinish() {
                    super.onFinish();
                    dialogDismiss();

                }

                @Override
                public void onSuccess(String data) {
                    super.onSuccess(data);
                    EventBus.getDefault().post(new PayOrderStatusEvent(OrderStatus.PAID.value()));
                    aty.finish();
                }
            });
        } else if (codeType == COMBINE) {
            // payType is parsed here, so "2" becomes 2, while a non-numeric value throws
            // NumberFormatException before any request is sent.
            SaleCourseRequest.getInstance().getCombineAggregateOrderV3(aty, id, Integer.parseInt(payType), false, true, true,
                    content, new HttpCallBack() {
                        @Override
                        public void onSuccess(String data) {
                            super.onSuccess(data);
                            EventBus.getDefault().post(new PayOrderStatusEvent(OrderStatus.PAID.value()));
                            EventBus.getDefault().post(new CloseActivityEvent());

                            aty.finish();

                        }

                        @Override
                        public void onFailure(int errorNo, String msg) {
                            super.onFailure(errorNo, msg);
                            ViewInject.toast(msg);

                        }

                        @Override
                        public void onFinish() {
                            super.onFinish();
                            dialogDismiss();

                        }


                    });
        }else if(codeType==COMBINE_CARD){
            // Gives the same outcome as COMBINE but goes through CardRequest, with an extra false
            // before the parsed pay type and a trailing 0.
            CardRequest.getInstance().getCombineAggregateOrderV3(aty, id, false, Integer.parseInt(payType), false, true, true,
                    content,0, new HttpCallBack() {
                        @Override
                        public void onSuccess(String data) {
                            super.onSuccess(data);
                            EventBus.getDefault().post(new PayOrderStatusEvent(OrderStatus.PAID.value()));
                            EventBus.getDefault().post(new CloseActivityEvent());

                            aty.finish();

                        }

                        @Override
                        public void onFailure(int errorNo, String msg) {
                            super.onFailure(errorNo, msg);
                            ViewInject.toast(msg);

                        }

                        @Override
                        public void onFinish() {
                            super.onFinish();
                            dialogDismiss();

                        }


                    });
        }else if(codeType==COURSE){
            // Uses getAggregateOrderV2 with the same argument layout as the COMBINE call.
            SaleCourseRequest.getInstance().getAggregateOrderV2(aty, id, Integer.parseInt(payType), false, true, true,
                    content, new HttpCallBack() {
                        @Override
                        public void onSuccess(String data) {
                            super.onSuccess(data);
                            EventBus.getDefault().post(new PayOrderStatusEvent(OrderStatus.PAID.value()));
                            EventBus.getDefault().post(new CloseActivityEvent());

                            aty.finish();

                        }

                        @Override
                        public void onFailure(int errorNo, String msg) {
                            super.onFailure(errorNo, msg);
                            ViewInject.toast(msg);

                        }

                        @Override
                        public void onFinish() {
                            super.onFinish();
                            dialogDismiss();

                        }


                    });
        }
    }

    private void ss(String s) {}
}
