/*
 * Gives typed access to the views of the item_worktop_benefits layout. That layout is a
 * RelativeLayout whose children include a pie chart from the charting library, a RecyclerView,
 * several TextViews and a divider view. inflate creates the tree and defers to bind, which looks
 * up seven child ids one after another. It stops at the first id that is absent and throws with
 * that id's resource name. The rlCardChart field is not a separate child: bind fills it with the
 * root itself, so it and getRoot return the same view.
 */
package com.tortelin.trainer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.R;
import com.github.mikephil.charting.charts.PieChart;

public final class ItemWorktopBenefitsBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final LinearLayout llCardHistory;

    @NonNull
    public final PieChart pieChart;

    /**
     * Holds the root RelativeLayout, not a looked-up child.
     */
    @NonNull
    public final RelativeLayout rlCardChart;

    @NonNull
    public final RecyclerView rv;

    @NonNull
    public final TextView tvEmpty;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvTotalAmount;

    @NonNull
    public final View vLine;

    private ItemWorktopBenefitsBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout llCardHistory,
            @NonNull PieChart pieChart, @NonNull RelativeLayout rlCardChart, @NonNull RecyclerView rv,
            @NonNull TextView tvEmpty, @NonNull TextView tvTitle, @NonNull TextView tvTotalAmount,
            @NonNull View vLine) {
        this.rootView = rootView;
        this.llCardHistory = llCardHistory;
        this.pieChart = pieChart;
        this.rlCardChart = rlCardChart;
        this.rv = rv;
        this.tvEmpty = tvEmpty;
        this.tvTitle = tvTitle;
        this.tvTotalAmount = tvTotalAmount;
        this.vLine = vLine;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemWorktopBenefitsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent adds the root to parent after inflating; passing true with a null parent
     * fails on addView.
     */
    @NonNull
    public static ItemWorktopBenefitsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attachToRoot false keeps the returned view as the layout root, which bind
        // needs; if the inflater attached it, the result would be parent instead.
        View root = inflater.inflate(R.layout.item_worktop_benefits, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemWorktopBenefitsBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id for the error below.
        int id;
        missingId: {
            // Lookups run in this order, so only the first absent id is reported: if tv_empty and
            // v_line were both missing, the error would name tv_empty.
            id = R.id.ll_card_history;
            LinearLayout llCardHistory = rootView.findViewById(id);
            if (llCardHistory == null) {
                break missingId;
            }

            id = R.id.pieChart;
            PieChart pieChart = rootView.findViewById(id);
            if (pieChart == null) {
                break missingId;
            }

            // The cast sits between lookups, so a root that is not a RelativeLayout only throws
            // ClassCastException after ll_card_history and pieChart have been found.
            RelativeLayout rlCardChart = (RelativeLayout) rootView;

            id = R.id.rv;
            RecyclerView rv = rootView.findViewById(id);
            if (rv == null) {
                break missingId;
            }

            id = R.id.tv_empty;
            TextView tvEmpty = rootView.findViewById(id);
            if (tvEmpty == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.tv_total_amount;
            TextView tvTotalAmount = rootView.findViewById(id);
            if (tvTotalAmount == null) {
                break missingId;
            }

            id = R.id.v_line;
            View vLine = rootView.findViewById(id);
            if (vLine == null) {
                break missingId;
            }

            // Reached only when all seven lookups returned non-null views, which is what lets
            // every field be marked NonNull.
            return new ItemWorktopBenefitsBinding((RelativeLayout) rootView, llCardHistory, pieChart, rlCardChart, rv,
                    tvEmpty, tvTitle, tvTotalAmount, vLine);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
