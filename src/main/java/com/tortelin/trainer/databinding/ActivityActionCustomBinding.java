/*
 * Binds the activity_action_custom layout: a RelativeLayout root holding twenty-two required child
 * views. Among them are save and delete buttons, two MaterialRippleLayout views, icons to add,
 * delete and play images and video, name, type and action-point rows, and a CustomToolBar. inflate
 * always inflates detached, attaches by hand when asked, then calls bind. bind resolves every id
 * in a fixed order and either returns a fully populated binding or throws NullPointerException
 * naming the first id it could not find.
 */
package com.tortelin.trainer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.balysv.materialripple.MaterialRippleLayout;
import com.tortelin.trainer.R;
import com.tortelin.trainer.widget.CustomToolBar;

/**
 * Every public field is final and set once in the private constructor, so a binding reflects the
 * views present at bind time; a child view replaced later is not seen here.
 */
public final class ActivityActionCustomBinding implements ViewBinding {
    /**
     * Kept private and exposed through getRoot, typed as RelativeLayout because bind casts the
     * passed root to it.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final Button btnDelete;

    @NonNull
    public final Button btnSave;

    @NonNull
    public final ImageView ivAddImage;

    @NonNull
    public final ImageView ivAddVideo;

    @NonNull
    public final ImageView ivArrow;

    @NonNull
    public final ImageView ivDeleteImage;

    @NonNull
    public final ImageView ivDeleteVideo;

    @NonNull
    public final ImageView ivImage;

    @NonNull
    public final ImageView ivPlayVideo;

    @NonNull
    public final LinearLayout llBottom;

    /**
     * Typed as the ripple library's layout, so the layout file must use that class for mr_delete
     * or the assignment in bind throws ClassCastException.
     */
    @NonNull
    public final MaterialRippleLayout mrDelete;

    @NonNull
    public final MaterialRippleLayout mrSave;

    @NonNull
    public final RelativeLayout rlActionPoint;

    @NonNull
    public final RelativeLayout rlAddPicture;

    @NonNull
    public final RelativeLayout rlAddVideo;

    @NonNull
    public final RelativeLayout rlArrow;

    @NonNull
    public final RelativeLayout rlName;

    @NonNull
    public final RelativeLayout rlType;

    /**
     * Uses the same R.id.titleBar id as the about screen's binding but is typed CustomToolBar
     * here, so each layout must put the matching class under that id.
     */
    @NonNull
    public final CustomToolBar titleBar;

    @NonNull
    public final TextView tvActionPoint;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvType;

    /**
     * Private, so an instance can only come from bind, directly or through inflate; arguments
     * arrive in the order bind resolves them.
     */
    private ActivityActionCustomBinding(@NonNull RelativeLayout rootView, @NonNull Button btnDelete,
            @NonNull Button btnSave, @NonNull ImageView ivAddImage, @NonNull ImageView ivAddVideo,
            @NonNull ImageView ivArrow, @NonNull ImageView ivDeleteImage, @NonNull ImageView ivDeleteVideo,
            @NonNull ImageView ivImage, @NonNull ImageView ivPlayVideo, @NonNull LinearLayout llBottom,
            @NonNull MaterialRippleLayout mrDelete, @NonNull MaterialRippleLayout mrSave,
            @NonNull RelativeLayout rlActionPoint, @NonNull RelativeLayout rlAddPicture,
            @NonNull RelativeLayout rlAddVideo, @NonNull RelativeLayout rlArrow, @NonNull RelativeLayout rlName,
            @NonNull RelativeLayout rlType, @NonNull CustomToolBar titleBar, @NonNull TextView tvActionPoint,
            @NonNull TextView tvName, @NonNull TextView tvType) {
        this.rootView = rootView;
        this.btnDelete = btnDelete;
        this.btnSave = btnSave;
        this.ivAddImage = ivAddImage;
        this.ivAddVideo = ivAddVideo;
        this.ivArrow = ivArrow;
        this.ivDeleteImage = ivDeleteImage;
        this.ivDeleteVideo = ivDeleteVideo;
        this.ivImage = ivImage;
        this.ivPlayVideo = ivPlayVideo;
        this.llBottom = llBottom;
        this.mrDelete = mrDelete;
        this.mrSave = mrSave;
        this.rlActionPoint = rlActionPoint;
        this.rlAddPicture = rlAddPicture;
        this.rlAddVideo = rlAddVideo;
        this.rlArrow = rlArrow;
        this.rlName = rlName;
        this.rlType = rlType;
        this.titleBar = titleBar;
        this.tvActionPoint = tvActionPoint;
        this.tvName = tvName;
        this.tvType = tvType;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        // Returns the view passed to bind, which is the inflated layout root when the binding came
        // from inflate.
        return rootView;
    }

