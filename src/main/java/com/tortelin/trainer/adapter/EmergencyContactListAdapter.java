/*
 * Binds a member's emergency contacts: name, relation label and phone, with the relation and phone
 * left blank when null.
 */
package com.tortelin.trainer.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tortelin.trainer.R;
import com.tortelin.trainer.domain.emergencyContact.TraineeRelationLinker;

import java.util.List;

/**
 * 会员紧急联系人列表。点击整行（R.id.rl）编辑，点击电话图标（R.id.iv_call）拨号。
 */
public class EmergencyContactListAdapter extends BaseQuickAdapter<TraineeRelationLinker, BaseViewHolder> {

    public EmergencyContactListAdapter(List<TraineeRelationLinker> data) {
        super(R.layout.new_item_emergency_contact, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TraineeRelationLinker item) {
        helper.setText(R.id.tv_name, item.getLinkerName());
        helper.setText(R.id.tv_relation, item.getRelationSubTypeStr() == null ? "" : item.getRelationSubTypeStr());
        helper.setText(R.id.tv_phone, item.getPhone() == null ? "" : item.getPhone());
        // Both views are registered as child clicks, so the screen's child-click listener receives
        // them and tells them apart by view id.
        helper.addOnClickListener(R.id.rl, R.id.iv_call);
    }
}
