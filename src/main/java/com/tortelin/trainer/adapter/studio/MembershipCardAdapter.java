/*
 * Shows each membership card's name as a row in the shared tag-item layout, with the selection
 * icon kept hidden.
 */
package com.tortelin.trainer.adapter.studio;

import com.tortelin.trainer.R;
import com.tortelin.trainer.domain.preCard.MembershipCard;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class MembershipCardAdapter extends BaseQuickAdapter<MembershipCard, BaseViewHolder> {
    
       public MembershipCardAdapter(List<MembershipCard> data) {
            super(R.layout.activity_tag_item, data);
        }
    
        @Override
        protected void convert(BaseViewHolder helper, MembershipCard item) {
            helper.setText(R.id.tv_tag, item.getName());
            // Hidden on every bind so a recycled row never shows a stale check mark.
            helper.setVisible(R.id.iv_select, false);
        }
    }
