/*
 * Binds each homework to a row with its name, a graded/total count, a progress bar and the
 * assigning trainer with the creation time.
 */
package com.tortelin.trainer.adapter.trainingTrainer;

import com.tortelin.trainer.R;
import com.tortelin.trainer.domain.homework.Homework;
import com.tortelin.trainer.utils.SpanUtils;
import com.tortelin.trainer.widget.ProgressView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class HomeworkAdapter extends BaseQuickAdapter<Homework, BaseViewHolder> {


    public HomeworkAdapter(List<Homework> homeworks) {
        super(R.layout.homework_item, homeworks);
    }

    @Override
    protected void convert(BaseViewHolder helper, Homework item) {
        helper.setText(R.id.tv_name, item.getHomeworkName());
        helper.setText(R.id.tv_progress, item.getCompletedCount() + "/" + item.getPersonCount());
        // The counts render at size 16 in the primary text color, and "已批改" follows at size 12 in
        // colorFont20. The text reads like "3/10 已批改".
        helper.setText(R.id.tv_progress, new SpanUtils().append(item.getCompletedCount() + "/" + item.getPersonCount()).setFontSize(16,true).setForegroundColor(mContext.getResources().getColor(R.color.colorPrimaryText))
        .append("　已批改").setFontSize(12, true).setForegroundColor(mContext.getResources().getColor(R.color.colorFont20)).create());
        ((ProgressView)helper.getView(R.id.pv_progress)).setValue(item.getCompletedCount(),item.getPersonCount());

        // Full-width spaces around the bar separate the trainer name from the time string.
        helper.setText(R.id.tv_trainer, item.getTrainerName() + "　|　" + item.getCreateTimeStr());

    }
}
