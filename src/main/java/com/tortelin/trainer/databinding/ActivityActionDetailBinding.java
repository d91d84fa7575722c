/*
 * Gathers typed references to the views of the activity_action_detail layout: two arrow images,
 * the row containers and text views for each setting, and four plain views. Either inflate
 * overload inflates the layout and passes its root to bind, which looks up each id under that root
 * in turn and calls the private constructor only when all are found. The root is stored twice, as
 * rootView for getRoot and as llSetAction, which bind takes from the root itself instead of by id.
 * A layout missing any id makes bind throw, so a constructed instance never holds null.
 */
package com.tortelin.trainer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.R;

public final class ActivityActionDetailBinding implements ViewBinding {
    /**
     * Returned by getRoot and, because bind passes the same object twice, identical to
     * llSetAction.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivArrow;

    @NonNull
    public final ImageView ivArrow2;

    /**
     * Not found by id: it is the root view itself, so setting properties on it changes the same
     * object getRoot returns, and no missing-id check guards it.
     */
    @NonNull
    public final LinearLayout llSetAction;

    @NonNull
    public final RelativeLayout rlActionNumber;

    @NonNull
    public final RelativeLayout rlApparatusWeight;

    @NonNull
    public final RelativeLayout rlGroup;

    @NonNull
    public final RelativeLayout rlHeartRate;

    @NonNull
    public final RelativeLayout rlPeerTime;

    @NonNull
    public final RelativeLayout rlSlot;

    @NonNull
    public final RelativeLayout rlUnit;

    @NonNull
    public final RelativeLayout rlWeightUnit;

    /**
     * Like every field here, set once from a successful lookup, so callers need no null check.
     */
    @NonNull
    public final TextView tvActionNumber;

    @NonNull
    public final TextView tvApparatusWeight;

    @NonNull
    public final TextView tvGroup;

    @NonNull
    public final TextView tvHeartRate;

    @NonNull
    public final TextView tvPeerTime;

    @NonNull
    public final TextView tvSlot;

    @NonNull
    public final TextView tvUnit;

    @NonNull
    public final TextView tvWeightUnit;

    /**
     * view11 through view14 are declared as plain View, so any class of view carrying these ids
     * satisfies bind; only their presence is checked.
     */
    @NonNull
    public final View view11;

    @NonNull
    public final View view12;

    @NonNull
    public final View view13;

    @NonNull
    public final View view14;

