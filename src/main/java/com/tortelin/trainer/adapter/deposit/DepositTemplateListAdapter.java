/*
 * Shows deposit templates with usage type, name and a two-line detail of the amount in yuan and
 * the number of valid days. It exposes the QR code and delete actions as child clicks.
 */
package com.tortelin.trainer.adapter.deposit;

import com.tortelin.trainer.R;
import com.tortelin.trainer.domain.deposit.DepositTemplate;
import com.tortelin.trainer.enums.DepositUsedType;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daimajia.swipe.SwipeLayout;

import java.util.List;

public class DepositTemplateListAdapter extends BaseQuickAdapter<DepositTemplate, BaseViewHolder> {


    public DepositTemplateListAdapter(List<DepositTemplate> data) {
        super(R.layout.deposit_template_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DepositTemplate item) {

        // The integer type is mapped through DepositUsedType.valueOf, and the result's toString is
        // displayed.
        helper.setText(R.id.tv_type, DepositUsedType.valueOf(item.getType().intValue()).toString());
        helper.setText(R.id.tv_name, item.getName());
        helper.setText(R.id.tv_detail, "定金金额："+item.getPrice()+"元\n有效天数："+item.getEffectiveDays()+"天");
        helper.addOnClickListener(R.id.tv_create_qr_code).addOnClickListener(R.id.tv_delete);
        SwipeLayout swipeLayout = (SwipeLayout) helper.getView(R.id.swipeLayout);
        // The swipe row is closed on every bind so a recycled holder never appears with another
        // template's actions revealed.
        swipeLayout.close();
    }

}
