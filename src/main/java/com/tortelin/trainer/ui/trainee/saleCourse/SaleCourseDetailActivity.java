/*
 * Shows one pending course sale, either a single course or a combined sale of several, and takes
 * it through signing, approval, order submission and payment. The two launch helpers put only one
 * of preCourseDetail and combinePreCourseDetail, and nearly every method branches on which of them
 * is non-null. initData adds the deduction back onto each amount, then draws the trainee, totals,
 * button labels and approval state. From then on, the text of the pay and edit buttons is the
 * state that decides what a click does. Payment either runs directly for a zero amount or goes
 * through QR, image-upload or offline-method screens, and EventBus events then relabel the buttons
 * or poll the order status.
 */
package com.tortelin.trainer.ui.trainee.saleCourse;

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
import com.tortelin.trainer.adapter.saleCourse.SaleCourseDetailAdapter;
import com.tortelin.trainer.domain.OfflinePayMethod;
import com.tortelin.trainer.domain.saleCourse.CombinePreCourseDetail;
import com.tortelin.trainer.domain.saleCourse.PreCourseDetail;
import com.tortelin.trainer.domain.saleCourse.PreCreateContractCardResult;
import com.tortelin.trainer.enums.MembershipCardContractStatus;
import com.tortelin.trainer.enums.OrderStatus;
import com.tortelin.trainer.enums.SaleCourseStatus;
import com.tortelin.trainer.enums.approval.ApprovalLogType;
import com.tortelin.trainer.event.NewApprovalEvent;
import com.tortelin.trainer.event.OpenNewBuyPrivateClassActivityEvent;
import com.tortelin.trainer.event.SuccessPayEvent;
import com.tortelin.trainer.event.TraineeSignEvent;
import com.tortelin.trainer.event.saleCourse.PayOrderEvent;
import com.tortelin.trainer.event.saleCourse.PayOrderStatusEvent;
import com.tortelin.trainer.event.saleCourse.PayTypeChangeEvent;
import com.tortelin.trainer.event.saleCourse.SaleCoursePayEvent;
import com.tortelin.trainer.frame.BaseActivity;
import com.tortelin.trainer.frame.http.HttpCallBack;
import com.tortelin.trainer.frame.ui.ViewInject;
import com.tortelin.trainer.frame.utils.JsonUtils;
import com.tortelin.trainer.http.SaleCourseRequest;
import com.tortelin.trainer.manager.ServerApiManager;
import com.tortelin.trainer.manager.UserInfoManager;
import com.tortelin.trainer.service.CallBack;
import com.tortelin.trainer.ui.approval.ApprovalCardDetailActivity;
import com.tortelin.trainer.ui.trainee.applyMemberShipCard.UploadPayImageActivity;
import com.tortelin.trainer.ui.trainee.privateClass.v2.TraineePrivateClassContainActivity;
import com.tortelin.trainer.utils.UIHelper;
import com.tortelin.trainer.utils.Utils;
import com.tortelin.trainer.widget.ImageTextView;
import com.tortelin.trainer.widget.RefreshLayout;
import com.tortelin.trainer.widget.TitleBar;
import com.google.common.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Also acts as the pull-to-refresh listener; a refresh re-checks the status of the last order id
 * reported through PayOrderEvent.
 */
