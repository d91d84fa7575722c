/*
 * Collects a handwritten signature on a gesture overlay, snapshots the signature area to a PNG,
 * uploads it to Aliyun object storage, and then submits the uploaded image URL to one of several
 * signing endpoints. Which endpoint is used depends on which launch extras were supplied. Each
 * static launcher puts a different key set into the Bundle, and initData reads every key back into
 * fields, with 0 or null meaning absent. Confirm runs uploadImage, whose upload callback stores
 * photoUrl and only then calls sign, so sign depends on that order. A successful request posts a
 * TraineeSignEvent on EventBus carrying image or PDF URLs and closes the activity; a failure shows
 * the server message.
 */
package com.tortelin.trainer.ui.trainee.applyMemberShipCard;

import android.app.Activity;
import android.gesture.GestureOverlayView;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tortelin.base.aliyun.UploadCallBack;
import com.tortelin.trainer.R;
import com.tortelin.trainer.domain.card.protocol.SaveCardProtocol;
import com.tortelin.trainer.domain.card.protocol.ShowCardProtocolRes;
import com.tortelin.trainer.domain.card.protocol.SignSaveCardProtocolReq;
import com.tortelin.trainer.domain.card.protocol.SignSaveCardProtocolRes;
import com.tortelin.trainer.domain.deposit.DepositContractReq;
import com.tortelin.trainer.domain.preCard.PreCardMetadata;
import com.tortelin.trainer.domain.saleCourse.PreCourseDetail;
import com.tortelin.trainer.enums.ProtocolTemplate;
import com.tortelin.trainer.event.TraineeSignEvent;
import com.tortelin.trainer.frame.BaseActivity;
import com.tortelin.trainer.frame.http.HttpCallBack;
import com.tortelin.trainer.frame.ui.ViewInject;
import com.tortelin.trainer.frame.utils.FileUtils;
import com.tortelin.trainer.frame.utils.JsonUtils;
import com.tortelin.trainer.frame.utils.StringUtils;
import com.tortelin.trainer.http.ApplyMemberShipCardRequest;
import com.tortelin.trainer.http.CardRequest;
import com.tortelin.trainer.http.DepositRequest;
import com.tortelin.trainer.http.DiscountPackageRequest;
import com.tortelin.trainer.http.RightsCardElectronicSignRequest;
import com.tortelin.trainer.http.SaleCourseRequest;
import com.tortelin.trainer.manager.ServerApiManager;
import com.tortelin.trainer.utils.RightsCardSignFlowUtils;
import com.tortelin.trainer.utils.Utils;
import com.google.common.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;

public class SignActivity extends BaseActivity {
    @BindView(R.id.gov)
    GestureOverlayView gov;

    @BindView(R.id.rl_item)
    RelativeLayout rlItem;

    @BindView(R.id.tv_hint)
    TextView tvHint;

    /**
     * URL of the uploaded signature image; it stays null until the upload callback in uploadImage
     * succeeds, and every branch of sign sends it.
     */
    String photoUrl;
    /**
     * Directory that the snapshot PNG is written to and later deleted from; it is evaluated once
     * per instance.
     */
    private String filePath = FileUtils.getPrivateSavePath();
    PreCardMetadata preCardMetadata;
    /**
     * Each launcher sets at most one of these ids, and 0 means not supplied, which makes sign skip
     * that branch.
     */
    long preCourseId, ptInstanceId, combineId;
    DepositContractReq depositContractReq;
    long contractId = 0;
    long discountPackageId = 0;
    /**
     * Filled by both the discount-package and rights-card launchers; sign checks this list for a
     * rights-card order before looking at any id.
     */
    List<SaveCardProtocol> saveCardProtocols;
    List<PreCourseDetail> preCourseDetails;
    /**
     * Only getRightsCardInstance supplies this link and the flag below; both are handed to the
     * rights-card request builder.
     */
    String rightsCardAgreementLink;
    boolean rightsCardIsCustomer = false;

