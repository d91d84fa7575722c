/*
 * Displays a discount package contract using the shared card signing layout, with its bottom bar,
 * seller block and empty state hidden. startActivity passes a ShowCardProtocolRes as a Parcelable
 * extra, and initData reads it back. initWidget sets up the title bar and the main WebView, then
 * calls showProtocol. When the template is CUSTOM, showProtocol renders the custom HTML in a
 * second WebView. Otherwise it shows the system protocol's version and issue date, plus its rich
 * HTML or its plain text. ButterKnife binds the views in setRootView, and initWidget relies on
 * those bindings being present.
 */
package com.tortelin.trainer.ui.discount;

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
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tortelin.trainer.R;
import com.tortelin.trainer.adapter.card.CardTraineeSignAdapter;
import com.tortelin.trainer.domain.card.protocol.ShowCardProtocolRes;
import com.tortelin.trainer.enums.ProtocolTemplate;
import com.tortelin.trainer.frame.BaseActivity;
import com.tortelin.trainer.utils.Utils;
import com.tortelin.trainer.widget.EmptyLayout;
import com.tortelin.trainer.widget.TitleBar;

import java.util.Objects;

public class DiscountPackageAgreementActivity extends BaseActivity {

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
    CardTraineeSignAdapter mAdapter;
    @BindView(R.id.tv_protocol_version)
    TextView tvProtocolVersion;
    @BindView(R.id.tv_protocol_publish_date)
    TextView tvProtocolPublishDate;
    @BindView(R.id.webview)
    WebView webView;
    @BindView(R.id.webview_custom)
    WebView webViewCustom;
    @BindView(R.id.tv_protocol_content)
    TextView tvProtocolContent;
    @BindView(R.id.tv_agreement_hint)
    TextView tvAgreementHint;

    boolean showStandardPrice;

    @BindView(R.id.el)
    EmptyLayout emptyLayout;

    @BindView(R.id.cl_seller_info)
    ConstraintLayout ckSellerInfo;

    String protocolError = "";
    /**
     * Stays null when the intent has no extras, and showProtocol then falls back to "--"
     * placeholders and a "no protocol" page.
     */
    ShowCardProtocolRes showCardProtocolRes;


    /**
     * @param showCardProtocolRes : 协议
     */
    public static void startActivity(Activity activity, ShowCardProtocolRes showCardProtocolRes) {
        Bundle extras = new Bundle();
        // The key must match the one read in initData.
        extras.putParcelable("showCardProtocolRes", showCardProtocolRes);
        ((BaseActivity) activity).showActivity(activity, DiscountPackageAgreementActivity.class, extras);
    }

    @Override
    public void initData() {
        super.initData();
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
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
        // Order matters: the bottom bar is hidden, the main WebView is configured, and then
        // showProtocol may load content into it.
        setUI();
        llBottom.setVisibility(View.GONE);

        setWebView(webView);
        emptyLayout.dismiss();
        ckSellerInfo.setVisibility(View.GONE);
        showProtocol();
    }

    public void setUI() {

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    @Override
    public void setRootView() {
        setContentView(R.layout.card_trainee_sign);
        // Binding must come after setContentView so that the generated binding class can find
        // every required view in the inflated layout.
        ButterKnife.bind(this);
    }



    /**
     * Enables JavaScript and pinch zoom without on-screen zoom buttons, and sets a client that
     * re-measures after each load. Mixed content is set to always allowed only on API 21 and up,
     * where that mode exists.
     */
    public void setWebView(WebView webView) {
        webView.setWebViewClient(new MyWebViewClient());
        WebSettings settings = webView.getSettings();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        settings.setJavaScriptEnabled(true);
        settings.setBuiltInZoomControls(true);
        settings.setSupportZoom(true);
        settings.setDisplayZoomControls(false);
    }

    public static class MyWebViewClient extends WebViewClient {
        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // Measuring with UNSPECIFIED specs after the page finishes lets the WebView size
            // itself to the loaded content.
            view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        }
    }

    public void showProtocol() {
        // Objects.equals compares the template value without risking a null dereference when the
        // template is unset.
        if (showCardProtocolRes != null && Objects.equals(showCardProtocolRes.getProtocolTemplate(), ProtocolTemplate.CUSTOM.getValue())) {
            webViewCustom.setVisibility(View.VISIBLE);
            setWebView(webViewCustom);
            // Renders the custom HTML at an initial scale of 180 percent with a null base URL.
            webViewCustom.setInitialScale(180);
            webViewCustom.loadDataWithBaseURL(null, showCardProtocolRes.getCustomProtocol().getContent(), "text/html", "UTF-8", null);
        } else {
            if (showCardProtocolRes == null || showCardProtocolRes.getSysProtocol() == null) {
                tvProtocolVersion.setText("协议版本号：--");
                tvProtocolPublishDate.setText("发布日期：--");
                webView.loadDataWithBaseURL(null, "无协议", "text/html", "UTF-8", null);
                return;
            }
            tvProtocolVersion.setText("协议版本号：" + showCardProtocolRes.getSysProtocol().getVersion());
            // The issue time is formatted as yyyyMMdd through Utils.timestamp2Str.
            tvProtocolPublishDate.setText("发布日期：" + Utils.timestamp2Str(showCardProtocolRes.getSysProtocol().getIssueTime(), "yyyyMMdd"));
            // Rich HTML takes precedence over plain text. TextUtils.isEmpty treats null and ""
            // alike, so either one sends the plain protocol text to the TextView instead.
            if (TextUtils.isEmpty(showCardProtocolRes.getSysProtocol().getProtocolContentRichTxt())) {
                tvProtocolContent.setText(showCardProtocolRes.getSysProtocol().getProtocolContent());
            } else {
                webView.loadDataWithBaseURL(null, showCardProtocolRes.getSysProtocol().getProtocolContentRichTxt(), "text/html", "UTF-8", null);
            }
        }
    }

}
