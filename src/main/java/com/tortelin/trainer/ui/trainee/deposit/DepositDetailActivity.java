/*
 * Shows one deposit record in two passes. The record passed in the intent extras fills the screen
 * at once, then a network request fetches the full record and fills it again. initData reads the
 * parcelable under the key "depositLight" before initWidget runs; initWidget builds the title bar
 * and a three-column photo grid, then calls getDetail and initUI. On success getDetail replaces
 * depositLight wholesale, so later clicks and photo taps use the fetched data. Callers open the
 * screen through getNewInstance, which stores the record under that same key.
 */
package com.tortelin.trainer.ui.trainee.deposit;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tortelin.trainer.R;
import com.tortelin.trainer.adapter.ImageAdapter;
import com.tortelin.trainer.domain.deposit.DepositLight;
import com.tortelin.trainer.frame.BaseActivity;
import com.tortelin.trainer.frame.http.HttpCallBack;
import com.tortelin.trainer.frame.ui.ViewInject;
import com.tortelin.trainer.frame.utils.DensityUtils;
import com.tortelin.trainer.frame.utils.JsonUtils;
import com.tortelin.trainer.http.DepositRequest;
import com.tortelin.trainer.ui.ImagePagerActivity;
import com.tortelin.trainer.utils.GridSpaceItemDecoration;
import com.tortelin.trainer.utils.SpanUtils;
import com.tortelin.trainer.utils.Utils;
import com.tortelin.trainer.widget.ImageTextView;
import com.tortelin.trainer.widget.TitleBar;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;

/**
 * Description: 定金详情
 */
