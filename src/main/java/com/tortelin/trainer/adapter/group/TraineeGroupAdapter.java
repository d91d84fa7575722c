/*
 * Shows each member group as a swipeable row holding its name and a three-column grid of members.
 * Taps on a member are forwarded as a tap on the row's ll view, so the outer click listener
 * handles group and member taps the same way. The ll and tv_delete taps go to the outer adapter's
 * child-click listener.
 */
package com.tortelin.trainer.adapter.group;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tortelin.trainer.R;
import com.tortelin.trainer.domain.traineeGroup.TraineeCenterGroupVO;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daimajia.swipe.SwipeLayout;

import java.util.List;

public class TraineeGroupAdapter extends BaseQuickAdapter<TraineeCenterGroupVO, BaseViewHolder> {

    public TraineeGroupAdapter(List<TraineeCenterGroupVO> list) {
        super(R.layout.trainee_group_item, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, final TraineeCenterGroupVO item) {
        // The arrow used for expanding rows in SelectTraineeGroupAdapter's shared layout has no
        // use here.
        helper.getView(R.id.iv_arrow).setVisibility(View.GONE);

        helper.setText(R.id.tv_name, item.getGroupName());

        RecyclerView rv = helper.getView(R.id.rv);

        final TraineeGroupChildAdapter adapter = new TraineeGroupChildAdapter(item.getTrainees());

        rv.setLayoutManager(new GridLayoutManager(mContext, 3));
        rv.setAdapter(adapter);

        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only non-null members forward the tap.
                if (adapter.getItem(position) != null) {
                    // performClick fires the listener registered on ll below, so the outer adapter
                    // receives it as a child click on ll.
                    helper.getView(R.id.ll).performClick();  //点击成员时转发为分组条目的点击
                }
            }
        });

        helper.addOnClickListener(R.id.ll);
        helper.addOnClickListener(R.id.tv_delete);

        SwipeLayout swipeLayout = helper.getView(R.id.swipeLayout);

        // Closed on every bind so a recycled holder never appears swiped open on another group.
        swipeLayout.close();
    }
}
