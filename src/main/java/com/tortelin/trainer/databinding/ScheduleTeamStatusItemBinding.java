/*
 * Holds direct references to the views of the schedule_team_status_item layout, whose root is a
 * LinearLayout holding one ImageView and two TextViews. Both inflate overloads build the view tree
 * and hand its root to bind. A caller with an already inflated view can call bind directly. bind
 * looks up each child by id and builds the holder only when all three are found, so every public
 * field of a returned binding is non-null.
 */
package com.tortelin.trainer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.R;

/**
 * Schedule_team_status_item布局
 */

public final class ScheduleTeamStatusItemBinding implements ViewBinding {

    @NonNull
    public final ImageView ivCheckStatus;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvStatus;

    @NonNull
    private final LinearLayout rootView;

    private ScheduleTeamStatusItemBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView ivCheckStatus,
            @NonNull TextView tvName,
            @NonNull TextView tvStatus) {
        this.rootView = rootView;
        this.ivCheckStatus = ivCheckStatus;
        this.tvName = tvName;
        this.tvStatus = tvStatus;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ScheduleTeamStatusItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ScheduleTeamStatusItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can give the root layout params suited to it;
        // attaching is done separately below, and parent must be non-null when attachToParent is
        // true.
        View root = inflater.inflate(R.layout.schedule_team_status_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ScheduleTeamStatusItemBinding bind(@NonNull View rootView) {
        // Each id is recorded before its lookup so the first missing view can be reported.
        int id;
        missingId: {
            id = R.id.iv_check_status;
            ImageView ivCheckStatus = rootView.findViewById(id);
            if (ivCheckStatus == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = rootView.findViewById(id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tv_status;
            TextView tvStatus = rootView.findViewById(id);
            if (tvStatus == null) {
                break missingId;
            }

            // The cast requires the layout's root to be a LinearLayout; any other root type fails
            // here with a ClassCastException.
            return new ScheduleTeamStatusItemBinding((LinearLayout) rootView, ivCheckStatus, tvName,
                    tvStatus);
        }
        // Reached only through a break, with id still holding the first id whose lookup returned
        // null; the message carries its full resource name, for example one ending in
        // id/tv_status.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
