/*
 * Lists a center's trainers, with each row showing a head image loaded from the photo, name and
 * id, and the name beside it.
 */
package com.tortelin.trainer.adapter;

import com.tortelin.trainer.R;
import com.tortelin.trainer.domain.CenterTrainer;
import com.tortelin.trainer.widget.ImageTextView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class TeamMemberAdapter extends BaseQuickAdapter<CenterTrainer, BaseViewHolder> {

    public TeamMemberAdapter(List<CenterTrainer> data) {
        super(R.layout.activity_team_member_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CenterTrainer item) {
        ImageTextView head = helper.getView(R.id.riv_head);
        head.setImage(item.getPhoto(), item.getName(), item.getId());

        helper.setText(R.id.tv_trainer_name, item.getName());
    }
}
