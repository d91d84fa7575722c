/*
 * Shows a document page inside a WebView by loading a bundled HTML page from the app assets and
 * passing the target address to it as the query string. initData reads the address and title from
 * the launch extras. initWidget then styles the title bar, configures the WebView and starts the
 * load, and the inner chrome client moves the progress bar as the page loads. Callers start it
 * through getNewInstance, which packs the same two extras.
 */
package com.tortelin.trainer.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ProgressBar;

import com.tortelin.trainer.R;
import com.tortelin.trainer.frame.BaseActivity;
import com.tortelin.trainer.frame.ui.BindView;
import com.tortelin.trainer.utils.Utils;
import com.tortelin.trainer.widget.TitleBar;

public class PdfWebViewActivity extends BaseActivity {
	/**
	 * Default title, replaced in initData whenever extras exist; a bundle without a "title" key
	 * then yields null instead of this default.
	 */
	String title = "合同详情";
	@BindView(id = R.id.webView)
	private WebView webView;
	@BindView(id = R.id.progressbar)
	private ProgressBar progressbar;
	@BindView(id = R.id.titleBar)
	TitleBar titlebar;
	String url;
	@Override
	public void initData() {
		super.initData();
		Bundle bundle = getIntent().getExtras();
		if (bundle != null) {
			// Appended after "?" in initWidget, so a null url turns into the literal text "null"
			// in the query.
			url = bundle.getString("url");
			title = bundle.getString("title");
		}
	}

	@Override
	public void setRootView() {
		setContentView(R.layout.activity_webview);
	}

	@Override
	public void initWidget() {
		super.initWidget();
		Utils.setWhiteTheme(aty);
		titlebar.setWhiteTheme();
		titlebar.setTitle(title);
		titlebar.setMode(TitleBar.TitleBarMode.LEFT_BUTTON);
		titlebar.setLeftListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				finish();
			}
		});
		WebSettings settings = webView.getSettings();
		settings.setJavaScriptEnabled(true);
		settings.setPluginState(WebSettings.PluginState.ON);
		settings.setAllowContentAccess(true);
		settings.setAllowFileAccess(true);
		settings.setAllowFileAccessFromFileURLs(true);
		settings.setAllowUniversalAccessFromFileURLs(false);

		/**
		 * 支持双击缩放
		 */
		settings.setSupportZoom(true);
		/**
		 * 设置出现缩放工具
		 */
		settings.setBuiltInZoomControls(true);
		// Pinch and double-tap zoom stay active while the on-screen zoom buttons are hidden.
		settings.setDisplayZoomControls(false);
		settings.setDomStorageEnabled(true);
		// This is the inner WebChromeClient declared below, not the platform class, so progress
		// updates reach the progress bar.
		webView.setWebChromeClient(new WebChromeClient());
		// 本地 PDF 查看页，目标地址作为查询参数传入
		webView.loadUrl("file:///android_asset/index.html?" + url);
	}



	public static void getNewInstance(Activity activity, String url) {
		// Falls back to the same default title as the field.
		getNewInstance(activity, "合同详情", url);
	}

	public static void getNewInstance(Activity activity, String title, String url) {
		Bundle bundle = new Bundle();
		bundle.putString("url", url);
		bundle.putString("title", title);
		((BaseActivity) activity).showActivity(activity, PdfWebViewActivity.class, bundle);
	}

	/**
	 * Hides the progress bar once loading reaches 100; any lower value, such as 40, shows the bar
	 * again if it was hidden and sets it to 40.
	 */
	public class WebChromeClient extends android.webkit.WebChromeClient {
		@Override
		public void onProgressChanged(WebView view, int newProgress) {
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
}
