/*
 * Lists workout completion records, showing "program | workout" and a status line with the
 * relative update time. A coloured dot marks whether the status is fully complete.
 */
package com.tortelin.trainer.adapter;

import android.widget.AbsListView;

import com.tortelin.trainer.R;
import com.tortelin.trainer.domain.WorkoutCompletionLog;
import com.tortelin.trainer.frame.utils.StringUtils;
import com.tortelin.trainer.frame.widget.AdapterHolder;
import com.tortelin.trainer.frame.widget.KJAdapter;
import com.tortelin.trainer.utils.Utils;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

public class TrainingHistoryAdapter extends KJAdapter<WorkoutCompletionLog> {

    public TrainingHistoryAdapter(AbsListView view, List<WorkoutCompletionLog> mDatas) {
        super(view, mDatas, R.layout.activity_training_history_item);
    }

    @Override
    public void convertView(AdapterHolder helper, WorkoutCompletionLog item, boolean isScrolling, int position) {
        helper.setText(R.id.tv_training_name, item.getProgramName() + " | " + item.getWorkoutName());

        RoundedImageView riv = (RoundedImageView) helper.getView(R.id.riv_status);
        // Only the exact status "全部完成" (all completed) gives the green dot, and any other text
        // gives orange. The status must be non-null or equals throws.
        if (item.getStatus().equals("全部完成")) {
            riv.setImageResource(R.mipmap.green_circle);
        } else {
            riv.setImageResource(R.mipmap.orange_circle);
        }
        // Shows the status text joined with the formatted, relative update time.
        helper.setText(R.id.tv_status, item.getStatus() + " | " + StringUtils.friendlyTime(Utils.timestamp2Str(item.getUpdateTime(),
                "yyyy/MM/dd HH:mm")));
    }

}
