/*
 * Lists the trainees who share a contract, binding name, phone and an avatar view per row.
 */
package com.tortelin.trainer.adapter.scheduleAdapter;

import androidx.annotation.Nullable;

import com.tortelin.trainer.R;
import com.tortelin.trainer.domain.LightTrainee;
import com.tortelin.trainer.widget.ImageTextView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class ShareListAdapter extends BaseQuickAdapter<LightTrainee, BaseViewHolder> {

    public ShareListAdapter(@Nullable List<LightTrainee> data) {
        super(R.layout.item_trainee_with_phone, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, LightTrainee item) {



        helper.setText(R.id.tv_name,item.getName());
        helper.setText(R.id.tv_phone,item.getPhone());
        ImageTextView ivUser=helper.getView(R.id.riv_head);
        // Hands the photo, name and id together to ImageTextView, which decides how the avatar is
        // drawn.
        ivUser.setImage(item.getPhoto(),item.getName(),item.getId());

    }
}
