/*
 * Binds recently seen trainees into swipeable rows showing avatar, name and a relative time. Row
 * taps and swipe-revealed delete taps each post a RecentTraineeClickEvent. The type given at
 * construction goes into every event, so a receiver listening to several of these lists can tell
 * which one fired.
 */
package com.tortelin.trainer.adapter;

import android.view.View;

import com.tortelin.trainer.R;
import com.tortelin.trainer.domain.RecentTrainee;
import com.tortelin.trainer.event.RecentTraineeClickEvent;
import com.tortelin.trainer.frame.utils.StringUtils;
import com.tortelin.trainer.utils.Utils;
import com.tortelin.trainer.widget.ImageTextView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daimajia.swipe.SwipeLayout;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class RecentTraineeAdapter extends BaseQuickAdapter<RecentTrainee, BaseViewHolder> {

    /**
     * Action codes carried in RecentTraineeClickEvent alongside the position and type.
     */
    public static final int DELETE = 0;
    public static final int DETAIL = 1;

    public int type;

    public RecentTraineeAdapter(List<RecentTrainee> data, int type) {
        super(R.layout.activity_trainee_recent_item, data);
        this.type = type;
    }

    @Override
    protected void convert(final BaseViewHolder helper, RecentTrainee item) {
        helper.setText(R.id.tv_name, item.getName());
        // The timestamp is first formatted as year/month/day hour:minute, and that string is
        // passed to friendlyTime for the shown text.
        helper.setText(R.id.tv_desc, StringUtils.friendlyTime(Utils.timestamp2Str(item.getTime(), "yyyy/MM/dd HH:mm")));
        // Forced visible on every bind, so the time shows even if the layout hides this view by
        // default.
        helper.setVisible(R.id.tv_desc, true);
        ImageTextView imageTextView = helper.getView(R.id.riv_head);
        imageTextView.setImage(item.getPhoto(),item.getName(),item.getTraineeId());
        helper.getView(R.id.rl_item).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(new RecentTraineeClickEvent(helper.getAdapterPosition(), DETAIL, type));
            }
        });
        helper.getView(R.id.rl_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(new RecentTraineeClickEvent(helper.getAdapterPosition(), DELETE, type));
            }
        });
        SwipeLayout swipeLayout = (SwipeLayout) helper.getView(R.id.swipeLayout);
        // Rows recycled while swiped open are closed again on bind.
        swipeLayout.close();
    }
}
