/*
 * Lists room types with a checkbox icon that mirrors each StatusItem's selected flag, and collects
 * the chosen type codes through getTypes. The selection state lives in the items themselves; this
 * adapter only reads it and never changes it.
 */
package com.tortelin.trainer.adapter.schedule;

import androidx.annotation.Nullable;

import com.tortelin.trainer.R;
import com.tortelin.trainer.domain.schedule.StatusItem;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class RoomTypeAdapter extends BaseQuickAdapter<StatusItem, BaseViewHolder> {
    public RoomTypeAdapter(@Nullable List<StatusItem> data) {
        super(R.layout.room_type_item, data);
    }

    /**
     * Walks the current data in list order and returns the type of each selected item. It returns
     * an empty list when nothing is selected.
     */
    public List<Integer> getTypes(){
        List<Integer> types = new ArrayList<>();
        for (StatusItem item : getData()) {
            if (item.isSelected()){
                types.add(item.getType());
            }
        }
        return types;
    }

    @Override
    protected void convert(BaseViewHolder helper, StatusItem item) {
        helper.setText(R.id.tv_name,item.getName());
        if (item.isSelected()){
            helper.setImageResource(R.id.iv_check_status,R.mipmap.ic_checkbox_true_3);
        }else {
            helper.setImageResource(R.id.iv_check_status,R.mipmap.ic_checkbox_false_3);
        }
    }
}
