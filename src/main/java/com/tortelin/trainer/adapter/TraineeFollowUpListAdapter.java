/*
 * Binds LightTrainee rows in an AbsListView through KJAdapter, showing the avatar and name, and
 * reports delete taps through EventBus rather than removing the row itself.
 */
package com.tortelin.trainer.adapter;

import android.view.View;
import android.widget.AbsListView;
import android.widget.TextView;

import com.tortelin.trainer.R;
import com.tortelin.trainer.domain.LightTrainee;
import com.tortelin.trainer.event.TraineePlanDeleteEvent;
import com.tortelin.trainer.frame.widget.AdapterHolder;
import com.tortelin.trainer.frame.widget.KJAdapter;
import com.tortelin.trainer.widget.ImageTextView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class TraineeFollowUpListAdapter extends KJAdapter<LightTrainee> {


    private boolean isShowHint = false;

    public TraineeFollowUpListAdapter(AbsListView view, List<LightTrainee> mDatas, boolean isShowHint) {
        super(view, mDatas, R.layout.activity_trainee_follow_up_list_item);
        this.isShowHint=isShowHint;
    }

    @Override
    public void convertView(AdapterHolder helper, final LightTrainee item, boolean isScrolling, final int position) {
        ((ImageTextView) helper.getView(R.id.riv_head)).setImage(item.getPhoto(),item.getName(),item.getId());
        helper.setText(R.id.tv_name, item.getName());
        helper.getView(R.id.tv_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Type 0 marks a delete request, and the event carries the position captured when
                // the row was bound.
                EventBus.getDefault().post(new TraineePlanDeleteEvent(0,position));
            }
        });
        // The hint flag is fixed for each adapter, so either every row shows its desc as a visible
        // hint or no row touches the hint view.
        if(isShowHint){
            TextView tvHint = ((TextView) helper.getView(R.id.tv_hint));
            tvHint.setVisibility(View.VISIBLE);
            tvHint.setText(item.getDesc());
        }
    }
}
