/*
 * Gives typed access to the schedule_trainee_item layout, whose root is a LinearLayout holding an
 * ImageTextView and a TextView. inflate creates the tree and delegates to bind. bind looks up both
 * ids and throws with the name of the first absent one. Otherwise it builds the holder, and both
 * public fields are then non-null.
 */
package com.tortelin.trainer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.R;
import com.tortelin.trainer.widget.ImageTextView;

/**
 * Schedule_trainee_item布局
 */

public final class ScheduleTraineeItemBinding implements ViewBinding {

    /**
     * The view under riv_head must be an ImageTextView; a view of another type makes bind fail
     * with a ClassCastException instead of the missing-view message.
     */
    @NonNull
    public final ImageTextView rivHead;

    @NonNull
    public final TextView tvName;

    @NonNull
    private final LinearLayout rootView;

    private ScheduleTraineeItemBinding(@NonNull LinearLayout rootView,
            @NonNull ImageTextView rivHead, @NonNull TextView tvName) {
        this.rootView = rootView;
        this.rivHead = rivHead;
        this.tvName = tvName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ScheduleTraineeItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ScheduleTraineeItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params; it is added to separately below and must be
        // non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.schedule_trainee_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ScheduleTraineeItemBinding bind(@NonNull View rootView) {
        // Each id is recorded before its lookup so the first missing view can be reported.
        int id;
        missingId: {
            id = R.id.riv_head;
            ImageTextView rivHead = rootView.findViewById(id);
            if (rivHead == null) {
                break missingId;
            }

            // The status item layout uses the tv_name id too; findViewById searches only this
            // rootView and its descendants, so the two layouts do not interfere.
            id = R.id.tv_name;
            TextView tvName = rootView.findViewById(id);
            if (tvName == null) {
                break missingId;
            }

            return new ScheduleTraineeItemBinding((LinearLayout) rootView, rivHead, tvName);
        }
        // Example: if riv_head is present but tv_name is absent, id still holds the tv_name id
        // when the loop of checks breaks, and the message names it.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
