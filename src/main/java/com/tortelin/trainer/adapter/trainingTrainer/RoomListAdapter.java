/*
 * Lists classrooms with a radio icon, marking the one whose id matches the id given at
 * construction, and forwards taps on the detail and select areas as child clicks.
 */
package com.tortelin.trainer.adapter.trainingTrainer;

import com.tortelin.trainer.R;
import com.tortelin.trainer.domain.CenterClassRoom;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class RoomListAdapter extends BaseQuickAdapter<CenterClassRoom, BaseViewHolder> {
    /**
     * Fixed at construction with no setter, so changing the marked room means building a new
     * adapter.
     */
    int roomId;

    public RoomListAdapter(List<CenterClassRoom> data,int id) {
        super(R.layout.item_class_3, data);
        roomId=id;
    }



    @Override
    protected void convert(BaseViewHolder helper, CenterClassRoom item) {
        helper.setText(R.id.tv, item.getName());
        // Registers both areas so the owner's child-click listener can tell a detail tap from a
        // select tap by view id.
        helper.addOnClickListener(R.id.v_detail).addOnClickListener(R.id.v_select);

        if (roomId==item.getId()){
            helper.setImageResource(R.id.iv_check, R.mipmap.ic_radio_active);
        } else {
            helper.setImageResource(R.id.iv_check, R.mipmap.ic_radio);
        }
    }

}
