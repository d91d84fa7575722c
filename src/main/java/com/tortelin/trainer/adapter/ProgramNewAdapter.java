/*
 * Binds workouts into a draggable list whose rows can be swiped to reveal delete and copy. Taps
 * and finished reorders are posted on the EventBus rather than handled here. Workout status and
 * feeling choose the row colours and label. isFromSchedule changes the numbering, the copy icon
 * and the index sent in events. A drag is bracketed by onItemDragStart, which enlarges the row and
 * records its position, and onItemDragEnd, which restores the scale and posts the new order if the
 * row moved.
 */
package com.tortelin.trainer.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tortelin.trainer.R;
import com.tortelin.trainer.domain.Workout;
import com.tortelin.trainer.enums.WorkoutStatus;
import com.tortelin.trainer.event.ProgramListViewItemClickEvent;
import com.tortelin.trainer.event.SortProgramEvent;
import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daimajia.swipe.SwipeLayout;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ProgramNewAdapter extends BaseItemDraggableAdapter<Workout, BaseViewHolder> {

    /**
     * Action codes sent in ProgramListViewItemClickEvent; rows here post Copy, Delete and Edit.
     */
    public static int Copy = 1;
    public static int Delete = 2;
    public static int Executive = 3;
    public static int Edit = 4;

    /**
     * When false, this also hides the drag handle and greys out completed workouts that have no
     * feeling.
     */
    public boolean swipeEnable = true;
    /**
     * When true, numbers start at 1, the copy slot shows the edit icon, and events carry the
     * adapter position unchanged instead of position minus one.
     */
    public boolean isFromSchedule = false;//是否来自计划单详情

    public ProgramNewAdapter(List<Workout> datas, boolean swipeEnable) {
        super(R.layout.activity_program_new_item, datas);
        this.swipeEnable = swipeEnable;
    }

    public ProgramNewAdapter(List<Workout> datas, boolean swipeEnable, boolean fromSchedule) {
        super(R.layout.activity_program_new_item, datas);
        this.swipeEnable = swipeEnable;
        isFromSchedule = fromSchedule;
    }

    /**
     * Adapter position when the current drag began; onItemDragEnd compares it to skip posting when
     * the row is dropped where it started.
     */
    private int startDragPos = 0;


    @Override
    public void onItemDragEnd(RecyclerView.ViewHolder viewHolder) {
        super.onItemDragEnd(viewHolder);

        viewHolder.itemView.setScaleX(1f);
        viewHolder.itemView.setScaleY(1f);

        final int pos = getViewHolderPosition(viewHolder);
        // E.g. a row dragged from position 2 to 4 posts the list, while one dropped back at 2
        // posts nothing; a position of -1 means the holder has no position, and the method
        // returns.
        if (startDragPos != pos) {
            if (pos == -1) {
                return;
            }
            // Rebinds all rows so their numbers match the new order before the whole list goes out
            // in a SortProgramEvent.
            setNewData(mData);
            EventBus.getDefault().post(new SortProgramEvent(mData));
        }
    }

    @Override
    public void onItemDragMoving(RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {
        super.onItemDragMoving(source, target);
    }

    @Override
    public void onItemDragStart(RecyclerView.ViewHolder viewHolder) {
        super.onItemDragStart(viewHolder);
        viewHolder.itemView.setScaleX(1.1f);
        viewHolder.itemView.setScaleY(1.1f);
        startDragPos = getViewHolderPosition(viewHolder);
    }

    @Override
    protected void convert(final BaseViewHolder helper, Workout item) {
        ((SwipeLayout) helper.getView(R.id.swipeLayout)).setSwipeEnabled(swipeEnable);

        TextView tvName = helper.getView(R.id.tv_workout_name);
        tvName.setText(item.getName());

        TextView textView = helper.getView(R.id.tv_num);
        // Schedule rows show position plus one, so the first row shows "1"; other lists show the
        // raw adapter position.
        if(isFromSchedule){
            textView.setText(String.valueOf(helper.getAdapterPosition() + 1));
        }else{
            textView.setText(String.valueOf(helper.getAdapterPosition() ));
        }


        if (!swipeEnable) {
            helper.setVisible(R.id.iv_drag, false);
        }

        // A completed workout with no feeling keeps the active look only while swipe is enabled;
        // any other completed workout is greyed. Non-completed workouts get the active look and an
        // empty comment.
        if (item.getStatus() == WorkoutStatus.Completed.value()) {
            if (item.getFeeling() == null && swipeEnable) {
                textView.setTextColor(mContext.getResources().getColor(R.color.colorPrimary));
                textView.setBackgroundResource(R.drawable.circle_primiry_color_border);
                helper.getView(R.id.rl_item).setBackgroundColor(mContext.getResources().getColor(R.color.white));
                tvName.setTextColor(mContext.getResources().getColor(R.color.colorPrimaryText));
            } else {
                textView.setTextColor(mContext.getResources().getColor(R.color.colorDivider));
                textView.setBackgroundResource(R.drawable.circle_grey_border);
                helper.getView(R.id.rl_item).setBackgroundColor(mContext.getResources().getColor(R.color.colorGreyLight));
                tvName.setTextColor(mContext.getResources().getColor(R.color.colorDivider));
            }
            // No feeling with swipe enabled shows "待总结" in the primary colour; no feeling without
            // swipe, and any workout with a feeling, show "已完成" in grey.
            if (item.getFeeling() == null) {
                if (swipeEnable) {
                    helper.setText(R.id.tv_comment, "待总结");
                    helper.setTextColor(R.id.tv_comment, mContext.getResources().getColor(R.color.colorPrimary));
                } else {
                    helper.setText(R.id.tv_comment, "已完成");
                    helper.setTextColor(R.id.tv_comment, mContext.getResources().getColor(R.color.colorDivider));
                }
            } else {
                helper.setText(R.id.tv_comment, "已完成");
                helper.setTextColor(R.id.tv_comment, mContext.getResources().getColor(R.color.colorDivider));
            }

        } else {
            helper.setText(R.id.tv_comment, "");
            textView.setTextColor(mContext.getResources().getColor(R.color.colorPrimary));
            textView.setBackgroundResource(R.drawable.circle_primiry_color_border);
            helper.getView(R.id.rl_item).setBackgroundColor(mContext.getResources().getColor(R.color.white));
            tvName.setTextColor(mContext.getResources().getColor(R.color.colorPrimaryText));
        }


        helper.getView(R.id.rl_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(isFromSchedule){
                    EventBus.getDefault().post(new ProgramListViewItemClickEvent(Delete, helper.getAdapterPosition() ));
                }else{
                    // Outside schedule detail the index sent is one less than the adapter
                    // position, e.g. position 3 is sent as 2; copy and edit below use the same
                    // offset.
                    EventBus.getDefault().post(new ProgramListViewItemClickEvent(Delete, helper.getAdapterPosition() - 1));
                }

            }
        });
        if(isFromSchedule){
            // In schedule detail this slot shows the edit icon, but its tap still posts the Copy
            // code.
            helper.setImageResource(R.id.iv_copy,R.mipmap.edit);
        }
        helper.getView(R.id.rl_copy).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(isFromSchedule){
                    EventBus.getDefault().post(new ProgramListViewItemClickEvent(Copy, helper.getAdapterPosition() ));
                }else{
                    EventBus.getDefault().post(new ProgramListViewItemClickEvent(Copy, helper.getAdapterPosition() - 1));
                }

            }
        });

        helper.getView(R.id.rl_item).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(isFromSchedule){
                    EventBus.getDefault().post(new ProgramListViewItemClickEvent(Edit, helper.getAdapterPosition() ));
                }else{
                    EventBus.getDefault().post(new ProgramListViewItemClickEvent(Edit, helper.getAdapterPosition() - 1));
                }

            }
        });


    }
}
