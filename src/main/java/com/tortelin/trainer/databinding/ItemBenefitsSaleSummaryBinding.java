/*
 * Wraps the views of the item_benefits_sale_summary layout: inflate builds the view tree from that
 * layout and passes its root to bind, which finds each required child by id and stores it in a
 * public final field. Callers read the text views and divider line through those fields, and the
 * ConstraintLayout root through getRoot. Every lookup must succeed before an instance exists, so a
 * constructed binding never holds a null view; the first id that cannot be found ends binding with
 * a NullPointerException naming it.
 */
package com.tortelin.trainer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.R;

public final class ItemBenefitsSaleSummaryBinding implements ViewBinding {
    /**
     * Root of the inflated layout; bind casts the view it receives to ConstraintLayout, so passing
     * any other view type fails with a ClassCastException.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView tvAmount;

    @NonNull
    public final TextView tvCount;

    @NonNull
    public final TextView tvDateRange;

    @NonNull
    public final TextView tvDetailAmount;

    @NonNull
    public final TextView tvHint;

    @NonNull
    public final TextView tvHint2;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final View vLine;

    /**
     * Private, so instances come only from bind, after all eight children have been found.
     */
    private ItemBenefitsSaleSummaryBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvAmount,
            @NonNull TextView tvCount, @NonNull TextView tvDateRange, @NonNull TextView tvDetailAmount,
            @NonNull TextView tvHint, @NonNull TextView tvHint2, @NonNull TextView tvTitle,
            @NonNull View vLine) {
        this.rootView = rootView;
        this.tvAmount = tvAmount;
        this.tvCount = tvCount;
        this.tvDateRange = tvDateRange;
        this.tvDetailAmount = tvDetailAmount;
        this.tvHint = tvHint;
        this.tvHint2 = tvHint2;
        this.tvTitle = tvTitle;
        this.vLine = vLine;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemBenefitsSaleSummaryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemBenefitsSaleSummaryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is passed with attachToParent false so its layout params can apply to the
        // root without adding it; adding happens below only on request, and then parent must not
        // be null because addView is called on it directly.
        View root = inflater.inflate(R.layout.item_benefits_sale_summary, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemBenefitsSaleSummaryBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block lets any failed lookup jump past the return to the throw; id always
        // holds the lookup just tried, so the message names the first missing view in the order
        // checked here, e.g. tv_count when tv_amount was found but tv_count was not.
        missingId: {
            id = R.id.tv_amount;
            TextView tvAmount = rootView.findViewById(R.id.tv_amount);
            if (tvAmount == null) {
                break missingId;
            }
            id = R.id.tv_count;
            TextView tvCount = rootView.findViewById(R.id.tv_count);
            if (tvCount == null) {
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
            id = R.id.tv_hint_2;
            TextView tvHint2 = rootView.findViewById(R.id.tv_hint_2);
            if (tvHint2 == null) {
                break missingId;
            }
            id = R.id.tv_title;
            TextView tvTitle = rootView.findViewById(R.id.tv_title);
            if (tvTitle == null) {
                break missingId;
            }
            id = R.id.v_line;
            View vLine = rootView.findViewById(R.id.v_line);
            if (vLine == null) {
                break missingId;
            }
            return new ItemBenefitsSaleSummaryBinding((ConstraintLayout) rootView, tvAmount, tvCount, tvDateRange,
                    tvDetailAmount, tvHint, tvHint2, tvTitle, vLine);
        }
        // Reached only through a break; getResourceName turns the numeric id into its resource
        // name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
