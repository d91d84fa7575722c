/*
 * Shows one or more membership-card contracts for a trainee to review and sign, then switches the
 * screen into a pay step once a signature arrives. initData reads the PreCardMetadata and the paid
 * flag from the launch bundle and registers for EventBus events. initWidget depends on that data:
 * it builds the contract list, the title bar and the bottom buttons, then loads protocol data
 * either as system or custom protocols or, for signed custom contracts, as deposit PDFs. Both
 * loaders write their results back into the shared contract objects, refresh the adapter and, for
 * a single contract, render it inline through showProtocol. A TraineeSignEvent fills in signature
 * and PDF URLs, after which the bottom button posts a SaleCoursePayEvent instead of opening
 * signing; pay-status and pay-success events close the screen.
 */
package com.tortelin.trainer.ui.trainee.applyMemberShipCard;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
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
import com.tortelin.trainer.adapter.card.CardTraineeSignAdapter;
import com.tortelin.trainer.base.AppContext;
import com.tortelin.trainer.domain.card.protocol.ShowCardProtocolRes;
import com.tortelin.trainer.domain.card.protocol.SignSaveCardProtocolRes;
import com.tortelin.trainer.domain.preCard.MembershipCardDeposit;
import com.tortelin.trainer.domain.preCard.MembershipCardMember;
import com.tortelin.trainer.domain.preCard.PreCardMetadata;
import com.tortelin.trainer.domain.saleCourse.SellerCommission;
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
import com.tortelin.trainer.manager.ServerApiManager;
import com.tortelin.trainer.service.CallBack;
import com.tortelin.trainer.ui.PdfWebViewActivity;
import com.tortelin.trainer.utils.UIHelper;
import com.tortelin.trainer.utils.Utils;
import com.tortelin.trainer.widget.EmptyLayout;
import com.tortelin.trainer.widget.TitleBar;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.reflect.TypeToken;

