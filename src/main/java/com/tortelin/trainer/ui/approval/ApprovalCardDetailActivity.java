/*
 * Shows one membership-card or private-course sale awaiting approval: it fetches the detail, fills
 * the screen and lets the current trainer act on it. The flow runs from setRootView to initData to
 * onResume, which calls getData every time the screen resumes. getData parses the response into
 * approvalDetail, sorts its log for the adapter, then calls initUI. initUI formats the fields for
 * whichever kind the response reports and checks the approver's limits; any failed check greys out
 * the agree button and stores the reason in permissionHint. onViewClicked opens
 * ApprovalCommentActivity for the chosen action, and the next onResume reloads the result.
 */
package com.tortelin.trainer.ui.approval;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tortelin.trainer.R;
import com.tortelin.trainer.adapter.approval.ApprovalLogAdapter;
import com.tortelin.trainer.domain.approval.ApprovalDetail;
import com.tortelin.trainer.domain.approval.ApprovalLog;
import com.tortelin.trainer.enums.ActivateMode;
import com.tortelin.trainer.enums.CardPeriodType;
import com.tortelin.trainer.enums.MembershipCardType;
import com.tortelin.trainer.enums.PrivateCourseTeachType;
import com.tortelin.trainer.enums.approval.ApprovalLogType;
import com.tortelin.trainer.enums.approval.ApprovalStatus;
import com.tortelin.trainer.enums.approval.ApprovalType;
import com.tortelin.trainer.frame.BaseActivity;
import com.tortelin.trainer.frame.http.HttpCallBack;
import com.tortelin.trainer.frame.ui.ViewInject;
import com.tortelin.trainer.frame.utils.DensityUtils;
import com.tortelin.trainer.frame.utils.JsonUtils;
import com.tortelin.trainer.http.ApprovalRequest;
import com.tortelin.trainer.manager.UserInfoManager;
import com.tortelin.trainer.service.CallBack;
import com.tortelin.trainer.utils.ApprovalLogComparator;
import com.tortelin.trainer.utils.SpanUtils;
import com.tortelin.trainer.utils.UIHelper;
import com.tortelin.trainer.utils.Utils;
import com.tortelin.trainer.widget.EmptyLayout;
import com.tortelin.trainer.widget.TitleBar;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.noober.background.drawable.DrawableCreator;

import java.util.Collections;

