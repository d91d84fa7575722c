/*
 * Wraps an inflated item_trainee_with_phone layout so callers reach its views through typed fields
 * instead of repeated lookups. Both inflate overloads build the view tree and hand it to bind.
 * bind finds each required child by id once, in a fixed order. It then either returns a filled
 * binding or throws, naming the first id it could not find. The root is a RelativeLayout, and the
 * relativeLayout field refers to that same root object rather than to a child.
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
import com.tortelin.trainer.widget.ImageTextView;

public final class ItemTraineeWithPhoneBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Same object as rootView, because bind casts the root and passes it for both arguments.
     */
    @NonNull
    public final RelativeLayout relativeLayout;

    /**
     * Filled from R.id.riv_head and typed as the project's ImageTextView widget, so a view of
     * another class under that id makes the assignment in bind throw ClassCastException.
     */
    @NonNull
    public final ImageTextView rivHead;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvPhone;

    private ItemTraineeWithPhoneBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout relativeLayout,
            @NonNull ImageTextView rivHead, @NonNull TextView tvName, @NonNull TextView tvPhone) {
        this.rootView = rootView;
        this.relativeLayout = relativeLayout;
        this.rivHead = rivHead;
        this.tvName = tvName;
        this.tvPhone = tvPhone;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the returned root is not attached to any container until the
     * caller adds it.
     */
    @NonNull
    public static ItemTraineeWithPhoneBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemTraineeWithPhoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater is told not to attach, so it returns the layout's own root for bind rather
        // than parent; attaching is done by addView instead, which needs parent to be non-null
        // when attachToParent is true.
        View root = inflater.inflate(R.layout.item_trainee_with_phone, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemTraineeWithPhoneBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id for the error below.
        int id;
        missingId: {
            // Throws ClassCastException before any lookup if the layout's root is not a
            // RelativeLayout.
            RelativeLayout relativeLayout = (RelativeLayout) rootView;

            id = R.id.riv_head;
            ImageTextView rivHead = rootView.findViewById(id);
            if (rivHead == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = rootView.findViewById(id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tv_phone;
            TextView tvPhone = rootView.findViewById(id);
            if (tvPhone == null) {
                break missingId;
            }

            return new ItemTraineeWithPhoneBinding((RelativeLayout) rootView, relativeLayout, rivHead, tvName,
                    tvPhone);
        }
        // Turns the numeric id into its package:type/entry resource name, so the message shows
        // which view is absent rather than a raw integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