public class DepositDetailActivity extends BaseActivity {


    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.riv_head)
    ImageTextView rivHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_amount)
    TextView tvAmount;
    @BindView(R.id.tv_current_status)
    TextView tvCurrentStatus;
    @BindView(R.id.tv_deposit_type)
    TextView tvDepositType;
    @BindView(R.id.tv_order_no)
    TextView tvOrderNo;
    @BindView(R.id.tv_effective_days)
    TextView tvEffectiveDays;
    @BindView(R.id.tv_pay_method)
    TextView tvPayMethod;
    @BindView(R.id.tv_effective_end_date)
    TextView tvEffectiveEndDate;
    @BindView(R.id.tv_comment)
    TextView tvComment;
    @BindView(R.id.tv_pay_date)
    TextView tvPayDate;
    @BindView(R.id.tv_empty_photo)
    TextView tvEmptyPhoto;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.ll_total)
    LinearLayout llTotal;
    @BindView(R.id.tv_total_amount)
    TextView tvTotalAmount;
    @BindView(R.id.tv_seller)
    TextView tvSeller;
    @BindView(R.id.tv_receipt)
    TextView tvReceipt;
    @BindView(R.id.tv_agreement)
    TextView tvAgreement;
    /**
     * The record on screen. It starts as the intent copy and is swapped for the server response in
     * getDetail; initUI, the photo tap handler and onViewClicked all read it at the time they run.
     */
    DepositLight depositLight;


    ImageAdapter mAdapter;


    @Override
    public void initData() {
        super.initData();
        // The key must match the one getNewInstance writes. getExtras returns null when the intent
        // has no extras, so the screen must be opened with a bundle.
        depositLight = getIntent().getExtras().getParcelable("depositLight");
    }

    @Override
    public void initWidget() {
        super.initWidget();
        Utils.setWhiteTheme(aty);
        titleBar.setWhiteTheme();
        titleBar.setTitle("定金详情");
        titleBar.setMode(TitleBar.TitleBarMode.LEFT_BUTTON);
        titleBar.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // The grid first shows the intent copy's photos, so it is filled before the request
        // returns.
        mAdapter = new ImageAdapter(depositLight.getProtocolPhotos());
        rv.setLayoutManager(new GridLayoutManager(aty, 3));
        // Both the horizontal and vertical gaps are 5dp, converted to pixels for the current
        // screen density.
        rv.addItemDecoration(new GridSpaceItemDecoration(DensityUtils.dip2px(aty, 5), DensityUtils.dip2px(aty, 5)));
        rv.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Reads depositLight when the tap happens, so after a refresh it pages through the
                // fetched photo list rather than the intent one.
                ImagePagerActivity.startActivity(aty, (ArrayList<String>) depositLight.getProtocolPhotos(), position + 1, false);
            }
        });
        // getDetail is asynchronous. The initUI call just below draws the intent data right away,
        // and onSuccess calls initUI again with the fetched data.
        getDetail();
        initUI();
    }

    private void getDetail() {
        DepositRequest.getInstance().getDepositDetail(aty, depositLight.getId(), new HttpCallBack() {
            @Override
            public void onFailure(int errorNo, String strMsg) {
                super.onFailure(errorNo, strMsg);
                // On failure it only shows a toast, and the screen keeps showing the intent copy.
                ViewInject.toast(strMsg);
            }

            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
                // Drops the response if the activity is closing, so views that are being torn down
                // are not updated.
                if (isFinishing())
                    return;
                depositLight = JsonUtils.object(t, DepositLight.class);
                mAdapter.setNewData(depositLight.getProtocolPhotos());
                // The empty-photo hint is shown only after the refresh, and only when the fetched
                // list has zero items.
                if (depositLight.getProtocolPhotos().size() == 0)
                    tvEmptyPhoto.setVisibility(View.VISIBLE);
                initUI();
            }
        });
    }

    /**
     * The cast requires aty to be a BaseActivity; any other Activity throws ClassCastException.
     */
    public static void getNewInstance(Activity aty, DepositLight depositLight) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("depositLight", depositLight);
        ((BaseActivity) aty).showActivity(aty, DepositDetailActivity.class, bundle);
    }

    private void initUI() {
        rivHead.setImage(depositLight.getTraineePhoto(), depositLight.getTraineeName(), depositLight.getTraineeId());
        tvName.setText(depositLight.getTraineeName());
        tvPhone.setText(depositLight.getTraineePhone());
        // Builds the amount as two spans: the currency sign at size 14, then the number at size
        // 18. The + "" turns the number into text, so an amount of 500 shows as a small sign
        // followed by a larger "500".
        tvAmount.setText(new SpanUtils()
                .append("¥")
                .setFontSize(14, true)
                .append(depositLight.getAmount() + "")
                .setFontSize(18, true)
                .create());
        tvCurrentStatus.setText(depositLight.getStatus());
        tvDepositType.setText(depositLight.getUsedType());
        tvOrderNo.setText(depositLight.getSerialNum());
        // Shows the duration followed by the day suffix, so 30 shows as "30天".
        tvEffectiveDays.setText(depositLight.getDuration() + "天");
        tvPayMethod.setText(depositLight.getPayMethod());
        // Adds a second pay method only when it is non-empty; for example, methods A and B show as
        // "A、B".
        if (!TextUtils.isEmpty(depositLight.getPayMethod2()))
            tvPayMethod.append("、" + depositLight.getPayMethod2());
        tvEffectiveEndDate.setText(depositLight.getExpireDate());
        tvComment.setText(depositLight.getComment());
        tvPayDate.setText(depositLight.getPayDate());
        // The total block and seller name are filled only when the total is non-null.
        if (depositLight.getTotalDepositAmount() != null) {
            llTotal.setVisibility(View.VISIBLE);
            tvTotalAmount.setText(new SpanUtils()
                    .append("定金：¥ ")
                    .setFontSize(14, true)
                    .append(depositLight.getTotalDepositAmount() + "")
                    .setFontSize(20, true)
                    .create());
            tvSeller.setText(depositLight.getAllSellerName());
        }
        // Without an electronic contract URL, the receipt view is hidden and the agreement view
        // gets new text. That view then opens the receipt, as onViewClicked shows.
        if (TextUtils.isEmpty(depositLight.getElectronicContractUrl())) {
            tvReceipt.setVisibility(View.GONE);
            tvAgreement.setText("查看收据");
        }
    }

    @Override
    public void setRootView() {
        // The layout must be set before binding, because the binding looks views up in this
        // window.
        setContentView(R.layout.deposit_detail);
        ButterKnife.bind(this);
    }


    @OnClick({R.id.tv_agreement, R.id.tv_receipt})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_receipt:


                // The receipt URL can be empty, for example before getDetail returns; a toast is
                // shown instead of opening an empty page.
                if (TextUtils.isEmpty(depositLight.getReceiptUrl())) {
                    ViewInject.toast("请稍候");
                } else
                    WebViewReceiptActivity.getNewInstance(aty, "定金收据", depositLight.getReceiptUrl());
                break;
            case R.id.tv_agreement:
                // This matches the relabel in initUI. With no contract URL, the agreement view
                // opens the receipt page; otherwise it opens the contract.
                if (TextUtils.isEmpty(depositLight.getElectronicContractUrl()))
                    WebViewReceiptActivity.getNewInstance(aty, "定金收据", depositLight.getReceiptUrl());
                else
                    DepositAgreementActivity.startActivity(aty, depositLight.getElectronicContractUrl());
                break;
        }
    }
}
