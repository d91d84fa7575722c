/*
 * Binds each trainee booked on a course to a row with name, phone, avatar and the card used for
 * the booking. The remaining balance uses a unit chosen from the card type. Trainees without a
 * card get a "无卡预约" label, and their card block is hidden. Taps on the trainee area and the card
 * block go to the item-child click listener that the owning screen sets.
 */
package com.tortelin.trainer.adapter.trainingTrainer;

import android.text.TextUtils;
import android.view.View;

import com.tortelin.trainer.R;
import com.tortelin.trainer.domain.trainingTrainer.LightTraineeWithReservation;
import com.tortelin.trainer.enums.MembershipCardType;
import com.tortelin.trainer.utils.SpanUtils;
import com.tortelin.trainer.utils.Utils;
import com.tortelin.trainer.widget.ImageTextView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class CourseDetailTraineeAdapter extends BaseQuickAdapter<LightTraineeWithReservation, BaseViewHolder> {

    public CourseDetailTraineeAdapter(List<LightTraineeWithReservation> traineeDetails) {
        super(R.layout.item_class_detail_trainee, traineeDetails);
    }

    @Override
    protected void convert(BaseViewHolder helper, LightTraineeWithReservation item) {
        helper.setText(R.id.tv_name, item.getName());
        helper.setText(R.id.tv_phone, item.getPhone());
        ((ImageTextView) helper.getView(R.id.riv_head)).setImage(item.getPhoto(), item.getName(), item.getId());

        // A null or empty card name means the booking was made without a card. The label is set as
        // a span tinted with colorFont14, and that span is the text left in place.
        if (TextUtils.isEmpty(item.getCardName())) {
            helper.setText(R.id.tv_card_name,"无卡预约");
            helper.setText(R.id.tv_card_name, new SpanUtils().append("无卡预约").setForegroundColor(mContext.getResources().getColor(R.color.colorFont14)).create());
        } else {
            // When operation detail exists, it follows the card name and a colon, and the two
            // parts are tinted differently: card name in colorFont14, detail in the primary text
            // color.
            if (TextUtils.isEmpty(item.getOpDetail())) {
                helper.setText(R.id.tv_card_name, new SpanUtils().append(item.getCardName()).setForegroundColor(mContext.getResources().getColor(R.color.colorFont14)).create());
            } else {
                helper.setText(R.id.tv_card_name, new SpanUtils().append(item.getCardName() + "：").setForegroundColor(mContext.getResources().getColor(R.color.colorFont14))
                        .append(item.getOpDetail()).setForegroundColor(mContext.getResources().getColor(R.color.colorPrimaryText))
                        .create());
            }

        }

        // These four frequency card types show getRemains as sessions. Types outside both lists
        // reach the last branch, which reads the same getRemains field as days.
        if(item.getCardType() == MembershipCardType.FrequencyCard.value()||item.getCardType() == MembershipCardType.PrivateFrequencyCard.value()||item.getCardType() == MembershipCardType.TrainingFrequencyCard.value()||item.getCardType() == MembershipCardType.TrialFrequencyCard.value()){
            helper.setText(R.id.tv_remind_num, "剩余：" + item.getRemains() + "次");
        }else if(item.getCardType() == MembershipCardType.TrainingValueCard.value() || item.getCardType() == MembershipCardType.ValueCard.value()){
            // A null amount is treated as 0.0 before it is formatted for the yuan display.
            helper.setText(R.id.tv_remind_num,"剩余：" + Utils.doubleSubZeroAndDot(Double.valueOf(item.getAmount()==null?0.0:item.getAmount().doubleValue())) + "元");
        }else {
            helper.setText(R.id.tv_remind_num,"剩余：" + item.getRemains()+"天");
        }

        // This list never shows the expired badge from the shared row layout.
        helper.setVisible(R.id.stv_status, false);

        // The card block is hidden exactly when the card name is empty, matching the no-card label
        // above.
        if (TextUtils.isEmpty(item.getCardName())) {
            helper.getView(R.id.rl_card_info).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.rl_card_info).setVisibility(View.VISIBLE);
        }

        helper.addOnClickListener(R.id.v_trainee_detail).addOnClickListener(R.id.rl_card_info);

    }

}
