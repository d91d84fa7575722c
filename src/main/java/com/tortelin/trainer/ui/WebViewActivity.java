/*
 * Hosts an H5 page in a WebView under a title bar, taking the page address and title from the
 * launch extras. The session token from PreferUtils is sent as an X-AUTH-TOKEN header on the first
 * load and on in-page navigation, but only to the base URL's host or the first page's host, as
 * decided by sendsHeaderTo. Two JavaScript bridges let the page call back. AndroidWebView posts
 * refresh events over EventBus, and GetData receives body-check figures that getData pulls from
 * the page's DOM. Those figures and a trainee photo fetched on a pool thread make up the share
 * dialog for body-check comparison pages.
 */
package com.tortelin.trainer.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.tortelin.trainer.R;
import com.tortelin.trainer.base.Url;
import com.tortelin.trainer.event.TraineeListRefreshEvent;
import com.tortelin.trainer.event.TraineePrivateClassRefreshEvent;
import com.tortelin.trainer.frame.BaseActivity;
import com.tortelin.trainer.frame.ui.BindView;
import com.tortelin.trainer.frame.ui.ViewInject;
import com.tortelin.trainer.frame.utils.KJLoger;
import com.tortelin.trainer.frame.utils.StringUtils;
import com.tortelin.trainer.utils.PhotoUtils;
import com.tortelin.trainer.utils.PreferUtils;
import com.tortelin.trainer.utils.UIHelper;
import com.tortelin.trainer.utils.thread.ThreadPoolUtils;
import com.tortelin.trainer.widget.TitleBar;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 封装的WebView，这里用于打开H5
 */
public class WebViewActivity extends BaseActivity {

    /**
     * Keys for the launch bundle: startActivity and getNewInstance write them, and initWidget
     * reads them back.
     */
    public static String TITLE = "title";
    public static String URL = "url";
    public static String NOTIFY_URL = "notify_url";
    public static String TRAINEE_ID = "traineeId";
    public static String TRAINEE_NAME = "trainee_name";
    public static String TRAINEE_PHOTO = "trainee_photo";
    String title;
    Bundle mBundle;
    @BindView(id = R.id.webView)
    WebView webView;
    @BindView(id = R.id.progressbar)
    ProgressBar progressbar;
    @BindView(id = R.id.titleBar)
    TitleBar titlebar;
    String url = "";
    /**
     * This substring marks the comparison page in onPageStarted; it also contains "bodyCheck", so
     * that page matches the wider check on the url field as well.
     */
    private String bodyCheckHistory = "bodyCheckHistoryDiff";

    Map<String, String> header;
    /**
     * Set only when the first load sends the header; otherwise it stays null, and sendsHeaderTo
     * then matches only the base URL host.
     */
    private String headerHost;
    /**
     * Template with three integer path parts and a token query value, filled as
     * String.format(bodyCheckUrl, a, b, c, token).
     */
    public static String bodyCheckUrl = Url.BASE_URL + "/web/bodyCheck/diff/%d/%d/%d?token=%s";
    String notifyUrl = "";
    private long traineeId;
    private long fromId;
    private long toId;
    /**
     * Figures filled in by the GetData bridge; 0 stands for a blank or dash value on the page.
     */
    private int day = 0;
    private double weight1 = 0;
    private double weight2 = 0;
    private double weight = 0;
    private double bodyFatRate1 = 0;
    private double bodyFatRate2 = 0;
    private double bodyFatRate = 0;
    private String traineeName = "";
    private String fitnessCenter = "";
    private String traineePhoto = "";
    /**
     * Share thumbnail: a bundled logo when no photo URL was passed, otherwise downloaded on a pool
     * thread; it is recycled in onDestroy.
     */
    private Bitmap traineePhotoBitmap = null;

