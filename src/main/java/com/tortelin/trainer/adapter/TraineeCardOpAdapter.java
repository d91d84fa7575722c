/*
 * Binds one membership card operation log entry to a row. Null amounts are shown as "--" or hide
 * their own view, and the date is formatted as year.month.day.
 */
package com.tortelin.trainer.adapter;

import com.tortelin.trainer.R;
import com.tortelin.trainer.domain.MembershipCardContractLog;
import com.tortelin.trainer.frame.utils.StringUtils;
import com.tortelin.trainer.utils.Utils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class TraineeCardOpAdapter extends BaseQuickAdapter<MembershipCardContractLog, BaseViewHolder> {

    public TraineeCardOpAdapter(List<MembershipCardContractLog> data) {
        super(R.layout.item_operate_log, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MembershipCardContractLog item) {
        helper.setText(R.id.tv_op_name,item.getOpName());
        helper.setText(R.id.tv_op_username,item.getOpUserName());
        // A null amount shows "--"; otherwise the value is shown with a 元 suffix.
        helper.setText(R.id.tv_amount,"实收金额："+(item.getAmount()==null?"--":(item.getAmount()+"元")));
        helper.setText(R.id.tv_time,Utils.timestamp2Str(item.getLogTime(),"yyyy-MM-dd").replace("-","."));

        // The change and balance lines are hidden when their value is null, so the null check
        // inside the text never fires.
        if (item.getCardChangeAmount()==null){
            helper.setVisible(R.id.tv_change_amount,false);
        }else {
            helper.setVisible(R.id.tv_change_amount,true);
            helper.setText(R.id.tv_change_amount,"变动："+(item.getCardChangeAmount()==null?"--":(item.getCardChangeAmount()+"元")));
        }

        if (item.getRemainAmount()==null){
            helper.setVisible(R.id.tv_remain_amount,false);
        }else {
            helper.setVisible(R.id.tv_remain_amount,true);
            helper.setText(R.id.tv_remain_amount,"余额："+(item.getRemainAmount()==null?"--":(item.getRemainAmount()+"元")));
        }
        // The details are always followed by a space, and a remark line is added on a new line
        // only when the remarks are not empty.
        helper.setText(R.id.tv_op_log,item.getOpDetails()+" "+(StringUtils.isEmpty(item.getRemarks())?"":("\n"+"备注："+item.getRemarks())));
    }
}
