/*
 * Shows one card's details. The card arrives either as a parcelable from the list screen or, when
 * a contract id is supplied, from a server request; both paths end in initUI, which fills the
 * views. initUI chooses labels, units and a background colour by card type: value cards show the
 * remaining amount in yuan, frequency cards the remaining count, and all other types the remaining
 * days. widgetClick opens the pause record, operation log or protocol for the card, and it refuses
 * clicks until traineeCard has been set.
 */
package com.tortelin.trainer.ui.trainee.card;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tortelin.trainer.R;
import com.tortelin.trainer.base.AppContext;
import com.tortelin.trainer.domain.TraineeCard;
import com.tortelin.trainer.enums.CardPeriodType;
import com.tortelin.trainer.enums.MembershipCardType;
import com.tortelin.trainer.frame.BaseActivity;
import com.tortelin.trainer.frame.http.HttpCallBack;
import com.tortelin.trainer.frame.ui.BindView;
import com.tortelin.trainer.frame.ui.ViewInject;
import com.tortelin.trainer.frame.utils.JsonUtils;
import com.tortelin.trainer.http.StudioRequest;
import com.tortelin.trainer.ui.ImagePagerActivity;
import com.tortelin.trainer.ui.PdfWebViewActivity;
import com.tortelin.trainer.utils.Utils;
import com.tortelin.trainer.widget.TitleBar;

import java.util.ArrayList;
import java.util.Objects;

/**
 * 会员卡详情
 */
public class TraineeCardDetailActivity extends BaseActivity {
    /**
     * Null until the bundle provides it or the detail request succeeds. initUI does nothing and
     * widgetClick refuses clicks while it is null.
     */
    TraineeCard traineeCard;
    /**
     * -1 marks that no contract id was given, which selects local rendering instead of a server
     * fetch.
     */
    long contractId; // 会员卡的合同id

    @BindView(id = R.id.tv_card_name)
    private TextView tv_card_name;
    @BindView(id = R.id.tv_create_date)
    private TextView tv_create_date;
    @BindView(id = R.id.tv_activated_date)
    private TextView tv_activated_date;
    @BindView(id = R.id.tv_expiry_date)
    private TextView tv_expiry_date;
    @BindView(id = R.id.tv_card_num)
    private TextView tv_card_num;
    @BindView(id = R.id.tv_receive_amount)
    private TextView tv_receive_amount;
    @BindView(id = R.id.tv_share_card)
    private TextView tv_share_card;// 分享会员卡

    @BindView(id = R.id.tv_buy)
    private TextView tv_buy;
    @BindView(id = R.id.tv_free)
    private TextView tv_free;
    @BindView(id = R.id.titleBar)
    private TitleBar titlebar;
    @BindView(id = R.id.ll_buy_and_free)
    private LinearLayout ll_buy_and_free;

    @BindView(id = R.id.tv_notes)
    private TextView tv_notes;

    /**
     * Puts only the contract id in the bundle, so traineeCard stays null until getData returns.
     */
    public static void getNewInstance(Activity activity, Long contractId) {
        Bundle bundle = new Bundle();
        bundle.putLong("contractId", contractId);
        ((BaseActivity) activity).showActivity(activity, TraineeCardDetailActivity.class, bundle);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void setRootView() {
        setContentView(R.layout.activity_trainee_card_detail);
    }

    @BindView(id = R.id.ll)
    private LinearLayout ll;

    @BindView(id = R.id.tv_day_or_num)
    private TextView tv_day_or_num;

    @Override
    public void initData() {
        super.initData();
        Utils.setWhiteTheme(aty);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            traineeCard = bundle.getParcelable("traineeCard");
            // The -1 default means a launch through startActivity, which bundles only the
            // parcelable, takes the local path. A caller that passes -1 explicitly also renders
            // locally.
            contractId = bundle.getLong("contractId", -1);
        }
        // 有合同id时从服务器获取详情，否则直接显示传入的会员卡
        if (contractId != -1) {
            getData();
        } else {
            initUI();
        }

        // The bought/free row is shown on both paths, including before the remote card has
        // arrived.
        ll_buy_and_free.setVisibility(View.VISIBLE);
    }

