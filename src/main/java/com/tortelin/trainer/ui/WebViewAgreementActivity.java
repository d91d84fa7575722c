package com.tortelin.trainer.ui;

import android.app.Activity;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.tortelin.trainer.R;
import com.tortelin.trainer.event.AgreementEvent;
import com.tortelin.trainer.frame.BaseActivity;
import com.tortelin.trainer.frame.ui.BindView;
import com.tortelin.trainer.frame.ui.KJActivityStack;
import com.tortelin.trainer.frame.utils.StringUtils;
import com.tortelin.trainer.utils.PreferUtils;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * Shows an agreement page from a URL, or from inline HTML when no URL is given. Confirming stores
 * the acceptance and posts AgreementEvent. Cancelling exits the app.
 */
public class WebViewAgreementActivity extends BaseActivity {
    public static String TITLE = "title";
    public static String URL = "url";
    public static String CUSTOM_HTML = "custom_html";
    Bundle mBundle;
    String title;
    String url = "";
    String customHtml = "";
    @BindView(id = R.id.webView)
    private WebView webView;
    @BindView(id = R.id.progressbar)
    private ProgressBar progressbar;
    @BindView(id = R.id.tv_cancel,click = true)
    private TextView tv_cancel;
    @BindView(id = R.id.tv_confirm,click = true)
    private TextView tv_confirm;
    Map<String, String> header;

    public static void getNewInstance(Activity aty, String title, String url) {
        Bundle bundle = new Bundle();
        bundle.putString(TITLE, title);
        bundle.putString(URL, url);
        ((BaseActivity) aty).showActivity(aty, WebViewAgreementActivity.class, bundle);
    }


    View.OnClickListener backOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (webView.canGoBack()) {
                webView.goBack();// 返回前一个页面
            } else {
                aty.finish();
            }

        }
    };


    @Override
    public void initWidget() {
        super.initWidget();
        mBundle = getIntent().getExtras();
        if (mBundle != null) {
            title = mBundle.getString(TITLE);
            // url stays "" unless a non-empty value is passed. An empty url makes the page load
            // customHtml instead.
            if (!StringUtils.isEmpty(mBundle.getString(URL))) {
                url = mBundle.getString(URL);
            }
            if (!StringUtils.isEmpty(mBundle.getString(CUSTOM_HTML))) {
                customHtml = mBundle.getString(CUSTOM_HTML);
            }
        }

        webView.getSettings().setBlockNetworkImage(false);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        // The token header goes only on the first load and on same-origin links (see
        // isSameOrigin).
        header = new HashMap<>();
        header.put("X-AUTH-TOKEN", PreferUtils.getToken(aty));
        webView.setWebViewClient(new webViewClient());
        webView.setWebChromeClient(new WebChromeClient());
        if (!StringUtils.isEmpty(url)) {
            webView.loadUrl(url,header);
        } else {
            webView.loadData(customHtml, "text/html", "UTF-8");
        }

    }

    class webViewClient extends WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(final WebView view, final String url) {
            if (isSameOrigin(url)) {
                view.loadUrl(url,header);
            } else {
                view.loadUrl(url);
            }
            return true;
        }

    }

    /**
     * Scheme and host are compared case-insensitively, and the port must match exactly.
     * Uri.getPort() is -1 when no port is written, so an explicit ":443" does not match a URL that
     * leaves the port out. With an empty url (inline HTML), nothing counts as same-origin.
     */
    private boolean isSameOrigin(String target) {
        if (StringUtils.isEmpty(url) || target == null) {
            return false;
        }
        Uri base = Uri.parse(url);
        Uri dest = Uri.parse(target);
        return base.getHost() != null && base.getHost().equalsIgnoreCase(dest.getHost())
                && base.getScheme() != null && base.getScheme().equalsIgnoreCase(dest.getScheme())
                && base.getPort() == dest.getPort();
    }


    public class WebChromeClient extends android.webkit.WebChromeClient {

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // At 100 the bar hides. Any lower value shows it again, so a later navigation brings
            // it back.
            if (newProgress == 100) {
                progressbar.setVisibility(View.GONE);
            } else {
                if (progressbar.getVisibility() == View.GONE) {
                    progressbar.setVisibility(View.VISIBLE);
                }
                progressbar.setProgress(newProgress);
            }
            super.onProgressChanged(view, newProgress);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back steps through the WebView history first and only leaves the screen when there is
        // none.
        if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void setRootView() {
        setContentView(R.layout.activity_webview_agreement_dialog);
    }

    @Override
    public void widgetClick(View v) {
        super.widgetClick(v);
        switch (v.getId()) {
            case R.id.tv_cancel:
                // Declining ends the whole app and stores no acceptance.
                KJActivityStack.create().AppExit(aty);
                break;
            case R.id.tv_confirm:
                // The preference is written before the event is posted, so subscribers that read
                // it already see true.
                PreferUtils.setAcceptAgreement(aty, true);
                EventBus.getDefault().post(new AgreementEvent());
                finish();
                break;
        }
    }
}
