/*
 * Binds each trainee to a simple row with an avatar built from photo, name and id, and the name
 * text.
 */
package com.tortelin.trainer.adapter;

import com.tortelin.trainer.R;
import com.tortelin.trainer.domain.LightTrainee;
import com.tortelin.trainer.widget.ImageTextView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class TraineeNewAdapter extends BaseQuickAdapter<LightTrainee, BaseViewHolder> {
    public TraineeNewAdapter(List<LightTrainee> data) {
        super(R.layout.activity_trainee_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, LightTrainee item) {
        ((ImageTextView) helper.getView(R.id.riv_head)).setImage(item.getPhoto(), item.getName(), item.getId());
        helper.setText(R.id.tv_name, item.getName());
        helper.setText(R.id.tv_name , item.getName());
    }
}
