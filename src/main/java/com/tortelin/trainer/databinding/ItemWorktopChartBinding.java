/*
 * Holds typed references to the views of item_worktop_chart, a ConstraintLayout containing a pie
 * chart, a RecyclerView, a history LinearLayout, seven TextViews and a line view. Callers either
 * inflate the layout through one of the two inflate overloads or pass an existing root to bind.
 * Both paths end in bind, which resolves the ten child ids in declaration order. The first id that
 * findViewById cannot resolve aborts the build and is reported by resource name in a
 * NullPointerException. A binding object therefore only exists when every field is set.
 */
package com.tortelin.trainer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.R;
import com.github.mikephil.charting.charts.PieChart;

public final class ItemWorktopChartBinding implements ViewBinding {
    /**
     * Exposed only through getRoot; no public field refers to the root.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final LinearLayout llHistory;

    /**
     * Typed as the charting library's PieChart, so a view of another class under R.id.pieChart
     * makes the assignment in bind throw ClassCastException.
     */
    @NonNull
    public final PieChart pieChart;

    @NonNull
    public final RecyclerView rvType;

    @NonNull
    public final TextView tvTargetAmount;

    @NonNull
    public final TextView tvTargetCompleteProgress;

    @NonNull
    public final TextView tvTargetCompleteProgressHint;

    @NonNull
    public final TextView tvTargetHint;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvTotalAmount;

    @NonNull
    public final View vLine;

    private ItemWorktopChartBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout llHistory,
            @NonNull PieChart pieChart, @NonNull RecyclerView rvType, @NonNull TextView tvTargetAmount,
            @NonNull TextView tvTargetCompleteProgress, @NonNull TextView tvTargetCompleteProgressHint,
            @NonNull TextView tvTargetHint, @NonNull TextView tvTitle, @NonNull TextView tvTotalAmount,
            @NonNull View vLine) {
        this.rootView = rootView;
        this.llHistory = llHistory;
        this.pieChart = pieChart;
        this.rvType = rvType;
        this.tvTargetAmount = tvTargetAmount;
        this.tvTargetCompleteProgress = tvTargetCompleteProgress;
        this.tvTargetCompleteProgressHint = tvTargetCompleteProgressHint;
        this.tvTargetHint = tvTargetHint;
        this.tvTitle = tvTitle;
        this.tvTotalAmount = tvTotalAmount;
        this.vLine = vLine;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Shortcut for inflating with no parent; the returned root stays detached until the caller
     * adds it somewhere.
     */
    @NonNull
    public static ItemWorktopChartBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemWorktopChartBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot stays false so the inflater returns the layout root that bind expects;
        // attaching happens afterwards via addView, which needs a non-null parent.
        View root = inflater.inflate(R.layout.item_worktop_chart, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemWorktopChartBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id for the error below.
        int id;
        missingId: {
            // The order of the lookups decides which id is named when several are absent; for
            // example, with rv_type and tv_title both missing, the error reports rv_type.
            id = R.id.ll_history;
            LinearLayout llHistory = rootView.findViewById(id);
            if (llHistory == null) {
                break missingId;
            }

            id = R.id.pieChart;
            PieChart pieChart = rootView.findViewById(id);
            if (pieChart == null) {
                break missingId;
            }

            id = R.id.rv_type;
            RecyclerView rvType = rootView.findViewById(id);
            if (rvType == null) {
                break missingId;
            }

            id = R.id.tv_target_amount;
            TextView tvTargetAmount = rootView.findViewById(id);
            if (tvTargetAmount == null) {
                break missingId;
            }

            id = R.id.tv_target_complete_progress;
            TextView tvTargetCompleteProgress = rootView.findViewById(id);
            if (tvTargetCompleteProgress == null) {
                break missingId;
            }

            id = R.id.tv_target_complete_progress_hint;
            TextView tvTargetCompleteProgressHint = rootView.findViewById(id);
            if (tvTargetCompleteProgressHint == null) {
                break missingId;
            }

            id = R.id.tv_target_hint;
            TextView tvTargetHint = rootView.findViewById(id);
            if (tvTargetHint == null) {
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

            // The root is cast only after all ten lookups succeed, so a root of another class
            // throws ClassCastException rather than the missing-view error.
            return new ItemWorktopChartBinding((ConstraintLayout) rootView, llHistory, pieChart, rvType,
                    tvTargetAmount, tvTargetCompleteProgress, tvTargetCompleteProgressHint, tvTargetHint, tvTitle,
                    tvTotalAmount, vLine);
        }
        // getResourceName gives the package:type/entry form of the id captured before the break,
        // making the message point at the exact view in the layout.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
