/*
 * Edits a membership-card purchase contract kept as a draft before it is submitted. initData reads
 * the trainee and pre-card metadata from the launching Bundle, takes the draft contract as
 * membershipCardMember, resolves its card from the metadata's card list and then fills the header
 * and card sections. Each row click in widgetClick opens a dialog whose callback writes the value
 * into membershipCardMember and reruns the figures derived from it, such as end date, amount to
 * pay, performance and seller split. update checks price and gift limits, then either routes an
 * over-limit draft to approval or saves it through the server API, after which getPreCard reloads
 * it and hands over to the detail screen. EventBus handlers feed deposit ticks, trainee changes
 * and picked centers back into the same contract.
 */
package com.tortelin.trainer.ui.trainee.applyMemberShipCard;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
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
import com.tortelin.trainer.domain.TraineeCouponV2Detail;
import com.tortelin.trainer.domain.chart.Deposit;
import com.tortelin.trainer.domain.preCard.Center;
import com.tortelin.trainer.domain.preCard.MembershipCard;
import com.tortelin.trainer.domain.preCard.PreCardMetadata;
import com.tortelin.trainer.domain.preCard.RightsOrder;
import com.tortelin.trainer.domain.saleCourse.SellerCommission;
import com.tortelin.trainer.enums.ActivateMode;
import com.tortelin.trainer.enums.CardPeriodType;
import com.tortelin.trainer.enums.CardSaleType;
import com.tortelin.trainer.enums.MembershipCardEffectiveDaysUnitType;
import com.tortelin.trainer.enums.MembershipCardType;
import com.tortelin.trainer.enums.PayMethod;
import com.tortelin.trainer.event.DepositEvent;
import com.tortelin.trainer.event.MemberShipCardRefreshEvent;
import com.tortelin.trainer.event.SelectCenterEvent2;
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
import com.tortelin.trainer.ui.trainee.saleCourse.TraineeCouponListActivity;
import com.tortelin.trainer.utils.UIHelper;
import com.tortelin.trainer.utils.Utils;
import com.tortelin.trainer.widget.ImageTextView;
import com.tortelin.trainer.widget.TitleBar;

import java.util.Objects;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 创建或编辑暂存
 **/

public class ApplyMemberShipCardStepEditActivity extends ApplyCardBaseEditActivity {

    /**
     * Public static handle to the open editor, assigned in initData and reset to null in
     * onDestroy, so outside code can reach the editor that is currently alive or see null when
     * none is.
     */
    public static ApplyMemberShipCardStepEditActivity instance;

    /**
     * Its mode depends on whether the draft has a contract id: an unsaved draft gets only the back
     * button, and a saved one also gets a delete button that asks for confirmation before calling
     * delete (see initWidget).
     */
    @BindView(id = R.id.titleBar)
    private TitleBar titlebar;

    /**
     * Lists the deposits in the metadata. The adapter is attached in initData over the metadata's
     * own deposit list, initDepositList marks the saved ones as selected, and ticking or unticking
     * one is handled in onEvent(DepositEvent).
     */
    @BindView(id = R.id.rv_deposit)
    private RecyclerView mRecyclerView;
    @BindView(id = R.id.iv_head)
    private ImageTextView iv_head;
    @BindView(id = R.id.tv_name)
    private TextView tv_name;
    @BindView(id = R.id.tv_sex)
    private TextView tv_sex;
    @BindView(id = R.id.tv_phone)
    private TextView tv_phone;

    /**
     * Tapping the trainee header opens step one again so the trainee can be changed, unless
     * isMember is set, in which case widgetClick refuses with a toast and nothing opens.
     */
    @BindView(click = true, id = R.id.rl_header)
    private RelativeLayout rl_header;

    @BindView(id = R.id.tv_card_name)
    private TextView tv_card_name;
    @BindView(id = R.id.tv_expiry_days)
    private TextView tv_expiry_days;
    @BindView(id = R.id.tv_designated_days)
    private TextView tv_designated_days;
    @BindView(id = R.id.tv_count)
    private TextView tv_count;
    @BindView(id = R.id.tv_give_count)
    private TextView tv_give_count;
    @BindView(id = R.id.tv_give_days)
    private TextView tv_give_days;
    @BindView(id = R.id.tv_give_amount)
    private TextView tv_give_amount;
    @BindView(id = R.id.tv_center_detail)
    private TextView tv_center_detail;
    @BindView(id = R.id.tv_open_card_method)
    private TextView tv_open_card_method;
    @BindView(id = R.id.tv_expiry_date_start)
    private TextView tv_expiry_date_start;
    @BindView(id = R.id.tv_expiry_date_end)
    private TextView tv_expiry_date_end;
    @BindView(id = R.id.tv_received_amount)
    private TextView tv_received_amount;
    @BindView(id = R.id.tv_amount_of_the_card)
    private TextView tv_amount_of_the_card;
    @BindView(id = R.id.tv_payment_method)
    private TextView tv_payment_method;
    @BindView(id = R.id.tv_payment_method_1)
    private TextView tv_payment_method_1;
    @BindView(id = R.id.tv_payment_method_1_amount)
    private TextView tv_payment_method_1_amount;
    @BindView(id = R.id.tv_payment_method_2)
    private TextView tv_payment_method_2;
    @BindView(id = R.id.tv_payment_method_2_amount)
    private TextView tv_payment_method_2_amount;
    @BindView(id = R.id.tv_valid_time_hint)
    private TextView tv_valid_time_hint;
    @BindView(id = R.id.tv_available_center)
    private TextView tv_available_center;
    @BindView(id = R.id.tv_valid_time)
    private TextView tv_valid_time;
    @BindView(id = R.id.tv_comment)
    private TextView tv_comment;
    @BindView(id = R.id.tv_card_sale_type)
    private TextView tv_card_sale_type;
    @BindView(id = R.id.tv_hint)
    private TextView tv_hint;
    @BindView(id = R.id.tv_sale_ratio)
    private TextView tv_sale_ratio;
    @BindView(id = R.id.tv_trainee_card_hint)
    private TextView tv_trainee_card_hint;
    /**
     * Every RelativeLayout here declared with click = true has a matching case in widgetClick,
     * which tells rows apart by view id; a row without the flag, such as rl_real_pay_amount, is
     * only shown or hidden.
     */
    @BindView(click = true, id = R.id.rl_count)
    private RelativeLayout rl_count;
    @BindView(click = true, id = R.id.rl_give_count)
    private RelativeLayout rl_give_count;
    @BindView(click = true, id = R.id.rl_give_days)
    private RelativeLayout rl_give_days;
    @BindView(click = true, id = R.id.rl_trainee_card)
    private RelativeLayout rl_trainee_card;
    @BindView(click = true, id = R.id.rl_expiry_days)
    private RelativeLayout rl_expiry_days;
    @BindView(click = true, id = R.id.rl_expiry_date_start)
    private RelativeLayout rl_expiry_date_start;
    @BindView(click = true, id = R.id.rl_expiry_date_end)
    private RelativeLayout rl_expiry_date_end;
    @BindView(click = true, id = R.id.rl_received_amount)
    private RelativeLayout rl_received_amount;
    @BindView(click = true, id = R.id.rl_amount_of_the_card)
    private RelativeLayout rl_amount_of_the_card;
    @BindView(click = true, id = R.id.rl_give_amount)
    private RelativeLayout rl_give_amount;
    @BindView(click = true, id = R.id.rl_payment_method)
    private RelativeLayout rl_payment_method;
    @BindView(click = true, id = R.id.rl_payment_method_1_amount)
    private RelativeLayout rl_payment_method_1_amount;
    @BindView(click = true, id = R.id.rl_payment_method_1)
    private RelativeLayout rl_payment_method_1;
    @BindView(click = true, id = R.id.rl_payment_method_2_amount)
    private RelativeLayout rl_payment_method_2_amount;
    @BindView(click = true, id = R.id.rl_payment_method_2)
    private RelativeLayout rl_payment_method_2;
    @BindView(click = true, id = R.id.rl_comment)
    private RelativeLayout rl_comment;
    /**
     * Shown when the metadata has deposits (initCardInfoUI) or, through setRealPayVisible, also
     * when the contract has any deduction above zero. Its text, tv_real_pay_amount, is never shown
     * below 0 even when the stored amount to pay is negative.
     */
    @BindView(id = R.id.rl_real_pay_amount)
    private RelativeLayout rl_real_pay_amount;
    @BindView(click = true, id = R.id.rl_available_center)
    private RelativeLayout rl_available_center;
    @BindView(click = true, id = R.id.rl_designated_days)
    private RelativeLayout rl_designated_days;
    @BindView(click = true, id = R.id.rl_open_card_method)
    private RelativeLayout rl_open_card_method;
    @BindView(click = true, id = R.id.rl_card_sale_type)
    private RelativeLayout rl_card_sale_type;
    @BindView(click = true, id = R.id.rl_sale_ratio)
    private RelativeLayout rl_sale_ratio;
    /**
     * Set to INVISIBLE, which keeps its space, for a fixed value card, whose stored amount
     * rl_amount_of_the_card refuses to edit; visible for a non-fixed value card. Only the
     * card-pick callback changes it.
     */
    @BindView(id = R.id.iv_card_amount_arrow)
    private ImageView iv_card_amount_arrow;
    /**
     * Validity row. It shows hours for a time-value card, where editing is refused, and days for a
     * non-fixed card with CUSTOM day units, where editing reruns the date calculation; for other
     * cards it stays hidden.
     */
    @BindView(click = true, id = R.id.rl_valid_time)
    private RelativeLayout rl_valid_time;

    /**
     * Runs update, which checks the seller split and the form, then saves the draft or sends it to
     * approval.
     */
    @BindView(click = true, id = R.id.btn_submit)
    private Button btn_submit;

    /**
     * Read from the Bundle in initData. When true it blocks changing the trainee from the header,
     * and it is passed on to the detail screen that getPreCard opens.
     */
    private boolean isMember;

    /**
     * Chooses the hour value to show for a time-value card, in order: the contract's bought value,
     * then the contract's period value, then the card's period value, and null only when every
     * source is missing. For example, a contract with no bought value and a period value of 24
     * shows 24 even if the card itself says 48.
     */
    private Integer getDisplayBuyPeriodOfTimeValue() {
        if (membershipCardMember != null && membershipCardMember.getBuyPeriodOfTimeValue() != null) {
            return membershipCardMember.getBuyPeriodOfTimeValue();
        }
        if (membershipCardMember != null && membershipCardMember.getPeriodOfTimeValue() != null) {
            return membershipCardMember.getPeriodOfTimeValue();
        }
        if (membershipCard != null) {
            return membershipCard.getPeriodOfTimeValue();
        }
        return null;
    }

