/*
 * Shows one discount package and lets the user buy it for a trainee or share it. getNewInstance
 * passes the package in a Bundle, and initData reads it back, renders it at once with initUI, then
 * calls getDetail to fetch the full record by id and render again. The package field and the goods
 * adapter are the shared state: initData must create mAdapter before the first initUI, because
 * initUI feeds the goods list into it. The share row calls getQr, which opens a mini program share
 * dialog and, when that dialog finishes, a QR code dialog.
 */
package com.tortelin.trainer.ui.discount;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tortelin.trainer.R;
import com.tortelin.trainer.adapter.discountPackage.DiscountPackageDetailAdapter;
import com.tortelin.trainer.domain.discountPackage.CenterDiscountPackage;
import com.tortelin.trainer.domain.discountPackage.ShareQr;
import com.tortelin.trainer.frame.BaseActivity;
import com.tortelin.trainer.frame.http.HttpCallBack;
import com.tortelin.trainer.frame.ui.ViewInject;
import com.tortelin.trainer.frame.utils.DateUtils;
import com.tortelin.trainer.frame.utils.JsonUtils;
import com.tortelin.trainer.http.DiscountPackageRequest;
import com.tortelin.trainer.service.CallBack;
import com.tortelin.trainer.ui.trainee.SelectTraineeActivity;
import com.tortelin.trainer.utils.SpanUtils;
import com.tortelin.trainer.utils.UIHelper;
import com.tortelin.trainer.utils.Utils;
import com.tortelin.trainer.widget.TitleBar;

public class DiscountPackageDetailActivity extends BaseActivity {

    /**
     * These fields are assigned from the binding class in the same package, so they cannot be
     * private.
     */
    @BindView(R.id.tv_confirm)
    public TextView tvConfirm;
    @BindView(R.id.iv)
    public ImageView iv;
    @BindView(R.id.ll_share)
    public LinearLayout llShare;
    @BindView(R.id.tv_name)
    public TextView tvName;
    @BindView(R.id.tv_amount)
    public TextView tvAmount;
    @BindView(R.id.tv_time_hint)
    public TextView tvTimeHint;
    @BindView(R.id.tv_time)
    public TextView tvTime;
    @BindView(R.id.tv_object_hint)
    public TextView tvObjectHint;
    @BindView(R.id.tv_object)
    public TextView tvObject;
    @BindView(R.id.tv_goods_hint)
    public TextView tvGoodsHint;
    @BindView(R.id.rv_goods)
    public RecyclerView rvGoods;
    @BindView(R.id.tv_introduce)
    public TextView tvIntroduce;
    @BindView(R.id.webView)
    public WebView webView;

    @BindView(R.id.title_bar)
    TitleBar titleBar;
    /**
     * Holds the package from the extras at first, then the parsed detail response; initUI, getQr
     * and the confirm click all read whichever one is current.
     */
    CenterDiscountPackage centerDiscountPackage;
    DiscountPackageDetailAdapter mAdapter;
    /**
     * The confirm label from the layout, saved on the first initUI so the button can be restored
     * after the out-of-range text has replaced it.
     */
    private CharSequence confirmText;