public class ApprovalCardDetailActivity extends BaseActivity {
    /**
     * Views injected by ButterKnife.bind in setRootView; none of them may be touched before that
     * call.
     */
    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.tv_trainee_name_hint)
    TextView tvTraineeNameHint;
    @BindView(R.id.tv_trainee_name)
    TextView tvTraineeName;
    @BindView(R.id.tv_card_name_hint)
    TextView tvCardNameHint;
    @BindView(R.id.tv_card_name)
    TextView tvCardName;
    @BindView(R.id.tv_amount_hint)
    TextView tvAmountHint;
    @BindView(R.id.tv_amount)
    TextView tvAmount;
    @BindView(R.id.tv_free_given_hint)
    TextView tvFreeGivenHint;
    @BindView(R.id.tv_free_given)
    TextView tvFreeGiven;
    @BindView(R.id.tv_count_hint)
    TextView tvCountHint;
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.ll_give_amount)
    LinearLayout llGiveAmount;
    @BindView(R.id.tv_expiry_date_hint)
    TextView tvExpiryDateHint;
    @BindView(R.id.tv_expiry_date)
    TextView tvExpiryDate;
    @BindView(R.id.ll_expiry_date)
    LinearLayout llExpiryDate;
    @BindView(R.id.tv_comment)
    TextView tvComment;
    @BindView(R.id.tv_open_card_method_hint)
    TextView tvOpenCardMethodHint;
    @BindView(R.id.tv_open_card_method)
    TextView tvOpenCardMethod;
    @BindView(R.id.ll_open_method)
    LinearLayout llOpenMethod;
    @BindView(R.id.tv_center_name)
    TextView tvCenterName;
    @BindView(R.id.ll_center)
    LinearLayout llCenter;
    @BindView(R.id.el)
    EmptyLayout el;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.iv_status)
    ImageView ivStatus;
    @BindView(R.id.tv_expand_info)
    TextView tvExpandInfo;
    @BindView(R.id.ll_comment)
    LinearLayout llComment;
    @BindView(R.id.ll_info_2)
    LinearLayout llInfo2;
    @BindView(R.id.tv_reject)
    TextView tvReject;
    @BindView(R.id.tv_agree)
    TextView tvAgree;
    @BindView(R.id.tv_transfer)
    TextView tvTransfer;
    @BindView(R.id.ll_operate)
    LinearLayout llOperate;
    @BindView(R.id.tv_recall)
    TextView tvRecall;
    @BindView(R.id.iv_recall)
    ImageView ivRecall;
    @BindView(R.id.ll_recall)
    LinearLayout llRecall;
    @BindView(R.id.rl_can_not_approval)
    RelativeLayout rlCanNotApproval;
    @BindView(R.id.ll_give_count)
    LinearLayout llGiveCount;
    @BindView(R.id.tv_free_count)
    TextView tvFreeCount;
    @BindView(R.id.tv_add_comment)
    TextView tvAddComment;
    @BindView(R.id.ll_add_comment)
    LinearLayout llAddComment;
    @BindView(R.id.iv_comment)
    ImageView ivComment;
    @BindView(R.id.cl_bottom)
    ConstraintLayout clBottom;
    @BindView(R.id.tv_progress)
    TextView tvProgress;

    /**
     * Read from the launch extras in initData; it stays 0 when the activity starts without extras.
     */
    long approvalId;
    /**
     * Starts as the launch value, but each successful load replaces it with the approver's type,
     * and initUI may switch it to TRAIN for training courses.
     */
    int approvalType;
    /**
     * Null until the first successful response; onFinish uses that null to choose between the
     * no-data view and dismissing the loader.
     */
    ApprovalDetail approvalDetail;
    ApprovalLogAdapter mLogAdapter;
    /**
     * Set only in the private-course branch of initUI and forwarded to ApprovalCommentActivity by
     * every action button.
     */
    boolean isTraining;
    /**
     * Each failed limit check overwrites this, so when several checks fail the dialog shows the
     * reason from the last one evaluated.
     */
    String permissionHint = "";

    /**
     * The cast means the caller must be a BaseActivity, or this throws ClassCastException; the two
     * extras use the same keys initData reads back.
     */
    public static void getNewInstance(Activity aty, long approvalId, int approvalType) {
        Bundle bundle = new Bundle();
        bundle.putLong("approvalId", approvalId);
        bundle.putInt("approvalType", approvalType);
        ((BaseActivity) aty).showActivity(aty, ApprovalCardDetailActivity.class, bundle);
    }

    @Override
    public void setRootView() {
        setContentView(R.layout.approval_card_detail);
        // Binding has to follow setContentView, because the views are looked up in the inflated
        // layout.
        ButterKnife.bind(this);
    }

    @Override
    public void initData() {
        super.initData();
        Utils.setWhiteTheme(aty);
        titleBar.setTitle("审批详情");
        titleBar.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        titleBar.setWhiteTheme();
        titleBar.setMode(TitleBar.TitleBarMode.LEFT_BUTTON);
        // With no extras, approvalId and approvalType keep their field defaults.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            approvalId = bundle.getLong("approvalId");
            approvalType = bundle.getInt("approvalType");
        }

        // The adapter starts with no items; getData supplies the sorted log through setNewData
        // after each load.
        mLogAdapter = new ApprovalLogAdapter(null);
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setAdapter(mLogAdapter);
        rv.setHasFixedSize(true);
        mLogAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Every child click in any row dials the phone of the current approver from
                // approvalDetail, whatever the row position, so it relies on a load having
                // succeeded.
                Utils.callPhone(aty, approvalDetail.getApprovalerPhone());
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refetching on each resume means the detail and log are rebuilt after returning from the
        // comment screen opened by onViewClicked.
        getData();
    }

    private void getData() {
        // The loading state shows until onFinish either dismisses it or replaces it with the
        // no-data view.
        el.setErrorType(EmptyLayout.NETWORK_LOADING);
        ApprovalRequest.getInstance().getApprovalDetail(aty, approvalId, new HttpCallBack() {
            @Override
            public void onFailure(int errorNo, String strMsg) {
                super.onFailure(errorNo, strMsg);
                // A failure only shows the server message; any detail from an earlier load stays
                // on screen.
                ViewInject.toast(strMsg);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // The null check on the bound view guards the callback against a view that is no
                // longer bound.
                if (el != null) {
                    // After a failed first load approvalDetail is still null, so the no-data view
                    // is shown; after a failed reload the old detail is kept and the loader is
                    // simply dismissed.
                    if (approvalDetail == null) {
                        setNoDataUI(null, el);
                    } else {
                        el.dismiss();
                    }
                }
            }

            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
                // A response that arrives after finish() was called is ignored, so no views of a
                // closing screen are updated.
                if (isFinishing()) return;
                approvalDetail = JsonUtils.object(t, ApprovalDetail.class);
                // The server's approver type decides which branch initUI takes, not the value
                // passed at launch.
                approvalType = approvalDetail.getApprovaler().getApprovalType();
                // Sorting comes before the pending entry is appended, so that entry always ends up
                // last in the list, after the comparator has ordered the real entries.
                Collections.sort(approvalDetail.getApprovalLog(), new ApprovalLogComparator());
                if (approvalDetail.getApproval().getStatus() == ApprovalStatus.APPROVALPENDING.value() ||
                        approvalDetail.getApproval().getStatus() == ApprovalStatus.DELIVED.value()) {
                    // placeholder entry for the approver who still has to act
                    ApprovalLog approvalLog = new ApprovalLog();
                    approvalLog.setOperatorImg(approvalDetail.getApprovaler().getImg());
                    approvalLog.setOperatorName(approvalDetail.getApprovaler().getName());
                    approvalLog.setType(6);
                    approvalLog.setOperatorId(approvalDetail.getApprovaler().getAccountId());
                    // The pending entry is stamped with the device's current time, since it has no
                    // server time.
                    approvalLog.setCreateTime(System.currentTimeMillis());
                    approvalDetail.getApprovalLog().add(approvalLog);
                }
                // Must run before initUI, whose minimum-amount checks read getStandardPrice.
                approvalDetail.setStandardPrice();
                // The adapter receives the same list object, now including any pending entry.
                mLogAdapter.setNewData(approvalDetail.getApprovalLog());
                initUI();
            }
        });
    }

    private void initUI() {
        try {
            // Each reload starts with the "cannot approve" banner hidden, so only checks that fail
            // this time show it again.
            rlCanNotApproval.setVisibility(View.GONE);
            //用户名
            tvTraineeName.setText(approvalDetail.getApproval().getMemberName());
            // Card approvals fill the card rows; every other type goes to the private-course
            // branch further down.
            if (approvalType == ApprovalType.CARD.value()) {
                tvCardName.setText(approvalDetail.getApproval().getGoodsName());
                //是否是计时卡片
                boolean isTimeValue = approvalDetail.getContract() != null &&
                        (approvalDetail.getContract().getPeriodType() == CardPeriodType.TimeValue.getValue()
                                || approvalDetail.getApproval().getPeriodType() == CardPeriodType.TimeValue.getValue());
                //单位
                String unit = "";
                String currencySign = "";
                // giveType selects the unit: 1 uses counts (次), 2 days (天) or hours for time-value
                // cards, and 3 a currency amount, where the ￥ sign goes in front and the unit
                // stays empty.
                if (approvalDetail.getApproval().getGiveType() == 1) {
                    tvFreeGivenHint.setText("赠送次数");
                    tvCountHint.setText("购买次数");
                    tvCount.setText(Utils.doubleSubZeroAndDot(approvalDetail.getContract().getEffectiveNum()) + "次");
                    unit = "次";
                } else if (approvalDetail.getApproval().getGiveType() == 2) {
                    if (!isTimeValue) {
                        tvFreeGivenHint.setText("赠送天数");
                        tvCountHint.setText("购买天数");
                        tvCount.setText(Utils.doubleSubZeroAndDot(approvalDetail.getContract().getEffectiveNum()) + "天");
                        unit = "天";
                    } else {
                        // For time-value cards only the count row changes; unit stays empty, and
                        // the give and expiry rows are hidden further down.
                        tvCountHint.setText("有效期(小时)");
                        Integer hours = approvalDetail.getContract().getBuyPeriodOfTimeValue();
                        if (hours != null && hours > 0) {
                            tvCount.setText(String.valueOf(hours) + "小时");
                        } else {
                            tvCount.setText("--");
                        }
                    }
                } else if (approvalDetail.getApproval().getGiveType() == 3) {
                    tvFreeGivenHint.setText("赠送金额");
                    tvCountHint.setText("购买金额");
                    tvCount.setText("￥" + Utils.doubleSubZeroAndDot(approvalDetail.getContract().getEffectiveNum()));
                    unit = "";
                    currencySign = "￥";
                }
                SpannableStringBuilder stringBuilder = new SpannableStringBuilder();
                // With a deduction the amount row has three lines to match the three-line hint.
                // For example, amount 900 and deduction 100 show ¥1000, then ¥100, then the
                // contract amount appended below.
                if (approvalDetail.getContract().getAllDeductionAmount() > 0) {
                    tvAmountHint.setText("办卡金额\n优惠金额\n合同金额");
                    stringBuilder.append("¥" + Utils.getDecimal(2, approvalDetail.getContract().getAmount() + approvalDetail.getContract().getAllDeductionAmount()));
                    stringBuilder.append("\n¥" + Utils.getDecimal(2, approvalDetail.getContract().getAllDeductionAmount()));
                    stringBuilder.append("\n");
                }

                try {
                    SpanUtils spanUtils = new SpanUtils();
                    spanUtils.append("￥" + approvalDetail.getContract().getAmount()).setForegroundColor(0xFF303030);
                    // The contract amount is followed by the total's bracketed note in orange. If
                    // total has no "(", indexOf returns -1, substring throws, and the catch shows
                    // just the formatted amount.
                    spanUtils.append(approvalDetail.getApproval().getTotal().substring(approvalDetail.getApproval().getTotal().indexOf("("), approvalDetail.getApproval().getTotal().length())).setForegroundColor(0xFFFF9429);
                    stringBuilder.append(spanUtils.create());
                } catch (Exception e) {
                    // The fallback also covers a null total, so the amount line is always written.
                    stringBuilder.append("￥" + Utils.doubleSubZeroAndDot(approvalDetail.getContract().getAmount()));
                }
                tvAmount.setText(stringBuilder);

                //赠送
                if (TextUtils.isEmpty(approvalDetail.getApproval().getGive())) {
                    tvFreeGiven.setText("--");
                } else {
                    try {
                        SpanUtils spanUtils = new SpanUtils();
                        // The give string is split at the first "(": with unit 次, "5(…)" shows "5次
                        // " in dark grey and "(…)" in orange. Without a "(" substring(0, -1)
                        // throws, and the catch shows the raw string plus the unit.
                        spanUtils.append(currencySign + approvalDetail.getApproval().getGive().substring(0, approvalDetail.getApproval().getGive().indexOf("(")) + unit + " ").setForegroundColor(0xFF333333);
                        spanUtils.append(approvalDetail.getApproval().getGive().substring(approvalDetail.getApproval().getGive().indexOf("("), approvalDetail.getApproval().getGive().length())).setForegroundColor(0xFFFF9429);
                        tvFreeGiven.setText(spanUtils.create());
                    } catch (Exception e1) {
                        tvFreeGiven.setText(approvalDetail.getApproval().getGive() + unit);
                    }
                }

                //自己的审批  校验权限
                if (approvalDetail.getApprovaler().getAccountId().equals(UserInfoManager.getInstance().getTrainer().getId())) {
                    // The approver is the signed-in trainer, so the operate row is hidden here;
                    // the status block at the end of initUI can make it visible again.
                    llOperate.setVisibility(View.GONE);
                    try {

                        Integer cardType = approvalDetail.getCardType();
                        // A null minimum limit skips the amount check entirely; the limit is a
                        // percentage of the standard price.
                        if (approvalDetail.getApprovaler().getMinAmountLimit() != null) {
                            // For example, limit 80 and standard price 1000 give 80 × 0.01 × 1000
                            // = 800, so a contract amount of 750 disables agree.
                            double minAmount = approvalDetail.getApprovaler().getMinAmountLimit() * 0.01 * approvalDetail.getStandardPrice();
                            // Period, trial period, value and both training card types compare
                            // against the plain minimum; the frequency types below may scale it by
                            // count.
                            if (cardType == MembershipCardType.PeriodCard.value() || cardType == MembershipCardType.TrialPeriodCard.value()
                                    || cardType == MembershipCardType.ValueCard.value() || cardType == MembershipCardType.TrainingPeriodCard.value() || cardType == MembershipCardType.TrainingValueCard.value()) {
                                if (approvalDetail.getContract().getAmount() < minAmount) {
                                    rlCanNotApproval.setVisibility(View.VISIBLE);
                                    permissionHint = "合同金额低于您的审批权限：￥" + minAmount;
                                    setAgreeDisable();
                                }
                            } else if (cardType == MembershipCardType.FrequencyCard.value() || cardType == MembershipCardType.TrialFrequencyCard.value() || cardType == MembershipCardType.TrainingFrequencyCard.value()) {
                                // Fixed frequency cards use the plain minimum; the others multiply
                                // by getAvailableCount.
                                if (approvalDetail.getFixed()) {
                                    if (approvalDetail.getContract().getAmount() < minAmount) {
                                        rlCanNotApproval.setVisibility(View.VISIBLE);
                                        permissionHint = "合同金额低于您的审批权限：￥" + minAmount;
                                        setAgreeDisable();
                                    }
                                } else {
                                    // For example, 80 × 0.01 × 50 × 20 available sessions = 800 as
                                    // the minimum for the whole contract.
                                    minAmount = approvalDetail.getApprovaler().getMinAmountLimit() * 0.01 * approvalDetail.getStandardPrice() * approvalDetail.getAvailableCount();
                                    if (approvalDetail.getContract().getAmount() < minAmount) {
                                        rlCanNotApproval.setVisibility(View.VISIBLE);
                                        permissionHint = "合同金额低于您的审批权限：￥" + minAmount;
                                        setAgreeDisable();
                                    }
                                }
                            }
                        }
                        //赠送 权限
                        if (!TextUtils.isEmpty(approvalDetail.getApproval().getGive())) {
                            if (approvalDetail.getApproval().getGiveType() == 1) {
                                //次数限制  可售总数
                                if (approvalDetail.getApprovaler().getMaxFreeCountLimit() != null) {
                                    if (approvalDetail.getFixed()) {
                                        // The free-count allowance is a percentage of the
                                        // available count: limit 10 with 30 available allows 3, so
                                        // 5 free sessions disable agree. Non-fixed cards skip this
                                        // check.
                                        double freePercent = approvalDetail.getApprovaler().getMaxFreeCountLimit() * 0.01 * approvalDetail.getAvailableCount();
                                        if (freePercent < approvalDetail.getContract().getFreeGiven()) {
                                            rlCanNotApproval.setVisibility(View.VISIBLE);
                                            permissionHint = "赠送次数高于您的审批权限：" + freePercent + "次";
                                            setAgreeDisable();
                                        }
                                    }

                                }

                            } else if (approvalDetail.getApproval().getGiveType() == 2) {
                                //限制期值卡赠送天数
                                if (!isTimeValue && approvalDetail.getApprovaler().getMaxFreeDayLimit() != null) {
                                    // Day gifts are limited to a percentage of the card's
                                    // effective days, for example 10 × 0.01 × 365 = 36.5 days;
                                    // time-value cards are skipped.
                                    double freePercent = approvalDetail.getApprovaler().getMaxFreeDayLimit() * 0.01 * approvalDetail.getCardEffectiveDays();
                                    if (freePercent < approvalDetail.getContract().getFreeGiven()) {
                                        rlCanNotApproval.setVisibility(View.VISIBLE);
                                        permissionHint = "赠送天数高于您的审批权限：" + freePercent + "天";
                                        setAgreeDisable();
                                    }
                                }
                            }
                        }
                    } catch (Exception e) {
                    }
                } else {
                    llOperate.setVisibility(View.VISIBLE);
                }


                // Time-value cards hide the give and expiry rows; other cards show the effective
                // days as the expiry.
                if (isTimeValue) {
                    llGiveAmount.setVisibility(View.GONE);
                    llExpiryDate.setVisibility(View.GONE);
                } else {
                    llGiveAmount.setVisibility(View.VISIBLE);
                    llExpiryDate.setVisibility(View.VISIBLE);
                    tvExpiryDate.setText(approvalDetail.getContract().getCardEffectiveDays() + "天");
                }
                tvComment.setText(!TextUtils.isEmpty(approvalDetail.getContract().getNotes()) ? approvalDetail.getContract().getNotes() : "--");


                // The mode's toString is the default text; ActivatedInDays replaces it with the
                // day count, and ActivatedAtDay appends the start date in brackets.
                tvOpenCardMethod.setText(ActivateMode.valueOf(approvalDetail.getContract().getActivateMode()).toString());
                if (approvalDetail.getContract().getActivateMode() == ActivateMode.ActivatedInDays.value()) {
                    tvOpenCardMethod.setText(approvalDetail.getContract().getActivatedInDays() + "天内开卡");
                } else if (approvalDetail.getContract().getActivateMode() == ActivateMode.ActivatedAtDay.value()) {
                    tvOpenCardMethod.append("(" + approvalDetail.getContract().getEffectiveStartDate() + ")");
                }
                // The center row is only filled here; the private-course branch hides it.
                tvCenterName.setText(approvalDetail.getCenterStr());

            } else {
                //私教课
                llGiveAmount.setVisibility(View.VISIBLE);
                llExpiryDate.setVisibility(View.VISIBLE);
                // Reset on every load, so a reload of a non-training course clears a previous
                // true.
                isTraining = false;
                if (approvalDetail.getPreCourse().getTrainingCourse()) {
                    isTraining = true;
                    // Training courses switch approvalType to TRAIN, which changes the hint set on
                    // the next line and makes the CARD check in onViewClicked false.
                    approvalType = ApprovalType.TRAIN.value();
                }
                tvCardNameHint.setText(ApprovalType.valueOf(approvalType).toString());
                tvCardName.setText(approvalDetail.getApproval().getGoodsName());
                tvFreeGivenHint.setText("购买课时");

                double amount;

                SpannableStringBuilder amountUnit = new SpannableStringBuilder();
                StringBuilder amountHint = new StringBuilder();
                try {
                    if (approvalDetail.getApproval().getTotal().contains("(")) {
                        // The numeric part of total before any "(" is the amount: "1200(…)" and
                        // "1200" both give 1200.0. Anything unparsable, including a null total,
                        // falls back to the pre-course amount.
                        amount = Double.parseDouble(approvalDetail.getApproval().getTotal().substring(0, approvalDetail.getApproval().getTotal().indexOf("(")));
                    } else {
                        amount = Double.parseDouble(approvalDetail.getApproval().getTotal());
                    }
                } catch (Exception e) {
                    amount = approvalDetail.getPreCourse().getAmount();
                }


                // The amount check runs whenever the approver is the current trainer; the
                // gift-count check is only switched on below when free lessons exist.
                boolean isCheckAmount = true;
                boolean isCheckGiveCount = false;
                if (approvalDetail.getApproval().getCourseType() == 1) {//单节
                    // Count is reduced by the free lessons, so 12 with 2 free shows 10 purchased.
                    // This is safe because each initUI call works on a freshly parsed object from
                    // getData.
                    approvalDetail.getApproval().setCount(approvalDetail.getApproval().getCount() - approvalDetail.getPreCourse().getFreeCount());

                    // With a deduction the hint has four lines and the value span has matching
                    // lines: unit price (with any note), amount plus deduction, deduction and
                    // contract amount.
                    if (approvalDetail.getPreCourse().getAllDeductionAmount() > 0) {
                        amountHint.append("课时单价\n办课金额\n优惠金额\n合同金额");
                        if (approvalDetail.getApproval().getTotal().contains("(")) {
                            amountUnit.append(new SpanUtils().append("￥" + approvalDetail.getApproval().getCourseBuyUnitPrice() + "/节").setForegroundColor(0xFF303030)
                                    .append(approvalDetail.getApproval().getTotal().substring(approvalDetail.getApproval().getTotal().indexOf("("), approvalDetail.getApproval().getTotal().length())).setForegroundColor(0xFFFF9429)
                                    .append("\n¥" + Utils.getDecimal(2, approvalDetail.getPreCourse().getAmount() + approvalDetail.getPreCourse().getAllDeductionAmount())).setForegroundColor(0xFF303030)
                                    .append("\n¥" + approvalDetail.getPreCourse().getAllDeductionAmount()).setForegroundColor(0xFF303030)
                                    .append("\n￥" + approvalDetail.getPreCourse().getAmount()).setForegroundColor(0xFF303030)
                                    .create());
                            // The amount-limit check below runs for every course.
                            isCheckAmount = true;
                        } else {
                            amountUnit.append(new SpanUtils().append("￥" + approvalDetail.getApproval().getCourseBuyUnitPrice() + "/节").setForegroundColor(0xFF303030)
                                    .append("\n¥" + Utils.getDecimal(2, approvalDetail.getPreCourse().getAmount() + approvalDetail.getPreCourse().getAllDeductionAmount())).setForegroundColor(0xFF303030)
                                    .append("\n¥" + approvalDetail.getPreCourse().getAllDeductionAmount()).setForegroundColor(0xFF303030)
                                    .append("\n￥" + approvalDetail.getPreCourse().getAmount()).setForegroundColor(0xFF303030)
                                    .create());
                        }
                        // Shows the count after the free lessons were subtracted above.
                        tvFreeGiven.setText(approvalDetail.getApproval().getCount() + "节");
                    } else {
                        amountHint.append("课时单价\n合同金额");
                        if (approvalDetail.getApproval().getTotal().contains("(")) {
                            amountUnit.append(new SpanUtils().append("￥" + approvalDetail.getApproval().getCourseBuyUnitPrice() + "/节").setForegroundColor(0xFF303030)
                                    .append(approvalDetail.getApproval().getTotal().substring(approvalDetail.getApproval().getTotal().indexOf("("), approvalDetail.getApproval().getTotal().length())).setForegroundColor(0xFFFF9429)
                                    .append("\n￥" + amount).setForegroundColor(0xFF303030)
                                    .create());
                        } else {
                            amountUnit.append(new SpanUtils().append("￥" + approvalDetail.getApproval().getCourseBuyUnitPrice() + "/节").setForegroundColor(0xFF303030)
                                    .append("\n￥" + amount).setForegroundColor(0xFF303030)
                                    .create());
                        }
                        tvFreeGiven.setText(approvalDetail.getApproval().getCount() + "节");
                    }

                    //赠课
                    if (!TextUtils.isEmpty(approvalDetail.getApproval().getGive()) && approvalDetail.getApproval().getGive().contains("(")) {
                        // The gift row shows the free-lesson count with the give string's
                        // bracketed note in orange, and the gift-count check is switched on.
                        llGiveCount.setVisibility(View.VISIBLE);
                        SpanUtils spanUtils = new SpanUtils();
                        spanUtils.append(approvalDetail.getPreCourse().getFreeCount() + "节").setForegroundColor(0xFF303030);
                        spanUtils.append(approvalDetail.getApproval().getGive().substring(approvalDetail.getApproval().getGive().indexOf("("))).setForegroundColor(0xFFFF9429);
                        tvFreeCount.setText(spanUtils.create());
                        isCheckGiveCount = true;
                    } else if (approvalDetail.getPreCourse().getFreeCount() > 0) {
                        // Free lessons without a bracketed give note still show the row and still
                        // get the gift-count check.
                        isCheckGiveCount = true;
                        llGiveCount.setVisibility(View.VISIBLE);
                        tvFreeCount.setText(new SpanUtils().append(approvalDetail.getPreCourse().getFreeCount() + "节").setForegroundColor(0xFF303030).create());
                    }
                } else {
                    // The total's note, such as "(低于最低金额…)", follows the amount when the total carries one.
                    String total = approvalDetail.getApproval().getTotal();
                    // Without a "(" the note is empty, so only the amount is shown.
                    String totalNote = total.contains("(") ? total.substring(total.indexOf("(")) : "";
                    if (approvalDetail.getPreCourse().getAllDeductionAmount() > 0) {
                        amountHint.append("办课金额\n优惠金额\n合同金额");
                        amountUnit.append(new SpanUtils().append("¥" + Utils.getDecimal(2, approvalDetail.getPreCourse().getAmount() + approvalDetail.getPreCourse().getAllDeductionAmount())).setForegroundColor(0xFF303030)
                                .append("\n¥" + approvalDetail.getPreCourse().getAllDeductionAmount()).setForegroundColor(0xFF303030)
                                .append("\n￥" + amount).setForegroundColor(0xFF303030)
                                .append(totalNote).setForegroundColor(0xFFFF9429)
                                .create());
                    } else {
                        amountHint.append("合同金额");
                        amountUnit.append(new SpanUtils().append("￥" + amount).setForegroundColor(0xFF303030)
                                .append(totalNote).setForegroundColor(0xFFFF9429)
                                .create());
                    }
                    // For courses that are not single lessons, the count is shown in days.
                    tvFreeGiven.setText(approvalDetail.getApproval().getCount() + "天");
                }
                tvAmountHint.setText(amountHint.toString());
                // The hint and the value are built line for line, so the number of lines in each
                // must stay equal.
                tvAmount.setText(amountUnit);

                if (approvalDetail.getApprovaler().getAccountId().equals(UserInfoManager.getInstance().getTrainer().getId())) {
                    // Same ownership rule as for cards: the approver's own view hides the operate
                    // row, and the status block may show it again.
                    llOperate.setVisibility(View.GONE);
                    if (isCheckAmount) {
                        try {
                            if (approvalDetail.getApprovaler().getMinAmountLimit() != null) {
                                // The course minimum is the percentage limit times the standard
                                // price, for example 70 × 0.01 × 300 = 210.
                                double priceLimit = approvalDetail.getApprovaler().getMinAmountLimit() * 0.01 * approvalDetail.getStandardPrice();
                                if (approvalDetail.getApproval().getCourseType() == 1) {//单节
                                    // Single lessons compare the unit price per lesson against the
                                    // minimum, and the hint shows it per lesson.
                                    if (approvalDetail.getApproval().getCourseBuyUnitPrice() < priceLimit) {
                                        rlCanNotApproval.setVisibility(View.VISIBLE);
                                        permissionHint = "合同金额低于您的审批权限：￥" + priceLimit + "/节";
                                        setAgreeDisable();
                                    }
                                } else {
                                    // Other courses compare the parsed total amount, and the hint
                                    // shows it per pre-course count in days.
                                    if (amount < priceLimit) {
                                        rlCanNotApproval.setVisibility(View.VISIBLE);
                                        permissionHint = "合同金额低于您的审批权限：￥" + priceLimit + "/" + approvalDetail.getPreCourse().getCount() + "天";
                                        setAgreeDisable();
                                    }
                                }

                            }

                        } catch (Exception e) {
                        }
                    }

                    try {
                        if (isCheckGiveCount && approvalDetail.getApprovaler().getMaxFreeCountLimit() != null) {
                            // The allowance is a percentage of the purchased count (already
                            // reduced): limit 20 with 10 purchased allows 2.0, so 3 free lessons
                            // disable agree.
                            double priceLimit = approvalDetail.getApprovaler().getMaxFreeCountLimit() * 0.01 * approvalDetail.getApproval().getCount();
                            if (approvalDetail.getPreCourse().getFreeCount() > priceLimit) {
                                rlCanNotApproval.setVisibility(View.VISIBLE);
                                permissionHint = "赠送课时高于您的审批权限：" + Utils.getDecimal(1, priceLimit) + "节";
                                setAgreeDisable();
                            }
                        }

                    } catch (Exception e) {
                    }

                } else {
                    llOperate.setVisibility(View.VISIBLE);
                }

                //有效期
                if (approvalDetail.getPreCourse().getActivatedMode() == ActivateMode.ActivatedAtDay.value()) {
                    // The hint and value lines pair up as activation mode, validity range and
                    // coach; FirstTimeUse drops the range line, so both sides have two lines.
                    tvExpiryDateHint.setText("生效方式\n有效期\n上课教练");
                    tvExpiryDate.setText("指定日期内生效\n" + approvalDetail.getPreCourse().getStartDate() + "至" + approvalDetail.getPreCourse().getEndDate() + "\n" + approvalDetail.getPreCourse().getPersonalTrainerName());
                } else if (approvalDetail.getPreCourse().getActivatedMode() == ActivateMode.ActivatedInDays.value()) {
                    tvExpiryDateHint.setText("生效方式\n有效期\n上课教练");
                    tvExpiryDate.setText("指定" + approvalDetail.getPreCourse().getActivatedInDays() + "天内生效\n" + approvalDetail.getPreCourse().getStartDate() + "至" + approvalDetail.getPreCourse().getEndDate() + "\n" + approvalDetail.getPreCourse().getPersonalTrainerName());
                } else if (approvalDetail.getPreCourse().getActivatedMode() == ActivateMode.FirstTimeUse.value()) {
                    tvExpiryDateHint.setText("生效方式\n上课教练");
                    tvExpiryDate.setText("首次使用生效\n" + approvalDetail.getPreCourse().getPersonalTrainerName());
                } else {
                    tvExpiryDateHint.setText("生效方式\n有效期\n上课教练");
                    tvExpiryDate.setText("立即生效\n" + approvalDetail.getPreCourse().getStartDate() + "至" + approvalDetail.getPreCourse().getEndDate() + "\n" + approvalDetail.getPreCourse().getPersonalTrainerName());
                }
                tvCountHint.setText("授课方式");
                // For courses the count row is reused to show the teaching type.
                tvCount.setText(PrivateCourseTeachType.valueOf(approvalDetail.getPreCourse().getPrivateCourseTeachType()).toString());

                tvComment.setText(TextUtils.isEmpty(approvalDetail.getPreCourse().getNotes()) ? "--" : approvalDetail.getPreCourse().getNotes());

                // The open-method and center rows apply only to cards.
                llOpenMethod.setVisibility(View.GONE);
                llCenter.setVisibility(View.GONE);

            }
            // The secondary info block starts collapsed on every load; tv_expand_info toggles it.
            llInfo2.setVisibility(View.GONE);

            ivStatus.setVisibility(View.VISIBLE);
            // Finished states (pass, refuse, recall) show their stamp image, make the operate row
            // visible and hide recall; any other status hides the stamp and leaves both rows as
            // set above.
            if (approvalDetail.getApproval().getStatus() == ApprovalStatus.PASS.value()) {
                ivStatus.setImageResource(R.mipmap.ic_approval_pass);
                llOperate.setVisibility(View.VISIBLE);
                llRecall.setVisibility(View.GONE);
            } else if (approvalDetail.getApproval().getStatus() == ApprovalStatus.REFUSE.value()) {
                ivStatus.setImageResource(R.mipmap.ic_approval_reject);
                llOperate.setVisibility(View.VISIBLE);
                llRecall.setVisibility(View.GONE);
            } else if (approvalDetail.getApproval().getStatus() == ApprovalStatus.RECALL.value()) {
                ivStatus.setImageResource(R.mipmap.ic_approval_recall);
                llOperate.setVisibility(View.VISIBLE);
                llRecall.setVisibility(View.GONE);
            } else {
                ivStatus.setVisibility(View.GONE);
            }

            // Recall controls stay visible only for the trainer who originated the approval.
            if (!approvalDetail.getApproval().getOriginatorId().equals(UserInfoManager.getInstance().getTrainer().getId())) {
                llRecall.setVisibility(View.GONE);
                tvRecall.setVisibility(View.GONE);
                ivRecall.setVisibility(View.GONE);
            }
        } catch (Exception e) {

        }
    }

    /**
     * Marks agree as not clickable and repaints it with a grey 19dp rounded background and white
     * text; it does not touch the banner or the hint.
     */
    private void setAgreeDisable() {
        tvAgree.setClickable(false);
        Drawable drawable = new DrawableCreator.Builder()
                .setCornersRadius(DensityUtils.dip2px(aty, 19))
                .setSolidColor(getResources().getColor(R.color.colorLine3))
                .build();
        tvAgree.setBackground(drawable);
        tvAgree.setTextColor(getResources().getColor(R.color.colorWhite));
    }

    /**
     * Every action button opens ApprovalCommentActivity with the same arguments apart from the log
     * type, so a successful load is required before these are tapped.
     */
    @OnClick({R.id.tv_agree, R.id.tv_reject, R.id.tv_transfer, R.id.tv_expand_info, R.id.ll_recall, R.id.tv_recall, R.id.iv_recall, R.id.rl_can_not_approval, R.id.tv_add_comment, R.id.ll_add_comment, R.id.iv_comment})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_agree:
                // The sixth argument tells the comment screen whether this is a card approval,
                // judged from approvalType after any TRAIN switch.
                ApprovalCommentActivity.getNewInstance(aty, ApprovalLogType.PASS.value(), approvalId, isTraining, false, approvalType == ApprovalType.CARD.value(), approvalDetail.getApprovaler().getAccountId(), approvalDetail.getApprovaler().getName(), approvalDetail.getApprovaler().getImg());
                break;
            case R.id.tv_reject:
                ApprovalCommentActivity.getNewInstance(aty, ApprovalLogType.REFUSE.value(), approvalId, isTraining, false, approvalType == ApprovalType.CARD.value(), approvalDetail.getApprovaler().getAccountId(), approvalDetail.getApprovaler().getName(), approvalDetail.getApprovaler().getImg());
                break;
            case R.id.tv_transfer://转交
                ApprovalCommentActivity.getNewInstance(aty, ApprovalLogType.DELIVER.value(), approvalId, isTraining, false, approvalType == ApprovalType.CARD.value(), approvalDetail.getApprovaler().getAccountId(), approvalDetail.getApprovaler().getName(), approvalDetail.getApprovaler().getImg());
                break;
            case R.id.iv_recall:
            case R.id.tv_recall:
            case R.id.ll_recall:
                ApprovalCommentActivity.getNewInstance(aty, ApprovalLogType.RECALL.value(), approvalId, isTraining, false, approvalType == ApprovalType.CARD.value(), approvalDetail.getApprovaler().getAccountId(), approvalDetail.getApprovaler().getName(), approvalDetail.getApprovaler().getImg());
                break;

            case R.id.iv_comment:
            case R.id.tv_add_comment:
            case R.id.ll_add_comment:
                ApprovalCommentActivity.getNewInstance(aty, ApprovalLogType.COMMENT.value(), approvalId, isTraining, false, approvalType == ApprovalType.CARD.value(), approvalDetail.getApprovaler().getAccountId(), approvalDetail.getApprovaler().getName(), approvalDetail.getApprovaler().getImg());
                break;
            case R.id.tv_expand_info:
                // Toggles the secondary block and swaps the label between expand and collapse
                // text.
                if (llInfo2.getVisibility() == View.VISIBLE) {
                    tvExpandInfo.setText("展开完整信息");
                    llInfo2.setVisibility(View.GONE);
                } else {
                    tvExpandInfo.setText("收起内容");
                    llInfo2.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.rl_can_not_approval:
                // Shows the reason stored by the last failed limit check; the callback does
                // nothing beyond the base behaviour.
                UIHelper.create().getHintDialog(aty, permissionHint, new CallBack() {
                    @Override
                    public void finish(String data) {
                        super.finish(data);

                    }
                });
                break;

        }
    }
}
