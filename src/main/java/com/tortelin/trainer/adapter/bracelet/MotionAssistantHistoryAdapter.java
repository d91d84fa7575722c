/*
 * Fills one history row per assistant session with its start timestamp, a duration formatted by
 * Utils.secsToMin2, and a calorie line.
 */
package com.tortelin.trainer.adapter.bracelet;

import com.tortelin.trainer.R;
import com.tortelin.trainer.domain.bracelet.BraceletMoveAssistData;
import com.tortelin.trainer.utils.Utils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class MotionAssistantHistoryAdapter extends BaseQuickAdapter<BraceletMoveAssistData, BaseViewHolder> {
    public MotionAssistantHistoryAdapter(List<BraceletMoveAssistData> data) {
        super(R.layout.item_motion_assistant_history, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BraceletMoveAssistData item) {
        // The raw getStartTs() value is printed as it is, with no date formatting.
        helper.setText(R.id.tv_date, item.getStartTs() + "");
        helper.setText(R.id.tv_time, Utils.secsToMin2(item.getDuration()));
        // Reads as "consumed N kcal".
        helper.setText(R.id.tv_calorie, "消耗" + item.getCalorie() + "大卡");
    }
}
