/*
 * Lists reservation time ranges, numbering each row from its position and showing its begin and
 * end times.
 */
package com.tortelin.trainer.adapter;

import androidx.annotation.Nullable;

import com.tortelin.trainer.R;
import com.tortelin.trainer.domain.ReservationSettingTimeRange;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class ScheduleTimeRangeAdapter extends BaseQuickAdapter<ReservationSettingTimeRange, BaseViewHolder> {

    public ScheduleTimeRangeAdapter(@Nullable List<ReservationSettingTimeRange> data) {
        super(R.layout.schedule_setting_item, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, ReservationSettingTimeRange item) {
        // The number is the layout position plus one, so the first row reads "时段1".
        helper.setText(R.id.tv_title, "时段" + (helper.getLayoutPosition() + 1));
        helper.setText(R.id.tv_time, item.getBeginTime() + " - " + item.getEndTime());
        // The delete icon and the time text both raise the adapter's child-click callback, so the
        // screen can remove or edit that range.
        helper.addOnClickListener(R.id.iv_delete, R.id.tv_time);
    }
}