    /**
     * 拼接各协议的 pdfUrl（以分号分隔），全部为空时返回签名图片地址 {@link #photoUrl}。
     */
    private String buildPdfUrlEventPayload(List<SignSaveCardProtocolRes> signSaveCardProtocolRes) {
        // A null or empty response falls back to the signature image URL, so the event still
        // carries a link.
        if (signSaveCardProtocolRes == null || signSaveCardProtocolRes.isEmpty()) {
            return photoUrl;
        }
        StringBuilder joined = new StringBuilder();
        for (int i = 0; i < signSaveCardProtocolRes.size(); i++) {
            SignSaveCardProtocolRes resItem = signSaveCardProtocolRes.get(i);
            // Null entries and blank pdfUrl values are skipped; for example, [a.pdf, null, "",
            // b.pdf] yields "a.pdf;b.pdf".
            if (resItem == null || StringUtils.isEmpty(resItem.getPdfUrl())) {
                continue;
            }
            // The separator goes before every kept entry except the first, so there is no leading
            // or trailing semicolon.
            if (joined.length() > 0) {
                joined.append(";");
            }
            joined.append(resItem.getPdfUrl());
        }
        // Every entry was skipped, so this falls back the same way as an empty list.
        if (joined.length() == 0) {
            return photoUrl;
        }
        return joined.toString();
    }

