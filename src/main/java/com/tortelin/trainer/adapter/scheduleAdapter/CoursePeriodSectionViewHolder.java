/*
 * Parent row of the expandable period list. bind shows the period number, its validity range, a
 * status word with a matching colour, and remaining versus total reservable hours. The arrow's
 * rotation follows the expansion state both on bind and whenever the library calls setExpanded.
 */
package com.tortelin.trainer.adapter.scheduleAdapter;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bignerdranch.expandablerecyclerview.ParentViewHolder;
import com.tortelin.trainer.R;
import com.tortelin.trainer.domain.MembershipCardCoursePeriod;
import com.tortelin.trainer.frame.utils.DateUtils;

public class CoursePeriodSectionViewHolder extends ParentViewHolder {

 

    private ImageView iv_arrow;

    private TextView tv_num;
    private TextView tv_valid_date;
    private TextView tv_status;
    private TextView tv_remind;

    /**
     * Only INITIAL_POSITION is read below; collapsed rows use a literal 180 degrees.
     */
    private static final float INITIAL_POSITION = 0.0f;
    private static final float ROTATED_POSITION = 90f;

    public CoursePeriodSectionViewHolder(View itemView) {
        super(itemView);

        iv_arrow = (ImageView) itemView.findViewById(R.id.iv_arrow);
        tv_num = (TextView) itemView.findViewById(R.id.tv_num);
        tv_valid_date = (TextView) itemView.findViewById(R.id.tv_valid_date);
        tv_status = (TextView) itemView.findViewById(R.id.tv_status);
        tv_remind = (TextView) itemView.findViewById(R.id.tv_remind);
    }

    /**
     * Shows the period's index, validity range, status and remaining reservable hours.
     */
    public void bind(MembershipCardCoursePeriod topicSection) {

        tv_num.setText("第" + topicSection.getIndex() + "周期");


        // Start and end are stored as yyyyMMdd values, turned into strings by concatenation,
        // reformatted to yyyy-MM-dd and joined with a full-width tilde.
        tv_valid_date.setText(DateUtils.str2Str(topicSection.getStartDate() + "", "yyyyMMdd", "yyyy-MM-dd") + "～" +
                DateUtils.str2Str(topicSection.getEndDate() + "", "yyyyMMdd", "yyyy-MM-dd"));

        // When DateUtils.getYearBetween reports more than 10 years for the start date, the range
        // text is blanked.
        if (DateUtils.getYearBetween(topicSection.getStartDate().toString(), "yyyyMMdd")>10){
            tv_valid_date.setText("");
        }
        // Only statuses 0, 1 and 2 are mapped; any other value leaves the text and colour from the
        // holder's previous bind.
        if (topicSection.getStatus() == 0) {
            tv_status.setText("未开始");
            tv_status.setTextColor(itemView.getResources().getColor(R.color.colorFont4));
        } else if (topicSection.getStatus() == 1) {
            tv_status.setText("进行中");
            tv_status.setTextColor(itemView.getResources().getColor(R.color.colorPrimary));
        } else if (topicSection.getStatus() == 2) {
            tv_status.setText("已结束");
            tv_status.setTextColor(itemView.getResources().getColor(R.color.colorFont4_50));
        }

        tv_remind.setText("剩余可约课时：" + topicSection.getRemindPeriod() + "/" + topicSection.getPeriodTotal());


        // Expanded rows point at 0 degrees and collapsed rows at 180, matching what setExpanded
        // applies later.
        iv_arrow.setRotation(isExpanded() ? INITIAL_POSITION : 180f);



        // INVISIBLE rather than GONE keeps the arrow's space, so rows stay aligned whether or not
        // anything is reserved.
        if (topicSection.getPeriodReserved() == 0) {
            iv_arrow.setVisibility(View.INVISIBLE);
        }else {
            iv_arrow.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onExpansionToggled(boolean expanded) {
        super.onExpansionToggled(expanded);
    }

    @SuppressLint("NewApi")
    @Override
    public void setExpanded(boolean expanded) {
        super.setExpanded(expanded);
        iv_arrow.setRotation(expanded ? INITIAL_POSITION : 180f);
    }
}
