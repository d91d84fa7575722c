/*
 * Shows a pending membership-card order for one trainee, made of one or more contracts held in
 * preCardMetadata, and takes it through signing, payment, approval retry or deletion. initData
 * reads the launch extras and normalises the contracts. setAmount adds each contract's deduction
 * back into its amount, and initUI then works out the total, deposit, deduction and real-pay
 * figures and the button labels. Taps are dispatched on the current text of tvPay and tvEdit, so
 * every method that changes those labels also changes what a tap does. EventBus events about
 * payment, signing and approval update the same shared metadata and views, and order status is
 * polled through orderId and getOrderStatusNum.
 */
package com.tortelin.trainer.ui.trainee.applyMemberShipCard;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tortelin.trainer.R;
import com.tortelin.trainer.adapter.card.CardDetailAdapter;
import com.tortelin.trainer.base.AppContext;
import com.tortelin.trainer.domain.OfflinePayMethod;
import com.tortelin.trainer.domain.Trainee;
import com.tortelin.trainer.domain.chart.Deposit;
import com.tortelin.trainer.domain.preCard.MembershipCardMember;
import com.tortelin.trainer.domain.preCard.PreCardMetadata;
import com.tortelin.trainer.enums.CardPeriodType;
import com.tortelin.trainer.enums.MembershipCardContractStatus;
import com.tortelin.trainer.enums.OrderStatus;
import com.tortelin.trainer.enums.approval.ApprovalLogType;
import com.tortelin.trainer.enums.approval.ApprovalType;
import com.tortelin.trainer.event.NewApprovalEvent;
import com.tortelin.trainer.event.OpenNewBuyPrivateClassActivityEvent;
import com.tortelin.trainer.event.RefreshBackLogCardListEvent;
import com.tortelin.trainer.event.SuccessPayEvent;
import com.tortelin.trainer.event.TraineeSignEvent;
import com.tortelin.trainer.event.saleCourse.PayOrderEvent;
import com.tortelin.trainer.event.saleCourse.PayOrderStatusEvent;
import com.tortelin.trainer.event.saleCourse.PayTypeChangeEvent;
import com.tortelin.trainer.event.saleCourse.SaleCoursePayEvent;
import com.tortelin.trainer.frame.BaseActivity;
import com.tortelin.trainer.frame.http.HttpCallBack;
import com.tortelin.trainer.frame.ui.KJActivityStack;
import com.tortelin.trainer.frame.ui.ViewInject;
import com.tortelin.trainer.frame.utils.JsonUtils;
import com.tortelin.trainer.http.CardRequest;
import com.tortelin.trainer.http.SaleCourseRequest;
import com.tortelin.trainer.manager.ServerApiManager;
import com.tortelin.trainer.manager.UserInfoManager;
import com.tortelin.trainer.service.CallBack;
import com.tortelin.trainer.ui.approval.ApprovalCardDetailActivity;
import com.tortelin.trainer.ui.trainee.card.TraineeCardActivity;
import com.tortelin.trainer.ui.trainee.saleCourse.PayQrCodeActivity;
import com.tortelin.trainer.ui.trainee.saleCourse.PaySuccessActivity;
import com.tortelin.trainer.utils.UIHelper;
import com.tortelin.trainer.utils.Utils;
import com.tortelin.trainer.widget.ImageTextView;
import com.tortelin.trainer.widget.RefreshLayout;
import com.tortelin.trainer.widget.TitleBar;
import com.google.common.reflect.TypeToken;

