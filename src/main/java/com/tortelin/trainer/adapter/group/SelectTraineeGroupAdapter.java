/*
 * Renders member groups as collapsible rows, each able to open a nested list of that group's
 * members for selection. Tapping the group header flips the item's expanded flag and rebinds only
 * that row. On an expanded bind, a new SelectTraineeGroupTraineeChildAdapter is built over the
 * group's members, with this row's adapter position as its parent index. Taps inside the nested
 * list are routed here: course detail opens the private-class screen, select posts a
 * GroupCourseSelectTraineeEvent holding the group and member indexes, and avatar or name opens the
 * trainee detail screen.
 */
package com.tortelin.trainer.adapter.group;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tortelin.trainer.R;
import com.tortelin.trainer.domain.traineeGroup.TraineeCenterGroupVO;
import com.tortelin.trainer.event.traineeGroup.GroupCourseSelectTraineeEvent;
import com.tortelin.trainer.frame.ui.KJActivityStack;
import com.tortelin.trainer.ui.trainee.TraineeDetailActivity2;
import com.tortelin.trainer.ui.trainee.privateClass.v2.TraineePrivateClassContainActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daimajia.swipe.SwipeLayout;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 选择会员--所有分组
 */
public class SelectTraineeGroupAdapter extends BaseQuickAdapter<TraineeCenterGroupVO, BaseViewHolder> {

    /**
     * Passed to every child adapter, where it switches member rows between checkbox selection and
     * buy-log lists.
     */
    boolean isSelectBuyLogs;
    /**
     * Used only when opening the private-class screen from a member's course-detail tap.
     */
    boolean isTraining;
    /**
     * Passed to every child adapter, where a value above zero shows buy logs and zero enables
     * select taps.
     */
    long courseGroupId;

    public SelectTraineeGroupAdapter(List<TraineeCenterGroupVO> list, boolean isSelectBuyLogs, boolean isTraining, long courseGroupId) {
        super(R.layout.trainee_group_item, list);
        this.isSelectBuyLogs = isSelectBuyLogs;
        this.isTraining = isTraining;
        this.courseGroupId = courseGroupId;
    }

    @Override
    protected void convert(BaseViewHolder helper, TraineeCenterGroupVO item) {
        helper.setText(R.id.tv_name, item.getGroupName());

        RecyclerView rv = helper.getView(R.id.rv);
        SwipeLayout swipeLayout = helper.getView(R.id.swipeLayout);
        // The same layout is swiped open for deletion in TraineeGroupAdapter, so swiping is turned
        // off here.
        swipeLayout.setSwipeEnabled(false);

        if (item.isExpanded()) {
            rv.setVisibility(View.VISIBLE);
            helper.getView(R.id.iv_arrow).setRotation(180);

            // Built anew on each expanded bind; the parent position is captured at bind time and
            // becomes the parentPos in deposit events.
            SelectTraineeGroupTraineeChildAdapter adapter = new SelectTraineeGroupTraineeChildAdapter(item.getMembers(), helper.getAdapterPosition(), isSelectBuyLogs, courseGroupId);

            rv.setLayoutManager(new LinearLayoutManager(mContext));
            rv.setAdapter(adapter);

            adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter1, View view, int position) {
                    switch (view.getId()) {
                        case R.id.v_course_detail:
                            TraineePrivateClassContainActivity.getInstance(KJActivityStack.create().topActivity(), adapter.getItem(position).getTraineeId().longValue(), 2, isTraining);
                            break;
                        case R.id.v_select:
                            // The group position is read at click time, so the event carries the
                            // row's current index even if rows moved after binding.
                            EventBus.getDefault().post(new GroupCourseSelectTraineeEvent(helper.getAdapterPosition(), position));
                            break;
                        case R.id.riv_head:
                        case R.id.tv_name:
                            TraineeDetailActivity2.startActivity(KJActivityStack.create().topActivity(), adapter.getItem(position).getTraineeId().longValue(), "");
                            break;
                    }
                }
            });

        } else {
            rv.setVisibility(View.GONE);
            helper.getView(R.id.iv_arrow).setRotation(0);
        }

        // Re-set on every bind; for example, tapping a collapsed row at position 2 sets it
        // expanded and rebinds position 2, which builds the nested member list.
        helper.getView(R.id.ll_group_name).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                item.setExpanded(!item.isExpanded());
                notifyItemChanged(helper.getAdapterPosition());
            }
        });
    }
}
