/*
 * Binds the member grid of the group edit screen, where a null entry is the add-member cell with
 * the ic_add_3 icon. The isEdit flag decides whether each member shows its delete icon; setEdit
 * changes it and rebinds the whole list. Taps on iv_delete and rl are registered for every cell,
 * so the listener must check whether getItem is null to tell the add cell from a member.
 */
package com.tortelin.trainer.adapter.group;

import com.tortelin.trainer.R;
import com.tortelin.trainer.domain.traineeGroup.TraineeBase;
import com.tortelin.trainer.widget.ImageTextView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class TraineeGroupEditAdapter extends BaseQuickAdapter<TraineeBase, BaseViewHolder> {

    boolean isEdit;

    public TraineeGroupEditAdapter(List<TraineeBase> list, boolean isEdit) {
        super(R.layout.trainee_group_edit_item, list);
        this.isEdit = isEdit;
    }

    public boolean isEdit() {
        return isEdit;
    }

    /**
     * A full rebind is needed because every member's delete-icon visibility depends on this flag.
     */
    public void setEdit(boolean isEditable) {
        this.isEdit = isEditable;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, TraineeBase item) {
        // The add cell never shows a delete icon, whatever the edit state.
        if (item == null) {
            helper.setVisible(R.id.iv_delete, false);
            ImageTextView headView = helper.getView(R.id.riv_head);
            headView.loadRes(R.mipmap.ic_add_3);
            helper.setText(R.id.tv_name, "添加会员");
        } else {
            helper.setText(R.id.tv_name, item.getTraineeName());
            ImageTextView headView = helper.getView(R.id.riv_head);

            headView.setImage(item.getTraineePhoto(), item.getTraineeName(), item.getTraineeId());
            helper.setVisible(R.id.iv_delete, isEdit);  //如果在删除状态，则出现删除图片
        }

        // Registered for the add cell too, so a tap on rl reaches the same listener as a member
        // tap.
        helper.addOnClickListener(R.id.iv_delete).addOnClickListener(R.id.rl);
    }
}