import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ApplyMemberShipCardDetailActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {


    @BindView(R.id.titleBar)
    TitleBar titleBar;
    @BindView(R.id.riv_head)
    ImageTextView ivHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_amount)
    TextView tvAmount;
    @BindView(R.id.tv_deposit)
    TextView tvDeposit;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.rv_course)
    RecyclerView rvCourse;
    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;
    @BindView(R.id.rl_deposit)
    RelativeLayout rlDeposit;
    @BindView(R.id.tv_approval_status)
    TextView tvApprovalStatus;
    @BindView(R.id.tv_retry)
    TextView tvRetry;
    @BindView(R.id.tv_edit)
    TextView tvEdit;
    @BindView(R.id.rl_bottom)
    RelativeLayout rlBottom;
    @BindView(R.id.tv_real_pay_amount)
    TextView tvRealPayAmount;
    @BindView(R.id.rl_coupon)
    RelativeLayout rlCoupon;
    @BindView(R.id.tv_coupon_amount)
    TextView tvCouponAmount;
    @BindView(R.id.tv_pay)
    TextView tvPay;
    Trainee trainee;
    public PreCardMetadata preCardMetadata;
    boolean isMember;
    CardDetailAdapter mCardDetailAdapter;
    List<OfflinePayMethod> offlinePayMethods;
    private Long orderId;

    /**
     * Packs the launch arguments under the keys that initData reads back, so a renamed key here
     * must also be renamed there. The activity argument is cast to BaseActivity, so any other
     * Activity type throws ClassCastException.
     */
    public static void startActivity(Activity activity, boolean isMember, Trainee trainee, PreCardMetadata preCardMetadata) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("isMember", isMember);
        bundle.putParcelable("trainee", trainee);
        bundle.putParcelable("preCardMetadata", preCardMetadata);
        ((BaseActivity) activity).showActivity(activity, ApplyMemberShipCardDetailActivity.class, bundle);

    }

    @Override
    public void setRootView() {
        setContentView(R.layout.sale_course_detail);
        ButterKnife.bind(this);
    }

    /**
     * Registers for EventBus before anything else, so the subscribers below are live for the whole
     * screen life; onDestroy unregisters. preCardMetadata and trainee must come in the extras,
     * because the lines after the bundle check dereference them with no null guard.
     */
    @Override
    public void initData() {
        super.initData();
        EventBus.getDefault().register(this);
        Bundle bundle = this.getIntent().getExtras();
        if (bundle != null) {
            trainee = bundle.getParcelable("trainee");
            preCardMetadata = bundle.getParcelable("preCardMetadata");
            isMember = bundle.getBoolean("isMember");
        }
        // Normalisation runs before setAmount and initUI, so the totals and adapter rows already
        // reflect the adjusted time-value contracts.
        normalizeTimeValueContracts();
        preCardMetadata.setTraineeInfo(trainee);
        // setAmount changes the stored amounts, and initUI's totals depend on that having happened
        // exactly once.
        setAmount();
        initUI();
        startMqttService();
        // Asks KJActivityStack to finish the card list and step-two screens, so going back from
        // this detail skips the creation flow.
        KJActivityStack.create().finishActivity(PreCardListActivity.class);
        KJActivityStack.create().finishActivity(ApplyMemberShipCardStepTwoActivity.class);
    }


    @Override
    public void initWidget() {
        super.initWidget();
        Utils.setWhiteTheme(aty);
        titleBar.setWhiteTheme();
        titleBar.setMode(TitleBar.TitleBarMode.RIGHT_IMAGE);
        titleBar.setTitle("订单详情");
        // The left button only closes the screen; it does not delete or change the order.
        titleBar.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        titleBar.setRightTextColor(R.color.colorFont2);
        titleBar.setRightBackground(R.mipmap.delete_grey);
        // The right delete icon confirms first and then calls delete(false), so the order is
        // removed without reopening the edit flow. setStatusUI clears this listener once the order
        // is paid.
        titleBar.setRightListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                UIHelper.create().getHintDialog(aty, "确认要删除该待办订单吗？", new CallBack() {
                    @Override
                    public void finish(String content) {
                        super.finish(content);
                        delete(false);
                    }
                });

            }
        });
        // The adapter is handed the live contract list, so later changes to the members (status,
        // sign URL) belong to the same objects the rows were built from.
        mCardDetailAdapter = new CardDetailAdapter(preCardMetadata.getContracts());
        rvCourse.setLayoutManager(new LinearLayoutManager(this));
        rvCourse.setAdapter(mCardDetailAdapter);
        rvCourse.setHasFixedSize(true);
        refreshLayout.setOnRefreshListener(this);
    }


    /**
     * Derives all labels from the first contract (getContract) and all amounts from the full
     * contract list; it can be called again, as submit does, to rebuild the screen.
     */
    public void initUI() {
        ivHead.setImage(trainee.getAccount().getPhoto(), trainee.getName(), trainee.getId());
        tvName.setText(trainee.getName());
        tvPhone.setText(trainee.getPhone());
        // The pay button asks for the trainee's signature only when signing is required and the
        // primary contract has no sign URL yet; otherwise it starts payment.
        if (preCardMetadata.isRequireTraineeSign() && TextUtils.isEmpty(preCardMetadata.getContract().getTraineeSignUrl())) {
            tvPay.setText("会员签字");
        } else {
            tvPay.setText("发起付款");
        }
        // An existing signature turns the edit button into a contract viewer. Without one, the
        // button is hidden for multi-contract orders, and for single orders its visibility is left
        // as the layout set it.
        if (!TextUtils.isEmpty(preCardMetadata.getContract().getTraineeSignUrl())) {
            tvEdit.setText("查看合同");
            tvEdit.setVisibility(View.VISIBLE);
        } else {
            tvEdit.setText("编辑信息");
            if (preCardMetadata.getContracts().size() > 1) {
                tvEdit.setVisibility(View.GONE);
            }
        }
        // A null status leaves the approval views as the layout set them. Pending hides the whole
        // bottom bar so no payment can start, refused and recalled show the retry link, and any
        // other status hides the approval label.
        Integer status = preCardMetadata.getContract().getContractStatus();
        if (status != null) {
            tvApprovalStatus.setVisibility(View.VISIBLE);
            tvApprovalStatus.setText(MembershipCardContractStatus.valueOf(status).toString());
            if (status == MembershipCardContractStatus.APPROVALPENDING.value()) {
                rlBottom.setVisibility(View.GONE);
                tvApprovalStatus.setTextColor(aty.getResources().getColor(R.color.colorOrange));
            } else if (status == MembershipCardContractStatus.REFUSE.value()) {
                tvRetry.setVisibility(View.VISIBLE);
                tvApprovalStatus.setTextColor(aty.getResources().getColor(R.color.colorFont11));
            } else if (status == MembershipCardContractStatus.RECALL.value()) {
                tvRetry.setVisibility(View.VISIBLE);
                tvApprovalStatus.setTextColor(aty.getResources().getColor(R.color.colorFont22));
            } else {
                tvApprovalStatus.setVisibility(View.GONE);
            }
        }

        // Worked example: one contract stored as 900 with a deduction of 100 becomes 1000 after
        // setAmount, so the total shows 1000 and the real pay 1000 − 100 = 900.
        double depositAmount = getTotalDepositAmount();
        double totalAmount = getTotalAmount();
        tvAmount.setText(totalAmount + "元");
        tvRealPayAmount.setText(Utils.getDecimal(2, totalAmount - preCardMetadata.getAllDeductionAmount()) + "元");

        // The shown deposit is capped at the total. With total 1000, deduction 100 and deposit
        // 1200, the deposit shows 1000 and the real pay is 1000 − 100 − 1200 = −300, which is
        // clamped to "0元".
        if (depositAmount > 0) {
            if (depositAmount > totalAmount) {
                tvDeposit.setText(totalAmount + "元");
            } else {
                tvDeposit.setText(depositAmount + "元");
            }
            if (Utils.getDecimal(2, totalAmount - preCardMetadata.getAllDeductionAmount() - depositAmount) < 0) {
                tvRealPayAmount.setText("0元");
            } else {
                tvRealPayAmount.setText(Utils.getDecimal(2, totalAmount - preCardMetadata.getAllDeductionAmount() - depositAmount) + "元");
            }
            rlDeposit.setVisibility(View.VISIBLE);
        } else {
            rlDeposit.setVisibility(View.GONE);
        }

        // The coupon row shows only for a positive deduction, printed as a negative amount.
        if (preCardMetadata.getAllDeductionAmount() > 0) {
            rlCoupon.setVisibility(View.VISIBLE);
            tvCouponAmount.setText("-" + preCardMetadata.getAllDeductionAmount() + "元");
        } else {
            rlCoupon.setVisibility(View.GONE);
        }
    }


    /**
     * Each branch dispatches on the button's current text rather than on a separate state field,
     * so the labels set elsewhere decide the action.
     */
    @OnClick({R.id.tv_edit, R.id.tv_pay, R.id.tv_retry, R.id.tv_approval_status})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_approval_status:
                // Opens the approval detail only when the primary contract has an approval id;
                // otherwise the tap does nothing.
                if (preCardMetadata.getContract().getApprovalId() != null) {
                    ApprovalCardDetailActivity.getNewInstance(aty, preCardMetadata.getContract().getApprovalId(), ApprovalType.CARD.value());
                }
                break;
            case R.id.tv_retry:
                // Retry deletes the current pending order with isRetry true; on the
                // single-contract path that reopens the edit flow with a fresh contract.
                UIHelper.create().getHintDialog(aty, "您将新建一个待办信息，原审批详情可在我发起的审批中查看。确认要重新办理吗？", null, null, new CallBack() {
                    @Override
                    public void finish(int action) {
                        super.finish(action);
                        if (action == 1) {
                            delete(true);
                        }
                    }
                });
                break;
            case R.id.tv_edit:
                if (tvEdit.getText().toString().contains("编辑信息")) {
                    ApplyMemberShipCardStepEditActivity.startActivity(aty, isMember, trainee, preCardMetadata);

                } else if (tvEdit.getText().toString().contains("查看合同")) {
                    CardTraineeSignActivity.startActivity(aty, preCardMetadata, true);
                }
                break;
            case R.id.tv_pay:
                // The pay button covers payment, signing, viewing the contract, submitting and
                // viewing the card, depending on which label it currently shows.
                if (tvPay.getText().toString().contains("发起付款")) {
                    choosePayType();
                } else if (tvPay.getText().toString().contains("会员签字")) {
                    CardTraineeSignActivity.startActivity(aty, preCardMetadata, false);

                } else if (tvPay.getText().toString().contains("查看合同")) {
                    CardTraineeSignActivity.startActivity(aty, preCardMetadata, true);
                } else if (tvPay.getText().toString().contains("提交订单")) {
                    submit();

                } else if (tvPay.getText().toString().contains("查看会员卡") || tvPay.getText().toString().contains("查看培训卡")) {
                    TraineeCardActivity.getNewInstance(aty, trainee.getId());

                }
                break;
        }
    }

    /**
     * Reads the real-pay figure back from tvRealPayAmount by stripping the "元" suffix, so it
     * relies on initUI having written a plain number followed by that suffix. A zero amount skips
     * the payment dialogs and calls pay() directly.
     */
    private void choosePayType() {
        double realPay = Double.parseDouble(tvRealPayAmount.getText().toString().replace("元", ""));
        if (realPay == 0) {
            pay();
        } else {
            // When the trainer has pay types enabled, the method chooser with offline options is
            // offered. Otherwise the QR payment screen opens directly, and the poll counter is
            // reset first so the later status checks get their full retry budget.
            if (UserInfoManager.getInstance().getTrainer().isOpenPayType()) {
                getOfflinePayMethod(realPay);
            } else {
                getOrderStatusNum = 0;
                PayQrCodeActivity.startActivity(aty, preCardMetadata, "020", PayQrCodeActivity.CARD, false);
                aty.overridePendingTransition(R.anim.push_up_in, R.anim.push_up_out);
            }
        }
    }

    /**
     * Submits the contract ids and, on success, only rebuilds the screen from the existing
     * metadata; the response body is not parsed.
     */
    private void submit() {
        showProgressDialog();
        CardRequest.getInstance().submitPrePerCard(aty, preCardMetadata.getContractIds(), new HttpCallBack() {

            public void onSuccess(String t) {
                super.onSuccess(t);
                // A response that arrives after the screen began finishing is ignored so the views
                // are not touched.
                if (isFinishing()) {
                    return;
                }
                initUI();

            }

            @Override
            public void onFinish() {
                super.onFinish();
                dialogDismiss();
            }

            @Override
            public void onFailure(int errorNo, String strMsg) {
                super.onFailure(errorNo, strMsg);
                ViewInject.toast(strMsg);
            }
        });
    }

    /**
     * Used for zero-amount orders. A combined order with more than one contract goes through the
     * combined-order request keyed by combineId, and everything else goes through submitPayPhoto
     * with the primary contract id. Both paths share callBack.
     */
    private void pay() {
        showProgressDialog();
        if (preCardMetadata.getCombineId() != null && preCardMetadata.getContracts().size() > 1) {
            CardRequest.getInstance().getCombineAggregateOrderV3(aty, preCardMetadata.getCombineId(), preCardMetadata.getContracts().size() == 1, 1, false, true, false, "", preCardMetadata.getContract().getSaleType(), callBack);
        } else {
            ServerApiManager.getInstance().submitPayPhoto(aty, preCardMetadata.getContract().getContractId(), "020", "", false, false, callBack);
        }
    }

    /**
     * Shared by both pay() paths. Success posts a PAID PayOrderStatusEvent that this same activity
     * receives, so the paid-state UI is applied through the event handler rather than inline.
     */
    HttpCallBack callBack = new HttpCallBack() {
        @Override
        public void onFailure(int errorNo, String strMsg) {
            super.onFailure(errorNo, strMsg);
            failPay(strMsg);
            dialogDismiss();
        }

        @Override
        public void onSuccess(String t) {
            super.onSuccess(t);
            dialogDismiss();
            EventBus.getDefault().post(new PayOrderStatusEvent(OrderStatus.PAID.value()));
        }
    };

    /**
     * A message containing "无需重复付款" offers a dialog that switches the pay button to the card
     * label, hides editing and opens the trainee's cards. Any other message is only toasted.
     */
    private void failPay(String strMsg) {
        if (strMsg.contains("无需重复付款")) {

            UIHelper.create().getHintDialog(aty, "付款失败", strMsg, AppContext.isTraining ? "查看培训卡" : "查看会员卡", new CallBack() {
                @Override
                public void finish(int content) {
                    super.finish(content);
                    tvPay.setText(AppContext.isTraining ? "查看培训卡" : "查看会员卡");
                    tvEdit.setVisibility(View.GONE);
                    TraineeCardActivity.getNewInstance(aty, trainee.getId());
                }
            });
        } else {
            ViewInject.toast(strMsg);
        }
    }

    /**
     * Sums the contract amounts as setAmount left them, meaning before the deduction is taken off.
     */
    private double getTotalAmount() {
        double totalAmount = 0;
        for (MembershipCardMember member : preCardMetadata.getContracts()) {
            totalAmount = totalAmount + member.getAmount();
        }
        return totalAmount;
    }

    /**
     * Adds up the per-contract deposit shares from getDepositAmount; the sum can exceed the total,
     * which initUI caps when it displays the deposit.
     */
    private double getTotalDepositAmount() {
        double totalDepositAmount = 0;
        for (MembershipCardMember member : preCardMetadata.getContracts()) {
            totalDepositAmount = totalDepositAmount + getDepositAmount(member);
        }
        return totalDepositAmount;
    }

    /**
     * For each deposit in the metadata that this contract references, adds the smaller of the
     * deposit and the contract amount. The break stops after the first matching id, so a repeated
     * id counts a deposit only once. Example: a contract of 300 referencing deposits of 200 and
     * 500 yields 200 + 300 = 500.
     */
    public double getDepositAmount(MembershipCardMember contract) {
        double depositAmount = 0;
        List<Long> depositIds = contract.getDepositIds();
        // A contract with no deposit ids, or metadata with no deposits, yields 0.
        if (depositIds != null && preCardMetadata.getDeposits() != null) {
            for (Deposit d : preCardMetadata.getDeposits()) {
                for (Long id : contract.getDepositIds()) {
                    if (id.equals(d.getId())) {
                        if (contract.getAmount() > d.getAmount()) {
                            depositAmount = depositAmount + d.getAmount();
                        } else {
                            depositAmount = depositAmount + contract.getAmount();
                        }
                        break;
                    }
                }
            }
        }
        return depositAmount;
    }


    /**
     * Another screen changing the pay type re-runs the whole payment choice from the current
     * real-pay figure.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PayTypeChangeEvent event) {
        choosePayType();
    }


    /**
     * Applies the reported status 100 ms later through a Handler on the main looper rather than
     * straight away inside the event delivery.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PayOrderStatusEvent event) {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                setStatusUI(event.getStatus());
            }
        }, 100);
    }


    /**
     * A non-refresh event only records the order id; a refresh event polls using the id recorded
     * earlier. Without a recorded id, polling just stops the refresh spinner.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PayOrderEvent event) {
        if (event.isRefresh()) {
            getOrderStatus();
        } else {
            orderId = event.getOrderId();
        }
    }


    /**
     * Counts the status requests made since the last reset, which setStatusUI uses to limit
     * re-polling of an order that is still being paid.
     */
    private int getOrderStatusNum = 0;

    /**
     * Each call increments the counter before requesting. The response text is parsed as an
     * integer status and passed to setStatusUI, which may call back here; the spinner is cleared
     * when each request finishes.
     */
    public void getOrderStatus() {
        if (orderId == null) {
            refreshLayout.setRefreshing(false);
            return;
        }
        getOrderStatusNum++;
        SaleCourseRequest.getInstance().getOrderStatus(aty, orderId, new HttpCallBack() {
            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
                setStatusUI(Integer.parseInt(t));
            }

            @Override
            public void onFinish() {
                super.onFinish();
                refreshLayout.setRefreshing(false);
            }

            @Override
            public void onFailure(int errorNo, String strMsg) {
                super.onFailure(errorNo, strMsg);
                ViewInject.toast(strMsg);
            }
        });
    }

    /**
     * Loads the offline pay methods once and caches them in offlinePayMethods. The chooser is
     * still shown when loading fails, and its "other" option then reports that nothing is
     * configured.
     */
    public void getOfflinePayMethod(double amount) {
        if (offlinePayMethods != null) {
            showChooseDialog(amount);
        } else {
            showProgressDialog();
            ServerApiManager.getInstance().otherOfflinePayMethods(aty, new HttpCallBack() {
                public void onSuccess(String t) {
                    super.onSuccess(t);
                    // A response that arrives after the screen began finishing is dropped and no
                    // dialog is shown.
                    if (isFinishing()) {
                        return;
                    }
                    offlinePayMethods = JsonUtils.arrayListObject(t, new TypeToken<List<OfflinePayMethod>>() {
                    }.getType());
                    showChooseDialog(amount);

                }

                @Override
                public void onFailure(int errorNo, String strMsg) {
                    super.onFailure(errorNo, strMsg);
                    showChooseDialog(amount);

                }

                @Override
                public void onFinish() {
                    super.onFinish();
                    dialogDismiss();
                }
            });
        }
    }

    /**
     * Maps the chooser's actions: 0 and 1 open the QR screen, with the final flag true only for 1;
     * 2 and 3 open the upload screen with fixed method codes; 4 lists the configured offline
     * methods and passes the chosen method's id and name.
     */
    public void showChooseDialog(double amount) {
        UIHelper.create().getPayMethodDialog(aty, amount, new CallBack() {
            @Override
            public void finish(int action) {
                super.finish(action);
                if (action == 0 || action == 1) {
                    PayQrCodeActivity.startActivity(aty, preCardMetadata, "020", PayQrCodeActivity.CARD, action == 1 ? true : false);
                    aty.overridePendingTransition(R.anim.push_up_in, R.anim.push_up_out);
                } else if (action == 2 || action == 3) {
                    // A combined order is referenced by its combine id with type COMBINE_CARD.
                    // Otherwise the single contract id with type CARD is used.
                    UploadPayImageActivity.startActivity(aty, preCardMetadata.getCombineId() != null ? preCardMetadata.getCombineId() : preCardMetadata.getContract().getContractId(), preCardMetadata.getCombineId() != null ? UploadPayImageActivity.COMBINE_CARD : UploadPayImageActivity.CARD, action == 2 ? "-2" : "-1", amount, "");
                } else if (action == 4) {
                    // A null or empty list, including after a failed load, stops here with a
                    // toast.
                    if (offlinePayMethods == null || offlinePayMethods.size() == 0) {
                        ViewInject.toast("未配置其他支付选项");
                        return;
                    }
                    UIHelper.create().getOtherPayMethodDialog(aty, offlinePayMethods, new CallBack() {
                        @Override
                        public void selectOfflinePayMethod(OfflinePayMethod payMethod) {
                            super.selectOfflinePayMethod(payMethod);
                            UploadPayImageActivity.startActivity(aty, preCardMetadata.getCombineId() != null ? preCardMetadata.getCombineId() : preCardMetadata.getContract().getContractId(), preCardMetadata.getCombineId() != null ? UploadPayImageActivity.COMBINE_CARD : UploadPayImageActivity.CARD, String.valueOf(payMethod.getId()), amount, payMethod.getName());
                        }
                    });
                }
            }
        });
    }


    /**
     * A paid order opens the success screen and locks this one into read-only mode: the pay button
     * becomes a contract viewer, the title bar drops its delete action, and the edit and approval
     * views are hidden.
     */
    public void setStatusUI(int status) {
        if (status == OrderStatus.PAID.value()) {
            showActivity(aty, PaySuccessActivity.class);
            aty.overridePendingTransition(R.anim.push_up_in, R.anim.push_up_out);
            tvPay.setText("查看合同");
            titleBar.setMode(TitleBar.TitleBarMode.LEFT_BUTTON);
            titleBar.setRightListener(null);
            tvEdit.setVisibility(View.GONE);
            tvStatus.setVisibility(View.VISIBLE);
            tvApprovalStatus.setVisibility(View.GONE);
        } else {
            // A still-paying status polls again only while the counter is at most 3. Starting from
            // a reset counter of 0 that allows four requests (counts 1 to 4) before the status
            // label is toasted instead. Any other unpaid status is toasted at once.
            if (status == OrderStatus.PAIDING.value() && getOrderStatusNum <= 3) {
                getOrderStatus();
            } else {
                ViewInject.toast(OrderStatus.getValue(status).toString());
            }
        }
    }


    /**
     * Pull-to-refresh resets the counter so a manual refresh gets the full polling budget again.
     */
    @Override
    public void onRefresh() {
        getOrderStatusNum = 0;
        getOrderStatus();
    }

    /**
     * For every time-value contract, free given time is forced to 0 and a missing bought period is
     * filled from the contract's period value. Null metadata or a null contract list is skipped
     * here.
     */
    private void normalizeTimeValueContracts() {
        if (preCardMetadata != null) {
            if (preCardMetadata.getContracts() != null) {
                for (MembershipCardMember member : preCardMetadata.getContracts()) {
                    if (Objects.equals(member.getPeriodType(), CardPeriodType.TimeValue.getValue())) {
                        member.setFreeGiven(0d);
                        if (member.getBuyPeriodOfTimeValue() == null) {
                            member.setBuyPeriodOfTimeValue(member.getPeriodOfTimeValue());
                        }
                    }
                }
            }
        }
    }


    /**
     * A combined order is removed as a whole by combineId and always just closes the screen, so
     * isRetry only matters on the single-contract path. Both paths post
     * RefreshBackLogCardListEvent so the pending-card list reloads before this screen finishes.
     */
    public void delete(boolean isRetry) {
        if (preCardMetadata.getCombineId() != null) {
            CardRequest.getInstance().removeCombinePreCardV2(aty, preCardMetadata.getCombineId(), new HttpCallBack() {
                @Override
                public void onFailure(int errorNo, String strMsg) {
                    super.onFailure(errorNo, strMsg);
                    ViewInject.toast(strMsg);
                }

                @Override
                public void onSuccess(String t) {
                    super.onSuccess(t);
                    ViewInject.toast(getString(R.string.successful_delete));
                    EventBus.getDefault().post(new RefreshBackLogCardListEvent());
                    finish();
                }
            });
        } else {
            ServerApiManager.getInstance().deletePreCardContract(aty, preCardMetadata.getContract().getContractId(), new HttpCallBack() {
                @Override
                public void onFailure(int errorNo, String strMsg) {
                    super.onFailure(errorNo, strMsg);
                    ViewInject.toast(strMsg);
                }


                @Override
                public void onSuccess(String t) {
                    super.onSuccess(t);
                    // For a retry, the contract id and status are cleared before the edit screen
                    // opens, so the reopened contract is no longer tied to the deleted one or its
                    // approval state.
                    if (isRetry) {
                        preCardMetadata.getContract().setContractId(null);
                        preCardMetadata.getContract().setContractStatus(null);
                        ApplyMemberShipCardStepEditActivity.startActivity(aty, false, trainee, preCardMetadata);
                    } else {
                        ViewInject.toast(getString(R.string.successful_delete));
                    }
                    EventBus.getDefault().post(new RefreshBackLogCardListEvent());
                    finish();
                }
            });
        }
    }

    /**
     * Adds each contract's deduction back into its amount, in place. It is not idempotent: a
     * second call would add the deduction again and inflate every total, which is why only
     * initData calls it.
     */
    public void setAmount() {
        for (MembershipCardMember member : preCardMetadata.getContracts()) {
            member.setAmount(member.getAmount() + member.getAllDeductionAmount());
        }
    }


    /**
     * Either way, the pay button returns to starting payment. An empty URL still writes the
     * non-empty value "1" into every contract, so the sign-required check in initUI no longer
     * picks the signature label.
     */
    @Subscribe
    public void onEvent(TraineeSignEvent event) {
        if (TextUtils.isEmpty(event.getUrl())) {
            tvPay.setText("发起付款");
            tvEdit.setText("编辑信息");
            for (MembershipCardMember member : preCardMetadata.getContracts()) {
                member.setTraineeSignUrl("1");
            }
        } else {
            tvPay.setText("发起付款");
            tvEdit.setText("查看合同");
            tvEdit.setVisibility(View.VISIBLE);
            for (MembershipCardMember member : preCardMetadata.getContracts()) {
                member.setTraineeSignUrl(event.getUrl());
            }
        }
    }


    /**
     * The metadata is cleared and the EventBus subscription dropped together with stopping the
     * service started in initData.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        preCardMetadata = null;
        stopMqttService();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Only pass and refuse logs change anything. A pass marks every contract PreCreated and
     * restores the bottom bar; a refuse marks every contract refused and offers retry; other log
     * types are ignored.
     */
    @Subscribe
    public void onEvent(NewApprovalEvent event) {
        if (event.getLogType() == ApprovalLogType.PASS.value()) {
            for (MembershipCardMember member : preCardMetadata.getContracts()) {
                member.setContractStatus(MembershipCardContractStatus.PreCreated.value());
            }
            tvApprovalStatus.setText("审批通过");
            tvRetry.setVisibility(View.GONE);
            rlBottom.setVisibility(View.VISIBLE);
            tvApprovalStatus.setTextColor(aty.getResources().getColor(R.color.colorFont3));
        } else if (event.getLogType() == ApprovalLogType.REFUSE.value()) {
            for (MembershipCardMember member : preCardMetadata.getContracts()) {
                member.setContractStatus(MembershipCardContractStatus.REFUSE.value());
            }
            tvApprovalStatus.setText(MembershipCardContractStatus.REFUSE.toString());
            tvRetry.setVisibility(View.VISIBLE);
            rlBottom.setVisibility(View.VISIBLE);
            tvApprovalStatus.setTextColor(aty.getResources().getColor(R.color.colorFont11));
        }
    }

    /**
     * Re-runs the payment choice using the real-pay figure currently shown.
     */
    @Subscribe
    public void onEvent(SaleCoursePayEvent event) {
        choosePayType();
    }

    /**
     * Closes this screen when that event arrives, leaving the order as it is.
     */
    @Subscribe
    public void onEvent(OpenNewBuyPrivateClassActivityEvent event) {
        finish();
    }

    /**
     * The event's training flag picks the card label, and editing is hidden since the order is
     * paid.
     */
    @Subscribe
    public void onEvent(SuccessPayEvent event) {
        tvPay.setText(event.isTraining() ? "查看培训卡" : "查看会员卡");
        tvEdit.setVisibility(View.GONE);
    }

}
