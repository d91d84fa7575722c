/*
 * Collects typed references to the views of the activity_action_customer layout, so a screen can
 * reach its buttons, image views, radio buttons, row containers and text views through final
 * fields instead of repeated lookups. Both inflate overloads inflate that layout and hand its root
 * to bind, which searches the root for each required id and only then calls the private
 * constructor. The constructor is private and bind calls it only after every lookup returned a
 * view, so every field of an instance is non-null. If any id is absent, bind throws and no
 * instance is produced.
 */
package com.tortelin.trainer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.balysv.materialripple.MaterialRippleLayout;
import com.tortelin.trainer.R;
import com.tortelin.trainer.widget.TitleBar;

import info.hoang8f.android.segmented.SegmentedGroup;

/**
 * Implements ViewBinding so code that knows only that interface can still fetch the root view;
 * after construction the object does nothing except return references.
 */
public final class ActivityActionCustomerBinding implements ViewBinding {
    /**
     * Kept private and exposed through getRoot; it is the very view bind received, narrowed to
     * RelativeLayout.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Like every public field here, assigned once in the constructor from a successful
     * findViewById, so callers may use it without null checks.
     */
    @NonNull
    public final Button btnDelete;

    @NonNull
    public final Button btnSave;

    @NonNull
    public final ImageView ivAddImage;

    @NonNull
    public final ImageView ivAddVideo;

    @NonNull
    public final ImageView ivDeleteImage;

    @NonNull
    public final ImageView ivDeleteVideo;

    @NonNull
    public final ImageView ivPlayVideo;

    @NonNull
    public final LinearLayout llActionPoint;

    @NonNull
    public final LinearLayout llBottom;

    /**
     * Looked up under its own id, separately from btnDelete, so the layout must provide both ids;
     * mrSave below is required in the same way alongside btnSave.
     */
    @NonNull
    public final MaterialRippleLayout mrDelete;

    @NonNull
    public final MaterialRippleLayout mrSave;

    /**
     * rbMin, rbNum and rbSec are found directly under the root; bind checks only that each id
     * exists somewhere in the tree, not that these buttons sit inside segmentedGroup.
     */
    @NonNull
    public final RadioButton rbMin;

    @NonNull
    public final RadioButton rbNum;

    @NonNull
    public final RadioButton rbSec;

    @NonNull
    public final RelativeLayout rlActionNumber;

    @NonNull
    public final RelativeLayout rlActionPicture;

    @NonNull
    public final RelativeLayout rlActionVideo;

    @NonNull
    public final RelativeLayout rlApparatusWeight;

    @NonNull
    public final RelativeLayout rlGroup;

    @NonNull
    public final RelativeLayout rlName;

    @NonNull
    public final RelativeLayout rlPeerTime;

    @NonNull
    public final RelativeLayout rlPicture1;

    @NonNull
    public final RelativeLayout rlSlot;

    @NonNull
    public final RelativeLayout rlType;

    /**
     * Its id is R.id.segmentedGroup, written in the same camel case as the field, unlike the
     * underscore ids of most other views.
     */
    @NonNull
    public final SegmentedGroup segmentedGroup;

    /**
     * Typed as the app's TitleBar widget, so bind accepts a view with this id only if it is a
     * TitleBar; a view of another class fails with ClassCastException rather than being reported
     * as missing.
     */
    @NonNull
    public final TitleBar titleBar;

    @NonNull
    public final TextView tvActionNumber;

    @NonNull
    public final TextView tvActionNumberHint;

    @NonNull
    public final TextView tvActionPoint;

    @NonNull
    public final TextView tvApparatusWeight;

    @NonNull
    public final TextView tvGroup;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvPeerTime;

    @NonNull
    public final TextView tvSlot;

    @NonNull
    public final TextView tvType;