    /**
     * Stores the references unchanged; bind is its only caller and supplies no null arguments.
     */
    private ActivityActionDetailBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivArrow,
            @NonNull ImageView ivArrow2, @NonNull LinearLayout llSetAction, @NonNull RelativeLayout rlActionNumber,
            @NonNull RelativeLayout rlApparatusWeight, @NonNull RelativeLayout rlGroup,
            @NonNull RelativeLayout rlHeartRate, @NonNull RelativeLayout rlPeerTime, @NonNull RelativeLayout rlSlot,
            @NonNull RelativeLayout rlUnit, @NonNull RelativeLayout rlWeightUnit, @NonNull TextView tvActionNumber,
            @NonNull TextView tvApparatusWeight, @NonNull TextView tvGroup, @NonNull TextView tvHeartRate,
            @NonNull TextView tvPeerTime, @NonNull TextView tvSlot, @NonNull TextView tvUnit,
            @NonNull TextView tvWeightUnit, @NonNull View view11, @NonNull View view12, @NonNull View view13,
            @NonNull View view14) {
        this.rootView = rootView;
        this.ivArrow = ivArrow;
        this.ivArrow2 = ivArrow2;
        this.llSetAction = llSetAction;
        this.rlActionNumber = rlActionNumber;
        this.rlApparatusWeight = rlApparatusWeight;
        this.rlGroup = rlGroup;
        this.rlHeartRate = rlHeartRate;
        this.rlPeerTime = rlPeerTime;
        this.rlSlot = rlSlot;
        this.rlUnit = rlUnit;
        this.rlWeightUnit = rlWeightUnit;
        this.tvActionNumber = tvActionNumber;
        this.tvApparatusWeight = tvApparatusWeight;
        this.tvGroup = tvGroup;
        this.tvHeartRate = tvHeartRate;
        this.tvPeerTime = tvPeerTime;
        this.tvSlot = tvSlot;
        this.tvUnit = tvUnit;
        this.tvWeightUnit = tvWeightUnit;
        this.view11 = view11;
        this.view12 = view12;
        this.view13 = view13;
        this.view14 = view14;
    }

    /**
     * Performs no lookup and returns the same object as llSetAction.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent the root's XML layout parameters cannot be resolved against one, and the view
     * is returned unattached.
     */
    @NonNull
    public static ActivityActionDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityActionDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent, when given, serves the inflater only for building layout parameters;
        // attaching happens separately below.
        View root = inflater.inflate(R.layout.activity_action_detail, parent, false);
        // attachToParent true requires a non-null parent because addView is invoked on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Precondition: rootView is a LinearLayout that contains every listed id. findViewById also
     * matches rootView itself and returns the first match depth first, so a duplicated id binds
     * the earliest view found.
     */
    @NonNull
    public static ActivityActionDetailBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view, which is then reported.
        int id;
        missingId: {
            id = R.id.iv_arrow;
            ImageView ivArrow = rootView.findViewById(id);
            if (ivArrow == null) {
                break missingId;
            }

            id = R.id.iv_arrow_2;
            ImageView ivArrow2 = rootView.findViewById(id);
            if (ivArrow2 == null) {
                break missingId;
            }

            // This cast is checked after iv_arrow and iv_arrow_2 but before the remaining ids: a
            // root of another class holding all ids throws ClassCastException here, whereas a root
            // missing iv_arrow exits through the missing-view path first.
            LinearLayout llSetAction = (LinearLayout) rootView;

            id = R.id.rl_action_number;
            RelativeLayout rlActionNumber = rootView.findViewById(id);
            if (rlActionNumber == null) {
                break missingId;
            }

            id = R.id.rl_apparatus_weight;
            RelativeLayout rlApparatusWeight = rootView.findViewById(id);
            if (rlApparatusWeight == null) {
                break missingId;
            }

            id = R.id.rl_group;
            RelativeLayout rlGroup = rootView.findViewById(id);
            if (rlGroup == null) {
                break missingId;
            }

            id = R.id.rl_heart_rate;
            RelativeLayout rlHeartRate = rootView.findViewById(id);
            if (rlHeartRate == null) {
                break missingId;
            }

            id = R.id.rl_peer_time;
            RelativeLayout rlPeerTime = rootView.findViewById(id);
            if (rlPeerTime == null) {
                break missingId;
            }

            id = R.id.rl_slot;
            RelativeLayout rlSlot = rootView.findViewById(id);
            if (rlSlot == null) {
                break missingId;
            }

            id = R.id.rl_unit;
            RelativeLayout rlUnit = rootView.findViewById(id);
            if (rlUnit == null) {
                break missingId;
            }

            id = R.id.rl_weight_unit;
            RelativeLayout rlWeightUnit = rootView.findViewById(id);
            if (rlWeightUnit == null) {
                break missingId;
            }

            id = R.id.tv_action_number;
            TextView tvActionNumber = rootView.findViewById(id);
            if (tvActionNumber == null) {
                break missingId;
            }

            id = R.id.tv_apparatus_weight;
            TextView tvApparatusWeight = rootView.findViewById(id);
            if (tvApparatusWeight == null) {
                break missingId;
            }

            id = R.id.tv_group;
            TextView tvGroup = rootView.findViewById(id);
            if (tvGroup == null) {
                break missingId;
            }

            id = R.id.tv_heart_rate;
            TextView tvHeartRate = rootView.findViewById(id);
            if (tvHeartRate == null) {
                break missingId;
            }

            id = R.id.tv_peer_time;
            TextView tvPeerTime = rootView.findViewById(id);
            if (tvPeerTime == null) {
                break missingId;
            }

            id = R.id.tv_slot;
            TextView tvSlot = rootView.findViewById(id);
            if (tvSlot == null) {
                break missingId;
            }

            id = R.id.tv_unit;
            TextView tvUnit = rootView.findViewById(id);
            if (tvUnit == null) {
                break missingId;
            }

            id = R.id.tv_weight_unit;
            TextView tvWeightUnit = rootView.findViewById(id);
            if (tvWeightUnit == null) {
                break missingId;
            }

            id = R.id.view11;
            // The result of findViewById is assigned to View here, so no narrowing cast takes
            // place and any view type with this id is accepted.
            View view11 = rootView.findViewById(id);
            if (view11 == null) {
                break missingId;
            }

            id = R.id.view12;
            View view12 = rootView.findViewById(id);
            if (view12 == null) {
                break missingId;
            }

            id = R.id.view13;
            View view13 = rootView.findViewById(id);
            if (view13 == null) {
                break missingId;
            }

            id = R.id.view14;
            View view14 = rootView.findViewById(id);
            if (view14 == null) {
                break missingId;
            }

            // Casting rootView to LinearLayout again cannot fail at this point, since the same
            // cast already succeeded when llSetAction was taken.
            return new ActivityActionDetailBinding((LinearLayout) rootView, ivArrow, ivArrow2, llSetAction,
                    rlActionNumber, rlApparatusWeight, rlGroup, rlHeartRate, rlPeerTime, rlSlot, rlUnit, rlWeightUnit,
                    tvActionNumber, tvApparatusWeight, tvGroup, tvHeartRate, tvPeerTime, tvSlot, tvUnit, tvWeightUnit,
                    view11, view12, view13, view14);
        }
        // Example: with every id present except tv_unit, id holds R.id.tv_unit when the block is
        // left, and the message ends with that id's resource name in package:type/entry form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
