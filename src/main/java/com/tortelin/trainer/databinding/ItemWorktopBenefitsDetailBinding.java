/*
 * Binds the item_worktop_benefits_detail layout, whose root is a LinearLayout, to three typed
 * fields: two TextViews and a plain View. inflate builds the tree and calls bind. bind looks up
 * tv, tv_amount and v_bg in that order and throws on the first one absent, naming its resource.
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

public final class ItemWorktopBenefitsDetailBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tv;

    @NonNull
    public final TextView tvAmount;

    /**
     * Typed only as View, so any view class under v_bg is accepted without a cast failure.
     */
    @NonNull
    public final View vBg;

    private ItemWorktopBenefitsDetailBinding(@NonNull LinearLayout rootView, @NonNull TextView tv,
            @NonNull TextView tvAmount, @NonNull View vBg) {
        this.rootView = rootView;
        this.tv = tv;
        this.tvAmount = tvAmount;
        this.vBg = vBg;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemWorktopBenefitsDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemWorktopBenefitsDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passes false and attaches by hand, so the view given to bind is this layout's root and
        // not parent; parent must be non-null if attachToParent is true.
        View root = inflater.inflate(R.layout.item_worktop_benefits_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemWorktopBenefitsDetailBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id for the error below.
        int id;
        missingId: {
            id = R.id.tv;
            TextView tv = rootView.findViewById(id);
            if (tv == null) {
                break missingId;
            }

            id = R.id.tv_amount;
            TextView tvAmount = rootView.findViewById(id);
            if (tvAmount == null) {
                break missingId;
            }

            id = R.id.v_bg;
            View vBg = rootView.findViewById(id);
            if (vBg == null) {
                break missingId;
            }

            // The root is cast only here, after all three lookups succeed, so a root that is not a
            // LinearLayout surfaces as ClassCastException rather than as the missing-view error.
            return new ItemWorktopBenefitsDetailBinding((LinearLayout) rootView, tv, tvAmount, vBg);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
