/*
 * Lists the logged actions of a training session: name, optional comment, a composed measurements
 * line, and a finished or unfinished label whose colour follows completion.
 */
package com.tortelin.trainer.adapter;

import android.view.View;
import android.widget.AbsListView;
import android.widget.TextView;

import com.tortelin.trainer.R;
import com.tortelin.trainer.domain.WorkoutActionLogDetail;
import com.tortelin.trainer.frame.utils.StringUtils;
import com.tortelin.trainer.frame.widget.AdapterHolder;
import com.tortelin.trainer.frame.widget.KJAdapter;

import java.util.List;

public class TrainingHistoryDetailAdapter extends KJAdapter<WorkoutActionLogDetail> {

    public TrainingHistoryDetailAdapter(AbsListView view, List<WorkoutActionLogDetail> mDatas) {
        super(view, mDatas, R.layout.activity_training_history_detail_item);
    }

    @Override
    public void convertView(AdapterHolder helper, WorkoutActionLogDetail item, boolean isScrolling, int position) {

        helper.setText(R.id.tv_action_name, item.getActionName());
        // The group field is always blanked; nothing from the item fills it.
        helper.setText(R.id.tv_group, "");

        TextView tvComment = (TextView) helper.getView(R.id.tv_comment);
        if (StringUtils.isEmpty(item.getComment())) {
            // Hidden, not just emptied, when there is no comment, so the row collapses.
            tvComment.setVisibility(View.GONE);
        } else {
            tvComment.setVisibility(View.VISIBLE);
            tvComment.setText(item.getComment());
        }

        StringBuilder number = new StringBuilder();

        if (item.getHeartRate() != 0) {
            number.append(item.getHeartRate() + "次/分\u3000");
        }

        if (item.getWeight() != null) {
            number.append(item.getWeight() != 0 ? (item.getWeight() + item.getWeightUnit() + "\u3000") : "");
        }
        if (item.getNumber() != null) {
            number.append(item.getNumber() + item.getUnit());
        }

        helper.setText(R.id.tv_number, number.toString());
        TextView tvStatus = (TextView) helper.getView(R.id.tv_status);
        // Both branches set text and colour, so no recycled row shows the wrong state.
        if (item.getCompleted()) {
            tvStatus.setText(mCxt.getString(R.string.finished));
            tvStatus.setTextColor(mCxt.getResources().getColor(R.color.colorPrimary));
        } else {
            tvStatus.setText(mCxt.getString(R.string.unfinished));
            tvStatus.setTextColor(mCxt.getResources().getColor(R.color.colorOrange));
        }
    }

}
