/*
 * Renders one membership card per row. The card type picks the count block: value cards show a
 * balance in yuan, frequency cards show a count, and period cards show either bought hours or
 * effective days. Each of these blocks shows the free-gift row only when a non-zero amount was
 * given, except in hour mode, where the free row is hidden. The row then sets the sale type,
 * notes, the activation mode text and an expiry range. The first seller commission goes into
 * tv_seller_name, and the remaining commissions are reordered and handed to a nested
 * DetailAssistantAdapter.
 */
package com.tortelin.trainer.adapter.card;

import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tortelin.trainer.R;
import com.tortelin.trainer.adapter.saleCourse.DetailAssistantAdapter;
import com.tortelin.trainer.domain.preCard.MembershipCardMember;
import com.tortelin.trainer.domain.saleCourse.SellerCommission;
import com.tortelin.trainer.enums.ActivateMode;
import com.tortelin.trainer.enums.CardPeriodType;
import com.tortelin.trainer.enums.CardSaleType;
import com.tortelin.trainer.enums.MembershipCardType;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class CardDetailAdapter extends BaseQuickAdapter<MembershipCardMember, BaseViewHolder> {

    public CardDetailAdapter(List<MembershipCardMember> data) {
        super(R.layout.card_detail_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MembershipCardMember item) {
        TextView tvCardName = helper.getView(R.id.tv_card_name);
        RelativeLayout rlFreeCount = helper.getView(R.id.rl_free_count);
        TextView tvSaleType = helper.getView(R.id.tv_sale_type);
        TextView tvSellerName = helper.getView(R.id.tv_seller_name);
        TextView tvComment = helper.getView(R.id.tv_comment);
        TextView tvActivateMode = helper.getView(R.id.tv_activate_mode);
        TextView tvExpiryDate = helper.getView(R.id.tv_expiry_date);
        RecyclerView rvAssistantTrainer = helper.getView(R.id.rv_assistant_trainer);
        RelativeLayout rlActivateMode = helper.getView(R.id.rl_activate_mode);
        RelativeLayout rlExpiryDate = helper.getView(R.id.rl_expiry_date);

        // A new nested adapter and layout manager are created on every bind; the adapter's data is
        // set at the end of convert.
        DetailAssistantAdapter detailAssistantAdapter = new DetailAssistantAdapter(null);
        rvAssistantTrainer.setLayoutManager(new LinearLayoutManager(mContext));
        rvAssistantTrainer.setHasFixedSize(true);
        rvAssistantTrainer.setAdapter(detailAssistantAdapter);

        tvCardName.setText(item.getCardName());

        // Value cards show the balance in yuan and hide the free row when getFreeAmount() is 0.
        if (item.getCardType() == MembershipCardType.TrainingValueCard.value() || item.getCardType() == MembershipCardType.ValueCard.value()) {
            helper.setText(R.id.tv_count_hint, "卡内金额(元)");
            helper.setText(R.id.tv_count, item.getEffectiveNum() + "元");
            if (item.getFreeAmount() == 0) {
                rlFreeCount.setVisibility(View.GONE);
            } else {
                rlFreeCount.setVisibility(View.VISIBLE);
                helper.setText(R.id.tv_free_count, item.getFreeAmount() + "元");
                helper.setText(R.id.tv_free_hint, "赠送(元)");
            }
        } else if (item.getCardType() == MembershipCardType.FrequencyCard.value() || item.getCardType() == MembershipCardType.TrialFrequencyCard.value()
                || item.getCardType() == MembershipCardType.GroupFrequencyCard.value() || item.getCardType() == MembershipCardType.PrivateFrequencyCard.value()
                || item.getCardType() == MembershipCardType.TrainingFrequencyCard.value()) {
            // For frequency-card types the free row is driven by getFreeGiven() instead of
            // getFreeAmount().
            helper.setText(R.id.tv_count_hint, "卡内次数(次)");
            helper.setText(R.id.tv_count, item.getEffectiveNum() + "次");
            if (item.getFreeGiven() == 0) {
                rlFreeCount.setVisibility(View.GONE);
            } else {
                rlFreeCount.setVisibility(View.VISIBLE);
                helper.setText(R.id.tv_free_count, item.getFreeGiven() + "次");
                helper.setText(R.id.tv_free_hint, "赠送(次)");
            }
        } else {
            // Only the three period types fill tv_count here; any other card type sets neither
            // tv_count nor the free row.
            if (item.getCardType() == MembershipCardType.PeriodCard.value() || item.getCardType() == MembershipCardType.TrialPeriodCard.value()
                    || item.getCardType() == MembershipCardType.TrainingPeriodCard.value()) {
                if (item.getPeriodType() == CardPeriodType.TimeValue.getValue()) {
                    helper.setText(R.id.tv_count_hint, "购买时间(小时)");
                    Integer periodOfTimeValue = item.getBuyPeriodOfTimeValue();
                    // A null or non-positive hour value prints "--小时", while 12 prints "12小时".
                    helper.setText(R.id.tv_count, ((periodOfTimeValue != null && periodOfTimeValue > 0) ? periodOfTimeValue : "--") + "小时");
                    rlFreeCount.setVisibility(View.GONE);
                } else {
                    helper.setText(R.id.tv_count_hint, "有效期(天)");
                    helper.setText(R.id.tv_count, item.getCardEffectiveDays() + "天");
                    if (item.getFreeGiven() == 0) {
                        rlFreeCount.setVisibility(View.GONE);
                    } else {
                        rlFreeCount.setVisibility(View.VISIBLE);
                        helper.setText(R.id.tv_free_count, item.getFreeGiven() + "天");
                        helper.setText(R.id.tv_free_hint, "赠送(天)");
                        // With a gift, the main count excludes it and overwrites the text set
                        // above: 30 effective days with 5 given show "25天" here and "5天" in the
                        // free row.
                        helper.setText(R.id.tv_count, (item.getCardEffectiveDays() - item.getFreeGiven()) + "天");
                    }
                }
            }
        }
        tvSaleType.setText(CardSaleType.getType(item.getSaleType()).toString());
        tvComment.setText(item.getNotes());

        // The expiry row is made visible on each bind because the first-time-use mode below hides
        // it.
        rlExpiryDate.setVisibility(View.VISIBLE);
        if (item.getActivateMode() == ActivateMode.Immediately.value()) {
            tvActivateMode.setText("立即开卡");
        } else if (item.getActivateMode() == ActivateMode.ActivatedInDays.value()) {
            if (item.getActivatedInDays() != null) {
                tvActivateMode.setText("指定天数内开卡(" + item.getActivatedInDays() + "天)");
            } else {
                tvActivateMode.setText("指定天数内开卡");
            }
        } else if (item.getActivateMode() == ActivateMode.ActivatedAtDay.value()) {
            tvActivateMode.setText("指定日期内开卡");
        } else if (item.getActivateMode() == ActivateMode.FirstTimeUse.value()) {
            tvActivateMode.setText("首次使用开卡");
            rlExpiryDate.setVisibility(View.GONE);
        }

        // Joins start and end with "至": both present gives "S至E", a single date shows alone, and
        // neither gives "--".
        StringBuilder time = new StringBuilder();
        if (!TextUtils.isEmpty(item.getEffectiveStartDate())) {
            time.append(item.getEffectiveStartDate());
        }
        if (!TextUtils.isEmpty(item.getEffectiveEndDate())) {
            if (time.length() > 0) {
                time.append("至");
            }
            time.append(item.getEffectiveEndDate());
        }
        if (time.length() == 0) {
            tvExpiryDate.setText("--");
        } else {
            tvExpiryDate.setText(time.toString());
        }

        if (item.getSellerCommissions().size() > 0) {
            // The first commission is shown as name, "¥" and amount; a seller named A with amount
            // 200 shows "A¥200".
            tvSellerName.setText(item.getSellerCommissions().get(0).getSellerName() + "¥" + item.getSellerCommissions().get(0).getAmount());
        } else {
            tvSellerName.setText("--");
        }
        List<SellerCommission> sellerCommissions = new ArrayList<>();
        List<SellerCommission> pos = new ArrayList<>();
        // The remaining commissions go to the nested list with those whose getPos() is false first
        // and the pos ones after, each group keeping its order: [A, B(pos), C] gives [C, B].
        if (item.getSellerCommissions().size() > 1) {
            for (int i = 1; i < item.getSellerCommissions().size(); i++) {
                if (item.getSellerCommissions().get(i).getPos()) {
                    pos.add(item.getSellerCommissions().get(i));
                } else {
                    sellerCommissions.add(item.getSellerCommissions().get(i));
                }
            }
        }
        sellerCommissions.addAll(pos);
        detailAssistantAdapter.setNewData(sellerCommissions);
    }
}