    /**
     * Reloads the draft from the server and hands over to the detail screen. With a contract id it
     * fetches that one contract and reuses the rest of the metadata already held; without one it
     * fetches fresh metadata for the trainee. In both branches it closes any detail screen already
     * on the stack before starting a new one and then finishes this editor, so exactly one detail
     * screen is left open.
     */
    private void getPreCard() {
        if (membershipCardMember.getContractId() != null) {
            showProgressDialog();
            CardRequest.getInstance().preCardContract(aty, membershipCardMember.getContractId(), AppContext.isTraining,
                    new HttpCallBack(){

                        @Override
                        public void onFailure(int errorNo, String strMsg) {
                            super.onFailure(errorNo, strMsg);
                            ViewInject.toast(strMsg);
                            dialogDismiss();
                        }

                        @Override
                        public void onSuccess(String t) {
                            super.onSuccess(t);
                            // The response can arrive after the user has already left this screen;
                            // returning early keeps it from starting a new screen on behalf of an
                            // activity that is closing.
                            if (isFinishing()) {
                                return;
                            }
                            dialogDismiss();
                            PreCardMetadata metadata = JsonUtils.object(t, PreCardMetadata.class);
                            // The contract list is emptied and refilled with only the fetched
                            // contract, so the detail screen receives the same contract both as
                            // the current one and as the sole entry of the list.
                            preCardMetadata.getContracts().clear();
                            preCardMetadata.setContract(metadata.getContract());
                            preCardMetadata.getContracts().add(metadata.getContract());
                            KJActivityStack.create().finishActivity(ApplyMemberShipCardDetailActivity.class);
                            ApplyMemberShipCardDetailActivity.startActivity(aty, isMember, trainee, preCardMetadata);
                            finish();
                        }
            });
        } else {
            showProgressDialog();
            CardRequest.getInstance().preCardInfo(aty, trainee.getId(), AppContext.isTraining, new HttpCallBack(){

                @Override
                public void onFailure(int errorNo, String strMsg) {
                    super.onFailure(errorNo, strMsg);
                    ViewInject.toast(strMsg);
                    dialogDismiss();
                }

                @Override
                public void onSuccess(String t) {
                    super.onSuccess(t);
                    if (isFinishing()) {
                        return;
                    }
                    dialogDismiss();
                    PreCardMetadata metadata = JsonUtils.object(t, PreCardMetadata.class);
                    // A null result keeps the editor open and shows a data error toast instead of
                    // starting the detail screen with nothing to show.
                    if (metadata != null) {
                        KJActivityStack.create().finishActivity(ApplyMemberShipCardDetailActivity.class);
                        ApplyMemberShipCardDetailActivity.startActivity(aty, isMember, trainee, metadata);
                        finish();
                    } else {
                        ViewInject.toast("数据错误");
                    }
                }
            });
        }
    }

    /**
     * Text of the contract's bought hour value, with a missing contract or a null value shown as
     * "0". Unlike getDisplayBuyPeriodOfTimeValue it never falls back to the period value or the
     * card, so a contract whose bought value is null reads "0" here.
     */
    private String getTimeValueText() {
        Integer timeValue = membershipCardMember == null ? null : membershipCardMember.getBuyPeriodOfTimeValue();
        return String.valueOf(timeValue == null ? 0 : timeValue.intValue());
    }

    //按时间计的期限卡
    private boolean isTimeValuePeriodCard() {
        // The contract's period type decides whenever it is set; the card's period type is
        // consulted only when the contract's is null. So a contract typed TimeValue counts as a
        // time-value card even when the selected card is typed otherwise.
        if (membershipCardMember != null && membershipCardMember.getPeriodType() != null
                && membershipCardMember.getPeriodType().intValue() == CardPeriodType.TimeValue.getValue()) {
            return true;
        }
        return membershipCard != null && membershipCard.getPeriodType() != null
                && membershipCard.getPeriodType().intValue() == CardPeriodType.TimeValue.getValue();
    }

