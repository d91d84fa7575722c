/*
 * Binds each CardInfo entry to a title/value row, blanking both texts for a null entry.
 */
package com.tortelin.trainer.adapter.saleCourse;

import com.tortelin.trainer.R;
import com.tortelin.trainer.domain.CardInfo;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 卡上签到详情适配器
 */
public class CardInfoAdapter extends BaseQuickAdapter<CardInfo, BaseViewHolder> {


    public CardInfoAdapter(List<CardInfo> data) {
        super(R.layout.item_card_sign_info, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CardInfo item) {
        // A null entry clears both fields, so a recycled row never keeps the previous entry's
        // title or value.
        if (item == null) {
            helper.setText(R.id.tv_title, "");
            helper.setText(R.id.tv_val, "");
        } else {
            helper.setText(R.id.tv_title, item.getTitle());
            helper.setText(R.id.tv_val, item.getVal());
        }
    }
}
