/*
 * Binds trainee rows for a selection list: each row shows the trainee's name, an avatar built from
 * photo, name and id, and a check icon reflecting the item's own selected flag. Selection state
 * lives on the data items, so toggling it requires refreshing the adapter to redraw icons.
 */
package com.tortelin.trainer.adapter.trainingTrainer;

import com.tortelin.trainer.R;
import com.tortelin.trainer.domain.trainingTrainer.TraineeDetailWithCards;
import com.tortelin.trainer.widget.ImageTextView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class HomeworkSelectTraineeAdapter extends BaseQuickAdapter<TraineeDetailWithCards, BaseViewHolder> {
    public HomeworkSelectTraineeAdapter(List<TraineeDetailWithCards> data) {
        super(R.layout.studio_schedule_select_trainee_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TraineeDetailWithCards item) {
        helper.setText(R.id.tv_name, item.getTraineeName());
        final ImageTextView iv = helper.getView(R.id.riv_head);
        iv.setImage(item.getPhoto(),item.getTraineeName(),item.getTraineeId());


        // Both branches set an icon because rows are recycled; setting only one would leave a
        // stale check mark on reused views.
        if (item.isSelected()) {
            helper.setImageResource(R.id.iv_check, R.mipmap.ic_all_read);
        } else {
            helper.setImageResource(R.id.iv_check, R.mipmap.ic_check_false_2);
        }
    }
}
