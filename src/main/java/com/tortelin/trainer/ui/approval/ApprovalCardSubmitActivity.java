/*
 * Builds the contract-approval submit screen for either a private-course contract or a prepaid
 * membership-card contract, and sends it for approval. The two static getNewInstance overloads put
 * the data in the extras, and initData reads it back: a non-null preCourse selects course mode,
 * and otherwise card mode is used. initData fills the summary views and builds amountStr and
 * freeGivenStr, which submit later copies into the approval payload. An approver must be picked
 * first: the picker is opened from riv_approval and the choice arrives through the EventBus
 * onEvent handler. submit then calls the add or edit request for the mode, and on success opens
 * the approval detail screen and closes the contract-editing screens.
 */
package com.tortelin.trainer.ui.approval;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tortelin.trainer.R;
import com.tortelin.trainer.domain.preCard.MembershipCard;
import com.tortelin.trainer.domain.preCard.MembershipCardMember;
import com.tortelin.trainer.domain.preCourse.PreCourse;
import com.tortelin.trainer.domain.saleCourse.PrivateCourseMemberAdd;
import com.tortelin.trainer.enums.ActivateMode;
import com.tortelin.trainer.enums.CardPeriodType;
import com.tortelin.trainer.enums.MembershipCardType;
import com.tortelin.trainer.enums.PrivateCourseTeachType;
import com.tortelin.trainer.enums.approval.ApprovalType;
import com.tortelin.trainer.event.SelectApprovalerEvent;
import com.tortelin.trainer.frame.BaseActivity;
import com.tortelin.trainer.frame.http.HttpCallBack;
import com.tortelin.trainer.frame.ui.KJActivityStack;
import com.tortelin.trainer.frame.ui.ViewInject;
import com.tortelin.trainer.frame.utils.DensityUtils;
import com.tortelin.trainer.http.SaleCourseRequest;
import com.tortelin.trainer.manager.ServerApiManager;
import com.tortelin.trainer.manager.UserInfoManager;
import com.tortelin.trainer.ui.trainee.applyMemberShipCard.ApplyMemberShipCardDetailActivity;
import com.tortelin.trainer.ui.trainee.applyMemberShipCard.ApplyMemberShipCardStepEditActivity;
import com.tortelin.trainer.ui.trainee.applyMemberShipCard.ApplyMemberShipCardStepTwoActivity;
import com.tortelin.trainer.ui.trainee.saleCourse.SaleCourseActivity;
import com.tortelin.trainer.ui.trainee.saleCourse.SaleCourseDetailActivity;
import com.tortelin.trainer.utils.SpanUtils;
import com.tortelin.trainer.utils.Utils;
import com.tortelin.trainer.widget.ImageTextView;
import com.tortelin.trainer.widget.TitleBar;
import com.noober.background.drawable.DrawableCreator;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

//合同审批 提交审批
public class ApprovalCardSubmitActivity extends BaseActivity {

    @BindView(R.id.title_bar)
    TitleBar titleBar;

    /**
     * Holds the full-detail rows; initData hides it and the tv_expand_info click toggles it.
     */
    @BindView(R.id.ll_info_2)
    LinearLayout llInfo2;//完整信息布局
    @BindView(R.id.tv_trainee_name)
    TextView tvTraineeName;//学员名称
    @BindView(R.id.tv_trainee_name_hint)
    TextView tvTraineeNameHint;//学员名称标题
    @BindView(R.id.tv_card_name)
    TextView tvCardName;//卡名称 课程
    @BindView(R.id.tv_card_name_hint)
    TextView tvCardNameHint;//卡名称 课程标题
    @BindView(R.id.tv_amount)
    TextView tvAmount;//合同金额
    @BindView(R.id.tv_amount_hint)
    TextView tvAmountHint;//合同金额标题
    /**
     * In course mode this shows the teaching type. In card mode it shows the bought count, days,
     * hours or amount.
     */
    @BindView(R.id.tv_count)
    TextView tvCount;//次课 时间 金额 次卡 时间卡 期限卡
    @BindView(R.id.tv_count_hint)
    TextView tvCountHint;//次课 时间 金额 次卡 时间卡 期限卡 标题
    /**
     * In course mode this shows the number of purchased sessions or days, not a free amount. In
     * card mode it shows the free count, days or amount.
     */
    @BindView(R.id.tv_free_given)
    TextView tvFreeGiven;//合同赠送
    @BindView(R.id.tv_free_given_hint)
    TextView tvFreeGivenHint;//合同赠送标题
    /**
     * In course mode this shows activation mode, validity range and coach as stacked lines. In
     * card mode it shows effective days.
     */
    @BindView(R.id.tv_expiry_date)
    TextView tvExpiryDate;//有效期
    @BindView(R.id.tv_expiry_date_hint)
    TextView tvExpiryDateHint;//有效期标题
    @BindView(R.id.tv_open_card_method)
    TextView tvOpenCardMethod;//开卡方式
    @BindView(R.id.tv_open_card_method_hint)
    TextView tvOpenCardMethodHint;//开卡方式标题