    /**
     * Only stores the arguments; it neither checks nor copies them, and it is reached solely from
     * bind, which has already rejected every null.
     */
    private ActivityActionCustomerBinding(@NonNull RelativeLayout rootView, @NonNull Button btnDelete,
            @NonNull Button btnSave, @NonNull ImageView ivAddImage, @NonNull ImageView ivAddVideo,
            @NonNull ImageView ivDeleteImage, @NonNull ImageView ivDeleteVideo, @NonNull ImageView ivPlayVideo,
            @NonNull LinearLayout llActionPoint, @NonNull LinearLayout llBottom, @NonNull MaterialRippleLayout mrDelete,
            @NonNull MaterialRippleLayout mrSave, @NonNull RadioButton rbMin, @NonNull RadioButton rbNum,
            @NonNull RadioButton rbSec, @NonNull RelativeLayout rlActionNumber,
            @NonNull RelativeLayout rlActionPicture, @NonNull RelativeLayout rlActionVideo,
            @NonNull RelativeLayout rlApparatusWeight, @NonNull RelativeLayout rlGroup, @NonNull RelativeLayout rlName,
            @NonNull RelativeLayout rlPeerTime, @NonNull RelativeLayout rlPicture1, @NonNull RelativeLayout rlSlot,
            @NonNull RelativeLayout rlType, @NonNull SegmentedGroup segmentedGroup, @NonNull TitleBar titleBar,
            @NonNull TextView tvActionNumber, @NonNull TextView tvActionNumberHint, @NonNull TextView tvActionPoint,
            @NonNull TextView tvApparatusWeight, @NonNull TextView tvGroup, @NonNull TextView tvName,
            @NonNull TextView tvPeerTime, @NonNull TextView tvSlot, @NonNull TextView tvType) {
        this.rootView = rootView;
        this.btnDelete = btnDelete;
        this.btnSave = btnSave;
        this.ivAddImage = ivAddImage;
        this.ivAddVideo = ivAddVideo;
        this.ivDeleteImage = ivDeleteImage;
        this.ivDeleteVideo = ivDeleteVideo;
        this.ivPlayVideo = ivPlayVideo;
        this.llActionPoint = llActionPoint;
        this.llBottom = llBottom;
        this.mrDelete = mrDelete;
        this.mrSave = mrSave;
        this.rbMin = rbMin;
        this.rbNum = rbNum;
        this.rbSec = rbSec;
        this.rlActionNumber = rlActionNumber;
        this.rlActionPicture = rlActionPicture;
        this.rlActionVideo = rlActionVideo;
        this.rlApparatusWeight = rlApparatusWeight;
        this.rlGroup = rlGroup;
        this.rlName = rlName;
        this.rlPeerTime = rlPeerTime;
        this.rlPicture1 = rlPicture1;
        this.rlSlot = rlSlot;
        this.rlType = rlType;
        this.segmentedGroup = segmentedGroup;
        this.titleBar = titleBar;
        this.tvActionNumber = tvActionNumber;
        this.tvActionNumberHint = tvActionNumberHint;
        this.tvActionPoint = tvActionPoint;
        this.tvApparatusWeight = tvApparatusWeight;
        this.tvGroup = tvGroup;
        this.tvName = tvName;
        this.tvPeerTime = tvPeerTime;
        this.tvSlot = tvSlot;
        this.tvType = tvType;
    }

