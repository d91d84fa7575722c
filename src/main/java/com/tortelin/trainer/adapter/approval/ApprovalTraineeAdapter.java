/*
 * Binds each approver into a row with an avatar and a name. The avatar uses img and falls back to
 * photo when img is empty.
 */
package com.tortelin.trainer.adapter.approval;

import android.text.TextUtils;

import com.tortelin.trainer.R;
import com.tortelin.trainer.domain.approval.Approvaler;
import com.tortelin.trainer.widget.ImageTextView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class ApprovalTraineeAdapter extends BaseQuickAdapter<Approvaler, BaseViewHolder> {

    public ApprovalTraineeAdapter(List<Approvaler> data) {
        super(R.layout.approval_substitute_trainee_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Approvaler item) {
        ImageTextView riv_head = helper.getView(R.id.riv_head);
        // The name and id are passed to the avatar view together with the chosen image.
        riv_head.setImage(TextUtils.isEmpty(item.getImg()) ? item.getPhoto() : item.getImg(),item.getName(),
              item.getId());
        helper.setText(R.id.tv_name, item.getName());
    }
}
