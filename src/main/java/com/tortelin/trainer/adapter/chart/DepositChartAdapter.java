/*
 * Renders deposit records with trainee avatar, name, pay date and amount. A status-dependent line
 * pairs a label with the matching date.
 */
package com.tortelin.trainer.adapter.chart;

import com.tortelin.trainer.R;
import com.tortelin.trainer.domain.chart.Deposit;
import com.tortelin.trainer.enums.DepositStatus;
import com.tortelin.trainer.widget.ImageTextView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class DepositChartAdapter extends BaseQuickAdapter<Deposit, BaseViewHolder> {

    public DepositChartAdapter(List<Deposit> data) {
        super(R.layout.item_data_chart_trainee, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Deposit item) {
        helper.setText(R.id.tv_1, item.getTraineeName());
        helper.setText(R.id.tv_2, item.getPayDate());
        // The paid amount is the default; a refunded deposit overwrites it below with the refund
        // amount.
        helper.setText(R.id.tv_amount, "￥" + item.getAmount());
        ((ImageTextView) helper.getView(R.id.riv_head)).setImage(item.getTraineePhoto(), item.getTraineeName(), item.getTraineeId());

        String desc=null;
        String time = null;
        // Each known status chooses its date field: expire date for active and expired, refund
        // date for refunded, used time for used.
        if (item.getStatusId() == DepositStatus.ACTIVE.value()) {
            time = item.getExpireDate();
            desc = "有效期至：";
        } else if (item.getStatusId() == DepositStatus.REFUND.value()) {
            time = item.getRefundDate();
            helper.setText(R.id.tv_amount, "￥" +item.getRefundAmount());
            desc = "已退款：";
        } else if (item.getStatusId() == DepositStatus.EXPIRED.value()) {
            time = item.getExpireDate();
            desc = "已过期：";
        }else if (item.getStatusId() == DepositStatus.ALREADYUSED.value()) {
            time = item.getUsedTime();
            desc = "已使用：";
        }
        helper.setText(R.id.tv_seller_info, desc+time);
    }
}
