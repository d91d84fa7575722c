/*
 * Shows one title/value pair per row from CardInfo items.
 */
package com.tortelin.trainer.adapter.card;

import com.tortelin.trainer.R;
import com.tortelin.trainer.domain.CardInfo;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class CardInfoAdapter extends BaseQuickAdapter<CardInfo, BaseViewHolder> {
    public CardInfoAdapter(List<CardInfo> list) {
        super(R.layout.item_card_sign_info, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, CardInfo item) {
        // A null item blanks both fields, so a reused view does not keep the previous row's text.
        if (item == null) {
            helper.setText(R.id.tv_title,"");
            helper.setText(R.id.tv_val, "");
        } else {
            helper.setText(R.id.tv_title, item.getTitle());
            helper.setText(R.id.tv_val, item.getVal());
        }
    }
}
