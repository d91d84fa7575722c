/*
 * Lays out a course's seats as numbered cells and colors each one as taken, selected or free.
 * Tapping a free seat posts a SeatSelectEvent on the default EventBus, so the owner updates the
 * selection and hands it back through setSelectedSeats.
 */
package com.tortelin.trainer.adapter.groupCourse;

import android.view.View;

import com.tortelin.trainer.R;
import com.tortelin.trainer.domain.groupCourse.GroupCourseSeat;
import com.tortelin.trainer.event.SeatSelectEvent;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SeatAdapter extends BaseQuickAdapter<GroupCourseSeat, BaseViewHolder> {

    /**
     * Holds seat numbers; getSelectedSeats returns this same list, so changes made through it are
     * not drawn until the adapter is notified.
     */
    private List<Integer> selectedSeats = new ArrayList<>();

    public SeatAdapter(List<GroupCourseSeat> data) {
        super(R.layout.item_seat, data);
    }

    public List<Integer> getSelectedSeats() {
        return selectedSeats;
    }

    public void setSelectedSeats(List<Integer> selectedSeats) {
        this.selectedSeats = selectedSeats;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, GroupCourseSeat item) {
        // The label and the click event both use position+1, while the selected check parses
        // getSeatNum, so the two agree when seats are numbered 1..n in list order.
        helper.setText(R.id.tv_seat, (helper.getAdapterPosition() + 1) + "");
        try {
            // Status 1 marks a seat as unavailable and takes priority over selection; a seat
            // number that fails to parse lands in the catch, and the cell keeps its earlier
            // styling.
            if (item.getStatus() == 1) {
                helper.getView(R.id.tv_seat).setBackgroundResource(R.drawable.shape_seat_1);
                helper.setTextColor(R.id.tv_seat, mContext.getResources().getColor(R.color.seat_disable_color));
            } else if (selectedSeats.contains(Integer.parseInt(item.getSeatNum()))) {
                helper.getView(R.id.tv_seat).setBackgroundResource(R.drawable.shape_seat_3);
                helper.setTextColor(R.id.tv_seat, mContext.getResources().getColor(R.color.white));
            } else {
                helper.getView(R.id.tv_seat).setBackgroundResource(R.drawable.shape_seat_2);
                helper.setTextColor(R.id.tv_seat, mContext.getResources().getColor(R.color.colorPrimaryText));
            }
        } catch (Exception e) {
        }
        //避免recentview复用导致重复添加
        helper.getView(R.id.tv_seat).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (item.getStatus() == 0) {
                    EventBus.getDefault().post(new SeatSelectEvent(helper.getAdapterPosition() + 1));
                }
            }
        });
    }
}
