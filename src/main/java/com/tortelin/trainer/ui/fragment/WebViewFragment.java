/*
 * Loads the URL passed in the arguments in a WebView that has JavaScript on and sends the stored
 * auth token and center id as request headers. When a link is followed, the headers go along only
 * if the link's host matches the starting URL's host. Links to other hosts load without them. A
 * progress bar tracks loading and hides when it reaches 100.
 */
package com.tortelin.trainer.ui.fragment;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.tortelin.trainer.R;
import com.tortelin.trainer.base.BaseFragment;
import com.tortelin.trainer.frame.ui.AnnotateUtil;
import com.tortelin.trainer.frame.ui.BindView;
import com.tortelin.trainer.utils.PreferUtils;
import com.tortelin.trainer.widget.TitleBar;

import java.util.HashMap;
import java.util.Map;

public class WebViewFragment extends BaseFragment {
	@BindView(id = R.id.webView)
	WebView webView;
	@BindView(id = R.id.titleBar)
	TitleBar titlebar;
	@BindView(id = R.id.progressbar)
	ProgressBar progressbar;
	Map<String, String> header;
	String url = "";


	private void initData() {
		titlebar.setVisibility(View.GONE);
		if (getArguments() != null) {
			url = getArguments().getString("url");
		} else {
			url = null;
		}
		webView.getSettings().setBlockNetworkImage(false);
		webView.getSettings().setJavaScriptEnabled(true);
		header = new HashMap<String, String>();
		// The center id is turned into a string with +"" because header values must be strings.
		header.put("X-AUTH-TOKEN", PreferUtils.getToken(mActivity));
		header.put("CENTER-ID", PreferUtils.getCenterId(mActivity)+"");
		webView.setWebViewClient(new webViewClient());
		webView.setWebChromeClient(new WebChromeClient());
		webView.loadUrl(url, header);
	}

	/**
	 * Compares hosts without regard to case, for example "Host.Example" and "host.example". It
	 * returns false when either URL is null or the starting URL has no host.
	 */
	private boolean isSameHost(String target) {
		if (target == null || url == null) {
			return false;
		}
		String host = Uri.parse(url).getHost();
		return host != null && host.equalsIgnoreCase(Uri.parse(target).getHost());
	}


    /**
     * The URL is stored under the "url" key, which initData reads back.
     */
    public static WebViewFragment newInstance(String url) {
        WebViewFragment fragment = new WebViewFragment();
        Bundle bundle = new Bundle();
        bundle.putString("url",url);
        fragment.setArguments(bundle);
        return fragment;
    }

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.activity_webview, container, false);
		AnnotateUtil.initBindView(this, view);

		initData();
		return view;
	}

	@Override
	protected void lazyLoad() {

	}

	class webViewClient extends WebViewClient {

		@Override
		public void onPageStarted(WebView view, String url, Bitmap favicon) {
			super.onPageStarted(view, url, favicon);
		}

		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			// Returning true means the WebView does not load the link on its own. This client
			// loads it instead, which is how the headers get added.
			if (isSameHost(url)) {
				view.loadUrl(url, header);
			} else {
				view.loadUrl(url);
			}
			return true;
		}
	}

	public class WebChromeClient extends android.webkit.WebChromeClient {
		@Override
		public void onProgressChanged(WebView view, int newProgress) {
			// The bar becomes visible again on the first progress value below 100, so each new
			// page load shows it again.
			if (newProgress == 100) {
				progressbar.setVisibility(View.GONE);
			} else {
				if (progressbar.getVisibility() == View.GONE)
					progressbar.setVisibility(View.VISIBLE);
				progressbar.setProgress(newProgress);
			}
			super.onProgressChanged(view, newProgress);
		}
	}
}
