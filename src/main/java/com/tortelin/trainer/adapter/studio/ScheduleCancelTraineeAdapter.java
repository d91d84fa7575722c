/*
 * Reuses the trainee row layout to list trainees whose reservations were cancelled, in read-only
 * form: avatar, name, card name or a no-card label, and the cancel reason when there is one. The
 * status badge, card arrow, check icon and swiping are all switched off. Tapping the avatar or the
 * name opens the trainee detail screen from the activity at the top of the activity stack.
 */
package com.tortelin.trainer.adapter.studio;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.tortelin.trainer.R;
import com.tortelin.trainer.domain.privateGroupCourse.LightTraineeWithReservation;
import com.tortelin.trainer.frame.ui.KJActivityStack;
import com.tortelin.trainer.ui.trainee.TraineeDetailActivity2;
import com.tortelin.trainer.widget.ImageTextView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daimajia.swipe.SwipeLayout;

import java.util.List;

public class ScheduleCancelTraineeAdapter extends BaseQuickAdapter<LightTraineeWithReservation, BaseViewHolder> {

    public ScheduleCancelTraineeAdapter(List<LightTraineeWithReservation> data) {
        super(R.layout.studio_schedule_trainee_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final LightTraineeWithReservation item) {
        helper.setText(R.id.tv_name, item.getName());
        ImageTextView imageTextView = helper.getView(R.id.riv_head);
        imageTextView.setImage(item.getPhoto(), item.getName(), item.getId());
        if (!TextUtils.isEmpty(item.getCardName())) {
            helper.setText(R.id.tv_card_name, item.getCardName());
        } else {
            helper.setText(R.id.tv_card_name, "无卡预约");
        }
        helper.setVisible(R.id.iv_arrow, false);
        TextView statusView = helper.getView(R.id.stv_status);
        statusView.setVisibility(View.GONE);
        SwipeLayout swipeLayout = helper.getView(R.id.swipeLayout);
        // Closed and locked on each bind because a view recycled from the same layout may arrive
        // swiped open.
        swipeLayout.close();
        swipeLayout.setSwipeEnabled(false);
        helper.getView(R.id.iv_check_status).setVisibility(View.GONE);
        // With no reason the comment line is hidden and the row shrinks to name and card;
        // otherwise the line is recolored and prefixed with the cancel label.
        if (TextUtils.isEmpty(item.getCancelReason())) {
            helper.getView(R.id.tv_comment).setVisibility(View.GONE);
        } else {
            helper.setVisible(R.id.tv_comment, true);
            helper.setTextColor(R.id.tv_comment, mContext.getResources().getColor(R.color.colorFont1));
            helper.setText(R.id.tv_comment, "取消原因：" + item.getCancelReason());
        }
        // Listeners are set directly rather than registered as child clicks, so the adapter
        // handles these taps itself and passes the trainee's id and name.
        helper.getView(R.id.riv_head).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TraineeDetailActivity2.startActivity(KJActivityStack.create().topActivity(), item.getId(), item.getName());
            }
        });
        helper.getView(R.id.tv_name).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TraineeDetailActivity2.startActivity(KJActivityStack.create().topActivity(), item.getId(), item.getName());
            }
        });
    }



}
