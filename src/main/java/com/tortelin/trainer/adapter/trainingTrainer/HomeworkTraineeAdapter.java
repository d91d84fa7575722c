/*
 * Renders homework trainees with name, avatar and phone, and varies the trailing controls by a
 * single adapter-wide mode held in pos. Every row shares that mode, so callers set pos and then
 * refresh the list to redraw all rows consistently.
 */
package com.tortelin.trainer.adapter.trainingTrainer;

import com.tortelin.trainer.R;
import com.tortelin.trainer.domain.homework.HomeworkTrainee;
import com.tortelin.trainer.enums.HomeworkStatus;
import com.tortelin.trainer.widget.ImageTextView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class HomeworkTraineeAdapter extends BaseQuickAdapter<HomeworkTrainee, BaseViewHolder> {
    public HomeworkTraineeAdapter(List<HomeworkTrainee> data) {
        super(R.layout.homework_trainee_item, data);
    }

    /**
     * Display mode for all rows: 0 and 1 show the detail arrow, 1 additionally flags rejected
     * items, any other value hides the arrow, the detail text and the status.
     */
    int pos;

    public int getPos() {
        return pos;
    }

    /**
     * Only stores the mode; rows already on screen keep their old look until the adapter rebinds
     * them.
     */
    public void setPos(int pos) {
        this.pos = pos;
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeworkTrainee item) {
        helper.setText(R.id.tv_name, item.getTraineeName());
        ImageTextView imageTextView = (ImageTextView)helper.getView(R.id.riv_head);
        imageTextView.setImage(item.getTraineePhoto(),item.getTraineeName(),item.getTraineeId());

        helper.setText(R.id.tv_phone, item.getTraineePhone());

        // Every branch sets visibility on all three views because recycled rows may carry state
        // from a previous mode.
        if (pos==0) {
            helper.setVisible(R.id.iv_arrow,true);
            helper.setVisible(R.id.tv_detail,true);

            helper.setVisible(R.id.tv_status,false);
        } else if (pos==1){
            helper.setVisible(R.id.iv_arrow,true);
            helper.setVisible(R.id.tv_detail,true);

            // In mode 1 a row whose status equals the Rejected value shows the fixed status label;
            // all other statuses hide it.
            if (item.getStatus()==HomeworkStatus.Rejected.value()){
                helper.setText(R.id.tv_status,"已退回");
                helper.setVisible(R.id.tv_status,true);
            } else {
                helper.setVisible(R.id.tv_status,false);
            }
        }else {
            helper.setVisible(R.id.iv_arrow,false);
            helper.setVisible(R.id.tv_detail,false);

            helper.setVisible(R.id.tv_status,false);
        }
    }
}