    /**
     * Opens this editor. The three Bundle keys must stay the same as the ones initData reads back,
     * and activity must be a BaseActivity, otherwise the cast throws ClassCastException.
     */
    public static void startActivity(Activity activity, boolean isMember, Trainee trainee, PreCardMetadata preCardMetadata) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("trainee", trainee);
        bundle.putParcelable("preCardMetadata", preCardMetadata);
        bundle.putBoolean("isMember", isMember);
        ((BaseActivity)activity).showActivity(activity, ApplyMemberShipCardStepEditActivity.class, bundle);
    }

    @Override
    public void chooseSaleTypeCallBack() {
        super.chooseSaleTypeCallBack();
        tv_card_sale_type.setText(selectCenterSaleType.getName());
        membershipCardMember.setSaleType(selectCenterSaleType.getId());
    }

    /**
     * Deletes the saved draft by its contract id. On success it closes any open detail screen and
     * then this editor; on failure it only shows the server message and stays open. It is reached
     * from the title bar's delete button, which initWidget adds only when a contract id exists.
     */
    public void delete(){
        ServerApiManager.getInstance().deletePreCardContract(aty, preCardMetadata.getContract().getContractId(),
                new HttpCallBack(){

                    @Override
                    public void onFailure(int errorNo, String strMsg) {
                        super.onFailure(errorNo, strMsg);
                        ViewInject.toast(strMsg);
                    }

                    @Override
                    public void onSuccess(String t) {
                        super.onSuccess(t);
                        ViewInject.toast(getString(R.string.successful_delete));
                        KJActivityStack.create().finishActivity(ApplyMemberShipCardDetailActivity.class);
                        finish();
                    }
        });
    }

    /**
     * Finds the card whose id equals the contract's card id and stores it in membershipCard,
     * stopping at the first match. With no card list, or no match, it only shows a toast; initData
     * then finishes the screen because membershipCard is still null.
     */
    public void getCard() {
        if (preCardMetadata.getCards() == null) {
            ViewInject.toast("无会员卡信息");
            return;
        }
        for (MembershipCard mc : preCardMetadata.getCards()) {
            if (mc.getId().equals(membershipCardMember.getCardId())) {
                membershipCard = mc;
                break;
            }
        }
        if (membershipCard == null) {
            ViewInject.toast("找不到对应会员卡信息");
        }
    }

    @Override
    public void goToSubmitActivity() {
        getPreCard();
    }

    /**
     * Fills the card sections from a saved contract when the screen opens, whereas setUI rebuilds
     * the contract from a newly picked card. It needs membershipCard from getCard and the deposit
     * adapter from initData. It also writes back into the contract: period type and value copied
     * from the card, gifts set to 0 for time-value cards, the amount to pay net of deposits, and
     * every seller's ratio recomputed from its amount.
     */
    public void initCardInfoUI() {
        tv_card_name.setText(membershipCard.getName());
        if (isTimeValuePeriodCard()) {
            tv_expiry_days.setText(getTimeValueText());
        } else {
            tv_expiry_days.setText(membershipCard.getCardEffectiveDays() + "");
        }
        // Shows the saved activation delay; the row carrying it is made visible further down only
        // when the activate mode is ActivatedInDays.
        tv_designated_days.setText(preCardMetadata.getContract().getActivatedInDays() + "");

        // The contract's period fields are overwritten from the card here, so every later
        // isTimeValuePeriodCard call in this method follows the card's period type, while the
        // check just above still used the saved contract's type.
        membershipCardMember.setPeriodType(this.membershipCard.getPeriodType());
        membershipCardMember.setPeriodOfTimeValue(this.membershipCard.getPeriodOfTimeValue());


        rl_card_sale_type.setVisibility(View.VISIBLE);
        tv_card_sale_type.setText(CardSaleType.getType(membershipCardMember.getSaleType()).toString());

        setCenters();



        rl_valid_time.setVisibility(View.GONE);
        tv_valid_time_hint.setText(R.string.expiry_days);
        // A time-value card shows its validity in hours and gets gifts forced to 0; a non-fixed
        // card with CUSTOM day units shows editable days; any other card keeps the validity row
        // hidden, as reset just above.
        if (isTimeValuePeriodCard()) {
            rl_valid_time.setVisibility(View.VISIBLE);
            tv_valid_time_hint.setText(R.string.expiry_hours);
            Integer buyPeriodOfTimeValue = getDisplayBuyPeriodOfTimeValue();
            if (buyPeriodOfTimeValue == null) {
                tv_valid_time.setText("--");
            } else {
                tv_valid_time.setText("" + buyPeriodOfTimeValue);
            }
            membershipCardMember.setFreeGiven(0d);//时间储值卡不赠送
        } else if (!membershipCard.getFixed() && membershipCard.getEffectiveDaysUnitType() == MembershipCardEffectiveDaysUnitType.CUSTOM.value()) {//自定义天数
            rl_valid_time.setVisibility(View.VISIBLE);
            if (isTimeValuePeriodCard()) {
                tv_valid_time.setText(getTimeValueText());
            } else {
                tv_valid_time.setText(membershipCardMember.getCardEffectiveDays() + "");
            }
        }


        // The five frequency card types show sold count and gift count, while the value rows and
        // designated days are hidden. The date rows hidden here may be shown again by the
        // activate-mode block further down, which has the last word for most modes.
        if (MembershipCardType.PrivateFrequencyCard.value() == membershipCard.getCardType()
                || MembershipCardType.GroupFrequencyCard.value() == membershipCard.getCardType() || MembershipCardType
                .FrequencyCard.value() == membershipCard.getCardType() || MembershipCardType.TrialFrequencyCard.value()
                == membershipCard.getCardType() || MembershipCardType.TrainingFrequencyCard.value()
                == membershipCard.getCardType()) {
            rl_trainee_card.setVisibility(View.VISIBLE);
            rl_give_days.setVisibility(View.GONE);
            rl_count.setVisibility(View.VISIBLE);
            rl_give_count.setVisibility(View.VISIBLE);

            tv_give_count.setText(membershipCardMember.getFreeGiven() + "");//赠送次数

            rl_amount_of_the_card.setVisibility(View.GONE);
            rl_give_amount.setVisibility(View.GONE);

            rl_designated_days.setVisibility(View.GONE);

            setExpiryDateVisible(false);

            //可售次数
            tv_count.setText(membershipCardMember.getEffectiveNum() + "");
        } else if (MembershipCardType.PeriodCard.value() == membershipCard.getCardType() || MembershipCardType
                .TrialPeriodCard.value() == membershipCard.getCardType() || MembershipCardType.TrainingPeriodCard
                .value() == membershipCard.getCardType()) {
            rl_trainee_card.setVisibility(View.VISIBLE);
            rl_give_days.setVisibility(View.VISIBLE);
            tv_give_days.setText(membershipCardMember.getFreeGiven() + "");//赠送天数

            rl_count.setVisibility(View.GONE);
            rl_give_count.setVisibility(View.GONE);

            rl_amount_of_the_card.setVisibility(View.GONE);
            rl_give_amount.setVisibility(View.GONE);

            rl_designated_days.setVisibility(View.GONE);

            setExpiryDateVisible(false);

            if (Objects.equals(membershipCard.getPeriodType(), CardPeriodType.FixedDay.getValue())) {
                rl_give_days.setVisibility(View.GONE);
            } else if (Objects.equals(membershipCard.getPeriodType(), CardPeriodType.TimeValue.getValue())) {
                membershipCardMember.setFreeGiven(0d);//时间储值卡不赠送
                rl_give_days.setVisibility(View.GONE);
            }
        } else if (MembershipCardType.ValueCard.value() == membershipCard.getCardType() || MembershipCardType
                .TrainingValueCard.value() == membershipCard.getCardType()) {
            rl_trainee_card.setVisibility(View.VISIBLE);
            rl_give_days.setVisibility(View.GONE);
            rl_count.setVisibility(View.GONE);
            rl_give_count.setVisibility(View.GONE);
            rl_amount_of_the_card.setVisibility(View.VISIBLE);
            rl_give_amount.setVisibility(View.VISIBLE);

            rl_designated_days.setVisibility(View.GONE);
            tv_amount_of_the_card.setText(membershipCardMember.getEffectiveNum() + "");//储值金额
            tv_give_amount.setText(membershipCardMember.getFreeAmount() + "");//赠送金额
            setExpiryDateVisible(true);
        }

        //开卡方式
        tv_open_card_method.setText(openCardMethod[membershipCardMember.getActivateMode() - 1]);
        tv_expiry_date_start.setText(membershipCardMember.getEffectiveStartDate());

        tv_expiry_date_end.setText(membershipCardMember.getEffectiveEndDate());

        // The activate mode sets the final state of the date rows and the start date's colour: the
        // primary colour only for ActivatedAtDay, the one mode in which rl_expiry_date_start lets
        // the user pick a start; the designated days row only for ActivatedInDays; and any
        // unlisted mode hides the dates.
        if (membershipCardMember.getActivateMode() == ActivateMode.Immediately.value()) {
            tv_expiry_date_start.setTextColor(getResources().getColor(R.color.colorSecondaryText));
            setExpiryDateVisible(true);
            rl_designated_days.setVisibility(View.GONE);
        } else if (membershipCardMember.getActivateMode() == ActivateMode.ActivatedInDays.value()) {
            tv_expiry_date_start.setTextColor(getResources().getColor(R.color.colorSecondaryText));
            setExpiryDateVisible(true);
            rl_designated_days.setVisibility(View.VISIBLE);
        } else if (membershipCardMember.getActivateMode() == ActivateMode.ActivatedAtDay.value()) {
            tv_expiry_date_start.setTextColor(getResources().getColor(R.color.colorPrimaryText));
            setExpiryDateVisible(true);
            rl_designated_days.setVisibility(View.GONE);
        } else {
            tv_expiry_date_start.setTextColor(getResources().getColor(R.color.colorSecondaryText));
            setExpiryDateVisible(false);
            rl_designated_days.setVisibility(View.GONE);
        }

        tv_received_amount.setText("" + membershipCardMember.getAmount());//开卡收费

        // initDepositList must run first, because it rebuilds depositAmount from the saved deposit
        // ids. The amount to pay is the amount after deductions minus deposits, rounded to two
        // places: 1000 with 300 in deposits gives 700, while 200 with 300 gives -100, which is
        // stored as is and shown as 0.
        initDepositList();
        membershipCardMember.setRealPayAmount(Utils.getDecimal(2, membershipCardMember.getAmountDeduction() - depositAmount));
        if (preCardMetadata.getDeposits() != null && preCardMetadata.getDeposits().size() > 0) {
            rl_real_pay_amount.setVisibility(View.VISIBLE);
            if (membershipCardMember.getRealPayAmount() < 0) {
                tv_real_pay_amount.setText("0");
            } else {
                tv_real_pay_amount.setText("" + membershipCardMember.getRealPayAmount());
            }
        } else {
            rl_real_pay_amount.setVisibility(View.GONE);
        }

        // Performance is worked out here, before the seller loop below, which divides each
        // seller's amount by performanceAmount.
        setPerformanceAmount2();

        //支付方式
        if (membershipCardMember.getPayMethod() != null) {
            tv_payment_method.setText(PayMethod.valueOf(membershipCardMember.getPayMethod()).toString());
            if (membershipCardMember.getPayMethod() == PayMethod.Composite.value()) {
                setCombinationPayVisible(true);

                tv_payment_method_1.setText(PayMethod.valueOf(membershipCardMember.getPayMethod1()).toString());//支付方式1
                tv_payment_method_2.setText(PayMethod.valueOf(membershipCardMember.getPayMethod2()).toString());//支付方式2

                //支付金额1
                tv_payment_method_1_amount.setText("" + membershipCardMember.getPayMethod1Amount());
                //支付金额2
                tv_payment_method_2_amount.setText("" + membershipCardMember.getPayMethod2Amount());
            } else {
                setCombinationPayVisible(false);
            }
        } else {
            setCombinationPayVisible(false);
        }

        // Each seller's ratio is rebuilt as its amount over performance in percent, rounded to two
        // places, so 300 out of 1200 gives 25.0. With zero performance the division is skipped and
        // each seller is set to 100.
        for (SellerCommission sellerCommission : membershipCardMember.getSellerCommissions()) {
            if (performanceAmount == 0) {
                sellerCommission.setRatio(100.0);
            } else {
                sellerCommission.setRatio(Utils.getDecimal(2, sellerCommission.getAmount() * 100 / performanceAmount));
            }
        }
        // Only the first seller's name appears in the consultant row, and "--" when the list is
        // empty. The list must not be null here, since both the loop above and this check call
        // methods on it.
        if (membershipCardMember.getSellerCommissions().size() > 0) {
            tvConsultantName.setText(membershipCardMember.getSellerCommissions().get(0).getSellerName());//顾问
        } else {
            tvConsultantName.setText("--");
        }


        setSellerAmount();


        tv_comment.setText(membershipCardMember.getNotes());//备注
    }

    @Override
    public void initData() {
        super.initData();
        instance = this;
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            trainee = bundle.getParcelable("trainee");
            preCardMetadata = bundle.getParcelable("preCardMetadata");
            isMember = bundle.getBoolean("isMember");
        }

        if (preCardMetadata == null || trainee == null) {
            finish();
            return;
        }

        setData();

        rlRatio.setOnClickListener(this);
        tvAddAssistant.setOnClickListener(this);
        // The adapter is handed the metadata's deposit list, the same list initDepositList later
        // marks as selected and passes back to the adapter.
        depositAdapter = new DepositAdapter(preCardMetadata.getDeposits());
        mRecyclerView.setAdapter(depositAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setHasFixedSize(true);

        // From this point on, edits go to this contract; code further down also reads it as
        // preCardMetadata.getContract().
        membershipCardMember = preCardMetadata.getContract();

        initDataVal();

        getCard();

        if (membershipCard == null) {
            finish();
            return;
        }

        initUI();
        initCardInfoUI();

        // Runs after initCardInfoUI, so the screen shows the stored amount alone while the
        // contract's effectiveNum becomes stored amount plus gift: 1000 stored with 100 given
        // becomes 1100. The gift amount dialog keeps this sum right by taking off the old gift
        // before adding the new one.
        if(MembershipCardType.ValueCard.value()==membershipCard.getCardType()
                ||MembershipCardType.TrainingValueCard.value()==membershipCard.getCardType()){
            preCardMetadata.getContract().setEffectiveNum(preCardMetadata.getContract().getEffectiveNum() + preCardMetadata.getContract().getFreeAmount());
            //预约充值的余额=充值金额＋赠送金额
        }

        // Switching the segmented control tells the seller adapter to work in ratio mode unless
        // the amount button is checked, and then recomputes the sellers' figures for that mode.
        segmentedGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                mConsultantAssistantAdapter.setRatio(checkedId != R.id.rb_amount);
                setSellerAmount();
            }
        });

        if (AppContext.isTraining) {
            tv_trainee_card_hint.setText("培训卡");
        }

        getTraineeCouponList(trainee.getId());
        getRightsList(trainee.getId(), membershipCardMember.getCardId());

    }

    /**
     * Builds the name arrays used by the card and consultant pickers, entry i from the metadata's
     * item i; a null list leaves its array as it was. selectDeposit is then set to the contract's
     * own deposit id list itself, so the adds and removes in onEvent(DepositEvent) change that
     * list directly.
     */
    public void initDataVal() {
        if (preCardMetadata.getCards() != null) {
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

        if (preCardMetadata.getContract().getDepositIds() != null) {
            selectDeposit = preCardMetadata.getContract().getDepositIds();
        }
    }

    /**
     * Recomputes depositAmount from zero: every deposit whose id is among the contract's deposit
     * ids adds its amount once and is marked selected. Deposits of 100, 200 and 500 with the first
     * and last saved give 600. With no saved ids or no deposits the total stays 0 and the adapter
     * is not refreshed.
     */
    public void initDepositList() {
        depositAmount = 0;
        if (membershipCardMember.getDepositIds() != null && preCardMetadata.getDeposits() != null) {
            for (Deposit deposit : preCardMetadata.getDeposits()) {
                for (long depositId : membershipCardMember.getDepositIds()) {
                    if (depositId == deposit.getId()) {
                        depositAmount = depositAmount + deposit.getAmount();
                        deposit.setSelect(true);
                        // Stopping at the first matching id counts each deposit only once, even if
                        // its id appears twice in the contract's list.
                        break;
                    }
                }
            }
            depositAdapter.setNewData(preCardMetadata.getDeposits());
        }
    }

    /**
     * Fills the trainee header from the current trainee; onEvent(MemberShipCardRefreshEvent) calls
     * it again after replacing the trainee.
     */
    public void initUI() {
        if (trainee != null) {
            iv_head.setImage(trainee.getAccount().getPhoto(), trainee.getAccount().getName(), trainee.getId());
            tv_name.setText("姓名：" + trainee.getName());
            tv_sex.setText("性别：" + trainee.getAccount().getSexStr());
            tv_phone.setText("电话：" + trainee.getPhone());
        }
    }

    @Override
    public void initWidget() {
        super.initWidget();
        if (preCardMetadata.getContract().getContractId() == null) {
            titlebar.setMode(TitleBar.TitleBarMode.LEFT_BUTTON);
        } else {
            titlebar.setMode(TitleBar.TitleBarMode.BOTH_BUTTONS);
            titlebar.setRightBackground(R.mipmap.delete_white);
            titlebar.setRightListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    UIHelper.create().getHintDialog(aty, "确定删除？", new CallBack(){
                        @Override
                        public void finish(String result) {
                            super.finish(result);
                            delete();
                        }
                    });
                }
            });
        }
        if (AppContext.isTraining) {
            titlebar.setTitle("编辑培训卡");
        } else {
            titlebar.setTitle(getTitle().toString());
        }
        titlebar.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        rlCoupon.setOnClickListener(this);
        rlRights.setOnClickListener(this);
    }

    /**
     * A saved coupon instance id is matched by id against the loaded coupons, the match is
     * attached to the contract, and the coupon row is shown with the stored deduction even when
     * nothing matched. Without a saved coupon, the row appears only if at least one loaded coupon
     * can be used for the contract amount.
     */
    @Override
    public void loadCouponComplete() {
        if (preCardMetadata.getContract().getCouponInstanceId() != null) {
            for (TraineeCouponV2Detail detail : couponV2Details) {
                if (detail.getId().equals(preCardMetadata.getContract().getCouponInstanceId())) {
                    preCardMetadata.getContract().setCoupon(detail);
                    break;
                }
            }
            rlCoupon.setVisibility(View.VISIBLE);
            tvCouponAmount.setText("-" + preCardMetadata.getContract().getCouponDeductionAmount());
        } else {
            if (couponV2Details != null && getCanUseCoupon(preCardMetadata.getContract().getAmount()).size() > 0) {
                rlCoupon.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Acts only for a draft that already refers to a rights order: the matching order instance is
     * attached by instance id and the rights row shows the stored amount. Missing rights data, or
     * an empty rights list, leaves the row as it was.
     */
    @Override
    public void loadRightsComplete() {
        if (preCardMetadata.getContract().getRightsOrderInstanceId() != null) {
            if (usableDiscountData == null )
                return;
            if (usableDiscountData.getRightsOrderIns() != null && usableDiscountData.getRightsOrderIns().size() > 0) {
                for (RightsOrder rightsOrder : usableDiscountData.getRightsOrderIns()) {
                    if (rightsOrder.getInstanceInfo().getInstanceId().equals(preCardMetadata.getContract().getRightsOrderInstanceId())) {
                        preCardMetadata.getContract().setOrderInstance(rightsOrder.getInstanceInfo());
                        break;
                    }
                }
                rlRights.setVisibility(View.VISIBLE);
                tvRightsAmount.setText("-" + preCardMetadata.getContract().getRightsAmount());
            }
        }
    }

    /**
     * Keeps depositAmount, the contract's deposit ids and the amount to pay in step as deposits
     * are ticked or unticked. Adding is refused once the amount to pay is already 0 or less, and
     * that deposit is unticked again. With 1000 due, ticking 300 leaves 700; then ticking 800
     * leaves -100, shown as 0 but stored, so a third deposit is refused.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(DepositEvent event) {
        if (event.isAdd) {
            if (membershipCardMember.getRealPayAmount() <= 0) {
                event.getDeposit().setSelect(false);
                depositAdapter.notifyDataSetChanged();
                ViewInject.toast("定金已超出购卡金额");
                return;
            }
            selectDeposit.add(event.getDeposit().getId());
            depositAmount = depositAmount + event.getDeposit().getAmount();
        } else {
            selectDeposit.remove(event.getDeposit().getId());
            depositAmount = depositAmount - event.getDeposit().getAmount();
        }

        // This difference is stored without the two-place rounding used where the amount to pay is
        // computed elsewhere in this class.
        double real = membershipCardMember.getAmountDeduction() - depositAmount;
        if (real < 0) {
            tv_real_pay_amount.setText("0");
        } else {
            tv_real_pay_amount.setText("" + real);
        }
        membershipCardMember.setRealPayAmount(real);
        setPerformanceAmount();
        membershipCardMember.setDepositIds(selectDeposit);
        // A changed amount to pay voids any split already entered. For composite payment both
        // split amounts are blanked and must be entered again; for any other method payment 1
        // becomes cash carrying the whole amount to pay.
        if (membershipCardMember.getPayMethod() != null && membershipCardMember.getPayMethod() == PayMethod.Composite
                .value()) {
            tv_payment_method_1_amount.setText("");//支付方式1金额
            tv_payment_method_2_amount.setText("");//支付方式2金额
            //支付方式1金额
            membershipCardMember.setPayMethod1Amount(null);
            //支付方式2金额
            membershipCardMember.setPayMethod2Amount(null);
        } else {
            membershipCardMember.setPayMethod1(PayMethod.Cash.value());
            //支付方式1金额
            membershipCardMember.setPayMethod1Amount(real);
        }
        setSellerAmount();
    }

    /**
     * Single-store cards hide the center rows. Otherwise a null or empty center list reads as all
     * stores; a non-empty list becomes store names joined by "、", labelled all stores when its
     * size equals the number of known centers and partial stores otherwise. Ids [3, 7] naming
     * stores A and B give "A、B" and partial stores when five centers are known.
     */
    public void setCenters() {
        if (membershipCard.getSingleCard()) {
            rl_available_center.setVisibility(View.GONE);
            tv_center_detail.setVisibility(View.GONE);
        } else {
            if (preCardMetadata.getContract().getCenterIds() != null && preCardMetadata.getContract().getCenterIds()
                    .size() > 0) {
                rl_available_center.setVisibility(View.VISIBLE);

                StringBuilder centerNames = new StringBuilder();//中心名称
                if (preCardMetadata.getContract().getCenterIds() != null && preCardMetadata.getCenters() != null) {
                    for (long id : preCardMetadata.getContract().getCenterIds()) {
                        for (Center center : preCardMetadata.getCenters()) {
                            if (id == center.getId()) {
                                centerNames.append(center.getName());
                                // The separator check compares against the value of the last id
                                // rather than its position, so an earlier duplicate of the last id
                                // also gets no separator after it.
                                if (id != (preCardMetadata.getContract().getCenterIds().get
                                        (preCardMetadata.getContract().getCenterIds().size() - 1))) {
                                    centerNames.append("、");
                                }
                                break;
                            }
                        }
                    }
                    if (preCardMetadata.getContract().getCenterIds().size() == preCardMetadata.getCenters().size()) {
                        tv_available_center.setText("全部门店");
                    } else {
                        tv_available_center.setText("部分门店");
                    }
                }
                if (StringUtils.isEmpty(centerNames.toString())) {
                    tv_center_detail.setVisibility(View.GONE);
                } else {
                    tv_center_detail.setVisibility(View.VISIBLE);
                    tv_center_detail.setText(centerNames.toString());
                }
            } else {
                rl_available_center.setVisibility(View.VISIBLE);
                tv_available_center.setText("全部门店");
                tv_center_detail.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Shows or hides the four split-payment rows together; GONE rather than INVISIBLE, so hidden
     * rows take no space.
     */
    public void setCombinationPayVisible(boolean isVisible) {
        int visibility = isVisible ? View.VISIBLE : View.GONE;
        rl_payment_method_1.setVisibility(visibility);
        rl_payment_method_1_amount.setVisibility(visibility);
        rl_payment_method_2.setVisibility(visibility);
        rl_payment_method_2_amount.setVisibility(visibility);
    }

    /**
     * Derives the end date from the start date text, counting the start day itself, hence the
     * minus one: a 30-day card ends 29 days after its start. Period cards add gift days to the
     * days sold, so 30 sold plus 5 given ends 34 days after the start; other cards use their
     * effective days. Both dates are then written back to the contract, so the contract follows
     * whatever the date rows show.
     */
    public void setEndDate() {
        if (membershipCard == null) {
            tv_expiry_date_end.setText(DateUtils.addDay(tv_expiry_date_start.getText().toString(), "yyyy-MM-dd",
                    membershipCardMember.getCardEffectiveDays() - 1));
        } else {
            // Gift days count only for the three period card types; for any other card this stays
            // 0 and adds nothing.
            int fixedDay = 0;
            if (membershipCard.getCardType() == MembershipCardType.PeriodCard.value() || membershipCard.getCardType
                    () == MembershipCardType.TrialPeriodCard.value() || membershipCard.getCardType() == MembershipCardType.TrainingPeriodCard.value()) {
                fixedDay = membershipCardMember.getFreeGiven().intValue();
            }
            if (MembershipCardType.PeriodCard.value() == membershipCard.getCardType() || MembershipCardType
                    .TrialPeriodCard.value() == membershipCard.getCardType() || MembershipCardType.TrainingPeriodCard
                    .value() == membershipCard.getCardType()) {
                tv_expiry_date_end.setText(DateUtils.addDay(tv_expiry_date_start.getText().toString(), "yyyy-MM-dd",
                        fixedDay + membershipCardMember.getEffectiveNum().intValue() - 1));
            } else {
                tv_expiry_date_end.setText(DateUtils.addDay(tv_expiry_date_start.getText().toString(), "yyyy-MM-dd",
                        membershipCardMember.getCardEffectiveDays() + fixedDay - 1));
            }
        }
        membershipCardMember.setEffectiveStartDate(tv_expiry_date_start.getText().toString());
        membershipCardMember.setEffectiveEndDate(tv_expiry_date_end.getText().toString());
    }

    /**
     * Start and end date rows are always shown or hidden together.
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
     * Sets the start date for the given activate mode, then recomputes the end date. Type 1 starts
     * today. Type 2 starts today plus the designated days shown, with blank text read as 0, and
     * saves that delay to the contract. Type 3 starts today, and the user may then pick another
     * start. Any other type moves the start a fixed number of days ahead and hides the date rows.
     */
    public void setOpenCardUI(int type) {
        tv_open_card_method.setText(openCardMethod[membershipCardMember.getActivateMode() - 1]);
        if (type == 1) {
            //开始日期为当前日期
            tv_expiry_date_start.setText(DateUtils.getNowTime("yyyy-MM-dd"));
            tv_expiry_date_start.setTextColor(getResources().getColor(R.color.colorSecondaryText));
            setExpiryDateVisible(true);
            rl_designated_days.setVisibility(View.GONE);
        } else if (type == 2) {
            tv_expiry_date_start.setTextColor(getResources().getColor(R.color.colorSecondaryText));
            String designatedDays = tv_designated_days.getText().toString();
            if (StringUtils.isEmpty(designatedDays)) {
                designatedDays = "0";
            }
            //激活日期=当前日期+指定天数
            tv_expiry_date_start.setText(DateUtils.addDay(DateUtils.getNowTime("yyyy-MM-dd"), "yyyy-MM-dd", Integer
                    .valueOf(designatedDays)));
            setExpiryDateVisible(true);
            membershipCardMember.setActivatedInDays(Integer.valueOf(designatedDays));
            rl_designated_days.setVisibility(View.VISIBLE);
        } else if (type == 3) {
            tv_expiry_date_start.setTextColor(getResources().getColor(R.color.colorPrimaryText));
            tv_expiry_date_start.setText(DateUtils.getNowTime("yyyy-MM-dd"));
            setExpiryDateVisible(true);
            rl_designated_days.setVisibility(View.GONE);
        } else {
            tv_expiry_date_start.setTextColor(getResources().getColor(R.color.colorSecondaryText));

            tv_expiry_date_start.setText(DateUtils.addDay(DateUtils.getNowTime("yyyy-MM-dd"), "yyyy-MM-dd", 2547));
            setExpiryDateVisible(false);
            rl_designated_days.setVisibility(View.GONE);
        }
        setEndDate();
    }

    /**
     * Unlike initCardInfoUI, also shows the amount-to-pay row when the contract has a deduction
     * above zero but no deposits exist.
     */
    @Override
    public void setRealPayVisible() {
        if ((preCardMetadata.getDeposits() != null && preCardMetadata.getDeposits().size() > 0) || membershipCardMember
                .getAllDeductionAmount() > 0) {
            rl_real_pay_amount.setVisibility(View.VISIBLE);
        } else {
            rl_real_pay_amount.setVisibility(View.GONE);
        }
    }

    @Override
    public void setRootView() {
        setContentView(R.layout.activity_apply_membership_edit);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the handle only if it still refers to this object, so destroying an older editor
        // does not wipe the reference to a newer one that already replaced it.
        if (instance == this) {
            instance = null;
        }
    }

    /**
     * Rebuilds the contract from a newly picked card: card id, effective days and period values
     * are copied, the bought hours start at the card's value, gift count or days and gift amount
     * go to 0, and centers reset to the first option when chooseCenters allows a choice.
     * memberCardType picks the section to show; the card-pick callback passes
     * membershipCard.getCardType().
     */
    public void setUI(int memberCardType) {
        membershipCardMember.setCardId(membershipCard.getId());
        membershipCardMember.setCardEffectiveDays(membershipCard.getCardEffectiveDays());

        membershipCardMember.setPeriodType(this.membershipCard.getPeriodType());
        membershipCardMember.setPeriodOfTimeValue(this.membershipCard.getPeriodOfTimeValue());
        membershipCardMember.setBuyPeriodOfTimeValue(this.membershipCard.getPeriodOfTimeValue());

        tv_card_name.setText(membershipCard.getName());
        if (isTimeValuePeriodCard()) {
            tv_expiry_days.setText(getTimeValueText());
        } else {
            tv_expiry_days.setText(membershipCard.getCardEffectiveDays() + "");
        }

        membershipCardMember.setFreeGiven(0.0);//赠送次数、天数
        membershipCardMember.setFreeAmount(0.0);//赠送金额

        // When a center choice is possible, the center is reset to the first option with no ids
        // and no text, the same state as picking index 0 in the center dialog.
        if (chooseCenters()) {
            rl_available_center.setVisibility(View.VISIBLE);
            tv_available_center.setText(availableCenter[0]);
            membershipCardMember.setCenterIds(null);
            membershipCardMember.setCenterStr(null);
        } else {
            rl_available_center.setVisibility(View.GONE);
            tv_center_detail.setVisibility(View.GONE);
        }

        rl_valid_time.setVisibility(View.GONE);
        tv_valid_time_hint.setText(R.string.expiry_days);
        if (isTimeValuePeriodCard()) {
            rl_valid_time.setVisibility(View.VISIBLE);
            tv_valid_time_hint.setText(R.string.expiry_hours);
            Integer buyPeriodOfTimeValue = getDisplayBuyPeriodOfTimeValue();
            if (buyPeriodOfTimeValue == null) {
                tv_valid_time.setText("--");
            } else {
                tv_valid_time.setText("" + buyPeriodOfTimeValue);
            }
            membershipCardMember.setFreeGiven(0d);//时间储值卡不赠送
        } else if (membershipCard != null && !membershipCard.getFixed() && membershipCard
                .getEffectiveDaysUnitType() == MembershipCardEffectiveDaysUnitType.CUSTOM.value()) {//自定义天数
            rl_valid_time.setVisibility(View.VISIBLE);
            if (isTimeValuePeriodCard()) {
                tv_valid_time.setText(getTimeValueText());
            } else {
                tv_valid_time.setText(membershipCardMember.getCardEffectiveDays() + "");
            }
        }


        if (MembershipCardType.PrivateFrequencyCard.value() == memberCardType || MembershipCardType
                .GroupFrequencyCard.value() == memberCardType || MembershipCardType.FrequencyCard.value() ==
                memberCardType || MembershipCardType.TrialFrequencyCard.value() == memberCardType || MembershipCardType
                .TrainingFrequencyCard.value() == memberCardType) {
            rl_trainee_card.setVisibility(View.VISIBLE);
            rl_give_days.setVisibility(View.GONE);
            rl_count.setVisibility(View.VISIBLE);
            rl_give_count.setVisibility(View.VISIBLE);

            tv_give_count.setText(membershipCardMember.getFreeGiven() + "");//赠送次数

            rl_amount_of_the_card.setVisibility(View.GONE);

            rl_designated_days.setVisibility(View.GONE);

            setExpiryDateVisible(false);

            //可售次数
            if (membershipCard != null) {
                membershipCardMember.setEffectiveNum(membershipCard.getAvailableCount().doubleValue());
                tv_count.setText(membershipCard.getAvailableCount() + "");
            }
        } else if (MembershipCardType.PeriodCard.value() == memberCardType || MembershipCardType.TrialPeriodCard.value
                () == memberCardType || MembershipCardType.TrainingPeriodCard.value() == memberCardType) {
            rl_trainee_card.setVisibility(View.VISIBLE);
            rl_give_days.setVisibility(View.VISIBLE);
            tv_give_days.setText(membershipCardMember.getFreeGiven() + "");//赠送天数

            rl_count.setVisibility(View.GONE);
            rl_give_count.setVisibility(View.GONE);

            rl_amount_of_the_card.setVisibility(View.GONE);

            rl_designated_days.setVisibility(View.GONE);

            setExpiryDateVisible(false);

            //可售天数是会员卡可用天数
            if (membershipCard != null) {
                membershipCardMember.setEffectiveNum(membershipCard.getCardEffectiveDays().doubleValue());//可售天数
                if (Objects.equals(membershipCard.getPeriodType(), CardPeriodType.FixedDay.getValue())) {
                    membershipCardMember.setActivateMode(ActivateMode.Immediately.value());

                    setOpenCardUI(membershipCardMember.getActivateMode());
                    setExpiryDateVisible(true);
                    tv_expiry_date_end.setText(membershipCard.getExpireDate());
                    membershipCardMember.setEffectiveEndDate(membershipCard.getExpireDate());
                    membershipCardMember.setEffectiveNum((double)(DateUtils.compareDayDiff2(membershipCardMember
                            .getEffectiveStartDate(), membershipCardMember.getEffectiveEndDate(), "yyyy-MM-dd") + 1));
                    rl_give_days.setVisibility(View.GONE);
                } else if (Objects.equals(membershipCard.getPeriodType(), CardPeriodType.TimeValue.getValue())) {
                    membershipCardMember.setFreeGiven(0d);//时间储值卡不赠送
                    rl_give_days.setVisibility(View.GONE);
                }
            }
        } else if (MembershipCardType.ValueCard.value() == memberCardType || MembershipCardType.TrainingValueCard
                .value() == memberCardType) {
            rl_trainee_card.setVisibility(View.VISIBLE);
            rl_give_days.setVisibility(View.GONE);
            rl_count.setVisibility(View.GONE);
            rl_give_count.setVisibility(View.GONE);
            rl_amount_of_the_card.setVisibility(View.VISIBLE);
            rl_designated_days.setVisibility(View.GONE);
            //储值金额
            if (membershipCard != null) {
                membershipCardMember.setEffectiveNum(membershipCard.getAmount());//储值金额
                tv_amount_of_the_card.setText(""+membershipCard.getAmount());//储值金额
                tv_give_amount.setText("0");//赠送金额
            }
            setExpiryDateVisible(true);
        }


        // Price defaults to the card's standard price, and the amount to pay is recomputed against
        // the current depositAmount with the same two-place rounding as in initCardInfoUI, then
        // performance follows.
        if (membershipCard != null) {
            tv_received_amount.setText("" + membershipCard.getStandardPrice());//实收金额
            membershipCardMember.setAmount(membershipCard.getStandardPrice());//实收金额

            membershipCardMember.setRealPayAmount(Utils.getDecimal(2, membershipCardMember.getAmountDeduction() -
                    depositAmount));

            if (membershipCardMember.getRealPayAmount() < 0) {
                tv_real_pay_amount.setText("0");
            } else {
                tv_real_pay_amount.setText("" + membershipCardMember.getRealPayAmount());
            }
            setPerformanceAmount();
        }
    }

    /**
     * Checks the seller split and the form (validData), then gathers over-limit messages: price
     * below the minimum, gift days or count above the maximum, or a value-card gift above the
     * maximum. Any message opens a dialog; when isSetting holds, confirming sends the contract to
     * approval, otherwise the dialog has no further effect. With no messages the draft is added or
     * edited on the server.
     */
    public void update() {
        if (!isValidSellerRatio()) {
            ViewInject.toast("请正确分配业绩");
            return;
        }
        if (validData()) {
            StringBuilder msg = new StringBuilder();

            // For value cards the minimum is a percentage of effectiveNum, which already includes
            // the gift: 1000 stored plus 100 given is 1100, and at 80 the minimum is 880, so an
            // amount after deductions of 850 is flagged. Fixed value cards skip this check.
            if ((MembershipCardType.ValueCard.value() == (membershipCard.getCardType()) || MembershipCardType
                    .TrainingValueCard.value() == (membershipCard.getCardType())) && membershipCard
                    .getMinPriceRatio() != 0) {
                if (!membershipCard.getFixed() && membershipCardMember.getAmountDeduction() < membershipCardMember
                        .getEffectiveNum() * membershipCard.getMinPriceRatio() / 100) {
                    msg.append("· 实收金额超过最低标准！\n");
                }
            } else if (membershipCard.getMinPrice() != 0) {
                if (!membershipCard.getFixed()) {
                    if (membershipCardMember.getAmountDeduction() < membershipCard.getMinPrice() * membershipCardMember
                            .getEffectiveNum()) {
                        msg.append("· 实收金额超过最低标准！\n");
                    }
                } else {
                    if (membershipCardMember.getAmountDeduction() < membershipCard.getMinPrice()) {
                        msg.append("· 实收金额超过最低标准！\n");
                    }
                }
            }

            // These checks use row visibility as the card-type test, so they rely on setUI or
            // initCardInfoUI having set the rows for the current card.
            if (rl_give_days.getVisibility() == View.VISIBLE) {//赠送天数
                if (membershipCard.getMaxFreeGiven() != null) {
                    if (membershipCardMember.getFreeGiven() > membershipCard.getMaxFreeGiven()) {
                        msg.append("· 赠送天数超出最大天数！\n");
                    }
                }
            }

            if (rl_give_count.getVisibility() == View.VISIBLE) {//赠送次数
                if (membershipCard.getFixed()) {    //固定次数
                    if (membershipCard.getMaxFreeGiven() != null) {
                        if (membershipCardMember.getFreeGiven() > membershipCard.getMaxFreeGiven()) {
                            msg.append("· 赠送次数超出最大次数！\n");
                        }
                    }
                } else {    //不固定次数
                    // A non-fixed frequency card may carry gifts only once the count sold reaches
                    // the grant condition; below it any gift above 0 is flagged. With a condition
                    // of 20, selling 15 with 2 given is flagged.
                    if (membershipCardMember.getEffectiveNum() >= membershipCard.getGrantConditions()) {//卡可售次数大
                        // 于等于赠送条件
                        if (membershipCard.getMaxFreeGiven() != null) {
                            if (membershipCardMember.getFreeGiven() > membershipCard.getMaxFreeGiven()) {
                                msg.append("· 赠送次数超出最大次数！\n");
                            }
                        }
                    } else {//卡可售次数 小于赠送条件   赠送次数为0
                        if (membershipCardMember.getFreeGiven() > 0) {
                            msg.append("· 赠送次数超出最大次数！\n");
                        }
                    }
                }
            }

            // The value card's gift amount is checked against maxFreeGiven, and when no maximum is
            // set the limit is 0, so any gift is flagged.
            if (rl_amount_of_the_card.getVisibility() == View.VISIBLE) {//储值金额
                double maxAmount = 0d;
                if (membershipCard.getMaxFreeGiven() != null) {
                    maxAmount = membershipCard.getMaxFreeGiven();
                }
                if (membershipCardMember.getFreeAmount() > (maxAmount)) {
                    msg.append("· 储值卡赠送金额超过最大标准！\n");
                }
            }


            if (msg.toString().length() > 0) {
                UIHelper.create().getHintDialog(aty, msg.toString(), preCardMetadata.isSetting() ? "去审批" : "去修改",
                        null, new CallBack(){
                            @Override
                            public void finish(String result) {
                                super.finish(result);
                                // Before approval the center text is filled: the shown center
                                // names if visible, otherwise for a single-store card the current
                                // store's name with its id added to the list once, and null for
                                // all stores.
                                if (preCardMetadata.isSetting()) {
                                    if (tv_center_detail.getVisibility() == View.VISIBLE) {
                                        membershipCardMember.setCenterStr(tv_center_detail.getText().toString());
                                    } else {
                                        if (membershipCard.getSingleCard()) {
                                            membershipCardMember.setCenterStr(UserInfoManager.getInstance().getCenter()
                                                    .getName());
                                            if (!membershipCardMember.getCenterIds().contains(UserInfoManager
                                                    .getInstance().getCenterId())) {
                                                membershipCardMember.getCenterIds().add(UserInfoManager.getInstance()
                                                        .getCenterId());
                                            }
                                        } else {
                                            membershipCardMember.setCenterStr(null);
                                        }
                                    }
                                    // The approval screen gets a copy of the card, so turning the
                                    // minimum price into a total below does not change
                                    // membershipCard; the call falls back to the original card
                                    // when mc is null.
                                    MembershipCard mc = null;
                                    try {
                                        mc = membershipCard.clone();
                                    } catch (CloneNotSupportedException e) {
                                        e.printStackTrace();
                                    }
                                    // The conversion applies only to non-fixed cards with a
                                    // minimum price. A percentage gives effectiveNum times
                                    // percentage over 100, so 1100 at 80 gives 880; otherwise the
                                    // unit minimum times the count, so 50 times 20 gives 1000.
                                    if (membershipCard.getMinPrice() != 0 && !membershipCard.getFixed()) {
                                        if (membershipCard.getMinPriceRatio() != 0) {//最低金额比例转最低金额
                                            mc.setMinPrice(membershipCardMember.getEffectiveNum() * membershipCard
                                                    .getMinPriceRatio() / 100);
                                        } else {//有按次、天最低售卖标准的卡，计算设置最低售卖标准（每次、每天最低标准*可售次数、可售天数）
                                            mc.setMinPrice(membershipCard.getMinPrice() * membershipCardMember
                                                    .getEffectiveNum());
                                        }
                                    }
                                    membershipCardMember.setTraineeId(trainee.getId());
                                    membershipCardMember.setMemberName(trainee.getName());
                                    membershipCardMember.setMemberPhone(trainee.getPhone());
                                    ApprovalCardSubmitActivity.getNewInstance(aty, membershipCardMember,
                                            mc != null ? mc : membershipCard);
                                }
                            }
                        });
            } else {
                // A draft without a contract id is added, and the response body is parsed as its
                // new id. A body that is not a number leaves the id null, and getPreCard still
                // runs, loading metadata by trainee instead.
                if (preCardMetadata.getContract().getContractId() == null) {
                    ServerApiManager.getInstance().addPreCardContract(aty, membershipCardMember, false, false, new HttpCallBack(){

                        @Override
                        public void onFailure(int errorNo, String strMsg) {
                            super.onFailure(errorNo, strMsg);
                            ViewInject.toast(strMsg);
                        }

                        @Override
                        public void onSuccess(String t) {
                            super.onSuccess(t);
                            try {
                                membershipCardMember.setContractId(Long.parseLong(t));
                            } catch (Exception e) {

                            }

                            getPreCard();
                        }
                    });
                } else {
                    // The edit call is told whether the pre-card list screen is open; if it is,
                    // saving simply finishes back to it, otherwise getPreCard opens the detail
                    // screen.
                    ServerApiManager.getInstance().editPreCardContract(aty, membershipCardMember, false,
                            KJActivityStack.create().findActivity(PreCardListActivity.class) != null, new HttpCallBack
                                    () {

                                @Override
                                public void onFailure(int errorNo, String strMsg) {
                                    super.onFailure(errorNo, strMsg);
                                    ViewInject.toast(strMsg);
                                }

                                @Override
                                public void onSuccess(String t) {
                                    super.onSuccess(t);
                                    if (KJActivityStack.create().findActivity(PreCardListActivity.class) != null) {
                                        finish();
                                    } else {
                                        getPreCard();
                                    }
                                }
                            });
                }
            }
        }
    }

    @Override
    public void widgetClick(View v) {
        super.widgetClick(v);
        switch (v.getId()) {
            case R.id.btn_submit:
                update();
                break;
            // Saving a delay reruns setOpenCardUI, so the start becomes today plus the entered
            // days and the end date follows from it.
            case R.id.rl_designated_days:
                UIHelper.create().getInputDialog(aty, tv_designated_days.getText().toString(), getString(R.string
                        .designated_days), true, new CallBack(){
                    @Override
                    public void finish(String result) {
                        super.finish(result);
                        try {
                            Integer.parseInt(result);
                        } catch (Exception e) {
                            ViewInject.toast("请输入正确的数值");
                            return;
                        }
                        if(StringUtils.isEmpty(result)){
                            result="0";
                        }
                        tv_designated_days.setText(result);
                        membershipCardMember.setActivatedInDays(Integer.parseInt(result));
                        setOpenCardUI(membershipCardMember.getActivateMode());
                    }
                });
                break;
            // Dialog positions start at 0 and activate modes at 1, so picking the first entry
            // stores mode 1.
            case R.id.rl_open_card_method:
                UIHelper.create().getItemDialog(openCardMethod, aty, new CallBack(){
                    @Override
                    public void finish(int result) {
                        super.finish(result);
                        int activateMode = result+1;
                        membershipCardMember.setActivateMode(activateMode);
                        setOpenCardUI(activateMode);
                    }
                });
                break;
            case R.id.rl_card_sale_type:
                //售卖规则1-卡类新旧卡/2-目标新旧卡
                if (preCardMetadata.getCardRenewRule() == 1) {
                    UIHelper.create().getItemDialog(new String[]{"新卡", "续卡"}, aty, new CallBack(){
                        @Override
                        public void finish(int result) {
                            super.finish(result);
                            if (result == 0) {
                                tv_card_sale_type.setText("新卡");
                                membershipCardMember.setSaleType(CardSaleType.NewCard.value());
                            } else {
                                tv_card_sale_type.setText("续卡");
                                membershipCardMember.setSaleType(CardSaleType.OldCard.value());
                            }
                        }
                    });
                    return;
                } else {
                    getCourseTargetSaleType(membershipCardMember.getCardId(), true);
                }
                break;
            case R.id.rl_header:
                if (isMember) {
                    ViewInject.toast("不允许修改会员信息");
                    return;
                }
                ApplyMemberShipCardStepOneActivity.startActivity(aty, trainee.getId(), preCardMetadata, true, CardSaleType.NewCard.value());
                break;
            // Edits the first seller's share in the mode set by the segmented control. In ratio
            // mode the amount follows as performance times ratio over 100, so 1200 at 25 gives
            // 300; in amount mode the ratio follows as amount times 100 over performance. Input
            // that fails to parse changes nothing, since the catch is empty. At least one seller
            // must exist.
            case R.id.rl_ratio:
                if (membershipCard == null) {
                    ViewInject.toast("请先选择会员卡");
                    return;
                }
                if (mConsultantAssistantAdapter.isRatio()) {
                    UIHelper.create().getInputDialog(aty, "", "请输入比例", "" + membershipCardMember
                            .getSellerCommissions().get(0).getRatio(), new CallBack(){
                        @Override
                        public void finish(String result) {
                            super.finish(result);
                            try {
                                membershipCardMember.getSellerCommissions().get(0).setRatio(Utils.getDecimal(2, Double
                                        .parseDouble(result)));
                                membershipCardMember.getSellerCommissions().get(0).setAmount(Utils.getDecimal(2,
                                        performanceAmount *
                                                membershipCardMember.getSellerCommissions().get(0).getRatio() / 100));
                                tvRatio.setText(membershipCardMember.getSellerCommissions().get(0).getRatio() + "%");
                                tvConsultantAmount.setText(membershipCardMember.getSellerCommissions().get(0).getAmount
                                        () + "元");
                                setSellerAmount();
                            } catch (Exception e) {

                            }
                        }
                    });
                } else {
                    UIHelper.create().getInputDialog(aty, "", "请输入金额", "" + membershipCardMember.getSellerCommissions
                            ().get(0).getAmount(), new CallBack(){
                        @Override
                        public void finish(String result) {
                            super.finish(result);
                            try {
                                membershipCardMember.getSellerCommissions().get(0).setAmount(Utils.getDecimal(2, Double
                                        .parseDouble(result)));
                                membershipCardMember.getSellerCommissions().get(0).setRatio(Utils.getDecimal(2,
                                        membershipCardMember.getSellerCommissions().get(0).getAmount() * 100 /
                                                performanceAmount));
                                tvRatio.setText(membershipCardMember.getSellerCommissions().get(0).getAmount() + "元");
                                tvConsultantAmount.setText(membershipCardMember.getSellerCommissions().get(0).getRatio
                                        () + "%");
                                setSellerAmount();
                            } catch (Exception e) {

                            }
                        }
                    });
                }
                break;
            case R.id.tv_add_assistant://添加顾问
                if (membershipCard == null) {
                    ViewInject.toast("请先选择会员卡");
                    return;
                }

                // At most ten sellers, counted in the seller adapter before a consultant is
                // picked.
                if (mConsultantAssistantAdapter.getData().size() >= 10) {
                    ViewInject.toast("最多添加10个协助销售");
                    return;
                }

                chooseConsultant(false, 0L);
                break;
            // Opens the card picker and installs a static callback on SelectCardActivity; the
            // callback, not this switch, does the work once a card is chosen.
            case R.id.rl_trainee_card:
                SelectCardActivity.getNewInstance(aty, preCardMetadata.getCards());
                SelectCardActivity.callBack = new CallBack(){
                    @Override
                    public void selectCard(MembershipCard mc) {
                        super.selectCard(mc);
                        membershipCard = mc;
                        membershipCardMember.setAmount(membershipCard.getStandardPrice());//默认实际售价
                        membershipCardMember.setCardUnit(membershipCard.getCardUnit());
                        setUI(membershipCard.getCardType());
                        setOpenCardUI(membershipCardMember.getActivateMode());
                        membershipCardMember.setSaleType(null);
                        tv_card_sale_type.setText("");

                        tv_give_count.setText("");
                        tv_give_days.setText("");
                        tv_give_amount.setText("");

                        if (MembershipCardType.ValueCard.value() == membershipCard.getCardType() || MembershipCardType
                                .TrainingValueCard.value() == membershipCard.getCardType()) {
                            if (membershipCard.getFixed()) {
                                iv_card_amount_arrow.setVisibility(View.INVISIBLE);
                                rl_give_amount.setVisibility(View.VISIBLE);
                            } else {
                                iv_card_amount_arrow.setVisibility(View.VISIBLE);
                                rl_give_amount.setVisibility(View.GONE);
                            }
                        }

                        for (SellerCommission sellerCommission : membershipCardMember.getSellerCommissions()) {
                            sellerCommission.setRatio(0.0);
                            sellerCommission.setAmount(0.0);
                        }

                        setPerformanceAmount();
                        setSellerAmount();

                        if (preCardMetadata.getCardRenewRule() != 1) {
                            getCourseTargetSaleType(membershipCardMember.getCardId(), false);
                        }

                        calCouponDeductionAmount();
                        getRightsList(trainee.getId(), membershipCardMember.getCardId());
                    }
                };
                break;
            // The gift count is checked against the card's limits only on submit, in update.
            case R.id.rl_give_count:
                UIHelper.create().getInputDialog(aty, tv_give_count.getText().toString(), getString(R.string
                        .give_count), true, new CallBack(){
                    @Override
                    public void finish(String result) {
                        super.finish(result);
                        try {
                            Integer.parseInt(result);
                        } catch (Exception e) {
                            ViewInject.toast("请输入正确的数值");
                            return;
                        }
                        if(StringUtils.isEmpty(result)){
                            result="0";
                        }
                        tv_give_count.setText(result);
                        membershipCardMember.setFreeGiven(Double.parseDouble(result));
                    }
                });
                break;
            // Gift days lengthen the card, so setEndDate reruns: 30 days sold plus 5 given ends 34
            // days after the start.
            case R.id.rl_give_days:
                UIHelper.create().getInputDialog(aty, tv_give_days.getText().toString(), getString(R.string
                        .give_days), true, new CallBack(){
                    @Override
                    public void finish(String result) {
                        super.finish(result);
                        try {
                            Integer.parseInt(result);
                        } catch (Exception e) {
                            ViewInject.toast("请输入正确的数值");
                            return;
                        }
                        if(StringUtils.isEmpty(result)){
                            result="0";
                        }
                        tv_give_days.setText(result);
                        membershipCardMember.setFreeGiven(Double.parseDouble(result));
                        setEndDate();
                    }
                });
                break;
            // The ratio goes up in steps of 0.05 from 0.5: position 0 gives 0.5 and position 3
            // gives 0.65, while the label shown is the saleRatio entry at that position.
            case R.id.rl_sale_ratio:
                UIHelper.create().getItemDialog(saleRatio, aty, new CallBack(){
                    @Override
                    public void finish(int result) {
                        super.finish(result);
                        tv_sale_ratio.setText(saleRatio[result]);
                        membershipCardMember.setSaleRatio(0.5 + result * 0.05);//实际销售比例
                    }
                });
                break;
            // Only ActivatedAtDay lets the user pick a start; other modes derive it in
            // setOpenCardUI. The picked date's slashes become dashes, the yyyy-MM-dd form
            // setEndDate parses.
            case R.id.rl_expiry_date_start:
                if (membershipCardMember.getActivateMode() == ActivateMode.ActivatedAtDay.value()) {
                    ViewInject.create().getDateDialog(aty, membershipCardMember.getEffectiveStartDate(),
                            getResources().getString(R.string.expiry_date_start), System.currentTimeMillis(), new
                                    CallBack(){
                        @Override
                        public void finish(String result) {
                            super.finish(result);
                            tv_expiry_date_start.setText(result.replace("/", "-"));
                            setEndDate();
                        }
                    });
                }
                break;
            // A new price voids both split amounts, set to 0.0 with blank rows. Then the amount to
            // pay is recomputed against depositAmount, and coupon deduction, performance and
            // seller split are recomputed in that order.
            case R.id.rl_received_amount:
                UIHelper.create().getInputDialog(aty, tv_received_amount.getText().toString(), getString(R.string
                        .received_amount), false, new CallBack(){
                    @Override
                    public void finish(String result) {
                        super.finish(result);
                        try {
                            Double.parseDouble(result);
                        } catch (Exception e) {
                            ViewInject.toast("请输入正确的数值");
                            return;
                        }
                        if(StringUtils.isEmpty(result)){
                            result="0";
                        }
                        tv_received_amount.setText(result);
                        membershipCardMember.setAmount(Double.parseDouble(result));

                        //支付方式相应更改
                        tv_payment_method_1_amount.setText("");//支付方式1金额
                        tv_payment_method_2_amount.setText("");//支付方式2金额
                        //支付方式1金额
                        membershipCardMember.setPayMethod1Amount(0.0);
                        //支付方式2金额
                        membershipCardMember.setPayMethod2Amount(0.0);

                        membershipCardMember.setRealPayAmount(Utils.getDecimal(2, membershipCardMember
                                .getAmountDeduction() - depositAmount));
                        if (membershipCardMember.getRealPayAmount() < 0) {
                            tv_real_pay_amount.setText("0");
                        } else {
                            tv_real_pay_amount.setText("" + membershipCardMember.getRealPayAmount());
                        }
                        calCouponDeductionAmount();
                        setPerformanceAmount();
                        setSellerAmount();
                    }
                });
                break;
            // Fixed value cards cannot change the stored amount. Reaching the card's grant
            // condition shows the gift row; below it the gifts are cleared. effectiveNum stays
            // stored plus gift: 1000 entered with 100 given gives 1100, and 500 below a condition
            // of 800 gives 500.
            case R.id.rl_amount_of_the_card:
                if (membershipCard.getFixed()) {
                    return;
                }
                UIHelper.create().getInputDialog(aty, tv_amount_of_the_card.getText().toString(), getString(R.string
                        .amount_of_the_card), false, new CallBack(){
                    @Override
                    public void finish(String result) {
                        super.finish(result);
                        try {
                            Double.parseDouble(result);
                        } catch (Exception e) {
                            ViewInject.toast("请输入合法金额");
                            return;
                        }
                        tv_amount_of_the_card.setText(result);
                        if (Double.parseDouble(result) >= membershipCard.getGrantConditions()) {
                            rl_give_amount.setVisibility(View.VISIBLE);
                        } else {
                            rl_give_amount.setVisibility(View.GONE);
                            tv_give_amount.setText("");
                            membershipCardMember.setFreeGiven(0.0);//赠送次数
                            membershipCardMember.setFreeAmount(0.0);//赠送金额
                        }
                        membershipCardMember.setEffectiveNum(Double.parseDouble(result) + membershipCardMember.getFreeAmount());
                    }
                });
                break;
            // The new gift replaces the old one inside effectiveNum: 1100 made of 1000 plus 100,
            // with a new gift of 200, becomes 1100 - 100 + 200 = 1200. effectiveNum must be
            // adjusted before setFreeAmount, while getFreeAmount still returns the old gift.
            case R.id.rl_give_amount:
                UIHelper.create().getInputDialog(aty, tv_give_amount.getText().toString(), "赠送(元)", false,
                        new CallBack(){
                    @Override
                    public void finish(String result) {
                        super.finish(result);
                        try {
                            Double.parseDouble(result);
                        } catch (Exception e) {
                            ViewInject.toast("请输入正确的数值");
                            return;
                        }
                        tv_give_amount.setText(Double.parseDouble(result) + "");
                        membershipCardMember.setEffectiveNum(membershipCardMember.getEffectiveNum() - membershipCardMember.getFreeAmount() + Double.parseDouble(result));
                        membershipCardMember.setFreeAmount(Double.parseDouble(result));
                    }
                });
                break;
            // Composite payment is recognised by its label; any other method puts the whole amount
            // to pay into payment 1 and hides the split rows.
            case R.id.rl_payment_method:
                UIHelper.create().getItemDialog(payMethod, aty, new CallBack(){
                    @Override
                    public void finish(int result) {
                        super.finish(result);
                        tv_payment_method.setText(payMethod[result]);
                        membershipCardMember.setPayMethod(getPayMethod(result));
                        if (payMethod[result].equals("组合支付")) {
                            setCombinationPayVisible(true);
                        } else {
                            membershipCardMember.setPayMethod1Amount(membershipCardMember.getRealPayAmount());
                            setCombinationPayVisible(false);
                        }
                    }
                });
                break;
            // The two split methods must differ, compared by the label shown in the other row; a
            // clash leaves this row unchanged.
            case R.id.rl_payment_method_1:
                UIHelper.create().getItemDialog(payMethod2, aty, new CallBack(){
                    @Override
                    public void finish(int result) {
                        super.finish(result);
                        if (payMethod2[result].equals(tv_payment_method_2.getText().toString())) {
                            ViewInject.toast("不得与支付方式2相同");
                            return;
                        }
                        tv_payment_method_1.setText(payMethod2[result]);
                        membershipCardMember.setPayMethod1(getPayMethod(result));
                    }
                });
                break;
            case R.id.rl_payment_method_2:
                UIHelper.create().getItemDialog(payMethod2, aty, new CallBack(){
                    @Override
                    public void finish(int result) {
                        super.finish(result);
                        if (payMethod2[result].equals(tv_payment_method_1.getText().toString())) {
                            ViewInject.toast("不得与支付方式1相同");
                            return;
                        }
                        tv_payment_method_2.setText(payMethod2[result]);
                        membershipCardMember.setPayMethod2(getPayMethod(result));
                    }
                });
                break;
            // Time-value cards are refused up front. For other cards the number entered becomes
            // the contract's effective days and setOpenCardUI reruns, so the end date follows: 60
            // days gives an end 59 days after the start.
            case R.id.rl_valid_time:

                if (isTimeValuePeriodCard()) {
                    ViewInject.toast("有效时间不可修改");
                    return;
                }

                UIHelper.create().getInputDialog(aty, tv_valid_time.getText().toString(), isTimeValuePeriodCard() ?
                        "有效期(小时)" : "有效期", true, new CallBack(){
                    @Override
                    public void finish(String result) {
                        super.finish(result);
                        try {
                            Integer.parseInt(result);
                        } catch (Exception e) {
                            ViewInject.toast("请输入正确的数值");
                            return;
                        }
                        if(StringUtils.isEmpty(result)){
                            result="0";
                        }
                        tv_valid_time.setText(""+result);

                        if (isTimeValuePeriodCard()) {
                            membershipCardMember.setBuyPeriodOfTimeValue(Integer.parseInt(result));

                        } else {
                            membershipCardMember.setCardEffectiveDays(Integer.parseInt(result));

                        }
                        setOpenCardUI(membershipCardMember.getActivateMode());
                    }
                });
                break;
            // Only a non-fixed card's count can be edited. For TIMES_DAYS units the validity
            // scales with the count, so 10 sessions at 7 days each give 70 days. The price becomes
            // count times standard price, 10 times 80 giving 800, and then the amount to pay,
            // coupon, performance, split and dates are recomputed.
            case R.id.rl_count:
                if (membershipCard == null || membershipCard.getFixed()) {
                    ViewInject.toast("固定次数不可修改");
                    return;
                }
                UIHelper.create().getInputDialog(aty, tv_count.getText().toString(), getString(R.string.count), true
                        , new CallBack(){
                    @Override
                    public void finish(String result) {
                        super.finish(result);
                        try {
                            Integer.parseInt(result);
                        } catch (Exception e) {
                            ViewInject.toast("请输入正确的数值");
                            return;
                        }
                        if(StringUtils.isEmpty(result)){
                            result="0";
                        }
                        tv_count.setText(result);
                        membershipCardMember.setEffectiveNum(Double.parseDouble(result));
                        if (membershipCard.getEffectiveDaysUnitType() == MembershipCardEffectiveDaysUnitType
                                .DESIGNATED_DAYS.value() && membershipCard.getFixed()) {

                        } else {
                            if (membershipCard.getEffectiveDaysUnitType() == MembershipCardEffectiveDaysUnitType
                                    .TIMES_DAYS.value()) {
                                membershipCardMember.setCardEffectiveDays((int) (membershipCardMember.getEffectiveNum
                                        () * membershipCard.getCardEffectiveDays()));
                            }
                            membershipCardMember.setAmount(membershipCardMember.getEffectiveNum() * membershipCard
                                    .getStandardPrice());
                            tv_received_amount.setText("" + membershipCardMember.getAmount());//开卡收费
                            membershipCardMember.setRealPayAmount(Utils.getDecimal(2, membershipCardMember
                                    .getAmountDeduction() - depositAmount));
                            if (membershipCardMember.getRealPayAmount() < 0) {
                                tv_real_pay_amount.setText("0");
                            } else {
                                tv_real_pay_amount.setText("" + membershipCardMember.getRealPayAmount());
                            }
                            calCouponDeductionAmount();
                            setPerformanceAmount();
                            setSellerAmount();
                            setOpenCardUI(membershipCardMember.getActivateMode());
                        }
                    }
                });
                break;
            // Position 0 means all stores, with null ids and no detail text. Any other choice
            // first stores the current contract into the metadata, so the center picker starts
            // from the latest edits.
            case R.id.rl_available_center:
                UIHelper.create().getItemDialog(availableCenter, aty, new CallBack(){
                    @Override
                    public void finish(int result) {
                        super.finish(result);
                        if (result == 0) {
                            tv_available_center.setText(availableCenter[result]);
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
            // Entering one split amount fills in the other as the amount to pay minus the entry,
            // for example 1000 - 300 = 700. An entry of 0, or one at or above the amount to pay,
            // is rejected. An empty entry counts as 0, so it is also rejected.
            case R.id.rl_payment_method_1_amount:
                UIHelper.create().getInputDialog(aty, tv_payment_method_1_amount.getText().toString(), getString(R
                        .string.payment_method_1), false, new CallBack(){
                    @Override
                    public void finish(String result) {
                        super.finish(result);
                        if (StringUtils.isEmpty(result)) {
                            result = "0";
                        }
                        double amount;
                        try {
                            amount = Double.parseDouble(result);
                        } catch (Exception e) {
                            ViewInject.toast("请输入正确的数值");
                            return;
                        }
                        if (amount == 0) {
                            ViewInject.toast("金额不得为0");
                            return;
                        }
                        if (membershipCardMember.getRealPayAmount() <= amount) {
                            ViewInject.toast("金额不得大于或等于" + membershipCardMember.getRealPayAmount());
                            return;
                        }
                        tv_payment_method_1_amount.setText(result);
                        membershipCardMember.setPayMethod1Amount(amount);
                        // The remainder is rounded to two places, so 999.99 - 333.33 fills in
                        // 666.66.
                        tv_payment_method_2_amount.setText("" + Utils.getDecimal(2, membershipCardMember
                                .getRealPayAmount() - amount));
                        membershipCardMember.setPayMethod2Amount(Utils.getDecimal(2, membershipCardMember
                                .getRealPayAmount() - amount));
                    }
                });
                break;
            // This mirrors split amount 1: the entry fills in split 1 as the amount to pay minus
            // the entry, with the same rules on zero and on the amount to pay.
            case R.id.rl_payment_method_2_amount:
                UIHelper.create().getInputDialog(aty, tv_payment_method_2_amount.getText().toString(), getString(R
                        .string.payment_method_2), false, new CallBack(){
                    @Override
                    public void finish(String result) {
                        super.finish(result);
                        if (StringUtils.isEmpty(result)) {
                            result = "0";
                        }
                        double amount;
                        try {
                            amount = Double.parseDouble(result);
                        } catch (Exception e) {
                            ViewInject.toast("请输入正确的数值");
                            return;
                        }

                        if (amount == 0) {
                            ViewInject.toast("金额不得为0");
                            return;
                        }
                        if (membershipCardMember.getRealPayAmount() <= amount) {
                            ViewInject.toast("金额不得大于或等于" + membershipCardMember.getRealPayAmount());
                            return;
                        }
                        tv_payment_method_2_amount.setText(result);
                        membershipCardMember.setPayMethod2Amount(amount);
                        tv_payment_method_1_amount.setText("" + Utils.getDecimal(2, membershipCardMember
                                .getRealPayAmount() - amount));
                        membershipCardMember.setPayMethod1Amount(Utils.getDecimal(2, membershipCardMember
                                .getRealPayAmount() - amount));
                    }
                });
                break;
            // The note is saved exactly as entered, including an empty one.
            case R.id.rl_comment:
                UIHelper.create().getInputDialog(aty, tv_comment.getText().toString(), getString(R.string.comment),
                        getString(R.string.comment_hint), false, new CallBack(){
                            @Override
                            public void finish(String result) {
                                super.finish(result);
                                tv_comment.setText(result);
                                membershipCardMember.setNotes(result);
                            }
                        });
                break;
            // The coupon list opens with the coupons usable for the current price, passed along
            // with that price.
            case R.id.rl_coupon:
                TraineeCouponListActivity.getNewInstance(aty, membershipCardMember.getCoupon(), getCanUseCoupon(membershipCardMember.getAmount()), membershipCardMember.getAmount());
                break;
            // Needs usableDiscountData to be loaded, since its rights orders are passed straight
            // to the list screen.
            case R.id.rl_rights:
                RelevanceRightsListActivity.getNewInstance(aty, membershipCardMember.getOrderInstance(), usableDiscountData.getRightsOrderIns(), membershipCardMember.getAmount());
                break;
            default:
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MemberShipCardRefreshEvent event) {
        if (event.getTrainee() != null) {
             trainee = event.getTrainee();
             initUI();
        }
    }

    /**
     * Unlike the other two handlers, this one has no MAIN thread mode, so it runs on the thread
     * that posts the event. The picked ids are stored first; null hides the detail. A non-empty
     * list builds names joined by "、" and always reads partial stores, even if every store was
     * picked, unlike setCenters. An empty list updates only the ids.
     */
    @Subscribe
    public void onEvent(SelectCenterEvent2 event) {
        membershipCardMember.setCenterIds(event.getCenterIds());
        if (event.getCenterIds() == null) {
            tv_center_detail.setVisibility(View.GONE);
        } else if (event.getCenterIds().size() > 0) {
            StringBuilder centerNames = new StringBuilder();//中心名称
            for (long id : event.getCenterIds()) {
                for (Center center : preCardMetadata.getCenters()) {
                    if (id == center.getId()) {
                        centerNames.append(center.getName());
                        if (id != (event.getCenterIds().get(event.getCenterIds().size() - 1))) {
                            centerNames.append("、");
                        }
                        break;
                    }
                }
            }
            tv_center_detail.setVisibility(View.VISIBLE);
            tv_center_detail.setText(centerNames.toString());
            tv_available_center.setText("部分门店");
        }
    }
}
