/*
 * Binds a trainee's membership card to a card-shaped list row. The card type picks both the
 * background gradient and whether the remaining balance is shown as a count, an amount or a number
 * of days. Date strings have their dashes turned into dots, and a dash placeholder stands in for
 * an unopened or unknown date.
 */
package com.tortelin.trainer.adapter;

import android.view.View;

import com.tortelin.trainer.R;
import com.tortelin.trainer.domain.TraineeCard;
import com.tortelin.trainer.enums.MembershipCardType;
import com.tortelin.trainer.utils.Utils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class TraineeCardAdapter extends BaseQuickAdapter<TraineeCard, BaseViewHolder> {

    public TraineeCardAdapter(List<TraineeCard> data) {
        super(R.layout.activity_trainee_card_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TraineeCard item) {

        // Value cards and training value cards are blue, frequency cards and training frequency
        // cards are green, and every other type is red.
        if (item.getCardType() == MembershipCardType.ValueCard.value() || item.getCardType() == MembershipCardType.TrainingValueCard.value()) {
            helper.getView(R.id.ll).setBackgroundResource(R.drawable.shape_gradient_blue);
        } else if (item.getCardType() == MembershipCardType.FrequencyCard.value() || item.getCardType() == MembershipCardType.TrainingFrequencyCard.value()) {
            helper.getView(R.id.ll).setBackgroundResource(R.drawable.shape_gradient_green);
        } else {
            helper.getView(R.id.ll).setBackgroundResource(R.drawable.shape_gradient_red);
        }

        // INVISIBLE rather than GONE keeps the row layout the same whether or not the share label
        // shows.
        if (item.getMaster()) {
            helper.getView(R.id.tv_share_card).setVisibility(View.INVISIBLE);
        } else {
            helper.getView(R.id.tv_share_card).setVisibility(View.VISIBLE);
        }

        helper.setText(R.id.tv_card_name, item.getCardName() + "(" + item.getStatusStr() + ")");

        // A string longer than 11 characters is cut to its first 10, which drops any time part. A
        // string of 11 or fewer characters is kept whole.
        String createDate = item.getCreateTime().length() > 11 ? item.getCreateTime().substring(0, 10) : item.getCreateTime();
        helper.setText(R.id.tv_create_date, "办卡时间: " + createDate.replace("-", "."));
        // An activation time containing "--" means there is none, so a fixed placeholder is shown
        // instead of a date.
        helper.setText(R.id.tv_activated_date, "开卡时间: " + (item.getActivatedTime().contains("--") ? "----　　　　" : item.getActivatedTime().replace("-", ".")));
        // The total always goes through the same formatter, while the remaining part comes from
        // the count, the amount or the remaining days, depending on the card type.
        if (item.getCardType() == MembershipCardType.FrequencyCard.value() || item.getCardType() == MembershipCardType.TrainingFrequencyCard.value()) {
            helper.setText(R.id.tv_day_or_num, "剩余次数: " + item.getAvailableCount() + "/" + Utils.doubleSubZeroAndDot(item.getTotal()) + "次");
        } else if (item.getCardType() == MembershipCardType.ValueCard.value() || item.getCardType() == MembershipCardType.TrainingValueCard.value()) {
            helper.setText(R.id.tv_day_or_num, "剩余金额: " + Utils.doubleSubZeroAndDot(item.getAmount()) + "/" + Utils.doubleSubZeroAndDot(item.getTotal()) + "元");
        } else {
            helper.setText(R.id.tv_day_or_num, "剩余天数: " + item.getRemainDays() + "/" + Utils.doubleSubZeroAndDot(item.getTotal()) + "天");
        }

        // An unopened card shows the placeholder however its end date is set.
        if (item.getStatusStr().contains("未开卡")) {
            helper.setText(R.id.tv_expiry_date, "有效期至: ----　　　　");
        } else {
            helper.setText(R.id.tv_expiry_date, "有效期至: " + (item.getEffectiveEndDate().contains("--") ? "----　　　　" : item.getEffectiveEndDate().replace("-", ".")));
        }
        helper.setText(R.id.tv_card_num, item.getCardNumber());
        // A received amount of 0 is shown as "--" instead of "0元".
        helper.setText(R.id.tv_receive_amount, item.getReceiveAmount() == 0 ? "实收金额: --" : "实收金额: " + item.getReceiveAmount() + "元");
        helper.setText(R.id.tv_notes, "备注: " + item.getNotes());
    }
}