    private void getData() {
        // The dialog is dismissed on failure, and on success only when the activity is not
        // finishing.
        showProgressDialog();
        StudioRequest.getInstance().getCardDetail(aty, contractId, new HttpCallBack() {
            @Override
            public void onFailure(int errno, String strMsg) {
                super.onFailure(errno, strMsg);
                dialogDismiss();
                ViewInject.toast(strMsg);
            }

            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
                // A response that arrives after the screen started closing returns before it
                // dismisses the dialog or touches any view.
                if (isFinishing()) {
                    return;
                }
                dialogDismiss();

                // The fetched card replaces any parcelable that came in the bundle.
                traineeCard = JsonUtils.object(t, TraineeCard.class);
                initUI();
            }
        });
    }


    //按卡类型分别显示剩余金额、剩余次数或剩余天数
    private void initUI() {
        // Does nothing when the card is null, for example when a launch brought neither a card nor
        // a contract id, or when the parse produced null.
        if (traineeCard != null) {
            StringBuilder dayOrNum = new StringBuilder();
            String cardBuyLabel, cardFreeLabel, unit;
            // Value cards (ordinary or training) are tested first and get blue; frequency cards
            // get green; every other type falls into the time branch and gets red.
            if (traineeCard.getCardType() != MembershipCardType.ValueCard.value() && traineeCard.getCardType() != MembershipCardType.TrainingValueCard.value()) {
                if (traineeCard.getCardType() == MembershipCardType.FrequencyCard.value() || traineeCard.getCardType() == MembershipCardType.TrainingFrequencyCard.value()) {
                    ll.setBackgroundResource(R.drawable.shape_gradient_green);
                    dayOrNum.append("剩余次数: ").append(traineeCard.getAvailableCount()).append("次").append("\n");
                    cardBuyLabel = "购买次数: ";
                    cardFreeLabel = "赠送次数: ";
                    unit = "次";
                } else {
                    ll.setBackgroundResource(R.drawable.shape_gradient_red);
                    // Objects.equals compares the period type without dereferencing it, so a null
                    // period type just gets the day unit.
                    if (Objects.equals(traineeCard.getPeriodType(), CardPeriodType.TimeValue.getValue())) {
                        unit = "小时";
                    } else {
                        unit = "天";
                    }
                    // The remaining line always says days, even when the unit chosen above is
                    // hours.
                    dayOrNum.append("剩余天数: ").append(traineeCard.getRemainDays()).append("天");
                    cardBuyLabel = "购买时间: ";
                    cardFreeLabel = "赠送时间: ";
                }
            } else {
                ll.setBackgroundResource(R.drawable.shape_gradient_blue);
                dayOrNum.append("剩余金额: ").append(Utils.doubleSubZeroAndDot(traineeCard.getAmount())).append("元").append("\n");
                cardBuyLabel = "购买金额: ";
                cardFreeLabel = "赠送金额: ";
                unit = "元";
            }

            // 购买部分 = 总数 - 赠送部分
            Double buy = traineeCard.getTotal();
            // Example: total 30 and freeTotal 5 give buy 25, so a frequency card shows 25 bought
            // and 5 free; a null or zero free total leaves buy equal to the total.
            if (traineeCard.getFreeTotal() != null && traineeCard.getFreeTotal() > 0) {
                buy -= traineeCard.getFreeTotal();
            }

            // Time-value cards show the server's bought-time value as it is and ignore the
            // computed buy.
            if (Objects.equals(traineeCard.getPeriodType(), CardPeriodType.TimeValue.getValue())) {
                tv_buy.setText(cardBuyLabel + traineeCard.getBuyPeriodOfTimeValue() + unit);
            } else {
                tv_buy.setText(cardBuyLabel + Utils.doubleSubZeroAndDot(buy) + unit);
            }

            // With no positive free total, tv_free is not set and keeps whatever text the layout
            // gives it.
            if (traineeCard.getFreeTotal() != null && traineeCard.getFreeTotal() > 0) {
                tv_free.setText(cardFreeLabel + Utils.doubleSubZeroAndDot(traineeCard.getFreeTotal()) + unit);
            }

            tv_day_or_num.setText(dayOrNum.toString());
            tv_card_name.setText(traineeCard.getCardName() + "(" + traineeCard.getStatusStr() + ")");

            // A create time longer than 11 characters keeps only its first 10 (the date part); 11
            // characters or fewer are kept whole. Dashes then become dots.
            String create = traineeCard.getCreateTime().length() > 11 ? traineeCard.getCreateTime().substring(0, 10) : traineeCard.getCreateTime();
            tv_create_date.setText("办卡时间: " + create.replace("-", "."));

            // This line needs the exact status text, while the expiry check below only needs the
            // text to be contained, so a longer status that includes it hides only the expiry
            // date.
            if (traineeCard.getStatusStr().equals("未开卡")) {
                tv_activated_date.setText("开卡时间: ----　　　　");
            } else {
                tv_activated_date.setText("开卡时间: " + traineeCard.getActivatedTime().replace("-", "."));
            }

            if (traineeCard.getStatusStr().contains("未开卡")) {
                tv_expiry_date.setText("有效期至: " + "----　　　　");
            } else {
                // An end date that contains "--" is shown as the placeholder instead of a
                // converted date.
                tv_expiry_date.setText("有效期至: " + (traineeCard.getEffectiveEndDate().contains("--") ? ("----　　　　") : traineeCard.getEffectiveEndDate().replace("-", ".")));
            }
            tv_card_num.setText(traineeCard.getCardNumber());
            //实收金额为0时显示--
            String receiveAmountText;
            // Compared through doubleValue, so any zero form of the amount shows the dash.
            if (traineeCard.getReceiveAmount().doubleValue() == 0.0) {
                receiveAmountText = "实收金额: " + "--";
            } else {
                receiveAmountText = "实收金额: " + traineeCard.getReceiveAmount() + "元";
            }
            tv_receive_amount.setText(receiveAmountText);
            tv_notes.setText("备注: " + traineeCard.getNotes());
            // INVISIBLE hides the share entry for master cards but still reserves its space in the
            // layout.
            tv_share_card.setVisibility(traineeCard.getMaster() ? View.INVISIBLE : View.VISIBLE);
        }
    }


    /**
     * Bundles only the card, so initData sees contractId -1 and renders locally.
     */
    public static void startActivity(Activity activity, TraineeCard traineeCard) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("traineeCard", traineeCard);
        ((BaseActivity) activity).showActivity(activity, TraineeCardDetailActivity.class, bundle);
    }


    @Override
    public void initWidget() {
        super.initWidget();
        titlebar.setMode(TitleBar.TitleBarMode.LEFT_BUTTON);
        titlebar.setTitle(AppContext.isTraining ? "培训卡" : getString(R.string.trainee_card));
        titlebar.setLeftBackground(R.mipmap.ic_back);
        titlebar.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        titlebar.setWhiteTheme();
    }

    @BindView(click = true, id = R.id.tv_trainee_protocol)
    private TextView tv_trainee_protocol;

    @BindView(click = true, id = R.id.tv_operation_note)
    private TextView tv_operation_note;

    @BindView(click = true, id = R.id.tv_pause_record)
    private TextView tv_pause_record;

    @Override
    public void widgetClick(View v) {
        super.widgetClick(v);

        // Clicks that arrive while the remote card is still loading get a wait toast.
        if (traineeCard == null) {
            ViewInject.toastError("请稍候");
            return;
        }

        switch (v.getId()) {
            case R.id.tv_pause_record:
                // Uses the contract id stored in the card, not the contractId field, which stays
                // -1 on the local path.
                TraineeCardPauseActivity.startActivity(aty, traineeCard.getContractId());
                break;
            case R.id.tv_operation_note:
                TraineeCardOperateLogActivity.startActivity(aty, traineeCard.getContractId());
                break;
            case R.id.tv_trainee_protocol:
                // An electronic contract URL takes priority; photos are only shown when there is
                // no URL.
                if (!TextUtils.isEmpty(traineeCard.getElectronicContractUrl())) {
                    PdfWebViewActivity.getNewInstance(aty, traineeCard.getElectronicContractUrl());
                    return;
                }
                // Emptiness is checked on getPhotos, but the pager receives getProtocolPhotos cast
                // to ArrayList, so that getter must return an ArrayList.
                if (TextUtils.isEmpty(traineeCard.getPhotos())) {
                    ViewInject.toast("无会员协议");
                    return;
                }
                ImagePagerActivity.startActivity(aty, (ArrayList) traineeCard.getProtocolPhotos(), 1, false);
                break;
            default:
                break;
        }

    }


}