    /**
     * Fetches the full package by the id of the one already shown. On success it swaps in the
     * parsed object and renders again. On failure it shows the message in a toast and keeps the
     * package that was passed in.
     */
    private void getDetail() {
        showProgressDialog();
        DiscountPackageRequest.getInstance().detail(aty, centerDiscountPackage.getId(), new HttpCallBack() {
            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
                // Stops here if the activity is closing, so a late response does not touch views
                // that are being torn down.
                if (isFinishing()) return;
                dialogDismiss();
                centerDiscountPackage = JsonUtils.object(t, CenterDiscountPackage.class);
                initUI();
            }

            @Override
            public void onFailure(int errorNo, String strMsg) {
                super.onFailure(errorNo, strMsg);
                dialogDismiss();
                ViewInject.toast(strMsg);
            }
        });
    }

    /**
     * Stores the item under the same key that initData reads. The cast means the caller must be a
     * BaseActivity, otherwise it throws ClassCastException.
     */
    public static void getNewInstance(Activity aty, CenterDiscountPackage item) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("centerDiscountPackage", item);
        ((BaseActivity) aty).showActivity(aty, DiscountPackageDetailActivity.class, bundle);
    }

    /**
     * Asks the server for share data for this package, then builds the share dialog from the
     * returned user name, page and QR value.
     */
    private void getQr() {
        showProgressDialog();
        DiscountPackageRequest.getInstance().shareQr(aty, centerDiscountPackage.getId(), new HttpCallBack() {
            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
                if (isFinishing()) return;
                dialogDismiss();
                ShareQr shareQr = JsonUtils.object(t, ShareQr.class);
                // The share image is a snapshot of the iv view as it is currently drawn, so it
                // matches the picture on screen.
                UIHelper.create().getWxMiniProgramShareDialog(
                        DiscountPackageDetailActivity.this.aty,
                        centerDiscountPackage.getTitle(),
                        shareQr.getUserName(),
                        shareQr.getPage(),
                        Utils.viewShot(iv),
                        shareQr.getQr(), new CallBack(){
                            // When the share dialog reports that it has finished, a second dialog
                            // shows the same QR value with the package title.
                            @Override
                            public void finish(String t) {
                                super.finish(t);
                                UIHelper.create().getQrCodeDialog(
                                        DiscountPackageDetailActivity.this.aty,
                                        centerDiscountPackage.getTitle(),
                                        shareQr.getQr()
                                );
                            }
                        });
            }

            @Override
            public void onFailure(int errorNo, String strMsg) {
                super.onFailure(errorNo, strMsg);
                dialogDismiss();
                ViewInject.toast(strMsg);
            }
        });
    }

    /**
     * Runs twice, once with the item passed in and once with the detail. It must be safe to
     * repeat. Every setter here overwrites the previous value, including the confirm button state.
     */
    private void initUI() {
        Utils.showImage(aty, centerDiscountPackage.getPic(), iv, R.mipmap.ic_default_image_2);
        tvName.setText(centerDiscountPackage.getTitle());
        // Builds the price from three sized spans. For discountPrice 99 and savePrice 20 it shows
        // "¥" at size 16, "99 " at size 20, and the saving text ending in "¥20" at size 12 in
        // colorFont8.
        tvAmount.setText(new SpanUtils()
                .append("¥").setFontSize(16, true)
                .append(centerDiscountPackage.getDiscountPrice() + " ").setFontSize(20, true)
                .append("可节省¥" + centerDiscountPackage.getSavePrice()).setFontSize(12, true).setForegroundColor(aty.getResources().getColor(R.color.colorFont8))
                .create());
        // Formats the start and end timestamps with the same pattern and joins them with "-".
        tvTime.setText(DateUtils.timestamp2Str(centerDiscountPackage.getStartTs(), "yyyy/MM/dd HH:mm") + "-" + DateUtils.timestamp2Str(centerDiscountPackage.getEndTs(), "yyyy/MM/dd HH:mm"));
        tvObject.setText(centerDiscountPackage.getRoles());
        // The instruction text is loaded as HTML content, not as a URL to open.
        webView.loadDataWithBaseURL(null, centerDiscountPackage.getInstruction(), "text/html", "UTF-8", null);
        mAdapter.setNewData(centerDiscountPackage.getBizs());
        // The label is saved before the branch below can overwrite it, so the second render still
        // restores the layout text.
        if (confirmText == null) confirmText = tvConfirm.getText();
        // The active window includes both ends. With start 1000 and end 2000, a current time of
        // 2000 enables the button and 2001 disables it. The timestamps are compared with
        // currentTimeMillis, so they must be in milliseconds.
        if (System.currentTimeMillis() < centerDiscountPackage.getStartTs() || System.currentTimeMillis() > centerDiscountPackage.getEndTs()) {
            tvConfirm.setEnabled(false);
            tvConfirm.setText("不在活动时间范围");
            tvConfirm.setAlpha(0.5f);
        } else {
            tvConfirm.setEnabled(true);
            tvConfirm.setText(confirmText);
            tvConfirm.setAlpha(1f);
        }
    }

    @Override
    public void initData() {
        super.initData();
        // The adapter starts with no data and gets its list from setNewData in initUI.
        mAdapter = new DiscountPackageDetailAdapter(null, false);
        rvGoods.setLayoutManager(new LinearLayoutManager(this));
        rvGoods.setAdapter(mAdapter);
        Bundle extras = getIntent().getExtras();
        // Without extras, no package is rendered or requested.
        if (extras != null) {
            centerDiscountPackage = extras.getParcelable("centerDiscountPackage");
            initUI();
            getDetail();
        }
    }

    @Override
    public void initWidget() {
        super.initWidget();
        Utils.setWhiteTheme(aty);
        titleBar.setWhiteTheme();
        // The title bar's back button closes this screen.
        titleBar.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        titleBar.setTitle("活动详情");
        titleBar.setMode(TitleBar.TitleBarMode.LEFT_BUTTON);
    }

    /**
     * Both bound views send their clicks here, and the handler picks the action by view id.
     */
    @OnClick({R.id.tv_confirm, R.id.ll_share})
    public void onBindClick(View view) {
        switch (view.getId()) {
            case R.id.tv_confirm :
                // Passes the current package, which is the detail version once getDetail has
                // succeeded.
                SelectTraineeActivity.getNewInstance(aty, SelectTraineeActivity.DISCOUNT_PACKAGE, centerDiscountPackage);
                break;
            case R.id.ll_share :
                getQr();
                break;
        }
    }

    @Override
    public void setRootView() {
        setContentView(R.layout.discount_package_detail);
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
