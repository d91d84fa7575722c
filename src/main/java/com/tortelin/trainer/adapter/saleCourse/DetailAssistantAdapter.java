/*
 * Lists assisting sellers for a course sale, one row each with a role title and the seller's name
 * and amount.
 */
package com.tortelin.trainer.adapter.saleCourse;

import com.tortelin.trainer.R;
import com.tortelin.trainer.domain.saleCourse.SellerCommission;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 协助会籍
 */
public class DetailAssistantAdapter extends BaseQuickAdapter<SellerCommission, BaseViewHolder> {

    public DetailAssistantAdapter(List<SellerCommission> data) {
        super(R.layout.sale_course_detail_assistant_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SellerCommission item) {

        // getPos() true gives the membership-assistant title; false gives the sales-assistant
        // title.
        if (item.getPos())
            helper.setText(R.id.tv_title, "协助会籍");
        else
            helper.setText(R.id.tv_title, "协助销售");

        // Two spaces and a yuan sign separate name and amount; an amount of 200 shows as "name
        // ￥200".
        helper.setText(R.id.tv_name, item.getSellerName() + "  ￥" + item.getAmount());

    }
}
