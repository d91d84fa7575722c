/*
 * Binds item_worktop_chart_detail, a RelativeLayout with two TextViews and a background View, to
 * typed fields. Both inflate paths hand the new root to bind. bind resolves tv, tv_amount and v_bg
 * in order and throws with the resource name of the first absent id.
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

public final class ItemWorktopChartDetailBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView tv;

    @NonNull
    public final TextView tvAmount;

    /**
     * Plain View type, so no cast can fail for this lookup whatever class sits under v_bg.
     */
    @NonNull
    public final View vBg;

    private ItemWorktopChartDetailBinding(@NonNull RelativeLayout rootView, @NonNull TextView tv,
            @NonNull TextView tvAmount, @NonNull View vBg) {
        this.rootView = rootView;
        this.tv = tv;
        this.tvAmount = tvAmount;
        this.vBg = vBg;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemWorktopChartDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemWorktopChartDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflates detached and then attaches with addView when asked, so bind receives the layout
        // root; a null parent with attachToParent true fails at addView.
        View root = inflater.inflate(R.layout.item_worktop_chart_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemWorktopChartDetailBinding bind(@NonNull View rootView) {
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

            // Uses the same ids as the benefits detail binding, but the root is cast to
            // RelativeLayout here, so this class only fits a layout whose root has that type.
            return new ItemWorktopChartDetailBinding((RelativeLayout) rootView, tv, tvAmount, vBg);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
