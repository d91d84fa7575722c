/*
 * Binds each pre-sale course detail into one of two row layouts, chosen by the item's protocol
 * template type. System-template rows get a two-column grid of label and value cards built from
 * the private course fields, plus a collapsible protocol section. Custom-template rows show only a
 * web view, holding either a PDF shown through a bundled asset page or the custom protocol HTML.
 * Every row's web view gets a MyWebViewClient, and the protocol arrow and scale icons are
 * registered as child clicks so the host can react to them.
 */
package com.tortelin.trainer.adapter.saleCourse;

import android.os.Build;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tortelin.trainer.R;
import com.tortelin.trainer.domain.CardInfo;
import com.tortelin.trainer.domain.saleCourse.PreCourseDetail;
import com.tortelin.trainer.enums.ActivateMode;
import com.tortelin.trainer.enums.CardType;
import com.tortelin.trainer.enums.PrivateCourseTeachType;
import com.tortelin.trainer.enums.ProtocolTemplate;
import com.tortelin.trainer.frame.utils.DensityUtils;
import com.tortelin.trainer.utils.GridSpaceItemDecoration;
import com.tortelin.trainer.utils.Utils;
import com.tortelin.trainer.widget.MyWebView;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * The view type of each PreCourseDetail is compared against the two ProtocolTemplate values
 * registered in the constructor, and convert branches on the same values.
 */
public class SaleCourseTraineeSignAdapter extends BaseMultiItemQuickAdapter<PreCourseDetail, BaseViewHolder> {

    public SaleCourseTraineeSignAdapter(List<PreCourseDetail> data, boolean showStandardPrice) {
        super(data);

        // SYSTEM rows use the card-grid layout and CUSTOM rows use the v2 layout.
        addItemType(ProtocolTemplate.SYSTEM.getValue(), R.layout.card_trainee_sign_item);
        addItemType(ProtocolTemplate.CUSTOM.getValue(), R.layout.card_trainee_sign_item_v2);

        this.showStandardPrice = showStandardPrice;
    }

    /**
     * Opens a page bundled in the app's assets and passes the PDF address as the entire, unencoded
     * query string. JavaScript and file and content access are switched on for that local page,
     * while cross-origin access from file URLs stays off.
     */
    private void showPdf(WebView webView, String url) {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        //设置插件支持
        settings.setPluginState(WebSettings.PluginState.ON);
        //设置是否允许WebView使用ContentProvider
        settings.setAllowContentAccess(true);
        //设置是否允许WebView使用File协议
        settings.setAllowFileAccess(true);
        //设置是否允许通过file域URL加载的Javascript访问其他的本地文件
        settings.setAllowFileAccessFromFileURLs(true);
        //设置是否允许通过file域URL加载的Javascript访问其他的源
        settings.setAllowUniversalAccessFromFileURLs(false);

        settings.setSupportZoom(true);

        settings.setBuiltInZoomControls(true);
        // Pinch zoom keeps working while the on-screen zoom buttons stay hidden.
        settings.setDisplayZoomControls(false);

        webView.loadUrl("file:///android_asset/index.html?" + url);
    }

    /**
     * Set only in the constructor; when false, the standard price card is never added.
     */
    boolean showStandardPrice;

