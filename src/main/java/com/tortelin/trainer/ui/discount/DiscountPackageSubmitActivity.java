/*
 * Runs checkout for one of two products: a discount package or a rights card. The launching bundle
 * decides which, because a non-null rightsCard selects the rights-card flow everywhere through
 * isRightsCardFlow. On start it fetches the center's electronic contract setting. It then either
 * loads per-item pre-contracts for the package or works out the rights card's sign and pay
 * buttons. Sign, scan-to-sign and pay actions open other screens, and their outcomes come back as
 * EventBus events that change the buttons. Once a payment QR is shown, order status is polled on
 * resume and on timer events until it reports paid, which posts a success event and closes the
 * screen.
 */
package com.tortelin.trainer.ui.discount;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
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
import com.tortelin.trainer.adapter.discountPackage.DiscountPackageDetailAdapter;
import com.tortelin.trainer.domain.LightTrainee;
import com.tortelin.trainer.domain.card.protocol.SaveCardProtocol;
import com.tortelin.trainer.domain.card.protocol.SignSaveCardProtocolReq;
import com.tortelin.trainer.domain.discountPackage.AgtPaymentRespDTO;
import com.tortelin.trainer.domain.discountPackage.CenterDiscountPackage;
import com.tortelin.trainer.domain.discountPackage.CenterDiscountPackageBiz;
import com.tortelin.trainer.domain.discountPackage.CreateOrderReturn;
import com.tortelin.trainer.domain.discountPackage.DiscountPackageOrderInstance;
import com.tortelin.trainer.domain.discountPackage.QueryOrder;
import com.tortelin.trainer.domain.discountPackage.RightsCard;
import com.tortelin.trainer.domain.discountPackage.RightsOrderDTO;
import com.tortelin.trainer.domain.saleCourse.CenterElectronicContractSetting;
import com.tortelin.trainer.enums.MembershipCardType;
import com.tortelin.trainer.event.DiscountPackageChooseTraineeEvent;
import com.tortelin.trainer.event.TraineeSignEvent;
import com.tortelin.trainer.event.UpdateTimeEvent;
import com.tortelin.trainer.event.discount.RightsCardPayEvent;
import com.tortelin.trainer.event.saleCourse.PayOrderStatusEvent;
import com.tortelin.trainer.frame.BaseActivity;
import com.tortelin.trainer.frame.KJHttp;
import com.tortelin.trainer.frame.http.HttpCallBack;
import com.tortelin.trainer.frame.ui.KJActivityStack;
import com.tortelin.trainer.frame.ui.ViewInject;
import com.tortelin.trainer.frame.utils.DateUtils;
import com.tortelin.trainer.frame.utils.DensityUtils;
import com.tortelin.trainer.frame.utils.JsonUtils;
import com.tortelin.trainer.http.DiscountPackageRequest;
import com.tortelin.trainer.http.RightsCardElectronicSignRequest;
import com.tortelin.trainer.manager.UserInfoManager;
import com.tortelin.trainer.service.CallBack;
import com.tortelin.trainer.ui.trainee.SelectTraineeActivity;
import com.tortelin.trainer.ui.trainee.applyMemberShipCard.QrCodeSignActivity;
import com.tortelin.trainer.ui.trainee.applyMemberShipCard.SignActivity;
import com.tortelin.trainer.ui.trainee.saleCourse.PayQrCodeActivity;
import com.tortelin.trainer.utils.NoDoubleClickUtils;
import com.tortelin.trainer.utils.RightsCardSignFlowUtils;
import com.tortelin.trainer.utils.SpanUtils;
import com.tortelin.trainer.utils.UIHelper;
import com.tortelin.trainer.utils.Utils;
import com.tortelin.trainer.widget.TitleBar;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.common.reflect.TypeToken;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DiscountPackageSubmitActivity extends BaseActivity {

    /**
     * View references bound by ButterKnife in setRootView; they stay null until ButterKnife.bind
     * runs after setContentView.
     */
    @BindView(R.id.iv)
    public RoundedImageView iv;
    @BindView(R.id.tv_name)
    public TextView tvName;
    @BindView(R.id.tv_amount)
    public TextView tvAmount;
    @BindView(R.id.tv_save_amount)
    public TextView tvSaveAmount;
    @BindView(R.id.tv_activate_date_hint)
    public TextView tvActivateDateHint;
    @BindView(R.id.tv_activate_date)
    public TextView tvActivateDate;
    @BindView(R.id.iv_activate_date_arrow)
    public ImageView ivActivateDateArrow;
    @BindView(R.id.v_activate_date)
    public View vActivateDate;
    @BindView(R.id.v_open_card_method)
    public View vOpenCardMethod;
    @BindView(R.id.tv_open_card_method_hint)
    public TextView tvOpenCardMethodHint;
    @BindView(R.id.tv_open_card_method)
    public TextView tvOpenCardMethod;
    @BindView(R.id.iv_open_card_method_arrow)
    public ImageView ivOpenCardMethodArrow;
    @BindView(R.id.v_open_card_method_line)
    public View vOpenCardMethodLine;
    @BindView(R.id.tv_amount_hint)
    public TextView tvAmountHint;
    @BindView(R.id.ll_goods)
    public LinearLayout llGoods;
    @BindView(R.id.rv_goods)
    public RecyclerView rvGoods;
    @BindView(R.id.v_seller)
    public View vSeller;
    @BindView(R.id.tv_seller_name)
    public TextView tvSellerName;
    @BindView(R.id.v_trainee)
    public View vTrainee;
    @BindView(R.id.v_trainee_line)
    public View vTraineeLine;
    @BindView(R.id.tv_trainee_name)
    public TextView tvTraineeName;
    /**
     * Row holding the scan, member-sign and pay buttons; each state below shows either this row or
     * one single button, never both together.
     */
    @BindView(R.id.ll_operate)
    LinearLayout llOperate;
    @BindView(R.id.tv_perks_card_pay)
    public TextView tvPerksCardPay;
    @BindView(R.id.tv_scan_code)
    public TextView tvScanCode;
    @BindView(R.id.tv_trainee_sign)
    public TextView tvTraineeSign;
    @BindView(R.id.tv_pay)
    public TextView tvPay;
    @BindView(R.id.tv_pay_amount)
    public TextView tvPayAmount;
    @BindView(R.id.tv_submit)
    public TextView tvSubmit;
    @BindView(R.id.title_bar)
    TitleBar titleBar;
    /**
     * Rows of the package's items; initData fills it from the package's bizs, and
     * createPreContracts later writes each row's instance id and contract res in place, matched by
     * index.
     */
    DiscountPackageDetailAdapter mAdapter;
    LightTrainee lightTrainee;
    /**
     * Pre-contract response for the package flow; null means not loaded yet or reset by a trainee
     * change, and the package buttons then only toast a wait message.
     */
    List<CenterDiscountPackageBiz> centerDiscountPackageBizs;
    /**
     * Set only by createOrder; once present the trainee is locked, the pay buttons reopen this
     * order's QR instead of creating another, and status polling is enabled.
     */
    CreateOrderReturn createOrderReturn;
    CenterDiscountPackage centerDiscountPackage;
    /**
     * Every button decision reads this; in the rights-card flow a failed load leaves an empty
     * instance so resolveSubmitMode still receives an object.
     */
    CenterElectronicContractSetting contractSetting;
    /**
     * Payment response for the rights card; like createOrderReturn, its presence enables status
     * polling.
     */
    AgtPaymentRespDTO agtPaymentRespDTO;

    /**
     * Timer tick counter for polling, reset to 1 by onResume and by invalidateRightsCardFlowState.
     */
    int count = 1;
    /**
     * True when at least one package row kept a res with a system or custom protocol; decided in
     * createPreContracts.
     */
    boolean isNeedSign = false;
    /**
     * Once set by a status query, neither onResume nor the timer queries again.
     */
    boolean isPaid = false;

    /**
     * Non-null selects the rights-card flow for the life of the screen.
     */
    RightsCard rightsCard;
    /**
     * Server order for the rights card; created lazily by ensureRightsCardOrder and dropped
     * whenever the activation mode, date or trainee changes, because it was created with those
     * values.
     */
    RightsOrderDTO rightsOrderDTO;
    /**
     * Contract preview for the current order; null means not fetched or failed, in which case
     * rightsCardErrorMessage usually holds the reason.
     */
    SignSaveCardProtocolReq rightsCardPreviewReq;
    /**
     * Set by TraineeSignEvent and passed to resolveSubmitMode so the buttons move past signing.
     */
    boolean rightsCardSigned = false;
    String rightsCardErrorMessage;
    /**
     * Dialog labels for the open-card row; position 0 maps to mode 1 and position 1 to mode 3 in
     * chooseRightsActivateMode.
     */
    private final String[] rightsActivateModes = new String[]{"立即开卡", "指定日期内开卡"};
    // 1: activate immediately, 3: activate on a chosen date
    private int rightsActivateMode = 1;
    /**
     * Chosen activation date in yyyy-MM-dd form, or empty; only required when the mode is 3.
     */
    private String rightsActivateDate;

    @Override
    public void setRootView() {
        // Binding has to follow setContentView so the annotated fields resolve against this
        // layout.
        setContentView(R.layout.discount_package_submit_order);
        ButterKnife.bind(this);
    }

    /**
     * Opens the package flow; the host must be a BaseActivity because of the cast, and the trainee
     * must be non-null since initData reads its name unconditionally.
     */
    public static void getNewInstance(Activity activity, CenterDiscountPackage centerDiscountPackage, LightTrainee lightTrainee) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("centerDiscountPackage", centerDiscountPackage);
        bundle.putParcelable("lightTrainee", lightTrainee);
        ((BaseActivity) activity).showActivity(activity, DiscountPackageSubmitActivity.class, bundle);
    }

    /**
     * Opens the rights-card flow; storing the card under this key is what makes isRightsCardFlow
     * true.
     */
    public static void getNewInstance(Activity activity, RightsCard rightsCard, LightTrainee lightTrainee) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("rightsCard", rightsCard);
        bundle.putParcelable("lightTrainee", lightTrainee);
        ((BaseActivity) activity).showActivity(activity, DiscountPackageSubmitActivity.class, bundle);
    }

    @Override
    public void initData() {
        super.initData();
        EventBus.getDefault().register(this);
        // The adapter starts empty; the package branch fills it, while the rights-card branch
        // hides the list.
        mAdapter = new DiscountPackageDetailAdapter(null, true);
        rvGoods.setLayoutManager(new LinearLayoutManager(this));
        rvGoods.setAdapter(mAdapter);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            rightsCard = bundle.getParcelable("rightsCard");
            // Neither factory above stores this key, so it is null unless the launching bundle
            // carries it; an order with a positive id here lets the first action skip order
            // creation.
            rightsOrderDTO = bundle.getParcelable("rightsOrderDTO");
            centerDiscountPackage = bundle.getParcelable("centerDiscountPackage");
            lightTrainee = bundle.getParcelable("lightTrainee");
            tvTraineeName.setText(lightTrainee.getName());
            tvSellerName.setText(UserInfoManager.getInstance().getTrainer().getName());
            if (rightsCard != null) {
                Utils.showImage(aty, rightsCard.getBgImg(), iv, R.mipmap.ic_perks_card);
                tvName.setText(rightsCard.getCardName());
                // The currency sign is sized 16 and the price, followed by a full-width space, is
                // sized 20.
                tvAmount.setText(new SpanUtils()
                        .append("¥")
                        .setFontSize(16, true)
                        .append(rightsCard.getPrice() + "　").setFontSize(20, true)
                        .create());
                // In this flow the savings field shows the card's validity in days instead of a
                // saved amount.
                tvSaveAmount.setText(rightsCard.getValidDays() + "天");
                tvPayAmount.setText("合计：¥" + rightsCard.getPrice());
                // All action buttons start hidden; renderRightsCardActions decides which appear
                // once the contract setting arrives.
                llGoods.setVisibility(View.GONE);
                tvPerksCardPay.setVisibility(View.GONE);
                tvSubmit.setVisibility(View.GONE);
                llOperate.setVisibility(View.GONE);
                setRightsActivateSectionVisible(true);
                initRightsActivateUi();
                // Re-anchors the text: setting topToTop to -1, ConstraintLayout's unset value,
                // drops the top constraint, so the days text hangs above the amount hint and the
                // hint aligns with the image bottom.
                ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) tvSaveAmount.getLayoutParams();
                params.bottomToTop = R.id.tv_amount_hint;
                params.topToTop = -1;
                params.bottomMargin = DensityUtils.dip2px(aty, 8);
                tvSaveAmount.setLayoutParams(params);
                ConstraintLayout.LayoutParams params1 = (ConstraintLayout.LayoutParams) tvAmountHint.getLayoutParams();
                params1.bottomToBottom = R.id.iv;
                params1.topToTop = -1;
                tvAmountHint.setLayoutParams(params1);
                ConstraintLayout.LayoutParams params2 = (ConstraintLayout.LayoutParams) iv.getLayoutParams();
                // The image shrinks to 66dp and is then loaded again with corner radius 5 at the
                // new size.
                params2.height = DensityUtils.dip2px(aty, 66);
                iv.setLayoutParams(params2);
                Utils.showImageShape(rightsCard.getBgImg(), iv, 5, R.mipmap.ic_perks_card);
            } else {
                Utils.showImage(aty, centerDiscountPackage.getPic(), iv, R.mipmap.ic_default_image_2);
                tvName.setText(centerDiscountPackage.getTitle());
                tvAmount.setText(new SpanUtils()
                        .append("¥")
                        .setFontSize(16, true)
                        .append(centerDiscountPackage.getDiscountPrice() + "　").setFontSize(20, true)
                        .create());
                // For a package the field shows the saved amount, and the item list below stays
                // visible.
                tvSaveAmount.setText("可节省¥" + centerDiscountPackage.getSavePrice());
                mAdapter.setNewData(centerDiscountPackage.getBizs());
                tvPayAmount.setText("合计：¥" + centerDiscountPackage.getDiscountPrice());
                // Tapping a row's child opens that row's agreement using the res
                // createPreContracts attached, which it keeps only when contracts for that card
                // type are enabled.
                mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                    @Override
                    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                        DiscountPackageAgreementActivity.startActivity(aty, mAdapter.getItem(position).getRes());
                    }
                });
                // Package layout: the saving line sits at the image bottom and the amount hint
                // stacks above it with a 10dp gap.
                ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) tvSaveAmount.getLayoutParams();
                params.bottomToBottom = R.id.iv;
                params.topToTop = -1;
                params.bottomMargin = DensityUtils.dip2px(aty, 4);
                tvSaveAmount.setLayoutParams(params);
                ConstraintLayout.LayoutParams params1 = (ConstraintLayout.LayoutParams) tvAmountHint.getLayoutParams();
                params1.bottomToTop = R.id.tv_save_amount;
                params1.topToTop = -1;
                params1.bottomMargin = DensityUtils.dip2px(aty, 10);
                tvAmountHint.setLayoutParams(params1);
                setRightsActivateSectionVisible(false);
            }
            // Runs for both flows; its success callback branches into createPreContracts or
            // loadRightsCardContractFlow.
            getElectronicContractSetting();
        }
    }

    @Override
    public void initWidget() {
        super.initWidget();
        Utils.setWhiteTheme(aty);
        titleBar.setWhiteTheme();
        titleBar.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        titleBar.setTitle("提交订单");
        titleBar.setMode(TitleBar.TitleBarMode.LEFT_BUTTON);
        // Started here and stopped in onDestroy.
        startMqttService();
    }

    /**
     * Fetches the contract setting that every later button decision reads. In the package flow the
     * progress dialog stays up through createPreContracts, which dismisses it; in the rights-card
     * flow it is dismissed here.
     */
    public void getElectronicContractSetting() {
        showProgressDialog();
        DiscountPackageRequest.getInstance().getElectronicContractSetting(aty, new HttpCallBack() {
            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
                // Responses that arrive while the screen is finishing are dropped so its views
                // aren't updated.
                if (isFinishing()) return;
                contractSetting = JsonUtils.object(t, CenterElectronicContractSetting.class);
                if (isRightsCardFlow()) {
                    dialogDismiss();
                    loadRightsCardContractFlow();
                } else {
                    createPreContracts();
                }
            }

            @Override
            public void onFailure(int errorNo, String strMsg) {
                super.onFailure(errorNo, strMsg);
                dialogDismiss();
                // Rights-card failure: the empty setting, cleared preview and stored message let
                // renderRightsCardActions still choose a mode and, if the error label appears,
                // show this message when tapped.
                if (isRightsCardFlow()) {
                    ViewInject.toast(strMsg);
                    contractSetting = new CenterElectronicContractSetting();
                    rightsCardPreviewReq = null;
                    rightsCardErrorMessage = strMsg;
                    renderRightsCardActions();
                    return;
                }
                // Package failure never calls createPreContracts, so centerDiscountPackageBizs
                // stays null and the package buttons only toast a wait message.
                ViewInject.toast(strMsg);
            }
        });
    }

    /**
     * Asks the server for the package's pre-contracts for this trainee and merges them into the
     * adapter rows by position. The response must list items in adapter order, with no more
     * entries than the adapter has rows.
     */
    private void createPreContracts() {
        DiscountPackageRequest.getInstance().createPreContracts(aty, centerDiscountPackage.getId(), lightTrainee.getId(), new HttpCallBack() {
            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
                if (isFinishing()) return;
                dialogDismiss();
                centerDiscountPackageBizs = JsonUtils
                        .arrayListObject(t, new TypeToken<List<CenterDiscountPackageBiz>>() {
                        }.getType());
                // For each row, the instance id is always copied; the contract res is copied only
                // when the setting enables contracts for that row's card type.
                for (int i = 0; i < centerDiscountPackageBizs.size(); i++) {
                    mAdapter.getItem(i).setObjectInstanceId(centerDiscountPackageBizs.get(i).getObjectInstanceId());
                    int objectType = centerDiscountPackageBizs.get(i).getObjectType();
                    // Frequency cards split on getTrainingCourse: training courses follow
                    // getTrainingEnabled, others getPersonalEnabled. For example, a group
                    // frequency card that is not a training course, with personal contracts
                    // disabled, gets no res and needs no signature.
                    if (objectType == MembershipCardType.PrivateFrequencyCard.value() || objectType == MembershipCardType.GroupFrequencyCard.value()) {
                        if (centerDiscountPackageBizs.get(i).getTrainingCourse()) {
                            if (contractSetting.getTrainingEnabled()) {
                                mAdapter.getItem(i).setRes(centerDiscountPackageBizs.get(i).getRes());
                            }
                        } else {
                            if (contractSetting.getPersonalEnabled()) {
                                mAdapter.getItem(i).setRes(centerDiscountPackageBizs.get(i).getRes());
                            }
                        }
                    } else if (objectType == MembershipCardType.ValueCard.value() || objectType == MembershipCardType.PeriodCard.value() || objectType == MembershipCardType.TrialPeriodCard.value() || objectType == MembershipCardType.FrequencyCard.value() || objectType == MembershipCardType.TrialFrequencyCard.value()) {
                        // Value, period, frequency and trial cards follow getCardEnabled, and
                        // training cards follow getTrainingCardEnabled. A type in none of these
                        // lists keeps whatever res its row already had.
                        if (contractSetting.getCardEnabled()) {
                            mAdapter.getItem(i).setRes(centerDiscountPackageBizs.get(i).getRes());
                        }
                    } else if (objectType == MembershipCardType.TrainingValueCard.value() || objectType == MembershipCardType.TrainingPeriodCard.value() || objectType == MembershipCardType.TrainingFrequencyCard.value()) {
                        if (contractSetting.getTrainingCardEnabled()) {
                            mAdapter.getItem(i).setRes(centerDiscountPackageBizs.get(i).getRes());
                        }
                    }
                }
                mAdapter.notifyDataSetChanged();
                // A row counts only if its res carries a system or custom protocol; a res with
                // neither does not require signing.
                isNeedSign = false;
                for (CenterDiscountPackageBiz centerDiscountPackageBiz : mAdapter.getData()) {
                    if (centerDiscountPackageBiz.getRes() != null && (centerDiscountPackageBiz.getRes().getSysProtocol() != null || centerDiscountPackageBiz.getRes().getCustomProtocol() != null)) {
                        isNeedSign = true;
                        break;
                    }
                }

                // The label text set here is what onBindClick later matches to decide what
                // tv_submit does.
                if (!isNeedSign) {
                    llOperate.setVisibility(View.GONE);
                    tvSubmit.setVisibility(View.VISIBLE);
                    tvSubmit.setText("发起支付");
                } else {
                    tvScanCode.setVisibility(contractSetting.getQrSignEnable() ? View.VISIBLE : View.GONE);
                    tvTraineeSign.setVisibility(contractSetting.getAppSignEnable() ? View.VISIBLE : View.GONE);
                    tvPay.setVisibility(contractSetting.getAllowSkipSign() ? View.VISIBLE : View.GONE);
                    // Example: skip not allowed, QR on, app signing off gives a single button with
                    // the scan label, which onBindClick routes to getWxSignQr. With QR, app and
                    // skip all off, the label falls back to member sign.
                    if (contractSetting.getAllowSkipSign() || (contractSetting.getQrSignEnable() && contractSetting.getAppSignEnable())) {
                        llOperate.setVisibility(View.VISIBLE);
                        tvSubmit.setVisibility(View.GONE);
                    } else {
                        llOperate.setVisibility(View.GONE);
                        tvSubmit.setVisibility(View.VISIBLE);
                        tvSubmit.setText(contractSetting.getQrSignEnable() ? "扫码确认" : "会员签字");
                    }
                }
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
     * One handler for all buttons. tv_submit has no fixed action and is routed by its current
     * label text, so a label string here must match the one set in createPreContracts,
     * renderRightsCardActions or TraineeSignEvent.
     */
    @OnClick({R.id.tv_submit, R.id.tv_trainee_sign, R.id.tv_scan_code, R.id.tv_pay, R.id.v_trainee, R.id.v_open_card_method, R.id.v_activate_date, R.id.tv_perks_card_pay})
    public void onBindClick(View v) {
        switch (v.getId()) {
            case R.id.v_trainee:
                // createOrderReturn is set only by createOrder, so this lock applies once a
                // package order exists; the rights-card flow never sets it.
                if (createOrderReturn != null) {
                    ViewInject.toast("已生成订单，不可更改会员");
                    return;
                }
                if (rightsCard != null) {
                    SelectTraineeActivity.getNewInstance(aty, SelectTraineeActivity.RIGHTS_CARD, rightsCard);
                } else {
                    SelectTraineeActivity.getNewInstance(aty, SelectTraineeActivity.DISCOUNT_PACKAGE, centerDiscountPackage);
                }
                break;
            case R.id.v_open_card_method:
                chooseRightsActivateMode();
                break;
            case R.id.v_activate_date:
                chooseRightsActivateDate();
                break;
            case R.id.tv_submit:
                // Rights card: the labels map to scan, agreement, pay or an error toast; any label
                // not listed, including an empty one, falls through to pay.
                if (isRightsCardFlow()) {
                    String submitText = tvSubmit.getText().toString();
                    if ("扫码确认".equals(submitText)) {
                        getWxSignQr();
                    } else if ("会员签字".equals(submitText)) {
                        openRightsCardAgreement();
                    } else if ("去支付".equals(submitText)) {
                        pay();
                    } else if ("电子合同配置异常".equals(submitText)) {
                        String errorMessage = rightsCardErrorMessage;
                        ViewInject.toast(errorMessage == null ? "电子合同配置异常，请联系管理员" : errorMessage);
                    } else if ("合同加载失败".equals(submitText)) {
                        String errorMessage = rightsCardErrorMessage;
                        ViewInject.toast(errorMessage == null ? "合同加载失败，请稍后重试" : errorMessage);
                    } else {
                        pay();
                    }
                    break;
                }
                // The package flow cannot act until pre-contracts have loaded.
                if (centerDiscountPackageBizs == null) {
                    ViewInject.toast("请稍候");
                    return;
                }
                // contains() matches the labels set in createPreContracts. The pay label matches
                // neither, so it creates the order or, when one exists, reopens that order's
                // payment QR.
                if (tvSubmit.getText().toString().contains("会员签字")) {
                    sign();
                } else if (tvSubmit.getText().toString().contains("扫码")) {
                    getWxSignQr();
                } else {
                    if (createOrderReturn == null) {
                        createOrder();
                        break;
                    } else {
                        PayQrCodeActivity.startActivity(aty, centerDiscountPackage
                                        .getDiscountPrice(), createOrderReturn.getQr(),
                                PayQrCodeActivity.DISCOUNT_PACKAGE);
                        aty.overridePendingTransition(R.anim.push_up_in, R.anim.push_up_out);
                    }
                }
                break;
            case R.id.tv_scan_code:
                if (isRightsCardFlow()) {
                    getWxSignQr();
                    break;
                }
                // getWxSignQr does its own flow check, so both branches of this case behave the
                // same.
                getWxSignQr();
                break;
            case R.id.tv_trainee_sign:
                if (isRightsCardFlow()) {
                    openRightsCardAgreement();
                    break;
                }
                if (centerDiscountPackageBizs == null) {
                    ViewInject.toast("请稍候");
                    return;
                }
                sign();
                break;
            case R.id.tv_pay:
                // Pay without signing, which createPreContracts shows only when the setting allows
                // skipping the signature.
                if (isRightsCardFlow()) {
                    pay();
                    break;
                }
                if (centerDiscountPackageBizs == null) {
                    ViewInject.toast("请稍候");
                    return;
                }
                if (createOrderReturn == null) {
                    createOrder();
                } else {
                    PayQrCodeActivity.startActivity(aty, centerDiscountPackage
                                    .getDiscountPrice(), createOrderReturn.getQr(),
                            PayQrCodeActivity.DISCOUNT_PACKAGE);
                    aty.overridePendingTransition(R.anim.push_up_in, R.anim.push_up_out);
                }
                break;
            case R.id.tv_perks_card_pay:
                // This button is shown only for DIRECT_PAY in the rights-card flow.
                pay();
                break;
            default:
                break;
        }
    }

    private boolean isRightsCardFlow() {
        return rightsCard != null;
    }

    /**
     * Resets to immediate activation with the placeholder date text; called once from initData.
     */
    private void initRightsActivateUi() {
        rightsActivateMode = 1;
        rightsActivateDate = "";
        tvOpenCardMethod.setText(rightsActivateModes[0]);
        tvActivateDate.setText("请选择开卡日期");
        tvActivateDate.setTextColor(getResources().getColor(R.color.colorSecondaryText));
        updateRightsActivateDateVisibility();
    }

    /**
     * Toggles the open-card row; the date row's visibility is recomputed because it also depends
     * on the mode.
     */
    private void setRightsActivateSectionVisible(boolean visible) {
        int visibility = visible ? View.VISIBLE : View.GONE;
        vTraineeLine.setVisibility(visibility);
        vOpenCardMethod.setVisibility(visibility);
        tvOpenCardMethodHint.setVisibility(visibility);
        tvOpenCardMethod.setVisibility(visibility);
        ivOpenCardMethodArrow.setVisibility(visibility);
        updateRightsActivateDateVisibility();
    }

    /**
     * The date row, and the divider under the open-card row, show only in the rights-card flow
     * with mode 3.
     */
    private void updateRightsActivateDateVisibility() {
        boolean visible = isRightsCardFlow() && rightsActivateMode == 3;
        int visibility = visible ? View.VISIBLE : View.GONE;
        vActivateDate.setVisibility(visibility);
        tvActivateDateHint.setVisibility(visibility);
        tvActivateDate.setVisibility(visibility);
        ivActivateDateArrow.setVisibility(visibility);
        vOpenCardMethodLine.setVisibility(visibility);
    }

    /**
     * Only meaningful in the rights-card flow. A new mode voids the current order, preview and
     * signed flag, and loadRightsCardContractFlow then finds no order and only re-renders the
     * buttons.
     */
    private void chooseRightsActivateMode() {
        if (!isRightsCardFlow()) {
            return;
        }
        UIHelper.create().getItemDialog(rightsActivateModes, aty, new CallBack() {
            @Override
            public void finish(int pos) {
                super.finish(pos);
                rightsActivateMode = pos == 0 ? 1 : 3;
                tvOpenCardMethod.setText(rightsActivateModes[pos]);
                if (rightsActivateMode == 1) {
                    // Switching back to immediate clears the date so the next order is not created
                    // with a stale one.
                    rightsActivateDate = "";
                    tvActivateDate.setText("请选择开卡日期");
                    tvActivateDate.setTextColor(getResources().getColor(R.color.colorSecondaryText));
                }
                invalidateRightsCardFlowState();
                updateRightsActivateDateVisibility();
                loadRightsCardContractFlow();
            }
        });
    }

    /**
     * Available only in mode 3; the dialog opens on the last chosen date, or today when none is
     * set.
     */
    private void chooseRightsActivateDate() {
        if (!isRightsCardFlow() || rightsActivateMode != 3) {
            return;
        }
        String defaultDate = TextUtils.isEmpty(rightsActivateDate)
                ? DateUtils.getNowTime("yyyy-MM-dd") : rightsActivateDate;
        ViewInject.create().getDateDialog(aty, defaultDate, "开卡日期",
                System.currentTimeMillis(),
                new CallBack() {
                    @Override
                    public void finish(String str) {
                        super.finish(str);
                        // Slashes become dashes to match the yyyy-MM-dd form of the default. Like
                        // a new mode, a new date voids the current order.
                        rightsActivateDate = str.replace("/", "-");
                        tvActivateDate.setText(rightsActivateDate);
                        tvActivateDate.setTextColor(getResources().getColor(R.color.colorPrimaryText));
                        invalidateRightsCardFlowState();
                        loadRightsCardContractFlow();
                    }
                });
    }

    /**
     * Gate used before ordering or paying: returns true in the package flow and in mode 1; mode 3
     * without a date toasts and returns false.
     */
    private boolean checkRightsActivateParams() {
        if (!isRightsCardFlow()) {
            return true;
        }
        if (rightsActivateMode == 3
                && TextUtils.isEmpty(rightsActivateDate)) {
            ViewInject.toast("请选择开卡日期");
            return false;
        }
        return true;
    }

    /**
     * Clears everything tied to the current rights-card order, including the paid flag and poll
     * counter, so the next action creates a fresh order; the contract setting and card are kept.
     */
    private void invalidateRightsCardFlowState() {
        rightsOrderDTO = null;
        agtPaymentRespDTO = null;
        rightsCardPreviewReq = null;
        rightsCardSigned = false;
        rightsCardErrorMessage = null;
        isPaid = false;
        count = 1;
    }

    /**
     * Runs onReady at once when an order with a positive id exists. Otherwise it creates one from
     * the trainee, card, price, current trainer and activation choice, stores it, re-renders and
     * then runs onReady. When params fail or the request fails, onReady never runs.
     */
    private void ensureRightsCardOrder(Runnable onReady) {
        if (!checkRightsActivateParams()) {
            return;
        }
        if (rightsOrderDTO != null && rightsOrderDTO.getOrderId() != null && rightsOrderDTO.getOrderId() > 0) {
            onReady.run();
            return;
        }
        showProgressDialog();
        DiscountPackageRequest.getInstance().createRightsCardOrder(aty, lightTrainee.getId(),
                rightsCard.getId(), rightsCard.getPrice(), UserInfoManager.getInstance().getTrainer().getId(),
                UserInfoManager.getInstance().getTrainer().getName(), rightsActivateMode, rightsActivateDate, new HttpCallBack() {
                    @Override
                    public void onSuccess(String t) {
                        super.onSuccess(t);
                        if (isFinishing()) return;
                        rightsOrderDTO = JsonUtils.object(t, RightsOrderDTO.class);
                        dialogDismiss();
                        renderRightsCardActions();
                        // onReady runs after the order is stored, so it can read the new order id.
                        onReady.run();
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
     * Decides whether a contract preview is needed for the current rights-card order. With no
     * order yet, or rights-card contracts disabled, it only re-renders, so the preview is fetched
     * after an action creates the order.
     */
    private void loadRightsCardContractFlow() {
        if (!isRightsCardFlow()) {
            return;
        }
        if (rightsOrderDTO == null || rightsOrderDTO.getOrderId() == null || rightsOrderDTO.getOrderId() <= 0) {
            renderRightsCardActions();
            return;
        }
        if (contractSetting == null || !contractSetting.getRightsCardEnabled()) {
            dialogDismiss();
            renderRightsCardActions();
            return;
        }
        // Direct pay, already-signed and misconfigured modes need no preview; any other mode
        // fetches the protocols for the order.
        RightsCardSignFlowUtils.SubmitMode submitMode = RightsCardSignFlowUtils.resolveSubmitMode(contractSetting, rightsCardSigned);
        if (submitMode == RightsCardSignFlowUtils.SubmitMode.DIRECT_PAY
                || submitMode == RightsCardSignFlowUtils.SubmitMode.PAY_AFTER_SIGN
                || submitMode == RightsCardSignFlowUtils.SubmitMode.CONFIG_ERROR) {
            dialogDismiss();
            renderRightsCardActions();
            return;
        }
        showProgressDialog();
        RightsCardElectronicSignRequest.getInstance().getProtocolsInfo(aty, rightsOrderDTO.getOrderId(), new HttpCallBack() {
            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
                if (isFinishing()) return;
                rightsCardPreviewReq = JsonUtils.object(t, SignSaveCardProtocolReq.class);
                rightsCardErrorMessage = null;
            }

            @Override
            public void onFailure(int errorNo, String strMsg) {
                super.onFailure(errorNo, strMsg);
                rightsCardPreviewReq = null;
                rightsCardErrorMessage = strMsg;
            }

            @Override
            public void onFinish() {
                super.onFinish();
                dialogDismiss();
                renderRightsCardActions();
            }
        });
    }

    /**
     * Hides all six action views, then reveals only those for the mode resolved from the setting
     * and signed flag. A mode not listed in the switch leaves every action hidden.
     */
    private void renderRightsCardActions() {
        if (!isRightsCardFlow()) {
            return;
        }
        llOperate.setVisibility(View.GONE);
        tvSubmit.setVisibility(View.GONE);
        tvPerksCardPay.setVisibility(View.GONE);
        tvScanCode.setVisibility(View.GONE);
        tvTraineeSign.setVisibility(View.GONE);
        tvPay.setVisibility(View.GONE);
        RightsCardSignFlowUtils.SubmitMode submitMode = RightsCardSignFlowUtils.resolveSubmitMode(contractSetting, rightsCardSigned);
        switch (submitMode) {
            case DIRECT_PAY:
                tvPerksCardPay.setText("发起支付");
                tvPerksCardPay.setVisibility(View.VISIBLE);
                break;
            case QR_ONLY:
                tvSubmit.setText("扫码确认");
                tvSubmit.setVisibility(View.VISIBLE);
                break;
            case APP_ONLY:
                tvSubmit.setText("会员签字");
                tvSubmit.setVisibility(View.VISIBLE);
                break;
            case QR_AND_APP:
                llOperate.setVisibility(View.VISIBLE);
                tvScanCode.setVisibility(View.VISIBLE);
                tvTraineeSign.setVisibility(View.VISIBLE);
                break;
            case PAY_AFTER_SIGN:
                tvSubmit.setText("去支付");
                tvSubmit.setVisibility(View.VISIBLE);
                break;
            case CONFIG_ERROR:
                // A blank message is replaced with the default so tapping the error label always
                // has text to show.
                if (rightsCardErrorMessage == null || rightsCardErrorMessage.trim().length() == 0) {
                    rightsCardErrorMessage = "电子合同配置异常，请联系管理员";
                }
                tvSubmit.setText("电子合同配置异常");
                tvSubmit.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Ensures an order exists, then opens the agreement screen with the cached preview, fetching
     * it first when missing; if the fetch yields no preview it toasts the stored message instead.
     */
    private void openRightsCardAgreement() {
        if (!isRightsCardFlow()) {
            return;
        }
        ensureRightsCardOrder(new Runnable() {
            @Override
            public void run() {
                if (rightsCardPreviewReq != null) {
                    RightsCardAgreementActivity.startActivity(aty, rightsOrderDTO.getOrderId(), contractSetting, rightsCardPreviewReq);
                    return;
                }
                fetchRightsCardContractPreview(new Runnable() {
                    @Override
                    public void run() {
                        if (rightsCardPreviewReq == null) {
                            ViewInject.toast(rightsCardErrorMessage == null ? "合同加载失败，请稍后重试" : rightsCardErrorMessage);
                            return;
                        }
                        RightsCardAgreementActivity.startActivity(aty, rightsOrderDTO.getOrderId(), contractSetting, rightsCardPreviewReq);
                    }
                });
            }
        });
    }

    /**
     * Fetches the preview for the current order; onReady runs only on success, and without a
     * positive order id the method just toasts a wait message.
     */
    private void fetchRightsCardContractPreview(Runnable onReady) {
        if (!isRightsCardFlow() || rightsOrderDTO == null || rightsOrderDTO.getOrderId() == null || rightsOrderDTO.getOrderId() <= 0) {
            ViewInject.toast("请稍候");
            return;
        }
        showProgressDialog();
        RightsCardElectronicSignRequest.getInstance().getProtocolsInfo(aty, rightsOrderDTO.getOrderId(), new HttpCallBack() {
            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
                if (isFinishing()) return;
                rightsCardPreviewReq = JsonUtils.object(t, SignSaveCardProtocolReq.class);
                rightsCardErrorMessage = null;
                if (onReady != null) {
                    onReady.run();
                }
            }

            @Override
            public void onFailure(int errorNo, String strMsg) {
                super.onFailure(errorNo, strMsg);
                rightsCardPreviewReq = null;
                rightsCardErrorMessage = strMsg;
                ViewInject.toast(strMsg);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                dialogDismiss();
                renderRightsCardActions();
            }
        });
    }

    /**
     * Rights-card payment: returns early on a double tap or a missing date, cancels all pending
     * KJHttp requests, ensures an order, then requests payment and shows its QR. Storing
     * agtPaymentRespDTO enables status polling.
     */
    private void pay() {
        if (NoDoubleClickUtils.isDoubleClick()) return;
        if (!checkRightsActivateParams()) return;
        KJHttp.getInstance(null).cancelAll();
        ensureRightsCardOrder(new Runnable() {
            @Override
            public void run() {
                showProgressDialog();
                DiscountPackageRequest.getInstance().payRightsCardOrder(aty, rightsOrderDTO.getOrderId(), new HttpCallBack() {
                    @Override
                    public void onSuccess(String t) {
                        super.onSuccess(t);
                        if (isFinishing()) return;
                        dialogDismiss();
                        agtPaymentRespDTO = JsonUtils.object(t, AgtPaymentRespDTO.class);
                        // The type argument is RIGHTS_CARD for rights cards and DISCOUNT_PACKAGE
                        // for package orders, as passed elsewhere in this class.
                        PayQrCodeActivity.startActivity(aty, rightsCard.getPrice(), agtPaymentRespDTO.getQrPay().getQrUrl(), PayQrCodeActivity.RIGHTS_CARD);
                        aty.overridePendingTransition(R.anim.push_up_in, R.anim.push_up_out);
                    }

                    @Override
                    public void onFailure(int errorNo, String strMsg) {
                        super.onFailure(errorNo, strMsg);
                        dialogDismiss();
                        ViewInject.toast(strMsg);
                    }
                });
            }
        });
    }

    /**
     * The rights-card branch needs a loaded preview before opening the agreement. The package
     * branch builds one protocol entry per row with a res, adding the custom protocol's instance
     * id when present, and hands them to SignActivity with the package id.
     */
    private void sign() {
        if (isRightsCardFlow()) {
            if (rightsCardPreviewReq == null) {
                ViewInject.toast(rightsCardErrorMessage == null ? "合同加载失败，请稍后重试" : rightsCardErrorMessage);
                return;
            }
            openRightsCardAgreement();
            return;
        }
        List<SaveCardProtocol> saveCardProtocols = new ArrayList<>();
        for (CenterDiscountPackageBiz centerDiscountPackageBiz : mAdapter.getData()) {
            if (centerDiscountPackageBiz.getRes() != null) {
                SaveCardProtocol saveCardProtocol = new SaveCardProtocol();
                saveCardProtocol.setCardType(centerDiscountPackageBiz.getObjectType());
                saveCardProtocol.setCardContractId(centerDiscountPackageBiz.getRes().getContractId());
                if (centerDiscountPackageBiz.getRes().getCustomProtocol() != null) {
                    saveCardProtocol.setPtInstanceId(centerDiscountPackageBiz.getRes().getCustomProtocol().getInstanceId());
                }
                saveCardProtocols.add(saveCardProtocol);
            }
        }
        SignActivity
                .getNewInstance(aty, centerDiscountPackage
                        .getId(), saveCardProtocols);
    }

    /**
     * Creates the package order from every adapter row, including the instance ids
     * createPreContracts filled in, then shows the payment QR for the discount price.
     */
    private void createOrder() {
        if (NoDoubleClickUtils.isDoubleClick()) return;
        KJHttp.getInstance(null).cancelAll();
        showProgressDialog();
        List<DiscountPackageOrderInstance> discountPackageOrderInstances = new ArrayList<>();
        for (CenterDiscountPackageBiz centerDiscountPackageBiz : mAdapter.getData()) {
            DiscountPackageOrderInstance discountPackageOrderInstance = new DiscountPackageOrderInstance();
            discountPackageOrderInstance.setCardType(centerDiscountPackageBiz.getObjectType());
            discountPackageOrderInstance.setObjectId(centerDiscountPackageBiz.getObjectId());
            discountPackageOrderInstance.setObjectInstanceId(centerDiscountPackageBiz.getObjectInstanceId());
            discountPackageOrderInstance.setBizId(centerDiscountPackageBiz.getId());
            discountPackageOrderInstances.add(discountPackageOrderInstance);
        }
        DiscountPackageRequest.getInstance().createOrder(aty, centerDiscountPackage.getId(), lightTrainee.getId(), discountPackageOrderInstances, new HttpCallBack() {
            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
                if (isFinishing()) return;
                dialogDismiss();
                // Storing the order locks the trainee, lets the pay buttons reopen this QR, and
                // enables status polling.
                createOrderReturn = JsonUtils.object(t, CreateOrderReturn.class);
                PayQrCodeActivity.startActivity(aty, centerDiscountPackage.getDiscountPrice(), createOrderReturn.getQr(),
                        PayQrCodeActivity.DISCOUNT_PACKAGE);
                aty.overridePendingTransition(R.anim.push_up_in, R.anim.push_up_out);
            }

            @Override
            public void onFailure(int errorNo, String strMsg) {
                super.onFailure(errorNo, strMsg);
                dialogDismiss();
                ViewInject.toast(strMsg);
            }
        });
    }

    //签订协议,生成二维码
    public void getWxSignQr() {
        // The rights-card scan-to-sign screen is keyed by order id, so an order is ensured first.
        if (isRightsCardFlow()) {
            ensureRightsCardOrder(new Runnable() {
                @Override
                public void run() {
                    QrCodeSignActivity.getRightsCardInstance(aty, rightsOrderDTO.getOrderId());
                }
            });
            return;
        }
        // The package sign QR uses the package order id from the first pre-contract entry.
        if (centerDiscountPackageBizs == null || centerDiscountPackageBizs.size() == 0) {
            ViewInject.toast("请稍候");
            return;
        }
        QrCodeSignActivity.getNewInstance2(aty, centerDiscountPackageBizs.get(0).getPackageOrderId());
    }

    @Subscribe
    public void onEvent(DiscountPackageChooseTraineeEvent discountPackageChooseTraineeEvent) {
        // A trainee was picked in SelectTraineeActivity. The package flow reloads pre-contracts
        // for the new trainee and blocks package buttons meanwhile; the rights-card flow drops the
        // order made for the previous trainee.
        lightTrainee = discountPackageChooseTraineeEvent.getLightTrainee();
        tvTraineeName.setText(discountPackageChooseTraineeEvent.getLightTrainee().getName());
        if (centerDiscountPackage != null) {
            centerDiscountPackageBizs = null;
            createPreContracts();
        } else {
            invalidateRightsCardFlowState();
            loadRightsCardContractFlow();
        }
    }

    @Subscribe
    public void onEvent(TraineeSignEvent traineeSignEvent) {
        // Signing finished. Rights card: mark signed and re-render so resolveSubmitMode moves on
        // to payment. Package: the pay label routes tv_submit to order creation. Either way the QR
        // sign screen is closed.
        if (isRightsCardFlow()) {
            rightsCardSigned = true;
            rightsCardErrorMessage = null;
            renderRightsCardActions();
            KJActivityStack.create().finishActivity(QrCodeSignActivity.class);
            return;
        }
        tvSubmit.setText("发起支付");
        tvSubmit.setVisibility(View.VISIBLE);
        llOperate.setVisibility(View.GONE);
        KJActivityStack.create().finishActivity(QrCodeSignActivity.class);
    }

    @Subscribe
    public void onEvent(RightsCardPayEvent rightsCardPayEvent) {
        // Lets another screen start payment; ignored in the package flow.
        if (isRightsCardFlow()) {
            pay();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Coming back to this screen, for example from the payment QR, triggers an immediate query
        // and restarts the tick count, as long as an order is awaiting payment.
        if (!isPaid && (createOrderReturn != null || agtPaymentRespDTO != null)) {
            count = 1;
            queryOrderStatus();
        }
    }

    @Subscribe
    public void onEvent(UpdateTimeEvent updateTimeEvent) {
        if (!isPaid && (createOrderReturn != null || agtPaymentRespDTO != null)) {
            // query the order status on every sixth tick
            if (count % 6 == 0) {
                queryOrderStatus();
            }
            // Counting from 1, the ticks where count is 6, 12, 18 and so on query, so after
            // onResume's immediate query the next one comes on the sixth tick.
            count++;
        }
    }

    /**
     * Queries payment status for the active flow; when paid it sets isPaid and posts
     * PayOrderStatusEvent, which shows the success dialog. A double-click report from
     * NoDoubleClickUtils skips the query.
     */
    public void queryOrderStatus() {
        if (NoDoubleClickUtils.isDoubleClick()) return;
        if (rightsCard != null) {
            // A rights-card query needs both an order id and a trade number on the stored order;
            // without them it returns quietly.
            if (rightsOrderDTO == null || rightsOrderDTO.getOrderId() == null || TextUtils.isEmpty(rightsOrderDTO.getTradeNo())) {
                return;
            }
            // Any earlier request under this name is cancelled before a new one is sent.
            KJHttp.getInstance(null).cancel("getRightsCardOrderStatus");
            DiscountPackageRequest.getInstance().getRightsCardOrderStatus(aty, rightsOrderDTO.getOrderId(), rightsOrderDTO.getTradeNo(), new HttpCallBack() {
                @Override
                public void onSuccess(String t) {
                    super.onSuccess(t);
                    if (isFinishing()) {
                        return;
                    }
                    // The response replaces the stored order, so its pay flag and trade number are
                    // the ones used on the next poll.
                    rightsOrderDTO = JsonUtils.object(t, RightsOrderDTO.class);
                    if (rightsOrderDTO != null && rightsOrderDTO.getPay()) {
                        isPaid = true;
                        EventBus.getDefault().post(new PayOrderStatusEvent(0));
                    }
                }

                @Override
                public void onFailure(int errorNo, String strMsg) {
                    super.onFailure(errorNo, strMsg);
                    ViewInject.toast(strMsg);
                }
            });
        } else {
            KJHttp.getInstance(null).cancel("queryPayStatus");
            // Package orders are queried by the package order id from createOrderReturn.
            DiscountPackageRequest.getInstance().queryPayStatus(aty, createOrderReturn.getPackageOrderId(), new HttpCallBack() {
                @Override
                public void onSuccess(String t) {
                    super.onSuccess(t);
                    if (isFinishing()) {
                        return;
                    }
                    QueryOrder queryOrder = JsonUtils.object(t, QueryOrder.class);
                    if (queryOrder != null && queryOrder.isHasPayed()) {
                        isPaid = true;
                        EventBus.getDefault().post(new PayOrderStatusEvent(0));
                    }
                }

                @Override
                public void onFailure(int errorNo, String strMsg) {
                    super.onFailure(errorNo, strMsg);
                    ViewInject.toast(strMsg);
                }
            });
        }
    }

    @Override
    protected void onDestroy() {
        // MQTT is stopped to match initWidget, and the bus is unregistered so no events reach the
        // destroyed screen.
        super.onDestroy();
        stopMqttService();
        EventBus.getDefault().unregister(this);
    }

    //支付成功
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PayOrderStatusEvent payOrderStatusEvent) {
        // Delivered on the main thread, unlike the other subscribers here, which use EventBus's
        // default posting thread; confirming the dialog closes this screen.
        UIHelper.create().getSuccessHintDialog(aty, "支付成功", "该订单已支付完成", new CallBack() {
            @Override
            public void finish(String str) {
                super.finish(str);
                aty.finish();
            }
        });
    }
}
