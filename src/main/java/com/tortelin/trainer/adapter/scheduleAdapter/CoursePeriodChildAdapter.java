/*
 * View holder for one reservation inside a course period, despite its adapter-like name. The
 * constructor finds the views once, and bind fills in class time, status, trainer and center for
 * each detail the expandable adapter hands over. The status text is dimmed for cancelled or
 * deleted reservations.
 */
package com.tortelin.trainer.adapter.scheduleAdapter;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import com.bignerdranch.expandablerecyclerview.ChildViewHolder;
import com.tortelin.trainer.R;
import com.tortelin.trainer.base.AppContext;
import com.tortelin.trainer.domain.MembershipCardCoursePeriodDetail;
import com.tortelin.trainer.enums.CourseReservationStatus;
import com.tortelin.trainer.utils.SpanUtils;

public class CoursePeriodChildAdapter extends ChildViewHolder {



    private TextView tv_class_time;
    private TextView tv_status;
    private TextView tv_trainer;
    private TextView tv_center_name;

    /**
     * View lookups happen once per holder and are reused on every later bind.
     */
    public CoursePeriodChildAdapter(View itemView) {
        super(itemView);


        tv_class_time = (TextView) itemView.findViewById(R.id.tv_class_time);
        tv_status = (TextView) itemView.findViewById(R.id.tv_status);
        tv_trainer = (TextView) itemView.findViewById(R.id.tv_trainer);
        tv_center_name = (TextView) itemView.findViewById(R.id.tv_center_name);
    }

    private SpannableString addForeColorSpan(String value, int foreColor, int start, int size) {
        SpannableString ss = new SpannableString(value);
        ForegroundColorSpan span = new ForegroundColorSpan(AppContext.mCtx.getResources().getColor(R.color.colorPrimary));
        ss.setSpan(span, start, size, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return ss;
    }

    private SpannableString addForeColorSpan(String value, int size, int start, int end, int size1) {
        SpannableString ss = new SpannableString(value);
        AbsoluteSizeSpan absoluteSizeSpan = new AbsoluteSizeSpan(size, true);
        ss.setSpan(new ForegroundColorSpan(AppContext.mCtx.getResources().getColor(R.color.colorPrimary)), 3, end, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        ss.setSpan(new ForegroundColorSpan(AppContext.mCtx.getResources().getColor(R.color.colorPrimary)), end + 1, end + size1 + 1, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        ss.setSpan(absoluteSizeSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return ss;
    }

    public void bind(MembershipCardCoursePeriodDetail childItem) {
        // Shows the planned date, then the start and end time joined by a hyphen.
        tv_class_time.setText("上课时间：" + childItem.getPlannedDateStr() +" "+ childItem.getStartTime() + "-" + childItem.getEndTime());


        int colorId;

        // The four cancellation statuses and Deleted use the faded colour; every other status uses
        // the normal font colour.
        if (childItem.getStatus() == CourseReservationStatus.CancelledByJob.value()
                || childItem.getStatus() == CourseReservationStatus.CancelledByTrainer.value()
                || childItem.getStatus() == CourseReservationStatus.CancelledByTrainee.value()
                || childItem.getStatus() == CourseReservationStatus.CancelledByClubEmployee.value()
                || childItem.getStatus() == CourseReservationStatus.Deleted.value()
                ) {
            colorId = R.color.colorFont4_50;
        } else {
            colorId = R.color.colorFont4;
        }

        // The label is the toString of the CourseReservationStatus matched from the stored int,
        // coloured with the resource picked above.
        tv_status.setText(new SpanUtils()
                .append(CourseReservationStatus.valueOf(childItem.getStatus()).toString()).setForegroundColor(itemView.getResources().getColor(colorId))
                .create());
        tv_trainer.setText("上课教练：" + childItem.getTrainerName());
        tv_center_name.setText("上课门店：" + childItem.getCenterName());

    }
}