    @NonNull
    public static ActivityActionCustomBinding inflate(@NonNull LayoutInflater inflater) {
        // Shortcut with no parent, so the root gets no layout params from a parent and nothing is
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityActionCustomBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflated with attachToRoot false even when attaching, since inflating with true would
        // return the parent instead of the layout root that bind needs; passing parent still gives
        // the root matching layout params.
        View root = inflater.inflate(R.layout.activity_action_custom, parent, false);
        if (attachToParent) {
            // parent is nullable in the signature, but attachToParent true with a null parent
            // throws NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Also works on a view inflated elsewhere, as long as it is a RelativeLayout that contains all
     * twenty-two ids.
     */
    @NonNull
    public static ActivityActionCustomBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        missingId: {
            // Ids are checked in field order, and only the first miss is reported; for example,
            // with both btn_delete and tv_type absent, the message names btn_delete alone.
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

            id = R.id.iv_arrow;
            ImageView ivArrow = rootView.findViewById(id);
            if (ivArrow == null) {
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

            id = R.id.iv_image;
            ImageView ivImage = rootView.findViewById(id);
            if (ivImage == null) {
                break missingId;
            }

            id = R.id.iv_play_video;
            ImageView ivPlayVideo = rootView.findViewById(id);
            if (ivPlayVideo == null) {
                break missingId;
            }

            // findViewById searches the root and all its descendants, so these ids may sit at any
            // depth below the root, not only as direct children.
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

            id = R.id.rl_action_point;
            RelativeLayout rlActionPoint = rootView.findViewById(id);
            if (rlActionPoint == null) {
                break missingId;
            }

            id = R.id.rl_add_picture;
            RelativeLayout rlAddPicture = rootView.findViewById(id);
            if (rlAddPicture == null) {
                break missingId;
            }

            id = R.id.rl_add_video;
            RelativeLayout rlAddVideo = rootView.findViewById(id);
            if (rlAddVideo == null) {
                break missingId;
            }

            id = R.id.rl_arrow;
            RelativeLayout rlArrow = rootView.findViewById(id);
            if (rlArrow == null) {
                break missingId;
            }

            id = R.id.rl_name;
            RelativeLayout rlName = rootView.findViewById(id);
            if (rlName == null) {
                break missingId;
            }

            id = R.id.rl_type;
            RelativeLayout rlType = rootView.findViewById(id);
            if (rlType == null) {
                break missingId;
            }

            id = R.id.titleBar;
            CustomToolBar titleBar = rootView.findViewById(id);
            if (titleBar == null) {
                break missingId;
            }

            id = R.id.tv_action_point;
            TextView tvActionPoint = rootView.findViewById(id);
            if (tvActionPoint == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = rootView.findViewById(id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tv_type;
            TextView tvType = rootView.findViewById(id);
            if (tvType == null) {
                break missingId;
            }

            // Reached only after all twenty-two lookups returned non-null; the cast throws
            // ClassCastException if rootView is not a RelativeLayout.
            return new ActivityActionCustomBinding((RelativeLayout) rootView, btnDelete, btnSave, ivAddImage,
                    ivAddVideo, ivArrow, ivDeleteImage, ivDeleteVideo, ivImage, ivPlayVideo, llBottom, mrDelete,
                    mrSave, rlActionPoint, rlAddPicture, rlAddVideo, rlArrow, rlName, rlType, titleBar, tvActionPoint,
                    tvName, tvType);
        }
        // id still holds the last id assigned before the break, which is the missing view's id;
        // getResourceName turns it into package:type/name form.
        String missingId = rootView.getResources().getResourceName(id);
        // Failing here means no binding with a null field is ever returned to a caller.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
