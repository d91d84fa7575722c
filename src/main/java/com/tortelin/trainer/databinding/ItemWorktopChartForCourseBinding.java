/*
 * Gives typed access to item_worktop_chart_for_course, a ConstraintLayout with a pie chart, eight
 * TextViews and four plain Views. Inflating goes through bind, which first casts the root. It then
 * resolves thirteen child ids in a fixed order and throws with the resource name of the first one
 * that is missing. The cl field is the root itself, so cl and getRoot return one object. Adding or
 * removing a view id here means keeping the field, the constructor parameter, the lookup and the
 * final constructor call in the same order.
 */
package com.tortelin.trainer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.R;
import com.github.mikephil.charting.charts.PieChart;

public final class ItemWorktopChartForCourseBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Not looked up by id: bind assigns the cast root, so this is the same ConstraintLayout as
     * rootView.
     */
    @NonNull
    public final ConstraintLayout cl;

    @NonNull
    public final PieChart pieChart;

    @NonNull
    public final TextView tvTargetAmount;

    @NonNull
    public final TextView tvTargetCompleteProgress;

    @NonNull
    public final TextView tvTargetCompleteProgressHint;

    @NonNull
    public final TextView tvTargetHint;

    @NonNull
    public final TextView tvTimeCourse;

    @NonNull
    public final TextView tvTimeCourseHint;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvTotalAmount;

    @NonNull
    public final View vLine;

    @NonNull
    public final View vPrivateCourse;

    @NonNull
    public final View vTimeCourse;

    @NonNull
    public final View vTrialCourse;

    /**
     * Arguments are positional and many share the TextView or View type, so swapping two in the
     * call at the end of bind would compile yet bind fields to the wrong views.
     */
    private ItemWorktopChartForCourseBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout cl,
            @NonNull PieChart pieChart, @NonNull TextView tvTargetAmount, @NonNull TextView tvTargetCompleteProgress,
            @NonNull TextView tvTargetCompleteProgressHint, @NonNull TextView tvTargetHint,
            @NonNull TextView tvTimeCourse, @NonNull TextView tvTimeCourseHint, @NonNull TextView tvTitle,
            @NonNull TextView tvTotalAmount, @NonNull View vLine, @NonNull View vPrivateCourse,
            @NonNull View vTimeCourse, @NonNull View vTrialCourse) {
        this.rootView = rootView;
        this.cl = cl;
        this.pieChart = pieChart;
        this.tvTargetAmount = tvTargetAmount;
        this.tvTargetCompleteProgress = tvTargetCompleteProgress;
        this.tvTargetCompleteProgressHint = tvTargetCompleteProgressHint;
        this.tvTargetHint = tvTargetHint;
        this.tvTimeCourse = tvTimeCourse;
        this.tvTimeCourseHint = tvTimeCourseHint;
        this.tvTitle = tvTitle;
        this.tvTotalAmount = tvTotalAmount;
        this.vLine = vLine;
        this.vPrivateCourse = vPrivateCourse;
        this.vTimeCourse = vTimeCourse;
        this.vTrialCourse = vTrialCourse;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemWorktopChartForCourseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemWorktopChartForCourseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflated with attachToRoot false so the root, not parent, reaches bind; addView then
        // attaches it when requested, which needs parent to be non-null.
        View root = inflater.inflate(R.layout.item_worktop_chart_for_course, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemWorktopChartForCourseBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id for the error below.
        int id;
        missingId: {
            // The cast comes before any lookup, so a root of another class throws
            // ClassCastException before a missing id could be reported.
            ConstraintLayout cl = (ConstraintLayout) rootView;

            // With several ids absent, only the earliest in this sequence is reported; if
            // tv_time_course and v_trial_course were both missing, the message names
            // tv_time_course.
            id = R.id.pieChart;
            PieChart pieChart = rootView.findViewById(id);
            if (pieChart == null) {
                break missingId;
            }

            id = R.id.tv_target_amount;
            TextView tvTargetAmount = rootView.findViewById(id);
            if (tvTargetAmount == null) {
                break missingId;
            }

            id = R.id.tv_target_complete_progress;
            TextView tvTargetCompleteProgress = rootView.findViewById(id);
            if (tvTargetCompleteProgress == null) {
                break missingId;
            }

            id = R.id.tv_target_complete_progress_hint;
            TextView tvTargetCompleteProgressHint = rootView.findViewById(id);
            if (tvTargetCompleteProgressHint == null) {
                break missingId;
            }

            id = R.id.tv_target_hint;
            TextView tvTargetHint = rootView.findViewById(id);
            if (tvTargetHint == null) {
                break missingId;
            }

            id = R.id.tv_time_course;
            TextView tvTimeCourse = rootView.findViewById(id);
            if (tvTimeCourse == null) {
                break missingId;
            }

            id = R.id.tv_time_course_hint;
            TextView tvTimeCourseHint = rootView.findViewById(id);
            if (tvTimeCourseHint == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.tv_total_amount;
            TextView tvTotalAmount = rootView.findViewById(id);
            if (tvTotalAmount == null) {
                break missingId;
            }

            id = R.id.v_line;
            View vLine = rootView.findViewById(id);
            if (vLine == null) {
                break missingId;
            }

            id = R.id.v_private_course;
            View vPrivateCourse = rootView.findViewById(id);
            if (vPrivateCourse == null) {
                break missingId;
            }

            id = R.id.v_time_course;
            View vTimeCourse = rootView.findViewById(id);
            if (vTimeCourse == null) {
                break missingId;
            }

            id = R.id.v_trial_course;
            View vTrialCourse = rootView.findViewById(id);
            if (vTrialCourse == null) {
                break missingId;
            }

            // Reached only after all thirteen lookups succeed; rootView is cast again for the
            // rootView field, while cl holds the earlier cast of the same object.
            return new ItemWorktopChartForCourseBinding((ConstraintLayout) rootView, cl, pieChart, tvTargetAmount,
                    tvTargetCompleteProgress, tvTargetCompleteProgressHint, tvTargetHint, tvTimeCourse,
                    tvTimeCourseHint, tvTitle, tvTotalAmount, vLine, vPrivateCourse, vTimeCourse, vTrialCourse);
        }
        // id still holds the value set just before the failed lookup, so the name matches the view
        // that was absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