import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CardTraineeSignActivity extends BaseActivity {

    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.el)
    EmptyLayout emptyLayout;
    @BindView(R.id.webview_custom)
    WebView webViewCustom;
    @BindView(R.id.rv_course)
    RecyclerView rvCourse;
    @BindView(R.id.tv_seller)
    TextView tvSeller;
    @BindView(R.id.iv_club_sign)
    ImageView ivClubSign;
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
    @BindView(R.id.tv_protocol_version)
    TextView tvProtocolVersion;
    @BindView(R.id.tv_protocol_publish_date)
    TextView tvProtocolPublishDate;
    @BindView(R.id.webview)
    WebView webView;
    @BindView(R.id.tv_protocol_content)
    TextView tvProtocolContent;
    @BindView(R.id.tv_agreement_hint)
    TextView tvAgreementHint;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.tv_scan_code)
    TextView tvScanCode;
    @BindView(R.id.tv_trainee_sign)
    TextView tvTraineeSign;
    @BindView(R.id.cl_seller_info)
    ConstraintLayout clSellerInfo;

    /**
     * Carries the contracts, trainee info, sign options and protocols for the whole screen;
     * loaders and event handlers change its contract entries in place, so the adapter and the
     * inline views read the same objects.
     */
    PreCardMetadata preCardMetadata;
    CardTraineeSignAdapter mAdapter;
    /**
     * Read from the launch bundle; when true, setUI hides the bottom sign and scan bar.
     */
    boolean isPayed = false;
    /**
     * Holds the message of the last failed protocol load; while it is non-empty, both the scan and
     * the sign buttons show a toast instead of starting signing, and nothing in this class resets
     * it.
     */
    String protocolError = "";
    boolean showStandardPrice;

    /**
     * Loads the electronic contract PDFs for the contract ids and marks each contract as a
     * CUSTOM-template protocol pointing at its PDF URL. Results are paired with contracts by list
     * position, not by id: deposit 0 goes to contract 0, deposit 1 to contract 1, so the returned
     * list must follow the order of the contracts.
     */
    private void getDepositPdf() {
        ServerApiManager.getInstance().getDepositPdf(aty, preCardMetadata.getContractIds(), new HttpCallBack() {
            @Override
            public void onFailure(int errorNo, String strMsg) {
                super.onFailure(errorNo, strMsg);
                ViewInject.toast(strMsg);
                if (emptyLayout != null) {
                    emptyLayout.setErrorType(EmptyLayout.ERROR);
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onSuccess(String data) {
                super.onSuccess(data);
                // The request can complete after the user has left, and returning here keeps the
                // callback from touching a finishing activity's views.
                if (isFinishing()) {
                    return;
                }
                emptyLayout.dismiss();
                List<MembershipCardDeposit> depositList = JsonUtils.arrayListObject(data, new TypeToken<List<MembershipCardDeposit>>() {
                }.getType());
                if (depositList != null && depositList.size() > 0) {
                    for (int i = 0; i < depositList.size(); i++) {
                        // A contract may have no protocol object yet, so one is created before the
                        // template and PDF URL are written into it.
                        if (preCardMetadata.getContracts().get(i).getShowCardProtocolRes() == null) {
                            preCardMetadata.getContracts().get(i).setShowCardProtocolRes(new ShowCardProtocolRes());
                        }
                        preCardMetadata.getContracts().get(i).getShowCardProtocolRes().setProtocolTemplate(ProtocolTemplate.CUSTOM.getValue());
                        preCardMetadata.getContracts().get(i).getShowCardProtocolRes().setPdfUrl(depositList.get(i).getElectronicContractUrl());
                    }
                    mAdapter.setNewData(preCardMetadata.getContracts());
                    // Only a single contract is rendered inline; with several contracts the inline
                    // protocol views are hidden and each contract is expanded inside the list
                    // instead.
                    if (preCardMetadata.getContracts().size() == 1) {
                        showProtocol();
                    }
                }
            }

        });
    }

    /**
     * Fetches protocols for all contract ids and attaches each one to the contract with the same
     * id; contracts left without one then take a protocol flagged as default.
     */
    private void getProtocolByMembershipCard() {
        ServerApiManager.getInstance().getProtocolByMembershipCard(aty, preCardMetadata.getContractIds(), new HttpCallBack() {
            @Override
            public void onFailure(int errorNo, String strMsg) {
                super.onFailure(errorNo, strMsg);
                ViewInject.toast(strMsg);
                // Remembered so that later taps on scan or sign report this message instead of
                // going on to signing.
                protocolError = strMsg;
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // The loading layout is dismissed in this callback rather than in onSuccess, and
                // only if the view reference is still set.
                if (emptyLayout != null) {
                    emptyLayout.dismiss();
                }
            }

            @Override
            public void onSuccess(String data) {
                super.onSuccess(data);
                if (isFinishing()) {
                    return;
                }
                List<ShowCardProtocolRes> protocolList = JsonUtils.arrayListObject(data, new TypeToken<List<ShowCardProtocolRes>>() {
                }.getType());
                if (protocolList != null && protocolList.size() > 0) {
                    for (ShowCardProtocolRes protocol : protocolList) {
                        for (MembershipCardMember card : preCardMetadata.getContracts()) {
                            // Both ids are null-checked, so a contract or protocol without an id
                            // is not matched here and is left to the default pass below.
                            if (card.getContractId() != null && protocol.getContractId() != null && card.getContractId().equals(protocol.getContractId())) {
                                card.setShowCardProtocolRes(protocol);
                            }
                        }
                    }
                    // Contracts without a matching protocol fall back to the default one
                    for (MembershipCardMember card : preCardMetadata.getContracts()) {
                        if (card.getShowCardProtocolRes() == null) {
                            for (ShowCardProtocolRes protocol : protocolList) {
                                // Every default protocol is assigned in turn, so when several have
                                // defaultIs equal to 1 the last one wins; with defaults at
                                // positions 0 and 2, the contract ends up with protocol 2.
                                if (protocol.getDefaultIs() == 1) {
                                    card.setShowCardProtocolRes(protocol);
                                }
                            }
                        }
                    }
                    mAdapter.setNewData(preCardMetadata.getContracts());
                    if (preCardMetadata.getContracts().size() == 1) {
                        showProtocol();
                    }
                }
            }

        });
    }

    /**
     * Shows the signed PDF of the contract from getContract() in webViewCustom by loading a
     * bundled asset page and passing the PDF URL to it as the query string.
     */
    private void showPdf() {
        WebSettings webSettings = webViewCustom.getSettings();
        // JavaScript and file and content access are turned on for the local asset page, while
        // universal access from file URLs stays off.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setPluginState(WebSettings.PluginState.ON);
        webSettings.setAllowContentAccess(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setAllowFileAccessFromFileURLs(true);
        webSettings.setAllowUniversalAccessFromFileURLs(false);
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDisplayZoomControls(false);
        webViewCustom.loadUrl("file:///android_asset/index.html?" + preCardMetadata.getContract().getShowCardProtocolRes().getPdfUrl());
    }

    /**
     * Packs the metadata and the paid flag under the keys initData reads back; the caller must be
     * a BaseActivity, because the cast is unchecked and any other Activity throws a
     * ClassCastException.
     */
    public static void startActivity(Activity aty, PreCardMetadata preCardMetadata, boolean isPayed) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("preCardMetadata", preCardMetadata);
        bundle.putBoolean("isPayed", isPayed);
        ((BaseActivity) aty).showActivity(aty, CardTraineeSignActivity.class, bundle);
    }

    @Override
    public void initData() {
        super.initData();
        // onDestroy unregisters, so each registration here is paired with one unregistration when
        // the screen is destroyed.
        EventBus.getDefault().register(this);
        Bundle bundle = getIntent().getExtras();
        // initWidget dereferences preCardMetadata without a null check, so the screen needs these
        // extras, which startActivity supplies.
        if (bundle != null) {
            preCardMetadata = bundle.getParcelable("preCardMetadata");
            isPayed = bundle.getBoolean("isPayed");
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
        // Picks the training-card protocol when AppContext.isTraining is set and the regular
        // protocol otherwise, and expands this contract's protocol section by default.
        preCardMetadata.getContract().setProtocol(AppContext.isTraining ? preCardMetadata.getTrainingCardProtocol() : preCardMetadata.getProtocol());
        preCardMetadata.getContract().setShowProtocol(true);
        mAdapter = new CardTraineeSignAdapter(preCardMetadata.getContracts(), preCardMetadata);
        rvCourse.setLayoutManager(new LinearLayoutManager(CardTraineeSignActivity.this));
        rvCourse.getLayoutManager().setAutoMeasureEnabled(true);
        rvCourse.setAdapter(mAdapter);
        rvCourse.setHasFixedSize(true);
        rvCourse.setNestedScrollingEnabled(false);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    // The full-screen view prefers a PDF URL, then the custom protocol when the
                    // template is CUSTOM, and otherwise the system protocol; nothing happens while
                    // the item has no protocol object.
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
                    case R.id.iv_protocol_arrow:
                        // Flips the item's expanded flag and redraws the whole list.
                        mAdapter.getItem(position).setShowProtocol(!mAdapter.getItem(position).isShowProtocol());
                        mAdapter.notifyDataSetChanged();
                        break;
                }
            }

        });
        // When skipping is allowed, the title bar switches to right-text mode. After the hint
        // dialog is confirmed, an empty-URL TraineeSignEvent is posted and the screen closes; this
        // activity is still registered at that point, so its own TraineeSignEvent handler also
        // receives the event.
        if (preCardMetadata.isAllowSkipSign()) {
            titleBar.setMode(TitleBar.TitleBarMode.RIGHT_TEXT);
            titleBar.setRightText("跳过签字");
            titleBar.setRightTextColor(R.color.colorPrimaryText);
            titleBar.setRightListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    UIHelper.create().getHintDialog(aty, "跳过签字后可直接进行付款，\n之后补签合同需在电脑端操作～", new CallBack() {
                        @Override
                        public void finish(String data) {
                            super.finish(data);
                            // 跳过签字
                            EventBus.getDefault().post(new TraineeSignEvent(""));
                            aty.finish();
                        }
                    });
                }
            });
        }
        setUI();
        // With both sign options off, the whole bar is hidden; with only QR off, the scan button
        // is hidden; with only app signing off, the sign button is hidden and the remaining scan
        // button gets a 15 dp right margin, converted to pixels for the device density.
        if (!preCardMetadata.isQrSignEnable() && !preCardMetadata.isAppSignEnable()) {
            llBottom.setVisibility(View.GONE);
        } else if (!preCardMetadata.isQrSignEnable()) {
            tvScanCode.setVisibility(View.GONE);
        } else if (!preCardMetadata.isAppSignEnable()) {
            tvTraineeSign.setVisibility(View.GONE);
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) tvScanCode.getLayoutParams();
            layoutParams.rightMargin = DensityUtils.dip2px(aty, 15);
            tvScanCode.setLayoutParams(layoutParams);
        }
        // The inline protocol views serve only a single contract; with more than one they are
        // hidden and the inline WebView is left unconfigured.
        if (preCardMetadata.getContracts().size() > 1) {
            tvProtocolVersion.setVisibility(View.GONE);
            tvProtocolPublishDate.setVisibility(View.GONE);
            webView.setVisibility(View.GONE);
            tvProtocolContent.setVisibility(View.GONE);
            tvAgreementHint.setVisibility(View.GONE);
        } else {
            setWebView(webView);
        }
        // Signed contracts with a SYSTEM template reload their protocols, signed contracts with
        // any other template load the deposit PDFs, and unsigned contracts load protocols.
        if (!TextUtils.isEmpty(preCardMetadata.getContract().getTraineeSignUrl())) {
            if (Objects.equals(preCardMetadata.getContract().getProtocolTemplate(), ProtocolTemplate.SYSTEM.getValue())) {
                getProtocolByMembershipCard();
            } else {
                getDepositPdf();
            }
        } else {
            getProtocolByMembershipCard();
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Runs in EventBus's default thread mode, on the posting thread, and touches views, so it must
     * be posted from the main thread. It applies the one signature URL to every contract and
     * attaches returned PDF URLs by matching contract ids. Then it shows the PDF inline for a
     * single contract or refreshes the list for several. Without sign results, a CUSTOM template
     * reloads the deposit PDFs instead.
     */
    @Subscribe
    public void onEvent(TraineeSignEvent traineeSignEvent) {
        for (MembershipCardMember card : preCardMetadata.getContracts()) {
            card.setTraineeSignUrl(traineeSignEvent.getUrl());
        }
        if (traineeSignEvent.getSignSaveCardProtocolRes() != null) {
            for (MembershipCardMember card : preCardMetadata.getContracts()) {
                for (SignSaveCardProtocolRes applyRes : traineeSignEvent.getSignSaveCardProtocolRes()) {
                    if (card.getContractId().equals(applyRes.getCardContractId())) {
                        // Requires each matched contract to have a non-null contract id and a
                        // protocol object, which the earlier loaders create.
                        card.getShowCardProtocolRes().setPdfUrl(applyRes.getPdfUrl());
                    }
                }
            }
            if (preCardMetadata.getContracts().size() == 1) {
                showPdf();
            } else {
                mAdapter.setNewData(preCardMetadata.getContracts());
            }
        } else if (Objects.equals(preCardMetadata.getContract().getProtocolTemplate(), ProtocolTemplate.CUSTOM.getValue())) {
            getDepositPdf();
        }
        // Puts the screen into the pay step: the scan button is hidden and the sign button gets
        // the label that onViewClicked checks before posting the pay event.
        Utils.showImage(aty, traineeSignEvent.getUrl(), ivTraineeSign, R.mipmap.ic_no_sign);
        tvScanCode.setVisibility(View.GONE);
        tvTraineeSign.setText("发起付款");
        titleBar.setMode(TitleBar.TitleBarMode.LEFT_BUTTON);
        // The confirmation dialog waits 500 ms and is skipped if the screen is finishing by then,
        // as on the skip-sign path, which closes the screen right after posting.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                if (aty.isFinishing()) {
                    return;
                }
                UIHelper.create().getHintDialog(aty, "签字已确认，合同立即生效！已自动帮您生成订单，请及时付款", new CallBack() {
                    @Override
                    public void finish(String data) {
                        super.finish(data);
                    }
                });
            }
        }, 500);
    }

    /**
     * The sign button's label doubles as state: once it reads "发起付款", a tap posts
     * SaleCoursePayEvent and closes the screen. Otherwise both buttons are blocked while
     * protocolError is set, and a message containing "网络" is replaced by a general network toast.
     */
    @OnClick({R.id.tv_trainee_sign, R.id.tv_scan_code})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.tv_scan_code:
                if (!TextUtils.isEmpty(protocolError)) {
                    if (protocolError.contains("网络")) {
                        ViewInject.toast("网络异常，请重新加载页面");
                    } else {
                        ViewInject.toast(protocolError);
                    }
                } else {
                    // A combined order is signed by its combine id with the flag true; otherwise
                    // the contract's own id is used with the flag false.
                    QrCodeSignActivity.getNewInstance(aty, preCardMetadata.getCombineId() != null ? preCardMetadata.getCombineId() : preCardMetadata.getContract().getContractId(), preCardMetadata.getCombineId() != null);
                }
                break;
            case R.id.tv_trainee_sign:
                if (tvTraineeSign.getText().toString().equals("发起付款")) {
                    EventBus.getDefault().post(new SaleCoursePayEvent());
                    finish();
                } else {
                    if (!TextUtils.isEmpty(protocolError)) {
                        if (protocolError.contains("网络")) {
                            ViewInject.toast("网络异常，请重新加载页面");
                        } else {
                            ViewInject.toast(protocolError);
                        }
                    } else {
                        SignActivity.getNewInstance(aty, preCardMetadata);
                        // Replaces the default screen transition with the dialog enter and exit
                        // animations for the sign screen.
                        overridePendingTransition(R.anim.dialog_enter, R.anim.dialog_exit);
                    }
                }
                break;
        }
    }

    @Override
    public void setRootView() {
        setContentView(R.layout.card_trainee_sign);
        ButterKnife.bind(this);
    }

    /**
     * Fills in the seller, club and trainee details; only the first seller commission's name is
     * shown, with "--" for an empty list, and the two credential fields are always set to "--".
     */
    public void setUI() {
        if (preCardMetadata.getContract().getSellerCommissions().size() > 0) {
            tvSeller.setText(preCardMetadata.getContract().getSellerCommissions().get(0).getSellerName());
        } else {
            tvSeller.setText("--");
        }
        Utils.showImageNoResize(aty, preCardMetadata.getCenterSign(), ivClubSign, R.mipmap.ic_no_sign);
        tvTraineeName.setText(preCardMetadata.getTraineeInfo().getName());
        tvPhone.setText(preCardMetadata.getTraineeInfo().getPhone());
        tvCredentialsType.setText("--");
        tvCredentials.setText("--");
        Utils.showImageNoResize(aty, preCardMetadata.getContract().getTraineeSignUrl(), ivTraineeSign, R.mipmap.ic_no_sign);
        // A signature already present at launch puts the screen straight into the pay step, the
        // same state that a TraineeSignEvent produces.
        if (!TextUtils.isEmpty(preCardMetadata.getContract().getTraineeSignUrl())) {
            tvScanCode.setVisibility(View.GONE);
            tvTraineeSign.setText("发起付款");
            titleBar.setMode(TitleBar.TitleBarMode.LEFT_BUTTON);
        }
        // Contracts with a CUSTOM template hide the seller info block.
        if (Objects.equals(preCardMetadata.getContract().getProtocolTemplate(), ProtocolTemplate.CUSTOM.getValue())) {
            clSellerInfo.setVisibility(View.GONE);
        }
        // Later steps in initWidget only hide views, so a paid order's bar stays hidden whatever
        // the sign options are.
        if (isPayed) {
            llBottom.setVisibility(View.GONE);
        }
    }

    /**
     * Shared setup for both WebViews: installs MyWebViewClient, allows mixed HTTP and HTTPS
     * content on API 21 and above, where the setting exists, and enables JavaScript with zoom
     * support turned off.
     */
    public void setWebView(WebView webView) {
        webView.setWebViewClient(new MyWebViewClient());
        WebSettings webSettings = webView.getSettings();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        webSettings.setJavaScriptEnabled(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setSupportZoom(false);
        webSettings.setDisplayZoomControls(false);
    }

    /**
     * For a CUSTOM template, shows the PDF once the contract is signed and, before that, renders
     * the custom HTML at an initial scale of 180 percent. Otherwise a system protocol shows its
     * version, its issue date formatted as yyyyMMdd, and either its plain text or its rich HTML.
     * With no protocol at all, placeholders and "无协议" are shown.
     */
    public void showProtocol() {
        if (preCardMetadata.getContract().getShowCardProtocolRes() != null && Objects.equals(preCardMetadata.getContract().getProtocolTemplate(), ProtocolTemplate.CUSTOM.getValue())) {
            webViewCustom.setVisibility(View.VISIBLE);
            setWebView(webViewCustom);
            if (!TextUtils.isEmpty(preCardMetadata.getContract().getTraineeSignUrl())) {
                showPdf();
            } else {
                webViewCustom.setInitialScale(180);
                webViewCustom.loadDataWithBaseURL(null, preCardMetadata.getContract().getShowCardProtocolRes().getCustomProtocol().getContent(), "text/html", "UTF-8", null);
            }
        } else if (preCardMetadata.getContract().getShowCardProtocolRes() != null && preCardMetadata.getContract().getShowCardProtocolRes().getSysProtocol() != null) {
            tvProtocolVersion.setText("协议版本号：" + preCardMetadata.getContract().getShowCardProtocolRes().getSysProtocol().getVersion());
            tvProtocolPublishDate.setText("发布日期：" + Utils.timestamp2Str(preCardMetadata.getContract().getShowCardProtocolRes().getSysProtocol().getIssueTime(), "yyyyMMdd"));
            if (TextUtils.isEmpty(preCardMetadata.getContract().getShowCardProtocolRes().getSysProtocol().getProtocolContentRichTxt())) {
                tvProtocolContent.setText(preCardMetadata.getContract().getShowCardProtocolRes().getSysProtocol().getProtocolContent());
            } else {
                webView.loadDataWithBaseURL(null, preCardMetadata.getContract().getShowCardProtocolRes().getSysProtocol().getProtocolContentRichTxt(), "text/html", "UTF-8", null);
            }
        } else {
            tvProtocolVersion.setText("协议版本号：--");
            tvProtocolPublishDate.setText("发布日期：--");
            webView.loadDataWithBaseURL(null, "无协议", "text/html", "UTF-8", null);
        }

    }

    /**
     * After each page finishes loading, measures the WebView with UNSPECIFIED width and height, so
     * its measured size is worked out again for the loaded content.
     */
    public static class MyWebViewClient extends WebViewClient {
        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            int w = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            int h = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            view.measure(w, h);
        }
    }

    /**
     * Closes the screen on any pay-status event, delivered on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PayOrderStatusEvent payOrderStatusEvent) {
        finish();
    }


    /**
     * Turns an electronic-sign event into a TraineeSignEvent with the same URL, which this
     * activity's own handler also receives while it is registered.
     */
    @Subscribe
    public void onEvent(TraineeElectronicSignEvent traineeElectronicSignEvent) {
        EventBus.getDefault().post(new TraineeSignEvent(traineeElectronicSignEvent.getUrl()));
    }

    /**
     * Closes the screen once a payment has succeeded.
     */
    @Subscribe
    public void onEvent(SuccessPayEvent successPayEvent) {
        finish();
    }

}
