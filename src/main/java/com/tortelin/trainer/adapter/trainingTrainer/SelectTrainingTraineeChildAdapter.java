/*
 * Renders membership card contracts as rows showing the card name, remaining balance, purchase
 * date, expiry date and an optional status badge, with a radio icon for single selection. The
 * balance line depends on card type: count for frequency cards, amount for value cards, days for
 * every other type. Selection is one index held by the adapter and compared with each row's
 * adapter position.
 */
package com.tortelin.trainer.adapter.trainingTrainer;

import android.view.View;
import android.widget.ImageView;

import com.tortelin.trainer.R;
import com.tortelin.trainer.domain.studio.MembershipCardContractLight;
import com.tortelin.trainer.enums.MembershipCardType;
import com.tortelin.trainer.frame.utils.DateUtils;
import com.tortelin.trainer.utils.Utils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class SelectTrainingTraineeChildAdapter extends BaseQuickAdapter<MembershipCardContractLight, BaseViewHolder> {
    /**
     * Index of the chosen row; -1 means nothing is chosen.
     */
    int selectPos = -1;
    /**
     * Set through the second constructor; when false the radio icon is made invisible on every
     * row.
     */
    boolean isShowSelect = true;

    public int getSelectPos() {
        return selectPos;
    }

    public void setSelectPos(int selectPos) {
        this.selectPos = selectPos;
        // Redraws all rows, because moving the choice changes the icons of both the old and the
        // new row.
        notifyDataSetChanged();
    }

    public SelectTrainingTraineeChildAdapter(List<MembershipCardContractLight> data, int selectPos) {
        super(R.layout.studio_schedule_training_select_trainee_child_item, data);
        this.selectPos=selectPos;
    }
    public SelectTrainingTraineeChildAdapter(List<MembershipCardContractLight> data, boolean isShowSelect) {
        super(R.layout.studio_schedule_training_select_trainee_child_item, data);
        this.isShowSelect=isShowSelect;
    }

    @Override
    protected void convert(BaseViewHolder helper, MembershipCardContractLight item) {
        helper.setText(R.id.tv_name, item.getCardName());

        // Rows without a contract id hide the badge and blank the text fields so recycled views
        // show no leftover values.
        if (item.getContractId()==null){
            helper.getView(R.id.tv_card_status).setVisibility(View.GONE);
            helper.setText(R.id.tv_remind, "");
            helper.setText(R.id.tv_buy_date, "");
            helper.setText(R.id.tv_expiry_date, "");
        }else {
            if ((item.getCardType() == MembershipCardType.TrainingFrequencyCard.value())||(item.getCardType() == MembershipCardType.PrivateFrequencyCard.value())||(item.getCardType() == MembershipCardType.GroupFrequencyCard.value())||(item.getCardType() == MembershipCardType.FrequencyCard.value()) ||(item.getCardType() == MembershipCardType.TrialFrequencyCard.value())){
                helper.setText(R.id.tv_remind, "剩余次数：" + item.getAvailableCount() + "次");

                // Unit-price suffix starts with a newline so it prints on its own line under the
                // purchase date; only frequency cards get it.
                String siglePrice = "";
                try {
                    // A stored course unit price wins; otherwise price is divided by buyCount,
                    // e.g. 600 over 10 gives 60, and a null or zero buyCount or null price leaves
                    // the suffix empty.
                    if (item.getCourseBuyUnitPrice() != null) {
                        siglePrice = "\n课单价：" + Utils.getDecimal(1, item.getCourseBuyUnitPrice()) + "元";
                    } else {
                        if (item.getBuyCount() != null && item.getBuyCount() != 0) {
                            if (item.getPrice() != null) {
                                siglePrice = "\n课单价：" + Utils.getDecimal(1, item.getPrice() / item.getBuyCount()) + "元";
                            }
                        }
                    }
                } catch (Exception e) {
                }

                // Cards not yet activated show the status badge and a dash expiry, since they have
                // no end date to format.
                if (item.getStatusStr().equals("未开卡")){
                    helper.setText(R.id.tv_buy_date, "购卡：" + DateUtils.timestamp2Str(item.getCreateTime(), "yyyy/MM/dd") + siglePrice);

                    helper.setText(R.id.tv_expiry_date, "有效期：--");

                    helper.getView(R.id.tv_card_status).setVisibility(View.VISIBLE);
                    helper.setText(R.id.tv_card_status,item.getStatusStr());
                }else {

                    // Activated cards show the badge only when the status text mentions leave;
                    // otherwise it is hidden.
                    if (item.getStatusStr().contains("请假")){
                        helper.getView(R.id.tv_card_status).setVisibility(View.VISIBLE);
                        helper.setText(R.id.tv_card_status,item.getStatusStr());
                    }else
                        helper.getView(R.id.tv_card_status).setVisibility(View.GONE);
                    helper.setText(R.id.tv_buy_date, "购卡：" + DateUtils.timestamp2Str(item.getCreateTime(), "yyyy/MM/dd") + siglePrice);

                    helper.setText(R.id.tv_expiry_date, "有效期：" + DateUtils.timestamp2Str(item.getEndDate(), "yyyy/MM/dd"));
                }
            }else if ((item.getCardType() == MembershipCardType.TrainingValueCard.value())||(item.getCardType()==MembershipCardType.ValueCard.value())){
                helper.setText(R.id.tv_remind, "剩余金额：" + item.getAmount() + "元");

                if (item.getStatusStr().equals("未开卡")){
                    helper.setText(R.id.tv_buy_date, "购卡：" + DateUtils.timestamp2Str(item.getCreateTime(), "yyyy/MM/dd"));

                    helper.setText(R.id.tv_expiry_date, "有效期：--");
                    helper.getView(R.id.tv_card_status).setVisibility(View.VISIBLE);
                    helper.setText(R.id.tv_card_status,item.getStatusStr());
                }else {
                    if (item.getStatusStr().contains("请假")){
                        helper.getView(R.id.tv_card_status).setVisibility(View.VISIBLE);
                        helper.setText(R.id.tv_card_status,item.getStatusStr());
                    }else
                        helper.getView(R.id.tv_card_status).setVisibility(View.GONE);
                    helper.setText(R.id.tv_buy_date, "购卡：" + DateUtils.timestamp2Str(item.getCreateTime(), "yyyy/MM/dd"));

                    helper.setText(R.id.tv_expiry_date, "有效期：" + DateUtils.timestamp2Str(item.getEndDate(), "yyyy/MM/dd"));
                }
            }else {
                // Any card type outside the frequency and value groups is shown as days remaining.
                helper.setText(R.id.tv_remind, "剩余天数：" + item.getRemains() + "天");


                if (item.getStatusStr().equals("未开卡")){
                    helper.setText(R.id.tv_buy_date, "购卡：" + DateUtils.timestamp2Str(item.getCreateTime(), "yyyy/MM/dd"));
                    helper.setText(R.id.tv_expiry_date, "有效期：--");
                    helper.getView(R.id.tv_card_status).setVisibility(View.VISIBLE);
                    helper.setText(R.id.tv_card_status,item.getStatusStr());
                }else {
                    if (item.getStatusStr().contains("请假")){
                        helper.getView(R.id.tv_card_status).setVisibility(View.VISIBLE);
                        helper.setText(R.id.tv_card_status,item.getStatusStr());
                    }else
                        helper.getView(R.id.tv_card_status).setVisibility(View.GONE);
                    helper.setText(R.id.tv_buy_date, "购卡：" + DateUtils.timestamp2Str(item.getCreateTime(), "yyyy/MM/dd"));
                    helper.setText(R.id.tv_expiry_date, "有效期：" + DateUtils.timestamp2Str(item.getEndDate(), "yyyy/MM/dd"));
                }
            }
        }

        final ImageView iv = helper.getView(R.id.iv);
        if (isShowSelect){
            // Compares against the adapter position, so the radio marks the row whose current
            // position equals selectPos.
            if (selectPos == helper.getAdapterPosition()) {
                iv.setImageResource(R.mipmap.ic_radio_active);
            } else {
                iv.setImageResource(R.mipmap.ic_radio);
            }
        }else {
            // Uses INVISIBLE rather than GONE so the icon still takes up space and the row layout
            // keeps its width.
            iv.setVisibility(View.INVISIBLE);
        }
    }
}
