/*
 * Binds trainees for a list view, showing each one's avatar, name, objective name and the relative
 * time the objective was created. A "new" badge appears while that objective is unread.
 */
package com.tortelin.trainer.adapter;

import android.view.View;
import android.widget.AbsListView;

import com.tortelin.trainer.R;
import com.tortelin.trainer.domain.Trainee;
import com.tortelin.trainer.frame.utils.StringUtils;
import com.tortelin.trainer.frame.widget.AdapterHolder;
import com.tortelin.trainer.frame.widget.KJAdapter;
import com.tortelin.trainer.utils.Utils;
import com.tortelin.trainer.widget.ImageTextView;

import java.util.List;

public class TraineeWithoutProgramAdapter extends KJAdapter<Trainee> {

    public TraineeWithoutProgramAdapter(AbsListView view, List<Trainee> mDatas) {
        super(view, mDatas, R.layout.activity_worktop_child_item);
    }

    @Override
    public void convertView(AdapterHolder helper, Trainee item, boolean isScrolling, int position) {
        ImageTextView rivHead = (ImageTextView) helper.getView(R.id.riv_head);
        // Needs a non-null account, because its photo is read without a check.
        rivHead.setImage(item.getAccount().getPhoto(), item.getName(), item.getId());

        helper.setText(R.id.tv_name, item.getName());
        // The objective is used here without a null check, so every item reaching this adapter
        // must have one. The later null test only guards the badge.
        helper.setText(R.id.tv_desc, item.getObjective().getTargetName());
        helper.setText(R.id.tv_time, StringUtils.friendlyTime(Utils.timestamp2Str(item.getObjective().getCreateTime(), "yyyy/MM/dd HH:mm")));

        // Both branches set visibility so a recycled row does not keep the previous trainee's
        // badge.
        if (item.getObjective() != null && !item.getObjective().isRead()) {
            helper.getView(R.id.iv_new).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.iv_new).setVisibility(View.GONE);
        }
    }
}
