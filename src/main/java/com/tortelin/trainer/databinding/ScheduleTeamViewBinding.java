/*
 * Wraps the schedule_team_view layout, whose root is a ConstraintLayout, giving typed access to
 * three custom scroll views, two LinearLayouts, a TextView and twenty plain Views named vLine1 to
 * vLine20. Inflation and binding follow one path: inflate builds the view tree and passes its root
 * to bind. bind searches that tree for all 26 ids one after another and constructs the holder only
 * when every one is found. The constructor just stores the references in final fields, so each
 * binding stays tied to the view instances it was built from, and inflating again yields a new
 * binding.
 */
package com.tortelin.trainer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.R;
import com.tortelin.trainer.widget.ObservableHorizontalScrollView;
import com.tortelin.trainer.widget.ObservableScrollView;
import com.tortelin.trainer.widget.ObservableVerticalScrollView;

/**
 * Schedule_team_view布局
 */

public final class ScheduleTeamViewBinding implements ViewBinding {

    /**
     * Typed as ObservableScrollView, while hsvTime and svTrainer use the horizontal and vertical
     * variants; a view of another type under the matching id makes bind fail with a
     * ClassCastException rather than the missing-view error.
     */
    @NonNull
    public final ObservableScrollView hsvContent;

    @NonNull
    public final ObservableHorizontalScrollView hsvTime;

    @NonNull
    public final LinearLayout llContent;

    @NonNull
    public final LinearLayout llTrainer;

    @NonNull
    public final ObservableVerticalScrollView svTrainer;

    @NonNull
    public final TextView tvTotalCount;

    /**
     * The twenty vLine fields are declared, passed and looked up in the string order of their
     * names (1, 10 to 19, 2, 20, then 3 to 9), not in numeric order.
     */
    @NonNull
    public final View vLine1;

    @NonNull
    public final View vLine10;

    @NonNull
    public final View vLine11;

    @NonNull
    public final View vLine12;

    @NonNull
    public final View vLine13;

    @NonNull
    public final View vLine14;

    @NonNull
    public final View vLine15;

    @NonNull
    public final View vLine16;

    @NonNull
    public final View vLine17;

    @NonNull
    public final View vLine18;

    @NonNull
    public final View vLine19;

    @NonNull
    public final View vLine2;

    @NonNull
    public final View vLine20;

    @NonNull
    public final View vLine3;

    @NonNull
    public final View vLine4;

    @NonNull
    public final View vLine5;

    @NonNull
    public final View vLine6;

    @NonNull
    public final View vLine7;

    @NonNull
    public final View vLine8;

    @NonNull
    public final View vLine9;

    /**
     * Private; callers reach it only through getRoot.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Takes 27 arguments in the same order as the fields; twenty of them share the type View, so a
     * misordered argument still compiles and silently binds one line field to another line's view.
     */
    private ScheduleTeamViewBinding(@NonNull ConstraintLayout rootView,
            @NonNull ObservableScrollView hsvContent,
            @NonNull ObservableHorizontalScrollView hsvTime, @NonNull LinearLayout llContent,
            @NonNull LinearLayout llTrainer, @NonNull ObservableVerticalScrollView svTrainer,
            @NonNull TextView tvTotalCount, @NonNull View vLine1, @NonNull View vLine10,
            @NonNull View vLine11, @NonNull View vLine12, @NonNull View vLine13,
            @NonNull View vLine14, @NonNull View vLine15, @NonNull View vLine16,
            @NonNull View vLine17, @NonNull View vLine18, @NonNull View vLine19,
            @NonNull View vLine2, @NonNull View vLine20, @NonNull View vLine3,
            @NonNull View vLine4, @NonNull View vLine5, @NonNull View vLine6, @NonNull View vLine7,
            @NonNull View vLine8, @NonNull View vLine9) {
        this.rootView = rootView;
        this.hsvContent = hsvContent;
        this.hsvTime = hsvTime;
        this.llContent = llContent;
        this.llTrainer = llTrainer;
        this.svTrainer = svTrainer;
        this.tvTotalCount = tvTotalCount;
        this.vLine1 = vLine1;
        this.vLine10 = vLine10;
        this.vLine11 = vLine11;
        this.vLine12 = vLine12;
        this.vLine13 = vLine13;
        this.vLine14 = vLine14;
        this.vLine15 = vLine15;
        this.vLine16 = vLine16;
        this.vLine17 = vLine17;
        this.vLine18 = vLine18;
        this.vLine19 = vLine19;
        this.vLine2 = vLine2;
        this.vLine20 = vLine20;
        this.vLine3 = vLine3;
        this.vLine4 = vLine4;
        this.vLine5 = vLine5;
        this.vLine6 = vLine6;
        this.vLine7 = vLine7;
        this.vLine8 = vLine8;
        this.vLine9 = vLine9;
    }

