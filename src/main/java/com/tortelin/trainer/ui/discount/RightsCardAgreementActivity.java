/*
 * Shows a rights-card contract page. The contract setting, an optional signing request and an
 * order id arrive in the launch Bundle, and the request's contract link is loaded into a web view.
 * A bottom bar offers either member signing or payment. Signing is started in SignActivity, and a
 * TraineeSignEvent received over EventBus then sets rightsCardSigned, swaps the contract views for
 * a list of signed PDFs and rebuilds the bottom bar. The button's label records which action a tap
 * triggers, so applyBottomUi has to run after every change to rightsCardSigned, and a
 * PayOrderStatusEvent closes the page.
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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tortelin.trainer.R;
import com.tortelin.trainer.adapter.card.CardTraineeSignAdapter;
import com.tortelin.trainer.base.Url;
import com.tortelin.trainer.domain.card.protocol.CustomProtocol;
import com.tortelin.trainer.domain.card.protocol.ShowCardProtocolRes;
import com.tortelin.trainer.domain.card.protocol.SignSaveCardProtocolReq;
import com.tortelin.trainer.domain.preCard.MembershipCardMember;
import com.tortelin.trainer.domain.saleCourse.CenterElectronicContractSetting;
import com.tortelin.trainer.enums.ProtocolTemplate;
import com.tortelin.trainer.event.TraineeSignEvent;
import com.tortelin.trainer.event.discount.RightsCardPayEvent;
import com.tortelin.trainer.event.saleCourse.PayOrderStatusEvent;
import com.tortelin.trainer.frame.BaseActivity;
import com.tortelin.trainer.frame.ui.KJActivityStack;
import com.tortelin.trainer.frame.ui.ViewInject;
import com.tortelin.trainer.frame.utils.DensityUtils;
import com.tortelin.trainer.service.CallBack;
import com.tortelin.trainer.ui.trainee.applyMemberShipCard.SignActivity;
import com.tortelin.trainer.utils.UIHelper;
import com.tortelin.trainer.utils.Utils;
import com.tortelin.trainer.widget.EmptyLayout;
import com.tortelin.trainer.widget.TitleBar;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class RightsCardAgreementActivity extends BaseActivity {
    //合同setting
    CenterElectronicContractSetting contractSetting;
    /**
     * Request handed to SignActivity and the source of the contract link loaded in showProtocol;
     * when it is null, no page loads and tapping the sign button does nothing.
     */
    SignSaveCardProtocolReq signSaveCardProtocolReq;

    /**
     * Set to true only by a TraineeSignEvent and never reset; it decides whether the bottom button
     * means sign or pay, and whether the skip-sign action is offered.
     */
    boolean rightsCardSigned;
    /**
     * Read from the launch Bundle; it is 0 when the launcher passed a null id.
     */
    long rightsCardOrderId;

    /**
     * Replaced with a new adapter each time showSignedPdfList runs.
     */
    CardTraineeSignAdapter mAdapter;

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
    WebView webView;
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
     * Rebuilds the title bar action and the bottom bar from contractSetting and rightsCardSigned.
     * With no setting the bar is hidden and the title bar is left as it was; when signed, one pay
     * button shows; when unsigned, the sign button shows only if app signing is enabled, otherwise
     * the bar is hidden.
     */
    private void applyBottomUi(){
        boolean allowSkipSign = false;
        if (contractSetting == null) {
            llBottom.setVisibility(View.GONE);
            return;
        }

        allowSkipSign = contractSetting.getAllowSkipSign();

        // Skip is offered only before signing; once signed, the title bar goes back to LEFT_BUTTON
        // mode.
        if (allowSkipSign && !rightsCardSigned) {
            // 调整 titlebar UI
            titleBar.setMode(TitleBar.TitleBarMode.RIGHT_TEXT);
            titleBar.setRightText("跳过签字");
            titleBar.setRightTextColor(R.color.colorPrimaryText);
            titleBar.setRightListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    UIHelper.create().getHintDialog(aty, "跳过签字后可直接进行付款，\n"
                            + "之后补签合同需在电脑端操作～", new CallBack() {
                        @Override
                        public void finish(String data) {
                            super.finish(data);
                            // An empty url tells subscribers, including this page's own onEvent,
                            // to treat the card as signed without PDFs, and the page then closes.
                            EventBus.getDefault().post(new TraineeSignEvent(""));
                            aty.finish();
                        }
                    });
                }
            });
        } else {
            titleBar.setMode(TitleBar.TitleBarMode.LEFT_BUTTON);
        }

        if (rightsCardSigned) {
            llBottom.setVisibility(View.VISIBLE);
            tvScanCode.setVisibility(View.GONE);
            tvTraineeSign.setVisibility(View.VISIBLE);

            // onViewClicked compares against this exact label to choose payment over signing, so a
            // change to the text here must be matched there.
            tvTraineeSign.setText("发起付款");
        } else {
            llBottom.setVisibility(View.VISIBLE);
            // 隐藏扫码按钮
            tvScanCode.setVisibility(View.GONE);
            // 会员签字: 不允许会员签字时, 不显示任何按钮
            if (contractSetting.getAppSignEnable()) {
                // 展示按钮 “会员签字” 并且居左
                tvTraineeSign.setVisibility(View.VISIBLE);
                tvTraineeSign.setText("会员签字");
                // 布局调整为靠左
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) tvTraineeSign.getLayoutParams();
                // 15 dp is converted to pixels for the current screen density before it is used as
                // the left margin.
                layoutParams.leftMargin = DensityUtils.dip2px(aty, 15);
                tvTraineeSign.setLayoutParams(layoutParams);
            }else{
                // 隐藏所有按钮
                llBottom.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Splits the semicolon-separated urls into one row per non-empty entry, wraps each one in a
     * MembershipCardMember whose protocol is marked CUSTOM and carries that PDF url, and shows the
     * rows in rvCourse. For example, "a.pdf;;b.pdf;" gives two rows, because the empty middle
     * piece is skipped and split drops the trailing one.
     */
    private void showSignedPdfList(String url) {
        //初始化 adapter
        List<MembershipCardMember> mDatas = new ArrayList<>();

        String[] split = url.split(";");
        for (String pdfUrl : split) {
            if (!TextUtils.isEmpty(pdfUrl)){
                MembershipCardMember item = new MembershipCardMember();
                item.setShowCardProtocolRes(new ShowCardProtocolRes());
                item.getShowCardProtocolRes().setProtocolTemplate(ProtocolTemplate.CUSTOM.getValue());
                item.getShowCardProtocolRes().setCustomProtocol(new CustomProtocol());
                item.getShowCardProtocolRes().setPdfUrl(pdfUrl);
                mDatas.add(item);
            }
        }

        mAdapter = new CardTraineeSignAdapter(mDatas,null);

        rvCourse.setLayoutManager(new LinearLayoutManager(this));
        // Auto-measure, with nested scrolling turned off below, lets the list take the height of
        // its rows instead of scrolling on its own.
        rvCourse.getLayoutManager().setAutoMeasureEnabled(true);
        rvCourse.setAdapter(mAdapter);
        rvCourse.setHasFixedSize(true);
        rvCourse.setNestedScrollingEnabled(false);
    }

    /**
     * Opens this page through BaseActivity.showActivity, so context must be a BaseActivity or the
     * cast throws ClassCastException. A null order id is left out of the Bundle and later reads
     * back as 0.
     */
    public static void startActivity(Activity context, Long rightsCardOrderId, CenterElectronicContractSetting contractSetting, SignSaveCardProtocolReq req) {
        Bundle data = new Bundle();
        if (rightsCardOrderId != null) {
            data.putLong("rightsCardOrderId", rightsCardOrderId);
        }
        data.putParcelable("contractSetting", contractSetting);
        data.putParcelable("signSaveCardProtocolReq", req);
        ((BaseActivity) context).showActivity(context, RightsCardAgreementActivity.class, data);
    }

    /**
     * Registers with EventBus and reads the launch extras; with no extras the three fields keep
     * their defaults of null, null and 0.
     */
    @Override
    public void initData() {
        super.initData();

        EventBus.getDefault().register(this);

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            contractSetting = bundle.getParcelable("contractSetting");

            signSaveCardProtocolReq = bundle.getParcelable("signSaveCardProtocolReq");

            rightsCardOrderId = bundle.getLong("rightsCardOrderId", 0);
        }
    }

    /**
     * Uses the fields read in initData, so it must run after initData. The contract is loaded
     * before applyBottomUi sets up the bottom bar.
     */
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

        ckSellerInfo.setVisibility(View.GONE);
        tvScanCode.setVisibility(View.GONE);

        setWebView(webView);

        emptyLayout.dismiss();

        showProtocol();

        applyBottomUi();
    }

    /**
     * Unregisters from EventBus to match the registration in initData, and removes this page from
     * KJActivityStack.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        KJActivityStack.create().finishActivity(this);
    }

    /**
     * An empty url means signing was skipped, so the page only switches to the pay state.
     * Otherwise every contract view is hidden and replaced by the list of signed PDFs from the
     * url.
     */
    @Subscribe
    public void onEvent(TraineeSignEvent event) {
        if (TextUtils.isEmpty(event.getUrl())) {
            rightsCardSigned = true;
            applyBottomUi();
            return;
        }

        rightsCardSigned = true;

        ViewInject.create().toastSuccess("签字成功");
        webView.setVisibility(View.GONE);
        webViewCustom.setVisibility(View.GONE);
        tvAgreementHint.setVisibility(View.GONE);
        tvProtocolContent.setVisibility(View.GONE);
        tvProtocolVersion.setVisibility(View.GONE);
        tvProtocolPublishDate.setVisibility(View.GONE);

        showSignedPdfList(event.getUrl());

        applyBottomUi();
    }

    @OnClick({R.id.tv_scan_code, R.id.tv_trainee_sign})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_trainee_sign:
                // A signed page carries this label, so the tap posts RightsCardPayEvent and closes
                // the page; any other label opens signing.
                if ("发起付款".contentEquals(tvTraineeSign.getText())) {
                    // 发起付款
                    EventBus.getDefault().post(new RightsCardPayEvent());
                    finish();
                } else {
                    // 去签字
                    if (signSaveCardProtocolReq != null) {
                        // The protocol list is copied into a new ArrayList, and the boxed customer
                        // flag counts as false when it is null.
                        SignActivity.getRightsCardInstance(aty, new ArrayList<>(signSaveCardProtocolReq.getSaveCardProtocols()), signSaveCardProtocolReq.getLink(), signSaveCardProtocolReq.getCustomer() != null && signSaveCardProtocolReq.getCustomer());
                        // Replaces the default transition with the dialog enter and exit
                        // animations for the signing screen.
                        this.overridePendingTransition(R.anim.dialog_enter, R.anim.dialog_exit);
                    }
                }
                break;
        }
    }

    @Override
    public void setRootView() {
        setContentView(R.layout.card_trainee_sign);
        // Binding must follow setContentView so that the views it looks up by id already exist.
        ButterKnife.bind(this);
    }

    /**
     * Gives a WebView the shared settings: MyWebViewClient keeps link loads inside the view,
     * JavaScript is on, and pinch zoom works without on-screen controls. On Lollipop and later,
     * mixed HTTP and HTTPS content is allowed.
     */
    public void setWebView(WebView mWebView) {
        mWebView.setWebViewClient(new MyWebViewClient());
        WebSettings webSetting = mWebView.getSettings();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSetting.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        webSetting.setJavaScriptEnabled(true);
        // 设置内置的缩放控件。若为false，则该WebView不可缩放
        webSetting.setBuiltInZoomControls(true);
        webSetting.setSupportZoom(true);
        webSetting.setDisplayZoomControls(false);
    }

    /**
     * Loads Url.BASE_URL + "/api/" + link into webViewCustom at an initial scale of 180 percent.
     * With no request or an empty link, the view is shown but stays blank.
     */
    public void showProtocol() {
        webViewCustom.setVisibility(View.VISIBLE);
        setWebView(webViewCustom);
        webViewCustom.setInitialScale(180);
        if (signSaveCardProtocolReq != null && !TextUtils.isEmpty(signSaveCardProtocolReq.getLink())) {
            webViewCustom.loadUrl(Url.BASE_URL + "/api/" + signSaveCardProtocolReq.getLink());
        }
    }

    /**
     * Closes the page on any payment order status event, whatever the event contains.
     */
    @Subscribe
    public void onEvent(PayOrderStatusEvent event) {
        finish();
    }

    /**
     * Remeasures the web view with unspecified size once a page finishes loading, so its height
     * can follow the loaded content.
     */
    public static class MyWebViewClient extends WebViewClient {
        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        }
    }
}
