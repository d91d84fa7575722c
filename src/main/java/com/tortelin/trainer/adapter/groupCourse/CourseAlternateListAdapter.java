/*
 * Binds each waitlist entry to a row of activity_schedule_group_item, showing the trainee's
 * avatar, name, phone and creation date, while the subscribeType given at construction decides
 * whether rows also show a queue number.
 */
package com.tortelin.trainer.adapter.groupCourse;

import com.tortelin.trainer.R;
import com.tortelin.trainer.domain.groupCourse.CourseAlternateVO;
import com.tortelin.trainer.widget.ImageTextView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class CourseAlternateListAdapter extends BaseQuickAdapter<CourseAlternateVO, BaseViewHolder> {


    /**
     * Only the value 1 turns on queue numbering; any other value leaves the status cell blank.
     */
    int subscribeType;

    public CourseAlternateListAdapter(List<CourseAlternateVO> arrayList, int subscribeType) {
        super(R.layout.activity_schedule_group_item, arrayList);
        this.subscribeType = subscribeType;
    }

    @Override
    protected void convert(BaseViewHolder helper, CourseAlternateVO item) {
        ImageTextView riv_head = helper.getView(R.id.riv_head);
        riv_head.setImage(item.getTraineePhoto(), item.getTraineeName(), item.getTraineeId());

        helper.setText(R.id.tv_name, item.getTraineeName());
        helper.setText(R.id.tv_phone, item.getTraineePhone());
        helper.setText(R.id.tv_consultant, item.getCreateDate());
        if (subscribeType == 1) {//候补列表排号
            // The queue number is the 1-based adapter position, so the third row shows 3; it
            // follows list order, not any field of the entry.
            helper.setText(R.id.tv_sign_status, "" + (helper.getAdapterPosition() + 1));
        } else {
            helper.setText(R.id.tv_sign_status, "");
        }
        helper.setVisible(R.id.iv_propose_mark, false);
    }
}
