/*
 * Binds the item_card_sign_info layout, a LinearLayout row with a title text and a value text.
 * inflate builds the row and bind looks up tv_title and then tv_val, creating the binding only
 * when both exist; otherwise a NullPointerException names the missing id.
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

/**
 * Card-sign info row: title + value.
 */
public final class ItemCardSignInfoBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvVal;

    /**
     * Private; bind is the only caller and passes views it has already null-checked.
     */
    private ItemCardSignInfoBinding(@NonNull LinearLayout rootView, @NonNull TextView tvTitle,
            @NonNull TextView tvVal) {
        this.rootView = rootView;
        this.tvTitle = tvTitle;
        this.tvVal = tvVal;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCardSignInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCardSignInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // With attachToParent true the row is added to parent, which must then be non-null;
        // otherwise it stays detached but sized by the parent's layout params.
        View root = inflater.inflate(R.layout.item_card_sign_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCardSignInfoBinding bind(@NonNull View rootView) {
        int id;
        // tv_title is checked before tv_val, so when both are missing the error names tv_title.
        missingId: {
            id = R.id.tv_title;
            TextView tvTitle = rootView.findViewById(R.id.tv_title);
            if (tvTitle == null) {
                break missingId;
            }
            id = R.id.tv_val;
            TextView tvVal = rootView.findViewById(R.id.tv_val);
            if (tvVal == null) {
                break missingId;
            }
            return new ItemCardSignInfoBinding((LinearLayout) rootView, tvTitle, tvVal);
        }
        // Converts the int id recorded before the failed lookup into its resource name for the
        // message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
