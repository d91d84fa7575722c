/*
 * Binds each studio course reservation to a row showing its date and time span, member check-ins
 * against bookings, the trainer's check-in time, the course name and the performance amount. A
 * flag decides whether the row shows a drill-in arrow.
 */
package com.tortelin.trainer.adapter.trainingTrainer;

import android.widget.ImageView;

import com.tortelin.trainer.R;
import com.tortelin.trainer.domain.studio.StudioCourseReservation;
import com.tortelin.trainer.frame.utils.DateUtils;
import com.tortelin.trainer.utils.Utils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class CourseChartDetailTraineeAdapter extends BaseQuickAdapter<StudioCourseReservation, BaseViewHolder> {

    /**
     * Sets whether iv_arrow is visible on each row.
     */
    private boolean isTraining;

    public CourseChartDetailTraineeAdapter(List<StudioCourseReservation> reservations,boolean isTraining) {
        super(R.layout.studio_group_course_data_chart_detail_trainee_item, reservations);
        this.isTraining = isTraining;
    }

    @Override
    protected void convert(BaseViewHolder helper, StudioCourseReservation item) {
        // plannedDate arrives as yyyyMMdd and is shown as yyyy.MM.dd. Check-ins read
        // actual/reserved. A null trainer check-in timestamp shows "--", and any other value shows
        // HH:mm.
        helper.setText(R.id.tv_detail,DateUtils.str2Str(item.getPlannedDate(), "yyyyMMdd", "yyyy.MM.dd")+" "+item.getStartTime()+"-"+item.getEndTime()+"\n"+
                "签到会员："+item.getActualNum()+"/"+item.getReservedNum()+" "+"教练签到："+
                (item.getTrainerCheckInTs()==null ? "--":Utils.timestamp2Str(item.getTrainerCheckInTs(),"HH:mm")));
        helper.setText(R.id.tv_course_name,item.getCourseName());
        helper.setText(R.id.tv_amount,item.getPerformanceAmount()+"元");
        ImageView ivArrow = helper.getView(R.id.iv_arrow);

        // The null check skips the visibility call when this row's layout has no iv_arrow view.
        if(ivArrow!=null)
            helper.setVisible(R.id.iv_arrow,isTraining);
    }
}
