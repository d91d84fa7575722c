/*
 * Binds one cell of a group's member grid. A null entry renders a blank cell with the avatar
 * hidden and an empty name, and registers no tap. A real entry shows name and avatar and registers
 * a tap on ll_child.
 */
package com.tortelin.trainer.adapter.group;

import com.tortelin.trainer.R;
import com.tortelin.trainer.domain.traineeGroup.TraineeBase;
import com.tortelin.trainer.widget.ImageTextView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 分组二级列表
 */
public class TraineeGroupChildAdapter extends BaseQuickAdapter<TraineeBase, BaseViewHolder> {
    public TraineeGroupChildAdapter(List<TraineeBase> list) {
        super(R.layout.trainee_group_child_item, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, TraineeBase child) {

        if (null == child) {
            helper.setText(R.id.tv_name, "");
            helper.setVisible(R.id.riv_head, false);
        } else {

            // The avatar is made visible again because a recycled holder may have been hidden by a
            // null entry.
            helper.setVisible(R.id.riv_head, true);
            helper.setText(R.id.tv_name, child.getTraineeName());

            ImageTextView headView = helper.getView(R.id.riv_head);
            headView.setImage(child.getTraineePhoto(), child.getTraineeName(), child.getTraineeId());

            helper.addOnClickListener(R.id.ll_child);
        }
    }
}
