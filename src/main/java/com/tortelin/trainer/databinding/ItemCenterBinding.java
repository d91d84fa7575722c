/*
 * Binds the item_center layout, a RelativeLayout whose one required child is the center name text.
 * inflate creates the layout and optionally attaches it to a parent; bind checks for
 * tv_center_name and wraps the root.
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

public final class ItemCenterBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView tvCenterName;

    private ItemCenterBinding(@NonNull RelativeLayout rootView, @NonNull TextView tvCenterName) {
        this.rootView = rootView;
        this.tvCenterName = tvCenterName;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCenterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCenterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_center, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCenterBinding bind(@NonNull View rootView) {
        // With a single required child no labeled block or id variable is needed: the null check
        // throws at once, naming tv_center_name.
        TextView tvCenterName = rootView.findViewById(R.id.tv_center_name);
        if (tvCenterName == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.tv_center_name)));
        }
        // The root must be a RelativeLayout; any other type fails this cast with a
        // ClassCastException.
        return new ItemCenterBinding((RelativeLayout) rootView, tvCenterName);
    }
}
