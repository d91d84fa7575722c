/*
 * Binds reserved course entries into rows with a round course image, course name, coach, date and
 * time, seat and remark. Tapping the delete view posts a CancelReservedEvent with the
 * reservation's id and instance id, and the cancelling is done by whatever handles that event.
 */
package com.tortelin.trainer.adapter;

import android.view.View;

import com.tortelin.trainer.R;
import com.tortelin.trainer.domain.TraineeCourseInfoLight;
import com.tortelin.trainer.event.CancelReservedEvent;
import com.tortelin.trainer.frame.utils.StringUtils;
import com.tortelin.trainer.utils.Utils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ReservedCourseListAdapter extends BaseQuickAdapter<TraineeCourseInfoLight, BaseViewHolder> {

    public ReservedCourseListAdapter(List<TraineeCourseInfoLight> list) {
        super(R.layout.activity_reserved_course_list_item, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, final TraineeCourseInfoLight item) {
        RoundedImageView rivHead = helper.getView(R.id.riv_head);
        Utils.showCircleImage(item.getPictures(),rivHead,R.mipmap.schedule_default_image);
        helper.setText(R.id.tv_course_name,item.getCourseName());
        helper.setText(R.id.tv_name,"教练 "+item.getTrainerName());
        helper.setText(R.id.tv_time,item.getPlannedDateStr()+" "+item.getStartTime()+"-"+item.getEndTime());
        // An empty seat value leaves this line blank rather than showing a seat label with nothing
        // after it.
        helper.setText(R.id.tv_seat, StringUtils.isEmpty(item.getSeatNums())?"":("座位："+item.getSeatNums()+"号"));
        // A missing remark still shows the label, followed by "--", so the line keeps its place in
        // the row.
        helper.setText(R.id.tv_comment,StringUtils.isEmpty(item.getRemark())?"备注：--":("备注："+item.getRemark()));

        helper.getView(R.id.rl_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // item is final, so this listener is tied to the entry bound at this call; each
                // rebind installs a new listener for the new entry.
                EventBus.getDefault().post(new CancelReservedEvent(item.getId(),item.getInstanceId()));
            }
        });
    }
}
