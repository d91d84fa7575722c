/*
 * Lists class rooms for choosing one and marks the row whose id equals the roomId given at
 * construction. A special entry with a null id and the NO_SELECTION_ROOM_NAME label stands for
 * choosing no room. Other rooms show as occupied when their availability check names a trainer.
 * Clicks on the select and detail views go to the child click listener, and roomId changes only
 * through the constructor or direct assignment of the field.
 */
package com.tortelin.trainer.adapter.schedule;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.tortelin.trainer.R;
import com.tortelin.trainer.domain.CenterClassRoom;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;
import java.util.Objects;

public class SelectRoomAdapter extends BaseQuickAdapter<CenterClassRoom, BaseViewHolder> {
    private static final String NO_SELECTION_ROOM_NAME = "不选择场地";





    /**
     * Id of the chosen room. A null value matches any row whose id is also null, which is how the
     * no-selection entry shows as checked.
     */
    Integer roomId;

    public SelectRoomAdapter(@Nullable List<CenterClassRoom> data, Integer roomId) {
        super(R.layout.item_place, data);
        this.roomId = roomId;
    }

    /**
     * Both a null id and the exact label are required, so a room with a missing id but another
     * name is not treated as the no-selection entry.
     */
    private boolean isNoSelectionItem(CenterClassRoom centerClassRoom) {
        return centerClassRoom != null && centerClassRoom.getId() == null
                && TextUtils.equals(NO_SELECTION_ROOM_NAME, centerClassRoom.getName());
    }

    @Override
    protected void convert(BaseViewHolder helper, CenterClassRoom item) {

        // Objects.equals compares by value, so two separate Integer objects with the same id still
        // match, and null matches null.
        if (Objects.equals(roomId, item.getId())) {
            helper.setImageResource(R.id.iv_check, R.mipmap.ic_check_green_4);
        } else {
            helper.setImageResource(R.id.iv_check, R.mipmap.ic_check_false);
        }

        helper.setText(R.id.tv_name, item.getName());

        helper.addOnClickListener(R.id.v_select).addOnClickListener(R.id.v_detail);

        // The no-selection entry is tested first, so its availability check is never read.
        if (isNoSelectionItem(item)) {
            helper.setText(R.id.tv_status, "");
            helper.setTextColor(R.id.tv_name, mContext.getResources().getColor(R.color.colorPrimaryText));
        } else if (!TextUtils.isEmpty(item.getAvailableCheck().getTrainerName())) {
            helper.setImageResource(R.id.iv_check, R.mipmap.ic_check_disable);
            helper.setText(R.id.tv_status,
                    item.getAvailableCheck().getTrainerName() + "-" + item.getAvailableCheck().getCourseName());
            helper.setTextColor(R.id.tv_status, mContext.getResources().getColor(R.color.colorFont4_50));
            helper.setTextColor(R.id.tv_name, mContext.getResources().getColor(R.color.colorFont4_50));
        } else {
            // The status text and name colour are set again here, because a recycled row may still
            // show an occupied room's text and faded colours.
            helper.setText(R.id.tv_status, "");
            helper.setTextColor(R.id.tv_name, mContext.getResources().getColor(R.color.colorPrimaryText));
        }
    }
}
