/*
 * Binds each trainee of a training class to a row showing name, phone, avatar, completed-lesson
 * count and the trainee's membership card. The remaining balance uses a unit chosen from the card
 * type: value cards show yuan, the listed frequency card types show sessions, and every other type
 * shows days. Taps on the trainee area and on the card block go to the item-child click listener
 * that the owning screen sets on this adapter.
 */
package com.tortelin.trainer.adapter.trainingTrainer;

import android.text.TextUtils;
import android.view.View;

import com.tortelin.trainer.R;
import com.tortelin.trainer.domain.trainingTrainer.CenterTrainingClassTraineeDetail;
import com.tortelin.trainer.enums.CourseSaleType;
import com.tortelin.trainer.enums.MembershipCardType;
import com.tortelin.trainer.widget.ImageTextView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class ClassDetailTraineeAdapter extends BaseQuickAdapter<CenterTrainingClassTraineeDetail, BaseViewHolder> {

    public ClassDetailTraineeAdapter(List<CenterTrainingClassTraineeDetail> traineeDetails) {
        super(R.layout.item_class_detail_trainee, traineeDetails);
    }

    @Override
    protected void convert(BaseViewHolder helper, CenterTrainingClassTraineeDetail item) {
        helper.setText(R.id.tv_name, item.getTraineeName());
        helper.setText(R.id.tv_phone, item.getPhone());
        helper.setText(R.id.tv_num,"已上课 "+ item.getCompletedCount() +" 节");
        ((ImageTextView) helper.getView(R.id.riv_head)).setImage(item.getPhoto(),item.getTraineeName(),item.getTraineeId());
        // The raw sale-type field is passed to CourseSaleType.valueOf, and that enum value's
        // string form is placed before the card name with a full-width colon.
        helper.setText(R.id.tv_card_name,CourseSaleType.valueOf(item.getCourseSaleType())+"："+item.getCardName());

        // Stored-value cards report money from getRemainAmount, while frequency cards report
        // sessions from getRemainCount; days come from a third field, getRemainDays.
        if(item.getCardType()==MembershipCardType.TrainingValueCard.value()||item.getCardType()==MembershipCardType.ValueCard.value()){
            helper.setText(R.id.tv_remind_num,"剩余：" + item.getRemainAmount() + "元");
        }else if(item.getCardType()==MembershipCardType.PrivateFrequencyCard.value()||item.getCardType()==MembershipCardType.FrequencyCard.value()
                ||item.getCardType()==MembershipCardType.TrialFrequencyCard.value()||item.getCardType()==MembershipCardType.TrainingFrequencyCard.value()
                ||item.getCardType()==MembershipCardType.GroupFrequencyCard.value()){
            helper.setText(R.id.tv_remind_num,"剩余："+item.getRemainCount()+"次");
        }else {
            helper.setText(R.id.tv_remind_num,"剩余："+item.getRemainDays()+"天");
        }
        // The expired badge shows only when the status text equals "已过期" exactly, so
        // getMembershipCardStatusStr must not return null here.
        helper.setVisible(R.id.stv_status,item.getMembershipCardStatusStr().equals("已过期"));

        // A null or empty card name hides the whole card block, so the balance text and badge set
        // above are not seen for trainees without a card.
        if(TextUtils.isEmpty(item.getCardName())){
            helper.getView(R.id.rl_card_info).setVisibility(View.GONE);
        }else{
            helper.getView(R.id.rl_card_info).setVisibility(View.VISIBLE);
        }

        // Both ids are registered on every bind, so the screen can tell a tap on the trainee from
        // a tap on the card by the clicked view's id.
        helper.addOnClickListener(R.id.v_trainee_detail).addOnClickListener(R.id.rl_card_info);
    }
}
