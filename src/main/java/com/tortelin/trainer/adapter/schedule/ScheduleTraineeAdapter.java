/*
 * Shows a short strip of trainee avatars with their names. setData limits the strip to four tiles:
 * up to three trainees, plus a null entry that stands for an overflow tile when more trainees
 * exist. convert draws that null tile with a fixed label and icon, and draws real entries with
 * photo, name and id.
 */
package com.tortelin.trainer.adapter.schedule;

import androidx.annotation.Nullable;

import com.tortelin.trainer.R;
import com.tortelin.trainer.domain.chart.TrainerSaleCoursePerformanceDetail;
import com.tortelin.trainer.widget.ImageTextView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class ScheduleTraineeAdapter extends BaseQuickAdapter<TrainerSaleCoursePerformanceDetail,
        BaseViewHolder> {

    public ScheduleTraineeAdapter(@Nullable List<TrainerSaleCoursePerformanceDetail> data) {
        super(R.layout.schedule_trainee_item, data);

    }


    /**
     * Example: five trainees give the tiles [t0, t1, t2, null], while exactly three give [t0, t1,
     * t2] with no overflow tile. A new list is handed to setNewData, so this call does not change
     * the caller's list.
     */
    public void setData(List<TrainerSaleCoursePerformanceDetail> data){
        List<TrainerSaleCoursePerformanceDetail> tiles = new ArrayList<>();
        if (data.size()>3){
            tiles.add(data.get(0));
            tiles.add(data.get(1));
            tiles.add(data.get(2));
            tiles.add(null);
        }else {
            tiles.addAll(data);
        }
        setNewData(tiles);
    }

    @Override
    protected void convert(BaseViewHolder helper, TrainerSaleCoursePerformanceDetail item) {
        // null marks the overflow tile added by setData, not missing data.
        if (item == null){
            helper.setText(R.id.tv_name,"全部");
            ImageTextView riv_head = helper.getView(R.id.riv_head);
            riv_head.loadRes(R.mipmap.ic_more_2);
        }else {
            ImageTextView view = helper.getView(R.id.riv_head);
            view.setImage(item.getTraineePhoto(),item.getTraineeName(),item.getTraineeId());
            helper.setText(R.id.tv_name,item.getTraineeName());
        }


    }
}