    /**
     * Does no lookup: it returns the root captured in bind, which is the inflated layout root when
     * the object came from inflate.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates without a parent, so the root's layout parameters from the XML have no parent to be
     * resolved against, and the view comes back detached.
     */
    @NonNull
    public static ActivityActionCustomerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityActionCustomerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater build layout parameters suited
        // to that parent while leaving the attach step to the code below.
        View root = inflater.inflate(R.layout.activity_action_customer, parent, false);
        // When attachToParent is true the parent must be non-null, because addView is called on it
        // directly; the view is appended as the parent's last child.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any attach, so with attachToParent true the view is already in the
        // parent when the lookups start.
        return bind(root);
    }

    /**
     * Precondition: rootView must be a RelativeLayout containing every listed id. findViewById
     * searches rootView itself and its descendants depth first and returns the first match, so a
     * duplicated id binds to the earliest view in that order. Each result is cast to the local's
     * type, so an id found on a view of the wrong class throws ClassCastException instead of the
     * missing-view exception.
     */
    @NonNull
    public static ActivityActionCustomerBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view, which is then reported.
        int id;
        missingId: {
            // The checks run in this fixed order and stop at the first failure: with btn_delete
            // present but btn_save absent, id holds R.id.btn_save at the break and only that name
            // appears in the error, even if later ids are missing too.
            id = R.id.btn_delete;
            Button btnDelete = rootView.findViewById(id);
            if (btnDelete == null) {
                break missingId;
            }

            id = R.id.btn_save;
            Button btnSave = rootView.findViewById(id);
            if (btnSave == null) {
                break missingId;
            }

            id = R.id.iv_add_image;
            ImageView ivAddImage = rootView.findViewById(id);
            if (ivAddImage == null) {
                break missingId;
            }

            id = R.id.iv_add_video;
            ImageView ivAddVideo = rootView.findViewById(id);
            if (ivAddVideo == null) {
                break missingId;
            }

            id = R.id.iv_delete_image;
            ImageView ivDeleteImage = rootView.findViewById(id);
            if (ivDeleteImage == null) {
                break missingId;
            }

            id = R.id.iv_delete_video;
            ImageView ivDeleteVideo = rootView.findViewById(id);
            if (ivDeleteVideo == null) {
                break missingId;
            }

            id = R.id.iv_play_video;
            ImageView ivPlayVideo = rootView.findViewById(id);
            if (ivPlayVideo == null) {
                break missingId;
            }

            id = R.id.ll_action_point;
            LinearLayout llActionPoint = rootView.findViewById(id);
            if (llActionPoint == null) {
                break missingId;
            }

            id = R.id.ll_bottom;
            LinearLayout llBottom = rootView.findViewById(id);
            if (llBottom == null) {
                break missingId;
            }

            id = R.id.mr_delete;
            MaterialRippleLayout mrDelete = rootView.findViewById(id);
            if (mrDelete == null) {
                break missingId;
            }

            id = R.id.mr_save;
            MaterialRippleLayout mrSave = rootView.findViewById(id);
            if (mrSave == null) {
                break missingId;
            }

            id = R.id.rb_min;
            RadioButton rbMin = rootView.findViewById(id);
            if (rbMin == null) {
                break missingId;
            }

            id = R.id.rb_num;
            RadioButton rbNum = rootView.findViewById(id);
            if (rbNum == null) {
                break missingId;
            }

            id = R.id.rb_sec;
            RadioButton rbSec = rootView.findViewById(id);
            if (rbSec == null) {
                break missingId;
            }

            id = R.id.rl_action_number;
            RelativeLayout rlActionNumber = rootView.findViewById(id);
            if (rlActionNumber == null) {
                break missingId;
            }

            id = R.id.rl_action_picture;
            RelativeLayout rlActionPicture = rootView.findViewById(id);
            if (rlActionPicture == null) {
                break missingId;
            }

            id = R.id.rl_action_video;
            RelativeLayout rlActionVideo = rootView.findViewById(id);
            if (rlActionVideo == null) {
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

            id = R.id.rl_name;
            RelativeLayout rlName = rootView.findViewById(id);
            if (rlName == null) {
                break missingId;
            }

            id = R.id.rl_peer_time;
            RelativeLayout rlPeerTime = rootView.findViewById(id);
            if (rlPeerTime == null) {
                break missingId;
            }

            id = R.id.rl_picture_1;
            RelativeLayout rlPicture1 = rootView.findViewById(id);
            if (rlPicture1 == null) {
                break missingId;
            }

            id = R.id.rl_slot;
            RelativeLayout rlSlot = rootView.findViewById(id);
            if (rlSlot == null) {
                break missingId;
            }

            id = R.id.rl_type;
            RelativeLayout rlType = rootView.findViewById(id);
            if (rlType == null) {
                break missingId;
            }

            id = R.id.segmentedGroup;
            SegmentedGroup segmentedGroup = rootView.findViewById(id);
            if (segmentedGroup == null) {
                break missingId;
            }

            id = R.id.titleBar;
            TitleBar titleBar = rootView.findViewById(id);
            if (titleBar == null) {
                break missingId;
            }

            id = R.id.tv_action_number;
            TextView tvActionNumber = rootView.findViewById(id);
            if (tvActionNumber == null) {
                break missingId;
            }

            id = R.id.tv_action_number_hint;
            TextView tvActionNumberHint = rootView.findViewById(id);
            if (tvActionNumberHint == null) {
                break missingId;
            }

            id = R.id.tv_action_point;
            TextView tvActionPoint = rootView.findViewById(id);
            if (tvActionPoint == null) {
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

            id = R.id.tv_name;
            TextView tvName = rootView.findViewById(id);
            if (tvName == null) {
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

            id = R.id.tv_type;
            TextView tvType = rootView.findViewById(id);
            if (tvType == null) {
                break missingId;
            }

            // The cast of the root comes after all lookups, so a root of another class that
            // contains every id passes all checks and then fails here with ClassCastException.
            return new ActivityActionCustomerBinding((RelativeLayout) rootView, btnDelete, btnSave, ivAddImage,
                    ivAddVideo, ivDeleteImage, ivDeleteVideo, ivPlayVideo, llActionPoint, llBottom, mrDelete, mrSave,
                    rbMin, rbNum, rbSec, rlActionNumber, rlActionPicture, rlActionVideo, rlApparatusWeight, rlGroup,
                    rlName, rlPeerTime, rlPicture1, rlSlot, rlType, segmentedGroup, titleBar, tvActionNumber,
                    tvActionNumberHint, tvActionPoint, tvApparatusWeight, tvGroup, tvName, tvPeerTime, tvSlot, tvType);
        }
        // id is the resource id that failed; getResourceName turns it into the package:type/entry
        // form, so the message names the id as written in the layout rather than as a number.
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown as NullPointerException, so callers catching that type also catch a layout
        // lacking a required view.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