    @Override
    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface", "JavascriptInterface"})
    public void initWidget() {
        super.initWidget();
        // 从传递的bundle参数中取出数据赋予各变量
        mBundle = getIntent().getExtras();
        // Without extras, url stays "" and title stays null, so the load below gets an empty
        // address.
        if (mBundle != null) {
            traineeId = mBundle.getLong(TRAINEE_ID, 0);
            title = mBundle.getString(TITLE);
            // A null or empty URL extra keeps the "" default.
            if (!StringUtils.isEmpty(mBundle.getString(URL))) {
                url = mBundle.getString(URL);
            }
            traineeName = mBundle.getString(TRAINEE_NAME, "");
            traineePhoto = mBundle.getString(TRAINEE_PHOTO, "");
            notifyUrl = mBundle.getString(NOTIFY_URL);
            fromId = mBundle.getLong("fromId");
            toId = mBundle.getLong("toId");
        }
        titlebar.setTitle(title);
        titlebar.setMode(TitleBar.TitleBarMode.LEFT_BUTTON);
        titlebar.setLeftListener(backOnClickListener);

        WebSettings settings = webView.getSettings();
        webView.getSettings().setBlockNetworkImage(false);
        // 如果访问的页面中有JavaScript，则webView必须设置支持JavaScript,默认不支持
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);//打开html5的本地缓存
        webView.getSettings().setAllowFileAccess(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        // The two bridges appear to page scripts as window.AndroidWebView and window.GetData, and
        // the snippets in getData depend on the second name.
        webView.addJavascriptInterface(new JsInterface(this), "AndroidWebView");
        //增加解析js方法
        webView.addJavascriptInterface(new MyJavaScriptInterface(), "GetData");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        // The map is built once and reused for every load that carries the header, so the token
        // read here is the one sent for the life of this screen.
        header = new HashMap<>();
        // 自定义HTTP头内容
        header.put("X-AUTH-TOKEN", PreferUtils.getToken(aty));

        /**
         * 使WebView相应H5中标签，操作事件等
         * 主要防止 标签a跳转到手机浏览器
         */
        webView.setWebViewClient(new webViewClient());
        webView.setWebChromeClient(new WebChromeClient());
        // Pages whose title contains either string load with no token header and never set
        // headerHost.
        if (title != null && (title.contains("Inbody数据") || title.contains("佑久X"))) {
            webView.loadUrl(url);

        } else {
            // Remembering this host lets later links to the same host keep the token.
            headerHost = Uri.parse(url).getHost();
            webView.loadUrl(url, header);
        }
    }

    /**
     * Returns true when target's host matches the base URL host or headerHost, ignoring case. For
     * example, with headerHost null, a link to another site gets false and loads without the
     * header. A URL with no host, such as about:blank, also gives false.
     */
    private boolean sendsHeaderTo(String target) {
        String host = Uri.parse(target).getHost();
        if (host == null) {
            return false;
        }
        return host.equalsIgnoreCase(Uri.parse(Url.BASE_URL).getHost()) || host.equalsIgnoreCase(headerHost);
    }

    @Override
    public void setRootView() {
        setContentView(R.layout.activity_webview);
    }

    /**
     * Updates the title bar on each page start and routes every link through sendsHeaderTo.
     */
    class webViewClient extends WebViewClient {