    /**
     * Pre-card launch passes only the metadata; sign uses its protocol template to choose between
     * the custom-protocol request and plain electronic signing.
     */
    public static void getNewInstance(Activity activity, PreCardMetadata preCardMetadata) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("preCardMetadata", preCardMetadata);
        ((BaseActivity) activity).showActivity(activity, SignActivity.class, bundle);
    }

    /**
     * Stores the holding id under combineId, which routes sign to the combined-course upload.
     */
    public static void getNewInstance3(Activity activity, Long preCardSaleHoldingId, List<PreCourseDetail> preCourseDetails) {
        Bundle bundle = new Bundle();
        bundle.putLong("combineId", preCardSaleHoldingId);
        bundle.putParcelableArrayList("preCourseDetails", (ArrayList<? extends Parcelable>) preCourseDetails);
        ((BaseActivity) activity).showActivity(activity, SignActivity.class, bundle);
    }

    /**
     * Takes the same arguments as getNewInstance3 but stores the id under preCourseId, which
     * routes sign to the single pre-course upload and is checked before combineId.
     */
    public static void getNewInstance2(Activity activity, Long preCardSaleHoldingId, List<PreCourseDetail> preCourseDetails) {
        Bundle bundle = new Bundle();
        bundle.putLong("preCourseId", preCardSaleHoldingId);
        bundle.putParcelableArrayList("preCourseDetails", (ArrayList<? extends Parcelable>) preCourseDetails);
        ((BaseActivity) activity).showActivity(activity, SignActivity.class, bundle);
    }

    /**
     * Contract launch; sign sends contractId with the image and reports through the shared
     * callBack.
     */
    public static void getNewInstance(Activity activity, Long contractId) {
        Bundle bundle = new Bundle();
        bundle.putLong("contractId", contractId);
        ((BaseActivity) activity).showActivity(activity, SignActivity.class, bundle);
    }

    /**
     * Discount-package launch; the protocol list also goes through the rights-card check in sign,
     * which runs before the discountPackageId branch.
     */
    public static void getNewInstance(Activity activity, Long discountPackageId, List<SaveCardProtocol> saveCardProtocols) {
        Bundle bundle = new Bundle();
        bundle.putLong("discountPackageId", discountPackageId);
        bundle.putParcelableArrayList("saveCardProtocols", (ArrayList<? extends Parcelable>) saveCardProtocols);
        ((BaseActivity) activity).showActivity(activity, SignActivity.class, bundle);
    }

    /**
     * Deposit launch; because ptInstanceId is non-zero, the shared callBack reports the PDF URL
     * from the response instead of the image URL.
     */
    public static void getNewInstance(Activity activity, Long ptInstanceId, DepositContractReq depositContractReq) {
        Bundle bundle = new Bundle();
        bundle.putLong("ptInstanceId", ptInstanceId);
        bundle.putParcelable("depositContractReq", depositContractReq);
        ((BaseActivity) activity).showActivity(activity, SignActivity.class, bundle);
    }

    /**
     * Rights-card launch sets no numeric id, so sign reaches the rights-card request only when the
     * protocol list is recognised as a rights-card order.
     */
    public static void getRightsCardInstance(Activity activity,
            ArrayList<SaveCardProtocol> saveCardProtocols,
            String rightsCardAgreementLink, boolean rightsCardIsCustomer) {
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("saveCardProtocols", saveCardProtocols);
        bundle.putString("rightsCardAgreementLink", rightsCardAgreementLink);
        bundle.putBoolean("rightsCardIsCustomer", rightsCardIsCustomer);
        ((BaseActivity) activity).showActivity(activity, SignActivity.class, bundle);
    }

    @Override
    public void setRootView() {
        setContentView(R.layout.dialog_sign);
        // Binding must follow setContentView so that the annotated views exist when they are
        // looked up.
        ButterKnife.bind(this);
        Utils.setWhiteTheme(aty);


    }

    @Override
    public void initData() {
        super.initData();
        // Extras may be absent, in which case every field keeps its default.
        Bundle bundle = getIntent().getExtras();
        if (null != bundle) {
            contractId = bundle.getLong("contractId", 0);
            preCourseId = bundle.getLong("preCourseId", 0);
            combineId = bundle.getLong("combineId", 0);
            preCardMetadata = bundle.getParcelable("preCardMetadata");
            discountPackageId = bundle.getLong("discountPackageId", 0);
            saveCardProtocols = bundle.getParcelableArrayList("saveCardProtocols");
            depositContractReq = bundle.getParcelable("depositContractReq");
            ptInstanceId = bundle.getLong("ptInstanceId", 0);
            preCourseDetails = bundle.getParcelableArrayList("preCourseDetails");
            rightsCardAgreementLink = bundle.getString("rightsCardAgreementLink");
            rightsCardIsCustomer = bundle.getBoolean("rightsCardIsCustomer", false);
        }
        hideBottomUIMenuFullScreen(getWindow());
        // Only the start of a stroke is handled: it hides the placeholder hint, which tv_clear
        // shows again.
        gov.addOnGestureListener(new GestureOverlayView.OnGestureListener() {
            @Override
            public void onGestureStarted(GestureOverlayView overlay, MotionEvent event) {
                tvHint.setVisibility(View.GONE);
            }

            @Override
            public void onGesture(GestureOverlayView overlay, MotionEvent event) {

            }

            @Override
            public void onGestureEnded(GestureOverlayView overlay, MotionEvent event) {


            }

            @Override
            public void onGestureCancelled(GestureOverlayView overlay, MotionEvent event) {

            }
        });

    }

    /**
     * Hides the system bars according to API level. Above Honeycomb and below KitKat it passes
     * View.GONE to the decor view. From Lollipop on it clears the translucent-bar flags, lays
     * content out full screen with sticky immersive hiding of the navigation bar, and paints a
     * transparent status bar. KitKat and the level just after it match neither branch and are left
     * unchanged.
     */
    public static void hideBottomUIMenuFullScreen(Window window) {
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.HONEYCOMB && Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            View v = window.getDecorView();
            v.setSystemUiVisibility(View.GONE);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);//全透明实现
            // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is required for setStatusBarColor to take effect.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);//设置透明
        }
    }

    @OnClick({R.id.tv_back, R.id.tv_clear, R.id.tv_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_clear:
                tvHint.setVisibility(View.VISIBLE);
                // clear(false) removes the strokes without the fade-out animation.
                gov.clear(false);
                break;
            case R.id.tv_confirm:
                // A null gesture or a zero length means nothing was drawn, so a toast is shown and
                // no upload starts.
                if (gov.getGesture() == null || gov.getGesture().getLength() <= 0) {
                    ViewInject.toast("请签字");
                    return;
                }
                uploadImage();
                break;
            case R.id.tv_back:
                finish();
                break;
        }
    }

    public void getMetaData() {


    }

    /**
     * Sends photoUrl to at most one endpoint. Branches are tried in this order: rights-card
     * protocols, discountPackageId, ptInstanceId, contractId, preCardMetadata, preCourseId,
     * combineId. The first match wins, so a launch that set extras for two flows goes only to the
     * earlier one.
     */
    public void sign() {
        // The dialog is dismissed in onFinish or, for the custom-protocol branch, in its success
        // and failure handlers.
        showProgressDialog();
        if (RightsCardSignFlowUtils.containsRightsCardOrder(saveCardProtocols)) {
            SignSaveCardProtocolReq rightsCardSignRequest = RightsCardSignFlowUtils.buildRightsCardSignRequest(
                    photoUrl, rightsCardAgreementLink, rightsCardIsCustomer, saveCardProtocols);
            RightsCardElectronicSignRequest.getInstance()
                    .saveProtocolsSign(aty, rightsCardSignRequest, new HttpCallBack() {
                        @Override
                        public void onSuccess(String content) {
                            super.onSuccess(content);
                            // Skips event posting and UI work once the activity is already
                            // closing.
                            if (isFinishing()) {
                                return;
                            }
                            List<SignSaveCardProtocolRes> signSaveCardProtocolRes = JsonUtils.arrayListObject(content,
                                    new TypeToken<List<SignSaveCardProtocolRes>>() {
                                    }.getType());
                            // The event text is the joined PDF URLs, or photoUrl when no PDF came
                            // back.
                            EventBus.getDefault().post(new TraineeSignEvent(
                                    buildPdfUrlEventPayload(signSaveCardProtocolRes), signSaveCardProtocolRes));
                            aty.finish();
                        }

                        @Override
                        public void onFailure(int errorNo, String strMsg) {
                            super.onFailure(errorNo, strMsg);
                            if (isFinishing()) {
                                return;
                            }
                            ViewInject.toast(strMsg);
                        }

                        @Override
                        public void onFinish() {
                            super.onFinish();
                            dialogDismiss();
                        }
                    });
            // Returning here stops the id-based branches below from sending a second request.
            return;
        }
        if (discountPackageId != 0) {
            DiscountPackageRequest.getInstance().signSaveCardProtocols(aty, photoUrl, saveCardProtocols, new HttpCallBack() {
                @Override
                public void onSuccess(String content) {
                    super.onSuccess(content);
                    if (isFinishing()) {
                        return;
                    }
                    EventBus.getDefault().post(new TraineeSignEvent(photoUrl));
                    aty.finish();
                }

                @Override
                public void onFailure(int errorNo, String strMsg) {
                    super.onFailure(errorNo, strMsg);
                    if (isFinishing()) {
                        return;
                    }
                    ViewInject.toast(strMsg);
                }

                @Override
                public void onFinish() {
                    super.onFinish();
                    dialogDismiss();
                }
            });
        } else if (ptInstanceId != 0) {
            // Uses the shared callBack, which reads the PDF URL from the response because
            // ptInstanceId is non-zero here.
            DepositRequest.getInstance().signSaveDepositProtocol(aty, photoUrl, ptInstanceId, depositContractReq, callBack);
        } else if (contractId != 0) {
            ApplyMemberShipCardRequest.getInstance().signPreCardContract(aty, contractId, photoUrl, callBack);
        } else if (preCardMetadata != null) {
            // Objects.equals tolerates a null template value. Only CUSTOM sends the full contract
            // list; every other template signs by contract ids.
            if (Objects.equals(preCardMetadata.getContract().getShowCardProtocolRes().getProtocolTemplate(), ProtocolTemplate.CUSTOM.getValue())) {
                // This callback has no onFinish, so it dismisses the dialog itself in both
                // outcomes.
                ServerApiManager.getInstance().signSaveCardProtocols(aty, photoUrl, preCardMetadata.getContracts(), new HttpCallBack() {
                    @Override
                    public void onSuccess(String content) {
                        super.onSuccess(content);
                        if (isFinishing()) {
                            return;
                        }
                        dialogDismiss();
                        List<SignSaveCardProtocolRes> signSaveCardProtocolRes = JsonUtils.arrayListObject(content, new TypeToken<List<SignSaveCardProtocolRes>>() {
                        }.getType());
                        EventBus.getDefault().post(new TraineeSignEvent(photoUrl, signSaveCardProtocolRes));
                        aty.finish();
                    }

                    @Override
                    public void onFailure(int errorNo, String strMsg) {
                        super.onFailure(errorNo, strMsg);
                        if (isFinishing()) {
                            return;
                        }
                        ViewInject.toast(strMsg);
                        dialogDismiss();
                    }
                });

            } else {
                CardRequest.getInstance().electronicSign(aty, photoUrl, preCardMetadata.getContractIds(), callBack);

            }

        } else if (preCourseId != 0) {
            // The response is parsed as a single object and wrapped in a singleton list to fit the
            // event's list form.
            SaleCourseRequest.getInstance().uploadPerCourseSign(aty, preCourseId, photoUrl, preCourseDetails, new HttpCallBack() {
                @Override
                public void onSuccess(String content) {
                    super.onSuccess(content);
                    if (isFinishing()) {
                        return;
                    }
                    ViewInject.toast("签字成功");
                    SignSaveCardProtocolRes signSaveCardProtocolRes = JsonUtils.object(content, SignSaveCardProtocolRes.class);
                    EventBus.getDefault().post(new TraineeSignEvent(photoUrl, Collections.singletonList(signSaveCardProtocolRes)));
                    aty.finish();
                }

                @Override
                public void onFailure(int errorNo, String strMsg) {
                    super.onFailure(errorNo, strMsg);
                    if (isFinishing()) {
                        return;
                    }
                    ViewInject.toast(strMsg);
                }

                @Override
                public void onFinish() {
                    super.onFinish();
                    dialogDismiss();
                }
            });
        } else if (combineId != 0) {
            // Unlike the pre-course upload, this response is parsed as a list.
            SaleCourseRequest.getInstance().uploadCombineCourseSign(aty, combineId, photoUrl, preCourseDetails, new HttpCallBack() {
                @Override
                public void onSuccess(String content) {
                    super.onSuccess(content);
                    if (isFinishing()) {
                        return;
                    }
                    List<SignSaveCardProtocolRes> signSaveCardProtocolRes = JsonUtils.arrayListObject(content,
                            new TypeToken<List<SignSaveCardProtocolRes>>() {
                            }.getType());
                    EventBus.getDefault().post(new TraineeSignEvent(photoUrl, signSaveCardProtocolRes));
                    aty.finish();
                }

                @Override
                public void onFailure(int errorNo, String strMsg) {
                    super.onFailure(errorNo, strMsg);
                    if (isFinishing()) {
                        return;
                    }
                    ViewInject.toast(strMsg);
                }

                @Override
                public void onFinish() {
                    super.onFinish();
                    dialogDismiss();
                }
            });
        }
    }

    /**
     * Shared by deposit, contract and non-custom pre-card signing. It reads ptInstanceId when the
     * response arrives: a deposit flow with ptInstanceId 5 posts the response's pdfUrl, while any
     * other flow posts photoUrl.
     */
    HttpCallBack callBack = new HttpCallBack() {
        @Override
        public void onSuccess(String content) {
            super.onSuccess(content);
            if (isFinishing()) {
                return;
            }
            ViewInject.toast("签字成功");
            if (ptInstanceId != 0) {
                ShowCardProtocolRes res = JsonUtils.object(content, ShowCardProtocolRes.class);
                EventBus.getDefault().post(new TraineeSignEvent(res.getPdfUrl()));
            } else
                EventBus.getDefault().post(new TraineeSignEvent(photoUrl));
            aty.finish();
        }

        @Override
        public void onFailure(int errorNo, String strMsg) {
            super.onFailure(errorNo, strMsg);
            if (isFinishing()) {
                return;
            }
            ViewInject.toast(strMsg);
        }

        @Override
        public void onFinish() {
            super.onFinish();
            // onFinish is where this callback's progress dialog is dismissed, for success and
            // failure alike.
            dialogDismiss();
        }
    };

    /**
     * Snapshots the whole rlItem layout, not just the overlay, writes it as tem.png under
     * filePath, and uploads that file.
     */
    public void uploadImage() {

        showProgressDialog();
        FileUtils.bitmapToFile(Utils.viewShot(rlItem), filePath, "tem.png");
        // Result handling is posted to the UI thread because the upload callback may arrive on
        // another thread.
        Utils.uploadFileToAliyun("tortelin-center", filePath + "/tem.png", Utils.getObject(), new UploadCallBack() {
            @Override
            public void finish(String imagePath) {
                super.finish(imagePath);
                aty.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Dismissed before sign, which shows its own progress dialog for the
                        // request.
                        dialogDismiss();
                        // An empty path counts as a failed upload; photoUrl stays unchanged and
                        // the user can press confirm again.
                        if (StringUtils.isEmpty(imagePath)) {
                            ViewInject.toast("图片上传错误");
                        } else {
                            // photoUrl must be set before sign, since every branch of sign reads
                            // it.
                            photoUrl = imagePath;
                            sign();
                            // By this point sign has only started its request; the uploaded local
                            // copy is not read again.
                            FileUtils.deleteFile(filePath);
                        }
                    }
                });
            }
        });
    }

}
