/*
 * Lists members with a backlog card entry, showing an avatar, the member name, and the card name
 * joined to its creation time.
 */
package com.tortelin.trainer.adapter.card;

import com.tortelin.trainer.R;
import com.tortelin.trainer.domain.preCard.PreCardMember;
import com.tortelin.trainer.utils.Utils;
import com.tortelin.trainer.widget.ImageTextView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class BackLogCardListAdapter extends BaseQuickAdapter<PreCardMember, BaseViewHolder> {
    public BackLogCardListAdapter(List<PreCardMember> list) {
        super(R.layout.activity_backlog_card_item, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, PreCardMember item) {
        ImageTextView imageTextView = helper.getView(R.id.riv_head);
        // ImageTextView is given the member's name and id along with the photo.
        imageTextView.setImage(item.getPhoto(), item.getMemberName(), item.getMemberId());
        helper.setText(R.id.tv_name, item.getMemberName());
        // Card name and time are separated by " / "; the time is formatted as yyyy-MM-dd HH:mm,
        // and "--" is passed as the third argument.
        helper.setText(R.id.tv_card, item.getCardName() + " / " + Utils.timestamp2Str(item.getCreateTime(), "yyyy-MM-dd HH:mm", "--"));
    }
}