    /**
     * Returning ConstraintLayout narrows the View return type declared by ViewBinding, so callers
     * get the layout's real root type without a cast.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ScheduleTeamViewBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflated root gets no layout params from a parent and is not
        // attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ScheduleTeamViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here; adding to it is done below, so parent must
        // be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.schedule_team_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ScheduleTeamViewBinding bind(@NonNull View rootView) {
        // Each id is recorded before its lookup so the first missing view can be reported.
        int id;
        missingId: {
            // The lookups run in the order written. Example: if both v_line_2 and v_line_15 are
            // missing, v_line_15 is checked first, so the exception names it and v_line_2 is never
            // reached.
            id = R.id.hsv_content;
            ObservableScrollView hsvContent = rootView.findViewById(id);
            if (hsvContent == null) {
                break missingId;
            }

            id = R.id.hsv_time;
            ObservableHorizontalScrollView hsvTime = rootView.findViewById(id);
            if (hsvTime == null) {
                break missingId;
            }

            id = R.id.ll_content;
            LinearLayout llContent = rootView.findViewById(id);
            if (llContent == null) {
                break missingId;
            }

            id = R.id.ll_trainer;
            LinearLayout llTrainer = rootView.findViewById(id);
            if (llTrainer == null) {
                break missingId;
            }

            id = R.id.sv_trainer;
            ObservableVerticalScrollView svTrainer = rootView.findViewById(id);
            if (svTrainer == null) {
                break missingId;
            }

            id = R.id.tv_total_count;
            TextView tvTotalCount = rootView.findViewById(id);
            if (tvTotalCount == null) {
                break missingId;
            }

            // From here on, each line view only has to exist: the type is plain View, so any
            // widget under these ids is accepted.
            id = R.id.v_line_1;
            View vLine1 = rootView.findViewById(id);
            if (vLine1 == null) {
                break missingId;
            }

            id = R.id.v_line_10;
            View vLine10 = rootView.findViewById(id);
            if (vLine10 == null) {
                break missingId;
            }

            id = R.id.v_line_11;
            View vLine11 = rootView.findViewById(id);
            if (vLine11 == null) {
                break missingId;
            }

            id = R.id.v_line_12;
            View vLine12 = rootView.findViewById(id);
            if (vLine12 == null) {
                break missingId;
            }

            id = R.id.v_line_13;
            View vLine13 = rootView.findViewById(id);
            if (vLine13 == null) {
                break missingId;
            }

            id = R.id.v_line_14;
            View vLine14 = rootView.findViewById(id);
            if (vLine14 == null) {
                break missingId;
            }

            id = R.id.v_line_15;
            View vLine15 = rootView.findViewById(id);
            if (vLine15 == null) {
                break missingId;
            }

            id = R.id.v_line_16;
            View vLine16 = rootView.findViewById(id);
            if (vLine16 == null) {
                break missingId;
            }

            id = R.id.v_line_17;
            View vLine17 = rootView.findViewById(id);
            if (vLine17 == null) {
                break missingId;
            }

            id = R.id.v_line_18;
            View vLine18 = rootView.findViewById(id);
            if (vLine18 == null) {
                break missingId;
            }

            id = R.id.v_line_19;
            View vLine19 = rootView.findViewById(id);
            if (vLine19 == null) {
                break missingId;
            }

            id = R.id.v_line_2;
            View vLine2 = rootView.findViewById(id);
            if (vLine2 == null) {
                break missingId;
            }

            id = R.id.v_line_20;
            View vLine20 = rootView.findViewById(id);
            if (vLine20 == null) {
                break missingId;
            }

            id = R.id.v_line_3;
            View vLine3 = rootView.findViewById(id);
            if (vLine3 == null) {
                break missingId;
            }

            id = R.id.v_line_4;
            View vLine4 = rootView.findViewById(id);
            if (vLine4 == null) {
                break missingId;
            }

            id = R.id.v_line_5;
            View vLine5 = rootView.findViewById(id);
            if (vLine5 == null) {
                break missingId;
            }

            id = R.id.v_line_6;
            View vLine6 = rootView.findViewById(id);
            if (vLine6 == null) {
                break missingId;
            }

            id = R.id.v_line_7;
            View vLine7 = rootView.findViewById(id);
            if (vLine7 == null) {
                break missingId;
            }

            id = R.id.v_line_8;
            View vLine8 = rootView.findViewById(id);
            if (vLine8 == null) {
                break missingId;
            }

            id = R.id.v_line_9;
            View vLine9 = rootView.findViewById(id);
            if (vLine9 == null) {
                break missingId;
            }

            // The cast requires the layout's root to be a ConstraintLayout, matching the type
            // getRoot returns; any other root fails with a ClassCastException.
            return new ScheduleTeamViewBinding((ConstraintLayout) rootView, hsvContent, hsvTime,
                    llContent, llTrainer, svTrainer, tvTotalCount, vLine1, vLine10, vLine11,
                    vLine12, vLine13, vLine14, vLine15, vLine16, vLine17, vLine18, vLine19, vLine2,
                    vLine20, vLine3, vLine4, vLine5, vLine6, vLine7, vLine8, vLine9);
        }
        // id is set before each lookup, so after a break it still names the view that failed;
        // getResourceName turns it into a readable name, for example one ending in id/hsv_time.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