    @BindView(R.id.tv_center_name)
    TextView tvCenterName;//生效中心
    @BindView(R.id.tv_comment)
    TextView tvComment;//备注

    @BindView(R.id.tv_approval_name)
    TextView tvApprovalName;//审批人姓名
    @BindView(R.id.edt_reason)
    EditText edtReason;//申请理由

    /**
     * Shows the add icon while no approver is chosen, and the approver's image after onEvent.
     */
    @BindView(R.id.riv_approval)
    ImageTextView rivApproval;
    /**
     * Visible only while an approver is selected; clicking it clears the selection.
     */
    @BindView(R.id.iv_delete_approval)
    ImageView ivDeleteApproval;
    /**
     * Filled only for per-session courses that carry a free-given string; its row llGiveCount is
     * made visible at the same time.
     */
    @BindView(R.id.tv_free_count)
    TextView tvFreeCount;

    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.tv_expand_info)
    TextView tvExpandInfo;//展开完整信息

    @BindView(R.id.ll_give_amount)
    LinearLayout llGiveAmount;//赠送金额
    @BindView(R.id.ll_expiry_date)
    LinearLayout llExpiryDate;//有效期
    @BindView(R.id.ll_open_method)
    LinearLayout llOpenMethod;//开卡方式
    @BindView(R.id.ll_center)
    LinearLayout llCenter;//生效中心
    @BindView(R.id.ll_comment)
    LinearLayout llComment;//备注
    @BindView(R.id.ll_give_count)
    LinearLayout llGiveCount;//赠课时

    /**
     * A value of -1 means no approver is chosen. Both the submit click and submit() refuse to send
     * while it is -1, and the approver picker opens only then.
     */
    long approvalerId = -1;
    /**
     * Sent as the approval account id. Deleting the approver resets only approvalerId, so this
     * keeps its old value until the next selection overwrites it.
     */
    long approvalerAccountId = -1;
    String approvalerName = "";
    String approvalerPhoto = "";
    /**
     * Non-null selects course mode in initData, onViewClicked and submit. When it is null,
     * membershipCardMember and membershipCard must both be present.
     */
    PreCourse preCourse;
    /**
     * Request body for course contracts. submit fills its nested approval object and trainer ids
     * before sending it.
     */
    PrivateCourseMemberAdd courseMemberAdd;
    /**
     * Picks TRAIN or COURSE as the approval type in submit and in the success navigation. The
     * approver picker decides instead from preCourse's training flag.
     */
    boolean isTraining;
    MembershipCardMember membershipCardMember;
    MembershipCard membershipCard;
    /**
     * Built in initData and sent as the approval's give text. It can carry a bracketed over-limit
     * note, or be empty for day-based courses and hour-based cards.
     */
    String freeGivenStr = "";//合同赠送
    /**
     * Built in initData and sent as the approval total. It is the contract amount after any
     * deduction, sometimes followed by a below-minimum note.
     */
    String amountStr = "";//合同金额

    /**
     * Course-mode entry. The caller must be a BaseActivity, because of the cast below, and
     * preCourse should be non-null so the screen runs in course mode.
     */
    public static void getNewInstance(Activity aty, PreCourse preCourse, PrivateCourseMemberAdd courseMemberAdd, boolean isTraining) {
        Bundle bundle = new Bundle();
        // The extra keys must match the ones read in initData.
        bundle.putParcelable("preCourse", preCourse);
        bundle.putParcelable("courseMemberAdd", courseMemberAdd);
        bundle.putBoolean("isTraining", isTraining);
        ((BaseActivity) aty).showActivity(aty, ApprovalCardSubmitActivity.class, bundle);
    }

    //预付合同的提交审批
    public static void getNewInstance(Activity aty, MembershipCardMember membershipCardMember, MembershipCard membershipCard) {
        // Card-mode entry. No preCourse extra is put, so initData falls to the card branch, which
        // dereferences both objects passed here.
        Bundle bundle = new Bundle();
        bundle.putParcelable("membershipCardMember", membershipCardMember);
        bundle.putParcelable("membershipCard", membershipCard);
        ((BaseActivity) aty).showActivity(aty, ApprovalCardSubmitActivity.class, bundle);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initData, so the activity stops receiving approver
        // events after it is destroyed.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void setRootView() {
        setContentView(R.layout.approval_submit);
        // Binds the @BindView fields. initData and initWidget touch these views, so this must run
        // first.
        ButterKnife.bind(this);
    }

    @Override
    public void initData() {
        super.initData();
        // Registers for SelectApprovalerEvent so the approver picked in the approver list can come
        // back to onEvent.
        EventBus.getDefault().register(this);
        Bundle bundle = getIntent().getExtras();
        // Without extras, preCourse stays null and the card branch below would dereference null
        // card objects.
        if (bundle != null) {
            preCourse = bundle.getParcelable("preCourse");
            courseMemberAdd = bundle.getParcelable("courseMemberAdd");
            isTraining = bundle.getBoolean("isTraining");
            membershipCardMember = bundle.getParcelable("membershipCardMember");
            membershipCard = bundle.getParcelable("membershipCard");
        }
        // Rounded background for the submit button. The corner radius is 20dp, converted to pixels
        // for this context.
        Drawable drawable = new DrawableCreator.Builder()
                .setCornersRadius(DensityUtils.dip2px(aty, 20))
                .setSolidColor(0xFF6ABBD3)
                .build();
        tvSubmit.setBackground(drawable);
        rivApproval.loadRes(R.mipmap.ic_add_approval);
        // Course mode; the else branch handles membership cards.
        if (preCourse != null) {
            tvTraineeName.setText(preCourse.getNeedPostMess().getTraineeName());
            tvCardNameHint.setText("私教课");
            tvCardName.setText(preCourse.getNeedPostMess().getCourseName());
            tvFreeGivenHint.setText("购买课时");
            // Gross amount before any deduction. The per-session branch keeps it unchanged; the
            // day-based branch subtracts the deduction in place.
            double allAmount = preCourse.getNeedPostMess().getAmount();
            // Type 1 is the per-session course; any other value is handled as a course counted in
            // days.
            if (preCourse.getOtherMess().getTypes().intValue() == 1) {
                //次课
                String lowerMinNote = preCourse.getOtherMess().getMinPrice() != null && preCourse.getNeedPostMess().getCourseBuyUnitPrice() < preCourse.getOtherMess().getMinPrice()
                        ? "(低于最低金额¥" + preCourse.getOtherMess().getMinPrice() + "/节)" : "";//低于最低金额
                // With a deduction, the amount column gets four lines (unit price, purchase
                // amount, deduction, contract amount) matching the four hint lines. Example:
                // amount 1000 and deduction 200 give dec = 800.0, so amountStr starts with
                // "800.0".
                if (preCourse.getNeedPostMess().getAllDeductionAmount() > 0) {
                    //有优惠
                    double dec = allAmount - preCourse.getNeedPostMess().getAllDeductionAmount();
                    tvAmountHint.setText("课时单价\n购课金额\n优惠金额\n合同金额");
                    tvAmount.setText(new SpanUtils().append("¥" + preCourse.getNeedPostMess().getCourseBuyUnitPrice() + "/节")
                            .setForegroundColor(0xFF303030)
                            .append(lowerMinNote).setForegroundColor(0xFFFF9429)
                            .append("\n¥" + preCourse.getNeedPostMess().getAmount())
                            .append("\n¥" + preCourse.getNeedPostMess().getAllDeductionAmount())
                            .append("\n¥" + dec).setForegroundColor(0xFF303030)
                            .create());
                    // Only this discounted path appends the below-minimum unit-price note to
                    // amountStr.
                    amountStr = dec + lowerMinNote;
                } else {
                    tvAmountHint.setText("课时单价\n合同金额");
                    tvAmount.setText(new SpanUtils().append("¥" + preCourse.getNeedPostMess().getCourseBuyUnitPrice() + "/节")
                            .setForegroundColor(0xFF303030)
                            .append(lowerMinNote).setForegroundColor(0xFFFF9429)
                            .append("\n¥" + allAmount).setForegroundColor(0xFF303030)
                            .create());
                    // Without a deduction, the sent total is the plain amount, e.g. 1000.0 becomes
                    // "1000.0".
                    amountStr = allAmount + "";
                }
                // The give row appears only when a free-given string exists. freeGivenStr then
                // reads count(text), and otherwise just the count.
                if (!TextUtils.isEmpty(preCourse.getNeedPostMess().getFreeGivenStr())) {
                    llGiveCount.setVisibility(View.VISIBLE);
                    tvFreeCount.setText(new SpanUtils().append(preCourse.getNeedPostMess().getFreeCount() + "节").setForegroundColor(0xFF303030)
                            .append("(" + preCourse.getNeedPostMess().getFreeGivenStr() + ")").setForegroundColor(0xFFFF9429)
                            .create());
                    freeGivenStr = preCourse.getNeedPostMess().getFreeCount() + "(" + preCourse.getNeedPostMess().getFreeGivenStr() + ")";
                } else {
                    freeGivenStr = preCourse.getNeedPostMess().getFreeCount() + "";
                }
                // Purchased sessions go into the free-given view, whose hint was set to purchased
                // sessions above.
                tvFreeGiven.setText(preCourse.getNeedPostMess().getCount() + "节");
            } else {
                //按天数计算的课程
                tvAmount.setText("");
                // tvAmount was cleared above, so the optional purchase and deduction lines are
                // appended before the final contract amount.
                if (preCourse.getNeedPostMess().getAllDeductionAmount() > 0) {
                    //有优惠
                    allAmount -= preCourse.getNeedPostMess().getAllDeductionAmount();
                    tvAmountHint.setText("购课金额\n优惠金额\n合同金额");
                    tvAmount.append("¥" + preCourse.getNeedPostMess().getAmount() + "\n¥" + preCourse.getNeedPostMess().getAllDeductionAmount() + "\n");
                } else {
                    tvAmountHint.setText("合同金额");
                }
                // For day-based courses the minimum is compared with the whole contract amount
                // after deduction, not with a unit price. The note shows the minimum per count
                // days, e.g. "/30天" for a 30-day course.
                String dayLowerMinNote = preCourse.getOtherMess().getMinPrice() != null && allAmount < preCourse.getOtherMess().getMinPrice()
                        ? "(低于最低金额¥" + preCourse.getOtherMess().getMinPrice() + "/" + preCourse.getNeedPostMess().getCount() + "天)" : "";//低于最低金额
                tvAmount.append(new SpanUtils().append("¥" + allAmount).setForegroundColor(0xFF303030)
                        .append(dayLowerMinNote).setForegroundColor(0xFFFF9429)
                        .create());
                tvFreeGiven.setText(preCourse.getNeedPostMess().getCount() + "天");
                // The sent total keeps the day-based below-minimum note when there is one.
                amountStr = allAmount + dayLowerMinNote;
                freeGivenStr = "";
            }

            //生效方式
            if (preCourse.getNeedPostMess().getActivatedMode() == null) {
                tvExpiryDateHint.setText("上课教练");
                tvExpiryDate.setText(UserInfoManager.getInstance().getTrainer().getName());
            } else if (preCourse.getNeedPostMess().getActivatedMode().intValue() == ActivateMode.ActivatedAtDay.value()) {
                tvExpiryDateHint.setText("生效方式\n有效期\n上课教练");
                tvExpiryDate.setText("指定日期内生效\n" + preCourse.getNeedPostMess().getStartDate() + "至" + preCourse.getNeedPostMess().getEndDate() + "\n" + UserInfoManager.getInstance().getTrainer().getName());
            } else if (preCourse.getNeedPostMess().getActivatedMode().intValue() == ActivateMode.ActivatedInDays.value()) {
                tvExpiryDateHint.setText("生效方式\n有效期\n上课教练");
                tvExpiryDate.setText("指定" + preCourse.getNeedPostMess().getActivatedInDays()
                        + "天内生效\n"
                        + preCourse.getNeedPostMess().getStartDate() + "至" + preCourse.getNeedPostMess().getEndDate() + "\n" + UserInfoManager.getInstance().getTrainer().getName());
            } else if (preCourse.getNeedPostMess().getActivatedMode().intValue() == ActivateMode.FirstTimeUse.value()) {
                tvExpiryDateHint.setText("生效方式\n上课教练");
                tvExpiryDate.setText("首次使用生效\n" + UserInfoManager.getInstance().getTrainer().getName());
            } else {
                tvExpiryDateHint.setText("生效方式\n有效期\n上课教练");
                tvExpiryDate.setText("立即生效\n" + preCourse.getNeedPostMess().getStartDate() + "至" + preCourse.getNeedPostMess().getEndDate() + "\n" + UserInfoManager.getInstance().getTrainer().getName());
            }

            // Course contracts have no effective-center or open-card-method rows.
            llCenter.setVisibility(View.GONE);
            llOpenMethod.setVisibility(View.GONE);
            tvCountHint.setText("授课方式");
            // The teaching type code is turned into text through the enum's valueOf and toString.
            tvCount.setText(PrivateCourseTeachType.valueOf(preCourse.getOtherMess().getPrivateCourseTeachType().intValue()).toString());
            // An empty note is shown as "--", both here and in card mode.
            tvComment.setText(TextUtils.isEmpty(preCourse.getNeedPostMess().getNotes()) ? "--" : preCourse.getNeedPostMess().getNotes());
        } else {
            // Card mode; it relies on membershipCardMember and membershipCard both being set.
            tvTraineeName.setText(membershipCardMember.getMemberName());
            tvCardName.setText(membershipCard.getName());
            tvAmount.setText("");
            // Contract amount starts as the gross card amount. With a deduction, it becomes the
            // difference passed through Utils.getDecimal with 2, e.g. 1000 - 150 gives 850.
            double decAmount = membershipCardMember.getAmount();
            if (membershipCardMember.getAllDeductionAmount() > 0) {
                tvAmountHint.setText("办卡金额\n优惠金额\n合同金额");
                decAmount = Utils.getDecimal(2, membershipCardMember.getAmount() - membershipCardMember.getAllDeductionAmount());//合同金额
                tvAmount.append("¥" + membershipCardMember.getAmount() + "\n");
                tvAmount.append("¥" + membershipCardMember.getAllDeductionAmount() + "\n");
            } else {
                tvAmountHint.setText("合同金额");
            }
            // The minimum price check is strict, so an amount equal to the minimum gets no note.
            // The note is both shown and kept in amountStr.
            if (membershipCard.getMinPrice() > decAmount) {
                tvAmount.append(new SpanUtils().append("¥" + decAmount).setForegroundColor(0xFF303030).append("(低于最低金额¥" + membershipCard.getMinPrice() + ")").setForegroundColor(0xFFFF9429).create());
                amountStr = decAmount + "(低于最低金额¥" + membershipCard.getMinPrice() + ")";
            } else {
                tvAmount.append("¥" + decAmount);
                amountStr = decAmount + "";
            }
            tvExpiryDate.setText(membershipCardMember.getCardEffectiveDays() + "天");
            // Frequency, trial-frequency and training-frequency cards count in times. Free-given
            // is compared with the card's maximum and a note is added when it is exceeded.
            // giveType 1 is set on the approval.
            if (membershipCard.getCardType().intValue() == MembershipCardType.FrequencyCard.value() ||
                    membershipCard.getCardType().intValue() == MembershipCardType.TrialFrequencyCard.value() ||
                    membershipCard.getCardType().intValue() == MembershipCardType.TrainingFrequencyCard.value()) {
                //次卡 体验次卡 培训次卡
                llGiveAmount.setVisibility(View.VISIBLE);
                llExpiryDate.setVisibility(View.VISIBLE);
                tvFreeGivenHint.setText("赠送次数");
                tvCountHint.setText("购买次数");
                // This is overwritten by one of the two branches below.
                tvFreeGiven.setText(membershipCardMember.getFreeGiven() + "次");
                if (membershipCard.getMaxFreeGiven().intValue() < membershipCardMember.getFreeGiven()) {
                    tvFreeGiven.setText(new SpanUtils()
                            .append(membershipCardMember.getFreeGiven() + "次").setForegroundColor(0xFF303030)
                            .append("(高于最大赠送次数" + membershipCard.getMaxFreeGiven() + "次)").setForegroundColor(0xFFFF9429)
                            .create());
                    freeGivenStr = membershipCardMember.getFreeGiven() + "(高于最大赠送次数" + membershipCard.getMaxFreeGiven() + "次)";
                } else {
                    tvFreeGiven.setText(membershipCardMember.getFreeGiven() + "次");
                    freeGivenStr = membershipCardMember.getFreeGiven() + "";
                }
                membershipCardMember.getApproval().setGiveType(1);
                // Utils.doubleSubZeroAndDot formats the effective number before the times unit is
                // added.
                tvCount.setText(Utils.doubleSubZeroAndDot(membershipCardMember.getEffectiveNum()) + "次");
            } else if (membershipCard.getCardType().intValue() == MembershipCardType.PeriodCard.value() ||
                    membershipCard.getCardType().intValue() == MembershipCardType.TrialPeriodCard.value() ||
                    membershipCard.getCardType().intValue() == MembershipCardType.TrainingPeriodCard.value()) {
                //期限卡 体验期限卡 培训期限卡
                if (membershipCardMember.getPeriodType() == CardPeriodType.TimeValue.getValue() ||
                        membershipCard.getPeriodType() == CardPeriodType.TimeValue.getValue()) {
                    //按照小时数计算
                    llGiveAmount.setVisibility(View.GONE);
                    llExpiryDate.setVisibility(View.GONE);
                    tvCountHint.setText("有效期(小时)");
                    Integer hour = membershipCardMember.getBuyPeriodOfTimeValue();
                    // A null or non-positive hour count is shown as "--".
                    if (hour != null && hour > 0) {
                        tvCount.setText(hour + "小时");
                    } else {
                        tvCount.setText("--");
                    }
                    freeGivenStr = "";
                } else {
                    //按照日期计算
                    llGiveAmount.setVisibility(View.VISIBLE);
                    llExpiryDate.setVisibility(View.VISIBLE);
                    tvFreeGivenHint.setText("赠送天数");
                    tvCountHint.setText("购买天数");
                    if (membershipCard.getMaxFreeGiven().intValue() < membershipCardMember.getFreeGiven()) {
                        tvFreeGiven.setText(new SpanUtils()
                                .append(membershipCardMember.getFreeGiven() + "天").setForegroundColor(0xFF303030)
                                .append("(高于最大赠送天数" + membershipCard.getMaxFreeGiven() + "天)").setForegroundColor(0xFFFF9429)
                                .create());
                        freeGivenStr = membershipCardMember.getFreeGiven() + "(高于最大赠送天数" + membershipCard.getMaxFreeGiven() + "天)";
                    } else {
                        tvFreeGiven.setText(membershipCardMember.getFreeGiven() + "天");
                        freeGivenStr = membershipCardMember.getFreeGiven() + "";
                    }
                    tvCount.setText(Utils.doubleSubZeroAndDot(membershipCardMember.getEffectiveNum()) + "天");
                    // Evaluated left to right, the two numbers are added before the unit is
                    // appended, e.g. 30 effective days plus 5.0 free days shows "35.0天".
                    tvExpiryDate.setText(membershipCardMember.getCardEffectiveDays().intValue() + membershipCardMember.getFreeGiven().doubleValue() + "天");
                }
                // giveType 2 is set for every period card, hour-based or date-based.
                membershipCardMember.getApproval().setGiveType(2);
            } else {
                //其余卡种 按金额赠送
                llGiveAmount.setVisibility(View.VISIBLE);
                llExpiryDate.setVisibility(View.VISIBLE);
                membershipCardMember.getApproval().setGiveType(3);
                tvCountHint.setText("购买金额");
                // The bought amount is the effective total minus the free amount, e.g. 1200 and
                // 200 show ¥ followed by 1000.
                tvCount.setText("¥" + (membershipCardMember.getEffectiveNum() - membershipCardMember.getFreeAmount()));
                // The card's maximum free value is read as an integer and compared with the free
                // amount; exceeding it adds the note to the view and to freeGivenStr.
                if (membershipCard.getMaxFreeGiven().intValue() < membershipCardMember.getFreeAmount()) {
                    tvFreeGiven.setText(new SpanUtils()
                            .append("¥" + membershipCardMember.getFreeAmount()).setForegroundColor(0xFF303030)
                            .append("(高于最大赠送金额¥" + membershipCard.getMaxFreeGiven() + ")").setForegroundColor(0xFFFF9429)
                            .create());
                    freeGivenStr = membershipCardMember.getFreeAmount() + "(高于最大赠送金额¥" + membershipCard.getMaxFreeGiven() + ")";
                } else {
                    tvFreeGiven.setText("¥" + membershipCardMember.getFreeAmount());
                    freeGivenStr = membershipCardMember.getFreeAmount() + "";
                }
            }
            // Only the day, first-use, immediate and in-days modes set the open-card rows. Any
            // other value leaves the layout defaults.
            if (membershipCardMember.getActivateMode() == ActivateMode.ActivatedAtDay.value()) {
                tvOpenCardMethodHint.setText("开卡方式");
                // Mode text from the enum, followed by the effective start date in brackets.
                tvOpenCardMethod.setText(ActivateMode.valueOf(membershipCardMember.getActivateMode().intValue()).toString() + "(" + membershipCardMember.getEffectiveStartDate() + ")");
            } else if (membershipCardMember.getActivateMode() == ActivateMode.FirstTimeUse.value() || membershipCardMember.getActivateMode() == ActivateMode.Immediately.value()) {
                tvOpenCardMethodHint.setText("开卡方式");
                tvOpenCardMethod.setText(ActivateMode.valueOf(membershipCardMember.getActivateMode().intValue()).toString());
            } else if (membershipCardMember.getActivateMode() == ActivateMode.ActivatedInDays.value()) {
                tvOpenCardMethodHint.setText("开卡方式");
                tvOpenCardMethod.setText(membershipCardMember.getActivatedInDays() + "天内开卡");
            }
            tvCenterName.setText(TextUtils.isEmpty(membershipCardMember.getCenterStr()) ? "--" : membershipCardMember.getCenterStr());
            tvComment.setText(TextUtils.isEmpty(membershipCardMember.getNotes()) ? "--" : membershipCardMember.getNotes());
        }
        // The screen always starts collapsed with no approver name, whichever mode ran.
        llInfo2.setVisibility(View.GONE);
        tvApprovalName.setText("");
    }

    @Override
    public void initWidget() {
        super.initWidget();
        Utils.setWhiteTheme(aty);
        titleBar.setTitle("合同审批");
        // The back button just finishes, leaving the contract unsent.
        titleBar.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        titleBar.setWhiteTheme();
        titleBar.setMode(TitleBar.TitleBarMode.LEFT_BUTTON);
    }

    @OnClick({R.id.tv_expand_info, R.id.riv_approval, R.id.iv_delete_approval, R.id.tv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_expand_info:
                // Toggles the full-detail block and swaps the link text between expand and
                // collapse.
                if (llInfo2.getVisibility() == View.VISIBLE) {
                    tvExpandInfo.setText("展开完整信息");
                    llInfo2.setVisibility(View.GONE);
                } else {
                    tvExpandInfo.setText("收起内容");
                    llInfo2.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.riv_approval:
                // The picker opens only while no approver is chosen; to change the approver,
                // delete the current one first. The approval type passed decides TRAIN, COURSE or
                // CARD.
                if (approvalerId == -1) {
                    if (preCourse != null) {
                        ApprovalerListActivity.getNewInstance(aty, false, preCourse.getOtherMess().getTrainingCourse() ? ApprovalType.TRAIN.value() : ApprovalType.COURSE.value());
                    } else {
                        ApprovalerListActivity.getNewInstance(aty, false, ApprovalType.CARD.value());
                    }
                }
                break;
            case R.id.iv_delete_approval:
                // Only the id is reset to -1, and that is enough to block submit and re-enable the
                // picker.
                approvalerId = -1;
                ivDeleteApproval.setVisibility(View.GONE);
                tvApprovalName.setText("");
                rivApproval.loadRes(R.mipmap.ic_add_approval);
                break;
            case R.id.tv_submit:
                // Shows the select-approver prompt instead of sending while no approver is chosen.
                if (approvalerId == -1) {
                    ViewInject.toast("请选择审批人");
                    return;
                }
                submit();
                break;
        }
    }

    /**
     * The default EventBus thread mode delivers this on the posting thread, and the handler
     * updates views directly. It overwrites any earlier selection and shows the delete icon.
     */
    @Subscribe
    public void onEvent(SelectApprovalerEvent event) {
        approvalerId = event.getId();
        approvalerAccountId = event.getApprovalerAccountId();
        approvalerName = event.getName();
        approvalerPhoto = event.getPhoto();
        rivApproval.setImage(approvalerPhoto, approvalerName, approvalerId);
        tvApprovalName.setText(approvalerName);
        ivDeleteApproval.setVisibility(View.VISIBLE);
    }

    private void submit() {
        // Repeats the click guard so any direct call also refuses to send without an approver.
        if (approvalerId == -1) {
            ViewInject.toast("请选择审批人");
            return;
        }
        // Every request path below dismisses this dialog in onFinish.
        showProgressDialog();
        if (preCourse != null) {
            //签约课程
            courseMemberAdd.getApproval().setAccountId(approvalerAccountId);
            courseMemberAdd.getApproval().setApproverId(approvalerId);
            courseMemberAdd.getApproval().setGoodsId(courseMemberAdd.getCardId());
            courseMemberAdd.getApproval().setMemberId(courseMemberAdd.getTraineeId());
            courseMemberAdd.getApproval().setMemberName(preCourse.getNeedPostMess().getTraineeName());
            courseMemberAdd.getApproval().setGoodsName(preCourse.getNeedPostMess().getCourseName());
            courseMemberAdd.getApproval().setType(isTraining ? ApprovalType.TRAIN.value() : ApprovalType.COURSE.value());
            courseMemberAdd.getApproval().setTotal(amountStr);
            courseMemberAdd.getApproval().setGive(freeGivenStr);
            courseMemberAdd.getApproval().setContent(edtReason.getText().toString());
            courseMemberAdd.setPersonalTrainerId(UserInfoManager.getInstance().getTrainer().getId());
            courseMemberAdd.setTrainerId(UserInfoManager.getInstance().getTrainer().getId());
            courseMemberAdd.getApproval().setCouponDeductionAmount(courseMemberAdd.getCouponDeductionAmount());
            courseMemberAdd.getApproval().setCouponInstanceId(courseMemberAdd.getCouponInstanceId());
            courseMemberAdd.getApproval().setRightsOrderInstanceId(courseMemberAdd.getRightsOrderInstanceId());
            courseMemberAdd.getApproval().setRightsAmount(courseMemberAdd.getRightsAmount());
            // A present preCourseId means an existing course contract is edited; otherwise a new
            // one is added.
            if (courseMemberAdd.getPreCourseId() != null) {
                //编辑操作
                SaleCourseRequest.getInstance().editPerCourse(aty, courseMemberAdd, courseMemberAdd.getPreCourseId(), true, true, new HttpCallBack() {
                    @Override
                    public void onFailure(int errorNo, String strMsg) {
                        super.onFailure(errorNo, strMsg);
                        ViewInject.toast(strMsg);
                    }

                    @Override
                    public void onSuccess(String t) {
                        super.onSuccess(t);
                        // Skips navigation when the activity is already closing.
                        if (isFinishing()) {
                            return;
                        }
                        // The response text is parsed as a long id and opened in
                        // ApprovalCardDetailActivity with the matching approval type. The
                        // course-sale screens are then closed along with this one.
                        ApprovalCardDetailActivity.getNewInstance(aty, Long.parseLong(t), isTraining ? ApprovalType.TRAIN.value() : ApprovalType.COURSE.value());
                        KJActivityStack.create().finishActivity(SaleCourseActivity.class);
                        KJActivityStack.create().finishActivity(SaleCourseDetailActivity.class);
                        finish();
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        dialogDismiss();
                    }
                });
            } else {
                SaleCourseRequest.getInstance().addPerCourse(aty, courseMemberAdd, true, true, isTraining, new HttpCallBack() {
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
                        ApprovalCardDetailActivity.getNewInstance(aty, Long.parseLong(t), isTraining ? ApprovalType.TRAIN.value() : ApprovalType.COURSE.value());
                        KJActivityStack.create().finishActivity(SaleCourseActivity.class);
                        KJActivityStack.create().finishActivity(SaleCourseDetailActivity.class);
                        finish();
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        dialogDismiss();
                    }
                });
            }
        } else {
            //签约预付合同
            membershipCardMember.getApproval().setAccountId(approvalerAccountId);
            membershipCardMember.getApproval().setApproverId(approvalerId);
            membershipCardMember.getApproval().setGoodsId(membershipCard.getId());
            membershipCardMember.getApproval().setMemberId(membershipCardMember.getTraineeId());
            membershipCardMember.getApproval().setMemberName(membershipCardMember.getMemberName());
            membershipCardMember.getApproval().setGoodsName(membershipCard.getName());
            membershipCardMember.getApproval().setType(ApprovalType.CARD.value());
            membershipCardMember.getApproval().setTotal(amountStr);
            membershipCardMember.getApproval().setContent(edtReason.getText().toString());
            membershipCardMember.getApproval().setGive(freeGivenStr);
            // A null contract id means a new contract, handled by the shared callBack field;
            // otherwise the existing contract is edited.
            if (membershipCardMember.getContractId() == null) {
                //如果是新增
                ServerApiManager.getInstance().addPreCardContract(aty, membershipCardMember, true, false, callBack);
            } else {
                //如果是编辑
                ServerApiManager.getInstance().editPreCardContract(aty, membershipCardMember, true, false, new HttpCallBack() {
                    @Override
                    public void onFailure(int errorNo, String strMsg) {
                        super.onFailure(errorNo, strMsg);
                        ViewInject.toast(strMsg);
                    }

                    @Override
                    public void onSuccess(String t) {
                        super.onSuccess(t);
                        // Unlike the course callbacks, this one has no isFinishing check. It
                        // closes the edit, step-two and detail application screens.
                        ApprovalCardDetailActivity.getNewInstance(aty, Long.valueOf(t), ApprovalType.CARD.value());
                        KJActivityStack.create().finishActivity(ApplyMemberShipCardStepEditActivity.class);
                        KJActivityStack.create().finishActivity(ApplyMemberShipCardStepTwoActivity.class);
                        KJActivityStack.create().finishActivity(ApplyMemberShipCardDetailActivity.class);
                        finish();
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        dialogDismiss();
                    }
                });
            }
        }
    }


    /**
     * Callback for adding a new prepaid contract; the edit path uses its own inline callback.
     */
    HttpCallBack callBack = new HttpCallBack() {
        @Override
        public void onFailure(int errorNo, String strMsg) {
            super.onFailure(errorNo, strMsg);
            ViewInject.toast(strMsg);
        }

        @Override
        public void onSuccess(String t) {
            super.onSuccess(t);
            // Stores the returned id as the contract id on the member object, then opens the
            // approval detail for it.
            membershipCardMember.setContractId(Long.valueOf(t));
            ApprovalCardDetailActivity.getNewInstance(aty, Long.valueOf(t), ApprovalType.CARD.value());
            // Closes the step-two and edit application screens. The application detail screen is
            // not closed here, unlike the edit path.
            KJActivityStack.create().finishActivity(ApplyMemberShipCardStepTwoActivity.class);
            KJActivityStack.create().finishActivity(ApplyMemberShipCardStepEditActivity.class);
            finish();
        }

        @Override
        public void onFinish() {
            super.onFinish();
            // Runs on both success and failure, so the progress dialog shown in submit always
            // closes.
            dialogDismiss();
        }
    };
}
