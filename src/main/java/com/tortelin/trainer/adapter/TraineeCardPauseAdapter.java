/*
 * Binds a membership card pause request to a row with its dates, amount and reason. When a photo
 * is present, it loads a thumbnail, and tapping it opens the full image from the top activity.
 */
package com.tortelin.trainer.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.tortelin.trainer.R;
import com.tortelin.trainer.domain.MembershipCardPauseRequest;
import com.tortelin.trainer.frame.ui.KJActivityStack;
import com.tortelin.trainer.ui.ShowImageActivity;
import com.tortelin.trainer.utils.Utils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class TraineeCardPauseAdapter extends BaseQuickAdapter<MembershipCardPauseRequest, BaseViewHolder> {


    public TraineeCardPauseAdapter(List<MembershipCardPauseRequest> data) {
        super(R.layout.activity_card_pause_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final MembershipCardPauseRequest item) {
        helper.setText(R.id.tv_start_time, item.getStartDate());
        helper.setText(R.id.tv_end_time, item.getEndDate());
        helper.setText(R.id.tv_amount, "实收金额：" + item.getAmount() + "元");
        helper.setText(R.id.tv_pause_reason, item.getRemark());
        // With no photo the image view is hidden, so the click listener only matters on rows where
        // it is visible.
        if (TextUtils.isEmpty(item.getPhoto())) {
            helper.setVisible(R.id.iv_pause, false);
        } else {
            helper.setVisible(R.id.iv_pause, true);
            Utils.showImage(mContext, item.getPhoto(), (ImageView) helper.getView(R.id.iv_pause));
            // The listener captures this item, so each bind replaces it with a listener for the
            // current photo.
            helper.getView(R.id.iv_pause).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ShowImageActivity.getNewInstance(KJActivityStack.create().topActivity(), item.getPhoto());
                }
            });
        }
    }
}
