/*
 * Binds the item_class_3 layout, a RelativeLayout row with a check image, a text view and two
 * plain views with the ids v_detail and v_select. inflate creates the row and bind looks up the
 * four children in order; the binding exists only when all are found, and otherwise a
 * NullPointerException names the first missing id.
 */
package com.tortelin.trainer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.R;

public final class ItemClass3Binding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView ivCheck;

    @NonNull
    public final TextView tv;

    @NonNull
    public final View vDetail;

    @NonNull
    public final View vSelect;

    /**
     * Private; instances come only from bind, so no field is ever null.
     */
    private ItemClass3Binding(@NonNull RelativeLayout rootView, @NonNull ImageView ivCheck, @NonNull TextView tv,
            @NonNull View vDetail, @NonNull View vSelect) {
        this.rootView = rootView;
        this.ivCheck = ivCheck;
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
    public static ItemClass3Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemClass3Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The root is added to parent only when attachToParent is true, and parent must not be
        // null in that case.
        View root = inflater.inflate(R.layout.item_class_3, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemClass3Binding bind(@NonNull View rootView) {
        int id;
        // Each id is stored before its lookup so a break leaves the missing one in id; iv_check is
        // checked first and v_select last.
        missingId: {
            id = R.id.iv_check;
            ImageView ivCheck = rootView.findViewById(R.id.iv_check);
            if (ivCheck == null) {
                break missingId;
            }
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
            return new ItemClass3Binding((RelativeLayout) rootView, ivCheck, tv, vDetail, vSelect);
        }
        // getResourceName turns the int id left by the failed lookup into its name for the
        // message.
        throw new NullPointerException("Missing required view with ID: "
                .concat(rootView.getResources().getResourceName(id)));
    }
}
