/*
 * Binds the item_class layout, a RelativeLayout row with one text view and two plain views with
 * the ids v_detail and v_select. inflate builds the row and bind looks up tv, v_detail and
 * v_select in that order, creating the binding only if all three exist; otherwise it throws a
 * NullPointerException naming the first missing id.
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

public final class ItemClassBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView tv;

    @NonNull
    public final View vDetail;

    @NonNull
    public final View vSelect;

    /**
     * Private; only bind creates instances, after all three lookups have succeeded.
     */
    private ItemClassBinding(@NonNull RelativeLayout rootView, @NonNull TextView tv, @NonNull View vDetail,
            @NonNull View vSelect) {
        this.rootView = rootView;
        this.tv = tv;
        this.vDetail = vDetail;
        this.vSelect = vSelect;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemClassBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemClassBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflates against the parent for layout params without attaching; addView runs only when
        // attachToParent is true, which needs a non-null parent.
        View root = inflater.inflate(R.layout.item_class, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemClassBinding bind(@NonNull View rootView) {
        int id;
        // id records each lookup before it runs, so after a break it names the missing view; e.g.
        // if tv is found but v_detail is not, the message names v_detail.
        missingId: {
            id = R.id.tv;
            TextView tv = rootView.findViewById(R.id.tv);
            if (tv == null) {
                break missingId;
            }
            id = R.id.v_detail;
            View vDetail = rootView.findViewById(R.id.v_detail);
            if (vDetail == null) {
                break missingId;
            }
            id = R.id.v_select;
            View vSelect = rootView.findViewById(R.id.v_select);
            if (vSelect == null) {
                break missingId;
            }
            return new ItemClassBinding((RelativeLayout) rootView, tv, vDetail, vSelect);
        }
        // Reached only by break; the root must also be a RelativeLayout, since the cast before the
        // return would otherwise throw a ClassCastException.
        throw new NullPointerException("Missing required view with ID: "
                .concat(rootView.getResources().getResourceName(id)));
    }
}
