/*
 * Runs the second step of issuing a membership card to a trainee, gathering card choice, counts,
 * gifts, validity dates, deposits, payment split, usable centers and seller commissions into the
 * inherited membershipCardMember model. initData reads the trainee, metadata, sale type and an
 * optional preselected card from the intent extras, and fetches metadata when none was passed.
 * Picking a card runs setCard, then setUI, then setOpenCardUI, then setEndDate, so that rows,
 * dates and amounts follow the card type. Each dialog edit writes both a label and the model, and
 * money edits recompute real pay as amountDeduction minus depositAmount, then performance and
 * seller amounts. submit validates, either routes flagged entries to approval or posts the
 * contract, and then reopens this screen or generates the pre-card and opens its detail page.
 */
package com.tortelin.trainer.ui.trainee.applyMemberShipCard;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tortelin.trainer.R;
import com.tortelin.trainer.adapter.studio.DepositAdapter;
import com.tortelin.trainer.base.AppContext;
import com.tortelin.trainer.domain.Trainee;
import com.tortelin.trainer.domain.card.PreCardPageVO;
import com.tortelin.trainer.domain.preCard.Center;
import com.tortelin.trainer.domain.preCard.MembershipCard;
import com.tortelin.trainer.domain.preCard.PreCardMetadata;
import com.tortelin.trainer.domain.saleCourse.SellerCommission;
import com.tortelin.trainer.enums.ActivateMode;
import com.tortelin.trainer.enums.CardPeriodType;
import com.tortelin.trainer.enums.CardSaleType;
import com.tortelin.trainer.enums.MembershipCardEffectiveDaysUnitType;
import com.tortelin.trainer.enums.MembershipCardType;
import com.tortelin.trainer.enums.PayMethod;
import com.tortelin.trainer.event.DepositEvent;
import com.tortelin.trainer.event.SelectCenterEvent2;
import com.tortelin.trainer.event.saleCourse.RefreshPreCourseNumEvent;
import com.tortelin.trainer.frame.BaseActivity;
import com.tortelin.trainer.frame.http.HttpCallBack;
import com.tortelin.trainer.frame.ui.BindView;
import com.tortelin.trainer.frame.ui.KJActivityStack;
import com.tortelin.trainer.frame.ui.ViewInject;
import com.tortelin.trainer.frame.utils.DateUtils;
import com.tortelin.trainer.frame.utils.JsonUtils;
import com.tortelin.trainer.frame.utils.StringUtils;
import com.tortelin.trainer.http.CardRequest;
import com.tortelin.trainer.manager.ServerApiManager;
import com.tortelin.trainer.manager.UserInfoManager;
import com.tortelin.trainer.service.CallBack;
import com.tortelin.trainer.ui.approval.ApprovalCardSubmitActivity;
import com.tortelin.trainer.ui.trainee.SelectTraineeActivity;
import com.tortelin.trainer.ui.trainee.card.TraineeCardDetailActivity;
import com.tortelin.trainer.ui.trainee.saleCourse.TraineeCouponListActivity;
import com.tortelin.trainer.utils.NoDoubleClickUtils;
import com.tortelin.trainer.utils.UIHelper;
import com.tortelin.trainer.utils.Utils;
import com.tortelin.trainer.widget.TitleBar;
import com.google.gson.reflect.TypeToken;

import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 申请会员卡
 */
public class ApplyMemberShipCardStepTwoActivity extends ApplyCardBaseEditActivity {

    @BindView(id = R.id.titleBar)
    private TitleBar titlebar;

    @BindView(id = R.id.tv_hint)
    private TextView tv_hint;

    @BindView(click = true, id = R.id.rl_received_amount)
    private RelativeLayout rl_received_amount;
    @BindView(id = R.id.tv_received_amount)
    private TextView tv_received_amount;

    @BindView(click = true, id = R.id.rl_count)
    private RelativeLayout rl_count;
    @BindView(id = R.id.tv_count)
    private TextView tv_count;

    @BindView(id = R.id.tv_designated_days)
    private TextView tv_designated_days;
    @BindView(click = true, id = R.id.rl_designated_days)
    private RelativeLayout rl_designated_days;

    @BindView(click = true, id = R.id.tv_continue)
    private TextView tv_continue;

    @BindView(id = R.id.tv_give_count)
    private TextView tv_give_count;
    @BindView(click = true, id = R.id.rl_give_count)
    private RelativeLayout rl_give_count;

    @BindView(id = R.id.tv_give_days)
    private TextView tv_give_days;
    @BindView(click = true, id = R.id.rl_give_days)
    private RelativeLayout rl_give_days;

    @BindView(id = R.id.tv_amount_of_the_card)
    private TextView tv_amount_of_the_card;
    @BindView(click = true, id = R.id.rl_amount_of_the_card)
    private RelativeLayout rl_amount_of_the_card;

    @BindView(id = R.id.tv_give_amount)
    private TextView tv_give_amount;
    @BindView(click = true, id = R.id.rl_give_amount)
    private RelativeLayout rl_give_amount;
    /**
     * Arrow beside the value-card amount, shown by setCard only for non-fixed value cards, whose
     * amount can be typed in; fixed cards hide it, and rl_amount_of_the_card then ignores taps.
     */
    @BindView(id = R.id.iv_card_amount_arrow)
    private ImageView iv_card_amount_arrow;

    @BindView(click = true, id = R.id.tv_submit)
    private TextView tv_submit;

    /**
     * Lists the trainee's deposits through DepositAdapter; ticking or unticking one arrives here
     * as a DepositEvent, which adjusts depositAmount and real pay.
     */
    @BindView(id = R.id.rv_deposit)
    private RecyclerView mRecyclerView;
    /**
     * Real-pay row, shown only when deposits or deductions exist; initDataVal and
     * setRealPayVisible toggle it.
     */
    @BindView(id = R.id.rl_real_pay_amount)
    private RelativeLayout rl_real_pay_amount;

    @BindView(id = R.id.tv_payment_method)
    private TextView tv_payment_method;
    @BindView(click = true, id = R.id.rl_payment_method)
    private RelativeLayout rl_payment_method;
    /**
     * The method-1 and method-2 rows and their amount rows are the two halves of a combination
     * payment, kept GONE by setCombinationPayVisible until the combination entry is picked in the
     * payment dialog.
     */
    @BindView(id = R.id.tv_payment_method_1)
    private TextView tv_payment_method_1;
    @BindView(click = true, id = R.id.rl_payment_method_1)
    private RelativeLayout rl_payment_method_1;
    @BindView(id = R.id.tv_payment_method_1_amount)
    private TextView tv_payment_method_1_amount;
    @BindView(click = true, id = R.id.rl_payment_method_1_amount)
    private RelativeLayout rl_payment_method_1_amount;
    @BindView(id = R.id.tv_payment_method_2)
    private TextView tv_payment_method_2;
    @BindView(click = true, id = R.id.rl_payment_method_2)
    private RelativeLayout rl_payment_method_2;
    @BindView(id = R.id.tv_payment_method_2_amount)
    private TextView tv_payment_method_2_amount;
    @BindView(click = true, id = R.id.rl_payment_method_2_amount)
    private RelativeLayout rl_payment_method_2_amount;

    @BindView(click = true, id = R.id.rl_comment)
    private RelativeLayout rl_comment;
    @BindView(id = R.id.tv_comment)
    private TextView tv_comment;

    @BindView(id = R.id.tv_card_sale_type)
    private TextView tv_card_sale_type;
    @BindView(click = true, id = R.id.rl_card_sale_type)
    private RelativeLayout rl_card_sale_type;

    @BindView(click = true, id = R.id.rl_expiry_date_start)
    private RelativeLayout rl_expiry_date_start;
    @BindView(id = R.id.tv_expiry_date_start)
    private TextView tv_expiry_date_start;
    @BindView(click = true, id = R.id.rl_valid_time)
    private RelativeLayout rl_valid_time;
    @BindView(id = R.id.tv_valid_time)
    private TextView tv_valid_time;
    @BindView(click = true, id = R.id.rl_expiry_date_end)
    private RelativeLayout rl_expiry_date_end;
    @BindView(id = R.id.tv_expiry_date_end)
    private TextView tv_expiry_date_end;

    /**
     * Label for rl_valid_time; setUI resets it to the days string and switches it to the hours
     * string for time-value period cards.
     */
    @BindView(id = R.id.tv_valid_time_hint)
    private TextView tv_valid_time_hint;

    @BindView(click = true, id = R.id.rl_available_center)
    private RelativeLayout rl_available_center;
    @BindView(id = R.id.tv_available_center)
    private TextView tv_available_center;

    /**
     * Shows the chosen center names joined with "、", filled by the SelectCenterEvent2 handler and
     * read back into centerStr when submitting for approval.
     */
    @BindView(id = R.id.tv_center_detail)
    private TextView tv_center_detail;

    @BindView(click = true, id = R.id.rl_trainee_card)
    private RelativeLayout rl_trainee_card;
    @BindView(id = R.id.tv_card_name)
    private TextView tv_card_name;
    @BindView(click = true, id = R.id.iv_card_shopping_cart)
    private ImageView iv_card_shopping_cart;
    /**
     * Badge with the number of staged pre-cards, set by getData and RefreshPreCourseNumEvent and
     * hidden whenever the count is zero.
     */
    @BindView(id = R.id.tv_precard_num)
    private TextView tv_precard_num;

