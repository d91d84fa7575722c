/*
 * Binds trainee rows with the avatar, the name and a friendly time of the last workout. type picks
 * the description: the program name for lazy trainees, the workout name otherwise.
 */
package com.tortelin.trainer.adapter;

import android.widget.AbsListView;

import com.tortelin.trainer.R;
import com.tortelin.trainer.domain.LightTrainee;
import com.tortelin.trainer.frame.utils.StringUtils;
import com.tortelin.trainer.frame.widget.AdapterHolder;
import com.tortelin.trainer.frame.widget.KJAdapter;
import com.tortelin.trainer.utils.Utils;
import com.tortelin.trainer.widget.ImageTextView;

import java.util.List;

public class LazyAndActiveTraineeAdapter extends KJAdapter<LightTrainee> {

    /**
     * Type codes passed to the constructor. Any value other than LazyTrainee, ActiveProgram
     * included, shows the workout name.
     */
    public static int LazyTrainee = 1;
    public static int ActiveProgram = 2;

    private int type;

    public LazyAndActiveTraineeAdapter(AbsListView view, List<LightTrainee> mDatas,int type) {
        super(view, mDatas, R.layout.activity_worktop_child_item);
        this.type = type;
    }

    @Override
    public void convertView(AdapterHolder holder, LightTrainee item, boolean isScrolling, int position) {
        ImageTextView riv = holder.getView(R.id.riv_head);
        riv.setImage(item.getPhoto(), item.getName(), item.getId());
        holder.setText(R.id.tv_name,item.getName());
        // The last-workout timestamp is first formatted as yyyy/MM/dd HH:mm, and that string is
        // then turned into relative text by StringUtils.friendlyTime.
        holder.setText(R.id.tv_time, StringUtils.friendlyTime(Utils.timestamp2Str(item.getLastWorkoutTs(),"yyyy/MM/dd HH:mm")));

        if(type == LazyAndActiveTraineeAdapter.LazyTrainee){
            holder.setText(R.id.tv_desc, item.getProgramName());
        }else{
            holder.setText(R.id.tv_desc, item.getWorkoutName());
        }

    }

}
