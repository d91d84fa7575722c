/*
 * Binds each trainee's consumption to a ranked row with rank number, avatar, name, lesson count
 * and amount. The rank badge is colored by position: the first three rows get distinct colors and
 * the rest get white.
 */
package com.tortelin.trainer.adapter.trainingTrainer;

import com.allen.library.SuperTextView;
import com.tortelin.trainer.R;
import com.tortelin.trainer.domain.studio.TraineeStudioCourseConsume;
import com.tortelin.trainer.widget.ImageTextView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class CourseChartTraineeAdapter extends BaseQuickAdapter<TraineeStudioCourseConsume, BaseViewHolder> {

    public CourseChartTraineeAdapter(List<TraineeStudioCourseConsume> traineeStudioCourseConsumes) {
        super(R.layout.studio_course_data_chart_trainee_item, traineeStudioCourseConsumes);
    }

    @Override
    protected void convert(BaseViewHolder helper, TraineeStudioCourseConsume item) {
        SuperTextView superTextView = helper.getView(R.id.stv_color);

        // The rank is one-based, so adapter position 0 shows "1".
        superTextView.setCenterString(helper.getAdapterPosition()+1+"");

        // Each branch sets both normal and pressed colors. Every bind therefore repaints the
        // badge, and a recycled row never keeps the color of an earlier rank.
        if (helper.getAdapterPosition() == 0) {
            superTextView.getShapeBuilder().setShapeSelectorNormalColor(mContext.getResources().getColor(R.color.colorYellow2)).
                    setShapeSelectorPressedColor(mContext.getResources().getColor(R.color.colorYellow2)).into(superTextView);
        } else if (helper.getAdapterPosition() == 1) {
            superTextView.getShapeBuilder().setShapeSelectorNormalColor(mContext.getResources().getColor(R.color.colorFont28)).
                    setShapeSelectorPressedColor(mContext.getResources().getColor(R.color.colorFont28)).into(superTextView);
        } else if (helper.getAdapterPosition() == 2) {
            superTextView.getShapeBuilder().setShapeSelectorNormalColor(mContext.getResources().getColor(R.color.colorFont29)).
                    setShapeSelectorPressedColor(mContext.getResources().getColor(R.color.colorFont29)).into(superTextView);
        } else {
            superTextView.getShapeBuilder().setShapeSelectorNormalColor(mContext.getResources().getColor(R.color.white)).
                    setShapeSelectorPressedColor(mContext.getResources().getColor(R.color.white)).into(superTextView);
        }

        // The count is shown in lessons and the amount in yuan, as raw values with a unit suffix
        // and no extra formatting.
        helper.setText(R.id.tv_name,item.getTraineeName());
        helper.setText(R.id.tv_num,item.getCount()+"节");
        helper.setText(R.id.tv_amount,item.getAmount()+"元");
        ((ImageTextView)helper.getView(R.id.riv_head)).setImage(item.getPhoto(),item.getTraineeName(),item.getTraineeId());
    }

}