    @BindView(click = true, id = R.id.rl_expiry_days)
    private RelativeLayout rl_expiry_days;
    @BindView(id = R.id.tv_expiry_days)
    private TextView tv_expiry_days;

    @BindView(click = true, id = R.id.rl_open_card_method)
    private RelativeLayout rl_open_card_method;
    @BindView(id = R.id.tv_open_card_method)
    private TextView tv_open_card_method;

    @BindView(id = R.id.tv_trainee_card_hint)
    private TextView tv_trainee_card_hint;

    /**
     * Starts as NewCard and is replaced by the "cardSaleType" extra; initData treats any value
     * other than NewCard as OldCard when it sets the label and the model.
     */
    private int cardSaleType = CardSaleType.NewCard.value();

    /**
     * Set by tv_continue (true) or tv_submit (false) just before submit, and read in the contract
     * callback to choose between reopening this screen and generating the pre-card.
     */
    boolean isContinueAdd = false;//是否是继续添加

    /**
     * Kept so that a continue-add success can restart this activity with the same extras (trainee,
     * metadata, sale type, flags).
     */
    Bundle mBundle;

    /**
     * Comes from the "isMember" extra and is only passed on, to PreCardListActivity and
     * ApplyMemberShipCardDetailActivity.
     */
    boolean isMember = false;

    /**
     * Bundle.getLong returns 0 for a missing key, so 0 means no course, and initData copies only a
     * non-zero id into the model.
     */
    long courseId;

    /**
     * Static handle to the most recently initialised instance, assigned in initData.
     */
    public static ApplyMemberShipCardStepTwoActivity instance;

    @Override
    public void setRootView() {
        setContentView(R.layout.activity_apply_membership_step_2);
    }

