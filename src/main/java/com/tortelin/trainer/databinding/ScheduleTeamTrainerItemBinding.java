/*
 * Keeps references to the two TextViews of the schedule_team_trainer_item layout, whose root is a
 * RelativeLayout. Both inflate overloads end in bind, which finds each view by id in a fixed order
 * and either builds the holder or throws naming the first missing id, so a returned binding never
 * holds a null view.
 */
package com.tortelin.trainer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.R;

/**
 * Schedule_team_trainer_item布局
 */

public final class ScheduleTeamTrainerItemBinding implements ViewBinding {

    @NonNull
    public final TextView tvCourseCount;

    @NonNull
    public final TextView tvTrainerName;

    @NonNull
    private final RelativeLayout rootView;

    private ScheduleTeamTrainerItemBinding(@NonNull RelativeLayout rootView,
            @NonNull TextView tvCourseCount, @NonNull TextView tvTrainerName) {
        this.rootView = rootView;
        this.tvCourseCount = tvCourseCount;
        this.tvTrainerName = tvTrainerName;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ScheduleTeamTrainerItemBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflated root gets no layout params from a parent and is attached
        // nowhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ScheduleTeamTrainerItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is left to the check below, so parent must be non-null whenever attachToParent
        // is true.
        View root = inflater.inflate(R.layout.schedule_team_trainer_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ScheduleTeamTrainerItemBinding bind(@NonNull View rootView) {
        // Each id is recorded before its lookup so the first missing view can be reported.
        int id;
        missingId: {
            id = R.id.tv_course_count;
            TextView tvCourseCount = rootView.findViewById(id);
            if (tvCourseCount == null) {
                break missingId;
            }

            id = R.id.tv_trainer_name;
            TextView tvTrainerName = rootView.findViewById(id);
            if (tvTrainerName == null) {
                break missingId;
            }

            // Arguments are positional and both views are TextViews, so swapping them would still
            // compile yet bind each field to the other view.
            return new ScheduleTeamTrainerItemBinding((RelativeLayout) rootView, tvCourseCount,
                    tvTrainerName);
        }
        // Example: if tv_course_count is found but tv_trainer_name is not, id holds the second id
        // and the message names tv_trainer_name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