    @Override
    protected void convert(BaseViewHolder helper, PreCourseDetail item) {

        // Both row types look up the web view under the same id. Its client and settings are
        // reapplied on every bind because view holders are recycled.
        MyWebView webView = helper.getView(R.id.webview);
        webView.setWebViewClient(new MyWebViewClient());
        WebSettings webSettings = webView.getSettings();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Mixed-content mode exists only from API 21, so older devices keep their default.
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        webSettings.setJavaScriptEnabled(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setSupportZoom(true);//支持缩放
        webSettings.setDisplayZoomControls(false);

        if (helper.getItemViewType() == ProtocolTemplate.SYSTEM.getValue()) {

            RecyclerView rvCards = helper.getView(R.id.rv);

            // A new card adapter is created on every bind, so the grid is always rebuilt from the
            // current item. The decoration count check keeps a recycled RecyclerView from stacking
            // spacing decorations.
            CardInfoAdapter cardInfoAdapter = new CardInfoAdapter(null);
            rvCards.setLayoutManager(new GridLayoutManager(mContext, 2));
            if (rvCards.getItemDecorationCount() == 0) {
                rvCards.addItemDecoration(new GridSpaceItemDecoration(DensityUtils.dip2px(mContext, 10f), 0));
            }
            rvCards.setAdapter(cardInfoAdapter);
            rvCards.setHasFixedSize(true);

            cardInfoAdapter.getData().add(new CardInfo("私教课", item.getPrePrivateCourse().getCourseName()));
            // This null entry takes the second cell of the first grid row, which leaves the course
            // name alone on that row; how the null is drawn is up to CardInfoAdapter.
            cardInfoAdapter.getData().add(null);
            //有效期
            if (item.getPrePrivateCourse().getActivatedMode() != ActivateMode.FirstTimeUse.value()) {

                // The validity card is added only when the activation mode is not first-use. Start
                // A and end B give "A至B", only B gives "B", and neither gives "--".
                StringBuilder stringBuilder = new StringBuilder();

                if (!TextUtils.isEmpty(item.getPrePrivateCourse().getStartDate())) {

                    stringBuilder.append(item.getPrePrivateCourse().getStartDate());

                }
                if (!TextUtils.isEmpty(item.getPrePrivateCourse().getEndDate())) {
                    if (stringBuilder.length() > 0) {
                        stringBuilder.append("至");
                    }
                    stringBuilder.append(item.getPrePrivateCourse().getEndDate());
                }
                if (stringBuilder.length() == 0) {
                    cardInfoAdapter.getData().add(new CardInfo("有效期", "--"));
                } else {
                    cardInfoAdapter.getData().add(new CardInfo("有效期", stringBuilder.toString()));
                }

            }

            //购买课时
            if (item.getPrePrivateCourse().getCardType() == CardType.TimesCard.value()) {
                // Times cards count sessions and mention free sessions only when there are more
                // than zero: count 10 with free 2 gives "10节(含赠送2节)".
                if (item.getPrePrivateCourse().getFreeCount() > 0) {
                    cardInfoAdapter.getData().add(new CardInfo("购买课时", item.getPrePrivateCourse().getCount() + "节" + "(含赠送" + item.getPrePrivateCourse().getFreeCount() + "节)"));
                } else {
                    cardInfoAdapter.getData().add(new CardInfo("购买课时", item.getPrePrivateCourse().getCount() + "节"));
                }
            } else {
                // Every other card type shows the count as days, e.g. 30 gives "30天".
                cardInfoAdapter.getData().add(new CardInfo("购买课时", item.getPrePrivateCourse().getCount() + "天"));
            }
            // Any teach type other than ONETOONE is shown as one-to-many.
            if (item.getPrePrivateCourse().getPrivateCourseTeachType() == PrivateCourseTeachType.ONETOONE.value()) {
                cardInfoAdapter.getData().add(new CardInfo("授课方式", "一对一"));
            } else {
                cardInfoAdapter.getData().add(new CardInfo("授课方式", "一对多"));
            }

            // Stays empty if the activation mode matches none of the four modes, so the card shows
            // a blank value.
            String activatedModeStr = "";
            if (item.getPrePrivateCourse().getActivatedMode() == ActivateMode.Immediately.value()) {
                activatedModeStr = "立即生效";
            } else if (item.getPrePrivateCourse().getActivatedMode() == ActivateMode.ActivatedInDays.value()) {
                activatedModeStr = "指定天数内生效";
            } else if (item.getPrePrivateCourse().getActivatedMode() == ActivateMode.ActivatedAtDay.value()) {
                activatedModeStr = "指定日期内生效";
            } else if (item.getPrePrivateCourse().getActivatedMode() == ActivateMode.FirstTimeUse.value()) {
                activatedModeStr = "首次使用生效";
            }

            cardInfoAdapter.getData().add(new CardInfo("生效方式", activatedModeStr));

            // Needs both a non-null price and the constructor flag; times cards add a per-session
            // suffix.
            if (item.getPrePrivateCourse().getStandardPrice() != null && showStandardPrice) {
                //是否显示标准金额
                if (item.getPrePrivateCourse().getCardType() == CardType.TimesCard.value()) {
                    cardInfoAdapter.getData().add(new CardInfo("标准金额", "￥" + item.getPrePrivateCourse().getStandardPrice() + "/节"));
                } else {
                    cardInfoAdapter.getData().add(new CardInfo("标准金额", "￥" + item.getPrePrivateCourse().getStandardPrice()));
                }
            }

            {

                //优惠
                if (item.getPrePrivateCourse().getAllDeductionAmount() == 0) {
                    // With zero deduction there is one contract card from getAmount. Otherwise
                    // three cards follow: purchase amount, deduction, and a contract amount taken
                    // from getAmountDeduction, which is not computed here.
                    cardInfoAdapter.getData().add(new CardInfo("合同金额", "￥" + item.getPrePrivateCourse().getAmount()));
                } else {
                    cardInfoAdapter.getData().add(new CardInfo("购课金额", "￥" + item.getPrePrivateCourse().getAmount()));
                    cardInfoAdapter.getData().add(new CardInfo("优惠金额", "￥" + item.getPrePrivateCourse().getAllDeductionAmount()));
                    cardInfoAdapter.getData().add(new CardInfo("合同金额", "￥" + item.getPrePrivateCourse().getAmountDeduction()));
                }

            }
            TextView tvProtocolHint = helper.getView(R.id.tv_protocol_hint);
            TextView tvProtocolContent = helper.getView(R.id.tv_protocol_content);
            ImageView ivProtocolArrow = helper.getView(R.id.iv_protocol_arrow);
            ImageView ivProtocolScale = helper.getView(R.id.iv_protocol_scale);
            NestedScrollView rlProtocol = helper.getView(R.id.nsv_protocol);
            // getData() is this outer adapter's list, so the protocol section is hidden whenever
            // exactly one detail is listed, whatever the item holds.
            if (getData().size() == 1) {
                tvProtocolHint.setVisibility(View.GONE);
                ivProtocolArrow.setVisibility(View.GONE);
                ivProtocolScale.setVisibility(View.GONE);
                rlProtocol.setVisibility(View.GONE);

            } else {

                // Without a protocol, the version and date get "--" placeholders and the web view
                // shows the placeholder text.
                if (item.getProtocol2() == null) {
                    helper.setText(R.id.tv_protocol_version, "协议版本号：--");
                    helper.setText(R.id.tv_protocol_publish_date, "发布日期：--");

                    tvProtocolContent.setVisibility(View.GONE);
                    webView.setVisibility(View.VISIBLE);
                    webView.loadDataWithBaseURL(null, "无协议", "text/html", "UTF-8", null);
                } else {
                    helper.setText(R.id.tv_protocol_version, "协议版本号：" + item.getProtocol2().getVersion());

                    // The issue timestamp is formatted as yyyyMMdd through Utils.timestamp2Str.
                    helper.setText(R.id.tv_protocol_publish_date, "发布日期：" + Utils.timestamp2Str(item.getProtocol2().getIssueTime(), "yyyyMMdd"));

                    // Plain text is used only when the rich text is empty; otherwise the HTML
                    // loads into the web view with a null base URL.
                    if (TextUtils.isEmpty(item.getProtocol2().getProtocolContentRichTxt())) {
                        tvProtocolContent.setVisibility(View.VISIBLE);
                        webView.setVisibility(View.GONE);
                        helper.setText(R.id.tv_protocol_content, item.getProtocol2().getProtocolContent());
                    } else {
                        tvProtocolContent.setVisibility(View.GONE);
                        webView.setVisibility(View.VISIBLE);
                        webView.loadDataWithBaseURL(null, item.getProtocol2().getProtocolContentRichTxt(), "text/html", "UTF-8", null);
                    }
                }
                // Only reflects the isShowProtocol flag set elsewhere: expanded shows the scroll
                // view with an up arrow, collapsed hides it with a down arrow.
                if (item.isShowProtocol()) {
                    helper.getView(R.id.nsv_protocol).setVisibility(View.VISIBLE);
                    helper.setImageResource(R.id.iv_protocol_arrow, R.mipmap.ic_arrow_up_4);
                } else {
                    helper.getView(R.id.nsv_protocol).setVisibility(View.GONE);
                    helper.setImageResource(R.id.iv_protocol_arrow, R.mipmap.ic_arrow_down_4);
                }
                // Arrow and scale taps reach the adapter's child click listener.
                helper.addOnClickListener(R.id.iv_protocol_arrow)
                        .addOnClickListener(R.id.iv_protocol_scale);
            }

            TextView tvClub = helper.getView(R.id.tv_club);
            TextView tvComment = helper.getView(R.id.tv_comment);
            tvClub.setText(item.getUsableCenters());

            // Empty or null notes fall back to the "无" placeholder.
            if (TextUtils.isEmpty(item.getPrePrivateCourse().getNotes())) {
                tvComment.setText("无");
            } else {
                tvComment.setText(item.getPrePrivateCourse().getNotes());
            }


        } else {
            // Custom rows always show the web view, whichever content source is used.
            webView.setVisibility(View.VISIBLE);
            // A non-empty PDF address takes priority over the custom protocol HTML.
            if (!TextUtils.isEmpty(item.getShowCardProtocolRes().getPdfUrl())) {

                showPdf(webView, item.getShowCardProtocolRes().getPdfUrl());
            } else {

                // Inline HTML starts at 180 percent scale.
                webView.setInitialScale(180);
                // With two or more pointers, this asks the list's parent not to intercept, so
                // pinch gestures reach the web view. Returning false lets the web view still
                // handle every event.
                webView.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View view, MotionEvent motionEvent) {
                        if (motionEvent.getPointerCount() > 1) {
                            //多指操作时禁止父布局拦截触摸，避免webview出现滑动冲突
                            helper.itemView.getParent().requestDisallowInterceptTouchEvent(true);
                        }
                        return false;
                    }
                });
                // Any exception while reading the content, such as a missing custom protocol,
                // falls back to the placeholder text.
                try {
                    webView.loadDataWithBaseURL(null, item.getShowCardProtocolRes().getCustomProtocol().getContent(), "text/html", "UTF-8", null);
                } catch (Exception ex) {
                    webView.loadDataWithBaseURL(null, "无协议", "text/html", "UTF-8", null);
                }

            }

            // Custom rows register the same child clicks as system rows.
            helper.addOnClickListener(R.id.iv_protocol_arrow)
                    .addOnClickListener(R.id.iv_protocol_scale);
        }
    }

    /**
     * Once loading finishes, it measures the view again with unconstrained width and height.
     */
    public class MyWebViewClient extends WebViewClient {
        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        }
    }

}