public class SaleCourseDetailActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.riv_head)
    ImageTextView ivHead;
    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;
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
    @BindView(R.id.tv_pay)
    TextView tvPay;
    @BindView(R.id.titleBar)
    TitleBar titleBar;
    @BindView(R.id.tv_edit)
    TextView tvEdit;
    @BindView(R.id.tv_real_pay_amount)
    TextView tvRealPayAmount;
    @BindView(R.id.rl_deposit)
    RelativeLayout rlDeposit;
    @BindView(R.id.tv_approval_status)
    TextView tvApprovalStatus;
    @BindView(R.id.tv_retry)
    TextView tvRetry;
    @BindView(R.id.rl_bottom)
    RelativeLayout rlBottom;
    @BindView(R.id.tv_coupon_amount)
    TextView tvCouponAmount;
    @BindView(R.id.rl_coupon)
    RelativeLayout rlCoupon;
    /**
     * Set from the launch extras. When it is non-null and preCourseDetail is null, the
     * combined-sale path is taken throughout.
     */
    public CombinePreCourseDetail combinePreCourseDetail;
    /**
     * Checked first almost everywhere, so when it is non-null the single-course path wins.
     */
    public PreCourseDetail preCourseDetail;
    /**
     * Filled by initUI from the trainee and used to open the trainee's course list and to filter
     * SuccessPayEvent; it stays 0 if the single-course detail has no trainee.
     */
    long traineeId;
    //是否是培训课
    private boolean isTraining;

    /**
     * Registers for events, reads the extras, then runs setAmount before initUI, because initUI
     * subtracts the deduction from an amount that must first include it. initUI writes to bound
     * views, so ButterKnife.bind in setRootView must already have run; initWidget reads the detail
     * fields set here, so it must come after this method.
     */
    @Override
    public void initData() {
        super.initData();
        // Registered here and unregistered in onDestroy; every @Subscribe method below depends on
        // this registration.
        EventBus.getDefault().register(this);
        Bundle data = getIntent().getExtras();
        // getParcelable returns null for the key that was not put, which leaves the other detail
        // field null and selects the matching path.
        if (data != null) {
            isTraining = data.getBoolean("isTraining");
            preCourseDetail = data.getParcelable("preCourseDetail");
            combinePreCourseDetail = data.getParcelable("combinePreCourseDetail");
        }
        setAmount();
        initUI();
        // The service started here is stopped in onDestroy.
        startMqttService();
    }

    /**
     * Holds the courses shown in the list and sent to preCreateContractCard; initWidget fills it
     * once with either the single detail or all of the combined courses.
     */
    List<PreCourseDetail> prePrivateCourses = new ArrayList<>();

    /**
     * Draws the trainee, amounts, deposit, coupon row and button labels from whichever detail is
     * set, and runs again after submit to redraw from the updated model. The pay label picks the
     * next step: '会员签字' while signing is enabled and neither a signature photo nor an electronic
     * contract exists, otherwise '发起付款'. The edit label shows '查看合同' once a signature photo
     * exists. onViewClicked later dispatches on these texts.
     */
    public void initUI() {
        if (preCourseDetail != null) {
            // With no trainee nothing is drawn and traineeId keeps its previous value.
            if (preCourseDetail.getTrainee() == null) {
                ViewInject.toast("会员不存在");
                return;
            }
            traineeId = preCourseDetail.getTrainee().getTraineeId();
            ivHead.setImage(preCourseDetail.getTrainee().getPhoto(), preCourseDetail.getTrainee().getTraineeName(), traineeId);
            tvName.setText(preCourseDetail.getTrainee().getTraineeName());
            tvPhone.setText(preCourseDetail.getTrainee().getPhone());
            // After setAmount this amount includes the deduction; for example, a stored 450 with a
            // deduction of 50 shows 500.
            tvAmount.setText(preCourseDetail.getPrePrivateCourse().getAmount() + "");
            // Shown as the payable amount only when there is no deposit; the deposit block below
            // overwrites it.
            tvRealPayAmount.setText(preCourseDetail.getPrePrivateCourse().getPayMethod1Amount() + "");
            // The course kind chooses which enable flag counts: the training flag when isTraining,
            // otherwise the personal flag.
            boolean isOpen = isTraining ? preCourseDetail.getSetting().getTrainingEnabled() : preCourseDetail.getSetting().getPersonalEnabled();
            if (isOpen && (preCourseDetail.getSetting().getQrSignEnable() || preCourseDetail.getSetting().getAppSignEnable()) && (TextUtils.isEmpty(preCourseDetail.getPrePrivateCourse().getSignaturePhoto()) && TextUtils.isEmpty(preCourseDetail.getPrePrivateCourse().getElectronicContractUrl()))) {
                tvPay.setText("会员签字");
            } else {
                tvPay.setText("发起付款");
            }

            if (!TextUtils.isEmpty(preCourseDetail.getPrePrivateCourse().getSignaturePhoto())) {
                tvEdit.setText("查看合同");
            } else {
                tvEdit.setText("编辑信息");
            }
            // A null status leaves the approval label as laid out. APPROVALPENDING hides the whole
            // bottom bar, so no action can be taken. REFUSE and RECALL show the retry button.
            // PRE_CART turns the pay button into '提交订单' and hides edit. Each known status also
            // gets its own label colour.
            if (preCourseDetail.getPrePrivateCourse().getStatus() != null) {
                tvApprovalStatus.setVisibility(View.VISIBLE);
                tvApprovalStatus.setText(SaleCourseStatus.valueOf(preCourseDetail.getPrePrivateCourse().getStatus()).toString());
                if (preCourseDetail.getPrePrivateCourse().getStatus() == SaleCourseStatus.APPROVALPENDING.value()) {
                    rlBottom.setVisibility(View.GONE);
                    tvApprovalStatus.setTextColor(aty.getResources().getColor(R.color.colorOrange));
                } else if (preCourseDetail.getPrePrivateCourse().getStatus() == SaleCourseStatus.REFUSE.value()) {
                    tvRetry.setVisibility(View.VISIBLE);
                    tvApprovalStatus.setTextColor(aty.getResources().getColor(R.color.colorFont11));
                } else if (preCourseDetail.getPrePrivateCourse().getStatus() == SaleCourseStatus.RECALL.value()) {
                    tvRetry.setVisibility(View.VISIBLE);
                    tvApprovalStatus.setTextColor(aty.getResources().getColor(R.color.colorFont22));
                } else if (preCourseDetail.getPrePrivateCourse().getStatus() == SaleCourseStatus.PRE_CART.value()) {
                    tvEdit.setVisibility(View.GONE);
                    tvPay.setText("提交订单");
                    tvApprovalStatus.setText("审批通过");
                    tvApprovalStatus.setTextColor(aty.getResources().getColor(R.color.colorPrimary));
                } else {
                    // Any other status hides the approval label.
                    tvApprovalStatus.setVisibility(View.GONE);
                }

            }
            // The shown deposit is capped at the order amount, and the payable amount is amount
            // minus discounts and deposit, rounded to 2 places and floored at 0. For example,
            // amount 500 with deposit 600 shows deposit 500 and pays "0"; amount 500 with deposit
            // 120.5 pays 379.5.
            double depositAmount = preCourseDetail.getDepositAmount();
            // The amount was raised by setAmount, so subtracting the deduction again gives the
            // originally stored amount, e.g. 500 minus 50 gives 450.
            double discounted = preCourseDetail.getPrePrivateCourse().getAmount() - preCourseDetail.getPrePrivateCourse().getAllDeductionAmount();
            if (depositAmount > 0) {
                if (depositAmount > preCourseDetail.getPrePrivateCourse().getAmount()) {
                    tvDeposit.setText(preCourseDetail.getPrePrivateCourse().getAmount() + "");
                } else {
                    tvDeposit.setText(depositAmount + "");
                }
                // The text written here is what choosePayType later parses, so a '0' makes payment
                // skip the pay-type choice and run directly.
                if (com.tortelin.trainer.utils.Utils.getDecimal(2, discounted - depositAmount) < 0) {
                    tvRealPayAmount.setText("0");
                } else {
                    double decimal = com.tortelin.trainer.utils.Utils.getDecimal(2, discounted - depositAmount);
                    tvRealPayAmount.setText(decimal + "");
                }

                rlDeposit.setVisibility(View.VISIBLE);
            } else {
                rlDeposit.setVisibility(View.GONE);
            }
            //抵扣券
            if (preCourseDetail.getPrePrivateCourse().getAllDeductionAmount() > 0) {
                rlCoupon.setVisibility(View.VISIBLE);
                tvCouponAmount.setText("-" + preCourseDetail.getPrePrivateCourse().getAllDeductionAmount() + "元");
            } else {
                rlCoupon.setVisibility(View.GONE);
            }
        } else if (combinePreCourseDetail != null) {
            // The combined path takes the trainee, signature photo and contract URL from the
            // combined detail itself, and its pay label checks only the two sign settings, not a
            // course enable flag.
            traineeId = combinePreCourseDetail.getTrainee().getTraineeId();
            ivHead.setImage(combinePreCourseDetail.getTrainee().getPhoto(), combinePreCourseDetail.getTrainee().getTraineeName(), traineeId);
            tvName.setText(combinePreCourseDetail.getTrainee().getTraineeName());
            tvPhone.setText(combinePreCourseDetail.getTrainee().getPhone());
            // Both totals are sums over every course, and tvAmount uses the amounts already raised
            // by setAmount.
            tvAmount.setText(getTotalAmount() + "");
            tvRealPayAmount.setText(getTotalPayAmount() + "");

            if ((combinePreCourseDetail.getSetting().getQrSignEnable() || combinePreCourseDetail.getSetting().getAppSignEnable()) && (TextUtils.isEmpty(combinePreCourseDetail.getSignaturePhoto()) && TextUtils.isEmpty(combinePreCourseDetail.getElectronicContractUrl()))) {
                tvPay.setText("会员签字");
            } else {
                tvPay.setText("发起付款");
            }
            if (!TextUtils.isEmpty(combinePreCourseDetail.getSignaturePhoto())) {
                tvEdit.setText("查看合同");
                tvEdit.setVisibility(View.VISIBLE);
            } else {
                tvEdit.setText("编辑信息");
                tvEdit.setVisibility(View.GONE);
            }
            // The first course's status stands for the whole combined sale, so the course list
            // must not be empty here.
            Integer status = combinePreCourseDetail.getPrePrivateCourses().get(0).getPrePrivateCourse().getStatus();
            if (status != null) {
                tvApprovalStatus.setVisibility(View.VISIBLE);
                tvApprovalStatus.setText(SaleCourseStatus.valueOf(status).toString());
                if (status == SaleCourseStatus.APPROVALPENDING.value()) {
                    rlBottom.setVisibility(View.GONE);
                    tvApprovalStatus.setTextColor(aty.getResources().getColor(R.color.colorOrange));
                } else if (status == SaleCourseStatus.REFUSE.value()) {
                    tvRetry.setVisibility(View.VISIBLE);
                    tvApprovalStatus.setTextColor(aty.getResources().getColor(R.color.colorFont11));
                } else if (status == SaleCourseStatus.RECALL.value()) {
                    tvRetry.setVisibility(View.VISIBLE);
                    tvApprovalStatus.setTextColor(aty.getResources().getColor(R.color.colorFont22));
                } else if (status == SaleCourseStatus.PRE_CART.value()) {
                    tvEdit.setVisibility(View.GONE);
                    tvPay.setText("提交订单");
                    tvApprovalStatus.setText("审批通过");
                    tvApprovalStatus.setTextColor(aty.getResources().getColor(R.color.colorPrimary));
                } else {
                    tvApprovalStatus.setVisibility(View.GONE);
                }
            }
            // Sums over all courses and then applies the same discounts, cap, rounding and 0 floor
            // as the single branch.
            double depositAmount = getTotalDepositAmount();
            double totalAmount = getTotalAmount();
            // For example, courses of 300 and 200 after setAmount, with deposits of 100 and 0 and
            // a combined deduction of 50, give a total of 500, a deposit of 100, a discounted
            // amount of 450 and a payable amount of 350.
            if (depositAmount > 0) {
                if (depositAmount > totalAmount) {
                    tvDeposit.setText(totalAmount + "");
                } else {
                    tvDeposit.setText(depositAmount + "");
                }
                // The deduction here is the combined detail's own value, not a sum over its
                // courses.
                double discounted = totalAmount - combinePreCourseDetail.getAllDeductionAmount();
                if (com.tortelin.trainer.utils.Utils.getDecimal(2, discounted - depositAmount) < 0) {
                    tvRealPayAmount.setText("0");
                } else {
                    double decimal = com.tortelin.trainer.utils.Utils.getDecimal(2, discounted - depositAmount);
                    tvRealPayAmount.setText(decimal + "");
                }
                rlDeposit.setVisibility(View.VISIBLE);
            } else {
                rlDeposit.setVisibility(View.GONE);
            }
            if (combinePreCourseDetail.getAllDeductionAmount() > 0) {
                rlCoupon.setVisibility(View.VISIBLE);
                tvCouponAmount.setText("-" + combinePreCourseDetail.getAllDeductionAmount() + "元");
            } else {
                rlCoupon.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Sums the per-course amounts, which include deductions after setAmount; the result is 0 for
     * an empty list.
     */
    private double getTotalAmount() {
        double amount = 0;
        for (PreCourseDetail datum : combinePreCourseDetail.getPrePrivateCourses()) {
            amount += datum.getPrePrivateCourse().getAmount();
        }
        return amount;
    }

    /**
     * Sums each course's deposit; initUI caps the shown deposit at getTotalAmount.
     */
    private double getTotalDepositAmount() {
        double amount = 0;
        for (PreCourseDetail datum : combinePreCourseDetail.getPrePrivateCourses()) {
            amount += datum.getDepositAmount();
        }
        return amount;
    }

    /**
     * Sums each course's first-method pay amount; initUI shows it as payable only when the total
     * deposit is 0.
     */
    private double getTotalPayAmount() {
        double amount = 0;
        for (PreCourseDetail datum : combinePreCourseDetail.getPrePrivateCourses()) {
            amount += datum.getPrePrivateCourse().getPayMethod1Amount();
        }
        return amount;
    }


    /**
     * Built once in initWidget over prePrivateCourses.
     */
    SaleCourseDetailAdapter mSaleCourseAdapter;

    /**
     * Styles the title bar with a back action on the left and a delete icon on the right, then
     * fills the course list. It relies on initData having set one of the detail fields.
     */
    @Override
    public void initWidget() {
        super.initWidget();
        com.tortelin.trainer.utils.Utils.setWhiteTheme(aty);
        titleBar.setWhiteTheme();
        titleBar.setMode(TitleBar.TitleBarMode.RIGHT_IMAGE);
        titleBar.setTitle("订单详情");
        titleBar.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        titleBar.setRightTextColor(R.color.colorFont2);
        titleBar.setRightBackground(R.mipmap.delete_grey);
        // The click listener is set on the right image, which is the delete icon. A
        // confirmed dialog deletes the pending order.
        titleBar.setRightListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                UIHelper.create().getHintDialog(aty, "确认要删除该待办订单吗？", new CallBack() {
                    @Override
                    public void finish(String key) {
                        super.finish(key);
                        delete(false);
                    }
                });
            }
        });
        // The single detail becomes a one-item list; otherwise every combined course is listed, so
        // combinePreCourseDetail must be non-null whenever preCourseDetail is null.
        if (preCourseDetail != null) {
            prePrivateCourses.add(preCourseDetail);
        } else {
            prePrivateCourses.addAll(combinePreCourseDetail.getPrePrivateCourses());
        }
        mSaleCourseAdapter = new SaleCourseDetailAdapter(prePrivateCourses);
        rvCourse.setLayoutManager(new LinearLayoutManager(this));
        rvCourse.setAdapter(mSaleCourseAdapter);
        rvCourse.setHasFixedSize(true);
        // A pull gesture calls onRefresh on this activity.
        refreshLayout.setOnRefreshListener(this);
    }

    @Override
    public void setRootView() {
        setContentView(R.layout.sale_course_detail);
        ButterKnife.bind(this);
    }

    /**
     * Opens the detail for a single course sale; only the single key is put, so initData leaves
     * combinePreCourseDetail null.
     */
    public static void startActivity(Activity aty, boolean isTraining, PreCourseDetail preCourseDetail) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("preCourseDetail", preCourseDetail);
        bundle.putBoolean("isTraining", isTraining);
        ((BaseActivity) aty).showActivity(aty, SaleCourseDetailActivity.class, bundle);
    }


    /**
     * Opens the detail for a combined sale; initData then leaves preCourseDetail null, and every
     * method takes the combined path.
     */
    public static void startActivity(Activity aty, boolean isTraining, CombinePreCourseDetail combinePreCourseDetail) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("combinePreCourseDetail", combinePreCourseDetail);
        bundle.putBoolean("isTraining", isTraining);
        ((BaseActivity) aty).showActivity(aty, SaleCourseDetailActivity.class, bundle);
    }

    /**
     * Stops the service started in initData, drops the detail references and unregisters from
     * EventBus, so no later event reaches this instance.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        stopMqttService();
        preCourseDetail = null;
        combinePreCourseDetail = null;
        EventBus.getDefault().unregister(this);
    }

    /**
     * A refresh event re-checks the stored order. Any other PayOrderEvent only records its order
     * id, which getOrderStatus needs before it can query anything.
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
     * Resets the poll counter so that a manual refresh gets the full number of PAIDING retries.
     */
    @Override
    public void onRefresh() {
        getOrderStatusNum = 0;
        getOrderStatus();
    }

    /**
     * Null until a PayOrderEvent supplies an id; while it is null, a status check only stops the
     * refresh spinner.
     */
    private Long orderId;
    /**
     * Counts the status requests in the current round; setStatusUI stops re-polling once the count
     * exceeds 3.
     */
    private int getOrderStatusNum = 0;

    /**
     * Each call increments the counter and asks the server for the order status. The response body
     * is parsed as an integer status and passed to setStatusUI, which may call back here. Starting
     * from 0, PAIDING answers trigger requests 1 to 4, and the fourth PAIDING answer shows a toast
     * instead of sending a fifth request.
     */
    public void getOrderStatus() {
        if (orderId == null) {
            refreshLayout.setRefreshing(false);
            return;
        }
        getOrderStatusNum++;
        SaleCourseRequest.getInstance().getOrderStatus(aty, orderId, new HttpCallBack() {
            @Override
            public void onFailure(int errorNo, String strMsg) {
                super.onFailure(errorNo, strMsg);
                ViewInject.toast(strMsg);
            }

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
        });
    }


    /**
     * Removes the pending sale on the server, by course id for a single sale or by combined id
     * otherwise, and closes this screen on success; on failure the server's message is shown. The
     * delete icon and the retry button both lead here and take the same path.
     */
    public void delete(boolean isRetry) {
        if (preCourseDetail != null) {
            SaleCourseRequest.getInstance().removePerCourse(aty, preCourseDetail.getPrePrivateCourse().getId(), new HttpCallBack() {
                @Override
                public void onFailure(int errorNo, String strMsg) {
                    super.onFailure(errorNo, strMsg);
                    ViewInject.toast(strMsg);
                }

                @Override
                public void onSuccess(String t) {
                    super.onSuccess(t);
                    ViewInject.toast(getString(R.string.successful_delete));
                    finish();
                }
            });
        } else {
            SaleCourseRequest.getInstance().removePerCourseV2(aty, combinePreCourseDetail.getCombineId(), new HttpCallBack() {
                @Override
                public void onFailure(int errorNo, String strMsg) {
                    super.onFailure(errorNo, strMsg);
                    ViewInject.toast(strMsg);
                }

                @Override
                public void onSuccess(String t) {
                    super.onSuccess(t);
                    ViewInject.toast(getString(R.string.successful_delete));
                    finish();
                }
            });
        }
    }

    /**
     * Each button's action depends on its current label text, not on a stored state, so any code
     * that relabels tvPay or tvEdit also changes what a click does. The labels are set by initUI,
     * failPay, setStatusUI and the sign, approval and payment events.
     */
    @OnClick({R.id.tv_edit, R.id.tv_pay, R.id.tv_retry, R.id.tv_approval_status})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_edit:
                // '编辑信息' reopens the sale form with the single detail; '查看合同' opens the sign
                // screen in view mode with both details.
                if (tvEdit.getText().toString().contains("编辑信息")) {
                    SaleCourseActivity.getNewInstance(aty, preCourseDetail, isTraining, false);
                } else if (tvEdit.getText().toString().contains("查看合同")) {
                    SaleCourseTraineeSignActivity.startActivity(aty, preCourseDetail, combinePreCourseDetail, true, null, isTraining);
                }
                break;
            case R.id.tv_pay:
                if (tvPay.getText().toString().contains("发起付款")) {
                    choosePayType();
                } else if (tvPay.getText().toString().contains("会员签字")) {
                    // When a cloud protocol template is configured (protocol2 for a single sale,
                    // the first protocol of a combined sale), contract cards are pre-created first
                    // and the sign screen opens with that result; otherwise the sign screen opens
                    // directly with no result.
                    if (preCourseDetail != null && preCourseDetail.getProtocol2() != null && preCourseDetail.getProtocol2().getCloudProtocolTemplateId() != null) {
                        preCreateContractCard(prePrivateCourses);
                    } else if (combinePreCourseDetail != null && combinePreCourseDetail.getProtocols().size() > 0 && combinePreCourseDetail.getProtocols().get(0).getCloudProtocolTemplateId() != null) {
                        preCreateContractCard(prePrivateCourses);
                    } else {
                        SaleCourseTraineeSignActivity.startActivity(aty, preCourseDetail, combinePreCourseDetail, false, null, isTraining);
                    }
                } else if (tvPay.getText().toString().contains("查看合同")) {
                    SaleCourseTraineeSignActivity.startActivity(aty, preCourseDetail, combinePreCourseDetail, true, null, isTraining);
                } else if (tvPay.getText().toString().contains("提交订单")) {
                    // '提交订单' is set only for the PRE_CART status.
                    submit();
                } else if (tvPay.getText().toString().contains("查看培训课") || tvPay.getText().toString().contains("查看私教课")) {
                    // These labels come from failPay or SuccessPayEvent after the course has been
                    // paid, and they open the trainee's course list.
                    TraineePrivateClassContainActivity.getInstance(aty, traineeId, 2, isTraining);
                }
                break;
            case R.id.tv_approval_status:
                // Approval details open only on the single-course path, and only when an approval
                // id exists.
                if (preCourseDetail != null && preCourseDetail.getPrePrivateCourse().getApprovalId() != null) {
                    ApprovalCardDetailActivity.getNewInstance(aty, preCourseDetail.getPrePrivateCourse().getApprovalId(), 3);
                }
                break;
            case R.id.tv_retry:
                // Confirming with type 1 deletes the current sale and closes the screen; any other
                // dialog result does nothing.
                UIHelper.create().getHintDialog(aty, "您将新建一个待办信息，原审批详情可在我发起的审批中查看。确认要重新办理吗？", null, null, new CallBack() {
                    @Override
                    public void finish(int type) {
                        super.finish(type);
                        if (type == 1) {
                            delete(true);
                        }
                    }
                });
                break;
        }
    }

    /**
     * Submits the single-course detail, or every course of the combined sale. The id list is
     * empty if there is no course.
     */
    private void submit() {
        // Filled from the single detail, or from every combined course when there is no single
        // detail.
        List<Long> ids = new ArrayList<>();
        if (preCourseDetail != null && preCourseDetail.getPrePrivateCourse() != null) {
            ids.add(preCourseDetail.getPrePrivateCourse().getId());
        } else if (preCourseDetail == null && combinePreCourseDetail != null) {
            for (PreCourseDetail datum : combinePreCourseDetail.getPrePrivateCourses()) {
                ids.add(datum.getPrePrivateCourse().getId());
            }
        }
        // The progress dialog is dismissed in onFinish.
        showProgressDialog();
        SaleCourseRequest.getInstance().submitPrePerCourse(aty, ids, new HttpCallBack() {
            @Override
            public void onFailure(int errorNo, String strMsg) {
                super.onFailure(errorNo, strMsg);
                ViewInject.toast(strMsg);
            }

            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
                // Skips UI work if the activity is already closing when the response arrives.
                if (isFinishing()) {
                    return;
                }
                // Marks the local model as NotActivated and redraws with initUI instead of
                // fetching the sale again.
                if (preCourseDetail != null) {
                    preCourseDetail.getPrePrivateCourse().setStatus(SaleCourseStatus.NotActivated.value());
                } else if (combinePreCourseDetail != null) {
                    for (PreCourseDetail datum : combinePreCourseDetail.getPrePrivateCourses()) {
                        datum.getPrePrivateCourse().setStatus(SaleCourseStatus.NotActivated.value());
                    }
                }
                initUI();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                dialogDismiss();
            }
        });
    }

    /**
     * Shared by both pay() requests. On success it dismisses the dialog and posts a PAID
     * PayOrderStatusEvent, which this activity's own subscriber turns into the paid UI; failures
     * are passed to failPay.
     */
    HttpCallBack callBack = new HttpCallBack() {
        @Override
        public void onSuccess(String t) {
            super.onSuccess(t);
            dialogDismiss();
            EventBus.getDefault().post(new PayOrderStatusEvent(OrderStatus.PAID.value()));
        }

        @Override
        public void onFailure(int errorNo, String strMsg) {
            super.onFailure(errorNo, strMsg);
            failPay(strMsg);
            dialogDismiss();
        }
    };

    /**
     * A message containing '无需重复付款' opens a dialog. Confirming it relabels the pay button to the
     * course-list label for this course kind, hides edit and opens the trainee's course list. Any
     * other message is shown as a toast.
     */
    private void failPay(String strMsg) {
        //无需重复付款
        if (strMsg.contains("无需重复付款")) {
            UIHelper.create().getNoPayHintDialog(aty, isTraining ? "查看培训课" : "查看私教课", new CallBack() {
                @Override
                public void finish(String key) {
                    super.finish(key);
                    tvPay.setText(isTraining ? "查看培训课" : "查看私教课");
                    tvEdit.setVisibility(View.GONE);
                    TraineePrivateClassContainActivity.getInstance(aty, traineeId, 2, isTraining);
                }
            });
        } else {
            ViewInject.toast(strMsg);
        }
    }

    /**
     * Requests the aggregate order directly, with no payment screen; choosePayType calls this only
     * when the payable amount is 0. Single sales use the course id and combined sales use the
     * combined id.
     */
    private void pay() {
        showProgressDialog();
        if (preCourseDetail != null) {
            SaleCourseRequest.getInstance().getAggregateOrderV2(aty, preCourseDetail.getPrePrivateCourse().getId(), 1, false, true, false, "", callBack);
        } else {
            SaleCourseRequest.getInstance().getCombineAggregateOrderV3(aty, combinePreCourseDetail.getCombineId(), 1, false, true, false, "", callBack);
        }
    }


    /**
     * Asks the server to pre-create contract cards for the listed courses, parses the reply into a
     * PreCreateContractCardResult and passes it to the sign screen together with both details. The
     * progress dialog is dismissed in onFinish, and nothing opens if the activity is closing.
     */
    private void preCreateContractCard(List<PreCourseDetail> courses) {
        showProgressDialog();
        SaleCourseRequest.getInstance().preCreateContractCard(aty, courses, new HttpCallBack() {
            @Override
            public void onFailure(int errorNo, String strMsg) {
                super.onFailure(errorNo, strMsg);
                ViewInject.toast(strMsg);
            }

            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
                if (isFinishing()) {
                    return;
                }
                PreCreateContractCardResult preCreateContractCardResult = JsonUtils.object(t, PreCreateContractCardResult.class);
                SaleCourseTraineeSignActivity.startActivity(aty, preCourseDetail, combinePreCourseDetail, false, preCreateContractCardResult, isTraining);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                dialogDismiss();
            }
        });
    }

    /**
     * Cached after the first successful fetch so later pay choices skip the request; it stays null
     * while fetches fail.
     */
    List<OfflinePayMethod> offlinePayMethods;

    /**
     * Reads the payable amount back from tvRealPayAmount, so the text written by initUI decides
     * the path. '0' goes straight to pay(). An amount such as '379.5' goes to the offline-method
     * chooser when the trainer has pay types enabled, and otherwise to the QR payment screen.
     * PayTypeChangeEvent and SaleCoursePayEvent also run this method.
     */
    private void choosePayType() {
        double amount = Double.parseDouble(tvRealPayAmount.getText().toString());
        if (amount == 0) {
            pay();
        } else {
            if (UserInfoManager.getInstance().getTrainer().isOpenPayType()) {
                getOfflinePayMethod(amount);
            } else {
                // Starts a fresh status polling round for the payment about to begin.
                getOrderStatusNum = 0;
                //扫码支付
                if (preCourseDetail != null) {
                    PayQrCodeActivity.startActivity(aty, preCourseDetail.getPrePrivateCourse().getId(), "020", PayQrCodeActivity.COURSE, false);
                } else {
                    PayQrCodeActivity.startActivity2(aty, combinePreCourseDetail.getCombineId(), "020", PayQrCodeActivity.COMBINE, false);
                }
                aty.overridePendingTransition(R.anim.push_up_in, R.anim.push_up_out);
            }
        }
    }

    /**
     * Uses the cached list when there is one. Otherwise it fetches the list and shows the chooser
     * even on failure; the list then stays null, and the 'other' option reports that nothing is
     * configured.
     */
    public void getOfflinePayMethod(double amount) {
        if (offlinePayMethods != null) {
            showChooseDialog(amount);
        } else {
            showProgressDialog();
            ServerApiManager.getInstance().otherOfflinePayMethods(aty, new HttpCallBack() {

                @Override
                public void onFailure(int errorNo, String strMsg) {
                    super.onFailure(errorNo, strMsg);
                    showChooseDialog(amount);
                }

                @Override
                public void onSuccess(String t) {
                    super.onSuccess(t);
                    if (isFinishing()) {
                        return;
                    }
                    offlinePayMethods = JsonUtils.arrayListObject(t, new TypeToken<List<OfflinePayMethod>>() {
                    }.getType());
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
     * Routes the chosen pay type. Types 0 and 1 open the QR screen, with the flag set to true only
     * for 1. Types 2 and 3 open the payment image upload, with '-2' for 2 and '-1' for 3. Type 4
     * lists the offline methods and uploads with the chosen method's id and name. Any other type
     * does nothing. The amount passed on is the one parsed in choosePayType.
     */
    public void showChooseDialog(final double amount) {
        UIHelper.create().getPayMethodDialog(aty, amount, new CallBack() {
            @Override
            public void finish(int type) {
                super.finish(type);
                switch (type) {
                    case 0:
                    case 1:
                        if (preCourseDetail != null) {
                            PayQrCodeActivity.startActivity(aty, preCourseDetail.getPrePrivateCourse().getId(), "020", PayQrCodeActivity.COURSE, type == 1);
                        } else {
                            PayQrCodeActivity.startActivity2(aty, combinePreCourseDetail.getCombineId(), "020", PayQrCodeActivity.COMBINE, type == 1);
                        }
                        aty.overridePendingTransition(R.anim.push_up_in, R.anim.push_up_out);
                        break;
                    case 2:
                    case 3:
                        if (preCourseDetail != null) {
                            UploadPayImageActivity.startActivity(aty, preCourseDetail.getPrePrivateCourse().getId(), UploadPayImageActivity.COURSE, type == 2 ? "-2" : "-1", amount, "");
                        } else {
                            UploadPayImageActivity.startActivity(aty, combinePreCourseDetail.getCombineId(), UploadPayImageActivity.COMBINE, type == 2 ? "-2" : "-1", amount, "");
                        }
                        break;
                    case 4:
                        // Covers both a failed fetch and an empty configured list.
                        if (offlinePayMethods == null || offlinePayMethods.size() == 0) {
                            ViewInject.toastError("未配置其他支付选项");
                            return;
                        }
                        UIHelper.create().getOtherPayMethodDialog(aty, offlinePayMethods, new CallBack() {
                            @Override
                            public void selectOfflinePayMethod(OfflinePayMethod offlinePayMethod) {
                                super.selectOfflinePayMethod(offlinePayMethod);
                                if (preCourseDetail != null) {
                                    UploadPayImageActivity.startActivity(aty, preCourseDetail.getPrePrivateCourse().getId(), UploadPayImageActivity.COURSE, String.valueOf(offlinePayMethod.getId()), amount, offlinePayMethod.getName());
                                } else {
                                    UploadPayImageActivity.startActivity(aty, combinePreCourseDetail.getCombineId(), UploadPayImageActivity.COMBINE, String.valueOf(offlinePayMethod.getId()), amount, offlinePayMethod.getName());
                                }
                            }
                        });
                        break;
                }
            }
        });
    }


    /**
     * Runs the pay choice again with the amount currently shown.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PayTypeChangeEvent event) {
        choosePayType();
    }

    /**
     * Applies the status 100 ms later on the main thread; this subscriber also receives the PAID
     * event posted by callBack.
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
     * PAID opens the success screen, relabels pay to '查看合同', switches the title bar to left-button
     * mode, removes the delete action and swaps the approval label for tvStatus. PAIDING polls
     * again through getOrderStatus until getOrderStatusNum passes 3, and after that shows the
     * status name like any other status.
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
            if (status == OrderStatus.PAIDING.value()) {
                if (getOrderStatusNum > 3) {
                    ViewInject.toast(OrderStatus.getValue(status).toString());
                } else {
                    getOrderStatus();
                }
            } else {
                ViewInject.toast(OrderStatus.getValue(status).toString());
            }
        }
    }

    /**
     * With no thread mode set, EventBus delivers this event on the posting thread. An empty URL
     * still stores '1' as the signature photo, so the model counts as signed, and a later initUI
     * shows '发起付款' and '查看合同' instead of '会员签字'.
     */
    @Subscribe
    public void onEvent(TraineeSignEvent event) {
        if (TextUtils.isEmpty(event.getUrl())) {
            tvPay.setText("发起付款");
            tvEdit.setText("编辑信息");
            if (preCourseDetail != null) {
                preCourseDetail.getPrePrivateCourse().setSignaturePhoto("1");
            } else {
                combinePreCourseDetail.setSignaturePhoto("1");
            }
        } else {
            tvPay.setText("发起付款");
            tvEdit.setText("查看合同");
            tvEdit.setVisibility(View.VISIBLE);
            if (preCourseDetail != null) {
                preCourseDetail.getPrePrivateCourse().setSignaturePhoto(event.getUrl());
                // A single sale uses only the PDF of the first protocol result.
                if (event.getSignSaveCardProtocolRes() != null) {
                    preCourseDetail.getPrePrivateCourse().setElectronicContractUrl(event.getSignSaveCardProtocolRes().get(0).getPdfUrl());
                }
            } else {
                combinePreCourseDetail.setSignaturePhoto(event.getUrl());
                // The protocol results are matched to courses by position, so there must be at
                // least as many results as courses. A signature made on the trainee's phone comes
                // without them.
                for (int i = 0; event.getSignSaveCardProtocolRes() != null && i < combinePreCourseDetail.getPrePrivateCourses().size(); i++) {
                    combinePreCourseDetail.getPrePrivateCourses().get(i).getPrePrivateCourse().setElectronicContractUrl(event.getSignSaveCardProtocolRes().get(i).getPdfUrl());
                }
            }
        }
    }

    /**
     * Changes the model of preCourseDetail only; for a combined sale only the labels change.
     */
    @Subscribe
    public void onEvent(NewApprovalEvent event) {
        // PASS shows the bottom bar again, since APPROVALPENDING hid it, and hides retry. REFUSE
        // keeps the bar visible and shows retry. Other log types change nothing.
        if (event.getLogType() == ApprovalLogType.PASS.value()) {
            if (preCourseDetail != null) {
                preCourseDetail.getPrePrivateCourse().setStatus(MembershipCardContractStatus.PreCreated.value());
            }
            tvApprovalStatus.setText("审批通过");
            tvRetry.setVisibility(View.GONE);
            rlBottom.setVisibility(View.VISIBLE);
            tvApprovalStatus.setTextColor(aty.getResources().getColor(R.color.colorFont3));
        } else if (event.getLogType() == ApprovalLogType.REFUSE.value()) {
            if (preCourseDetail != null) {
                preCourseDetail.getPrePrivateCourse().setStatus(MembershipCardContractStatus.REFUSE.value());
            }
            tvApprovalStatus.setText(MembershipCardContractStatus.REFUSE.toString());
            tvRetry.setVisibility(View.VISIBLE);
            rlBottom.setVisibility(View.VISIBLE);
            tvApprovalStatus.setTextColor(aty.getResources().getColor(R.color.colorFont11));
        }
    }

    /**
     * Adds each course's deduction back onto its amount, changing the models in place; for
     * example, an amount of 450 with a deduction of 50 becomes 500. Each call adds the deduction
     * again, so it is called once, from initData. Null entries in the combined list are skipped.
     */
    public void setAmount() {
        if (combinePreCourseDetail != null) {
            List<PreCourseDetail> preCourseDetails = combinePreCourseDetail.getPrePrivateCourses();
            for (PreCourseDetail datum : preCourseDetails) {
                if (datum != null) {
                    datum.getPrePrivateCourse().setAmount(datum.getPrePrivateCourse().getAmount() + datum.getPrePrivateCourse().getAllDeductionAmount());
                }
            }
        } else {
            preCourseDetail.getPrePrivateCourse().setAmount(preCourseDetail.getPrePrivateCourse().getAmount() + preCourseDetail.getPrePrivateCourse().getAllDeductionAmount());
        }
    }


    /**
     * Has the same effect as PayTypeChangeEvent: it runs the pay choice again.
     */
    @Subscribe
    public void onEvent(SaleCoursePayEvent event) {
        choosePayType();
    }

    @Subscribe
    public void onEvent(OpenNewBuyPrivateClassActivityEvent event) {
        finish();
    }

    /**
     * Reacts only to payments for this trainee: it switches the pay button to the course-list
     * label for the event's course kind and hides edit.
     */
    @Subscribe
    public void onEvent(SuccessPayEvent event) {
        if (event.getTraineeId() == traineeId) {
            tvPay.setText(event.isTraining() ? "查看培训课" : "查看私教课");
            tvEdit.setVisibility(View.GONE);
        }
    }
}
