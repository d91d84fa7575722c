/*
 * Lists the trainees of a course plan with name and avatar. A check mark appears when a trainee's
 * comment status is nonzero, and an arrow marks the row whose adapter position equals pos.
 */
package com.tortelin.trainer.adapter.coursePlan;

import com.tortelin.trainer.R;
import com.tortelin.trainer.domain.coursePlan.CoursePlanTraineeCommentLight;
import com.tortelin.trainer.widget.ImageTextView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class CoursePlanTraineeAdapter extends BaseQuickAdapter<CoursePlanTraineeCommentLight, BaseViewHolder> {

    /**
     * Index of the highlighted row, 0 by default. setPos only stores the value, so the list must
     * be refreshed before the arrow moves.
     */
    int pos = 0;

    public CoursePlanTraineeAdapter(List<CoursePlanTraineeCommentLight> data) {
        super(R.layout.course_plan_trainee_item, data);
    }

    public int getPos() {
        return pos;
    }

    public void setPos(int pos) {
        this.pos = pos;
    }

    @Override
    protected void convert(BaseViewHolder helper, CoursePlanTraineeCommentLight item) {
        helper.setText(R.id.tv_name, item.getTraineeName());
        ImageTextView imageTextView = (ImageTextView) helper.getView(R.id.riv_head);
        imageTextView.setImage(item.getTraineePhoto(), item.getTraineeName(), item.getTraineeId());
        // Any nonzero status shows the check, not only 1; a status of 0 hides it.
        helper.setVisible(R.id.iv_check, item.getCommentStatus().intValue()==0?false:true);
        helper.setVisible(R.id.iv_arrow, helper.getAdapterPosition()==pos?true:false);
    }

}
