/*
 * Shows a coach's qualifications as plain text rows in a ListView via KJAdapter. Deleting is left
 * to the screen, which receives QualificationDeleteEvent with the row position.
 */
package com.tortelin.trainer.adapter;

import android.view.View;
import android.widget.AbsListView;

import com.tortelin.trainer.R;
import com.tortelin.trainer.event.QualificationDeleteEvent;
import com.tortelin.trainer.frame.widget.AdapterHolder;
import com.tortelin.trainer.frame.widget.KJAdapter;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

/**
 * 教练资质列表。点击删除发出 QualificationDeleteEvent（位置），由界面删除并刷新。
 */
public class QualificationAdapter extends KJAdapter<String> {

    public QualificationAdapter(AbsListView view, List<String> mDatas) {
        super(view, mDatas, R.layout.new_item_qualification);
    }

    @Override
    public void convertView(AdapterHolder helper, String item, boolean isScrolling, final int position) {
        helper.setText(R.id.tv_name, item);
        // The listener captures the position given for this bind, so after the list changes the
        // rows must be rebound for their events to carry current positions.
        helper.getView(R.id.iv_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(new QualificationDeleteEvent(position));
            }
        });
    }
}
