/*
 * Binds the item_card_sale_summary layout, a RelativeLayout holding amount, date range, detail
 * amount, hint and title texts. inflate creates the views and hands the root to bind, which looks
 * up the five text views in turn and builds the binding only if all are found. Callers then set
 * the texts through the public fields and add getRoot to their hierarchy.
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

public final class ItemCardSaleSummaryBinding implements ViewBinding {
    /**
     * Cast from the view given to bind; a root that is not a RelativeLayout fails there with a
     * ClassCastException.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView tvAmount;

    @NonNull
    public final TextView tvDateRange;

    @NonNull
    public final TextView tvDetailAmount;

    @NonNull
    public final TextView tvHint;

    @NonNull
    public final TextView tvTitle;

    private ItemCardSaleSummaryBinding(@NonNull RelativeLayout rootView, @NonNull TextView tvAmount,
            @NonNull TextView tvDateRange, @NonNull TextView tvDetailAmount, @NonNull TextView tvHint,
            @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.tvAmount = tvAmount;
        this.tvDateRange = tvDateRange;
        this.tvDetailAmount = tvDetailAmount;
        this.tvHint = tvHint;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Convenience form with no parent and no attaching; the root is left detached for the caller
     * to place.
     */
    @NonNull
    public static ItemCardSaleSummaryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCardSaleSummaryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is used only for layout params at inflation time; the root is added to it
        // just when attachToParent is true, so a null parent is only valid with false.
        View root = inflater.inflate(R.layout.item_card_sale_summary, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCardSaleSummaryBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup first records its id, so a break leaves id pointing at the view that was not
        // found; tv_amount is checked first and tv_title last.
        missingId: {
            id = R.id.tv_amount;
            TextView tvAmount = rootView.findViewById(R.id.tv_amount);
            if (tvAmount == null) {
                break missingId;
            }
            id = R.id.tv_date_range;
            TextView tvDateRange = rootView.findViewById(R.id.tv_date_range);
            if (tvDateRange == null) {
                break missingId;
            }
            id = R.id.tv_detail_amount;
            TextView tvDetailAmount = rootView.findViewById(R.id.tv_detail_amount);
            if (tvDetailAmount == null) {
                break missingId;
            }
            id = R.id.tv_hint;
            TextView tvHint = rootView.findViewById(R.id.tv_hint);
            if (tvHint == null) {
                break missingId;
            }
            id = R.id.tv_title;
            TextView tvTitle = rootView.findViewById(R.id.tv_title);
            if (tvTitle == null) {
                break missingId;
            }
            return new ItemCardSaleSummaryBinding((RelativeLayout) rootView, tvAmount, tvDateRange, tvDetailAmount,
                    tvHint, tvTitle);
        }
        // Reached only by break, so the message always names exactly one missing view.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
