/*
 * Binds each training class to a row with its name, related course, date range and filled seats.
 * It also shows a status badge whose fill color comes from the status text.
 */
package com.tortelin.trainer.adapter.trainingTrainer;

import com.allen.library.SuperTextView;
import com.tortelin.trainer.R;
import com.tortelin.trainer.domain.trainingTrainer.CenterTrainingClass;
import com.tortelin.trainer.frame.utils.DateUtils;
import com.tortelin.trainer.utils.SpanUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class ClassListAdapter extends BaseQuickAdapter<CenterTrainingClass, BaseViewHolder> {

    public ClassListAdapter(List<CenterTrainingClass> centerTrainingClasses) {
        super(R.layout.item_class_2, centerTrainingClasses);
    }

    @Override
    protected void convert(BaseViewHolder helper, CenterTrainingClass item) {
        helper.setText(R.id.tv_class_name, item.getName());
        helper.setText(R.id.tv_course_name, item.getRelatedCourseName());
        // Both timestamps are formatted with the same yyyy.MM.dd pattern and joined by a hyphen
        // into one range string.
        helper.setText(R.id.tv_date, DateUtils.timestamp2Str(item.getStartDate(),"yyyy.MM.dd")+"-"+DateUtils.timestamp2Str(item.getEndDate(),"yyyy.MM.dd"));
        // The actual headcount is appended first and tinted with the primary text color, then "/"
        // and the capacity follow untinted. For example, 8 of 12 reads "8/12" with only the 8
        // highlighted.
        helper.setText(R.id.tv_trainee_num,new SpanUtils().append(""+item.getRealPersonCount()).setForegroundColor(mContext.getResources().getColor(R.color.colorPrimaryText))
        .append("/"+item.getPersonCount()).create());

        SuperTextView stvStatus = helper.getView(R.id.stv_status);
        stvStatus.setCenterString(item.getStatusStr());

        int resId;
        // "未开班" maps to yellow and "已开班" to green, and any other status falls back to colorFont5.
        // getStatusStr must therefore not be null.
        if(item.getStatusStr().equals("未开班")){
            resId = R.color.colorYellow2;
        }else if(item.getStatusStr().equals("已开班")){
            resId = R.color.colorGreen;
        }else {
            resId = R.color.colorFont5;
        }

        // The same color is set for the normal and pressed states, so the badge does not change
        // when touched.
        stvStatus.getShapeBuilder().setShapeSelectorNormalColor(mContext.getResources().getColor(resId)).
                setShapeSelectorPressedColor(mContext.getResources().getColor(resId)).into(stvStatus);
    }
}
