/*
 * Binds one membership-card record per row of a trainee deposit list into item_trainee_deposit;
 * BaseQuickAdapter calls convert for each bound position. Dates are formatted as yyyy/MM/dd, and
 * the remaining balance shown depends on the card type. Three child views are registered as click
 * targets so the hosting screen can react through the adapter's child-click callback.
 */
package com.tortelin.trainer.adapter.deposit;

import com.tortelin.trainer.R;
import com.tortelin.trainer.domain.preCard.MembershipCardMember;
import com.tortelin.trainer.enums.MembershipCardType;
import com.tortelin.trainer.utils.Utils;
import com.tortelin.trainer.widget.ImageTextView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * @Description 学员定金收费
 */
public class TraineeDepositAdapter extends BaseQuickAdapter<MembershipCardMember, BaseViewHolder> {

    public TraineeDepositAdapter(List<MembershipCardMember> res) {
        super(R.layout.item_trainee_deposit, res);
    }

    @Override
    protected void convert(BaseViewHolder helper, MembershipCardMember member) {
        ImageTextView itv = helper.getView(R.id.riv_head);
        itv.setImage(member.getPhoto(), member.getMemberName(), member.getTraineeId());

        helper.setText(R.id.tv_name, member.getMemberName());
        helper.setText(R.id.tv_phone, member.getMemberPhone());
        helper.setText(R.id.tv_card_name, member.getCardName());
        helper.setText(R.id.tv_buy_card_date, "办卡时间：" + Utils.timestamp2Str(member.getCreateTime(), "yyyy/MM/dd"));
        helper.setText(R.id.tv_card_sale_type, "销售类型：" + member.getCourseSaleType());
        // A card whose status text is 未开卡 shows dashes for both dates, whatever its start and end
        // values. Otherwise each date falls back to a dash on its own when it is null.
        if (member.getStatusStr().equals("未开卡")) {
            helper.setText(R.id.tv_open_card_date, "开卡时间：--");
            helper.setText(R.id.tv_expiry_date, "有效期至：--");
        } else {
            if (member.getStartDate() == null) {
                helper.setText(R.id.tv_open_card_date, "开卡时间：--");
            } else {
                helper.setText(R.id.tv_open_card_date, "开卡时间：" + Utils.timestamp2Str(member.getStartDate(), "yyyy/MM/dd"));
            }
            if (member.getEndDate() == null) {
                helper.setText(R.id.tv_expiry_date, "有效期至：--");
            } else {
                helper.setText(R.id.tv_expiry_date, "有效期至：" + Utils.timestamp2Str(member.getEndDate(), "yyyy/MM/dd","--"));
            }
        }
        // 储值卡展示金额，其他卡展示剩余
        if (member.getCardType() == MembershipCardType.ValueCard.value() ||
            member.getCardType() == MembershipCardType.TrainingValueCard.value()) {
            // Both branches append getUnit, so the unit comes from the record itself; for example,
            // an amount of 200 with unit 元 reads 剩余：200元.
            helper.setText(R.id.tv_card_remind_num, "剩余：" + member.getAmount() + member.getUnit());
        } else {
            helper.setText(R.id.tv_card_remind_num, "剩余：" + member.getRemains() + member.getUnit());
        }
        helper.setText(R.id.tv_check_in_num, "签到次数：" + member.getCheckInUsedCount());
        StringBuilder courseBuilder = new StringBuilder();
        // tv_last_check_in is blanked on every bind. The last check-in and last class texts are
        // joined into tv_last_course instead, separated by two full-width spaces, so a recycled
        // row never keeps an earlier record's text in tv_last_check_in.
        helper.setText(R.id.tv_last_check_in, "");
        if (member.getLastCheckInTime() != null) {
            courseBuilder.append("最后签到：" + Utils.timestamp2Str(member.getLastCheckInTime(), "yyyy/MM/dd", "--"));
        } else {
            courseBuilder.append("最后签到：--");
        }
        courseBuilder.append("　　");
        if (member.getLastCourseDate() != null) {
            // getLastCourseDate is appended as returned, unlike the check-in time, which is
            // formatted as a date.
            courseBuilder.append("最后上课：" + member.getLastCourseDate());
        } else {
            courseBuilder.append("最后上课：--");
        }
        helper.setText(R.id.tv_last_course, courseBuilder.toString());
        // The sign button is visible only while the contract is not signed.
        helper.setVisible(R.id.tv_sign, !member.getContractSigned());
        // The sign button, the card area and the trainee area are child click targets, and the
        // item-child-click callback receives the clicked view id to tell them apart.
        helper.addOnClickListener(R.id.tv_sign).addOnClickListener(R.id.v_card_detail).addOnClickListener(R.id.v_trainee_detail);
    }

}
