/*
 * Shows a deposit contract and lets the trainee sign it before paying, or shows a contract PDF
 * when no contract setting is passed. One startActivity passes the deposit id, contract setting
 * and protocol instance; the other passes only a PDF URL. initData reads these extras and
 * registers on EventBus, and initWidget uses contractSetting to choose the mode: signing buttons
 * and protocol HTML, or a PDF view with no buttons. A TraineeSignEvent switches the sign button
 * into a payment button and shows the signed PDF. Pressing that button then posts
 * SaleCoursePayEvent and closes the screen, and onDestroy unregisters from EventBus.
 */
package com.tortelin.trainer.ui.trainee.deposit;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tortelin.trainer.R;
import com.tortelin.trainer.domain.deposit.DepositContractReq;
import com.tortelin.trainer.domain.deposit.ProtocolTmpCreateInstanceVO;
import com.tortelin.trainer.domain.saleCourse.CenterElectronicContractSetting;
import com.tortelin.trainer.event.TraineeSignEvent;
import com.tortelin.trainer.event.saleCourse.PayOrderStatusEvent;
import com.tortelin.trainer.event.saleCourse.SaleCoursePayEvent;
import com.tortelin.trainer.frame.BaseActivity;
import com.tortelin.trainer.frame.utils.DensityUtils;
import com.tortelin.trainer.service.CallBack;
import com.tortelin.trainer.ui.trainee.applyMemberShipCard.QrCodeSignActivity;
import com.tortelin.trainer.ui.trainee.applyMemberShipCard.SignActivity;
import com.tortelin.trainer.utils.UIHelper;
import com.tortelin.trainer.utils.Utils;
import com.tortelin.trainer.widget.EmptyLayout;
import com.tortelin.trainer.widget.TitleBar;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class DepositAgreementActivity extends BaseActivity {
    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.tv_trainee_name)
    TextView tvTraineeName;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_credentials_type)
    TextView tvCredentialsType;
    @BindView(R.id.tv_credentials)
    TextView tvCredentials;
    @BindView(R.id.tv_seller)
    TextView tvSeller;
    @BindView(R.id.iv_club_sign)
    ImageView ivClubSign;
    @BindView(R.id.iv_trainee_sign)
    ImageView ivTraineeSign;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.tv_scan_code)
    TextView tvScanCode;
    @BindView(R.id.tv_trainee_sign)
    TextView tvTraineeSign;
    @BindView(R.id.rv_course)
    RecyclerView rvCourse;
    @BindView(R.id.tv_protocol_version)
    TextView tvProtocolVersion;
    @BindView(R.id.tv_protocol_publish_date)
    TextView tvProtocolPublishDate;
    @BindView(R.id.webview)
    android.webkit.WebView webView;
    @BindView(R.id.webview_custom)
    WebView webViewCustom;
    @BindView(R.id.tv_protocol_content)
    TextView tvProtocolContent;
    @BindView(R.id.tv_agreement_hint)
    TextView tvAgreementHint;
    @BindView(R.id.el)
    EmptyLayout emptyLayout;
    @BindView(R.id.cl_seller_info)
    ConstraintLayout ckSellerInfo;
    /**
     * Passed to both signing flows; Bundle.getLong yields 0 when the key is absent, so the PDF
     * entry point leaves this at 0 rather than null.
     */
    Long preDepositId;
    ProtocolTmpCreateInstanceVO showCardProtocolRes;
    CenterElectronicContractSetting contractSetting;
    /**
     * Set only by the PDF-only startActivity; the other entry point leaves it null.
     */
    String pdfUrl;

    /**
     * Loads the bundled index.html page with pdfUrl appended unencoded after '?', so the page
     * reads the PDF location from its own query string. JavaScript and file-URL access are enabled
     * for that asset page, while universal access from file URLs stays off.
     */
    private void showPdf(String pdfUrl) {
        WebSettings settings = webViewCustom.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setPluginState(WebSettings.PluginState.ON);

        settings.setAllowContentAccess(true);
        settings.setAllowFileAccess(true);
        settings.setAllowFileAccessFromFileURLs(true);
        settings.setAllowUniversalAccessFromFileURLs(false);

        // 支持缩放
        settings.setSupportZoom(true);
        // 显示缩放按钮
        settings.setBuiltInZoomControls(true);
        // 隐藏原生的缩放按钮
        settings.setDisplayZoomControls(false);

        // 通过本地页面展示PDF
        webViewCustom.loadUrl("file:///android_asset/index.html?" + pdfUrl);
    }

    /**
     * The caller must be a BaseActivity or the cast throws ClassCastException. preDepositId must
     * be non-null because putLong takes a primitive and unboxes it.
     */
    public static void startActivity(Activity activity, Long preDepositId, CenterElectronicContractSetting contractSetting, ProtocolTmpCreateInstanceVO showCardProtocolRes) {
        Bundle bundle = new Bundle();
        bundle.putLong("preDepositId", preDepositId);
        bundle.putParcelable("contractSetting", contractSetting);
        bundle.putParcelable("showCardProtocolRes", showCardProtocolRes);
        ((BaseActivity) activity).showActivity(activity, DepositAgreementActivity.class, bundle);
    }

    /**
     * Registers for events here, before any sign or payment event can arrive. Keys missing from
     * the extras leave the parcelables and pdfUrl null.
     */
    @Override
    public void initData() {
        super.initData();
        EventBus.getDefault().register(this);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            preDepositId = bundle.getLong("preDepositId");
            contractSetting = bundle.getParcelable("contractSetting");
            pdfUrl = bundle.getString("pdfUrl");
            showCardProtocolRes = bundle.getParcelable("showCardProtocolRes");
        }
    }

    @Override
    public void initWidget() {
        super.initWidget();
        Utils.setWhiteTheme(aty);
        titleBar.setWhiteTheme();
        titleBar.setMode(TitleBar.TitleBarMode.LEFT_BUTTON);
        titleBar.setTitle("合同详情");
        titleBar.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // A non-null setting means signing mode; null means the PDF-only entry point was used.
        if (contractSetting != null) {
            // Confirming the skip dialog posts TraineeSignEvent with an empty URL. EventBus's
            // default posting mode delivers it synchronously, so this activity's own onEvent also
            // runs before aty.finish closes the screen.
            if (contractSetting.getAllowSkipSign()) {
                titleBar.setMode(TitleBar.TitleBarMode.RIGHT_TEXT);
                titleBar.setRightText("跳过签字");
                titleBar.setRightTextColor(R.color.colorPrimaryText);
                titleBar.setRightListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        UIHelper.create().getHintDialog(aty, "跳过签字后可直接进行付款，\n之后补签合同需在电脑端操作～", new CallBack() {
                            @Override
                            public void finish(String str) {
                                super.finish(str);
                                EventBus.getDefault().post(new TraineeSignEvent(""));
                                aty.finish();
                            }
                        });
                    }
                });
            }

            // The bar is reset to visible first, then trimmed by the two flags. With both flags
            // off the bar is hidden, with only app signing the scan button is hidden, and with
            // only QR signing the sign button is hidden.
            llBottom.setVisibility(View.VISIBLE);
            if (!contractSetting.getQrSignEnable() && !contractSetting.getAppSignEnable()) {
                llBottom.setVisibility(View.GONE);
            } else if (!contractSetting.getQrSignEnable()) {
                // 仅有手机签字
                tvScanCode.setVisibility(View.GONE);
            } else if (!contractSetting.getAppSignEnable()) {
                // 仅有扫码签字
                tvTraineeSign.setVisibility(View.GONE);
                // Once the sign button is gone, the scan button is the last child, so it gets the
                // 15dp right margin itself.
                LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) tvScanCode.getLayoutParams();
                lp.rightMargin = DensityUtils.dip2px(aty, 15);
                tvScanCode.setLayoutParams(lp);
            }
            // Configures the plain web view only; nothing is loaded into it in this path.
            setWebView(webView);
            emptyLayout.dismiss();
            showProtocol();
        } else {
            llBottom.setVisibility(View.GONE);
            emptyLayout.dismiss();
            showProtocol();
            // showPdf runs after showProtocol, so the view settings come from both methods.
            // showCardProtocolRes is null on this path, so showProtocol loads nothing and the PDF
            // is the only content.
            showPdf(pdfUrl);
        }
        // The seller block is hidden in both modes.
        ckSellerInfo.setVisibility(View.GONE);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Puts the screen into payment mode: the scan button disappears, and the skip-sign title
     * action is removed by resetting to left-button mode. The sign button is relabelled with the
     * exact text onViewClicked compares against, and the signed contract PDF from the event is
     * shown.
     */
    @Subscribe
    public void onEvent(TraineeSignEvent event) {
        tvScanCode.setVisibility(View.GONE);
        tvTraineeSign.setText("发起付款");
        titleBar.setMode(TitleBar.TitleBarMode.LEFT_BUTTON);
        showPdf(event.getUrl());
    }

    /**
     * Both bottom buttons route here and are told apart by view id.
     */
    @OnClick({R.id.tv_scan_code, R.id.tv_trainee_sign})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_scan_code:
                QrCodeSignActivity.getNewInstance(aty, preDepositId);
                break;
            case R.id.tv_trainee_sign:
                // The button's text decides its role, so this literal must match the one set in
                // onEvent(TraineeSignEvent). Before signing, showCardProtocolRes must be non-null;
                // in PDF mode the bottom bar is hidden, so this branch is not reached there.
                if (tvTraineeSign.getText().toString().equals("发起付款")) {
                    EventBus.getDefault().post(new SaleCoursePayEvent());
                    finish();
                } else {
                    DepositContractReq req = new DepositContractReq();
                    req.setPreDepositId(preDepositId);
                    SignActivity.getNewInstance(aty, showCardProtocolRes.getInstanceId(), req);
                    // Applied right after starting SignActivity, so that transition uses the
                    // dialog animations.
                    overridePendingTransition(R.anim.dialog_enter, R.anim.dialog_exit);
                }
                break;
        }
    }

    /**
     * The bound fields stay null until this inflates the layout and binds them, so it must run
     * before initWidget touches any view.
     */
    @Override
    public void setRootView() {
        setContentView(R.layout.card_trainee_sign);
        ButterKnife.bind(this);
    }

    /**
     * 重写WebViewClient.onPageFinished()，在网页加载完成之后强制重新测量WebView。
     */
    public static class MyWebViewClient extends WebViewClient {

        /**
         * Both measure specs are UNSPECIFIED with size 0, so the view reports the natural size of
         * the loaded page instead of a size bounded by its parent.
         */
        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            view.measure(View.MeasureSpec.makeMeasureSpec(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED));
        }
    }

    /**
     * Shared setup for both web views. setMixedContentMode exists only from API 21, hence the
     * version check.
     */
    public void setWebView(WebView webView) {
        webView.setWebViewClient(new MyWebViewClient());
        WebSettings webSettings = webView.getSettings();
        // API>=21时默认屏蔽混合内容，这里允许加载混合内容
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        // 支持javascript
        webSettings.setJavaScriptEnabled(true);
        // 启用内置缩放
        webSettings.setBuiltInZoomControls(true);
        // 支持缩放
        webSettings.setSupportZoom(true);
        // 隐藏缩放按钮
        webSettings.setDisplayZoomControls(false);
    }

    /**
     * The protocol HTML is loaded with a null base URL, so relative references in it have no base.
     * Initial scale 180 means 180 percent. When no protocol instance was passed, the view is only
     * shown and configured.
     */
    public void showProtocol() {
        webViewCustom.setVisibility(View.VISIBLE);
        setWebView(webViewCustom);
        webViewCustom.setInitialScale(180);
        if (showCardProtocolRes != null) {
            webViewCustom.loadDataWithBaseURL(null, showCardProtocolRes.getContent(), "text/html", "UTF-8", null);
        }
    }

    /**
     * Any payment-status event closes the screen; the event's contents are not examined.
     */
    @Subscribe
    public void onEvent(PayOrderStatusEvent event) {
        finish();
    }

    /**
     * Passes only the PDF URL, so contractSetting stays null and initWidget takes the PDF branch.
     */
    public static void startActivity(Activity activity, String pdfUrl) {
        Bundle bundle = new Bundle();
        bundle.putString("pdfUrl", pdfUrl);
        ((BaseActivity) activity).showActivity(activity, DepositAgreementActivity.class, bundle);
    }

}
