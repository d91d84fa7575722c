/*
 * Binds trainee follow-up records into rows. Each row shows a header with the follow-up source and
 * operator name, plus the content prefixed by its creation time as yyyy-MM-dd HH:mm; the separate
 * time view is hidden. An edit icon opening TraineeFollowUpDeleteActivity appears only when
 * DateUtils.compareTime on the creation time gives 15 or less and the operator id equals the
 * signed-in trainer's id. Attached photos fill a horizontal RecyclerView, and tapping one opens
 * ImagePagerActivity.
 */
package com.tortelin.trainer.adapter;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tortelin.trainer.R;
import com.tortelin.trainer.domain.TraineeFollowup;
import com.tortelin.trainer.frame.ui.KJActivityStack;
import com.tortelin.trainer.frame.utils.DateUtils;
import com.tortelin.trainer.manager.UserInfoManager;
import com.tortelin.trainer.ui.ImagePagerActivity;
import com.tortelin.trainer.ui.trainee.followup.TraineeFollowUpDeleteActivity;
import com.tortelin.trainer.utils.Utils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class FollowupTraineeDetailAdapter extends BaseQuickAdapter<TraineeFollowup, BaseViewHolder> {

    boolean isTrainee;

    public FollowupTraineeDetailAdapter(List<TraineeFollowup> data, boolean isTrainee) {
        super(R.layout.activity_trainee_detail_follow_up_item, data);
        this.isTrainee = isTrainee;
    }

    @Override
    protected void convert(BaseViewHolder viewHolder, TraineeFollowup item) {
        viewHolder.setText(R.id.tv_trainer_name, item.getFollowupFromType().toString() + ": " + item.getOperatorName());
        viewHolder.setText(R.id.tv_time, Utils.timestamp2Str(item.getCreatedTs(), "yyyy-MM-dd HH:mm"));
        viewHolder.setText(R.id.tv_content, Utils.timestamp2Str(item.getCreatedTs(), "yyyy-MM-dd HH:mm") + "　" +item.getContent());
        viewHolder.getView(R.id.tv_time).setVisibility(View.GONE);

        // Hidden first so a recycled holder does not keep the icon and listener state from an
        // earlier record. The check below compares long values and skips records with a null
        // operator id.
        viewHolder.setVisible(R.id.iv_edit, false);

        // Only the author may edit, within 15 of creation
        if (DateUtils.compareTime(Utils.timestamp2Str(item.getCreatedTs(), "yyyy-MM-dd HH:mm:ss")) <= 15 && item.getOperatorId() != null && item.getOperatorId().longValue() == UserInfoManager.getInstance().getTrainer().getId().longValue()) {
            viewHolder.setVisible(R.id.iv_edit, true);
            viewHolder.getView(R.id.iv_edit).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    TraineeFollowUpDeleteActivity.getNewInstance(KJActivityStack.create().topActivity(), item);
                }
            });
        }

        RecyclerView rv = viewHolder.getView(R.id.rv);
        // A list with no photos hides the strip, so a recycled holder shows no stale images.
        if (item.getPhotos().size() > 0) {
            rv.setVisibility(View.VISIBLE);
            // A new ImageAdapter is made on each bind, so the strip always holds this record's
            // photos.
            BaseQuickAdapter<String, BaseViewHolder> adapter = new ImageAdapter(item.getPhotos());
            rv.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
            rv.setAdapter(adapter);
            adapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // The pager gets a 1-based index, so tapping the first photo passes 1.
                    ImagePagerActivity.startActivity(KJActivityStack.create().topActivity(),(ArrayList<String>)item.getPhotos(),position + 1 , false);
                }
            });
        } else {
            rv.setVisibility(View.GONE);
        }
    }
}
