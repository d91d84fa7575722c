/*
 * Lists trainee deposits with avatar, name, usage type, creation time to the second, a status
 * label colored by its text, and the amount with a currency sign. Status strings are compared
 * against exact Chinese labels, and each of the five known labels maps to one color resource.
 */
package com.tortelin.trainer.adapter.deposit;

import com.tortelin.trainer.R;
import com.tortelin.trainer.domain.deposit.DepositLight;
import com.tortelin.trainer.utils.SpanUtils;
import com.tortelin.trainer.utils.Utils;
import com.tortelin.trainer.widget.ImageTextView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class DepositTraineeListAdapter extends BaseQuickAdapter<DepositLight, BaseViewHolder> {

    public DepositTraineeListAdapter(List<DepositLight> data) {
        super(R.layout.deposit_list_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DepositLight item) {
        ImageTextView imageTextView = (ImageTextView) helper.getView(R.id.riv_head);
        imageTextView.setImage(item.getTraineePhoto(), item.getTraineeName(), item.getTraineeId());
        helper.setText(R.id.tv_name, item.getTraineeName());
        helper.setText(R.id.tv_deposit_type, item.getUsedType());
        helper.setText(R.id.tv_date, Utils.timestamp2Str(item.getCreateTs(), "yyyy-MM-dd HH:mm:ss"));
        helper.setText(R.id.tv_status, item.getStatus());
        // A status outside the five listed labels sets no color, so the text keeps whatever color
        // the holder had from its previous bind.
        if (item.getStatus().equals("已退款")) {
            helper.setTextColor(R.id.tv_status, mContext.getResources().getColor(R.color.colorRedPercent));
        } else if (item.getStatus().equals("有效")) {
            helper.setTextColor(R.id.tv_status, mContext.getResources().getColor(R.color.colorGreen5));
        } else if (item.getStatus().equals("已过期")) {
            // Expired and used deposits share the same grey color resource.
            helper.setTextColor(R.id.tv_status, mContext.getResources().getColor(R.color.colorFont25));
        } else if (item.getStatus().equals("已转让")) {
            helper.setTextColor(R.id.tv_status, mContext.getResources().getColor(R.color.colorBlue4));
        } else if (item.getStatus().equals("已使用")) {
            helper.setTextColor(R.id.tv_status, mContext.getResources().getColor(R.color.colorFont25));
        }
        // The span builder sets the currency sign at size 14 and the amount at size 18, so an
        // amount of 200 renders as a small ¥ followed by a larger 200.
        helper.setText(R.id.tv_amount, new SpanUtils()
                .append("¥")
                .setFontSize(14, true)
                .append(""+item.getAmount())
                .setFontSize(18, true)
                .create());
    }

}