    @Override
    public void initData() {
        // The base call runs first because fields used below (membershipCardMember, rlRatio,
        // tvAddAssistant, segmentedGroup and the error strings) belong to the parent class.
        super.initData();
        setData();
        rlRatio.setOnClickListener(this);
        tvAddAssistant.setOnClickListener(this);
        instance = this;
        //自动设置教练及比例
        if (KJActivityStack.create().findActivity(TraineeCardDetailActivity.class) == null) {
            membershipCardMember.setSaledBy(UserInfoManager.getInstance().getTrainer().getId());
            SellerCommission sellerCommission = new SellerCommission(UserInfoManager.getInstance().getTrainer().getId(), UserInfoManager.getInstance().getTrainer().getName(), 0d, false, 100d);
            membershipCardMember.getSellerCommissions().add(sellerCommission);
        }

        //设置定金列表适配器
        depositAdapter = new DepositAdapter(null);
        // The adapter starts empty, and initDataVal fills it with the metadata deposits once they
        // are known.
        mRecyclerView.setAdapter(depositAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setHasFixedSize(true);
        // Lays out period-card rows before any card is chosen; with membershipCard still null only
        // row visibility, the valid-time row and the date rows change.
        setUI(MembershipCardType.PeriodCard.value());

        mBundle = getIntent().getExtras();

        if (mBundle != null) {
            trainee = mBundle.getParcelable("trainee");
            preCardMetadata = mBundle.getParcelable("preCardMetadata");
            cardSaleType = mBundle.getInt("cardSaleType", cardSaleType);

            //判断是否有选中的卡（续卡）
            if (mBundle.containsKey("card")) {
                membershipCard = mBundle.getParcelable("card");
            } else {
                if (preCardMetadata != null && preCardMetadata.getOldCard() != null) {
                    membershipCard = preCardMetadata.getOldCard();
                }
            }

            courseId = mBundle.getLong("courseId");
            isMember = mBundle.getBoolean("isMember");

            membershipCardMember.setSaleType(cardSaleType);

            // Requires a non-null "trainee" extra whenever extras are present; its id and name
            // seed the model, and later the coupon, rights and pre-card requests.
            membershipCardMember.setTraineeId(trainee.getId());
            membershipCardMember.setMemberName(trainee.getName());
            // Without metadata in the extras it is fetched asynchronously and the dialog arrays
            // are filled in the callback; otherwise they are filled at once.
            if (preCardMetadata == null) {
                getMetaData();
            } else {
                initDataVal();
            }
        }

        if (courseId != 0) {
            membershipCardMember.setIntentionTrainingCourseId(courseId);
        }

        // setCard reads defaults from preCardMetadata, so a preselected card depends on metadata
        // having been passed in the extras rather than fetched.
        if (null != membershipCard) {
            setCard();
        }

        segmentedGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Any checked button other than rb_amount puts the adapter in ratio mode, and
                // seller amounts are recalculated in the new mode.
                mConsultantAssistantAdapter.setRatio(checkedId != R.id.rb_amount);
                setSellerAmount();
            }
        });
        tvConsultantName.setText(UserInfoManager.getInstance().getTrainer().getName());
        tvRatio.setText("100%");

        setCombinationPayVisible(false);
        //给选择会员卡栏赋值
        if (AppContext.isTraining) {
            tv_trainee_card_hint.setText("培训卡");
        }
        // This runs after setCard, so the sale type from the extras replaces a value that setCard
        // may have cleared under a non-1 renew rule.
        if (cardSaleType == CardSaleType.NewCard.value()) {
            tv_card_sale_type.setText("新卡");
            membershipCardMember.setSaleType(CardSaleType.NewCard.value());
        } else {
            tv_card_sale_type.setText("续卡");
            membershipCardMember.setSaleType(CardSaleType.OldCard.value());
        }
        rl_card_sale_type.setVisibility(View.VISIBLE);

        //查询学员优惠券
        getTraineeCouponList(membershipCardMember.getTraineeId());
        rlCoupon.setOnClickListener(this);
        rlRights.setOnClickListener(this);//设置使用权益
        rlLevelDiscount.setOnClickListener(this);//设置等级折扣
    }

    @Override
    public void chooseSaleTypeCallBack() {
        super.chooseSaleTypeCallBack();
        // The parent sets selectCenterSaleType before calling back; its name goes to the label and
        // its id goes to the model.
        tv_card_sale_type.setText(selectCenterSaleType.getName());
        membershipCardMember.setSaleType(selectCenterSaleType.getId());
    }

    /**
     * 判断是否是持续时间卡
     */
    private boolean isTimeValuePeriodCard() {
        // True only when a card is selected, its period type equals TimeValue (Objects.equals
        // handles a boxed or null value) and its type is one of the three period card types. Such
        // cards show hours and take no gifts.
        return  null != membershipCard && Objects.equals(membershipCard.getPeriodType(), CardPeriodType.TimeValue.getValue()) &&
                (MembershipCardType.PeriodCard.value() == membershipCard.getCardType() ||
                        MembershipCardType.TrialPeriodCard.value() == membershipCard.getCardType()||
                        MembershipCardType.TrainingPeriodCard.value() == membershipCard.getCardType());
    }

    /**
     * 赋值
     */
    private void setCard() {
        //赋值开卡方式
        membershipCardMember.setActivateMode(preCardMetadata.getDefaultMemberCardActivateMode());
        // openCardMethod is indexed by activate mode minus one, so mode 1 shows entry 0; a default
        // mode outside 1 to the array length would throw here.
        tv_open_card_method.setText(openCardMethod[membershipCardMember.getActivateMode() - 1]);

        //指定天数
        if (preCardMetadata.getDefaultActivatedInDays() != null) {
            membershipCardMember.setActivatedInDays(preCardMetadata.getDefaultActivatedInDays());
            // Concatenating with "" turns the Integer into label text; a null default leaves both
            // the label and the model's activated days unchanged.
            tv_designated_days.setText(preCardMetadata.getDefaultActivatedInDays() + "");
        }

        //设置日期/指定天数的开卡前后UI
        setOpenCardUI(membershipCardMember.getActivateMode());

        //设置有效时间
        setUI(membershipCard.getCardType());

        //非新卡则不可修改
        if (preCardMetadata.getCardRenewRule() != 1) {
            // Under any renew rule other than 1 the sale type is not user-selectable; it is
            // blanked here and refetched by getCourseTargetSaleType in the card-selection
            // callback.
            tv_card_sale_type.setText("");
            membershipCardMember.setSaleType(null);
        }

        //还原数据，防止切换卡后数据残留
        membershipCardMember.setFreeGiven(0d);
        membershipCardMember.setFreeAmount(0d);
        // Card unit comes straight from the newly chosen card.
        membershipCardMember.setCardUnit(membershipCard.getCardUnit());

        tv_give_count.setText("");
        tv_give_days.setText("");
        tv_give_amount.setText("");

        // Clearing these means the next submit only reports problems found after this card was
        // chosen.
        errorFreeGiven = "";//赠送次数
        errorCardAmount = "";//卡金额
        errorReceivedAmount = "";//会员卡实收金额

        //存值卡 赠送金额是否可修改
        if (MembershipCardType.ValueCard.value() == membershipCard.getCardType() || MembershipCardType.TrainingValueCard.value() == membershipCard.getCardType()) {
            // A fixed value card cannot have its amount edited but always shows the gift row,
            // while a non-fixed one hides the gift row until the typed amount reaches the card's
            // grant condition.
            if (membershipCard.getFixed()) {
                iv_card_amount_arrow.setVisibility(View.INVISIBLE);
                rl_give_amount.setVisibility(View.VISIBLE);
            } else {
                iv_card_amount_arrow.setVisibility(View.VISIBLE);
                rl_give_amount.setVisibility(View.GONE);
            }
        }

        // Every seller's ratio and amount is zeroed, because the previous card's performance base
        // no longer applies.
        for (SellerCommission sellerCommission : membershipCardMember.getSellerCommissions()) {
            sellerCommission.setRatio(0d);
            sellerCommission.setAmount(0d);
        }

        // Performance is recomputed from the new card's price first, and then seller amounts are
        // derived from it.
        setPerformanceAmount();
        setSellerAmount();

    }

    /**
     * Packs only the extras that initData reads; "card" and "courseId" are absent, so no card is
     * preselected unless the metadata carries an old card, and courseId reads as 0.
     */
    public static void startActivity(Activity activity, boolean isMember, Trainee trainee, PreCardMetadata preCardMetadata, int cardSaleType) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("trainee", trainee);
        bundle.putParcelable("preCardMetadata", preCardMetadata);
        bundle.putInt("cardSaleType", cardSaleType);
        bundle.putBoolean("isMember", isMember);
        ((BaseActivity) activity).showActivity(activity, ApplyMemberShipCardStepTwoActivity.class, bundle);
    }


    public void getMetaData() {
        // Fetches the contract metadata for this trainee (second argument null). On failure only a
        // toast is shown and preCardMetadata stays null.
        ServerApiManager.getInstance().getPreCardContract(aty, trainee.getId(), null, new HttpCallBack() {
            @Override
            public void onFailure(int errorNo, String errorMsg) {
                super.onFailure(errorNo, errorMsg);
                ViewInject.toast(errorMsg);
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
                // Parsed metadata replaces the field before initDataVal builds the dialog arrays
                // and deposit list from it.
                preCardMetadata = JsonUtils.object(t, PreCardMetadata.class);
                initDataVal();
            }
        });
    }

    @Override
    public void initWidget() {
        super.initWidget();
        tv_hint.setVisibility(View.VISIBLE);
        titlebar.setMode(TitleBar.TitleBarMode.LEFT_BUTTON);
        if (AppContext.isTraining) {
            titlebar.setTitle("办理培训卡");
            tv_hint.setText("培训卡信息");
        } else {
            // Outside training mode the title comes from the activity's own title.
            titlebar.setTitle(getTitle().toString());
        }
        titlebar.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // getData reads trainee, which initData fills from the extras.
        getData();
    }

    private void getData() {
        //查询暂存会员卡列表
        CardRequest.getInstance().getPreCardList(aty, trainee.getId(), AppContext.isTraining, new HttpCallBack() {
            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
                // Skips UI updates once the activity is closing, since the response can arrive
                // after finish.
                if (isFinishing()) return;
                List<PreCardPageVO> list = JsonUtils.arrayListObject(t, new TypeToken<List<PreCardPageVO>>() {
                }.getType());
                // An empty list shows "0" but the badge is hidden; any positive count is shown.
                tv_precard_num.setText(list.size() + "");
                if (list.size() == 0) {
                    tv_precard_num.setVisibility(View.GONE);
                } else {
                    tv_precard_num.setVisibility(View.VISIBLE);
                }

            }
        });
    }

    public void initDataVal() {
        // Does nothing while metadata is null, which leaves cards and consultants unset and the
        // deposit list empty.
        if (preCardMetadata != null) {
            if (preCardMetadata.getCards() != null) {
                // Names are copied in list order, so position i picked in a dialog maps back to
                // getCards().get(i).
                cards = new String[preCardMetadata.getCards().size()];
                for (int i = 0; i < preCardMetadata.getCards().size(); i++) {
                    cards[i] = preCardMetadata.getCards().get(i).getName();
                }
            }

            if (preCardMetadata.getConsultants() != null) {
                consultants = new String[preCardMetadata.getConsultants().size()];
                for (int i = 0; i < preCardMetadata.getConsultants().size(); i++) {
                    consultants[i] = preCardMetadata.getConsultants().get(i).getName();
                }
            }

            depositAdapter.setNewData(preCardMetadata.getDeposits());
            // Unlike setRealPayVisible, this initial check uses the metadata's total deduction
            // rather than the model's, because no deduction has been applied yet.
            if ((preCardMetadata.getDeposits() != null && preCardMetadata.getDeposits().size() > 0) || preCardMetadata.getAllDeductionAmount() > 0) {
                rl_real_pay_amount.setVisibility(View.VISIBLE);
            } else {
                rl_real_pay_amount.setVisibility(View.GONE);
            }

            //赋值开卡方式
            membershipCardMember.setActivateMode(preCardMetadata.getDefaultMemberCardActivateMode());
            // Same index rule as in setCard: activate mode 1 picks openCardMethod[0].
            tv_open_card_method.setText(openCardMethod[membershipCardMember.getActivateMode() - 1]);

            //指定天数
            if (preCardMetadata.getDefaultActivatedInDays() != null) {
                membershipCardMember.setActivatedInDays(preCardMetadata.getDefaultActivatedInDays());
                tv_designated_days.setText(preCardMetadata.getDefaultActivatedInDays() + "");
            }

            //设置日期/指定天数的开卡前后UI
            setOpenCardUI(membershipCardMember.getActivateMode());
        }
    }

    /**
     * 赋值
     *
     * @param cardType
     */
    public void setUI(int cardType) {
        // Card values come from membershipCard, while the cardType argument alone decides which
        // rows show; initData passes PeriodCard before any card exists.
        if (null != membershipCard) {
            tv_card_name.setText(membershipCard.getName());
            tv_expiry_days.setText(membershipCard.getCardEffectiveDays() + "");
            membershipCardMember.setCardId(membershipCard.getId());
            // This amount is provisional; when a card is present, the end of this method replaces
            // it with the card's standard price.
            membershipCardMember.setAmount(membershipCard.getAmount());
            membershipCardMember.setCardEffectiveDays(membershipCard.getCardEffectiveDays());
            membershipCardMember.setPeriodType(membershipCard.getPeriodType());
            membershipCardMember.setPeriodOfTimeValue(membershipCard.getPeriodOfTimeValue());

            //是否选择会籍中心
            if (chooseCenters()) {
                rl_available_center.setVisibility(View.VISIBLE);
                tv_available_center.setText(availableCenter[0]);

                membershipCardMember.setCenterIds(null);
                membershipCardMember.setCenterStr(null);
            } else {
                rl_available_center.setVisibility(View.GONE);
                tv_center_detail.setVisibility(View.GONE);

            }
        }

        //默认隐藏有效期
        rl_valid_time.setVisibility(View.GONE);
        // Resets to the day-based label so that a previously chosen time-value card's hours label
        // does not persist.
        tv_valid_time_hint.setText(R.string.expiry_days);
        //判断是不是 持续时间 卡且 选择了卡
        if (isTimeValuePeriodCard()) {
            //持续时间卡显示有效时长，不赠送
            rl_valid_time.setVisibility(View.VISIBLE);
            tv_valid_time_hint.setText(R.string.expiry_hours);
            // A time-value card without a period value shows "--" instead of the text "null".
            if (membershipCard.getPeriodOfTimeValue() == null) {
                tv_valid_time.setText("--");
            } else {
                tv_valid_time.setText(membershipCard.getPeriodOfTimeValue() + "");
            }
            // Time-value period cards take no gift, so any gift entered for an earlier card is
            // dropped.
            membershipCardMember.setFreeGiven(0d);
        } else if (null != membershipCard && !membershipCard.getFixed() && membershipCard.getEffectiveDaysUnitType() == MembershipCardEffectiveDaysUnitType.CUSTOM.value()) {
            // Non-fixed cards with the CUSTOM days unit expose their validity days for editing
            // through rl_valid_time.
            rl_valid_time.setVisibility(View.VISIBLE);
            tv_valid_time.setText(membershipCardMember.getCardEffectiveDays() + "");
        }

        if (MembershipCardType.PrivateFrequencyCard.value() == cardType ||
                MembershipCardType.GroupFrequencyCard.value() == cardType ||
                MembershipCardType.FrequencyCard.value() == cardType ||
                MembershipCardType.TrialFrequencyCard.value() == cardType ||
                MembershipCardType.TrainingFrequencyCard.value() == cardType) {
            rl_trainee_card.setVisibility(View.VISIBLE);

            rl_give_days.setVisibility(View.GONE);
            rl_count.setVisibility(View.VISIBLE);
            rl_give_count.setVisibility(View.VISIBLE);
            // freeGiven is a Double, so after setCard resets it to 0d this label reads "0.0".
            tv_give_count.setText(membershipCardMember.getFreeGiven() + "");

            rl_amount_of_the_card.setVisibility(View.GONE);
            rl_give_amount.setVisibility(View.GONE);

            rl_designated_days.setVisibility(View.GONE);
            setExpiryDateVisible(false);

            if (null != membershipCard) {
                // For count cards effectiveNum holds the number of uses, starting from the card's
                // available count.
                membershipCardMember.setEffectiveNum(Double.valueOf(membershipCard.getAvailableCount()));
                tv_count.setText(membershipCard.getAvailableCount() + "");
            }

        } else if (MembershipCardType.PeriodCard.value() == cardType || MembershipCardType.TrialPeriodCard.value() == cardType|| MembershipCardType.TrainingPeriodCard.value() == cardType) {
            rl_trainee_card.setVisibility(View.VISIBLE);

            rl_give_days.setVisibility(View.VISIBLE);
            rl_count.setVisibility(View.GONE);
            rl_give_count.setVisibility(View.GONE);

            rl_amount_of_the_card.setVisibility(View.GONE);
            rl_give_amount.setVisibility(View.GONE);

            rl_designated_days.setVisibility(View.GONE);
            setExpiryDateVisible(false);
            if (null != membershipCard) {
                // For period cards effectiveNum starts as the card's effective days; the fixed-day
                // branch below replaces it.
                membershipCardMember.setEffectiveNum(membershipCard.getCardEffectiveDays().doubleValue());
                if (Objects.equals(membershipCard.getPeriodType(), CardPeriodType.FixedDay.getValue())) {
                    // 固定时间卡设置 设置开卡方式和日期
                    membershipCardMember.setActivateMode(ActivateMode.Immediately.value());
                    setOpenCardUI(membershipCardMember.getActivateMode());
                    setExpiryDateVisible(true);
                    tv_expiry_date_end.setText(membershipCard.getExpireDate());
                    membershipCardMember.setEffectiveEndDate(membershipCard.getExpireDate());
                    //计算出生效次数
                    membershipCardMember.setEffectiveNum((double) (DateUtils.compareDayDiff2(membershipCardMember.getEffectiveStartDate(), membershipCardMember.getEffectiveEndDate(), "yyyy-MM-dd") + 1));
                    rl_give_days.setVisibility(View.GONE);
                } else if (Objects.equals(membershipCard.getPeriodType(), CardPeriodType.TimeValue.getValue())) {
                    // Time-value period cards take no gift days, so the gift is zeroed and its row
                    // hidden.
                    membershipCardMember.setFreeGiven(0d);
                    rl_give_days.setVisibility(View.GONE);
                }
            }


        } else if (MembershipCardType.ValueCard.value() == cardType || MembershipCardType.TrainingValueCard.value() == cardType) {
            rl_trainee_card.setVisibility(View.VISIBLE);

            rl_give_days.setVisibility(View.GONE);
            rl_count.setVisibility(View.GONE);
            rl_give_count.setVisibility(View.GONE);

            rl_amount_of_the_card.setVisibility(View.VISIBLE);
            rl_give_amount.setVisibility(View.VISIBLE);

            rl_designated_days.setVisibility(View.GONE);
            setExpiryDateVisible(true);
            if (null != membershipCard) {
                // For value cards effectiveNum is the stored balance, starting at the card amount;
                // gift and amount edits adjust it later.
                membershipCardMember.setEffectiveNum(membershipCard.getAmount());
                tv_amount_of_the_card.setText(membershipCard.getAmount() + "");
            }
        }

        if (null != membershipCard) {
            // Standard price becomes the received amount, and real pay is derived from
            // amountDeduction, which the parent computes. For example, a deduction of 500 and
            // deposits of 600 give -100, which the label shows as "0" while the model keeps -100.
            membershipCardMember.setAmount(membershipCard.getStandardPrice());
            tv_received_amount.setText(membershipCard.getStandardPrice() + "");
            membershipCardMember.setRealPayAmount(Utils.getDecimal(2, membershipCardMember.getAmountDeduction() - depositAmount));
            if (membershipCardMember.getRealPayAmount() < 0) {
                tv_real_pay_amount.setText("0");
            } else {
                tv_real_pay_amount.setText(membershipCardMember.getRealPayAmount() + "");
            }
            // Runs only when a card is present, because performance depends on the card's price.
            setPerformanceAmount();
        }

        // Recomputes start and end dates for the current activate mode after the card fields that
        // setEndDate reads have been set.
        setOpenCardUI(membershipCardMember.getActivateMode());

        errorCardAmount = "";//卡金额
        errorFreeGiven = "";//赠送次数
        errorReceivedAmount = "";//会员卡实收金额

    }


    /**
     * 设置有效期
     */
    public void setEndDate() {

        // setEndDate reads the start label as text, so setOpenCardUI or the date dialog must set
        // it first; without a card the span is the model's effective days, counting the start day.
        if (membershipCard == null) {// 无卡的情况
            String day = tv_expiry_date_start.getText().toString();
            tv_expiry_date_end.setText(DateUtils.addDay(day, "yyyy-MM-dd", (membershipCardMember.getCardEffectiveDays() - 1)));
        } else {
            int freeGive = 0;//授赠天数

            if (membershipCard.getCardType() == MembershipCardType.PeriodCard.value() ||
                    membershipCard.getCardType() == MembershipCardType.TrialPeriodCard.value()||
                    (membershipCard.getCardType() == MembershipCardType.TrainingPeriodCard.value())) {
                // Only period cards add gift days; for any other type freeGive stays 0 and the
                // gift count is never added to the date.
                freeGive = membershipCardMember.getFreeGiven().intValue();
            }
            /*
             * 固定时间卡规则:EffectiveNum存得是有效期限，应该用实际开始时间加上规定的有效期限
             * 自定义时间卡规则:会员有效期 = 开始生效日期+有效期+授赠时间
             */
            if (MembershipCardType.PeriodCard.value() == membershipCard.getCardType() || MembershipCardType.TrialPeriodCard.value() == membershipCard.getCardType()
                    || MembershipCardType.TrainingPeriodCard.value() == membershipCard.getCardType()) {
                // Dates are inclusive: with 30 effective days and 5 gift days, a start on day D
                // ends on D plus 34.
                tv_expiry_date_end.setText(DateUtils.addDay(tv_expiry_date_start.getText().toString(), "yyyy-MM-dd", membershipCardMember.getEffectiveNum().intValue() + freeGive - 1));
            } else {
                // 非时间卡
                tv_expiry_date_end.setText(DateUtils.addDay(tv_expiry_date_start.getText().toString(), "yyyy-MM-dd", membershipCardMember.getCardEffectiveDays() + freeGive - 1));
            }
        }
        // The model mirrors the labels, so the start and end labels are what the saved dates come
        // from.
        membershipCardMember.setEffectiveStartDate(tv_expiry_date_start.getText().toString());
        membershipCardMember.setEffectiveEndDate(tv_expiry_date_end.getText().toString());
    }

    /**
     * 有效期是否显示
     */
    public void setExpiryDateVisible(boolean isVisible) {
        if (isVisible) {
            rl_expiry_date_start.setVisibility(View.VISIBLE);
            rl_expiry_date_end.setVisibility(View.VISIBLE);
        } else {
            rl_expiry_date_start.setVisibility(View.GONE);
            rl_expiry_date_end.setVisibility(View.GONE);
        }
    }

    /**
     * 开卡方式对应的UI
     *
     * @param type
     */
    public void setOpenCardUI(int type) {
        // Start-date rule by activate mode: 1 is today, 2 is today plus the designated days, 3
        // follows the trainee's current card, and any other mode uses a fixed offset from today
        // with the date rows hidden.
        if (type == 1) {
            tv_expiry_date_start.setText(DateUtils.getNowTime("yyyy-MM-dd"));
            tv_expiry_date_start.setTextColor(getResources().getColor(R.color.colorSecondaryText));
            setExpiryDateVisible(true);
            rl_designated_days.setVisibility(View.GONE);
        } else if (type == 2) {//指定天数
            tv_expiry_date_start.setTextColor(getResources().getColor(R.color.colorSecondaryText));
            String day = tv_designated_days.getText().toString();
            // An empty designated-days label counts as 0, making mode 2 start today; the value is
            // also written back as activated days.
            if (StringUtils.isEmpty(day)) day = "0";
            tv_expiry_date_start.setText(DateUtils.addDay(DateUtils.getNowTime("yyyy-MM-dd"), "yyyy-MM-dd", Integer.valueOf(day)));
            setExpiryDateVisible(true);
            membershipCardMember.setActivatedInDays(Integer.valueOf(day));
            rl_designated_days.setVisibility(View.VISIBLE);
        } else if (type == 3) {//到期后
            // Mode 3 alone uses the primary text color; the other modes use the secondary color.
            tv_expiry_date_start.setTextColor(getResources().getColor(R.color.colorPrimaryText));
            //有旧卡时取旧卡到期日+1，否则取系统日期
            if (preCardMetadata.getTraineeCard() == null || preCardMetadata.getTraineeCard().getEffectiveEndDate().equals("--")) {
                tv_expiry_date_start.setText(DateUtils.getNowTime("yyyy-MM-dd"));
            } else {
                tv_expiry_date_start.setText(DateUtils.addDay(preCardMetadata.getTraineeCard().getEffectiveEndDate(), "yyyy-MM-dd", 1));
            }
            setExpiryDateVisible(true);
            rl_designated_days.setVisibility(View.GONE);
        } else {
            tv_expiry_date_start.setTextColor(getResources().getColor(R.color.colorSecondaryText));
            tv_expiry_date_start.setText(DateUtils.addDay(DateUtils.getNowTime("yyyy-MM-dd"), "yyyy-MM-dd", 2547));
            setExpiryDateVisible(false);
            rl_designated_days.setVisibility(View.GONE);
        }

        // Every mode ends by recalculating the end date from the start label just set.
        setEndDate();
    }

    @Override
    public void setRealPayVisible() {
        // Visible when any deposit exists or the model has a positive total deduction; called
        // after deduction changes so the row follows coupon and rights use.
        if ((preCardMetadata.getDeposits() != null && preCardMetadata.getDeposits().size() > 0) || membershipCardMember.getAllDeductionAmount() > 0) {
            rl_real_pay_amount.setVisibility(View.VISIBLE);
        } else {
            rl_real_pay_amount.setVisibility(View.GONE);
        }
    }

    public void setCombinationPayVisible(boolean visible) {
        // All four combination rows move together.
        rl_payment_method_1.setVisibility(visible ? View.VISIBLE : View.GONE);
        rl_payment_method_1_amount.setVisibility(visible ? View.VISIBLE : View.GONE);
        rl_payment_method_2.setVisibility(visible ? View.VISIBLE : View.GONE);
        rl_payment_method_2_amount.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * 处理定金使用情况
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(DepositEvent event) {
        // Adding a deposit needs a chosen card and a positive real pay; a rejected tick is undone
        // in the item and the list is redrawn. The check runs before the amount is added, so one
        // deposit larger than real pay can still push it below zero.
        if (event.isAdd) {
            if (membershipCard == null) {
                event.getDeposit().setSelect(false);
                depositAdapter.notifyDataSetChanged();
                ViewInject.toast("请先选择卡种");
                return;
            }
            if (membershipCardMember.getRealPayAmount() <= 0) {
                event.getDeposit().setSelect(false);
                depositAdapter.notifyDataSetChanged();
                ViewInject.toast("定金已超出购卡金额");
                return;
            }
            // selectDeposit and depositAmount are running totals, added here and subtracted on
            // untick, so each toggle must pair with its opposite.
            selectDeposit.add(event.getDeposit().getId());
            depositAmount += event.getDeposit().getAmount();
        } else {
            selectDeposit.remove(event.getDeposit().getId());
            depositAmount -= event.getDeposit().getAmount();
        }

        // Example: a deduction of 1000 with deposits of 300 and 200 leaves 500.00; a negative
        // result shows "0" but is stored as is.
        double pay = Utils.getDecimal(2, membershipCardMember.getAmountDeduction() - depositAmount);
        if (pay < 0) {
            tv_real_pay_amount.setText("0");
        } else {
            tv_real_pay_amount.setText(pay + "");
        }
        membershipCardMember.setRealPayAmount(pay);
        setPerformanceAmount();
        membershipCardMember.setDepositIds(selectDeposit);

        // Real pay changed, so previously entered split amounts are invalid; composite payment
        // clears both amounts, and any other method clears method 1 and its amount.
        if (membershipCardMember.getPayMethod() != null && membershipCardMember.getPayMethod() == PayMethod.Composite.value()) {
            tv_payment_method_1_amount.setText("");
            tv_payment_method_2_amount.setText("");
            membershipCardMember.setPayMethod1Amount(null);
            membershipCardMember.setPayMethod2Amount(null);
        } else {
            membershipCardMember.setPayMethod1(null);
            membershipCardMember.setPayMethod1Amount(null);
        }

        //改变提成
        setSellerAmount();

    }

    @Subscribe
    public void onEvent(SelectCenterEvent2 event) {
        // Null ids hide the detail; an empty list updates the model but leaves the labels
        // untouched.
        membershipCardMember.setCenterIds(event.getCenterIds());
        if (event.getCenterIds() == null) {
            tv_center_detail.setVisibility(View.GONE);
        } else if (event.getCenterIds().size() > 0) {
            String centerStr = "";
            StringBuilder sb = new StringBuilder();
            for (Long centerId : event.getCenterIds()) {

                // Names are looked up in the metadata centers; an id that matches no center adds
                // nothing. The separator goes after every id except one equal to the last id in
                // the list.
                for (Center center : preCardMetadata.getCenters()) {
                    if (centerId.equals(center.getId())) {
                        sb.append(center.getName());
                        if (!centerId.equals(event.getCenterIds().get(event.getCenterIds().size() - 1))) {
                            sb.append("、");
                        }
                        break;
                    }
                }
            }
            centerStr = sb.toString();
            tv_center_detail.setVisibility(View.VISIBLE);
            tv_center_detail.setText(centerStr);

            // Choosing as many centers as the card allows shows availableCenter[0]; any smaller
            // selection shows the partial-store label.
            if (event.getCenterIds().size() == membershipCard.getUsableCenterIds().size()) {
                tv_available_center.setText(availableCenter[0]);
            } else {
                tv_available_center.setText("部分门店");
            }
        }
    }

    @Subscribe
    public void onEvent(RefreshPreCourseNumEvent event) {
        // Same rule as getData: the badge is hidden at zero and shown otherwise.
        tv_precard_num.setText(event.getNum() + "");
        if (event.getNum() == 0) {
            tv_precard_num.setVisibility(View.GONE);
        } else {
            tv_precard_num.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void widgetClick(View v) {
        // The parent handles its clicks first; then every click except the card picker and the
        // cart requires a selected card.
        super.widgetClick(v);
        if (v.getId() != R.id.rl_trainee_card && v.getId() != R.id.iv_card_shopping_cart) {
            if (membershipCard == null) {
                ViewInject.toast("请先选择会员卡");
                return;
            }
        }

        switch (v.getId()) {
            case R.id.rl_level_discount:
                toggleLevelDiscountSelection();
                break;
            case R.id.rl_trainee_card://根据卡种显示
                //选择卡种
                SelectCardActivity.getNewInstance(aty, preCardMetadata.getCards());
                SelectCardActivity.callBack = new CallBack() {
                    @Override
                    public void selectCard(MembershipCard card) {
                        super.selectCard(card);
                        membershipCard = card;
                        setCard();

                        //获取销售类型
                        if (preCardMetadata.getCardRenewRule() != 1)
                            getCourseTargetSaleType(membershipCardMember.getCardId(), false);

                        //获取使用权益
                        getRightsList(trainee.getId(), membershipCard.getId());
                        //计算优惠券抵扣
                        calCouponDeductionAmount();
                    }
                };
                break;
            case R.id.iv_card_shopping_cart:
                // Opens the staged pre-card list with the current metadata and trainee.
                PreCardListActivity.getNewInstance(aty, preCardMetadata, trainee, isMember);
                break;
            case R.id.tv_continue:
                isContinueAdd = true;
                submit();
                break;
            case R.id.tv_submit:
                isContinueAdd = false;
                submit();
                break;
            case R.id.rl_open_card_method://开卡方式
                // Dialog position p becomes activate mode p + 1, matching the minus-one indexing
                // used for openCardMethod.
                UIHelper.create().getItemDialog(openCardMethod, aty, new CallBack() {
                    @Override
                    public void finish(int position) {
                        super.finish(position);
                        tv_open_card_method.setText(openCardMethod[position]);
                        membershipCardMember.setActivateMode(position + 1);
                        setOpenCardUI(position + 1);
                    }
                });
                break;
            case R.id.rl_designated_days://指定天数
                UIHelper.create().getInputDialog(aty, tv_designated_days.getText().toString(), getString(R.string.designated_days), true, new CallBack() {
                    @Override
                    public void finish(String input) {
                        super.finish(input);
                        // The parse check rejects any non-integer input before the label or model
                        // change; the number then moves the start date through setOpenCardUI.
                        try {
                            Integer.parseInt(input);
                        } catch (Exception e) {
                            ViewInject.toast("请输入正确的数值");
                            return;
                        }

                        if (StringUtils.isEmpty(input)) input = "0";
                        tv_designated_days.setText(input);
                        membershipCardMember.setActivatedInDays(Integer.parseInt(input));
                        setOpenCardUI(membershipCardMember.getActivateMode());
                    }
                });
                break;
            case R.id.rl_comment://备注
                UIHelper.create().getInputDialog(aty, tv_comment.getText().toString(), getString(R.string.comment), getString(R.string.comment_hint), false, new CallBack() {
                    @Override
                    public void finish(String input) {
                        super.finish(input);
                        tv_comment.setText(input);
                        membershipCardMember.setNotes(input);
                    }
                });
                break;
            case R.id.rl_payment_method://支付方式
                UIHelper.create().getItemDialog(payMethod, aty, new CallBack() {
                    @Override
                    public void finish(int position) {
                        super.finish(position);
                        tv_payment_method.setText(payMethod[position]);
                        // getPayMethod from the parent maps the dialog position to a method code.
                        // A single method takes the whole real pay as the method-1 amount.
                        membershipCardMember.setPayMethod(getPayMethod(position));
                        //根据组合支付设置
                        if (payMethod[position].equals("组合支付")) {
                            setCombinationPayVisible(true);
                        } else {
                            membershipCardMember.setPayMethod1Amount(membershipCardMember.getRealPayAmount());
                            setCombinationPayVisible(false);
                        }
                    }
                });
                break;
            case R.id.rl_payment_method_1://支付方式1
                UIHelper.create().getItemDialog(payMethod2, aty, new CallBack() {
                    @Override
                    public void finish(int position) {
                        super.finish(position);
                        // The two combination methods are compared by label text, so picking the
                        // method already shown in the other slot is refused.
                        if (payMethod2[position].equals(tv_payment_method_2.getText().toString())) {
                            ViewInject.toast("不得与支付方式2相同");
                            return;
                        }
                        tv_payment_method_1.setText(payMethod2[position]);
                        membershipCardMember.setPayMethod1(getPayMethod(position));
                    }
                });
                break;
            case R.id.rl_payment_method_1_amount://支付方式1金额
                UIHelper.create().getInputDialog(aty, tv_payment_method_1_amount.getText().toString(), getString(R.string.payment_method_1), false, new CallBack() {
                    @Override
                    public void finish(String input) {
                        super.finish(input);
                        try {
                            Double.parseDouble(input);
                        } catch (Exception e) {
                            ViewInject.toast("请输入合法金额");
                            return;
                        }

                        if (StringUtils.isEmpty(input)) input = "0";

                        double money = Double.parseDouble(input);
                        if (money == 0) {
                            ViewInject.toast("金额不得为0");
                            return;
                        }
                        // Each split must be non-zero and strictly below real pay, so
                        // neither method can cover the full amount alone.
                        if (membershipCardMember.getRealPayAmount() <= money) {
                            ViewInject.toast("金额不得大于或等于" + membershipCardMember.getRealPayAmount());
                            return;
                        }

                        // Method 2 receives the remainder rounded to two places; for example, real
                        // pay 1000 with 300 entered gives method 2 an amount of 700.0.
                        tv_payment_method_1_amount.setText(input);
                        membershipCardMember.setPayMethod1Amount(money);
                        tv_payment_method_2_amount.setText(Utils.getDecimal(2, membershipCardMember.getRealPayAmount() - money) + "");
                        membershipCardMember.setPayMethod2Amount(Utils.getDecimal(2, membershipCardMember.getRealPayAmount() - money));

                    }
                });
                break;
            case R.id.rl_payment_method_2://支付方式2
                UIHelper.create().getItemDialog(payMethod2, aty, new CallBack() {
                    @Override
                    public void finish(int position) {
                        super.finish(position);
                        if (payMethod2[position].equals(tv_payment_method_1.getText().toString())) {
                            ViewInject.toast("不得与支付方式1相同");
                            return;
                        }
                        tv_payment_method_2.setText(payMethod2[position]);
                        membershipCardMember.setPayMethod2(getPayMethod(position));
                    }
                });
                break;
            case R.id.rl_payment_method_2_amount://支付方式2金额
                UIHelper.create().getInputDialog(aty, tv_payment_method_2_amount.getText().toString(), getString(R.string.payment_method_2), false, new CallBack() {
                    @Override
                    public void finish(String input) {
                        super.finish(input);
                        try {
                            Double.parseDouble(input);
                        } catch (Exception e) {
                            ViewInject.toast("请输入合法金额");
                            return;
                        }

                        if (StringUtils.isEmpty(input)) input = "0";

                        double money = Double.parseDouble(input);
                        if (money == 0) {
                            ViewInject.toast("金额不得为0");
                            return;
                        }
                        // Same rule as method 1: non-zero and below real pay; method 1 then
                        // receives the remainder.
                        if (membershipCardMember.getRealPayAmount() <= money) {
                            ViewInject.toast("金额不得大于或等于" + membershipCardMember.getRealPayAmount());
                            return;
                        }
                        tv_payment_method_2_amount.setText(input);
                        membershipCardMember.setPayMethod2Amount(money);
                        tv_payment_method_1_amount.setText(Utils.getDecimal(2, membershipCardMember.getRealPayAmount() - money) + "");
                        membershipCardMember.setPayMethod1Amount(Utils.getDecimal(2, membershipCardMember.getRealPayAmount() - money));

                    }
                });
                break;
            case R.id.rl_expiry_date_start://有效期
                // The start date can be picked only in the ActivatedAtDay mode; taps in other
                // modes do nothing.
                if (membershipCardMember.getActivateMode() == ActivateMode.ActivatedAtDay.value()) {

                    //到期后开卡时日期可修改
                    ViewInject.create().getDateDialog(aty, membershipCardMember.getEffectiveStartDate(), getResources().getString(R.string.expiry_date_start), System.currentTimeMillis(), new CallBack() {
                        @Override
                        public void finish(String ret) {
                            super.finish(ret);
                            // The dialog result is reformatted with dashes to match the
                            // "yyyy-MM-dd" pattern that setEndDate parses.
                            tv_expiry_date_start.setText(ret.replace("/", "-"));
                            setEndDate();
                        }
                    });
                }
                break;
            case R.id.rl_received_amount: // 实收金额
                UIHelper.create().getInputDialog(aty, tv_received_amount.getText().toString(), getString(R.string.received_amount), false, new CallBack() {
                    @Override
                    public void finish(String input) {
                        super.finish(input);
                        try {
                            Double.parseDouble(input);
                        } catch (Exception e) {
                            ViewInject.toast("请输入合法金额");
                            return;
                        }

                        if (StringUtils.isEmpty(input)) input = "0";
                        tv_received_amount.setText(input);
                        // A new received amount invalidates both split amounts and real pay, so
                        // they are reset before coupons, performance and seller shares are
                        // recalculated.
                        membershipCardMember.setAmount(Double.parseDouble(input));

                        //重置
                        tv_payment_method_1_amount.setText("");
                        tv_payment_method_2_amount.setText("");
                        membershipCardMember.setPayMethod1Amount(null);
                        membershipCardMember.setPayMethod2Amount(null);

                        membershipCardMember.setRealPayAmount(membershipCardMember.getAmountDeduction() - depositAmount);
                        if (membershipCardMember.getRealPayAmount() < 0) {
                            tv_real_pay_amount.setText("0");
                        } else {
                            tv_real_pay_amount.setText(membershipCardMember.getRealPayAmount() + "");
                        }

                        //刷新优惠券数据
                        calCouponDeductionAmount();
                        setPerformanceAmount();
                        setSellerAmount();
                    }
                });
                break;
            case R.id.rl_give_count://次卡（赠送次数）
                // Gifts are only accepted once a count has been set on the card.
                if (membershipCardMember.getEffectiveNum() == 0) {
                    ViewInject.toast("请先输入次数");
                    return;
                }

                UIHelper.create().getInputDialog(aty, tv_give_count.getText().toString(), getString(R.string.give_count), true, new CallBack() {
                    @Override
                    public void finish(String input) {
                        super.finish(input);
                        try {
                            Integer.parseInt(input);
                        } catch (Exception e) {
                            ViewInject.toast("请输入正确的数值");
                            return;
                        }
                        if (StringUtils.isEmpty(input)) input = "0";


                        // A gift is allowed when the card is fixed or the count reaches the grant
                        // condition, and then only up to maxFreeGiven. For example, grant 10 with
                        // count 8 flags any gift, and count 12 with a maximum of 3 flags an input
                        // of 5. Flagged values are still stored and reported at submit.
                        if (membershipCard.getFixed()
                                || membershipCardMember.getEffectiveNum() >= membershipCard.getGrantConditions()) {//条件已满足，输入最大值校验
                            if (membershipCard.getMaxFreeGiven() != null && Integer.parseInt(input) > membershipCard.getMaxFreeGiven().intValue()) {
                                errorFreeGiven = "· 赠送次数超出最大次数";
                            } else {
                                errorFreeGiven = "";
                            }
                        } else {
                            errorFreeGiven = "· 赠送次数超出最大次数";
                        }

                        tv_give_count.setText(input);
                        membershipCardMember.setFreeGiven(Double.parseDouble(input));

                    }
                });
                break;
            case R.id.rl_give_days://期限卡（赠送天数）
                UIHelper.create().getInputDialog(aty, tv_give_days.getText().toString(), getString(R.string.give_days), true, new CallBack() {
                    @Override
                    public void finish(String input) {
                        super.finish(input);
                        try {
                            Integer.parseInt(input);
                        } catch (Exception e) {
                            ViewInject.toast("请输入正确的数值");
                            return;
                        }

                        if (StringUtils.isEmpty(input)) input = "0";

                        // Gift days are capped by maxFreeGiven when it is set, then stored, and
                        // the end date is extended through setEndDate.
                        if (membershipCard.getMaxFreeGiven() != null && Integer.parseInt(input) > membershipCard.getMaxFreeGiven().intValue()) {
                            errorFreeGiven = "· 赠送天数超出最大天数";
                        } else {
                            errorFreeGiven = "";
                        }


                        tv_give_days.setText(input);
                        membershipCardMember.setFreeGiven(Double.parseDouble(input));
                        setEndDate();
                    }
                });
                break;
            case R.id.rl_count://次卡（次数）
                // Only non-fixed cards let the count be edited; fixed cards ignore the tap.
                if (membershipCard != null && !membershipCard.getFixed()) {
                    UIHelper.create().getInputDialog(aty, tv_count.getText().toString(), getString(R.string.count), true, new CallBack() {
                        @Override
                        public void finish(String input) {
                            super.finish(input);

                            try {
                                Integer.parseInt(input);
                            } catch (Exception e) {
                                ViewInject.toast("请输入正确的数值");
                                return;
                            }

                            if (StringUtils.isEmpty(input)) input = "0";
                            tv_count.setText(input);
                            membershipCardMember.setEffectiveNum(Double.parseDouble(input));

                            //固定的指定天数卡不重新计算
                            if (membershipCard.getEffectiveDaysUnitType() != MembershipCardEffectiveDaysUnitType.DESIGNATED_DAYS.value() || !membershipCard.getFixed()) {
                                // With the TIMES_DAYS unit, validity scales with the count: 10
                                // uses at 30 days each gives 300 days.
                                if (membershipCard.getEffectiveDaysUnitType() == MembershipCardEffectiveDaysUnitType.TIMES_DAYS.value()) { // 有效天数按次数计算
                                    membershipCardMember.setCardEffectiveDays((int) (membershipCardMember.getEffectiveNum() * membershipCard.getCardEffectiveDays()));
                                }

                                // The received amount is count times standard price, so 10 uses at
                                // 80 gives 800.0; real pay, coupons, performance, sellers and
                                // dates then follow from it.
                                membershipCardMember.setAmount(membershipCardMember.getEffectiveNum() * membershipCard.getStandardPrice());
                                tv_received_amount.setText(membershipCardMember.getAmount() + "");

                                membershipCardMember.setRealPayAmount(Utils.getDecimal(2, membershipCardMember.getAmountDeduction() - depositAmount));
                                if (membershipCardMember.getRealPayAmount() < 0) {
                                    tv_real_pay_amount.setText("0");
                                } else {
                                    tv_real_pay_amount.setText(membershipCardMember.getRealPayAmount() + "");
                                }

                                //刷新优惠券数据
                                calCouponDeductionAmount();
                                setPerformanceAmount();
                                setSellerAmount();
                                setOpenCardUI(membershipCardMember.getActivateMode());
                            }

                        }
                    });
                }
                break;
            case R.id.rl_card_sale_type: //销售类型（新卡续卡）
                // Renew rule 1 lets the user pick new or renewal freely; any other rule asks the
                // parent to fetch the allowed sale type for this card.
                if (preCardMetadata.getCardRenewRule() == 1) {
                    UIHelper.create().getItemDialog(new String[]{"新卡", "续卡"}, aty, new CallBack() {
                        @Override
                        public void finish(int position) {
                            super.finish(position);
                            if (position == 0) {
                                tv_card_sale_type.setText("新卡");
                                membershipCardMember.setSaleType(CardSaleType.NewCard.value());
                            } else {
                                tv_card_sale_type.setText("续卡");
                                membershipCardMember.setSaleType(CardSaleType.OldCard.value());
                            }
                        }
                    });
                } else {
                    getCourseTargetSaleType(membershipCardMember.getCardId(), true);
                }

                break;

            case R.id.rl_available_center:
                UIHelper.create().getItemDialog(availableCenter, aty, new CallBack() {
                    @Override
                    public void finish(int position) {
                        super.finish(position);
                        // Position 0 clears the center restriction. Any other position hands the
                        // current model to SelectCenterActivity through the metadata, and the
                        // result comes back as SelectCenterEvent2.
                        if (position == 0) {
                            tv_available_center.setText(availableCenter[position]);
                            membershipCardMember.setCenterIds(null);
                            membershipCardMember.setCenterStr(null);
                            tv_center_detail.setVisibility(View.GONE);
                        } else {
                            preCardMetadata.setContract(membershipCardMember);
                            SelectCenterActivity.startActivity(aty, trainee, preCardMetadata, membershipCard);
                        }
                    }
                });
                break;
            case R.id.rl_give_amount://赠送卡金额(储值卡)
                UIHelper.create().getInputDialog(aty, tv_give_amount.getText().toString(), "赠送(元)", false, new CallBack() {
                    @Override
                    public void finish(String input) {
                        super.finish(input);

                        try {
                            Double.parseDouble(input);
                        } catch (Exception e) {
                            ViewInject.toast("请输入合法金额");
                            return;
                        }

                        if (StringUtils.isEmpty(input)) input = "0";
                        // A card without maxFreeGiven allows 0, so any positive gift is flagged; a
                        // set maximum is truncated to an int before comparing.
                        double maxFreeGiven = membershipCard.getMaxFreeGiven() == null ? 0 : membershipCard.getMaxFreeGiven().intValue();

                        if (Double.parseDouble(input) > maxFreeGiven) {
                            errorCardAmount = "· 储值卡赠送金额超过最大标准！";
                        } else {
                            errorCardAmount = "";
                        }

                        tv_give_amount.setText(input);
                        // The previous gift is swapped out of the balance: a balance of 1100 with
                        // a gift of 100, re-entered as 200, becomes 1200.
                        membershipCardMember.setEffectiveNum(membershipCardMember.getEffectiveNum() - membershipCardMember.getFreeAmount() + Double.parseDouble(input));
                        membershipCardMember.setFreeAmount(Double.parseDouble(input));
                    }
                });
                break;
            case R.id.rl_amount_of_the_card://卡金额(储值卡)
                // Fixed value cards keep their amount.
                if (membershipCard.getFixed()) {
                    return;
                }
                UIHelper.create().getInputDialog(aty, tv_amount_of_the_card.getText().toString(), getString(R.string.amount_of_the_card), false, new CallBack() {
                    @Override
                    public void finish(String input) {
                        super.finish(input);
                        try {
                            Double.parseDouble(input);
                        } catch (Exception e) {
                            ViewInject.toast("请输入合法金额");
                            return;
                        }

                        if (StringUtils.isEmpty(input)) input = "0";
                        tv_amount_of_the_card.setText(input);

                        // Below the grant condition the gift row hides and the gift is zeroed, so
                        // the balance that follows is the bare amount.
                        if (Double.parseDouble(input) >= membershipCard.getGrantConditions()) {
                            rl_give_amount.setVisibility(View.VISIBLE);
                        } else {
                            rl_give_amount.setVisibility(View.GONE);
                            tv_give_amount.setText("");
                            errorCardAmount = "";
                            membershipCardMember.setFreeGiven(0d);
                            membershipCardMember.setFreeAmount(0d);
                        }
                        // The balance is the typed amount plus the current gift.
                        membershipCardMember.setEffectiveNum(Double.parseDouble(input) + membershipCardMember.getFreeAmount());
                    }
                });
                break;
            case R.id.rl_valid_time: //卡有效期天数
                //持续时间卡不可修改
                if (isTimeValuePeriodCard()) {
                    ViewInject.toast("有效时间不可修改");
                } else {//其他卡可修改
                    UIHelper.create().getInputDialog(aty, tv_valid_time.getText().toString(), "有效期", true, new CallBack() {
                        @Override
                        public void finish(String input) {
                            super.finish(input);
                            try {
                                Integer.parseInt(input);
                            } catch (Exception e) {
                                ViewInject.toast("请输入正确的数值");
                                return;
                            }

                            if (StringUtils.isEmpty(input)) input = "0";
                            tv_valid_time.setText(input + "");
                            membershipCardMember.setCardEffectiveDays(Integer.parseInt(input));
                            setOpenCardUI(membershipCardMember.getActivateMode());
                        }
                    });
                }
                break;

            case R.id.tv_add_assistant:
                if (membershipCard == null) {
                    ViewInject.toast("请先选择会员卡");
                    return;
                }
                // At most 10 assisting sellers can be added; chooseConsultant in the parent adds
                // the next one.
                if (mConsultantAssistantAdapter.getData().size() >= 10) {
                    ViewInject.toast("最多添加10个协助销售");
                    return;
                }
                chooseConsultant(false, 0L);
                break;
            case R.id.rl_ratio:
                if (membershipCard == null) {
                    ViewInject.toast("请先选择会员卡");
                    return;
                }
                if (mConsultantAssistantAdapter.isRatio()) {
                    UIHelper.create().getInputDialog(aty, "", "请输入比例", membershipCardMember.getSellerCommissions().get(0).getRatio() + "", new CallBack() {
                        @Override
                        public void finish(String ret) {
                            super.finish(ret);
                            try {
                                membershipCardMember.getSellerCommissions().get(0).setRatio(Utils.getDecimal(2, Double.parseDouble(ret)));
                                // In ratio mode the amount follows the ratio: a performance of
                                // 2000 at 30% gives 600.0. Input that fails to parse is ignored
                                // and leaves the values as they were.
                                membershipCardMember.getSellerCommissions().get(0).setAmount(Utils.getDecimal(2, performanceAmount * membershipCardMember.getSellerCommissions().get(0).getRatio() / 100));
                                tvRatio.setText(membershipCardMember.getSellerCommissions().get(0).getRatio() + "%");
                                tvConsultantAmount.setText(membershipCardMember.getSellerCommissions().get(0).getAmount() + "元");
                                setSellerAmount();
                            } catch (Exception e) {
                            }

                        }
                    });
                } else {
                    UIHelper.create().getInputDialog(aty, "", "请输入金额", membershipCardMember.getSellerCommissions().get(0).getAmount() + "", new CallBack() {
                        @Override
                        public void finish(String ret) {
                            super.finish(ret);
                            try {
                                membershipCardMember.getSellerCommissions().get(0).setAmount(Utils.getDecimal(2, Double.parseDouble(ret)));
                                // In amount mode the ratio is derived only when performance is
                                // non-zero. The two labels swap roles, with tvRatio showing the
                                // amount and tvConsultantAmount showing the percentage.
                                if (performanceAmount != 0)
                                    membershipCardMember.getSellerCommissions().get(0).setRatio(Utils.getDecimal(2, (membershipCardMember.getSellerCommissions().get(0)).getAmount() * 100 / performanceAmount));
                                tvRatio.setText(membershipCardMember.getSellerCommissions().get(0).getAmount() + "元");
                                tvConsultantAmount.setText(membershipCardMember.getSellerCommissions().get(0).getRatio() + "%");
                                setSellerAmount();
                            } catch (Exception e) {
                            }

                        }
                    });
                }
                break;
            case R.id.rl_coupon://跳转列表
                // Passes the current coupon, the coupons usable for this amount and the amount
                // itself to the coupon list.
                TraineeCouponListActivity.getNewInstance(aty, membershipCardMember.getCoupon(), getCanUseCoupon(membershipCardMember.getAmount()), membershipCardMember.getAmount());
                break;
            case R.id.rl_rights://跳转列表（使用权益）
                // Rights are offered only when the usable-discount data holds at least one rights
                // order.
                if (usableDiscountData == null || usableDiscountData.getRightsOrderIns() == null || usableDiscountData.getRightsOrderIns().size() <= 0) {
                    ViewInject.toast("暂无可用权益");
                } else {
                    RelevanceRightsListActivity.getNewInstance(aty, membershipCardMember.getOrderInstance(), usableDiscountData.getRightsOrderIns(), membershipCardMember.getAmount());
                }
                break;

        }
    }

    private void getPreCard() {
        showProgressDialog();
        showProgressDialog();
        //根据合同生成会员卡
        CardRequest.getInstance().preCardContract(aty, membershipCardMember.getContractId(), AppContext.isTraining, new HttpCallBack() {
            @Override
            public void onFailure(int errorNo, String strMsg) {
                super.onFailure(errorNo, strMsg);
                ViewInject.toast(strMsg);
                dialogDismiss();
            }

            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
                if (isFinishing()) return;
                dialogDismiss();
                PreCardMetadata generated = JsonUtils.object(t, PreCardMetadata.class);
                // The contracts list is emptied and given only the generated contract, so the
                // detail screen sees exactly the card just created.
                preCardMetadata.getContracts().clear();
                preCardMetadata.setContract(generated.getContract());
                preCardMetadata.getContracts().add(generated.getContract());
                ApplyMemberShipCardDetailActivity.startActivity(aty, isMember, trainee, preCardMetadata);
                // Closes the earlier step, this screen and the trainee and card pickers, so going
                // back from the detail page skips the whole flow.
                if (ApplyMemberShipCardStepOneActivity.instance != null) {
                    ApplyMemberShipCardStepOneActivity.instance.finish();
                }
                finish();
                KJActivityStack.create().finishActivity(SelectTraineeActivity.class);
                KJActivityStack.create().finishActivity(SelectCardActivity.class);
            }
        });
    }

    /**
     * 生成会员卡并跳转详情
     */
    @Override
    public void goToSubmitActivity() {
        // The parent's submit hook leads here, so a saved contract is turned into a pre-card.
        getPreCard();
    }


    public void submit() {
        // Ignores rapid repeat taps, then checks the seller split and the parent's field
        // validation before any price rules run.
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }

        if (!isValidSellerRatio()) {
            ViewInject.toast("请正确分配业绩");
            return;
        }

        if (validData()) {

            //判断实收金额是否小于最低标准
            if ((MembershipCardType.ValueCard.value() == membershipCard.getCardType() || MembershipCardType.TrainingValueCard.value() == membershipCard.getCardType())
                    && membershipCard.getMinPriceRatio() != 0) {//储值卡，计算比例
                // A non-fixed value card must be paid at least the given percentage of its
                // balance: a balance of 1000 at 80% requires 800. A zero ratio or a fixed card
                // skips this check.
                if (!membershipCard.getFixed()) {//不固定的存值卡需要乘于实际充的金额
                    if (membershipCardMember.getAmountDeduction() < (membershipCardMember.getEffectiveNum() * membershipCard.getMinPriceRatio() / 100d)) {
                        errorReceivedAmount = "· 实收金额超过最低标准！";
                    } else {
                        errorReceivedAmount = "";
                    }
                }
            } else {

                // Other cards use the minimum price per unit when not fixed (10 uses at a minimum
                // of 50 requires 500) and as a flat floor when fixed; a zero minimum skips the
                // check.
                if (membershipCard.getMinPrice() != 0) {
                    if (!membershipCard.getFixed()) {
                        if (membershipCardMember.getAmountDeduction() < (membershipCard.getMinPrice() * membershipCardMember.getEffectiveNum())) {
                            errorReceivedAmount = "· 实收金额超过最低标准！";
                        } else {
                            errorReceivedAmount = "";
                        }
                    } else {
                        if (membershipCardMember.getAmountDeduction() < membershipCard.getMinPrice()) {
                            errorReceivedAmount = "· 实收金额超过最低标准！";
                        } else {
                            errorReceivedAmount = "";
                        }
                    }
                }

            }

            // Collects every pending gift, amount and price problem into a single message.
            StringBuilder sb = new StringBuilder();

            if (!TextUtils.isEmpty(errorFreeGiven)) {
                sb.append(errorFreeGiven + "\n");
            }
            if (!TextUtils.isEmpty(errorCardAmount)) {
                sb.append(errorCardAmount + "\n");
            }
            if (!TextUtils.isEmpty(errorReceivedAmount)) {
                sb.append(errorReceivedAmount);
            }


            if (sb.toString().length() > 0) {
                // Any problem blocks the normal save. Only when the metadata's isSetting flag is
                // true does confirming route the request to approval; otherwise the dialog just
                // returns the user to edit.
                UIHelper.create().getHintDialog(aty, sb.toString(), preCardMetadata.isSetting() ? "去审批" : "去修改", null, new CallBack() {
                    @Override
                    public void finish(String ret) {
                        super.finish(ret);
                        if (preCardMetadata.isSetting()) {
                            // The center text comes from the detail label when centers were
                            // picked; single-store cards fall back to the logged-in center, whose
                            // id is appended to the model's list.
                            if (tv_center_detail.getVisibility() == View.VISIBLE) {
                                membershipCardMember.setCenterStr(tv_center_detail.getText().toString());
                            } else {
                                if (membershipCard.getSingleCard()) {//单店卡写死
                                    membershipCardMember.setCenterStr(UserInfoManager.getInstance().getCenter().getName());
                                    membershipCardMember.getCenterIds().add(Long.valueOf(UserInfoManager.getInstance().getCenterId()));
                                } else {
                                    membershipCardMember.setCenterStr(null);
                                }
                            }

                            MembershipCard orgMembershipCard = null;
                            try {
                                // A clone carries the scaled minimum price to the approval screen
                                // without changing the selected card; if cloning fails, the
                                // original card is sent.
                                orgMembershipCard = membershipCard.clone();
                            } catch (CloneNotSupportedException e) {
                                e.printStackTrace();
                            }

                            //需要判断是按比例还是按金额
                            if (membershipCard.getMinPrice() != 0) {
                                if (!membershipCard.getFixed()) {
                                    if (membershipCard.getMinPriceRatio() != 0) {
                                        orgMembershipCard.setMinPrice(membershipCardMember.getEffectiveNum() * membershipCard.getMinPriceRatio() / 100);
                                    } else {
                                        orgMembershipCard.setMinPrice(membershipCard.getMinPrice() * membershipCardMember.getEffectiveNum());
                                    }
                                }
                            }

                            // Negative real pay, which happens when deposits exceed the deduction,
                            // is sent as 0, and method 1 is set to a fixed code carrying the whole
                            // amount.
                            if (membershipCardMember.getRealPayAmount() < 0) {
                                membershipCardMember.setRealPayAmount(0d);
                            }

                            membershipCardMember.setPayMethod1(2);
                            membershipCardMember.setPayMethod1Amount(membershipCardMember.getRealPayAmount());

                            ApprovalCardSubmitActivity.getNewInstance(aty, membershipCardMember, orgMembershipCard != null ? orgMembershipCard : membershipCard);

                            KJActivityStack.create().finishActivity(SelectTraineeActivity.class);
                            KJActivityStack.create().finishActivity(SelectCardActivity.class);
                        }
                    }
                });
                // A blocked submission never reaches addPreCardContract.
                return;
            }

            ServerApiManager.getInstance().addPreCardContract(aty, membershipCardMember, false, isContinueAdd, new HttpCallBack() {
                @Override
                public void onFailure(int errorNo, String strMsg) {
                    super.onFailure(errorNo, strMsg);
                    ViewInject.toast(strMsg);
                }

                @Override
                public void onSuccess(String t) {
                    super.onSuccess(t);
                    // Continue-add closes and reopens this screen with the same extras, so the
                    // next card starts from a clean model.
                    if (isContinueAdd) {
                        finish();
                        startActivity(aty, mBundle);
                    } else {
                        // The response body is the new contract id, which getPreCard uses to
                        // generate the card.
                        membershipCardMember.setContractId(Long.valueOf(t));

                        // 储值卡去掉赠送金额
                        if (MembershipCardType.ValueCard.value() == membershipCard.getCardType() || MembershipCardType.TrainingValueCard.value() == membershipCard.getCardType()) {
                            // The value-card gift is taken back out of the balance before
                            // generation, so a balance of 1200 with a gift of 200 goes forward as
                            // 1000.
                            membershipCardMember.setEffectiveNum(membershipCardMember.getEffectiveNum() - membershipCardMember.getFreeAmount());
                        }

                        goToSubmitActivity();
                    }
                }
            });
        }
    }

    /**
     * Reopens this step with an existing extras bundle; the continue-add path passes mBundle here.
     */
    public static void startActivity(Activity activity, Bundle bundle) {
        ((BaseActivity) activity).showActivity(activity, ApplyMemberShipCardStepTwoActivity.class, bundle);
    }
}