        @Override
        public void onPageStarted(WebView view, final String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            // On the comparison page, the share icon is shown and this page URL replaces the
            // activity's url field, which the share dialog later uses.
            if (url.contains(bodyCheckHistory)) {//体侧比较分享页面
                titlebar.setMode(TitleBar.TitleBarMode.RIGHT_IMAGE);//设置分享按钮
                titlebar.setRightBackground(R.mipmap.ic_share);
                titlebar.setRightListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Tapping share only asks the page for its figures; the dialog itself
                        // opens from getBodyFatRate when that last value arrives.
                        getData();//获取页面数据
                        if (traineePhotoBitmap == null) {
                            if (StringUtils.isEmpty(traineePhoto)) {
                                traineePhotoBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.logo_share);
                            } else {
                                // The field is assigned only when the download finishes. A tap
                                // before then finds no bitmap and gets the loading toast, and a
                                // later tap shares with the photo.
                                ThreadPoolUtils.getNewInstance().submit(new Runnable() {
                                    @Override
                                    public void run() {
                                        traineePhotoBitmap = PhotoUtils.getBitmapFromURL(traineePhoto);
                                    }
                                });
                            }
                        }
                    }
                });
                WebViewActivity.this.url = url;//设置分享连接
            } else {
                titlebar.setMode(TitleBar.TitleBarMode.LEFT_BUTTON);//所有页面默认都有返回按钮
                // This checks the activity's url field, not this page's URL. That field holds the
                // launch address or the last comparison page seen, so pages reached after either
                // one keep a text share button.
                if (WebViewActivity.this.url.contains("bodyCheck")) {//个人中心，体侧对比界面，需要根据页面id设置地址进行分享
                    titlebar.setMode(TitleBar.TitleBarMode.RIGHT_TEXT);//设置分享按钮
                    titlebar.setRightText("分享");
                    titlebar.setRightListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            UIHelper.create().getWxShareWebPageDialog(aty, null, WebViewActivity.this.url, "体测对比海报", "一起来锻炼吧");
                        }
                    });
                }
            }
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {

            // Every link loads inside this same WebView, and the header goes along only when
            // sendsHeaderTo allows; returning true stops the default handling.
            if (sendsHeaderTo(url)) {
                view.loadUrl(url, header);
            } else {
                view.loadUrl(url);
            }
            return true;
        }
    }

    /*图片分享时需要让js返回数保存*/
    class MyJavaScriptInterface {

        public MyJavaScriptInterface() {

        }

        @JavascriptInterface
        public void back() {
            // Lets the page close this screen.
            aty.finish();
        }

        @JavascriptInterface
        public void getDay(String day) {
            // Integer.parseInt accepts only a whole number: "30" sets 30, but "30天" throws.
            WebViewActivity.this.day = Integer.parseInt(day);
        }

        @JavascriptInterface
        public void getCenterName(String centerName) {
            fitnessCenter = centerName;
        }

        @JavascriptInterface
        public void getWeight1(String weight1) {
            // Strips the "kg" unit, so "72.5kg" becomes 72.5; any value containing '-', or left
            // empty, becomes 0.
            String number = weight1.replace("kg", "");
            if (number.contains("-") || number.equals("")) {
                WebViewActivity.this.weight1 = 0;
            } else {
                WebViewActivity.this.weight1 = Double.parseDouble(number);
            }

        }

        @JavascriptInterface
        public void getWeight2(String weight2) {
            // Only an exact "--" or an empty string becomes 0 here; other input such as "68kg"
            // parses to 68.0.
            String number = weight2.replace("kg", "");
            if (number.equals("--") || number.equals("")) {
                WebViewActivity.this.weight2 = 0;
            } else {
                WebViewActivity.this.weight2 = Double.parseDouble(number);
            }
        }

        @JavascriptInterface
        public void getWeight(String weight) {
            // This is the difference value: any '-' gives 0, otherwise "2kg" parses to 2.0. The
            // direction word comes later from comparing weight1 with weight2.
            if (weight.contains("-")) {
                WebViewActivity.this.weight = 0;
            } else {
                WebViewActivity.this.weight = Double.parseDouble(weight.replace("kg", ""));
            }
        }

        @JavascriptInterface
        public void getBodyFatRate1(String bodyFatRate1) {
            // Strips "%", so "25.3%" becomes 25.3; a dash or an empty value gives 0.
            String number = bodyFatRate1.replace("%", "");
            if (number.contains("-") || number.equals("")) {
                WebViewActivity.this.bodyFatRate1 = 0;
            } else {
                WebViewActivity.this.bodyFatRate1 = Double.parseDouble(number);
            }

        }

        @JavascriptInterface
        public void getBodyFatRate2(String bodyFatRate2) {
            String number = bodyFatRate2.replace("%", "");
            if (number.contains("-") || number.equals("")) {
                WebViewActivity.this.bodyFatRate2 = 0;
            } else {
                WebViewActivity.this.bodyFatRate2 = Double.parseDouble(number);
            }
        }

        @JavascriptInterface
        public void getBodyFatRate(String bodyFatRate) {
            // Same rule as getWeight, with "%" stripped instead of "kg".
            if (bodyFatRate.contains("-")) {
                WebViewActivity.this.bodyFatRate = 0;
            } else {
                WebViewActivity.this.bodyFatRate = Double.parseDouble(bodyFatRate.replace("%", ""));
            }

            // This is the last figure getData requests, and it reads the fields set by the earlier
            // bridge calls, so it depends on those having arrived first.
            StringBuilder contentBd = new StringBuilder();
            contentBd.append(day + "天");

            // Example: day 30, weight1 70, weight2 68, weight 2, bodyFatRate1 25, bodyFatRate2 22
            // and bodyFatRate 3 give "30天减少2.0公斤，体脂下降3.0%，" followed by the keyword line. Equal
            // values fall through to "增加".
            if (weight1 > weight2) {
                contentBd.append("减少");
            } else {
                contentBd.append("增加");
            }

            contentBd.append(WebViewActivity.this.weight + "公斤，体脂");

            if (bodyFatRate1 > bodyFatRate2) {
                contentBd.append("下降");
            } else {
                contentBd.append("增加");
            }

            String fitnessKeyWord = "没什么值得炫耀的，健身路上我才刚开始";
            String shareContent = contentBd.append(WebViewActivity.this.bodyFatRate + "%，" + fitnessKeyWord).toString();

            StringBuilder titleBd = new StringBuilder();
            titleBd.append(traineeName + "健身后的体测数据对比-" + fitnessCenter);
            // The dialog links to the url field, which onPageStarted set to the comparison page
            // address.
            if (traineePhotoBitmap != null) {
                UIHelper.create().getWxShareWebPageDialog(aty, traineePhotoBitmap, url, titleBd.toString(), shareContent);
                KJLoger.debug("");
            } else {
                ViewInject.toastError("正在加载图片,请稍后再试");
            }
        }
    }

    /**
     * Each javascript: load reads the innerHTML of the first element with the given name and
     * passes it to the matching GetData method. If the page lacks that element the snippet throws,
     * the bridge method is not called, and the field keeps its previous value.
     */
    private void getData() {
        webView.loadUrl("javascript:window.GetData.getDay(document.getElementsByName('day')[0].innerHTML);");
        webView.loadUrl("javascript:window.GetData.getCenterName(document.getElementsByName('centerName')[0].innerHTML);");
        webView.loadUrl("javascript:window.GetData.getWeight1(document.getElementsByName('weight1')[0].innerHTML);");
        webView.loadUrl("javascript:window.GetData.getWeight2(document.getElementsByName('weight2')[0].innerHTML);");
        webView.loadUrl("javascript:window.GetData.getWeight(document.getElementsByName('weight')[0].innerHTML);");
        webView.loadUrl("javascript:window.GetData.getBodyFatRate1(document.getElementsByName('bodyFatRate1')[0].innerHTML);");
        webView.loadUrl("javascript:window.GetData.getBodyFatRate2(document.getElementsByName('bodyFatRate2')[0].innerHTML);");
        webView.loadUrl("javascript:window.GetData.getBodyFatRate(document.getElementsByName('bodyFatRate')[0].innerHTML);");
    }

    public class WebChromeClient extends android.webkit.WebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // At 100 the bar hides, and any lower value shows it again, so the next navigation
            // brings it back.
            if (newProgress == 100) {
                progressbar.setVisibility(View.GONE);//加载完网页进度条消失
            } else {
                if (progressbar.getVisibility() == View.GONE) {
                    progressbar.setVisibility(View.VISIBLE);
                }
                progressbar.setProgress(newProgress);//设置进度值
            }
            super.onProgressChanged(view, newProgress);
        }
    }

    /**
     * 1. 监听后退按键 // 若webview页面可以回退，则回退
     * 2. 否则直接退出
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back walks the WebView history first and closes the screen only when no earlier page is
        // left; the title bar's back button does the same.
        if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The bitmap is recycled only here, so nothing may use it after destroy.
        if (traineePhotoBitmap != null){
            traineePhotoBitmap.recycle();
        }
    }

    /**
     * 从外部带参数跳转并调用本Activity的公开方法
     *
     * @param mAty  Activity
     * @param title 标题
     * @param url   页面地址
     */
    public static void startActivity(Activity mAty, String title, String url) {
        // mAty must be a BaseActivity, or the cast below throws ClassCastException. No ids are
        // put, so initWidget reads them as 0.
        Bundle bundle = new Bundle();
        bundle.putString(TITLE, title);
        bundle.putString(URL, url);
        ((BaseActivity) mAty).showActivity(mAty, WebViewActivity.class, bundle);
    }

    /**
     * 从外部带参数跳转并调用本Activity的公开方法
     *
     * @param mAty      Activity
     * @param title     标题
     * @param url       页面地址
     * @param notifyUrl 通知url
     */
    public static void getNewInstance(Activity mAty, String title, String url, String notifyUrl, long formId, long toId, long traineeId) {
        Bundle bundle = new Bundle();
        bundle.putString(TITLE, title);
        bundle.putString(URL, url);
        bundle.putString(NOTIFY_URL, notifyUrl);
        // formId is stored under the "fromId" key that initWidget reads.
        bundle.putLong("fromId", formId);
        bundle.putLong("toId", toId);
        bundle.putLong(TRAINEE_ID, traineeId);
        ((BaseActivity) mAty).showActivity(mAty, WebViewActivity.class, bundle);
    }

    View.OnClickListener backOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (webView.canGoBack()) {//webview可以返回网页浏览历史记录返回控制台显示页
                webView.goBack();
                return;
            }
            aty.finish();
        }
    };

    /**
     * Published to page scripts as window.AndroidWebView; it keeps the context passed in at
     * construction.
     */
    private class JsInterface {
        private Context mContext;

        public JsInterface(Context context) {
            mContext = context;
        }

        @JavascriptInterface
        public void showInfoFromJs(String name) {
            // The name argument is ignored. The event depends only on whether the current url
            // field equals the add-trainee address, and that field can be replaced by
            // onPageStarted.
            if (url.equals(Url.getAddTraineeUrl())) {
                EventBus.getDefault().post(new TraineeListRefreshEvent());
            } else {
                EventBus.getDefault().post(new TraineePrivateClassRefreshEvent());
            }
        }

    }
}
