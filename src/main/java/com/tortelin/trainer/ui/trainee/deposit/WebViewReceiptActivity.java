/*
 * Shows a web page whose title and URL arrive in the launch Bundle, inside a WebView with a title
 * bar and a loading progress bar. getNewInstance packs the two strings under fixed keys, and
 * initData reads them back into fields. initWidget then styles the title bar, configures the
 * WebView and loads the URL; it relies on the views bound in setRootView and the fields set in
 * initData. onClick hands the same URL to QrCodeSignActivity to be shown as a QR code, and
 * onDestroy releases the WebView.
 */
package com.tortelin.trainer.ui.trainee.deposit;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tortelin.trainer.R;
import com.tortelin.trainer.frame.BaseActivity;
import com.tortelin.trainer.ui.trainee.applyMemberShipCard.QrCodeSignActivity;
import com.tortelin.trainer.utils.Utils;
import com.tortelin.trainer.widget.TitleBar;

/**
 * 定金收据网页。点击二维码入口（rl_code）把收据地址生成二维码，供会员扫码查看。
 */
public class WebViewReceiptActivity extends BaseActivity {
    /**
     * Filled by ButterKnife.bind in setRootView and null before that.
     */
    @BindView(R.id.titleBar)
    TitleBar titleBar;
    @BindView(R.id.progressbar)
    ProgressBar progressbar;
    @BindView(R.id.webView)
    WebView webView;

    /**
     * Both stay null when the Intent has no extras, so initWidget and onClick check url before
     * using it.
     */
    String title;
    String url;

    /**
     * The keys "title" and "url" must match the ones initData reads; the cast means the caller
     * must be a BaseActivity, or a ClassCastException is thrown.
     */
    public static void getNewInstance(Activity activity, String title, String url) {
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        bundle.putString("url", url);
        ((BaseActivity) activity).showActivity(activity, WebViewReceiptActivity.class, bundle);
    }

    @Override
    public void setRootView() {
        setContentView(R.layout.deposit_receipt);
        // Binding has to follow setContentView, because ButterKnife looks the views up in the
        // inflated layout.
        ButterKnife.bind(this);
    }

    @Override
    public void initData() {
        super.initData();
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            title = bundle.getString("title");
            url = bundle.getString("url");
        }
    }

    @Override
    public void initWidget() {
        super.initWidget();
        Utils.setWhiteTheme(aty);
        titleBar.setWhiteTheme();
        titleBar.setMode(TitleBar.TitleBarMode.LEFT_BUTTON);
        // A missing title shows as empty text rather than "null".
        titleBar.setTitle(title == null ? "" : title);
        titleBar.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // JavaScript and DOM storage are turned on; the wide viewport together with overview mode
        // scales the page to fit the screen width.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setUseWideViewPort(true);
        // Loading the link here and returning true keeps navigation inside this WebView instead of
        // handing it to another app.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // Progress updates are ignored when the bar field is not bound.
                if (progressbar == null) {
                    return;
                }
                // For example, progress 40 shows the bar filled to 40, and 100 hides it.
                if (newProgress >= 100) {
                    progressbar.setVisibility(View.GONE);
                } else {
                    progressbar.setVisibility(View.VISIBLE);
                    progressbar.setProgress(newProgress);
                }
            }
        });
        if (url != null) {
            webView.loadUrl(url);
        }
    }

    /**
     * rl_code：收据地址生成二维码给会员扫
     */
    public void onClick() {
        // Without a URL there is nothing to encode, so the tap does nothing.
        if (url == null) {
            return;
        }
        QrCodeSignActivity.getNewInstance(aty, url);
    }

    @Override
    protected void onDestroy() {
        // The WebView is destroyed before super.onDestroy to release its resources.
        if (webView != null) {
            webView.destroy();
        }
        super.onDestroy();
    }
}
