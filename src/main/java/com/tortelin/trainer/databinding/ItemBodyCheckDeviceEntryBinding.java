/*
 * Binds the item_body_check_device_entry layout: inflate builds it from a LayoutInflater,
 * optionally adds it to a parent, and passes the root to bind. bind finds the badge and icon
 * images, the title and subtitle texts and the divider in a fixed order, and only when all five
 * are present does it build the binding around the LinearLayout root. The first absent id is
 * reported in a NullPointerException.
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

/** Body-check device entry row. */
public final class ItemBodyCheckDeviceEntryBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivBleBadge;

    @NonNull
    public final ImageView ivIcon;

    @NonNull
    public final TextView tvSubTitle;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final View vDivider;

    /**
     * Only bind calls this, so every field is non-null once an instance exists.
     */
    private ItemBodyCheckDeviceEntryBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBleBadge,
            @NonNull ImageView ivIcon, @NonNull TextView tvSubTitle, @NonNull TextView tvTitle, @NonNull View vDivider) {
        this.rootView = rootView;
        this.ivBleBadge = ivBleBadge;
        this.ivIcon = ivIcon;
        this.tvSubTitle = tvSubTitle;
        this.tvTitle = tvTitle;
        this.vDivider = vDivider;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemBodyCheckDeviceEntryBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params derived from a parent and is
        // not attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemBodyCheckDeviceEntryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating against the parent without attaching gives the root the parent's layout
        // params; addView then runs only when attachToParent is true, which requires a non-null
        // parent.
        View root = inflater.inflate(R.layout.item_body_check_device_entry, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemBodyCheckDeviceEntryBinding bind(@NonNull View rootView) {
        int id;
        // id is updated before each lookup so that, after a break, it names the view that was
        // missing; checks run in the order written, so if both tv_sub_title and tv_title are
        // absent, only tv_sub_title is reported.
        missingId: {
            id = R.id.iv_ble_badge;
            ImageView ivBleBadge = rootView.findViewById(R.id.iv_ble_badge);
            if (ivBleBadge == null) {
                break missingId;
            }
            id = R.id.iv_icon;
            ImageView ivIcon = rootView.findViewById(R.id.iv_icon);
            if (ivIcon == null) {
                break missingId;
            }
            id = R.id.tv_sub_title;
            TextView tvSubTitle = rootView.findViewById(R.id.tv_sub_title);
            if (tvSubTitle == null) {
                break missingId;
            }
            id = R.id.tv_title;
            TextView tvTitle = rootView.findViewById(R.id.tv_title);
            if (tvTitle == null) {
                break missingId;
            }
            id = R.id.v_divider;
            View vDivider = rootView.findViewById(R.id.v_divider);
            if (vDivider == null) {
                break missingId;
            }
            return new ItemBodyCheckDeviceEntryBinding((LinearLayout) rootView, ivBleBadge, ivIcon, tvSubTitle,
                    tvTitle, vDivider);
        }
        // getResourceName resolves the int id to its full name in package:type/entry form, so the
        // message identifies the view rather than a raw number.
        throw new NullPointerException("Missing required view with ID: "
                + rootView.getResources().getResourceName(id));
    }
}
