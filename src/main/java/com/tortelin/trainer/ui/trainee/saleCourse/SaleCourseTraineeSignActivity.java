/*
 * Shows a course-sale contract for the trainee to confirm, sign and then pay. The course data
 * comes in one of two forms: a single course detail or a combined one holding several courses.
 * initData reads the launch extras and registers with EventBus, and initWidget then builds the
 * screen from those fields. The protocol text is either fetched from the server or built from each
 * course's own protocol. It is shown per course in the list and, when there is only one course, in
 * the two web views as well. EventBus events bring the signature back, switch the main button to
 * payment and close the page once payment ends.
 */
package com.tortelin.trainer.ui.trainee.saleCourse;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tortelin.trainer.R;
import com.tortelin.trainer.adapter.saleCourse.SaleCourseTraineeSignAdapter;
import com.tortelin.trainer.domain.card.protocol.ShowCardProtocolRes;
import com.tortelin.trainer.domain.card.protocol.SignSaveCardProtocolRes;
import com.tortelin.trainer.domain.card.protocol.SysProtocol;
import com.tortelin.trainer.domain.preCard.MembershipCardProtocol;
import com.tortelin.trainer.domain.saleCourse.CenterElectronicContractSetting;
import com.tortelin.trainer.domain.saleCourse.CenterTraineeLight;
import com.tortelin.trainer.domain.saleCourse.CombinePreCourseDetail;
import com.tortelin.trainer.domain.saleCourse.PreCourseDetail;
import com.tortelin.trainer.domain.saleCourse.PreCreateContractCardResult;
import com.tortelin.trainer.enums.ProtocolTemplate;
import com.tortelin.trainer.event.SuccessPayEvent;
import com.tortelin.trainer.event.TraineeElectronicSignEvent;
import com.tortelin.trainer.event.TraineeSignEvent;
import com.tortelin.trainer.event.saleCourse.PayOrderStatusEvent;
import com.tortelin.trainer.event.saleCourse.SaleCoursePayEvent;
import com.tortelin.trainer.frame.BaseActivity;
import com.tortelin.trainer.frame.http.HttpCallBack;
import com.tortelin.trainer.frame.ui.ViewInject;
import com.tortelin.trainer.frame.utils.DensityUtils;
import com.tortelin.trainer.frame.utils.JsonUtils;
import com.tortelin.trainer.http.SaleCourseRequest;
import com.tortelin.trainer.manager.UserInfoManager;
import com.tortelin.trainer.service.CallBack;
import com.tortelin.trainer.ui.PdfWebViewActivity;
import com.tortelin.trainer.ui.trainee.applyMemberShipCard.CardTraineeSignActivity;
import com.tortelin.trainer.ui.trainee.applyMemberShipCard.SignActivity;
import com.tortelin.trainer.utils.UIHelper;
import com.tortelin.trainer.utils.Utils;
import com.tortelin.trainer.widget.EmptyLayout;
import com.tortelin.trainer.widget.TitleBar;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SaleCourseTraineeSignActivity extends BaseActivity {

    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.iv_club_sign)
    ImageView ivClubSign;
    @BindView(R.id.tv_seller)
    TextView tvSeller;
    @BindView(R.id.tv_trainee_name)
    TextView tvTraineeName;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_credentials_type)
    TextView tvCredentialsType;
    @BindView(R.id.tv_credentials)
    TextView tvCredentials;
    @BindView(R.id.iv_trainee_sign)
    ImageView ivTraineeSign;
    @BindView(R.id.tv_scan_code)
    TextView tvScanCode;
    @BindView(R.id.tv_trainee_sign)
    TextView tvTraineeSign;
    @BindView(R.id.el)
    EmptyLayout emptyLayout;
    @BindView(R.id.rv_course)
    RecyclerView rvCourse;
    @BindView(R.id.webview_custom)
    WebView webViewCustom;
    @BindView(R.id.tv_protocol_version)
    TextView tvProtocolVersion;
    @BindView(R.id.tv_protocol_publish_date)
    TextView tvProtocolPublishDate;
    @BindView(R.id.webview)
    WebView webView;
    @BindView(R.id.tv_protocol_content)
    TextView tvProtocolContent;
    @BindView(R.id.cl_seller_info)
    ConstraintLayout clSellerInfo;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.tv_agreement_hint)
    TextView tvAgreementHint;
    /**
     * Taken from whichever course detail was passed in; its flags decide which signing buttons
     * appear and whether skipping the signature is offered.
     */
    CenterElectronicContractSetting setting;
    CenterTraineeLight traineeLight;
    PreCourseDetail preCourseDetail;
    CombinePreCourseDetail combinePreCourseDetail;
    /**
     * The rows the adapter shows; for a single course it holds that one detail, and index 0 drives
     * the single-protocol views in setUI and showProtocol.
     */
    List<PreCourseDetail> prePrivateCourses = new ArrayList<>();
    /**
     * signaturePhoto holds the signature image URL; when it is not empty the contract counts as
     * signed and the main button becomes the pay button.
     */
    String protocolError, signaturePhoto;
    SaleCourseTraineeSignAdapter mAdapter;
    List<MembershipCardProtocol> protocols;
    /**
     * hasCustomProtocol and hasSysProtocol are set only for combined courses; when both are true,
     * either signing button refuses to start.
     */
    boolean showStandardPrice, isPayed = false, isTraining, hasCustomProtocol = false, hasSysProtocol = false;
    PreCreateContractCardResult preCreateContractCardResult;
    /**
     * Puts the arguments in a Bundle under the keys initData reads back, so a renamed key must
     * change in both places; the caller must be a BaseActivity because of the cast.
     */
    public static void startActivity(Activity activity,
                                     PreCourseDetail preCourseDetail,
                                     CombinePreCourseDetail combinePreCourseDetail,
                                     boolean isPayed,
                                     PreCreateContractCardResult preCreateContractCardResult,
                                     boolean isTraining) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("preCourseDetail", preCourseDetail);
        bundle.putParcelable("combinePreCourseDetail", combinePreCourseDetail);
        bundle.putParcelable("preCreateContractCardResult", preCreateContractCardResult);
        bundle.putBoolean("isPayed", isPayed);
        bundle.putBoolean("isTraining", isTraining);
        ((BaseActivity) activity).showActivity(activity, SaleCourseTraineeSignActivity.class, bundle);
    }
    @Override
    public void initData() {
        super.initData();
        // Paired with the unregister in onDestroy; it happens before the views are built, so sign
        // and payment events can reach this page while it is open.
        EventBus.getDefault().register(this);
        Bundle bundle = getIntent().getExtras();
        // Fills the fields that initWidget depends on; with no extras they all stay null or false.
        if (bundle != null) {
            preCourseDetail = bundle.getParcelable("preCourseDetail");
            combinePreCourseDetail = bundle.getParcelable("combinePreCourseDetail");
            preCreateContractCardResult = bundle.getParcelable("preCreateContractCardResult");
            isPayed = bundle.getBoolean("isPayed");
            isTraining = bundle.getBoolean("isTraining");
        }
    }

    @Override
    public void initWidget() {
        super.initWidget();
        Utils.setWhiteTheme(aty);
        titleBar.setWhiteTheme();
        titleBar.setMode(TitleBar.TitleBarMode.LEFT_BUTTON);
        titleBar.setTitle("合同确认");
        titleBar.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // When preCourseDetail is null, combinePreCourseDetail is used and must be present. The
        // single form keeps the signature on its course, while the combined form keeps one shared
        // signature.
        if (preCourseDetail != null) {
            setting = preCourseDetail.getSetting();
            traineeLight = preCourseDetail.getTrainee();
            signaturePhoto = preCourseDetail.getPrePrivateCourse().getSignaturePhoto();
        } else {
            setting = combinePreCourseDetail.getSetting();
            // Pairs protocols with courses by index, so the course list must be at least as long
            // as the protocol list. For example, protocols [custom, system] make both flags true,
            // and signing is then blocked.
            for (int i = 0; i < combinePreCourseDetail.getProtocols().size(); i++) {
                combinePreCourseDetail.getPrePrivateCourses().get(i).setProtocol2(combinePreCourseDetail.getProtocols().get(i));
                if (combinePreCourseDetail.getProtocols().get(i).getCloudProtocolTemplateId() != null) {
                    hasCustomProtocol = true;

                } else {
                    hasSysProtocol = true;
                }
            }
            traineeLight = combinePreCourseDetail.getTrainee();
            signaturePhoto = combinePreCourseDetail.getSignaturePhoto();
        }
        // The combined form adds all its courses, which makes the list size greater than 1 and
        // turns off the single-protocol area further down.
        if (preCourseDetail != null) {
            showStandardPrice = preCourseDetail.getSetting().getShowStandardPrice();
            prePrivateCourses.add(preCourseDetail);
        } else {
            showStandardPrice = combinePreCourseDetail.getSetting().getShowStandardPrice();
            prePrivateCourses.addAll(combinePreCourseDetail.getPrePrivateCourses());
        }

        mAdapter = new SaleCourseTraineeSignAdapter(prePrivateCourses, showStandardPrice);
        rvCourse.setLayoutManager(new LinearLayoutManager(this));
        rvCourse.setAdapter(mAdapter);
        rvCourse.setHasFixedSize(true);
        // The arrow toggles whether a row's protocol is shown. The scale icon opens the row's
        // protocol: as a PDF when a URL exists, otherwise as the custom or system text in a
        // dialog. Rows with no protocol data do nothing.
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.iv_protocol_arrow:
                        mAdapter.getItem(position).setShowProtocol(!mAdapter.getItem(position).isShowProtocol());
                        // Refreshes the whole list, not only the clicked row, after the flag
                        // flips.
                        mAdapter.notifyDataSetChanged();
                        break;
                    case R.id.iv_protocol_scale:
                        if (mAdapter.getItem(position).getShowCardProtocolRes() != null) {
                            if (!TextUtils.isEmpty(mAdapter.getItem(position).getShowCardProtocolRes().getPdfUrl())) {
                                PdfWebViewActivity.getNewInstance(aty, mAdapter.getItem(position).getShowCardProtocolRes().getPdfUrl());
                            } else if (Objects.equals(mAdapter.getItem(position).getShowCardProtocolRes().getProtocolTemplate(), ProtocolTemplate.CUSTOM.getValue())) {
                                UIHelper.create().showProtocolDialog(aty, mAdapter.getItem(position).getShowCardProtocolRes().getCustomProtocol());
                            } else {
                                UIHelper.create().showProtocolDialog(aty, mAdapter.getItem(position).getShowCardProtocolRes().getSysProtocol());
                            }
                        }
                        break;
                }
            }
        });
        // Adds the skip action on the right of the title bar. Confirming the dialog posts a
        // TraineeSignEvent and closes the page; the post also reaches this page's own
        // TraineeSignEvent handler before the finish.
        if (setting.getAllowSkipSign()) {
            titleBar.setMode(TitleBar.TitleBarMode.RIGHT_TEXT);
            titleBar.setRightText("跳过签字");
            titleBar.setRightTextColor(R.color.colorPrimaryText);
            titleBar.setRightListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    UIHelper.create().getHintDialog(aty, "跳过签字后可直接进行付款，\n之后补签合同需在电脑端操作～", new CallBack() {
                        @Override
                        public void finish(String tag) {
                            super.finish(tag);
                            EventBus.getDefault().post(new TraineeSignEvent(""));
                            aty.finish();
                        }
                    });
                }
            });
        }
        // setUI runs before the button rules below, so a bottom bar it has hidden for a paid order
        // stays hidden, because none of those branches makes anything visible.
        setUI();
        // Both ways off hides the whole bar; only QR off hides the scan button; only app signing
        // off hides the app button and gives the scan button a 15dp right margin, converted to
        // pixels for this screen.
        if (!setting.getQrSignEnable() && !setting.getAppSignEnable()) {
            llBottom.setVisibility(View.GONE);
        } else if (!setting.getQrSignEnable()) {
            tvScanCode.setVisibility(View.GONE);
        } else if (!setting.getAppSignEnable()) {
            tvTraineeSign.setVisibility(View.GONE);
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) tvScanCode.getLayoutParams();
            layoutParams.rightMargin = DensityUtils.dip2px(aty, 15f);
            tvScanCode.setLayoutParams(layoutParams);
        }
        // With several courses, each protocol is read inside its list row, so the single-protocol
        // header, text and web view are hidden.
        if (prePrivateCourses.size() > 1) {
            tvProtocolVersion.setVisibility(View.GONE);
            tvProtocolPublishDate.setVisibility(View.GONE);
            webView.setVisibility(View.GONE);
            tvProtocolContent.setVisibility(View.GONE);
            tvAgreementHint.setVisibility(View.GONE);
        } else {
            setWebView(webView);
        }
        // A pre-created contract result means the protocols come from the server; otherwise they
        // are built from each course's own protocol.
        if (preCreateContractCardResult != null) {
            getProtocol();
        } else {
            initProtocol();
        }

    }

    /**
     * Asks the server for the protocols of the pre-created contract and matches the returned list
     * to the courses by index.
     */
    private void getProtocol() {
        SaleCourseRequest.getInstance().getProtocol(aty,
                preCreateContractCardResult, isTraining, new HttpCallBack() {
                    @Override
                    public void onFailure(int errorNo, String strMsg) {
                        // The error message is shown as a toast and kept in protocolError; the
                        // courses keep whatever protocol data they had.
                        super.onFailure(errorNo, strMsg);
                        ViewInject.toast(strMsg);
                        protocolError = strMsg;
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // onFinish dismisses the loading layout whether the request worked or
                        // failed; the null check keeps it from touching a view that is not bound.
                        if (emptyLayout != null) {
                            emptyLayout.dismiss();
                        }
                    }

                    @Override
                    public void onSuccess(String res) {
                        super.onSuccess(res);
                        // Ignores a response that arrives after the page has started closing.
                        if (isFinishing()) {
                            return;
                        }
                        List<ShowCardProtocolRes> showCardProtocolRes = JsonUtils.arrayListObject(
                                res, new TypeToken<List<ShowCardProtocolRes>>() {
                                }.getType());
                        if (showCardProtocolRes != null && showCardProtocolRes.size() > 0) {
                            // Assigns the response by position, so the response must not be longer
                            // than the course list; for example, two results fill courses 0 and 1.
                            for (int i = 0; i < showCardProtocolRes.size(); i++) {
                                prePrivateCourses.get(i).setShowCardProtocolRes(showCardProtocolRes.get(i));
                            }
                            mAdapter.setNewData(prePrivateCourses);
                            // The single-protocol views are filled only for one course, in the
                            // same way as initProtocol.
                            if (prePrivateCourses.size() == 1) {
                                showProtocol();
                            }
                        }
                    }

                });
    }

    /**
     * Builds display data from each course's protocol with no request. A cloud template id marks a
     * custom contract, whose PDF URL is the course's electronic contract URL; otherwise the system
     * protocol's version, issue time, plain and rich content are copied across. Courses with no
     * protocol are left as they are.
     */
    private void initProtocol() {
        // The loading layout is dismissed at once because nothing is fetched here.
        emptyLayout.dismiss();
        for (int i = 0; i < prePrivateCourses.size(); i++) {
            if (prePrivateCourses.get(i).getProtocol2() != null) {
                // Reuses an existing display object, so fields set earlier, such as a signed PDF
                // URL, remain unless overwritten below.
                if (prePrivateCourses.get(i).getShowCardProtocolRes() == null) {
                    prePrivateCourses.get(i).setShowCardProtocolRes(new ShowCardProtocolRes());
                }
                if (prePrivateCourses.get(i).getProtocol2().getCloudProtocolTemplateId() != null) {
                    prePrivateCourses.get(i).getShowCardProtocolRes().setProtocolTemplate(ProtocolTemplate.CUSTOM.getValue());
                    prePrivateCourses.get(i).getShowCardProtocolRes().setPdfUrl(prePrivateCourses.get(i).getPrePrivateCourse().getElectronicContractUrl());
                } else {
                    prePrivateCourses.get(i).getShowCardProtocolRes().setProtocolTemplate(ProtocolTemplate.SYSTEM.getValue());
                    if (prePrivateCourses.get(i).getShowCardProtocolRes().getSysProtocol() == null) {
                        prePrivateCourses.get(i).getShowCardProtocolRes().setSysProtocol(new SysProtocol());
                    }
                    prePrivateCourses.get(i).getShowCardProtocolRes().getSysProtocol().setVersion(prePrivateCourses.get(i).getProtocol2().getVersion());
                    prePrivateCourses.get(i).getShowCardProtocolRes().getSysProtocol().setIssueTime(prePrivateCourses.get(i).getProtocol2().getIssueTime());
                    prePrivateCourses.get(i).getShowCardProtocolRes().getSysProtocol().setProtocolContent(prePrivateCourses.get(i).getProtocol2().getProtocolContent());
                    prePrivateCourses.get(i).getShowCardProtocolRes().getSysProtocol().setProtocolContentRichTxt(prePrivateCourses.get(i).getProtocol2().getProtocolContentRichTxt());
                }
            }
        }
        mAdapter.setNewData(prePrivateCourses);
        if (prePrivateCourses.size() == 1) {
            showProtocol();
        }
    }

    /**
     * Loads the first course's PDF through the bundled asset page, passing the PDF URL as the
     * query string. JavaScript and file access are turned on so that local page can run; universal
     * access from file URLs stays off. This is used only for a signed custom contract.
     */
    private void showPdf() {
        WebSettings settings = webViewCustom.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setPluginState(WebSettings.PluginState.ON);
        settings.setAllowContentAccess(true);
        settings.setAllowFileAccess(true);
        settings.setAllowFileAccessFromFileURLs(true);
        settings.setAllowUniversalAccessFromFileURLs(false);
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true);
        settings.setDisplayZoomControls(false);
        webViewCustom.loadUrl("file:///android_asset/index.html?" + prePrivateCourses.get(0).getShowCardProtocolRes().getPdfUrl());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Stores the new signature on whichever detail is in use and copies any returned contract URLs
     * onto the courses. It then rebuilds the protocol views, so a single signed custom contract
     * now shows its PDF, and switches the screen to payment mode.
     */
    @Subscribe
    public void onEvent(TraineeSignEvent traineeSignEvent) {
        signaturePhoto = traineeSignEvent.getUrl();
        if (preCourseDetail != null) {
            preCourseDetail.getPrePrivateCourse().setSignaturePhoto(traineeSignEvent.getUrl());
        } else {
            combinePreCourseDetail.setSignaturePhoto(traineeSignEvent.getUrl());
        }
        // A signature made on the trainee's phone (TraineeElectronicSignEvent) comes without the
        // signed contracts' addresses.
        for (int i = 0; traineeSignEvent.getSignSaveCardProtocolRes() != null && i < prePrivateCourses.size(); i++) {
            // Uses the same index for the courses and the returned list, so each course takes the
            // PDF URL at its own position.
            prePrivateCourses.get(i).getPrePrivateCourse().setElectronicContractUrl(traineeSignEvent.getSignSaveCardProtocolRes().get(i).getPdfUrl());
            prePrivateCourses.get(i).getShowCardProtocolRes().setPdfUrl(traineeSignEvent.getSignSaveCardProtocolRes().get(i).getPdfUrl());
        }
        // This runs after the URLs are updated, because initProtocol copies each custom course's
        // electronic contract URL into its display data again.
        initProtocol();
        Utils.showImage(aty, traineeSignEvent.getUrl(), ivTraineeSign, R.mipmap.ic_no_sign);
        // Hiding the scan button and relabelling the main button is the same switch setUI makes
        // for an already signed contract; the new label is what onViewClicked checks for.
        tvScanCode.setVisibility(View.GONE);
        tvTraineeSign.setText("发起付款");
        titleBar.setMode(TitleBar.TitleBarMode.LEFT_BUTTON);
    }

    /**
     * The main button serves two purposes, told apart by its text: once signed it sends the
     * payment event and closes, otherwise it opens signing.
     */
    @OnClick({R.id.tv_scan_code, R.id.tv_trainee_sign})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_scan_code:
                // Mixed custom and system templates cannot be signed together, so neither signing
                // path starts.
                if (hasCustomProtocol && hasSysProtocol) {
                    ViewInject.toast("合同类型不一致，包含了自定义模板和系统模板，不允许签字");
                    return;
                }
                // The single form signs by its course id and the combined form by its combine id.
                if (preCourseDetail != null)
                    SaleCourseQrCodeSignActivity.getNewInstance(aty, preCourseDetail.getPrePrivateCourse().getId());
                else SaleCourseQrCodeSignActivity.getNewInstance2(aty, combinePreCourseDetail.getCombineId());
                break;
            case R.id.tv_trainee_sign:
                if (tvTraineeSign.getText().toString().equals("发起付款")) {
                    EventBus.getDefault().post(new SaleCoursePayEvent());
                    finish();
                } else {
                    if (hasCustomProtocol && hasSysProtocol) {
                        ViewInject.toast("合同类型不一致，包含了自定义模板和系统模板，不允许签字");
                        return;
                    }
                    if (preCourseDetail != null)
                        SignActivity.getNewInstance2(aty, preCourseDetail.getPrePrivateCourse().getId(), prePrivateCourses);
                    else
                        SignActivity.getNewInstance3(aty, combinePreCourseDetail.getCombineId(), prePrivateCourses);
                    // Applies the dialog animation to the signing screen that has just been
                    // opened.
                    overridePendingTransition(R.anim.dialog_enter, R.anim.dialog_exit);
                }
                break;
        }
    }

    @Override
    public void setRootView() {
        // The views must be bound here before initWidget reads any of the bound fields.
        setContentView(R.layout.card_trainee_sign);
        ButterKnife.bind(this);
    }

    /**
     * Fills in the seller, club signature and trainee details, shows a placeholder when an ID type
     * or number is blank, and applies the signed state if a signature already exists.
     */
    public void setUI() {
        tvSeller.setText(UserInfoManager.getInstance().getTrainer().getOtherInfoInCenter().getTrainerName());
        Utils.showImageNoResize(aty, setting.getCenterSignUrl(), ivClubSign, R.mipmap.ic_no_sign);
        tvTraineeName.setText(traineeLight.getTraineeName());
        tvPhone.setText(traineeLight.getPhone());
        if (!TextUtils.isEmpty(traineeLight.getIdType())) {
            tvCredentialsType.setText(traineeLight.getIdType());
        } else {
            tvCredentialsType.setText("无");
        }
        if (!TextUtils.isEmpty(traineeLight.getIdNumber())) {
            tvCredentials.setText(traineeLight.getIdNumber());
        } else {
            tvCredentials.setText("无");
        }
        Utils.showImageNoResize(aty, signaturePhoto, ivTraineeSign, R.mipmap.ic_no_sign);
        if (!TextUtils.isEmpty(signaturePhoto)) {
            tvScanCode.setVisibility(View.GONE);
            tvTraineeSign.setText("发起付款");
            titleBar.setMode(TitleBar.TitleBarMode.LEFT_BUTTON);
        }
        // A first course on a custom cloud template hides the seller section.
        if (prePrivateCourses.get(0).getProtocol2() != null
                && prePrivateCourses.get(0).getProtocol2().getCloudProtocolTemplateId() != null) {
            clSellerInfo.setVisibility(View.GONE);
        }
        // A paid order hides the bottom bar whatever the signing settings are.
        if (isPayed) {
            llBottom.setVisibility(View.GONE);
        }

    }

    /**
     * Sets up a protocol web view: JavaScript on, mixed content allowed from API 21, and the
     * built-in zoom controls on while zoom support is off and the on-screen buttons are hidden.
     */
    public void setWebView(WebView webView) {
        webView.setWebViewClient(new CardTraineeSignActivity.MyWebViewClient());
        WebSettings settings = webView.getSettings();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        settings.setJavaScriptEnabled(true);//支持js
        settings.setBuiltInZoomControls(true);
        settings.setSupportZoom(false);
        settings.setDisplayZoomControls(false);
    }

    /**
     * Fills the single-protocol area from the first course only. A custom template uses
     * webViewCustom: the PDF once signed, otherwise the custom HTML at an initial scale of 180.
     * Other cases use the system fields.
     */
    public void showProtocol() {
        if (prePrivateCourses.get(0).getShowCardProtocolRes() != null &&
                Objects.equals(prePrivateCourses.get(0).getShowCardProtocolRes().getProtocolTemplate(), ProtocolTemplate.CUSTOM.getValue())) {
            webViewCustom.setVisibility(View.VISIBLE);
            setWebView(webViewCustom);
            if (!TextUtils.isEmpty(signaturePhoto)) {
                showPdf();
            } else if (prePrivateCourses.get(0).getShowCardProtocolRes().getCustomProtocol() != null) {
                webViewCustom.setInitialScale(180);
                webViewCustom.loadDataWithBaseURL(null,
                        prePrivateCourses.get(0).getShowCardProtocolRes().getCustomProtocol().getContent(),
                        "text/html", "UTF-8", null);
            }
        } else {
            if (prePrivateCourses.get(0).getShowCardProtocolRes() != null
                    && prePrivateCourses.get(0).getShowCardProtocolRes().getSysProtocol() != null) {
                tvProtocolVersion.setText("协议版本号：" + prePrivateCourses.get(0).getShowCardProtocolRes().getSysProtocol().getVersion());
                tvProtocolPublishDate.setText("发布日期：" + Utils.timestamp2Str(prePrivateCourses.get(0).getShowCardProtocolRes().getSysProtocol().getIssueTime(), "yyyyMMdd"));
                // Rich text is preferred; the plain content is loaded only when the rich text is
                // empty.
                if (TextUtils.isEmpty(prePrivateCourses.get(0).getShowCardProtocolRes().getSysProtocol().getProtocolContentRichTxt())) {
                    webView.loadDataWithBaseURL(null,
                            prePrivateCourses.get(0).getShowCardProtocolRes().getSysProtocol().getProtocolContent(),
                            "text/html", "UTF-8", null);
                } else {
                    webView.loadDataWithBaseURL(null, prePrivateCourses.get(0).getShowCardProtocolRes().getSysProtocol().getProtocolContentRichTxt(),
                            "text/html", "UTF-8", null);
                }
            } else {
                tvProtocolVersion.setText("协议版本号：--");
                tvProtocolPublishDate.setText("发布日期：--");
                webView.loadDataWithBaseURL(null, "无协议", "text/html", "UTF-8", null);
            }
        }
    }

    /**
     * After each page load it measures the view again with unspecified sizes, so its measured size
     * follows the loaded content.
     */
    private class MyWebViewClient extends WebViewClient {

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        }
    }

    /**
     * Delivered on the main thread because it closes the activity.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PayOrderStatusEvent event) {
        finish();
    }

    /**
     * A signature made on the trainee's phone is posted again as a TraineeSignEvent, so the
     * handler above deals with both kinds of signature.
     */
    @Subscribe
    public void onEvent(TraineeElectronicSignEvent event) {
        EventBus.getDefault().post(new TraineeSignEvent(event.getUrl()));
    }

    @Subscribe
    public void onEvent(SuccessPayEvent event) {//支付成功，关闭本页面
        finish();
    }
}
